/*
 * Binds the live lottery dialog layout, holding twenty-three child views besides the
 * ConstraintLayout root: containers, a rule button, three ConstraintLayout Group helpers, image
 * views and text views. inflate creates the tree and passes its root to bind. bind looks up every
 * id in a fixed order and hands all views to the private constructor in that same order. Any one
 * id missing aborts binding with a NullPointerException naming it, so callers never get a partly
 * bound instance.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogLiveLotteryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; held as ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed ConstraintLayout, matching the lookup in bind, so callers get a layout container here,
   * not a Button widget.
   */
  @NonNull
  public final ConstraintLayout btnLotteryConfirm;

  @NonNull
  public final Button btnLotteryRule;

  @NonNull
  public final ConstraintLayout clAward;

  @NonNull
  public final ConstraintLayout clContentArea;

  /**
   * Group is a ConstraintLayout helper whose visibility is applied to the views it references, so
   * setting visibility on groupFail, groupNormal or groupWaiting switches a whole set of views at
   * once.
   */
  @NonNull
  public final Group groupFail;

  @NonNull
  public final Group groupNormal;

  @NonNull
  public final Group groupWaiting;

  @NonNull
  public final ImageView icFailStar;

  @NonNull
  public final ImageView icNormalStar;

  @NonNull
  public final ImageView ivAward;

  @NonNull
  public final ImageView ivAwardTag;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final ImageView ivLotteryAwardTitle;

  @NonNull
  public final ImageView ivLotteryType;

  @NonNull
  public final ImageView ivWinBg;

  @NonNull
  public final TextView tvAwardCount;

  @NonNull
  public final TextView tvAwardName;

  @NonNull
  public final TextView tvFailDesc;

  @NonNull
  public final TextView tvFailTitle;

  @NonNull
  public final TextView tvLotteryCommentTips;

  /**
   * A separate view looked up by its own id, distinct from the btnLotteryConfirm container.
   */
  @NonNull
  public final TextView tvLotteryConfirm;

  @NonNull
  public final TextView tvLotteryCountdown;

  @NonNull
  public final TextView tvWinTitle;

  /**
   * Arguments arrive in the same order bind looks the views up, and each is stored unchanged. The
   * constructor is private, so instances come only from bind, after every null check has passed.
   */
  private DialogLiveLotteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnLotteryConfirm, @NonNull Button btnLotteryRule,
      @NonNull ConstraintLayout clAward, @NonNull ConstraintLayout clContentArea,
      @NonNull Group groupFail, @NonNull Group groupNormal, @NonNull Group groupWaiting,
      @NonNull ImageView icFailStar, @NonNull ImageView icNormalStar, @NonNull ImageView ivAward,
      @NonNull ImageView ivAwardTag, @NonNull ImageView ivDialogBg,
      @NonNull ImageView ivLotteryAwardTitle, @NonNull ImageView ivLotteryType,
      @NonNull ImageView ivWinBg, @NonNull TextView tvAwardCount, @NonNull TextView tvAwardName,
      @NonNull TextView tvFailDesc, @NonNull TextView tvFailTitle,
      @NonNull TextView tvLotteryCommentTips, @NonNull TextView tvLotteryConfirm,
      @NonNull TextView tvLotteryCountdown, @NonNull TextView tvWinTitle) {
    this.rootView = rootView;
    this.btnLotteryConfirm = btnLotteryConfirm;
    this.btnLotteryRule = btnLotteryRule;
    this.clAward = clAward;
    this.clContentArea = clContentArea;
    this.groupFail = groupFail;
    this.groupNormal = groupNormal;
    this.groupWaiting = groupWaiting;
    this.icFailStar = icFailStar;
    this.icNormalStar = icNormalStar;
    this.ivAward = ivAward;
    this.ivAwardTag = ivAwardTag;
    this.ivDialogBg = ivDialogBg;
    this.ivLotteryAwardTitle = ivLotteryAwardTitle;
    this.ivLotteryType = ivLotteryType;
    this.ivWinBg = ivWinBg;
    this.tvAwardCount = tvAwardCount;
    this.tvAwardName = tvAwardName;
    this.tvFailDesc = tvFailDesc;
    this.tvFailTitle = tvFailTitle;
    this.tvLotteryCommentTips = tvLotteryCommentTips;
    this.tvLotteryConfirm = tvLotteryConfirm;
    this.tvLotteryCountdown = tvLotteryCountdown;
    this.tvWinTitle = tvWinTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; were it true, the parent
    // would be returned and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_live_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveLotteryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in the order of the constructor's parameters; the first null breaks out with id
    // still set to that view's id.
    missingId: {
      id = R.id.btn_lottery_confirm;
      ConstraintLayout btnLotteryConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnLotteryConfirm == null) {
        break missingId;
      }

      id = R.id.btn_lottery_rule;
      Button btnLotteryRule = ViewBindings.findChildViewById(rootView, id);
      if (btnLotteryRule == null) {
        break missingId;
      }

      id = R.id.cl_award;
      ConstraintLayout clAward = ViewBindings.findChildViewById(rootView, id);
      if (clAward == null) {
        break missingId;
      }

      id = R.id.cl_content_area;
      ConstraintLayout clContentArea = ViewBindings.findChildViewById(rootView, id);
      if (clContentArea == null) {
        break missingId;
      }

      // The three Group lookups are checked like any other view, so a layout lacking one of the
      // groups fails binding even though a Group draws nothing itself.
      id = R.id.group_fail;
      Group groupFail = ViewBindings.findChildViewById(rootView, id);
      if (groupFail == null) {
        break missingId;
      }

      id = R.id.group_normal;
      Group groupNormal = ViewBindings.findChildViewById(rootView, id);
      if (groupNormal == null) {
        break missingId;
      }

      id = R.id.group_waiting;
      Group groupWaiting = ViewBindings.findChildViewById(rootView, id);
      if (groupWaiting == null) {
        break missingId;
      }

      id = R.id.ic_fail_star;
      ImageView icFailStar = ViewBindings.findChildViewById(rootView, id);
      if (icFailStar == null) {
        break missingId;
      }

      id = R.id.ic_normal_star;
      ImageView icNormalStar = ViewBindings.findChildViewById(rootView, id);
      if (icNormalStar == null) {
        break missingId;
      }

      id = R.id.iv_award;
      ImageView ivAward = ViewBindings.findChildViewById(rootView, id);
      if (ivAward == null) {
        break missingId;
      }

      id = R.id.iv_award_tag;
      ImageView ivAwardTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAwardTag == null) {
        break missingId;
      }

      id = R.id.iv_dialog_bg;
      ImageView ivDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBg == null) {
        break missingId;
      }

      id = R.id.iv_lottery_award_title;
      ImageView ivLotteryAwardTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivLotteryAwardTitle == null) {
        break missingId;
      }

      id = R.id.iv_lottery_type;
      ImageView ivLotteryType = ViewBindings.findChildViewById(rootView, id);
      if (ivLotteryType == null) {
        break missingId;
      }

      id = R.id.iv_win_bg;
      ImageView ivWinBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWinBg == null) {
        break missingId;
      }

      id = R.id.tv_award_count;
      TextView tvAwardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardCount == null) {
        break missingId;
      }

      id = R.id.tv_award_name;
      TextView tvAwardName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardName == null) {
        break missingId;
      }

      id = R.id.tv_fail_desc;
      TextView tvFailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFailDesc == null) {
        break missingId;
      }

      id = R.id.tv_fail_title;
      TextView tvFailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFailTitle == null) {
        break missingId;
      }

      id = R.id.tv_lottery_comment_tips;
      TextView tvLotteryCommentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryCommentTips == null) {
        break missingId;
      }

      id = R.id.tv_lottery_confirm;
      TextView tvLotteryConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryConfirm == null) {
        break missingId;
      }

      id = R.id.tv_lottery_countdown;
      TextView tvLotteryCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryCountdown == null) {
        break missingId;
      }

      id = R.id.tv_win_title;
      TextView tvWinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWinTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the root must be a ConstraintLayout
      // or this cast throws.
      return new DialogLiveLotteryBinding((ConstraintLayout) rootView, btnLotteryConfirm,
          btnLotteryRule, clAward, clContentArea, groupFail, groupNormal, groupWaiting, icFailStar,
          icNormalStar, ivAward, ivAwardTag, ivDialogBg, ivLotteryAwardTitle, ivLotteryType,
          ivWinBg, tvAwardCount, tvAwardName, tvFailDesc, tvFailTitle, tvLotteryCommentTips,
          tvLotteryConfirm, tvLotteryCountdown, tvWinTitle);
    }
    // Only the first missing id is reported: if both tv_fail_desc and tv_win_title were absent,
    // the block stops at tv_fail_desc and that name appears in the message, with tv_win_title
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
