package com.lenovo.club.app.page.mallweb.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lenovo.club.app.R;

/**
 * A ring that fills clockwise with the progress (attributes of DonutProgress).
 */
public class DonutProgress extends View {

    private final Paint mFinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mFinishedRect = new RectF();
    private final RectF mUnfinishedRect = new RectF();
    private float mFinishedStrokeWidth;
    private float mUnfinishedStrokeWidth;
    private int mStartingDegree;
    private int mMax;
    private int mProgress;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DonutProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float defaultStroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DonutProgress, defStyleAttr, 0);
        mFinishedPaint.setColor(a.getColor(R.styleable.DonutProgress_donut_finished_color, Color.rgb(66, 145, 241)));
        mUnfinishedPaint.setColor(a.getColor(R.styleable.DonutProgress_donut_unfinished_color, Color.rgb(204, 204, 204)));
        mInnerPaint.setColor(a.getColor(R.styleable.DonutProgress_donut_background_color, Color.TRANSPARENT));
        mFinishedStrokeWidth = a.getDimension(R.styleable.DonutProgress_donut_finished_stroke_width, defaultStroke);
        mUnfinishedStrokeWidth = a.getDimension(R.styleable.DonutProgress_donut_unfinished_stroke_width, defaultStroke);
        mStartingDegree = a.getInt(R.styleable.DonutProgress_donut_circle_starting_degree, 0);
        mMax = Math.max(1, a.getInt(R.styleable.DonutProgress_donut_max, 100));
        mProgress = a.getInt(R.styleable.DonutProgress_donut_progress, 0);
        a.recycle();
        mFinishedPaint.setStyle(Paint.Style.STROKE);
        mFinishedPaint.setStrokeWidth(mFinishedStrokeWidth);
        mUnfinishedPaint.setStyle(Paint.Style.STROKE);
        mUnfinishedPaint.setStrokeWidth(mUnfinishedStrokeWidth);
    }

    public void setProgress(int progress) {
        mProgress = Math.min(Math.max(progress, 0), mMax);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float delta = Math.max(mFinishedStrokeWidth, mUnfinishedStrokeWidth);
        mFinishedRect.set(delta, delta, getWidth() - delta, getHeight() - delta);
        mUnfinishedRect.set(delta, delta, getWidth() - delta, getHeight() - delta);
        float innerRadius = (getWidth() - Math.min(mFinishedStrokeWidth, mUnfinishedStrokeWidth)
                + Math.abs(mFinishedStrokeWidth - mUnfinishedStrokeWidth)) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, innerRadius, mInnerPaint);
        float sweep = mProgress * 360f / mMax;
        canvas.drawArc(mFinishedRect, mStartingDegree, sweep, false, mFinishedPaint);
        canvas.drawArc(mUnfinishedRect, mStartingDegree + sweep, 360 - sweep, false, mUnfinishedPaint);
    }
}
