/*
 * Connects the view fields of a SearchMallFragmentV2 to views found by ID under a source view, and
 * later clears them. The constructor assigns all twelve fields, and each required lookup throws if
 * its view is absent. unbind nulls the same twelve fields and detaches this binding from the
 * fragment, so a second call on the same instance throws instead of clearing anything.
 */
package com.lenovo.club.app.page.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.HorizontalListView;
import com.lenovo.club.app.widget.TitleBar;

public class SearchMallFragmentV2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs, and null afterwards as the marker that the
   * bindings were cleared.
   */
  private SearchMallFragmentV2 target;

  @UiThread
  public SearchMallFragmentV2_ViewBinding(SearchMallFragmentV2 target, View source) {
    this.target = target;

    // The quoted string is used only in the exception message, to name the field whose view could
    // not be found or cast.
    target.mFastListView = Utils.findRequiredViewAsType(source, R.id.fast_suggest, "field 'mFastListView'", ListView.class);
    target.mMallHotKeysLayout = Utils.findRequiredViewAsType(source, R.id.layout_hot_history, "field 'mMallHotKeysLayout'", MallHotKeysLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mLeftDrawer = Utils.findRequiredViewAsType(source, R.id.left_drawer, "field 'mLeftDrawer'", FrameLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_titleBar, "field 'titleBar'", TitleBar.class);
    target.tvMallNewestSort = Utils.findRequiredViewAsType(source, R.id.tv_mall_newest_sort, "field 'tvMallNewestSort'", TextView.class);
    target.tvMallSalesSort = Utils.findRequiredViewAsType(source, R.id.tv_mall_sales_sort, "field 'tvMallSalesSort'", TextView.class);
    target.tvMallPrizeSort = Utils.findRequiredViewAsType(source, R.id.tv_mall_prize_sort, "field 'tvMallPrizeSort'", TextView.class);
    target.tvMallFilter = Utils.findRequiredViewAsType(source, R.id.tv_mall_filter, "field 'tvMallFilter'", TextView.class);
    // Looked up as a plain View with no type check, unlike the eleven other fields.
    target.mHeardView = Utils.findRequiredView(source, R.id.view_heard_sort, "field 'mHeardView'");
    target.mSelLocationListView = Utils.findRequiredViewAsType(source, R.id.hl_goods, "field 'mSelLocationListView'", HorizontalListView.class);
    target.mIvAiEntry = Utils.findRequiredViewAsType(source, R.id.iv_ai_entry, "field 'mIvAiEntry'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the assignments below can
    // still reach the fragment.
    SearchMallFragmentV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFastListView = null;
    target.mMallHotKeysLayout = null;
    target.mDrawerLayout = null;
    target.mLeftDrawer = null;
    target.titleBar = null;
    target.tvMallNewestSort = null;
    target.tvMallSalesSort = null;
    target.tvMallPrizeSort = null;
    target.tvMallFilter = null;
    target.mHeardView = null;
    target.mSelLocationListView = null;
    target.mIvAiEntry = null;
  }
}
