/*
 * One row in a cancel-order reason list: a text label and a checkbox. setData stores the reason
 * text, and a click that leaves the box checked reports that text to the listener. setChecked
 * disables the box while checked, so the user cannot untick a chosen reason; only
 * setChecked(false) from the owner frees it.
 */
package com.lenovo.club.app.page.mall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 取消订单选项
 */
public class CancelOrderReasonItem extends FrameLayout {
    private Context mContext;

    private TextView mReasonTv;
    private CheckBox mReasonCheckBox;

    /**
     * Stays null until setData runs, and a checked click before then reports null.
     */
    private String reason;
    private OnCheckedClickListener listener;

    public CancelOrderReasonItem(Context context) {
        super(context);
        initView(context);
    }

    public CancelOrderReasonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CancelOrderReasonItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;

        inflate(context, getLayoutId(), this);

        mReasonTv = findViewById(R.id.cancel_order_reason_tv);
        mReasonCheckBox = findViewById(R.id.cancel_order_reason_check);
        mReasonCheckBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when this runs, so isChecked filters out clicks that
                // untick it.
                if (listener != null && mReasonCheckBox.isChecked()) {
                    listener.onChecked(reason);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setData(String content) {
        this.reason = content;

        mReasonTv.setText(content);
    }

    /**
     * Checked and disabled go together: a checked row ignores further taps, an unchecked row
     * accepts them.
     */
    public void setChecked(boolean checked) {
        mReasonCheckBox.setChecked(checked);
        mReasonCheckBox.setEnabled(!checked);
    }

    public void setOnCheckedClickListener(OnCheckedClickListener listener) {
        this.listener = listener;
    }

    private int getLayoutId() {
        return R.layout.order_cancel_reason_layout;
    }

    public interface OnCheckedClickListener {
        void onChecked(String content);
    }
}
