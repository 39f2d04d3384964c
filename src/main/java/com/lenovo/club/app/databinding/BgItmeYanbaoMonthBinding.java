/*
 * Wraps a layout that exposes no child views, only its LinearLayout root, so bind just checks and
 * casts the view it is given.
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

public final class BgItmeYanbaoMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BgItmeYanbaoMonthBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgItmeYanbaoMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgItmeYanbaoMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.bg_itme_yanbao_month, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgItmeYanbaoMonthBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this null test and the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a LinearLayout.
    return new BgItmeYanbaoMonthBinding((LinearLayout) rootView);
  }
}
