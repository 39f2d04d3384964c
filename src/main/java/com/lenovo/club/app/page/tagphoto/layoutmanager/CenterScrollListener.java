/*
 * Snaps a CarouselLayoutManager's list so the item nearest the center lands there once a drag or
 * settling scroll comes to rest. mAutoSet records whether a drag or settle has happened since the
 * last snap, so an idle state with no such movement before it does nothing.
 */
package com.lenovo.club.app.page.tagphoto.layoutmanager;

import android.support.v7.widget.RecyclerView;

import cn.jiajixin.nuwa.Hack;

public class CenterScrollListener extends RecyclerView.OnScrollListener {
    private boolean mAutoSet = true;

    public CenterScrollListener() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Any other layout manager only resets the flag and is left alone.
        if (!(layoutManager instanceof CarouselLayoutManager)) {
            mAutoSet = true;
            return;
        }
        final CarouselLayoutManager manager = (CarouselLayoutManager) layoutManager;
        // when scrolling stops, scroll the nearest item to the center
        if (!mAutoSet && RecyclerView.SCROLL_STATE_IDLE == newState) {
            final int offsetCenterView = manager.getOffsetCenterView();
            // 0 is the horizontal orientation
            if (manager.getOrientation() == 0) {
                // The center offset goes in the first argument of recyclerView.a for horizontal
                // lists and in the second otherwise; mAutoSet is then set, so the next idle does
                // nothing unless a drag or settle state arrives first.
                recyclerView.a(offsetCenterView, 0);
            } else {
                recyclerView.a(0, offsetCenterView);
            }
            mAutoSet = true;
        }
        if (RecyclerView.SCROLL_STATE_DRAGGING == newState || RecyclerView.SCROLL_STATE_SETTLING == newState) {
            mAutoSet = false;
        }
    }
}
