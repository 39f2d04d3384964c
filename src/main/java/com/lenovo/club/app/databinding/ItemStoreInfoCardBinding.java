/*
 * Binds the item_store_info_card layout, exposing two icons, a label container, six TextViews and
 * a divider under a ConstraintLayout root. The inflate overloads create the tree from the layout
 * resource, sizing it against an optional parent and attaching it when asked, then hand the root
 * to bind. bind resolves the ten children one by one in a fixed order and builds the holder only
 * when every lookup succeeds. The first missing view aborts the pass with a NullPointerException
 * naming its resource id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemStoreInfoCardBinding implements ViewBinding {
  /**
   * Set once from bind's argument; getRoot returns this same view, so callers add it to a
   * hierarchy or read it through the holder.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivNavigate;

  public final ImageView ivTel;

  public final LinearLayout llStoreLabel;

  public final TextView tvBusinessHours;

  public final TextView tvDistanceText;

  public final TextView tvStockStatus;

  public final TextView tvStoreAddress;

  public final TextView tvStoreInfoCardSelected;

  public final TextView tvStoreName;

  /**
   * Plain View type, so any view class placed at v_divider in the layout is accepted without a
   * cast failure.
   */
  public final View vDivider;

  private ItemStoreInfoCardBinding(ConstraintLayout rootView, ImageView ivNavigate, ImageView ivTel,
      LinearLayout llStoreLabel, TextView tvBusinessHours, TextView tvDistanceText,
      TextView tvStockStatus, TextView tvStoreAddress, TextView tvStoreInfoCardSelected,
      TextView tvStoreName, View vDivider) {
    this.rootView = rootView;
    this.ivNavigate = ivNavigate;
    this.ivTel = ivTel;
    this.llStoreLabel = llStoreLabel;
    this.tvBusinessHours = tvBusinessHours;
    this.tvDistanceText = tvDistanceText;
    this.tvStockStatus = tvStockStatus;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreInfoCardSelected = tvStoreInfoCardSelected;
    this.tvStoreName = tvStoreName;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived LayoutParams for the root and no attach; the caller places
    // getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams here; if attachToParent is true, parent must be
    // non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.item_store_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreInfoCardBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup records its id first, so a break leaves the failing id in place for the message;
    // e.g. with iv_navigate and iv_tel present but ll_store_label absent, the error names
    // ll_store_label and the remaining seven lookups are skipped.
    missingId: {
      id = R.id.iv_navigate;
      ImageView ivNavigate = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigate == null) {
        break missingId;
      }

      id = R.id.iv_tel;
      ImageView ivTel = ViewBindings.findChildViewById(rootView, id);
      if (ivTel == null) {
        break missingId;
      }

      id = R.id.ll_store_label;
      LinearLayout llStoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (llStoreLabel == null) {
        break missingId;
      }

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

      id = R.id.tv_stock_status;
      TextView tvStockStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStockStatus == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_info_card_selected;
      TextView tvStoreInfoCardSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInfoCardSelected == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // All ten children are non-null at this point; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemStoreInfoCardBinding((ConstraintLayout) rootView, ivNavigate, ivTel,
          llStoreLabel, tvBusinessHours, tvDistanceText, tvStockStatus, tvStoreAddress,
          tvStoreInfoCardSelected, tvStoreName, vDivider);
    }
    // Resolves the failed id to its resource name; an id without a name makes getResourceName
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
