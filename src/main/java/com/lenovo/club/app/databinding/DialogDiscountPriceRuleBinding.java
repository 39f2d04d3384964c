/*
 * Binds the dialog_discount_price_rule layout, whose root is itself a RecyclerView, with no
 * children looked up. inflate builds the view and bind wraps it, so the binding only gives typed
 * access to that root through getRoot.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class DialogDiscountPriceRuleBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Takes only the root because the layout exposes no children by id.
   */
  private DialogDiscountPriceRuleBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountPriceRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountPriceRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate overloads, parent only shapes LayoutParams here. Attaching is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_discount_price_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountPriceRuleBinding bind(@NonNull View rootView) {
    // Enforces the @NonNull contract at runtime, since no child lookup touches rootView before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    return new DialogDiscountPriceRuleBinding((RecyclerView) rootView);
  }
}
