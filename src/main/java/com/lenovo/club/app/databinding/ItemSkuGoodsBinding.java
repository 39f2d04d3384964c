/*
 * Binds the item_sku_goods layout: a RelativeLayout root holding an ImageView and a plain View.
 * inflate inflates detached, optionally adds the root to the parent, and hands it to bind. bind
 * looks up both children in order and throws NullPointerException naming the first one missing.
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

public final class ItemSkuGoodsBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind casts the root to RelativeLayout before storing it.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView ivSkuSrc;

  @NonNull public final View vBg;

  private ItemSkuGoodsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSkuSrc,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.ivSkuSrc = ivSkuSrc;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView handles that below, so a null parent with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.item_sku_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuGoodsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // id records each lookup before it runs, so if only v_bg is absent, the error names v_bg.
    missingId: {
      id = R.id.iv_sku_src;
      ImageView ivSkuSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivSkuSrc == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // Typed as plain View, so any view class with this id satisfies the lookup.
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemSkuGoodsBinding((RelativeLayout) rootView, ivSkuSrc, vBg);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
