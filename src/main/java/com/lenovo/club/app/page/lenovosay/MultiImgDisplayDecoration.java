/*
 * Gives every grid cell half the margin on each side and the full margin on top.
 */
package com.lenovo.club.app.page.lenovosay;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MultiImgDisplayDecoration extends RecyclerView.ItemDecoration {

    private int mMargin;

    public MultiImgDisplayDecoration(int margin) {
        this.mMargin = margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();

        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();

        outRect.left = mMargin / 2;
        outRect.right = mMargin / 2;
        outRect.top = mMargin;// 写死top值

    }
}
