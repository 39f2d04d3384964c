/*
 * Binds the fields of a SearchMallFragmentV4 to views looked up by ID in a source view tree, and
 * clears them again. The constructor finds each required view and assigns it to the matching field
 * on the target, casting it to the field's type where one is given. unbind nulls the same fields
 * and drops the target. The constructor must come first and unbind may run only once: a second
 * call throws IllegalStateException. IDs, types and field names must stay in step with the
 * fragment and its layout, since a required lookup throws when the ID is absent or the view has
 * the wrong type.
 */
package com.lenovo.club.app.page.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.lenovo.club.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchMallFragmentV4_ViewBinding implements Unbinder {
  /**
   * Held from the constructor until unbind; null afterwards marks the binding as cleared.
   */
  private SearchMallFragmentV4 target;

  public SearchMallFragmentV4_ViewBinding(SearchMallFragmentV4 target, View source) {
    this.target = target;

    // The quoted field description is put into the exception message when this ID is missing from
    // the source tree or its view is not of the requested class.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRlBg'", RelativeLayout.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mViewRlTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.view_rl_titleBar_title, "field 'mViewRlTitleBarTitle'", RelativeLayout.class);
    target.mViewIvTitleBarSearchLeft = Utils.findRequiredViewAsType(source, R.id.view_iv_titleBar_search_left, "field 'mViewIvTitleBarSearchLeft'", ImageView.class);
    target.mViewIvSearchShowType = Utils.findRequiredViewAsType(source, R.id.view_iv_search_showtype, "field 'mViewIvSearchShowType'", ImageView.class);
    // Typed as ViewGroup rather than a concrete layout class, so the layout may use any ViewGroup
    // subclass under this ID.
    target.mViewLlContentSearch = Utils.findRequiredViewAsType(source, R.id.view_ll_content_search, "field 'mViewLlContentSearch'", ViewGroup.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mLLContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLLContainer'", LinearLayout.class);
    // Untyped lookup: the result is a plain View, so only the presence of the ID is checked and no
    // cast is made.
    target.mFloatSortView = Utils.findRequiredView(source, R.id.view_float_sort, "field 'mFloatSortView'");
    target.tvMallSelfSort = Utils.findRequiredViewAsType(source, R.id.tv_mall_self_sort, "field 'tvMallSelfSort'", TextView.class);
    target.tvMallNewestSort = Utils.findRequiredViewAsType(source, R.id.tv_mall_newest_sort, "field 'tvMallNewestSort'", TextView.class);
    target.tvMallSalesSort = Utils.findRequiredViewAsType(source, R.id.tv_mall_sales_sort, "field 'tvMallSalesSort'", TextView.class);
    target.tvMallPrizeSort = Utils.findRequiredViewAsType(source, R.id.tv_mall_prize_sort, "field 'tvMallPrizeSort'", TextView.class);
    target.tvMallFilter = Utils.findRequiredViewAsType(source, R.id.tv_mall_filter, "field 'tvMallFilter'", TextView.class);
    target.mFloatLine = Utils.findRequiredView(source, R.id.view_line, "field 'mFloatLine'");
    target.mRlSearchContrast = Utils.findRequiredViewAsType(source, R.id.rl_search_contrast, "field 'mRlSearchContrast'", RelativeLayout.class);
    target.mImgSearchContrast = Utils.findRequiredViewAsType(source, R.id.img_search_contrast, "field 'mImgSearchContrast'", ImageView.class);
    target.mTvSearchMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_search_message_count, "field 'mTvSearchMessageCount'", TextView.class);
    target.mIvAiEntry = Utils.findRequiredViewAsType(source, R.id.iv_ai_entry, "field 'mIvAiEntry'", ImageView.class);
    // A custom view class from this package; the layout must place exactly this class, or a
    // subclass, under this ID or the cast check fails.
    target.mMallSearchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.layout_search_history, "field 'mMallSearchHistoryLayout'", MallSearchHistoryLayout.class);
    target.mLeftDrawer = Utils.findRequiredViewAsType(source, R.id.left_drawer, "field 'mLeftDrawer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local first so the null check and all the clearing below work on one
    // reference.
    SearchMallFragmentV4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later call to unbind reaches the
    // exception above.
    this.target = null;

    // Nulls every field the constructor assigned so the fragment stops holding these views; a
    // field added to the constructor needs a matching line here.
    target.mDrawerLayout = null;
    target.refreshLayout = null;
    target.mRlBg = null;
    target.mIvBg = null;
    target.mViewRlTitleBarTitle = null;
    target.mViewIvTitleBarSearchLeft = null;
    target.mViewIvSearchShowType = null;
    target.mViewLlContentSearch = null;
    target.mAppBarLayout = null;
    target.mLLContainer = null;
    target.mFloatSortView = null;
    target.tvMallSelfSort = null;
    target.tvMallNewestSort = null;
    target.tvMallSalesSort = null;
    target.tvMallPrizeSort = null;
    target.tvMallFilter = null;
    target.mFloatLine = null;
    target.mRlSearchContrast = null;
    target.mImgSearchContrast = null;
    target.mTvSearchMessageCount = null;
    target.mIvAiEntry = null;
    target.mMallSearchHistoryLayout = null;
    target.mLeftDrawer = null;
  }
}
