/*
 * Lets the user drag a text view by changing its right and bottom margins, while a tap toggles the
 * scroll view. ACTION_DOWN records the raw touch point. ACTION_MOVE ignores motion within the
 * helper's touch slop until a drag starts, then shifts the margins by the finger's movement.
 * ACTION_UP toggles visibility only when no drag happened.
 */
package com.lenovo.club.app.util;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

class DragTouchListener implements View.OnTouchListener {

    final MonitorHelper monitorHelper;
    final FrameLayout.LayoutParams params;
    final TextView textView;
    final ScrollView scrollView;
    private boolean isDrag=false;
    private float lastX;
    private float lastY;

    DragTouchListener(MonitorHelper monitorhelper, FrameLayout.LayoutParams layoutparams, TextView textview, ScrollView scrollview) {
        super();
        this.monitorHelper = monitorhelper;
        this.params = layoutparams;
        this.textView = textview;
        this.scrollView = scrollview;
        isDrag = false;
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
                if (!isDrag) {
                    // Motion is ignored only while both axes stay under mTouchSlop; once isDrag is
                    // set, every later move is applied without this check.
                    if (Math.abs(event.getRawX() - lastX) < monitorHelper.mTouchSlop && Math.abs(event.getRawY() - lastY) < monitorHelper.mTouchSlop) {
                        isDrag = false;
                        break;
                    }
                }
                // 修改窗口位置
                int dx = (int) (event.getRawX() - lastX);
                int dy = (int) (event.getRawY() - lastY);
                // top holds the new right margin and left the new bottom margin. Moving the finger
                // 30 px right turns a right margin of 100 into 70, which moves the view right.
                int top = params.rightMargin - dx;
                int left = params.bottomMargin - dy;

                // Clamped so the view stays on screen: with a 1080 px screen width and a 200 px
                // wide view, the right margin is at most 880 and never below 0.
                top = Math.min(top, monitorHelper._screenWidth - textView.getWidth());
                left = Math.min(left, monitorHelper._screenHeight - textView.getHeight());

                top = Math.max(0, top);
                left = Math.max(0, left);

                params.setMargins(0, 0, top, left);
                // Resetting the reference point makes each move relative to the previous event.
                lastX = event.getRawX();
                lastY = event.getRawY();
                isDrag = true;
                textView.requestLayout();
                break;
            case MotionEvent.ACTION_UP:
                // 未拖动时视为点击，切换显示
                if (!isDrag) {
                    if (scrollView.getVisibility() == View.GONE) {
                        scrollView.setVisibility(View.VISIBLE);
                    } else {
                        scrollView.setVisibility(View.GONE);
                    }
                }
                break;
        }

        // Consumes every event, so this view keeps receiving the move and up events of the
        // gesture.
        return true;
    }
}
