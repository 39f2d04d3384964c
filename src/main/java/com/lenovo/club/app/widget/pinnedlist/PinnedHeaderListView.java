/*
 * ListView that pins the header of the section holding the first visible row over the top edge.
 * The list registers itself as its own scroll listener. Every scroll finds the section, reuses or
 * fetches its header view from the SectionedBaseAdapter and measures it. It then works out a
 * negative offset when the next section's header row is closing in, and dispatchDraw paints the
 * header over the children. The nested click listener splits clicks into section-header and item
 * callbacks.
 */
package com.lenovo.club.app.widget.pinnedlist;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 组头固定在顶部的分组列表（配合 {@link SectionedBaseAdapter}）：当前第一行所在组的组头画在顶部，
 * 下一组的组头到达时把它顶上去
 */
public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

    private SectionedBaseAdapter mAdapter;
    private OnScrollListener mOnScrollListener;
    private View mCurrentHeader;
    /**
     * -1 means no section yet, so the first header is fetched without a view to reuse.
     */
    private int mCurrentSection = -1;
    private float mHeaderOffset;

    public PinnedHeaderListView(Context context) {
        this(context, null);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered through super because this class's setOnScrollListener only stores the
        // caller's listener for forwarding.
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Any other adapter turns pinning off. Resetting the cache stops a header view from the
        // old adapter being reused.
        mAdapter = adapter instanceof SectionedBaseAdapter ? (SectionedBaseAdapter) adapter : null;
        mCurrentHeader = null;
        mCurrentSection = -1;
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mOnScrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        int headerCount = getHeaderViewsCount();
        // Positions are shifted past addHeaderView rows. While one of those rows is first, nothing
        // is pinned.
        int first = firstVisibleItem - headerCount;
        if (mAdapter == null || mAdapter.getCount() == 0 || first < 0 || visibleItemCount == 0) {
            mCurrentHeader = null;
            mHeaderOffset = 0;
            invalidate();
            return;
        }
        int section = mAdapter.getSectionForPosition(first);
        // The previous header view is passed back for reuse only when the section is unchanged.
        mCurrentHeader = mAdapter.getSectionHeaderView(section, section == mCurrentSection ? mCurrentHeader : null, this);
        mCurrentSection = section;
        measureHeader();
        mHeaderOffset = 0;
        // Only the first section-header row below the top row counts. For example, with a 60px
        // header and that row's top at 40px, the offset is -20, so the pinned header is drawn 20px
        // higher, as if pushed.
        for (int i = 1; i < visibleItemCount; i++) {
            int position = first + i;
            if (position < mAdapter.getCount() && mAdapter.isSectionHeader(position)) {
                View next = getChildAt(i);
                if (next != null && next.getTop() < mCurrentHeader.getMeasuredHeight()) {
                    mHeaderOffset = next.getTop() - mCurrentHeader.getMeasuredHeight();
                }
                break;
            }
        }
        invalidate();
    }

    private void measureHeader() {
        if (mCurrentHeader == null) return;
        // Width is fixed to the space inside the horizontal padding, and height is whatever the
        // header asks for.
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mCurrentHeader.measure(widthSpec, heightSpec);
        mCurrentHeader.layout(0, 0, mCurrentHeader.getMeasuredWidth(), mCurrentHeader.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the header covers them.
        super.dispatchDraw(canvas);
        if (mCurrentHeader == null) return;
        int saveCount = canvas.save();
        canvas.translate(getPaddingLeft(), mHeaderOffset);
        canvas.clipRect(0, 0, getWidth(), mCurrentHeader.getMeasuredHeight());
        mCurrentHeader.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    /**
     * 点击回调按组头/组内项区分
     */
    public static abstract class OnItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int rawPosition, long id) {
            // Click positions count list header rows, and the adapter may be wrapped, so both are
            // undone before the lookup. Clicks outside the sectioned range are ignored.
            int position = rawPosition - ((ListView) adapterView).getHeaderViewsCount();
            ListAdapter adapter = ((ListView) adapterView).getAdapter();
            if (adapter instanceof HeaderViewListAdapter) {
                adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            }
            SectionedBaseAdapter sectioned = adapter instanceof SectionedBaseAdapter
                    ? (SectionedBaseAdapter) adapter : null;
            if (sectioned == null || position < 0 || position >= sectioned.getCount()) {
                return;
            }
            int section = sectioned.getSectionForPosition(position);
            int inSection = sectioned.getPositionInSectionForPosition(position);
            // A negative in-section index is taken to mean the clicked row is a section header.
            if (inSection < 0) {
                onSectionClick(adapterView, view, section, id);
            } else {
                onItemClick(adapterView, view, section, inSection, id);
            }
        }

        public abstract void onItemClick(AdapterView<?> adapterView, View view, int section, int position, long id);

        public abstract void onSectionClick(AdapterView<?> adapterView, View view, int section, long id);
    }
}
