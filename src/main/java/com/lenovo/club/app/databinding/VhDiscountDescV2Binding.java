/*
 * Gives typed access to the views of the vh_discount_desc_v2 layout, whose root is a
 * ConstraintLayout holding another ConstraintLayout, a RecyclerView and three TextViews. Both
 * inflate overloads end in bind, which finds each child by id, stops at the first one missing, and
 * otherwise returns one object holding all references for the caller to fill.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class VhDiscountDescV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a ConstraintLayout nested inside the root, distinct from rootView. bind searches below
   * the root, so this id must belong to a descendant rather than to the root itself.
   */
  @NonNull
  public final ConstraintLayout clTopLabel;

  @NonNull
  public final RecyclerView rlLabelList;

  @NonNull
  public final TextView tvDescEqualSign;

  @NonNull
  public final TextView tvTopDesc;

  @NonNull
  public final TextView tvTopTitle;

  private VhDiscountDescV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopLabel, @NonNull RecyclerView rlLabelList,
      @NonNull TextView tvDescEqualSign, @NonNull TextView tvTopDesc, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.clTopLabel = clTopLabel;
    this.rlLabelList = rlLabelList;
    this.tvDescEqualSign = tvDescEqualSign;
    this.tvTopDesc = tvTopDesc;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDiscountDescV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDiscountDescV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here whatever the caller asks, so the returned View is the layout's
    // root, which bind casts to ConstraintLayout. If attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.vh_discount_desc_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDiscountDescV2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Leaving this block by break skips the constructor and falls through to the error. For
    // example, if cl_top_label and tv_top_title are both missing, the first break fires with id
    // equal to R.id.cl_top_label, and only that name is reported.
    missingId: {
      id = R.id.cl_top_label;
      ConstraintLayout clTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (clTopLabel == null) {
        break missingId;
      }

      id = R.id.rl_label_list;
      RecyclerView rlLabelList = ViewBindings.findChildViewById(rootView, id);
      if (rlLabelList == null) {
        break missingId;
      }

      id = R.id.tv_desc_equal_sign;
      TextView tvDescEqualSign = ViewBindings.findChildViewById(rootView, id);
      if (tvDescEqualSign == null) {
        break missingId;
      }

      id = R.id.tv_top_desc;
      TextView tvTopDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDesc == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // This line is reached only after all five lookups return non-null. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new VhDiscountDescV2Binding((ConstraintLayout) rootView, clTopLabel, rlLabelList,
          tvDescEqualSign, tvTopDesc, tvTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
