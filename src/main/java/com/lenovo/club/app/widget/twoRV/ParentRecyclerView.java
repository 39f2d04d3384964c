/*
 * Acts as a vertical RecyclerView and nested-scrolling parent for the two ChildRecyclerView
 * instances that the MultiTypeAdapter supplies as its current top and bottom children. A
 * pre-scroll or pre-fling moves this list instead of a child in two cases: for positive dy, when
 * the top child has reached its bottom; for negative dy, when the bottom child is at its top.
 * RecyclerView's internal OverScroller is read by reflection so that onScrolled can record each
 * step's direction and current speed. When scrolling turns idle at either end, that speed is
 * passed to the bottom child (dy > 0) or to the top child, negated (dy < 0). Touch interception is
 * disabled, so the children receive every gesture first.
 */
package com.lenovo.club.app.widget.twoRV;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.widget.helper.HomeLayoutManager;

import java.lang.reflect.Field;

public class ParentRecyclerView extends RecyclerView implements NestedScrollingParent {

    private static final String TAG = "ParentRecyclerView";
    private OverScroller mOverScroller;
    /**
     * scrollBy calls this without a null check, so it must be set before any scroll goes through
     * scrollBy.
     */
    private OnScrollListener mParentScrollListener;
    /**
     * Sign of the last onScrolled dy; childFling uses it to pick the child to receive the fling.
     */
    private int dyConsumed;
    private NestedScrollingParentHelper mParentHelper;

    private NestedScrollingParentHelper getNestedScrollingHelper() {
        if (mParentHelper == null) {
            mParentHelper = new NestedScrollingParentHelper(this);
        }
        return mParentHelper;
    }

    /**
     * Speed of the internal scroller at the last scroll step; cleared after each dispatch and on
     * ACTION_DOWN.
     */
    private int velocityY;

    public void onResume() {

    }

    public void onStop() {

    }

    public void onDestory() {

    }

    public ParentRecyclerView(Context context) {
        this(context, null);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // On the transition to idle, a fling that stopped at an edge is passed on to a child.
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == SCROLL_STATE_IDLE) {
                    dispatchChildFling();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Stops one multi-touch gesture from being split across different children.
        setMotionEventSplittingEnabled(false);
        initLayoutManager(context);
    }

    public void setOnParentScrollListener(OnScrollListener listener) {
        mParentScrollListener = listener;
    }

    /**
     * Acts only at an end of the list and with a nonzero stored speed. Example: a downward fling
     * stops at the bottom with velocityY 1800 and positive dyConsumed, so the bottom child gets
     * flingByParent(0, 1800). Clearing afterwards stops a later idle from re-sending an old speed.
     */
    private final void dispatchChildFling() {
        if (isScrollEnd() && velocityY != 0) {
            childFling(velocityY);
        } else if (isScrollTop() && velocityY != 0) {
            childFling(velocityY);
        }
        velocityY = 0;
    }

    public void onPause() {
        ChildRecyclerView child2 = findNestedScrollingBottomChildRecyclerView();
        if (child2 != null) {
            child2.stopScroll();
        }

        ChildRecyclerView child1 = findNestedScrollingTopChildRecyclerView();
        if (child1 != null) {
            child1.stopScroll();
        }
        stopScroll();
    }

    /**
     * A dyConsumed of 0 passes the fling to no child.
     */
    private final void childFling(int velocityY) {
        if (dyConsumed > 0) {
            ChildRecyclerView bottomChild = findNestedScrollingBottomChildRecyclerView();
            if (bottomChild != null) {
                bottomChild.flingByParent(0, velocityY);
            }
        } else if (dyConsumed < 0) {
            ChildRecyclerView topChild = findNestedScrollingTopChildRecyclerView();
            if (topChild != null) {
                topChild.flingByParent(0, -velocityY);
            }
        }
    }

    private final void initLayoutManager(Context context) {
        HomeLayoutManager layoutManager = new HomeLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setItemViewCacheSize(2);
        setLayoutManager(layoutManager);
        // Read after setLayoutManager; when reflection fails this stays null and onScrolled
        // records nothing, so no child fling is ever dispatched.
        mOverScroller = getOverScroller();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Clearing the speed means a fling stopped by the finger is not handed on when the state
        // turns idle.
        if (ev != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            velocityY = 0;
            stopScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    private final boolean isScrollEnd() {
        return !canScrollVertically(1);
    }

    private final boolean isScrollTop() {
        return !canScrollVertically(-1);
    }


    /**
     * Returns null unless the adapter is a MultiTypeAdapter; the nested callbacks then return
     * without scrolling.
     */
    private final ChildRecyclerView findNestedScrollingTopChildRecyclerView() {
        Adapter adapter = getAdapter();
        if (adapter instanceof MultiTypeAdapter) {
            return ((MultiTypeAdapter) adapter).getCurrentTopChildRecyclerView();
        }
        return null;
    }

    private final ChildRecyclerView findNestedScrollingBottomChildRecyclerView() {
        Adapter adapter = getAdapter();
        if (adapter instanceof MultiTypeAdapter) {
            return ((MultiTypeAdapter) adapter).getCurrentBottomChildRecyclerView();
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);

        // Updated on each scroll step, so when a fling stops at an edge these fields hold the
        // direction and speed of its last step.
        if (mOverScroller != null) {
            dyConsumed = dy;
            velocityY = (int) mOverScroller.getCurrVelocity();
        }
    }

    @Override
    public void scrollToPosition(final int position) {
        ChildRecyclerView bottomChildRecyclerView = findNestedScrollingBottomChildRecyclerView();
        if (bottomChildRecyclerView != null) {
            bottomChildRecyclerView.scrollToPosition(position);
        }
        postDelayed(new Runnable() {
            @Override
            public final void run() {
                ParentRecyclerView.super.scrollToPosition(position);
            }
        }, 50);
    }

    /**
     * RecyclerView.fling applies its own minimum and maximum velocity.
     */
    public void flingByChild(int velocityY) {
        Logger.debug(TAG, "velocityY---> " + velocityY);
        fling(0, velocityY);
    }

    @Override
    public void scrollBy(int x, int y) {
        super.scrollBy(x, y);
        mParentScrollListener.onScrollStateChanged(this, SCROLL_STATE_SETTLING);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return null != target && target instanceof ChildRecyclerView;
    }

    @Override
    public int getNestedScrollAxes() {
        // The helper is created on first use and records the axes of the accepted nested scroll.
        return getNestedScrollingHelper().getNestedScrollAxes();
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        getNestedScrollingHelper().onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public void onStopNestedScroll(View target) {
        getNestedScrollingHelper().onStopNestedScroll(target);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {

    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // Never consumes a child's fling once the child has handled it.
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        ChildRecyclerView child1 = findNestedScrollingTopChildRecyclerView();
        ChildRecyclerView child2 = findNestedScrollingBottomChildRecyclerView();

        // Without both children from the adapter, the child flings normally.
        if (child1 == null || child2 == null) {
            return false;
        }
        boolean parentVFling = velocityY > 0 && child1.isScrollBottom() && !isScrollEnd();
        boolean nactendVFling = velocityY < 0 && child2.isScrollTop() && !isScrollTop();
        if (parentVFling || nactendVFling) {
            //惯性滑动
            flingByChild((int) velocityY);
            return true;
        }
        return false;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        ChildRecyclerView child1 = findNestedScrollingTopChildRecyclerView();
        ChildRecyclerView child2 = findNestedScrollingBottomChildRecyclerView();

        if (child1 == null || child2 == null) {
            return;
        }
        boolean parentVScroll = dy > 0 && child1.isScrollBottom() && !isScrollEnd();
        boolean nactendVScroll = dy < 0 && child2.isScrollTop() && !isScrollTop();
        if (parentVScroll || nactendVScroll) {
            // The full dy is reported as consumed, so the child does not scroll during this step.
            scrollBy(0, dy);

            consumed[1] = dy;
        }
    }

    /**
     * Looks up the scroller field inside RecyclerView's nested ViewFlinger class; returns null if
     * the class or field is missing.
     */
    private Field getScrollerField() {
        try {
            Class<?> forName = Class.forName("androidx.recyclerview.widget.RecyclerView$ViewFlinger");
            return forName.getDeclaredField("mOverScroller");
        } catch (NoSuchFieldException e) {

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    private Field getViewFlingerField() {
        try {
            return RecyclerView.class.getDeclaredField("mViewFlinger");
        } catch (NoSuchFieldException e) {

        }
        return null;
    }

    /**
     * Reads this instance's mViewFlinger, then that object's mOverScroller, returning null if any
     * step fails. It relies on RecyclerView having created mViewFlinger during super construction.
     */
    private OverScroller getOverScroller() {
        try {
            Field viewFlingerField = getViewFlingerField();
            Field scrollerField = getScrollerField();
            if (viewFlingerField == null || scrollerField == null) {
                return null;
            }
            viewFlingerField.setAccessible(true);
            scrollerField.setAccessible(true);
            Object o = viewFlingerField.get(this);
            if (o == null) {
                return null;
            }
            OverScroller scroller = (OverScroller) scrollerField.get(o);
            if (scroller != null) {
                return scroller;
            }

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * After the next layout pass, scrolls the top child by the amount its vertical scroll range
     * grew beyond preScrollRange. Example: a range of 1000 that becomes 1300 gives scrollBy(0,
     * 300); no growth means no scroll.
     */
    public void adjustChildViewPosition(int preScrollRange) {
        final ChildRecyclerView topChildRecyclerView = findNestedScrollingTopChildRecyclerView();
        if (topChildRecyclerView != null) {
            topChildRecyclerView.post(new Runnable() {

                @Override
                public void run() {
                    int dyScrollRange = topChildRecyclerView.computeVerticalScrollRange() - preScrollRange;
                    if (dyScrollRange > 0) {
                        topChildRecyclerView.scrollBy(0, dyScrollRange);
                    }
                }
            });
        }
    }
}
