/*
 * Gives each RecyclerView item a fixed bottom gap, except the header rows of a
 * BaseRecyclerAdapter.
 */
package com.lenovo.club.app.page.user.userinfo;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.common.BaseRecyclerAdapter;

public class SimplePaddingDecoration extends RecyclerView.ItemDecoration {

    private int dividerHeight;

    public SimplePaddingDecoration(Context context) {
        this(context, 1);
    }

    public SimplePaddingDecoration(Context context, int dividerHeight) {

        // Zero or negative heights become 1, so the gap is always at least one pixel.
        if (dividerHeight <= 0) {
            dividerHeight = 1;
        }
        this.dividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        parent.getLayoutManager();

        // header items get no bottom padding
        int offset = 0;
        // Other adapter types report no headers, so every item gets the gap.
        if(adapter instanceof BaseRecyclerAdapter){
            offset = ((BaseRecyclerAdapter) adapter).getHeadersCount();
        }
        // Example: with 2 headers, positions 0 and 1 return with the zero offsets set by super,
        // while position 2 and later get dividerHeight at the bottom.
        if (parent.getChildPosition(view) < offset) {
            return;
        }
        outRect.bottom = dividerHeight;
    }

}
