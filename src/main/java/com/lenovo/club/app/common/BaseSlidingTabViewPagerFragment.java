/*
 * Base fragment for a row of tabs over a ViewPager, both built from one layout. onViewCreated runs
 * initView, which looks up the tab layout, pager and error layout, then initListener, then
 * initData. initData builds the adapter from the subclass's onAdapterData, lets the subclass fill
 * the tabs, and then sets the page cache limit. Views must be looked up first, since the listener
 * and adapter use them. Page selections in the pager are forwarded to onBaseTabSelect.
 */
package com.lenovo.club.app.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

import java.util.ArrayList;

public abstract class BaseSlidingTabViewPagerFragment extends BaseFragment {
    protected SlidingTabLayout mTablayout;
    protected ViewPager mViewPager;
    protected EmptyLayout mErrorLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params on the layout's root are not applied.
        return inflater.inflate(getLayoutId(), null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initListener();
        initData();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mTablayout = view.findViewById(R.id.tab_layout);
        mViewPager = view.findViewById(R.id.pager);
        mErrorLayout = view.findViewById(R.id.error_layout);
    }

    @Override
    public void initData() {
        super.initData();
        // initAdapter runs first and passes the tab layout and pager to
        // SlidingTabViewPageFragmentAdapter; the adapter it returns is not stored.
        initAdapter();
        initTabData(mTablayout);
        setScreenPageLimit();

    }

    public void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                onBaseTabSelect(mTablayout, position);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_slidingtablayout_viewpage_fragment;
    }

    /**
     * @Desc : 设置viewpage缓存的界面数量
     */
    protected void setScreenPageLimit(){
    }

    /**
     * Called from initData after initView, so mTablayout and mViewPager are already set.
     */
    protected SlidingTabViewPageFragmentAdapter initAdapter() {
        return new SlidingTabViewPageFragmentAdapter(getChildFragmentManager(), mTablayout, mViewPager, onAdapterData());
    }

    protected void onBaseTabSelect(SlidingTabLayout tabLayout, int position) {
    }

    protected void onBaseTabReselect(SlidingTabLayout tabLayout, int position) {

    }

    protected abstract ArrayList<ViewPageInfo> onAdapterData();

    protected abstract void initTabData(SlidingTabLayout tablayout);

}
