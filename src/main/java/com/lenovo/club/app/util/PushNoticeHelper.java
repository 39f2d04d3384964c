/*
 * Requests push notices and coupons when the global or per-user version numbers grow, records
 * those versions, and shows each item as a popup window on the main thread. One shared instance
 * tracks the versions of the request in flight, so repeated triggers are ignored until it
 * finishes. Results are queued through AIPerceptionHelper, and each item is then posted to a
 * main-looper Handler with a growing delay. With overlay permission they show as system windows
 * 100 ms apart, otherwise as in-activity windows 10 s apart. The delay counters are static and
 * drop again as each window is shown.
 */
package com.lenovo.club.app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.AppManager;
import com.lenovo.club.app.core.notice.PushNoticeContract;
import com.lenovo.club.app.core.notice.impl.PushNoticePresenterImpl;
import com.lenovo.club.app.notice.CouponWindowHelper;
import com.lenovo.club.app.notice.PushNoticeWindow;
import com.lenovo.club.app.notice.SystemPushNoticeWindow;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.notice.Coupon;
import com.lenovo.club.notice.Notice;
import com.lenovo.club.notice.PushNotices;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PushNoticeHelper {
    private static final String TAG = "PushNoticeHelper";
    private static PushNoticeHelper mInstance;
    /**
     * There are four message kinds: in-activity notice, in-activity coupon, overlay notice and
     * overlay coupon; the values only need to differ.
     */
    private static final int HANDLE_NOTICE_MSG = 10001;
    private static final int HANDLE_COUPON_MSG = 1000001;

    private static final int HANDLE_SYSTEM_MSG = 100001;
    private static final int HANDLE_COUPON_SYSTEM_MSG = 10000001;

    /**
     * Spacing in milliseconds between in-activity windows.
     */
    private static final int TIME_DELAY_WINDOW = 10000;
    /**
     * Running delay for the next in-activity window: each queued item adds 10000 and each shown
     * one subtracts it. Two notices queued from 0 get delays 0 and 10000, and the offset is back
     * to 0 once both show.
     */
    private static int mOffsetPosition = 0;
    /**
     * Same scheme for overlay windows, with a 100 ms step.
     */
    private static int mSystemPosition = 0;
    /**
     * Versions of the request in flight; zero means none.
     */
    private int requestGlobalValue = 0;
    private int requestSingleValue = 0;

    private final Handler mHandler = new Handler(Looper.getMainLooper(), new Handler
            .Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLE_NOTICE_MSG:
                    Notice notice = (Notice) msg.obj;
                    Logger.debug(TAG, "HANDLE_NOTICE_MSG, notice=" + notice);
                    FragmentActivity activity
                            = AppManager.getAppManager().currentActiveTopActivity();
                    // Without a top activity the notice is not shown and the offset is not
                    // lowered.
                    if(activity != null) {
                        PushNoticeWindow window = new PushNoticeWindow(activity);
                        window.showMessage(notice);
                        mOffsetPosition -= TIME_DELAY_WINDOW;
                    }
                    break;
                case HANDLE_SYSTEM_MSG:
                    Notice notice1 = (Notice) msg.obj;
                    if(AppContext.context() != null) {
                        SystemPushNoticeWindow systemWindow =
                                new SystemPushNoticeWindow(AppContext.context());
                        systemWindow.showMessage(notice1);
                        systemWindow.registerActivityLifecycleCallbacks(AppContext.context());
                        mSystemPosition -= 100;
                    }
                    break;
                case HANDLE_COUPON_MSG:
                    Coupon showCoupon = (Coupon) msg.obj;
                    Logger.debug(TAG, "HANDLE_COUPON_MSG, showCoupon=" + showCoupon);
                    if(AppManager.getAppManager().currentActiveTopActivity() != null) {
                        CouponWindowHelper.Companion.getInstance()
                                .showBigCouponWindow(false, showCoupon);
                        mOffsetPosition -= TIME_DELAY_WINDOW;
                    }
                    break;
                case HANDLE_COUPON_SYSTEM_MSG:

                    Coupon couponSys = (Coupon) msg.obj;
                    if(AppContext.context() != null) {
                        CouponWindowHelper.Companion.getInstance().showBigCouponWindow(true, couponSys);
                        mSystemPosition -= 100;
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    private PushNoticeHelper() {
    }

    public static synchronized PushNoticeHelper getInstance() {
        if (mInstance == null) mInstance = new PushNoticeHelper();
        return mInstance;
    }

    public void getPushNotice(int oldGlobalValue, int newGlobalValue, int oldSingleValue, int newSingleValue) {
        Logger.debug(TAG, String.format("getPushNotice, oldGlobal, newGlobal, oldSingle, newSingle = %d, %d, %d, %d",
                oldGlobalValue, newGlobalValue, oldSingleValue, newSingleValue));
        // Skips only when neither version exceeds the one already requested. With (5, 3) in
        // flight, a call with (5, 3) or (4, 2) is ignored but (6, 3) is sent. After a result or an
        // error both reset to 0, so any positive version is requested again.
        if (newGlobalValue <= requestGlobalValue && newSingleValue <= requestSingleValue) return;
        PushNoticePresenterImpl presenter = getPushNoticePresenter(newGlobalValue, newSingleValue);
        // Recorded before the request starts so calls arriving while it runs are filtered.
        requestGlobalValue = newGlobalValue;
        requestSingleValue = newSingleValue;
        presenter.getPushNoticeList(oldGlobalValue, newGlobalValue, oldSingleValue, newSingleValue);
    }

    /**
     * A new presenter is made per request, and its view captures the new versions so the response
     * stores exactly the versions it asked for.
     */
    private PushNoticePresenterImpl getPushNoticePresenter(int newGlobalVersion, int newSingleVersion) {
        PushNoticePresenterImpl presenter = new PushNoticePresenterImpl();
        presenter.attachView(new PushNoticeContract.View() {
            @Override
            public void showResult(PushNotices result) {
                requestGlobalValue = 0;
                requestSingleValue = 0;
                handlePushNotices(result, newSingleVersion, newGlobalVersion);
            }

            @Override
            public void showError(ClubError e, int errorCode) {
                requestGlobalValue = 0;
                requestSingleValue = 0;
            }

            @Override
            public void showWaitDailog() {

            }

            @Override
            public void hideWaitDailog() {

            }
        });
        return presenter;
    }

    public void sendCouponList() {
        try {
            // Parses a fixed inline payload holding a coupon list and runs it through the normal
            // handling with both versions 0. A parse failure is rethrown unchecked.
            PushNotices result = PushNotices.format("{\"status\":0,\"code\":0,\"time\":1781246751780,\"success\":true,\"res\":{\"couponList\":[{\"id\":\"2110a7d0435ac74e\",\"name\":\"test\",\"fromtime\":\"2025-12-04 14:36:31\",\"totime\":\"2026-6-30 18:59:59\",\"usescope\":13,\"title\":\"9\",\"thumbnail\":\"折\"}]}}");
            handlePushNotices(result, 0, 0);
        } catch (MatrixException e) {
            throw new RuntimeException(e);
        }
    }

    private void handlePushNotices(PushNotices result, int newSingleValue, int newGlobalValue) {
        Logger.debug(TAG, String.format("handlePushNotices, singleValue, globalValue, result = %d, %d, %s",
                newSingleValue, newGlobalValue, result));
        // The per-user version is stored under a key built from the login uid, and only when
        // logged in; the global one is always stored.
        if (LoginUtils.isLogined(AppContext.context())) {
            String key = "PUSH-SINGLE" + AppContext.getInstance().getLoginUid();
            AppContext.set(key, newSingleValue);
        }

        AppContext.set("PUSH-GLOBAL", newGlobalValue);

        List<Coupon> couponList = result.getCouponList();
        if (couponList != null && !couponList.isEmpty()) {
            // Coupon data is saved before any window is queued.
            CouponWindowHelper.Companion.getInstance().saveCouponWindowData(couponList);
        }

        // Queuing is handed to AIPerceptionHelper, and the block runs when that helper invokes it.
        AIPerceptionHelper.Companion.getInstance().enqueueMessage(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                List<Notice> noticeList = result.getNoticeList();
                // With overlay permission, notices go out as system windows in reversed order, 100
                // ms apart, starting at the current overlay delay. Otherwise they go out as
                // in-activity windows 10 s apart.
                if (PermissionUtils.isSystemAlertWindowPermissionGranted(AppContext.context())) {
                    Collections.reverse(noticeList);
                    for (Notice notice : noticeList) {
                        Message msg = new Message();
                        msg.what = HANDLE_SYSTEM_MSG;
                        msg.obj = notice;
                        mHandler.sendMessageDelayed(msg, mSystemPosition);
                        mSystemPosition += 100;
                    }
                } else {
                    for (Notice notice : noticeList) {
                        Message msg = new Message();
                        msg.what = HANDLE_NOTICE_MSG;
                        msg.obj = notice;
                        mHandler.sendMessageDelayed(msg, mOffsetPosition);
                        mOffsetPosition += TIME_DELAY_WINDOW;
                    }
                }

                // Coupons continue on the same counters as the notices, so they appear after them.
                List<Coupon> couponList = result.getCouponList();
                if (PermissionUtils.isSystemAlertWindowPermissionGranted(AppContext.context())) {
                    Collections.reverse(noticeList);
                    for (Coupon coupon : couponList) {
                        Message msg = new Message();
                        msg.what = HANDLE_COUPON_SYSTEM_MSG;
                        msg.obj = coupon;
                        mHandler.sendMessageDelayed(msg, mSystemPosition);
                        mSystemPosition += 100;
                    }
                } else {
                    for (Coupon coupon : couponList) {
                        Message msg = new Message();
                        msg.what = HANDLE_COUPON_MSG;
                        msg.obj = coupon;
                        mHandler.sendMessageDelayed(msg, mOffsetPosition);
                        mOffsetPosition += TIME_DELAY_WINDOW;
                    }
                }
                return null;
            }
        });
    }

    /**
     * Returns true only when timeStr parses as yyyy-MM-dd HH:mm:ss and lies after the current
     * time. Empty input or a parse failure gives false because the difference stays 0.
     */
    private boolean getToTime(String timeStr) {
        if (StringUtils.isEmpty(timeStr)) return false;
        long unEndTime = 0;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault());
            final Date parse = dateFormat.parse(timeStr);
            if (parse != null) {
                unEndTime = parse.getTime() - System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return unEndTime > 0;
    }
}
