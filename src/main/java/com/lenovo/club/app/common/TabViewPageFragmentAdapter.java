/*
 * Pager adapter that creates each page's fragment from a ViewPageInfo class and its arguments,
 * using a CommonTabLayout for the tabs. Unlike the sliding variant, it does not link the tab
 * layout to the pager: the constructor only sets itself as the pager's adapter and installs the
 * caller's tab-select listener. Created fragments are recorded by position for getCurrentFragment,
 * and the pager is kept so subclasses can reach it.
 */
package com.lenovo.club.app.common;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lenovo.club.app.widget.CommonTabLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class TabViewPageFragmentAdapter extends FragmentStatePagerAdapter {
    protected final ArrayList<ViewPageInfo> mTabs = new ArrayList<ViewPageInfo>();

    private final Context mContext;

    private HashMap<Integer, Fragment> fragments = new HashMap<>();

    protected CommonTabLayout mTabLayout;
    protected final ViewPager mViewPager;

    public TabViewPageFragmentAdapter(FragmentManager fm, CommonTabLayout navLayout, ViewPager pager,
                                      ArrayList<ViewPageInfo> tabs, OnTabSelectListener tabSelectListener) {
        super(fm);
        mContext = pager.getContext();
        mTabLayout = navLayout;
        mViewPager = pager;
        mTabs.addAll(tabs);
        mViewPager.setAdapter(this);
        mTabLayout.setOnTabSelectListener(tabSelectListener);
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        ViewPageInfo info = mTabs.get(position);
        // A new instance is built on every call; FragmentStatePagerAdapter calls this whenever it
        // needs a page that has no live fragment.
        Fragment current_frag = Fragment.instantiate(mContext, info.clss.getName(), info.args);
        putFragment(position,current_frag);
        return current_frag;
    }

    public void putFragment(int curr, Fragment frag) {
        fragments.put(curr, frag);
    }

    public Fragment getCurrentFragment(int curr) {

        return fragments.get(curr);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position).title;
    }

    /**
     * 根据位置position设置气泡是否显示
     */
    public void setTabMessVisibility(int position, int visible) {
        // visible takes a View visibility constant such as View.VISIBLE or View.GONE.
        mTabLayout.getMsgView(position).setVisibility(visible);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


}
