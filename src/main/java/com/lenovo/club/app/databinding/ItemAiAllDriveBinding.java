/*
 * Wraps the item_ai_all_drive layout and exposes a RecyclerView and a category TextView under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind finds both children
 * and throws naming the first one that is missing.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemAiAllDriveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the RecyclerView itself is handed over. Nothing here sets an adapter or layout manager;
   * the caller must supply them before the list shows items.
   */
  @NonNull
  public final RecyclerView rvDrivers;

  @NonNull
  public final TextView tvCategoryName;

  /**
   * Private, so instances exist only after bind has found both children.
   */
  private ItemAiAllDriveBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDrivers, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.rvDrivers = rvDrivers;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiAllDriveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiAllDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_all_drive, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiAllDriveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break carries the missing view's id out. If rv_drivers is
    // absent, tv_category_name is never searched and the message names rv_drivers.
    missingId: {
      id = R.id.rv_drivers;
      RecyclerView rvDrivers = ViewBindings.findChildViewById(rootView, id);
      if (rvDrivers == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemAiAllDriveBinding((ConstraintLayout) rootView, rvDrivers, tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
