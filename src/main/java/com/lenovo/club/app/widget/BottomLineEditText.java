/*
 * Edit field that draws a thin stroke along its bottom pixel row after its normal content. The
 * line is on by default and toggled with setLine, which redraws.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

import com.lenovo.club.app.R;

public class BottomLineEditText extends EditText {
    private Paint mPaint;

    private boolean hasLine = true;

    public BottomLineEditText(Context context,AttributeSet attrs) {
        super(context,attrs);
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#40808080"));
        mPaint.setStrokeWidth(getContext().getResources().getDimensionPixelOffset(R.dimen.space_0_5));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasLine) {
            // The end x adds getScrollX because the canvas is shifted by the scroll offset; this
            // keeps the line reaching the visible right edge while the text is scrolled.
            canvas.drawLine(0, getHeight()-1, getScrollX() + getWidth() - 1, getHeight()-1, mPaint);
        }
    }

    public void setLine(boolean hasLine) {
        this.hasLine = hasLine;
        invalidate();
    }
}
