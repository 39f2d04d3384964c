/*
 * Wraps the follow-action layout and exposes its five child views as typed final fields, so
 * callers need no lookups of their own. Both inflate overloads end in bind, which is the only
 * place the fields are resolved. A binding therefore exists only when every required child was
 * found; otherwise bind throws. getRoot returns the RelativeLayout that the layout inflates to.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewFollowActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout followStatus;

  @NonNull
  public final ImageView ivFolowState;

  @NonNull
  public final ProgressBar pbFollowAction;

  @NonNull
  public final RelativeLayout rlFollowLoading;

  @NonNull
  public final TextView tvFolowStatus;

  private ViewFollowActionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout followStatus, @NonNull ImageView ivFolowState,
      @NonNull ProgressBar pbFollowAction, @NonNull RelativeLayout rlFollowLoading,
      @NonNull TextView tvFolowStatus) {
    this.rootView = rootView;
    this.followStatus = followStatus;
    this.ivFolowState = ivFolowState;
    this.pbFollowAction = pbFollowAction;
    this.rlFollowLoading = rlFollowLoading;
    this.tvFolowStatus = tvFolowStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFollowActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from any container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFollowActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the inflated root rather than parent. Attaching by hand afterwards
    // keeps that root as the object bound below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.view_follow_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFollowActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores the id before its lookup, so on a break id names the view that was not
    // found. For example, if followStatus is found but ivFolowState is not, id is
    // R.id.ivFolowState and the remaining three lookups never run.
    missingId: {
      id = R.id.followStatus;
      LinearLayout followStatus = ViewBindings.findChildViewById(rootView, id);
      if (followStatus == null) {
        break missingId;
      }

      id = R.id.ivFolowState;
      ImageView ivFolowState = ViewBindings.findChildViewById(rootView, id);
      if (ivFolowState == null) {
        break missingId;
      }

      id = R.id.pb_follow_action;
      ProgressBar pbFollowAction = ViewBindings.findChildViewById(rootView, id);
      if (pbFollowAction == null) {
        break missingId;
      }

      id = R.id.rl_follow_loading;
      RelativeLayout rlFollowLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlFollowLoading == null) {
        break missingId;
      }

      id = R.id.tvFolowStatus;
      TextView tvFolowStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFolowStatus == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ViewFollowActionBinding((RelativeLayout) rootView, followStatus, ivFolowState,
          pbFollowAction, rlFollowLoading, tvFolowStatus);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the
    // NullPointerException message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
