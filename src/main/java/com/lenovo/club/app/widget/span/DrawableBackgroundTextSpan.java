package com.lenovo.club.app.widget.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;

/**
 * Draws a string over a drawable that is sized to the text plus padding. The padding defaults come
 * from dimension resources.
 */
public class DrawableBackgroundTextSpan extends ReplacementSpan {
    private Drawable mDrawable;
    private int mTextColor;
    private String mText;
    private float mTextSize;
    private int mPaddingLeft;
    private int mPaddingRight;
    private int mPaddingTop;
    private int mPaddingBottom;

    /**
     * Constructs a DrawableBackgroundTextSpan instance with the given drawable, text size, text color, and text.
     *
     * @param drawable the drawable to be used as the background of the text
     * @param textSize the size of the text
     * @param textColor the color of the text
     * @param text the text to be displayed
     */
    public DrawableBackgroundTextSpan(Drawable drawable, float textSize, int textColor, String text) {
        this.mDrawable = drawable;
        mTextSize = textSize;
        mTextColor = textColor;
        mText = text;
        this.mPaddingLeft = AppContext.context().getResources().getDimensionPixelSize(R.dimen.space_4);
        this.mPaddingTop = AppContext.context().getResources().getDimensionPixelSize(R.dimen.space_3);
        this.mPaddingRight = AppContext.context().getResources().getDimensionPixelSize(R.dimen.space_4);
        this.mPaddingBottom = AppContext.context().getResources().getDimensionPixelSize(R.dimen.space_3);
    }

    /**
     * Sets the padding for the span.
     *
     * @param l the left padding
     * @param t the top padding
     * @param r the right padding
     * @param b the bottom padding
     */
    public void setPadding(int l, int t, int r, int b) {
        this.mPaddingLeft = l;
        this.mPaddingTop = t;
        this.mPaddingRight = r;
        this.mPaddingBottom = b;
    }

    /**
     * Returns the width of the text and padding.
     *
     * @param paint the Paint object used to draw the text
     * @param text the text to be displayed
     * @param start the start index of the text
     * @param end the end index of the text
     * @param fm the FontMetricsInt object
     * @return the width of the text and padding
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint paintClone = new Paint(paint);
        paintClone.setTextSize(mTextSize);
        Rect rect = new Rect();
        paintClone.getTextBounds(mText, 0, mText.length(), rect);
        // The width is truncated to an int here and in draw, so the background's right edge lands
        // exactly on the reserved width. fm is left untouched, so line height does not grow.
        int textWidth = (int) paintClone.measureText(mText);
        return textWidth + mPaddingLeft + mPaddingRight;
    }

    /**
     * Draws the drawable and text, with padding.
     *
     * @param canvas the Canvas object
     * @param text the text to be displayed
     * @param start the start index of the text
     * @param end the end index of the text
     * @param x the x-coordinate of the start point of the text
     * @param top the y-coordinate of the top of the line
     * @param y the y-coordinate of the baseline of the text
     * @param bottom the y-coordinate of the bottom of the line
     * @param paint the Paint object used to draw the text
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint paintClone = new Paint(paint);
        paintClone.setTextSize(mTextSize);
        paintClone.setColor(mTextColor);
        Rect rect = new Rect();
        paintClone.getTextBounds(mText, 0, mText.length(), rect);
        int textWidth = (int) paintClone.measureText(mText);
        Paint.FontMetricsInt fontMetricsInt = paintClone.getFontMetricsInt();
        // l is the right edge of the background: the start x plus the truncated text width and
        // both horizontal paddings.
        int l = (int) (x + textWidth + mPaddingLeft + mPaddingRight);
        int textHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
        int drawableHeight = textHeight + mPaddingTop + mPaddingBottom;
        // r is the background top, centred in the line. Nothing clamps it, so padded text taller
        // than the line makes r fall above top and the background spill outside the line.
        int r = top + (bottom - top - drawableHeight) / 2;
        int b = r + drawableHeight;
        mDrawable.setBounds((int) x, r, l, b);
        mDrawable.draw(canvas);
        float textLeftX = x + mPaddingLeft;
        // With ascent -28 and descent 8, textHeight is 36, half is 18 and the offset is -10. The
        // baseline is r + paddingTop + 28, so the ascent touches the top padding edge.
        int textRightY = r + mPaddingTop + textHeight / 2 - (fontMetricsInt.descent + fontMetricsInt.ascent) / 2;
        canvas.drawText(mText, textLeftX, textRightY, paintClone);
    }
}
