/*
 * Binds layout_compare_no_data, whose LinearLayout root holds one TextView with id
 * tv_compare_switch, the same id name the switch header layout uses. Both inflate overloads end in
 * bind, which checks for that single child before constructing the binding.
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

public final class LayoutCompareNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCompareSwitch;

  private LayoutCompareNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCompareSwitch) {
    this.rootView = rootView;
    this.tvCompareSwitch = tvCompareSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompareNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompareNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_compare_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompareNoDataBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break can only report tv_compare_switch, and the exception message
    // carries its full resource name.
    missingId: {
      id = R.id.tv_compare_switch;
      TextView tvCompareSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareSwitch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other class throws
      // ClassCastException even after the child was found.
      return new LayoutCompareNoDataBinding((LinearLayout) rootView, tvCompareSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
