/*
 * Holds typed references to the views of an order-status layout whose root is a ConstraintLayout;
 * the children include barriers, a Group, image and text views, a LinearLayout and a ViewStub. A
 * caller can call inflate, which builds the tree from the layout resource and passes it to bind,
 * or can call bind directly on a tree it already has. bind looks up thirteen child ids in a fixed
 * order and throws at the first one that is absent. Every instance it returns therefore has all
 * fourteen public views set, and nothing changes after construction.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.UniformDigitTextView;

public final class LayoutOrderDetailStatusAreaBinding implements ViewBinding {
  /**
   * This is the same object as clOrderDetailStatusArea, because bind passes the root cast to
   * ConstraintLayout into both slots.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierIvSymbol;

  @NonNull
  public final Barrier barrierStatusArea;

  @NonNull
  public final ConstraintLayout clOrderDetailStatusArea;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting the
   * visibility on this one field changes all of them together.
   */
  @NonNull
  public final Group groupNotification;

  @NonNull
  public final ImageView ivNotificationClose;

  @NonNull
  public final ImageView ivOrderStatusSymbol;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llSignCode;

  /**
   * Inflating a ViewStub removes it from the hierarchy and puts the inflated layout in its place.
   * This field still points at the stub afterwards, so take the inflated content from the value
   * that ViewStub.inflate() returns; a second inflate() on the same stub throws
   * IllegalStateException.
   */
  @NonNull
  public final ViewStub stubDeliveryAddress;

  @NonNull
  public final TextView tvNotificationContent;

  /**
   * bind assigns the lookup to this declared type, so if the view under this id is an ordinary
   * TextView, bind throws ClassCastException instead of returning.
   */
  @NonNull
  public final UniformDigitTextView tvOrderExtraIntro;

  @NonNull
  public final TextView tvOrderSignCode;

  @NonNull
  public final TextView tvOrderStatusDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutOrderDetailStatusAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierIvSymbol, @NonNull Barrier barrierStatusArea,
      @NonNull ConstraintLayout clOrderDetailStatusArea, @NonNull Group groupNotification,
      @NonNull ImageView ivNotificationClose, @NonNull ImageView ivOrderStatusSymbol,
      @NonNull ImageView ivTopBg, @NonNull LinearLayout llSignCode,
      @NonNull ViewStub stubDeliveryAddress, @NonNull TextView tvNotificationContent,
      @NonNull UniformDigitTextView tvOrderExtraIntro, @NonNull TextView tvOrderSignCode,
      @NonNull TextView tvOrderStatusDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrierIvSymbol = barrierIvSymbol;
    this.barrierStatusArea = barrierStatusArea;
    this.clOrderDetailStatusArea = clOrderDetailStatusArea;
    this.groupNotification = groupNotification;
    this.ivNotificationClose = ivNotificationClose;
    this.ivOrderStatusSymbol = ivOrderStatusSymbol;
    this.ivTopBg = ivTopBg;
    this.llSignCode = llSignCode;
    this.stubDeliveryAddress = stubDeliveryAddress;
    this.tvNotificationContent = tvNotificationContent;
    this.tvOrderExtraIntro = tvOrderExtraIntro;
    this.tvOrderSignCode = tvOrderSignCode;
    this.tvOrderStatusDesc = tvOrderStatusDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater applies none of the root's layout_ attributes. If the root is
   * later added without explicit params, it gets the container's default params.
   */
  @NonNull
  public static LayoutOrderDetailStatusAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailStatusAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater builds LayoutParams that suit
    // the parent type, and attaching is left to the next step. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.layout_order_detail_status_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // getRoot() on the result returns this same root, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailStatusAreaBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    // The labeled block lets all thirteen lookups share one failure path after the block. Reaching
    // the return inside the block means every lookup succeeded.
    missingId: {
      id = R.id.barrier_iv_symbol;
      Barrier barrierIvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (barrierIvSymbol == null) {
        break missingId;
      }

      id = R.id.barrier_status_area;
      Barrier barrierStatusArea = ViewBindings.findChildViewById(rootView, id);
      if (barrierStatusArea == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below the
      // view it is given. A root that is not a ConstraintLayout throws ClassCastException here,
      // after both barrier lookups have already passed.
      ConstraintLayout clOrderDetailStatusArea = (ConstraintLayout) rootView;

      id = R.id.group_notification;
      Group groupNotification = ViewBindings.findChildViewById(rootView, id);
      if (groupNotification == null) {
        break missingId;
      }

      id = R.id.iv_notification_close;
      ImageView ivNotificationClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationClose == null) {
        break missingId;
      }

      id = R.id.iv_order_status_symbol;
      ImageView ivOrderStatusSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderStatusSymbol == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_sign_code;
      LinearLayout llSignCode = ViewBindings.findChildViewById(rootView, id);
      if (llSignCode == null) {
        break missingId;
      }

      id = R.id.stub_delivery_address;
      ViewStub stubDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (stubDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tv_notification_content;
      TextView tvNotificationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationContent == null) {
        break missingId;
      }

      id = R.id.tv_order_extra_intro;
      UniformDigitTextView tvOrderExtraIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderExtraIntro == null) {
        break missingId;
      }

      id = R.id.tv_order_sign_code;
      TextView tvOrderSignCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSignCode == null) {
        break missingId;
      }

      id = R.id.tv_order_status_desc;
      TextView tvOrderStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutOrderDetailStatusAreaBinding((ConstraintLayout) rootView, barrierIvSymbol,
          barrierStatusArea, clOrderDetailStatusArea, groupNotification, ivNotificationClose,
          ivOrderStatusSymbol, ivTopBg, llSignCode, stubDeliveryAddress, tvNotificationContent,
          tvOrderExtraIntro, tvOrderSignCode, tvOrderStatusDesc, tvTitle);
    }
    // Example: if only tv_title is absent, the twelve earlier lookups succeed and id still holds
    // R.id.tv_title. The message then ends with its full resource name, in the form
    // package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and also passes out of both inflate overloads, so a caller that
    // inflates this layout sees the failure at inflate time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
