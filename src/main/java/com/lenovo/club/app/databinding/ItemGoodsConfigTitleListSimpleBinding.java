/*
 * Binds the item_goods_config_title_list_simple layout, whose root is a ConstraintLayout holding a
 * TextView and a RecyclerView. inflate builds the tree, attaches it only when asked, and calls
 * bind. bind resolves the title first and the list second, and returns a binding only when both
 * exist.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemGoodsConfigTitleListSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivItemTitle;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Private, so the non-null checks in bind cannot be bypassed.
   */
  private ItemGoodsConfigTitleListSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivItemTitle, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivItemTitle = ivItemTitle;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsConfigTitleListSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsConfigTitleListSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the new root instead of the parent.
    View root = inflater.inflate(R.layout.item_goods_config_title_list_simple, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsConfigTitleListSimpleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_item_title;
      TextView ivItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new ItemGoodsConfigTitleListSimpleBinding((ConstraintLayout) rootView, ivItemTitle,
          rvList);
    }
    // If both children are missing, iv_item_title is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
