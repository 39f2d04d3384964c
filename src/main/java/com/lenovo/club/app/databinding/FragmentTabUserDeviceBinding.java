/*
 * Binds the device tab layout: a RelativeLayout root with a loading RelativeLayout, an
 * EmptyLayout, a LoadingBar, a NoScrollViewPager and a CommonTabLayout. The inflate overloads
 * build the layout and pass the root to bind. bind checks the five ids in order and throws on the
 * first missing one, so a returned object always has all five views.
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

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.user.userinfo.NoScrollViewPager;
import com.lenovo.club.app.widget.CommonTabLayout;
import com.lenovo.club.app.widget.LoadingBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentTabUserDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout child, separate from the RelativeLayout held as rootView.
   */
  @NonNull
  public final RelativeLayout deviceLoading;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final NoScrollViewPager pager;

  @NonNull
  public final CommonTabLayout tabLayout;

  /**
   * Reached only from bind, after all five lookups have returned non-null views.
   */
  private FragmentTabUserDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout deviceLoading, @NonNull EmptyLayout errorLayout,
      @NonNull LoadingBar loadingBar, @NonNull NoScrollViewPager pager,
      @NonNull CommonTabLayout tabLayout) {
    this.rootView = rootView;
    this.deviceLoading = deviceLoading;
    this.errorLayout = errorLayout;
    this.loadingBar = loadingBar;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabUserDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout params are not built for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabUserDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The next step does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab_user_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabUserDeviceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // device_loading is checked first, so it is the id reported when several children are
      // missing.
      id = R.id.device_loading;
      RelativeLayout deviceLoading = ViewBindings.findChildViewById(rootView, id);
      if (deviceLoading == null) {
        break missingId;
      }

      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.pager;
      // The custom pager and tab types are inferred from these variables. A view with the right id
      // but another class throws ClassCastException, not the missing-view error.
      NoScrollViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root cast comes after all lookups; a root of another type throws ClassCastException
      // here.
      return new FragmentTabUserDeviceBinding((RelativeLayout) rootView, deviceLoading, errorLayout,
          loadingBar, pager, tabLayout);
    }
    // Example: if only tab_layout is absent, the first four checks pass, id is R.id.tab_layout,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
