/*
 * Binds the live small-window layout, whose views are inflated straight into a caller-supplied
 * parent, so the parent itself serves as the root. Two constraint Groups, two custom image views,
 * a cancel ImageView, a FrameLayout and two TextViews become typed fields. Unlike the bindings
 * above, there is no inflate without a parent. inflate adds the views, then bind searches the
 * parent for eight ids and either builds the binding or throws naming the first missing one.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AnyCornerImageView;
import com.lenovo.club.app.widget.RoundImageView;

public final class ViewLiveSmallWindowBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the caller passed, not a view from
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Group groupAbnormal;

  @NonNull
  public final Group groupLiving;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final AnyCornerImageView ivBgBlur;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final FrameLayout muduVideoView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTip;

  private ViewLiveSmallWindowBinding(@NonNull View rootView, @NonNull Group groupAbnormal,
      @NonNull Group groupLiving, @NonNull RoundImageView ivAvatar,
      @NonNull AnyCornerImageView ivBgBlur, @NonNull ImageView ivCancel,
      @NonNull FrameLayout muduVideoView, @NonNull TextView tvMsg, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.groupAbnormal = groupAbnormal;
    this.groupLiving = groupLiving;
    this.ivAvatar = ivAvatar;
    this.ivBgBlur = ivBgBlur;
    this.ivCancel = ivCancel;
    this.muduVideoView = muduVideoView;
    this.tvMsg = tvMsg;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveSmallWindowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required: the layout's views need a container to be added to, and that container
    // later becomes the bound root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches to parent because parent is non-null. Its return value is
    // unused, since bind is given parent directly.
    inflater.inflate(R.layout.view_live_small_window, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLiveSmallWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Searches parent's descendants one id at a time. If group_living is missing, id remains
    // R.id.group_living and the six later lookups are skipped.
    missingId: {
      id = R.id.group_abnormal;
      Group groupAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (groupAbnormal == null) {
        break missingId;
      }

      id = R.id.group_living;
      Group groupLiving = ViewBindings.findChildViewById(rootView, id);
      if (groupLiving == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg_blur;
      AnyCornerImageView ivBgBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBlur == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.mudu_video_view;
      FrameLayout muduVideoView = ViewBindings.findChildViewById(rootView, id);
      if (muduVideoView == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // No cast is needed, since the root is kept as a plain View.
      return new ViewLiveSmallWindowBinding(rootView, groupAbnormal, groupLiving, ivAvatar,
          ivBgBlur, ivCancel, muduVideoView, tvMsg, tvTip);
    }
    // Only a break reaches here. The resource name of the last assigned id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
