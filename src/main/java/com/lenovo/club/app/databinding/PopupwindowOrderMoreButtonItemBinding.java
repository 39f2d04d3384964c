/*
 * Wraps the popupwindow_order_more_button_item layout: a RelativeLayout root holding one required
 * TextView. inflate builds the tree and calls bind, which finds the text view, casts the root and
 * builds the binding; if the text view is missing, it throws an exception naming tv_order_button.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class PopupwindowOrderMoreButtonItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvOrderButton;

  private PopupwindowOrderMoreButtonItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvOrderButton) {
    this.rootView = rootView;
    this.tvOrderButton = tvOrderButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowOrderMoreButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowOrderMoreButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated view is returned, not the parent; attaching is done by
    // hand, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.popupwindow_order_more_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowOrderMoreButtonItemBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_order_button;
      TextView tvOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderButton == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a wrong root type gives ClassCastException only
      // once tv_order_button has been found.
      return new PopupwindowOrderMoreButtonItemBinding((RelativeLayout) rootView, tvOrderButton);
    }
    // The only id that can reach this line is tv_order_button, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
