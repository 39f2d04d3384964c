/*
 * Adds spacing between RecyclerView items by adapter position: positions 1 and 2 get a left gap, 3
 * and 6 a top gap, and 4, 5, 7 and 8 both, so position 0 and anything past 8 get no offset.
 */
package com.lenovo.club.app.page.lenovosay.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HVSpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Gap in pixels, applied to whichever sides the position selects.
     */
    private int space;

    public HVSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildPosition(view);
        switch (pos) {
            case 1:
            case 2:
                outRect.left = space;
                break;
            case 3:
            case 6:
                outRect.top = space;
                break;
            case 4:
            case 5:
            case 7:
            case 8:
                outRect.top = space;
                outRect.left = space;
                break;
        }
    }
}
