/*
 * Gives one shared entry point for lottery draws. A lazily created singleton owns an activity
 * presenter and attaches a view that reports results and errors as toasts through AppContext.
 * lotteryDraw passes straight to the presenter, whose view callbacks produce the toast. The
 * wait-dialog callbacks do nothing, so no progress is shown.
 */
package com.lenovo.club.app.util;

import android.view.Gravity;
import android.widget.Toast;

import com.lenovo.club.activity.LotteryResult;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.core.activity.ActivityContract;
import com.lenovo.club.app.core.activity.impl.ActivityPresenterImpl;
import com.lenovo.club.app.service.ClubError;

/**
 * 活动相关的模块请求
 */
public class ActivityResultHelper {

    private ActivityContract.Presenter mPresenter;

    private static ActivityResultHelper mInstance;
    private static final String TAG = "ActivityResultHelper";

    private ActivityResultHelper() {
        init();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance and one presenter.
     */
    public static synchronized ActivityResultHelper getInstance() {
        if (mInstance == null) {
            mInstance = new ActivityResultHelper();
        }
        return mInstance;
    }

    private void init() {
        mPresenter = new ActivityPresenterImpl();
        // The view is attached in the constructor, so every instance from getInstance has it
        // before lotteryDraw can run.
        mPresenter.attachView(new ActivityContract.View() {
            @Override
            public void showWaitDailog() {

            }

            @Override
            public void hideWaitDailog() {

            }

            @Override
            public void showResult(LotteryResult result) {
                // A draw with flag true shows the result's toast text, otherwise its message, as a
                // long toast centered on screen.
                int len = Toast.LENGTH_LONG;
                AppContext.showToast(result.isFlag() ? result.getToast() : result.getMsg(), len, Gravity.CENTER);
            }

            @Override
            public void showError(ClubError error, int errorCode) {
                AppContext.showToast(error.getErrorMessage());
            }
        });
    }


    public void lotteryDraw(String id) {
        mPresenter.lotteryDraw(id);
    }

}
