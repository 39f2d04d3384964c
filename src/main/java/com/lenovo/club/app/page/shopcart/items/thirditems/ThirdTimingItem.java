/*
 * Drives a once-per-second countdown for a cart item that has a timed activity window. bindData
 * snapshots a server timestamp and the monotonic clock, subclasses supply the start, end and
 * deposit times through initData, and getActivityStatus sorts the estimated server time into a
 * phase. A Handler loop, started on attach and cleared on detach, calls activityReady or
 * activityGoing with the remaining milliseconds while the cart fragment is visible and focused.
 * When the phase changes, it broadcasts a cart refresh and stops ticking instead of rendering.
 */
package com.lenovo.club.app.page.shopcart.items.thirditems;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.shopcart.ShopCartFragmentNew;
import com.lenovo.club.app.page.shopcart.items.ServerTimeProvider;
import com.lenovo.club.app.service.utils.Logger;

public abstract class ThirdTimingItem extends ThirdItem {
    private static final int TIME = 1;
    protected static final int ACTIVITY_NONE = 0;
    protected static final int ACTIVITY_READY = 1;
    protected static final int ACTIVITY_GOING = 2;
    protected static final int ACTIVITY_END = 3;
    protected static final int ACTIVITY_NO_PAY = 4;
    protected long mEndTimestamp;
    protected long mStartTimestamp;
    protected long mServerTimestamp;
    /**
     * Phase last recorded by bindData or the tick loop; a tick whose computed phase differs from
     * it sends the refresh broadcast.
     */
    protected int mActivityStatus = ACTIVITY_NONE;
    /**
     * Zero means there is no deposit-only phase; getActivityStatus also ignores it unless it falls
     * before mEndTimestamp.
     */
    protected long mDepositStartTime = 0;
    /**
     * SystemClock.elapsedRealtime() taken at bind time, paired with mServerTimestamp to estimate
     * the current server time.
     */
    private long mLocalStartTime;
    private ShopCartFragmentNew mShopCartFragment;
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            long curServerStamp = getCurServerStamp();
            int activityStatus = getActivityStatus(curServerStamp);
            // A phase change returns without queueing another tick, so the loop halts until
            // startTiming runs again.
            if (mActivityStatus != activityStatus) {
                Logger.debug(TAG, "倒计时view的状态有变！！！");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("com.lenovo.club.action.REFRESH_SHOPCART"));
                mActivityStatus = activityStatus;
                return true;
            }
            if (msg.what == TIME) {
                if (mActivityStatus == ACTIVITY_READY) {
                    // The next tick is queued even when the UI is not refreshed, so the countdown
                    // carries on and renders again once the fragment is visible.
                    mHandler.sendEmptyMessageDelayed(TIME, 1000);
                    if (needRefreshUi()) {
                        activityReady(mStartTimestamp - curServerStamp);
                    }
                } else if (mActivityStatus == ACTIVITY_GOING || mActivityStatus == ACTIVITY_NO_PAY) {
                    mHandler.sendEmptyMessageDelayed(TIME, 1000);
                    if (needRefreshUi()) {
                        activityGoing(mEndTimestamp - curServerStamp);
                    }
                } else if (mActivityStatus == ACTIVITY_END) {
                    if (needRefreshUi()) {
                        activityEnd();
                    }
                }
            }
            return true;
        }
    });

    public ThirdTimingItem(Context context) {
        super(context);
    }

    public ThirdTimingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThirdTimingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ThirdTimingItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private boolean needRefreshUi() {
        if (mShopCartFragment != null) {
            FragmentActivity fragmentActivity = mShopCartFragment.getActivity();
            // Rendering is skipped when the activity lacks window focus or the fragment is hidden.
            if (fragmentActivity != null && fragmentActivity.hasWindowFocus()) {
                return mShopCartFragment.isVisible();
            }
        }
        return false;
    }

    protected long getCurServerStamp() {
        // Server time is extrapolated with the monotonic clock, so device wall-clock changes do
        // not shift it; for example, 1,000,000 at bind plus 2,500 ms elapsed gives 1,002,500.
        return mServerTimestamp + (SystemClock.elapsedRealtime() - mLocalStartTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
            // The cart fragment is looked up by the cart tab name tag first, then by "FLAG_TAG";
            // if no ShopCartFragmentNew is found, the field keeps its earlier value, and
            // needRefreshUi returns false while it is null.
            Fragment fragment = fragmentManager.findFragmentByTag(getResources().getString(R.string.main_tab_name_cart));
            if (fragment == null) {
                fragment = fragmentManager.findFragmentByTag("FLAG_TAG");
            }
            if (fragment instanceof ShopCartFragmentNew) {
                mShopCartFragment = (ShopCartFragmentNew) fragment;
            }
        }
        // Only the not-started, running and deposit-only phases start ticking on attach.
        if (containTiming()) {
            startTiming();
        }
    }

    private boolean containTiming() {
        int activityStatus = getActivityStatus(getCurServerStamp());
        return activityStatus == ACTIVITY_READY
                || activityStatus == ACTIVITY_GOING
                || activityStatus == ACTIVITY_NO_PAY;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing all pending messages ends the tick loop, so a detached view stops rescheduling
        // itself.
        mHandler.removeCallbacksAndMessages(null);
    }

    private FragmentActivity getActivity() {
        Context context = getContext();
        if (context instanceof FragmentActivity) {
            return (FragmentActivity) context;
        }
        return null;
    }

    public void startTiming() {
        // Removing queued ticks first keeps a single one-second loop running when this is called
        // repeatedly.
        mHandler.removeMessages(TIME);
        mHandler.sendEmptyMessage(TIME);
    }

    protected abstract void activityReady(long timeDiff);

    protected abstract void activityGoing(long timeDiff);

    protected void activityEnd() {

    }

    protected abstract void initData();

    @Override
    protected void bindData() {
        // The local clock is sampled here so getCurServerStamp measures elapsed time from the
        // moment the server time is read.
        mLocalStartTime = SystemClock.elapsedRealtime();
        mServerTimestamp = ServerTimeProvider.getInstance().provideServerTime();
        initData();
        // initData must have set the timestamps before this; storing the phase now keeps the first
        // tick from reporting a phase change that did not happen.
        mActivityStatus = getActivityStatus(mServerTimestamp);
        compactPackage();
    }

    private void compactPackage() {
        // Item type 3 is indented by the space_28 dimension; every other type gets zero padding.
        if (mData.getItemType() == 3) {
            setPadding(context.getResources().getDimensionPixelOffset(R.dimen.space_28), 0, 0, 0);
        } else {
            setPadding(0, 0, 0, 0);
        }
    }

    public int getActivityStatus(long serverStamp) {
        // Missing or inverted windows return ACTIVITY_NONE, which containTiming treats as not
        // timed.
        if (mStartTimestamp == 0 || mEndTimestamp == 0 || mStartTimestamp >= mEndTimestamp) {
            return ACTIVITY_NONE;
        }
        int status;
        if (serverStamp < mStartTimestamp) {
            status = ACTIVITY_READY;
        } else if (serverStamp > mEndTimestamp) {
            return ACTIVITY_END;
        } else if (mDepositStartTime > 0 && mDepositStartTime < mEndTimestamp && serverStamp <= mDepositStartTime) {
            return ACTIVITY_NO_PAY;
        } else {
            status = ACTIVITY_GOING;
        }
        return status;
    }
}
