/*
 * Horizontally scrolling row that puts a view for every adapter item into one horizontal
 * LinearLayout, with no view recycling. A DataSetObserver on the current adapter calls fillItems
 * on any change. fillItems removes all child views and rebuilds them from position 0 to getCount()
 * - 1. setAdapter moves the observer to the new adapter and rebuilds at once.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 横向滚动的列表：按 adapter 的每一项从左到右排一行，数据变化时重建
 */
public class HorizontalListView extends HorizontalScrollView {

    /**
     * The scroll view's single direct child; all item views are added here.
     */
    private final LinearLayout mContainer;
    private ListAdapter mAdapter;
    /**
     * A change and an invalidation both lead to a full rebuild.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillItems();
        }

        @Override
        public void onInvalidated() {
            fillItems();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            // Unregisters from the old adapter so that its later changes no longer rebuild this
            // view.
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        fillItems();
    }

    private void fillItems() {
        mContainer.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // convertView is always null, so the adapter builds a fresh view for every item on
            // every rebuild.
            mContainer.addView(mAdapter.getView(i, null, mContainer));
        }
    }
}
