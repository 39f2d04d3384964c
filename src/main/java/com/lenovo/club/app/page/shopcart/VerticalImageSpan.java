/*
 * Centres an inline drawable on the middle of the text. getSize widens the line's font metrics so
 * the drawable fits around that middle, and draw shifts the canvas so the drawable's midpoint
 * lands on it. Both methods size from the drawable's bounds, so the bounds must be set before the
 * span is measured.
 */
package com.lenovo.club.app.page.shopcart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image span centred on the text line instead of sitting on the baseline.
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
    }

    public VerticalImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        android.graphics.Rect rect = d.getBounds();
        // Example: ascent -20 and descent 5 give fontHeight 25 and centerY -8; a 30 px drawable
        // sets ascent -23 and bottom 7, so the line grows to hold it.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int drHeight = rect.bottom - rect.top;
            int centerY = fmPaint.ascent + fontHeight / 2;
            fm.ascent = centerY - drHeight / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY + drHeight / 2;
            fm.descent = fm.bottom;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable d = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Baseline y plus the mean of descent and ascent is the text's middle: with ascent -20 and
        // descent 5 that is y - 7.
        int fontCenter = y + (fm.descent + fm.ascent) / 2;
        int transY = fontCenter - (d.getBounds().bottom - d.getBounds().top) / 2;
        // Translating to x and the computed top between save and restore keeps the shift from
        // touching later drawing on the canvas.
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
