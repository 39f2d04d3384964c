/*
 * Builds a horizontal row of tabs from CustomImgTabEntity items, each either a network image or a
 * title with an underline bar, and tracks one selected index. setTabData and replacePartTabData
 * rebuild every child view, and updateTabSelection then restyles them. Image tabs load the
 * selected or unselected URL with Glide; text tabs switch colour, weight and indicator. A click on
 * another tab selects it and calls onTabSelect, and a click on the current tab calls
 * onTabReselect. Icon size is read only while views are built, so it must be set before the data.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字或图片 Tab：CustomImgTabEntity 为 TITLE_TYPE_TXT 时显示标题文字（选中加粗并带下划线指示器），
 * 为 TITLE_TYPE_URL 时显示选中/未选中的网络图片（大小由 setIconWidth/setIconHeight 以 dp 指定）
 */
public class CommonImgTabLayout extends FrameLayout {

    private final LinearLayout mTabsContainer;
    private final List<CustomImgTabEntity> mTabEntities = new ArrayList<>();
    private OnTabSelectListener mListener;
    /**
     * Index into mTabEntities; setCurrentTab does not bound-check it, and an index out of range
     * leaves every tab unselected.
     */
    private int mCurrentTab;
    private int mTextSelectColor = Color.BLACK;
    private int mTextUnselectColor = Color.GRAY;
    private int mIndicatorColor = Color.BLACK;
    /**
     * In dp; a value of 0 or less means wrap content for the width and match parent for the
     * height.
     */
    private float mIconWidth = 0;
    private float mIconHeight = 0;

    public CommonImgTabLayout(Context context) {
        this(context, null);
    }

    public CommonImgTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonImgTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private int dp2px(float dp) {
        // At density 3, 10 dp becomes 30 px; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setTabData(ArrayList<CustomImgTabEntity> tabEntities) {
        mTabEntities.clear();
        if (tabEntities != null) {
            mTabEntities.addAll(tabEntities);
        }
        // A selection past the new end falls back to the first tab; e.g. index 4 with three new
        // tabs becomes 0.
        if (mCurrentTab >= mTabEntities.size()) {
            mCurrentTab = 0;
        }
        notifyDataSetChanged();
    }

    /**
     * 用 tabEntities 依次替换前面几个 Tab 的数据，其余 Tab 不变
     */
    public void replacePartTabData(ArrayList<CustomImgTabEntity> tabEntities) {
        if (tabEntities == null) {
            return;
        }
        // Stops at the shorter list: three replacements for five tabs change tabs 0 to 2, and six
        // replacements for four tabs use only the first four.
        for (int i = 0; i < tabEntities.size() && i < mTabEntities.size(); i++) {
            mTabEntities.set(i, tabEntities.get(i));
        }
        // Rebuilds all views, not only the replaced ones.
        notifyDataSetChanged();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        // Only restyles the tabs; no listener is told, unlike a click.
        updateTabSelection();
    }

    public int getTabCount() {
        return mTabEntities.size();
    }

    public void setTextSelectColor(int color) {
        mTextSelectColor = color;
        updateTabSelection();
    }

    public void setTextUnselectColor(int color) {
        mTextUnselectColor = color;
        updateTabSelection();
    }

    public void setIndicatorColor(int color) {
        mIndicatorColor = color;
        updateTabSelection();
    }

    public void setIconWidth(float iconWidthDp) {
        // Takes effect on the next rebuild; views already built keep their size.
        mIconWidth = iconWidthDp;
    }

    public void setIconHeight(float iconHeightDp) {
        mIconHeight = iconHeightDp;
    }

    private void notifyDataSetChanged() {
        // Every tab view is recreated, so each click listener captures its current position.
        mTabsContainer.removeAllViews();
        for (int i = 0; i < mTabEntities.size(); i++) {
            final int position = i;
            CustomImgTabEntity entity = mTabEntities.get(i);
            View tab;
            // Any other tab type is built as a text tab.
            if (entity.getTabType() == CustomImgTabEntity.TITLE_TYPE_URL) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                tab = imageView;
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        mIconWidth > 0 ? dp2px(mIconWidth) : ViewGroup.LayoutParams.WRAP_CONTENT,
                        mIconHeight > 0 ? dp2px(mIconHeight) : ViewGroup.LayoutParams.MATCH_PARENT);
                lp.gravity = Gravity.CENTER_VERTICAL;
                mTabsContainer.addView(tab, lp);
            } else {
                LinearLayout textTab = new LinearLayout(getContext());
                textTab.setOrientation(LinearLayout.VERTICAL);
                textTab.setGravity(Gravity.CENTER);
                int padding = dp2px(10);
                textTab.setPadding(padding, 0, padding, 0);
                TextView title = new TextView(getContext());
                title.setText(entity.getTabTitle());
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                title.setGravity(Gravity.CENTER);
                textTab.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                View indicator = new View(getContext());
                // A 16×3 dp bar placed 3 dp under the title; when unselected it is invisible, not
                // gone, so the tab's height does not change with selection.
                LinearLayout.LayoutParams ilp = new LinearLayout.LayoutParams(dp2px(16), dp2px(3));
                ilp.topMargin = dp2px(3);
                textTab.addView(indicator, ilp);
                tab = textTab;
                mTabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click on the current tab does not restyle anything; it only reports a
                    // reselect.
                    if (mCurrentTab != position) {
                        setCurrentTab(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                    // Reports the click to Sensors Data auto-tracking after the listener has run.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        updateTabSelection();
    }

    private void updateTabSelection() {
        // Bounded by both counts, so a colour setter called before any views exist does nothing.
        int count = Math.min(mTabsContainer.getChildCount(), mTabEntities.size());
        for (int i = 0; i < count; i++) {
            boolean selected = i == mCurrentTab;
            CustomImgTabEntity entity = mTabEntities.get(i);
            View tab = mTabsContainer.getChildAt(i);
            if (tab instanceof ImageView) {
                String url = selected ? entity.getTabSelectedImg() : entity.getTabUnSelectedImg();
                // The URL is loaded again on every restyle, including colour changes, with Glide
                // tied to this view's lifecycle.
                Glide.with(this).load(url).into((ImageView) tab);
            } else if (tab instanceof LinearLayout && ((LinearLayout) tab).getChildCount() == 2) {
                TextView title = (TextView) ((LinearLayout) tab).getChildAt(0);
                title.setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
                title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                View indicator = ((LinearLayout) tab).getChildAt(1);
                indicator.setBackgroundColor(mIndicatorColor);
                indicator.setVisibility(selected ? VISIBLE : INVISIBLE);
            }
        }
    }
}
