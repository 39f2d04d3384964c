/*
 * Maps the tab-and-pager fragment layout onto typed fields: an error view, a ViewPager, the app's
 * CommonTabLayout and a divider frame. Both inflate overloads end in bind, which resolves the four
 * children one after another and stops at the first one not found. A successful bind yields an
 * immutable holder whose root is the RelativeLayout that was passed in.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.CommonTabLayout;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class BaseTablayoutViewpageFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final FrameLayout viewPagerLine;

  /**
   * The constructor is private, so callers go through bind, which guarantees all four fields are
   * non-null.
   */
  private BaseTablayoutViewpageFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull ViewPager pager,
      @NonNull CommonTabLayout tabLayout, @NonNull FrameLayout viewPagerLine) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.viewPagerLine = viewPagerLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTablayoutViewpageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTablayoutViewpageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind receives the layout root; attaching, when
    // asked, happens afterwards.
    View root = inflater.inflate(R.layout.base_tablayout_viewpage_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be supplied, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTablayoutViewpageFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: any null lookup breaks out with id set to that
    // view's ID.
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
      // This field has the app's CommonTabLayout type, so a view with this ID of another class
      // would not match the declared type.
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager_line;
      FrameLayout viewPagerLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a RelativeLayout for the cast
      // to hold.
      return new BaseTablayoutViewpageFragmentBinding((RelativeLayout) rootView, errorLayout, pager,
          tabLayout, viewPagerLine);
    }
    // The message names the first missing ID in lookup order: error_layout, pager, tab_layout,
    // view_pager_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
