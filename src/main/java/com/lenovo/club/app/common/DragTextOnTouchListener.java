/*
 * Touch listener that lets a TextView in a FrameLayout be dragged by changing its top and right
 * margins. Down records the raw point. A move smaller than the activity's touch slop is ignored
 * until a drag has started. Each later move shifts the margins by the finger delta, clamps them to
 * the screen size stored in BaseActivity, and requests layout. Up after a drag clears the pressed
 * state and consumes the event.
 */
package com.lenovo.club.app.common;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

class DragTextOnTouchListener implements View.OnTouchListener {
    private boolean isDrag;
    private float lastX;
    private float lastY;
    final BaseActivity activity;
    final FrameLayout.LayoutParams params;
    final TextView textView;

    public boolean onTouch(View view, MotionEvent motionevent) {
        switch (motionevent.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastX = motionevent.getRawX();
            lastY = motionevent.getRawY();
            isDrag = false;
            break;

        case MotionEvent.ACTION_MOVE:
            if (!isDrag && Math.abs(motionevent.getRawX() - lastX) < (float)activity.mTouchSlop && Math.abs(motionevent.getRawY() - lastY) < (float)activity.mTouchSlop) {
                isDrag = false;
                break;
            }
            // Stops the long-press copy once the text is being dragged.
            textView.cancelLongPress();
            // The view is anchored by its right margin, so moving the finger right by 30 px
            // shrinks rightMargin by 30.
            int rightMargin = params.rightMargin - (int)(motionevent.getRawX() - lastX);
            int topMargin = params.topMargin + (int)(motionevent.getRawY() - lastY);
            // For a 1080 px wide screen and a 200 px wide view, rightMargin stays within 0 to 880.
            rightMargin = Math.max(0, Math.min(rightMargin, activity._screenWidth - textView.getWidth()));
            topMargin = Math.max(0, Math.min(topMargin, activity._screenHeight - textView.getHeight()));
            params.setMargins(0, topMargin, rightMargin, 0);
            lastX = motionevent.getRawX();
            lastY = motionevent.getRawY();
            isDrag = true;
            textView.requestLayout();
            break;

        case MotionEvent.ACTION_UP:
            if (isDrag) {
                isDrag = false;
                textView.setPressed(false);
                return true;
            }
            isDrag = false;
            break;
        }
        // Returns false, except on release after a drag, so click and long-press still receive the events.
        return false;
    }

    DragTextOnTouchListener(BaseActivity baseactivity, TextView textview, FrameLayout.LayoutParams layoutparams) {
        activity = baseactivity;
        textView = textview;
        params = layoutparams;
        isDrag = false;
    }
}
