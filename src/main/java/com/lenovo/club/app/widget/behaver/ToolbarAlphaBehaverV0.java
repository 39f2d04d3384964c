/*
 * Fades an AbsAlphaToolbar as a RecyclerView scrolls by passing the list's vertical scroll offset
 * divided by the toolbar height to onGradientColor. onNestedPreScroll stores the toolbar, the
 * scrolling target and the height, and viewChange needs all three. Each scroll step recomputes at
 * once. A fling keeps moving the list after nested callbacks stop, so after a fling a Handler
 * reruns viewChange every 48 ms until the offset stops changing. Until a pre-scroll has stored a
 * RecyclerView target, viewChange does nothing.
 */
package com.lenovo.club.app.widget.behaver;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.service.utils.Logger;

public class ToolbarAlphaBehaverV0<T extends AbsAlphaToolbar> extends CoordinatorLayout.Behavior<T> {

    private static final String TAG = "ToolbarAlphaBehaverV0";

    /**
     * One shared instance, so removeCallbacks can cancel whatever poll is pending.
     */
    private MyRunnable mRunnable = new MyRunnable();
    private Handler myHandler = new Handler();
    //是否处于fling中
    private boolean fling;
    /**
     * Offset seen at the last fling poll; polling goes on only while the current offset differs
     * from it.
     */
    private float totalScrollY;
    /**
     * Delay in milliseconds between fling polls.
     */
    public static final int INVALIDATE_ITIME = 48;
    /**
     * Scroll distance at which the alpha reaches 1. For example, height 144 and offset 72 give
     * 0.5, and offset 288 gives 2.0, because nothing clamps the value here.
     */
    private int endOffset;
    private T child;
    private View target;


    public ToolbarAlphaBehaverV0(Context context, AttributeSet attributeSet) {

    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, T child, View directTargetChild, View target, int nestedScrollAxes) {
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, T child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // Refreshed on every pre-scroll, so a change in toolbar height is picked up. With a height
        // of 0, the float division gives Infinity or NaN instead of throwing.
        endOffset = child.getHeight();
        this.child = child;
        this.target = target;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, T child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // A live scroll step updates directly, so any pending poll is dropped.
        myHandler.removeCallbacks(mRunnable);
        viewChange();
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, T child, View target, float velocityX, float velocityY) {
        // Resetting to 0 makes the first poll count as a change unless the list sits at offset 0.
        fling = true;
        //持续滑动中的一些辅助变量;
        totalScrollY = 0;
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, T child, View target, float velocityX, float velocityY, boolean consumed) {
        super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
        myHandler.removeCallbacks(mRunnable);
        // Starts the polling loop that viewChange keeps going; returning true tells
        // CoordinatorLayout the fling was handled.
        myHandler.postDelayed(mRunnable, INVALIDATE_ITIME);
        return true;
    }


    private void viewChange() {
        try {
            if (target instanceof RecyclerView) {
                View childAt = ((ViewGroup) target).getChildAt(0);
                // Offset is in pixels from the top of the list content, converted to float so the
                // division below is not integer division.
                float v = ((RecyclerView) target).computeVerticalScrollOffset();
                float alpha = v / endOffset;
                child.onGradientColor(alpha);
                // For example, polls reading 300, 420 and 420 reschedule twice and then stop,
                // because the third poll sees no change, clears fling and posts nothing more.
                if (fling && Math.abs(totalScrollY - v) > 0) {
                    totalScrollY = v;
                    myHandler.removeCallbacks(mRunnable);
                    myHandler.postDelayed(mRunnable, INVALIDATE_ITIME);
                } else {
                    fling = false;
                }
            }
        } catch (Exception e) {
            // Any failure is printed and swallowed, so one bad frame does not crash scrolling.
            e.printStackTrace();
        }
    }

    class MyRunnable implements Runnable {
        @Override
        public void run() {
            Logger.debug(TAG, "MyRunnable");
            // Runs on the main thread through the Handler, the same thread as the scroll
            // callbacks, so the shared fields need no locking.
            viewChange();
        }
    }

}
