/*
 * Binds the bottom loading layout, which exposes no child views, only its RelativeLayout root
 * through getRoot.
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

public final class LoadBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LoadBottomLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root is returned; it is added to parent afterwards only if asked,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.load_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadBottomLayoutBinding bind(@NonNull View rootView) {
    // A null root from a Java caller fails here with the parameter name rather than being stored
    // as a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoadBottomLayoutBinding((RelativeLayout) rootView);
  }
}
