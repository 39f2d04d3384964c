/*
 * Binds R.layout.order_refund_title, a RelativeLayout root holding a back image, a nested
 * RelativeLayout and a text view, to three public fields. Inflation and lookup are split so that
 * bind also works on a root that is already in a hierarchy. Construction happens only after all
 * three ids resolve. Otherwise a NullPointerException names the first id that was absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class OrderRefundTitleBinding implements ViewBinding {
  /**
   * The root that getRoot returns, stored as passed to bind after a cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgOrderBack;

  /**
   * A RelativeLayout found by id below the root, separate from rootView itself.
   */
  @NonNull
  public final RelativeLayout orderTitleLayout;

  @NonNull
  public final TextView tvOrderTitle;

  private OrderRefundTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgOrderBack,
      @NonNull RelativeLayout orderTitleLayout, @NonNull TextView tvOrderTitle) {
    this.rootView = rootView;
    this.imgOrderBack = imgOrderBack;
    this.orderTitleLayout = orderTitleLayout;
    this.tvOrderTitle = tvOrderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRefundTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRefundTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the layout root. That root is what bind
    // needs, because it casts the argument to RelativeLayout.
    View root = inflater.inflate(R.layout.order_refund_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRefundTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order img_order_back, order_title_layout, tv_order_title. If the first
    // two exist and the third does not, id is R.id.tv_order_title when control breaks out.
    missingId: {
      id = R.id.img_order_back;
      ImageView imgOrderBack = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderBack == null) {
        break missingId;
      }

      id = R.id.order_title_layout;
      RelativeLayout orderTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      return new OrderRefundTitleBinding((RelativeLayout) rootView, imgOrderBack, orderTitleLayout,
          tvOrderTitle);
    }
    // The resource name of the first missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
