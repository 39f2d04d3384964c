/*
 * ImageView drawn as a circle inside its bounds, with up to two rings around it. Each ring whose
 * color attribute is not zero takes mBorderThickness off the radius. The image is clipped to the
 * circle that remains, and the rings are then stroked around it from the inside out. A color of 0
 * means that ring is absent.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lenovo.club.app.R;

/**
 * 圆形图片（头像），可带内、外两圈边框（roundedimageview 属性）
 */
public class RoundImageView extends AppCompatImageView {

    private int mBorderThickness = 0;
    private int mBorderOutsideColor = 0;
    private int mBorderInsideColor = 0;
    private final Path mClipPath = new Path();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.roundedimageview);
        mBorderThickness = a.getDimensionPixelSize(R.styleable.roundedimageview_border_thickness, 0);
        mBorderOutsideColor = a.getColor(R.styleable.roundedimageview_border_outside_color, 0);
        mBorderInsideColor = a.getColor(R.styleable.roundedimageview_border_inside_color, 0);
        a.recycle();
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Skips drawing until the view has a size.
        if (w == 0 || h == 0) {
            return;
        }
        // Number of rings that will be drawn; each one shrinks the image by one thickness.
        int borders = (mBorderInsideColor != 0 ? 1 : 0) + (mBorderOutsideColor != 0 ? 1 : 0);
        float radius = Math.min(w, h) / 2f;
        // Example: a 100×80 view with thickness 4 and both colors set has radius 40 and image
        // radius 32. The rings are stroked at radii 34 and 38, each 4 px wide, which fills out to
        // 40.
        float imageRadius = radius - borders * mBorderThickness;
        mClipPath.reset();
        // Clamped to 0 when the rings together are thicker than half the view.
        mClipPath.addCircle(w / 2f, h / 2f, Math.max(imageRadius, 0), Path.Direction.CW);
        int save = canvas.save();
        // The clip applies only to super.onDraw; the rings are drawn after the canvas is restored,
        // outside the clip.
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (mBorderThickness > 0) {
            mBorderPaint.setStrokeWidth(mBorderThickness);
            // The stroke is centred on the circle, so moving out half a thickness puts the ring's
            // inner edge at the image edge.
            float r = imageRadius + mBorderThickness / 2f;
            if (mBorderInsideColor != 0) {
                mBorderPaint.setColor(mBorderInsideColor);
                canvas.drawCircle(w / 2f, h / 2f, r, mBorderPaint);
                // The outer ring sits one thickness further out when there is an inner ring;
                // otherwise it takes the inner ring's position.
                r += mBorderThickness;
            }
            if (mBorderOutsideColor != 0) {
                mBorderPaint.setColor(mBorderOutsideColor);
                canvas.drawCircle(w / 2f, h / 2f, r, mBorderPaint);
            }
        }
    }
}
