/*
 * Keeps the staggered grid layout but replaces its smooth scroll with a LinearSmoothScroller of
 * fixed speed, and turns off predictive item animations.
 */
package com.lenovo.club.app.page.article;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SmartHomeStaggeredLayoutManager extends StaggeredGridLayoutManager {

    public SmartHomeStaggeredLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public SmartHomeStaggeredLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Uses the grid's own scroll vector, so direction follows the layout's orientation
                // and current anchor.
                return SmartHomeStaggeredLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                //速度
                return 0.03f/displayMetrics.density;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Returning false makes RecyclerView skip the predictive pre-layout pass for item
        // animations.
        return false;
    }
}
