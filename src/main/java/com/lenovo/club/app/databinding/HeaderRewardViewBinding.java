/*
 * Binds the header_reward_view layout, a LinearLayout root with two required text views, tv_unused
 * and tv_used. inflate inflates the layout, optionally adds it to the parent, and passes the root
 * to bind, which looks up tv_unused before tv_used and throws naming the first one it does not
 * find.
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

public final class HeaderRewardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUnused;

  @NonNull
  public final TextView tvUsed;

  private HeaderRewardViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUnused,
      @NonNull TextView tvUsed) {
    this.rootView = rootView;
    this.tvUnused = tvUnused;
    this.tvUsed = tvUsed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRewardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root is inflated without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRewardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false; when attachToParent is true, addView below attaches the root, so
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.header_reward_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRewardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_unused;
      TextView tvUnused = ViewBindings.findChildViewById(rootView, id);
      if (tvUnused == null) {
        break missingId;
      }

      id = R.id.tv_used;
      TextView tvUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvUsed == null) {
        break missingId;
      }

      return new HeaderRewardViewBinding((LinearLayout) rootView, tvUnused, tvUsed);
    }
    // If only tv_used is missing, the first lookup succeeds, id moves on to R.id.tv_used, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
