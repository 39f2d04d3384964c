/*
 * Binds the item_discount_label layout: a ConstraintLayout root holding a RecyclerView and four
 * TextViews. inflate produces the tree and calls bind, which fetches each child by id in
 * declaration order. bind then either returns a complete holder or throws, naming the absent view.
 * Nothing here sets the RecyclerView's adapter or layout manager; the holder only exposes the
 * reference.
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

public final class ItemDiscountLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLabelGoodsList;

  @NonNull
  public final TextView tvBindRightnow;

  @NonNull
  public final TextView tvLabelDesc;

  @NonNull
  public final TextView tvLabelSubtitle;

  @NonNull
  public final TextView tvLabelTitle;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ItemDiscountLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLabelGoodsList, @NonNull TextView tvBindRightnow,
      @NonNull TextView tvLabelDesc, @NonNull TextView tvLabelSubtitle,
      @NonNull TextView tvLabelTitle) {
    this.rootView = rootView;
    this.rvLabelGoodsList = rvLabelGoodsList;
    this.tvBindRightnow = tvBindRightnow;
    this.tvLabelDesc = tvLabelDesc;
    this.tvLabelSubtitle = tvLabelSubtitle;
    this.tvLabelTitle = tvLabelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_discount_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountLabelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If rv_label_goods_list is missing, the block exits at the first check and the later four ids
    // are never looked up.
    missingId: {
      id = R.id.rv_label_goods_list;
      RecyclerView rvLabelGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvLabelGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_bind_rightnow;
      TextView tvBindRightnow = ViewBindings.findChildViewById(rootView, id);
      if (tvBindRightnow == null) {
        break missingId;
      }

      id = R.id.tv_label_desc;
      TextView tvLabelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDesc == null) {
        break missingId;
      }

      id = R.id.tv_label_subtitle;
      TextView tvLabelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_label_title;
      TextView tvLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout.
      return new ItemDiscountLabelBinding((ConstraintLayout) rootView, rvLabelGoodsList,
          tvBindRightnow, tvLabelDesc, tvLabelSubtitle, tvLabelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
