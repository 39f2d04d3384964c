/*
 * Gathers the eighteen child views of the fragment_ai_drawer layout, plus its LinearLayout root,
 * into final typed fields. inflate builds the view tree and calls bind. bind resolves each child
 * id in a fixed order, stops at the first one it cannot find and reports it in a
 * NullPointerException. Otherwise it builds the binding through the private constructor. Callers
 * read the public fields directly and use getRoot for the top-level view.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentAiDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a TextView, not a Button.
   */
  @NonNull
  public final TextView btnAiDrawerCancel;

  @NonNull
  public final EditText etQuestionHistory;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final ImageView ivUserArrow;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final LinearLayout llAiDrawerNew;

  /**
   * A FrameLayout, not a LinearLayout, so code that reads or sets its children's layout params
   * must use FrameLayout.LayoutParams.
   */
  @NonNull
  public final FrameLayout llBottomButtons;

  @NonNull
  public final RelativeLayout llQuestionTitle;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RecyclerView rvQuestionList;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView tvEditQuestionAll;

  @NonNull
  public final TextView tvEditQuestionCancel;

  @NonNull
  public final TextView tvEditQuestionDelete;

  /**
   * An ImageView, unlike the other fields here whose names start with tv, which are TextViews.
   */
  @NonNull
  public final ImageView tvQuestionDelete;

  @NonNull
  public final TextView tvQuestionDesc;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, and stores its arguments without checks; bind has already rejected null for each one.
   */
  private FragmentAiDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAiDrawerCancel, @NonNull EditText etQuestionHistory,
      @NonNull ImageView ivTopClose, @NonNull ImageView ivUserArrow, @NonNull ImageView ivUserPhoto,
      @NonNull LinearLayout llAiDrawerNew, @NonNull FrameLayout llBottomButtons,
      @NonNull RelativeLayout llQuestionTitle, @NonNull LinearLayout llUserInfo,
      @NonNull RecyclerView rvQuestionList, @NonNull View shadowView,
      @NonNull TextView tvEditQuestionAll, @NonNull TextView tvEditQuestionCancel,
      @NonNull TextView tvEditQuestionDelete, @NonNull ImageView tvQuestionDelete,
      @NonNull TextView tvQuestionDesc, @NonNull TextView tvQuestionTitle,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnAiDrawerCancel = btnAiDrawerCancel;
    this.etQuestionHistory = etQuestionHistory;
    this.ivTopClose = ivTopClose;
    this.ivUserArrow = ivUserArrow;
    this.ivUserPhoto = ivUserPhoto;
    this.llAiDrawerNew = llAiDrawerNew;
    this.llBottomButtons = llBottomButtons;
    this.llQuestionTitle = llQuestionTitle;
    this.llUserInfo = llUserInfo;
    this.rvQuestionList = rvQuestionList;
    this.shadowView = shadowView;
    this.tvEditQuestionAll = tvEditQuestionAll;
    this.tvEditQuestionCancel = tvEditQuestionCancel;
    this.tvEditQuestionDelete = tvEditQuestionDelete;
    this.tvQuestionDelete = tvQuestionDelete;
    this.tvQuestionDesc = tvQuestionDesc;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach; the caller adds getRoot to a
   * container itself if needed.
   */
  @NonNull
  public static FragmentAiDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the value is always the inflated layout root, which bind
    // needs as the parent of the views it searches.
    View root = inflater.inflate(R.layout.fragment_ai_drawer, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No binding is built unless all eighteen views are present, so a layout edit that removes or
   * renames one of these ids makes every bind of that layout throw.
   */
  @NonNull
  public static FragmentAiDrawerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_ai_drawer_cancel;
      // The result is cast to TextView on assignment, so a view of another class under this id
      // throws ClassCastException instead of reaching the null check.
      TextView btnAiDrawerCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnAiDrawerCancel == null) {
        break missingId;
      }

      id = R.id.et_question_history;
      EditText etQuestionHistory = ViewBindings.findChildViewById(rootView, id);
      if (etQuestionHistory == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.iv_user_arrow;
      ImageView ivUserArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUserArrow == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.ll_ai_drawer_new;
      LinearLayout llAiDrawerNew = ViewBindings.findChildViewById(rootView, id);
      if (llAiDrawerNew == null) {
        break missingId;
      }

      id = R.id.ll_bottom_buttons;
      FrameLayout llBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButtons == null) {
        break missingId;
      }

      id = R.id.ll_question_title;
      RelativeLayout llQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionTitle == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.rv_question_list;
      RecyclerView rvQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionList == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      // Any View subclass under this id is accepted, since the target type is View itself.
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tv_edit_question_all;
      TextView tvEditQuestionAll = ViewBindings.findChildViewById(rootView, id);
      if (tvEditQuestionAll == null) {
        break missingId;
      }

      id = R.id.tv_edit_question_cancel;
      TextView tvEditQuestionCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvEditQuestionCancel == null) {
        break missingId;
      }

      id = R.id.tv_edit_question_delete;
      TextView tvEditQuestionDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvEditQuestionDelete == null) {
        break missingId;
      }

      id = R.id.tv_question_delete;
      ImageView tvQuestionDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDelete == null) {
        break missingId;
      }

      id = R.id.tv_question_desc;
      TextView tvQuestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDesc == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; being the root, it is never among the searched
      // children and needs no lookup.
      return new FragmentAiDrawerBinding((LinearLayout) rootView, btnAiDrawerCancel,
          etQuestionHistory, ivTopClose, ivUserArrow, ivUserPhoto, llAiDrawerNew, llBottomButtons,
          llQuestionTitle, llUserInfo, rvQuestionList, shadowView, tvEditQuestionAll,
          tvEditQuestionCancel, tvEditQuestionDelete, tvQuestionDelete, tvQuestionDesc,
          tvQuestionTitle, tvUserName);
    }
    // id is left as it was at the last assignment before the break. For example, if only
    // tv_user_name is absent, all seventeen earlier lookups pass and the message names
    // tv_user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
