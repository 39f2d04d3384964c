/*
 * Binds R.layout.item_ai_goods_sample, holding an EmptyLayout from the app's widget package, two
 * images and a RecyclerView under a ConstraintLayout root. Every path ends in bind, which requires
 * all four children and throws a NullPointerException naming the first one that is missing.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class ItemAiGoodsSampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An app class; a view of another class under error_layout throws ClassCastException when bind
   * assigns it.
   */
  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivTopClose;

  /**
   * Only the reference is held; the adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView rvDetailList;

  private ItemAiGoodsSampleBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout errorLayout, @NonNull ImageView ivContent, @NonNull ImageView ivTopClose, @NonNull RecyclerView rvDetailList) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.ivContent = ivContent;
    this.ivTopClose = ivTopClose;
    this.rvDetailList = rvDetailList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiGoodsSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is carried out by addView after inflation, not by the inflater, so the returned
   * root is always the layout's own top view.
   */
  @NonNull
  public static ItemAiGoodsSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_goods_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiGoodsSampleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null, so their order decides which ID appears in the error: with
      // both error_layout and rv_detail_list absent, the message names error_layout.
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.rv_detail_list;
      RecyclerView rvDetailList = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailList == null) {
        break missingId;
      }

      return new ItemAiGoodsSampleBinding((ConstraintLayout) rootView, errorLayout, ivContent, ivTopClose, rvDetailList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
