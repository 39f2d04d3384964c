/*
 * Gives typed access to the views of the item_list_gold_mall layout: a LinearLayout root, an
 * ImageView, an inner LinearLayout and ten TextViews, among them separate fields for hours,
 * minutes and seconds and two between them. inflate builds the layout and delegates to bind, and
 * bind resolves all twelve child ids in declaration order before calling the private constructor.
 * A missing id stops binding with a NullPointerException naming that resource, so a partly bound
 * object never exists. Every field is final and set exactly once.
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

public final class ItemListGoldMallBinding implements ViewBinding {
  /**
   * Root view of the layout; getRoot returns this same object on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tv3monthExchange;

  @NonNull
  public final TextView tvActivationDay;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTimePoint1;

  @NonNull
  public final TextView tvTimePoint2;

  /**
   * Only bind calls this, after each of the twelve lookups has produced a view.
   */
  private ItemListGoldMallBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llInfo, @NonNull TextView tv3monthExchange,
      @NonNull TextView tvActivationDay, @NonNull TextView tvGoodsCount,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice, @NonNull TextView tvHour,
      @NonNull TextView tvMin, @NonNull TextView tvSecond, @NonNull TextView tvTimePoint1,
      @NonNull TextView tvTimePoint2) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llInfo = llInfo;
    this.tv3monthExchange = tv3monthExchange;
    this.tvActivationDay = tvActivationDay;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvHour = tvHour;
    this.tvMin = tvMin;
    this.tvSecond = tvSecond;
    this.tvTimePoint1 = tvTimePoint1;
    this.tvTimePoint2 = tvTimePoint2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListGoldMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that do not need a parent; equivalent to passing null and
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListGoldMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater: the view is inflated detached
    // so that the returned root is always the layout's own LinearLayout, and attaching is done
    // below instead.
    View root = inflater.inflate(R.layout.item_list_gold_mall, parent, false);
    // parent may be null only when this flag is false; a true flag with a null parent fails on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListGoldMallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label marks the success path: any null result breaks out to the throw below with id
    // still set to the id just tried.
    missingId: {
      id = R.id.iv_icon;
      // The lookup searches below rootView; if a view with this id exists but is not an ImageView,
      // the assignment throws ClassCastException instead of reaching the null check.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_3month_exchange;
      TextView tv3monthExchange = ViewBindings.findChildViewById(rootView, id);
      if (tv3monthExchange == null) {
        break missingId;
      }

      id = R.id.tv_activation_day;
      TextView tvActivationDay = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationDay == null) {
        break missingId;
      }

      id = R.id.tv_goods_count;
      TextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_time_point1;
      TextView tvTimePoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePoint1 == null) {
        break missingId;
      }

      id = R.id.tv_time_point2;
      TextView tvTimePoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePoint2 == null) {
        break missingId;
      }

      // The cast assumes item_list_gold_mall has a LinearLayout as its root; bind must not be
      // handed a view from another layout.
      return new ItemListGoldMallBinding((LinearLayout) rootView, ivIcon, llInfo, tv3monthExchange,
          tvActivationDay, tvGoodsCount, tvGoodsName, tvGoodsPrice, tvHour, tvMin, tvSecond,
          tvTimePoint1, tvTimePoint2);
    }
    // Example: if tv_time_point2 alone is missing, every earlier check passes, id holds
    // R.id.tv_time_point2, and the message ends with that resource's package:id/tv_time_point2
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
