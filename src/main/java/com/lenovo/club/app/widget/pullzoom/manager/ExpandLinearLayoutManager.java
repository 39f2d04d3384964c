/*
 * Linear layout manager with auto-measure on and vertical scrolling off, so the RecyclerView sizes
 * to all its items and an enclosing scroll container does the scrolling.
 */
package com.lenovo.club.app.widget.pullzoom.manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 放在 ScrollView 里的 RecyclerView 用：按全部条目的高度展开，自己不滚动
 */
public class ExpandLinearLayoutManager extends LinearLayoutManager {

    public ExpandLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
