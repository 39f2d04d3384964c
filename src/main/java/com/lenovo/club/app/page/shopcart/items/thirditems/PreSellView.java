/*
 * Shows a pre-sale activity line in a cart item: a flag label, a countdown text with its time part
 * colored, and a jump action that is kept hidden. initData reads the pre-sale and deposit dates
 * from the item's SKU, turns them into millisecond stamps on the inherited timer fields, and
 * starts the inherited timer. The callbacks activityReady, activityGoing and activityEnd then
 * rewrite the text. The two gap fields set in initData let activityGoing turn one countdown into a
 * countdown to the deposit start or to the deposit end. presellType picks the wording and flag,
 * and presellway picks between the staged and one-step flows.
 */
package com.lenovo.club.app.page.shopcart.items.thirditems;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.TimeToolUtil;
import com.lenovo.club.mall.beans.cart.NewGoods;

import java.util.Date;

/**
 * 预售显示效果
 */

public class PreSellView extends ThirdTimingItem {
    private TextView mActivityContentTv;
    private TextView mFlagTv;
    private TextView mActionTv;

    /**
     * Deposit window bounds in epoch milliseconds, parsed in initData; a bound whose date string
     * fails to parse keeps its earlier value.
     */
    private long mDepositStartStamp;
    private long mDepositEndStamp;

    /**
     * Both gaps are measured back from mEndTimestamp. If the timer passes the time left until
     * mEndTimestamp, subtracting a gap leaves the time left until that deposit bound. For example,
     * with the end at 20:00 and the deposit start at 18:00 the gap is 2 h, so 3 h left minus 2 h
     * gives 1 h until the deposit starts.
     */
    private long mDepositStartToEnd;//定金开始--》预售结束，用于计算定金开始倒计时
    private long mDepositEndToEnd;//定金结束--》预售结束，用于计算尾款付款时间倒计时

    public PreSellView(Context context) {
        super(context);
    }

    public PreSellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreSellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PreSellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initView() {
        mFlagTv = findViewById(R.id.tv_activity_flag);
        mActivityContentTv = findViewById(R.id.tv_activity_content);
        mActionTv = (TextView) findViewById(R.id.tv_jump_action);
        //预售不需要跳转
        mActionTv.setVisibility(GONE);
    }

    @Override
    protected void initData() {
        // With a null SKU nothing is drawn and no timer is started.
        NewGoods sku = mData.getSku();
        if (sku != null) {
            mFlagTv.setText(getContext().getString(R.string.shopcart_presell_flag_txt));
            String presellStartTime = sku.getPresellStartTime();
            // Without a pre-sale start, the start stamp is zeroed and the static ready text is
            // shown; the timer is not started here, so no callback replaces this text.
            if (TextUtils.isEmpty(presellStartTime)) {
                //无预售时间,显示 预售即将开始
                mStartTimestamp = 0;
                mActivityContentTv.setText(getContext().getString(R.string.shopcart_presell_ready));
            } else {
                // Each date is parsed with DATE_FORMAT; a null result leaves the matching stamp
                // unchanged rather than setting it to zero.
                Date presellEndDate = TimeToolUtil.strToDate(sku.getPresellEndTime(), TimeToolUtil.DATE_FORMAT);
                if (null != presellEndDate) {
                    mEndTimestamp = presellEndDate.getTime();
                }
                Date presellStartDate = TimeToolUtil.strToDate(presellStartTime, TimeToolUtil.DATE_FORMAT);
                if (null != presellStartDate) {
                    mStartTimestamp = presellStartDate.getTime();
                }
                Date depositStartDate = TimeToolUtil.strToDate(sku.getDepositStartTime(), TimeToolUtil.DATE_FORMAT);
                if (null != depositStartDate) {
                    // The deposit start goes both to the inherited mDepositStartTime and to the
                    // local stamp.
                    mDepositStartTime = mDepositStartStamp = depositStartDate.getTime();
                }
                Date depositEndDate = TimeToolUtil.strToDate(sku.getDepositEndTime(), TimeToolUtil.DATE_FORMAT);
                if (null != depositEndDate) {
                    mDepositEndStamp = depositEndDate.getTime();
                }
                // Computed only after all four stamps are set. If a deposit date failed to parse,
                // its stamp keeps its old value (0 on a fresh object), and the gap then equals the
                // whole end stamp.
                mDepositStartToEnd = mEndTimestamp - mDepositStartStamp;
                mDepositEndToEnd = mEndTimestamp - mDepositEndStamp;
                startTiming();
            }
        }
    }

    @Override
    protected void activityReady(long timing) {
        if (null != this.mData.getSku()) {
            // The time string is formatted once and used both in the text and for the colored
            // range. A presellType other than 0 or 1 keeps the default ready wording, which is the
            // same as type 0.
            String timeStr = TimeToolUtil.timeStyleForShopCart(timing);
            String content = String.format(getContext().getString(R.string.shopcart_presell_ready_timing), timeStr);
            if (this.mData.getSku().getPresellType() == 0) {
                //全款预售 活动 即将开始
                content = String.format(getContext().getString(R.string.shopcart_presell_ready_timing), timeStr);
            } else if (this.mData.getSku().getPresellType() == 1) {
                //后补预售 活动 即将开始
                content = String.format(getContext().getString(R.string.shopcart_presell_houbu_ready_timing), timeStr);
            }
            setContent(content, timeStr);
        }
    }

    @Override
    protected void activityGoing(long timing) {
        if (null != this.mData.getSku()) {
            String content = "";
            String timeStr = "";
            long serverStamp = getCurServerStamp();
            // presellway 2 has two phases before the deposit ends. Once server time reaches
            // mDepositEndStamp neither branch matches, so content and timeStr stay empty and the
            // line is set to empty text.
            if (this.mData.getSku().getPresellway() == 2) {
                //分阶段预售
                if (serverStamp < mDepositStartStamp) {
                    //未开始付定金
                    timeStr = TimeToolUtil.timeStyleForShopCart(timing - mDepositStartToEnd);
                    content = String.format(getContext().getString(R.string.shopcart_presell_deposit_start_timing), timeStr);


                } else if (serverStamp < mDepositEndStamp) {
                    //定金支付中
                    timeStr = TimeToolUtil.timeStyleForShopCart(timing - mDepositEndToEnd);
                    content = String.format(getContext().getString(R.string.shopcart_presell_deposit_end_timing), timeStr);
                }
            } else if (this.mData.getSku().getPresellway() == 1) {
                // Under presellway 1 the phase only splits at the deposit start; from then on the
                // countdown runs to the deposit end.
                if (this.mData.getSku().getPresellType() == 0) {
                    //全款预售活动 进行中
                    if (serverStamp < mDepositStartStamp) {
                        //未开始付全款
                        timeStr = TimeToolUtil.timeStyleForShopCart(timing - mDepositStartToEnd);
                        content = String.format(getContext().getString(R.string.shopcart_presell_all_start_timing), timeStr);

                    } else {
                        //全款支付中
                        timeStr = TimeToolUtil.timeStyleForShopCart(timing - mDepositEndToEnd);
                        content = String.format(getContext().getString(R.string.shopcart_presell_end_timing), timeStr);
                    }
                } else if (this.mData.getSku().getPresellType() == 1) {
                    //后补预售活动 进行中
                    if (serverStamp < mDepositStartStamp) {
                        //未开始付定金
                        timeStr = TimeToolUtil.timeStyleForShopCart(timing - mDepositStartToEnd);
                        content = String.format(getContext().getString(R.string.shopcart_presell_houbu_all_start_timing), timeStr);

                    } else {
                        //定金支付中
                        timeStr = TimeToolUtil.timeStyleForShopCart(timing - mDepositEndToEnd);
                        content = String.format(getContext().getString(R.string.shopcart_presell_houbu_end_timing), timeStr);
                    }
                }
            }

            // Any presellway other than 1 or 2, or a presellType other than 0 or 1 under way 1,
            // also arrives here with empty strings.
            setContent(content, timeStr);
        }
    }

    /**
     * 设置显示内容
     *
     * @param content
     * @param timeStr
     */
    private void setContent(String content, String timeStr) {
        // The flag is set again on every call because presellType 1 uses a different label from
        // the one set in initData; other types keep the current label.
        if (this.mData.getSku().getPresellType() == 0) {
            mFlagTv.setText(getContext().getString(R.string.shopcart_presell_flag_txt));
        } else if (this.mData.getSku().getPresellType() == 1) {
            mFlagTv.setText(getContext().getString(R.string.shopcart_presell_houbu_flag_txt));
        }
        SpannableString spannableString = new SpannableString(content);
        int color = getContext().getResources().getColor(R.color.text_mark_flag);
        // The color runs from the first place timeStr appears to the end of content, so any text
        // after the time is colored too; with empty strings the span covers nothing.
        spannableString.setSpan(
                new ForegroundColorSpan(color),
                content.indexOf(timeStr), content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mActivityContentTv.setText(spannableString);
    }

    @Override
    protected void activityEnd() {
        // The base end handling runs first, and then the closed-activity text replaces the
        // countdown.
        super.activityEnd();
        mActivityContentTv.setText(getContext().getString(R.string.shopcart_presell_no_activity));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_view;
    }
}
