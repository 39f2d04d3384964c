/*
 * Lays children out in one left-to-right row with a fixed 5dp gap, each centred vertically, and
 * lets the user drag the row sideways when it is wider than the view. Touch handling clamps each
 * drag step so the scroll offset stays between zero and the total content width minus the view
 * width. After a child is added, the Scroller animates to the end of the row. A drag is taken from
 * the children once it passes the touch slop, and a touch that never passes it ends in
 * performClick.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.lenovo.club.app.util.TDevice;

/**
 * 水平方向线性布局
 */

public class HLinearLayoutView extends ViewGroup {
    private static final String TAG = "HRecyclerView";
    private Scroller mScroller;
    /**
     * Gap added after every child, including the last, in measure, layout and the total width.
     */
    private int mHorizontalSpacing = (int) TDevice.dpToPixel(5);
    /**
     * System touch slop in pixels; horizontal movement beyond it counts as a drag.
     */
    private int mTriggerMoveDis;
    private float mStartX = 0;
    private int mTotalWidth = 0;
    private static int DEFAULT_DURATION = 500;
    private float mLastX = 0;
    private boolean isScrolling = false;

    public HLinearLayoutView(Context context) {
        this(context, null);
    }

    public HLinearLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HLinearLayoutView(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration conf = ViewConfiguration.get(context);
        mTriggerMoveDis = conf.getScaledTouchSlop();
        mScroller = new Scroller(context);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        // Deferred with post because the new child may not be measured yet when addView returns,
        // so its width would not be in the total.
        post(new Runnable() {
            @Override
            public void run() {
                mTotalWidth = getAllChildWidth();
                // A positive value means the content overflows and is the target offset; the
                // scroller gets the delta from the current offset. For example, children totalling
                // 900 in a 600-wide view give 300.
                int scrollWidth = mTotalWidth - getMeasuredWidth();
                if (scrollWidth > 0) {
                    smoothScrollTo(scrollWidth - getScrollX(), 0);
                } else {
                    // Content fits in the view, so animate back to offset zero.
                    smoothScrollTo(-getScrollX(), 0);
                }
            }
        });

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Compares the distance from the down point, not from the last move event.
                if ((int) Math.abs(ev.getX() - mStartX) > mTriggerMoveDis) {
                    // 当移动距离超出触发移动的距离时，就拦截事件，这样就不让子View获得事件了
                    return true;
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mTotalWidth = getAllChildWidth();
                isScrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive dx means the finger moved left and the content scrolls toward its end.
                float dx = mLastX - event.getX();
                if (Math.abs(event.getX() - mStartX) > mTriggerMoveDis) {
                    isScrolling = true;
                }
                if (0f > dx) {
                    //往右滑
                    if (getScrollX() > 0) {
                        // Stops at the start: with scrollX 20 and dx -50, dx becomes -20 and
                        // scrollX lands on 0.
                        if (getScrollX() + dx < 0f) {
                            dx = -getScrollX();
                        }
                    } else {
                        dx = 0f;
                    }
                } else {
                    //往左滑
                    if (getMeasuredWidth() > mTotalWidth) {
                        // Content is narrower than the view, so there is nothing to scroll.
                        dx = 0f;
                    } else {
                        if (getMeasuredWidth() + getScrollX() + dx > mTotalWidth) {
                            // Stops at the end: with view 600, content 900, scrollX 280 and dx 40,
                            // the sum 920 exceeds 900, so dx becomes 20 and scrollX reaches 300.
                            dx = mTotalWidth - getMeasuredWidth() - getScrollX();
                        }
                    }
                }
                scrollBy((int) dx, 0);
                mLastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                // A gesture that never passed the slop is treated as a tap.
                if(!isScrolling){
                    performClick();
                }
                isScrolling = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                isScrolling = false;
                break;
            default:
                break;
        }
        // Consumes every event so the rest of the gesture keeps arriving here.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        // 初始化宽度
        int width = 0;
        // 记录最高项的高度
        int height = 0;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            height = Math.max(height, child.getMeasuredHeight());
            // 叠加每个item的宽度
            width += childWidth + mHorizontalSpacing;
        }
        width += paddingLeft + paddingRight;
        // AT_MOST and UNSPECIFIED both take the summed width, even when it exceeds the given size.
        if (modeWidth != MeasureSpec.EXACTLY) {
            //wrap_content
            widthSize = width;
        }

        if (modeHeight != MeasureSpec.EXACTLY) {
            // Height is the tallest child's measured height, without vertical padding.
            heightSize = height;
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {
        // 总共有多少个子View
        int childNum = getChildCount();
        // 经过上面measure过程,已知这些值,可随意获取
        int paddingLeft = getPaddingLeft();
        // Bottom minus top of this view, so children centre within its full height.
        int contentHeight = i3 - i1;
        int centerHeight = contentHeight / 2;
        // 循环摆放每个item,垂直居中
        for (int j = 0; j < childNum; j++) {
            View item = getChildAt(j);
            int itemWidth = item.getMeasuredWidth();
            int itemHeight = item.getMeasuredHeight();
            // Example: content height 100 and child height 40 give top 30 and bottom 70.
            int onTop = centerHeight - itemHeight / 2;
            int onLeft = paddingLeft;
            item.layout(onLeft, onTop, onLeft + itemWidth,
                    centerHeight + itemHeight / 2);
            // 更新下一个item的左边距start值
            paddingLeft += itemWidth + mHorizontalSpacing;
        }
    }


    /**
     * Same sum as onMeasure's width: both paddings plus each measured width and one gap per child.
     */
    private int getAllChildWidth() {
        int result = 0;
        int childCount = getChildCount();
        result += getPaddingLeft();
        result += getPaddingRight();
        for (int i = 0; i < childCount; i++) {
            result += getChildAt(i).getMeasuredWidth() + mHorizontalSpacing;
        }
        return result;
    }

    /**
     * Takes a distance, not a target: the scroll runs from the current offset by mDx over
     * DEFAULT_DURATION milliseconds.
     */
    private void smoothScrollTo(int mDx, int mDy) {
        mScroller.startScroll(getScrollX(), getScrollY(), mDx, mDy, DEFAULT_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Called on each draw; while the Scroller is still running, apply its position and request
        // another frame, so the animation advances until computeScrollOffset returns false.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }
}
