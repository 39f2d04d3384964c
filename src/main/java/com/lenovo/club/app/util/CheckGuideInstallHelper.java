/*
 * Fetches the guide install result through the presenter and hands it to a Callback, bounded by a
 * 5000 ms timeout on a handler. checkout stores the callback, calls guideQuery and posts the
 * timeout. A result removes the timeout and is passed to the callback.
 */
package com.lenovo.club.app.util;

import android.os.Handler;
import android.os.SystemClock;

import com.lenovo.club.app.core.guide.GuideInstallContract;
import com.lenovo.club.app.core.guide.impl.GuideInstallPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.guide.GuideResult;

public class CheckGuideInstallHelper {

  private TimeOutRunnable mTimeOutRunnable;
  private Handler mHandler;
  private Callback mCallback;
  private GuideInstallContract.Presenter mPresenter;

  public CheckGuideInstallHelper() {
    init();
  }

  private void init() {
    mHandler = new Handler();
    mTimeOutRunnable = new TimeOutRunnable();
    mPresenter = new GuideInstallPresenterImpl();
    mPresenter.attachView(new GuideInstallContract.View() {
      @Override
      public void showResult(GuideResult result) {
        mHandler.removeCallbacks(mTimeOutRunnable);
        if (mCallback != null) {
          mCallback.onCheckout(result);
        }
      }

      @Override
      public void showError(ClubError msg, int requestId) {
        // An error cancels the timeout without calling the callback, so the caller receives no
        // call at all for a failed query.
        mHandler.removeCallbacks(mTimeOutRunnable);
      }

      @Override
      public void showWaitDailog() {

      }

      @Override
      public void hideWaitDailog() {

      }
    });
  }

  public void checkout(Callback callback) {
    this.mCallback = callback;
    mPresenter.guideQuery();
    mHandler.postAtTime(mTimeOutRunnable, SystemClock.uptimeMillis() + TIME);
  }

  public interface Callback {
    void onCheckout(GuideResult result);
  }

  private static final long TIME = 5000;

  class TimeOutRunnable implements Runnable {

    @Override
    public void run() {
      // The timeout detaches the presenter and sets up a fresh one for the next call. No
      // fallback result is delivered.
      if (mPresenter != null) {
        mPresenter.detachView();
      }
      init();
    }
  }
}
