/*
 * Wraps the popup_yao_window layout so callers reach its views through typed fields instead of
 * repeated id lookups. The inflate overloads build the view tree, optionally add it to a parent,
 * and pass the root to bind. bind looks up each required child by id in a fixed order, stops at
 * the first one it cannot find and throws an exception naming that id. If every lookup succeeds,
 * bind casts the root to RelativeLayout and passes all views to the private constructor. An
 * instance therefore exists only when every view is present, and getRoot hands back that root.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * Holds final references only, so a binding never changes after bind builds it; to point at
 * another view tree, call bind again.
 */
public final class PopupYaoWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below is final and is set once from a lookup in bind that already
   * rejected null, so none is ever null after construction.
   */
  @NonNull
  public final FrameLayout flReward;

  @NonNull
  public final ImageView ivGrodTicket;

  @NonNull
  public final ImageView ivLargeGrod;

  @NonNull
  public final ImageView ivLargeMoney;

  @NonNull
  public final ImageView ivLoginTicket;

  @NonNull
  public final ImageView ivLotteryClose;

  @NonNull
  public final ImageView ivPackageBg;

  @NonNull
  public final ImageView ivPackageLight;

  @NonNull
  public final ImageView ivRewardBg;

  @NonNull
  public final ImageView ivRewardLetter;

  @NonNull
  public final ImageView ivRewardPage;

  @NonNull
  public final ImageView ivSmallDecorate;

  @NonNull
  public final ImageView ivSmallDecorate2;

  @NonNull
  public final ImageView ivSmallDecorate3;

  @NonNull
  public final ImageView ivSmallDecorate4;

  @NonNull
  public final ImageView ivSmallDecorate5;

  @NonNull
  public final ImageView ivSmallDecorate6;

  @NonNull
  public final ImageView ivSmallGrod;

  @NonNull
  public final ImageView ivSmallMoney;

  @NonNull
  public final ImageView ivYanboTicket;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlRewardLetter;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRewardResult;

  @NonNull
  public final TextView tvShare;

  /**
   * Private, so bind is the only way to build an instance; it just stores the views bind has
   * already checked.
   */
  private PopupYaoWindowBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flReward,
      @NonNull ImageView ivGrodTicket, @NonNull ImageView ivLargeGrod,
      @NonNull ImageView ivLargeMoney, @NonNull ImageView ivLoginTicket,
      @NonNull ImageView ivLotteryClose, @NonNull ImageView ivPackageBg,
      @NonNull ImageView ivPackageLight, @NonNull ImageView ivRewardBg,
      @NonNull ImageView ivRewardLetter, @NonNull ImageView ivRewardPage,
      @NonNull ImageView ivSmallDecorate, @NonNull ImageView ivSmallDecorate2,
      @NonNull ImageView ivSmallDecorate3, @NonNull ImageView ivSmallDecorate4,
      @NonNull ImageView ivSmallDecorate5, @NonNull ImageView ivSmallDecorate6,
      @NonNull ImageView ivSmallGrod, @NonNull ImageView ivSmallMoney,
      @NonNull ImageView ivYanboTicket, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlRewardLetter, @NonNull TextView tvAgain,
      @NonNull TextView tvContent, @NonNull TextView tvRewardResult, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.flReward = flReward;
    this.ivGrodTicket = ivGrodTicket;
    this.ivLargeGrod = ivLargeGrod;
    this.ivLargeMoney = ivLargeMoney;
    this.ivLoginTicket = ivLoginTicket;
    this.ivLotteryClose = ivLotteryClose;
    this.ivPackageBg = ivPackageBg;
    this.ivPackageLight = ivPackageLight;
    this.ivRewardBg = ivRewardBg;
    this.ivRewardLetter = ivRewardLetter;
    this.ivRewardPage = ivRewardPage;
    this.ivSmallDecorate = ivSmallDecorate;
    this.ivSmallDecorate2 = ivSmallDecorate2;
    this.ivSmallDecorate3 = ivSmallDecorate3;
    this.ivSmallDecorate4 = ivSmallDecorate4;
    this.ivSmallDecorate5 = ivSmallDecorate5;
    this.ivSmallDecorate6 = ivSmallDecorate6;
    this.ivSmallGrod = ivSmallGrod;
    this.ivSmallMoney = ivSmallMoney;
    this.ivYanboTicket = ivYanboTicket;
    this.llBtn = llBtn;
    this.llTitle = llTitle;
    this.rlContent = rlContent;
    this.rlRewardLetter = rlRewardLetter;
    this.tvAgain = tvAgain;
    this.tvContent = tvContent;
    this.tvRewardResult = tvRewardResult;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupYaoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built from the layout's root attributes, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupYaoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // rather than the inflated view; the parent is used only to build LayoutParams, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.popup_yao_window, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupYaoWindowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block, skipping the return, and reaches the exception
    // below with id still holding the id that failed; for example, if iv_reward_bg is absent, the
    // first eight lookups pass and the message names iv_reward_bg.
    missingId: {
      id = R.id.fl_reward;
      // ViewBindings.findChildViewById searches the views under rootView, so an id set on rootView
      // itself is not matched here.
      FrameLayout flReward = ViewBindings.findChildViewById(rootView, id);
      if (flReward == null) {
        break missingId;
      }

      id = R.id.iv_grod_ticket;
      ImageView ivGrodTicket = ViewBindings.findChildViewById(rootView, id);
      if (ivGrodTicket == null) {
        break missingId;
      }

      id = R.id.iv_large_grod;
      ImageView ivLargeGrod = ViewBindings.findChildViewById(rootView, id);
      if (ivLargeGrod == null) {
        break missingId;
      }

      id = R.id.iv_large_money;
      ImageView ivLargeMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivLargeMoney == null) {
        break missingId;
      }

      id = R.id.iv_login_ticket;
      ImageView ivLoginTicket = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginTicket == null) {
        break missingId;
      }

      id = R.id.iv_lottery_close;
      ImageView ivLotteryClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLotteryClose == null) {
        break missingId;
      }

      id = R.id.iv_package_bg;
      ImageView ivPackageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageBg == null) {
        break missingId;
      }

      id = R.id.iv_package_light;
      ImageView ivPackageLight = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageLight == null) {
        break missingId;
      }

      id = R.id.iv_reward_bg;
      ImageView ivRewardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardBg == null) {
        break missingId;
      }

      id = R.id.iv_reward_letter;
      ImageView ivRewardLetter = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardLetter == null) {
        break missingId;
      }

      id = R.id.iv_reward_page;
      ImageView ivRewardPage = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardPage == null) {
        break missingId;
      }

      id = R.id.iv_small_decorate;
      ImageView ivSmallDecorate = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallDecorate == null) {
        break missingId;
      }

      id = R.id.iv_small_decorate2;
      ImageView ivSmallDecorate2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallDecorate2 == null) {
        break missingId;
      }

      id = R.id.iv_small_decorate3;
      ImageView ivSmallDecorate3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallDecorate3 == null) {
        break missingId;
      }

      id = R.id.iv_small_decorate4;
      ImageView ivSmallDecorate4 = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallDecorate4 == null) {
        break missingId;
      }

      id = R.id.iv_small_decorate5;
      ImageView ivSmallDecorate5 = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallDecorate5 == null) {
        break missingId;
      }

      id = R.id.iv_small_decorate6;
      ImageView ivSmallDecorate6 = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallDecorate6 == null) {
        break missingId;
      }

      id = R.id.iv_small_grod;
      ImageView ivSmallGrod = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallGrod == null) {
        break missingId;
      }

      id = R.id.iv_small_money;
      ImageView ivSmallMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallMoney == null) {
        break missingId;
      }

      id = R.id.iv_yanbo_ticket;
      ImageView ivYanboTicket = ViewBindings.findChildViewById(rootView, id);
      if (ivYanboTicket == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_reward_letter;
      RelativeLayout rlRewardLetter = ViewBindings.findChildViewById(rootView, id);
      if (rlRewardLetter == null) {
        break missingId;
      }

      id = R.id.tv_again;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_reward_result;
      TextView tvRewardResult = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardResult == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // If rootView is not a RelativeLayout, for example when bind is given a child view, this
      // cast throws ClassCastException even though every child was found.
      return new PopupYaoWindowBinding((RelativeLayout) rootView, flReward, ivGrodTicket,
          ivLargeGrod, ivLargeMoney, ivLoginTicket, ivLotteryClose, ivPackageBg, ivPackageLight,
          ivRewardBg, ivRewardLetter, ivRewardPage, ivSmallDecorate, ivSmallDecorate2,
          ivSmallDecorate3, ivSmallDecorate4, ivSmallDecorate5, ivSmallDecorate6, ivSmallGrod,
          ivSmallMoney, ivYanboTicket, llBtn, llTitle, rlContent, rlRewardLetter, tvAgain,
          tvContent, tvRewardResult, tvShare);
    }
    // Turns the numeric id into its full resource name, so the message says which view is missing
    // rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with some fields missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
