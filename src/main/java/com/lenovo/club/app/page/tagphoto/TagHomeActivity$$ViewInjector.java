/*
 * Binds the tab bar, pager and back icon of TagHomeActivity's layout to its tabLayout, mViewPager
 * and ivback fields.
 */
package com.lenovo.club.app.page.tagphoto;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.flyco.tablayout.CommonTabLayout;
import com.lenovo.club.app.R;

public class TagHomeActivity$$ViewInjector<T extends TagHomeActivity> implements ButterKnife.Injector<T> {
  public TagHomeActivity$$ViewInjector() {
    Class<Hack> hackClass = Hack.class;
  }

  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    // Each lookup uses findRequiredView, so a layout missing tl_tab, vp or ivback fails here with
    // an error naming the field.
    target.tabLayout = ((CommonTabLayout)finder.castView((View)finder.findRequiredView(source, R.id.tl_tab, "field 'tabLayout'"), R.id.tl_tab, "field 'tabLayout'"));
    target.mViewPager = ((ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.vp, "field 'mViewPager'"), R.id.vp, "field 'mViewPager'"));
    target.ivback = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.ivback, "field 'ivback'"), R.id.ivback, "field 'ivback'"));
  }

  @Override
  public void reset(T target) {
    // Nulls all three fields, undoing inject.
    target.tabLayout = null;
    target.mViewPager = null;
    target.ivback = null;
  }
}
