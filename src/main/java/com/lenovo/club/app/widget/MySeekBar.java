/*
 * SeekBar used only to show progress. Every touch event is reported as not handled, so the user
 * cannot drag or tap to change the value; progress changes only from code.
 */
package com.lenovo.club.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 只用于显示进度的 SeekBar（投票结果、延保进度）：不响应拖动
 */
public class MySeekBar extends AppCompatSeekBar {

    public MySeekBar(Context context) {
        super(context);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false skips the base seek handling completely, including the pressed state,
        // and leaves the event to the parent.
        return false;
    }
}
