/*
 * Binds the tabbed pager screen layout, meaning its error view, pager, sliding tab strip and
 * divider frame, to typed fields. The static inflate overloads create the view and delegate to
 * bind; bind looks up the four children in a fixed order and either builds the binding or throws
 * naming the first missing ID. Nothing else is stored, and the binding never changes after
 * construction.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class BaseSlidingtablayoutViewpageFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final FrameLayout viewPagerLine;

  /**
   * The constructor is private, so a binding only exists once bind has found all four views.
   */
  private BaseSlidingtablayoutViewpageFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull ViewPager pager,
      @NonNull SlidingTabLayout tabLayout, @NonNull FrameLayout viewPagerLine) {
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
  public static BaseSlidingtablayoutViewpageFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSlidingtablayoutViewpageFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false returns the inflated root rather than parent; attaching is then
    // done manually below.
    View root = inflater.inflate(R.layout.base_slidingtablayout_viewpage_fragment, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSlidingtablayoutViewpageFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return, with id left on the missing view; lookups stop at
    // the first miss.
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

      // Example: if pager and tab_layout are both absent, the loop breaks at pager, so the message
      // names pager and never reaches this lookup.
      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager_line;
      FrameLayout viewPagerLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLine == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, otherwise ClassCastException is thrown.
      return new BaseSlidingtablayoutViewpageFragmentBinding((RelativeLayout) rootView, errorLayout,
          pager, tabLayout, viewPagerLine);
    }
    // getResourceName expands the int ID into its package, type and entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
