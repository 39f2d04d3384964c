/*
 * Binds shopcart_available_item_layout, exposing a title bar layout, its two text views and a
 * LinearLayout container. bind looks up these four children by id in order and builds the binding
 * only when all are present under a LinearLayout root; otherwise it throws naming the first
 * missing id.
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

public final class ShopcartAvailableItemLayoutBinding implements ViewBinding {
  /**
   * Always the view passed to bind, cast to LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout availableTitleBarLayout;

  @NonNull
  public final TextView availableTitleBarTag;

  @NonNull
  public final TextView availableTitleBarTv;

  @NonNull
  public final LinearLayout shopcartAvailableItemContainer;

  private ShopcartAvailableItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout availableTitleBarLayout, @NonNull TextView availableTitleBarTag,
      @NonNull TextView availableTitleBarTv,
      @NonNull LinearLayout shopcartAvailableItemContainer) {
    this.rootView = rootView;
    this.availableTitleBarLayout = availableTitleBarLayout;
    this.availableTitleBarTag = availableTitleBarTag;
    this.availableTitleBarTv = availableTitleBarTv;
    this.shopcartAvailableItemContainer = shopcartAvailableItemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopcartAvailableItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller attaches getRoot() and supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopcartAvailableItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only feeds LayoutParams at this step; attaching is the separate addView call, so the
    // returned root is always the inflated view.
    View root = inflater.inflate(R.layout.shopcart_available_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopcartAvailableItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves this block when a required view is missing; id then names that view.
    int id;
    // Lookups run in field order; the first null stops the rest, so only one missing view is ever
    // reported.
    missingId: {
      id = R.id.available_title_bar_layout;
      LinearLayout availableTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.available_title_bar_tag;
      TextView availableTitleBarTag = ViewBindings.findChildViewById(rootView, id);
      if (availableTitleBarTag == null) {
        break missingId;
      }

      id = R.id.available_title_bar_tv;
      TextView availableTitleBarTv = ViewBindings.findChildViewById(rootView, id);
      if (availableTitleBarTv == null) {
        break missingId;
      }

      // Checked last, so a missing container is reported only when all three title bar views
      // exist.
      id = R.id.shopcart_available_item_container;
      LinearLayout shopcartAvailableItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopcartAvailableItemContainer == null) {
        break missingId;
      }

      return new ShopcartAvailableItemLayoutBinding((LinearLayout) rootView,
          availableTitleBarLayout, availableTitleBarTag, availableTitleBarTv,
          shopcartAvailableItemContainer);
    }
    // For a missing container the message ends in id/shopcart_available_item_container; an id
    // these resources cannot resolve throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
