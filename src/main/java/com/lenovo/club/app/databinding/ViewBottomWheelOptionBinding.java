/*
 * Binds a bottom sheet with a wheel picker: a LinearLayout root holding btnClose,
 * dialogViewContainer, tvCurrent, tvFirst, tvLast, tvSumit and the WheelView wvOption. Each
 * inflate path funnels into bind, which checks the children in declaration order and returns a
 * holder of final fields. The first child it cannot find ends binding with a NullPointerException
 * naming that id, and the remaining lookups are skipped.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.pickerview.lib.WheelView;
import com.lenovo.club.app.R;

public final class ViewBottomWheelOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final FrameLayout dialogViewContainer;

  /**
   * Holds the root view itself, cast, not a separate child found by id.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvSumit;

  @NonNull
  public final WheelView wvOption;

  private ViewBottomWheelOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull FrameLayout dialogViewContainer, @NonNull LinearLayout llContainer,
      @NonNull TextView tvCurrent, @NonNull TextView tvFirst, @NonNull TextView tvLast,
      @NonNull TextView tvSumit, @NonNull WheelView wvOption) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dialogViewContainer = dialogViewContainer;
    this.llContainer = llContainer;
    this.tvCurrent = tvCurrent;
    this.tvFirst = tvFirst;
    this.tvLast = tvLast;
    this.tvSumit = tvSumit;
    this.wvOption = wvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomWheelOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomWheelOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below so the returned view is the inflated root, not parent;
    // with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_bottom_wheel_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomWheelOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the lookup in progress, and the labeled break jumps past the return to the
      // exception, which then names exactly the view that was absent.
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.dialog_view_container;
      FrameLayout dialogViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogViewContainer == null) {
        break missingId;
      }

      // llContainer is not looked up by id: the root is cast and used directly, so llContainer and
      // getRoot() are one object. A root that is not a LinearLayout throws ClassCastException
      // here, before the remaining lookups run.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_sumit;
      TextView tvSumit = ViewBindings.findChildViewById(rootView, id);
      if (tvSumit == null) {
        break missingId;
      }

      id = R.id.wv_option;
      WheelView wvOption = ViewBindings.findChildViewById(rootView, id);
      if (wvOption == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; the cast at llContainer has already
      // shown that it succeeds.
      return new ViewBottomWheelOptionBinding((LinearLayout) rootView, btnClose,
          dialogViewContainer, llContainer, tvCurrent, tvFirst, tvLast, tvSumit, wvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
