package com.lenovo.club.app.page.mallweb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

/**
 * A web view inside scrolling parents: when enabled it keeps the touch while the page itself can
 * scroll, and gives it back to the parent once the page hits its edge.
 */
public class ScrollConflictSupportWebView extends AdvancedWebView {

    private boolean mScrollConflictSupport;

    public ScrollConflictSupportWebView(Context context) {
        super(context);
    }

    public ScrollConflictSupportWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollConflictSupportWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void enableScrollConflictSupport(boolean enable) {
        mScrollConflictSupport = enable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mScrollConflictSupport && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            disallowParentIntercept(true);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (mScrollConflictSupport && (clampedX || clampedY)) {
            disallowParentIntercept(false);
        }
    }

    private void disallowParentIntercept(boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }
}
