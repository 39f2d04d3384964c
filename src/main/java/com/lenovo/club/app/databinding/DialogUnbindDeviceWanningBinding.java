/*
 * Binds the dialog_unbind_device_wanning layout to a holder exposing its two text views, tvKnow
 * and tvWarnning, alongside the LinearLayout root. Inflating goes through bind, which looks the
 * children up in a fixed order and throws rather than returning a partly filled holder.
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

public final class DialogUnbindDeviceWanningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvWarnning;

  private DialogUnbindDeviceWanningBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvKnow, @NonNull TextView tvWarnning) {
    this.rootView = rootView;
    this.tvKnow = tvKnow;
    this.tvWarnning = tvWarnning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnbindDeviceWanningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnbindDeviceWanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unbind_device_wanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnbindDeviceWanningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_warnning;
      TextView tvWarnning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnning == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a LinearLayout; any other root type raises
      // ClassCastException here after both children were found.
      return new DialogUnbindDeviceWanningBinding((LinearLayout) rootView, tvKnow, tvWarnning);
    }
    // Reached only by a break; turns the missing integer ID back into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
