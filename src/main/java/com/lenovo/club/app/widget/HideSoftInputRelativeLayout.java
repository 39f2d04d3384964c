/*
 * A RelativeLayout that, while flagged as showing the soft keyboard, asks a registered callback to
 * hide it when a touch inside ends. Callers set the flag with showSoftInput and clear it with
 * closeSoftInput. The flag is also cleared on the first release that reaches a callback. Touches
 * are never consumed here, since the parent's result is returned.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class HideSoftInputRelativeLayout extends RelativeLayout {
    private ICloseSoftInput closeSoftInput;
    private boolean showSoftInput;

    public void setCloseSoftInput(ICloseSoftInput closeSoftInput) {
        this.closeSoftInput = closeSoftInput;
    }

    public void showSoftInput(){
        showSoftInput = true;
    }

    public void closeSoftInput(){
        showSoftInput = false;
    }

    public HideSoftInputRelativeLayout(Context context) {
        super(context);
    }

    public HideSoftInputRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HideSoftInputRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(showSoftInput) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_UP:
                    // Without a callback the flag stays set, so a later release tries again.
                    if (null != closeSoftInput) {
                        showSoftInput = false;
                        closeSoftInput.hideSoftInput();
                    }
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public interface ICloseSoftInput {
        void hideSoftInput();
    }
}
