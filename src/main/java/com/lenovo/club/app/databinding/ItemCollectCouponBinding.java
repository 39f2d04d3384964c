/*
 * Binds item_collect_coupon, a RelativeLayout root holding an ImageView with ID img. bind looks
 * that image up among the root's descendants and reports its resource name in a
 * NullPointerException if it is absent. Otherwise it builds a binding that exposes the root twice,
 * as rootView and as llGirdContainerItem.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemCollectCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Same object as rootView, because bind assigns the cast root here rather than searching the
   * children.
   */
  @NonNull
  public final RelativeLayout llGirdContainerItem;

  private ItemCollectCouponBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull RelativeLayout llGirdContainerItem) {
    this.rootView = rootView;
    this.img = img;
    this.llGirdContainerItem = llGirdContainerItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collect_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectCouponBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.img;
      // This is the only child lookup, and it is required, so a layout without img never yields a
      // binding.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The cast runs only after the image was found. A root that is not a RelativeLayout
      // therefore throws ClassCastException only when img exists.
      RelativeLayout llGirdContainerItem = (RelativeLayout) rootView;

      return new ItemCollectCouponBinding((RelativeLayout) rootView, img, llGirdContainerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
