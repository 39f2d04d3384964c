/*
 * Holds typed references to six views of the order address list layout, under a RelativeLayout
 * root: an EmptyLayout, a text view, a title RelativeLayout, a RecyclerView, a SwipeRefreshLayout
 * and an image view. inflate produces the root and hands it to bind. bind checks each id in turn
 * and either builds the binding or throws NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentOrderAddressListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final TextView orderAddressListAdd;

  @NonNull
  public final RelativeLayout orderAddressListTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final ImageView warehouseAddressEditClose;

  /**
   * Private, so only bind builds instances, and only after every view was found.
   */
  private FragmentOrderAddressListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull TextView orderAddressListAdd,
      @NonNull RelativeLayout orderAddressListTitle, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull ImageView warehouseAddressEditClose) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.orderAddressListAdd = orderAddressListAdd;
    this.orderAddressListTitle = orderAddressListTitle;
    this.recyclerView = recyclerView;
    this.swiperefreshlayout = swiperefreshlayout;
    this.warehouseAddressEditClose = warehouseAddressEditClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderAddressListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root has no parent until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderAddressListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the call returns the layout root that bind
    // needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_order_address_list_layout, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderAddressListLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing id survives the break.
    int id;
    missingId: {
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.order_address_list_add;
      TextView orderAddressListAdd = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressListAdd == null) {
        break missingId;
      }

      id = R.id.order_address_list_title;
      RelativeLayout orderAddressListTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressListTitle == null) {
        break missingId;
      }

      // findChildViewById searches descendants at any depth, so only the ids matter, not how these
      // views are nested in the layout.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.warehouse_address_edit_close;
      ImageView warehouseAddressEditClose = ViewBindings.findChildViewById(rootView, id);
      if (warehouseAddressEditClose == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new FragmentOrderAddressListLayoutBinding((RelativeLayout) rootView, errorLayout,
          orderAddressListAdd, orderAddressListTitle, recyclerView, swiperefreshlayout,
          warehouseAddressEditClose);
    }
    // Only a break reaches this line; the failing id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
