/*
 * Binds the view_search_sort_layout resource: a LinearLayout root with five TextViews under
 * tv_mall_filter, tv_mall_newest_sort, tv_mall_prize_sort, tv_mall_sales_sort and
 * tv_mall_self_sort. inflate builds the tree and passes it to bind. Bind resolves the ids in that
 * order and constructs the binding only once all five are present. The first four ids are the same
 * ones ViewSearchTagLayoutBinding resolves; this binding adds tv_mall_self_sort and does not
 * expose its root under a second name.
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

public final class ViewSearchSortLayoutBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvMallSelfSort;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only with five
   * non-null views.
   */
  private ViewSearchSortLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMallFilter,
      @NonNull TextView tvMallNewestSort, @NonNull TextView tvMallPrizeSort,
      @NonNull TextView tvMallSalesSort, @NonNull TextView tvMallSelfSort) {
    this.rootView = rootView;
    this.tvMallFilter = tvMallFilter;
    this.tvMallNewestSort = tvMallNewestSort;
    this.tvMallPrizeSort = tvMallPrizeSort;
    this.tvMallSalesSort = tvMallSalesSort;
    this.tvMallSelfSort = tvMallSelfSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchSortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchSortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.view_search_sort_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchSortLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in the listed order and stop at the first missing id, so later ids are never
    // checked.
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

      id = R.id.tv_mall_self_sort;
      // Checked last. A layout holding only the four ids shared with ViewSearchTagLayoutBinding
      // passes four checks and is reported as missing tv_mall_self_sort.
      TextView tvMallSelfSort = ViewBindings.findChildViewById(rootView, id);
      if (tvMallSelfSort == null) {
        break missingId;
      }

      // If the layout's top element is not a LinearLayout, the cast throws ClassCastException
      // after all five lookups succeed.
      return new ViewSearchSortLayoutBinding((LinearLayout) rootView, tvMallFilter, tvMallNewestSort,
          tvMallPrizeSort, tvMallSalesSort, tvMallSelfSort);
    }
    // For example, a missing sales view gives a message ending in ":id/tv_mall_sales_sort".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
