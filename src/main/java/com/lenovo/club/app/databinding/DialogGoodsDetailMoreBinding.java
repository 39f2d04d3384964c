/*
 * Gives typed access to the dialog_goods_detail_more layout: a close icon, a RecyclerView and a
 * ConstraintLayout container beneath a RelativeLayout root. Both inflate overloads end in bind.
 * bind resolves the three children by id in order and throws a NullPointerException naming the
 * first one it cannot find. The resulting object holds only non-null references and exposes the
 * root through getRoot.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogGoodsDetailMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGoodsDetailMoreClose;

  @NonNull
  public final RecyclerView rvGoodsDetailMore;

  @NonNull
  public final ConstraintLayout viewDetailMore;

  private DialogGoodsDetailMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGoodsDetailMoreClose, @NonNull RecyclerView rvGoodsDetailMore,
      @NonNull ConstraintLayout viewDetailMore) {
    this.rootView = rootView;
    this.ivGoodsDetailMoreClose = ivGoodsDetailMoreClose;
    this.rvGoodsDetailMore = rvGoodsDetailMore;
    this.viewDetailMore = viewDetailMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsDetailMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and stays detached, so root layout params that need a parent are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that bind receives the inflated root; the optional attach
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_goods_detail_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsDetailMoreBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id of the lookup that returned null.
    int id;
    missingId: {
      // The order of these checks decides which id the exception names when more than one view is
      // missing; here the close icon is reported first.
      id = R.id.iv_goods_detail_more_close;
      ImageView ivGoodsDetailMoreClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsDetailMoreClose == null) {
        break missingId;
      }

      id = R.id.rv_goods_detail_more;
      RecyclerView rvGoodsDetailMore = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsDetailMore == null) {
        break missingId;
      }

      id = R.id.view_detail_more;
      ConstraintLayout viewDetailMore = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailMore == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root must be a RelativeLayout for
      // the cast to succeed.
      return new DialogGoodsDetailMoreBinding((RelativeLayout) rootView, ivGoodsDetailMoreClose,
          rvGoodsDetailMore, viewDetailMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
