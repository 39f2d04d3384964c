/*
 * Binds an address row with two image views and an address text under a LinearLayout root. bind,
 * called directly or through inflate, finds the three children by id in order. It builds the
 * instance only when all are present; otherwise it throws with the resource name of the first
 * missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemCellAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivStat;

  @NonNull
  public final TextView tvAddress;

  private ItemCellAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelected,
      @NonNull ImageView ivStat, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.ivStat = ivStat;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCellAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCellAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is always inflated detached. The addView call below attaches it only when asked, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cell_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCellAddressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the throw below.
    int id;
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.iv_stat;
      ImageView ivStat = ViewBindings.findChildViewById(rootView, id);
      if (ivStat == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point, so every constructor argument is non-null,
      // as its annotation states.
      return new ItemCellAddressBinding((LinearLayout) rootView, ivSelected, ivStat, tvAddress);
    }
    // For example, if both ivStat and tvAddress are missing, only ivStat is reported, because the
    // block exits at its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
