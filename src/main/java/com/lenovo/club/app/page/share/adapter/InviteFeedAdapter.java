/*
 * Adapter for the invite feed RecyclerView: the product rows come from mDatas, and one footer row
 * follows them while load-more is on and the list is not empty. The footer is one shared
 * RelativeLayout whose single child is swapped among the loading, failed and end views set by the
 * caller. On attach, the footer is made to span the full width in grid and staggered layouts, and
 * a scroll listener asks the OnLoadMoreListener for the next page when the last row shows. Callers
 * add that page with addNewData, then clear the loading flag with finishLoadingMore or
 * setLoadFailedView.
 */
package com.lenovo.club.app.page.share.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lenovo.club.app.common.baseloadmore.OnItemClickListeners;
import com.lenovo.club.app.common.baseloadmore.OnLoadMoreListener;
import com.lenovo.club.app.common.baseloadmore.RecyclerUtil;
import com.lenovo.club.home.ProductV2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class InviteFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int                               SHIMMER_STUB_VIEW_COUNT = 3;
    protected     Context mContext;
    private       OnItemClickListeners<ProductV2>     mItemClickListener;
    protected     List<ProductV2>                     mDatas;
    /**
     * When true, onScrolled asks for a page as soon as the end is visible. The constructor sets it
     * false, so loads start from onScrollStateChanged once scrolling stops.
     */
    private       boolean isAutoLoadMore              = true;
    private       boolean mOpenLoadMore;
    /**
     * Set while a page request is out, and it blocks further requests. finishLoadingMore,
     * setLoadFailedView or nothing else clears it.
     */
    private       boolean isLoadingMore               = false;
    //RecyclerView的底部布局
    private       RelativeLayout                      mFooterLayout;
    //底部正在加载更多的View
    private       View                                mLoadingView;
    //底部加载失败的View
    private       View                                mLoadFailedView;
    //底部所有数据，加载完毕的View
    private       View                                mLoadEndView;
    //第一次空布局
    private       View                                mEmptyView;
    private OnLoadMoreListener mLoadMoreListener;

    public InviteFeedAdapter(Context context){
        mContext = context;
        mDatas = new ArrayList<>();
        mOpenLoadMore = true;
        isAutoLoadMore = false;
    }

    @Override
    public int getItemViewType(int position) {
        int size = mDatas.size();
        // Any position past the last product is the footer, and with a footer count of at most 1,
        // only position size lands there.
        if(position < size){
            return InviteGoodsViewHolder.ITEM_TYPE;
        } else {
            return InviteFooterViewHolder.ITEM_TYPE;
        }
    }


    @Override public BaseInviteFeedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseInviteFeedHolder holder = null;
        switch (viewType) {
            case InviteGoodsViewHolder.ITEM_TYPE:
                holder = InviteGoodsViewHolder.create(parent);
                break;
            case InviteFooterViewHolder.ITEM_TYPE:
                // The footer holder always wraps the same RelativeLayout. The layout may already
                // exist from addFooterView, and it is created here when no footer view has been
                // set yet.
                if(mFooterLayout == null){
                    mFooterLayout = new RelativeLayout(mContext);
                }
                holder = InviteFooterViewHolder.create(mFooterLayout);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseInviteFeedHolder) holder).bindData(mDatas,position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size() + getFooterViewCount();
    }

    public int getFooterViewCount() {
        // Example: 5 products with load-more on gives 1, so getItemCount is 6. An empty list gives
        // 0, so no footer shows until data arrives.
        return mOpenLoadMore && !mDatas.isEmpty() ? 1 : 0;
    }

    public ProductV2 getItem(int pos) {
        return pos < mDatas.size() ? mDatas.get(pos) : null;
    }



    private boolean isFooterView(int position) {
        // The last position counts as the footer, since the footer, when present, is always the
        // final row.
        return mOpenLoadMore && position >= getItemCount() - 1;
    }


    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Staggered layouts get their span per item as the item is attached, and only the footer
        // takes the full width.
        if (params != null && params instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) params;
            layoutParams.setFullSpan(isFooterView(holder.getLayoutPosition()));
        }
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // Grid layouts use a span lookup instead: the footer takes every span, for example 2
            // of 2, and each product takes 1.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFooterView(position) ? gridManager.getSpanCount() : 1;
                }
            });
        }
        // The scroll listener is added only if a load-more listener is already set, so
        // setOnLoadMoreListener must run before the adapter is attached.
        startLoadMore(recyclerView, manager);

    }


    private void startLoadMore(final RecyclerView recyclerView, final RecyclerView.LayoutManager layoutManager) {
        if (mOpenLoadMore && mLoadMoreListener != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // This fires when scrolling stops with the last row visible. Example: with 6
                    // rows, a last visible position of 5 plus 1 equals 6.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !isAutoLoadMore &&
                            findLastVisibleItemPosition(layoutManager) + 1 == getItemCount()
                            && !isLoadingMore) {
                        scrollLoadMore();
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // In auto mode, any scroll step that reaches the end asks for a page. The
                    // first step that does not reach it turns auto mode off, and the idle check
                    // handles later loads.
                    if (isAutoLoadMore && findLastVisibleItemPosition(layoutManager) + 1 == getItemCount()
                        && !isLoadingMore){
                        scrollLoadMore();
                    } else if (isAutoLoadMore) {
                        isAutoLoadMore = false;
                    }

                }
            });

        }

    }

    /**
     * 滑动加载更多数据
     */
    private void scrollLoadMore() {
        // A page is asked for only while the loading view is the footer's child, so a failed or
        // end footer stops scroll-driven requests.
        if (mFooterLayout.getChildAt(0) == mLoadingView) {
            isLoadingMore = true;
            mLoadMoreListener.onLoadMore(false);
        }
    }

    /**
     * 加载更多完毕
     */
    public void finishLoadingMore() {
        this.isLoadingMore = false;
    }

    /**
     * For staggered layouts, the largest of the per-span last positions is used. Any other manager
     * gives -1.
     */
    private int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return RecyclerUtil.findMax(((StaggeredGridLayoutManager) layoutManager)
                    .findLastVisibleItemPositions(null));
        } else {
            return -1;
        }
    }

    private void removeFooterView() {
        mFooterLayout.removeAllViews();
    }

    public void addFooterView(View footerView) {

        if(footerView == null) return;

        if (mFooterLayout == null) {
            mFooterLayout = new RelativeLayout(mContext);
        }
        // Clearing first keeps the footer to one child, which scrollLoadMore relies on when it
        // checks child 0.
        removeFooterView();
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
        mFooterLayout.addView(footerView, params);
    }

    public void addNewData(List<ProductV2> newDatas){

        if(newDatas == null || newDatas.size() == 0) {
            return;
        }

        // Example: with 0 rows before and 4 added, curCount is 0 and the new count is 5, so 5 rows
        // are inserted from 0, footer included. With 5 products plus the footer and 3 added, 3
        // rows are inserted at 5, ahead of the footer.
        int curPos  = mDatas.size();
        int curCount = getItemCount();
        mDatas.addAll(newDatas);
        // Every added row is announced, and the footer too when the first rows bring it in.
        notifyItemRangeInserted(curPos, getItemCount() - curCount);
    }


    public void setNewData(List<ProductV2> newDatas){

        // This replaces the whole list and redraws everything. newDatas must not be null, because
        // addAll is called on it.
        mDatas.clear();

        mDatas.addAll(newDatas);
        notifyDataSetChanged();
    }


    public List<ProductV2> getDatas() {
        // The live list is returned, not a copy, so changes made through it need a notify call
        // before they show.
        return mDatas;
    }

    public void setLoadingView(View loadingView) {
        mLoadingView = loadingView;
        // The view is kept so that the failed view's click handler can put it back as the footer.
        addFooterView(loadingView);
    }

    public void setLoadingView(int res) {
        setLoadingView(RecyclerUtil.inflate(mContext, res));
    }

    public void setLoadFailedView(View loadFailedView) {
        // The flag is cleared before the null check, so a null view still ends the current load.
        isLoadingMore = false;
        if(loadFailedView == null) return;
        mLoadFailedView = loadFailedView;
        addFooterView(loadFailedView);

        /**
         * 给加载失败的View添加点击监听事件
         */
        mLoadFailedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the failed view puts the loading view back and calls the listener with
                // true. The scroll path passes false. The retried load counts as loading, so a
                // scroll to the end while it runs asks for no second copy of the page.
                isLoadingMore = true;
                addFooterView(mLoadingView);
                mLoadMoreListener.onLoadMore(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public void setLoadFailedView(int res) {
        setLoadFailedView(RecyclerUtil.inflate(mContext, res));
    }

    public void setLoadEndView(View loadEndView) {
        mLoadEndView = loadEndView;
        addFooterView(loadEndView);
    }

    public void setLoadEndView(int res) {
        setLoadEndView(RecyclerUtil.inflate(mContext, res));
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        // This also turns load-more on, which adds the footer row once data exists.
        mOpenLoadMore = true;
        mLoadMoreListener = loadMoreListener;
    }

    public void setOnItemClickListener(OnItemClickListeners<ProductV2> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

}
