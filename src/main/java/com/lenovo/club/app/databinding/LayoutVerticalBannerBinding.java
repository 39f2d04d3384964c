/*
 * Binds the vertical banner layout: a FrameLayout root that holds a BannerVerticalViewPager. bind
 * takes the frame straight from the root view, looks up the pager by id and throws a
 * NullPointerException with the pager's resource name if it is missing. rootView and bannerFrame
 * end up referring to the same FrameLayout.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.indicator.banner.view.BannerVerticalViewPager;

public final class LayoutVerticalBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bannerFrame;

  @NonNull
  public final BannerVerticalViewPager viewpager;

  private LayoutVerticalBannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bannerFrame, @NonNull BannerVerticalViewPager viewpager) {
    this.rootView = rootView;
    this.bannerFrame = bannerFrame;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerticalBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerticalBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent only contributes layout params; the
    // conditional addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_vertical_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerticalBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The frame is the root itself, and ViewBindings.findChildViewById searches only below the
      // root, so it is taken by cast. A root that is not a FrameLayout throws ClassCastException
      // here, before the pager lookup runs.
      FrameLayout bannerFrame = (FrameLayout) rootView;

      id = R.id.viewpager;
      BannerVerticalViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new LayoutVerticalBannerBinding((FrameLayout) rootView, bannerFrame, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
