/*
 * Turns a caller's gesture callbacks into synthetic touch events and feeds them to one target view
 * that starts hidden. onDown stamps the shared downTime and, unless the callback intercepts or the
 * view is already shown, sets isDelegating, reports the start, makes the view visible and sends it
 * ACTION_DOWN. The move, up and cancel methods send nothing unless isDelegating is set, and every
 * event reuses downTime so the target sees one continuous gesture. Delegation ends through
 * onCancel, cancelDelegation, hideTargetView, or an up or cancel the target leaves unhandled, and
 * the end is reported to the callback later on the main thread.
 */
package com.lenovo.club.app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lenovo.club.app.service.utils.Logger;

public class H5TouchEventDelegate {
    private static final String TAG = "H5TouchEventDelegate";

    private View targetView;
    private LongPressCallback longPressCallback;

    /**
     * Set only when startEventDelegation makes the hidden target visible; it guards every later
     * event method and lets stopEventDelegation do its work once per gesture.
     */
    private boolean isDelegating = false;

    /**
     * Uptime of the last onDown, passed as the down time of each synthetic event so they all
     * belong to the same gesture.
     */
    private long downTime = 0L;

    public H5TouchEventDelegate(View targetView){
        this.targetView = targetView;
        Logger.debug(TAG,"targetView: " +  targetView.getClass().getSimpleName());
    }


    /**
     * Always returns true; the down event is recycled right after startEventDelegation, which
     * dispatches its own copy.
     */
    public boolean onDown() {
        Logger.debug(TAG, "GestureDetector onDown");


        downTime = SystemClock.uptimeMillis();
        long eventTime = SystemClock.uptimeMillis();


        MotionEvent downEvent = MotionEvent.obtain(
                downTime,
                eventTime,
                MotionEvent.ACTION_DOWN,

                0,  // x 不关键
                1,  // y 必须 > 0
                0
        );

        startEventDelegation(downEvent);
        if (downEvent != null) { // 避免 downEvent 为 null
            downEvent.recycle();
        }
        return true;
    }


    public boolean onMoveIn() {
        Logger.debug(TAG, "GestureDetector onMove");
        if (!isDelegating) {
            return true;
        }

        long eventTime = SystemClock.uptimeMillis();


        MotionEvent moveEvent = MotionEvent.obtain(
                downTime,
                eventTime,
                MotionEvent.ACTION_MOVE,
                0,   // x 不关键
                1,   // y 必须 > 0
                0
        );

        delegateEventToTarget(moveEvent);
        if (moveEvent != null) { // 避免 moveEvent 为 null
            moveEvent.recycle();
        }
        return true;
    }

    /**
     * Same as onMoveIn except y is -1, which lies just above the top edge of the target in its own
     * coordinates.
     */
    public boolean onMoveOut() {
        Logger.debug(TAG, "GestureDetector onMove");
        if (!isDelegating) {
            return true;
        }

        long eventTime = SystemClock.uptimeMillis();


        MotionEvent moveEvent = MotionEvent.obtain(
                downTime,
                eventTime,
                MotionEvent.ACTION_MOVE,
                0,   // x 不关键
                -1,
                0
        );

        delegateEventToTarget(moveEvent);
        if (moveEvent != null) { // 避免 moveEvent 为 null
            moveEvent.recycle();
        }
        return true;
    }


    /**
     * Sends ACTION_UP but does not end delegation itself; isDelegating is cleared here only if the
     * target leaves the up unhandled, otherwise it stays set until onCancel, cancelDelegation or
     * hideTargetView.
     */
    public boolean onUp() {
        Logger.debug(TAG, "GestureDetector onUp");
        if (!isDelegating) {
            return true;
        }

        long eventTime = SystemClock.uptimeMillis();

        MotionEvent upEvent = MotionEvent.obtain(
                downTime,
                eventTime,
                MotionEvent.ACTION_UP,
                0,
                1,   // y 必须 > 0
                0
        );

        delegateEventToTarget(upEvent);
        if (upEvent != null) { // 避免 upEvent 为 null
            upEvent.recycle();
        }

        return true;
    }


    /**
     * Sends ACTION_CANCEL and then always ends delegation, handled or not; a second stop from
     * delegateEventToTarget has no effect because stopEventDelegation returns early once
     * isDelegating is false.
     */
    public boolean onCancel() {
        Logger.debug(TAG, "GestureDetector onMove");
        if (!isDelegating) {
            return true;
        }

        long eventTime = SystemClock.uptimeMillis();


        MotionEvent moveEvent = MotionEvent.obtain(
                downTime,
                eventTime,
                MotionEvent.ACTION_CANCEL,
                0,   // x 不关键
                -1,
                0
        );

        delegateEventToTarget(moveEvent);
        if (moveEvent != null) { // 避免 moveEvent 为 null
            moveEvent.recycle();
        }

        stopEventDelegation();

        return true;
    }


    private void startEventDelegation(MotionEvent initialEvent) {
        // An intercepting callback vetoes the whole gesture: isDelegating stays false, so later
        // move, up and cancel calls are ignored.
        if (longPressCallback != null && longPressCallback.onInterceptTouchEvent()) {
            return;
        }

        // Delegation starts only from a hidden target; if it is already shown, nothing is sent and
        // the gesture is ignored.
        if (targetView != null && !targetView.isShown()) {
            isDelegating = true;

            if (longPressCallback != null) {
                longPressCallback.onLongPressStart();
            }

            // Visibility must be set before dispatch, because delegateEventToTarget drops events
            // while the target is not shown.
            targetView.setVisibility(View.VISIBLE);

            MotionEvent delegateEvent = MotionEvent.obtain(initialEvent);
            delegateEventToTarget(delegateEvent);
            delegateEvent.recycle();
        }
    }


    private void stopEventDelegation() {
        if (!isDelegating) return;

        isDelegating = false;

        if (longPressCallback != null) {
            // onLongPressEnd is posted rather than called, so it runs on the main thread after the
            // current event handling returns.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // the callback may have been released before this runs
                    LongPressCallback callback = longPressCallback;
                    if (callback != null) {
                        callback.onLongPressEnd();
                    }
                }
            });
        }
    }


    /**
     * Dispatches only while the target is shown, so events for a hidden target are dropped. An
     * unhandled up or cancel means the target did not take the gesture, so delegation stops here.
     */
    private void delegateEventToTarget(MotionEvent event) {
        Logger.debug(TAG,"delegateEventToTarget");
        if (targetView != null && targetView.isShown()) {
            // The target gets its own copy, recycled right after dispatch, leaving the caller free
            // to recycle the original.
            MotionEvent delegateEvent = MotionEvent.obtain(event);

            boolean handled = targetView.dispatchTouchEvent(delegateEvent);

            delegateEvent.recycle();

            if (!handled && (event.getActionMasked() == MotionEvent.ACTION_UP ||
                    event.getActionMasked() == MotionEvent.ACTION_CANCEL)) {
                stopEventDelegation();
            }
        }
    }


    public void setLongPressCallback(LongPressCallback callback) {
        this.longPressCallback = callback;
    }


    public boolean isDelegatingEvents() {
        return isDelegating;
    }


    /**
     * Does nothing unless a gesture is being delegated; the cancel event sits at (0, 0) rather
     * than the y of -1 that onCancel uses.
     */
    public void cancelDelegation() {
        if (isDelegating && targetView != null) {
            MotionEvent cancelEvent = MotionEvent.obtain(
                    downTime,
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_CANCEL,
                    0f, 0f, 0
            );
            delegateEventToTarget(cancelEvent);
            cancelEvent.recycle();
            stopEventDelegation();
        }
    }


    /**
     * The target gets no cancel event here; it is hidden and delegation stopped, which still posts
     * onLongPressEnd if a gesture was active.
     */
    public void hideTargetView() {
        if (targetView != null) {
            targetView.setVisibility(View.GONE);
        }
        stopEventDelegation();
    }


    public View getTargetView() {
        return targetView;
    }


    /**
     * Implemented by the owner to veto a delegated gesture and to be told when it starts and ends.
     */
    public interface LongPressCallback {
        /**
         * 拦截,外部判断是否能显示
         *
         * @return true:拦截，false:不拦截
         */
        boolean onInterceptTouchEvent();

        /**
         * Called synchronously from onDown, just before the target is made visible.
         */
        void onLongPressStart();

        /**
         * Posted to the main thread when delegation stops, and skipped if release has cleared the
         * callback by then.
         */
        void onLongPressEnd();
    }


    /**
     * A posted onLongPressEnd that has not run yet is skipped, and later gestures report to no
     * one; the target view reference is kept.
     */
    public void release() {
        longPressCallback = null;
    }
}
