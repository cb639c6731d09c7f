/*
 * Gives typed access to the 22 required views of the fragment_blitz layout and its
 * ConstraintLayout root: buttons and icons, three life images, coin and question texts, the
 * question and time containers, the next-question and plus-five-second containers with their
 * free-try texts, and two Guidelines. Inflating builds the tree and passes it to bind, which looks
 * up each id in a fixed order and throws naming the first one absent. Otherwise bind hands all 22
 * views to the private constructor in one positional call. Fields are final, so a binding belongs
 * to the one tree it was bound from, and a re-inflated layout needs a new binding.
 */
package com.zenbebex.bestislamquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbebex.bestislamquiz.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentBlitzBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every view field below is set once in the constructor and never null, because bind throws
   * before construction when any of the 22 lookups comes back empty.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final ImageView btnVolume;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final ImageView coinImage;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final ImageView firstLife;

  @NonNull
  public final FrameLayout lifeAndMoneyContainer;

  @NonNull
  public final LinearLayout nextQuestionContainer;

  @NonNull
  public final TextView nextQuestionFreeTryText;

  /**
   * A Guideline is a View, so it is found and stored like the others even though ConstraintLayout
   * uses it only for positioning.
   */
  @NonNull
  public final Guideline nextQuestionGuideLine;

  @NonNull
  public final LinearLayout plusFiveSecondContainer;

  @NonNull
  public final TextView plusFiveSecondFreeTryText;

  @NonNull
  public final Guideline plusFiveSecondGuideLine;

  /**
   * Only these containers themselves are bound; views inside them that have no field here stay
   * reachable only through findViewById on the container.
   */
  @NonNull
  public final FrameLayout questionContainer;

  @NonNull
  public final TextView questionCounter;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView questionTime;

  @NonNull
  public final ImageView secondLife;

  @NonNull
  public final ImageView thirdLife;

  @NonNull
  public final MaterialCardView timeContainer;

  /**
   * Arguments are positional and many share a type (seven ImageViews, six TextViews, two
   * MaterialButtons), so reordering the call in bind still compiles yet wires the wrong views;
   * keep both lists in step.
   */
  private FragmentBlitzBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnInfo, @NonNull MaterialButton btnNo, @NonNull ImageView btnVolume,
      @NonNull MaterialButton btnYes, @NonNull ImageView coinImage, @NonNull TextView coinText,
      @NonNull ImageView firstLife, @NonNull FrameLayout lifeAndMoneyContainer,
      @NonNull LinearLayout nextQuestionContainer, @NonNull TextView nextQuestionFreeTryText,
      @NonNull Guideline nextQuestionGuideLine, @NonNull LinearLayout plusFiveSecondContainer,
      @NonNull TextView plusFiveSecondFreeTryText, @NonNull Guideline plusFiveSecondGuideLine,
      @NonNull FrameLayout questionContainer, @NonNull TextView questionCounter,
      @NonNull TextView questionText, @NonNull TextView questionTime, @NonNull ImageView secondLife,
      @NonNull ImageView thirdLife, @NonNull MaterialCardView timeContainer) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnInfo = btnInfo;
    this.btnNo = btnNo;
    this.btnVolume = btnVolume;
    this.btnYes = btnYes;
    this.coinImage = coinImage;
    this.coinText = coinText;
    this.firstLife = firstLife;
    this.lifeAndMoneyContainer = lifeAndMoneyContainer;
    this.nextQuestionContainer = nextQuestionContainer;
    this.nextQuestionFreeTryText = nextQuestionFreeTryText;
    this.nextQuestionGuideLine = nextQuestionGuideLine;
    this.plusFiveSecondContainer = plusFiveSecondContainer;
    this.plusFiveSecondFreeTryText = plusFiveSecondFreeTryText;
    this.plusFiveSecondGuideLine = plusFiveSecondGuideLine;
    this.questionContainer = questionContainer;
    this.questionCounter = questionCounter;
    this.questionText = questionText;
    this.questionTime = questionTime;
    this.secondLife = secondLife;
    this.thirdLife = thirdLife;
    this.timeContainer = timeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlitzBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlitzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the inflated ConstraintLayout rather than the parent;
    // bind needs that root, and a parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_blitz, parent, false);
    // attachToParent true calls addView on parent, so it then requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlitzBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Ids are checked in alphabetical order, which decides the report when several views are
      // missing: with both coin_text and time_container absent, the block stops at coin_text, the
      // earlier check, and only that name appears in the exception.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      // btn_no and btn_yes are MaterialButtons while btn_close, btn_info and btn_volume are
      // ImageViews; the declared type of each local fixes what findChildViewById returns, so a
      // layout view of another class fails with ClassCastException at the assignment.
      id = R.id.btn_no;
      MaterialButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_volume;
      ImageView btnVolume = ViewBindings.findChildViewById(rootView, id);
      if (btnVolume == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.coin_image;
      ImageView coinImage = ViewBindings.findChildViewById(rootView, id);
      if (coinImage == null) {
        break missingId;
      }

      id = R.id.coin_text;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.first_life;
      ImageView firstLife = ViewBindings.findChildViewById(rootView, id);
      if (firstLife == null) {
        break missingId;
      }

      id = R.id.life_and_money_container;
      FrameLayout lifeAndMoneyContainer = ViewBindings.findChildViewById(rootView, id);
      if (lifeAndMoneyContainer == null) {
        break missingId;
      }

      id = R.id.next_question_container;
      LinearLayout nextQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextQuestionContainer == null) {
        break missingId;
      }

      id = R.id.next_question_free_try_text;
      TextView nextQuestionFreeTryText = ViewBindings.findChildViewById(rootView, id);
      if (nextQuestionFreeTryText == null) {
        break missingId;
      }

      // The two guidelines are required just like visible views: removing either from the layout
      // makes bind throw here, not merely change positioning.
      id = R.id.next_question_guide_line;
      Guideline nextQuestionGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (nextQuestionGuideLine == null) {
        break missingId;
      }

      id = R.id.plus_five_second_container;
      LinearLayout plusFiveSecondContainer = ViewBindings.findChildViewById(rootView, id);
      if (plusFiveSecondContainer == null) {
        break missingId;
      }

      id = R.id.plus_five_second_free_try_text;
      TextView plusFiveSecondFreeTryText = ViewBindings.findChildViewById(rootView, id);
      if (plusFiveSecondFreeTryText == null) {
        break missingId;
      }

      id = R.id.plus_five_second_guide_line;
      Guideline plusFiveSecondGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (plusFiveSecondGuideLine == null) {
        break missingId;
      }

      id = R.id.question_container;
      FrameLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.question_counter;
      TextView questionCounter = ViewBindings.findChildViewById(rootView, id);
      if (questionCounter == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.question_time;
      TextView questionTime = ViewBindings.findChildViewById(rootView, id);
      if (questionTime == null) {
        break missingId;
      }

      id = R.id.second_life;
      ImageView secondLife = ViewBindings.findChildViewById(rootView, id);
      if (secondLife == null) {
        break missingId;
      }

      id = R.id.third_life;
      ImageView thirdLife = ViewBindings.findChildViewById(rootView, id);
      if (thirdLife == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 22 views were found, so no field of the
      // new instance can be null.
      id = R.id.time_container;
      MaterialCardView timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout requires rootView to be the root of fragment_blitz; binding a
      // view of another type throws ClassCastException before any field is set.
      return new FragmentBlitzBinding((ConstraintLayout) rootView, btnClose, btnInfo, btnNo,
          btnVolume, btnYes, coinImage, coinText, firstLife, lifeAndMoneyContainer,
          nextQuestionContainer, nextQuestionFreeTryText, nextQuestionGuideLine,
          plusFiveSecondContainer, plusFiveSecondFreeTryText, plusFiveSecondGuideLine,
          questionContainer, questionCounter, questionText, questionTime, secondLife, thirdLife,
          timeContainer);
    }
    // For example, a layout without the timer card yields "Missing required view with ID:
    // com.zenbebex.bestislamquiz:id/time_container".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so when called through inflate it surfaces during inflation, before any
    // caller code touches the views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
