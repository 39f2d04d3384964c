/*
 * Binds the dialog_private_custom_tips layout. It holds a ConstraintLayout root, a cancel
 * ImageView, two AnyCornerImageViews and four TextViews arranged as matching A and C pairs.
 * inflate creates the tree without attaching, adds it to a parent if asked, and hands the root to
 * bind. bind checks all seven children in declaration order and either returns a fully populated
 * instance or throws for the first child it could not find. The public fields are final and, after
 * a successful bind, all non-null.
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

public final class DialogPrivateCustomTipsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, the root type this binding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final AnyCornerImageView ivDefineA;

  @NonNull
  public final AnyCornerImageView ivDefineC;

  @NonNull
  public final TextView tvDefineA;

  @NonNull
  public final TextView tvDefineC;

  @NonNull
  public final TextView tvDescriptionA;

  @NonNull
  public final TextView tvDescriptionC;

  private DialogPrivateCustomTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCancel, @NonNull AnyCornerImageView ivDefineA,
      @NonNull AnyCornerImageView ivDefineC, @NonNull TextView tvDefineA,
      @NonNull TextView tvDefineC, @NonNull TextView tvDescriptionA,
      @NonNull TextView tvDescriptionC) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivDefineA = ivDefineA;
    this.ivDefineC = ivDefineC;
    this.tvDefineA = tvDefineA;
    this.tvDefineC = tvDefineC;
    this.tvDescriptionA = tvDescriptionA;
    this.tvDescriptionC = tvDescriptionC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivateCustomTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivateCustomTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root instead of the parent.
    // That keeps bind working on the right view for both values of attachToParent.
    View root = inflater.inflate(R.layout.dialog_private_custom_tips, parent, false);
    if (attachToParent) {
      // Called only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivateCustomTipsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_define_a;
      // The lookup result is cast to AnyCornerImageView for this variable. A view of another class
      // under iv_define_a throws ClassCastException here instead of the missing-view error.
      AnyCornerImageView ivDefineA = ViewBindings.findChildViewById(rootView, id);
      if (ivDefineA == null) {
        break missingId;
      }

      id = R.id.iv_define_c;
      AnyCornerImageView ivDefineC = ViewBindings.findChildViewById(rootView, id);
      if (ivDefineC == null) {
        break missingId;
      }

      id = R.id.tv_define_a;
      TextView tvDefineA = ViewBindings.findChildViewById(rootView, id);
      if (tvDefineA == null) {
        break missingId;
      }

      id = R.id.tv_define_c;
      TextView tvDefineC = ViewBindings.findChildViewById(rootView, id);
      if (tvDefineC == null) {
        break missingId;
      }

      id = R.id.tv_description_a;
      TextView tvDescriptionA = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionA == null) {
        break missingId;
      }

      id = R.id.tv_description_c;
      TextView tvDescriptionC = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionC == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout, or this cast fails with ClassCastException.
      return new DialogPrivateCustomTipsBinding((ConstraintLayout) rootView, ivCancel, ivDefineA,
          ivDefineC, tvDefineA, tvDefineC, tvDescriptionA, tvDescriptionC);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree that has every view except tv_description_a breaks at the sixth lookup.
    // id then holds R.id.tv_description_a, its resource name goes into the message, and
    // tv_description_c is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
