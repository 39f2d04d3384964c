/*
 * Binds layout_compare_header_switch, a LinearLayout root containing the app's ToggleButton widget
 * and a TextView, so callers can reach both without findViewById. bind requires both children and
 * is the only path to the private constructor; the inflate overloads inflate the layout and hand
 * its root to bind.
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
import com.lenovo.club.app.widget.togglebutton.ToggleButton;

public final class LayoutCompareHeaderSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own ToggleButton class from its widget package, so the layout element with
   * id tbtn_compare_switch must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final ToggleButton tbtnCompareSwitch;

  @NonNull
  public final TextView tvCompareSwitch;

  private LayoutCompareHeaderSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton tbtnCompareSwitch, @NonNull TextView tvCompareSwitch) {
    this.rootView = rootView;
    this.tbtnCompareSwitch = tbtnCompareSwitch;
    this.tvCompareSwitch = tvCompareSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompareHeaderSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompareHeaderSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_compare_header_switch, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException; only the
    // single-argument overload guarantees that a null parent is paired with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompareHeaderSwitchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tbtn_compare_switch;
      ToggleButton tbtnCompareSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tbtnCompareSwitch == null) {
        break missingId;
      }

      id = R.id.tv_compare_switch;
      TextView tvCompareSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareSwitch == null) {
        break missingId;
      }

      // getRoot returns this view typed as LinearLayout, so the root element must be a
      // LinearLayout or this cast throws.
      return new LayoutCompareHeaderSwitchBinding((LinearLayout) rootView, tbtnCompareSwitch,
          tvCompareSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
