/*
 * Binds the item_settlement_address_layout views: five text fields, two images and two divider
 * views under a ConstraintLayout root. inflate builds the tree, sized against an optional parent,
 * and optionally attaches it before handing the root to bind. bind resolves all nine children by
 * id in a fixed order and stops at the first one missing, reporting it by resource name through a
 * NullPointerException. The public final fields are set once in the private constructor, so a
 * holder always refers to the exact views found in that single pass.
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

public final class ItemSettlementAddressLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast means this is only ever the view passed to bind, viewed as a
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final TextView settlementAddressDetail;

  public final ImageView settlementAddressEditIv;

  public final ImageView settlementAddressItemTag;

  public final TextView settlementAddressName;

  public final TextView settlementAddressPhone;

  public final TextView settlementAddressTag;

  public final TextView settlementAddressTip;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast of their own.
   */
  public final View vDividerDialog;

  public final View vDividerFragment;

  private ItemSettlementAddressLayoutBinding(ConstraintLayout rootView,
      TextView settlementAddressDetail, ImageView settlementAddressEditIv,
      ImageView settlementAddressItemTag, TextView settlementAddressName,
      TextView settlementAddressPhone, TextView settlementAddressTag,
      TextView settlementAddressTip, View vDividerDialog, View vDividerFragment) {
    this.rootView = rootView;
    this.settlementAddressDetail = settlementAddressDetail;
    this.settlementAddressEditIv = settlementAddressEditIv;
    this.settlementAddressItemTag = settlementAddressItemTag;
    this.settlementAddressName = settlementAddressName;
    this.settlementAddressPhone = settlementAddressPhone;
    this.settlementAddressTag = settlementAddressTag;
    this.settlementAddressTip = settlementAddressTip;
    this.vDividerDialog = vDividerDialog;
    this.vDividerFragment = vDividerFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettlementAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettlementAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so parent only supplies LayoutParams; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_settlement_address_layout, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettlementAddressLayoutBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    // A break from any null check skips the constructor and lands on the error path with id still
    // set to the lookup that failed; e.g. a missing settlement_address_phone after name was found
    // reports settlement_address_phone.
    missingId: {
      id = R.id.settlement_address_detail;
      TextView settlementAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (settlementAddressDetail == null) {
        break missingId;
      }

      id = R.id.settlement_address_edit_iv;
      ImageView settlementAddressEditIv = ViewBindings.findChildViewById(rootView, id);
      if (settlementAddressEditIv == null) {
        break missingId;
      }

      id = R.id.settlement_address_item_tag;
      ImageView settlementAddressItemTag = ViewBindings.findChildViewById(rootView, id);
      if (settlementAddressItemTag == null) {
        break missingId;
      }

      id = R.id.settlement_address_name;
      TextView settlementAddressName = ViewBindings.findChildViewById(rootView, id);
      if (settlementAddressName == null) {
        break missingId;
      }

      id = R.id.settlement_address_phone;
      TextView settlementAddressPhone = ViewBindings.findChildViewById(rootView, id);
      if (settlementAddressPhone == null) {
        break missingId;
      }

      id = R.id.settlement_address_tag;
      TextView settlementAddressTag = ViewBindings.findChildViewById(rootView, id);
      if (settlementAddressTag == null) {
        break missingId;
      }

      id = R.id.settlement_address_tip;
      TextView settlementAddressTip = ViewBindings.findChildViewById(rootView, id);
      if (settlementAddressTip == null) {
        break missingId;
      }

      // The divider lookups come last, so a layout missing both a text view and a divider reports
      // the text view.
      id = R.id.v_divider_dialog;
      View vDividerDialog = ViewBindings.findChildViewById(rootView, id);
      if (vDividerDialog == null) {
        break missingId;
      }

      id = R.id.v_divider_fragment;
      View vDividerFragment = ViewBindings.findChildViewById(rootView, id);
      if (vDividerFragment == null) {
        break missingId;
      }

      // All nine children are non-null here, since each was checked before control could reach
      // this line.
      return new ItemSettlementAddressLayoutBinding((ConstraintLayout) rootView,
          settlementAddressDetail, settlementAddressEditIv, settlementAddressItemTag,
          settlementAddressName, settlementAddressPhone, settlementAddressTag, settlementAddressTip,
          vDividerDialog, vDividerFragment);
    }
    // Converts the failed numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
