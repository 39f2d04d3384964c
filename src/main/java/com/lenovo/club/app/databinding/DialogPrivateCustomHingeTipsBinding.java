/*
 * Binds dialog_private_custom_hinge_tips to four child views under a ConstraintLayout root, one of
 * them the app's own AnyCornerImageView. inflate creates the tree and passes its root to bind,
 * which finds each child by id and builds the binding only after all four are found. The first
 * absent child ends binding with a NullPointerException that names its id.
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
import com.lenovo.club.app.widget.AnyCornerImageView;

public final class DialogPrivateCustomHingeTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  /**
   * The lookup in bind returns this view as AnyCornerImageView on assignment, so the iv_define_c
   * element must be that class or a subclass, otherwise bind throws ClassCastException.
   */
  @NonNull
  public final AnyCornerImageView ivDefineC;

  @NonNull
  public final TextView tvDefineC;

  @NonNull
  public final TextView tvDescriptionC;

  /**
   * Only reached from bind once all four children exist, so each field is non-null.
   */
  private DialogPrivateCustomHingeTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCancel, @NonNull AnyCornerImageView ivDefineC,
      @NonNull TextView tvDefineC, @NonNull TextView tvDescriptionC) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivDefineC = ivDefineC;
    this.tvDefineC = tvDefineC;
    this.tvDescriptionC = tvDescriptionC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root is returned detached.
   */
  @NonNull
  public static DialogPrivateCustomHingeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivateCustomHingeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root for bind, while a
    // non-null parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_private_custom_hinge_tips, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up iv_cancel, iv_define_c, tv_define_c and tv_description_c in that order. If iv_cancel
   * is present but iv_define_c is not, the second check breaks out and the message names
   * iv_define_c.
   */
  @NonNull
  public static DialogPrivateCustomHingeTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_define_c;
      AnyCornerImageView ivDefineC = ViewBindings.findChildViewById(rootView, id);
      if (ivDefineC == null) {
        break missingId;
      }

      id = R.id.tv_define_c;
      TextView tvDefineC = ViewBindings.findChildViewById(rootView, id);
      if (tvDefineC == null) {
        break missingId;
      }

      id = R.id.tv_description_c;
      TextView tvDescriptionC = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionC == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a ConstraintLayout, even when all
      // four children were found.
      return new DialogPrivateCustomHingeTipsBinding((ConstraintLayout) rootView, ivCancel,
          ivDefineC, tvDefineC, tvDescriptionC);
    }
    // Resolves the int id into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
