/*
 * Turns PagerSnapHelper snapping into page-change callbacks for the hot-sell carousel. On every
 * scroll-state change it finds the snapped view and its adapter position, using 0 when nothing is
 * snapped. When that position differs from the last one reported, it calls onPageSelected(old,
 * new) and stores the new position.
 */
package com.lenovo.club.app.page.home.module;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 首页热销榜模块滚动监听
 */
public class HotSellRecyclerViewListener extends RecyclerView.OnScrollListener {

    private static final int CHECK_SIZE = 9;

    /**
     * Starts at -1 so the first report carries -1 as the old position. It is updated only when a
     * listener is set.
     */
    private int oldPostion = -1;

    private PagerSnapHelper snapHelper;

    private OnPageChangedListener listener;

    public HotSellRecyclerViewListener(PagerSnapHelper snapHelper, int count, OnPageChangedListener listener) {
        this.snapHelper = snapHelper;
        this.listener = listener;
    }



    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        mLayoutManager.findLastCompletelyVisibleItemPosition();
        View snapView = snapHelper.findSnapView(mLayoutManager);
        int newPostion = 0;
        if (snapView != null) {
            newPostion = mLayoutManager.getPosition(snapView);
        }
        // State changes fire for dragging, settling and idle, so the same position is often seen
        // several times, and this comparison reports each change once. A first drag on item 0
        // gives (-1, 0); settling on item 1 gives (0, 1).
        if (oldPostion != newPostion) {
            if (listener != null) {
                listener.onPageSelected(oldPostion,newPostion);
                oldPostion = newPostion;
            }
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    /**
     * onPageSelected receives the previous position (or -1) and the new one. HotSellModule handles
     * goNextPage by opening its more link when that link is visible.
     */
    public interface OnPageChangedListener{
        void onPageSelected(int oldPostion, int newPostion);
        void goNextPage();
    }
}
