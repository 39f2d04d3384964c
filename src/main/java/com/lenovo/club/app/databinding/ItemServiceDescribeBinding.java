/*
 * Binds the item_service_describe layout: a LinearLayout root holding a frame, a checkbox, the
 * checkbox's container and two text views. inflate creates the tree and hands its root to bind.
 * bind resolves all five IDs in order and either returns a binding holding each view or throws
 * with the name of the first ID it could not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemServiceDescribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDescribeDetail;

  /**
   * Only the CheckBox reference is kept; no listener or checked state is set on it in this class.
   */
  @NonNull
  public final CheckBox serviceBtnCheckbox;

  @NonNull
  public final RelativeLayout serviceBtnCheckboxLayout;

  @NonNull
  public final TextView serviceNameTv;

  @NonNull
  public final TextView servicePriceTv;

  /**
   * Private, so callers must go through bind, which guarantees all five views were found before
   * this runs.
   */
  private ItemServiceDescribeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDescribeDetail, @NonNull CheckBox serviceBtnCheckbox,
      @NonNull RelativeLayout serviceBtnCheckboxLayout, @NonNull TextView serviceNameTv,
      @NonNull TextView servicePriceTv) {
    this.rootView = rootView;
    this.flDescribeDetail = flDescribeDetail;
    this.serviceBtnCheckbox = serviceBtnCheckbox;
    this.serviceBtnCheckboxLayout = serviceBtnCheckboxLayout;
    this.serviceNameTv = serviceNameTv;
    this.servicePriceTv = servicePriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params. The explicit addView
    // below does the attaching and fails if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.item_service_describe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDescribeBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups stop at the first null. Because id is set just before each lookup, it then
    // holds that view's ID. For example, if service_btn_checkbox_layout is missing, the later
    // service_name_tv and service_price_tv are never searched.
    missingId: {
      id = R.id.fl_describe_detail;
      FrameLayout flDescribeDetail = ViewBindings.findChildViewById(rootView, id);
      if (flDescribeDetail == null) {
        break missingId;
      }

      id = R.id.service_btn_checkbox;
      CheckBox serviceBtnCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (serviceBtnCheckbox == null) {
        break missingId;
      }

      id = R.id.service_btn_checkbox_layout;
      RelativeLayout serviceBtnCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceBtnCheckboxLayout == null) {
        break missingId;
      }

      id = R.id.service_name_tv;
      TextView serviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameTv == null) {
        break missingId;
      }

      id = R.id.service_price_tv;
      TextView servicePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (servicePriceTv == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with another root type throws ClassCastException
      // here.
      return new ItemServiceDescribeBinding((LinearLayout) rootView, flDescribeDetail,
          serviceBtnCheckbox, serviceBtnCheckboxLayout, serviceNameTv, servicePriceTv);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception text
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
