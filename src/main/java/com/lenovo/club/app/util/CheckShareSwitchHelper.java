/*
 * Fetches content switches for another user's post and passes a ContentSwitch to a Callback. On
 * error, or after a 1-second timeout, it falls back to a ContentSwitch with postter and pw both
 * false. One presenter and one view are kept for the helper's lifetime. A timeout detaches the
 * view and sets mViewDetached, and the next checkoutSwitch reattaches it before sending a new
 * request. A reply or error cancels the pending timeout on the shared Handler.
 */
package com.lenovo.club.app.util;

import android.os.Handler;
import android.os.SystemClock;

import com.lenovo.club.app.core.share.ShareSwitchContract;
import com.lenovo.club.app.core.share.impl.ShareSwitchPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.share.ContentSwitch;
import com.lenovo.club.share.ShareSwitch;

/**
 * Function:内容开关帮助类
 *
 */
public class CheckShareSwitchHelper {
    private static final String TAG = "CheckShareSwitchHelper";
    private static final long       TIME = 1000;
    private ShareSwitchContract.Presenter mPresenter;
    private Handler         mHandler;
    private Callback        mCallback;
    private TimeOutRunnable mTimeOutRunnable;
    /**
     * Kept in a field so the same view can be reattached after a timeout has detached it.
     */
    private ShareSwitchContract.View mView;
    /**
     * True from a timeout until the next checkoutSwitch reattaches the view.
     */
    private boolean         mViewDetached;

    public CheckShareSwitchHelper() {
        init();
    }

    private void init() {
        mHandler = new Handler();
        mTimeOutRunnable = new TimeOutRunnable();
        mPresenter = new ShareSwitchPresenterImpl();
        mView = new ShareSwitchContract.View() {
            @Override
            public void showWaitDailog() {
            }
            @Override
            public void hideWaitDailog() {
            }
            @Override
            public void showShareSwitch(ShareSwitch shareSwitch) {
                mHandler.removeCallbacks(mTimeOutRunnable);
                if (mCallback != null) {
                    // Passes the server's switch data through unchanged.
                    mCallback.onCheckoutSwitch(shareSwitch.getData());
                }
            }
            @Override
            public void showError(ClubError error, int errorCode) {
                mHandler.removeCallbacks(mTimeOutRunnable);
                if (mCallback != null) {

                    // Same all-false fallback as the timeout path.
                    ContentSwitch contentSwitch = new ContentSwitch();
                    contentSwitch.setPostter(false);
                    contentSwitch.setPw(false);
                    mCallback.onCheckoutSwitch(contentSwitch);
                }
            }
        };
        mPresenter.attachView(mView);

    }

    /**
     *
     * @param callback
     * @param otherUserId 当前回答和提问的回主users_id
     * @param otherUserName
     */
    public void checkoutSwitch(Callback callback, String otherUserId,String otherUserName) {
        mCallback = callback;
        // Reattaching before the request ensures the reply reaches mView after an earlier timeout.
        if (mViewDetached) {
            mPresenter.attachView(mView);
            mViewDetached = false;
        }
        mPresenter.shareSwitch(otherUserId, "18,19", otherUserName);
        // Each call posts the same runnable instance. removeCallbacks in the view drops every
        // pending post of it.
        mHandler.postAtTime(mTimeOutRunnable, SystemClock.uptimeMillis() + TIME);
    }

    /**
     * 开关回调
     */
    public interface Callback {
        void onCheckoutSwitch(ContentSwitch contentSwitch);
    }

    /**
     * 超时
     */
    class TimeOutRunnable implements Runnable {
        @Override
        public void run() {
            if (mPresenter != null) {
                mPresenter.detachView();
                // The flag tells the next checkoutSwitch to reattach the view.
                mViewDetached = true;
            }
            if (mCallback != null) {
                Logger.debug(TAG,"接口超时");
                ContentSwitch contentSwitch = new ContentSwitch();
                contentSwitch.setPostter(false);
                contentSwitch.setPw(false);
                mCallback.onCheckoutSwitch(contentSwitch);
            }
        }
    }
}
