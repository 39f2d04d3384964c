/*
 * Binds the live-video layout: a back image and back view, a loading image, a FrameLayout
 * container and a PlayBackControllerView. inflate creates the layout and passes the root to bind.
 * bind looks up the five ids in order and throws on the first one missing. Only when all five are
 * found does it build an instance, whose root must be a ConstraintLayout.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.live.playback.PlayBackControllerView;

public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  /**
   * Typed as plain View, so any view class under back_view satisfies the lookup. Callers get only
   * View methods without casting.
   */
  @NonNull
  public final View backView;

  @NonNull
  public final ImageView ivLoadingView;

  @NonNull
  public final FrameLayout muduVideoView;

  /**
   * The only custom view type here, so a layout change of its class under this id surfaces as
   * ClassCastException in bind.
   */
  @NonNull
  public final PlayBackControllerView playBackControllerView;

  private FragmentLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageView, @NonNull View backView, @NonNull ImageView ivLoadingView,
      @NonNull FrameLayout muduVideoView,
      @NonNull PlayBackControllerView playBackControllerView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.backView = backView;
    this.ivLoadingView = ivLoadingView;
    this.muduVideoView = muduVideoView;
    this.playBackControllerView = playBackControllerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the new root. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that was absent. For
    // example, if mudu_video_view is missing after the first three succeed, the message names
    // mudu_video_view.
    missingId: {
      id = R.id.back_image_view;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.back_view;
      // Any subclass of View matches here, so this lookup fails only when the id is absent.
      View backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.iv_loading_view;
      ImageView ivLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingView == null) {
        break missingId;
      }

      id = R.id.mudu_video_view;
      FrameLayout muduVideoView = ViewBindings.findChildViewById(rootView, id);
      if (muduVideoView == null) {
        break missingId;
      }

      id = R.id.play_back_controller_view;
      PlayBackControllerView playBackControllerView = ViewBindings.findChildViewById(rootView, id);
      if (playBackControllerView == null) {
        break missingId;
      }

      // The cast requires the top-level element to be a ConstraintLayout. Another root type fails
      // here even after all five children were found.
      return new FragmentLiveBinding((ConstraintLayout) rootView, backImageView, backView,
          ivLoadingView, muduVideoView, playBackControllerView);
    }
    // Reached only by a break; converts the failing id to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
