/*
 * Binds R.layout.order_warranty_layout, rooted at a RelativeLayout, to five public views: a
 * confirm text, a title container, a RecyclerView, a close image and an explanation text. Both
 * inflate overloads funnel into bind, which finds each child by id in a fixed order. bind
 * constructs the binding only when all five are found and otherwise throws with the first missing
 * id's name. The fields are final, so the references are fixed once bind returns.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class OrderWarrantyLayoutBinding implements ViewBinding {
  /**
   * The RelativeLayout returned by getRoot, which is the view originally passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView orderWarrantyLayoutConfirm;

  @NonNull
  public final LinearLayout orderWarrantyLayoutTitle;

  /**
   * Only located here: this class sets no adapter or layout manager on it, and bind succeeds
   * whether or not it holds items.
   */
  @NonNull
  public final RecyclerView orderWarrantyProductRv;

  @NonNull
  public final ImageView orderWarrantyTitleClose;

  @NonNull
  public final TextView orderWarrantyTitleExplain;

  private OrderWarrantyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView orderWarrantyLayoutConfirm, @NonNull LinearLayout orderWarrantyLayoutTitle,
      @NonNull RecyclerView orderWarrantyProductRv, @NonNull ImageView orderWarrantyTitleClose,
      @NonNull TextView orderWarrantyTitleExplain) {
    this.rootView = rootView;
    this.orderWarrantyLayoutConfirm = orderWarrantyLayoutConfirm;
    this.orderWarrantyLayoutTitle = orderWarrantyLayoutTitle;
    this.orderWarrantyProductRv = orderWarrantyProductRv;
    this.orderWarrantyTitleClose = orderWarrantyTitleClose;
    this.orderWarrantyTitleExplain = orderWarrantyTitleExplain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderWarrantyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderWarrantyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching lets layout parameters come from parent while the
    // inflater returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.order_warranty_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderWarrantyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so breaking out leaves id equal to the lookup
    // that failed. If confirm, title and RecyclerView are present but order_warranty_title_close
    // is not, the thrown message names order_warranty_title_close and the explanation view is
    // never looked up.
    missingId: {
      id = R.id.order_warranty_layout_confirm;
      TextView orderWarrantyLayoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (orderWarrantyLayoutConfirm == null) {
        break missingId;
      }

      id = R.id.order_warranty_layout_title;
      LinearLayout orderWarrantyLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderWarrantyLayoutTitle == null) {
        break missingId;
      }

      id = R.id.order_warranty_product_rv;
      // The found view must be a RecyclerView or one of its subclasses. Otherwise the assignment
      // throws ClassCastException.
      RecyclerView orderWarrantyProductRv = ViewBindings.findChildViewById(rootView, id);
      if (orderWarrantyProductRv == null) {
        break missingId;
      }

      id = R.id.order_warranty_title_close;
      ImageView orderWarrantyTitleClose = ViewBindings.findChildViewById(rootView, id);
      if (orderWarrantyTitleClose == null) {
        break missingId;
      }

      id = R.id.order_warranty_title_explain;
      TextView orderWarrantyTitleExplain = ViewBindings.findChildViewById(rootView, id);
      if (orderWarrantyTitleExplain == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed.
      return new OrderWarrantyLayoutBinding((RelativeLayout) rootView, orderWarrantyLayoutConfirm,
          orderWarrantyLayoutTitle, orderWarrantyProductRv, orderWarrantyTitleClose,
          orderWarrantyTitleExplain);
    }
    // The message carries the resource name of the missing id rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
