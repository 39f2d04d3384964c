/*
 * Binds dialog_live_intercept_upgrade_enterprise_vip under a ConstraintLayout root to seven typed
 * child references. inflate creates the tree and passes its root to bind, which looks up each
 * child by id and builds the binding only after all seven are found. Otherwise bind throws a
 * NullPointerException carrying the first missing id's resource name. The fields are public and
 * final, so callers reach the views through them for as long as they hold the binding.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogLiveInterceptUpgradeEnterpriseVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivClose;

  /**
   * Bound as a LinearLayout, so the element with id ll_grid_container must be a LinearLayout or a
   * subclass.
   */
  @NonNull
  public final LinearLayout llGridContainer;

  /**
   * Despite its name, llInfo is typed as a TextView. The generic lookup in bind casts the found
   * view on assignment, so an ll_info element that is not a TextView makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final TextView llInfo;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DialogLiveInterceptUpgradeEnterpriseVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUpgrade, @NonNull ImageView ivBadge, @NonNull ImageView ivClose,
      @NonNull LinearLayout llGridContainer, @NonNull TextView llInfo,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.ivBadge = ivBadge;
    this.ivClose = ivClose;
    this.llGridContainer = llGridContainer;
    this.llInfo = llInfo;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root as a ConstraintLayout, matching the cast bind performs.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the root detached, so layout_* attributes on the root
   * element have no parent to apply against.
   */
  @NonNull
  public static DialogLiveInterceptUpgradeEnterpriseVipBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveInterceptUpgradeEnterpriseVipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never requested from the inflater, so the returned view stays the layout root
    // that bind searches.
    View root = inflater.inflate(R.layout.dialog_live_intercept_upgrade_enterprise_vip, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order btn_upgrade, iv_badge, iv_close, ll_grid_container, ll_info,
   * tv_subtitle, tv_title. For example, if ll_grid_container is the first absent id, the fourth
   * check breaks out and the last three lookups are skipped.
   */
  @NonNull
  public static DialogLiveInterceptUpgradeEnterpriseVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_upgrade;
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_grid_container;
      LinearLayout llGridContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGridContainer == null) {
        break missingId;
      }

      id = R.id.ll_info;
      TextView llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root element has any other
      // type.
      return new DialogLiveInterceptUpgradeEnterpriseVipBinding((ConstraintLayout) rootView,
          btnUpgrade, ivBadge, ivClose, llGridContainer, llInfo, tvSubtitle, tvTitle);
    }
    // The int id left by the break is resolved to its resource name, so the message names the view
    // rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
