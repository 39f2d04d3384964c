/*
 * Wraps layout_compare_header_add, whose RelativeLayout root holds a CardView cv_card and an
 * ImageView iv_add, in a binding with direct references to both. Both inflate overloads funnel
 * into bind, which constructs the binding only after both children are found and throws otherwise.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutCompareHeaderAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvCard;

  @NonNull
  public final ImageView ivAdd;

  private LayoutCompareHeaderAddBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvCard, @NonNull ImageView ivAdd) {
    this.rootView = rootView;
    this.cvCard = cvCard;
    this.ivAdd = ivAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompareHeaderAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the result to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompareHeaderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the return value stays the layout's own root even when parent is
    // given; parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.layout_compare_header_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompareHeaderAddBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // With two lookups, id at the throw is R.id.cv_card if the card is missing and otherwise
    // R.id.iv_add; cv_card is checked first, so when both are absent only cv_card is reported.
    missingId: {
      id = R.id.cv_card;
      CardView cvCard = ViewBindings.findChildViewById(rootView, id);
      if (cvCard == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      return new LayoutCompareHeaderAddBinding((RelativeLayout) rootView, cvCard, ivAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
