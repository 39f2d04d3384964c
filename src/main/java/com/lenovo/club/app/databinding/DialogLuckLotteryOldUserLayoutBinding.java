/*
 * Binds the old-user lottery dialog layout, which exposes only its RelativeLayout root and has no
 * child views to resolve.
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

public final class DialogLuckLotteryOldUserLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only state is the root, so getRoot is the sole way to reach the layout's views.
   */
  private DialogLuckLotteryOldUserLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckLotteryOldUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckLotteryOldUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_luck_lottery_old_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckLotteryOldUserLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard against a null argument,
    // and it throws before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes the layout root is a RelativeLayout. A root of another type throws
    // ClassCastException.
    return new DialogLuckLotteryOldUserLayoutBinding((RelativeLayout) rootView);
  }
}
