/*
 * Binds a header layout whose FrameLayout root must contain one LinearLayout with id
 * ll_add_device. inflate builds the tree and bind checks that single child, throwing a
 * NullPointerException naming the id if it is absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class AiMyDeviceHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llAddDevice;

  private AiMyDeviceHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llAddDevice) {
    this.rootView = rootView;
    this.llAddDevice = llAddDevice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiMyDeviceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiMyDeviceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the header root; a non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ai_my_device_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiMyDeviceHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the children's subtrees are searched, so an id on the root itself would not match.
      id = R.id.ll_add_device;
      LinearLayout llAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (llAddDevice == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a missing child is reported before a wrong root
      // type.
      return new AiMyDeviceHeaderBinding((FrameLayout) rootView, llAddDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
