/*
 * Gives typed fields for the strip-based pager fragment layout: an error view, a ViewPager, a
 * PagerSlidingTabStrip and a divider line. The inflate overloads build the view and call bind,
 * which finds each child by ID in a fixed sequence. A miss aborts bind with an exception naming
 * that ID, and a full match returns an immutable holder around the RelativeLayout root.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.PagerSlidingTabStrip;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class BaseViewpageFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final PagerSlidingTabStrip pagerTabstrip;

  /**
   * This is typed as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewPagerLine;

  /**
   * The constructor is private, so instances exist only after bind has found all four children.
   */
  private BaseViewpageFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull ViewPager pager,
      @NonNull PagerSlidingTabStrip pagerTabstrip, @NonNull View viewPagerLine) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.pager = pager;
    this.pagerTabstrip = pagerTabstrip;
    this.viewPagerLine = viewPagerLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewpageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewpageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated layout root, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.base_viewpage_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewpageFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id on the first lookup that returned null, and later lookups
    // are skipped.
    missingId: {
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Example: if only pager_tabstrip is absent, error_layout and pager succeed, this lookup
      // breaks, and the message names pager_tabstrip.
      id = R.id.pager_tabstrip;
      PagerSlidingTabStrip pagerTabstrip = ViewBindings.findChildViewById(rootView, id);
      if (pagerTabstrip == null) {
        break missingId;
      }

      id = R.id.view_pager_line;
      View viewPagerLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLine == null) {
        break missingId;
      }

      // This requires the root to be a RelativeLayout; any other type throws ClassCastException.
      return new BaseViewpageFragmentBinding((RelativeLayout) rootView, errorLayout, pager,
          pagerTabstrip, viewPagerLine);
    }
    // getResourceName converts the leftover id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
