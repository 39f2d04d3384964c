/*
 * Binds the fragment_trtc_ai_call layout, rooted at a ConstraintLayout, to fifteen typed fields.
 * Fourteen of these are found by id lookup, and one is the root view itself. The inflate overloads
 * produce the tree and hand it to bind. bind checks each looked-up view for null in a fixed order
 * and creates the object only when all of them exist. After construction, every field is non-null
 * and can be used without further checks.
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

public final class FragmentTrtcAiCallBinding implements ViewBinding {
  /**
   * Returned by getRoot. It refers to the same object as the public main field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivAiVoiceChangeArrow;

  @NonNull
  public final ImageView ivHang;

  @NonNull
  public final ImageView ivToSmall;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVoice;

  /**
   * Declared as AiWaveView, so the view at iv_voice_line must be of that type or the assignment in
   * bind fails with a cast error.
   */
  @NonNull
  public final AiWaveView ivVoiceLine;

  @NonNull
  public final ImageView ivWord;

  @NonNull
  public final LinearLayout llAiVoiceTitleArea;

  /**
   * Holds the root view itself, not a descendant found by id, so it is always identical to
   * getRoot().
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

  @NonNull
  public final View vTop;

  /**
   * Only bind creates instances, and it has already null-checked every argument except main, which
   * is the non-null root.
   */
  private FragmentTrtcAiCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivAiVoiceChangeArrow,
      @NonNull ImageView ivHang, @NonNull ImageView ivToSmall, @NonNull ImageView ivVideo,
      @NonNull ImageView ivVoice, @NonNull AiWaveView ivVoiceLine, @NonNull ImageView ivWord,
      @NonNull LinearLayout llAiVoiceTitleArea, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvAiVoiceList, @NonNull RecyclerView rvTextList,
      @NonNull TextView tvAiCall, @NonNull TextView tvVoiceChangeTitle, @NonNull View vTop) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivAiVoiceChangeArrow = ivAiVoiceChangeArrow;
    this.ivHang = ivHang;
    this.ivToSmall = ivToSmall;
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrtcAiCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrtcAiCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is ignored by the inflater call and handled below with addView, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_trtc_ai_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrtcAiCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first sets id, so a null result breaks out with id naming the missing view. Only
    // the first failure in this order is reported.
    missingId: {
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

      id = R.id.iv_hang;
      ImageView ivHang = ViewBindings.findChildViewById(rootView, id);
      if (ivHang == null) {
        break missingId;
      }

      id = R.id.iv_to_small;
      ImageView ivToSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivToSmall == null) {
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
      ImageView ivWord = ViewBindings.findChildViewById(rootView, id);
      if (ivWord == null) {
        break missingId;
      }

      id = R.id.ll_ai_voice_title_area;
      LinearLayout llAiVoiceTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (llAiVoiceTitleArea == null) {
        break missingId;
      }

      // Not looked up and never null-checked: the root is reused as main. This step cannot trigger
      // the missing-view path, and id keeps its previous value until the next assignment
      // overwrites it.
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

      // Reached only when every lookup succeeded. The root is cast a second time here, and the
      // result is the same object as main.
      return new FragmentTrtcAiCallBinding((ConstraintLayout) rootView, flContainer,
          ivAiVoiceChangeArrow, ivHang, ivToSmall, ivVideo, ivVoice, ivVoiceLine, ivWord,
          llAiVoiceTitleArea, main, rvAiVoiceList, rvTextList, tvAiCall, tvVoiceChangeTitle, vTop);
    }
    // Example: a layout without v_top leaves id equal to R.id.v_top, and the exception message
    // ends with a name of the form package:id/v_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
