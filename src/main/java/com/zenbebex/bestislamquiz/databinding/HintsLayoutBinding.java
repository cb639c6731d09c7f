/*
 * Wraps the hints layout, which binds no child views by id, so the binding carries only its
 * ConstraintLayout root. inflate builds the tree from R.layout.hints_layout, and bind just checks
 * for null and casts.
 */
package com.zenbebex.bestislamquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenbebex.bestislamquiz.R;

public final class HintsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HintsLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hints_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintsLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only guard, so a null view fails here with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new HintsLayoutBinding((ConstraintLayout) rootView);
  }
}
