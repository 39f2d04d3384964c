/*
 * Runs a fling on a WheelView as a repeating timer task. Each run shifts the wheel's total scroll
 * by one hundredth of the current velocity, reduces the speed by 20 and posts message 1000 to the
 * wheel's handler. Once the speed is 20 or less, the task calls cancelFuture and posts message
 * 2000 instead. In non-looping mode the scroll is held between the first and last item, and the
 * velocity is turned back inward.
 */
package com.lenovo.pickerview.timer;

import com.lenovo.pickerview.view.WheelView;

import java.util.TimerTask;

public final class InertiaTimerTask extends TimerTask {

    private final float mFirstVelocityY;

    private final WheelView mWheelView;
    private float mCurrentVelocityY;


    public InertiaTimerTask(WheelView wheelView, float velocityY) {
        super();
        this.mWheelView = wheelView;
        this.mFirstVelocityY = velocityY;
        mCurrentVelocityY = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {

        // Integer.MAX_VALUE is the "not started" marker set in the constructor. A fling of -3500
        // starts at -2000, and one of 1200 stays at 1200.
        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            if (Math.abs(mFirstVelocityY) > 2000f) {
                if (mFirstVelocityY > 0.)
                    mCurrentVelocityY = 2000f;
                else
                    mCurrentVelocityY = -2000f;
            } else {
                mCurrentVelocityY = mFirstVelocityY;
            }
        }

        if (Math.abs(mCurrentVelocityY) >= 0.0 && Math.abs(mCurrentVelocityY) <= 20f) {
            mWheelView.cancelFuture();
            mWheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // At 2000 the step is 20 units per run. A positive velocity lowers the total scroll.
        int dy = (int) (mCurrentVelocityY / 100f);
        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - dy);


        if (!mWheelView.isLoop()) {
            float itemHeight = mWheelView.getItemHeight();
            float top = (-mWheelView.getInitPosition()) * itemHeight;
            float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;
            // Near an end (within a quarter of an item), that bound is replaced by the scroll
            // value from before this step. The clamp below then undoes the step instead of jumping
            // to the exact edge.
            if (mWheelView.getTotalScrollY() - itemHeight * 0.25 < top)
                top = mWheelView.getTotalScrollY() + dy;
            else if (mWheelView.getTotalScrollY() + itemHeight * 0.25 > bottom)
                bottom = mWheelView.getTotalScrollY() + dy;

            // At a bound the scroll is pinned and the velocity becomes ±40 pointing inward. The
            // decay below cuts this to ±20, so the next run ends the fling.
            if (mWheelView.getTotalScrollY() <= top) {
                mCurrentVelocityY = 40f;
                mWheelView.setTotalScrollY((int) top);
            } else if (mWheelView.getTotalScrollY() >= bottom) {
                mWheelView.setTotalScrollY((int) bottom);
                mCurrentVelocityY = -40f;
            }
        }
        if (mCurrentVelocityY < 0.0f) {
            mCurrentVelocityY = mCurrentVelocityY + 20f;
        } else {
            mCurrentVelocityY = mCurrentVelocityY - 20f;
        }
        mWheelView.getHandler().sendEmptyMessage(1000);
    }

}
