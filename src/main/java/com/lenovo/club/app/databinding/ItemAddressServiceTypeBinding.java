/*
 * Binds the item_address_service_type layout to a GoodsConfigTagViewGroup and two text views under
 * a ConstraintLayout root. inflate creates the tree from the layout and hands it to bind. bind
 * checks the three children in declaration order and either returns a fully populated binding or
 * throws for the first one it cannot find.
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
import com.lenovo.club.app.page.goods.widget.GoodsConfigTagViewGroup;

public final class ItemAddressServiceTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoodsConfigTagViewGroup tagsService;

  @NonNull
  public final TextView tvServiceTypeDesc;

  @NonNull
  public final TextView tvTitle1;

  private ItemAddressServiceTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoodsConfigTagViewGroup tagsService, @NonNull TextView tvServiceTypeDesc,
      @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.tagsService = tagsService;
    this.tvServiceTypeDesc = tvServiceTypeDesc;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false to the inflater. When attachToParent is true, the root is
    // added with addView instead, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_address_service_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressServiceTypeBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below on the first missing view.
    int id;
    missingId: {
      id = R.id.tags_service;
      // The view with id tags_service must be a GoodsConfigTagViewGroup or a subclass, since the
      // result is assigned to that type.
      GoodsConfigTagViewGroup tagsService = ViewBindings.findChildViewById(rootView, id);
      if (tagsService == null) {
        break missingId;
      }

      id = R.id.tv_service_type_desc;
      TextView tvServiceTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTypeDesc == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      return new ItemAddressServiceTypeBinding((ConstraintLayout) rootView, tagsService,
          tvServiceTypeDesc, tvTitle1);
    }
    // For example, if tv_service_type_desc is missing, id was set to it just before the break, and
    // the exception message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
