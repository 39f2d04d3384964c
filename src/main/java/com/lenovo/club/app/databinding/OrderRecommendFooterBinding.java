/*
 * Wraps the view tree inflated from R.layout.order_recommend_footer, whose root is a LinearLayout,
 * and exposes its four required child views as final fields. Both inflate overloads end in bind,
 * and bind can also be called on a root view that already exists. bind either returns an instance
 * with every field filled or throws, so a caller never holds this binding with a null view.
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
import com.lenovo.club.app.page.mall.order.list.OrderRecommendView;
import com.lenovo.club.app.widget.LoadingBar;

public final class OrderRecommendFooterBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to LinearLayout and handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final LinearLayout orderItemFootLayout;

  @NonNull
  public final OrderRecommendView orderItemRecommendRv;

  @NonNull
  public final TextView text;

  private OrderRecommendFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingBar loadingBar, @NonNull LinearLayout orderItemFootLayout,
      @NonNull OrderRecommendView orderItemRecommendRv, @NonNull TextView text) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.orderItemFootLayout = orderItemFootLayout;
    this.orderItemRecommendRv = orderItemRecommendRv;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRecommendFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRecommendFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // without adding the view, and the call returns the inflated root itself. The view is then
    // attached by hand, so bind always receives that root. If attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.order_recommend_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRecommendFooterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first id that was not found.
    // Lookups run in field order: if loadingBar exists but order_item_foot_layout does not, the
    // block exits at the second step and the message names order_item_foot_layout.
    missingId: {
      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.order_item_foot_layout;
      LinearLayout orderItemFootLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderItemFootLayout == null) {
        break missingId;
      }

      id = R.id.order_item_recommend_rv;
      // The lookup's generic result is checked against OrderRecommendView when it is assigned
      // here. A view with this id of another class throws ClassCastException rather than being
      // reported as missing.
      OrderRecommendView orderItemRecommendRv = ViewBindings.findChildViewById(rootView, id);
      if (orderItemRecommendRv == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new OrderRecommendFooterBinding((LinearLayout) rootView, loadingBar,
          orderItemFootLayout, orderItemRecommendRv, text);
    }
    // getResourceName turns the failing id into a name of the form package:id/entry, which is
    // appended to the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
