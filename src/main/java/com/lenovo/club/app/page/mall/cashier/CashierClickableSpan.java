/*
 * Base span for tappable cashier links: a tap only reports the click to analytics. Subclasses such
 * as the one in CashierLinkedTextHelper override onClick to add their action.
 */
package com.lenovo.club.app.page.mall.cashier;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CashierClickableSpan extends ClickableSpan {
    private Context mContext;
    public CashierClickableSpan(Context context) {
        mContext = context;
    }

    @Override
    public void onClick(@NonNull View widget) {
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(ds.linkColor);
    }
}
