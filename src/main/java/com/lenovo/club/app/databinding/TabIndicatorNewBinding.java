/*
 * Binds the tab indicator layout: a RelativeLayout root holding an animated icon, a title, a
 * number text and a message-tip image. Both inflate overloads inflate the layout and call bind.
 * bind looks up four children by id and reuses the root itself as rlRoot, then builds the binding.
 * A missing child produces a NullPointerException that names the id being looked up at that
 * moment.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lenovo.club.app.R;

public final class TabIndicatorNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMsgTip;

  /**
   * Refers to the same object as getRoot, not to a separate child, because bind fills it by
   * casting the root.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Declared as a Lottie animation view, so the lookup in bind casts to LottieAnimationView and a
   * plain ImageView with this id would fail with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView tabIcon;

  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final TextView tvNum;

  private TabIndicatorNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMsgTip,
      @NonNull RelativeLayout rlRoot, @NonNull LottieAnimationView tabIcon,
      @NonNull TextView tabTitle, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivMsgTip = ivMsgTip;
    this.rlRoot = rlRoot;
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabIndicatorNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabIndicatorNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the layout params; the view is attached below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_indicator_new, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabIndicatorNewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_msg_tip;
      ImageView ivMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgTip == null) {
        break missingId;
      }

      // Uses no lookup, so this step can never trigger the missing-view exception; id keeps
      // iv_msg_tip's value until the next assignment.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // Lookups run iv_msg_tip, tab_icon, tab_title, tv_num, and the first miss is reported; for
      // example, if only tv_num is absent, the exception names tv_num.
      id = R.id.tab_icon;
      LottieAnimationView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // rootView is cast twice, once above for rlRoot and once here, so getRoot() and rlRoot
      // return the same RelativeLayout.
      return new TabIndicatorNewBinding((RelativeLayout) rootView, ivMsgTip, rlRoot, tabIcon,
          tabTitle, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
