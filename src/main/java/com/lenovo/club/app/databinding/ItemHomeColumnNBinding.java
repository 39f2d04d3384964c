/*
 * Binds the item_home_column_n layout, a FrameLayout root holding an ImageView and a LinearLayout
 * that are both found by id. The inflate overloads delegate to bind after inflating. bind throws
 * if either id is absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemHomeColumnNBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBgN;

  @NonNull
  public final LinearLayout linearLayout;

  private ItemHomeColumnNBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBgN,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.ivBgN = ivBgN;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeColumnNBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeColumnNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; attaching happens only through addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_home_column_n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeColumnNBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bg_n;
      ImageView ivBgN = ViewBindings.findChildViewById(rootView, id);
      if (ivBgN == null) {
        break missingId;
      }

      // Here linearLayout is a child looked up by id rather than the root, so a layout without
      // linear_layout fails at this step.
      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout and throws ClassCastException otherwise.
      return new ItemHomeColumnNBinding((FrameLayout) rootView, ivBgN, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
