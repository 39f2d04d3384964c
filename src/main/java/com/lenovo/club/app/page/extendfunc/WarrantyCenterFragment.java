/*
 * Hosts the warranty center as four tabs over a view pager, and each page is a
 * WarrantyListFragment. initTabData and onAdapterData both read their titles from
 * array_warranty_category, so tab i lines up with page i, and the array needs at least four
 * entries. Each page gets a "flag" argument that the list fragment sends with every request.
 * initData picks the starting tab from the "haveGotten" argument and restyles the titles. When the
 * host is a SimpleBackActivity, it also adds a title-bar link to the rules page.
 */
package com.lenovo.club.app.page.extendfunc;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.bean.TabEntity;
import com.lenovo.club.app.common.BaseCommonTabViewPagerFragment;
import com.lenovo.club.app.common.ViewPageInfo;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.CommonTabLayout;
import com.lenovo.club.app.widget.TitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

/**
 * 个人中心-延保中心
 */
public class WarrantyCenterFragment extends BaseCommonTabViewPagerFragment {
    /**
     * initTabData reads entries 0 to 3 of both icon arrays, so each must keep at least four
     * entries.
     */
    private int [] mIconUnselectIds = {0,0,0,0};
    private int [] mIconSelectIds = {0,0,0,0};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_warranty_center;
    }

    @Override
    protected void initTabData(CommonTabLayout tabLayout) {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        String [] tabTitle = getResources().getStringArray(R.array.array_warranty_category);
        tabEntities.add(new TabEntity(tabTitle[0],mIconSelectIds[0],mIconUnselectIds[0]));
        tabEntities.add(new TabEntity(tabTitle[1],mIconSelectIds[1],mIconUnselectIds[1]));
        tabEntities.add(new TabEntity(tabTitle[2],mIconSelectIds[2],mIconUnselectIds[2]));
        tabEntities.add(new TabEntity(tabTitle[3],mIconSelectIds[3],mIconUnselectIds[3]));
        tabLayout.setTabData(tabEntities);
    }

    @Override
    protected void onBaseTabSelect(CommonTabLayout tab, int position) {
        super.onBaseTabReselect(tab, position);
        // Every title is restyled on each selection, so the previously selected tab drops back to
        // the smaller regular style. The selected title gets space_14 in bold and the others get
        // space_13 in the default typeface.
        for (int i = 0; i < tab.getTabCount(); i++) {
            TextView tv = tab.getTitleView(i);
            if (i == position) {
                // getDimensionPixelSize already returns pixels, so the size is passed with
                // COMPLEX_UNIT_PX. An sp or dp unit here would scale it a second time.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.space_14));
                tv.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.space_13));
                tv.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    @Override
    protected ArrayList<ViewPageInfo> onAdapterData() {
        String [] tabTitle = getResources().getStringArray(R.array.array_warranty_category);
        ArrayList<ViewPageInfo> pages = new ArrayList<>();
        // Each flag string goes under the "flag" key into WarrantyListFragment.init and from there
        // into every page request. Per getCareBundle, the empty string selects all entries.
        pages.add(new ViewPageInfo(tabTitle[0],"all", WarrantyListFragment.class,getCareBundle("")));
        pages.add(new ViewPageInfo(tabTitle[1],"have_collected", WarrantyListFragment.class,getCareBundle("0")));
        pages.add(new ViewPageInfo(tabTitle[2],"not_collected_yet", WarrantyListFragment.class,getCareBundle("1")));
        pages.add(new ViewPageInfo(tabTitle[3],"have_worked", WarrantyListFragment.class,getCareBundle("2")));
        return pages;
    }

    /**
     * WarrantyListFragment参数
     * @param flag 列表筛选标志，空串为全部
     */
    private Bundle getCareBundle(String flag){
        Bundle bundle = new Bundle();
        bundle.putString("flag",flag);
        return bundle;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // A missing argument bundle counts as false. For example, arguments with haveGotten=true
        // open index 2, the page tagged "not_collected_yet" with flag "1". Anything else opens
        // index 0.
        boolean haveGotten = bundle != null && bundle.getBoolean("haveGotten");
        if (haveGotten){
            mViewPager.setCurrentItem(2);
            // onBaseTabSelect is called directly so that the starting tab's title also gets the
            // selected size and bold style.
            onBaseTabSelect(mTablayout, 2);
        }else {
            mViewPager.setCurrentItem(0);
            onBaseTabSelect(mTablayout, 0);
        }
        // The rules link is added only when the host activity is a SimpleBackActivity. A click
        // logs a "warrantyRules" click event before opening the WARRANTY_RULES page.
        if(getActivity() instanceof SimpleBackActivity){
            TitleBar titleBar = ((SimpleBackActivity)getActivity()).getTitleBar();
            titleBar.setRightTextColor(getContext().getResources().getColor(R.color.gray));
            titleBar.setRightTitleText(getContext().getString(R.string.warranty_obtain_intro), new View.OnClickListener()  {

                @Override
                public void onClick(View v) {
                    ClubMonitor.getMonitorInstance().eventAction("warrantyRules",EventType.Click,true);
                    UIHelper.showSimpleBack(getContext(),SimpleBackPage.WARRANTY_RULES);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

}
