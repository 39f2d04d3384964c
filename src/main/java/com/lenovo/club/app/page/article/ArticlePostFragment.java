/*
 * Hosts three ArticleListFragment pages in a view pager with a tab strip. Each page is built by
 * generateBundle with forum 0 and type 0, under the tags "default", "digest" and "hot", with order
 * values 0, 2 and 1. Tab-strip titles and page titles come from two separate string arrays.
 */
package com.lenovo.club.app.page.article;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.TabEntity;
import com.lenovo.club.app.common.BaseCommonTabViewPagerFragment;
import com.lenovo.club.app.common.ViewPageInfo;
import com.lenovo.club.app.widget.CommonTabLayout;

import java.util.ArrayList;

public class ArticlePostFragment extends BaseCommonTabViewPagerFragment {

    private int[] mIconUnselectIds = {
            0, 0, 0};
    private int[] mIconSelectIds = {
            0, 0, 0};

    @Override
    protected void setScreenPageLimit() {
        // A limit of 3 is at least the page count, so all three list pages stay alive while the
        // user switches tabs.
        mViewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void initTabData(CommonTabLayout tabLayout) {
        ArrayList<CustomTabEntity> tabEntityArrayList = new ArrayList<CustomTabEntity>();
        String[] tabTitles = getResources().getStringArray(R.array.news_viewpage_arrays);
        // The icon arrays hold three entries indexed by tab position, so this loop expects no more
        // than three titles.
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntityArrayList.add(new TabEntity(tabTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabLayout.setTabData(tabEntityArrayList);
    }

    @Override
    protected ArrayList<ViewPageInfo> onAdapterData() {
        String[] titles = getResources().getStringArray(R.array.array_article_options);
        ArrayList<ViewPageInfo> tabs = new ArrayList<ViewPageInfo>();
        tabs.add(new ViewPageInfo(titles[0], "default", ArticleListFragment.class, ArticleListFragment.generateBundle(0, 0, 0)));
        tabs.add(new ViewPageInfo(titles[1], "digest", ArticleListFragment.class, ArticleListFragment.generateBundle(0, 0, 2)));
        tabs.add(new ViewPageInfo(titles[2], "hot", ArticleListFragment.class, ArticleListFragment.generateBundle(0, 0, 1)));
        return tabs;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_tablayout_viewpage_fragment_center;
    }

}
