/*
 * Wraps the video_layout_normal playback bar and exposes its bottom container, start icon,
 * progress seek bar, and current and total time labels as typed final fields. The inflate
 * overloads build the view tree from the layout and pass it to bind. bind looks up the five
 * children in a fixed order and builds the holder only when every one is found. Callers that
 * already hold the inflated root can call bind directly, and getRoot returns the RelativeLayout
 * that was passed in.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class VideoLayoutNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout playBackBottomView;

  @NonNull
  public final ImageView playBackIvStart;

  @NonNull
  public final SeekBar playBackProgress;

  @NonNull
  public final TextView playBackTvCurrent;

  @NonNull
  public final TextView playBackTvTotal;

  private VideoLayoutNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout playBackBottomView, @NonNull ImageView playBackIvStart,
      @NonNull SeekBar playBackProgress, @NonNull TextView playBackTvCurrent,
      @NonNull TextView playBackTvTotal) {
    this.rootView = rootView;
    this.playBackBottomView = playBackBottomView;
    this.playBackIvStart = playBackIvStart;
    this.playBackProgress = playBackProgress;
    this.playBackTvCurrent = playBackTvCurrent;
    this.playBackTvTotal = playBackTvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLayoutNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLayoutNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only supplies layout params here. The view is added to it below
    // only when attachToParent is set.
    View root = inflater.inflate(R.layout.video_layout_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLayoutNormalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, so when several views are missing the message names the
    // first one absent. For example, play_back_iv_start is reported before play_back_progress.
    missingId: {
      // Each lookup sets id first. A new required view must follow the same pattern, or the error
      // message names the wrong id.
      id = R.id.play_back_bottom_view;
      LinearLayout playBackBottomView = ViewBindings.findChildViewById(rootView, id);
      if (playBackBottomView == null) {
        break missingId;
      }

      id = R.id.play_back_iv_start;
      ImageView playBackIvStart = ViewBindings.findChildViewById(rootView, id);
      if (playBackIvStart == null) {
        break missingId;
      }

      id = R.id.play_back_progress;
      SeekBar playBackProgress = ViewBindings.findChildViewById(rootView, id);
      if (playBackProgress == null) {
        break missingId;
      }

      id = R.id.play_back_tv_current;
      TextView playBackTvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (playBackTvCurrent == null) {
        break missingId;
      }

      id = R.id.play_back_tv_total;
      TextView playBackTvTotal = ViewBindings.findChildViewById(rootView, id);
      if (playBackTvTotal == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout. Any other type throws ClassCastException,
      // even after all five children are found.
      return new VideoLayoutNormalBinding((RelativeLayout) rootView, playBackBottomView,
          playBackIvStart, playBackProgress, playBackTvCurrent, playBackTvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
