/*
 * Wraps the row holding the category ViewPager and lets callers reach the ChildRecyclerView on the
 * pager's current page, or null when the adapter or the page is of another type.
 */
package com.lenovo.club.app.widget.homeview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lenovo.club.app.R;

public class CategoryViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "CategoryViewHolder";
    private final ViewPager mViewPager;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        mViewPager = (ViewPager) itemView.findViewById(R.id.viewPager);
    }

    /**
     * 获取当前ViewPager显示的View
     */
    public final ChildRecyclerView getCurrentChildRecyclerView(){
        // Only CategoryPagerAdapter can map the current item back to its page view, so any other
        // adapter gives null.
        if (mViewPager.getAdapter() instanceof CategoryPagerAdapter) {
            CategoryPagerAdapter categoryPagerAdapter = (CategoryPagerAdapter) mViewPager.getAdapter();
            View view = categoryPagerAdapter.getViewByPosition(mViewPager.getCurrentItem());
            if (view instanceof ChildRecyclerView) {
                return (ChildRecyclerView) view;
            }
        }
        return null;
    }
}
