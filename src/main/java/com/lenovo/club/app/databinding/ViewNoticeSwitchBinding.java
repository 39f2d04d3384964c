/*
 * Wraps the view_notice_switch layout, whose root is a FrameLayout, and exposes its TextView,
 * close ImageView and LinearLayout as final fields fetched by id. Both inflate overloads create
 * the view tree and pass its root to bind, which performs every lookup. The one-argument overload
 * uses no parent and does not attach. bind either returns a binding with all fields filled or
 * throws, naming the first id it could not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewNoticeSwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView messageCenterHeaderSwitch;

  @NonNull
  public final ImageView messageCenterHeaderSwitchClose;

  @NonNull
  public final LinearLayout messageCenterHeaderSwitchLayout;

  private ViewNoticeSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull TextView messageCenterHeaderSwitch,
      @NonNull ImageView messageCenterHeaderSwitchClose,
      @NonNull LinearLayout messageCenterHeaderSwitchLayout) {
    this.rootView = rootView;
    this.messageCenterHeaderSwitch = messageCenterHeaderSwitch;
    this.messageCenterHeaderSwitchClose = messageCenterHeaderSwitchClose;
    this.messageCenterHeaderSwitchLayout = messageCenterHeaderSwitchLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoticeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoticeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root rather than parent, so bind
    // receives the inflated tree. Here parent only supplies layout params. Attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_notice_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoticeSwitchBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id when the block is left early.
    int id;
    // Every lookup assigns id before searching, so a break leaves id on the view that failed. When
    // several views are absent, the earliest in this order is the one reported.
    missingId: {
      id = R.id.message_center_header_switch;
      TextView messageCenterHeaderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterHeaderSwitch == null) {
        break missingId;
      }

      id = R.id.message_center_header_switch_close;
      ImageView messageCenterHeaderSwitchClose = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterHeaderSwitchClose == null) {
        break missingId;
      }

      id = R.id.message_center_header_switch_layout;
      LinearLayout messageCenterHeaderSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterHeaderSwitchLayout == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException before any binding
      // exists.
      return new ViewNoticeSwitchBinding((FrameLayout) rootView, messageCenterHeaderSwitch,
          messageCenterHeaderSwitchClose, messageCenterHeaderSwitchLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
