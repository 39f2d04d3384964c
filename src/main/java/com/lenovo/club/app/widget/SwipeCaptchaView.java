/*
 * Draws a filled square gap at a random spot on the image and a stroked square piece on the same
 * row, with the piece's left edge following the drag distance passed to onProgress. onVerify tints
 * the whole view with one of two translucent colors. After RESULT_SHOW_MILLIS it clears the tint,
 * returns the piece to the left edge and picks a new gap only when the match failed, then reports
 * to the match callback. The gap position lives in gapLeft and gapTop, set by createGap on size
 * change or on first draw.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lenovo.club.app.widget.dialog.VerifyDialog;

import java.util.Random;

/**
 * 滑动拼图验证的图片区：图上有一个缺口，拼块随拖动进度（onProgress，像素）水平移动；
 * 收到验证结果（onVerify）后短暂显示结果，再回调 OnCaptchaMatchCallback.matchAnimfinish
 */
public class SwipeCaptchaView extends AppCompatImageView implements VerifyDialog.OnCaptchaProgress {

    private static final long RESULT_SHOW_MILLIS = 500;

    private final Paint gapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint resultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final RectF rect = new RectF();
    private VerifyDialog.OnCaptchaMatchCallback matchCallback;
    /**
     * -1 means no gap has been placed yet, and onDraw checks for it to place one on first draw.
     */
    private float gapLeft = -1;
    private float gapTop;
    private int progress;
    private Boolean result;

    public SwipeCaptchaView(Context context) {
        this(context, null);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gapPaint.setColor(Color.parseColor("#99000000"));
        piecePaint.setColor(Color.parseColor("#FFFFFFFF"));
        piecePaint.setStyle(Paint.Style.STROKE);
        // Stroke width of 2 dp in pixels, for example 6 px at density 3.
        piecePaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
    }

    public void setOnCaptchaMatchCallback(VerifyDialog.OnCaptchaMatchCallback callback) {
        matchCallback = callback;
    }

    private float pieceSize() {
        // The piece side is a quarter of the shorter side, so an 800x400 view gives 100 px.
        return Math.min(getWidth(), getHeight()) / 4f;
    }

    private void createGap() {
        float size = pieceSize();
        if (getWidth() <= 0 || size <= 0) {
            return;
        }
        // The gap starts at least 1.5 piece widths from the left, so it never overlaps the piece's
        // starting spot at 0. With width 800, height 400 and size 100, gapLeft falls in [150, 700)
        // and gapTop in [0, 300). Math.max(1f, ...) keeps the random range positive on narrow
        // views.
        float minLeft = size * 1.5f;
        gapLeft = minLeft + random.nextFloat() * Math.max(1f, getWidth() - size - minLeft);
        gapTop = random.nextFloat() * Math.max(1f, getHeight() - size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        createGap();
    }

    @Override
    public void onProgress(int progress) {
        this.progress = progress;
        // Any new drag clears a result overlay that is still showing.
        result = null;
        invalidate();
    }

    @Override
    public void onVerify(final boolean matched) {
        result = matched;
        invalidate();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                result = null;
                progress = 0;
                if (!matched) {
                    createGap();
                }
                invalidate();
                if (matchCallback != null) {
                    matchCallback.matchAnimfinish(matched);
                }
            }
        }, RESULT_SHOW_MILLIS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (gapLeft < 0) {
            createGap();
        }
        float size = pieceSize();
        rect.set(gapLeft, gapTop, gapLeft + size, gapTop + size);
        canvas.drawRect(rect, gapPaint);
        // The clamp keeps the piece inside the view: with width 800 and size 100, a progress of
        // 750 draws the piece at 700.
        float pieceLeft = Math.min(progress, getWidth() - size);
        rect.set(pieceLeft, gapTop, pieceLeft + size, gapTop + size);
        canvas.drawRect(rect, piecePaint);
        if (result != null) {
            resultPaint.setColor(result ? Color.parseColor("#6600C853") : Color.parseColor("#66E2231A"));
            canvas.drawRect(0, 0, getWidth(), getHeight(), resultPaint);
        }
    }
}
