/*
 * Binds the fragment_search_modify layout, whose root is a RelativeLayout, to typed fields. The
 * inflate overloads inflate the layout and hand its root to bind, which finds six children by id
 * and stops at the first one absent, naming it in a NullPointerException. searchRl is not looked
 * up; it is the root itself, so it and rootView are one object.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentSearchModifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ListView fastSuggest;

  @NonNull
  public final ViewPager pager;

  /**
   * Filled from the root by a cast, so it is the same RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout searchRl;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TitleBar tbTitleBar;

  /**
   * Typed as plain View, so a view of any class with id view_pager_line satisfies the lookup.
   */
  @NonNull
  public final View viewPagerLine;

  private FragmentSearchModifyBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull ListView fastSuggest, @NonNull ViewPager pager,
      @NonNull RelativeLayout searchRl, @NonNull CommonTabLayout tabLayout,
      @NonNull TitleBar tbTitleBar, @NonNull View viewPagerLine) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.fastSuggest = fastSuggest;
    this.pager = pager;
    this.searchRl = searchRl;
    this.tabLayout = tabLayout;
    this.tbTitleBar = tbTitleBar;
    this.viewPagerLine = viewPagerLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent, when given, only shapes the layout parameters, and a true
    // attachToParent then requires it to be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_search_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchModifyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out here with id naming that view; only the final return leaves the
    // block normally.
    missingId: {
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, R.id.error_layout);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.fast_suggest;
      ListView fastSuggest = ViewBindings.findChildViewById(rootView, R.id.fast_suggest);
      if (fastSuggest == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, R.id.pager);
      if (pager == null) {
        break missingId;
      }

      // Taken by a cast between lookups without setting id; a root that is not a RelativeLayout
      // throws ClassCastException here rather than producing the missing-view message.
      RelativeLayout searchRl = (RelativeLayout) rootView;

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tb_titleBar;
      TitleBar tbTitleBar = ViewBindings.findChildViewById(rootView, R.id.tb_titleBar);
      if (tbTitleBar == null) {
        break missingId;
      }

      id = R.id.view_pager_line;
      View viewPagerLine = ViewBindings.findChildViewById(rootView, R.id.view_pager_line);
      if (viewPagerLine == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as searchRl.
      return new FragmentSearchModifyBinding((RelativeLayout) rootView, errorLayout, fastSuggest,
          pager, searchRl, tabLayout, tbTitleBar, viewPagerLine);
    }
    // Reached only after a break; a missing tab_layout, for example, yields a message ending in
    // :id/tab_layout, and tb_titleBar and view_pager_line are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
