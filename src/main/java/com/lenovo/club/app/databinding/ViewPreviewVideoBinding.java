/*
 * Fills a caller-supplied parent with the view_preview_video layout and treats that parent as the
 * binding's root. bind then locates twelve views and builds the binding only if all are present.
 * These are an error Button and Group, four ImageViews, a controller LinearLayout, a SeekBar,
 * three TextViews and a MuduVideoView. No cast is applied, so any View may serve as root. getRoot
 * returns the parent rather than a layout-specific container.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.ixtavik.yaguplayer.video.widget.media.MuduVideoView;

public final class ViewPreviewVideoBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever container the layout was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnError;

  @NonNull
  public final Group groupError;

  @NonNull
  public final ImageView ivFlame;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlaybackVolume;

  @NonNull
  public final LinearLayout llController;

  @NonNull
  public final SeekBar seekbarPlayback;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final MuduVideoView videoView;

  private ViewPreviewVideoBinding(@NonNull View rootView, @NonNull Button btnError,
      @NonNull Group groupError, @NonNull ImageView ivFlame, @NonNull ImageView ivLoading,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPlaybackVolume,
      @NonNull LinearLayout llController, @NonNull SeekBar seekbarPlayback,
      @NonNull TextView tvCurrent, @NonNull TextView tvError, @NonNull TextView tvTotal,
      @NonNull MuduVideoView videoView) {
    this.rootView = rootView;
    this.btnError = btnError;
    this.groupError = groupError;
    this.ivFlame = ivFlame;
    this.ivLoading = ivLoading;
    this.ivPlay = ivPlay;
    this.ivPlaybackVolume = ivPlaybackVolume;
    this.llController = llController;
    this.seekbarPlayback = seekbarPlayback;
    this.tvCurrent = tvCurrent;
    this.tvError = tvError;
    this.tvTotal = tvTotal;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the container passed to inflate or bind, which may hold views beyond this layout.
    return rootView;
  }

  @NonNull
  public static ViewPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time. This test turns a null parent into an
    // immediate NullPointerException with message parent, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to the non-null parent. Its return value is
    // ignored and parent itself is bound, so the lookups run over all of parent's contents, not
    // only the views just added.
    inflater.inflate(R.layout.view_preview_video, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPreviewVideoBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id when the block is left early.
    int id;
    // Lookups go in field order, and id is updated before each one. A break after nine successful
    // finds reports tv_error as missing and leaves tv_total and videoView unsearched.
    missingId: {
      id = R.id.btn_error;
      Button btnError = ViewBindings.findChildViewById(rootView, id);
      if (btnError == null) {
        break missingId;
      }

      id = R.id.group_error;
      // A constraint Group is a View with its own id, so it is fetched like any other child.
      Group groupError = ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
        break missingId;
      }

      id = R.id.iv_flame;
      ImageView ivFlame = ViewBindings.findChildViewById(rootView, id);
      if (ivFlame == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_playback_volume;
      ImageView ivPlaybackVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybackVolume == null) {
        break missingId;
      }

      id = R.id.ll_controller;
      LinearLayout llController = ViewBindings.findChildViewById(rootView, id);
      if (llController == null) {
        break missingId;
      }

      id = R.id.seekbar_playback;
      SeekBar seekbarPlayback = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPlayback == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.videoView;
      MuduVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // No cast is applied here, so the stored root keeps the type View and works for any
      // container.
      return new ViewPreviewVideoBinding(rootView, btnError, groupError, ivFlame, ivLoading, ivPlay,
          ivPlaybackVolume, llController, seekbarPlayback, tvCurrent, tvError, tvTotal, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
