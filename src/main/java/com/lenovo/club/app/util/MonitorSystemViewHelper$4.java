/*
 * Touch listener that lets the floating test text view be dragged around the window, and treats a
 * gesture without a drag as a tap that toggles the scroll view in the same way as
 * MonitorSystemViewHelper$3. lastX and lastY hold the last applied raw screen position, and isDrag
 * records whether the current gesture has passed the touch slop.
 */
package com.lenovo.club.app.util;

import android.view.MotionEvent;
import android.view.View;

class MonitorSystemViewHelper$4 implements View.OnTouchListener {
    private float lastX;
    private float lastY;
    private boolean isDrag;
    final com.lenovo.club.app.util.MonitorSystemViewHelper this$0;

    MonitorSystemViewHelper$4(com.lenovo.club.app.util.MonitorSystemViewHelper this$0) {
        this.this$0 = this$0;
        this.isDrag = false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                isDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging starts only once either axis has moved at least mTouchSlop from the
                // last applied point, and after that every move is applied. Example: with a slop
                // of 8 and a down at x=100, a move to 105 does nothing and a move to 110 shifts
                // the view by 10.
                if (isDrag || (Math.abs(event.getRawX() - lastX) >= this.this$0.mTouchSlop || Math.abs(event.getRawY() - lastY) >= this.this$0.mTouchSlop)) {
                    this.this$0.mTestParams.x += (int) (event.getRawX() - lastX);
                    this.this$0.mTestParams.y += (int) (event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    isDrag = true;
                    this.this$0.mWindowManager.updateViewLayout(this.this$0.mTestTextView, this.this$0.mTestParams);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!isDrag) {
                    this.this$0.mVisible = !this.this$0.mVisible;
                    if (this.this$0.mVisible) {
                        try {
                            this.this$0.mWindowManager.removeView(this.this$0.mScrollView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        this.this$0.mWindowManager.addView(this.this$0.mScrollView, this.this$0.mScrollViewParams);
                    } else {
                        try {
                            this.this$0.mWindowManager.removeView(this.this$0.mScrollView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
                break;
            default:
                break;
        }
        // The listener always consumes the event, so the MOVE and UP events of the gesture keep
        // arriving here.
        return true;
    }
}
