/*
 * Shows a full-screen coupon popup over the current top activity, styled from a JSON config read
 * through AppContext.get, with a live countdown to the coupon's expiry. The constructor inflates
 * the layout, looks up its views and configures one PopupWindow that is reused for every later
 * call. showMessage fills text, colours and background from a Coupon and the first PopupConfig,
 * wires the click handlers, and posts the actual show onto the activity's decor view. One
 * CountDownTimer field is shared by startCountdown, the dismiss listener and dismissWindow, which
 * cancel and clear it so the timer stops when the popup goes away.
 */
package com.lenovo.club.app.notice;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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
import com.lenovo.club.app.core.util.GsonTools;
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
import java.util.List;
import java.util.Locale;

import play.club.clubtag.utils.ImageLoaderUtils;

public class PushCouponWindow {

    // 优惠券窗口
    private static final String TAG = "PushCouponWindow";

    /**
     * Created once in the constructor; every showMessage call rebinds the same instance instead of
     * building a new popup.
     */
    private PopupWindow mPw;
    /**
     * Used for resources, colours and image loading, while the layout itself is inflated with the
     * application context.
     */
    private Context context;
    private View mContentView;
    // 组件引用
    private View layoutCouponContainer;
    private TextView tvCouponAmount;
    private TextView tvCouponDesc;
    private View layoutCountdown;
    private TextView tvCountdownHour;
    private TextView tvCountdownMinute;
    private TextView tvCountdownSecond;
    private TextView tvCountdownColon1;
    private TextView tvCountdownColon2;
    private TextView tvCouponValidity;
    private ImageView btnClose;
    /**
     * Non-null only while a countdown runs; startCountdown replaces it, and dismissWindow and the
     * dismiss listener cancel it and set it back to null.
     */
    private CountDownTimer countDownTimer;

    /**
     * The inflate has to come before initViews because initViews reads mContentView. MATCH_PARENT
     * on both sides makes the popup cover the whole window, and disabling clipping lets it reach
     * past the screen bounds.
     */
    public PushCouponWindow(Context context) {
        this.context = context;
        mContentView = View.inflate(AppContext.context(), R.layout.layout_custom_coupon_pop, null);
        initViews();
        mPw = new PopupWindow(mContentView);
        mPw.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPw.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPw.setFocusable(true);
        mPw.setOutsideTouchable(true);
        mPw.setAnimationStyle(R.style.PopupAnimationScale);
        // 不裁剪弹窗，允许延伸到屏幕边界之外
        mPw.setClippingEnabled(false);
        // Covers dismissals that do not go through dismissWindow, such as the back key, so the
        // timer does not keep ticking against a hidden window.
        mPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 弹窗关闭时取消倒计时
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
            }
        });
    }

    /**
     * Must run after mContentView is inflated. The ids come from layout_custom_coupon_pop.
     */
    private void initViews() {
        // 初始化所有组件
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
    /**
     * Returns without showing when there is no top activity, when it is finishing or destroyed, or
     * when pushInvalid blocks it. Every call rebinds all content and listeners, so a popup that is
     * already showing is not shown again, but its text and countdown are replaced.
     */
    public void showMessage(Coupon coupon) {
        Activity curActivity = AppManager.getAppManager().currentActiveTopActivity();
        if (curActivity == null || curActivity.isFinishing() || curActivity.isDestroyed() || pushInvalid(curActivity)) {
            return;
        }

        // Never null, because getCouponStyle falls back to an empty PopupConfig. Empty getters
        // then make each block below use its own default.
        PopupConfig style = getCouponStyle();
        // 使用服务器配置的背景图，没有则使用默认背景
        if (StringUtils.isEmpty(style.getBigPopupBgImage())){
            layoutCouponContainer.setBackgroundResource(R.drawable.iv_bg_coupon_pop);
        }else{
            // The image loads asynchronously, so the container keeps its previous background until
            // onResourceReady runs. No failure callback is overridden.
            ImageLoaderUtils.displayLocalImage(context, StringUtils.getImgUrl(style.getBigPopupBgImage()), R.color.transparent, new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // 按图片宽高比设置容器高度
                    int containerWidth = context.getResources().getDimensionPixelOffset(R.dimen.space_290);
                    // Keeps the image's aspect ratio in integer math. For example, if space_290
                    // resolves to 870 px and the image is 600×400, the height becomes 870 * 400 /
                    // 600 = 580.
                    int imgHeight = containerWidth * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                    ViewGroup.LayoutParams layoutParams = layoutCouponContainer.getLayoutParams();
                    layoutParams.height = imgHeight;
                    layoutCouponContainer.setLayoutParams(layoutParams);
                    if (layoutCouponContainer != null) {
                        layoutCouponContainer.setBackground(resource);
                    }
                }
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
        // 设置倒计时颜色
        try{
            // parseColor already returns the white fallback for empty or bad input. The try only
            // guards the setter calls.
            int colorInt = parseColor(style.getCountdownNumberColor(), Color.WHITE);
            tvCountdownHour.setTextColor(colorInt);
            tvCountdownMinute.setTextColor(colorInt);
            tvCountdownSecond.setTextColor(colorInt);
        } catch(Exception e){
            e.printStackTrace();
        }


        // 设置倒计时背景颜色
        try{
            // This one colour fills the number boxes and is also the text colour of the colons.
            // The default is the ff3434 resource.
            int colorInt = parseColor(style.getCountdownBgColor(), context.getColor(R.color.ff3434));
            tvCountdownColon1.setTextColor(colorInt);
            tvCountdownColon2.setTextColor(colorInt);

            // Each number view gets its own GradientDrawable, because a Drawable instance holds a
            // single set of bounds and one callback and so cannot be shared between views.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            // 设置圆角半径
            drawable.setCornerRadius(TDevice.dpToPixel(4));
            // 设置背景色
            drawable.setColor(colorInt);
            tvCountdownHour.setBackground(drawable);

            GradientDrawable drawable1 = new GradientDrawable();
            drawable1.setShape(GradientDrawable.RECTANGLE);
            // 设置圆角半径
            drawable1.setCornerRadius(TDevice.dpToPixel(4));
            // 设置背景色
            drawable1.setColor(colorInt);
            tvCountdownMinute.setBackground(drawable1);

            GradientDrawable drawable2 = new GradientDrawable();
            drawable2.setShape(GradientDrawable.RECTANGLE);
            // 设置圆角半径
            drawable2.setCornerRadius(TDevice.dpToPixel(4));
            // 设置背景色
            drawable2.setColor(colorInt);
            tvCountdownSecond.setBackground(drawable2);
        } catch(Exception e){
            e.printStackTrace();
        }


        // 设置优惠券信息
        String amount = "";
        String unit = "";
        String suffixUnit = "";
        // The usescope code picks where thumbnail goes. For 13 it follows the title as a suffix,
        // for 1 and 14 it precedes the title as a prefix, and for 12 and any other code the title
        // shows alone.
        if (coupon.usescope == 13 /*"折"*/) {
            // 折扣信息处理，单位在数字后
            amount = coupon.title;
            suffixUnit = coupon.thumbnail;
            unit = "";
        } else if (coupon.usescope == 1 /*"满"*/||coupon.usescope == 14/*"满"*/) {
            // 满减信息处理，单位在数字前
            unit = coupon.thumbnail;
            amount = coupon.title;
            suffixUnit = "";
        } else if (coupon.usescope == 12/*"现"*/) {
            // 现金券信息处理
            amount = coupon.title;
            unit = "";
            suffixUnit = "";
        } else {
            // 默认处理
            amount = coupon.title;
            unit = "";
            suffixUnit = "";
        }

        // 优惠券金额设置，数字大单位小
        if (!StringUtils.isEmpty(unit)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(unit);
            AbsoluteSizeSpan amountSizeSpan = new AbsoluteSizeSpan(26, true);
            int unitSpanIndex = 0;
            ssb.setSpan(amountSizeSpan, unitSpanIndex, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if(!StringUtils.isEmpty(amount)){
                int spanIndex = ssb.length();
                ssb.append(amount);
                amountSizeSpan = new AbsoluteSizeSpan(46, true);
                ssb.setSpan(amountSizeSpan, spanIndex, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvCouponAmount.setText(ssb);
        } else if(!StringUtils.isEmpty(suffixUnit)){
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            if(!StringUtils.isEmpty(amount)){
                ssb.append(amount);
                AbsoluteSizeSpan amountSizeSpan = new AbsoluteSizeSpan(46, true);
                ssb.setSpan(amountSizeSpan, 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            int unitSpanIndex = ssb.length();
            ssb.append(suffixUnit);
            AbsoluteSizeSpan amountSizeSpan = new AbsoluteSizeSpan(26, true);
            ssb.setSpan(amountSizeSpan, unitSpanIndex, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCouponAmount.setText(ssb);
        } else if(!StringUtils.isEmpty(amount)){
            SpannableStringBuilder ssb = new SpannableStringBuilder(amount);
            //数字大一些
            AbsoluteSizeSpan titleSizeSpan = new AbsoluteSizeSpan(46, true);
            ssb.setSpan(titleSizeSpan, 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCouponAmount.setText(ssb);
        }else{
            tvCouponAmount.setText("");
        }

        // 设置优惠券金额颜色
        try{
            int colorInt = parseColor(style.getCouponAmountColor(), Color.WHITE);
            tvCouponAmount.setTextColor(colorInt);
        } catch(Exception e){
            e.printStackTrace();
        }

        tvCouponDesc.setText(coupon.name);
        // 设置优惠券描述颜色
        try{
            int colorInt = parseColor(style.getUseRangeColor(), Color.WHITE);
            tvCouponDesc.setTextColor(colorInt);
        } catch(Exception e){
            e.printStackTrace();
        }

        // Shows the raw totime string as given. The same string is parsed below to drive the
        // countdown.
        tvCouponValidity.setText("有效期至 " + coupon.totime);
        // 设置优惠券有效期颜色
        try{
            int colorInt = parseColor(style.getExpireTimeColor(), context.getColor(R.color.c979797));
            tvCouponValidity.setTextColor(colorInt);
        } catch(Exception e){
            e.printStackTrace();
        }

        // Despite the name, this holds the remaining milliseconds, not an absolute time. It stays
        // 0 when totime is empty, fails to parse, or lies in the past, and in those cases the
        // countdown row is hidden.
        long  expiryTimestamp = 0;
        String dateString = coupon.getTotime();
        if(!StringUtils.isEmpty(dateString)){
            try {
                // The format uses the device's default locale and time zone. For a totime two
                // hours ahead, the remaining value is about 7,200,000 ms and the first tick shows
                // 01:59:59.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date date  = sdf.parse(dateString);
                if(date!=null){
                    expiryTimestamp = date.getTime() - System.currentTimeMillis();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 开始倒计时
        if (expiryTimestamp > 0) {
            layoutCountdown.setVisibility(View.VISIBLE);
            startCountdown(expiryTimestamp);
        } else {
            layoutCountdown.setVisibility(View.GONE);
        }
        // 设置点击事件
        layoutCouponContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A configured jump URL overrides the coupon search, and the event label joins the
                // URL and the coupon id. Otherwise a search opens with the coupon id in the
                // bundle, and the flag passed is true only when that id is non-empty.
                if(!StringUtils.isEmpty(style.getJumpUrl())){
                    ClubMonitor.getMonitorInstance().eventAction("collectCouponWindow", EventType.COLLECTION, style.getJumpUrl() +"_"+coupon.id, true);
                    UIHelper.showUrlRedirect(curActivity, style.getJumpUrl());
                }else {
                    ClubMonitor.getMonitorInstance().eventAction("collectCouponWindow", EventType.COLLECTION, coupon.id, true);
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_SEARCH_COUPON", coupon.id);
                    UIHelper.openSearch(curActivity, !TextUtils.isEmpty(coupon.id), bundle);
                }
                dismissWindow();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClubMonitor.getMonitorInstance().eventAction("collectCouponWindow", EventType.COLLECTION, "关闭"+"_"+coupon.id, true);
                dismissWindow();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // If the display is missing or invalid, dismissWindow also cancels the countdown that was
        // just started above.
        WindowManager windowManager = curActivity.getWindowManager();
        if (windowManager == null || windowManager.getDefaultDisplay() == null || !windowManager.getDefaultDisplay().isValid()) {
            dismissWindow();
            return;
        }
        // Posting defers the show until the activity's window is attached. Showing earlier can
        // raise BadTokenException, which is caught here together with any other exception.
        curActivity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                // 等页面窗口就绪后再弹出优惠券浮窗
                try {
                    if (mPw != null && !mPw.isShowing()) {
                        //打开弹框
                        mPw.showAtLocation(curActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    }
                } catch (WindowManager.BadTokenException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 弹窗未能显示时取消倒计时
                if (mPw != null && !mPw.isShowing()) {
                    dismissWindow();
                }
            }
        });

    }

    /**
     * Cancelling the old timer first stops two timers from writing to the same views when
     * showMessage is called again. The timer ticks every 1000 ms.
     */
    private void startCountdown(long millisInFuture) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 5,999 ms displays as 5 s.
                long seconds = millisUntilFinished / 1000;
                updateCountdownText(seconds);
            }

            @Override
            public void onFinish() {
                // Forces the display to 00:00:00 before closing, because the last tick may have
                // shown a nonzero second.
                updateCountdownText(0);
                // 倒计时结束，关闭弹窗
                dismissWindow();
            }
        };
        countDownTimer.start();
    }

    /**
     * Only the first element of the stored JSON array is used. An empty string or an empty list
     * yields a default PopupConfig.
     */
    private PopupConfig getCouponStyle() {
        String couponDialogStyleString = AppContext.get("KEY_COUPON_WINDOW_STYLE", "");
        if (!StringUtils.isEmpty(couponDialogStyleString)) {
            List bannerList = GsonTools.changeGsonToList(couponDialogStyleString, PopupConfig[].class);
            if (bannerList.size() > 0) {
                return (PopupConfig) bannerList.get(0);
            }
        }
        return new PopupConfig();
    }

    private void updateCountdownText(long totalSeconds) {
        // For example, 3,725 s gives 1 h, 2 min and 5 s, displayed as 01, 02 and 05. Hours are not
        // capped, so 90,000 s shows 25.
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        String hourText = String.format("%02d", hours);
        String minuteText = String.format("%02d", minutes);
        String secondText = String.format("%02d", seconds);

        tvCountdownHour.setText(hourText);
        tvCountdownMinute.setText(minuteText);
        tvCountdownSecond.setText(secondText);
    }
    /**
     * 解析颜色值，缺少#时自动补全，解析失败返回默认颜色
     */
    private int parseColor(String color, int defaultColor) {
        // For example, "ff3434" becomes "#ff3434" before parsing. An empty string, or text that
        // Color.parseColor rejects, returns defaultColor.
        if (StringUtils.isEmpty(color)) {
            return defaultColor;
        }
        try {
            if (!color.startsWith("#")) {
                color = "#" + color;
            }
            return Color.parseColor(color);
        } catch (Exception e) {
            return defaultColor;
        }
    }

    /**
     * Can be called repeatedly. The timer is cleared once, and dismiss runs only while the popup
     * is showing, so the dismiss listener then finds the timer already null.
     */
    private void dismissWindow() {
        // 取消倒计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (mPw != null && mPw.isShowing()) {
            try {
                mPw.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 收银台和结算页不弹出优惠券
    private boolean pushInvalid(Activity topActivity) {
        // Matches only when the top activity is a SimpleBackActivity whose current fragment is one
        // of these two classes. Any other host allows the popup.
        if (topActivity instanceof SimpleBackActivity
                && (((SimpleBackActivity) topActivity).getCurFragment() instanceof MallCashierFragment
                || ((SimpleBackActivity) topActivity).getCurFragment() instanceof SettlementNewPageFragment)) {
            return true;
        }
        return false;

    }
}
