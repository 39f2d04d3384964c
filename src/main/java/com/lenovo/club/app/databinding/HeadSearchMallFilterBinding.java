/*
 * Binds the head_search_mall_filter layout, a LinearLayout root holding four required TextViews,
 * to typed fields. inflate creates the view tree and passes its root to bind. bind looks up the
 * four IDs in order and builds the instance only when all are present; otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class HeadSearchMallFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMallFilter;

  @NonNull
  public final TextView tvMallNewestSort;

  @NonNull
  public final TextView tvMallPrizeSort;

  @NonNull
  public final TextView tvMallSalesSort;

  /**
   * Private, so every instance comes from bind with all four TextViews already found.
   */
  private HeadSearchMallFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMallFilter, @NonNull TextView tvMallNewestSort,
      @NonNull TextView tvMallPrizeSort, @NonNull TextView tvMallSalesSort) {
    this.rootView = rootView;
    this.tvMallFilter = tvMallFilter;
    this.tvMallNewestSort = tvMallNewestSort;
    this.tvMallPrizeSort = tvMallPrizeSort;
    this.tvMallSalesSort = tvMallSalesSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadSearchMallFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadSearchMallFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent. The addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.head_search_mall_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadSearchMallFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each lookup sets id first. If tv_mall_newest_sort is missing, the break leaves id on it, and
    // tv_mall_prize_sort and tv_mall_sales_sort are never searched.
    missingId: {
      id = R.id.tv_mall_filter;
      TextView tvMallFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvMallFilter == null) {
        break missingId;
      }

      id = R.id.tv_mall_newest_sort;
      TextView tvMallNewestSort = ViewBindings.findChildViewById(rootView, id);
      if (tvMallNewestSort == null) {
        break missingId;
      }

      id = R.id.tv_mall_prize_sort;
      TextView tvMallPrizeSort = ViewBindings.findChildViewById(rootView, id);
      if (tvMallPrizeSort == null) {
        break missingId;
      }

      id = R.id.tv_mall_sales_sort;
      TextView tvMallSalesSort = ViewBindings.findChildViewById(rootView, id);
      if (tvMallSalesSort == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. All four views are TextViews
      // passed in lookup order, so swapped arguments would still compile.
      return new HeadSearchMallFilterBinding((LinearLayout) rootView, tvMallFilter,
          tvMallNewestSort, tvMallPrizeSort, tvMallSalesSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
