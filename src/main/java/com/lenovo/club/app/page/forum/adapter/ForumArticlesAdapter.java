/*
 * Backs a fragment pager with two parallel lists, which are kept as given rather than copied: page
 * i shows fragment i under title i. The page count comes from the fragment list alone, so titles
 * needs at least as many entries as there are fragments.
 */
package com.lenovo.club.app.page.forum.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ForumArticlesAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private List<Fragment> newsFragmentList;

    public ForumArticlesAdapter(FragmentManager fm, List<String> titles, List<Fragment> newsFragmentList) {
        super(fm);
        this.titles = titles;
        this.newsFragmentList = newsFragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return newsFragmentList.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return newsFragmentList.size();
    }
}
