/*
 * Binds the views of the fragment_shopcollect_item_layout resource to typed fields of one holder
 * object. Either inflate overload builds the view tree and hands it to bind. bind looks up each of
 * the seven required children by id and builds the holder only when all of them are found;
 * otherwise it throws. Callers reach the LinearLayout root through getRoot and the children
 * through the public final fields, which the private constructor sets once.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentShopcollectItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the passed view to LinearLayout, so a
   * root of any other class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAddGood;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final LinearLayout linGoods;

  @NonNull
  public final View splitViewId;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsSubject;

  @NonNull
  public final TextView tvGoodsTitle;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field holds a
   * real view for the life of the object.
   */
  private FragmentShopcollectItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAddGood, @NonNull ImageView imgGoods, @NonNull LinearLayout linGoods,
      @NonNull View splitViewId, @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsSubject,
      @NonNull TextView tvGoodsTitle) {
    this.rootView = rootView;
    this.imgAddGood = imgAddGood;
    this.imgGoods = imgGoods;
    this.linGoods = linGoods;
    this.splitViewId = splitViewId;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsSubject = tvGoodsSubject;
    this.tvGoodsTitle = tvGoodsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopcollectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopcollectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent supply layout params without
    // adding the view yet, and it returns the inflated root rather than the parent, which bind
    // needs. A true flag with a null parent reaches parent.addView and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shopcollect_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopcollectItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first view
    // not found, and the lookups after it are skipped.
    missingId: {
      id = R.id.img_add_good;
      ImageView imgAddGood = ViewBindings.findChildViewById(rootView, id);
      if (imgAddGood == null) {
        break missingId;
      }

      id = R.id.img_goods;
      ImageView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.lin_goods;
      LinearLayout linGoods = ViewBindings.findChildViewById(rootView, id);
      if (linGoods == null) {
        break missingId;
      }

      id = R.id.split_view_id;
      View splitViewId = ViewBindings.findChildViewById(rootView, id);
      if (splitViewId == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_subject;
      TextView tvGoodsSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSubject == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      return new FragmentShopcollectItemLayoutBinding((LinearLayout) rootView, imgAddGood, imgGoods,
          linGoods, splitViewId, tvGoodsPrice, tvGoodsSubject, tvGoodsTitle);
    }
    // Turns the failing int id into its full resource name for the message, so a missing
    // tv_goods_price is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
