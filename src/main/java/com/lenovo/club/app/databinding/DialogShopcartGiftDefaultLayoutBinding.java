/*
 * Provides typed access to the dialog_shopcart_gift_default_layout views: a LinearLayout root, one
 * ImageView and three TextViews. inflate builds the tree and always routes it through bind. bind
 * resolves the four children by id in a fixed order. It builds the binding only when all of them
 * exist, and otherwise throws a NullPointerException that names the first id missing.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogShopcartGiftDefaultLayoutBinding implements ViewBinding {
  /**
   * Cast from bind's argument; a root that is not a LinearLayout fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemGiftIv;

  @NonNull
  public final TextView itemGiftProductAmountTv;

  @NonNull
  public final TextView itemGiftProductName;

  @NonNull
  public final TextView itemOptionProductPrice;

  /**
   * Called only from bind, after all four lookups returned a view.
   */
  private DialogShopcartGiftDefaultLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemGiftIv, @NonNull TextView itemGiftProductAmountTv,
      @NonNull TextView itemGiftProductName, @NonNull TextView itemOptionProductPrice) {
    this.rootView = rootView;
    this.itemGiftIv = itemGiftIv;
    this.itemGiftProductAmountTv = itemGiftProductAmountTv;
    this.itemGiftProductName = itemGiftProductName;
    this.itemOptionProductPrice = itemOptionProductPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopcartGiftDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root's layout_* attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopcartGiftDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout root. addView then attaches it only on
    // request, and throws a NullPointerException if asked to with a null parent.
    View root = inflater.inflate(R.layout.dialog_shopcart_gift_default_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopcartGiftDefaultLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id naming the failed lookup, and the lookups run in field order.
    missingId: {
      id = R.id.item_gift_iv;
      ImageView itemGiftIv = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftIv == null) {
        break missingId;
      }

      // This resource id is spelled differently from the field it fills, so the layout must keep
      // this exact id or this lookup reports it missing.
      id = R.id.item__gift_product_amount_tv;
      TextView itemGiftProductAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftProductAmountTv == null) {
        break missingId;
      }

      id = R.id.item_gift_product_name;
      TextView itemGiftProductName = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftProductName == null) {
        break missingId;
      }

      id = R.id.item_option_product_price;
      TextView itemOptionProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemOptionProductPrice == null) {
        break missingId;
      }

      // Reached only when all four children were found.
      return new DialogShopcartGiftDefaultLayoutBinding((LinearLayout) rootView, itemGiftIv,
          itemGiftProductAmountTv, itemGiftProductName, itemOptionProductPrice);
    }
    // The message carries the full resource name, for example one ending in ":id/item_gift_iv"
    // when the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
