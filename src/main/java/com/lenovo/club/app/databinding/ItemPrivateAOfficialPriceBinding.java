/*
 * Binds the item_private_a_official_price layout: a FrameLayout root with an ImageView indicator
 * and a TextView price held as final fields. inflate builds the tree and delegates to bind. bind
 * finds the two children in order and throws on the first one that is absent, so a returned
 * instance always has both fields set.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemPrivateAOfficialPriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final TextView tvPrice;

  private ItemPrivateAOfficialPriceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivIndicator, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateAOfficialPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateAOfficialPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation even when the view is not attached. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_private_a_official_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateAOfficialPriceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The indicator is looked up first. If both views are missing, only iv_indicator is reported,
    // because id is not reassigned after the break.
    missingId: {
      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; anything else throws ClassCastException.
      return new ItemPrivateAOfficialPriceBinding((FrameLayout) rootView, ivIndicator, tvPrice);
    }
    // getResourceName gives the id's readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
