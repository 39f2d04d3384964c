/*
 * Binds the related-mall list cell, whose RelativeLayout root holds an image and two text views,
 * to typed fields. inflate creates the layout and passes it to bind. bind looks up all three
 * children and either returns the holder or throws, naming the first missing ID.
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

public final class ListCellRelateMallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGoodsSrc;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsTitle;

  private ListCellRelateMallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGoodsSrc,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsTitle) {
    this.rootView = rootView;
    this.ivGoodsSrc = ivGoodsSrc;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsTitle = tvGoodsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellRelateMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellRelateMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout parameters match that parent. Attaching
    // is done separately by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_cell_relate_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellRelateMallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each check breaks out of the labelled block early: with ivGoodsSrc present but
      // tvGoodsPrice absent, bind throws for tvGoodsPrice and never looks for tvGoodsTitle.
      id = R.id.ivGoodsSrc;
      ImageView ivGoodsSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsSrc == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsTitle;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root, so binding a view with a different root throws
      // ClassCastException.
      return new ListCellRelateMallBinding((RelativeLayout) rootView, ivGoodsSrc, tvGoodsPrice,
          tvGoodsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
