/*
 * Binds the item_classify_inner layout, a LinearLayout root holding an AnyCornerImageView and a
 * TextView, to typed public fields. Callers either inflate the layout through one of the two
 * inflate overloads or pass an already inflated view to bind. Both paths end in bind, which looks
 * up each child by ID and builds the immutable binding from the results.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AnyCornerImageView;

public final class ItemClassifyInnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyCornerImageView ivClassifyInner;

  @NonNull
  public final TextView tvClassifyInner;

  private ItemClassifyInnerBinding(@NonNull LinearLayout rootView,
      @NonNull AnyCornerImageView ivClassifyInner, @NonNull TextView tvClassifyInner) {
    this.rootView = rootView;
    this.ivClassifyInner = ivClassifyInner;
    this.tvClassifyInner = tvClassifyInner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassifyInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no layout parameters from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassifyInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters. Attaching
    // is done separately below, so bind always receives the layout's own root view. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_classify_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassifyInnerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_classify_inner;
      AnyCornerImageView ivClassifyInner = ViewBindings.findChildViewById(rootView, id);
      if (ivClassifyInner == null) {
        break missingId;
      }

      id = R.id.tv_classify_inner;
      TextView tvClassifyInner = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifyInner == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding a view of another type here
      // throws ClassCastException.
      return new ItemClassifyInnerBinding((LinearLayout) rootView, ivClassifyInner,
          tvClassifyInner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
