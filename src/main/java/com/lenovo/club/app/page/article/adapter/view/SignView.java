/*
 * Draws an animated sign-in badge made of a background image, a centered button image and four
 * circle images that slide along straight paths from the view's center toward its edges. On each
 * size change the six images are decoded on a background thread, one path per circle is built from
 * the new size, and the animation starts; until then onDraw draws nothing. A single progress
 * value, written by whichever value animator is running, drives the background scale and each
 * circle's place on its path. Two stage flags pick the drawing formulas and the layering.
 * Detaching schedules a delayed cancel through a handler, and attaching again before it fires
 * removes that message.
 */
package com.lenovo.club.app.page.article.adapter.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.lenovo.club.app.R;
import com.lenovo.club.app.service.utils.Logger;

public class SignView extends View {

    private final String TAG = this.getClass().getSimpleName();
    private Paint mPaint;

    private Bitmap[] mBitmaps;

    /**
     * Boxed drawable ids, passed to the loader task as its varargs parameters. Their order fixes
     * the bitmap indices used everywhere: 0 background, 1 button, 2 to 5 the yellow, light yellow,
     * purple and blue circles.
     */
    private Object[] resIds = {
            R.drawable.iv_task_sign_bg,
            R.drawable.iv_task_sign_btn,
            R.drawable.iv_task_circle_yellow,
            R.drawable.iv_task_circle_light_yellow,
            R.drawable.iv_task_circle_purple,
            R.drawable.iv_task_circle_blue,
    };
    /**
     * True only once bitmaps and paths exist for the current size; onDraw and startAnimator do
     * nothing while it is false.
     */
    private boolean mInitialized = false;
    /**
     * Set when the looping swing animator first starts and never cleared, so later starts run only
     * the swing stage.
     */
    private boolean mInitAnimator = false;
    private AnimatorSet mAnimatorSet;
    private ValueAnimator mDValueAnimator;
    /**
     * Shared progress written by each animator's update listener: 0 to 1 in the first stage, 1
     * back to 0 in the second, and between 0 and 0.15 in the swing.
     */
    private float mPrograssValue;
    /**
     * Set when the first stage ends; switches the circles to the offset formula, draws the
     * background unscaled until the swing starts, and moves the button beneath the yellow and
     * purple circles.
     */
    private boolean mAnimatorStatus = false;
    /**
     * Keeps startAnimator from starting a second run while one is active; cleared only by
     * cancleAnimator.
     */
    private boolean mAnimatorRunning = false;
    private PathMeasure mPathMeasure;
    /**
     * One path per circle, indexed by bitmap index minus 2.
     */
    private Path[] mPathes;
    private ValueAnimator mADValueAnimator;
    private ValueAnimator mSwingValueAnimator;
    /**
     * Milliseconds for each stage and each swing pass; doubled, it is also the cancel delay after
     * detaching.
     */
    private int mDuration = 1200;
    private static final int TYPE_MSG_WHAT_CANCEL = 101;

    public SignView(Context context) {
        this(context, null);
    }

    public SignView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        Logger.debug(TAG, "initView");
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Paths depend on width and height, so every size change reloads the bitmaps and rebuilds
        // them; mInitialized stays false until that finishes.
        initBitmap(getContext());
    }

    /**
     * Reused by bitmapMatrix so drawing the background does not allocate a matrix each frame.
     */
    private Matrix mMatrix = new Matrix();

    private void initBitmap(final Context context) {
        mInitialized = false;
        new AsyncTask<Object, Void, Bitmap[]>() {

            // Runs off the main thread and decodes the ids in order; any exception discards the
            // whole array and returns null rather than a partly filled one.
            @Override
            protected Bitmap[] doInBackground(Object... params) {
                Bitmap[] bitmaps = null;
                try {
                    bitmaps = new Bitmap[params.length];
                    for (int i = 0; i < params.length; i++) {
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), (int) params[i]);
                        bitmaps[i] = bitmap;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    bitmaps = null;
                }
                return bitmaps;
            }

            // Runs on the main thread. The paths need the bitmap sizes, so mBitmaps is assigned
            // first, then the paths are built, and only then is the flag set that lets onDraw use
            // them.
            @Override
            protected void onPostExecute(Bitmap[] bitmaps) {
                super.onPostExecute(bitmaps);
                mBitmaps = bitmaps;
                pathMeasure();
                mInitialized = true;
                // onAttachedToWindow also calls startAnimator, but it returns early when loading
                // has not finished; this call starts the animation in that case.
                startAnimator();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, resIds);
    }

    private void pathMeasure() {
        mPathMeasure = new PathMeasure();
        // Indices 0 and 1 are the background and button, which do not move, so only the remaining
        // bitmaps get paths.
        mPathes = new Path[mBitmaps.length - 2];
        int width = getWidth();
        int height = getHeight();
        for (int i = 2; i < mBitmaps.length; i++) {
            Path path = getPath(i, width, height);
            mPathes[i - 2] = path;
        }
    }

    /**
     * Each path is a straight line from the view's center to the point where the circle, centered
     * there, just touches the view's edges; the corner depends on the bitmap index.
     */
    private Path getPath(int position, int width, int height) {
        int bitmapWidth = mBitmaps[position].getWidth();
        int bitmapHeight = mBitmaps[position].getHeight();
        Path path = new Path();
        path.moveTo(width / 2, height / 2);
        if (position == 2) {
            // Top-right corner.
            path.lineTo(width - bitmapWidth / 2, bitmapHeight / 2);
        } else if (position == 3) {
            // Left edge, raised above the bottom by two thirds of the next bitmap's height;
            // integer division runs first, so a height of 31 gives 31 / 3 * 2 = 20.
            path.lineTo(bitmapWidth / 2, height - bitmapHeight / 2 - mBitmaps[position + 1].getHeight() / 3 * 2);
        } else if (position == 4) {
            // Bottom-left corner.
            path.lineTo(bitmapWidth / 2, height - bitmapHeight / 2);
        } else if (position == 5) {
            // Bottom-right corner.
            path.lineTo(width - bitmapWidth / 2, height - bitmapHeight / 2);
        }
        return path;
    }

    /**
     * Builds fresh animators, each with its own listeners, every time an animation starts.
     */
    private void initAnimator() {
        mDValueAnimator = initDeceletateAnimator(0f, 1f, mDuration);
        mADValueAnimator = initAccelerateDecelerateAnimator(1f, 0f, mDuration);
        mSwingValueAnimator = initSwingAnimator(0f, 0.15f, mDuration);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mInitialized)
            return;
        drawBg(canvas);
        drawCircleLightYellow(canvas);
        drawCircleBlue(canvas);
        // After the first stage the button is drawn under the yellow and purple circles; before
        // that it is drawn last, on top of them. The light yellow and blue circles stay beneath
        // the button either way.
        if (mAnimatorStatus) {
            drawSign(canvas);
            drawCircleYellow(canvas);
            drawCirclePurple(canvas);
        } else {
            drawCircleYellow(canvas);
            drawCirclePurple(canvas);
            drawSign(canvas);
        }
    }

    private void drawBg(Canvas canvas) {
        // Swing stage: scale is 1 minus progress, so with progress between 0 and 0.15 the
        // background pulses between full size and 0.85.
        if (mInitAnimator) {
            Matrix matrix = bitmapMatrix(mBitmaps[0], 1f - mPrograssValue);
            canvas.drawBitmap(mBitmaps[0], matrix, mPaint);
        } else if (mAnimatorStatus) {
            int left = getWidth() / 2 - mBitmaps[0].getWidth() / 2;
            int top = getHeight() / 2 - mBitmaps[0].getHeight() / 2;
            canvas.drawBitmap(mBitmaps[0], left, top, mPaint);
        } else {
            Matrix matrix = bitmapMatrix(mBitmaps[0], mPrograssValue);
            canvas.drawBitmap(mBitmaps[0], matrix, mPaint);
        }
    }

    private void drawSign(Canvas canvas) {
        Bitmap bitmap = mBitmaps[1];
        int left = getWidth() / 2 - bitmap.getWidth() / 2;
        int top = getHeight() / 2 - bitmap.getHeight() / 2;
        canvas.drawBitmap(bitmap, left, top, mPaint);
    }

    /**
     * After the first stage each circle uses its own fixed offset, so it never returns all the way
     * to the center; the other three circle methods follow the same pattern with their own path
     * and bitmap index.
     */
    private void drawCircleYellow(Canvas canvas) {
        int position = 0;
        float[] position2 = null;
        if (mAnimatorStatus) {
            position2 = getCirclePosition(position, 0.45f);
        } else {
            position2 = getCirclePosition(position);
        }
        float left = position2[0] - mBitmaps[2].getWidth() / 2;
        float top = position2[1] - mBitmaps[2].getHeight() / 2;
        canvas.drawBitmap(mBitmaps[2], left, top, mPaint);
    }

    private void drawCircleLightYellow(Canvas canvas) {
        int position = 1;
        float[] position2 = null;
        if (mAnimatorStatus) {
            position2 = getCirclePosition(position, 0.75f);
        } else {
            position2 = getCirclePosition(position);
        }
        float left = position2[0] - mBitmaps[3].getWidth() / 2;
        float top = position2[1] - mBitmaps[3].getHeight() / 2;
        canvas.drawBitmap(mBitmaps[3], left, top, mPaint);
    }

    private void drawCirclePurple(Canvas canvas) {
        int position = 2;
        float[] position2 = null;
        if (mAnimatorStatus) {
            position2 = getCirclePosition(position, 0.65f);
        } else {
            position2 = getCirclePosition(position);
        }
        float left = position2[0] - mBitmaps[4].getWidth() / 2;
        float top = position2[1] - mBitmaps[4].getHeight() / 2;
        canvas.drawBitmap(mBitmaps[4], left, top, mPaint);
    }

    private void drawCircleBlue(Canvas canvas) {
        int position = 3;
        float[] position2 = null;
        if (mAnimatorStatus) {
            position2 = getCirclePosition(position, 0.8f);
        } else {
            position2 = getCirclePosition(position);
        }
        float left = position2[0] - mBitmaps[5].getWidth() / 2;
        float top = position2[1] - mBitmaps[5].getHeight() / 2;
        canvas.drawBitmap(mBitmaps[5], left, top, mPaint);
    }

    private float[] getCirclePosition(int position) {
        return getCirclePosition(position, 0f);
    }

    /**
     * Takes the point at fraction progress + (1 - progress) * offset of the path's length. With
     * offset 0.45: progress 0 gives 0.45, progress 0.15 gives 0.15 + 0.85 * 0.45 = 0.5325, and
     * progress 1 always gives the path's end.
     */
    private float[] getCirclePosition(int position, float offset) {
        float[] xy = new float[2];
        mPathMeasure.setPath(mPathes[position], false);
        mPathMeasure.getPosTan(mPathMeasure.getLength() * (mPrograssValue + (1f - mPrograssValue) * offset), xy, null);
        return xy;
    }

    private Bitmap matrixBitmap(Bitmap bitmap, float sx) {
        if (sx < 0.5) {
            sx = 0.5f;
        }
        Matrix mMatrix = new Matrix();
        mMatrix.postScale(sx, sx);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mMatrix, true);
    }

    /**
     * Scales the bitmap by ratio and centers it in the view; with a view 400 wide, a bitmap 200
     * wide and ratio 0.5, left = 200 - 50 = 150. The shared matrix is returned, so the caller must
     * draw with it before the next call.
     */
    private Matrix bitmapMatrix(Bitmap bitmap, float ratio) {
        if (ratio < 0.5) {
            ratio = 0.5f;
        }
        float left = getWidth() / 2 - bitmap.getWidth() * ratio / 2;
        float top = getHeight() / 2 - bitmap.getHeight() * ratio / 2;
        mMatrix.reset();
        mMatrix.postScale(ratio, ratio);
        mMatrix.postTranslate(left, top);
        return mMatrix;
    }

    private void startAnimator() {
        Logger.debug(TAG, "startAnimator--startAnimator--> ");
        Logger.debug(TAG, "startAnimator--mInitialized--> " + mInitialized);
        if (!mInitialized) {
            return;
        }
        Logger.debug(TAG, "startAnimator--mAnimatorRunning--> " + mAnimatorRunning);
        // Removes any pending delayed cancel, so a quick detach and reattach keeps the running
        // animation going.
        mHandler.removeMessages(TYPE_MSG_WHAT_CANCEL);
        if (mAnimatorRunning) {
            return;
        }
        initAnimator();
        Logger.debug(TAG, "startAnimator--(mInitAnimator && mSwingValueAnimator != null)--> " + (mInitAnimator && mSwingValueAnimator != null));
        // Once the swing has started, a restart skips the fly-out and pull-back and runs only the
        // swing; otherwise the three stages play one after another.
        if (mInitAnimator && mSwingValueAnimator != null) {
            mSwingValueAnimator.start();
        } else {
            mAnimatorSet = new AnimatorSet();
            mAnimatorSet.playSequentially(mDValueAnimator, mADValueAnimator, mSwingValueAnimator);
            mAnimatorSet.start();
        }
        mAnimatorRunning = true;
    }

    /**
     * Clears the running flag but leaves the stage flags as they are, so the next start resumes
     * with the swing only.
     */
    private void cancleAnimator() {
        Logger.debug(TAG, "startAnimator--cancleAnimator--> ");
        if (mAnimatorSet != null && mAnimatorSet.isRunning()) {
            mAnimatorSet.cancel();
        }
        if (mDValueAnimator != null && mDValueAnimator.isRunning()) {
            mDValueAnimator.cancel();
        }
        if (mADValueAnimator != null && mADValueAnimator.isRunning()) {
            mADValueAnimator.cancel();
        }
        if (mSwingValueAnimator != null && mSwingValueAnimator.isRunning()) {
            mSwingValueAnimator.cancel();
        }
        mAnimatorRunning = false;
        Logger.debug(TAG, "startAnimator--mAnimatorRunning--> " + mAnimatorRunning);
    }

    /**
     * First stage, easing progress with deceleration. A ValueAnimator also calls onAnimationEnd
     * after a cancel, so cancelling during this stage sets mAnimatorStatus as well.
     */
    private ValueAnimator initDeceletateAnimator(float f1, float f2, int duration) {
        ValueAnimator dAnimator = ValueAnimator.ofFloat(f1, f2).setDuration(duration);
        dAnimator.setInterpolator(new DecelerateInterpolator());
        dAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mPrograssValue = (float) (valueAnimator.getAnimatedValue());
                invalidate();
            }
        });
        dAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimatorStatus = true;
            }
        });
        return dAnimator;
    }

    /**
     * Second stage: progress runs back down, pulling each circle toward its offset point rather
     * than the center.
     */
    private ValueAnimator initAccelerateDecelerateAnimator(float f1, float f2, int duration) {
        ValueAnimator adAnimator = ValueAnimator.ofFloat(f1, f2).setDuration(duration);
        adAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        adAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mPrograssValue = (float) (valueAnimator.getAnimatedValue());
                invalidate();
            }
        });
        return adAnimator;
    }

    /**
     * Third stage: repeats forever, reversing each pass, so progress rocks between f1 and f2 until
     * cancelled.
     */
    private ValueAnimator initSwingAnimator(float f1, float f2, int duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(f1, f2).setDuration(duration);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mPrograssValue = (float) (valueAnimator.getAnimatedValue());
                invalidate();
            }
        });
        // mInitAnimator is set when this stage begins, whether it starts inside the set or alone.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mInitAnimator = true;
                Logger.debug(TAG, "mInitAnimator==true");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        return valueAnimator;
    }

    /**
     * Restarts or keeps the animation; startAnimator returns early if the bitmaps are not loaded
     * yet.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.debug(TAG, "onAttachedToWindow");
        startAnimator();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.debug(TAG, "onDetachedFromWindow");
        // Cancel the animations later, unless the view is attached again in the meantime
        mHandler.sendEmptyMessageDelayed(TYPE_MSG_WHAT_CANCEL, mDuration * 2);
    }

    /**
     * Built in a field initializer, so it uses the looper of the thread that constructs the view.
     * Returning false lets the Handler's own default handleMessage run too, which does nothing.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case TYPE_MSG_WHAT_CANCEL:
                    cancleAnimator();
                    break;
            }
            return false;
        }
    });
}
