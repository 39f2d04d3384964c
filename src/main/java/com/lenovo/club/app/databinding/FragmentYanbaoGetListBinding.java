/*
 * Binds the fragment_yanbao_get_list layout to typed fields: a RelativeLayout root with an
 * EmptyLayout, a ListView, a LinearLayout, a SwipeRefreshLayout and one further View. inflate
 * expands the layout detached, optionally adds it to the parent, and passes the root to bind. bind
 * resolves the five children in order and builds the binding only if all are present. Otherwise it
 * throws a NullPointerException carrying the resource name of the first missing ID.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentYanbaoGetListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  /**
   * A plain ListView, so callers attach a ListAdapter here, not a RecyclerView adapter.
   */
  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final View v;

  private FragmentYanbaoGetListBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull ListView listview, @NonNull LinearLayout llHead,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull View v) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.listview = listview;
    this.llHead = llHead;
    this.swiperefreshlayout = swiperefreshlayout;
    this.v = v;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYanbaoGetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYanbaoGetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching is done separately so
    // bind sees the inflated root.
    View root = inflater.inflate(R.layout.fragment_yanbao_get_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent cannot be satisfied, so callers pass a parent
      // whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYanbaoGetListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Each step records its ID in id first, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // The cast assumes the root of fragment_yanbao_get_list is a RelativeLayout; any other root
      // type throws ClassCastException.
      return new FragmentYanbaoGetListBinding((RelativeLayout) rootView, errorLayout, listview,
          llHead, swiperefreshlayout, v);
    }
    // Converts the numeric ID to its resource name so the exception message identifies the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
