/*
 * Wraps the activity_custom_3d layout, whose RelativeLayout root is the only view it exposes.
 * There are no child lookups, so bind cannot fail on a missing id, only on a null or wrongly typed
 * root.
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

public final class ActivityCustom3dBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityCustom3dBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustom3dBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustom3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns this layout's root, which bind casts. Attaching to
    // the parent is done afterwards by addView, which throws if the parent is null.
    View root = inflater.inflate(R.layout.activity_custom_3d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustom3dBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only thing that makes a null root fail
    // here, with the message "rootView", instead of a null being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new ActivityCustom3dBinding((RelativeLayout) rootView);
  }
}
