/*
 * Shows a reserve-then-buy activity in a cart item and tracks three phases: reservation (or not
 * yet started), a gap after reservation closes and before buying opens, and buying. initData
 * parses the four reservation and purchase dates from the SKU activity, spans the inherited timer
 * from reservation start to purchase end, records the current phase, and starts the timer. On each
 * activityGoing tick the phase is computed again from server time. A change sends a cart refresh
 * broadcast instead of drawing; otherwise the matching stage method draws its own countdown. Both
 * timer callbacks also check whether the hidden price should now be shown, and the action button
 * opens the SKU page.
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
 * 预约抢购
 */
public class ReservationPurchaseView extends ThirdTimingItem implements View.OnClickListener {
    /**
     * Phase codes returned by getStatus. Once server time is past the purchase end, getStatus
     * returns -1, which matches none of them.
     */
    private final static int STATUS_PURCHASE = 2;//抢购中
    private final static int STATUS_RESERVATION_DONE_PURCHASE_READY = 3;//抢购未开始，预约结束
    private final static int STATUS_RESERVATION_PURCHASE_DISABLE = 1;//预约中或未开始

    private TextView mActivityContentTv;
    private TextView mFlagTv;
    private TextView mActionTv;
    /**
     * Reservation and purchase bounds in epoch milliseconds; a date that fails to parse becomes 0.
     */
    private long mReStartTime;
    private long mReEndTime;
    private long mPurStartTime;
    private long mPurEndTime;


    /**
     * 活动状态， 保存当前的活动状态 预约未开始 or 开始、 抢购、都结束
     */
    private int mStatus = STATUS_RESERVATION_PURCHASE_DISABLE;

    public ReservationPurchaseView(Context context) {
        super(context);
    }

    public ReservationPurchaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReservationPurchaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ReservationPurchaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initView() {
        mFlagTv = findViewById(R.id.tv_activity_flag);
        mActivityContentTv = findViewById(R.id.tv_activity_content);
        mActionTv = findViewById(R.id.tv_jump_action);
        // Clicks on the action button go to onClick, and each stage sets whether the button is
        // visible.
        mActionTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        NewActivity skuActivity = this.mData.getSkuActivity();
        if (skuActivity != null) {
            // An empty activity name falls back to the built-in flag label.
            if (TextUtils.isEmpty(skuActivity.getName())) {
                mFlagTv.setText(getContext().getString(R.string.shopcart_reservation_purchase_flag_txt));
            } else {
                mFlagTv.setText(skuActivity.getName());
            }
            String reService = skuActivity.getReservationStartTime();
            String reEnd = skuActivity.getReservationEndTime();
            Date date = TimeToolUtil.strToDate(reService, TimeToolUtil.DATE_FORMAT);
            mReStartTime = date == null ? 0 : date.getTime();
            date = TimeToolUtil.strToDate(reEnd, TimeToolUtil.DATE_FORMAT);
            mReEndTime = date == null ? 0 : date.getTime();

            String start = skuActivity.getStartTime();
            String end = skuActivity.getEndTime();
            date = TimeToolUtil.strToDate(start, TimeToolUtil.DATE_FORMAT);
            mPurStartTime = date == null ? 0 : date.getTime();
            date = TimeToolUtil.strToDate(end, TimeToolUtil.DATE_FORMAT);
            mPurEndTime = date == null ? 0 : date.getTime();
            // The inherited timer covers the whole span from reservation start to purchase end,
            // while the phase inside that span is tracked separately in mStatus.
            mStartTimestamp = mReStartTime;
            mEndTimestamp = mPurEndTime;
            // The phase is stored before the timer starts, so the first activityGoing tick
            // compares against the real phase and sends no refresh.
            mStatus = getStatus();
            Logger.debug(TAG, "initData:" + mStatus);
            startTiming();
        }
    }

    /**
     * 获得当前的状态
     *
     * @return
     */
    private int getStatus() {
        // The checks run in order, with the end of reservation and the end of purchase counted
        // inclusively. With mReEndTime 10:00, mPurStartTime 11:00 and mPurEndTime 12:00: 10:00
        // gives phase 1, 10:30 gives phase 3, 11:00 and 12:00 give phase 2, and 12:01 gives -1. A
        // bound left at 0 by a failed parse is already passed at any current time.
        int status = -1;
        long serverCurrentTime = getCurServerStamp();
        if (serverCurrentTime <= mReEndTime) {
            //预约或者未开始， 未开始也需要处理了
            status = STATUS_RESERVATION_PURCHASE_DISABLE;
        } else if (serverCurrentTime < mPurStartTime) {//出现在预约结束，抢购未开始样式
            status = STATUS_RESERVATION_DONE_PURCHASE_READY;
        } else if (serverCurrentTime <= mPurEndTime) {
            status = STATUS_PURCHASE;
        }
        return status;
    }


    @Override
    protected void activityGoing(long timing) {
        //活动阶段变更，通知去刷新购物车更新活动状态
        int status = getStatus();
        // On a phase change only the stored phase is updated and the cart is asked to reload;
        // nothing is redrawn in that tick, so the old text stays until the next tick or the
        // reload.
        if (status != mStatus) {
            Logger.debug(TAG, "ReservationPurchase notify to refresh the cart! status:" + status + ";mStatus:" + this.mStatus);
            this.mStatus = status;
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("com.lenovo.club.action.REFRESH_SHOPCART"));
        } else if (mStatus == STATUS_RESERVATION_PURCHASE_DISABLE) {//预约阶段
            reservationStage(mReEndTime - getCurServerStamp());
        } else if (mStatus == STATUS_PURCHASE) {//抢购阶段
            purchaseStage(mPurEndTime - getCurServerStamp());
        } else if (mStatus == STATUS_RESERVATION_DONE_PURCHASE_READY) {//抢购未开始，预约结束
            doneReady(mPurStartTime - getCurServerStamp());
        }
        //活动中，是否触发显示价格更新
        checkUpdatePrice();
    }

    private void doneReady(long timing) {
        // The button is hidden in the gap between reservation end and purchase start, and the
        // colored span runs from the time string to the end of the text.
        mActionTv.setVisibility(GONE);
        String timeStr = TimeToolUtil.timeStyleForShopCart(timing);
        Logger.debug(TAG, "activityGoing:purchase done but purchase ready:" + timeStr);
        String content = String.format(getContext().getString(R.string.shopcart_reservation_done_purchase_ready), timeStr);
        SpannableString spannableString = new SpannableString(content);
        int color = getContext().getResources().getColor(R.color.text_mark_flag);
        spannableString.setSpan(
                new ForegroundColorSpan(color),
                content.indexOf(timeStr), content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mActivityContentTv.setText(spannableString);
    }

    /**
     * 抢购样式
     *
     * @param timing
     */
    private void purchaseStage(long timing) {
        //已预约，没抢购购买，才去显示
        if (mData.getItemType() == 2) {
            mActionTv.setVisibility(VISIBLE);
            mActionTv.setText(getContext().getString(R.string.shopcart_go_to_purchase));
        } else {
            mActionTv.setVisibility(GONE);
        }
        // The buying countdown runs to the purchase end, with the time string and everything after
        // it colored.
        String timeStr = TimeToolUtil.timeStyleForShopCart(timing);
        Logger.debug(TAG, "activityGoing:purchase:" + timeStr);
        String content = String.format(getContext().getString(R.string.shopcart_reservation_purchase_going), timeStr);
        SpannableString spannableString = new SpannableString(content);
        int color = getContext().getResources().getColor(R.color.text_mark_flag);
        spannableString.setSpan(
                new ForegroundColorSpan(color),
                content.indexOf(timeStr), content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mActivityContentTv.setText(spannableString);
    }

    /**
     * 预约阶段样式
     *
     * @param timing
     */
    private void reservationStage(long timing) {
        // The reservation stage always shows the button, and its label is set after the text.
        mActionTv.setVisibility(VISIBLE);
        String timeStr = TimeToolUtil.timeStyleForShopCart(timing);
        Logger.debug(TAG, "activityGoing:reservation:" + timeStr);
        String  content= String.format(getContext().getString(R.string.shopcart_reservation_going), timeStr);
        SpannableString spannableString = new SpannableString(content);
        int color = getContext().getResources().getColor(R.color.text_mark_flag);
        spannableString.setSpan(
                new ForegroundColorSpan(color),
                content.indexOf(timeStr), content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mActivityContentTv.setText(spannableString);
        mActionTv.setText(getContext().getString(R.string.shopcart_go_to_reservation));
    }

    @Override
    protected void activityReady(long timing) {
        //活动中，是否触发显示价格更新
        checkUpdatePrice();
    }

    /**
     * 活动中， 是否需要更新显示价格
     */
    private void checkUpdatePrice() {
        // The SKU activity is read without a check; the timer that calls this only starts in
        // initData when that activity is present.
        NewActivity sku_activity = this.mData.getSkuActivity();
        // Only a price not yet shown (getShowPrice() is 0) is checked. If server time is 0 to 1999
        // ms past the show-price time, a refresh broadcast is sent: with a show time of
        // 10:00:00.000 and a server time of 10:00:01.500, diff is 1500 and the refresh fires, but
        // at 10:00:02.000 it does not. An unparsed show time counts as stamp 0, so diff lands far
        // outside the window.
        if (sku_activity.getShowPrice() == 0) {
            //还未显示价格的处理
            Date showPriceD = TimeToolUtil.strToDate(sku_activity.getShowPriceTime(), TimeToolUtil.DATE_FORMAT);
            long showPriceStamp = showPriceD == null ? 0 : showPriceD.getTime();
            // Server time here comes straight from ServerTimeProvider, not from getCurServerStamp.
            long serverTime = ServerTimeProvider.getInstance().provideServerTime();
            long diff = serverTime - showPriceStamp;
            //显示价格时间到达后的 2 秒内，请求数据显示价格
            if (diff >= 0 && diff < 2 * 1000) {
                Logger.debug(TAG, "预约抢购活动更新显示价格：" + diff);
                //通知去刷新列表
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("com.lenovo.club.action.REFRESH_SHOPCART"));
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Only the action button opens the SKU URL, and only when the SKU exists; the tracking
        // call runs for any click.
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
