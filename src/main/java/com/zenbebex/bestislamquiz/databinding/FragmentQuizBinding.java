/*
 * Holds typed references to every view of the fragment_quiz layout, so calling code can reach them
 * without doing its own lookups. Both inflate overloads lead into bind, which searches the
 * inflated root for each view and calls the private constructor only after all of them were found.
 * Because of this, an instance never exists with a view left unset. The fields are final and
 * assigned once, and the class keeps no other state and does no work after bind returns.
 */
package com.zenbebex.bestislamquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbebex.bestislamquiz.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * It implements ViewBinding, whose getRoot lets generic code take the layout root without knowing
 * this concrete type.
 */
public final class FragmentQuizBinding implements ViewBinding {
  /**
   * This is the inflated layout's top view, cast to ConstraintLayout in bind. It is private and
   * reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields button1 to button4 come from the ids button_1 to button_4. The field names drop the
   * underscore before the digit, so a search for button1 in the layout finds nothing.
   */
  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialButton button3;

  @NonNull
  public final MaterialButton button4;

  @NonNull
  public final ConstraintLayout closeGameLayout;

  /**
   * This field is typed TextView despite its Btn suffix, so only TextView and View methods are
   * available on it without a cast.
   */
  @NonNull
  public final TextView closeHelpAlertBtn;

  @NonNull
  public final TextView closeSecondChanceAlertBtn;

  @NonNull
  public final TextView closeTitle;

  /**
   * Fields like this one and leaveBtn, leaveGameBtn, newGameBtn and secondChangeBtn are
   * ConstraintLayout containers, not button widgets. A click handler set on them works because
   * every View accepts an OnClickListener.
   */
  @NonNull
  public final ConstraintLayout continueBtn;

  @NonNull
  public final ImageView continueImage;

  @NonNull
  public final TextView currentScoreText;

  @NonNull
  public final TextView earnedAmountText;

  @NonNull
  public final TextView earnedAmountTitle;

  @NonNull
  public final TextView earnedText;

  @NonNull
  public final TextView earnedTitle;

  /**
   * This is typed FrameLayout, a ViewGroup, so calling code can add or remove children inside it.
   * The binding fixes only the container, not its contents.
   */
  @NonNull
  public final FrameLayout endBannerLayout;

  /**
   * It is a MaterialCheckBox, so its checked state is read through the CompoundButton methods. The
   * binding itself never reads or stores that state.
   */
  @NonNull
  public final MaterialCheckBox helpAlertBox;

  @NonNull
  public final ConstraintLayout helpAlertLayout;

  @NonNull
  public final TextView helpAlertTitle;

  @NonNull
  public final ImageView helpInfoBtn;

  @NonNull
  public final ConstraintLayout helpLayout;

  @NonNull
  public final ImageView icChart;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView icEye;

  /**
   * Each ic* image that has an *AdText field beside it is a separate view. Neither an ImageView
   * nor a TextView can contain the other, so changing the visibility of one never hides the other.
   */
  @NonNull
  public final TextView icEyeAdText;

  @NonNull
  public final ImageView icHalf;

  @NonNull
  public final TextView icHalfAdText;

  @NonNull
  public final ImageView icLamp;

  @NonNull
  public final TextView icLampAdText;

  @NonNull
  public final ImageView icPause;

  @NonNull
  public final TextView icPauseAdText;

  @NonNull
  public final TextView icScAdText;

  @NonNull
  public final ImageView icSecondChance;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final ImageView icSound;

  @NonNull
  public final FrameLayout leaveBannerLayout;

  @NonNull
  public final ConstraintLayout leaveBtn;

  @NonNull
  public final ConstraintLayout leaveGameBtn;

  @NonNull
  public final ImageView leaveGameImage;

  @NonNull
  public final ImageView leaveImage;

  @NonNull
  public final TextView leaveText;

  @NonNull
  public final TextView leaveTitle;

  @NonNull
  public final ConstraintLayout loseGameLayout;

  @NonNull
  public final TextView loseTitle;

  @NonNull
  public final ConstraintLayout newGameBtn;

  @NonNull
  public final ImageView newGameImage;

  @NonNull
  public final ImageView pointsImage;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing. Code can move it, for example
   * with setGuidelinePercent, which shifts every view constrained to it.
   */
  @NonNull
  public final Guideline questionEnd;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final ImageView scImage;

  @NonNull
  public final MaterialCheckBox secondChanceAlertBox;

  @NonNull
  public final ConstraintLayout secondChanceAlertLayout;

  @NonNull
  public final TextView secondChanceAlertTitle;

  /**
   * It is bound from the id second_change_btn and keeps that spelling in the field name, unlike
   * the secondChance* fields. Code that refers to it must use this exact name.
   */
  @NonNull
  public final ConstraintLayout secondChangeBtn;

  @NonNull
  public final MaterialButton showHelpBtn;

  @NonNull
  public final MaterialButton showSecondChanceBtn;

  /**
   * This is a Material CircularProgressIndicator. Its progress is set by calling code through the
   * indicator's own setters, and the binding starts no timer.
   */
  @NonNull
  public final CircularProgressIndicator timerIndicator;

  @NonNull
  public final TextView timerText;

  /**
   * The constructor is private, so bind is the only way to create an instance. It takes its
   * arguments in the same order bind finds them and does no checks of its own, relying on bind
   * having already rejected nulls.
   */
  private FragmentQuizBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button1,
      @NonNull MaterialButton button2, @NonNull MaterialButton button3,
      @NonNull MaterialButton button4, @NonNull ConstraintLayout closeGameLayout,
      @NonNull TextView closeHelpAlertBtn, @NonNull TextView closeSecondChanceAlertBtn,
      @NonNull TextView closeTitle, @NonNull ConstraintLayout continueBtn,
      @NonNull ImageView continueImage, @NonNull TextView currentScoreText,
      @NonNull TextView earnedAmountText, @NonNull TextView earnedAmountTitle,
      @NonNull TextView earnedText, @NonNull TextView earnedTitle,
      @NonNull FrameLayout endBannerLayout, @NonNull MaterialCheckBox helpAlertBox,
      @NonNull ConstraintLayout helpAlertLayout, @NonNull TextView helpAlertTitle,
      @NonNull ImageView helpInfoBtn, @NonNull ConstraintLayout helpLayout,
      @NonNull ImageView icChart, @NonNull ImageView icClose, @NonNull ImageView icEye,
      @NonNull TextView icEyeAdText, @NonNull ImageView icHalf, @NonNull TextView icHalfAdText,
      @NonNull ImageView icLamp, @NonNull TextView icLampAdText, @NonNull ImageView icPause,
      @NonNull TextView icPauseAdText, @NonNull TextView icScAdText,
      @NonNull ImageView icSecondChance, @NonNull ImageView icShare, @NonNull ImageView icSound,
      @NonNull FrameLayout leaveBannerLayout, @NonNull ConstraintLayout leaveBtn,
      @NonNull ConstraintLayout leaveGameBtn, @NonNull ImageView leaveGameImage,
      @NonNull ImageView leaveImage, @NonNull TextView leaveText, @NonNull TextView leaveTitle,
      @NonNull ConstraintLayout loseGameLayout, @NonNull TextView loseTitle,
      @NonNull ConstraintLayout newGameBtn, @NonNull ImageView newGameImage,
      @NonNull ImageView pointsImage, @NonNull Guideline questionEnd,
      @NonNull TextView questionText, @NonNull ImageView scImage,
      @NonNull MaterialCheckBox secondChanceAlertBox,
      @NonNull ConstraintLayout secondChanceAlertLayout,
      @NonNull TextView secondChanceAlertTitle, @NonNull ConstraintLayout secondChangeBtn,
      @NonNull MaterialButton showHelpBtn, @NonNull MaterialButton showSecondChanceBtn,
      @NonNull CircularProgressIndicator timerIndicator, @NonNull TextView timerText) {
    // These are plain field stores. No view is read or changed, so building the binding has no
    // effect on the view hierarchy.
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.closeGameLayout = closeGameLayout;
    this.closeHelpAlertBtn = closeHelpAlertBtn;
    this.closeSecondChanceAlertBtn = closeSecondChanceAlertBtn;
    this.closeTitle = closeTitle;
    this.continueBtn = continueBtn;
    this.continueImage = continueImage;
    this.currentScoreText = currentScoreText;
    this.earnedAmountText = earnedAmountText;
    this.earnedAmountTitle = earnedAmountTitle;
    this.earnedText = earnedText;
    this.earnedTitle = earnedTitle;
    this.endBannerLayout = endBannerLayout;
    this.helpAlertBox = helpAlertBox;
    this.helpAlertLayout = helpAlertLayout;
    this.helpAlertTitle = helpAlertTitle;
    this.helpInfoBtn = helpInfoBtn;
    this.helpLayout = helpLayout;
    this.icChart = icChart;
    this.icClose = icClose;
    this.icEye = icEye;
    this.icEyeAdText = icEyeAdText;
    this.icHalf = icHalf;
    this.icHalfAdText = icHalfAdText;
    this.icLamp = icLamp;
    this.icLampAdText = icLampAdText;
    this.icPause = icPause;
    this.icPauseAdText = icPauseAdText;
    this.icScAdText = icScAdText;
    this.icSecondChance = icSecondChance;
    this.icShare = icShare;
    this.icSound = icSound;
    this.leaveBannerLayout = leaveBannerLayout;
    this.leaveBtn = leaveBtn;
    this.leaveGameBtn = leaveGameBtn;
    this.leaveGameImage = leaveGameImage;
    this.leaveImage = leaveImage;
    this.leaveText = leaveText;
    this.leaveTitle = leaveTitle;
    this.loseGameLayout = loseGameLayout;
    this.loseTitle = loseTitle;
    this.newGameBtn = newGameBtn;
    this.newGameImage = newGameImage;
    this.pointsImage = pointsImage;
    this.questionEnd = questionEnd;
    this.questionText = questionText;
    this.scImage = scImage;
    this.secondChanceAlertBox = secondChanceAlertBox;
    this.secondChanceAlertLayout = secondChanceAlertLayout;
    this.secondChanceAlertTitle = secondChanceAlertTitle;
    this.secondChangeBtn = secondChangeBtn;
    this.showHelpBtn = showHelpBtn;
    this.showSecondChanceBtn = showSecondChanceBtn;
    this.timerIndicator = timerIndicator;
    this.timerText = timerText;
  }

  /**
   * It returns the same ConstraintLayout on every call, the one bind received. When the
   * three-argument inflate is called with attachToParent true, this is the child added to parent,
   * not parent itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates without a parent, so the root's layout_* attributes have no parent to
   * build LayoutParams from. The caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // It delegates with parent null and attachToParent false, the only combination of the
    // three-argument form that works without a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is then called on it directly.
   */
  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching. LayoutInflater.inflate with attachToRoot true
    // returns parent instead of the new view, and bind needs the layout's own root. A non-null
    // parent still lets the inflater create LayoutParams from the root's layout_* attributes.
    View root = inflater.inflate(R.layout.fragment_quiz, parent, false);
    // Attaching by hand after inflation keeps the returned root as the inflated view. addView then
    // uses the LayoutParams that were generated during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a view is missing, the root may already be attached to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * It can also be called on its own for a view already inflated from this layout. rootView must
   * be that layout's root ConstraintLayout, or the cast at the end throws ClassCastException after
   * every lookup has succeeded.
   */
  @NonNull
  public static FragmentQuizBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // The labelled block works as a forward jump. Each failed lookup breaks out to the error path
    // below, and control cannot fall off the end because the block's last statement returns.
    missingId: {
      // Each step assigns id before its lookup, not after. If the order were reversed, the error
      // would name the previous view, which was found.
      id = R.id.button_1;
      // findChildViewById searches the descendants of rootView. Its result is cast to the declared
      // type on assignment, so a view with this id but an unrelated class throws
      // ClassCastException instead of taking the missing-view path.
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      // The lookups run in the same alphabetical order as the fields, so when several views are
      // absent only the first one in this order is reported. For example, if both button_3 and
      // timer_text are missing, the message names button_3 and timer_text is never searched for.
      id = R.id.button_2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      MaterialButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_4;
      MaterialButton button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.close_game_layout;
      ConstraintLayout closeGameLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeGameLayout == null) {
        break missingId;
      }

      id = R.id.close_help_alert_btn;
      TextView closeHelpAlertBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeHelpAlertBtn == null) {
        break missingId;
      }

      id = R.id.close_second_chance_alert_btn;
      TextView closeSecondChanceAlertBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeSecondChanceAlertBtn == null) {
        break missingId;
      }

      id = R.id.close_title;
      TextView closeTitle = ViewBindings.findChildViewById(rootView, id);
      if (closeTitle == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      ConstraintLayout continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.continue_image;
      ImageView continueImage = ViewBindings.findChildViewById(rootView, id);
      if (continueImage == null) {
        break missingId;
      }

      id = R.id.current_score_text;
      TextView currentScoreText = ViewBindings.findChildViewById(rootView, id);
      if (currentScoreText == null) {
        break missingId;
      }

      id = R.id.earned_amount_text;
      TextView earnedAmountText = ViewBindings.findChildViewById(rootView, id);
      if (earnedAmountText == null) {
        break missingId;
      }

      id = R.id.earned_amount_title;
      TextView earnedAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (earnedAmountTitle == null) {
        break missingId;
      }

      id = R.id.earned_text;
      TextView earnedText = ViewBindings.findChildViewById(rootView, id);
      if (earnedText == null) {
        break missingId;
      }

      id = R.id.earned_title;
      TextView earnedTitle = ViewBindings.findChildViewById(rootView, id);
      if (earnedTitle == null) {
        break missingId;
      }

      // Like every other lookup, this one only checks that the container exists. Children added to
      // it later are not part of the binding.
      id = R.id.end_banner_layout;
      FrameLayout endBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (endBannerLayout == null) {
        break missingId;
      }

      id = R.id.help_alert_box;
      MaterialCheckBox helpAlertBox = ViewBindings.findChildViewById(rootView, id);
      if (helpAlertBox == null) {
        break missingId;
      }

      id = R.id.help_alert_layout;
      ConstraintLayout helpAlertLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpAlertLayout == null) {
        break missingId;
      }

      id = R.id.help_alert_title;
      TextView helpAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpAlertTitle == null) {
        break missingId;
      }

      id = R.id.help_info_btn;
      ImageView helpInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpInfoBtn == null) {
        break missingId;
      }

      id = R.id.help_layout;
      ConstraintLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.ic_chart;
      ImageView icChart = ViewBindings.findChildViewById(rootView, id);
      if (icChart == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ic_eye;
      ImageView icEye = ViewBindings.findChildViewById(rootView, id);
      if (icEye == null) {
        break missingId;
      }

      id = R.id.ic_eye_ad_text;
      TextView icEyeAdText = ViewBindings.findChildViewById(rootView, id);
      if (icEyeAdText == null) {
        break missingId;
      }

      id = R.id.ic_half;
      ImageView icHalf = ViewBindings.findChildViewById(rootView, id);
      if (icHalf == null) {
        break missingId;
      }

      id = R.id.ic_half_ad_text;
      TextView icHalfAdText = ViewBindings.findChildViewById(rootView, id);
      if (icHalfAdText == null) {
        break missingId;
      }

      id = R.id.ic_lamp;
      ImageView icLamp = ViewBindings.findChildViewById(rootView, id);
      if (icLamp == null) {
        break missingId;
      }

      id = R.id.ic_lamp_ad_text;
      TextView icLampAdText = ViewBindings.findChildViewById(rootView, id);
      if (icLampAdText == null) {
        break missingId;
      }

      id = R.id.ic_pause;
      ImageView icPause = ViewBindings.findChildViewById(rootView, id);
      if (icPause == null) {
        break missingId;
      }

      id = R.id.ic_pause_ad_text;
      TextView icPauseAdText = ViewBindings.findChildViewById(rootView, id);
      if (icPauseAdText == null) {
        break missingId;
      }

      id = R.id.ic_sc_ad_text;
      TextView icScAdText = ViewBindings.findChildViewById(rootView, id);
      if (icScAdText == null) {
        break missingId;
      }

      id = R.id.ic_second_chance;
      ImageView icSecondChance = ViewBindings.findChildViewById(rootView, id);
      if (icSecondChance == null) {
        break missingId;
      }

      id = R.id.ic_share;
      ImageView icShare = ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      id = R.id.ic_sound;
      ImageView icSound = ViewBindings.findChildViewById(rootView, id);
      if (icSound == null) {
        break missingId;
      }

      id = R.id.leave_banner_layout;
      FrameLayout leaveBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaveBannerLayout == null) {
        break missingId;
      }

      id = R.id.leave_btn;
      ConstraintLayout leaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (leaveBtn == null) {
        break missingId;
      }

      id = R.id.leave_game_btn;
      ConstraintLayout leaveGameBtn = ViewBindings.findChildViewById(rootView, id);
      if (leaveGameBtn == null) {
        break missingId;
      }

      id = R.id.leave_game_image;
      ImageView leaveGameImage = ViewBindings.findChildViewById(rootView, id);
      if (leaveGameImage == null) {
        break missingId;
      }

      id = R.id.leave_image;
      ImageView leaveImage = ViewBindings.findChildViewById(rootView, id);
      if (leaveImage == null) {
        break missingId;
      }

      id = R.id.leave_text;
      TextView leaveText = ViewBindings.findChildViewById(rootView, id);
      if (leaveText == null) {
        break missingId;
      }

      id = R.id.leave_title;
      TextView leaveTitle = ViewBindings.findChildViewById(rootView, id);
      if (leaveTitle == null) {
        break missingId;
      }

      id = R.id.lose_game_layout;
      ConstraintLayout loseGameLayout = ViewBindings.findChildViewById(rootView, id);
      if (loseGameLayout == null) {
        break missingId;
      }

      id = R.id.lose_title;
      TextView loseTitle = ViewBindings.findChildViewById(rootView, id);
      if (loseTitle == null) {
        break missingId;
      }

      id = R.id.new_game_btn;
      ConstraintLayout newGameBtn = ViewBindings.findChildViewById(rootView, id);
      if (newGameBtn == null) {
        break missingId;
      }

      id = R.id.new_game_image;
      ImageView newGameImage = ViewBindings.findChildViewById(rootView, id);
      if (newGameImage == null) {
        break missingId;
      }

      id = R.id.points_image;
      ImageView pointsImage = ViewBindings.findChildViewById(rootView, id);
      if (pointsImage == null) {
        break missingId;
      }

      // The Guideline is looked up like any other view and must be present, even though it draws
      // nothing.
      id = R.id.question_end;
      Guideline questionEnd = ViewBindings.findChildViewById(rootView, id);
      if (questionEnd == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.sc_image;
      ImageView scImage = ViewBindings.findChildViewById(rootView, id);
      if (scImage == null) {
        break missingId;
      }

      id = R.id.second_chance_alert_box;
      MaterialCheckBox secondChanceAlertBox = ViewBindings.findChildViewById(rootView, id);
      if (secondChanceAlertBox == null) {
        break missingId;
      }

      id = R.id.second_chance_alert_layout;
      ConstraintLayout secondChanceAlertLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondChanceAlertLayout == null) {
        break missingId;
      }

      id = R.id.second_chance_alert_title;
      TextView secondChanceAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondChanceAlertTitle == null) {
        break missingId;
      }

      // The id here is spelled second_change_btn. A layout view given the secondChance-style
      // spelling would not match it and would be reported as missing at this step.
      id = R.id.second_change_btn;
      ConstraintLayout secondChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondChangeBtn == null) {
        break missingId;
      }

      id = R.id.show_help_btn;
      MaterialButton showHelpBtn = ViewBindings.findChildViewById(rootView, id);
      if (showHelpBtn == null) {
        break missingId;
      }

      id = R.id.show_second_chance_btn;
      MaterialButton showSecondChanceBtn = ViewBindings.findChildViewById(rootView, id);
      if (showSecondChanceBtn == null) {
        break missingId;
      }

      // Because the declared type is CircularProgressIndicator, a layout that uses a different
      // indicator class under this id fails with ClassCastException here, not with the
      // missing-view message.
      id = R.id.timer_indicator;
      CircularProgressIndicator timerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (timerIndicator == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // This line is reached only when every lookup above returned non-null. The cast of rootView
      // to ConstraintLayout happens here, as the last step.
      return new FragmentQuizBinding((ConstraintLayout) rootView, button1, button2, button3,
          button4, closeGameLayout, closeHelpAlertBtn, closeSecondChanceAlertBtn, closeTitle,
          continueBtn, continueImage, currentScoreText, earnedAmountText, earnedAmountTitle,
          earnedText, earnedTitle, endBannerLayout, helpAlertBox, helpAlertLayout, helpAlertTitle,
          helpInfoBtn, helpLayout, icChart, icClose, icEye, icEyeAdText, icHalf, icHalfAdText,
          icLamp, icLampAdText, icPause, icPauseAdText, icScAdText, icSecondChance, icShare,
          icSound, leaveBannerLayout, leaveBtn, leaveGameBtn, leaveGameImage, leaveImage, leaveText,
          leaveTitle, loseGameLayout, loseTitle, newGameBtn, newGameImage, pointsImage, questionEnd,
          questionText, scImage, secondChanceAlertBox, secondChanceAlertLayout,
          secondChanceAlertTitle, secondChangeBtn, showHelpBtn, showSecondChanceBtn, timerIndicator,
          timerText);
    }
    // This runs only after a break. getResourceName turns the int id back into package:type/entry
    // form for the message, and it throws Resources.NotFoundException itself if the id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g.
    // "com.zenbebex.bestislamquiz:id/timer_text" if the timer text is absent. This makes
    // a layout edit that drops or renames a view show up at bind time, not at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
