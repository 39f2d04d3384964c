/*
 * Binds a combined-goods checkout block: a LinearLayout root containing tvCombinedTitle, the
 * llContainerCombined container, and the rlExpand, llExpand, tvExpand and ivArrow views. Both
 * inflate overloads reach bind with the inflated root, and bind looks up the six children in turn
 * and returns a holder of final fields. Any absent child stops binding with a NullPointerException
 * that names it, and later children are not searched.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewCheckoutGoodsCombinedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llContainerCombined;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final RelativeLayout rlExpand;

  @NonNull
  public final TextView tvCombinedTitle;

  @NonNull
  public final TextView tvExpand;

  private ViewCheckoutGoodsCombinedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llContainerCombined,
      @NonNull LinearLayout llExpand, @NonNull RelativeLayout rlExpand,
      @NonNull TextView tvCombinedTitle, @NonNull TextView tvExpand) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llContainerCombined = llContainerCombined;
    this.llExpand = llExpand;
    this.rlExpand = rlExpand;
    this.tvCombinedTitle = tvCombinedTitle;
    this.tvExpand = tvExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutGoodsCombinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutGoodsCombinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below rather than by the inflater, so bind receives the block's root
    // instead of parent; with attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_checkout_goods_combined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutGoodsCombinedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so the exception after the block can report which one
      // failed, and the label lets each null check leave with a single break.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_container_combined;
      LinearLayout llContainerCombined = ViewBindings.findChildViewById(rootView, id);
      if (llContainerCombined == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.rl_expand;
      RelativeLayout rlExpand = ViewBindings.findChildViewById(rootView, id);
      if (rlExpand == null) {
        break missingId;
      }

      // Example: if tvCombinedTitle is absent, ivArrow, llContainerCombined, llExpand and rlExpand
      // have already been found, the lookup for tv_expand is skipped, and the message names
      // tvCombinedTitle.
      id = R.id.tvCombinedTitle;
      TextView tvCombinedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCombinedTitle == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      // The cast relies on the layout root being a LinearLayout; otherwise ClassCastException is
      // thrown after all six lookups succeed.
      return new ViewCheckoutGoodsCombinedBinding((LinearLayout) rootView, ivArrow,
          llContainerCombined, llExpand, rlExpand, tvCombinedTitle, tvExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
