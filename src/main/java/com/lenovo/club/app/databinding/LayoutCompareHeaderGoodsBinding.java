/*
 * Binds layout_compare_header_goods, a RelativeLayout root with a CardView, two ImageViews and
 * five TextViews, and exposes them as public final fields. Construction always goes through bind,
 * which is reached either directly with an inflated view or through the inflate overloads. bind
 * resolves the eight children in a fixed order before creating the instance, so no field is ever
 * null on a returned binding.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutCompareHeaderGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvCard;

  @NonNull
  public final ImageView ivGoodsPhoto;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvDegree;

  /**
   * Declared as an ImageView despite its tv prefix, because bind looks up R.id.tv_delete as an
   * ImageView; changing that layout element's type requires changing this field and that lookup
   * together.
   */
  @NonNull
  public final ImageView tvDelete;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  private LayoutCompareHeaderGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvCard, @NonNull ImageView ivGoodsPhoto, @NonNull TextView tvCommentNum,
      @NonNull TextView tvDegree, @NonNull ImageView tvDelete, @NonNull TextView tvGoodsTitle,
      @NonNull TextView tvPay, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.cvCard = cvCard;
    this.ivGoodsPhoto = ivGoodsPhoto;
    this.tvCommentNum = tvCommentNum;
    this.tvDegree = tvDegree;
    this.tvDelete = tvDelete;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompareHeaderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompareHeaderGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's own view; parent, when given,
    // only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.layout_compare_header_goods, parent, false);
    // Attaching happens after inflation but before bind, so a missing child still throws after the
    // view has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompareHeaderGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookups run cv_card, iv_goods_photo, tv_comment_num, tv_degree, tv_delete, tv_goods_title,
    // tv_pay, tv_price; if tv_pay and tv_price are both missing, the break at tv_pay fires first
    // and only tv_pay is named in the exception.
    missingId: {
      id = R.id.cv_card;
      CardView cvCard = ViewBindings.findChildViewById(rootView, id);
      if (cvCard == null) {
        break missingId;
      }

      id = R.id.iv_goods_photo;
      ImageView ivGoodsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPhoto == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      // A view with id tv_delete that is not an ImageView fails with ClassCastException at this
      // assignment rather than with the missing-view exception.
      ImageView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout, matching the type
      // getRoot returns.
      return new LayoutCompareHeaderGoodsBinding((RelativeLayout) rootView, cvCard, ivGoodsPhoto,
          tvCommentNum, tvDegree, tvDelete, tvGoodsTitle, tvPay, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
