/*
 * Binds a quantity control: a LinearLayout root holding ivMinusAction, ivPlusAction and tvAmount.
 * Both inflate methods end in bind, which finds each child by id below the root and stores it in a
 * final field, so one binding object keeps the same views for its whole life. If a child is
 * missing, bind throws a NullPointerException naming the first id it could not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewAmountControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMinusAction;

  @NonNull
  public final ImageView ivPlusAction;

  @NonNull
  public final TextView tvAmount;

  private ViewAmountControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMinusAction, @NonNull ImageView ivPlusAction,
      @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.ivMinusAction = ivMinusAction;
    this.ivPlusAction = ivPlusAction;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAmountControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAmountControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root and not the parent.
    // Attaching is done by hand below, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.view_amount_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAmountControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on break, it names the child that failed; for
      // example, with iv_plus_action missing, tv_amount is never looked up.
      id = R.id.iv_minus_action;
      ImageView ivMinusAction = ViewBindings.findChildViewById(rootView, id);
      if (ivMinusAction == null) {
        break missingId;
      }

      id = R.id.iv_plus_action;
      ImageView ivPlusAction = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusAction == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      return new ViewAmountControlBinding((LinearLayout) rootView, ivMinusAction, ivPlusAction,
          tvAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
