/*
 * Binds the order_item_card_jump_layout layout, a LinearLayout root holding one required TextView,
 * tv_card_text.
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

public final class OrderItemCardJumpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCardText;

  private OrderItemCardJumpLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCardText) {
    this.rootView = rootView;
    this.tvCardText = tvCardText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemCardJumpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; addView does it, and needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static OrderItemCardJumpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_item_card_jump_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemCardJumpLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below, naming its id.
    int id;
    // With a single lookup, the only id the exception can name is tv_card_text.
    missingId: {
      id = R.id.tv_card_text;
      TextView tvCardText = ViewBindings.findChildViewById(rootView, id);
      if (tvCardText == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a root that is not a LinearLayout but does
      // contain tv_card_text throws ClassCastException, not the missing-view exception.
      return new OrderItemCardJumpLayoutBinding((LinearLayout) rootView, tvCardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
