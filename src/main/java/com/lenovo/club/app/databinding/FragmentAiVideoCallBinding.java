/*
 * Binds the fragment_ai_video_call layout: a ConstraintLayout root and fifteen child views,
 * including two RecyclerViews, an AiWaveView and two FrameLayouts. inflate turns the layout into a
 * view tree and passes its root to bind. bind looks up each child by id in a fixed order, stops at
 * the first missing one and throws with its resource name; otherwise it hands all views to the
 * private constructor. The root is also exposed as the public field main, so getRoot() and main
 * return the same object.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.ai.widget.AiWaveView;

public final class FragmentAiVideoCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivAiVoiceChangeArrow;

  @NonNull
  public final ImageView ivCameraSwitch;

  @NonNull
  public final ImageView ivHang;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVoice;

  /**
   * Typed AiWaveView, so the view with id iv_voice_line must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AiWaveView ivVoiceLine;

  /**
   * Typed TextView, so the view with id iv_word must be a TextView or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final TextView ivWord;

  @NonNull
  public final LinearLayout llAiVoiceTitleArea;

  /**
   * The same object as rootView, not a separate child. bind takes it from the root by cast rather
   * than by id lookup, so it can never be the view reported missing.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvAiVoiceList;

  @NonNull
  public final RecyclerView rvTextList;

  @NonNull
  public final TextView tvAiCall;

  @NonNull
  public final TextView tvVoiceChangeTitle;

  /**
   * Typed as plain View, so any view class under v_top satisfies bind.
   */
  @NonNull
  public final View vTop;

  @NonNull
  public final FrameLayout videoViewContainer;

  /**
   * Private; only bind calls it, once every lookup has returned non-null.
   */
  private FragmentAiVideoCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivAiVoiceChangeArrow,
      @NonNull ImageView ivCameraSwitch, @NonNull ImageView ivHang, @NonNull ImageView ivVideo,
      @NonNull ImageView ivVoice, @NonNull AiWaveView ivVoiceLine, @NonNull TextView ivWord,
      @NonNull LinearLayout llAiVoiceTitleArea, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvAiVoiceList, @NonNull RecyclerView rvTextList,
      @NonNull TextView tvAiCall, @NonNull TextView tvVoiceChangeTitle, @NonNull View vTop,
      @NonNull FrameLayout videoViewContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivAiVoiceChangeArrow = ivAiVoiceChangeArrow;
    this.ivCameraSwitch = ivCameraSwitch;
    this.ivHang = ivHang;
    this.ivVideo = ivVideo;
    this.ivVoice = ivVoice;
    this.ivVoiceLine = ivVoiceLine;
    this.ivWord = ivWord;
    this.llAiVoiceTitleArea = llAiVoiceTitleArea;
    this.main = main;
    this.rvAiVoiceList = rvAiVoiceList;
    this.rvTextList = rvTextList;
    this.tvAiCall = tvAiCall;
    this.tvVoiceChangeTitle = tvVoiceChangeTitle;
    this.vTop = vTop;
    this.videoViewContainer = videoViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root. When attachToParent is
    // true, the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_ai_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiVideoCallBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Lookups run in field order, and id is reassigned before each one, so a break reports the
      // view just searched for.
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_ai_voice_change_arrow;
      ImageView ivAiVoiceChangeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAiVoiceChangeArrow == null) {
        break missingId;
      }

      id = R.id.iv_camera_switch;
      ImageView ivCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraSwitch == null) {
        break missingId;
      }

      id = R.id.iv_hang;
      ImageView ivHang = ViewBindings.findChildViewById(rootView, id);
      if (ivHang == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.iv_voice_line;
      AiWaveView ivVoiceLine = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceLine == null) {
        break missingId;
      }

      id = R.id.iv_word;
      TextView ivWord = ViewBindings.findChildViewById(rootView, id);
      if (ivWord == null) {
        break missingId;
      }

      id = R.id.ll_ai_voice_title_area;
      LinearLayout llAiVoiceTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (llAiVoiceTitleArea == null) {
        break missingId;
      }

      // main is the root itself, cast without a lookup. A root that is not a ConstraintLayout
      // fails here with ClassCastException before the remaining six lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_ai_voice_list;
      RecyclerView rvAiVoiceList = ViewBindings.findChildViewById(rootView, id);
      if (rvAiVoiceList == null) {
        break missingId;
      }

      id = R.id.rv_text_list;
      RecyclerView rvTextList = ViewBindings.findChildViewById(rootView, id);
      if (rvTextList == null) {
        break missingId;
      }

      id = R.id.tv_ai_call;
      TextView tvAiCall = ViewBindings.findChildViewById(rootView, id);
      if (tvAiCall == null) {
        break missingId;
      }

      id = R.id.tv_voice_change_title;
      TextView tvVoiceChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceChangeTitle == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.video_view_container;
      FrameLayout videoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewContainer == null) {
        break missingId;
      }

      // rootView and main receive the same root, cast twice. The earlier cast for main has already
      // shown that this one succeeds.
      return new FragmentAiVideoCallBinding((ConstraintLayout) rootView, flContainer,
          ivAiVoiceChangeArrow, ivCameraSwitch, ivHang, ivVideo, ivVoice, ivVoiceLine, ivWord,
          llAiVoiceTitleArea, main, rvAiVoiceList, rvTextList, tvAiCall, tvVoiceChangeTitle, vTop,
          videoViewContainer);
    }
    // Example: if ll_ai_voice_title_area is missing, the eight lookups before it pass and id is
    // R.id.ll_ai_voice_title_area. The cast for main is never reached, and the message ends with
    // the package:id/ll_ai_voice_title_area name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
