/*
 * Binds the item_goods_config_core_part_pic_inner layout, whose root is a ConstraintLayout holding
 * two ImageViews, two LinearLayouts, a plain View and two TextViews. Either inflate path ends in
 * bind, which finds each child by id in a set order. If all seven are present, bind wraps them in
 * a new instance with non-null fields. The first absent id stops the search and is reported by
 * resource name in a NullPointerException.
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

public final class ItemGoodsConfigCorePartPicInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPreviewBtn;

  @NonNull
  public final LinearLayout llPreviewBtnLayout;

  @NonNull
  public final LinearLayout llTextLayout;

  /**
   * Held as a plain View with no narrower type.
   */
  @NonNull
  public final View totalItemBg;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  private ItemGoodsConfigCorePartPicInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImg, @NonNull ImageView ivPreviewBtn,
      @NonNull LinearLayout llPreviewBtnLayout, @NonNull LinearLayout llTextLayout,
      @NonNull View totalItemBg, @NonNull TextView tvFirst, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivPreviewBtn = ivPreviewBtn;
    this.llPreviewBtnLayout = llPreviewBtnLayout;
    this.llTextLayout = llTextLayout;
    this.totalItemBg = totalItemBg;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsConfigCorePartPicInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent, so its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsConfigCorePartPicInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose. Attaching here would make inflate return the parent, which
    // bind cannot use as this layout's root.
    View root = inflater.inflate(R.layout.item_goods_config_core_part_pic_inner, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsConfigCorePartPicInnerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    // Each id is stored before it is tested, so breaking out keeps the one that failed.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_preview_btn;
      ImageView ivPreviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewBtn == null) {
        break missingId;
      }

      id = R.id.ll_preview_btn_layout;
      LinearLayout llPreviewBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPreviewBtnLayout == null) {
        break missingId;
      }

      id = R.id.ll_text_layout;
      LinearLayout llTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTextLayout == null) {
        break missingId;
      }

      id = R.id.total_item_bg;
      View totalItemBg = ViewBindings.findChildViewById(rootView, id);
      if (totalItemBg == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or the cast throws.
      return new ItemGoodsConfigCorePartPicInnerBinding((ConstraintLayout) rootView, ivImg,
          ivPreviewBtn, llPreviewBtnLayout, llTextLayout, totalItemBg, tvFirst, tvSecond);
    }
    // For example, if iv_preview_btn and tv_second are both missing, this line names
    // iv_preview_btn, because the lookup stops at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
