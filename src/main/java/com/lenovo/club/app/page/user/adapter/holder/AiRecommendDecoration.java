/*
 * Sets the spacing around each item in a RecyclerView grid from a single margin value. An item
 * that fills every span gets no spacing at all. Every other item gets a full margin below it and a
 * full margin on an outer grid edge. Where two items meet, each gets half the margin, so the gap
 * between neighbours adds up to about one margin.
 */
package com.lenovo.club.app.page.user.adapter.holder;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AiRecommendDecoration extends RecyclerView.ItemDecoration {
    private int mMargin;

    public AiRecommendDecoration(int margin) {
        this.mMargin = margin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Both casts assume the RecyclerView uses a GridLayoutManager, so its children carry
        // GridLayoutManager.LayoutParams.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = layoutManager.getSpanCount();

        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int column = lp.getSpanIndex();
        int spanSize = lp.getSpanSize();

        if (spanSize == spanCount) { //独占一行，不加margin
            return;
        }


        outRect.bottom = mMargin;

        if (column == 0) {
            outRect.left = mMargin;
        } else {
            // With a margin of 16 and two one-span columns, the left item gets left 16 and right
            // 8, and the right item gets left 8 and right 16, so the middle gap is 16. Integer
            // division makes an odd margin such as 15 give 7 per side.
            outRect.left = mMargin / 2;
        }

        if ((column + spanSize) == spanCount) {
            outRect.right = mMargin;
        } else {
            outRect.right = mMargin / 2;
        }

    }
}
