/*
 * Gives typed access to the item_edu_qa layout: a ConstraintLayout root plus fourteen children,
 * seven ImageViews and seven TextViews. inflate loads the layout and passes its root to bind. bind
 * looks up each child by id in a fixed order and builds the instance only when all fourteen are
 * found, so every public field of an existing instance is non-null. The fields are final and set
 * once by the private constructor, so an instance always points at the same view objects.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;

public final class ItemEduQaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAuthFailedState;

  /**
   * ivAuthFailedTip is declared as a TextView, as is ivBottomTip below, so code must treat both as
   * text views whatever their prefix suggests.
   */
  @NonNull
  public final TextView ivAuthFailedTip;

  @NonNull
  public final ImageView ivBgTip;

  @NonNull
  public final TextView ivBottomTip;

  @NonNull
  public final ImageView ivNormal;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivRemovePic;

  @NonNull
  public final ImageView ivUploadInfoTipThumb;

  @NonNull
  public final ImageView ivWaitingState;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInsInfo;

  @NonNull
  public final TextView tvMainState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadTip;

  /**
   * Only stores references; bind is the only code shown that calls it, so every argument has
   * already passed a null check there.
   */
  private ItemEduQaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAuthFailedState, @NonNull TextView ivAuthFailedTip, @NonNull ImageView ivBgTip, @NonNull TextView ivBottomTip, @NonNull ImageView ivNormal, @NonNull ImageView ivPlus, @NonNull ImageView ivRemovePic, @NonNull ImageView ivUploadInfoTipThumb, @NonNull ImageView ivWaitingState, @NonNull TextView tvInfo, @NonNull TextView tvInsInfo, @NonNull TextView tvMainState, @NonNull TextView tvTitle, @NonNull TextView tvUploadTip) {
    this.rootView = rootView;
    this.ivAuthFailedState = ivAuthFailedState;
    this.ivAuthFailedTip = ivAuthFailedTip;
    this.ivBgTip = ivBgTip;
    this.ivBottomTip = ivBottomTip;
    this.ivNormal = ivNormal;
    this.ivPlus = ivPlus;
    this.ivRemovePic = ivRemovePic;
    this.ivUploadInfoTipThumb = ivUploadInfoTipThumb;
    this.ivWaitingState = ivWaitingState;
    this.tvInfo = tvInfo;
    this.tvInsInfo = tvInsInfo;
    this.tvMainState = tvMainState;
    this.tvTitle = tvTitle;
    this.tvUploadTip = tvUploadTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEduQaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEduQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size layout params for it; attaching is left
    // to the explicit addView step.
    View root = inflater.inflate(R.layout.item_edu_qa, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEduQaBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    missingId: {
      // Lookups stop at the first miss, so only one missing id is reported even when several are
      // absent; for example, if iv_plus is absent, the five lookups before it succeed and the
      // message names iv_plus.
      id = R.id.iv_auth_failed_state;
      ImageView ivAuthFailedState = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthFailedState == null) {
        break missingId;
      }

      id = R.id.iv_auth_failed_tip;
      TextView ivAuthFailedTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthFailedTip == null) {
        break missingId;
      }

      id = R.id.iv_bg_tip;
      ImageView ivBgTip = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTip == null) {
        break missingId;
      }

      id = R.id.iv_bottom_tip;
      TextView ivBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomTip == null) {
        break missingId;
      }

      id = R.id.iv_normal;
      ImageView ivNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivNormal == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.iv_remove_pic;
      ImageView ivRemovePic = ViewBindings.findChildViewById(rootView, id);
      if (ivRemovePic == null) {
        break missingId;
      }

      id = R.id.iv_upload_info_tip_thumb;
      ImageView ivUploadInfoTipThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadInfoTipThumb == null) {
        break missingId;
      }

      id = R.id.iv_waiting_state;
      ImageView ivWaitingState = ViewBindings.findChildViewById(rootView, id);
      if (ivWaitingState == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_ins_info;
      TextView tvInsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInsInfo == null) {
        break missingId;
      }

      id = R.id.tv_main_state;
      TextView tvMainState = ViewBindings.findChildViewById(rootView, id);
      if (tvMainState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_tip;
      TextView tvUploadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTip == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, else ClassCastException.
      // Arguments go in constructor parameter order, which matches the field order above.
      return new ItemEduQaBinding((ConstraintLayout) rootView, ivAuthFailedState, ivAuthFailedTip, ivBgTip, ivBottomTip, ivNormal, ivPlus, ivRemovePic, ivUploadInfoTipThumb, ivWaitingState, tvInfo, tvInsInfo, tvMainState, tvTitle, tvUploadTip);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // reads as a resource name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
