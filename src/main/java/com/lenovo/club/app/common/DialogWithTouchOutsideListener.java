/*
 * A dialog that watches its own touch events and, when a touch lands outside its window bounds,
 * calls a registered listener once. It then clears the listener, so it fires again only after a
 * new one is set. The event always goes on to the default Dialog handling, so the dialog's own
 * outside-touch behavior is kept.
 */
package com.lenovo.club.app.common;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;

public class DialogWithTouchOutsideListener extends Dialog {

    interface OnTouchOutsideListener {
        void onTouchOutSide();
    }

    private OnTouchOutsideListener onTouchOutsideListener;

    public DialogWithTouchOutsideListener(Context context, int theme) {
        super(context, theme);
    }

    public void setOnTouchOutsideListener(OnTouchOutsideListener onTouchOutsideListener) {
        this.onTouchOutsideListener = onTouchOutsideListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (outOfBounds(getContext(), event) && this.onTouchOutsideListener != null) {
            this.onTouchOutsideListener.onTouchOutSide();
            // Clearing the listener here limits it to one call per registration.
            this.onTouchOutsideListener = null;
        }
        return super.onTouchEvent(event);
    }

    private boolean outOfBounds(Context context, MotionEvent event) {
        Window window = getWindow();
        // Without a window the touch is treated as inside.
        if (window == null) return false;
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        // The slop widens the bounds on each side: with a slop of 8 and a 300px-wide decor view,
        // x=-9 or x=309 counts as outside, but x=305 does not.
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }
}
