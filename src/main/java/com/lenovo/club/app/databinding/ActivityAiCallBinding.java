/*
 * Holds typed references to the views of the activity_ai_call layout. Either inflate overload
 * creates the view tree, optionally adds it to a parent, and hands the root to bind. bind looks up
 * fifteen child ids in a fixed order and passes the results to the private constructor. The first
 * lookup that comes back null ends the search and throws a NullPointerException naming that id, so
 * a layout missing any of these views fails when bound rather than when a field is first used. The
 * root itself must be a ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.lenovo.club.app.R;
import com.lenovo.club.app.ai.widget.AiWaveView;

public final class ActivityAiCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ivAiRobotSpeak;

  @NonNull
  public final ImageView ivAiVoiceChangeArrow;

  @NonNull
  public final ImageView ivHang;

  @NonNull
  public final ImageView ivToSmall;

  @NonNull
  public final LottieAnimationView ivUserSpeak;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVoice;

  /**
   * A custom AiWaveView from the ai.widget package.
   */
  @NonNull
  public final AiWaveView ivVoiceLine;

  /**
   * Typed as TextView, so text methods are available without a cast.
   */
  @NonNull
  public final TextView ivWord;

  @NonNull
  public final LinearLayout llAiVoiceTitleArea;

  @NonNull
  public final RecyclerView rvAiVoiceList;

  @NonNull
  public final RecyclerView rvTextList;

  @NonNull
  public final TextView tvAiCall;

  @NonNull
  public final TextView tvVoiceChangeTitle;

  /**
   * Typed as a plain View, so only View-level methods are available without a cast.
   */
  @NonNull
  public final View vTop;

  /**
   * Private, so bind is the only way to get an instance, and every field it sets has already
   * passed a null check.
   */
  private ActivityAiCallBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView ivAiRobotSpeak, @NonNull ImageView ivAiVoiceChangeArrow, @NonNull ImageView ivHang, @NonNull ImageView ivToSmall, @NonNull LottieAnimationView ivUserSpeak, @NonNull ImageView ivVideo, @NonNull ImageView ivVoice, @NonNull AiWaveView ivVoiceLine, @NonNull TextView ivWord, @NonNull LinearLayout llAiVoiceTitleArea, @NonNull RecyclerView rvAiVoiceList, @NonNull RecyclerView rvTextList, @NonNull TextView tvAiCall, @NonNull TextView tvVoiceChangeTitle, @NonNull View vTop) {
    this.rootView = rootView;
    this.ivAiRobotSpeak = ivAiRobotSpeak;
    this.ivAiVoiceChangeArrow = ivAiVoiceChangeArrow;
    this.ivHang = ivHang;
    this.ivToSmall = ivToSmall;
    this.ivUserSpeak = ivUserSpeak;
    this.ivVideo = ivVideo;
    this.ivVoice = ivVoice;
    this.ivVoiceLine = ivVoiceLine;
    this.ivWord = ivWord;
    this.llAiVoiceTitleArea = llAiVoiceTitleArea;
    this.rvAiVoiceList = rvAiVoiceList;
    this.rvTextList = rvTextList;
    this.tvAiCall = tvAiCall;
    this.tvVoiceChangeTitle = tvVoiceChangeTitle;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityAiCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; without a parent, the root's XML layout
    // attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutParams come from it, but attachment is always false here and
    // done by addView below instead.
    View root = inflater.inflate(R.layout.activity_ai_call, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing id still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAiCallBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // A labeled block: each failed lookup breaks out past the return below, straight to the error
    // code.
    missingId: {
      id = R.id.iv_ai_robot_speak;
      // Searches the descendants of rootView for the id and returns null if none matches.
      LottieAnimationView ivAiRobotSpeak = ViewBindings.findChildViewById(rootView, id);
      if (ivAiRobotSpeak == null) {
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

      id = R.id.iv_user_speak;
      LottieAnimationView ivUserSpeak = ViewBindings.findChildViewById(rootView, id);
      if (ivUserSpeak == null) {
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
      // The type is inferred from the variable, so a view of another class under this id throws
      // ClassCastException here instead of returning null.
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

      // Reached when all fifteen lookups succeed; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ActivityAiCallBinding((ConstraintLayout) rootView, ivAiRobotSpeak, ivAiVoiceChangeArrow, ivHang, ivToSmall, ivUserSpeak, ivVideo, ivVoice, ivVoiceLine, ivWord, llAiVoiceTitleArea, rvAiVoiceList, rvTextList, tvAiCall, tvVoiceChangeTitle, vTop);
    }
    // getResourceName gives the full name in package:type/entry form, so the message points to the
    // exact id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than returned, so bind never returns null and callers get either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
