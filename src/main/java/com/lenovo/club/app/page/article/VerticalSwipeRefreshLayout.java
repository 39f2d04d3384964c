/*
 * Lets a SwipeRefreshLayout contain a horizontally swiping child, such as a ViewPager. A down
 * event records the start point and clears the drag flag. Once a move goes past the touch slop
 * horizontally and farther horizontally than vertically, interception stays off until up or
 * cancel, so the child keeps the drag. In every other case, SwipeRefreshLayout's own interception
 * decides.
 */
package com.lenovo.club.app.page.article;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    private float startY;
    private float startX;
    //判断是否滑动vp中的页面
    private boolean mIsVpDragger;
    private final int mTouchSlop;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scaled for the device density, so the same gesture threshold applies on every screen.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                startX = event.getX();
                mIsVpDragger = false;
                break;

            // 如果viewPager正在拖拽中，那么不拦截它的事件，直接return false；
            case MotionEvent.ACTION_MOVE:
                //看是否正在拖拽
                if (mIsVpDragger) {
                    // Once a horizontal drag has been detected, every later move in the gesture
                    // passes straight to the child.
                    return false;
                }
                float endY = event.getY();
                float endX = event.getX();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                //滑动长度大于mTouchSlop被ViewPager捕获
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragger = true;
                    return false;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Resetting here, as well as on down, keeps a finished drag from affecting the
                // next gesture.
                mIsVpDragger = false;
                break;
        }
        // 事件分发给父类
        return super.onInterceptTouchEvent(event);
    }
}
