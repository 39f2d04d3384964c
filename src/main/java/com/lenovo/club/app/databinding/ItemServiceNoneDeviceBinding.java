/*
 * Binds the item_service_none_device layout, rooted at a CardView, to an image view, a relative
 * layout and a text view found beneath that root. Both inflate overloads end in bind, which
 * searches for the three children in a fixed order. It builds the binding only when all three are
 * found; otherwise it throws an exception naming the first absent id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemServiceNoneDeviceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgAddDevice;

  @NonNull
  public final RelativeLayout rlAddDevice;

  @NonNull
  public final TextView tvAddDevice;

  private ItemServiceNoneDeviceBinding(@NonNull CardView rootView,
      @NonNull ImageView imgAddDevice, @NonNull RelativeLayout rlAddDevice,
      @NonNull TextView tvAddDevice) {
    this.rootView = rootView;
    this.imgAddDevice = imgAddDevice;
    this.rlAddDevice = rlAddDevice;
    this.tvAddDevice = tvAddDevice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceNoneDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceNoneDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params without attaching; if attachToParent is true and
    // parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.item_service_none_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceNoneDeviceBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Order here decides the reported id: with img_add_device present and rl_add_device missing,
      // id is left at R.id.rl_add_device and tv_add_device is never looked up.
      id = R.id.img_add_device;
      ImageView imgAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgAddDevice == null) {
        break missingId;
      }

      id = R.id.rl_add_device;
      RelativeLayout rlAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      // All three references are non-null at this point; the CardView cast throws
      // ClassCastException if the root is another type.
      return new ItemServiceNoneDeviceBinding((CardView) rootView, imgAddDevice, rlAddDevice,
          tvAddDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
