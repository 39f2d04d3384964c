/*
 * Binds an order row made of an image view, five text views (one of them a TweetTextView) and a
 * LinearLayout root. Callers either inflate, which creates the tree and then binds it, or call
 * bind on an existing tree. bind finds the six children in a fixed order and builds the instance
 * only when all are found. A missing child ends the search at once with an exception naming it, so
 * later children are not checked.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.TweetTextView;

public final class ItemCellOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderDesc;

  @NonNull
  public final TextView tvOrderCount;

  /**
   * Declared as TweetTextView, so the view with this id must be of that class or bind fails at the
   * assignment.
   */
  @NonNull
  public final TweetTextView tvOrderMsg;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderStat;

  @NonNull
  public final TextView tvOrderTime;

  private ItemCellOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOrderDesc,
      @NonNull TextView tvOrderCount, @NonNull TweetTextView tvOrderMsg,
      @NonNull TextView tvOrderPrice, @NonNull TextView tvOrderStat, @NonNull TextView tvOrderTime) {
    this.rootView = rootView;
    this.ivOrderDesc = ivOrderDesc;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderMsg = tvOrderMsg;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderStat = tvOrderStat;
    this.tvOrderTime = tvOrderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCellOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent with no attaching; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCellOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The attachToParent flag is handled by the addView call below,
    // which uses parent.
    View root = inflater.inflate(R.layout.item_cell_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCellOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the throw below.
    int id;
    missingId: {
      id = R.id.iv_order_desc;
      ImageView ivOrderDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_msg;
      // A view with this id that is not a TweetTextView causes ClassCastException here, not the
      // missing-view exception.
      TweetTextView tvOrderMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMsg == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_stat;
      TextView tvOrderStat = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStat == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      // Six successful lookups guarantee non-null arguments, and the root cast needs a
      // LinearLayout.
      return new ItemCellOrderBinding((LinearLayout) rootView, ivOrderDesc, tvOrderCount, tvOrderMsg,
          tvOrderPrice, tvOrderStat, tvOrderTime);
    }
    // For example, a row missing tv_order_price reports that id, even if tv_order_stat and
    // tv_order_time are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
