/*
 * A RecyclerView adapter that places header views before a subclass's real items and footer views
 * after them. Positions run headers, then real items, then footers. Each header or footer view is
 * stored under a view type key, and getItemViewType and onCreateViewHolder use that key to find
 * the view again. Subclasses supply the real items through the abstract methods, which receive
 * positions with the header count already subtracted. Adding or removing a header or footer
 * refreshes the whole list.
 */
package com.lenovo.club.app.common;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.util.ViewHolder;
import com.lenovo.club.app.util.WrapperUtils;

public abstract class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String TAG = getClass().getSimpleName();

    /**
     * 这个值越大，支持的满屏item数就越大
     */
    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    /**
     * Header keys start at 100000 and footer keys at 200000, so real view types must stay clear of
     * these keys.
     */
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;

    protected SparseArrayCompat<View> mHeaderViews = new SparseArrayCompat<>();
    protected SparseArrayCompat<View> mFootViews = new SparseArrayCompat<>();

    protected RecyclerView mRecyclerView;

    public abstract RecyclerView.ViewHolder onCreateRealViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindRealViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract int getRealItemCount();

    public abstract int getItemRealViewType(int position);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer keys are checked before the subclass is asked. A real view type equal
        // to one of those keys would therefore get that header or footer view.
        if (mHeaderViews.get(viewType) != null) {
            return ViewHolder.createViewHolder(parent.getContext(), mHeaderViews.get(viewType));
        } else if (mFootViews.get(viewType) != null) {
            return ViewHolder.createViewHolder(parent.getContext(), mFootViews.get(viewType));
        }
        return onCreateRealViewHolder(parent, viewType);
    }

    @Override
    public final int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            // Headers fill positions 0 to count-1, and SparseArrayCompat keeps its keys sorted.
            // Because header keys only grow, index order matches the order in which headers were
            // added.
            return mHeaderViews.keyAt(position);
        } else if (isFooterViewPos(position)) {
            // Footer index example: with 2 headers and 5 real items, position 7 maps to footer
            // index 0.
            return mFootViews.keyAt(position - getHeadersCount() - getRealItemCount());
        }
        return getItemRealViewType(position - getHeadersCount());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderViewPos(position)) {
            // Header and footer views arrive already built, so there is nothing to bind.
            return;
        } else if (isFooterViewPos(position)) {
            return;
        }
        onBindRealViewHolder(holder, position - getHeadersCount());
    }

    @Override
    public final int getItemCount() {
        return getHeadersCount() + getFootersCount() + getRealItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        // On a GridLayoutManager, header and footer rows take every span. Real items use the
        // previous lookup's span if one exists, and 1 otherwise.
        WrapperUtils.onAttachedToRecyclerView(this, recyclerView, new WrapperUtils.SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
                int viewType = getItemViewType(position);
                if (mHeaderViews.get(viewType) != null) {
                    return gridLayoutManager.getSpanCount();
                } else if (mFootViews.get(viewType) != null) {
                    return gridLayoutManager.getSpanCount();
                }
                if (oldLookup != null) {
                    return oldLookup.getSpanSize(position);
                }
                return 1;
            }
        });
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        // Header and footer holders are passed to WrapperUtils.setFullSpan when they attach, which
        // covers layouts that the grid span lookup does not handle.
        if (isHeaderViewPos(position) || isFooterViewPos(position)) {
            WrapperUtils.setFullSpan(holder);
        }
    }

    public boolean isHeaderViewPos(int position) {
        return position < getHeadersCount();
    }

    public boolean isFooterViewPos(int position) {
        // Footers hold the half-open range from headers plus real items up to the total count.
        return position < getHeadersCount() + getRealItemCount() + getFootersCount() && position >= getHeadersCount() + getRealItemCount();
    }

    public void addHeaderView(View view) {
        // A new key is the last key plus one, starting at 100000, so keys keep rising after
        // removals. Example: with keys 100000 and 100001, removing the first header and adding
        // another gives 100002.
        mHeaderViews.put(mHeaderViews.size() == 0 ? BASE_ITEM_TYPE_HEADER : mHeaderViews.keyAt(mHeaderViews.size() - 1) + 1, view);
        notifyDataSetChanged();
    }

    public boolean hasHeaderView(View view) {
        int index = mHeaderViews.indexOfValue(view);
        return index != -1;
    }

    public void removeHeaderView(View view) {
        int index = mHeaderViews.indexOfValue(view);
        if (index != -1) {
            // Removing a header shifts every later position, so the whole list is refreshed.
            mHeaderViews.removeAt(index);
            notifyDataSetChanged();
        }
    }

    public void addFootView(View view) {
        // The footer key is 200000 plus the current number of footers.
        mFootViews.put(BASE_ITEM_TYPE_FOOTER + mFootViews.size(), view);
        notifyDataSetChanged();
    }

    public boolean hasFootView(View view) {
        int index = mFootViews.indexOfValue(view);
        return index != -1;
    }

    public void removeFootView(View view) {
        int index = mFootViews.indexOfValue(view);
        if (index != -1) {
            mFootViews.removeAt(index);
            notifyDataSetChanged();
        }
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    public int getFootersCount() {
        return mFootViews.size();
    }

}
