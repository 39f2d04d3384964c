/*
 * Turns a view into a press-and-hold trigger for a second view: a tap with no movement fires a
 * click callback, and a long press shows the hidden target view and forwards the rest of the
 * gesture to it. The gesture detector records the DOWN event and fires long presses, and the
 * source view's touch listener drives the state flags through DOWN, MOVE, UP and CANCEL. Forwarded
 * events are copied with their coordinates moved from the source view's frame to the target view's
 * frame. When the gesture ends, delegation stops and onLongPressEnd is posted to the main thread.
 */
package com.lenovo.club.app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.lenovo.club.app.service.utils.Logger;

/**
 * Wires itself to sourceView as soon as it is built; release undoes the touch listener and drops
 * the callbacks.
 */
public class TouchEventDelegate {
    private static final String TAG = "TouchEventDelegate";
    private View sourceView;           // 原始触摸目标视图
    private View targetView;           // 要显示的目标视图
    private GestureDetector gestureDetector;
    private ClickCallback clickCallback;
    private LongPressCallback longPressCallback;
    private boolean isDelegating = false;      // 是否正在传递事件
    private boolean isClickHandled = false;    // 标记点击是否已处理
    private boolean isLongPressEnabled = true; // 是否启用长按
    private MotionEvent pendingDownEvent;      // 保存DOWN事件，用于延迟处理
    private float touchSlop;                   // 触摸滑动阈值
    private float initialX, initialY;          // 初始触摸位置
    private boolean isTouchMoved = false;      // 标记是否发生了移动
    /**
     * When true, onTouch returns false at once: the gesture detector is not fed and no flag
     * changes.
     */
    public boolean stopReceiveEvent = false;

    /**
     * 点击回调接口，用于处理点击事件
     */
    public interface ClickCallback {
        void onClick(View view);
    }

    /**
     * 长按回调接口，用于处理长按事件
     */
    public interface LongPressCallback {
        // 在拦截事件前调用，用于决定是否进行拦截
        boolean onInterceptTouchEvent();

        // 长按开始
        void onLongPressStart(View view);

        // 长按结束
        void onLongPressEnd(View view);
    }

    /**
     * 构造函数
     *
     * @param sourceView 原始触摸目标视图 (如按钮)
     * @param targetView 要显示的目标视图 (如弹窗)
     */
    public TouchEventDelegate(View sourceView, View targetView) {
        this.sourceView = sourceView;
        this.targetView = targetView;
        // Both views must be non-null here, since their classes are read immediately.
        Logger.debug(TAG, "sourceView: " + sourceView.getClass().getSimpleName() + ", targetView: " + targetView.getClass().getSimpleName());

        // 使用系统默认的触摸滑动阈值
        touchSlop = ViewConfiguration.get(sourceView.getContext()).getScaledTouchSlop();

        // The detector must exist before the listener is installed, because onTouch calls it on
        // every event.
        setupGestureDetector();
        setupSourceViewTouchHandler();
    }

    /**
     * 设置手势检测器
     */
    private void setupGestureDetector() {
        gestureDetector = new GestureDetector(
                sourceView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public void onLongPress(MotionEvent e) {
                        Logger.debug(TAG, "GestureDetector onLongPress");
                        // Ignored while a delegation is already running, so one gesture starts at
                        // most one delegation.
                        if (isLongPressEnabled && !isDelegating) {
                            startEventDelegation(e);
                        }
                    }

                    // 传递事件期间拦截滑动
                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                            float distanceX, float distanceY) {
                        // Returns true only while events are being forwarded, so scrolls count as
                        // handled during delegation.
                        return isDelegating;
                    }

                    @Override
                    public boolean onDown(MotionEvent e) {
                        Logger.debug(TAG, "GestureDetector onDown");
                        initialX = e.getX();
                        initialY = e.getY();
                        isClickHandled = false;
                        isTouchMoved = false;

                        // 保存DOWN事件，供后续使用
                        if (pendingDownEvent != null) {
                            pendingDownEvent.recycle();
                        }
                        // A copy is kept because the event passed to the listener may be reused
                        // after dispatch; the previous copy is recycled first to avoid leaking it.
                        pendingDownEvent = MotionEvent.obtain(e);

                        // 返回true，告诉系统我们要继续处理这个手势
                        return true;
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        Logger.debug(TAG, "GestureDetector onSingleTapUp");
                        // 不直接处理点击，让UP事件统一处理
                        return false;
                    }
                }
        );
    }

    /**
     * 设置原始视图的触摸事件处理器
     */
    private void setupSourceViewTouchHandler() {
        sourceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Logger.debug(TAG, "sourceView setOnTouchListener onTouch");
                if (stopReceiveEvent) {
                    return false;
                }
                // 将事件传递给手势检测器
                boolean handled = gestureDetector.onTouchEvent(event);

                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // DOWN事件：初始化并传递给目标视图
                        isTouchMoved = false;
                        isClickHandled = false;
                        // A new DOWN during an active delegation is forwarded to the target and
                        // not treated as a fresh tap.
                        if (isDelegating) {
                            // 如果已经在传递事件，继续传递
                            delegateEventToTarget(event);
                            return true;
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // MOVE事件：检查是否移动，如果移动则取消点击
                        if (!isDelegating && !isTouchMoved) {
                            // Example: slop 8, DOWN at (100,100), MOVE to (105,110): moveY 10 > 8,
                            // so the touch counts as moved and the click is suppressed.
                            float moveX = Math.abs(event.getX() - initialX);
                            float moveY = Math.abs(event.getY() - initialY);
                            if (moveX > touchSlop || moveY > touchSlop) {
                                isTouchMoved = true;
                                // 发生移动后不再处理点击
                                isClickHandled = true;
                            }
                        }

                        // 如果正在传递事件，传递移动事件
                        if (isDelegating) {
                            delegateEventToTarget(event);
                            return true;
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        // UP事件：如果不是在传递事件且没有移动，处理点击
                        if (!isDelegating && !isTouchMoved && !isClickHandled) {
                            handleClickEvent(event);
                            return true;
                        }

                        // 如果正在传递事件，传递UP事件并结束传递
                        if (isDelegating) {
                            delegateEventToTarget(event);
                            // The UP is forwarded before stopping, because delegateEventToTarget
                            // drops events once stopped handling clears the flag.
                            stopEventDelegation();
                            return true;
                        }
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        // CANCEL事件：如果正在传递事件，传递CANCEL
                        if (isDelegating) {
                            delegateEventToTarget(event);
                            stopEventDelegation();
                            return true;
                        }
                        // 标记点击已处理
                        isClickHandled = true;
                        break;
                }

                // 返回手势检测器的处理结果
                return handled || isDelegating;
            }
        });

        // 确保sourceView可以接收点击事件
        sourceView.setClickable(true);
        sourceView.setFocusable(true);
    }

    /**
     * 处理点击事件
     */
    private void handleClickEvent(MotionEvent event) {
        if (clickCallback != null) {
            clickCallback.onClick(sourceView);
        }
        isClickHandled = true;
    }

    /**
     * 开始事件传递
     */
    private void startEventDelegation(MotionEvent event) {
        // The callback can veto delegation; the long press then still suppresses the click.
        if (longPressCallback != null && longPressCallback.onInterceptTouchEvent()) {
            isClickHandled = true;
            return;
        }

        // Runs only when the target is not shown; if it is already visible nothing happens here.
        if (targetView != null && !targetView.isShown()) {
            isDelegating = true;
            isClickHandled = true; // 标记为已处理，防止后续点击
            if (longPressCallback != null) {
                longPressCallback.onLongPressStart(sourceView);
            }

            // 显示目标视图
            targetView.setVisibility(View.VISIBLE);

            // 使用保存的DOWN事件（如果有）或创建新事件
            MotionEvent delegateEvent;
            // Replaying the saved DOWN makes the target see the gesture start at the original
            // touch point and down time.
            if (pendingDownEvent != null) {
                delegateEvent = MotionEvent.obtain(pendingDownEvent);
            } else {
                delegateEvent = MotionEvent.obtain(
                        event.getDownTime(),
                        event.getEventTime(),
                        MotionEvent.ACTION_DOWN,
                        event.getX(),
                        event.getY(),
                        event.getMetaState()
                );
            }
            // 传递DOWN事件给目标视图
            delegateEventToTarget(delegateEvent);
            // Safe to recycle here, since delegateEventToTarget forwards its own transformed copy.
            delegateEvent.recycle();

            // 清理保存的DOWN事件
            if (pendingDownEvent != null) {
                pendingDownEvent.recycle();
                pendingDownEvent = null;
            }

        }
    }

    /**
     * 结束事件传递
     */
    private void stopEventDelegation() {
        // The guard makes repeated calls no-ops, so onLongPressEnd fires once per delegation even
        // when an UP both ends it inside delegateEventToTarget and again in onTouch.
        if (!isDelegating) return;
        isDelegating = false;

        if (longPressCallback != null) {
            final LongPressCallback callback = longPressCallback;
            // 投递到主线程执行，确保UP事件处理完成后再回调
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onLongPressEnd(sourceView);
                }
            });
        }
    }

    /**
     * 将事件传递给目标视图
     */
    private void delegateEventToTarget(MotionEvent event) {
        Logger.debug(TAG, "delegateEventToTarget");
        // Events are dropped, not queued, while the target is missing or not shown, which includes
        // a hidden ancestor.
        if (targetView == null || !targetView.isShown()) {
            return;
        }

        // 转换坐标系
        MotionEvent targetEvent = transformEventCoordinates(event);

        // 将事件传递给目标视图
        boolean handled = targetView.dispatchTouchEvent(targetEvent);

        // 释放事件对象
        targetEvent.recycle();

        // 如果目标视图没有处理UP或CANCEL事件，手动结束
        if (!handled && (event.getActionMasked() == MotionEvent.ACTION_UP ||
                event.getActionMasked() == MotionEvent.ACTION_CANCEL)) {
            stopEventDelegation();
        }
    }

    /**
     * 转换事件坐标
     */
    private MotionEvent transformEventCoordinates(MotionEvent event) {
        // 获取sourceView和targetView在屏幕上的位置
        int[] sourceLocation = new int[2];
        int[] targetLocation = new int[2];
        sourceView.getLocationOnScreen(sourceLocation);
        targetView.getLocationOnScreen(targetLocation);

        float x = event.getX();

        int x0 = sourceLocation[0];
        int xa = targetLocation[0];

        float y = event.getY();

        int y0 = sourceLocation[1];
        int ya = targetLocation[1];
        // 复制事件，坐标从sourceView换到targetView的坐标系
        MotionEvent targetEvent = MotionEvent.obtain(event);
        // Example: source at screen (100,500), target at (40,200), touch at (10,20) in the source
        // gives (10+100-40, 20+500-200) = (70,320) in the target.
        targetEvent.setLocation(x + x0 - xa, y + y0 - ya);
        return targetEvent;
    }

    // ========== 公共API ==========

    /**
     * 设置点击回调
     */
    public void setClickCallback(ClickCallback callback) {
        this.clickCallback = callback;
    }

    /**
     * 设置长按回调
     */
    public void setLongPressCallback(LongPressCallback callback) {
        this.longPressCallback = callback;
    }

    /**
     * 设置是否启用长按
     */
    public void setLongPressEnabled(boolean enabled) {
        this.isLongPressEnabled = enabled;
        if (gestureDetector != null) {
            // Both the local flag and the detector are updated; after release the detector is null
            // and only the flag changes.
            gestureDetector.setIsLongpressEnabled(enabled);
        }
    }

    /**
     * 设置触摸滑动阈值
     */
    public void setTouchSlop(int touchSlop) {
        // Expects pixels, the same unit as the default scaled slop.
        this.touchSlop = touchSlop;
    }

    /**
     * 检查是否正在传递事件
     */
    public boolean isDelegatingEvents() {
        return isDelegating;
    }

    /**
     * 手动触发点击事件
     */
    public void performClick() {
        // Unlike a real tap, this leaves isClickHandled unchanged.
        if (clickCallback != null) {
            clickCallback.onClick(sourceView);
        }
    }

    /**
     * 取消当前的事件传递
     */
    public void cancelDelegation() {
        // The synthetic CANCEL at (0,0) still goes through the coordinate translation before it
        // reaches the target.
        if (isDelegating && targetView != null) {
            // 发送取消事件
            MotionEvent cancelEvent = MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_CANCEL,
                    0,
                    0,
                    0
            );
            delegateEventToTarget(cancelEvent);
            cancelEvent.recycle();

            // 结束传递
            stopEventDelegation();
        }
    }

    /**
     * 隐藏目标视图并结束事件传递
     */
    public void hideTargetView() {
        if (targetView != null) {
            // The target is hidden before stopping, so stopEventDelegation posts onLongPressEnd
            // only if a delegation was running.
            targetView.setVisibility(View.GONE);
        }
        stopEventDelegation();
    }

    /**
     * 获取原始视图
     */
    public View getSourceView() {
        return sourceView;
    }

    /**
     * 获取目标视图
     */
    public View getTargetView() {
        return targetView;
    }

    /**
     * 释放资源
     */
    public void release() {
        // Clears the saved DOWN copy and the listener; after this, touches on sourceView no longer
        // reach this delegate.
        if (pendingDownEvent != null) {
            pendingDownEvent.recycle();
            pendingDownEvent = null;
        }

        if (sourceView != null) {
            sourceView.setOnTouchListener(null);
        }

        clickCallback = null;
        longPressCallback = null;
        gestureDetector = null;
    }
}
