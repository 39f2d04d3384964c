/*
 * Binds the warranty-choice item layout, a ConstraintLayout holding a radio-button ImageView and a
 * description TextView. inflate builds the tree and hands it to bind. bind finds both children by
 * ID and returns the binding, or throws naming the first ID it could not find.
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

public final class ItemReceiveWarrantyChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRadioButton;

  @NonNull
  public final TextView tvDesc;

  private ItemReceiveWarrantyChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRadioButton, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivRadioButton = ivRadioButton;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiveWarrantyChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiveWarrantyChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; a given parent only lends layout params. addView
    // attaches the view only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_receive_warranty_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiveWarrantyChooseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves the failing ID in it. iv_radio_button is
    // checked first, so if both views are missing only that ID is reported.
    missingId: {
      id = R.id.iv_radio_button;
      ImageView ivRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioButton == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemReceiveWarrantyChooseBinding((ConstraintLayout) rootView, ivRadioButton,
          tvDesc);
    }
    // Resolves the saved ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
