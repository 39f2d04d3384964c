/*
 * Binds view_search_tag_layout: a LinearLayout root with four TextViews that bind resolves under
 * tv_mall_filter, tv_mall_newest_sort, tv_mall_prize_sort and tv_mall_sales_sort. Besides the
 * usual inflate path, ViewSearchContentLayoutBinding.bind calls bind directly on the view it finds
 * under view_heard_sort. That view must therefore be a LinearLayout holding these four children.
 * The root is exposed twice, through getRoot and through the viewHeardSort field.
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

public final class ViewSearchTagLayoutBinding implements ViewBinding {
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
   * The same object as rootView; bind assigns it from the cast root and does no id lookup for it.
   */
  @NonNull
  public final LinearLayout viewHeardSort;

  private ViewSearchTagLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMallFilter, @NonNull TextView tvMallNewestSort,
      @NonNull TextView tvMallPrizeSort, @NonNull TextView tvMallSalesSort,
      @NonNull LinearLayout viewHeardSort) {
    this.rootView = rootView;
    this.tvMallFilter = tvMallFilter;
    this.tvMallNewestSort = tvMallNewestSort;
    this.tvMallPrizeSort = tvMallPrizeSort;
    this.tvMallSalesSort = tvMallSalesSort;
    this.viewHeardSort = viewHeardSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.view_search_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchTagLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Ids are checked in the listed order. If tv_mall_filter is absent, none of the other three is
    // looked up.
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

      // The root is not looked up by id; the view passed in is cast and reused. A root of another
      // type throws ClassCastException here, after the four children were found.
      LinearLayout viewHeardSort = (LinearLayout) rootView;

      // Both LinearLayout arguments are the same reference, so changes through viewHeardSort also
      // affect getRoot.
      return new ViewSearchTagLayoutBinding((LinearLayout) rootView, tvMallFilter, tvMallNewestSort,
          tvMallPrizeSort, tvMallSalesSort, viewHeardSort);
    }
    // When bound from the content layout, a missing tv_mall_sales_sort inside view_heard_sort
    // gives a message ending in ":id/tv_mall_sales_sort", not one naming view_heard_sort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
