/*
 * Frame that inflates payment_complete_wx_layout and sends click handling to its
 * payment_complete_go_wx child: setOnClickListener only stores the listener, and the child's
 * handler forwards each tap to it and records the click for analytics.
 */
package com.lenovo.club.app.page.mall.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lenovo.club.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PaymentWxView extends FrameLayout {

    private OnClickListener listener;

    public PaymentWxView(Context context) {
        super(context);
        init(context);
    }
    public PaymentWxView(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    public PaymentWxView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.payment_complete_wx_layout, this);
        findViewById(R.id.payment_complete_go_wx).setOnClickListener(v -> {
            if(listener != null) {
                listener.onClick(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        this.listener = l;
    }
}
