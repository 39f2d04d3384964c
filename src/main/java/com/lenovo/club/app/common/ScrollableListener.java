/*
 * Single query: whether the view is being dragged for a given MotionEvent.
 */
package com.lenovo.club.app.common;

import android.view.MotionEvent;

public interface ScrollableListener {
    public boolean isViewBeingDragged(MotionEvent event);
}
