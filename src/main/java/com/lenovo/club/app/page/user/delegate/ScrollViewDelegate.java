package com.lenovo.club.app.page.user.delegate;

import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Tells a scrollable header whether a touch belongs to the inner ScrollView: it does while the
 * ScrollView is scrolled away from its top.
 */
public class ScrollViewDelegate {

    public boolean isViewBeingDragged(MotionEvent event, ScrollView view) {
        return view != null && view.canScrollVertically(-1);
    }
}
