package com.lenovo.club.app.page.mall.order;

import android.os.Bundle;
import android.view.View;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.bean.TabEntity;
import com.lenovo.club.app.common.BaseCommonTabViewPagerFragment;
import com.lenovo.club.app.common.ViewPageInfo;
import com.lenovo.club.app.page.mall.order.list.OrderListFragment;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.CommonTabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

/**
 * My orders: one order list per tab (all, unpaid, unshipped, unreceived, after-sale).
 * KEY_ORDER_PAGE in the arguments picks the tab shown first.
 */
public class MyOrderFragment extends BaseCommonTabViewPagerFragment {

    public static final String KEY_ORDER_PAGE = "KEY_ORDER_PAGE";

    /** The orderStatus each tab's list asks for; "3" is the after-sale list. */
    private static final String[] TAB_STATUS = {"", "0", "2", "1", "3"};
    private static final String[] TAB_TITLES = {"全部", "待支付", "待发货", "待收货", "售后"};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_center;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        View search = view.findViewById(R.id.tv_title_search);
        if (search != null) {
            search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.showSimpleBack(getContext(), SimpleBackPage.ORDER_SEARCH);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        View back = view.findViewById(R.id.iv_titleBar_search_left);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        int page = bundle == null ? 0 : bundle.getInt(KEY_ORDER_PAGE, 0);
        if (page > 0 && page < TAB_STATUS.length) {
            mViewPager.setCurrentItem(page);
            mTablayout.setCurrentTab(page);
        }
    }

    @Override
    protected void initTabData(CommonTabLayout tabLayout) {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String title : TAB_TITLES) {
            tabEntities.add(new TabEntity(title, 0, 0));
        }
        tabLayout.setTabData(tabEntities);
    }

    @Override
    protected ArrayList<ViewPageInfo> onAdapterData() {
        ArrayList<ViewPageInfo> infos = new ArrayList<>();
        for (int i = 0; i < TAB_STATUS.length; i++) {
            Bundle b = new Bundle();
            b.putString(OrderListFragment.TYPE_ORDER_STATUS, TAB_STATUS[i]);
            infos.add(new ViewPageInfo(TAB_TITLES[i], TAB_STATUS[i], OrderListFragment.class, b));
        }
        return infos;
    }
}
