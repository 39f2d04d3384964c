/*
 * Binds the centered-tab variant of the pager fragment layout: an error view, a pager, a
 * CommonTabLayout and the RelativeLayout that holds the tabs. Inflate creates the view and passes
 * it to bind, and bind fetches the four children by ID in sequence, building the binding only if
 * all are present. Otherwise it reports the first absent ID through an exception, and the finished
 * binding keeps no other state.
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
import com.lenovo.club.app.widget.CommonTabLayout;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class BaseTablayoutViewpageFragmentCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final CommonTabLayout tabLayout;

  /**
   * This is a RelativeLayout container found by ID inside the root, not the root itself.
   */
  @NonNull
  public final RelativeLayout viewPagerTab;

  /**
   * The constructor is private, so every field is filled by bind after a successful lookup.
   */
  private BaseTablayoutViewpageFragmentCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull ViewPager pager,
      @NonNull CommonTabLayout tabLayout, @NonNull RelativeLayout viewPagerTab) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.viewPagerTab = viewPagerTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTablayoutViewpageFragmentCenterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTablayoutViewpageFragmentCenterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's root, so bind
    // casts the right view.
    View root = inflater.inflate(R.layout.base_tablayout_viewpage_fragment_center, parent, false);
    if (attachToParent) {
      // This must not run with a null parent; callers that pass attachToParent true must give a
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTablayoutViewpageFragmentCenterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, and the first null breaks out with id pointing at the view that could
    // not be found.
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

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // view_pager_tab is checked last, so it is reported only when the other three were found.
      id = R.id.view_pager_tab;
      RelativeLayout viewPagerTab = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTab == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new BaseTablayoutViewpageFragmentCenterBinding((RelativeLayout) rootView, errorLayout,
          pager, tabLayout, viewPagerTab);
    }
    // This is reached only via break; the resource name of the failed ID becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
