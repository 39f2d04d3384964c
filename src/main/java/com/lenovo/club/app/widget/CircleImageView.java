/*
 * Draws the image inside a circle centred in the view, with the scale type forced to center-crop,
 * and can stroke a ring around it. The border width and colour come from XML attributes or from
 * setters that redraw. Each frame rebuilds the clip path, and the ring is drawn after the clip is
 * restored so it is not cut off.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lenovo.club.app.R;

/**
 * 圆形图片，可带一圈边框（border_width、border_color）
 */
public class CircleImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBorderWidth;
    private int mBorderColor = Color.BLACK;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0);
        mBorderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0);
        mBorderColor = a.getColor(R.styleable.CircleImageView_border_color, mBorderColor);
        a.recycle();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // Runs after the superclass has read its attributes, so any scaleType given in XML is
        // overridden.
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setBorderWidth(int borderWidth) {
        mBorderWidth = borderWidth;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        mBorderColor = borderColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        // The circle fits the shorter side: a 100×80 view gives radius 40, centred at (50, 40).
        float radius = Math.min(w, h) / 2f;
        mClipPath.reset();
        // The image circle shrinks by the full border width, so the ring covers only the outer
        // band; with width 4 and radius 40, the image radius is 36.
        mClipPath.addCircle(w / 2f, h / 2f, radius - mBorderWidth, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (mBorderWidth > 0) {
            mBorderPaint.setColor(mBorderColor);
            mBorderPaint.setStrokeWidth(mBorderWidth);
            // A stroke is centred on its path, so radius minus half the width, 38 in that example,
            // puts the ring between 36 and 40.
            canvas.drawCircle(w / 2f, h / 2f, radius - mBorderWidth / 2f, mBorderPaint);
        }
    }
}
