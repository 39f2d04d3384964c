/*
 * Keeps direct references to the six text views of the item_ai_coupon_store layout. Either inflate
 * method creates the view tree and hands it to bind. bind looks up each child by id and stops at
 * the first absent one, throwing an exception that names it. Only a full set of lookups reaches
 * the private constructor, so each field of a returned instance is non-null.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * Immutable once built, and instances come only from bind.
 */
public final class ItemAiCouponStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBusinessHours;

  @NonNull
  public final TextView tvDistanceText;

  @NonNull
  public final TextView tvNavigateButton;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTelButton;

  private ItemAiCouponStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBusinessHours, @NonNull TextView tvDistanceText,
      @NonNull TextView tvNavigateButton, @NonNull TextView tvStoreAddress,
      @NonNull TextView tvStoreName, @NonNull TextView tvTelButton) {
    this.rootView = rootView;
    this.tvBusinessHours = tvBusinessHours;
    this.tvDistanceText = tvDistanceText;
    this.tvNavigateButton = tvNavigateButton;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
    this.tvTelButton = tvTelButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiCouponStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiCouponStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, while
    // the returned view is the item root that bind expects.
    View root = inflater.inflate(R.layout.item_ai_coupon_store, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a ConstraintLayout, because the constructor call
   * casts it.
   */
  @NonNull
  public static ItemAiCouponStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id set to the lookup that failed: if tv_business_hours and tv_distance_text
    // resolve but tv_navigate_button does not, the error names tv_navigate_button and the last
    // three ids are never searched.
    missingId: {
      id = R.id.tv_business_hours;
      TextView tvBusinessHours = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessHours == null) {
        break missingId;
      }

      id = R.id.tv_distance_text;
      TextView tvDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceText == null) {
        break missingId;
      }

      id = R.id.tv_navigate_button;
      TextView tvNavigateButton = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigateButton == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_tel_button;
      TextView tvTelButton = ViewBindings.findChildViewById(rootView, id);
      if (tvTelButton == null) {
        break missingId;
      }

      return new ItemAiCouponStoreBinding((ConstraintLayout) rootView, tvBusinessHours,
          tvDistanceText, tvNavigateButton, tvStoreAddress, tvStoreName, tvTelButton);
    }
    // getResourceName gives the package-qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
