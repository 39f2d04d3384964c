/*
 * Base for the inner lists of a nested scroll setup: it records each scroll step and the current
 * fling speed, and when scrolling goes idle it calls dispatchParentFling so subclasses can pass
 * leftover speed to the outer ParentRecyclerView. The speed comes from the RecyclerView's internal
 * OverScroller, reached by reflection in the constructor. The outer list is found by a layout id
 * that each subclass supplies, and it can push speed back down through flingByParent. The list's
 * height is capped at the parent's measured height from attach time.
 */
package com.lenovo.club.app.widget.twoRV;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.service.utils.Logger;

import java.lang.reflect.Field;

public abstract class ChildRecyclerView extends RecyclerView {
    protected final String TAG = this.getClass().getSimpleName();

    /**
     * Must return the id of the outer list in the same window; returning 0 makes
     * findParentRecyclerView throw.
     */
    protected abstract int getParentRecyclerViewLayoutId();

    private int mMaxHeight;
    private OverScroller mOverScroller;

    /**
     * Vertical step of the latest onScrolled call; its sign gives the fling direction.
     */
    protected int mDyConsumed;
    /**
     * Speed magnitude taken from the OverScroller at that step; reset to 0 on touch-down.
     */
    protected int mVelocityY;

    public ChildRecyclerView(Context context) {
        this(context, null);
    }

    public ChildRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ChildRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Read only once; if reflection fails this stays null, onScrolled records nothing, and no
        // speed is ever handed on.
        mOverScroller = getOverScroller();
        setOverScrollMode(OVER_SCROLL_NEVER);//去除光影
        initScrollListener();
    }

    private final void initScrollListener() {
        addOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //记录本次滚动距离和当前滚动速度
                if (mOverScroller != null) {
                    mDyConsumed = dy;
                    mVelocityY = (int) mOverScroller.getCurrVelocity();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Idle is reached when a drag or fling ends, including a fling that stops at an
                // edge, which is the moment leftover speed can be passed up.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Logger.debug(TAG, "onScrollStateChanged---dispatchParentFling---> ");
                    dispatchParentFling();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * 按下时重置滚动速度
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Clearing here stops speed left over from an earlier fling from being handed on when
            // the scroll started by this touch goes idle.
            mVelocityY = 0;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return super.onTouchEvent(e);
    }

    /**
     * 是否滚动在顶部
     */
    public final boolean isScrollTop() {
        //判断向上（头部）是否滚动到顶上了
        return !canScrollVertically(-1);
    }

    /**
     * 是否滚动在底部
     */
    public final boolean isScrollBottom() {
        //判断向下（底部）是否滚动到底了
        return !canScrollVertically(1);
    }

    protected void dispatchParentFling() {

    }

    public void flingByParent(int velocityX, int velocityY) {
        fling(velocityX, velocityY);
    }

    /**
     * 找到父RecyclerView
     */
    protected ParentRecyclerView findParentRecyclerView() {
        int parentRecyclerViewLayoutId = getParentRecyclerViewLayoutId();
        if (parentRecyclerViewLayoutId == 0) {
            throw new NullPointerException("ParentRecyclerView LayoutId is null!");
        }
        // The search starts from the root view, so the outer list only needs to be in the same
        // window; the result is null if no view has that id.
        return (ParentRecyclerView) getRootView().findViewById(parentRecyclerViewLayoutId);
    }

    private Field getScrollerField() {
        try {
            Class<?> viewFlinger = Class.forName("androidx.recyclerview.widget.RecyclerView$ViewFlinger");
            return viewFlinger.getDeclaredField("mOverScroller");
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

    private OverScroller getOverScroller() {
        try {
            Field viewFlingerField = getViewFlingerField();
            Field scrollerField = getScrollerField();

            if (viewFlingerField == null || scrollerField == null) {
                return null;
            }
            viewFlingerField.setAccessible(true);
            scrollerField.setAccessible(true);

            // mViewFlinger belongs to this RecyclerView, and its mOverScroller is the one that
            // drives this list's flings.
            Object viewFlinger = viewFlingerField.get(this);
            if (viewFlinger == null) {
                return null;
            }

            OverScroller overScroller = (OverScroller) scrollerField.get(viewFlinger);
            if (overScroller != null) {
                return overScroller;
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 高度最多为父View的高度
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Before attach, or with an unmeasured parent, mMaxHeight is 0 and the incoming spec is
        // used unchanged.
        heightSpec = mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) : heightSpec;
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Captured once per attach; later changes to the parent's height are not picked up.
        mMaxHeight = ((ViewGroup) getParent()).getMeasuredHeight();
    }
}
