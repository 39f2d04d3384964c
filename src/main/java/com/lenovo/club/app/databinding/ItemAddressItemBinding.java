/*
 * Binds the item_address_item layout to an image view and two text views under a ConstraintLayout
 * root. Callers either inflate the layout, which then calls bind, or call bind on an existing view
 * tree. bind returns a binding only when all three children are found, and otherwise throws with
 * the missing id's name.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemAddressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddressItem;

  @NonNull
  public final TextView tvAddressContent;

  @NonNull
  public final TextView tvAddressDesc;

  private ItemAddressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddressItem, @NonNull TextView tvAddressContent,
      @NonNull TextView tvAddressDesc) {
    this.rootView = rootView;
    this.ivAddressItem = ivAddressItem;
    this.tvAddressContent = tvAddressContent;
    this.tvAddressDesc = tvAddressDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attaching, so the root's layout
    // attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressItemBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below on the first missing view.
    int id;
    missingId: {
      id = R.id.iv_address_item;
      ImageView ivAddressItem = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressItem == null) {
        break missingId;
      }

      id = R.id.tv_address_content;
      TextView tvAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressContent == null) {
        break missingId;
      }

      id = R.id.tv_address_desc;
      TextView tvAddressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDesc == null) {
        break missingId;
      }

      // Every constructor argument is non-null at this point. The root is cast to ConstraintLayout
      // and would throw ClassCastException for any other root type.
      return new ItemAddressItemBinding((ConstraintLayout) rootView, ivAddressItem,
          tvAddressContent, tvAddressDesc);
    }
    // With tv_address_desc absent but the first two found, id equals R.id.tv_address_desc, and
    // getResourceName gives its full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
