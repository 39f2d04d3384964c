/*
 * Binds the dialog_shopcart_service_item_layout resource: a RelativeLayout root holding four
 * TextViews and a LinearLayout. Both inflate methods end in bind. bind finds the five children by
 * id in field order and throws, naming the first absent one. The private constructor only stores
 * what bind found.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogShopcartServiceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView shopcartDialogServiceItemInvalidtag;

  @NonNull
  public final TextView shopcartDialogServiceItemName;

  @NonNull
  public final TextView shopcartDialogServiceItemPrice;

  /**
   * Declared as LinearLayout, so the view carrying this id must be a LinearLayout or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout shopcartDialogServiceItemRl;

  @NonNull
  public final TextView shopcartDialogServiceItemTag;

  /**
   * Private, so each instance is built by bind after all five views were found non-null.
   */
  private DialogShopcartServiceItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView shopcartDialogServiceItemInvalidtag,
      @NonNull TextView shopcartDialogServiceItemName,
      @NonNull TextView shopcartDialogServiceItemPrice,
      @NonNull LinearLayout shopcartDialogServiceItemRl,
      @NonNull TextView shopcartDialogServiceItemTag) {
    this.rootView = rootView;
    this.shopcartDialogServiceItemInvalidtag = shopcartDialogServiceItemInvalidtag;
    this.shopcartDialogServiceItemName = shopcartDialogServiceItemName;
    this.shopcartDialogServiceItemPrice = shopcartDialogServiceItemPrice;
    this.shopcartDialogServiceItemRl = shopcartDialogServiceItemRl;
    this.shopcartDialogServiceItemTag = shopcartDialogServiceItemTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root view given to bind, cast to RelativeLayout there.
    return rootView;
  }

  @NonNull
  public static DialogShopcartServiceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopcartServiceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout parameters without
    // adding it. Adding happens only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_shopcart_service_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopcartServiceItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first null. For example, if both the invalidtag and tag views were
      // absent, only shopcart_dialog_service_item_invalidtag would be reported, because it is
      // looked up first.
      id = R.id.shopcart_dialog_service_item_invalidtag;
      TextView shopcartDialogServiceItemInvalidtag = ViewBindings.findChildViewById(rootView, id);
      if (shopcartDialogServiceItemInvalidtag == null) {
        break missingId;
      }

      id = R.id.shopcart_dialog_service_item_name;
      TextView shopcartDialogServiceItemName = ViewBindings.findChildViewById(rootView, id);
      if (shopcartDialogServiceItemName == null) {
        break missingId;
      }

      id = R.id.shopcart_dialog_service_item_price;
      TextView shopcartDialogServiceItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (shopcartDialogServiceItemPrice == null) {
        break missingId;
      }

      id = R.id.shopcart_dialog_service_item_rl;
      LinearLayout shopcartDialogServiceItemRl = ViewBindings.findChildViewById(rootView, id);
      if (shopcartDialogServiceItemRl == null) {
        break missingId;
      }

      id = R.id.shopcart_dialog_service_item_tag;
      TextView shopcartDialogServiceItemTag = ViewBindings.findChildViewById(rootView, id);
      if (shopcartDialogServiceItemTag == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a non-RelativeLayout root with
      // every child present throws ClassCastException at this point.
      return new DialogShopcartServiceItemLayoutBinding((RelativeLayout) rootView,
          shopcartDialogServiceItemInvalidtag, shopcartDialogServiceItemName,
          shopcartDialogServiceItemPrice, shopcartDialogServiceItemRl, shopcartDialogServiceItemTag);
    }
    // id holds the failed lookup, and getResourceName turns it into a name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
