/*
 * Hidden cart row that times a SKU activity. initData sets the start of the countdown to the
 * current server time and the end to a deadline that depends on the activity type, then calls
 * startTiming from ThirdTimingItem. activityReady and activityGoing are ThirdTimingItem hooks that
 * here only log the SKU name and the time. initView hides the view, so the row shows nothing.
 */
package com.lenovo.club.app.page.shopcart.items.thirditems;

import android.content.Context;
import android.util.AttributeSet;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.shopcart.items.ServerTimeProvider;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.TimeToolUtil;
import com.lenovo.club.mall.beans.cart.NewActivity;
import com.lenovo.club.mall.beans.cart.NewGoods;

import java.util.Date;

/**
 * 只展示倒计时
 */
public class OnlyCountdownView extends ThirdTimingItem {
    public OnlyCountdownView(Context context) {
        super(context);
    }

    public OnlyCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnlyCountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OnlyCountdownView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initData() {
        NewActivity skuActivity = mData.getSkuActivity();
        // The start comes from server time rather than device time, so the countdown does not
        // depend on the phone's clock.
        mStartTimestamp = ServerTimeProvider.getInstance().provideServerTime();
        if (skuActivity != null) {
            int type = skuActivity.getType();
            //type活动类型（2/4.秒杀，3.预约抢购，5.预约）
            if(type == 5){
                // Reservation (5) and reservation rush-buy (3) both count down to the reservation
                // start time; if that string cannot be parsed, mEndTimestamp keeps whatever value
                // it already had.
                Date reservationStartTimeEnd = TimeToolUtil.strToDate(skuActivity.getReservationStartTime(), TimeToolUtil.DATE_FORMAT);
                if(reservationStartTimeEnd != null){
                    mEndTimestamp = reservationStartTimeEnd.getTime();
                }
                Logger.debug(TAG, "预约类型:" + type + "-> 开始时间：" + mStartTimestamp + ";结束时间：" + mEndTimestamp);
            }else if(type == 3){
                Date reservationStartTimeEnd = TimeToolUtil.strToDate(skuActivity.getReservationStartTime(), TimeToolUtil.DATE_FORMAT);
                if(reservationStartTimeEnd != null){
                    mEndTimestamp = reservationStartTimeEnd.getTime();
                }
                Logger.debug(TAG, "预约抢购类型:" + type + "-> 开始时间：" + mStartTimestamp + ";结束时间：" + mEndTimestamp);
            }else if(type == 2 || type == 4){
                Date startTimeEnd = TimeToolUtil.strToDate(skuActivity.getStartTime(), TimeToolUtil.DATE_FORMAT);
                if(startTimeEnd != null){
                    // Flash sales end the countdown getDeadLine minutes before the start time: a
                    // deadline of 5 subtracts 5 * 60 * 1000 = 300000 ms.
                    mEndTimestamp = startTimeEnd.getTime() - skuActivity.getDeadLine() * 60 * 1000;
                }
                Logger.debug(TAG, "秒杀类型:" + type + "-> 开始时间：" + mStartTimestamp + ";结束时间：" + mEndTimestamp);
            }
            // Timing starts for any non-null activity, even one whose type matched no branch, in
            // which case mEndTimestamp is left unchanged; with no activity, timing never starts.
            startTiming();
        }
    }

    @Override
    protected void activityReady(long time) {
        NewGoods sku = mData.getSku();
        if(sku != null){
            // Logs only when a SKU is present, so a missing SKU is skipped rather than
            // dereferenced.
            Logger.debug(TAG, "sku:" + sku.getName() + ";activityReady:" + time);
        }
    }

    @Override
    protected void activityGoing(long time) {
        NewGoods sku = mData.getSku();
        if(sku != null){
            Logger.debug(TAG, "sku:" + sku.getName() + ";activityGoing:" + time);
        }
    }

    @Override
    protected void initView() {
        // Hidden at setup, so this row takes no visible space and exists only for its timing.
        setVisibility(GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_blank_view;
    }
}
