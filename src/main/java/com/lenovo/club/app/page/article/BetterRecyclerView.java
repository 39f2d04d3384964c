/*
 * A RecyclerView that intercepts a touch stream only after the gesture passes the touch slop along
 * an axis its layout manager can scroll. Drags in the other direction stay with child views. On
 * each down it records the tracked pointer id and start position, and on move it compares the
 * offset against mTouchSlop. setScrollingTouchSlop keeps mTouchSlop in step with the slop the base
 * class uses.
 */
package com.lenovo.club.app.page.article;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;

public class BetterRecyclerView extends RecyclerView {

    /**
     * Start coordinates, rounded to the nearest pixel by adding 0.5 before truncating; reset on
     * every down and pointer-down.
     */
    private int mInitialTouchX;
    private int mInitialTouchY;
    private int mTouchSlop;

    private static final int INVALID_POINTER = -1;

    /**
     * Holds INVALID_POINTER until the first down event arrives.
     */
    private int mScrollPointerId = INVALID_POINTER;


    public BetterRecyclerView(final Context context) {
        this(context, null);
    }

    public BetterRecyclerView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetterRecyclerView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        mTouchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;

            case TOUCH_SLOP_PAGING:
                mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;

            default:
                // do nothing
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        final int action = MotionEventCompat.getActionMasked(e);
        final int actionIndex = MotionEventCompat.getActionIndex(e);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mScrollPointerId = MotionEventCompat.getPointerId(e, 0);
                mInitialTouchX = (int) (e.getX() + 0.5f);
                mInitialTouchY = (int) (e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);

            // A new finger becomes the tracked pointer, and its position becomes the new origin
            // for the slop check.
            case MotionEventCompat.ACTION_POINTER_DOWN:
                mScrollPointerId = MotionEventCompat.getPointerId(e, actionIndex);
                mInitialTouchX = (int) (MotionEventCompat.getX(e, actionIndex) + 0.5f);
                mInitialTouchY = (int) (MotionEventCompat.getY(e, actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);

            case MotionEvent.ACTION_MOVE:
                final int index = MotionEventCompat.findPointerIndex(e, mScrollPointerId);
                // If the tracked pointer is missing from this event, the stream is not
                // intercepted.
                if (index < 0) {
                    return false;
                }

                final int x = (int) (MotionEventCompat.getX(e, index) + 0.5f);
                final int y = (int) (MotionEventCompat.getY(e, index) + 0.5f);
                // Once the list is already dragging, the base class decides.
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    final int dx = x - mInitialTouchX;
                    final int dy = y - mInitialTouchY;
                    boolean startScroll = false;
                    final boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    final boolean canScrollVertically = getLayoutManager().canScrollVertically();

                    // Worked example for a vertical-only list with slop 8: dx 20 and dy 3 fail
                    // both tests (no horizontal scrolling, and |dy| ≤ 8), so the child keeps the
                    // drag. dx 3 and dy 20 pass the vertical test.
                    if (canScrollHorizontally && Math.abs(dx) > mTouchSlop && (Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {
                        startScroll = true;
                    }
                    if (canScrollVertically && Math.abs(dy) > mTouchSlop && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally)) {
                        startScroll = true;
                    }

                    // The base class is called only when the slop check passes, so it sees this
                    // move and can start its own drag.
                    return startScroll && super.onInterceptTouchEvent(e);
                }
                return super.onInterceptTouchEvent(e);

            default:
                return super.onInterceptTouchEvent(e);
        }
    }
}
