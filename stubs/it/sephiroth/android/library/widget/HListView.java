/*
 * Stand-in for it.sephiroth.android.library.widget.HListView (horizontal ListView library, not
 * served): a horizontally scrolling row holding one view per adapter item, rebuilt when the
 * adapter's data change, with item clicks, long clicks and setSelection (scrolls to the item).
 * It does not recycle views: the app's lists are short (calendar days, buttons, user icons).
 */
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class HListView extends AdapterView<ListAdapter> {
    private final LinearLayout row;
    private ListAdapter adapter;
    private int pendingSelection = -1;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public HListView(Context context) {
        this(context, null);
    }

    public HListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fill();
    }

    private void fill() {
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View old = i < row.getChildCount() ? row.getChildAt(i) : null;
            View item = adapter.getView(i, old, row);
            if (item != old) {
                if (old != null) {
                    row.removeViewAt(i);
                }
                ViewGroup.LayoutParams lp = item.getLayoutParams();
                row.addView(item, i, new LinearLayout.LayoutParams(
                        lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.width,
                        lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height));
            }
            final int position = i;
            item.setOnClickListener(v -> performItemClick(v, position, adapter.getItemId(position)));
            item.setOnLongClickListener(v -> performItemLongClick(v, position, adapter.getItemId(position)));
        }
        while (row.getChildCount() > count) {
            row.removeViewAt(row.getChildCount() - 1);
        }
        if (pendingSelection >= 0) {
            setSelection(pendingSelection);
        }
    }

    /** Scrolls so that the item at position starts at the left edge (after layout if needed). */
    @Override
    public void setSelection(final int position) {
        pendingSelection = position;
        post(() -> {
            if (position < row.getChildCount()) {
                scrollTo(row.getChildAt(position).getLeft(), 0);
                pendingSelection = -1;
            }
        });
    }
}
