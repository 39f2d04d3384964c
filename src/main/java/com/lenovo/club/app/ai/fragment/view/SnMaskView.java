/*
 * Draws the same cut-out shade as a full-view mask, but the clear frame is a band of fixed height
 * centred vertically, with a one-line white prompt drawn centred just below it. init builds both
 * paints and measures the text line height once. onSizeChanged places the frame, and onDraw paints
 * the mask first and then the text over it. A single Path object is reused and reset on every
 * draw.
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
 * description: 序列号遮罩层
 */
public class SnMaskView extends View {

    private Paint maskPaint;       // 遮罩图层绘制画笔
    private float cornerRadiusPx;  // 遮罩图层圆角半径
    private RectF frameRect;       // 遮罩图层矩形区域

    private Paint paint;           // 绘制文字画笔
    private Path path;             // 绘制路径（矩形框和镂空区域）
    private int labelTextColor;    // 文字颜色
    private float labelTextSize;   // 文字字体大小
    private String labelText;      // 文字内容
    /**
     * Despite its constant-style name this is an instance field set in init; it is the vertical
     * gap between the frame's bottom edge and the text line.
     */
    private int CORNER_RECT_HEIGHT = 0;  // 扫描区域到文字的距离
    /**
     * Full line height of the label font, measured once in init; it is used to push the text
     * baseline below the gap.
     */
    private int textHeight = 0;


    public SnMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SnMaskView(Context context) {
        this(context, null);
    }

    public SnMaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化矩形遮罩层参数
     */
    private void init(Context context) {

        // 初始化画笔
        maskPaint = new Paint();
        maskPaint.setColor(Color.parseColor("#CC000000"));
        maskPaint.setStyle(Paint.Style.FILL);
        cornerRadiusPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                Resources.getSystem().getDisplayMetrics());

        // Created once and reused by drawMask, which resets it before each use.
        path = new Path();
        // 初始化文字参数
        labelTextColor = getResources().getColor(R.color.white);
        labelText = "将SN号放入框内  即可自动扫描";
        labelTextSize = getResources().getDimension(R.dimen.text_size_16);
        CORNER_RECT_HEIGHT = getContext().getResources().getDimensionPixelOffset(R.dimen.space_12); // 扫描区域到文字的距离
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(labelTextColor);
        paint.setTextSize(labelTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // FontMetrics.top is negative and bottom is positive, so their difference is the full line
        // height including ascent and descent.
        textHeight = (int) (fontMetrics.bottom - fontMetrics.top);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int side = getContext().getResources().getDimensionPixelOffset(R.dimen.space_12);
        int frameHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.space_280);
        // If frameHeight is larger than h, this margin goes negative and the frame extends past
        // the view's top and bottom.
        int verticalMargin = (h - frameHeight) / 2;
        // The bottom expression simplifies to verticalMargin + frameHeight; e.g. h=2000 and
        // frameHeight=840 give margin 580, so the frame spans y 580 to 1420.
        frameRect = new RectF(side, verticalMargin, w - side, h - (h - verticalMargin - frameHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMask(canvas);
        drawTextInfo(canvas);
    }

    private void drawMask(Canvas canvas) {
        // Without the reset, each redraw would append more rectangles to the same path.
        path.reset();
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        path.addRoundRect(frameRect, cornerRadiusPx, cornerRadiusPx, Path.Direction.CCW);
        canvas.drawPath(path, maskPaint);
    }

    /**
     * 绘制文字信息
     */
    private void drawTextInfo(Canvas canvas) {
        // With CENTER alignment, x is the frame's horizontal middle. The baseline is set at frame
        // bottom + gap + line height, so the text's top (baseline + FontMetrics.top) lands at
        // frame bottom + gap + the font's bottom extent.
        canvas.drawText(labelText, frameRect.left + frameRect.width() / 2,
                frameRect.top + frameRect.height() + CORNER_RECT_HEIGHT + textHeight,
                paint);
    }

    /**
     * Returns null before the first size change.
     */
    public RectF getFrameRect() {
        return frameRect;
    }

}
