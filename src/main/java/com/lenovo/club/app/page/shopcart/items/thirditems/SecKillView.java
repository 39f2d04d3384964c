/*
 * Shows a flash-sale activity in a cart item with a flag label and a countdown whose time part is
 * colored, while the jump action stays hidden. initData takes the flag from the SKU activity name
 * and picks a bold or normal typeface from the item's second type. It then sets the inherited
 * timer stamps from the activity start and end and starts the timer, whose ready and going
 * callbacks rewrite the text.
 */
package com.lenovo.club.app.page.shopcart.items.thirditems;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.TimeToolUtil;
import com.lenovo.club.mall.beans.cart.NewActivity;

import java.util.Date;

/**
 * 秒杀活动显示
 */

public class SecKillView extends ThirdTimingItem{
    private TextView mActivityContentTv;
    private TextView mFlagTv;
    private TextView mActionTv;

    public SecKillView(Context context) {
        super(context);
    }

    public SecKillView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SecKillView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SecKillView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initView() {
        mFlagTv = findViewById(R.id.tv_activity_flag);
        mActivityContentTv = findViewById(R.id.tv_activity_content);
        mActionTv = (TextView) findViewById(R.id.tv_jump_action);
        //秒杀不显示跳转
        mActionTv.setVisibility(GONE);
    }

    @Override
    protected void initData() {
        Logger.debug(TAG,"initData-->secondType:"+mData.getSecondType());
      NewActivity skuActivity = this.mData.getSkuActivity();
        if (skuActivity != null) {
            if (TextUtils.isEmpty(skuActivity.getName())) {
                mFlagTv.setText(getContext().getString(R.string.shopcart_seckill_flag_txt));
            } else {
                mFlagTv.setText(skuActivity.getName());
            }
            // secondType 20 makes the countdown bold and any other value sets it back to normal,
            // so the typeface never carries over from earlier data.
            if(mData.getSecondType()==20){
                mActivityContentTv.setTypeface(Typeface.DEFAULT_BOLD);
            }else{
                mActivityContentTv.setTypeface(Typeface.DEFAULT);
            }
            Date start = TimeToolUtil.strToDate(skuActivity.getStartTime(), TimeToolUtil.DATE_FORMAT);
            Date end = TimeToolUtil.strToDate(skuActivity.getEndTime(), TimeToolUtil.DATE_FORMAT);
            // Unparsed dates become 0.
            mStartTimestamp = start == null ? 0 : start.getTime();
            mEndTimestamp = end == null ? 0 : end.getTime();
            startTiming();
        }
    }

    @Override
    protected void activityGoing(long timing) {
        String timeStr = TimeToolUtil.timeStyleForShopCart(timing);
        Logger.debug(TAG, "activityGoing:" + timeStr);
        String content = String.format(getContext().getString(R.string.shopcart_seckill_going), timeStr);
        SpannableString spannableString = new SpannableString(content);
        int color = getContext().getResources().getColor(R.color.text_mark_flag);
        // Here only the time string itself is colored, from its first position for its length; the
        // ready text is colored to the end instead.
        int start = content.indexOf(timeStr);
        spannableString.setSpan(
                new ForegroundColorSpan(color),
                start, timeStr.length() + start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mActivityContentTv.setText(spannableString);
    }

    @Override
    protected void activityReady(long timing) {
        String timeStr = TimeToolUtil.timeStyleForShopCart(timing);
        Logger.debug(TAG, "activityReady:" + timeStr);
        String content = String.format(getContext().getString(R.string.shopcart_seckill_ready), timeStr);
        SpannableString spannableString = new SpannableString(content);
        int color = getContext().getResources().getColor(R.color.text_mark_flag);
        // The color runs from the time string to the end of the ready text.
        spannableString.setSpan(
                new ForegroundColorSpan(color),
                content.indexOf(timeStr), content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mActivityContentTv.setText(spannableString);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_view;
    }
}
