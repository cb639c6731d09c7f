/*
 * Holds typed references to the views of the score screen: a back button, a give button, a banner
 * container and fifteen numbered score buttons under a ConstraintLayout root. The inflate methods
 * build the view tree from R.layout.fragment_score and pass it to bind. bind looks up each child
 * by id and throws a NullPointerException naming the first id it cannot find. Once built, every
 * reference is final and non-null, so callers read the buttons straight from the fields instead of
 * searching the tree themselves.
 */
package com.zenbebex.bestislamquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbebex.bestislamquiz.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentScoreBinding implements ViewBinding {
  /**
   * This is the view bind received; bind casts it, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backBtn;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final MaterialButton giveBtn;

  /**
   * The score buttons differ only by id and field name; this class attaches no number, text or
   * listener to any of them.
   */
  @NonNull
  public final MaterialButton score10Btn;

  @NonNull
  public final MaterialButton score11Btn;

  @NonNull
  public final MaterialButton score12Btn;

  @NonNull
  public final MaterialButton score13Btn;

  @NonNull
  public final MaterialButton score14Btn;

  @NonNull
  public final MaterialButton score15Btn;

  @NonNull
  public final MaterialButton score1Btn;

  @NonNull
  public final MaterialButton score2Btn;

  @NonNull
  public final MaterialButton score3Btn;

  @NonNull
  public final MaterialButton score4Btn;

  @NonNull
  public final MaterialButton score5Btn;

  @NonNull
  public final MaterialButton score6Btn;

  @NonNull
  public final MaterialButton score7Btn;

  @NonNull
  public final MaterialButton score8Btn;

  @NonNull
  public final MaterialButton score9Btn;

  /**
   * Private, so every instance comes through bind, which has already checked that each argument
   * was found.
   */
  private FragmentScoreBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton backBtn,
      @NonNull FrameLayout bannerLayout, @NonNull MaterialButton giveBtn,
      @NonNull MaterialButton score10Btn, @NonNull MaterialButton score11Btn,
      @NonNull MaterialButton score12Btn, @NonNull MaterialButton score13Btn,
      @NonNull MaterialButton score14Btn, @NonNull MaterialButton score15Btn,
      @NonNull MaterialButton score1Btn, @NonNull MaterialButton score2Btn,
      @NonNull MaterialButton score3Btn, @NonNull MaterialButton score4Btn,
      @NonNull MaterialButton score5Btn, @NonNull MaterialButton score6Btn,
      @NonNull MaterialButton score7Btn, @NonNull MaterialButton score8Btn,
      @NonNull MaterialButton score9Btn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bannerLayout = bannerLayout;
    this.giveBtn = giveBtn;
    this.score10Btn = score10Btn;
    this.score11Btn = score11Btn;
    this.score12Btn = score12Btn;
    this.score13Btn = score13Btn;
    this.score14Btn = score14Btn;
    this.score15Btn = score15Btn;
    this.score1Btn = score1Btn;
    this.score2Btn = score2Btn;
    this.score3Btn = score3Btn;
    this.score4Btn = score4Btn;
    this.score5Btn = score5Btn;
    this.score6Btn = score6Btn;
    this.score7Btn = score7Btn;
    this.score8Btn = score8Btn;
    this.score9Btn = score9Btn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is not attached, so the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false even when attaching still lets the parent supply
    // LayoutParams for the root. The add happens explicitly below, so bind receives the layout's
    // own root and not the parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.fragment_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Checks run in the order written, and the first failure ends the block. With back_btn found
    // and banner_layout absent, the error names banner_layout even if later buttons are also
    // missing.
    missingId: {
      id = R.id.back_btn;
      // The search covers rootView's descendants rather than the whole window, so a view with this
      // id elsewhere does not satisfy the check.
      MaterialButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.give_btn;
      MaterialButton giveBtn = ViewBindings.findChildViewById(rootView, id);
      if (giveBtn == null) {
        break missingId;
      }

      // Lookups cover 10 to 15 before 1 to 9, following the field order, so an absent score_2_btn
      // is reported only after score_10_btn through score_15_btn are all found.
      id = R.id.score_10_btn;
      MaterialButton score10Btn = ViewBindings.findChildViewById(rootView, id);
      if (score10Btn == null) {
        break missingId;
      }

      id = R.id.score_11_btn;
      MaterialButton score11Btn = ViewBindings.findChildViewById(rootView, id);
      if (score11Btn == null) {
        break missingId;
      }

      id = R.id.score_12_btn;
      MaterialButton score12Btn = ViewBindings.findChildViewById(rootView, id);
      if (score12Btn == null) {
        break missingId;
      }

      id = R.id.score_13_btn;
      MaterialButton score13Btn = ViewBindings.findChildViewById(rootView, id);
      if (score13Btn == null) {
        break missingId;
      }

      id = R.id.score_14_btn;
      MaterialButton score14Btn = ViewBindings.findChildViewById(rootView, id);
      if (score14Btn == null) {
        break missingId;
      }

      id = R.id.score_15_btn;
      MaterialButton score15Btn = ViewBindings.findChildViewById(rootView, id);
      if (score15Btn == null) {
        break missingId;
      }

      id = R.id.score_1_btn;
      MaterialButton score1Btn = ViewBindings.findChildViewById(rootView, id);
      if (score1Btn == null) {
        break missingId;
      }

      id = R.id.score_2_btn;
      MaterialButton score2Btn = ViewBindings.findChildViewById(rootView, id);
      if (score2Btn == null) {
        break missingId;
      }

      id = R.id.score_3_btn;
      MaterialButton score3Btn = ViewBindings.findChildViewById(rootView, id);
      if (score3Btn == null) {
        break missingId;
      }

      id = R.id.score_4_btn;
      MaterialButton score4Btn = ViewBindings.findChildViewById(rootView, id);
      if (score4Btn == null) {
        break missingId;
      }

      id = R.id.score_5_btn;
      MaterialButton score5Btn = ViewBindings.findChildViewById(rootView, id);
      if (score5Btn == null) {
        break missingId;
      }

      id = R.id.score_6_btn;
      MaterialButton score6Btn = ViewBindings.findChildViewById(rootView, id);
      if (score6Btn == null) {
        break missingId;
      }

      id = R.id.score_7_btn;
      MaterialButton score7Btn = ViewBindings.findChildViewById(rootView, id);
      if (score7Btn == null) {
        break missingId;
      }

      id = R.id.score_8_btn;
      MaterialButton score8Btn = ViewBindings.findChildViewById(rootView, id);
      if (score8Btn == null) {
        break missingId;
      }

      id = R.id.score_9_btn;
      MaterialButton score9Btn = ViewBindings.findChildViewById(rootView, id);
      if (score9Btn == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. A root of another type throws
      // ClassCastException here, after every child has already been found.
      return new FragmentScoreBinding((ConstraintLayout) rootView, backBtn, bannerLayout, giveBtn,
          score10Btn, score11Btn, score12Btn, score13Btn, score14Btn, score15Btn, score1Btn,
          score2Btn, score3Btn, score4Btn, score5Btn, score6Btn, score7Btn, score8Btn, score9Btn);
    }
    // The numeric id is turned into its full resource name. For example, a missing score_3_btn
    // yields a name ending in "id/score_3_btn", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
