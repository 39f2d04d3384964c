/*
 * Wraps the inflated vh_discount_other layout, a LinearLayout root holding a RecyclerView and a
 * TextView, so callers reach both children through fields instead of lookups. Both inflate
 * overloads end in bind, which finds each child by id and either builds the holder or throws,
 * naming the first missing id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * Holds the views of R.layout.vh_discount_other.
 */
public final class VhDiscountOtherBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns. bind casts the given root to LinearLayout, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLayerContent;

  @NonNull
  public final TextView tvShowAll;

  private VhDiscountOtherBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvLayerContent, @NonNull TextView tvShowAll) {
    this.rootView = rootView;
    this.rvLayerContent = rvLayerContent;
    this.tvShowAll = tvShowAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDiscountOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDiscountOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root the parent's layout params. Attaching is kept false
    // here and done by addView below, so bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.vh_discount_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDiscountOtherBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.rv_layer_content;
      RecyclerView rvLayerContent = ViewBindings.findChildViewById(rootView, id);
      if (rvLayerContent == null) {
        break missingId;
      }

      id = R.id.tv_show_all;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      return new VhDiscountOtherBinding((LinearLayout) rootView, rvLayerContent, tvShowAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
