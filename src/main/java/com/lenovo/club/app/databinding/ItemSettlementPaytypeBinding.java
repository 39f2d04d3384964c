/*
 * Binds the item_settlement_paytype layout, whose root is itself a TextView with no children to
 * look up. bind wraps that one view, and both inflate overloads reach it after inflating.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class ItemSettlementPaytypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItem;

  private ItemSettlementPaytypeBinding(@NonNull TextView rootView, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettlementPaytypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettlementPaytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settlement_paytype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettlementPaytypeBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only null guard; a null root fails
    // here with the message rootView rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvItem and the root are the same object, so getRoot() and tvItem refer to one TextView; the
    // cast throws ClassCastException for any other root type.
    TextView tvItem = (TextView) rootView;

    return new ItemSettlementPaytypeBinding((TextView) rootView, tvItem);
  }
}
