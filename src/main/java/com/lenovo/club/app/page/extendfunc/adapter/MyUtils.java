/*
 * Scrolls a RecyclerView that uses a LinearLayoutManager so that a given adapter position moves
 * toward the middle of the visible rows.
 */
package com.lenovo.club.app.page.extendfunc.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyUtils {
    // Scrolls the list so that the given position moves towards the middle of the visible range
    public static void moveToMiddle(RecyclerView mRvIdleWeek, int pos) {
        // The middle is the mean of the first and last visible positions, e.g. 10 and 20 give 15;
        // any other layout manager fails the cast.
        int mium = (((LinearLayoutManager) mRvIdleWeek.getLayoutManager()).findFirstVisibleItemPosition() + ((LinearLayoutManager) mRvIdleWeek.getLayoutManager()).findLastVisibleItemPosition()) / 2;
        int distance = pos - mium;
        if (distance < 0) distance = -distance;
        // A gap at least as large as the number of attached children jumps straight to pos; a
        // smaller one scrolls by the top offset of the child at index distance.
        if (distance >= mRvIdleWeek.getChildCount()) {
            mRvIdleWeek.scrollToPosition(pos);
        } else if (pos < mium) {
            mRvIdleWeek.scrollBy(0, -mRvIdleWeek.getChildAt(distance).getTop());
        } else {
            mRvIdleWeek.scrollBy(0, mRvIdleWeek.getChildAt(distance).getTop());
        }
    }
}
