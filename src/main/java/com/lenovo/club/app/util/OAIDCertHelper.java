/*
 * Requests a certificate string through the OAIDCert presenter with a two-second timeout and
 * passes the outcome to a single Callback. updateCert stores the callback, starts the request and
 * schedules TimeOutRunnable on a Handler. A result or an error cancels that runnable and delivers
 * the pem or an empty string. On timeout the presenter is detached, everything is rebuilt through
 * init, and an empty string is delivered.
 */
package com.lenovo.club.app.util;

import android.os.Handler;
import android.os.SystemClock;

import com.lenovo.club.app.core.pre.OAIDCertContract;
import com.lenovo.club.app.core.pre.impl.OAIDCertImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.common.PemResult;

public class OAIDCertHelper {

    private static final String TAG = "OAIDCertHelper";

    private static final long TIME = 2000;

    private TimeOutRunnable mTimeOutRunnable;

    private OAIDCertContract.Presenter mPresenter;

    private Callback mCallback;

    private Handler mHandler;

    public OAIDCertHelper() {
        init();
    }

    private void init() {
        // Handler() binds to the calling thread's Looper, so the helper has to be built on a
        // thread that has one, and the timeout runs there.
        mHandler = new Handler();
        mTimeOutRunnable = new TimeOutRunnable();
        mPresenter = new OAIDCertImpl();
        mPresenter.attachView(new OAIDCertContract.View() {
            @Override
            public void showResult(PemResult result) {
                Logger.debug(TAG, "result.getPem()--> " + result.getPem());
                mHandler.removeCallbacks(mTimeOutRunnable);
                if (mCallback != null) {
                    mCallback.onCert(result.getPem());
                }
            }

            @Override
            public void showError(ClubError e, int errorType) {
                Logger.debug(TAG, "showError");
                mHandler.removeCallbacks(mTimeOutRunnable);
                if (mCallback != null) {
                    mCallback.onCert("");
                }
            }

            @Override
            public void showWaitDailog() {

            }

            @Override
            public void hideWaitDailog() {

            }
        });
    }

    public void updateCert(Callback callback) {
        this.mCallback = callback;
        mPresenter.getOAIDCert();
        // The deadline is TIME ms from now on the uptime clock. Calling updateCert again before it
        // fires posts a second runnable and replaces the callback.
        mHandler.postAtTime(mTimeOutRunnable, SystemClock.uptimeMillis() + TIME);
    }

    public interface Callback {
        void onCert(String cert);
    }

    class TimeOutRunnable implements Runnable {

        @Override
        public void run() {
            if (mPresenter != null) {
                mPresenter.detachView();
            }
            init();
            if (mCallback != null) {
                Logger.debug(TAG, "TimeOutRunnable");
                mCallback.onCert("");
            }
        }
    }
}
