/*
 * Image span for inline tags that scales its drawable to given bounds, adds a right margin and
 * enlarges the line so a taller icon fits. scaled prepares the drawable before the ImageSpan
 * constructor stores it. getSize reports the drawable width plus the margin and widens the font
 * metrics. draw translates the canvas and paints the drawable, centred on the text for baseline
 * and bottom alignment and aligned to the line bottom for any other value.
 */
package com.lenovo.club.app.widget.shimmerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

/**
 * 文字中的图标标签：按给定宽高缩放，右侧留 marginRight 像素，verticalAlignment 同 ImageSpan
 * （ALIGN_BOTTOM/ALIGN_BASELINE 时相对文字居中）
 */
public class TagImageSpan extends ImageSpan {

    private final int mMarginRight;

    public TagImageSpan(Context context, int resourceId, int width, int verticalAlignment, int height, int marginRight) {
        super(scaled(context, resourceId, width, height), verticalAlignment);
        mMarginRight = marginRight;
    }

    /**
     * 高度按图片宽高比算出
     */
    public TagImageSpan(Context context, int resourceId, int width, int verticalAlignment, int marginRight) {
        this(context, resourceId, width, verticalAlignment, -1, marginRight);
    }

    private static Drawable scaled(Context context, int resourceId, int width, int height) {
        Drawable d = ContextCompat.getDrawable(context, resourceId);
        if (d == null) {
            return null;
        }
        // A non-positive width falls back to the intrinsic width, or 0 for drawables without one.
        int w = width > 0 ? width : Math.max(d.getIntrinsicWidth(), 0);
        int h = height;
        if (h <= 0) {
            int iw = d.getIntrinsicWidth();
            int ih = d.getIntrinsicHeight();
            // Height keeps the aspect ratio: width 40 on a 60 x 30 drawable gives 40 * 30 / 60 =
            // 20; without an intrinsic size the icon is square.
            h = iw > 0 && ih > 0 ? w * ih / iw : w;
        }
        d.setBounds(0, 0, w, h);
        return d;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        if (d == null) {
            // With no drawable the span still takes up the margin width but draws nothing.
            return mMarginRight;
        }
        int height = d.getBounds().height();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            // A taller icon spreads the excess over ascent and descent, with the odd pixel below.
            // Ascent -30 and descent 8 give a font height of 38; a 45 px icon gives extra 3, so
            // ascent becomes -33 and descent 8 + 4 = 12.
            if (height > fontHeight) {
                int extra = (height - fontHeight) / 2;
                fm.ascent = pfm.ascent - extra;
                fm.descent = pfm.descent + (height - fontHeight - extra);
            } else {
                fm.ascent = pfm.ascent;
                fm.descent = pfm.descent;
            }
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // Equals the scaled width plus the margin, since the bounds start at 0.
        return d.getBounds().right + mMarginRight;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        canvas.save();
        int transY;
        if (mVerticalAlignment == ALIGN_BASELINE || mVerticalAlignment == ALIGN_BOTTOM) {
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // The text's vertical centre is y + (descent + ascent) / 2; with y 100, ascent -30 and
            // descent 8 that is 89, so a 20 px icon is drawn from 79.
            transY = y + (fm.descent + fm.ascent) / 2 - d.getBounds().height() / 2;
        } else {
            transY = bottom - d.getBounds().bottom;
        }
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
