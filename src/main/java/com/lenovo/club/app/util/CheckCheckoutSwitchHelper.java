/*
 * Requests the checkout switch settings through a presenter and answers the caller's Callback with
 * the online payment status and the URL to open. An 800 ms timer posted on the Handler races the
 * response. A response or error removes the timer, while the timer firing detaches the view,
 * rebuilds everything via init and falls back to the mall checkout URL. Each checkoutSwitch call
 * replaces the stored callback before the request goes out.
 */
package com.lenovo.club.app.util;

import android.os.Handler;
import android.os.SystemClock;

import com.lenovo.club.allswitch.CheckOutSwitch;
import com.lenovo.club.app.UrlPath;
import com.lenovo.club.app.core.allswitch.CheckOutSwitchContract;
import com.lenovo.club.app.core.allswitch.impl.CheckOutSwitchPresenterImpl;
import com.lenovo.club.app.service.ClubError;

public class CheckCheckoutSwitchHelper {
    private CheckOutSwitchContract.Presenter mPresenter;
    private Callback mCallback;
    private Handler mHandler;
    private static final long TIME = 800;
    private TimeOutRunnable mTimeOutRunnable;

    public CheckCheckoutSwitchHelper() {
        init();
    }

    private void init() {
        // Handler() binds to the calling thread's Looper, so the helper must be built on a thread
        // that has one, such as the main thread.
        mHandler = new Handler();
        mTimeOutRunnable = new TimeOutRunnable();
        mPresenter = new CheckOutSwitchPresenterImpl();
        mPresenter.attachView(new CheckOutSwitchContract.View() {
            @Override
            public void showWaitDailog() {
            }

            @Override
            public void hideWaitDailog() {
            }

            @Override
            public void showError(ClubError clubError, int status) {
                // Removing the pending timeout stops the fallback from also reaching the caller
                // after this answer.
                mHandler.removeCallbacks(mTimeOutRunnable);
                if (mCallback != null) {
                    //若接口查询网络问题等，则默认商城流程
                    mCallback.onCheckoutSwitch(false, UrlPath.getMallCheckoutUrl());
                }
            }

            @Override
            public void showSwitch(CheckOutSwitch checkOutSwitch) {
                // The tabbar download and the global switch results are updated before the caller
                // hears the answer.
                HomeBottomJsonButtonHelper.getInstance().download(checkOutSwitch.getLeAiTabbarFileVersion(), checkOutSwitch.getLeAiTabbarLink());
                Switch.setAllSwitchResult(checkOutSwitch);
                mHandler.removeCallbacks(mTimeOutRunnable);
                if (mCallback != null) {
                    mCallback.onCheckoutSwitch(checkOutSwitch.isOnlinePaymentStatus(), checkOutSwitch.getOnlinePaymentActionUrl());
                }
            }
        });
    }

    public void checkoutSwitch(Callback callback) {
        this.mCallback = callback;
        mPresenter.checkoutSwitch();
        // Same as posting with an 800 ms delay, so the request and its timeout start together.
        mHandler.postAtTime(mTimeOutRunnable, SystemClock.uptimeMillis() + TIME);
    }

    public interface Callback {
        void onCheckoutSwitch(boolean isChoudaStatus, String actionUrl);
    }

    class TimeOutRunnable implements Runnable {
        @Override
        public void run() {
            if (mPresenter != null) {
                // The timed-out request's view is detached; init attaches a fresh one for the
                // next call.
                mPresenter.detachView();
            }
            // init replaces the presenter, handler and timeout runnable, so later removeCallbacks
            // calls target the new runnable.
            init();
            if (mCallback != null) {
                //若接口超时未返回，则默认商城流程
                mCallback.onCheckoutSwitch(false, UrlPath.getMallCheckoutUrl());
            }
        }
    }
}
