/*
 * Supplies the tab labels, pages and offscreen limit for a tabbed pager whose layout and wiring
 * live in BaseCommonTabViewPagerFragment. The tab strip gets one entry per string in
 * array_information_options, while the pager holds two pages, news and video.
 */
package com.lenovo.club.app.page.article;

import android.os.Bundle;
import android.view.View;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.TabEntity;
import com.lenovo.club.app.common.BaseCommonTabViewPagerFragment;
import com.lenovo.club.app.common.ViewPageInfo;
import com.lenovo.club.app.widget.CommonTabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public class InformationFragment extends BaseCommonTabViewPagerFragment {


    private int[] mIconUnselectIds = {0, 0, 0};
    private int[] mIconSelectIds = {0, 0, 0};

    @Override
    protected void setScreenPageLimit() {
        // Two offscreen pages keep both pager fragments alive at once.
        mViewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected void initTabData(CommonTabLayout tablayout) {
        ArrayList<CustomTabEntity> tabData = new ArrayList<>();
        String[] title = getResources().getStringArray(R.array.array_information_options);
        // mIconSelectIds and mIconUnselectIds are read at each title's index, so both need at
        // least as many entries as there are titles.
        for (int i = 0; i < title.length; i++) {
            tabData.add(new TabEntity(title[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tablayout.setTabData(tabData);
    }

    @Override
    protected ArrayList<ViewPageInfo> onAdapterData() {
        final String[] title = getResources().getStringArray(R.array.array_information_options);
        ArrayList<ViewPageInfo> mTabsInfo = new ArrayList<>();
        // The pages reuse the first two titles as labels, and neither fragment gets arguments.
        mTabsInfo.add(new ViewPageInfo(title[0], "news", NewsCenterFragment.class, null));
        mTabsInfo.add(new ViewPageInfo(title[1], "video", VideoCenterFragment.class, null));
        return mTabsInfo;
    }

    private Bundle getBundle(int i) {
        return new Bundle();
    }


    @Override
    public void onClick(View v) {
        // Clicks are only passed to the analytics tracker; no view-specific action runs.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }


    @Override
    public void initData() {
        super.initData();
    }

}
