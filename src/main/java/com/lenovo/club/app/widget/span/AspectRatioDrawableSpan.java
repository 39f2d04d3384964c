/*
 * Renders a fixed label on top of a stretched background drawable in place of the span's
 * characters, which are ignored. The constructor reads fixed paddings and the drawable's
 * width-to-height ratio. getSize and draw both compute the same width from the label's measured
 * size, so the reserved space and the drawn background agree. That width is the larger of two
 * values: the label width plus horizontal padding, or the padded text height times the ratio. This
 * lets short labels keep the drawable's proportions.
 */
package com.lenovo.club.app.widget.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.service.utils.Logger;

public class AspectRatioDrawableSpan extends ReplacementSpan {
    private final Drawable mDrawable;
    /**
     * Intrinsic width divided by intrinsic height, used to turn a padded text height into a
     * minimum width.
     */
    private final float mAspectRatio;
    private final int mPaddingLeft;
    private final int mPaddingTop;
    private final int mPaddingRight;
    private final int mPaddingBottom;
    private final int mTextColor;
    private final String mText;
    private final float mTextSize;
    private static final String TAG = "AspectRatioDrawableSpan";

    /**
     * 构造函数，初始化Drawable及其宽高比
     * @param drawable      要绘制的Drawable
     * @param textSize      文本大小
     * @param textColor     文本颜色
     * @param text          要绘制的文本
     */
    public AspectRatioDrawableSpan(Drawable drawable, float textSize, int textColor, String text) {
        this.mDrawable = drawable;
        this.mTextSize = textSize;
        this.mTextColor = textColor;
        this.mText = text;
        // Paddings are resolved once, at construction, from dimension resources through the
        // application context; left/right use one dimension and top/bottom another.
        this.mPaddingLeft = AppContext.context().getResources().getDimensionPixelSize(R.dimen.space_4);
        this.mPaddingTop = AppContext.context().getResources().getDimensionPixelSize(R.dimen.space_2);
        this.mPaddingRight = AppContext.context().getResources().getDimensionPixelSize(R.dimen.space_4);
        this.mPaddingBottom = AppContext.context().getResources().getDimensionPixelSize(R.dimen.space_2);
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        // Example: a 120x40 drawable gives 3.0. A drawable whose intrinsic width or height is not
        // positive leaves the ratio at 1, so the width only has to reach the padded height.
        if (drawableWidth > 0 && drawableHeight > 0) {
            this.mAspectRatio = (float) drawableWidth / (float) drawableHeight;
        } else {
            this.mAspectRatio = 1;
        }
    }

    /**
     * 获取绘制区域的大小
     * @param paint     画笔
     * @param text      文本内容
     * @param start     开始位置
     * @param end       结束位置
     * @param fm        FontMetricsInt对象
     * @return          返回绘制区域的宽度
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Measuring on a copy keeps the span's text size off the paint shared with the surrounding
        // text. fm is left untouched, so the line height comes from the surrounding text alone.
        Paint paintClone = new Paint(paint);
        paintClone.setTextSize(mTextSize);
        float textWidth = paintClone.measureText(mText);
        Paint.FontMetricsInt fontMetricsInt = paintClone.getFontMetricsInt();
        // Example: ascent -28, descent 7 and vertical paddings 4+4 give 43. With ratio 3 the
        // height-based width is 129, which beats a 60 px label plus 16 px of horizontal padding.
        int textHeight = Math.abs(fontMetricsInt.descent - fontMetricsInt.ascent) + mPaddingTop + mPaddingBottom;
        float totalWidth = textWidth + mPaddingLeft + mPaddingRight;
        float totalHeight = textHeight * mAspectRatio;
        int requiredWidth = (int) Math.max(totalWidth, totalHeight);
        Logger.debug(TAG, "requiredWidth: " + requiredWidth);
        return requiredWidth;
    }

    /**
     * 绘制Drawable和文本
     * @param canvas    画布
     * @param text      文本内容
     * @param start     开始位置
     * @param end       结束位置
     * @param x         绘制起点坐标x
     * @param top       行顶部位置
     * @param y         基线位置
     * @param bottom    行底部位置
     * @param paint     画笔
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint paintClone = new Paint(paint);
        paintClone.setTextSize(mTextSize);
        paintClone.setColor(mTextColor);
        paintClone.setAntiAlias(true);
        float textWidth = paintClone.measureText(mText);
        Paint.FontMetricsInt fontMetricsInt = paintClone.getFontMetricsInt();
        int textHeight = Math.abs(fontMetricsInt.descent - fontMetricsInt.ascent);
        // This is the layout's line box. The background height is clamped to it below, but the
        // width still uses the unclamped height, so it matches getSize.
        int drawableHeight = bottom - top;
        int adjustedTextHeight = textHeight + mPaddingTop + mPaddingBottom;
        float totalWidth = textWidth + mPaddingLeft + mPaddingRight;
        float totalHeight = adjustedTextHeight * mAspectRatio;
        int drawableWidth = (int) Math.max(totalWidth, totalHeight);
        Logger.debug(TAG, "drawableWidth: " + drawableWidth);
        if (adjustedTextHeight > drawableHeight) {
            Logger.debug(TAG, "drawableHeight > lineHeight: ");
            adjustedTextHeight = drawableHeight;
        }
        // Centers the background vertically in the line; with top 0, bottom 50 and a height of 43,
        // drawableTop is 3.
        int drawableTop = top + (drawableHeight - adjustedTextHeight) / 2;
        int drawableBottom = drawableTop + adjustedTextHeight;
        int drawableLeft = (int) x;
        mDrawable.setBounds(drawableLeft, drawableTop, drawableLeft + drawableWidth, drawableBottom);
        mDrawable.draw(canvas);
        // The baseline is placed so the middle of the text (halfway between ascent and descent)
        // sits halfway between the vertical paddings. Subtracting (descent+ascent)/2, usually
        // negative, moves it down.
        int textYCenterBetweenPaddings = drawableTop + mPaddingTop + (adjustedTextHeight - mPaddingTop - mPaddingBottom) / 2;
        int verticalTextOffset = (fontMetricsInt.descent + fontMetricsInt.ascent) / 2;
        // Centering across the full background width splits any extra width from the aspect ratio
        // equally on both sides of the label.
        float textX = drawableLeft + (drawableWidth - textWidth) / 2;
        float textY = textYCenterBetweenPaddings - verticalTextOffset;
        canvas.drawText(mText, textX, textY, paintClone);
    }
}
