/*
 * Gives typed access to the five required views of the order address item layout, so callers never
 * look them up by id themselves. Both inflate overloads build the view tree and pass its root to
 * bind, and bind can also take a tree inflated elsewhere. bind finds each view in a fixed order
 * and stops at the first one missing with an exception naming it. Only when all five are found
 * does it build the holder, whose fields never change afterwards.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemOrderAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderAddressDetail;

  @NonNull
  public final CheckBox orderAddressItemTag;

  @NonNull
  public final TextView orderAddressName;

  @NonNull
  public final TextView orderAddressPhone;

  @NonNull
  public final TextView orderAddressTag;

  private ItemOrderAddressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderAddressDetail, @NonNull CheckBox orderAddressItemTag,
      @NonNull TextView orderAddressName, @NonNull TextView orderAddressPhone,
      @NonNull TextView orderAddressTag) {
    this.rootView = rootView;
    this.orderAddressDetail = orderAddressDetail;
    this.orderAddressItemTag = orderAddressItemTag;
    this.orderAddressName = orderAddressName;
    this.orderAddressPhone = orderAddressPhone;
    this.orderAddressTag = orderAddressTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static ItemOrderAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. With false, parent still shapes the root's layout
   * params without adding the root to it.
   */
  @NonNull
  public static ItemOrderAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root, not parent, which is the view bind
    // needs; attaching happens by hand below.
    View root = inflater.inflate(R.layout.item_order_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderAddressLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Breaking out leaves id set to the first absent view. If order_address_name is missing, the
    // detail and item tag checks pass and the message names order_address_name.
    missingId: {
      id = R.id.order_address_detail;
      TextView orderAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressDetail == null) {
        break missingId;
      }

      id = R.id.order_address_item_tag;
      CheckBox orderAddressItemTag = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressItemTag == null) {
        break missingId;
      }

      id = R.id.order_address_name;
      TextView orderAddressName = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressName == null) {
        break missingId;
      }

      id = R.id.order_address_phone;
      TextView orderAddressPhone = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressPhone == null) {
        break missingId;
      }

      id = R.id.order_address_tag;
      TextView orderAddressTag = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressTag == null) {
        break missingId;
      }

      // rootView must be this layout's LinearLayout root; any other type fails this cast.
      return new ItemOrderAddressLayoutBinding((LinearLayout) rootView, orderAddressDetail,
          orderAddressItemTag, orderAddressName, orderAddressPhone, orderAddressTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
