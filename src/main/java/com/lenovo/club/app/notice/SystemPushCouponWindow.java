/*
 * Shows a full-screen coupon popup as an application overlay window above the current activity,
 * styled by the first PopupConfig read from a stored JSON setting. showMessage builds the window
 * parameters, skips cashier and settlement pages, applies colors and a background, sizes the
 * amount text by usescope, and starts a countdown to the coupon's expiry that dismisses the popup
 * when it ends. The content view, window manager and timer are shared fields. The lifecycle
 * callback removes the view, nulls it and cancels the timer when the visible-activity count
 * reaches zero, and the next showMessage inflates a fresh view. Tapping the coupon opens the
 * configured URL or a search for the coupon id; that tap and the close button both dismiss the
 * window.
 */
package com.lenovo.club.app.notice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lenovo.club.allswitch.PopupConfig;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.AppManager;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.util.GsonTools;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.mall.cashier.MallCashierFragment;
import com.lenovo.club.app.page.mall.settlement.SettlementNewPageFragment;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.notice.Coupon;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * One instance holds one popup view at a time; each showMessage call reuses that view, rebinds its
 * listeners and restarts the timer.
 */
public class SystemPushCouponWindow {

    private static final String TAG = "SystemPushCouponWindow";
    private final Context context;
    private View mContentView;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mParams;
    private ImageView btnClose;
    private CountDownTimer countDownTimer;

    /**
     * Incremented on every activity start and decremented on every stop; when it reaches zero the
     * app counts as backgrounded and the popup is removed.
     */
    private int account = 1;  //已启动（可见）的Activity计数
    /**
     * Set when the started-activity count drops to zero and cleared on the next activity start.
     */
    private boolean isRunInBackground = false;    //标识当前是否是后台运行

    /* 优惠券弹窗样式View */
    private View layoutCouponContainer;
    private TextView tvCouponAmount;
    private TextView tvCouponDesc;
    private View layoutCountdown;
    private TextView tvCountdownHour;
    private TextView tvCountdownColon1;
    private TextView tvCountdownMinute;
    private TextView tvCountdownColon2;
    private TextView tvCountdownSecond;
    private TextView tvCouponValidity;


    /**
     * The view is inflated with the application context; the passed context is used only for
     * resources and image loading.
     */
    public SystemPushCouponWindow(Context context) {
        this.context = context;
        this.mContentView = View.inflate(AppContext.context(), R.layout.layout_custom_coupon_pop, null);
        initViews();
    }

    // 监听应用前后台切换，进入后台时移除弹窗并停止倒计时
    public void registerActivityLifecycleCallbacks(Application application) {
        // Each registration adds a separate callback, and every callback updates the same counter
        // and fields of this instance.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                account++;

                if(isRunInBackground) {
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

                if(account == 0) {
                    isRunInBackground = true;

                    // Only an attached view is removed; nulling mContentView makes the next
                    // showMessage inflate and bind a new view.
                    if(mWindowManager != null && mContentView != null && mContentView.isAttachedToWindow()) {
                        Logger.debug(TAG, "onActivityStopped removeView");
                        mWindowManager.removeView(mContentView);
                        mContentView = null;

                        // The timer is cancelled only when a view was actually removed here.
                        if(countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                    }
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

    /**
     * Must run after every inflation, otherwise the view fields keep pointing at the previous,
     * detached layout.
     */
    private void initViews() {
        layoutCouponContainer = mContentView.findViewById(R.id.layout_coupon_container);
        tvCouponAmount = mContentView.findViewById(R.id.tv_coupon_amount);
        tvCouponDesc = mContentView.findViewById(R.id.tv_coupon_desc);
        layoutCountdown = mContentView.findViewById(R.id.layout_countdown);
        tvCountdownHour = mContentView.findViewById(R.id.tv_countdown_hour);
        tvCountdownColon1 = mContentView.findViewById(R.id.tv_countdown_colon_1);
        tvCountdownMinute = mContentView.findViewById(R.id.tv_countdown_minute);
        tvCountdownColon2 = mContentView.findViewById(R.id.tv_countdown_colon_2);
        tvCountdownSecond = mContentView.findViewById(R.id.tv_countdown_second);
        tvCouponValidity = mContentView.findViewById(R.id.tv_coupon_validity);
        btnClose = mContentView.findViewById(R.id.btn_close);
    }

    public void showMessage(Coupon coupon) {
        // The popup is shown only over a live activity, which the click listener also captures as
        // the launch point for navigation.
        Activity curActivity = AppManager.getAppManager().currentActivity();

        if(curActivity == null || curActivity.isFinishing() || curActivity.isDestroyed()) {
            return;
        }

        // Covers the case where the background callback discarded the view.
        if (mContentView == null) {
            mContentView = View.inflate(AppContext.context(), R.layout.layout_custom_coupon_pop, null);
            initViews();
        }

        if (mWindowManager == null) {
            mWindowManager = (WindowManager) AppContext.context().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        }
        // A new parameter object is built on every call; TYPE_APPLICATION_OVERLAY needs the
        // draw-over-other-apps permission, and without it addView throws and the exception is
        // caught at the end.
        mParams = new WindowManager.LayoutParams();
        mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        mParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

        // 弹窗铺满整个屏幕
        Point point = new Point();
        // getRealSize includes system bar areas, so the window covers the full physical display,
        // for example 1080 by 2400 pixels.
        mWindowManager.getDefaultDisplay().getRealSize(point);
        mParams.width = point.x;
        mParams.height = point.y;
        mParams.gravity = Gravity.CENTER;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.windowAnimations = R.style.PopupAnimationScale;

        // On a blocked page the method returns before any view is bound or added, so nothing
        // visible changes.
        if(pushInvalid(curActivity)) {
            return;
        }

        // Falls back to a default PopupConfig when nothing is stored.
        PopupConfig style = getCouponStyle();

        // 优惠券弹窗背景图
        if(!StringUtils.isEmpty(style.getBigPopupBgImage())) {
            // The image loads asynchronously, so the container first shows a transparent
            // placeholder and its height is set only once the drawable arrives.
            ImageLoaderUtils.displayLocalImage(context,
                    StringUtils.getImgUrl(style.getBigPopupBgImage()),
                    R.color.transparent,
                    new CustomTarget<Drawable >() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                            // Keeps the image aspect ratio at a fixed width: a 290dp width of 870
                            // px and a 600 by 900 image give 870 * 900 / 600 = 1305 px; integer
                            // math multiplies before dividing to limit truncation.
                            int width = context.getResources().getDimensionPixelOffset(R.dimen.space_290);
                            ViewGroup.LayoutParams params = layoutCouponContainer.getLayoutParams();
                            params.height = width * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                            layoutCouponContainer.setLayoutParams(params);
                            if(layoutCouponContainer != null) {
                                layoutCouponContainer.setBackground(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    }
            );
        } else {
            // Bundled default background used when no image is configured.
            layoutCouponContainer.setBackgroundResource(R.drawable.iv_bg_coupon_pop);
        }

        try {
            // parseColor already falls back on bad input, so these try blocks only guard the view
            // setters.
            int countdownNumberColor = parseColor(style.getCountdownNumberColor(), Color.WHITE);
            tvCountdownHour.setTextColor(countdownNumberColor);
            tvCountdownMinute.setTextColor(countdownNumberColor);
            tvCountdownSecond.setTextColor(countdownNumberColor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The same configured color paints both the colon text and the rounded boxes behind
            // the digits.
            int countdownBgColor = parseColor(style.getCountdownBgColor(), context.getColor(R.color.ff3434));
            tvCountdownColon1.setTextColor(countdownBgColor);
            tvCountdownColon2.setTextColor(countdownBgColor);

            // Each digit view gets its own drawable instance rather than sharing one.
            GradientDrawable prevGradientDrawable = new GradientDrawable();
            prevGradientDrawable.setShape(GradientDrawable.RECTANGLE);
            prevGradientDrawable.setCornerRadius(TDevice.dpToPixel(4));
            prevGradientDrawable.setColor(countdownBgColor);
            tvCountdownHour.setBackground(prevGradientDrawable);

            GradientDrawable prevGradientDrawable2 = new GradientDrawable();
            prevGradientDrawable2.setShape(GradientDrawable.RECTANGLE);
            prevGradientDrawable2.setCornerRadius(TDevice.dpToPixel(4));
            prevGradientDrawable2.setColor(countdownBgColor);
            tvCountdownMinute.setBackground(prevGradientDrawable2);

            GradientDrawable prevGradientDrawable3 = new GradientDrawable();
            prevGradientDrawable3.setShape(GradientDrawable.RECTANGLE);
            prevGradientDrawable3.setCornerRadius(TDevice.dpToPixel(4));
            prevGradientDrawable3.setColor(countdownBgColor);
            tvCountdownSecond.setBackground(prevGradientDrawable3);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 优惠券金额：小字前缀 + 大字主体 + 小字后缀
        String couponMainAmount = "";
        String smallAmount = "";
        String smallPrefix = "";
        // usescope 13 appends thumbnail as a small suffix, 1 and 14 put it in front as a small
        // prefix, and all other values, including 12, show the title alone.
        if(coupon.usescope == 13) {
            couponMainAmount = coupon.title;
            smallAmount = coupon.thumbnail;
            smallPrefix = "";
        } else if(coupon.usescope == 1 || coupon.usescope == 14) {
            couponMainAmount = coupon.title;
            smallAmount = "";
            smallPrefix = coupon.thumbnail;
        } else if(coupon.usescope == 12) {
            couponMainAmount = coupon.title;
            smallAmount = "";
            smallPrefix = "";
        } else{
            couponMainAmount = coupon.title;
            smallAmount = "";
            smallPrefix = "";
        }

        // A prefix takes precedence over a suffix. With a one-character prefix and title "50", the
        // span 0–1 gets 26dp and the span 1–3 gets 46dp.
        if(!StringUtils.isEmpty(smallPrefix)) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(smallPrefix);
            // The second argument true makes the size dip units, not pixels.
            AbsoluteSizeSpan mSpan = new AbsoluteSizeSpan(26, true);
            spannableStringBuilder.setSpan(mSpan, 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if(!StringUtils.isEmpty(couponMainAmount)) {
                int length = spannableStringBuilder.length();
                spannableStringBuilder.append(couponMainAmount);
                AbsoluteSizeSpan mSpan2 = new AbsoluteSizeSpan(46, true);
                spannableStringBuilder.setSpan(mSpan2, length, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            tvCouponAmount.setText(spannableStringBuilder);
        } else if(!StringUtils.isEmpty(smallAmount)) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

            if(!StringUtils.isEmpty(couponMainAmount)) {
                spannableStringBuilder.append(couponMainAmount);
                AbsoluteSizeSpan mSpan = new AbsoluteSizeSpan(46, true);
                spannableStringBuilder.setSpan(mSpan, 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // The start offset of the suffix is taken after the title is appended, so the small
            // span covers only the suffix.
            int length = spannableStringBuilder.length();
            spannableStringBuilder.append(smallAmount);
            AbsoluteSizeSpan mSpan2 = new AbsoluteSizeSpan(26, true);
            spannableStringBuilder.setSpan(mSpan2, length, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvCouponAmount.setText(spannableStringBuilder);
        } else if(!StringUtils.isEmpty(couponMainAmount)) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(couponMainAmount);
            AbsoluteSizeSpan mSpan2 = new AbsoluteSizeSpan(46, true);
            spannableStringBuilder.setSpan(mSpan2, 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCouponAmount.setText(spannableStringBuilder);
        } else {
            // Clears any text left from an earlier showing of the reused view.
            tvCouponAmount.setText("");
        }

        try {
            int couponAmountColor = parseColor(style.getCouponAmountColor(), Color.WHITE);
            tvCouponAmount.setTextColor(couponAmountColor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 优惠券使用范围
        tvCouponDesc.setText(coupon.name);

        // The use-range text defaults to white when no color is configured.
        try {
            int textColor = parseColor(style.getUseRangeColor(), Color.WHITE);
            tvCouponDesc.setTextColor(textColor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 优惠券有效期
        tvCouponValidity.setText("有效期至 " + coupon.totime);

        try {
            // The expiry line falls back to a gray resource color.
            int expireTimeColor = parseColor(style.getExpireTimeColor(), context.getColor(R.color.c979797));
            tvCouponValidity.setTextColor(expireTimeColor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 时间倒计时
        String totime = coupon.getTotime();
        // Stays 0 when totime is empty or fails to parse, which hides the countdown below.
        long countdownTime = 0;
        if(!StringUtils.isEmpty(totime)) {
            try {
                // The string is read in the device's default time zone; a ParseException lands in
                // the catch and leaves the countdown at 0.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date date = sdf.parse(totime);
                if (date != null) {
                    Logger.debug(TAG, "date.getTime() => " + date.getTime());
                    Logger.debug(TAG, "System.currentTimeMillis() => " + System.currentTimeMillis());
                    // The difference is the remaining milliseconds, for example 3,661,000 ms,
                    // which later displays as 01:01:01.
                    countdownTime = date.getTime() - System.currentTimeMillis();
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        // A missing, unparsable or past expiry hides the countdown and stops any earlier timer;
        // the popup is still shown.
        if(countdownTime > 0) {
            layoutCountdown.setVisibility(View.VISIBLE);
            startCountdown(countdownTime);
        } else {
            if(countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            layoutCountdown.setVisibility(View.GONE);
        }

        // 点击直接使用
        layoutCouponContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a jump URL the event label is url_id and the URL opens; otherwise a search
                // opens with the coupon id in its bundle, and the boolean passed is true only when
                // that id is non-empty.
                if(!StringUtils.isEmpty(style.getJumpUrl())) {
                    ClubMonitor.getMonitorInstance().eventAction("collectCouponWindow", EventType.COLLECTION, style.getJumpUrl() + "_" + coupon.id, true);
                    UIHelper.showUrlRedirect(curActivity, style.getJumpUrl());
                } else {
                    ClubMonitor.getMonitorInstance().eventAction("collectCouponWindow", EventType.COLLECTION, coupon.id, true);

                    Bundle bundle = new Bundle();
                    // 获取优惠券信息
                    bundle.putString("KEY_SEARCH_COUPON", coupon.id);//传递用户领取的coupon.id到搜索结果页
                    UIHelper.openSearch(curActivity, !TextUtils.isEmpty(coupon.id), bundle);
                }

                // The window is removed after navigation has been started.
                dismissWindow();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 点击关闭按钮
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClubMonitor.getMonitorInstance().eventAction("collectCouponWindow", EventType.COLLECTION, "关闭_" + coupon.id, true);
                dismissWindow();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 显示弹窗
        if (mContentView.getParent() != null) {

            try {
                Logger.debug(TAG, "removeView");
                mWindowManager.removeView(mContentView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // Any failure here, such as a missing overlay permission, is caught, so the popup
            // simply does not appear.
            mWindowManager.addView(mContentView, mParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses only the first element of the stored JSON array; a missing value or an empty array
     * yields a default config.
     */
    private PopupConfig getCouponStyle() {
        String couponWindowStyle = AppContext.get("KEY_COUPON_WINDOW_STYLE", "");
        if (!StringUtils.isEmpty(couponWindowStyle)) {
            List popupStyleList = GsonTools.changeGsonToList(couponWindowStyle, PopupConfig[].class);
            if (popupStyleList.size() > 0) {
                return (PopupConfig) popupStyleList.get(0);
            }
        }
        return new PopupConfig();
    }

    private void startCountdown(long countdownTime) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks every 1000 ms, and each tick receives the milliseconds still remaining.
        countDownTimer = new CountDownTimer(countdownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 3,661,500 ms shows as 3661 seconds.
                updateCountdownText((millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Shows 00:00:00 before removing the popup at expiry.
                updateCountdownText(0);
                dismissWindow();
            }

        }.start();
    }

    /**
     * 3661 s gives hour 1, 3661 % 3600 = 61 gives minute 1, and 3661 % 60 gives second 1. Hours
     * are not capped, so 90000 s shows 25:00:00.
     */
    private void updateCountdownText(long leftSecond) {
        long hour = leftSecond / 3600;
        long minute = (leftSecond % 3600) / 60;
        long second = leftSecond % 60;

        String hourText = String.format("%02d", hour);
        String minuteText = String.format("%02d", minute);
        String secondText = String.format("%02d", second);

        tvCountdownHour.setText(hourText);
        tvCountdownMinute.setText(minuteText);
        tvCountdownSecond.setText(secondText);
    }

    /**
     * Accepts the color with or without a leading hash, so "FF3434" becomes "#FF3434"; empty or
     * unparsable input returns defColor instead of throwing.
     */
    private int parseColor(String colorStr, int defColor) {
        if (StringUtils.isEmpty(colorStr)) {
            return defColor;
        }

        try {
            String finalColorStr = colorStr.startsWith("#") ? colorStr : "#" + colorStr;
            return Color.parseColor(finalColorStr);
        } catch (Exception e) {
            return defColor;
        }
    }

    /**
     * Keeps mContentView, so the next showMessage reuses the same view; a second call only logs,
     * since removal needs an attached view.
     */
    private void dismissWindow() {
        Logger.debug(TAG, "dismissWindow");

        if(countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if(mWindowManager != null && mContentView != null && mContentView.isAttachedToWindow()) {
            try {
                mWindowManager.removeView(mContentView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 判断页面是否不能推送弹窗
    private boolean pushInvalid(Activity curActivity) {
        // Returns true only when a SimpleBackActivity currently hosts the cashier or settlement
        // fragment; every other activity allows the popup.
        if(curActivity instanceof SimpleBackActivity) {
            // 在收银台或结算页
            SimpleBackActivity pageFragment = (SimpleBackActivity)curActivity;
            if((pageFragment.getCurFragment() instanceof MallCashierFragment) || (pageFragment.getCurFragment() instanceof SettlementNewPageFragment)) {
                return true;
            }
        }
        return false;
    }
}
