/*
 * CoordinatorLayout behavior that drives a BottomTipsView from a sibling RecyclerView. The scroll
 * state shows or hides the small ad image, and vertical nested scrolling slides the whole tip bar
 * down or back up.
 */
package com.lenovo.club.app.page.article;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

@Deprecated
public class BottomTipsBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * CoordinatorLayout calls this two-argument constructor when the behavior is named in a layout
     * attribute.
     */
    public BottomTipsBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof RecyclerView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Only the idle and dragging states act; while the list is settling, the image keeps its
        // current position.
        if (dependency instanceof RecyclerView && child instanceof BottomTipsView) {
            if (((RecyclerView) dependency).getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                ((BottomTipsView) child).animateShow();
            } else if (((RecyclerView) dependency).getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                ((BottomTipsView) child).animateHide();
            }
        }
        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes) {
        // Accepts scrolls whose axes are exactly vertical; any other axes value falls back to the
        // default answer.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        if (child instanceof BottomTipsView) {
            // A positive dyConsumed means the target consumed a scroll toward later content, so
            // the bar slides away; a negative value brings it back, and zero changes nothing.
            if (dyConsumed > 0) {
                ((BottomTipsView) child).animateDown();
            } else if (dyConsumed < 0) {
                ((BottomTipsView) child).animateUp();
            }
        }
    }
}
