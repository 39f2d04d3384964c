/*
 * Gives every item a bottom gap of space pixels, except the second-to-last item while the list
 * sits at its top. That item's gap grows to fill the height the items leave empty, never below
 * space.
 */
package com.lenovo.club.app.page.mall;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 计算倒数第二个item下方的剩余高度
 */
public class ClassifyItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public ClassifyItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final RecyclerView.Adapter adapter = parent.getAdapter();

        // Without an adapter or a LinearLayoutManager there is no item count or visibility to
        // check, so the plain gap is used.
        if (adapter == null) {
            outRect.bottom = space;

            return;
        }

        final RecyclerView.LayoutManager manager = parent.getLayoutManager();

        if (!(manager instanceof LinearLayoutManager)) {
            outRect.bottom = space;

            return;
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager)manager;

        // Applies only while position 0 is fully visible and this view is the item at itemCount
        // minus 2.
        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0
                && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 2) {
            // Measured with unspecified specs to get the item's natural height, since offsets are
            // asked for during layout.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            // Example: parent height 1000, scroll extent 700, item height 100 gives 200, and max
            // with space 20 keeps 200; a negative result falls back to space.
            int emptyHeight = parent.getHeight() - layoutManager.computeVerticalScrollExtent(state) - view.getMeasuredHeight();

            outRect.bottom = Math.max(emptyHeight, space);

        } else {
            outRect.bottom = space;
        }
    }
}
