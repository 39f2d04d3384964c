/*
 * ScrollView that hides the soft keyboard on each move event that reaches its intercept step.
 * Scrolling and the intercept decision are left to the base class.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

/**
 * 触摸（滑动）时收起软键盘的 ScrollView
 */
public class ScrollHideSoftInputScrollView extends ScrollView {

    public ScrollHideSoftInputScrollView(Context context) {
        super(context);
    }

    public ScrollHideSoftInputScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollHideSoftInputScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Hiding is tied to move events only, so a tap on a field inside leaves the keyboard
        // alone.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
        // The base result alone decides whether the ScrollView takes the gesture; hiding the
        // keyboard does not change it.
        return super.onInterceptTouchEvent(ev);
    }
}
