/*
 * Polls the trade query service until the returned trade status equals "1", the attempt limit is
 * reached, or a request fails. tradeQuery creates the service and a QueryRunnable that holds the
 * query arguments, then posts the runnable on a Handler. Each run sends one request and counts it,
 * and onSuccess reposts the runnable two seconds later while the status is not final. The flags
 * mPauseRequest, mFinishRequest and mRequesting are shared by the callbacks and by the pause,
 * continue and reset methods, and they decide whether a reply is acted on and whether a new run
 * may be posted.
 */
package com.lenovo.club.app.core.mall.impl;

import android.os.Handler;
import android.text.TextUtils;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallTradeQueryContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallTradeQueryApiService;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.mall.beans.cashier.TradeQueryResult;
import com.lenovo.club.mall.beans.cashier.TradeStatus;

public class MallTradeQueryPresenterImpl extends BasePresenterImpl<MallTradeQueryContract.View> implements MallTradeQueryContract.presenter, ActionCallbackListner<TradeQueryResult> {
    private static final int TRADE_QUERY_PERIOD = 1000 * 2; // 每2秒请求接口，发现成功则停止
    /**
     * With the two-second period this allows at most 120 requests, roughly four minutes plus
     * request time.
     */
    private static final int MAX_QUERY_TIMES = 120;
    /**
     * Counts issued requests; isPoll treats 0 as polling not yet started.
     */
    private int mQueryTimes = 0;
    /**
     * While true, replies are dropped without reposting, so the chain stays stopped until
     * continueRequest runs.
     */
    private boolean mPauseRequest;
    /**
     * Set when polling ends by success, by exhaustion or by error; it makes isPoll false, so pause
     * and continue then do nothing.
     */
    private boolean mFinishRequest;
    /**
     * True from a run's send until its callback fires, so continueRequest never starts a second
     * chain beside a request still in flight.
     */
    private boolean mRequesting;
    private MallTradeQueryApiService queryApiService;

    @Override
    public void tradeQuery(String shopId, String outTradeNo, boolean showLoading, String monitorCode) {
        if (mView != null) {
            // A zero delay runs the first query on the Handler's thread at its next turn, not
            // inline in this call.
            mView.showLoadingBar(showLoading, 0);
            queryApiService = new MallTradeQueryApiService();
            queryRunnable = new QueryRunnable(shopId, outTradeNo, monitorCode);
            mHandler.postDelayed(queryRunnable, 0);
        }

    }

    @Override
    public void onSuccess(TradeQueryResult result, int what) {
        mRequesting = false;
        if (mView != null && !mPauseRequest) {
            TradeStatus status = result.getStatus();
            if (status != null && TextUtils.equals("1", status.getTradeStatus())) {
                Logger.info("MallTradeQueryPresenterImpl", "MallTradeQueryApiService:第" + mQueryTimes + "次请求成功...");
                mQueryTimes = 0;
                mFinishRequest = true;
                mView.tradeStatus(result);
                mView.showLoadingBar(false, 0);
            } else {
                // Example: after the 120th run mQueryTimes is 120, so this check fails and the
                // view gets tradeQueryFailure instead of another post.
                if (mQueryTimes < MAX_QUERY_TIMES) {
                    mHandler.postDelayed(queryRunnable, TRADE_QUERY_PERIOD);
                } else {
                    mFinishRequest = true;
                    mView.tradeQueryFailure(result);
                    mView.showLoadingBar(false, 0);
                }
            }
        }
    }

    @Override
    public void onFailure(ClubError error) {
        mRequesting = false;
        if (mView != null && !mPauseRequest) {
            // A failed request ends polling at once, with no retry scheduled.
            mFinishRequest = true;
            mView.showError(error, tag);
            mView.showLoadingBar(false, 0);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // Removes a pending run so no request starts after detach; mPauseRequest keeps its value.
        mHandler.removeCallbacks(queryRunnable);
        mQueryTimes = 0;
        mFinishRequest = false;
    }

    public void pauseRequest() {
        // Acts only while polling is under way; a reply already in flight is then ignored by the
        // callbacks.
        if (isPoll()) {
            mHandler.removeCallbacks(queryRunnable);
            Logger.debug("MallTradeQueryPresenterImpl", "pause........");
            mPauseRequest = true;
        }
    }

    private boolean isPoll() {
        return mQueryTimes > 0 && mQueryTimes < MAX_QUERY_TIMES && !mFinishRequest;
    }

    public void continueRequest() {
        if (isPoll()) {
            Logger.debug("MallTradeQueryPresenterImpl", "continue........");
            mPauseRequest = false;
            // A query still in flight continues the chain when it returns.
            if (!mRequesting) {
                mHandler.postDelayed(queryRunnable, 0);
            }
        }
    }

    public void resetApiStatus() {
        // Resets the counters and flags so the next tradeQuery counts from zero; mRequesting and
        // queryRunnable are not touched.
        mHandler.removeCallbacks(queryRunnable);
        Logger.debug("MallTradeQueryPresenterImpl", "reset........");
        mQueryTimes = 0;
        mPauseRequest = false;
        mFinishRequest = false;
    }

    private class QueryRunnable implements Runnable {
        private String shopId;
        private String outTradeNo;
        private String monitorCode;

        public QueryRunnable(String shopId, String outTradeNo, String monitorCode) {
            this.shopId = shopId;
            this.outTradeNo = outTradeNo;
            this.monitorCode = monitorCode;
        }

        @Override
        public void run() {
            if (queryApiService != null) {
                mRequesting = true;
                queryApiService.buildRequestParams(shopId, outTradeNo, monitorCode).executRequest(MallTradeQueryPresenterImpl.this);
                // Counting after the send keeps mQueryTimes equal to the number of requests
                // issued, which the logs and the limit check read.
                mQueryTimes++;
                Logger.info("MallTradeQueryPresenterImpl", "MallTradeQueryApiService:开始第" + mQueryTimes + "次请求...");
            }
        }
    }

    private QueryRunnable queryRunnable;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * the presenter.
     */
    private final Handler mHandler = new Handler();
}
