/*
 * Wraps the item_discount_desc_item layout in typed references to its LinearLayout root and five
 * required children. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each child by id and hands them to the private constructor, so a holder exists only when every
 * child was found. The fields are final and set once, so one holder serves one inflated tree.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemDiscountDescItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private ItemDiscountDescItemBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountDescItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountDescItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, while false keeps it
    // detached; it is added below only on request. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_discount_desc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountDescItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so after a break it still names the view that came
    // back null. For example, if rl_desc_list is absent, the message carries that name.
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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemDiscountDescItemBinding((LinearLayout) rootView, clLabel, ivDivider,
          rlDescList, tvDiscountDescItemDesc, tvDiscountDescItemResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
