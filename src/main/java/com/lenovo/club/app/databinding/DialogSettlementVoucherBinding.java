/*
 * Binds the dialog_settlement_voucher layout, giving typed access to a confirm TextView, a
 * RecyclerView and a material TabLayout under a ConstraintLayout root. inflate builds the view
 * tree and passes it to bind. bind resolves the three children and either returns the binding or
 * throws if one is absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lenovo.club.app.R;

public final class DialogSettlementVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  /**
   * The RecyclerView is stored as found. bind sets no adapter or layout manager on it, so that
   * setup is left to the caller.
   */
  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final TabLayout tablayout;

  private DialogSettlementVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull RecyclerView rvContainer,
      @NonNull TabLayout tablayout) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rvContainer = rvContainer;
    this.tablayout = tablayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettlementVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettlementVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_settlement_voucher, parent, false);
    // Adding the root after an unattached inflate keeps root pointing at the inflated view rather
    // than the parent, which is what bind needs. attachToParent true with a null parent fails
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettlementVoucherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      // The TabLayout is looked up last. If btn_confirm and rv_container exist but tablayout does
      // not, id is left at tablayout and the exception names it.
      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      return new DialogSettlementVoucherBinding((ConstraintLayout) rootView, btnConfirm, rvContainer,
          tablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
