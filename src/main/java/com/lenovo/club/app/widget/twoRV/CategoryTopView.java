/*
 * Child list above the category section that, like the bottom list, hands leftover fling speed to
 * the parent list when its own scroll goes idle at the top or bottom edge. Unlike the bottom list,
 * it skips the hand-off when the last recorded scroll step was zero. childFling restores the
 * direction from the sign of that step before calling the parent.
 */
package com.lenovo.club.app.widget.twoRV;

import android.content.Context;
import android.util.AttributeSet;

import com.lenovo.club.app.service.utils.Logger;

/**
 * 分类上方的 RecyclerView
 */

public abstract class CategoryTopView extends ChildRecyclerView{
    public CategoryTopView(Context context) {
        super(context);
    }

    public CategoryTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CategoryTopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * 最后一次滚动有位移，且当前View滚动到底部或顶部并还有剩余速度时，
     * 将fling事件上交给父RV处理
     */
    @Override
    protected void dispatchParentFling() {
        Logger.debug(TAG, "dispatchParentFling---> ");
        Logger.debug(TAG, "dispatchParentFling---isScrollBottom()----> " + isScrollBottom());
        Logger.debug(TAG, "dispatchParentFling---isScrollTop()----> " + isScrollTop());
        Logger.debug(TAG, "dispatchParentFling---mVelocityY----> " + mVelocityY);

        // A last step of 0 leaves no direction to use; this early return also leaves mVelocityY
        // unchanged until the next touch-down or scroll.
        if (mDyConsumed == 0) {
            //没有滚动位移，不处理
            return;
        }

        if (isScrollBottom()  && mVelocityY != 0) {
            //当前view 滑到底部了，交给父View处理fling
            childFling(mVelocityY);
        } else if ( isScrollTop() && mVelocityY != 0) {
            //当前view 滑动到顶部了，交给父View处理fling
            childFling(mVelocityY);
        }

        // Reset so the next idle does not reuse this speed.
        mVelocityY = 0;
    }

    private final void childFling(int velocityY) {
        Logger.debug(TAG, "dispatchParentFling---mDyConsumed----> " + mDyConsumed);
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
                // Example: a last step of dy = -8 with a recorded speed of 2400 makes the parent
                // fling at -2400.
                parentRecyclerView.flingByChild(-velocityY);
            }
        }
    }
}
