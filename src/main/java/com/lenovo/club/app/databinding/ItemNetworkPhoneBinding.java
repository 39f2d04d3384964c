/*
 * Binds item_network_phone, a layout consisting of a single TextView that serves as both root and
 * tvPhone.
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

public final class ItemNetworkPhoneBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvPhone;

  private ItemNetworkPhoneBinding(@NonNull TextView rootView, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetworkPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetworkPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below attaches it only on request and needs a non-null parent
    // then.
    View root = inflater.inflate(R.layout.item_network_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetworkPhoneBinding bind(@NonNull View rootView) {
    // Rejects a null root up front, since the cast below would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast, not searched: tvPhone and rootView end up the same object, and a
    // non-TextView root throws ClassCastException.
    TextView tvPhone = (TextView) rootView;

    return new ItemNetworkPhoneBinding((TextView) rootView, tvPhone);
  }
}
