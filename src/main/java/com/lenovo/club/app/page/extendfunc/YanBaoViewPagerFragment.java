/*
 * Shows three tabs over a view pager, backed by UserYanBaoFragment, YanBaoExChangesFragment and
 * ExtendedWarrantyRecordsFragment, and each page is created with no arguments. The tab strip and
 * the pages both take their titles from array_yanbao_desc.
 */
package com.lenovo.club.app.page.extendfunc;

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

/**
 * 延保中心 ViewPagerFragment
 */
public class YanBaoViewPagerFragment extends BaseCommonTabViewPagerFragment{
    private int [] mIconUnselectIds = {0,0,0};
    private int [] mIconSelectIds = {0,0,0};

    @Override
    protected void setScreenPageLimit() {
        // With three pages, a limit of 3 keeps every created page alive when switching tabs, so
        // none is recreated.
        mViewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void initTabData(CommonTabLayout tabLayout) {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        String [] tabTitle = getResources().getStringArray(R.array.array_yanbao_desc);
        // The loop follows the number of titles, but the icon arrays hold three entries, so a
        // longer title array would overrun them. onAdapterData also needs at least three titles.
        for (int i = 0;i < tabTitle.length; i++){
            tabEntities.add(new TabEntity(tabTitle[i],mIconSelectIds[i],mIconUnselectIds[i]));
        }
        tabLayout.setTabData(tabEntities);
    }

    @Override
    protected ArrayList<ViewPageInfo> onAdapterData() {
        String [] tabTitle = getResources().getStringArray(R.array.array_yanbao_desc);
        ArrayList<ViewPageInfo> pages = new ArrayList<>();
        pages.add(new ViewPageInfo(tabTitle[0],"my_yanbaos", UserYanBaoFragment.class,null));
        pages.add(new ViewPageInfo(tabTitle[1],"my_exchange_list", YanBaoExChangesFragment.class,null));
        pages.add(new ViewPageInfo(tabTitle[2],"my_recive_list", ExtendedWarrantyRecordsFragment.class,null));
        return pages;
    }

    private Bundle getBundle(int mode){
        return new Bundle();
    }

    @Override
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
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
