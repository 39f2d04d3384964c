/*
 * Scrolls the list sideways on its own, moving at most two pixels every 16 ms until the first
 * visible item's estimated offset reaches a quarter of the screen width less a margin. start posts
 * the step task only while isFirst is still true. stop always cancels the pending step. stop(true)
 * also clears isFirst for good, so later start calls do nothing.
 */
package com.lenovo.club.app.page.home.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.TDevice;

/**
 * 自动轮播的RecyclerView
 *
 */
public class AutoPollRecyclerView extends RecyclerView {
    private static final String TAG = "AutoPollRecyclerView";
    /**
     * Delay in milliseconds between scroll steps.
     */
    private static final long TIME_AUTO_POLL = 16;
    /**
     * Largest number of pixels moved in one step.
     */
    private static final int MIN_OFFSET = 2;

    AutoPollTask autoPollTask;

    /**
     * Once cleared by stop(true), it is never set back, so the view cannot restart.
     */
    private boolean isFirst = true;

    public AutoPollRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        autoPollTask = new AutoPollTask(this);
    }

    public void start() {
        if (isFirst) {
            post(autoPollTask);
        }
    }

    /**
     * The parameter shadows the field; false only cancels the pending step and leaves later starts
     * allowed.
     */
    public void stop(boolean isFirst) {
        if (isFirst) {
            this.isFirst = false;
        }
        removeCallbacks(autoPollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_UP:
        }
        return super.onTouchEvent(e);
    }

    static class AutoPollTask implements Runnable {
        private AutoPollRecyclerView autoPollRecyclerView;
        int allDistance;

        public AutoPollTask(AutoPollRecyclerView autoPollRecyclerView) {
            this.autoPollRecyclerView = autoPollRecyclerView;
            int margin = autoPollRecyclerView.getContext().getResources().getDimensionPixelOffset(R.dimen.space_20);
            // Target offset, e.g. screen 1080 px and margin 40 px give (1080 - 40) / 4 = 260 px.
            allDistance = (int) ((TDevice.getScreenWidth(autoPollRecyclerView.getContext()) - margin) / 4f);
        }

        @Override
        public void run() {
            // The task stops rescheduling itself once this is zero or less.
            int dis = allDistance - getScollXDistance();
            if (dis > 0) {
                // Caps the step without overshooting, e.g. dis 5 moves 2 and dis 1 moves 1.
                int offx = Math.min(dis, MIN_OFFSET);
                autoPollRecyclerView.scrollBy(offx, 0);
                autoPollRecyclerView.postDelayed(autoPollRecyclerView.autoPollTask, TIME_AUTO_POLL);
            }
        }

        /**
         * Estimates the scroll offset as if every item had the first visible item's width, e.g.
         * position 1, width 300 and left -40 give 340.
         */
        public int getScollXDistance() {
            if (autoPollRecyclerView == null) {
                return allDistance;
            }
            LinearLayoutManager layoutManager = (LinearLayoutManager) autoPollRecyclerView.getLayoutManager();
            int position = layoutManager.findFirstVisibleItemPosition();
            View firstVisiableChildView = layoutManager.findViewByPosition(position);
            // With no visible child it returns the target, so run stops.
            if (firstVisiableChildView == null) {
                return allDistance;
            }
            int itemWidth = firstVisiableChildView.getWidth();
            return position * itemWidth - firstVisiableChildView.getLeft();
        }
    }
}
