/*
 * Holds the views of the view_order_logistics_header layout, a RelativeLayout root with one
 * ImageView and three TextViews, each kept as a final field looked up by id. inflate creates the
 * tree, optionally adds it to a parent, and delegates to bind. bind fetches the four views in
 * order and builds the binding only if all are present. Otherwise it raises NullPointerException
 * with the missing resource name.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewOrderLogisticsHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogistics;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvLogisticsCompany;

  @NonNull
  public final TextView tvLogisticsNo;

  private ViewOrderLogisticsHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogistics, @NonNull TextView tvCopy,
      @NonNull TextView tvLogisticsCompany, @NonNull TextView tvLogisticsNo) {
    this.rootView = rootView;
    this.ivLogistics = ivLogistics;
    this.tvCopy = tvCopy;
    this.tvLogisticsCompany = tvLogisticsCompany;
    this.tvLogisticsNo = tvLogisticsNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderLogisticsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderLogisticsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params from parent
    // while still returning the root itself. Setting attachToParent to true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.view_order_logistics_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderLogisticsHeaderBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id when the block is left early.
    int id;
    // The label lets any failed lookup jump straight to the throw below, with id holding the last
    // id tried. For example, if tv_copy is absent the checks stop there, and tv_logistics_company
    // is never searched.
    missingId: {
      id = R.id.iv_logistics;
      ImageView ivLogistics = ViewBindings.findChildViewById(rootView, id);
      if (ivLogistics == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_logistics_company;
      TextView tvLogisticsCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsCompany == null) {
        break missingId;
      }

      id = R.id.tv_logistics_no;
      TextView tvLogisticsNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsNo == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ViewOrderLogisticsHeaderBinding((RelativeLayout) rootView, ivLogistics, tvCopy,
          tvLogisticsCompany, tvLogisticsNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
