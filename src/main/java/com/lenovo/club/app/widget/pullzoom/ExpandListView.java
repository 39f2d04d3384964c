/*
 * A ListView that measures itself tall enough to show all of its items at once, instead of a
 * scrollable window onto them.
 */
package com.lenovo.club.app.widget.pullzoom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ExpandListView extends ListView {

    public ExpandListView(Context context) {
        super(context);
    }

    public ExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.ListView#onMeasure(int, int)
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Measure with the largest possible height so every item is laid out
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // The parent's own height limit is ignored. Under AT_MOST the ListView adds up its item
        // heights, and shifting MAX_VALUE right by two keeps the size within the bits a
        // MeasureSpec has free beside its mode.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
