/*
 * Shows one coupon as a small non-modal popup in the bottom-right corner of the current top
 * activity, styled by a PopupConfig. A caller constructs the window, then calls showMessage, which
 * stores the coupon and skips the cashier and settlement pages. Otherwise it sizes and paints the
 * background, colours the countdown and starts a timer to the coupon's end time. It then wires the
 * click and close actions and posts the popup's display to the activity's decor view. Every
 * dismissal path goes through dismissWindow, which stops the timer and tells CouponWindowHelper
 * the window is gone; when the timer runs out, the helper is also asked to show the next small
 * coupon window.
 */
package com.lenovo.club.app.notice;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

public class PushCouponSmallWindow {
    private Context context;
    private PopupWindow mPw;
    private View mContentView;
    /**
     * Offsets passed to showAtLocation with BOTTOM|RIGHT gravity, so they are measured from the
     * right and bottom edges: flush right, space_136 up from the bottom.
     */
    private int mOriginX, mOriginY;
    private View layoutCouponContainer;
    private View layoutCountdown;
    private TextView tvCountdownHour;
    private TextView tvCountdownMinute;
    private TextView tvCountdownSecond;
    private TextView tvCountdownColon1;
    private TextView tvCountdownColon2;
    private ImageView btnClose;
    /**
     * Holds the one running countdown; every path that starts, replaces or ends it cancels the
     * previous one first so two timers never tick into the same views.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set by showMessage before the page check, so getCoupon returns the last offered coupon even
     * when the popup was suppressed on a cashier or settlement page.
     */
    private Coupon mCoupon;

    public PushCouponSmallWindow(Context context){
        this.context = context;
        mOriginX = 0;
        mOriginY = context.getResources().getDimensionPixelSize(R.dimen.space_136);
        // The layout is inflated with the application context; the activity is only needed later,
        // for the window token in showAtLocation.
        mContentView = View.inflate(AppContext.context(),R.layout.layout_custom_coupon_small_pop,null);
        initViews();
        mPw = new PopupWindow(mContentView);
        mPw.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPw.setFocusable(true);
        mPw.setOutsideTouchable(false);
        mPw.setAnimationStyle(R.style.PopupAnimationScale);
        // With clipping off, the popup may be placed partly beyond the screen edges rather than
        // being pushed back inside them.
        mPw.setClippingEnabled(false);
        mPw.setFocusable(false);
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

    public Coupon getCoupon(){
        return mCoupon;
    }

    /**
     * Must be called on the UI thread, as it touches views and creates a CountDownTimer; it
     * quietly returns without a live, unfinishing top activity.
     */
    public void showMessage(final PopupConfig style, final Coupon coupon) {
        Activity curActivity = AppManager.getAppManager().currentActiveTopActivity();
        if (curActivity == null || curActivity.isFinishing() || curActivity.isDestroyed()) {
            return;
        }

        mCoupon = coupon;

        // Leaves the popup hidden, though mCoupon has already been updated.
        if (pushInvalid(curActivity)) return;

        // 小弹窗的背景图
        if (!StringUtils.isEmpty(style.getSmallPopupBgImage())){
            // The configured image loads asynchronously, so the container is resized and repainted
            // in the callback, possibly after the popup is already on screen.
            ImageLoaderUtils.displayLocalImage(context, StringUtils.getImgUrl(style.getSmallPopupBgImage()), R.color.transparent, new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                    int baseHeight = context.getResources().getDimensionPixelOffset(R.dimen.space_86);
                    ViewGroup.LayoutParams layoutParams = layoutCouponContainer.getLayoutParams();
                    // Keeps the image's aspect ratio against the space_86 dimension with integer
                    // math: for a 258 px base and a 600×200 image, 258 × 200 / 600 = 86 px tall.
                    layoutParams.height = baseHeight * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                    layoutCouponContainer.setLayoutParams(layoutParams);

                    if (layoutCouponContainer != null){
                        layoutCouponContainer.setBackground(resource);
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }else {
            int baseHeight = context.getResources().getDimensionPixelOffset(R.dimen.space_86);
            ViewGroup.LayoutParams layoutParams = layoutCouponContainer.getLayoutParams();
            // Without a configured image, the bundled drawable gets the same aspect-ratio sizing,
            // done synchronously.
            Drawable drawble = context.getDrawable(R.drawable.iv_bg_small_coupon_pop);
            layoutParams.height = baseHeight * drawble.getIntrinsicHeight() / drawble.getIntrinsicWidth();
            layoutCouponContainer.setLayoutParams(layoutParams);
            layoutCouponContainer.setBackgroundResource(R.drawable.iv_bg_small_coupon_pop);
        }

        try {
            // Digits default to white when the config gives no colour or an unparsable one.
            int numberColor = parseColor(style.getCountdownNumberColor(), Color.WHITE);
            tvCountdownHour.setTextColor(numberColor);
            tvCountdownMinute.setTextColor(numberColor);
            tvCountdownSecond.setTextColor(numberColor);
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            // The same colour tints both colons' text and fills the digit backgrounds; it defaults
            // to the ff3434 colour resource.
            int bgColor = parseColor(style.getCountdownBgColor(), context.getColor(R.color.ff3434));
            tvCountdownColon1.setTextColor(bgColor);
            tvCountdownColon2.setTextColor(bgColor);

            // Each digit view gets its own GradientDrawable because a Drawable keeps a single set
            // of bounds and a single callback view, so one instance cannot back three views.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadius(TDevice.dpToPixel(2));
            gradientDrawable.setColor(bgColor);
            tvCountdownHour.setBackground(gradientDrawable);

            GradientDrawable gradientDrawable1 = new GradientDrawable();
            gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable1.setCornerRadius(TDevice.dpToPixel(2));
            gradientDrawable1.setColor(bgColor);
            tvCountdownMinute.setBackground(gradientDrawable1);

            GradientDrawable gradientDrawable2 = new GradientDrawable();
            gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable2.setCornerRadius(TDevice.dpToPixel(2));
            gradientDrawable2.setColor(bgColor);
            tvCountdownSecond.setBackground(gradientDrawable2);

        }catch (Exception e){
            e.printStackTrace();
        }

        // 处理倒计时
        long endTime = 0;
        // totime is parsed as "yyyy-MM-dd HH:mm:ss" in the device's time zone, and endTime becomes
        // the milliseconds left: a time two hours ahead gives 7,200,000. An empty, unparsable or
        // past value leaves endTime at zero or below.
        String totime = coupon.getTotime();
        if (!StringUtils.isEmpty(totime)){
            try{
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date date = sdf.parse(totime);
                if (date != null){
                    endTime = date.getTime() - System.currentTimeMillis();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Only a future end time shows the countdown; otherwise the row is hidden and any timer
        // left from an earlier showMessage on this instance is stopped.
        if (endTime > 0){
            layoutCountdown.setVisibility(View.VISIBLE);
            startCountdown(endTime);
        }else {
            layoutCountdown.setVisibility(View.GONE);
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }

        // A configured jump URL takes priority; without one, the coupon id is handed to the search
        // page, whose second argument says whether an id is present.
        layoutCouponContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!StringUtils.isEmpty(style.getJumpUrl())){
                    // The tracking label joins the jump URL and coupon id with an underscore,
                    // while the search path logs the bare id.
                    ClubMonitor.getMonitorInstance().eventAction("collectCouponSmallWindow", EventType.COLLECTION, style.getJumpUrl()+"_"+coupon.id,  true);
                    UIHelper.showUrlRedirect(curActivity, style.getJumpUrl());
                }else {

                    ClubMonitor.getMonitorInstance().eventAction("collectCouponSmallWindow", EventType.COLLECTION, coupon.id, true);
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_SEARCH_COUPON", coupon.id);
                    UIHelper.openSearch(curActivity,!TextUtils.isEmpty(coupon.id), bundle);
                }
                // Dismissal also runs CouponWindowHelper.dismissCouponWindow, so the helper sees a
                // tap the same way as a close or a timeout.
                dismissWindow();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClubMonitor.getMonitorInstance().eventAction("collectCouponSmallWindow", EventType.COLLECTION, "关闭_"+coupon.id,  true);
                dismissWindow();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The popup is shown only while the activity's display is still valid.
        final WindowManager windowManager = curActivity.getWindowManager();
        if (windowManager != null && windowManager.getDefaultDisplay() != null
                && windowManager.getDefaultDisplay().isValid()) {
            // Posting to the decor view defers showAtLocation until that view has been processed
            // on the UI thread, when its window token is available.
            curActivity.getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    try{
                        // The isShowing check keeps a repeated showMessage on a visible window
                        // from showing it a second time; it then only restyles and restarts the
                        // countdown.
                        if (mPw != null && !mPw.isShowing()) {
                            mPw.showAtLocation(curActivity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.RIGHT , mOriginX, mOriginY);
                        }
                    }catch (WindowManager.BadTokenException e){
                        e.printStackTrace();
                    }catch (IllegalStateException ex){
                        ex.printStackTrace();
                    }catch (Exception exx){
                        exx.printStackTrace();
                    }
                }
            });
        }
    }

    public boolean isShowing(){
        return mPw != null && mPw.isShowing();
    }


    /**
     * millisInFuture is the positive remainder computed in showMessage.
     */
    private void startCountdown(long millisInFuture) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(millisInFuture, 1000) { // 1秒间隔
            public void onTick(long millisUntilFinished) {
                // Whole seconds are floored: 3,725,400 ms left becomes 3725 s, shown as 01:02:05.
                long secondsUntilFinished = millisUntilFinished / 1000;
                updateCountdownText(secondsUntilFinished);
            }

            public void onFinish() {
                // The final frame shows 00:00:00 before the window closes.
                updateCountdownText(0);

                // 关闭当前窗口
                dismissWindow();

                // 弹出下一个小窗口
                CouponWindowHelper.Companion.getInstance().showNextSmallCouponWindow();
            }
        }.start();
    }

    /**
     * Hours are not wrapped at 24, so 90,000 seconds displays as 25:00:00, and three or more
     * digits appear past 99 hours.
     */
    private void updateCountdownText(long remainingSeconds) {
        long hours = remainingSeconds / 3600;
        long minutes = (remainingSeconds % 3600) / 60;
        long seconds = remainingSeconds % 60;

        String hoursStr = String.format("%02d", hours);
        String minutesStr = String.format("%02d", minutes);
        String secondsStr = String.format("%02d", seconds);

        tvCountdownHour.setText(hoursStr);
        tvCountdownMinute.setText(minutesStr);
        tvCountdownSecond.setText(secondsStr);
    }


    /**
     * Color.parseColor accepts #RRGGBB or #AARRGGBB, so "FF3434" becomes "#FF3434" and parses; any
     * value that still fails after adding "#", including a bare colour name, returns the default.
     */
    private int parseColor(String colorStr, int defaultColor) {
        if (StringUtils.isEmpty(colorStr)){
            return defaultColor;
        }

        try {
            // 确保颜色字符串以#开头
            if (!colorStr.startsWith("#")) {
                colorStr = "#" + colorStr;
            }
            return Color.parseColor(colorStr);
        } catch (Exception e) {
            return defaultColor;
        }
    }

    /**
     * Safe to call repeatedly or before the popup has ever shown: the timer and popup are handled
     * only when present. Even so, CouponWindowHelper is notified on every call.
     */
    public void dismissWindow() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (mPw != null && mPw.isShowing()) {
            try {
                // A dismiss failure, for example when the activity's window is already gone, is
                // printed so the helper below is still told.
                mPw.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        CouponWindowHelper.Companion.getInstance().dismissCouponWindow();
    }

    /**
     * True only for a SimpleBackActivity whose current fragment is one of the two listed pages;
     * every other activity allows the popup.
     */
    private boolean pushInvalid(Activity curActivity) {
        if (curActivity instanceof SimpleBackActivity) {
            SimpleBackActivity simpleBackActivity = (SimpleBackActivity) curActivity;
            if (simpleBackActivity.getCurFragment() instanceof MallCashierFragment ||
                    simpleBackActivity.getCurFragment() instanceof SettlementNewPageFragment) {
                // 当前在收银台和结算页不显示
                return true;
            }
        }
        return false;
    }
}
