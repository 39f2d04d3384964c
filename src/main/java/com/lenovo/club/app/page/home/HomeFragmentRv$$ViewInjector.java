/*
 * Binds the views of HomeFragmentRv's layout to its fields through ButterKnife, and clears them
 * again. inject looks up seven required views by ID and casts each one to its field's type. reset
 * sets the same seven fields back to null.
 */
package com.lenovo.club.app.page.home;

import android.view.View;

import butterknife.ButterKnife;

import com.lenovo.club.app.R;

public class HomeFragmentRv$$ViewInjector<T extends com.lenovo.club.app.page.home.HomeFragmentRv> implements ButterKnife.Injector<T> {
    /**
     * Each view ID is paired with one field. The string names the field in the error ButterKnife
     * raises when a required view is missing, so a layout without any of these IDs fails here. The
     * field names do not always match their IDs: mTabLayout is bound to tablayoutTemp and
     * mHomeSearchTitlebar to toolbar.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.home_frame, "field 'mHomeFragme'");
        target.mHomeFragme = finder.castView(view, R.id.home_frame, "field 'mHomeFragme'");
        view = finder.findRequiredView(source, R.id.parent_rv, "field 'mParentRecyclerView'");
        target.mParentRecyclerView = finder.castView(view, R.id.parent_rv, "field 'mParentRecyclerView'");
        view = finder.findRequiredView(source, R.id.tablayoutTemp, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tablayoutTemp, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mHomeSearchTitlebar'");
        target.mHomeSearchTitlebar = finder.castView(view, R.id.toolbar, "field 'mHomeSearchTitlebar'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
        target.mEmptyLayout = finder.castView(view, R.id.error_layout, "field 'mEmptyLayout'");
        view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomTipsView'");
        target.bottomTipsView = finder.castView(view, R.id.bottom_layout, "field 'bottomTipsView'");
    }

    /**
     * HomeFragmentRv.onDestroyView calls this through ButterKnife.reset, so the fragment holds no
     * views of a destroyed hierarchy until the next inject.
     */
    @Override public void reset(T target) {
        target.mHomeFragme = null;
        target.mParentRecyclerView = null;
        target.mTabLayout = null;
        target.mSwipeRefreshLayout = null;
        target.mHomeSearchTitlebar = null;
        target.mEmptyLayout = null;
        target.bottomTipsView = null;
    }
}
