/*
 * Base fragment that pairs a tab strip with a ViewPager and keeps the two in step. onViewCreated
 * runs initView, initListener and initData in that order. Tab taps move the pager, and page
 * changes move the tab, so onBaseTabSelect fires for both taps and swipes. Subclasses supply the
 * tab data and the page list, and may override the no-op hooks.
 */
package com.lenovo.club.app.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.CommonTabLayout;
import com.lenovo.club.app.widget.empty.EmptyLayout;

import java.util.ArrayList;

public abstract class BaseCommonTabViewPagerFragment extends BaseFragment {
    protected CommonTabLayout mTablayout;
    protected ViewPager mViewPager;
    protected EmptyLayout mErrorLayout;
    protected OnTabSelectListener onTabSelectListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With a null parent, the layout_* attributes on the layout's root are not applied.
        return inflater.inflate(getLayoutId(), null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // Must come before initData, because initAdapter passes onTabSelectListener, which is null
        // until this runs.
        initListener();
        initData();
    }

    @CallSuper
    @Override
    public void initView(View view) {
        super.initView(view);
        // These ids must exist in the layout from getLayoutId; if mViewPager or mTablayout is
        // null, initListener throws.
        mTablayout = view.findViewById(R.id.tab_layout);
        mViewPager = view.findViewById(R.id.pager);
        mErrorLayout = view.findViewById(R.id.error_layout);
    }

    @CallSuper
    @Override
    public void initData() {
        super.initData();
        // Tabs are filled before the adapter is built, so the adapter sees the final tab layout.
        initTabData(mTablayout);
        initAdapter();
        setScreenPageLimit();
    }

    public void initListener() {
        onTabSelectListener = new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Changing the pager item fires onPageSelected below, which syncs the tab and
                // calls onBaseTabSelect; this hook is not called directly here.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                onBaseTabReselect(mTablayout, position);
            }
        };

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes pages.
                mTablayout.setCurrentTab(position);
                onBaseTabSelect(mTablayout, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    protected TabViewPageFragmentAdapter initAdapter() {
        // initData ignores the returned adapter; a subclass that needs it must override this
        // method and keep the result.
        return new TabViewPageFragmentAdapter(getChildFragmentManager(), mTablayout, mViewPager, onAdapterData(), onTabSelectListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_tablayout_viewpage_fragment;
    }

    /**
     * No-op by default; it runs after the adapter is built.
     */
    protected void setScreenPageLimit() {

    }

    protected void onBaseTabReselect(CommonTabLayout tabLayout, int position) {

    }

    protected void onBaseTabSelect(CommonTabLayout tabLayout, int position) {

    }

    /**
     * Called from initData before the adapter is created.
     */
    protected abstract void initTabData(CommonTabLayout tabLayout);

    /**
     * Each entry describes one page handed to the adapter.
     */
    protected abstract ArrayList<ViewPageInfo> onAdapterData();
}
