/*
 * RelativeLayout that hides the soft keyboard whenever a move event passes through its intercept
 * step. It then returns the base class's intercept decision, so children still receive the
 * gesture.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

/**
 * 触摸（滑动）时收起软键盘的 RelativeLayout
 */
public class ScrollHideSoftInputRelativeLayout extends RelativeLayout {

    public ScrollHideSoftInputRelativeLayout(Context context) {
        super(context);
    }

    public ScrollHideSoftInputRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollHideSoftInputRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only move events trigger hiding, so a plain tap on a field inside can still open the
        // keyboard.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // isActive() without arguments is true when any view is active in the input method.
            if (imm != null && imm.isActive()) {
                // Uses this layout's window token, which belongs to the same window as the focused
                // field, so no reference to that field is needed.
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
