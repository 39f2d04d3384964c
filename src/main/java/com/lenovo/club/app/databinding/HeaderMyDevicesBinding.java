/*
 * Binds the header_my_devices layout, a LinearLayout root with a single required text view,
 * tv_add_plate. inflate inflates the layout without attaching, optionally adds the root to the
 * parent, and hands it to bind, which looks up the text view and throws if it is absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class HeaderMyDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddPlate;

  /**
   * Private, so an instance exists only after bind has found tv_add_plate.
   */
  private HeaderMyDevicesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddPlate) {
    this.rootView = rootView;
    this.tvAddPlate = tvAddPlate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMyDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMyDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false; when attachToParent is true, addView below attaches the root, so
    // parent must not be null then.
    View root = inflater.inflate(R.layout.header_my_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMyDevicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_add_plate;
      TextView tvAddPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPlate == null) {
        break missingId;
      }

      return new HeaderMyDevicesBinding((LinearLayout) rootView, tvAddPlate);
    }
    // Reached only when tv_add_plate is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
