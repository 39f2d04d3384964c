/*
 * Binds the component choice item layout, a ConstraintLayout root, to two title TextViews, a
 * switch ImageView and TextView, and the RecyclerView rvTypeList. Both inflate overloads end in
 * bind, which only locates views. rvTypeList gets no adapter or layout manager here, so the caller
 * must set those before the list shows anything.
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

public final class ItemGoodsChooseComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivItemSubTitle;

  @NonNull
  public final TextView ivItemTitle;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final RecyclerView rvTypeList;

  @NonNull
  public final TextView tvSwitch;

  private ItemGoodsChooseComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivItemSubTitle, @NonNull TextView ivItemTitle, @NonNull ImageView ivSwitch,
      @NonNull RecyclerView rvTypeList, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.ivItemSubTitle = ivItemSubTitle;
    this.ivItemTitle = ivItemTitle;
    this.ivSwitch = ivSwitch;
    this.rvTypeList = rvTypeList;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsChooseComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsChooseComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the item root rather than parent. The parent,
    // if any, supplies layout params.
    View root = inflater.inflate(R.layout.item_goods_choose_component, parent, false);
    // Requires parent to be non-null in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsChooseComponentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookup order is iv_item_sub_title, iv_item_title, iv_switch, rv_type_list, tv_switch. The
    // shared id variable records the one in progress, so the first absent child is the one named.
    missingId: {
      id = R.id.iv_item_sub_title;
      TextView ivItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSubTitle == null) {
        break missingId;
      }

      id = R.id.iv_item_title;
      TextView ivItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTitle == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.rv_type_list;
      // Found by id like the others. The assignment casts to RecyclerView, so an id match on
      // another view class fails with ClassCastException.
      RecyclerView rvTypeList = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeList == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root.
      return new ItemGoodsChooseComponentBinding((ConstraintLayout) rootView, ivItemSubTitle,
          ivItemTitle, ivSwitch, rvTypeList, tvSwitch);
    }
    // Only reached through break, with id left on the unresolved child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
