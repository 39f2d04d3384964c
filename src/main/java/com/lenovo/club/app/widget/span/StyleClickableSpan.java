/*
 * A ClickableSpan drawn in plain black without an underline, whose own onClick only reports the
 * click to the analytics helper. SpanContentTextUtil builds anonymous subclasses of it that
 * replace onClick.
 */
package com.lenovo.club.app.widget.span;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class StyleClickableSpan extends ClickableSpan {

    private Context mContext;

    public StyleClickableSpan(Context context) {
        super();
        mContext = context;
    }

    @Override
    public void onClick(View widget) {
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);

    }

    /**
     * The superclass applies the link color and underline first, and the two lines below then
     * replace both.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(Color.BLACK);
        ds.setUnderlineText(false);
    }

}
