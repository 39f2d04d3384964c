/*
 * Shows one image from a list at a time and cross-fades to the next on a timer, acting as a single
 * Drawable that a view can host. A main-looper Handler posts transitionRunnable after each
 * interval. That runnable calls performTransition, which picks the next index through getNextIndex
 * and starts two animators: one fades the current image out and the other fades the next one in.
 * When the fade-in animator ends, onTransitionComplete swaps the two references and posts the next
 * tick, so each cycle runs wait, fade, swap, wait. The flags isRunning, isPaused, isStopped and
 * isAnimating are shared by the tick, the animators and the public controls, and each gates the
 * others. Playback begins from start() or from the first setBounds when auto-start is on, and it
 * needs at least two images.
 */
package com.lenovo.club.app.widget.bottom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Implements Animatable so a host can drive it with start, stop and isRunning. pause, resume, next
 * and goTo are extra controls that work on the same flags.
 */
public class SlideshowDrawable extends Drawable implements Animatable {
    private static final String TAG = "SlideshowDrawable";

    // 默认配置
    private static final long DEFAULT_INTERVAL = 800; // 默认间隔800ms
    private static final long DEFAULT_DURATION = 500; // 默认过渡动画持续500ms
    private static final boolean DEFAULT_AUTO_START = true; // 默认自动开始
    private static final boolean DEFAULT_INFINITE_LOOP = true; // 默认无限循环
    private boolean isSinglePlayFinished = false; // 单次播放是否已完成
    private boolean isRunning = false;
    private boolean isPaused = false;
    private boolean isStopped = false; // 已被stop()停止，布局不再自动开始
    /**
     * True from the start of a fade until the fade-in animator ends or is cancelled. While it is
     * set, ticks, next() and goTo() do nothing, so only one fade runs at a time.
     */
    private boolean isAnimating = false;

    // 图片列表
    private final List<Drawable> drawables = new ArrayList<>();
    /**
     * Index of the image being shown or faded to. performTransition moves it to the target as the
     * fade begins, not when it ends.
     */
    private int currentIndex = 0;

    // 动画相关
    private final Interpolator interpolator = new AccelerateInterpolator(); // 当前图淡出用加速插值器
    private final Interpolator nextInterpolator = new DecelerateInterpolator();

    // 配置参数
    private long interval = DEFAULT_INTERVAL;
    private long animationDuration = DEFAULT_DURATION;
    private boolean autoStart = DEFAULT_AUTO_START;
    private boolean infiniteLoop = DEFAULT_INFINITE_LOOP;
    private boolean randomOrder = false;

    // 随机播放相关
    private final Random random = new Random();
    /**
     * Queue of upcoming indices in random mode, read from the front. Each index appears once per
     * shuffle.
     */
    private final List<Integer> randomIndices = new ArrayList<>();

    // 透明度相关
    private int mAlpha = 255;
    /**
     * Fade levels from 0 to 255, before scaling by mAlpha. nextDrawableAlpha also decides in draw
     * whether the incoming image is painted.
     */
    private int currentDrawableAlpha = 255;
    private int nextDrawableAlpha = 0;

    // 动画对象
    private ValueAnimator crossFadeAnimator;
    private ValueAnimator nextCrossFadeAnimator;

    // 处理器
    private final Handler handler;
    /**
     * Re-checks the flags when it fires, because pause, stop or a manual next() may have changed
     * state while the post was waiting.
     */
    private final Runnable transitionRunnable = new Runnable() {
        @Override
        public void run() {
            if (isRunning && !isPaused && !isAnimating) {
                performTransition();
            }
        }
    };

    // 当前显示的Drawable
    private Drawable currentDrawable;
    private Drawable nextDrawable;

    // 监听器
    private OnSlideChangeListener slideChangeListener;

    /**
     * onSlideChange fires as a fade starts, with the old and new index. At the end of single play,
     * onSlideshowFinished comes just before onSlideshowStopped.
     */
    public interface OnSlideChangeListener {
        void onSlideChange(int fromIndex, int toIndex);
        void onSlideshowStarted();
        void onSlideshowStopped();
        void onSlideshowPaused();
        void onSlideshowResumed();
        void onSlideshowFinished();
    }

    public SlideshowDrawable() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 创建轮播图实例
     * @param context 上下文
     * @param resourceIds 资源ID数组
     */
    public SlideshowDrawable(Context context, int... resourceIds) {
        this();
        setImageResources(context, resourceIds);
    }

    /**
     * 创建轮播图实例
     * @param drawables Drawable数组
     */
    public SlideshowDrawable(Drawable... drawables) {
        this();
        setDrawables(drawables);
    }

    /**
     * 设置播放间隔
     * @param interval 间隔毫秒数
     */
    public void setInterval(long interval) {
        // Values below the floor are raised, e.g. 30 becomes 100. The wait is counted from the end
        // of a fade, so with the defaults one cycle takes 500 plus 800, or 1300 ms.
        this.interval = Math.max(100, interval); // 确保最小间隔100ms
    }

    /**
     * 设置动画持续时间
     * @param duration 动画持续毫秒数
     */
    public void setAnimationDuration(long duration) {
        // E.g. 20 becomes 50. Both fade animators read this value each time a transition creates
        // them.
        this.animationDuration = Math.max(50, duration); // 确保最小时间50ms
    }

    /**
     * 设置是否自动开始播放
     */
    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    /**
     * 设置是否无限循环
     * @param infiniteLoop true为无限循环，false为单次播放
     */
    public void setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
        // Needed so the drawable can play again: while the flag is set, getNextIndex returns -1.
        this.isSinglePlayFinished = false; // 重置单次播放状态
    }

    /**
     * 设置随机播放
     * @param randomOrder true为随机播放，false为顺序播放
     */
    public void setRandomOrder(boolean randomOrder) {
        this.randomOrder = randomOrder;
        if (randomOrder) {
            // Turning random off leaves the queue in place, but getNextIndex then ignores it.
            generateRandomIndices();
        }
    }

    /**
     * 通过资源ID设置图片
     * @param context 上下文
     * @param resourceIds 资源ID数组
     */
    public void setImageResources(Context context, int... resourceIds) {
        // Replaces the list without stopping playback. Ids that resolve to null are skipped, so
        // the image count can be lower than the number of ids.
        drawables.clear();
        for (int resId : resourceIds) {
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            if (drawable != null) {
                drawables.add(drawable);
            }
        }
        initializeDrawables();
    }

    /**
     * 通过Drawable对象设置图片
     * @param drawables Drawable数组
     */
    public void setDrawables(Drawable... drawables) {
        this.drawables.clear();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                this.drawables.add(drawable);
            }
        }
        initializeDrawables();
    }

    /**
     * 初始化Drawable列表
     */
    private void initializeDrawables() {
        // With no images, the index, flags and current image are left as they were.
        if (drawables.isEmpty()) {
            return;
        }

        // 重置到第一图
        resetToFirst();

        // 如果随机播放，生成随机索引
        if (randomOrder) {
            generateRandomIndices();
        }
    }

    /**
     * 生成随机索引列表
     */
    private void generateRandomIndices() {
        // Fills 0 to size-1 and shuffles. With an empty list the queue stays empty, and
        // getNextIndex falls back to the sequential branch.
        randomIndices.clear();
        for (int i = 0; i < drawables.size(); i++) {
            randomIndices.add(i);
        }
        Collections.shuffle(randomIndices);
    }

    /**
     * 获取下一图的索引
     * @return 下一索引，-1表示单次播放结束
     */
    private int getNextIndex() {
        // -1 means there is no further image, and performTransition treats it as the end of single
        // play.
        if (drawables.isEmpty()) {
            return -1;
        }

        // 检查单次播放是否已完成
        if (isSinglePlayFinished) {
            return -1;
        }

        // Takes the head of the queue. If it equals the shown index and more entries remain, it
        // moves to the back and the new head is used. E.g. queue [0,2,1] with index 0 yields 2 and
        // leaves [1,0].
        if (randomOrder && !randomIndices.isEmpty()) {
            int nextIndex = randomIndices.remove(0);
            if (nextIndex == currentIndex && !randomIndices.isEmpty()) {
                randomIndices.add(nextIndex);
                nextIndex = randomIndices.remove(0);
            }
            // 如果随机列表用完，在无限循环模式下重新生成
            if (randomIndices.isEmpty()) {
                if (infiniteLoop) {
                    generateRandomIndices();
                } else {
                    // The last queued image is still returned and shown. The flag makes the
                    // following tick return -1.
                    isSinglePlayFinished = true;
                }
            }
            return nextIndex;
        } else {
            // E.g. with three images and index 2, next is 3. It wraps to 0 in loop mode and ends
            // single play otherwise.
            int nextIndex = currentIndex + 1;
            if (nextIndex >= drawables.size()) {
                if (infiniteLoop) {
                    nextIndex = 0;
                } else {
                    // 单次播放结束
                    isSinglePlayFinished = true;
                    return -1;
                }
            }
            return nextIndex;
        }
    }
    /**
     * 执行图片切换
     */
    private void performTransition() {
        if (drawables.size() < 2 || isAnimating) {
            return;
        }

        // getNextIndex consumes the random queue and may set the finished flag, so it runs only
        // after the guards above.
        int nextIndex = getNextIndex();

        // 单次播放结束
        if (nextIndex == -1) {
            Log.d(TAG, "Single play finished");
            if (slideChangeListener != null) {
                slideChangeListener.onSlideshowFinished();
            }
            // 单次播放结束时停止播放
            stop();
            return;
        }

        // 边界检查
        if (nextIndex < 0 || nextIndex >= drawables.size()) {
            return;
        }
        // Set before the animators start, so a tick or next() that arrives mid-fade is ignored.
        isAnimating = true;
        nextDrawable = drawables.get(nextIndex);
        if (nextDrawable == null) {
            isAnimating = false;
            return;
        }
        // The incoming image takes this drawable's current bounds and starts invisible.
        nextDrawable.setBounds(getBounds());
        nextDrawable.setAlpha(0);
        createAndStartCrossFadeAnimation();
        int fromIndex = currentIndex;
        currentIndex = nextIndex;

        if (slideChangeListener != null) {
            slideChangeListener.onSlideChange(fromIndex, nextIndex);
        }
    }
    private void createAndStartCrossFadeAnimation() {
        // Cancelling any still-running pair first leaves only one set of animators writing alpha.
        if (crossFadeAnimator != null && crossFadeAnimator.isRunning()) {
            crossFadeAnimator.cancel();
        }
        if (nextCrossFadeAnimator != null && nextCrossFadeAnimator.isRunning()) {
            nextCrossFadeAnimator.cancel();
        }
        // Three keyframes split the interpolated fraction in half. With the accelerate curve,
        // halfway through the time gives fraction 0.25 and value 0.9, so the old image is still at
        // alpha 229 and fades mostly in the second half.
        crossFadeAnimator = ValueAnimator.ofFloat(1.0f, 0.8f, 0.0f);
        crossFadeAnimator.setDuration(animationDuration);
        crossFadeAnimator.setInterpolator(interpolator);
        crossFadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                currentDrawableAlpha = (int) (255 * value);
                if (currentDrawable != null) {
                    // Scaled by the drawable-wide alpha, e.g. 229 with mAlpha 128 gives 29312/255
                    // = 114.
                    currentDrawable.setAlpha((currentDrawableAlpha * mAlpha) / 255);
                }
            }
        });
        crossFadeAnimator.start();
        // The decelerate curve mirrors the fade-out: halfway through gives fraction 0.75 and value
        // 0.9, so the new image reaches most of its opacity early.
        nextCrossFadeAnimator = ValueAnimator.ofFloat(0.0f, 0.8f, 1.0f);
        nextCrossFadeAnimator.setDuration(animationDuration);
        nextCrossFadeAnimator.setInterpolator(nextInterpolator);
        // Only this listener invalidates. Both animators share a duration and start together, so
        // its repaints also show the fade-out values.
        nextCrossFadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                nextDrawableAlpha = (int) (255 * value);

                if (nextDrawable != null) {
                    nextDrawable.setAlpha((nextDrawableAlpha * mAlpha) / 255);
                }

                // 触发重绘
                invalidateSelf();
            }
        });
        // Completion hangs on this animator only, because the fade-out animator has no end
        // listener.
        nextCrossFadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                onTransitionComplete();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // A cancel only clears the busy flag here. ValueAnimator.cancel then also calls
                // onAnimationEnd, which runs onTransitionComplete.
                isAnimating = false;
            }
        });
        nextCrossFadeAnimator.start();
    }


    /**
     * 过渡完成处理
     */
    private void onTransitionComplete() {
        // Cleared first, so the scheduled tick or a next() call can start a new fade.
        isAnimating = false;

        // 交换当前和下一帧的图片并清理
        Drawable temp = currentDrawable;
        currentDrawable = nextDrawable;
        nextDrawable = temp;

        // 重置透明度
        currentDrawableAlpha = 255;
        nextDrawableAlpha = 0;
        if (currentDrawable != null) {
            currentDrawable.setAlpha(mAlpha);
        }
        if (nextDrawable != null) {
            nextDrawable.setAlpha(0);
        }
        invalidateSelf();
        // In single-play random mode the flag is already set after the last image, so the next
        // tick reports the end and stops.
        if (isRunning && !isPaused) {
            scheduleNextTransition();
        }
    }

    /**
     * 安排下一次图片切换
     */
    private void scheduleNextTransition() {
        // Removing first keeps at most one tick pending, so repeated calls restart the wait
        // instead of stacking.
        handler.removeCallbacks(transitionRunnable);
        handler.postDelayed(transitionRunnable, interval);
    }

    @Override
    public void draw(Canvas canvas) {
        // 先绘制当前图
        if (currentDrawable != null) {
            currentDrawable.draw(canvas);
        }

        // 再绘制下一图，实现淡入淡出效果
        if (nextDrawable != null && nextDrawableAlpha > 0) {
            nextDrawable.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // The new value rescales both images from their fade levels, so a fade in progress keeps
        // its shape at the new overall opacity.
        if (mAlpha != alpha) {
            mAlpha = alpha;
            // 更新当前显示图片的透明度
            if (currentDrawable != null) {
                currentDrawable.setAlpha((currentDrawableAlpha * alpha) / 255);
            }
            if (nextDrawable != null) {
                nextDrawable.setAlpha((nextDrawableAlpha * mAlpha) / 255);
            }
            invalidateSelf();
        }
    }

    @Override
    public int getAlpha() {
        return mAlpha;
    }

    /**
     * Reaches every image in the list, including the two currently held.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.setColorFilter(colorFilter);
            }
        }
        if (currentDrawable != null) {
            currentDrawable.setColorFilter(colorFilter);
        }
        if (nextDrawable != null) {
            nextDrawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // Reports the shown image's opacity, or TRANSPARENT before any image is set.
        return (currentDrawable != null) ?
                currentDrawable.getOpacity() :
                android.graphics.PixelFormat.TRANSPARENT;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Every listed image gets the same bounds, and performTransition reapplies getBounds to
        // the incoming image.
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.setBounds(left, top, right, bottom);
            }
        }
        // The first layout starts playback when auto-start is on. start() ignores repeat calls
        // while running, and a later layout does not undo stop().
        if (autoStart && !isRunning && !isStopped && drawables.size() >= 2) {
            start();
        }
    }

    /**
     * 重置到第一图并清除单次播放状态
     */
    public void resetToFirst() {
        // Leaves the pending tick and any running animators untouched.
        currentIndex = 0;
        isSinglePlayFinished = false;
        currentDrawableAlpha = 255;
        nextDrawableAlpha = 0;
        if (!drawables.isEmpty()) {
            currentDrawable = drawables.get(0);
            if (currentDrawable != null) {
                currentDrawable.setAlpha(mAlpha);
                currentDrawable.setBounds(getBounds());
            }
        }
        nextDrawable = null;
        if (randomOrder) {
            generateRandomIndices();
        }
        invalidateSelf();
    }

    @Override
    public void start() {
        // Needs two images. A repeat call while running returns at once, so the listener hears
        // onSlideshowStarted once per start.
        if (isRunning || drawables.size() < 2) {
            return;
        }

        // 未播放完成且不在第一帧时，重置到第一帧
        if (!isSinglePlayFinished && currentIndex != 0) {
            resetToFirst();
        }

        isRunning = true;
        isPaused = false;
        isStopped = false;
        // The first switch comes one interval after start.
        scheduleNextTransition();
        if (slideChangeListener != null) {
            slideChangeListener.onSlideshowStarted();
        }
    }

    @Override
    public void stop() {
        if (!isRunning) {
            return;
        }
        isRunning = false;
        isStopped = true;
        isPaused = false;
        handler.removeCallbacks(transitionRunnable);
        // Cancelling the fade-in animator runs its end listener, which completes the swap. Because
        // isRunning is already false, no new tick is posted.
        if (crossFadeAnimator != null && crossFadeAnimator.isRunning()) {
            crossFadeAnimator.cancel();
        }
        if (nextCrossFadeAnimator != null && nextCrossFadeAnimator.isRunning()) {
            nextCrossFadeAnimator.cancel();
        }
        if (slideChangeListener != null) {
            slideChangeListener.onSlideshowStopped();
        }
    }

    @Override
    public boolean isRunning() {
        return isRunning;
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (!isRunning || isPaused) {
            return;
        }

        isPaused = true;
        // Drops the pending tick and freezes any fade mid-way. isAnimating stays true, so next()
        // and goTo() do nothing until the fade finishes.
        handler.removeCallbacks(transitionRunnable);
        if (crossFadeAnimator != null && crossFadeAnimator.isRunning()) {
            crossFadeAnimator.pause();
        }
        if (nextCrossFadeAnimator != null && nextCrossFadeAnimator.isRunning()) {
            nextCrossFadeAnimator.pause();
        }

        if (slideChangeListener != null) {
            slideChangeListener.onSlideshowPaused();
        }
    }

    /**
     * 恢复播放
     */
    public void resume() {
        if (!isRunning || !isPaused) {
            return;
        }
        isPaused = false;
        // If a fade was frozen, resuming it lets its end listener post the next tick. Otherwise a
        // full interval is scheduled, because the time left before the pause is not kept.
        if (crossFadeAnimator != null && crossFadeAnimator.isPaused()) {
            crossFadeAnimator.resume();
            if (nextCrossFadeAnimator != null && nextCrossFadeAnimator.isPaused()) {
                nextCrossFadeAnimator.resume();
            }
        } else {
            scheduleNextTransition();
        }
        if (slideChangeListener != null) {
            slideChangeListener.onSlideshowResumed();
        }
    }

    /**
     * 手动切换到下一帧
     */
    public void next() {
        // Also works when stopped: the fade runs, but onTransitionComplete posts no tick unless
        // playback is on.
        if (!isAnimating) {
            handler.removeCallbacks(transitionRunnable);
            performTransition();
        }
    }

    /**
     * 切换到指定图片
     * @param index 目标索引
     */
    public void goTo(int index) {
        // Ignores out-of-range targets, the current index and calls made during a fade.
        if (index < 0 || index >= drawables.size() || index == currentIndex || isAnimating) {
            return;
        }
        // stop() followed by start() leaves the slideshow running even if it was stopped. The
        // listener sees onSlideshowStopped and onSlideshowStarted but no onSlideChange.
        stop();
        // 先重新开始播放，避免start()把目标索引重置为第一帧
        start();
        currentIndex = index;
        // Jumps without a fade and leaves the random queue as it was.
        currentDrawable = drawables.get(currentIndex);
        if (currentDrawable != null) {
            currentDrawable.setAlpha(mAlpha);
            currentDrawable.setBounds(getBounds());
        }
        currentDrawableAlpha = 255;
        nextDrawableAlpha = 0;
        nextDrawable = null;
        isSinglePlayFinished = false;
        invalidateSelf();
    }

    /**
     * 释放资源
     */
    public void release() {
        stop();
        drawables.clear();
        currentDrawable = null;
        nextDrawable = null;
        // Clears every post on this instance's own handler, not only the tick. Afterwards start()
        // returns at once, because fewer than two images remain.
        handler.removeCallbacksAndMessages(null);
    }

    // Getter/Setter方法
    public void setOnSlideChangeListener(OnSlideChangeListener listener) {
        this.slideChangeListener = listener;
    }

    /**
     * During a fade this already reports the target index.
     */
    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getImageCount() {
        return drawables.size();
    }

    public boolean isSinglePlayFinished() {
        return isSinglePlayFinished;
    }

    /**
     * 建造者类
     */
    public static class Builder {
        private final Context context;
        private final SlideshowDrawable drawable;

        public Builder(Context context) {
            // The application context is kept for resource lookups, so the builder holds no
            // activity.
            this.context = context.getApplicationContext();
            this.drawable = new SlideshowDrawable();
        }

        public Builder addImageResource(int resourceId) {
            Drawable d = ContextCompat.getDrawable(context, resourceId);
            if (d != null) {
                // Adds straight to the list without showing the image. build() is what selects the
                // first image.
                drawable.drawables.add(d);
            }
            return this;
        }

        public Builder addDrawable(Drawable d) {
            if (d != null) {
                drawable.drawables.add(d);
            }
            return this;
        }

        public Builder setInterval(long interval) {
            drawable.setInterval(interval);
            return this;
        }

        public Builder setAnimationDuration(long duration) {
            drawable.setAnimationDuration(duration);
            return this;
        }

        public Builder setAutoStart(boolean autoStart) {
            drawable.setAutoStart(autoStart);
            return this;
        }

        public Builder setInfiniteLoop(boolean infiniteLoop) {
            drawable.setInfiniteLoop(infiniteLoop);
            return this;
        }

        public Builder setRandomOrder(boolean randomOrder) {
            // The order of builder calls does not matter for the shuffle, because build()
            // reshuffles after all images are in.
            drawable.setRandomOrder(randomOrder);
            return this;
        }

        public Builder setListener(OnSlideChangeListener listener) {
            drawable.setOnSlideChangeListener(listener);
            return this;
        }

        public SlideshowDrawable build() {
            // Without this step the list would fill but no current image would be set, and draw
            // would paint nothing.
            drawable.initializeDrawables();
            return drawable;
        }
    }
}
