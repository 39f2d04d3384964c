/*
 * Gives typed access to the order_item_after_sell_progress resource: a ConstraintLayout root
 * holding two image views, a LinearLayout and a text view. inflate produces the views and routes
 * the root through bind. bind looks up each child by id in field order and builds the immutable
 * binding once all four are found. The first id without a matching view ends bind with a
 * NullPointerException carrying its resource name.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class OrderItemAfterSellProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivRightJumpHintIcon;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvMainContent;

  private OrderItemAfterSellProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivRightJumpHintIcon,
      @NonNull LinearLayout llContainer, @NonNull TextView tvMainContent) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivRightJumpHintIcon = ivRightJumpHintIcon;
    this.llContainer = llContainer;
    this.tvMainContent = tvMainContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemAfterSellProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and no attachment. The caller then places
    // getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemAfterSellProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own ConstraintLayout root, which is
    // what bind casts. When attachToParent is true, the parent is attached by hand below and must
    // not be null.
    View root = inflater.inflate(R.layout.order_item_after_sell_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemAfterSellProgressBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its id below.
    int id;
    // Lookups go ivArrow, ivRightJumpHintIcon, llContainer, tvMainContent. If iv_arrow is present
    // but iv_right_jump_hint_icon is not, id stays R.id.iv_right_jump_hint_icon and the last two
    // views are never searched.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_right_jump_hint_icon;
      ImageView ivRightJumpHintIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightJumpHintIcon == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_main_content;
      TextView tvMainContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMainContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new OrderItemAfterSellProgressBinding((ConstraintLayout) rootView, ivArrow,
          ivRightJumpHintIcon, llContainer, tvMainContent);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
