/*
 * Binds the views of the home video module layout to typed final fields, so callers reach each
 * control without doing their own lookups. The inflate methods build
 * R.layout.layout_home_module_video and pass the new root to bind. Callers that already hold the
 * view tree can call bind directly. bind searches for thirteen child views by id in a fixed order
 * and creates an instance only once every search has succeeded. If any view is absent, it throws a
 * NullPointerException that names the missing id.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.ixtavik.yaguplayer.video.widget.media.MuduVideoView;

public final class LayoutHomeModuleVideoBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnError;

  @NonNull
  public final ImageView ivControllerPlayback;

  @NonNull
  public final ImageView ivControllerVolume;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llController;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final MuduVideoView videoView;

  /**
   * Private, so instances come only from bind, which passes a view it has already found for every
   * argument.
   */
  private LayoutHomeModuleVideoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnError,
      @NonNull ImageView ivControllerPlayback, @NonNull ImageView ivControllerVolume,
      @NonNull ImageView ivCover, @NonNull ImageView ivLoading, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llController, @NonNull LinearLayout llError, @NonNull SeekBar seekBar,
      @NonNull TextView tvCurrentPosition, @NonNull TextView tvError,
      @NonNull TextView tvTotalDuration, @NonNull MuduVideoView videoView) {
    this.rootView = rootView;
    this.btnError = btnError;
    this.ivControllerPlayback = ivControllerPlayback;
    this.ivControllerVolume = ivControllerVolume;
    this.ivCover = ivCover;
    this.ivLoading = ivLoading;
    this.ivPlay = ivPlay;
    this.llController = llController;
    this.llError = llError;
    this.seekBar = seekBar;
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvError = tvError;
    this.tvTotalDuration = tvTotalDuration;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static LayoutHomeModuleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeModuleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while the false flag leaves
    // any adding to the step below.
    View root = inflater.inflate(R.layout.layout_home_module_video, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeModuleVideoBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error below.
    int id;
    // Each step sets id before searching, so after a break id holds the view that failed. For
    // example, if both iv_cover and seek_bar are absent, the break happens at iv_cover, the fourth
    // search, and seek_bar is never looked up.
    missingId: {
      id = R.id.btn_error;
      // findChildViewById returns the view typed to this variable, so a view with this id but a
      // different class fails here with ClassCastException.
      Button btnError = ViewBindings.findChildViewById(rootView, id);
      if (btnError == null) {
        break missingId;
      }

      id = R.id.iv_controller_playback;
      ImageView ivControllerPlayback = ViewBindings.findChildViewById(rootView, id);
      if (ivControllerPlayback == null) {
        break missingId;
      }

      id = R.id.iv_controller_volume;
      ImageView ivControllerVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivControllerVolume == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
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

      id = R.id.ll_controller;
      LinearLayout llController = ViewBindings.findChildViewById(rootView, id);
      if (llController == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_current_position;
      TextView tvCurrentPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPosition == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.videoView;
      MuduVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all thirteen searches found a view. The ConstraintLayout cast comes
      // after them, so a root of the wrong type passes every search and then fails here.
      return new LayoutHomeModuleVideoBinding((ConstraintLayout) rootView, btnError,
          ivControllerPlayback, ivControllerVolume, ivCover, ivLoading, ivPlay, llController,
          llError, seekBar, tvCurrentPosition, tvError, tvTotalDuration, videoView);
    }
    // Runs only after a break; getResourceName turns the int id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
