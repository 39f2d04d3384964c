/*
 * Wraps the item_goods_config_core_part_pic_inner_empty layout, whose only bound view is its
 * ConstraintLayout root. inflate builds the layout and passes it to bind. bind checks only that
 * the root is not null, not any child, and then casts and wraps it.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class ItemGoodsConfigCorePartPicInnerEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemGoodsConfigCorePartPicInnerEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsConfigCorePartPicInnerEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsConfigCorePartPicInnerEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.item_goods_config_core_part_pic_inner_empty, parent, false);
    // A null parent with a true flag fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsConfigCorePartPicInnerEmptyBinding bind(@NonNull View rootView) {
    // The only check here is this root null test, which throws with the fixed message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException if the root is not a ConstraintLayout.
    return new ItemGoodsConfigCorePartPicInnerEmptyBinding((ConstraintLayout) rootView);
  }
}
