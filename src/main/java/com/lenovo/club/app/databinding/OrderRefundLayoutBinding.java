/*
 * Binds the view tree of R.layout.order_refund_layout, rooted at a RelativeLayout, to eleven typed
 * public fields. A caller either inflates the layout through one of the two inflate methods or
 * passes an existing root to bind. bind checks each id in a fixed order and builds the instance
 * only when all eleven are found. The fields are final and assigned once in the private
 * constructor, so the view references never change for the life of the binding.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class OrderRefundLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same RelativeLayout that bind
   * received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView cancelDialogRules;

  @NonNull
  public final RelativeLayout cancelDialogTitle;

  @NonNull
  public final ImageView refundDialogClose;

  @NonNull
  public final CheckBox refundDialogFallbackCheckbox;

  @NonNull
  public final LinearLayout refundDialogFallbackShopcart;

  /**
   * Declared as plain View, so any kind of view carrying this id satisfies the lookup. No subtype
   * cast can fail for this field.
   */
  @NonNull
  public final View refundDialogLine;

  @NonNull
  public final LinearLayout refundDialogReasonList;

  @NonNull
  public final TextView tvRefundDialogCommit;

  @NonNull
  public final TextView tvRefundDialogContext;

  @NonNull
  public final TextView tvRefundDialogReasonTitle;

  @NonNull
  public final TextView tvRefundDialogTitle;

  private OrderRefundLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView cancelDialogRules, @NonNull RelativeLayout cancelDialogTitle,
      @NonNull ImageView refundDialogClose, @NonNull CheckBox refundDialogFallbackCheckbox,
      @NonNull LinearLayout refundDialogFallbackShopcart, @NonNull View refundDialogLine,
      @NonNull LinearLayout refundDialogReasonList, @NonNull TextView tvRefundDialogCommit,
      @NonNull TextView tvRefundDialogContext, @NonNull TextView tvRefundDialogReasonTitle,
      @NonNull TextView tvRefundDialogTitle) {
    this.rootView = rootView;
    this.cancelDialogRules = cancelDialogRules;
    this.cancelDialogTitle = cancelDialogTitle;
    this.refundDialogClose = refundDialogClose;
    this.refundDialogFallbackCheckbox = refundDialogFallbackCheckbox;
    this.refundDialogFallbackShopcart = refundDialogFallbackShopcart;
    this.refundDialogLine = refundDialogLine;
    this.refundDialogReasonList = refundDialogReasonList;
    this.tvRefundDialogCommit = tvRefundDialogCommit;
    this.tvRefundDialogContext = tvRefundDialogContext;
    this.tvRefundDialogReasonTitle = tvRefundDialogReasonTitle;
    this.tvRefundDialogTitle = tvRefundDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRefundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container. A caller that
    // adds it somewhere later supplies them at that point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRefundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and never
    // parent. This keeps the later cast in bind valid even when parent is some other kind of
    // ViewGroup.
    View root = inflater.inflate(R.layout.order_refund_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent. With a null parent this call throws
      // instead of attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRefundLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id first and then breaks on a null lookup, so only the first missing view
    // is reported. For example, if every view up to refund_dialog_line is present but
    // refund_dialog_reason_list is absent, id holds R.id.refund_dialog_reason_list when control
    // reaches the throw. Later ids are not examined.
    missingId: {
      id = R.id.cancel_dialog_rules;
      ScrollView cancelDialogRules = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialogRules == null) {
        break missingId;
      }

      id = R.id.cancel_dialog_title;
      RelativeLayout cancelDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialogTitle == null) {
        break missingId;
      }

      id = R.id.refund_dialog_close;
      ImageView refundDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (refundDialogClose == null) {
        break missingId;
      }

      id = R.id.refund_dialog_fallback_checkbox;
      // Assignment to the declared type checks the found view's class. A view with this id that is
      // not a CheckBox ends bind with ClassCastException, not the missing-view message.
      CheckBox refundDialogFallbackCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (refundDialogFallbackCheckbox == null) {
        break missingId;
      }

      id = R.id.refund_dialog_fallback_shopcart;
      LinearLayout refundDialogFallbackShopcart = ViewBindings.findChildViewById(rootView, id);
      if (refundDialogFallbackShopcart == null) {
        break missingId;
      }

      id = R.id.refund_dialog_line;
      View refundDialogLine = ViewBindings.findChildViewById(rootView, id);
      if (refundDialogLine == null) {
        break missingId;
      }

      id = R.id.refund_dialog_reason_list;
      LinearLayout refundDialogReasonList = ViewBindings.findChildViewById(rootView, id);
      if (refundDialogReasonList == null) {
        break missingId;
      }

      id = R.id.tv_refund_dialog_commit;
      TextView tvRefundDialogCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundDialogCommit == null) {
        break missingId;
      }

      id = R.id.tv_refund_dialog_context;
      TextView tvRefundDialogContext = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundDialogContext == null) {
        break missingId;
      }

      id = R.id.tv_refund_dialog_reason_title;
      TextView tvRefundDialogReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundDialogReasonTitle == null) {
        break missingId;
      }

      id = R.id.tv_refund_dialog_title;
      TextView tvRefundDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundDialogTitle == null) {
        break missingId;
      }

      // The cast needs the root itself to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new OrderRefundLayoutBinding((RelativeLayout) rootView, cancelDialogRules,
          cancelDialogTitle, refundDialogClose, refundDialogFallbackCheckbox,
          refundDialogFallbackShopcart, refundDialogLine, refundDialogReasonList,
          tvRefundDialogCommit, tvRefundDialogContext, tvRefundDialogReasonTitle,
          tvRefundDialogTitle);
    }
    // The failing id is converted to its resource name, such as
    // package:id/refund_dialog_reason_list, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
