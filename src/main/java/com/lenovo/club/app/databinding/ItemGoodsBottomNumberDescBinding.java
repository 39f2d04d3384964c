/*
 * Binds the goods number description layout to typed fields: a copy TextView, an id info TextView,
 * and the LinearLayout root. The root is exposed twice, through getRoot and as
 * llMaterialBottomInfo. Both inflate overloads end in bind, the single place where children are
 * resolved.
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

public final class ItemGoodsBottomNumberDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMaterialBottomInfo;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvGoodsIdInfo;

  private ItemGoodsBottomNumberDescBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMaterialBottomInfo, @NonNull TextView tvCopy,
      @NonNull TextView tvGoodsIdInfo) {
    this.rootView = rootView;
    this.llMaterialBottomInfo = llMaterialBottomInfo;
    this.tvCopy = tvCopy;
    this.tvGoodsIdInfo = tvGoodsIdInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBottomNumberDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBottomNumberDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the item root, not the parent. Layout
    // params still come from parent when one is given.
    View root = inflater.inflate(R.layout.item_goods_bottom_number_desc, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBottomNumberDescBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // No lookup happens here: llMaterialBottomInfo is the root itself, so it can never be
      // missing and always refers to the same object as getRoot(). If the root is not a
      // LinearLayout, this cast throws before any child is checked.
      LinearLayout llMaterialBottomInfo = (LinearLayout) rootView;

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_goods_id_info;
      TextView tvGoodsIdInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsIdInfo == null) {
        break missingId;
      }

      return new ItemGoodsBottomNumberDescBinding((LinearLayout) rootView, llMaterialBottomInfo,
          tvCopy, tvGoodsIdInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
