/*
 * Gathers the views of the fragment_order_detail layout into one object, so a fragment reads them
 * through fields instead of looking up ids itself. A layout root, inflated by one of the inflate
 * methods or supplied by a caller, is passed to bind. bind looks up nine required children by id
 * in order and builds the binding only if all of them are found; otherwise it throws with the name
 * of the first missing id. Every field of a built instance is therefore non-null, and the root is
 * reached through getRoot.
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

import com.lenovo.club.app.R;

public final class FragmentOrderDetailBinding implements ViewBinding {
  /**
   * bind casts the root it receives to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flView;

  @NonNull
  public final LinearLayout llExcangecode;

  @NonNull
  public final LinearLayout llPackageInfo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDeliverName;

  @NonNull
  public final TextView tvDeliverNumber;

  @NonNull
  public final TextView tvExchangecode;

  @NonNull
  public final TextView tvOrderUser;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flView,
      @NonNull LinearLayout llExcangecode, @NonNull LinearLayout llPackageInfo,
      @NonNull TextView tvAddress, @NonNull TextView tvDeliverName,
      @NonNull TextView tvDeliverNumber, @NonNull TextView tvExchangecode,
      @NonNull TextView tvOrderUser, @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.flView = flView;
    this.llExcangecode = llExcangecode;
    this.llPackageInfo = llPackageInfo;
    this.tvAddress = tvAddress;
    this.tvDeliverName = tvDeliverName;
    this.tvDeliverNumber = tvDeliverNumber;
    this.tvExchangecode = tvExchangecode;
    this.tvOrderUser = tvOrderUser;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent LayoutParams are generated, and attaching the root is
    // up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent while leaving attachToRoot false gives the root LayoutParams matching the
    // parent, and the layout root is still what comes back. When attachToParent is true, parent
    // must be non-null for the next step.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    // The first lookup that fails ends the block. For example, with both fl_view and tv_address
    // absent, only fl_view is reported, because id is never advanced past R.id.fl_view.
    missingId: {
      id = R.id.fl_view;
      // findChildViewById returns null when no view with this id lies below the root. A view with
      // this id but of a different class raises a ClassCastException instead.
      FrameLayout flView = ViewBindings.findChildViewById(rootView, id);
      if (flView == null) {
        break missingId;
      }

      id = R.id.ll_excangecode;
      LinearLayout llExcangecode = ViewBindings.findChildViewById(rootView, id);
      if (llExcangecode == null) {
        break missingId;
      }

      id = R.id.ll_package_info;
      LinearLayout llPackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPackageInfo == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_deliver_name;
      TextView tvDeliverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverName == null) {
        break missingId;
      }

      id = R.id.tv_deliver_number;
      TextView tvDeliverNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverNumber == null) {
        break missingId;
      }

      id = R.id.tv_exchangecode;
      TextView tvExchangecode = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangecode == null) {
        break missingId;
      }

      id = R.id.tv_order_user;
      TextView tvOrderUser = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderUser == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded.
      return new FragmentOrderDetailBinding((LinearLayout) rootView, flView, llExcangecode,
          llPackageInfo, tvAddress, tvDeliverName, tvDeliverNumber, tvExchangecode, tvOrderUser,
          tvUserPhone);
    }
    // getResourceName turns the numeric id from the failed step into its readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
