/*
 * Binds the children of the fragment_warranty_list layout to typed fields. Both inflate overloads
 * expand the layout and hand its root to bind. bind finds each required child by ID and builds the
 * binding only once all four are found. The empty-state child is wrapped in its own
 * LayoutEmptyWarrantyListBinding, so its inner views are reached through layoutWarrantyEmpty. If a
 * child is absent, bind throws a NullPointerException naming that resource, so removing or
 * renaming one of these IDs fails at bind time.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentWarrantyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  /**
   * Holds a nested binding rather than a View; its getRoot returns the included view itself.
   */
  @NonNull
  public final LayoutEmptyWarrantyListBinding layoutWarrantyEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  private FragmentWarrantyListBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull LayoutEmptyWarrantyListBinding layoutWarrantyEmpty,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.layoutWarrantyEmpty = layoutWarrantyEmpty;
    this.recyclerView = recyclerView;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarrantyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarrantyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because inflating with attach would return the parent rather
    // than the layout root that bind needs; a true attachToParent therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_warranty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarrantyListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found.
    missingId: {
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.layout_warranty_empty;
      View layoutWarrantyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarrantyEmpty == null) {
        break missingId;
      }
      // The nested bind runs its own required-view checks on the included layout's children.
      LayoutEmptyWarrantyListBinding binding_layoutWarrantyEmpty = LayoutEmptyWarrantyListBinding.bind(layoutWarrantyEmpty);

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

      return new FragmentWarrantyListBinding((RelativeLayout) rootView, errorLayout,
          binding_layoutWarrantyEmpty, recyclerView, swiperefreshlayout);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
