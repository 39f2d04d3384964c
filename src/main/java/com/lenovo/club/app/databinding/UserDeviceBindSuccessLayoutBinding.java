/*
 * Binds the user_device_bind_success_layout layout, which has no bound children, so the binding
 * holds only its RelativeLayout root.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class UserDeviceBindSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private UserDeviceBindSuccessLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDeviceBindSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDeviceBindSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns root itself for bind. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.user_device_bind_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDeviceBindSuccessLayoutBinding bind(@NonNull View rootView) {
    // Runtime guard, because @NonNull is not enforced. A non-null view that is not a
    // RelativeLayout instead fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UserDeviceBindSuccessLayoutBinding((RelativeLayout) rootView);
  }
}
