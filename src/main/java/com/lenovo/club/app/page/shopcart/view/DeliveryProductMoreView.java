/*
 * Shows an expand/collapse row whose text reports a product count, and keeps its expanded state as
 * the selected state of its TextView. Each click flips that state and tells the listener the new
 * value. With no listener set, a click only reports itself to the Sensors Data tracker.
 */
package com.lenovo.club.app.page.shopcart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.shopcart.DeliveryPriceProduct;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class DeliveryProductMoreView extends FrameLayout {

    private TextView mTv;

    /**
     * Receives the new expanded state on each click; while it is null, clicks leave the state
     * unchanged.
     */
    private OnExpandListener listener;

    public DeliveryProductMoreView(Context context) {
        super(context);
        init(context);
    }

    public DeliveryProductMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DeliveryProductMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.shopcart_delivery_product_more_view, this);
        mTv = (TextView) findViewById(R.id.expand_tv);
        mTv.setSelected(false); //默认收起
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Selected means expanded, so a click on an expanded view collapses it and the
                // reverse; the listener gets the state after the flip.
                if (mTv.isSelected()) {
                    mTv.setSelected(false);
                    listener.onExpand(false);
                } else {
                    mTv.setSelected(true);
                    listener.onExpand(true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Sets the starting count to the full list size, nulls included; a null or empty list leaves
     * the text as inflated.
     */
    public void setData(List<DeliveryPriceProduct> data) {
        if (data == null || data.size() <= 0) {
            return;
        }
        mTv.setText(getResources().getString(R.string.delivery_price_count_tv, data.size()));
    }

    public void setOnExpandListener(OnExpandListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike setData, this shows any count, zero included, through the same string format.
     */
    public void refreshCount(int count) {
        mTv.setText(getResources().getString(R.string.delivery_price_count_tv, count));
    }

    public interface OnExpandListener {
        void onExpand(boolean isExpend);
    }
}
