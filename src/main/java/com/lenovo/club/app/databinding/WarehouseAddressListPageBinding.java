/*
 * Binds a list page with a relative-layout root and exposes eight children. They are an
 * EmptyLayout error view, a recycler view, a swipe-refresh layout, a text view for adding, two
 * divider views and two relative containers. Both inflate methods detach-inflate the page and hand
 * it to bind. Bind finds each child by id or throws with the resource name of the first one
 * missing, so every public field is non-null on a returned instance.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class WarehouseAddressListPageBinding implements ViewBinding {
  /**
   * Root of the page. Bind casts it to RelativeLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An app-specific widget type. The generic lookup is cast to EmptyLayout at the assignment in
   * bind, so a plain view carrying this id fails there.
   */
  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final TextView warehouseAddressAdd;

  @NonNull
  public final View warehouseAddressAddLine;

  @NonNull
  public final RelativeLayout warehouseAddressEmpty;

  @NonNull
  public final View warehouseAddressLine;

  @NonNull
  public final RelativeLayout warehouseAddressRl;

  private WarehouseAddressListPageBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull TextView warehouseAddressAdd,
      @NonNull View warehouseAddressAddLine, @NonNull RelativeLayout warehouseAddressEmpty,
      @NonNull View warehouseAddressLine, @NonNull RelativeLayout warehouseAddressRl) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.recyclerView = recyclerView;
    this.swiperefreshlayout = swiperefreshlayout;
    this.warehouseAddressAdd = warehouseAddressAdd;
    this.warehouseAddressAddLine = warehouseAddressAddLine;
    this.warehouseAddressEmpty = warehouseAddressEmpty;
    this.warehouseAddressLine = warehouseAddressLine;
    this.warehouseAddressRl = warehouseAddressRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarehouseAddressListPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the page comes back detached, and the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseAddressListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the page root, then attaches manually
    // when asked. A null parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.warehouse_address_list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseAddressListPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run from error_layout to warehouse_address_rl; the first absent id in that order is
    // the one reported.
    missingId: {
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      // The lookup result is cast to SwipeRefreshLayout on assignment, so a different widget type
      // under this id throws ClassCastException rather than breaking out.
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.warehouse_address_add;
      TextView warehouseAddressAdd = ViewBindings.findChildViewById(rootView, id);
      if (warehouseAddressAdd == null) {
        break missingId;
      }

      id = R.id.warehouse_address_add_line;
      View warehouseAddressAddLine = ViewBindings.findChildViewById(rootView, id);
      if (warehouseAddressAddLine == null) {
        break missingId;
      }

      id = R.id.warehouse_address_empty;
      RelativeLayout warehouseAddressEmpty = ViewBindings.findChildViewById(rootView, id);
      if (warehouseAddressEmpty == null) {
        break missingId;
      }

      id = R.id.warehouse_address_line;
      View warehouseAddressLine = ViewBindings.findChildViewById(rootView, id);
      if (warehouseAddressLine == null) {
        break missingId;
      }

      id = R.id.warehouse_address_rl;
      RelativeLayout warehouseAddressRl = ViewBindings.findChildViewById(rootView, id);
      if (warehouseAddressRl == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. The root cast happens last, so a wrong root
      // type surfaces after child checks pass.
      return new WarehouseAddressListPageBinding((RelativeLayout) rootView, errorLayout,
          recyclerView, swiperefreshlayout, warehouseAddressAdd, warehouseAddressAddLine,
          warehouseAddressEmpty, warehouseAddressLine, warehouseAddressRl);
    }
    // Converts the failing id to its resource name for the exception text; an id unknown to these
    // resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
