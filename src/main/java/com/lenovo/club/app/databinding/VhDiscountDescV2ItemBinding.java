/*
 * Gives typed access to the views of the vh_discount_desc_v2_item layout: a ConstraintLayout root
 * containing a nested ConstraintLayout, an ImageView, a RecyclerView and two TextViews. The
 * inflate overloads produce the view tree and pass it to bind. bind checks every required id in
 * turn and either returns a complete object or throws naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class VhDiscountDescV2ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLabel;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final RecyclerView rlDescList;

  @NonNull
  public final TextView tvDiscountDescItemDesc;

  @NonNull
  public final TextView tvDiscountDescItemResult;

  private VhDiscountDescV2ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLabel, @NonNull ImageView ivDivider,
      @NonNull RecyclerView rlDescList, @NonNull TextView tvDiscountDescItemDesc,
      @NonNull TextView tvDiscountDescItemResult) {
    this.rootView = rootView;
    this.clLabel = clLabel;
    this.ivDivider = ivDivider;
    this.rlDescList = rlDescList;
    this.tvDiscountDescItemDesc = tvDiscountDescItemDesc;
    this.tvDiscountDescItemResult = tvDiscountDescItemResult;
  }

  /**
   * The return type is narrowed from the View declared by ViewBinding to ConstraintLayout, so
   * callers can use ConstraintLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDiscountDescV2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself, so it returns the layout root rather than parent.
   * Attaching, when requested, is a separate addView, which needs a non-null parent.
   */
  @NonNull
  public static VhDiscountDescV2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null it is still passed here so the inflater can generate LayoutParams of
    // the parent's type from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.vh_discount_desc_v2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDiscountDescV2ItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The order of the lookups below fixes which id appears in the error when more than one is
    // missing. id keeps the last value assigned before the break.
    missingId: {
      id = R.id.cl_label;
      ConstraintLayout clLabel = ViewBindings.findChildViewById(rootView, id);
      if (clLabel == null) {
        break missingId;
      }

      id = R.id.iv_divider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.rl_desc_list;
      RecyclerView rlDescList = ViewBindings.findChildViewById(rootView, id);
      if (rlDescList == null) {
        break missingId;
      }

      id = R.id.tv_discount_desc_item_desc;
      TextView tvDiscountDescItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDescItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_discount_desc_item_result;
      TextView tvDiscountDescItemResult = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDescItemResult == null) {
        break missingId;
      }

      // The cast can only succeed if the layout's root element is a ConstraintLayout. Otherwise
      // ClassCastException is thrown even though every child was found.
      return new VhDiscountDescV2ItemBinding((ConstraintLayout) rootView, clLabel, ivDivider,
          rlDescList, tvDiscountDescItemDesc, tvDiscountDescItemResult);
    }
    // Only the first missing id is reported, because the break leaves the block before any later
    // lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
