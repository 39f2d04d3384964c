/*
 * Binds the fragment_multi_tab_ai_item layout to typed fields: a top ConstraintLayout area, a
 * search EditText, three ImageViews, a LinearLayout, two RecyclerViews, a SpeechH5View, a
 * TabLayout and two TextViews. inflate builds the tree and passes its root to bind. bind looks up
 * the twelve ids in declaration order, then returns a binding once all are found, or throws
 * NullPointerException naming the first one missing. The root must be a ConstraintLayout, and
 * getRoot returns it as given.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.goods.widget.SpeechH5View;

public final class FragmentMultiTabAiItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by id, not the root view.
   */
  @NonNull
  public final ConstraintLayout clTopTextArea;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final ImageView ivThinkingCheck;

  @NonNull
  public final LinearLayout llThinkingCheck;

  /**
   * rvHistory and rvRecommendation are two distinct RecyclerViews under different ids; bind
   * requires both.
   */
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvRecommendation;

  /**
   * An app-specific view type; bind only checks that a view exists under sv_webview_audio and
   * types it as SpeechH5View.
   */
  @NonNull
  public final SpeechH5View svWebviewAudio;

  /**
   * The Material Components TabLayout, found by id like the other children.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvThinkingCheck;

  /**
   * Private, taking the root plus twelve children; instances come only from bind after every
   * lookup has succeeded.
   */
  private FragmentMultiTabAiItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopTextArea, @NonNull EditText etSearch, @NonNull ImageView ivMic,
      @NonNull ImageView ivTakePhoto, @NonNull ImageView ivThinkingCheck,
      @NonNull LinearLayout llThinkingCheck, @NonNull RecyclerView rvHistory,
      @NonNull RecyclerView rvRecommendation, @NonNull SpeechH5View svWebviewAudio,
      @NonNull TabLayout tabLayout, @NonNull TextView tvSearch, @NonNull TextView tvThinkingCheck) {
    this.rootView = rootView;
    this.clTopTextArea = clTopTextArea;
    this.etSearch = etSearch;
    this.ivMic = ivMic;
    this.ivTakePhoto = ivTakePhoto;
    this.ivThinkingCheck = ivThinkingCheck;
    this.llThinkingCheck = llThinkingCheck;
    this.rvHistory = rvHistory;
    this.rvRecommendation = rvRecommendation;
    this.svWebviewAudio = svWebviewAudio;
    this.tabLayout = tabLayout;
    this.tvSearch = tvSearch;
    this.tvThinkingCheck = tvThinkingCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiTabAiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the view is neither given container layout
    // params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiTabAiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own root, which bind expects. When
    // attachToParent is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.fragment_multi_tab_ai_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiTabAiItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Twelve lookups run in a fixed order from cl_top_text_area to tv_thinking_check. Stopping at
    // the first null means later views are not searched at all.
    missingId: {
      id = R.id.cl_top_text_area;
      ConstraintLayout clTopTextArea = ViewBindings.findChildViewById(rootView, id);
      if (clTopTextArea == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_thinking_check;
      ImageView ivThinkingCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivThinkingCheck == null) {
        break missingId;
      }

      id = R.id.ll_thinking_check;
      LinearLayout llThinkingCheck = ViewBindings.findChildViewById(rootView, id);
      if (llThinkingCheck == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_recommendation;
      RecyclerView rvRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendation == null) {
        break missingId;
      }

      id = R.id.sv_webview_audio;
      // The value is assigned to a SpeechH5View variable, so a view of another class under this id
      // fails the cast rather than the null check.
      SpeechH5View svWebviewAudio = ViewBindings.findChildViewById(rootView, id);
      if (svWebviewAudio == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_thinking_check;
      TextView tvThinkingCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvThinkingCheck == null) {
        break missingId;
      }

      // The cast of rootView assumes a ConstraintLayout root. Otherwise ClassCastException is
      // thrown here after all twelve children were found.
      return new FragmentMultiTabAiItemBinding((ConstraintLayout) rootView, clTopTextArea, etSearch,
          ivMic, ivTakePhoto, ivThinkingCheck, llThinkingCheck, rvHistory, rvRecommendation,
          svWebviewAudio, tabLayout, tvSearch, tvThinkingCheck);
    }
    // Example: every view up to rv_recommendation is found but sv_webview_audio is not. id then
    // holds R.id.sv_webview_audio, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
