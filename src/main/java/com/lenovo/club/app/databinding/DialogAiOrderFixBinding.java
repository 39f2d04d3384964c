/*
 * Wraps the dialog_ai_order_fix layout and exposes its ConstraintLayout root plus six children as
 * final fields: an EmptyLayout, a close ImageView, a RecyclerView and three TextViews. A caller
 * inflates the layout, or hands an existing tree to bind. bind checks each child in turn and
 * builds the binding only if all of them exist. The binding only finds views and configures none
 * of them, so setting up the RecyclerView and showing the EmptyLayout are left to the code that
 * uses it.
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
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class DialogAiOrderFixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A custom EmptyLayout; the assignment in bind fails with a ClassCastException if the layout
   * declares error_layout as another class.
   */
  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ImageView ivTopClose;

  /**
   * Returned exactly as inflated: bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final TextView tvBottomBtn;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Stores references only and makes no checks; bind has already confirmed that each argument is
   * non-null.
   */
  private DialogAiOrderFixBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull ImageView ivTopClose,
      @NonNull RecyclerView rvGoodsList, @NonNull TextView tvBottomBtn, @NonNull TextView tvPrice,
      @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.ivTopClose = ivTopClose;
    this.rvGoodsList = rvGoodsList;
    this.tvBottomBtn = tvBottomBtn;
    this.tvPrice = tvPrice;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiOrderFixBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiOrderFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root, and the optional addView below
    // is the only place where attaching happens.
    View root = inflater.inflate(R.layout.dialog_ai_order_fix, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiOrderFixBinding bind(@NonNull View rootView) {
    int id;
    // A failed null check breaks out of this labelled block, skips the constructor call, and
    // leaves id pointing at the missing view.
    missingId: {
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.rv_goods_list;
      RecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_bottom_btn;
      TextView tvBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBtn == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      return new DialogAiOrderFixBinding((ConstraintLayout) rootView, errorLayout, ivTopClose,
          rvGoodsList, tvBottomBtn, tvPrice, tvTopTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the error names the
    // missing view instead of printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
