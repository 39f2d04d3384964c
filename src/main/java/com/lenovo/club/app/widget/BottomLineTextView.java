/*
 * Text view that can draw a thin stroke along its bottom pixel row. Unlike the edit-field version,
 * the line stays off until setLine(true) is called, which redraws.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lenovo.club.app.R;

/**
 * Description: 自定义画底部线条的TV
 */
public class BottomLineTextView extends TextView {
    private Paint mPaint;

    private boolean hasLine;
    public BottomLineTextView(Context context,AttributeSet attrs) {
        super(context,attrs);
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#33000000"));
        mPaint.setStrokeWidth(getContext().getResources().getDimensionPixelOffset(R.dimen.space_0_5));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasLine) {
            // The y value getHeight()-1 puts the stroke on the last visible row, and adding
            // getScrollX keeps its end at the visible right edge when scrolling shifts the canvas.
            canvas.drawLine(0, getHeight()-1, getScrollX() + getWidth() - 1, getHeight()-1, mPaint);
        }
    }

    public void setLine(boolean hasLine) {
        this.hasLine = hasLine;
        invalidate();
    }
}
