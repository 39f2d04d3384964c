/*
 * Gives typed access to the eighteen child views of the item_live_merchandise layout, whose root
 * and two of whose children, baseImageView and tagView, are ConstraintLayouts; the rest are
 * TextViews, ImageViews and LinearLayouts. Creation always flows through bind: inflate builds the
 * view tree and passes its root on, and bind looks up each id in turn before calling the private
 * constructor with every result. The lookup order sets which id is reported when more than one is
 * missing, and the first null result ends binding with a NullPointerException naming that
 * resource. All fields are final and non-null once an instance exists, so holders can read them
 * without checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemLiveMerchandiseBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which is typed as ConstraintLayout rather than
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout despite its name; bind's typed lookup would throw ClassCastException if the
   * layout used another view type for this id.
   */
  @NonNull
  public final ConstraintLayout baseImageView;

  @NonNull
  public final TextView btnMerchandiseBuy;

  @NonNull
  public final ImageView ivImgMerchandise;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout llAskForExplain;

  @NonNull
  public final LinearLayout llCurrentExplain2;

  /**
   * Also a ConstraintLayout nested inside the root, separate from baseImageView.
   */
  @NonNull
  public final ConstraintLayout tagView;

  @NonNull
  public final TextView tvAskForExplain0;

  @NonNull
  public final TextView tvAskForExplain2;

  @NonNull
  public final TextView tvCurrentExplain;

  @NonNull
  public final TextView tvMerchandiseCheapInfo;

  @NonNull
  public final TextView tvMerchandiseCurrentPrice;

  @NonNull
  public final TextView tvMerchandiseCurrentPriceUnit;

  @NonNull
  public final TextView tvMerchandiseOriPrice;

  @NonNull
  public final TextView tvMerchandiseStateInfo;

  @NonNull
  public final TextView tvMerchandiseTitle;

  @NonNull
  public final TextView tvRobOver;

  @NonNull
  public final TextView tvSerialNumber;

  /**
   * Private so the only way to get an instance is through bind, which guarantees that none of the
   * nineteen arguments is null.
   */
  private ItemLiveMerchandiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseImageView, @NonNull TextView btnMerchandiseBuy,
      @NonNull ImageView ivImgMerchandise, @NonNull ImageView ivRightArrow,
      @NonNull LinearLayout llAskForExplain, @NonNull LinearLayout llCurrentExplain2,
      @NonNull ConstraintLayout tagView, @NonNull TextView tvAskForExplain0,
      @NonNull TextView tvAskForExplain2, @NonNull TextView tvCurrentExplain,
      @NonNull TextView tvMerchandiseCheapInfo, @NonNull TextView tvMerchandiseCurrentPrice,
      @NonNull TextView tvMerchandiseCurrentPriceUnit, @NonNull TextView tvMerchandiseOriPrice,
      @NonNull TextView tvMerchandiseStateInfo, @NonNull TextView tvMerchandiseTitle,
      @NonNull TextView tvRobOver, @NonNull TextView tvSerialNumber) {
    this.rootView = rootView;
    this.baseImageView = baseImageView;
    this.btnMerchandiseBuy = btnMerchandiseBuy;
    this.ivImgMerchandise = ivImgMerchandise;
    this.ivRightArrow = ivRightArrow;
    this.llAskForExplain = llAskForExplain;
    this.llCurrentExplain2 = llCurrentExplain2;
    this.tagView = tagView;
    this.tvAskForExplain0 = tvAskForExplain0;
    this.tvAskForExplain2 = tvAskForExplain2;
    this.tvCurrentExplain = tvCurrentExplain;
    this.tvMerchandiseCheapInfo = tvMerchandiseCheapInfo;
    this.tvMerchandiseCurrentPrice = tvMerchandiseCurrentPrice;
    this.tvMerchandiseCurrentPriceUnit = tvMerchandiseCurrentPriceUnit;
    this.tvMerchandiseOriPrice = tvMerchandiseOriPrice;
    this.tvMerchandiseStateInfo = tvMerchandiseStateInfo;
    this.tvMerchandiseTitle = tvMerchandiseTitle;
    this.tvRobOver = tvRobOver;
    this.tvSerialNumber = tvSerialNumber;
  }

  /**
   * Returns the same ConstraintLayout that bind was given, never a copy or a child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveMerchandiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result has no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveMerchandiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwarding parent while passing false lets the inflater build layout params for that parent
    // without adding the view, which keeps the inflater's return value equal to the layout root.
    View root = inflater.inflate(R.layout.item_live_merchandise, parent, false);
    // If this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMerchandiseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so when a lookup returns null the break leaves id on
    // the view that was absent and control skips to the throw after the block.
    missingId: {
      id = R.id.base_image_view;
      // Searches the views below rootView; a match of the wrong type throws ClassCastException at
      // this assignment, before the null check.
      ConstraintLayout baseImageView = ViewBindings.findChildViewById(rootView, id);
      if (baseImageView == null) {
        break missingId;
      }

      id = R.id.btn_merchandise_buy;
      TextView btnMerchandiseBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnMerchandiseBuy == null) {
        break missingId;
      }

      id = R.id.iv_img_merchandise;
      ImageView ivImgMerchandise = ViewBindings.findChildViewById(rootView, id);
      if (ivImgMerchandise == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_ask_for_explain;
      LinearLayout llAskForExplain = ViewBindings.findChildViewById(rootView, id);
      if (llAskForExplain == null) {
        break missingId;
      }

      id = R.id.ll_current_explain2;
      LinearLayout llCurrentExplain2 = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentExplain2 == null) {
        break missingId;
      }

      id = R.id.tag_view;
      ConstraintLayout tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // This and the next lookup use ids ending in _0 and _2; both must be present for binding to
      // succeed.
      id = R.id.tv_ask_for_explain_0;
      TextView tvAskForExplain0 = ViewBindings.findChildViewById(rootView, id);
      if (tvAskForExplain0 == null) {
        break missingId;
      }

      id = R.id.tv_ask_for_explain_2;
      TextView tvAskForExplain2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAskForExplain2 == null) {
        break missingId;
      }

      id = R.id.tv_current_explain;
      TextView tvCurrentExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentExplain == null) {
        break missingId;
      }

      id = R.id.tv_merchandise_cheap_info;
      TextView tvMerchandiseCheapInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchandiseCheapInfo == null) {
        break missingId;
      }

      id = R.id.tv_merchandise_current_price;
      TextView tvMerchandiseCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchandiseCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_merchandise_current_price_unit;
      TextView tvMerchandiseCurrentPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchandiseCurrentPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_merchandise_ori_price;
      TextView tvMerchandiseOriPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchandiseOriPrice == null) {
        break missingId;
      }

      id = R.id.tv_merchandise_state_info;
      TextView tvMerchandiseStateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchandiseStateInfo == null) {
        break missingId;
      }

      id = R.id.tv_merchandise_title;
      TextView tvMerchandiseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchandiseTitle == null) {
        break missingId;
      }

      id = R.id.tv_rob_over;
      TextView tvRobOver = ViewBindings.findChildViewById(rootView, id);
      if (tvRobOver == null) {
        break missingId;
      }

      // Last check: reaching the return below means all eighteen lookups found a view.
      id = R.id.tv_serial_number;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      // The cast needs the root element of item_live_merchandise to be a ConstraintLayout; any
      // other root throws ClassCastException here.
      return new ItemLiveMerchandiseBinding((ConstraintLayout) rootView, baseImageView,
          btnMerchandiseBuy, ivImgMerchandise, ivRightArrow, llAskForExplain, llCurrentExplain2,
          tagView, tvAskForExplain0, tvAskForExplain2, tvCurrentExplain, tvMerchandiseCheapInfo,
          tvMerchandiseCurrentPrice, tvMerchandiseCurrentPriceUnit, tvMerchandiseOriPrice,
          tvMerchandiseStateInfo, tvMerchandiseTitle, tvRobOver, tvSerialNumber);
    }
    // Example: if only tv_rob_over is absent, the first sixteen checks pass, id holds
    // R.id.tv_rob_over, and the message ends with the app package followed by :id/tv_rob_over.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
