/*
 * Binds a layout whose only bound view is its root. bind does no id lookup; it uses the root
 * itself, cast to LinearLayout, as both rootView and lenovoImgContainer. Inflation follows the
 * usual path of building the view, optionally attaching it, then calling bind.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class LayoutLenovosayCustomGridimgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object that getRoot returns, so views added here are added straight to the
   * root.
   */
  @NonNull
  public final LinearLayout lenovoImgContainer;

  private LayoutLenovosayCustomGridimgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lenovoImgContainer) {
    this.rootView = rootView;
    this.lenovoImgContainer = lenovoImgContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLenovosayCustomGridimgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLenovosayCustomGridimgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lenovosay_custom_gridimg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLenovosayCustomGridimgBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout lenovoImgContainer = (LinearLayout) rootView;

    return new LayoutLenovosayCustomGridimgBinding((LinearLayout) rootView, lenovoImgContainer);
  }
}
