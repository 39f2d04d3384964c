/*
 * Gives a smooth scroll the distance a CarouselLayoutManager reports for centering the target
 * view, instead of LinearSmoothScroller's own edge-aligned distance, on whichever axis that
 * manager scrolls; snapPreference is not consulted.
 */
package com.lenovo.club.app.page.tagphoto.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

public abstract class CarouselSmoothScroller extends LinearSmoothScroller{
    
    protected CarouselSmoothScroller(Context context) {
        super(context);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public int calculateDyToMakeVisible(View view, int snapPreference) {
        CarouselLayoutManager layoutManager = (CarouselLayoutManager) getLayoutManager();

        // Returns 0 on the axis the manager does not scroll, and when no manager is attached, so
        // motion stays on one axis; any other attached manager type fails the cast above.
        return layoutManager != null && layoutManager.canScrollVertically() ?
                layoutManager.getOffsetForCurrentView(view) : 0;
    }

    @Override
    public int calculateDxToMakeVisible(View view, int snapPreference) {
        CarouselLayoutManager layoutManager = (CarouselLayoutManager) getLayoutManager();

        return layoutManager != null && layoutManager.canScrollHorizontally() ?
                layoutManager.getOffsetForCurrentView(view) : 0;
    }
}
