/*
 * Hides a floating action button when nested content scrolls toward its end and shows it again
 * when content scrolls back, posting a MenuMsg on the default EventBus with each change so other
 * code can follow. CoordinatorLayout first asks onStartNestedScroll whether to track a scroll,
 * then reports each scroll step to onNestedScroll.
 */
package com.lenovo.club.app.widget.behaver;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.greenrobot.event.EventBus;

public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {

    /**
     * This (Context, AttributeSet) signature lets a layout file name this behavior; both arguments
     * are ignored.
     */
    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        // Vertical scrolls are always tracked; any other axis falls back to the default decision.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL ||
                super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // Positive dyConsumed means the content moved toward its end. The visibility check stops
        // repeat hides and repeat posts on every step of one gesture.
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
            child.hide(new FloatingActionButton.OnVisibilityChangedListener() {
                @Override
                public void onHidden(FloatingActionButton fab) {
                    // Keep the button invisible rather than gone so it still gets nested scroll calls.
                    fab.setVisibility(View.INVISIBLE);
                }
            });
            // The hidden state is posted when hiding starts, not when the animation ends.
            EventBus.getDefault().post(new MenuMsg(false));
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            // "Not visible" includes INVISIBLE, which is the state the hide listener leaves
            // behind.
            EventBus.getDefault().post(new MenuMsg(true));
            child.show();
        }
    }
}
