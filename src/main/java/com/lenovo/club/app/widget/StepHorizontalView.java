/*
 * Horizontal progress track of total nodes, spread evenly across the width inside the padding and
 * a 16 dp inset, and joined by line segments. Nodes and segments before current use the highlight
 * color, and the node at current - 1 is drawn larger. Titles are drawn below each node and descs
 * above it; missing or null entries are skipped. setProgress stores all four values and requests
 * both a layout and a redraw, and nothing is drawn while total is 0 or negative.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 横向步骤条（用户等级）：total 个节点，前 current 个为已达到（高亮），节点下方显示 titles，
 * 节点上方显示 descs（可为 null）
 */
public class StepHorizontalView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Number of reached steps; 0 highlights nothing, and a value above total highlights
     * everything.
     */
    private int current;
    private int total;
    private String[] descs;
    private String[] titles;
    private final int doneColor = Color.parseColor("#E2231A");
    private final int todoColor = Color.parseColor("#DDDDDD");

    public StepHorizontalView(Context context) {
        this(context, null);
    }

    public StepHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        linePaint.setStrokeWidth(dp(2));
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setProgress(int current, int total, String[] descs, String[] titles) {
        this.current = current;
        this.total = total;
        this.descs = descs;
        this.titles = titles;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits a 16 dp band for the nodes plus three text heights; the width takes the
        // size the parent offers.
        int h = (int) (dp(16) + textPaint.getTextSize() * 3 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (total <= 0) {
            return;
        }
        float left = getPaddingLeft() + dp(16);
        float right = getWidth() - getPaddingRight() - dp(16);
        // Centre line of the nodes, placed below the row of desc text (1.4 text sizes plus 4 dp).
        float cy = getPaddingTop() + textPaint.getTextSize() * 1.4f + dp(4);
        // Example with no padding, width 400 and density 2: left is 32 and right is 368, so 4
        // nodes give step = 336 / 3 = 112. A single node gets step 0 and is placed in the middle.
        float step = total > 1 ? (right - left) / (total - 1) : 0;
        float radius = dp(4);
        for (int i = 0; i < total; i++) {
            float cx = total > 1 ? left + i * step : (left + right) / 2f;
            boolean done = i < current;
            if (i < total - 1) {
                // Segment i joins nodes i and i + 1 and is highlighted only when both are reached,
                // that is when i + 1 < current.
                linePaint.setColor(i + 1 < current ? doneColor : todoColor);
                canvas.drawLine(cx, cy, cx + step, cy, linePaint);
            }
            linePaint.setColor(done ? doneColor : todoColor);
            // The latest reached node is drawn at 1.5 times the normal 4 dp radius.
            canvas.drawCircle(cx, cy, i == current - 1 ? radius * 1.5f : radius, linePaint);
            textPaint.setColor(done ? doneColor : Color.parseColor("#999999"));
            if (titles != null && i < titles.length && titles[i] != null) {
                // The title's baseline is 2 radii plus 1.2 text sizes below the node's centre.
                canvas.drawText(titles[i], cx, cy + radius * 2 + textPaint.getTextSize() * 1.2f, textPaint);
            }
            if (descs != null && i < descs.length && descs[i] != null) {
                // The desc's baseline is 2 radii plus 2 dp above the node's centre.
                canvas.drawText(descs[i], cx, cy - radius * 2 - dp(2), textPaint);
            }
        }
    }
}
