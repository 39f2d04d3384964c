/*
 * Binds the fragment_coupon_content layout, whose RelativeLayout root carries an EmptyLayout, a
 * ViewPager and a CommonTabLayout, and exposes them as final non-null fields. inflate builds the
 * tree and passes its root to bind. bind resolves the three children by ID in order and either
 * returns the binding or throws naming the first missing ID. The tab layout and pager are only
 * stored side by side here; nothing in this class links them.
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

public final class FragmentCouponContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final CommonTabLayout tabLayout;

  private FragmentCouponContentBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull ViewPager pager,
      @NonNull CommonTabLayout tabLayout) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_coupon_content, parent, false);
    // Attaching is done here rather than by the inflater, so passing true with a null parent
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponContentBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so that a missing view can be reported by name.
    int id;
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

      return new FragmentCouponContentBinding((RelativeLayout) rootView, errorLayout, pager,
          tabLayout);
    }
    // id still holds the last ID tried, which is the missing one. getResources().getResourceName
    // turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
