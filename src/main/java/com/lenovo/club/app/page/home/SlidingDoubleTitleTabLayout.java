package com.lenovo.club.app.page.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * A scrolling tab strip bound to a ViewPager whose tabs each show a title and, below it, a
 * subtitle. Collapsing hides the subtitles; expanding shows them again.
 */
public class SlidingDoubleTitleTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /** The tab select callbacks; the same as flyco's, so one listener may serve both strips. */
    public interface OnTabSelectListener extends com.flyco.tablayout.listener.OnTabSelectListener {
    }

    private static final int COLOR_SELECTED = Color.parseColor("#E1140A");
    private static final int COLOR_UNSELECTED = Color.parseColor("#333333");
    private static final int COLOR_SUB_SELECTED = Color.WHITE;
    private static final int COLOR_SUB_UNSELECTED = Color.parseColor("#999999");

    private final LinearLayout mTabsContainer;
    private ViewPager mViewPager;
    private com.flyco.tablayout.listener.OnTabSelectListener mListener;
    private int mCurrentTab;
    private boolean mCollapsed;

    public SlidingDoubleTitleTabLayout(Context context) {
        this(context, null);
    }

    public SlidingDoubleTitleTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingDoubleTitleTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnTabSelectListener(com.flyco.tablayout.listener.OnTabSelectListener listener) {
        mListener = listener;
    }

    /**
     * Binds the pager and builds one tab per title; subTitles (entries may be null) go under the
     * titles of the same index.
     */
    public void setViewPager(ViewPager vp, String[] titles, String[] subTitles) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be EMPTY !");
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = vp;
        mViewPager.addOnPageChangeListener(this);
        mTabsContainer.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < titles.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            int pad = (int) (12 * density);
            tab.setPadding(pad, 0, pad, 0);

            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setGravity(Gravity.CENTER);
            tab.addView(title);

            TextView subTitle = new TextView(getContext());
            subTitle.setText(subTitles != null && i < subTitles.length ? subTitles[i] : null);
            subTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            subTitle.setGravity(Gravity.CENTER);
            int subPad = (int) (6 * density);
            subTitle.setPadding(subPad, 0, subPad, 0);
            subTitle.setVisibility(mCollapsed ? GONE : VISIBLE);
            tab.addView(subTitle);

            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPager.getCurrentItem() != position) {
                        mViewPager.setCurrentItem(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        mCurrentTab = mViewPager.getCurrentItem();
        updateTabSelection(mCurrentTab);
    }

    /** Marks the tab at position as the selected one. */
    public void updateTabSelection(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) mTabsContainer.getChildAt(i);
            boolean selected = i == position;
            TextView title = (TextView) tab.getChildAt(0);
            TextView subTitle = (TextView) tab.getChildAt(1);
            title.setTextColor(selected ? COLOR_SELECTED : COLOR_UNSELECTED);
            title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            subTitle.setTextColor(selected ? COLOR_SUB_SELECTED : COLOR_SUB_UNSELECTED);
            subTitle.setBackgroundColor(selected ? COLOR_SELECTED : Color.TRANSPARENT);
            tab.setSelected(selected);
        }
    }

    public int getTabCount() {
        return mTabsContainer.getChildCount();
    }

    /** Height the subtitles take, i.e. how much the bar shrinks on collapse. */
    public int getNeedCollapseHeight() {
        int height = 0;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) mTabsContainer.getChildAt(i);
            height = Math.max(height, tab.getChildAt(1).getMeasuredHeight());
        }
        return height;
    }

    public boolean isCollapsed() {
        return mCollapsed;
    }

    /** Hides the subtitles. */
    public void onCollapse() {
        setSubTitlesShown(false);
    }

    /** Shows the subtitles again. */
    public void onExpand() {
        setSubTitlesShown(true);
    }

    public void visible() {
        setVisibility(VISIBLE);
    }

    private void setSubTitlesShown(boolean shown) {
        mCollapsed = !shown;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) mTabsContainer.getChildAt(i);
            tab.getChildAt(1).setVisibility(shown ? VISIBLE : GONE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabSelection(position);
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
