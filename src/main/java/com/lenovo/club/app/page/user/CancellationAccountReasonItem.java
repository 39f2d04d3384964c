/*
 * A single reason row made of a label and a checkbox inflated from a fixed layout. It reports its
 * title to a listener when a click leaves the checkbox checked. The owner sets the title with
 * setData, registers the listener, and drives the checked state through setChecked, which also
 * locks a checked box.
 */
package com.lenovo.club.app.page.user;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CancellationAccountReasonItem extends FrameLayout {

    private Context mContext;
    private TextView mReasonTv;
    private CheckBox mReasonCheckBox;
    private OnCheckedClickListener listener;
    private String reason;



    /**
     * All three constructors call initView, so the child views exist whether the row is created in
     * code or from XML.
     */
    public CancellationAccountReasonItem(Context context) {
        super(context);
        initView(context);
    }

    public CancellationAccountReasonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CancellationAccountReasonItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        mContext = context;
        inflate(mContext, getLayoutId(), this);
        mReasonTv = findViewById(R.id.cancel_order_reason_tv);
        mReasonCheckBox = findViewById(R.id.cancel_order_reason_check);

        mReasonCheckBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener fires only when the click leaves the box checked, so a click that
                // unchecks it reports nothing; the analytics call runs either way.
                if (null != listener) {
                    boolean checked = mReasonCheckBox.isChecked();
                    if (checked) {
                        // Passes the title from setData, or null if setData was never called.
                        listener.onChecked(reason);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setData(String reason) {
        this.reason = reason;
        mReasonTv.setText(reason);
    }

    public void setChecked(boolean checked) {
        // Disabling a checked box stops another tap from unchecking it; passing false re-enables
        // the box.
        mReasonCheckBox.setChecked(checked);
        mReasonCheckBox.setEnabled(!checked);
    }


   public interface OnCheckedClickListener {
        void onChecked(String reason);
    }

    public void setOnCheckedClickListener(OnCheckedClickListener listener) {
        this.listener = listener;
    }

    private int getLayoutId() {
        return R.layout.view_cancellation_reason_layout;
    }
}
