/*
 * Shows AI-recommended mall goods in a RecyclerView, one item layout per good, on top of
 * HeaderAndFooterWrapper so a footer can report load-more state. When load-more is enabled, one
 * RelativeLayout footer container is added, and the loading, failed and end views take turns as
 * its only child. Attaching to a RecyclerView makes headers and the footer full width in a grid
 * and registers a scroll listener. That listener asks for the next page only when the last item is
 * visible, no load is in flight and the footer shows the loading view. setOnLoadMoreListener must
 * run before the adapter is attached, because the listener is checked only at attach time. The
 * caller must clear the in-flight flag with finishLoadingMore or setLoadFailedView before another
 * page can be requested.
 */
package com.lenovo.club.app.page.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.HeaderAndFooterWrapper;
import com.lenovo.club.app.common.baseloadmore.OnLoadMoreListener;
import com.lenovo.club.app.common.baseloadmore.RecyclerUtil;
import com.lenovo.club.app.page.user.adapter.holder.AiRecommendGoodHolder;
import com.lenovo.club.mall.beans.recommend.MallAiRecommendGood;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class MallAiRecommendGoodsAdapter extends HeaderAndFooterWrapper {

    /**
     * Values meant for the from argument; this class does nothing with mFrom except pass it to
     * each holder's bindData.
     */
    public static String PERSONAL = "PERSONAL";
    public static String CART = "CART";
    public static String PAID = "PAID";

    private boolean mOpenLoadMore;
    private String mFrom;
    private List<MallAiRecommendGood> mData;
    private Context mContext;
    private RelativeLayout mFooterLayout;
    private OnLoadMoreListener mLoadMoreListener;
    private View mLoadingView,mLoadFailedView,mLoadEndView;
    /**
     * Set to true whenever a page is requested and cleared only by finishLoadingMore, so repeated
     * scroll callbacks while a request runs cause no duplicate onLoadMore calls.
     */
    private boolean isLoadingMore;

    public MallAiRecommendGoodsAdapter(Context context, boolean openLoadMore,String from) {
        mContext = context;
        mOpenLoadMore = openLoadMore;
        mFrom = from;
        mData = new ArrayList<>();

        // The container is created even when load-more is off, so the footer setters still have a
        // parent to write into, though it is never added to the list.
        mFooterLayout = new RelativeLayout(mContext);
        if (mOpenLoadMore) {
            addFootView(mFooterLayout);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateRealViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ai_recommend_goods, viewGroup, false);
        return new AiRecommendGoodHolder(view);
    }

    @Override
    public void onBindRealViewHolder(RecyclerView.ViewHolder holder, int position) {
        AiRecommendGoodHolder goodHolder = (AiRecommendGoodHolder) holder;
        goodHolder.bindData(mData.get(position),position,mFrom);
    }

    @Override
    public int getItemRealViewType(int position) {
        // Every good uses the same layout, so one view type is enough.
        return 0;
    }

    @Override
    public int getRealItemCount() {
        return mData.size();
    }

    public void setNewData(List<MallAiRecommendGood> data){
        // Replaces the whole list; a null argument makes addAll throw, while an empty list just
        // clears the goods.
        if(mData.size() > 0){
            mData.clear();
        }
        mData.addAll(data);
        this.notifyDataSetChanged();
    }

    public void addMoreData(List<MallAiRecommendGood> data){
        // Appends after the existing goods and rebinds the whole list, not only the new range.
        mData.addAll(data);
        this.notifyDataSetChanged();
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 2, the header and footer rows take both columns while
                    // each good takes one, giving two goods per row.
                    return (isFooterViewPos(position) || isHeaderViewPos(position)) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
        // The scroll listener is registered only here, so a listener set after attachment never
        // receives load requests.
        startLoadMore(recyclerView, layoutManager);
    }

    public void startLoadMore(RecyclerView recyclerView, final RecyclerView.LayoutManager layoutManager) {
        if (mOpenLoadMore && mLoadMoreListener != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // If getItemCount() returns 21, a load starts only when position 20, the last
                    // row, is visible as scrolling stops.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && (findLastVisibleItemPosition(layoutManager) + 1) == getItemCount()) {
                        if (!isLoadingMore) {
                            //加载数据
                            scrollLoadMore();
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // This fires during drags and flings too, so a load can start before scrolling
                    // settles; together with the idle check above, the isLoadingMore guard keeps
                    // it to one request.
                    if ((findLastVisibleItemPosition(layoutManager) + 1) == getItemCount()) {
                        if (!isLoadingMore) {
                            //加载数据
                            scrollLoadMore();
                        }
                    }
                }
            });
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;

    }

    private void scrollLoadMore() {
        // The footer holds at most one child, so a load is requested only while the loading view
        // is showing; after the failed or end view replaces it, scrolling requests nothing.
        if (mFooterLayout.getChildAt(0) == mLoadingView) {
            isLoadingMore = true;
            mLoadMoreListener.onLoadMore(false);
        }
    }

    public void finishLoadingMore() {
        isLoadingMore = false;

    }

    private int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();

        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Staggered grids report one last position per span, and the largest of them stands
            // for the end of the list.
            return RecyclerUtil.findMax(((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null));
        }
        // Any other layout manager gives -1, so the end check in the listener (-1 + 1) only
        // matches when getItemCount() is 0.
        return -1;
    }

    public void setLoadingView(int resId) {
        mLoadingView = RecyclerUtil.inflate(mContext, resId);
        // A null inflate result is ignored by updateFooterView, which leaves the current footer in
        // place.
        updateFooterView(mLoadingView);
    }

    public void setLoadFailedView(int resId) {
        mLoadFailedView = RecyclerUtil.inflate(mContext, resId);
        // The flag is cleared before the null check, so even without a failed view the next
        // attempt is not blocked by the flag.
        finishLoadingMore();
        if (mLoadFailedView == null) {
            return;
        }
        updateFooterView(mLoadFailedView);
        mLoadFailedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retried load counts as loading, so a scroll to the end while it runs asks
                // for no second copy of the page.
                isLoadingMore = true;
                // A retry puts the loading view back so later scrolls work again, and passes true
                // to onLoadMore where scroll loads pass false, so the listener can tell the two
                // apart.
                updateFooterView(mLoadingView);
                mLoadMoreListener.onLoadMore(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public void setLoadEndView(int resId) {
        mLoadEndView = RecyclerUtil.inflate(mContext, resId);
        // Once the end view replaces the loading view, scrolling to the end no longer requests
        // pages.
        updateFooterView(mLoadEndView);
    }

    public void removeFooterView() {
        // With the container empty, its first child is null and never matches mLoadingView, so
        // scroll loading stays off until a footer view is set again.
        mFooterLayout.removeAllViews();
    }

    private void updateFooterView(View view) {
        if (view == null) {
            return;
        }
        if (mFooterLayout == null) {
            mFooterLayout = new RelativeLayout(mContext);
        }
        // Clearing first keeps exactly one child in the container, which scrollLoadMore relies on
        // when it reads child 0.
        removeFooterView();

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mFooterLayout.addView(view, layoutParams);
    }
}
