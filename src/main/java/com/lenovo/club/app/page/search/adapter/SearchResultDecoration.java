/*
 * Spaces grid cells so that outer edges get a full margin and the two sides of an inner gap get
 * half a margin each, plus a full top margin. Cells spanning the whole row get no offset. The
 * RecyclerView must use a GridLayoutManager, since both the manager and the item layout params are
 * cast without checks.
 */
package com.lenovo.club.app.page.search.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SearchResultDecoration extends RecyclerView.ItemDecoration {

    private int mMargin;

    public SearchResultDecoration(int margin) {
        mMargin = margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanIndex = layoutParams.getSpanIndex();
        int spanSize = layoutParams.getSpanSize();
        if (spanSize == spanCount) {// 占满一行不做处理
            return;
        }
        if (spanIndex == 0) {// 最左边一列
            outRect.left = mMargin;
        } else {
            // With margin 20 and 2 spans, the left cell gets left 20 and right 10, and the right
            // cell gets left 10 and right 20. The middle gap is then 20 like the edges. An odd
            // margin such as 15 halves to 7, leaving a middle gap of 14.
            outRect.left = mMargin / 2;
        }

        if ((spanIndex + spanSize) == spanCount) {// 最后即最右边一列
            outRect.right = mMargin;
        } else {
            outRect.right = mMargin / 2;
        }

        outRect.top = mMargin;

    }
}
