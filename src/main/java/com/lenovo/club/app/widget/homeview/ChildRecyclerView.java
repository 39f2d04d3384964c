/*
 * A vertical list meant to sit inside a ParentRecyclerView and hand fling speed between the two.
 * While it scrolls, it reads the remaining fling speed from RecyclerView's internal OverScroller
 * through reflection. When scrolling stops at its top, it passes that speed up to the parent as an
 * upward fling. Flings the parent starts through flingByParent are marked with mSelfFling, so
 * their leftover speed is not sent back, and a touch down clears the stored speed.
 */
package com.lenovo.club.app.widget.homeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;

public class ChildRecyclerView extends RecyclerView {

    private static final String TAG = "ChildRecyclerView";
    /**
     * Field initializers run in declaration order after the RecyclerView constructor, so both
     * reflected fields are set before mOverScroller is read through them. If either lookup fails,
     * no speed is captured and no fling is handed on.
     */
    private final Field mViewFlingerField = getViewFlingerField();
    private final Field mScrollerField = getScrollerField();
    private OverScroller mOverScroller = getOverScroller();

    private ParentRecyclerView mParentRecyclerView;

    /**
     * 当前Child 上的fling速度，用于传递给ParentRecyclerView
     */
    private int mVelocityY;

    /**
     * 是否正在执行自己的fling
     */
    private boolean mSelfFling;

    public ChildRecyclerView(Context context) {
        this(context, null);
    }

    public ChildRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ChildRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        initScrollListener();
    }

    private final void initScrollListener() {
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Idle is when the remaining fling speed is handed to the parent.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    dispatchParentFling();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Example: the child is flung toward its top, reaches it with 3000 px/s left and stops, so the
     * parent gets flingByChild(0, -3000). Speed and flag are cleared only when a parent was found.
     */
    private final void dispatchParentFling() {
        ParentRecyclerView parentRecyclerView = findParentRecyclerView();
        if (parentRecyclerView != null) {
            if (isScrollTop()) {
                if (mVelocityY != 0 && !mSelfFling) {
                    //传递给ParentRecyclerView
                    parentRecyclerView.flingByChild(0, -mVelocityY);
                }
            }
            mVelocityY = 0;
            mSelfFling = false;
        }
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A new touch drops any speed left from an earlier fling.
        if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            mVelocityY = 0;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return super.onTouchEvent(motionEvent);
    }

    public final boolean isScrollTop() {
        //canScrollVertically判断手指向下滑动是否会出现空白区域
        return !canScrollVertically(-1);
    }

    public final boolean isScrollBottom() {
        //canScrollVertically判断手指向上滑动是否会出现空白区域
        return !canScrollVertically(1);
    }

    public void flingByParent(int velocityX, int velocityY) {
        // Marks the coming fling as parent-started, so dispatchParentFling will not send its speed
        // back up.
        mSelfFling = true;
        fling(velocityX, velocityY);
    }

    private final ParentRecyclerView findParentRecyclerView() {
        // Only a found parent is cached; a null result makes the next call search again.
        if (mParentRecyclerView == null) {
            mParentRecyclerView = findParentRecyclerView(getParent());
        }
        return mParentRecyclerView;
    }

    private final ParentRecyclerView findParentRecyclerView(ViewParent viewParent) {
        // The search stops at a SwipeRefreshLayout, so no ParentRecyclerView above one is found.
        if(viewParent == null || viewParent instanceof SwipeRefreshLayout){
            return null;
        }
        if (viewParent instanceof ParentRecyclerView) {
            return (ParentRecyclerView) viewParent;
        }
        ViewParent parent = viewParent.getParent();
        return findParentRecyclerView(parent);
    }

    @Override
    public void onStopNestedScroll(View child) {
        super.onStopNestedScroll(child);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type) {
        mOverScroller = getOverScroller();
        // Scrolling toward the top (negative dy) ends the parent-started mark, so from then on the
        // speed is recorded and can be handed back. OverScroller.getCurrVelocity gives a
        // non-negative magnitude, which is why the parent receives the negated value.
        if (mSelfFling && dyConsumed < 0) {
            mSelfFling = false;
        }
        if (mOverScroller != null && !mSelfFling) {
            mVelocityY = (int) mOverScroller.getCurrVelocity();
        }
        return super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        mOverScroller = getOverScroller();
        // The same rule as in dispatchNestedScroll, applied on each scroll step.
        if (mSelfFling && dy < 0) {
            mSelfFling = false;
        }
        if (mOverScroller != null && !mSelfFling) {
            mVelocityY = (int) mOverScroller.getCurrVelocity();
        }
    }

    /**
     * Looks up, by name, the OverScroller field declared in RecyclerView's inner ViewFlinger
     * class; returns null when the class or the field is absent.
     */
    private final Field getScrollerField() {
        try {
            Class<?> ViewFlingerClass = Class.forName("androidx.recyclerview.widget.RecyclerView$ViewFlinger");
            return ViewFlingerClass.getDeclaredField("mOverScroller");
        } catch (NoSuchFieldException e) {
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    private final Field getViewFlingerField() {
        try {
            return RecyclerView.class.getDeclaredField("mViewFlinger");
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    /**
     * Reads this view's ViewFlinger and then that flinger's OverScroller; returns null when a
     * field or a value is missing or cannot be read.
     */
    private final OverScroller getOverScroller() {
        try {
            Field viewFlingerField = mViewFlingerField;
            Field scrollerField = mScrollerField;
            if (viewFlingerField == null || scrollerField == null) {
                return null;
            }
            viewFlingerField.setAccessible(true);
            scrollerField.setAccessible(true);

            Object viewFlingObj = viewFlingerField.get(this);
            if (viewFlingObj != null) {
                Object object = scrollerField.get(viewFlingObj);
                if (object != null) {
                    return (OverScroller) object;
                }
            }

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }


}
