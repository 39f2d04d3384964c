/*
 * Shows ProductV2 entries in a RecyclerView as video cards when the business key is "video" and as
 * goods cards otherwise. Once load-more is on and the list is non-empty, one footer row follows
 * the entries. The footer wraps a single RelativeLayout whose only child is swapped between the
 * loading, load-failed and load-end views, and that child decides whether reaching the end asks
 * the OnLoadMoreListener for another page. The scroll listener is installed only when the adapter
 * is attached, so setOnLoadMoreListener has to be called before that.
 */
package com.lenovo.club.app.page.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lenovo.club.app.common.baseloadmore.OnItemClickListeners;
import com.lenovo.club.app.common.baseloadmore.OnLoadMoreListener;
import com.lenovo.club.app.common.baseloadmore.RecyclerUtil;
import com.lenovo.club.app.page.home.adapter.feed.BaseFeedViewHolder;
import com.lenovo.club.app.page.home.adapter.feed.FooterViewHolder;
import com.lenovo.club.app.page.home.adapter.feed.GoodsHomeViewHolder;
import com.lenovo.club.app.page.home.adapter.feed.TradeHomeViewHolder;
import com.lenovo.club.app.page.home.adapter.feed.VideoHomeViewHolder;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.service.home.module.TabConfig;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.ProductV2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of the footer row, returned for every position past the data entries.
     */
    private static final int VIEW_TYPE_EMPTY = 10000;
    private static final int VIEW_ITEM_GOODS = 1;
    private static final int VIEW_ITEM_TRADE = 2;
    private static final int VIEW_ITEM_VIDEO = 3;

    private final int SHIMMER_STUB_VIEW_COUNT  = 3;
    protected List<ProductV2> mDatas;
    protected Context mContext;
    /**
     * When set, a page is requested during scrolling; when clear, only once scrolling stops. The
     * constructor clears it, and onScrolled clears it when the end is not reached, and nothing
     * here sets it back.
     */
    private boolean isAutoLoadMore = true;
    private boolean isLoadingMore = false;
    /**
     * Turned on only by setOnLoadMoreListener; it gates the footer row, the footer's span handling
     * and the scroll listener.
     */
    private boolean mOpenLoadMore;
    private View mEmptyView;
    private View mLoadingView;
    private View mLoadFailedView;
    private View mLoadEndView;
    private OnItemClickListeners<ProductV2> mItemClickListener;
    /**
     * One container reused as the footer row's itemView, built by whichever of onCreateViewHolder
     * or addFooterView needs it first; it holds at most one child.
     */
    private RelativeLayout mFooterLayout;
    private OnLoadMoreListener mLoadMoreListener;
    private int mHomeTabPosition;
    private List<IdxBanner> mTabs;
    private MultiInfoHelper.TYPE type;
    private TabConfig mTabConfig;
    private int mTabPosition;

    /**
     * tabs and tabposition go to every bind, while position, tabConfig and type reach only goods
     * cards, when they are created.
     */
    public HomeFeedAdapter(Context context, List<IdxBanner> tabs, int tabposition, int position, TabConfig tabConfig,
                           MultiInfoHelper.TYPE type) {
        this.mContext = context;
        mDatas = new ArrayList<>();
        mOpenLoadMore = false;
        isAutoLoadMore = false;
        mTabs = tabs;
        mTabPosition = tabposition;
        mHomeTabPosition = position;
        mTabConfig = tabConfig;
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
        // A position past the data can only be the footer, because getItemCount adds at most one
        // row.
        if (position < mDatas.size()) {
            return !"video".equals(mDatas.get(position).getBusiness_key()) ? VIEW_ITEM_GOODS : VIEW_ITEM_VIDEO;
        }
        return VIEW_TYPE_EMPTY;
    }

    @Override
    public BaseFeedViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        BaseFeedViewHolder holder = null;
        switch (viewType) {
            case VIEW_ITEM_GOODS:
                holder = GoodsHomeViewHolder.create(viewGroup, mHomeTabPosition, mTabConfig, type);
                break;
            case VIEW_ITEM_TRADE:
                holder = TradeHomeViewHolder.create(viewGroup);
                break;
            case VIEW_TYPE_EMPTY:
                // The footer holder wraps the shared layout instead of inflating into viewGroup,
                // so a footer view set before or after this call lands in the same container.
                if (mFooterLayout == null) {
                    mFooterLayout = new RelativeLayout(mContext);
                }
                holder = FooterViewHolder.create(mFooterLayout);
                break;
            case VIEW_ITEM_VIDEO:
                holder = VideoHomeViewHolder.create(viewGroup);
                break;
        }
        return holder;
    }

    /**
     * Each holder, the footer included, is bound with the whole list, the position and the tab
     * data rather than a single entry.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseFeedViewHolder) holder).bindData(mDatas, position, mTabs, mTabPosition);

    }

    @Override
    public int getItemCount() {
        return mDatas.size() + getFooterViewCount();
    }

    /**
     * Example: 20 entries with load-more on give 21 rows; an empty list gets no footer, so the
     * count is 0.
     */
    public int getFooterViewCount() {
        return mOpenLoadMore && !mDatas.isEmpty() ?  1 : 0;
    }
    public ProductV2 getItem(int position) {
        return position < mDatas.size() ? mDatas.get(position) : null;
    }

    /**
     * Only the last row matches, such as position 20 of 21 rows; it is used to stretch that row
     * across all columns.
     */
    private boolean isFooterView(int position) {
        return mOpenLoadMore && position >= getItemCount() - 1;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // In a staggered grid the footer spans the full width, and a recycled card is set back to
        // one column.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(isFooterView(holder.getLayoutPosition()));
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // With 2 spans the footer reports 2 and each card reports 1.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFooterView(position) ? gridManager.getSpanCount() : 1;
                }
            });
        }
        startLoadMore(recyclerView, layoutManager);
    }

    private void startLoadMore(RecyclerView recyclerView, final RecyclerView.LayoutManager layoutManager) {
        if (mOpenLoadMore && mLoadMoreListener != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Stopping at the end means the last visible position is the last row: with 20
                    // entries and a footer, 20 plus 1 equals the count of 21.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !isAutoLoadMore
                            && findLastVisibleItemPosition(layoutManager) + 1 == getItemCount()) {
                        //滑动停止
                        if(!isLoadingMore){
                            scrollLoadMore();
                        }
                    }

                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // In auto mode, reaching the end during a scroll requests a page, and any
                    // scroll event that stops short of the end turns auto mode off.
                    if (isAutoLoadMore && findLastVisibleItemPosition(layoutManager) + 1 == getItemCount()) {
                        //滑动中
                        if(!isLoadingMore){
                            scrollLoadMore();
                        }
                    } else {
                        if (isAutoLoadMore) {
                            isAutoLoadMore = false;
                        }
                    }
                }
            });
        }
    }

    private void scrollLoadMore() {
        // More is requested only while the footer shows the loading view, so the end and failed
        // views stop further requests. isLoadingMore blocks repeats until finishLoadingMore,
        // setNewData or setLoadFailedView clears it.
        if (mFooterLayout.getChildAt(0) == mLoadingView) {
            isLoadingMore = true;
            mLoadMoreListener.onLoadMore(false);
        }
    }

    public void finishLoadingMore(){
        isLoadingMore = false;
    }

    /**
     * GridLayoutManager is a LinearLayoutManager, so it takes the first branch, and a staggered
     * grid passes each span's last visible position to RecyclerUtil.findMax. Any other manager
     * yields -1, which matches the row count only when that count is 0.
     */
    private int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return RecyclerUtil.findMax(((StaggeredGridLayoutManager) layoutManager)
                    .findLastVisibleItemPositions(null));
        }
        return -1;
    }

    private void removeFooterView() {
        mFooterLayout.removeAllViews();
    }

    /**
     * A null view is ignored and the current footer stays. Otherwise the old child is removed
     * first, which keeps the one-child rule that scrollLoadMore reads through getChildAt(0).
     */
    private void addFooterView(View v) {
        if (v == null) {
            return;
        }
        if (mFooterLayout == null) {
            mFooterLayout = new RelativeLayout(mContext);
        }
        removeFooterView();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mFooterLayout.addView(v, params);
    }

    /**
     * 添加新数据
     *
     * @param newDatas 数据
     */
    public void addNewData(List<ProductV2> newDatas) {
        if (newDatas == null || newDatas.size() == 0) {
            return;
        }
        // Example: with 10 entries plus a footer, lastPosition is 10 and lastCount is 11. Adding
        // 10 gives 21 rows, so 10 rows are inserted at 10, ahead of the footer. Starting from an
        // empty list, 10 entries give 11 rows inserted at 0.
        int lastPosition = mDatas.size();
        int lastCount = getItemCount();
        mDatas.addAll(newDatas);
        // Every added row is announced, and the footer too when the first rows bring it in.
        notifyItemRangeInserted(lastPosition, getItemCount() - lastCount);
    }

    /**
     * Replaces the whole list and redraws every row; newDatas must not be null, because
     * ArrayList.addAll throws on it.
     */
    public void setNewData(List<ProductV2> newDatas) {
        mDatas.clear();
        mDatas.addAll(newDatas);
        // A first page ends a retried load too: callers call finishLoadingMore only after a later page.
        isLoadingMore = false;
        notifyDataSetChanged();
    }

    /**
     * The view is also kept so that a tap on the failed view can put it back.
     */
    public void setLoadingView(View loadingView) {
        mLoadingView = loadingView;
        addFooterView(loadingView);
    }

    public void setLoadingView(int loadingViewResId) {
        setLoadingView(RecyclerUtil.inflate(mContext, loadingViewResId));
    }

    /**
     * isLoadingMore is cleared even for a null view, so the next scroll to the end may request
     * again while the loading view is still showing.
     */
    public void setLoadFailedView(View loadFailedView) {
        isLoadingMore = false;
        if (loadFailedView == null) {
            return;
        }
        mLoadFailedView = loadFailedView;
        addFooterView(mLoadFailedView);
        // A tap retries with onLoadMore(true), while scroll-driven requests pass false. The
        // listener must already be set, and if no loading view was set, addFooterView ignores the
        // null and the failed view stays in place.
        mLoadFailedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retried load counts as loading, so a scroll to the end while it runs asks
                // for no second copy of the page.
                isLoadingMore = true;
                addFooterView(mLoadingView);
                mLoadMoreListener.onLoadMore(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setLoadFailedView(int loadFailedViewResId) {
        setLoadFailedView(RecyclerUtil.inflate(mContext, loadFailedViewResId));
    }

    /**
     * While this view is the footer child, scrollLoadMore requests nothing more, so it marks the
     * last page.
     */
    public void setLoadEndView(View loadEndView) {
        mLoadEndView = loadEndView;
        addFooterView(mLoadEndView);
    }

    public void setLoadEndView(int loadEndViewResId) {
        setLoadEndView(RecyclerUtil.inflate(mContext, loadEndViewResId));
    }

    /**
     * getItemCount starts counting the footer row for a non-empty list right away, without a
     * notify call.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mOpenLoadMore = true;
        this.mLoadMoreListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListeners<ProductV2> itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it skip the notify calls.
     */
    public List<ProductV2> getDatas() {
        return mDatas;
    }


}
