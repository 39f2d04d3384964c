/*
 * Adds a fixed left gap before every item of a list except the one at layout position 0, so cards
 * are spaced without a leading margin. With space 8 px and three cards, the second and third each
 * get 8 px on their left.
 */
package com.lenovo.club.app.page.mall.order.list;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class OrderProductItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public OrderProductItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildLayoutPosition(view) != 0) {
            outRect.left = space;
        }
    }
}
