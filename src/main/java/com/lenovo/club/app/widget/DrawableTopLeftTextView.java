/*
 * Draws a TextView that has a top compound drawable in its own way: the text goes at the left
 * edge, below the drawable's height, and the drawable is painted shifted right by a fixed margin.
 * Views without a top drawable fall back to normal TextView drawing. The paint color, font height
 * and compound drawables are all captured once, in init.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawableTopLeftTextView extends TextView {

    private Paint mPaint;
    private Drawable[] drawables;
    /**
     * The drawable's horizontal shift, in pixels.
     */
    private int leftMargin = 40;
    private float fFontHeight;

    public DrawableTopLeftTextView(Context context) {
        super(context);
        init();
    }

    public DrawableTopLeftTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrawableTopLeftTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // This is the TextView's own paint, so the color set here also applies when super.onDraw
        // draws the text.
        mPaint = getPaint();
        mPaint.setColor(Color.parseColor("#cccccccc"));
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // The line height is rounded up from descent minus ascent, and it is computed once from
        // the text size at construction.
        fFontHeight = (float)Math.ceil(fontMetrics.descent - fontMetrics.ascent);
        // The drawables are taken at construction. Compound drawables set later are not seen by
        // onDraw.
        drawables = this.getCompoundDrawables();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(drawables != null){
            // Index 1 of getCompoundDrawables is the top drawable.
            Drawable topDrawable = drawables[1];
            if(topDrawable != null){
                // The baseline sits one line below the drawable's height, raised by 5 px. For
                // example, a 40 px drawable and a 17 px font give a baseline of 52.
                float len = topDrawable.getIntrinsicHeight() + fFontHeight - 5;
                canvas.drawText(getText().toString(), 0, len, mPaint);
                canvas.save();
                // The drawable paints itself once, at the left margin of the view's own canvas.
                canvas.translate(leftMargin, 0);
                // The clip keeps the drawable's painting within its own bounds. It is applied
                // after the translate, so the clip is shifted by the margin too.
                canvas.clipRect(topDrawable.getBounds());
                topDrawable.draw(canvas);
                canvas.restore();
                // Text and drawable are painted here; TextView's onDraw would paint both again.
                return;
            }
        }
        super.onDraw(canvas);
    }
}
