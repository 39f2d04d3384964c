/*
 * Binds the empty-state layout of a merchandise list, whose only exposed view is its own
 * LinearLayout root. Since there is no child to look up, bind only checks for null and casts.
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

public final class LiveMerchandiseListEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmptyLayout;

  private LiveMerchandiseListEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmptyLayout) {
    this.rootView = rootView;
    this.llEmptyLayout = llEmptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMerchandiseListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMerchandiseListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_merchandise_list_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMerchandiseListEmptyLayoutBinding bind(@NonNull View rootView) {
    // Despite the NonNull annotation a Java caller can pass null, and this turns it into a
    // NullPointerException carrying the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llEmptyLayout and rootView are the same object; the cast throws ClassCastException if the
    // root is not a LinearLayout.
    LinearLayout llEmptyLayout = (LinearLayout) rootView;

    return new LiveMerchandiseListEmptyLayoutBinding((LinearLayout) rootView, llEmptyLayout);
  }
}
