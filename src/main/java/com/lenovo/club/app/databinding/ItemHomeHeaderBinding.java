/*
 * Holds typed references to the item_home_header layout: a LinearLayout root containing a
 * HomeHeaderView and a SlidingDoubleTitleTabLayout. The inflate overloads build the tree and pass
 * it to bind. bind looks up both children by id and only then casts the root, so a missing child
 * is reported before a wrong root type.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.home.HomeHeaderView;
import com.lenovo.club.app.page.home.SlidingDoubleTitleTabLayout;

/**
 * 首页header
 */
public final class ItemHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeHeaderView homeHeaderView;

  @NonNull
  public final SlidingDoubleTitleTabLayout slidingtablayout;

  private ItemHomeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull HomeHeaderView homeHeaderView,
      @NonNull SlidingDoubleTitleTabLayout slidingtablayout) {
    this.rootView = rootView;
    this.homeHeaderView = homeHeaderView;
    this.slidingtablayout = slidingtablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so it takes layout params from parent. Because addView is
    // called by hand, parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last attempted lookup. When home_header_view is absent, the slidingtablayout
    // lookup is skipped and only home_header_view is named in the exception.
    missingId: {
      id = R.id.home_header_view;
      HomeHeaderView homeHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderView == null) {
        break missingId;
      }

      id = R.id.slidingtablayout;
      SlidingDoubleTitleTabLayout slidingtablayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingtablayout == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a layout whose root is not a
      // LinearLayout fails here with ClassCastException rather than with a missing-id error.
      return new ItemHomeHeaderBinding((LinearLayout) rootView, homeHeaderView, slidingtablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
