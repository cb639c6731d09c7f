/*
 * Gives typed access to the four required views of the dialog_fragment_blitz_privileges layout
 * under a CardView root: bannerContainer, the btnYes and btnNo buttons and questionText. Inflation
 * feeds bind, which checks each id in turn and throws naming the first absent view. Otherwise bind
 * returns an instance holding all four with the root.
 */
package com.zenbebex.bestislamquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbebex.bestislamquiz.R;
import com.google.android.material.button.MaterialButton;

public final class DialogFragmentBlitzPrivilegesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Final and non-null after construction, since bind builds an instance only after all four
   * lookups return views.
   */
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final TextView questionText;

  private DialogFragmentBlitzPrivilegesBinding(@NonNull CardView rootView,
      @NonNull FrameLayout bannerContainer, @NonNull MaterialButton btnNo,
      @NonNull MaterialButton btnYes, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentBlitzPrivilegesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentBlitzPrivilegesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the CardView root for bind rather than the parent;
    // attaching, when asked, happens through addView below.
    View root = inflater.inflate(R.layout.dialog_fragment_blitz_privileges, parent, false);
    // A true attachToParent with a null parent throws on addView, so the flag needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentBlitzPrivilegesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btn_no;
      MaterialButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // rootView must be this layout's CardView root for the cast to succeed.
      return new DialogFragmentBlitzPrivilegesBinding((CardView) rootView, bannerContainer, btnNo,
          btnYes, questionText);
    }
    // getResourceName turns the failed id into package:id/entry form, ending in :id/btn_yes when
    // the yes button is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
