/*
 * Feeds a RecyclerView with ProductV2 rows plus an optional trailing footer row, and asks for the
 * next page when the user scrolls to that footer. getItemViewType picks a holder type from each
 * product's business key, onCreateViewHolder builds the matching BaseFeedViewHolder, and
 * onBindViewHolder hands it the whole list and a position. The footer is one shared RelativeLayout
 * whose single child is swapped between the loading, failed and end views, and scrollLoadMore only
 * fires while the loading view is that child. setOnLoadMoreListener must come before the adapter
 * is attached, because onAttachedToRecyclerView installs the scroll listener only if load-more is
 * on at that moment.
 */
package com.lenovo.club.app.split;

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
import com.lenovo.club.app.split.feed.BaseFeedViewHolder;
import com.lenovo.club.app.split.feed.FooterViewHolder;
import com.lenovo.club.app.split.feed.GoodsHomeViewHolder;
import com.lenovo.club.app.split.feed.TradeHomeViewHolder;
import com.lenovo.club.app.split.feed.VideoHomeViewHolder;
import com.lenovo.club.home.ProductV2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SplitPlaceHolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list for the product rows; getDatas hands out this same list, so changes made
     * through it send no notify calls.
     */
    protected List<ProductV2> mDatas;
    protected Context mContext;
    private OnLoadMoreListener mLoadMoreListener;

    /**
     * Single container used as the footer's item view, created lazily by addFooterView or
     * onCreateViewHolder, whichever runs first; addFooterView empties it before adding, so it
     * holds at most one child.
     */
    private RelativeLayout mFooterLayout;
    /**
     * Compared by identity in scrollLoadMore to tell whether the footer is in its loading state,
     * and put back when the failed footer is tapped.
     */
    private View mLoadingView;
    private View mLoadFailedView;
    private View mLoadEndView;
    private View mEmptyView;

    /**
     * Set only by setOnLoadMoreListener; decides whether the footer row is counted and whether the
     * scroll listener is installed.
     */
    private boolean mOpenLoadMore;

    /**瀑布流闪切占位符个数*/
    private final int SHIMMER_STUB_VIEW_COUNT = 3;

    /**
     * Chooses between loading during scrolling and loading only when scrolling stops; the
     * constructor sets it to false.
     */
    private boolean isAutoLoadMore = true;

    /**
     * Keeps the scroll listener from asking for the same page twice while a load is running.
     */
    private boolean isLoadingMore = false;

    private OnItemClickListeners<ProductV2> mItemClickListener;

    /**
     * Starts with an empty list, no footer row and load-more off until setOnLoadMoreListener is
     * called.
     */
    public SplitPlaceHolderAdapter(Context context){
        this.mContext = context;
        this.mDatas = new ArrayList<>();
        mOpenLoadMore = false;
        isAutoLoadMore = false;
    }

    /**
     * 返回item view的类型
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // Positions past the data can only be the footer, since getItemCount adds at most one row.
        // Any business key other than "video", null included, maps to the goods holder.
        if(position < mDatas.size()){
            ProductV2 productV2 = mDatas.get(position);
            if ("video".equals(productV2.getBusiness_key())) {
                return VideoHomeViewHolder.ITEM_TYPE;
            } else {
                return GoodsHomeViewHolder.ITEM_TYPE;
            }
        }else{
            return FooterViewHolder.ITEM_TYPE;
        }
    }

    @Override
    public BaseFeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseFeedViewHolder viewHolder = null;
        // Example: a "video" product yields type 3 and a VideoHomeViewHolder, while type 10000
        // wraps the shared mFooterLayout instead of inflating a layout. A type matching no case
        // returns null.
        switch (viewType){
            case GoodsHomeViewHolder.ITEM_TYPE:
                viewHolder = GoodsHomeViewHolder.create(parent);
                break;
            case TradeHomeViewHolder.ITEM_TYPE:
                viewHolder = TradeHomeViewHolder.create(parent);
                break;
            case VideoHomeViewHolder.ITEM_TYPE:
                viewHolder = VideoHomeViewHolder.create(parent);
                break;
            case FooterViewHolder.ITEM_TYPE:
                // Built here when no footer state view was set before the first footer row was
                // needed; later setLoadingView calls fill this same container.
                if(mFooterLayout == null){
                    mFooterLayout = new RelativeLayout(mContext);
                }
                viewHolder = FooterViewHolder.create(mFooterLayout);
                break;
        }
        return viewHolder;
    }

    /**
     * Every holder, the footer included, is a BaseFeedViewHolder; the footer's bindData does
     * nothing, so its position past the list is never read.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseFeedViewHolder) holder).bindData(mDatas, position);
    }

    @Override
    public int getItemCount() {
        // Example: 10 products with load-more on give 11 rows, the footer at index 10; with no
        // products the footer is dropped and the count is 0.
        return mDatas.size() + getFooterViewCount();
    }

    public int getFooterViewCount(){
        // The footer exists only when load-more is on and there is at least one product, so an
        // empty list shows no loading row.
        return mOpenLoadMore ? (mDatas.isEmpty()? 0:1) : 0;
    }

    public ProductV2 getItem(int position){
        // Returns null for the footer position or any index past the data instead of throwing.
        return (position < mDatas.size())? mDatas.get(position):null;
    }

    private boolean isFooterView(int position) {
        // Treats the last position as the footer whenever load-more is on. Example: 10 products
        // give a count of 11, so position 10 is the footer.
        return mOpenLoadMore && (position >= getItemCount() - 1);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        //瀑布流布局时,让底部loadingView全屏跨列显示
        final ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Under StaggeredGridLayoutManager the footer is set full-span so it stretches across all
        // columns, and every other row is explicitly set back to a single span.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(isFooterView(holder.getLayoutPosition()));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        //解决网格布局时,底部loadingView无法全屏跨列显示问题
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager sizes rows by span lookup rather than layout params, so a lookup
        // replaces any existing one. Example: with 2 spans and 10 products, position 10 takes 2
        // spans and positions 0 to 9 take 1.
        if(layoutManager instanceof GridLayoutManager){
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFooterView(position) ? gridManager.getSpanCount() :1;
                }
            });
        }
        // Runs for every layout manager, and each attach adds a new scroll listener.
        startLoadMore(recyclerView, layoutManager);
    }

    private void startLoadMore(RecyclerView recyclerView, final RecyclerView.LayoutManager layoutManager) {
        if(mOpenLoadMore && mLoadMoreListener != null){
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Example: with 11 rows, a last visible position of 10 gives 10 + 1 == 11, so
                    // a load starts once scrolling is idle and no load is running.
                    if(newState == RecyclerView.SCROLL_STATE_IDLE                                           // 状态停止下来
                            && !isAutoLoadMore                                                              // 从滑动结束
                            && (findLastVisibleItemPosition(layoutManager) + 1 == getItemCount())           // 找到位置
                            && !isLoadingMore ) {
                        scrollLoadMore();
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Auto mode loads on any scroll that reaches the end; the first scroll
                    // callback that cannot start a load switches auto mode off, leaving only the
                    // idle check above, and nothing in this class turns it back on.
                    if(isAutoLoadMore && (findLastVisibleItemPosition(layoutManager) + 1 == getItemCount()) && !isLoadingMore){
                        scrollLoadMore();
                    }else if(isAutoLoadMore){
                        isAutoLoadMore = false;
                    }
                }
            });
        }
    }

    /**
     * Loads only while the loading view is the footer's shown child, so the failed or end footer
     * never starts a load. isLoadingMore blocks repeat calls until finishLoadingMore, setNewData
     * or setLoadFailedView clears it.
     */
    private void scrollLoadMore() {
        //判断是否为加载更多状态
        if(mFooterLayout.getChildAt(0) == mLoadingView){
            // The flag is set before the callback, so a listener that answers at once and calls
            // finishLoadingMore leaves it cleared.
            isLoadingMore = true;
            mLoadMoreListener.onLoadMore(false);
        }
    }

    /**
     * Clears the running-load guard so the next scroll to the footer can request another page; the
     * footer view shown is not changed.
     */
    public void finishLoadingMore(){
        isLoadingMore = false;
    }

    /**
     * Returns the highest adapter position on screen. GridLayoutManager extends
     * LinearLayoutManager, so grids take the first branch; for staggered grids each span reports
     * its own last visible position and RecyclerUtil.findMax reduces them to the value compared
     * with the item count. Other managers give -1.
     */
    private int findLastVisibleItemPosition(RecyclerView.LayoutManager manager) {
        if(manager instanceof LinearLayoutManager){
            return ((LinearLayoutManager)manager).findLastVisibleItemPosition();
        }else if(manager instanceof StaggeredGridLayoutManager){
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager)manager;
            int[] lastPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
            return RecyclerUtil.findMax(lastPositions);
        }
        return -1;
    }

    private void removeFooterView(){
        // Relies on mFooterLayout already existing; addFooterView creates it before calling this.
        mFooterLayout.removeAllViews();
    }

    private void addFooterView(View view){
        // A null view is ignored and leaves the current footer state in place.
        if(view == null)return;
        if(mFooterLayout == null){
            mFooterLayout = new RelativeLayout(mContext);
        }
        // Emptying the container first keeps exactly one state view in it, which scrollLoadMore's
        // getChildAt(0) check depends on.
        removeFooterView();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mFooterLayout.addView(view, params);
    }

    public void addNewData(List<ProductV2> datas) {
        if (datas != null && datas.size() != 0){
            // Count is read before adding so the difference also covers a footer that appears.
            // Example: going from 0 to 5 products with load-more on, the count goes 0 to 6, so 6
            // rows are inserted at 0; from 10 to 15 it goes 11 to 16, so 5 rows at 10.
            int Position = mDatas.size();
            int Count = getItemCount();
            mDatas.addAll(datas);
            // Every added row is announced, and the footer too when the first rows bring it in.
            notifyItemRangeInserted(Position, getItemCount() - Count);
        }
    }

    /**
     * Replaces the whole list; datas must not be null, since addAll on null throws. The footer
     * view shown is left as it was.
     */
    public void setNewData(List<ProductV2> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        // A first page ends a retried load too: callers call finishLoadingMore only after a later page.
        isLoadingMore = false;
        notifyDataSetChanged();
    }

    /**
     * Stores the view for scrollLoadMore's identity check and shows it at once, replacing the
     * failed or end view.
     */
    public void setLoadingView(View loadingView) {
        mLoadingView = loadingView;
        addFooterView(loadingView);
    }

    public void setLoadingView(int id){
        setLoadingView(RecyclerUtil.inflate(mContext,id));
    }

    public void setLoadFailedView(View loadFailedView) {
        // The guard is cleared even for a null view so a failed load never blocks the next one.
        // While the failed view is shown scrolling cannot start a load, because it is not the
        // loading view; only a tap retries.
        isLoadingMore = false;
        if(loadFailedView == null)return;
        mLoadFailedView = loadFailedView;
        addFooterView(mLoadFailedView);

        mLoadFailedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the failed footer shows the loading view again and requests a load with
                // true; scroll-started loads pass false. The retried load counts as loading, so a
                // scroll to the end while it runs asks for no second copy of the page.
                isLoadingMore = true;
                addFooterView(mLoadingView);
                mLoadMoreListener.onLoadMore(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setLoadFailedView(int id){
        setLoadFailedView(RecyclerUtil.inflate(mContext,id));
    }

    /**
     * Once the end view replaces the loading view, scrolls to the bottom start no more loads until
     * setLoadingView is called again.
     */
    public void setLoadEndView(View loadEndView) {
        mLoadEndView = loadEndView;
        addFooterView(mLoadEndView);
    }

    public void setLoadEndView(int id){
        setLoadEndView(RecyclerUtil.inflate(mContext,id));
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener){
        // Turning load-more on adds the footer row to getItemCount, but this call sends no change
        // notification itself.
        mOpenLoadMore = true;
        mLoadMoreListener = loadMoreListener;
    }

    public void setOnItemClickListener(OnItemClickListeners<ProductV2> itemClickListeners){
        mItemClickListener = itemClickListeners;
    }

    public List<ProductV2> getDatas() {
        return mDatas;
    }
}
