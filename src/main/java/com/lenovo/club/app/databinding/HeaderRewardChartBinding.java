/*
 * Binds the header_reward_chart layout, a LinearLayout root with three parallel slots named first,
 * second and third. Each slot is made of an AvatarView, a background ImageView and two text views,
 * one for gold and one for the nickname. The inflate overloads inflate the layout and pass its
 * root to bind, which looks up all twelve views by id and returns an instance only when every one
 * is present. Lookups are grouped by kind (avatars, then backgrounds, then text) rather than slot
 * by slot, so the error names the first view missing in that order.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AvatarView;

public final class HeaderRewardChartBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to LinearLayout, so any other root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three avatar fields are AvatarView, so the views with these ids must be that type or the
   * assignment in bind fails.
   */
  @NonNull
  public final AvatarView avFirstPhoto;

  @NonNull
  public final AvatarView avSecondPhoto;

  @NonNull
  public final AvatarView avThirdPhoto;

  /**
   * Background image views, one per slot, checked after all three avatars.
   */
  @NonNull
  public final ImageView ivFirstPhotoBg;

  @NonNull
  public final ImageView ivSecondPhotoBg;

  @NonNull
  public final ImageView ivThirdPhotoBg;

  @NonNull
  public final TextView tvFirstGold;

  @NonNull
  public final TextView tvFirstNickname;

  @NonNull
  public final TextView tvSecondGold;

  @NonNull
  public final TextView tvSecondNickname;

  @NonNull
  public final TextView tvThirdGold;

  @NonNull
  public final TextView tvThirdNickname;

  /**
   * Private; the argument order must match the order bind passes. Several parameters share a type,
   * so swapped arguments would still compile but would wire views to the wrong slots.
   */
  private HeaderRewardChartBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avFirstPhoto, @NonNull AvatarView avSecondPhoto,
      @NonNull AvatarView avThirdPhoto, @NonNull ImageView ivFirstPhotoBg,
      @NonNull ImageView ivSecondPhotoBg, @NonNull ImageView ivThirdPhotoBg,
      @NonNull TextView tvFirstGold, @NonNull TextView tvFirstNickname,
      @NonNull TextView tvSecondGold, @NonNull TextView tvSecondNickname,
      @NonNull TextView tvThirdGold, @NonNull TextView tvThirdNickname) {
    this.rootView = rootView;
    this.avFirstPhoto = avFirstPhoto;
    this.avSecondPhoto = avSecondPhoto;
    this.avThirdPhoto = avThirdPhoto;
    this.ivFirstPhotoBg = ivFirstPhotoBg;
    this.ivSecondPhotoBg = ivSecondPhotoBg;
    this.ivThirdPhotoBg = ivThirdPhotoBg;
    this.tvFirstGold = tvFirstGold;
    this.tvFirstNickname = tvFirstNickname;
    this.tvSecondGold = tvSecondGold;
    this.tvSecondNickname = tvSecondNickname;
    this.tvThirdGold = tvThirdGold;
    this.tvThirdNickname = tvThirdNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRewardChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRewardChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so addView below does the attaching;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.header_reward_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRewardChartBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view and skips
    // every lookup after it.
    missingId: {
      id = R.id.av_first_photo;
      AvatarView avFirstPhoto = ViewBindings.findChildViewById(rootView, id);
      if (avFirstPhoto == null) {
        break missingId;
      }

      id = R.id.av_second_photo;
      AvatarView avSecondPhoto = ViewBindings.findChildViewById(rootView, id);
      if (avSecondPhoto == null) {
        break missingId;
      }

      id = R.id.av_third_photo;
      AvatarView avThirdPhoto = ViewBindings.findChildViewById(rootView, id);
      if (avThirdPhoto == null) {
        break missingId;
      }

      id = R.id.iv_first_photo_bg;
      ImageView ivFirstPhotoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstPhotoBg == null) {
        break missingId;
      }

      id = R.id.iv_second_photo_bg;
      ImageView ivSecondPhotoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondPhotoBg == null) {
        break missingId;
      }

      id = R.id.iv_third_photo_bg;
      ImageView ivThirdPhotoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdPhotoBg == null) {
        break missingId;
      }

      id = R.id.tv_first_gold;
      TextView tvFirstGold = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstGold == null) {
        break missingId;
      }

      id = R.id.tv_first_nickname;
      TextView tvFirstNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstNickname == null) {
        break missingId;
      }

      id = R.id.tv_second_gold;
      TextView tvSecondGold = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondGold == null) {
        break missingId;
      }

      id = R.id.tv_second_nickname;
      TextView tvSecondNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondNickname == null) {
        break missingId;
      }

      id = R.id.tv_third_gold;
      TextView tvThirdGold = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdGold == null) {
        break missingId;
      }

      id = R.id.tv_third_nickname;
      TextView tvThirdNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdNickname == null) {
        break missingId;
      }

      return new HeaderRewardChartBinding((LinearLayout) rootView, avFirstPhoto, avSecondPhoto,
          avThirdPhoto, ivFirstPhotoBg, ivSecondPhotoBg, ivThirdPhotoBg, tvFirstGold,
          tvFirstNickname, tvSecondGold, tvSecondNickname, tvThirdGold, tvThirdNickname);
    }
    // For example, if only tv_second_gold is missing, eight lookups succeed, the ninth breaks with
    // id at R.id.tv_second_gold, and the last three are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
