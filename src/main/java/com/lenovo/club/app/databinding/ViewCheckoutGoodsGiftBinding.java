/*
 * Binds the gift section: under a LinearLayout root it finds ll_container_gift and tvGiftTitle and
 * stores them, or throws naming the first one missing. The checkout row bindings call this bind on
 * their layout_gifts child, so its checks also run whenever those rows are bound.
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

public final class ViewCheckoutGoodsGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainerGift;

  @NonNull
  public final TextView tvGiftTitle;

  /**
   * Reached only from bind, after both lookups succeeded.
   */
  private ViewCheckoutGoodsGiftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainerGift, @NonNull TextView tvGiftTitle) {
    this.rootView = rootView;
    this.llContainerGift = llContainerGift;
    this.tvGiftTitle = tvGiftTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutGoodsGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutGoodsGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.view_checkout_goods_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutGoodsGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // ll_container_gift is checked first, so when both children are absent the message names it,
      // not tvGiftTitle.
      id = R.id.ll_container_gift;
      LinearLayout llContainerGift = ViewBindings.findChildViewById(rootView, id);
      if (llContainerGift == null) {
        break missingId;
      }

      id = R.id.tvGiftTitle;
      TextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only once both children were found.
      return new ViewCheckoutGoodsGiftBinding((LinearLayout) rootView, llContainerGift, tvGiftTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
