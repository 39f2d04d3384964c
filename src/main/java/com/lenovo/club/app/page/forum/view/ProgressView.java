/*
 * Draws a circular countdown gauge: a filled disc, a background ring, a progress arc with round
 * dots at its start and end, and two centered text lines, a label above and a number below.
 * Attributes read once in the constructor fix sizes, colors and speed, and the paints are built
 * from them. setProgress resets the arc to zero and stores a target. Each onDraw then advances
 * mProgress by mSpeed and invalidates again until the target is hit, so the arc grows over several
 * frames. The number shown is mTotalProgress minus the current progress, held no lower than
 * mTotalProgress minus the target.
 */
package com.lenovo.club.app.page.forum.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.lenovo.club.app.R;
import com.lenovo.club.app.service.utils.Logger;

public class ProgressView extends View {

    /**
     * Reference total that setTotalProgress uses to scale the speed; drawing uses mTotalProgress
     * instead.
     */
    private final int BASE_TOTAL_COUNT = 100;
    /**
     * Value that a full 360-degree arc stands for, and the number the countdown starts from.
     */
    private int mTotalProgress = 100;

    private final float DEFALUT_SPEED = 1f;

    private Paint mRingPaint; // 画圆环的画笔
    private Paint mRingBgPaint; // 画圆环的背景
    private Paint mCirclePaint; // 画圆形的画笔
    private Paint mBrigeBgPaint;
    private Paint mTextPaint;
    private Paint mProgressTextPaint;

    /**
     * Moves from 0 toward mNeedProgress by mSpeed on each frame, and onDraw keeps it at or below
     * that target.
     */
    private float mProgress; // 当前进度
    private float mSpeed = DEFALUT_SPEED;

    private float mStrokeWidth;
    private float mBgStrokeWidth;
    private float mRadius; // 圆形的半径
    private float mRingRadius; // 圆环的半径

    private int mCircleColor; // 圆形颜色
    private int mRingColor; // 圆环颜色
    private int mRingBgColor; // 圆环背景颜色
    private int mDescInfoColor;
    private int mProgressInfoColor;
    private String mDescInfoStr;
    private int mXCenter;
    private int mYCenter;
    /**
     * Target progress set by setProgress; any nonzero value also turns on the start dot at the top
     * of the ring.
     */
    private float mNeedProgress;
    /**
     * Measured once in initVariable for the label line; drawText uses them to center the label and
     * place the number below it.
     */
    private float mTxtHeight, mTxtWidth;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttrs(context, attrs); // 初始化属性
        initVariable();
    }

    /**
     * Reads the styled attributes by index, each with a fallback, so the view still draws when XML
     * gives no values. The background stroke width falls back to the progress stroke width. A
     * later setTotalProgress call overwrites the speed read here.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ProgressView, 0, 0);

        mRadius = typedArray.getDimension(4, 80);
        mStrokeWidth = typedArray.getDimension(9, 10);
        mBgStrokeWidth = typedArray.getDimension(6, mStrokeWidth);

        mCircleColor = typedArray.getColor(0, Color.WHITE);
        mRingColor = typedArray.getColor(7, Color.WHITE);
        mRingBgColor = typedArray.getColor(5, Color.WHITE);
        mDescInfoColor = typedArray.getColor(1, 0x30000000);
        mProgressInfoColor = typedArray.getColor(3, 0x68000000);


        mSpeed = typedArray.getFloat(8, 0.5f);
        mDescInfoStr = typedArray.getString(2);
        // Recycled only after every value has been copied into a field above.
        typedArray.recycle();

        // Puts the ring's centerline half a stroke outside the disc, so the stroke's inner edge
        // meets the disc edge; radius 80 and stroke 10 give 85.
        mRingRadius = mRadius + mStrokeWidth / 2;
    }

    private void initVariable() {
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setStyle(Paint.Style.FILL);

        mBrigeBgPaint = new Paint();
        mBrigeBgPaint.setAntiAlias(true);
        mBrigeBgPaint.setColor(mRingColor);
        mBrigeBgPaint.setStyle(Paint.Style.FILL);

        mRingPaint = new Paint();
        mRingPaint.setAntiAlias(true);
        mRingPaint.setColor(mRingColor);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(mStrokeWidth);

        mRingBgPaint = new Paint();
        mRingBgPaint.setAntiAlias(true);
        mRingBgPaint.setColor(mRingBgColor);
        mRingBgPaint.setStyle(Paint.Style.STROKE);
        mRingBgPaint.setStrokeWidth(mBgStrokeWidth);


        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);//设置填充样式

        mTextPaint.setColor(mDescInfoColor);
        // Text sizes scale with the disc: the label is a quarter of the radius and the number half
        // of it, so radius 80 gives 20 and 40.
        mTextPaint.setTextSize(mRadius / 4);

        mProgressTextPaint = new Paint();
        mProgressTextPaint.setAntiAlias(true);
        mProgressTextPaint.setStyle(Paint.Style.FILL);//设置填充样式
        mProgressTextPaint.setColor(mProgressInfoColor);
        mProgressTextPaint.setTextSize(mRadius / 2);

        // Replaces a missing or empty attribute with a default label before it is measured, so
        // measureText never receives null.
        if (TextUtils.isEmpty(mDescInfoStr)) {
            mDescInfoStr = "还需(天)";
        }

        mTxtWidth = mTextPaint.measureText(mDescInfoStr, 0, mDescInfoStr.length());

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        mTxtHeight = (int) Math.ceil(fm.bottom - fm.top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Recomputed on every frame so the gauge follows size changes.
        mXCenter = getWidth() / 2;
        mYCenter = getHeight() / 2;
        canvas.drawCircle(mXCenter, mYCenter, mRadius, mCirclePaint);
        canvas.drawCircle(mXCenter, mYCenter, mRadius + mStrokeWidth / 2, mRingBgPaint);// 绘制圆环背景
        if (mNeedProgress != 0) {
            // Round cap for the start of the arc at the top of the ring, which is where drawArc's
            // -90 degrees begins.
            canvas.drawCircle(mXCenter, mYCenter - mRingRadius, mStrokeWidth / 2, mBrigeBgPaint);// 绘制新开始
        }
        // With total 100, target 30 and progress 10, floor(90) gives 90; the clamp only lifts
        // values below 70, which is the final number.
        int curTotal = (int) Math.floor(mTotalProgress - mProgress);
        if (curTotal < mTotalProgress - mNeedProgress) {
            curTotal = (int) (mTotalProgress - mNeedProgress);
        }
        drawText(canvas, "" + curTotal);//绘制总数

        if (mProgress > 0 || mNeedProgress > 0) {
            // 绘制圆环
            RectF oval = new RectF();
            oval.left = (mXCenter - mRingRadius); // 左上角x
            oval.top = (mYCenter - mRingRadius); // 左上角y
            oval.right = mRingRadius * 2 + (mXCenter - mRingRadius); // 右下角x
            oval.bottom = mRingRadius * 2 + (mYCenter - mRingRadius); // 右下角y
            // Maps the fraction of the total to degrees: progress 25 of 100 sweeps 90 degrees
            // clockwise from the top.
            float sweepAngle = mProgress / (float) mTotalProgress * 360;
            canvas.drawArc(oval, -90, sweepAngle, false, mRingPaint);
            // End dot: the angle is measured clockwise from the top, so x adds sin and y subtracts
            // cos; at 90 degrees the dot lands at (center x + ring radius, center y).
            canvas.drawCircle((float) (mXCenter + mRingRadius * Math.sin(sweepAngle * Math.PI / 180))
                    , (float) (mYCenter - mRingRadius * Math.cos(sweepAngle * Math.PI / 180))
                    , mStrokeWidth / 2, mBrigeBgPaint);// 绘制新开始
            Logger.debug("Level::", "" + mProgress);
            if (mProgress < mNeedProgress) {
                // The last step snaps to the target instead of overshooting: progress 29.5 with
                // speed 1 and target 30 becomes 30.
                if (mProgress + mSpeed > mNeedProgress) {
                    mProgress = mNeedProgress;
                } else {
                    mProgress += mSpeed;
                }
                // Each frame schedules the next until the target is reached, so the ring animates in
                // steps of mSpeed.
                invalidate();
            }
        }
    }

    /**
     * Stacks the label above the number around mYCenter with a 12-pixel gap. prePosY and posY are
     * text baselines, and each line is centered by subtracting half its measured width from the
     * center x.
     */
    private void drawText(Canvas canvas, String text) {
        //计算文字宽度

        float preTxtHeight = mTxtHeight;

        float xLength = mProgressTextPaint.measureText(text, 0, text.length());
        Paint.FontMetrics fm = mProgressTextPaint.getFontMetrics();
        int yLength = (int) Math.ceil(fm.bottom - fm.top);

        int txtSpacing = 12;//文字间距

        int prePosY = (int) (mYCenter - (yLength - preTxtHeight + txtSpacing) / 2f);
        canvas.drawText(mDescInfoStr, mXCenter - mTxtWidth / 2, prePosY, mTextPaint);
        float posY = prePosY + txtSpacing + preTxtHeight / 2 + yLength / 2;
        canvas.drawText(text, mXCenter - xLength / 2f, posY, mProgressTextPaint);

    }


    /**
     * Restarts the animation from zero toward the given target; postInvalidate triggers the redraw
     * that starts the per-frame steps and can be called from any thread.
     */
    public void setProgress(float mProgress) {
        this.mProgress = 0;
        this.mNeedProgress = mProgress;
        postInvalidate();
    }

    public float getSpeed() {
        return mSpeed;
    }

    public void setSpeed(float speed) {
        this.mSpeed = speed;
    }

    public int getTotalProgress() {
        return mTotalProgress;
    }

    /**
     * Scales the speed with the total: 250 gives the integer 250/100 = 2, plus 1, so speed 3;
     * totals up to 100 use speed 1. The speed only affects an animation if this runs before the
     * frames are drawn.
     */
    public void setTotalProgress(int totalProgress) {
        this.mTotalProgress = totalProgress;
        if (totalProgress > BASE_TOTAL_COUNT) {
            this.mSpeed = totalProgress / BASE_TOTAL_COUNT + 1;
        } else {
            this.mSpeed = 1f;
        }

    }
}
