/*
 * Binds the dialog_discount_with_ai layout to typed, final fields so callers reach its header,
 * button areas, images, list and text views without repeated lookups. Either inflate overload
 * builds the view tree and passes it to bind; bind can also be called directly on a tree that
 * already exists. bind resolves every required child in a fixed order and throws at the first one
 * it cannot find, so any instance it returns has all fields set. Every field and getRoot point
 * into that single tree for the instance's whole life.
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

import com.lenovo.club.app.R;

/**
 * All fields are final and set only by the private constructor, which only bind calls, so an
 * instance exists only after every required view was found.
 */
public final class DialogDiscountWithAiBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind obtains it by casting the view it is
   * given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clLeftBtn;

  @NonNull
  public final ConstraintLayout clRightBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llBottomBtnArea;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvMainContent;

  @NonNull
  public final TextView tvMainContentR;

  @NonNull
  public final TextView tvSubContent;

  @NonNull
  public final TextView tvSubContentR;

  private DialogDiscountWithAiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clLeftBtn,
      @NonNull ConstraintLayout clRightBtn, @NonNull ImageView ivClose, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull ImageView ivTips,
      @NonNull LinearLayout llBottomBtnArea, @NonNull RecyclerView rvContainer,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvMainContent,
      @NonNull TextView tvMainContentR, @NonNull TextView tvSubContent,
      @NonNull TextView tvSubContentR) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clLeftBtn = clLeftBtn;
    this.clRightBtn = clRightBtn;
    this.ivClose = ivClose;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivTips = ivTips;
    this.llBottomBtnArea = llBottomBtnArea;
    this.rvContainer = rvContainer;
    this.tvDialogTitle = tvDialogTitle;
    this.tvMainContent = tvMainContent;
    this.tvMainContentR = tvMainContentR;
    this.tvSubContent = tvSubContent;
    this.tvSubContentR = tvSubContentR;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root is not placed in any container until the
   * caller adds it somewhere.
   */
  @NonNull
  public static DialogDiscountWithAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountWithAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the explicit addView below, because inflating with attach set
    // would return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_discount_with_ai, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountWithAiBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a failed lookup leaves the block it still holds the
    // ID of the view that was missing.
    int id;
    missingId: {
      // Lookups stop at the first miss; for example, if cl_header is found but cl_left_btn is not,
      // the block exits with id equal to R.id.cl_left_btn and no later view is searched.
      id = R.id.cl_header;
      // findChildViewById searches below rootView but skips rootView itself, and returns null
      // instead of throwing when no view matches.
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_left_btn;
      ConstraintLayout clLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (clLeftBtn == null) {
        break missingId;
      }

      id = R.id.cl_right_btn;
      ConstraintLayout clRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (clRightBtn == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn_area;
      LinearLayout llBottomBtnArea = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtnArea == null) {
        break missingId;
      }

      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_main_content;
      TextView tvMainContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMainContent == null) {
        break missingId;
      }

      id = R.id.tv_main_content_r;
      TextView tvMainContentR = ViewBindings.findChildViewById(rootView, id);
      if (tvMainContentR == null) {
        break missingId;
      }

      id = R.id.tv_sub_content;
      TextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubContent == null) {
        break missingId;
      }

      id = R.id.tv_sub_content_r;
      TextView tvSubContentR = ViewBindings.findChildViewById(rootView, id);
      if (tvSubContentR == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded; the cast comes last, so a root of the
      // wrong type with all children present fails here with ClassCastException.
      return new DialogDiscountWithAiBinding((ConstraintLayout) rootView, clHeader, clLeftBtn,
          clRightBtn, ivClose, ivLeft, ivRight, ivTips, llBottomBtnArea, rvContainer, tvDialogTitle,
          tvMainContent, tvMainContentR, tvSubContent, tvSubContentR);
    }
    // Converts the numeric ID into its resource name so the message identifies the missing view;
    // the failure is thrown, never returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
