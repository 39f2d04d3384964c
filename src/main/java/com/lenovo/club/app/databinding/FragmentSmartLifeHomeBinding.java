/*
 * Binds the smart-life home layout: a CoordinatorLayout root with an EmptyLayout, a LinearLayout,
 * a RecyclerView, a VerticalSwipeRefreshLayout and a SmartLifeTopTitlebar. Callers reach it
 * through either inflate overload, which inflates the layout and delegates to bind. bind can also
 * wrap a root that was inflated elsewhere. It checks the five ids in a fixed order and stops at
 * the first one absent, reporting that id by name.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.SmartLifeTopTitlebar;
import com.lenovo.club.app.page.article.VerticalSwipeRefreshLayout;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentSmartLifeHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final LinearLayout llWanttosay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VerticalSwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final SmartLifeTopTitlebar toolbar;

  /**
   * Private, so bind is the only way to create an instance, and every field is known to be present
   * when it runs.
   */
  private FragmentSmartLifeHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull LinearLayout llWanttosay,
      @NonNull RecyclerView recyclerView,
      @NonNull VerticalSwipeRefreshLayout swiperefreshlayout,
      @NonNull SmartLifeTopTitlebar toolbar) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.llWanttosay = llWanttosay;
    this.recyclerView = recyclerView;
    this.swiperefreshlayout = swiperefreshlayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartLifeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, so the root's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartLifeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater. The root is added in the next step instead,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_smart_life_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartLifeHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id the message reports when more than one view is
      // missing.
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.ll_wanttosay;
      LinearLayout llWanttosay = ViewBindings.findChildViewById(rootView, id);
      if (llWanttosay == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      // The lookup's return type is inferred from this variable, so a view with this id of another
      // class fails with ClassCastException here, not with the missing-view error.
      VerticalSwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SmartLifeTopTitlebar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes after every child check, so a non-CoordinatorLayout root throws
      // ClassCastException only when all children exist.
      return new FragmentSmartLifeHomeBinding((CoordinatorLayout) rootView, errorLayout,
          llWanttosay, recyclerView, swiperefreshlayout, toolbar);
    }
    // id holds whichever lookup failed last before the break, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
