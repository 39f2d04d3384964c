/*
 * Shows a presale order's fee row, with the deposit payment, an optional deposit reduction note
 * and the balance payment. Each constructor calls init, which inflates the row layout into this
 * view and caches its child views, so the setters can be called straight after construction.
 * Callers fill each part through its own setter. The highlight and selected flags only toggle the
 * selected state of the matching TextViews, so any visual change comes from state-aware resources
 * in the layout.
 */
package com.lenovo.club.app.page.mall.order.detail.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lenovo.club.app.R;

/**
 * 预售-费用信息行
 */
public class PreSellFeeItem extends RelativeLayout {
    private TextView mFirstPayTv;
    private TextView mFirstPayStatusTv;
    private TextView mLastPayTv;
    private TextView mLastPayStatusTv;
    private TextView mFirstPayReductionTv;
    private View mConnectionLine;
    private RelativeLayout mMiddleRl;

    public PreSellFeeItem(Context context) {
        super(context);
        init(context);
    }

    public PreSellFeeItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PreSellFeeItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PreSellFeeItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflating with this as the root attaches the layout as children of this row, so the
     * findViewById lookups below search only this row's own views.
     */
    private void init(Context context) {
        View.inflate(context, R.layout.layout_presell_fee_item, this);
        mFirstPayTv = findViewById(R.id.tv_first_pay);
        mFirstPayStatusTv = findViewById(R.id.tv_first_pay_status);
        mLastPayTv = findViewById(R.id.tv_last_pay);
        mLastPayStatusTv = findViewById(R.id.tv_last_pay_status);
        mFirstPayReductionTv = findViewById(R.id.tv_first_pay_reduction);
        mConnectionLine = findViewById(R.id.view_line_connection);
        mMiddleRl = findViewById(R.id.rl_middle);
    }

    /**
     * The price is inserted into the deposit format string. The highlight flag is applied to both
     * the amount and the status text so that they always change state together.
     */
    public void setFirstPay(String price, String desc, boolean highlight) {
        String format = String.format(getContext().getString(R.string.order_detail_fee_deposit), price);
        mFirstPayTv.setText(format);
        mFirstPayStatusTv.setText(desc);
        mFirstPayStatusTv.setSelected(highlight);
        mFirstPayTv.setSelected(highlight);
    }

    /**
     * Visibility is set to VISIBLE on every call, which undoes an earlier hideReductionDesc, so
     * the two methods can be called in either order as the order data changes.
     */
    public void setFirstReduction(String firstReductionDesc, boolean selected) {
        String reductionDesc = String.format(getContext().getString(R.string.order_detail_deposit_value), firstReductionDesc);
        mFirstPayReductionTv.setVisibility(VISIBLE);
        mFirstPayReductionTv.setText(reductionDesc);
        mFirstPayReductionTv.setSelected(selected);
    }

    /**
     * GONE rather than INVISIBLE, so the reduction line takes no space in the row.
     */
    public void hideReductionDesc() {
        mFirstPayReductionTv.setVisibility(GONE);
    }

    public void setLastPay(String price, String desc, boolean highlight, boolean hidePrice) {
        mLastPayTv.setSelected(highlight);

        // hidePrice only chooses which format string is used. Both branches pass the same price
        // argument, and the balance status text below is set the same way in either case.
        if (hidePrice) {
            String format = String.format(getContext().getString(R.string.order_detail_fee_tail_not_show_desc), price);
            mLastPayTv.setText(format);
        } else {
            String format = String.format(getContext().getString(R.string.order_detail_fee_tail), price);
            mLastPayTv.setText(format);
        }

        mLastPayStatusTv.setText(desc);
        mLastPayStatusTv.setSelected(highlight);
    }
}
