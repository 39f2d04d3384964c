/*
 * Decides, within an 800 ms deadline, whether the order list is native or a web URL, and reports
 * the answer through Callback. statusListener asks the presenter for the switch and schedules a
 * timeout. A presenter answer or error cancels the timeout, while the timeout detaches the view
 * and reports the fallback. Each outcome also writes the shared static Switch.orderNativeStatus,
 * and the error and timeout paths use UrlPath.MALL_ORDER_LIST.
 */
package com.lenovo.club.app.util;

import android.os.Handler;
import android.os.SystemClock;

import com.lenovo.club.allswitch.OrderNativeSwitch;
import com.lenovo.club.app.UrlPath;
import com.lenovo.club.app.core.allswitch.OrderNativeSwitchContract;
import com.lenovo.club.app.core.allswitch.impl.OrderNativeSwitchPresenterImpl;
import com.lenovo.club.app.service.ClubError;

/**
 * Mall OrderPage进行url分发处理
 */
public class MallOrderPageDispatcher implements OrderNativeSwitchContract.View {
    /**
     * Timeout in milliseconds.
     */
    private static final long TIME = 800;

    private TimeOutRunnable mTimeOutRunnable;
    private Callback mCallback;
    private OrderNativeSwitchContract.Presenter mPresenter;
    private Handler mHandler;

    public MallOrderPageDispatcher() {
        init();
    }

    private void init() {
        // Bound to the looper of the constructing thread, so construct this on a thread with a
        // looper; the timeout runs there.
        mHandler = new Handler();
        mTimeOutRunnable = new TimeOutRunnable();
        mPresenter = new OrderNativeSwitchPresenterImpl();
        mPresenter.attachView(this);
    }

    public void statusListener(Callback callback) {
        mCallback = callback;
        // Attached again on every request because the timeout path detaches it.
        mPresenter.attachView(this);
        mPresenter.orderNativeSwitch();
        // Same as a delay of TIME: fires 800 ms from now unless removed first.
        mHandler.postAtTime(mTimeOutRunnable, SystemClock.uptimeMillis() + TIME);
    }

    @Override
    public void showWaitDailog() {
    }

    @Override
    public void hideWaitDailog() {
    }

    @Override
    public void showSwitch(OrderNativeSwitch switchResp) {
        // Cancelling the timeout keeps the fallback from being reported after this answer.
        mHandler.removeCallbacks(mTimeOutRunnable);
        boolean isOrderNativeStatus = Switch.orderNativeStatus = switchResp.isOrderNativeStatus();
        String orderListUrl = switchResp.getOrderListUrl();
        if (mCallback != null) {
            mCallback.onStatus(isOrderNativeStatus, orderListUrl);
        }
    }

    @Override
    public void showError(ClubError error, int errCode) {
        mHandler.removeCallbacks(mTimeOutRunnable);
        Switch.orderNativeStatus = false;
        if (mCallback != null) {
            mCallback.onStatus(false, UrlPath.MALL_ORDER_LIST);
        }
    }

    public interface Callback {
        void onStatus(boolean isOrderNativeStatus, String orderListUrl);
    }

    class TimeOutRunnable implements Runnable {
        @Override
        public void run() {
            // Detaches the view before reporting; the fallback is reported only when a callback
            // was set.
            if (mPresenter != null) {
                mPresenter.detachView();
            }
            if (mCallback != null) {
                Switch.orderNativeStatus = false;
                mCallback.onStatus(false, UrlPath.MALL_ORDER_LIST);
            }
        }
    }
}
