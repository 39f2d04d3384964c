/*
 * Binds the list_cell_fast_suggest layout, a RelativeLayout root with a count text and a name
 * text. inflate builds the tree and hands it to bind, which finds both text views by id and
 * returns a holder for them. If either is absent, bind throws a NullPointerException naming the
 * first missing id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

@SuppressWarnings("ALL")
public final class ListCellFastSuggestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsName;

  private ListCellFastSuggestBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvGoodsCount, @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellFastSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached and gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellFastSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_cell_fast_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellFastSuggestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_goods_count;
      // findChildViewById returns its result as whatever type is assigned, so a view with this id
      // that is not a TextView fails here with ClassCastException, not with the missing-view
      // exception.
      TextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      return new ListCellFastSuggestBinding((RelativeLayout) rootView, tvGoodsCount, tvGoodsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
