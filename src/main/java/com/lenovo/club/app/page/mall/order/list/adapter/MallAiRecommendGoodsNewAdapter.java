/*
 * Feeds a list of recommended goods into a RecyclerView through a header-and-footer wrapper, using
 * a single item type drawn by AiRecommendGoodNewHolder. When load-more is on, one RelativeLayout
 * footer shows the loading, failed or end view, one at a time. Scrolling the last adapter position
 * into view asks the OnLoadMoreListener for the next page, but only while the footer shows the
 * loading view and no load is running. The caller must then add the data and call
 * finishLoadingMore. The load-more listener must be set before the adapter is attached, because
 * the scroll listener is installed only at attach time.
 */
package com.lenovo.club.app.page.mall.order.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.HeaderAndFooterWrapper;
import com.lenovo.club.app.common.baseloadmore.OnLoadMoreListener;
import com.lenovo.club.app.common.baseloadmore.RecyclerUtil;
import com.lenovo.club.mall.beans.recommend.MallAiRecommendGoodNew;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class MallAiRecommendGoodsNewAdapter extends HeaderAndFooterWrapper {

    private Context mContext;
    private List<MallAiRecommendGoodNew> mData;
    private OnItemClickListener listener;
    private View mLoadingView, mLoadFailedView, mLoadEndView;
    private RelativeLayout mFooterLayout;
    private OnLoadMoreListener mLoadMoreListener;
    /**
     * Fixed at construction. It decides whether the footer is added and whether scrolling can
     * trigger loads.
     */
    private boolean mOpenLoadMore;
    public static String ORDER = "ORDER";
    /**
     * Set when a page request starts and cleared by finishLoadingMore or setLoadFailedView. While
     * it is set, scrolling to the end asks for nothing more.
     */
    private boolean isLoadingMore;
    private String mFrom;

    public MallAiRecommendGoodsNewAdapter(Context context, boolean openLoadMore, String from){
        mContext = context;
        mOpenLoadMore = openLoadMore;
        mData = new ArrayList<>();
        mFrom = from;

        // The footer container is built even when load-more is off, so updateFooterView and
        // removeFooterView always have a layout to work on. It is added to the wrapper only when
        // load-more is on.
        mFooterLayout = new RelativeLayout(mContext);

        if (mOpenLoadMore) {
            addFootView(mFooterLayout);
        }
    }

    @Override
    public int getItemRealViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateRealViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_ai_recommend_goods, parent, false);
        return new AiRecommendGoodNewHolder(itemView);
    }

    @Override
    public void onBindRealViewHolder(RecyclerView.ViewHolder holder, int position) {
        AiRecommendGoodNewHolder aiHolder = (AiRecommendGoodNewHolder)holder;
        aiHolder.bindData(mData.get(position), position, mFrom, listener);
    }

    @Override
    public int getRealItemCount() {
        return mData.size();
    }

    /**
     * Replaces the whole list and redraws everything. An empty list leaves only header and footer
     * rows, and a null list makes addAll throw.
     */
    public void setNewData(List<MallAiRecommendGoodNew> newGoods){
        if (mData.size() > 0){
            mData.clear();
        }
        mData.addAll(newGoods);
        notifyDataSetChanged();
    }

    /**
     * Appends one page, then redraws the whole adapter rather than only the inserted range.
     */
    public void addMoreData(List<MallAiRecommendGoodNew> newGoods){
        mData.addAll(newGoods);
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    // Headers and the footer take a full row, while each good takes one cell. With
                    // a span count of 2, the footer takes both spans.
                    return (isFooterViewPos(position) || isHeaderViewPos(position)) ?
                            gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
        startLoadMore(recyclerView, manager);
    }

    public void startLoadMore(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        if (mOpenLoadMore && mLoadMoreListener != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Both scroll callbacks run the same check. The last visible position plus
                        // one equals the total count only when the final row is on screen, and
                        // that row is the footer when load-more is on.
                        int lastVisibleItemPosition = findLastVisibleItemPosition(layoutManager);
                        if (lastVisibleItemPosition + 1 == getItemCount()) {
                            if (!isLoadingMore) {
                                scrollLoadMore();
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int lastVisibleItemPosition = findLastVisibleItemPosition(layoutManager);
                    if (lastVisibleItemPosition + 1 == getItemCount()) {
                        if (!isLoadingMore) {
                            scrollLoadMore();
                        }
                    }
                }
            });
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    private void scrollLoadMore() {
        // A request starts only when the loading view is the footer's first child. A footer
        // showing the failed or end view stops scroll loading until setLoadingView puts the
        // loading view back.
        if (mFooterLayout.getChildAt(0) == mLoadingView) {
            isLoadingMore = true;
            mLoadMoreListener.onLoadMore(false);
        }
    }

    public void finishLoadingMore() {
        isLoadingMore = false;
    }

    /**
     * GridLayoutManager is a LinearLayoutManager, so the first branch covers it too. A staggered
     * grid uses the furthest of its per-span last positions, and any other manager yields -1.
     */
    private int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof  LinearLayoutManager) {
            return ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof  StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int[] lastPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
            return RecyclerUtil.findMax(lastPositions);
        }
        return -1;
    }

    public void setLoadingView(int layoutId) {
        mLoadingView = RecyclerUtil.inflate(mContext, layoutId);
        updateFooterView(mLoadingView);
    }

    public void setLoadFailedView(int layoutId) {
        mLoadFailedView = RecyclerUtil.inflate(mContext, layoutId);
        // Clearing the flag here lets a later scroll or retry start a new request, even when the
        // layout fails to inflate and the footer stays unchanged.
        isLoadingMore = false;
        if (mLoadFailedView == null) {
            return;
        }
        updateFooterView(mLoadFailedView);
        mLoadFailedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retried load counts as loading, so a scroll to the end while it runs asks
                // for no second copy of the page.
                isLoadingMore = true;
                updateFooterView(mLoadingView);
                // Passes true for this tap-to-retry request, whereas scroll-triggered loads pass
                // false.
                mLoadMoreListener.onLoadMore(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setLoadEndView(int layoutId) {
        mLoadEndView = RecyclerUtil.inflate(mContext, layoutId);
        updateFooterView(mLoadEndView);
    }

    public void removeFooterView() {
        mFooterLayout.removeAllViews();
    }

    /**
     * Keeps the footer to at most one child. A null view is ignored and leaves the current footer
     * as it is; otherwise the old child is removed before the new view is added at full width and
     * wrap-content height.
     */
    private void updateFooterView(View view) {
        if (view == null) {
            return;
        }
        if (mFooterLayout == null) {
            mFooterLayout = new RelativeLayout(mContext);
        }
        removeFooterView();
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mFooterLayout.addView(view, mParams);
    }


    public void setItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(MallAiRecommendGoodNew good, int position);
    }

}
