/*
 * Draws a scanning viewfinder: a dimmed mask around a square framing rectangle, white corner
 * brackets and, once started, a laser bar that steps down the frame and wraps. initFramingRect
 * must run first, because onDraw draws nothing while framingRect is null. drawViewfinder then sets
 * drawing, and each onDraw reschedules itself until onDetachedFromWindow clears it. The
 * mask_color, corner_color and laser_color attributes override the default colors.
 */
package com.lenovo.club.app.zxing.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.lenovo.club.app.R;

/**
 * 扫码取景框：中间的方形取景区透明，四周半透明遮罩，取景区四角描边，一条扫描线上下移动
 */
public class ViewfinderView extends View {

    /**
     * Delay in milliseconds between laser frames, passed to postInvalidateDelayed.
     */
    private static final long ANIMATION_DELAY = 16L;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Rect framingRect;
    private int maskColor = Color.parseColor("#60000000");
    private int cornerColor = Color.WHITE;
    private int laserColor = Color.parseColor("#2E7CF6");
    /**
     * Current y of the laser bar; initFramingRect resets it to the frame top and each onDraw
     * advances it.
     */
    private int laserTop;
    private boolean drawing;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewfinderView);
        maskColor = a.getColor(R.styleable.ViewfinderView_mask_color, maskColor);
        cornerColor = a.getColor(R.styleable.ViewfinderView_corner_color, cornerColor);
        laserColor = a.getColor(R.styleable.ViewfinderView_laser_color, laserColor);
        a.recycle();
    }

    /**
     * 按当前大小计算取景区：宽度的 2/3 的正方形，水平居中、略偏上
     */
    public void initFramingRect() {
        int width = getWidth();
        int height = getHeight();
        // Before layout the size is 0, so the computation is retried on a posted Runnable,
        // repeating until the view has a size.
        if (width == 0 || height == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    initFramingRect();
                }
            });
            return;
        }
        // Example 1080x1920: size = 720, left = 180, top = 400, giving Rect(180, 400, 900, 1120);
        // dividing the spare height by 3 rather than 2 puts the frame above center.
        int size = Math.min(width, height) * 2 / 3;
        int left = (width - size) / 2;
        int top = (height - size) / 3;
        framingRect = new Rect(left, top, left + size, top + size);
        laserTop = top;
        invalidate();
    }

    public Rect getFramingRect() {
        return framingRect;
    }

    /**
     * 开始绘制取景框和扫描线
     */
    public void drawViewfinder() {
        drawing = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect frame = framingRect;
        if (frame == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(maskColor);
        // Four rectangles cover everything outside the frame (above, left, right, below), leaving
        // the frame itself unmasked.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        // For a 720 px frame: corner = 72 and thick = max(9, 4) = 9; each corner below is two
        // rectangles forming an L.
        int corner = frame.width() / 10;
        int thick = Math.max(frame.width() / 80, 4);
        paint.setColor(cornerColor);
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, paint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, paint);

        if (drawing) {
            paint.setColor(laserColor);
            // The laser spans the frame inside the corner thickness and is thick/2 + 2 px tall,
            // which is 6.5 px when thick is 9.
            canvas.drawRect(frame.left + thick, laserTop, frame.right - thick, laserTop + thick / 2f + 2, paint);
            // The step is frame height / 120 but at least 2 px (6 px for a 720 px frame); reaching
            // the bottom band restarts the bar just below the top edge.
            laserTop += Math.max(frame.height() / 120, 2);
            if (laserTop >= frame.bottom - thick) {
                laserTop = frame.top + thick;
            }
            // Requests a redraw of the frame region after the delay, which keeps the animation
            // loop going for as long as drawing stays true.
            postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing drawing stops onDraw from scheduling further frames once the view leaves the
        // window.
        drawing = false;
    }
}
