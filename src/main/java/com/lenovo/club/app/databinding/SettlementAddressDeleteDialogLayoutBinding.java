/*
 * Binds the three required child views of the settlement_address_delete_dialog_layout, a
 * FrameLayout container and two TextViews, under a LinearLayout root. inflate builds the tree and
 * passes it to bind. bind either returns an instance with all three set or throws, naming the
 * first one it could not find.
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

public final class SettlementAddressDeleteDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout dialogViewContainer;

  @NonNull
  public final TextView settlementCancelTv;

  @NonNull
  public final TextView settlementDeleteTv;

  private SettlementAddressDeleteDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout dialogViewContainer, @NonNull TextView settlementCancelTv,
      @NonNull TextView settlementDeleteTv) {
    this.rootView = rootView;
    this.dialogViewContainer = dialogViewContainer;
    this.settlementCancelTv = settlementCancelTv;
    this.settlementDeleteTv = settlementDeleteTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettlementAddressDeleteDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are made for the root and it is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettlementAddressDeleteDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The parent, if any, only supplies layout params, and the attach is
    // left to addView.
    View root = inflater.inflate(R.layout.settlement_address_delete_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettlementAddressDeleteDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // With dialog_view_container present but settlement_cancel_tv absent, the break leaves id at
      // R.id.settlement_cancel_tv and settlement_delete_tv is never looked up.
      id = R.id.dialog_view_container;
      FrameLayout dialogViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogViewContainer == null) {
        break missingId;
      }

      id = R.id.settlement_cancel_tv;
      TextView settlementCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (settlementCancelTv == null) {
        break missingId;
      }

      id = R.id.settlement_delete_tv;
      TextView settlementDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (settlementDeleteTv == null) {
        break missingId;
      }

      // Built only when all three children exist. The cast then needs the root to be a
      // LinearLayout.
      return new SettlementAddressDeleteDialogLayoutBinding((LinearLayout) rootView,
          dialogViewContainer, settlementCancelTv, settlementDeleteTv);
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
