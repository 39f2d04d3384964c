/*
 * A RecyclerView adapter for one item layout, with a footer container and an optional empty view.
 * getItemViewType and getItemCount lay out data rows, then one footer row when load-more is open
 * and data exists; with no data, only the empty view when it is set. Subclasses fill rows in
 * convert. onAttachedToRecyclerView installs a scroll listener that calls scrollLoadMore near the
 * end. The loading, failed and end footers swap into the shared footer layout. The isLoadingMore
 * flag holds off repeat requests until a data or footer setter clears it.
 */
package com.lenovo.club.app.common.baseloadmore;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一条目布局的列表 Adapter，带底部加载更多（加载中/加载失败/全部加载完）与空布局
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;

    /** 普通条目 */
    private static final int TYPE_COMMON_VIEW = 100001;
    /** 底部加载更多 */
    private static final int TYPE_FOOTER_VIEW = 100002;
    /** 空布局 */
    private static final int TYPE_EMPTY_VIEW = 100003;

    /** 显示加载更多 */
    private boolean mOpenLoadMore;
    /** 加载更多监听 */
    private OnLoadMoreListener mLoadMoreListener;
    /** 自动滚动 */
    private boolean isAutoLoadMore = true;
    /** 是否加载 */
    private boolean isLoadingMore = false;

    private View mLoadingView;
    private View mLoadFailedView;
    private View mLoadEndView;
    private View mEmptyView;
    private RelativeLayout mFooterLayout;

    private OnItemClickListeners<T> mItemClickListener;

    public BaseRecyclerAdapter(Context context, List<T> datas, boolean isOpenLoadMore) {
        mContext = context;
        // A null list becomes an empty ArrayList, so mDatas is never null; a list that is passed
        // in is kept and is changed in place by the data setters.
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mOpenLoadMore = isOpenLoadMore;
    }

    protected abstract int getItemLayoutId();

    protected abstract void convert(SuperViewHolder holder, T data);

    @Override
    public int getItemViewType(int position) {
        // The empty view wins over the footer: with no data and an empty view set, the single
        // position is the empty item even when load-more is open.
        if (mDatas.isEmpty() && mEmptyView != null) {
            return TYPE_EMPTY_VIEW;
        }
        // With load-more open and data present, only the last position is the footer; for example,
        // 10 items give a count of 11, and position 10 is the footer.
        if (isFooterView(position)) {
            return TYPE_FOOTER_VIEW;
        }
        return TYPE_COMMON_VIEW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_FOOTER_VIEW:
                // Every footer holder gets this same RelativeLayout; addFooterView swaps its child
                // to change what the footer shows.
                if (mFooterLayout == null) {
                    mFooterLayout = new RelativeLayout(mContext);
                }
                return SuperViewHolder.create(mFooterLayout);
            case TYPE_EMPTY_VIEW:
                // mEmptyView is non-null here, because TYPE_EMPTY_VIEW is returned only when it is
                // set.
                return SuperViewHolder.create(mEmptyView);
            default:
                return SuperViewHolder.create(mContext, getItemLayoutId(), parent);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Footer and empty rows carry no item, so only common rows index into mDatas.
        if (holder.getItemViewType() != TYPE_COMMON_VIEW) {
            return;
        }
        final SuperViewHolder superHolder = (SuperViewHolder) holder;
        final T data = mDatas.get(position);
        convert(superHolder, data);
        // The click position is read when the tap happens, not when the row was bound, so rows
        // inserted later still report the right item; out-of-range positions are skipped.
        superHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    int pos = superHolder.getLayoutPosition();
                    if (pos >= 0 && pos < mDatas.size()) {
                        mItemClickListener.onItemClick(superHolder, mDatas.get(pos), pos);
                    }
                }
                // The tracking call runs on every click, even with no item listener set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mDatas.isEmpty() && mEmptyView != null) {
            return 1;
        }
        // Adds the footer only as getFooterViewCount allows, so an empty list without an empty
        // view counts 0.
        return mDatas.size() + getFooterViewCount();
    }

    /**
     * 获取FooterView个数
     */
    public int getFooterViewCount() {
        return mOpenLoadMore && !mDatas.isEmpty() ? 1 : 0;
    }

    public T getItem(int position) {
        if (position >= 0 && position < mDatas.size()) {
            return mDatas.get(position);
        }
        return null;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    private boolean isFooterView(int position) {
        return mOpenLoadMore && !mDatas.isEmpty() && position >= getItemCount() - 1;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // In a staggered grid the footer and the empty view span all columns.
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) params;
            p.setFullSpan(holder.getItemViewType() != TYPE_COMMON_VIEW);
        }
    }

    /**
     * GridLayoutManager 下底部加载更多与空布局占满一行
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            // This replaces any span size lookup set before, so footer and empty rows take the
            // full span count and data rows take one span.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) != TYPE_COMMON_VIEW ? gridManager.getSpanCount() : 1;
                }
            });
        }
        // The scroll listener is added only if load-more is open and a listener was already set
        // when the adapter attached; setting one later does not start scrolling loads.
        startLoadMore(recyclerView, layoutManager);
    }

    private void startLoadMore(RecyclerView recyclerView, final RecyclerView.LayoutManager layoutManager) {
        if (!mOpenLoadMore || mLoadMoreListener == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once auto mode is off, a load is asked for only when scrolling stops with the
                // last position visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isAutoLoadMore) {
                    if (findLastVisibleItemPosition(layoutManager) + 1 == getItemCount()) {
                        scrollLoadMore();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // isAutoLoadMore starts true. The first scroll callback where the last position is
                // not visible turns it off for good, and no code here turns it back on.
                if (isAutoLoadMore && findLastVisibleItemPosition(layoutManager) + 1 == getItemCount()) {
                    scrollLoadMore();
                } else if (isAutoLoadMore) {
                    isAutoLoadMore = false;
                }
            }
        });
    }

    /**
     * 底部显示的是加载中时才请求下一页
     */
    private void scrollLoadMore() {
        // Both a pending request and a footer layout that has not been built block the call.
        if (isLoadingMore || mFooterLayout == null || mLoadMoreListener == null) {
            return;
        }
        // A request is made only while the loading view is the footer's child; after
        // setLoadEndView or setLoadFailedView, scrolling never loads.
        if (mFooterLayout.getChildAt(0) == mLoadingView) {
            isLoadingMore = true;
            mLoadMoreListener.onLoadMore(false);
        }
    }

    private int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            return RecyclerUtil.findMax(lastPositions);
        }
        // With other layout managers the -1 plus 1 equals getItemCount only when the list has no
        // rows.
        return -1;
    }

    private void addFooterView(View footer) {
        if (footer == null) return;
        if (mFooterLayout == null) {
            mFooterLayout = new RelativeLayout(mContext);
        }
        // The footer shows one view at a time; the one before is removed.
        mFooterLayout.removeAllViews();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mFooterLayout.addView(footer, params);
    }

    /**
     * 刷新：替换全部数据
     */
    public void setNewData(List<T> datas) {
        isLoadingMore = false;
        // Clears the held list in place, which also empties a list the caller passed to the
        // constructor.
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * 加载更多：追加到末尾
     */
    public void setLoadMoreData(List<T> datas) {
        isLoadingMore = false;
        if (datas == null || datas.isEmpty()) {
            return;
        }
        int size = mDatas.size();
        mDatas.addAll(datas);
        // New rows are inserted after the old last item; for example, 10 items plus 5 notifies
        // positions 10 to 14, and the footer moves to 15.
        notifyItemRangeInserted(size, datas.size());
    }

    /**
     * 插入到最前面
     */
    public void addDataAtFirst(List<T> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        mDatas.addAll(0, datas);
        // A front insert shifts every position, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        // Nothing is notified here; the item count changes only at the next refresh.
        mEmptyView = emptyView;
    }

    public void setLoadingView(int layoutId) {
        // A non-positive id inflates to null, which is stored, while addFooterView ignores it and
        // leaves the old footer.
        setLoadingView(RecyclerUtil.inflate(mContext, layoutId));
    }

    public void setLoadingView(View loadingView) {
        mLoadingView = loadingView;
        addFooterView(mLoadingView);
    }

    public void setLoadFailedView(int layoutId) {
        setLoadFailedView(RecyclerUtil.inflate(mContext, layoutId));
    }

    public void setLoadFailedView(View loadFailedView) {
        // The loading flag is cleared even when the view given is null.
        isLoadingMore = false;
        if (loadFailedView == null) return;
        mLoadFailedView = loadFailedView;
        addFooterView(mLoadFailedView);
        mLoadFailedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the failed footer puts the loading view back and asks again with
                // isReload true.
                addFooterView(mLoadingView);
                if (mLoadMoreListener != null) {
                    isLoadingMore = true;
                    mLoadMoreListener.onLoadMore(true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public void setLoadEndView(int layoutId) {
        setLoadEndView(RecyclerUtil.inflate(mContext, layoutId));
    }

    public void setLoadEndView(View loadEndView) {
        isLoadingMore = false;
        mLoadEndView = loadEndView;
        // With the end view showing, scrollLoadMore asks for nothing until setLoadingView swaps
        // the loading view back in.
        addFooterView(mLoadEndView);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    public void setOnItemClickListener(OnItemClickListeners<T> itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
