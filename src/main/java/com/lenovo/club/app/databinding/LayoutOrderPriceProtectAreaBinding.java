/*
 * Binds the order price protection card, holding its RecyclerView list and its title text next to
 * the CardView root. Instances come from inflate, which inflates the layout and can add it to a
 * parent, or from bind on an existing view. bind checks item_list before the title, so if both are
 * missing the error names item_list.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutOrderPriceProtectAreaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView txtOrderPriceProtectTitle;

  private LayoutOrderPriceProtectAreaBinding(@NonNull CardView rootView,
      @NonNull RecyclerView itemList, @NonNull TextView txtOrderPriceProtectTitle) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.txtOrderPriceProtectTitle = txtOrderPriceProtectTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderPriceProtectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added after inflation and before bind, and parent
   * must then be non-null.
   */
  @NonNull
  public static LayoutOrderPriceProtectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_order_price_protect_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderPriceProtectAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.txt_order_price_protect_title;
      TextView txtOrderPriceProtectTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderPriceProtectTitle == null) {
        break missingId;
      }

      // The root is cast to CardView here, so a layout whose top element is another type fails
      // with ClassCastException.
      return new LayoutOrderPriceProtectAreaBinding((CardView) rootView, itemList,
          txtOrderPriceProtectTitle);
    }
    // Reports the missing view by its resource name, taken from the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
