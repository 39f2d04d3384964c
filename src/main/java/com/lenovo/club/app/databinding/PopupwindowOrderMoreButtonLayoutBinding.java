/*
 * Wraps the popupwindow_order_more_button_layout layout: a LinearLayout root holding one required
 * inner LinearLayout. inflate builds the tree and calls bind, which finds the inner container by
 * id, casts the root and builds the binding; if the container is missing, it throws an exception
 * naming order_more_button_layout.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class PopupwindowOrderMoreButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout orderMoreButtonLayout;

  private PopupwindowOrderMoreButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orderMoreButtonLayout) {
    this.rootView = rootView;
    this.orderMoreButtonLayout = orderMoreButtonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowOrderMoreButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowOrderMoreButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is returned instead of the parent because attachToRoot is false; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.popupwindow_order_more_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowOrderMoreButtonLayoutBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches only below the root, so the inner layout is a separate view
      // from rootView even though both are LinearLayouts.
      id = R.id.order_more_button_layout;
      LinearLayout orderMoreButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderMoreButtonLayout == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException after the child was
      // found.
      return new PopupwindowOrderMoreButtonLayoutBinding((LinearLayout) rootView, orderMoreButtonLayout);
    }
    // Only order_more_button_layout can be missing here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
