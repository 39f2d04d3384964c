/*
 * Asks the presenter for a personalization-position list and tells a Callback whether the login
 * switch is on, with a 2-second limit. checkoutSwitch sends the request and schedules
 * TimeOutRunnable on mHandler. A reply or an error first removes that runnable. Errors and
 * timeouts both report the switch as on with a null bean. On timeout the old presenter's view is
 * detached and init builds a new Handler, runnable and presenter for later calls.
 */
package com.lenovo.club.app.util;

import android.os.Handler;
import android.os.SystemClock;

import com.lenovo.club.app.core.mall.MallPersonalizationPostionContract;
import com.lenovo.club.app.core.mall.impl.MallPersonalizationPostionPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.mall.beans.cart.PersonalizationPostionList;

/**
 * Function:获取 A-Login 开关状态的帮助类，超时或出错时默认开启
 */
public class CheckPrivateALoginSwitchHelper {

    /**
     * Timeout in milliseconds, added to the uptime clock in checkoutSwitch.
     */
    private static final long TIME = 2000;
    private MallPersonalizationPostionContract.Presenter mPresenter;
    private Handler mHandler;
    private Callback mCallback;
    private TimeOutRunnable mTimeOutRunnable;


    public CheckPrivateALoginSwitchHelper() {
        init();
    }

    private void init() {
        // The no-argument Handler binds to the Looper of the constructing thread, so the helper
        // must be created on a thread that has one.
        mHandler = new Handler();
        mTimeOutRunnable = new TimeOutRunnable();


        mPresenter = new MallPersonalizationPostionPresenterImpl();
        mPresenter.attachView(new MallPersonalizationPostionContract.View() {
            @Override
            public void showWaitDailog() {
            }

            @Override
            public void hideWaitDailog() {

            }

            @Override
            public void showPersonalizationPosition(PersonalizationPostionList bean) {
                mHandler.removeCallbacks(mTimeOutRunnable);
                if (mCallback != null) {
                    // Only a null machine-pics value means off. An empty list still counts as on.
                    boolean isSwitchOn = (bean.getMachinePics() == null) ? false : true;
                    mCallback.onLoginSwitch(isSwitchOn, bean);
                }
            }

            @Override
            public void showError(ClubError error, int errorCode) {
                mHandler.removeCallbacks(mTimeOutRunnable);
                if (mCallback != null) {
                    mCallback.onLoginSwitch(true, null);
                }
            }
        });

    }

    public void checkoutSwitch(Callback callback, String invisiblePics) {
        mCallback = callback;
        mPresenter.getPersonalizationPostion(invisiblePics);
        // Posting at uptime plus 2000 ms fires the timeout 2 seconds from now unless a reply
        // removes it first.
        mHandler.postAtTime(mTimeOutRunnable, SystemClock.uptimeMillis() + TIME);
    }

    public interface Callback {
        void onLoginSwitch(boolean isSwitchOn, PersonalizationPostionList bean);
    }

    class TimeOutRunnable implements Runnable {
        @Override
        public void run() {
            if (mPresenter != null) {
                mPresenter.detachView();
            }
            // Rebuilds mHandler, the runnable and the presenter while keeping mCallback, so the
            // callback just below still fires.
            init();
            if (mCallback != null) {
                mCallback.onLoginSwitch(true, null);
            }
        }
    }
}
