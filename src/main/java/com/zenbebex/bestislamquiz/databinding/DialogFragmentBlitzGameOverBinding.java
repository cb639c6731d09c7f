/*
 * Gives typed access to the five required views of the dialog_fragment_blitz_game_over layout,
 * whose root is a CardView. Inflating builds the tree and passes it to bind. bind looks up
 * banner_container, the three buttons and game_over_text in that order and throws naming the first
 * one absent; otherwise it returns an instance holding them with the root.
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

public final class DialogFragmentBlitzGameOverBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * All view fields below are final and non-null once constructed, because the constructor is
   * reached only after every lookup in bind has succeeded.
   */
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final MaterialButton btnExit;

  @NonNull
  public final MaterialButton btnNewGame;

  @NonNull
  public final MaterialButton btnSecondChance;

  @NonNull
  public final TextView gameOverText;

  private DialogFragmentBlitzGameOverBinding(@NonNull CardView rootView,
      @NonNull FrameLayout bannerContainer, @NonNull MaterialButton btnExit,
      @NonNull MaterialButton btnNewGame, @NonNull MaterialButton btnSecondChance,
      @NonNull TextView gameOverText) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnExit = btnExit;
    this.btnNewGame = btnNewGame;
    this.btnSecondChance = btnSecondChance;
    this.gameOverText = gameOverText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentBlitzGameOverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nowhere, leaving the caller to place the returned
    // CardView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentBlitzGameOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes inflate return the inflated CardView itself, which bind needs as its root;
    // a given parent still shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_blitz_game_over, parent, false);
    // A non-null parent is needed whenever attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentBlitzGameOverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both banner_container and btn_exit are absent, the
      // exception names banner_container.
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      MaterialButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_new_game;
      MaterialButton btnNewGame = ViewBindings.findChildViewById(rootView, id);
      if (btnNewGame == null) {
        break missingId;
      }

      id = R.id.btn_second_chance;
      MaterialButton btnSecondChance = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondChance == null) {
        break missingId;
      }

      id = R.id.game_over_text;
      TextView gameOverText = ViewBindings.findChildViewById(rootView, id);
      if (gameOverText == null) {
        break missingId;
      }

      // The CardView cast requires rootView to be this layout's root; passing another kind of view
      // ends in ClassCastException.
      return new DialogFragmentBlitzGameOverBinding((CardView) rootView, bannerContainer, btnExit,
          btnNewGame, btnSecondChance, gameOverText);
    }
    // Yields a name in the form package:id/entry, for example
    // com.zenbebex.bestislamquiz:id/btn_exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
