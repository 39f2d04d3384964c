/*
 * Gives typed access to the views of the payment_complete_wx_layout resource: a LinearLayout root
 * with one required LinearLayout child, payment_complete_go_wx. Both inflate overloads end in
 * bind. bind finds the child under the root and wraps root and child in a new instance, or throws
 * when the child is absent, so a binding that exists always holds both views.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class PaymentCompleteWxLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout paymentCompleteGoWx;

  private PaymentCompleteWxLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paymentCompleteGoWx) {
    this.rootView = rootView;
    this.paymentCompleteGoWx = paymentCompleteGoWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCompleteWxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentCompleteWxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params, while the view is added only when asked. attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.payment_complete_wx_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCompleteWxLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.payment_complete_go_wx;
      LinearLayout paymentCompleteGoWx = ViewBindings.findChildViewById(rootView, id);
      if (paymentCompleteGoWx == null) {
        break missingId;
      }

      return new PaymentCompleteWxLayoutBinding((LinearLayout) rootView, paymentCompleteGoWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
