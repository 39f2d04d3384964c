/*
 * Copies the six views from the inflated layout into GalleryTagFragment's annotated fields and
 * clears them again on unbind. Each lookup goes through ButterKnife's required-view helpers, which
 * fail when a view id is missing from the layout.
 */
package com.lenovo.club.app.page.article;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.CommonTabLayout;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.app.widget.indicator.banner.BannerView;

public class GalleryTagFragment_ViewBinding implements Unbinder {
  private GalleryTagFragment target;

  /**
   * Binding fills the fields that initView then uses, so every id must exist in fragment_gallery.
   */
  public GalleryTagFragment_ViewBinding(GalleryTagFragment target, View source) {
    this.target = target;

    target.mHeaderBanner = Utils.findRequiredViewAsType(source, R.id.headerBanner, "field 'mHeaderBanner'", BannerView.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.content_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mRlScrollTop = Utils.findRequiredView(source, R.id.rl_scroll_top, "field 'mRlScrollTop'");
    target.mRlAddGallery = Utils.findRequiredView(source, R.id.rl_add_gallery, "field 'mRlAddGallery'");
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    GalleryTagFragment target = this.target;
    // A second unbind throws; GalleryTagFragment avoids it by nulling its Unbinder after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so later unbind calls land on the throwing check
    // above.
    this.target = null;

    target.mHeaderBanner = null;
    target.mTablayout = null;
    target.mViewPager = null;
    target.mRlScrollTop = null;
    target.mRlAddGallery = null;
    target.mErrorLayout = null;
  }
}
