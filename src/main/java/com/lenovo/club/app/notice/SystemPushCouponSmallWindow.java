/*
 * Shows a small coupon window as an application overlay in the bottom-right corner through the
 * WindowManager. It is styled from a PopupConfig and can count down to the coupon's end time.
 * showMessage inflates views on demand, applies the background and colours, starts a
 * CountDownTimer, wires the click and close handlers, then re-adds the view to the window manager.
 * dismissWindow cancels the timer, removes the view and notifies CouponWindowHelper. When the
 * countdown ends, CouponWindowHelper is also asked for the next small window. The registered
 * lifecycle callbacks count started activities and, when none remain, dismiss the window and drop
 * its view.
 */
package com.lenovo.club.app.notice;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lenovo.club.allswitch.PopupConfig;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.AppManager;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.mall.cashier.MallCashierFragment;
import com.lenovo.club.app.page.mall.settlement.SettlementNewPageFragment;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.notice.Coupon;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import play.club.clubtag.utils.ImageLoaderUtils;

public class SystemPushCouponSmallWindow {
    private static final String TAG = "SystemPushCouponSmallWi";
    private final Context context;
    private CountDownTimer countDownTimer;
    private View mContentView;
    private View layoutCouponContainer;
    private View layoutCountdown;
    private TextView tvCountdownHour;
    private TextView tvCountdownMinute;
    private TextView tvCountdownSecond;
    private TextView tvCountdownColon1;
    private TextView tvCountdownColon2;
    private ImageView btnClose;

    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mParams;
    /**
     * Running count of started activities. It starts at 1, rises in onActivityStarted and falls in
     * onActivityStopped, and reaching 0 is treated as the app going to the background.
     */
    private int account = 1;
    /**
     * True from the moment the started-activity count hits zero until the next activity start.
     */
    private boolean isRunInBackground = false;

    public SystemPushCouponSmallWindow(Context context) {
        this.context = context;
        // Views are inflated eagerly so the child view fields are bound before the first
        // showMessage.
        ensureContentView();
    }

    /**
     * Each call registers another callback that also adjusts account, so it is meant to be called
     * once per application.
     */
    public void registerActivityLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                account++;
                if (isRunInBackground) {
                    isRunInBackground = false;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                account--;
                // When no activity remains started, the window is removed and the view released.
                // The next showMessage then inflates a fresh one through ensureContentView.
                if (account == 0) {
                    isRunInBackground = true;
                    dismissWindow();
                    mContentView = null;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }


    private void ensureContentView() {
        // Inflates only when the view is missing, then rebinds every child field to the new view
        // so none point into a released one.
        if (mContentView == null) {
            mContentView = View.inflate(AppContext.context(), R.layout.layout_custom_coupon_small_pop, null);
            initViews();
        }
    }

    private void initViews() {
        if (mContentView == null) return;
        layoutCouponContainer = mContentView.findViewById(R.id.layout_coupon_container);
        layoutCountdown = mContentView.findViewById(R.id.layout_countdown);
        tvCountdownHour = mContentView.findViewById(R.id.tv_countdown_hour);
        tvCountdownMinute = mContentView.findViewById(R.id.tv_countdown_minute);
        tvCountdownSecond = mContentView.findViewById(R.id.tv_countdown_second);
        tvCountdownColon1 = mContentView.findViewById(R.id.tv_countdown_colon_1);
        tvCountdownColon2 = mContentView.findViewById(R.id.tv_countdown_colon_2);
        btnClose = mContentView.findViewById(R.id.btn_close);
    }


    /**
     * Coupon from the latest showMessage call. It is kept after dismissal.
     */
    private Coupon mCoupon;

    public Coupon getCoupon() {
        return mCoupon;
    }

    public void showMessage(final PopupConfig style, final Coupon coupon) {
        Activity curActivity;
        // Uses the current activity, not the top active one, and returns without showing if it is
        // absent, finishing or destroyed.
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            curActivity = activity;
        } else {
            return;
        }
        mCoupon = coupon;
        ensureContentView();

        if (mWindowManager == null) {
            mWindowManager = (WindowManager) AppContext.context().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        }
        // Fresh layout params on every call. TYPE_APPLICATION_OVERLAY needs the overlay
        // permission, and if addView fails the exception is caught below and the window stays
        // hidden.
        mParams = new WindowManager.LayoutParams();
        mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        // Not focusable and not touch modal, so touches outside the small window reach the windows
        // underneath and input focus stays with the app.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With right and bottom gravity, x and y count inward from those edges, so y lifts the
        // window space_136 above the bottom.
        mParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        mParams.x = 0;
        mParams.y = curActivity.getResources().getDimensionPixelSize(R.dimen.space_136);
        mParams.format = PixelFormat.RGBA_8888;
        mParams.windowAnimations = R.style.PopupAnimationScale;
        // Checked before any view is changed, so on the cashier or settlement screen the call
        // leaves the current window untouched.
        if (pushInvalid(curActivity)) {
            return;
        }
        if (!StringUtils.isEmpty(style.getSmallPopupBgImage())) {
            ImageLoaderUtils.displayLocalImage(context, StringUtils.getImgUrl(style.getSmallPopupBgImage()), R.color.transparent,
                    new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            //改变背景布局高度
                            int imgDefaultWidth = context.getResources().getDimensionPixelOffset(R.dimen.space_86);
                            // Scales the container height to keep the image's aspect ratio at the
                            // space_86 width. For example, with a 258 px width and a 300 by 150
                            // image, the height is 258 * 150 / 300 = 129.
                            int height = imgDefaultWidth * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                            ViewGroup.LayoutParams lp = layoutCouponContainer.getLayoutParams();
                            lp.height = height;
                            layoutCouponContainer.setLayoutParams(lp);

                            if (layoutCouponContainer != null) {
                                layoutCouponContainer.setBackground(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            //未做处理
                        }

                    });
        } else {
            // Default background: the same aspect-ratio height is computed from the bundled
            // drawable's intrinsic size.
            ViewGroup.LayoutParams lp1 = layoutCouponContainer.getLayoutParams();
            Drawable drawable = context.getDrawable(R.drawable.iv_bg_small_coupon_pop);
            int height = context.getResources().getDimensionPixelSize(R.dimen.space_86) * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
            lp1.height = height;
            layoutCouponContainer.setLayoutParams(lp1);
            layoutCouponContainer.setBackgroundResource(R.drawable.iv_bg_small_coupon_pop);
        }
        //设置倒计时数字颜色
        try {
            // Missing or unparsable colour strings fall back to white for the digits.
            int countdownNumberColor = parseColor(style.getCountdownNumberColor(), Color.WHITE);
            tvCountdownHour.setTextColor(countdownNumberColor);
            tvCountdownMinute.setTextColor(countdownNumberColor);
            tvCountdownSecond.setTextColor(countdownNumberColor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //设置倒计时背景颜色
        try {
            // One colour serves both the colon text and the rounded digit backgrounds, with each
            // digit view given its own GradientDrawable.
            int countdownBgColor = parseColor(style.getCountdownBgColor(), context.getColor(R.color.ff3434));
            tvCountdownColon1.setTextColor(countdownBgColor);
            tvCountdownColon2.setTextColor(countdownBgColor);
            GradientDrawable bg1 = new GradientDrawable();
            bg1.setShape(GradientDrawable.RECTANGLE);
            bg1.setCornerRadius(TDevice.dpToPixel(2));
            bg1.setColor(countdownBgColor);
            tvCountdownHour.setBackground(bg1);
            GradientDrawable bg2 = new GradientDrawable();
            bg2.setShape(GradientDrawable.RECTANGLE);
            bg2.setCornerRadius(TDevice.dpToPixel(2));
            bg2.setColor(countdownBgColor);
            tvCountdownMinute.setBackground(bg2);
            GradientDrawable bg3 = new GradientDrawable();
            bg3.setShape(GradientDrawable.RECTANGLE);
            bg3.setCornerRadius(TDevice.dpToPixel(2));
            bg3.setColor(countdownBgColor);
            tvCountdownSecond.setBackground(bg3);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 设置倒计时
        long toTime = 0;
        String totime = coupon.getTotime();
        if (!StringUtils.isEmpty(totime)) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date date = format.parse(totime);
                if (date != null) {
                    toTime = date.getTime() - System.currentTimeMillis();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (toTime > 0) {
            layoutCountdown.setVisibility(View.VISIBLE);
            startCountdown(toTime);
        } else {
            layoutCountdown.setVisibility(View.GONE);
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }

        // 设置点击事件
        layoutCouponContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A configured jump URL opens that URL. Otherwise a search is opened with the
                // coupon id in the bundle. Both paths log an event and dismiss the window.
                if (!StringUtils.isEmpty(style.getJumpUrl())) {
                    ClubMonitor.getMonitorInstance().eventAction("collectCouponSmallWindow", EventType.COLLECTION, style.getJumpUrl() + "_" + coupon.id, true);
                    UIHelper.showUrlRedirect(curActivity, style.getJumpUrl());
                } else {
                    ClubMonitor.getMonitorInstance().eventAction("collectCouponSmallWindow", EventType.COLLECTION, coupon.id, true);
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_SEARCH_COUPON", coupon.id);
                    UIHelper.openSearch(curActivity, !TextUtils.isEmpty(coupon.id), bundle);
                }

                dismissWindow();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 设置关闭按钮
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClubMonitor.getMonitorInstance().eventAction("collectCouponSmallWindow", EventType.COLLECTION, "关闭_" + coupon.id, true);
                dismissWindow();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // If the view is still attached from an earlier showing it is removed first, since adding
        // a view that already has a parent would throw.
        if (mContentView.getParent() != null) {
            try {
                mWindowManager.removeView(mContentView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            mWindowManager.addView(mContentView, mParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isShowing() {
        // Showing means the view is attached to a window; a released or never-added view reports
        // false.
        if (mWindowManager != null && mContentView != null && mContentView.isAttachedToWindow()) {
            return true;
        }
        return false;
    }

    private void startCountdown(long millis) {
        // Replaces any running timer so only one countdown updates the shared text views. Ticks
        // arrive about once per second.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors, so 59,999 ms remaining displays as 59 seconds.
                long seconds = millisUntilFinished / 1000;
                updateCountdownText(seconds);
            }

            @Override
            public void onFinish() {
                // At the end the digits read 00:00:00, the window is dismissed and the helper is
                // asked to show the next small coupon window.
                updateCountdownText(0);
                dismissWindow();
                CouponWindowHelper.Companion.getInstance().showNextSmallCouponWindow();
            }
        };
        countDownTimer.start();
    }

    private void updateCountdownText(long seconds) {
        // Splits whole seconds into fields. For example, 3725 gives 1 hour, 2 minutes and 5
        // seconds, shown as 01:02:05. Hours are not capped, so 90000 seconds shows 25.
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;

        String hh = String.format("%02d", hours);
        String mm = String.format("%02d", minutes);
        String ss = String.format("%02d", secs);

        tvCountdownHour.setText(hh);
        tvCountdownMinute.setText(mm);
        tvCountdownSecond.setText(ss);
    }

    /**
     * Empty input returns the default. A bare hex string gets a leading "#", so "ff3434" becomes
     * "#ff3434", and anything Color.parseColor rejects also yields the default.
     */
    private int parseColor(String colorStr, int defaultColor) {
        if (StringUtils.isEmpty(colorStr)) {
            return defaultColor;
        }
        try {
            if (!colorStr.startsWith("#")) {
                colorStr = "#" + colorStr;
            }
            return Color.parseColor(colorStr);
        } catch (Exception e) {
            return defaultColor;
        }
    }

    public void dismissWindow() {
        // The timer is cancelled first, so a later onFinish cannot chain the next window after a
        // manual close. The helper is notified on every call, even when nothing was attached.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (mWindowManager != null && mContentView != null && mContentView.isAttachedToWindow()) {
            try {
                mWindowManager.removeView(mContentView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        CouponWindowHelper.Companion.getInstance().dismissCouponWindow();
    }


    private boolean pushInvalid(Activity activity) {
        // True when the activity is a SimpleBackActivity showing the cashier or settlement
        // fragment, which blocks the coupon window there.
        if (activity instanceof SimpleBackActivity
                && (((SimpleBackActivity) activity).getCurFragment() instanceof MallCashierFragment
                || ((SimpleBackActivity) activity).getCurFragment() instanceof SettlementNewPageFragment)) {
            return true;
        }
        return false;
    }
}
