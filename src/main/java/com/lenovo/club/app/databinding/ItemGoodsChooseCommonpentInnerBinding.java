/*
 * Binds the inner component choice item layout, a ConstraintLayout root, to eight typed children:
 * three ImageViews, a LinearLayout check container and four TextViews. Both inflate overloads pass
 * through bind, which resolves every child in one pass. Any absent child stops binding with a
 * NullPointerException naming it, so a returned binding has all eight public fields non-null.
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

public final class ItemGoodsChooseCommonpentInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImgPre;

  @NonNull
  public final LinearLayout llCheckLayout;

  @NonNull
  public final TextView tvComponentCheapInfo;

  @NonNull
  public final TextView tvComponentCurrentPrice;

  @NonNull
  public final TextView tvComponentLinePrice;

  @NonNull
  public final TextView tvComponentName;

  private ItemGoodsChooseCommonpentInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull ImageView ivImg, @NonNull ImageView ivImgPre,
      @NonNull LinearLayout llCheckLayout, @NonNull TextView tvComponentCheapInfo,
      @NonNull TextView tvComponentCurrentPrice, @NonNull TextView tvComponentLinePrice,
      @NonNull TextView tvComponentName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivImg = ivImg;
    this.ivImgPre = ivImgPre;
    this.llCheckLayout = llCheckLayout;
    this.tvComponentCheapInfo = tvComponentCheapInfo;
    this.tvComponentCurrentPrice = tvComponentCurrentPrice;
    this.tvComponentLinePrice = tvComponentLinePrice;
    this.tvComponentName = tvComponentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsChooseCommonpentInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsChooseCommonpentInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the root's layout params. attachToRoot is false so the
    // inflated root itself comes back for bind.
    View root = inflater.inflate(R.layout.item_goods_choose_commonpent_inner, parent, false);
    // A non-null parent is required here, since addView is called on it unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsChooseCommonpentInnerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Eight lookups run in fixed order, iv_check first and tv_component_name last, each reusing
    // id. A break therefore leaves id on the first child not found. For example, if
    // ll_check_layout and tv_component_name are both absent, ll_check_layout is reported.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_img_pre;
      ImageView ivImgPre = ViewBindings.findChildViewById(rootView, id);
      if (ivImgPre == null) {
        break missingId;
      }

      id = R.id.ll_check_layout;
      // The check container is typed as a LinearLayout by this assignment. A view with this id but
      // another class raises ClassCastException rather than the missing-view error.
      LinearLayout llCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCheckLayout == null) {
        break missingId;
      }

      id = R.id.tv_component_cheap_info;
      TextView tvComponentCheapInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvComponentCheapInfo == null) {
        break missingId;
      }

      id = R.id.tv_component_current_price;
      TextView tvComponentCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvComponentCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_component_line_price;
      TextView tvComponentLinePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvComponentLinePrice == null) {
        break missingId;
      }

      id = R.id.tv_component_name;
      TextView tvComponentName = ViewBindings.findChildViewById(rootView, id);
      if (tvComponentName == null) {
        break missingId;
      }

      // Only reached when all eight children resolved. The root must be a ConstraintLayout for
      // this cast to succeed.
      return new ItemGoodsChooseCommonpentInnerBinding((ConstraintLayout) rootView, ivCheck, ivImg,
          ivImgPre, llCheckLayout, tvComponentCheapInfo, tvComponentCurrentPrice,
          tvComponentLinePrice, tvComponentName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
