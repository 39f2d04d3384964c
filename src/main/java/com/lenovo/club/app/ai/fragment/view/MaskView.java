/*
 * Draws a shade over the whole view with a rounded-rectangle hole cut out of it. The hole's
 * rectangle is computed from dimension resources whenever the size changes, and it is exposed
 * through getFrameRect so other code can line up with the clear area. The radius is fixed once in
 * init, and onDraw rebuilds the path on every draw.
 */
package com.lenovo.club.app.ai.fragment.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lenovo.club.app.R;

/**
 * description: 遮罩层
 */
public class MaskView extends View {

    private Paint maskPaint;
    private float cornerRadiusPx;
    /**
     * Stays null until the first onSizeChanged, which in normal layout runs before the first
     * onDraw.
     */
    private RectF frameRect;

    public MaskView(Context context) {
        this(context, null);
    }

    public MaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        maskPaint = new Paint();
        maskPaint.setColor(Color.parseColor("#CC000000"));
        maskPaint.setStyle(Paint.Style.FILL);
        // The 24dp radius is converted with the system display metrics, not the metrics of this
        // view's context.
        cornerRadiusPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                Resources.getSystem().getDisplayMetrics());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int side = getContext().getResources().getDimensionPixelOffset(R.dimen.space_12);
        int padding = getContext().getResources().getDimensionPixelOffset(R.dimen.space_51);
        int bottom = getContext().getResources().getDimensionPixelOffset(R.dimen.space_194);
        // The frame is inset by side on the left and right and by padding at the top, and it ends
        // bottom pixels above the view's bottom edge; e.g. w=1080, h=2000, side=36, padding=153,
        // bottom=582 gives (36,153,1044,1418).
        frameRect = new RectF(side, padding, w - side, h - bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMask(canvas);
    }

    private void drawMask(Canvas canvas) {

        Path path = new Path();
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // The outer rect is clockwise and this one is counter-clockwise, so inside the frame the
        // windings cancel under the default non-zero fill rule and that area is left unpainted.
        path.addRoundRect(frameRect, cornerRadiusPx, cornerRadiusPx, Path.Direction.CCW);
        canvas.drawPath(path, maskPaint);
    }

    /**
     * Returns null if the view has not been laid out yet.
     */
    public RectF getFrameRect() {
        return frameRect;
    }
}
