/*
 * Binds the shopcart_servicelist_item tree, a LinearLayout root holding a MyListView and a
 * TextView. inflate creates the tree and calls bind, which requires both children before it
 * returns a binding.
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
import com.lenovo.club.app.widget.MyListView;

public final class ShopcartServicelistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView shopcartDailogItemLv;

  @NonNull
  public final TextView shopcartDailogItemTv;

  private ShopcartServicelistItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView shopcartDailogItemLv, @NonNull TextView shopcartDailogItemTv) {
    this.rootView = rootView;
    this.shopcartDailogItemLv = shopcartDailogItemLv;
    this.shopcartDailogItemTv = shopcartDailogItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopcartServicelistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopcartServicelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shopcart_servicelist_item, parent, false);
    // Needs a non-null parent whenever attachToParent is true; a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopcartServicelistItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shopcart_dailog_item_lv;
      // Searched first, so if both children are missing, the reported id is
      // shopcart_dailog_item_lv.
      MyListView shopcartDailogItemLv = ViewBindings.findChildViewById(rootView, id);
      if (shopcartDailogItemLv == null) {
        break missingId;
      }

      id = R.id.shopcart_dailog_item_tv;
      TextView shopcartDailogItemTv = ViewBindings.findChildViewById(rootView, id);
      if (shopcartDailogItemTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ShopcartServicelistItemBinding((LinearLayout) rootView, shopcartDailogItemLv,
          shopcartDailogItemTv);
    }
    // Converts the failing id into its full resource name, so the message identifies the layout id
    // instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
