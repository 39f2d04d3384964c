/*
 * Draws an animated loading indicator made of three filled dots, each in its own colour. A
 * repeating linear animator sweeps mAnimator from 0 to 1 and invalidates on every frame. draw
 * takes each dot's point on an invisible circle path, with the dots a third of the lap apart. It
 * keeps that point's x but pins y to the centre line, so the dots slide side to side. Each radius
 * grows with the point's y, and the drawing order changes at every odd twelfth of the cycle.
 */
package com.lenovo.club.app.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import com.lenovo.club.app.R;

public class LoadingBar extends View {

    /**
     * One full lap of the path takes this many milliseconds.
     */
    private long mDuration = 1200; // 动画执行器的时长
    /**
     * Current animated fraction in [0, 1], shared by every position getter.
     */
    private float mAnimator; // 动画执行器的数值

    /**
     * draw reads this, so onSizeChanged must set it before the first frame.
     */
    private PathMeasure mPathMeasure;

    private float mDefaultPointRedius;//默认的圆点半径
    /**
     * The dot radius moves up to this far on either side of mDefaultPointRedius.
     */
    private float mRediusOffset; // 转动时的最大半径偏移量
    /**
     * Radius of the circle path the dots follow. It also sets how far the dots travel sideways.
     */
    private float mLoadingRedius;//加载圈的半径

    private float mLeftPointRedius; // 左侧运动圆点的半径
    private float mMiddlePointRedius;
    private float mRightPointRedius;

    private Paint mLeftPaint;
    private Paint mMiddlePaint;
    private Paint mRightPaint;

    private int mLeftColor;
    private int mMiddlleColor;
    private int mRightColor;

    private int mWidth; // view的宽
    private int mHeight;
    private int mMinWidth; // view需要的最小宽度
    private int mMinHeight;

    private ValueAnimator mValueAnimator;

    //构造方法
    public LoadingBar(Context context) {
        this(context, null);
    }

    public LoadingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index from the LoadingBar styleable. Fallbacks are given in dp
        // and truncated to whole pixels: 1.5 dp at 480 dpi is 4.5 px and becomes 4.
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LoadingBar, defStyleAttr, 0);
        mDefaultPointRedius = array.getDimensionPixelSize(0, (int) dpToPixel(1.5F));
        mRediusOffset = array.getDimensionPixelSize(1, (int) dpToPixel(1F));
        mLoadingRedius = array.getDimensionPixelSize(4, (int) dpToPixel(6F));
        mLeftColor = array.getColor(3, Color.parseColor("#7CC17C"));
        mMiddlleColor = array.getColor(5, Color.parseColor("#62B1FF"));
        mRightColor = array.getColor(6, Color.parseColor("#F56946"));
        array.recycle();
        // Each init step reads fields set before it: the minimum values use the default radius,
        // and the paints use the colours read above.
        initMinValue();
        initPaint();
        initAnimator();
    }

    /**
     * 初始化最小值
     */
    private void initMinValue() {
        mMinWidth = (int) dpToPixel(15F);
        mMinHeight = (int) dpToPixel(5F);
        mLeftPointRedius = mMiddlePointRedius = mRightPointRedius = mDefaultPointRedius;
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        mLeftPaint = new Paint();
        mLeftPaint.setAntiAlias(true);
        mLeftPaint.setStyle(Paint.Style.FILL);
        mLeftPaint.setColor(mLeftColor);
        mMiddlePaint = new Paint();
        mMiddlePaint.setAntiAlias(true);
        mMiddlePaint.setStyle(Paint.Style.FILL);
        mMiddlePaint.setColor(mMiddlleColor);
        mRightPaint = new Paint();
        mRightPaint.setAntiAlias(true);
        mRightPaint.setStyle(Paint.Style.FILL);
        mRightPaint.setColor(mRightColor);
    }

    /**
     * 属性动画
     */
    private void initAnimator() {
        mValueAnimator = new ValueAnimator();
        // At 0 and at 1 the dots sit at the same point of the closed path, so the restart on each
        // repeat shows no jump.
        mValueAnimator = ValueAnimator.ofFloat(0, 1.0f).setDuration(mDuration);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.setRepeatCount(ValueAnimator.INFINITE); //无限循环
        mValueAnimator.setRepeatMode(ValueAnimator.RESTART); //模式是重新开始
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAnimator = (float) animation.getAnimatedValue();
                // Every frame re-runs draw with the new value.
                invalidate();
            }
        });
    }

    /**
     * 对应的draw过程
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        final float animator = mAnimator;
        // Dots drawn later paint over earlier ones, so each branch decides which dot lies on top
        // for its range. The ranges together cover all of [0, 1].
        if (animator > 1f / 12 && animator <= 3f / 12) { // 绘制顺序为 right-left-middle
            drawRightCircle(canvas, getPathMeasureRightPos());
            drawLeftCircle(canvas, getPathMeasureLeftPos());
            drawMiddleCircle(canvas, getPathMeasureMiddlePos());
        } else if (animator > 3f / 12 && animator <= 5f / 12) { // 绘制顺序为 right-middle-left
            drawRightCircle(canvas, getPathMeasureRightPos());
            drawMiddleCircle(canvas, getPathMeasureMiddlePos());
            drawLeftCircle(canvas, getPathMeasureLeftPos());
        } else if (animator > 5f / 12 && animator <= 7f / 12) { // 绘制顺序为 middle-right-left
            drawMiddleCircle(canvas, getPathMeasureMiddlePos());
            drawRightCircle(canvas, getPathMeasureRightPos());
            drawLeftCircle(canvas, getPathMeasureLeftPos());
        } else if (animator > 7f / 12 && animator <= 9f / 12) { // 绘制顺序为 middle-left-right
            drawMiddleCircle(canvas, getPathMeasureMiddlePos());
            drawLeftCircle(canvas, getPathMeasureLeftPos());
            drawRightCircle(canvas, getPathMeasureRightPos());
        } else if (animator > 9f / 12 && animator <= 11f / 12) { // 绘制顺序为 left-middle-right
            drawLeftCircle(canvas, getPathMeasureLeftPos());
            drawMiddleCircle(canvas, getPathMeasureMiddlePos());
            drawRightCircle(canvas, getPathMeasureRightPos());
        } else if (animator > 11f / 12 || animator <= 1f / 12) { // 绘制顺序为 left-right-middle
            drawLeftCircle(canvas, getPathMeasureLeftPos());
            drawRightCircle(canvas, getPathMeasureRightPos());
            drawMiddleCircle(canvas, getPathMeasureMiddlePos());
        }
    }

    /**
     * 画左边的圆心坐标
     */
    private float[] getPathMeasureLeftPos() {
        float[] pos = new float[2];
        float value = mAnimator;
        float length = mPathMeasure.getLength();
        // The left dot is offset by a third of the lap. For example, length 90 and value 0.8 give
        // 30 + 72 = 102, which wraps to 12. Because value is at most 1, one subtraction is enough.
        float posValue = length / 3 * 1 + value * length;
        if (posValue >= length) {
            posValue -= length;
        }
        mPathMeasure.getPosTan(posValue, pos, null);
        return pos;
    }

    /**
     * 画中间点的坐标
     */
    private float[] getPathMeasureMiddlePos() {
        float[] pos = new float[2];
        float value = mAnimator;
        float length = mPathMeasure.getLength();
        // Two thirds of the lap ahead. The same single wrap applies, since the sum stays below
        // twice the length.
        float posValue = length / 3 * 2 + value * length;
        if (posValue >= length) {
            posValue -= length;
        }
        mPathMeasure.getPosTan(posValue, pos, null);
        return pos;
    }

    /**
     * 画右侧点的坐标
     */
    private float[] getPathMeasureRightPos() {
        float[] pos = new float[2];
        float value = mAnimator;
        float length = mPathMeasure.getLength();
        // There is no offset, and value never exceeds 1, so the distance stays within the path
        // length without wrapping.
        float posValue = value * length;
        mPathMeasure.getPosTan(posValue, pos, null);
        return pos;
    }

    /**
     * 画左侧点（经过路径的坐标，半径R）
     */
    private void drawLeftCircle(Canvas canvas, float[] pos) {
        float[] leftPos = getLeftPath(pos);
        float leftRadius = getLeftRadius(pos);
        canvas.drawCircle(leftPos[0], leftPos[1], leftRadius, mLeftPaint);
    }

    /**
     * 画中间点
     */
    private void drawMiddleCircle(Canvas canvas, float[] pos) {
        float[] middlePos = getMiddlePath(pos);
        float middleRadius = getMiddleRadius(pos);
        canvas.drawCircle(middlePos[0], middlePos[1], middleRadius, mMiddlePaint);
    }

    /**
     * 画右侧点
     */
    private void drawRightCircle(Canvas canvas, float[] pos) {
        float[] rightPos = getRightPath(pos);
        float rightRadius = getRightRadius(pos);
        canvas.drawCircle(rightPos[0], rightPos[1], rightRadius, mRightPaint);
    }

    /**
     * 根据路径，计算左边半径
     */
    private float getLeftRadius(float[] pos) {
        // The radius varies linearly with how far the path point lies below the centre line. With
        // default 4, offset 3 and loading radius 18 px, the bottom of the circle (18 below) gives
        // 7, the top gives 1 and the sides give 4. mHeight / 2 is integer division.
        mLeftPointRedius = mDefaultPointRedius + (mRediusOffset * (pos[1] - mHeight / 2)) / mLoadingRedius;
        return mLeftPointRedius;
    }

    /**
     * 计算中间的半径
     */
    private float getMiddleRadius(float[] pos) {
        // Same formula as the left dot, stored in this dot's own field.
        mMiddlePointRedius = mDefaultPointRedius + (mRediusOffset * (pos[1] - mHeight / 2)) / mLoadingRedius;
        return mMiddlePointRedius;
    }

    /**
     * 计算右边的半径
     */
    private float getRightRadius(float[] pos) {
        mRightPointRedius = mDefaultPointRedius + (mRediusOffset * (pos[1] - mHeight / 2)) / mLoadingRedius;
        return mRightPointRedius;
    }

    /**
     * 画左侧点的坐标
     */
    private float[] getLeftPath(float[] pos) {
        // Only x comes from the path; y is pinned to the centre line. The dot therefore moves
        // horizontally within the loading radius of the centre, and its size carries the vertical
        // part of the motion.
        return new float[]{pos[0], mHeight / 2};
    }

    /**
     * 画中间点的坐标
     */
    private float[] getMiddlePath(float[] pos) {
        return new float[]{pos[0], mHeight / 2};
    }

    /**
     * 画右侧点的坐标
     */
    private float[] getRightPath(float[] pos) {
        return new float[]{pos[0], mHeight / 2};
    }

    /**
     * onSizeChanged()在第一次被调用的时候一定会执行。在该方法中，可以获取到控件的宽和高。
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initMeasureWH(w, h);
        Path path = new Path();
        // The circle is centred on the clamped size. A view smaller than the minimum still builds
        // its path as if it had the minimum width and height.
        path.addCircle(mWidth / 2, mHeight / 2, mLoadingRedius, Path.Direction.CCW);
        mPathMeasure = new PathMeasure();
        // A new measure is built on each size change and replaces the old one.
        mPathMeasure.setPath(path, false);
    }

    /**
     * 初始化
     */
    private void initMeasureWH(int w, int h) {
        mWidth = w;
        mHeight = h;
        // Only the stored values are clamped; the view's actual size stays as measured.
        if (w < mMinWidth) mWidth = mMinWidth;
        if (h < mMinHeight) mHeight = mMinHeight;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starting here and cancelling on detach ties the animation to window attachment. A view
        // that is attached again starts from the beginning of the cycle.
        mValueAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mValueAnimator != null) mValueAnimator.cancel();
    }

    /**
     * dp转像素
     */
    private float dpToPixel(float dp) {
        // 160 dpi is the baseline density, so the factor is densityDpi / 160, for example 3 at 480
        // dpi.
        return dp * (getDisplayMetrics().densityDpi / 160.0F);
    }

    /**
     * 获取屏幕信息
     */
    private DisplayMetrics getDisplayMetrics() {
        // Looks up the default display's metrics through the window service on every call, and
        // each dp conversion in the constructor makes such a call.
        final DisplayMetrics outMetrics = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics;
    }
}
