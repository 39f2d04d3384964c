/*
 * Exposes the views of the list_cell_my_reward row layout through typed final fields: two
 * ImageViews, a LinearLayout and three TextViews under a RelativeLayout root. Both inflate
 * overloads create the tree and pass its root to bind. bind resolves every child by id and only
 * then builds the binding, so a returned instance never has a null view. A missing child ends bind
 * with a NullPointerException that names it.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ListCellMyRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTypeLottery;

  @NonNull
  public final ImageView ivTypePhoto;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ListCellMyRewardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTypeLottery,
      @NonNull ImageView ivTypePhoto, @NonNull LinearLayout llContent, @NonNull TextView tvBtn,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTypeLottery = ivTypeLottery;
    this.ivTypePhoto = ivTypePhoto;
    this.llContent = llContent;
    this.tvBtn = tvBtn;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellMyRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root lacks container layout params until something adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellMyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params without attaching.
    // addView then attaches on request, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_cell_my_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellMyRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run from iv_type_lottery to tv_title. With ll_content and tv_btn both absent, id
    // stops at ll_content, and that is the name reported.
    missingId: {
      id = R.id.iv_type_lottery;
      ImageView ivTypeLottery = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeLottery == null) {
        break missingId;
      }

      id = R.id.iv_type_photo;
      ImageView ivTypePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTypePhoto == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // The found view is cast to LinearLayout by the declared type. A different view class under
      // ll_content throws ClassCastException here.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ListCellMyRewardBinding((RelativeLayout) rootView, ivTypeLottery, ivTypePhoto,
          llContent, tvBtn, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
