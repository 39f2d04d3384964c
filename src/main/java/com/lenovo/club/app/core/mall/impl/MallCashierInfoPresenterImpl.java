/*
 * Polls the cashier-info service until it reports success, sending at most MAX_POLL_TIMES requests
 * spaced REQUEST_PERIOD ms apart on the Handler's thread. getCashierInfo stops any earlier poll,
 * builds a MyRunnable holding the request arguments and posts it. Each run sends one request and
 * counts it, and onSuccess then finishes, reposts the runnable or gives up. pauseRequest and
 * continueRequest suspend and resume a poll in progress. The flags mPauseRequest, mFinishRequest
 * and mRequesting, shared by all these methods, decide whether a response is acted on and whether
 * resuming must post a new run.
 */
package com.lenovo.club.app.core.mall.impl;

import android.os.Handler;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallCashierInfoContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallCashierInfoApiService;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.mall.beans.cashier.CashierInfoResult;

public class MallCashierInfoPresenterImpl extends BasePresenterImpl<MallCashierInfoContract.View>
        implements MallCashierInfoContract.presenter,
        ActionCallbackListner<CashierInfoResult> {

    private static final int MAX_POLL_TIMES = 6;
    private static final int REQUEST_PERIOD = 200;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs the
     * presenter.
     */
    private final Handler mHandler = new Handler();
    private MallCashierInfoApiService apiService;
    private MyRunnable myRunnable;
    private int mCashierPollTimes = 0;  //收银台轮询次数
    private boolean mPauseRequest;//是否暂停请求
    private boolean mFinishRequest;//是否请求结束
    private boolean mRequesting;//是否有请求未返回
    /**
     * Passed to showError for every failure from this presenter, in place of the inherited tag.
     */
    public static final int ERROR_FLAG = 111;//自定义错误标识

    @Override
    public void getCashierInfo(String shopId, String version, String orderCode,
                               String extend, String tailFlag, String monitorCode) {
        if (mView != null) {
            mView.showWaitDailog();
            // Runs before myRunnable is replaced, so the callbacks removed are those of the
            // previous poll.
            resetApi();
            myRunnable = new MyRunnable(shopId, version, orderCode, extend, tailFlag, monitorCode);
            apiService = new MallCashierInfoApiService();
            mHandler.post(myRunnable);
        }
    }

    @Override
    public void onSuccess(CashierInfoResult cashierInfoResult, int tag) {
        // Cleared even when the result is ignored, so a later continueRequest knows it must post a
        // new run.
        mRequesting = false;
        // While paused, a response only clears mRequesting; continueRequest then posts a fresh
        // run.
        if (mView != null && !mPauseRequest) {
            if (cashierInfoResult.success) {
                Logger.debug("MallCashierInfoPresenterImpl", "第" + mCashierPollTimes + "次请求成功");
                mCashierPollTimes = 0;  //请求成功置0
                mFinishRequest = true;
                mView.hideWaitDailog();
                mView.showCashierInfo(cashierInfoResult);
            } else {
                // The count was already incremented in run, so after the sixth unsuccessful
                // response 6 < 6 is false and the failure is shown: at most six requests, with 200
                // ms between them.
                if (mCashierPollTimes < MAX_POLL_TIMES) {
                    mHandler.postDelayed(myRunnable, REQUEST_PERIOD);
                } else {
                    //轮询次数用尽后显示收银台错误信息
                    mFinishRequest = true;
                    mView.hideWaitDailog();
                    mView.cashierInfoFailure(cashierInfoResult);
                }
            }
        }
    }

    @Override
    public void onFailure(ClubError error) {
        mRequesting = false;
        // A request error ends the poll at once; it is not retried the way an unsuccessful result
        // is.
        if (mView != null && !mPauseRequest) {
            mFinishRequest = true;
            mView.hideWaitDailog();
            mView.showError(error, ERROR_FLAG);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // Removing pending callbacks here keeps a queued run from sending another request after
        // detach.
        resetApi();
    }

    //停止轮询并重置状态
    private void resetApi() {
        mHandler.removeCallbacks(myRunnable);
        mCashierPollTimes = 0;  //轮询次数置0
        mPauseRequest = false;  //恢复置false
        mFinishRequest = false; //恢复置false
    }

    //判断请求是不是多次循环调用
    private boolean isPoll(){
        // True only while the count is 1 to 5 and no result has ended the poll; before the first
        // run or after success it is false, so pause and continue do nothing.
        return mCashierPollTimes > 0 && mCashierPollTimes < MAX_POLL_TIMES && !mFinishRequest;
    }

    //暂停正在进行的轮询
    public void pauseRequest() {
        if(isPoll()){
            // Only a queued run is removed; a request already sent still returns, and the pause
            // flag makes its result be ignored.
            mHandler.removeCallbacks(myRunnable);
            Logger.debug("MallCashierInfoPresenterImpl", "pause........");
            mPauseRequest = true;
        }
    }

    //恢复暂停的轮询
    public void continueRequest() {
        if(isPoll()) {
            Logger.debug("MallCashierInfoPresenterImpl", "continue........");
            mPauseRequest = false;
            // The count is kept across a pause, so resuming continues toward the same limit rather
            // than starting over. A request still in flight continues the chain when it returns.
            if (!mRequesting) {
                mHandler.postDelayed(myRunnable, 0);
            }
        }
    }

    private class MyRunnable implements Runnable{
        private String shopId;
        private String version;
        private String orderCode;
        private String extend;
        private String tailFlag;
        private String monitorCode;

        public MyRunnable(String shopId, String version, String orderCode, String extend,
                          String tailFlag, String monitorCode) {
            this.shopId = shopId;
            this.version = version;
            this.orderCode = orderCode;
            this.extend = extend;
            this.tailFlag = tailFlag;
            this.monitorCode = monitorCode;
        }

        @Override
        public void run() {
            // apiService is set in getCashierInfo before the first post, so this check only stops
            // a run that has no service.
            if (apiService != null) {
                mRequesting = true;
                apiService
                        .buildRequestParams(shopId, version, orderCode, extend, tailFlag, monitorCode)
                        .executRequest(MallCashierInfoPresenterImpl.this);
                // Counted after the request is started; onSuccess compares this count to
                // MAX_POLL_TIMES.
                mCashierPollTimes++;
                Logger.debug("MallCashierInfoPresenterImpl", "开始第" + mCashierPollTimes + "请求");
        }
    }
}
}
