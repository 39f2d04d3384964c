/*
 * Child list at the bottom of a nested two-level RecyclerView layout that, once its own scrolling
 * stops, passes any leftover fling speed up to the parent list. The base class records the last
 * scroll step and speed and calls dispatchParentFling when the scroll state turns idle. This class
 * checks whether it sits at either edge and forwards a signed speed through childFling.
 */
package com.lenovo.club.app.widget.twoRV;

import android.content.Context;
import android.util.AttributeSet;

import com.lenovo.club.app.service.utils.Logger;

/**
 * 最底部的 RecyclerView
 */

public abstract class CategoryBottomView extends ChildRecyclerView{
    public CategoryBottomView(Context context) {
        super(context);
    }

    public CategoryBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CategoryBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * 当前View滚动到底部或顶部，并且还有剩余速度时，
     * 将fling事件上交给父RV处理
     */
    @Override
    protected void dispatchParentFling() {
        Logger.debug(TAG, "dispatchParentFling---> ");
        Logger.debug(TAG, "dispatchParentFling---isScrollBottom()----> " + isScrollBottom());
        Logger.debug(TAG, "dispatchParentFling---isScrollTop()----> " + isScrollTop());
        Logger.debug(TAG, "dispatchParentFling---mVelocityY----> " + mVelocityY);

        // Both edge branches do the same thing; with a zero speed there is nothing left to
        // forward.
        if (isScrollBottom() && mVelocityY != 0) {
            //交给父View处理fling
            childFling(mVelocityY);
        } else if (isScrollTop() && mVelocityY != 0) {
            //交给父View处理fling
            childFling(mVelocityY);
        }

        // Cleared after every idle so the same speed is not forwarded again on a later idle.
        mVelocityY = 0;
    }

    private final void childFling(int velocityY) {
        Logger.debug(TAG, "dispatchParentFling---mDyConsumed----> " + mDyConsumed);
        // OverScroller.getCurrVelocity gives only a magnitude, so the direction comes from the
        // sign of the last scroll step; a step of 0 counts as downward.
        if (mDyConsumed >= 0) {
            //fling方向向下
            ParentRecyclerView parentRecyclerView = findParentRecyclerView();
            if (parentRecyclerView != null) {
                parentRecyclerView.flingByChild(velocityY);
            }
        } else if (mDyConsumed < 0) {
            //fling方向向上
            ParentRecyclerView parentRecyclerView = findParentRecyclerView();
            if (parentRecyclerView != null) {
                parentRecyclerView.flingByChild(-velocityY);
            }
        }
    }
}
