/*
 * Binds one entry of a cancellation-reason layout: a LinearLayout root with the
 * cancelOrderReasonCheck check box and the cancelOrderReasonTv label. Both inflate overloads
 * inflate without attaching, optionally add the entry to parent, and pass it to bind. bind finds
 * the two children and wraps them with the root. If either child is absent, bind throws a
 * NullPointerException carrying that id's resource name.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewCancellationReasonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cancelOrderReasonCheck;

  @NonNull
  public final TextView cancelOrderReasonTv;

  private ViewCancellationReasonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cancelOrderReasonCheck, @NonNull TextView cancelOrderReasonTv) {
    this.rootView = rootView;
    this.cancelOrderReasonCheck = cancelOrderReasonCheck;
    this.cancelOrderReasonTv = cancelOrderReasonTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCancellationReasonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCancellationReasonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the entry layout params from parent while keeping the
    // entry as the returned view; inflate(inflater) passes null, so no parent params apply.
    View root = inflater.inflate(R.layout.view_cancellation_reason_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCancellationReasonLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order: with the check box missing, the label is never searched and
      // the message names cancel_order_reason_check.
      id = R.id.cancel_order_reason_check;
      CheckBox cancelOrderReasonCheck = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderReasonCheck == null) {
        break missingId;
      }

      id = R.id.cancel_order_reason_tv;
      TextView cancelOrderReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderReasonTv == null) {
        break missingId;
      }

      return new ViewCancellationReasonLayoutBinding((LinearLayout) rootView,
          cancelOrderReasonCheck, cancelOrderReasonTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
