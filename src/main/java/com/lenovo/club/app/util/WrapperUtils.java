/*
 * Helpers for adapters that wrap another adapter with headers or footers. On a GridLayoutManager,
 * the span size of each position is handed to a callback that also receives the lookup it
 * replaced, so wrapper rows can take a full row while other rows defer to the old lookup. On a
 * StaggeredGridLayoutManager, a holder is marked full span instead.
 */
package com.lenovo.club.app.util;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 包装 Adapter（头部/底部）用：网格布局中让指定条目占满一行
 */
public class WrapperUtils {

    /**
     * Returns the spans for a position; oldLookup is the lookup that was installed before
     * wrapping, for the positions the wrapper leaves to the inner adapter.
     */
    public interface SpanSizeCallback {
        int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position);
    }

    /**
     * GridLayoutManager 时换上由 callback 决定每个位置所占列数的 SpanSizeLookup
     */
    public static void onAttachedToRecyclerView(RecyclerView.Adapter innerAdapter, RecyclerView recyclerView,
                                                final SpanSizeCallback callback) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Read before replacing it so the callback can still consult it; reading it after
            // setSpanSizeLookup would return the new wrapper and make the callback recurse into
            // itself.
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return callback.getSpanSize(gridLayoutManager, spanSizeLookup, position);
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    /**
     * StaggeredGridLayoutManager 时让该条目占满一行
     */
    public static void setFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Params of any other layout manager are left untouched, so calling this on a linear or
        // grid list does nothing.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }
}
