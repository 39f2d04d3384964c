/*
 * Feeds a ViewPager a fixed list of prebuilt page views and their titles, matched by position.
 * Pages are never removed on destroy, so the same view is added again whenever its position is
 * instantiated, and each view serves as its own page key.
 */
package com.lenovo.club.app.widget.homeview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class CategoryPagerAdapter extends PagerAdapter {

    private List<View> viewList;
    private List<String> tabTitleList;

    public CategoryPagerAdapter(List<View> viewList, List<String> tabTitleList){
        this.viewList = viewList;
        this.tabTitleList = tabTitleList;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // destroyItem leaves the view in the container, so it may still be attached; removing it
        // first keeps addView from rejecting a view that already has a parent.
        View view = viewList.get(position);
        if (container == view.getParent()) {
            container.removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read by the same index as views, so tabTitleList must hold at least
        // getCount() entries.
        return tabTitleList.get(position);
    }

    public View getViewByPosition(int position){
        return viewList.get(position);
    }
}
