/*
 * Binds a layout whose only view is a RecyclerView, so the root is also the rvRecommendGoods
 * field. inflate builds it and bind casts it, after rejecting a null root.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class ItemRecommendGoodsRvBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final RecyclerView rvRecommendGoods;

  private ItemRecommendGoodsRvBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvRecommendGoods) {
    this.rootView = rootView;
    this.rvRecommendGoods = rvRecommendGoods;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendGoodsRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendGoodsRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches the view when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_goods_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendGoodsRvBinding bind(@NonNull View rootView) {
    // Gives a null root a clear exception message. A root of another type fails instead at the
    // cast, with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rvRecommendGoods = (RecyclerView) rootView;
    return new ItemRecommendGoodsRvBinding((RecyclerView) rootView, rvRecommendGoods);
  }
}
