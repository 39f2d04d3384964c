/*
 * Binds the item_select_installment layout, a ConstraintLayout root holding an image, a
 * RecyclerView and a text view. Both inflate overloads end in bind. bind resolves each required ID
 * and throws on the first one it cannot find, so a returned binding always holds all three views.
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

public final class ItemSelectInstallmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBrand;

  /**
   * Only the RecyclerView reference is held here; no adapter or layout manager is set on it in
   * this class.
   */
  @NonNull
  public final RecyclerView rvSubList;

  @NonNull
  public final TextView tvDescr;

  private ItemSelectInstallmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBrand, @NonNull RecyclerView rvSubList, @NonNull TextView tvDescr) {
    this.rootView = rootView;
    this.ivBrand = ivBrand;
    this.rvSubList = rvSubList;
    this.tvDescr = tvDescr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A false attach flag keeps the inflater from adding the view, so the explicit addView below
    // is the only attach step. It needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectInstallmentBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is assigned before its lookup, so after a break id identifies the missing view. For
    // example, if rv_sub_list is absent, the exception names rv_sub_list and tv_descr is never
    // checked.
    missingId: {
      id = R.id.iv_brand;
      ImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBrand == null) {
        break missingId;
      }

      id = R.id.rv_sub_list;
      RecyclerView rvSubList = ViewBindings.findChildViewById(rootView, id);
      if (rvSubList == null) {
        break missingId;
      }

      id = R.id.tv_descr;
      TextView tvDescr = ViewBindings.findChildViewById(rootView, id);
      if (tvDescr == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new ItemSelectInstallmentBinding((ConstraintLayout) rootView, ivBrand, rvSubList,
          tvDescr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
