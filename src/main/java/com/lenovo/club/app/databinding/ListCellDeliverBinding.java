/*
 * Binds a delivery list cell: a goods photo, an action-status text, a TimeTextView for delivery
 * info, and text views for delivery status, time and title, all under a LinearLayout root. inflate
 * creates the cell from its layout resource and passes the root to bind. bind resolves the six
 * children in a fixed order and builds the binding only when all six exist; otherwise it throws,
 * naming the first missing id.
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
import com.lenovo.club.app.page.user.adapter.TimeTextView;

public final class ListCellDeliverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoodsPhoto;

  @NonNull
  public final TextView tvActionStatus;

  @NonNull
  public final TimeTextView tvDeliverInfo;

  @NonNull
  public final TextView tvDeliverStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, after checking every view argument for null.
   */
  private ListCellDeliverBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoodsPhoto,
      @NonNull TextView tvActionStatus, @NonNull TimeTextView tvDeliverInfo,
      @NonNull TextView tvDeliverStatus, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGoodsPhoto = ivGoodsPhoto;
    this.tvActionStatus = tvActionStatus;
    this.tvDeliverInfo = tvDeliverInfo;
    this.tvDeliverStatus = tvDeliverStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellDeliverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take LayoutParams from it while the returned
    // View stays the cell root.
    View root = inflater.inflate(R.layout.list_cell_deliver, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellDeliverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break from this block bypasses construction and reaches the throw with id still set to the
    // failed lookup.
    missingId: {
      // id changes before each lookup, so a failure reports that view. For example, if
      // iv_goods_photo and tv_action_status resolve but tv_deliver_info does not, the message
      // names tv_deliver_info and the three later views are never searched.
      id = R.id.iv_goods_photo;
      ImageView ivGoodsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPhoto == null) {
        break missingId;
      }

      id = R.id.tv_action_status;
      TextView tvActionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActionStatus == null) {
        break missingId;
      }

      id = R.id.tv_deliver_info;
      TimeTextView tvDeliverInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverInfo == null) {
        break missingId;
      }

      id = R.id.tv_deliver_status;
      TextView tvDeliverStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The search runs only under this cell's rootView, so a tv_title id used in other layouts
      // does not interfere with it.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only once all six views are found. A root of another type
      // throws ClassCastException here.
      return new ListCellDeliverBinding((LinearLayout) rootView, ivGoodsPhoto, tvActionStatus,
          tvDeliverInfo, tvDeliverStatus, tvTime, tvTitle);
    }
    // Converts the failed id to its full resource name, so the exception text names the missing
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
