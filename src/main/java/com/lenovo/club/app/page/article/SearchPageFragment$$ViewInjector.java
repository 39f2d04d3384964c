/*
 * Binds the search fragment's eight view fields to views looked up in an inflated layout, and
 * later clears them. The fragment calls inject right after inflating its layout and reset when its
 * view is destroyed, so these fields are non-null only between the two calls.
 */
package com.lenovo.club.app.page.article;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.MyGridView;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public class SearchPageFragment$$ViewInjector<T extends SearchPageFragment> implements ButterKnife.Injector<T> {
    /**
     * Each field is looked up by resource id in source and cast to the field's type; the quoted
     * text names the field when a required view is missing. Ids need not match field names, e.g.
     * sv_searchTips comes from R.id.sv_search.
     */
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.gv_hotSearch = (MyGridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_hotSearch, "field 'gv_hotSearch'"), R.id.gv_hotSearch, "field 'gv_hotSearch'");
        target.gv_historySearch = (MyGridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_historySearch, "field 'gv_historySearch'"), R.id.gv_historySearch, "field 'gv_historySearch'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'"), R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'");
        target.mListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'mListView'"), R.id.listview, "field 'mListView'");
        target.sv_searchTips = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sv_search, "field 'sv_searchTips'"), R.id.sv_search, "field 'sv_searchTips'");
        target.rl_searchResultList = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_searchResultList, "field 'rl_searchResultList'"), R.id.rl_searchResultList, "field 'rl_searchResultList'");
        target.mErrorLayout = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'"), R.id.error_layout, "field 'mErrorLayout'");
        target.tv_search_count_desc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_search_count_desc, "field 'tv_search_count_desc'"), R.id.tv_search_count_desc, "field 'tv_search_count_desc'");
    }

    /**
     * Nulls every field that inject set, so the fragment holds no references to a discarded view
     * hierarchy; these fields read as null until the next inject.
     */
    public void reset(T target) {
        target.gv_hotSearch = null;
        target.gv_historySearch = null;
        target.mSwipeRefreshLayout = null;
        target.mListView = null;
        target.sv_searchTips = null;
        target.rl_searchResultList = null;
        target.mErrorLayout = null;
        target.tv_search_count_desc = null;
    }
}
