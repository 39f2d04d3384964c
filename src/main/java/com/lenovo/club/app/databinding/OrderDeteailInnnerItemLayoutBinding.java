/*
 * Binds the order_deteail_innner_item_layout resource, a ConstraintLayout root with one image view
 * and two text views, to final fields. inflate builds the views and delegates to bind. bind
 * searches the root for each id in turn and constructs the instance only after all three are
 * found, otherwise throwing with the first missing id's name.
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

public final class OrderDeteailInnnerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPriceUnit;

  @NonNull
  public final TextView txtDoAction;

  @NonNull
  public final TextView txtPriceSubTitle;

  private OrderDeteailInnnerItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPriceUnit, @NonNull TextView txtDoAction,
      @NonNull TextView txtPriceSubTitle) {
    this.rootView = rootView;
    this.ivPriceUnit = ivPriceUnit;
    this.txtDoAction = txtDoAction;
    this.txtPriceSubTitle = txtPriceSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDeteailInnnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form for callers with no container. The root comes back unattached, and the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDeteailInnnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size layout params for that container without
    // adding the view. The explicit addView below does the attaching, and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.order_deteail_innner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDeteailInnnerItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its id below.
    int id;
    // ivPriceUnit, txtDoAction and txtPriceSubTitle are checked in that order. A layout lacking
    // only txt_price_sub_title gets past the first two checks and reports
    // R.id.txt_price_sub_title.
    missingId: {
      id = R.id.iv_price_unit;
      ImageView ivPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceUnit == null) {
        break missingId;
      }

      id = R.id.txt_do_action;
      TextView txtDoAction = ViewBindings.findChildViewById(rootView, id);
      if (txtDoAction == null) {
        break missingId;
      }

      id = R.id.txt_price_sub_title;
      TextView txtPriceSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceSubTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new OrderDeteailInnnerItemLayoutBinding((ConstraintLayout) rootView, ivPriceUnit,
          txtDoAction, txtPriceSubTitle);
    }
    // Resolves the id to its resource name, so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
