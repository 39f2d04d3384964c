/*
 * Binds the header_gold_mall_view layout, a LinearLayout root holding one nested LinearLayout,
 * ll_my_gold, and six text views, and exposes each of them as a final field. The inflate overloads
 * inflate the layout and delegate to bind. bind checks the seven ids in the order the fields are
 * declared and returns a fully populated instance only when every view is present. Otherwise it
 * throws, naming the first view it could not find.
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

public final class HeaderGoldMallViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to LinearLayout, so a different root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view with id ll_my_gold must be a LinearLayout or the assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout llMyGold;

  @NonNull
  public final TextView tvActivationFinish;

  @NonNull
  public final TextView tvActivationProgress;

  @NonNull
  public final TextView tvActivationSort;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGoldRule;

  @NonNull
  public final TextView tvUserMonyCount;

  private HeaderGoldMallViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMyGold, @NonNull TextView tvActivationFinish,
      @NonNull TextView tvActivationProgress, @NonNull TextView tvActivationSort,
      @NonNull TextView tvGold, @NonNull TextView tvGoldRule, @NonNull TextView tvUserMonyCount) {
    this.rootView = rootView;
    this.llMyGold = llMyGold;
    this.tvActivationFinish = tvActivationFinish;
    this.tvActivationProgress = tvActivationProgress;
    this.tvActivationSort = tvActivationSort;
    this.tvGold = tvGold;
    this.tvGoldRule = tvGoldRule;
    this.tvUserMonyCount = tvUserMonyCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderGoldMallViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root is created without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderGoldMallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so addView below attaches the view;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.header_gold_mall_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderGoldMallViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first missing view and the
    // later lookups never run.
    missingId: {
      id = R.id.ll_my_gold;
      LinearLayout llMyGold = ViewBindings.findChildViewById(rootView, id);
      if (llMyGold == null) {
        break missingId;
      }

      id = R.id.tv_activation_finish;
      TextView tvActivationFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationFinish == null) {
        break missingId;
      }

      id = R.id.tv_activation_progress;
      TextView tvActivationProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationProgress == null) {
        break missingId;
      }

      id = R.id.tv_activation_sort;
      TextView tvActivationSort = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationSort == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_gold_rule;
      TextView tvGoldRule = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldRule == null) {
        break missingId;
      }

      id = R.id.tv_user_mony_count;
      TextView tvUserMonyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMonyCount == null) {
        break missingId;
      }

      return new HeaderGoldMallViewBinding((LinearLayout) rootView, llMyGold, tvActivationFinish,
          tvActivationProgress, tvActivationSort, tvGold, tvGoldRule, tvUserMonyCount);
    }
    // For example, if tv_gold_rule is the only missing view, the five lookups before it succeed,
    // id is left at R.id.tv_gold_rule, and tv_user_mony_count is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
