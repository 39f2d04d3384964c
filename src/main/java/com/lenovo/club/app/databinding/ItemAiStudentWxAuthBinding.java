/*
 * Gives typed access to the twelve children of a ConstraintLayout-rooted layout: four ImageViews
 * and eight TextViews that show step text and state. The inflate overloads inflate the layout and
 * pass its root to bind. bind resolves the twelve ids one after another in declaration order; it
 * returns a binding holding every view only when all twelve are found, and otherwise it throws
 * with the name of the first missing id. Each field is final and assigned once in the private
 * constructor, which only bind calls.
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

public final class ItemAiStudentWxAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAuthFailedState;

  /**
   * Declared and looked up as a TextView, not an ImageView, so the child with this id must be a
   * TextView or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivAuthFailedTip;

  /**
   * Also a TextView; bind assigns it as one.
   */
  @NonNull
  public final TextView ivBottomTip;

  /**
   * The first of the three ImageView fields between the text fields; its lookup comes fourth in
   * bind.
   */
  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivNormal;

  @NonNull
  public final ImageView ivWaitingState;

  /**
   * The eight TextView children from here on are looked up in declaration order after the three
   * images above them.
   */
  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMainState;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep1Info;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep2Info;

  /**
   * Parameter order matches field order and the order of lookups in bind. Swapping two arguments
   * of the same type would compile and silently bind the wrong views.
   */
  private ItemAiStudentWxAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAuthFailedState, @NonNull TextView ivAuthFailedTip,
      @NonNull TextView ivBottomTip, @NonNull ImageView ivLine, @NonNull ImageView ivNormal,
      @NonNull ImageView ivWaitingState, @NonNull TextView tvInfo, @NonNull TextView tvMainState,
      @NonNull TextView tvStep1, @NonNull TextView tvStep1Info, @NonNull TextView tvStep2,
      @NonNull TextView tvStep2Info) {
    this.rootView = rootView;
    this.ivAuthFailedState = ivAuthFailedState;
    this.ivAuthFailedTip = ivAuthFailedTip;
    this.ivBottomTip = ivBottomTip;
    this.ivLine = ivLine;
    this.ivNormal = ivNormal;
    this.ivWaitingState = ivWaitingState;
    this.tvInfo = tvInfo;
    this.tvMainState = tvMainState;
    this.tvStep1 = tvStep1;
    this.tvStep1Info = tvStep1Info;
    this.tvStep2 = tvStep2;
    this.tvStep2Info = tvStep2Info;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout attributes yield no layout params, and the
   * view is not attached.
   */
  @NonNull
  public static ItemAiStudentWxAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiStudentWxAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The explicit addView below does that only for a true
    // flag, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_student_wx_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiStudentWxAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Twelve lookups run in sequence. A failure stops the search, so the reported id is always the
    // earliest missing one in this order and never a later one.
    missingId: {
      id = R.id.iv_auth_failed_state;
      ImageView ivAuthFailedState = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthFailedState == null) {
        break missingId;
      }

      // Assigned to a TextView, so a child with this id of another class throws ClassCastException
      // here instead of reaching the missing-view message.
      id = R.id.iv_auth_failed_tip;
      TextView ivAuthFailedTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthFailedTip == null) {
        break missingId;
      }

      id = R.id.iv_bottom_tip;
      TextView ivBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomTip == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_normal;
      ImageView ivNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivNormal == null) {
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

      id = R.id.tv_main_state;
      TextView tvMainState = ViewBindings.findChildViewById(rootView, id);
      if (tvMainState == null) {
        break missingId;
      }

      // tv_step_1 and tv_step_1_info are checked before tv_step_2 and tv_step_2_info, so the first
      // step's views are reported first when several are missing.
      id = R.id.tv_step_1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step_1_info;
      TextView tvStep1Info = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Info == null) {
        break missingId;
      }

      id = R.id.tv_step_2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step_2_info;
      TextView tvStep2Info = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Info == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views. The cast requires the root
      // to be a ConstraintLayout.
      return new ItemAiStudentWxAuthBinding((ConstraintLayout) rootView, ivAuthFailedState,
          ivAuthFailedTip, ivBottomTip, ivLine, ivNormal, ivWaitingState, tvInfo, tvMainState,
          tvStep1, tvStep1Info, tvStep2, tvStep2Info);
    }
    // Example: with the first eleven children present and tv_step_2_info absent, id holds
    // R.id.tv_step_2_info, so the exception names that entry. If iv_auth_failed_state is absent,
    // it is named whatever else is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
