/*
 * Shows a reservation activity in a cart item. initData sets the flag from the SKU activity name,
 * maps the reservation start and end dates onto the inherited timer stamps, and starts the timer.
 * Before the start, the content is cleared and the button hidden; while the reservation runs, the
 * countdown and a reservation button are shown, and the button opens the SKU page. Both callbacks
 * also check whether the hidden price is due to be shown, and if so they ask the cart to reload.
 */
package com.lenovo.club.app.page.shopcart.items.thirditems;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.shopcart.items.ServerTimeProvider;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.TimeToolUtil;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.cart.NewActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Date;

/**
 * 预约活动
 */
public class ReservationView extends ThirdTimingItem implements View.OnClickListener {
    private TextView mActivityContentTv;
    private TextView mFlagTv;
    private TextView mActionTv;

    public ReservationView(Context context) {
        super(context);
    }

    public ReservationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReservationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ReservationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initView() {
        mFlagTv = findViewById(R.id.tv_activity_flag);
        mActivityContentTv = findViewById(R.id.tv_activity_content);
        mActionTv = (TextView) findViewById(R.id.tv_jump_action);
        // Visibility is not set here; the timer callbacks switch the button on and off.
        mActionTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        NewActivity skuActivity = this.mData.getSkuActivity();
        // With no SKU activity the timer is never started, so the callbacks and checkUpdatePrice
        // never run.
        if (skuActivity != null) {
            if (TextUtils.isEmpty(skuActivity.getName())) {
                mFlagTv.setText(getContext().getString(R.string.shopcart_reservation_flag_txt));
            } else {
                mFlagTv.setText(skuActivity.getName());
            }
            Date start = TimeToolUtil.strToDate(skuActivity.getReservationStartTime(), TimeToolUtil.DATE_FORMAT);
            Date end = TimeToolUtil.strToDate(skuActivity.getReservationEndTime(), TimeToolUtil.DATE_FORMAT);
            // Unparsed dates become 0.
            mStartTimestamp = start == null ? 0 : start.getTime();
            mEndTimestamp = end == null ? 0 : end.getTime();
            startTiming();
        }
    }

    @Override
    protected void activityGoing(long timing) {
        // The button and its label are set again on every tick.
        mActionTv.setVisibility(VISIBLE);
        String timeStr = TimeToolUtil.timeStyleForShopCart(timing);
        Logger.debug(TAG, "activityGoing" + timeStr);
        String content = String.format(getContext().getString(R.string.shopcart_reservation_going), timeStr);
        SpannableString spannableString = new SpannableString(content);
        int color = getContext().getResources().getColor(R.color.text_mark_flag);
        // The color runs from the time string to the end of the text.
        spannableString.setSpan(
                new ForegroundColorSpan(color),
                content.indexOf(timeStr), content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mActivityContentTv.setText(spannableString);
        mActionTv.setText(getContext().getString(R.string.shopcart_go_to_reservation));

        //活动中，是否触发显示价格更新
        checkUpdatePrice();
    }

    @Override
    protected void activityReady(long timing) {
        // Before the reservation starts the button is hidden and the line is cleared.
        mActionTv.setVisibility(GONE);
        mActivityContentTv.setText("");
        // Before the start the countdown is only logged, not shown.
        Logger.debug(TAG, "activityReady" + TimeToolUtil.timeStyleForShopCart(timing));

        //活动中，是否触发显示价格更新
        checkUpdatePrice();
    }

    /**
     * 活动中， 是否需要更新显示价格
     */
    private void checkUpdatePrice() {
        // This follows the same rule as in ReservationPurchaseView: when the price is not shown
        // yet and server time is 0 to 1999 ms after the show-price time, a cart refresh broadcast
        // is sent. For example, 500 ms after gives diff 500, so the refresh fires.
        NewActivity sku_activity = this.mData.getSkuActivity();
        if (sku_activity.getShowPrice() == 0) {
            //还未显示价格的处理
            Date showPriceD = TimeToolUtil.strToDate(sku_activity.getShowPriceTime(), TimeToolUtil.DATE_FORMAT);
            long showPriceStamp = showPriceD == null ? 0 : showPriceD.getTime();
            long serverTime = ServerTimeProvider.getInstance().provideServerTime();
            long diff = serverTime - showPriceStamp;
            //显示价格时间到达后的 2 秒内，请求数据显示价格
            if (diff >= 0 && diff < 2 * 1000) {
                Logger.debug(TAG, "预约活动更新显示价格：" + diff);
                //通知去刷新列表
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("com.lenovo.club.action.REFRESH_SHOPCART"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks on other ids are only tracked.
        if (R.id.tv_jump_action == v.getId()) {
            if (mData.getSku() != null) {
                UIHelper.openMallWeb(getContext(), mData.getSku().getUrl());
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_view;
    }
}
