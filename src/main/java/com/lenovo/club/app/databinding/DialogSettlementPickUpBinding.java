/*
 * Binds the dialog_settlement_pick_up layout: an inner ConstraintLayout, a close ImageView, eight
 * TextViews and a plain View, all under a ConstraintLayout root. Callers get an instance only
 * through inflate or bind. Both inflate overloads end in bind, which looks up the eleven child
 * views in a fixed order and either builds the binding or throws, naming the first one missing.
 * The private constructor only stores what bind found, so the public fields stay final and
 * non-null for the instance's lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogSettlementPickUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clInner is a nested ConstraintLayout found under the root and is a different object from
   * rootView. rootView is private and is exposed only through getRoot.
   */
  @NonNull
  public final ConstraintLayout clInner;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDeliveryGoods;

  @NonNull
  public final TextView tvDeliveryTip0;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDoorPerson;

  @NonNull
  public final TextView tvDoorStore;

  @NonNull
  public final TextView tvDoorStoreAddress;

  @NonNull
  public final TextView tvDoorTime;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final View vLine;

  private DialogSettlementPickUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInner, @NonNull ImageView ivClose,
      @NonNull TextView tvDeliveryGoods, @NonNull TextView tvDeliveryTip0,
      @NonNull TextView tvDistance, @NonNull TextView tvDoorPerson, @NonNull TextView tvDoorStore,
      @NonNull TextView tvDoorStoreAddress, @NonNull TextView tvDoorTime, @NonNull TextView tvSure,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.clInner = clInner;
    this.ivClose = ivClose;
    this.tvDeliveryGoods = tvDeliveryGoods;
    this.tvDeliveryTip0 = tvDeliveryTip0;
    this.tvDistance = tvDistance;
    this.tvDoorPerson = tvDoorPerson;
    this.tvDoorStore = tvDoorStore;
    this.tvDoorStoreAddress = tvDoorStoreAddress;
    this.tvDoorTime = tvDoorTime;
    this.tvSure = tvSure;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettlementPickUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root gets no layout params from a
    // parent, and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettlementPickUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and applied here instead. Attaching in the
    // inflater would return the parent rather than the root that bind expects. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_settlement_pick_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettlementPickUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search, so on a break it holds the id that was not found. Because
      // the order is fixed, cl_inner is reported before any later view when several are absent.
      id = R.id.cl_inner;
      ConstraintLayout clInner = ViewBindings.findChildViewById(rootView, id);
      if (clInner == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_delivery_goods;
      TextView tvDeliveryGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryGoods == null) {
        break missingId;
      }

      id = R.id.tv_delivery_tip0;
      TextView tvDeliveryTip0 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTip0 == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_door_person;
      TextView tvDoorPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorPerson == null) {
        break missingId;
      }

      id = R.id.tv_door_store;
      TextView tvDoorStore = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorStore == null) {
        break missingId;
      }

      id = R.id.tv_door_store_address;
      TextView tvDoorStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_door_time;
      TextView tvDoorTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorTime == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine is checked last, so a missing vLine is reported only when all ten earlier views were
      // found.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // root passed to bind is not a ConstraintLayout.
      return new DialogSettlementPickUpBinding((ConstraintLayout) rootView, clInner, ivClose,
          tvDeliveryGoods, tvDeliveryTip0, tvDistance, tvDoorPerson, tvDoorStore, tvDoorStoreAddress,
          tvDoorTime, tvSure, vLine);
    }
    // The message carries the full resource name of the missing id, not its number, for example
    // one ending in id/tv_door_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
