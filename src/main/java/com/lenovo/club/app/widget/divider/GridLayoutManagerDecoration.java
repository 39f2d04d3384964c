/*
 * Splits each gap between neighbouring cells so every cell gets the same total horizontal inset
 * and columns keep equal widths. The column is position % spanCount, which matches the grid only
 * when every item fills one span.
 */
package com.lenovo.club.app.widget.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的间距：spanCount 列，列间距 horizontalSpacing，行间距 verticalSpacing；
 * includeEdge 为 true 时最左、最右也留出列间距
 */
public class GridLayoutManagerDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final boolean includeEdge;

    public GridLayoutManagerDecoration(int spanCount, int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION, for example for a view being removed, leaves outRect as it was given.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        if (includeEdge) {
            // With spanCount 3 and spacing 30, the columns get left/right 30/10, 20/20 and 10/30,
            // so each inner gap is 30.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
        } else {
            // The same numbers without edges give 0/20, 10/10 and 20/0.
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        }
        // Only rows after the first get top spacing.
        if (position >= spanCount) {
            outRect.top = verticalSpacing;
        }
    }
}
