/*
 * Wraps the item_goods_config_custom_list layout, whose root is itself a RecyclerView. inflate
 * builds the view and calls bind. bind null-checks the root and exposes it twice, as getRoot() and
 * as rvConfigContainer, with no child lookup.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class ItemGoodsConfigCustomListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView, not a child of it.
   */
  @NonNull
  public final RecyclerView rvConfigContainer;

  private ItemGoodsConfigCustomListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvConfigContainer) {
    this.rootView = rootView;
    this.rvConfigContainer = rvConfigContainer;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsConfigCustomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsConfigCustomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the RecyclerView rather than the parent.
    View root = inflater.inflate(R.layout.item_goods_config_custom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsConfigCustomListBinding bind(@NonNull View rootView) {
    // Throws with the message rootView when the root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is cast, so a layout whose root is not a RecyclerView throws
    // ClassCastException here.
    RecyclerView rvConfigContainer = (RecyclerView) rootView;

    return new ItemGoodsConfigCustomListBinding((RecyclerView) rootView, rvConfigContainer);
  }
}
