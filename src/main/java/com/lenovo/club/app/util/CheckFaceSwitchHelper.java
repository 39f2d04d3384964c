/*
 * Asks the presenter whether face login is switched on for the most recently used login account,
 * and reports a boolean through a Callback. checkFaceSwitch stores the callback, sends the query
 * and arms an 800 ms timeout on the handler. A result or an error cancels the timeout. If the
 * timeout fires instead, it rebuilds the presenter, handler and runnable through init and reports
 * false.
 */
package com.lenovo.club.app.util;

import android.os.Handler;
import android.os.SystemClock;

import com.lenovo.club.app.core.user.SearchLoginFaceSwitchContract;
import com.lenovo.club.app.core.user.impl.SearchLoginFaceSwitchPresenterImpl;
import com.lenovo.club.app.page.user.model.RecentLoginMode;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.user.FaceSwitch;

public class CheckFaceSwitchHelper {

  private TimeOutRunnable mTimeOutRunnable;
  private Handler mHandler;
  private Callback mCallback;
  private SearchLoginFaceSwitchContract.Presenter mPresenter;

  public CheckFaceSwitchHelper() {
    init();
  }

  private void init() {
    // A Handler built with no looper binds to the calling thread's looper, so the helper must be
    // created on a thread that has one, and the timeout runs on that thread.
    mHandler = new Handler();
    mTimeOutRunnable = new TimeOutRunnable();
    mPresenter = new SearchLoginFaceSwitchPresenterImpl();
    mPresenter.attachView(new SearchLoginFaceSwitchContract.View() {
      @Override
      public void showLoginFaceSwitch(FaceSwitch faceSwitch) {
        String isSwitchOn = faceSwitch.getRet();
        mHandler.removeCallbacks(mTimeOutRunnable);
        if (mCallback != null) {
          // A ret of "0" means the switch is on; any other value reports false.
          mCallback.onFaceSwitch("0".equals(isSwitchOn));//开关打开
        }
      }

      @Override
      public void showError(ClubError msg, int requestId) {
        mHandler.removeCallbacks(mTimeOutRunnable);
        if (mCallback != null) {
          mCallback.onFaceSwitch(false);//开关关闭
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

  public void checkFaceSwitch(Callback callback) {
    this.mCallback = callback;
    RecentLoginMode recentLoginMode = LoginUtils.getInstance().getRecentLoginMode();
    if (recentLoginMode == null) {
      if (mCallback != null) {
        mCallback.onFaceSwitch(false);
      }
      return;
    }
    String mobile = recentLoginMode.getMobile();
    String email = recentLoginMode.getEmail();
    // An empty mobile falls back to the email, even when the email is empty as well.
    if (StringUtils.isEmpty(mobile)) {
      //邮箱登录
      mPresenter.searchLoginFaceSwitch(email);
    } else {
      //手机号登录
      mPresenter.searchLoginFaceSwitch(mobile);
    }
    mHandler.postAtTime(mTimeOutRunnable, SystemClock.uptimeMillis() + TIME);
  }

  public interface Callback {
    void onFaceSwitch(boolean faceSwitch);
  }

  private static final long TIME = 800;

  class TimeOutRunnable implements Runnable {

    @Override
    public void run() {
      if (mPresenter != null) {
        mPresenter.detachView();
      }
      init();
      if (mCallback != null) {
        mCallback.onFaceSwitch(false);//超时关闭
      }
    }
  }

}
