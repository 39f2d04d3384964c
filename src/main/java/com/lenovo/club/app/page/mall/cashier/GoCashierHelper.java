/*
 * Fetches cashier information for an order, polling the server until it reports success or the
 * attempts run out, and hands the outcome to one registered CashInfoListener. A single shared
 * instance posts a GetCashierRunnable on a Handler. Each run sends one request, and an
 * unsuccessful answer schedules the same runnable again after a short delay. Only the runnable
 * held in mRunnable may act on replies, so starting a new order or finishing polling makes older
 * replies inert. pauseRequest and continueRequest stop and resume the chain through mFlag, and
 * removeListener ends it.
 */
package com.lenovo.club.app.page.mall.cashier;

import android.os.Handler;
import android.text.TextUtils;

import com.lenovo.club.app.core.util.GsonTools;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallCashierInfoApiService;
import com.lenovo.club.app.service.utils.NetErrorInfoHelper;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.mall.beans.cashier.CashierInfoResult;

/**
 * 获取收银台
 */
public class GoCashierHelper {

    /**
     * Replaced with a new instance on every attempt.
     */
    private MallCashierInfoApiService apiService;
    private CashInfoListener mListener;
    /**
     * Attempts made for the current runnable; reset to 0 by resetStatus.
     */
    private int mCount;
    private Handler mHandler;
    private GetCashierRunnable mRunnable;
    /**
     * The unsuccessful reply that brings the count to this value becomes a failure. With 200 ms
     * between attempts, that means seven retries after the first request.
     */
    private static final int FAILURE_LOOP_COUNT = 8;
    private static final int PER_REQUEST_DELAY = 200;
    private int mFlag;
    /**
     * True from sending a request until the current runnable's reply arrives; continueRequest
     * reads it to decide whether it must repost.
     */
    private boolean mRequesting;
    private static final int FLAG_REQUEST_DEFAULT = 0;
    private static final int FLAG_REQUEST_GOING = 1;
    private static final int FLAG_REQUEST_PAUSED = 2;

    /**
     * Throws if the holder already has an instance, so only the holder creates one. The Handler
     * binds to the Looper of the thread that first calls getInstance, and every attempt then runs
     * on that thread.
     */
    private GoCashierHelper() {
        if (Holder.instance != null) {
            throw new IllegalStateException();
        }
        mHandler = new Handler();
    }

    public static GoCashierHelper getInstance() {
        return Holder.instance;
    }

    /**
     * Only one listener is kept; setting another replaces it.
     */
    public void setListener(CashInfoListener listener) {
        mListener = listener;
    }

    /**
     * Also stops polling, so no later reply reaches a listener.
     */
    public void removeListener() {
        mListener = null;
        finishRequest();
    }

    public static final String NATIVE_SETTLEMENT = "native_settlement";
    public static final String WAP_SETTLEMENT = "wap_settlement";
    public static final String NATIVE_ORDER = "native_order";
    public static final String WAP_ORDER = "wap_order";
    public static final String NATIVE_MINE = "native_mine";

    /***
     * @param orderCode 订单号
     * @param tailFlag  订单尾号
     * @param extend    订单另一个id
     * @param handleFlag 回调界面的标识符
     * @param monitorCode 界面的监控码
     */
    public void getCashierInfo(String orderCode, String tailFlag, String extend,String handleFlag,String monitorCode) {
        // Same request with a null settle type.
        getCashierInfo(orderCode, tailFlag, extend, handleFlag, null,monitorCode);
    }

    public void getCashierInfo(String orderCode, String tailFlag, String extend, String handleFlag, String settleType,String monitorCode) {
        // A new order cancels the previous order's queued attempt and restarts the count. Only the
        // newest runnable is tracked; responses of an older one are ignored.
        finishRequest();
        mRunnable = new GetCashierRunnable(orderCode, tailFlag, extend, handleFlag, settleType,monitorCode);
        mHandler.post(mRunnable);
    }

    private void resetStatus() {
        mCount = 0;
        mFlag = FLAG_REQUEST_DEFAULT;
    }

    /**
     * Resets the count and flag and removes any queued attempt. A request already sent is not
     * cancelled, but its reply is dropped because mRunnable no longer matches it.
     */
    public void finishRequest() {
        resetStatus();
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            mRunnable = null;
        }
    }

    /**
     * Acts only while polling and removes a queued retry. A reply that arrives while paused does
     * not reschedule, since the retry path requires FLAG_REQUEST_GOING.
     */
    public void pauseRequest() {
        if (mFlag == FLAG_REQUEST_GOING) {
            mFlag = FLAG_REQUEST_PAUSED;
            if (mRunnable == null) {
                return;
            }
            mHandler.removeCallbacks(mRunnable);
        }
    }

    /**
     * Resumes only a paused chain that still has a runnable.
     */
    public void continueRequest() {
        if (mFlag == FLAG_REQUEST_PAUSED) {
            if (mRunnable == null) {
                return;
            }
            // A request still in flight continues the chain when it returns.
            if (!mRequesting) {
                mHandler.post(mRunnable);
            }
            mFlag = FLAG_REQUEST_GOING;
        }
    }

    class GetCashierRunnable implements Runnable {

        private String mOrderCode;
        private String mTailFlag;
        private String mExtend;
        private String mHandleFlag;
        private String mSettleType;
        private String mMonitorCode;

        public GetCashierRunnable(String orderCode, String tailFlag, String extend,
                                  String handleFlag, String settleType,String monitorCode) {
            mOrderCode = orderCode;
            mTailFlag = tailFlag;
            mExtend = extend;
            mHandleFlag = handleFlag;
            mSettleType = settleType;
            mMonitorCode = monitorCode;
        }

        @Override
        public void run() {
            // Every run, including retries, counts toward FAILURE_LOOP_COUNT.
            mCount++;
            mFlag = FLAG_REQUEST_GOING;
            mRequesting = true;
            apiService = new MallCashierInfoApiService();
            apiService.buildRequestParams("1",
                    String.valueOf(TDevice.getVersionCode()), mOrderCode, mExtend, mTailFlag,
                    mSettleType,mMonitorCode)
                    .executRequest(new ActionCallbackListner<CashierInfoResult>() {
                        @Override
                        public void onSuccess(CashierInfoResult cashierResult, int requestType) {
                            // Replies belonging to a runnable that was replaced or finished are
                            // ignored.
                            if (mRunnable != GetCashierRunnable.this) {
                                return;
                            }
                            mRequesting = false;

                            // A non-empty settleUrl counts as success even when success is false.
                            if (cashierResult.success ||!TextUtils.isEmpty(cashierResult.settleUrl)) {
                                if (mListener != null) {
                                    mListener.onSuccess(mOrderCode, mTailFlag, mExtend,
                                            cashierResult, mHandleFlag);
                                }
                                finishRequest();
                            } else {
                                // Example: unsuccessful replies 1 to 7 each repost after 200 ms
                                // while polling, and reply 8 reports onFailure.
                                if (mCount < FAILURE_LOOP_COUNT) {
                                    // While paused nothing is posted here. continueRequest posts
                                    // the runnable later, since mRequesting is already false.
                                    if (mFlag == FLAG_REQUEST_GOING) {
                                        mHandler.postDelayed(mRunnable, PER_REQUEST_DELAY);
                                    }
                                } else {
                                    NetErrorInfoHelper.getInstance().setData(cashierResult.resultMsg);
                                    NetErrorInfoHelper.ErrorUploadInfo info = NetErrorInfoHelper.getInstance().getInfo();
                                    ClubMonitor.getMonitorInstance().eventAction("uploadErrorInfo", EventType.COLLECTION, GsonTools.createGsonString(info), true);
                                    if (mListener != null) {
                                        mListener.onFailure(cashierResult.resultMsg, cashierResult.failUrl,
                                                mHandleFlag);
                                    }
                                    finishRequest();
                                }
                            }
                            // Runs for every accepted reply, whether it led to success, a retry or
                            // a failure.
                            NetErrorInfoHelper.getInstance().close();
                        }

                        @Override
                        public void onFailure(ClubError error) {
                            if (mRunnable != GetCashierRunnable.this) {
                                return;
                            }
                            mRequesting = false;
                            NetErrorInfoHelper.getInstance().setWarningMsg(error.getErrorMessage());

                            NetErrorInfoHelper.ErrorUploadInfo info = NetErrorInfoHelper.getInstance().getInfo();
                            ClubMonitor.getMonitorInstance().eventAction("uploadErrorInfo", EventType.COLLECTION, GsonTools.createGsonString(info), true);
                            NetErrorInfoHelper.getInstance().close();

                            if (mListener != null) {
                                mListener.onError(error, mHandleFlag);
                            }
                            // A transport error ends polling at once, unlike an unsuccessful
                            // reply, which is retried.
                            finishRequest();
                        }
                    });
        }
    }


    /**
     * handleFlag is passed back unchanged from getCashierInfo to each callback.
     */
    public interface CashInfoListener {
        void onSuccess(String orderCode, String tailFlag, String mExtend, CashierInfoResult result, String handleFlag);

        void onFailure(String message, String failUrl, String handleFlag);

        void onError(ClubError error, String handleFlag);
    }


    /**
     * Created when Holder is first loaded, that is, on the first getInstance call.
     */
    private static class Holder {
        public static GoCashierHelper instance = new GoCashierHelper();
    }
}
