/*
 * Gives typed access to the five required views of the dialog_fragment_blitz_info layout under its
 * ConstraintLayout root: three TextViews and two LinearLayouts. Inflating builds the tree and
 * forwards it to bind, which checks each id in order and throws naming the first missing one. Only
 * when all of them exist does bind build an instance whose final fields hold them. getRoot returns
 * the root for placing on screen.
 */
package com.zenbebex.bestislamquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbebex.bestislamquiz.R;

public final class DialogFragmentBlitzInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once by the constructor and never null, because bind throws before constructing if this or
   * any other lookup fails.
   */
  @NonNull
  public final TextView firstHintText;

  @NonNull
  public final TextView hintsText;

  @NonNull
  public final LinearLayout nextQuestionContainer;

  @NonNull
  public final LinearLayout plusFiveSecondContainer;

  @NonNull
  public final TextView secondHintText;

  /**
   * Private, so construction goes through bind, the only place where the null checks happen.
   */
  private DialogFragmentBlitzInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstHintText, @NonNull TextView hintsText,
      @NonNull LinearLayout nextQuestionContainer, @NonNull LinearLayout plusFiveSecondContainer,
      @NonNull TextView secondHintText) {
    this.rootView = rootView;
    this.firstHintText = firstHintText;
    this.hintsText = hintsText;
    this.nextQuestionContainer = nextQuestionContainer;
    this.plusFiveSecondContainer = plusFiveSecondContainer;
    this.secondHintText = secondHintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentBlitzInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentBlitzInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root, not the parent, which is what bind
    // must receive; the parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_fragment_blitz_info, parent, false);
    // addView on a null parent would throw, so attachToParent true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentBlitzInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Checked first; if the layout lacks both first_hint_text and hints_text, only
      // first_hint_text is reported, since the block exits at the first null.
      id = R.id.first_hint_text;
      TextView firstHintText = ViewBindings.findChildViewById(rootView, id);
      if (firstHintText == null) {
        break missingId;
      }

      id = R.id.hints_text;
      TextView hintsText = ViewBindings.findChildViewById(rootView, id);
      if (hintsText == null) {
        break missingId;
      }

      id = R.id.next_question_container;
      LinearLayout nextQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextQuestionContainer == null) {
        break missingId;
      }

      id = R.id.plus_five_second_container;
      LinearLayout plusFiveSecondContainer = ViewBindings.findChildViewById(rootView, id);
      if (plusFiveSecondContainer == null) {
        break missingId;
      }

      id = R.id.second_hint_text;
      TextView secondHintText = ViewBindings.findChildViewById(rootView, id);
      if (secondHintText == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's ConstraintLayout root; binding a different view
      // type throws ClassCastException.
      return new DialogFragmentBlitzInfoBinding((ConstraintLayout) rootView, firstHintText,
          hintsText, nextQuestionContainer, plusFiveSecondContainer, secondHintText);
    }
    // The resource name, for example com.zenbebex.bestislamquiz:id/hints_text, identifies
    // the view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
