package com.zenbebex.bestislamquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbebex.bestislamquiz.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the fragment_menu layout: the two play buttons, the three icon buttons, the
 * banner slot and the splash overlay. Every field is non-null once bind returns.
 */
public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final MaterialButton playBlitzBtn;

  @NonNull
  public final MaterialButton playBtn;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final ImageView soundBtn;

  /**
   * The overlay that covers the menu on first start. It is a ConstraintLayout in the layout, so
   * the lookup in bind must use that type.
   */
  @NonNull
  public final ConstraintLayout splash;

  @NonNull
  public final ImageView starBtn;

  /**
   * Parameters follow the field order. The three ImageViews share one type, so a swapped argument
   * would still compile and wire the wrong icon.
   */
  private FragmentMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerLayout, @NonNull MaterialButton playBlitzBtn,
      @NonNull MaterialButton playBtn, @NonNull ImageView shareBtn, @NonNull ImageView soundBtn,
      @NonNull ConstraintLayout splash, @NonNull ImageView starBtn) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.playBlitzBtn = playBlitzBtn;
    this.playBtn = playBtn;
    this.shareBtn = shareBtn;
    this.soundBtn = soundBtn;
    this.splash = splash;
    this.starBtn = starBtn;
  }

  /**
   * A ConstraintLayout, which is a ViewGroup, so it can be handed to TransitionManager directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the inflater returns the layout root and not the
    // parent. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    // A true flag needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in the order checked below.
   * The root must itself be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so after a break it holds the id that failed.
    missingId: {
      id = R.id.banner_layout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.play_blitz_btn;
      MaterialButton playBlitzBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBlitzBtn == null) {
        break missingId;
      }

      id = R.id.play_btn;
      MaterialButton playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.sound_btn;
      ImageView soundBtn = ViewBindings.findChildViewById(rootView, id);
      if (soundBtn == null) {
        break missingId;
      }

      id = R.id.splash;
      ConstraintLayout splash = ViewBindings.findChildViewById(rootView, id);
      if (splash == null) {
        break missingId;
      }

      id = R.id.star_btn;
      ImageView starBtn = ViewBindings.findChildViewById(rootView, id);
      if (starBtn == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their views.
      return new FragmentMenuBinding((ConstraintLayout) rootView, bannerLayout, playBlitzBtn,
          playBtn, shareBtn, soundBtn, splash, starBtn);
    }
    // Gives a readable name for the error, such as com.zenbebex.bestislamquiz:id/splash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
