/*
 * Holds typed references to the five views of R.layout.fragment_message_notice under a
 * LinearLayout root. Callers get an instance either through inflate, which builds the tree and
 * optionally attaches it, or through bind on an existing tree. bind looks up each view by id and
 * builds the instance only when all five are present; otherwise it throws.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.BetterRecyclerView;
import com.lenovo.club.app.page.article.VerticalSwipeRefreshLayout;
import com.lenovo.club.app.widget.LoadingBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentMessageNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and non-null once built, because bind checks every view before it calls the constructor.
   */
  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final RelativeLayout messageLogisticsLoading;

  @NonNull
  public final BetterRecyclerView recyclerView;

  @NonNull
  public final VerticalSwipeRefreshLayout swiperefreshlayout;

  private FragmentMessageNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull LoadingBar loadingBar,
      @NonNull RelativeLayout messageLogisticsLoading, @NonNull BetterRecyclerView recyclerView,
      @NonNull VerticalSwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.loadingBar = loadingBar;
    this.messageLogisticsLoading = messageLogisticsLoading;
    this.recyclerView = recyclerView;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root is left unattached and gets
    // no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that bind runs on the returned root itself. When
    // attaching, addView follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageNoticeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    missingId: {
      // Lookups run in the constructor's parameter order, and the first null stops them with id
      // naming that view. For example, id stays at R.id.error_layout if even the first view is
      // absent.
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.message_logistics_loading;
      RelativeLayout messageLogisticsLoading = ViewBindings.findChildViewById(rootView, id);
      if (messageLogisticsLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BetterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      // The assignment casts to VerticalSwipeRefreshLayout, so a view of another class with this
      // id throws ClassCastException here rather than the missing-view error.
      VerticalSwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout comes only after all five lookups have succeeded.
      return new FragmentMessageNoticeBinding((LinearLayout) rootView, errorLayout, loadingBar,
          messageLogisticsLoading, recyclerView, swiperefreshlayout);
    }
    // getResourceName gives package:type/entry form, so the message names the missing id, for
    // example id/loadingBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
