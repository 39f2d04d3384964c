/*
 * Inflates or wraps the dialog_no_times_lottery_layout tree; its LinearLayout root is the only
 * view exposed, so bind looks up no children and checks only the root.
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

public final class DialogNoTimesLotteryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogNoTimesLotteryLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoTimesLotteryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoTimesLotteryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent. Attaching is done by addView below, which needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_no_times_lottery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoTimesLotteryLayoutBinding bind(@NonNull View rootView) {
    // This explicit null check stands in for per-id lookups: a null root fails here with the
    // message rootView, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a LinearLayout throws ClassCastException; no child view is inspected.
    return new DialogNoTimesLotteryLayoutBinding((LinearLayout) rootView);
  }
}
