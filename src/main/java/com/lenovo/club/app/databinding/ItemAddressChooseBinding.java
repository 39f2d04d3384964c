/*
 * Binds the item_address_choose layout, whose root is a ConstraintLayout, to four child-view
 * fields: two image views and two text views. inflate creates the tree and passes it to bind, and
 * bind can also be called on an already inflated tree. bind either returns a binding with all four
 * views set or throws naming the first absent id.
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

public final class ItemAddressChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView ivMainAddress;

  @NonNull
  public final TextView ivSubAddress;

  private ItemAddressChooseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivLocation, @NonNull TextView ivMainAddress,
      @NonNull TextView ivSubAddress) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivLocation = ivLocation;
    this.ivMainAddress = ivMainAddress;
    this.ivSubAddress = ivSubAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching. The manual addView below is
    // the only path that attaches, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_address_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressChooseBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below on the first missing view.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_main_address;
      // ivMainAddress is looked up as a TextView, so the view with this id must be a TextView or a
      // subclass, or the assignment throws ClassCastException.
      TextView ivMainAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivMainAddress == null) {
        break missingId;
      }

      id = R.id.iv_sub_address;
      TextView ivSubAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivSubAddress == null) {
        break missingId;
      }

      return new ItemAddressChooseBinding((ConstraintLayout) rootView, ivCheck, ivLocation,
          ivMainAddress, ivSubAddress);
    }
    // Only reached through a break, with id set to the lookup that returned null. For example, it
    // holds R.id.iv_location when iv_check was found but iv_location was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
