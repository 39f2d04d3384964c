/*
 * Gives typed access to the banner layout's indicator row and pager, so callers do not repeat view
 * lookups. A caller either inflates the layout, which hands the new view to bind, or passes an
 * existing view straight to bind. Either way, bind resolves each required child by ID and throws
 * if any is absent. An instance only holds final view references.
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
import androidx.viewpager2.widget.ViewPager2;

import com.lenovo.club.app.R;

public final class BannerGoodsRecommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The constructor is private, so every instance comes from bind, after both children have been
   * found.
   */
  private BannerGoodsRecommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIndicator, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.llIndicator = llIndicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerGoodsRecommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerGoodsRecommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent only supplies layout parameters
    // and the returned view is the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.banner_goods_recomment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerGoodsRecommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_indicator;
      // findChildViewById searches the root's descendants and returns null on no match, and that
      // null is what triggers the break.
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound view is a LinearLayout.
      return new BannerGoodsRecommentBinding((LinearLayout) rootView, llIndicator, viewpager);
    }
    // This is reached only through a break, so id still holds the ID whose lookup failed, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
