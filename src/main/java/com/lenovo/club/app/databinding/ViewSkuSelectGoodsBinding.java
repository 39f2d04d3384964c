/*
 * Binds the view_sku_select_goods layout: inflate creates the tree from the layout resource, and
 * bind pulls out the rvSku list and the tvSkuCount text view by id. Both views are required; if
 * either is missing, bind throws instead of producing a partial binding.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewSkuSelectGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSku;

  @NonNull
  public final TextView tvSkuCount;

  /**
   * Reached only from bind, once both children have been found.
   */
  private ViewSkuSelectGoodsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSku,
      @NonNull TextView tvSkuCount) {
    this.rootView = rootView;
    this.rvSku = rvSku;
    this.tvSkuCount = tvSkuCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSkuSelectGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSkuSelectGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attachToParent is applied through addView
    // instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_sku_select_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSkuSelectGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the throw and leaves id on the view that was
    // not found. Success returns from inside the block.
    missingId: {
      id = R.id.rv_sku;
      RecyclerView rvSku = ViewBindings.findChildViewById(rootView, id);
      if (rvSku == null) {
        break missingId;
      }

      id = R.id.tv_sku_count;
      TextView tvSkuCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ViewSkuSelectGoodsBinding((LinearLayout) rootView, rvSku, tvSkuCount);
    }
    // For example, if tv_sku_count is absent, rv_sku has already passed, id still holds
    // tv_sku_count, and the message ends in ":id/tv_sku_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
