/*
 * Grid view that measures tall enough for all its rows and can report taps that land outside any
 * item to a listener.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

/**
 * des:自定义的gridview
 */

public class MyGridView extends GridView {
    private OnTouchInvalidPositionListener onTouchInvalidPositionListener;


    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size that fits the spec's size bits lets the grid lay out every
        // row and report their full height instead of scrolling itself, which lets it sit inside a
        // scrolling parent.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a listener, the grid behaves as a plain GridView.
        if (onTouchInvalidPositionListener == null) {
            return super.onTouchEvent(ev);
        }

        if (!isEnabled()) {
            // a disabled view that is clickable still consumes the touch event
            return isClickable() || isLongClickable();
        }

        final int motionPosition = pointToPosition(
                (int) ev.getX(), (int) ev.getY());

        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // On a release over a gap or below the last item, the normal handling still runs first
            // so the gesture ends properly, and the listener's answer then becomes the return
            // value.
            if (motionPosition == INVALID_POSITION) {
                super.onTouchEvent(ev);
                return onTouchInvalidPositionListener.onTouchInvalidPosition(this,motionPosition);
            }
        }
        return super.onTouchEvent(ev);
    }

    public void setOnTouchInvalidPositionListener(
            OnTouchInvalidPositionListener onTouchInvalidPositionListener) {
        this.onTouchInvalidPositionListener = onTouchInvalidPositionListener;
    }

    public static interface OnTouchInvalidPositionListener {
        /**
         * callback will be invoked when {@link android.widget.AdapterView#pointToPosition(int, int)}
         * return {@link android.widget.AdapterView#INVALID_POSITION}.
         * @return true if you consume the click, false if not
         */
        public boolean onTouchInvalidPosition(View view, int position);
    }
}
