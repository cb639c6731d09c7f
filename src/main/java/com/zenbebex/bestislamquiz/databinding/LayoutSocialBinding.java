/*
 * Binds the social layout: five LinearLayout rows plus title and subtitle TextViews under a
 * ConstraintLayout root. inflate builds the tree from R.layout.layout_social and passes it to
 * bind. bind resolves each child by id in the order the fields are declared, which is
 * alphabetical, and throws a NullPointerException naming the first absent id. The resulting fields
 * are final and non-null, so listeners or text can be set on them right after binding.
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

public final class LayoutSocialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each row is bound as a plain LinearLayout, and nothing here attaches a click listener or link
   * to it.
   */
  @NonNull
  public final LinearLayout facebookLayout;

  @NonNull
  public final LinearLayout instagramLayout;

  /**
   * title and subtitle are looked up like the rows, and bind leaves their text as the layout
   * defines it.
   */
  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout telegramLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout vkLayout;

  @NonNull
  public final LinearLayout youtubeLayout;

  private LayoutSocialBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout facebookLayout, @NonNull LinearLayout instagramLayout,
      @NonNull TextView subtitle, @NonNull LinearLayout telegramLayout, @NonNull TextView title,
      @NonNull LinearLayout vkLayout, @NonNull LinearLayout youtubeLayout) {
    this.rootView = rootView;
    this.facebookLayout = facebookLayout;
    this.instagramLayout = instagramLayout;
    this.subtitle = subtitle;
    this.telegramLayout = telegramLayout;
    this.title = title;
    this.vkLayout = vkLayout;
    this.youtubeLayout = youtubeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done explicitly, so the binding
    // wraps the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSocialBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so if both subtitle and title are absent, the message names
    // subtitle because it is checked first.
    missingId: {
      id = R.id.facebook_layout;
      LinearLayout facebookLayout = ViewBindings.findChildViewById(rootView, id);
      if (facebookLayout == null) {
        break missingId;
      }

      id = R.id.instagram_layout;
      LinearLayout instagramLayout = ViewBindings.findChildViewById(rootView, id);
      if (instagramLayout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.telegram_layout;
      LinearLayout telegramLayout = ViewBindings.findChildViewById(rootView, id);
      if (telegramLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vk_layout;
      LinearLayout vkLayout = ViewBindings.findChildViewById(rootView, id);
      if (vkLayout == null) {
        break missingId;
      }

      id = R.id.youtube_layout;
      LinearLayout youtubeLayout = ViewBindings.findChildViewById(rootView, id);
      if (youtubeLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new LayoutSocialBinding((ConstraintLayout) rootView, facebookLayout, instagramLayout,
          subtitle, telegramLayout, title, vkLayout, youtubeLayout);
    }
    // The id left by the failed lookup is turned into its full name, e.g. one ending in "id/title"
    // when the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
