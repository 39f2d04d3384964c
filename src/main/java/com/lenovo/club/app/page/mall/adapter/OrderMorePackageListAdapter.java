/*
 * Shows delivery packages in a RecyclerView, with an optional header at position 0 and, once
 * setOnLoadMoreListener is called, one footer slot after the last package. The footer is a single
 * RelativeLayout that holds one of the loading, failed or end views at a time, swapped by
 * addFooterView. When the list is scrolled to its last position while the loading view is in the
 * footer, the adapter sets isLoadingMore and calls the load-more listener; the caller must call
 * finishLoadingMore or set the failed view before another request can start. setNewData replaces
 * the packages and stores the image URL that each package click passes on, and addNewData appends
 * packages.
 */
package com.lenovo.club.app.page.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.OnLoadMoreListener;
import com.lenovo.club.app.common.baseloadmore.RecyclerUtil;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.ClubHomeModes;
import com.lenovo.club.mall.beans.order.DeliveryPackage;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class OrderMorePackageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected List<Object> mDatas;
    private View mHeaderView;
    private OnMorePackageClickListener listener;
    private View mLoadingView;
    private View mLoadFailedView;
    private View mEmptyView;
    private View mLoadEndView;
    private RelativeLayout mFooterLayout;
    /**
     * View types returned by getItemViewType; only goods rows get bound data.
     */
    private final int TYPE_FOOT_PROGRESS_ITEM = 1;
    private final int TYPE_HEADER_ITEM = 2;
    private final int TYPE_GOODS_ITEM = 3;
    private OnLoadMoreListener mLoadMoreListener;
    /**
     * isLoadingMore blocks repeat load requests until finishLoadingMore or setLoadFailedView
     * clears it.
     */
    private boolean mOpenLoadMore, isAutoLoadMore = true, isLoadingMore = false;
    private String imageUrl;
    private ClubHomeModes mClubRecommendData;
    private List<Article> mArticleDatas;

    public OrderMorePackageListAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
        mArticleDatas = new ArrayList<>();
        // No footer slot exists until setOnLoadMoreListener turns this on. Auto mode starts off,
        // so loads are started only when scrolling stops, not while the list is still moving.
        mOpenLoadMore = false;
        isAutoLoadMore = false;
    }

    //根据不同的position返回相应的viewtype,
    @Override
    public int getItemViewType(int position) {
        // Adapter positions are shifted by the header count, and the header takes position 0. For
        // example, with a header, position 3 maps to package index 2. Any position at or past the
        // data size is the footer.
        int realPos = isHasHeaderView() ? position - getHeaderViewCount() : position;

       // A negative index only happens at position 0 when a header is set.
       if (realPos < 0) {
            return TYPE_HEADER_ITEM;
        } else if(realPos < mDatas.size()){
            return TYPE_GOODS_ITEM;
        } else {
            return TYPE_FOOT_PROGRESS_ITEM;
        }
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SuperViewHolder holder = null;
        switch (viewType) {
            case TYPE_GOODS_ITEM:
                holder = SuperViewHolder.create(mContext, R.layout.item_order_more_package, parent);
                break;
            case TYPE_FOOT_PROGRESS_ITEM:
                // The footer layout is created once and reused, so every footer holder wraps this
                // same view, whose child addFooterView may already have set.
                if (mFooterLayout == null) {
                    mFooterLayout = new RelativeLayout(mContext);
                }
                holder = SuperViewHolder.create(mFooterLayout);
                break;
            case TYPE_HEADER_ITEM:
                // The header holder wraps the view given to setHeaderView.
                holder = SuperViewHolder.create(mHeaderView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemType = holder.getItemViewType();
        // 如果在刷新列表,当前又滑出屏幕,则刷新后,此时holder.getAdapterPosition()为-1
        if (holder.getAdapterPosition() == -1) return;
        // Subtracting the header gives the index into mDatas; the footer binds nothing because its
        // content is whatever view addFooterView put in mFooterLayout.
        int realPosition = position - getHeaderViewCount();
        switch (itemType) {
            case TYPE_GOODS_ITEM:
                bindData((SuperViewHolder) holder, realPosition);
                break;
            case TYPE_FOOT_PROGRESS_ITEM:
                break;
        }
    }

    private void bindData(SuperViewHolder holder, int position) {
        // mDatas is typed as Object, but addNewData and setNewData only add DeliveryPackage items.
        final DeliveryPackage deliveryPackage = (DeliveryPackage) mDatas.get(position);
        if (deliveryPackage == null) return;
        ((TextView) holder.getView(R.id.tv_package_title)).setText(deliveryPackage.getPackageDesc());
        ((TextView) holder.getView(R.id.tv_package_state)).setText(HTMLUtil.htmlUnEscapeOnce(deliveryPackage.getLogisticsStatusName()));
        ((TextView) holder.getView(R.id.tv_logistic_value)).setText(deliveryPackage.getLogisticsName());
        ((TextView) holder.getView(R.id.tv_logistic_content)).setText(deliveryPackage.getLogistics().get(0).getLgdesc());
        // The click passes the package, its index in mDatas (header not counted), and the image
        // URL from the last setNewData.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.goOrderTrace(deliveryPackage, position, imageUrl);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * Returns the raw layout position, which is not adjusted for the header.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        return holder.getLayoutPosition();
    }

    @Override
    public int getItemCount() {
        // For example, 5 packages with a header and load-more on gives 7 positions: header 0,
        // packages 1 to 5, footer 6.
        return mDatas.size() + getFooterViewCount() + getHeaderViewCount();
    }

    public int getFooterViewCount() {
        return mOpenLoadMore ? 1 : 0;
    }

    private boolean isFooterView(int position) {
        // With load-more on, the footer is always the last position.
        return mOpenLoadMore && position >= (getItemCount() - 1);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // In a staggered grid only the footer spans every column; the header and packages take one
        // column each.
        if (layoutParams == null || !(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams))
            return;
        ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(isFooterView(holder.getLayoutPosition()));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            // In a grid the footer fills the whole row so the loading state is not squeezed into
            // one cell.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFooterView(position) ? gridManager.getSpanCount() : 1;
                }
            });
        }
        // The scroll listener is only added when load-more is already on at attach time, so
        // setOnLoadMoreListener has to be called before the adapter is set on the RecyclerView.
        startLoadMore(recyclerView, layoutManager);
    }

    private void startLoadMore(RecyclerView recyclerView, final RecyclerView.LayoutManager layoutManager) {
        if (mOpenLoadMore && mLoadMoreListener != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Fires when scrolling stops with the last position visible, for example last
                    // visible 6 + 1 == 7 items in the example above, and no load is already
                    // running.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !isAutoLoadMore && findLastVisibleItemPosition(layoutManager) + 1 == getItemCount() && !isLoadingMore) {
                        scrollLoadMore();
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // In auto mode any scroll that reaches the end loads; the first scroll that
                    // does not reach the end turns auto mode off for good, leaving only the idle
                    // check.
                    if (isAutoLoadMore && findLastVisibleItemPosition(layoutManager) + 1 == getItemCount() && !isLoadingMore) {
                        scrollLoadMore();
                    } else if (isAutoLoadMore) {
                        isAutoLoadMore = false;
                    }
                }
            });
        }
    }

    private void scrollLoadMore() {
        // 底部当前显示的是加载中视图时,开始加载更多
        if (mFooterLayout.getChildAt(0) == mLoadingView) {
            isLoadingMore = true;
            // False marks a scroll-triggered load; the retry click passes true.
            mLoadMoreListener.onLoadMore(false);
        }
    }

    public void finishLoadingMore() {
        isLoadingMore = false;
    }

    private int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        // GridLayoutManager extends LinearLayoutManager, so grids use this branch too.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggered = ((StaggeredGridLayoutManager) layoutManager);
            int[] positions = staggered.findLastVisibleItemPositions(null);
            // A staggered grid reports one last position per column, and the largest is used.
            return RecyclerUtil.findMax(positions);
        }
        // With -1, the +1 check gives 0, which never matches while the footer slot is counted, so
        // other layout managers never trigger a load.
        return -1;
    }

    /**
     * 移除FooterView
     */
    public void removeFooterView() {
        mFooterLayout.removeAllViews();
    }

    /**
     * 添加FooterView
     */
    private void addFooterView(View footer) {
        if (footer == null) return;
        if (mFooterLayout == null) {
            mFooterLayout = new RelativeLayout(mContext);
        }
        // Clearing first keeps at most one child, which scrollLoadMore checks with getChildAt(0).
        removeFooterView();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mFooterLayout.addView(footer, params);
    }

    public void addNewData(List<DeliveryPackage> datas) {
        if (datas == null||datas.size() == 0) return;
        // New rows start after the header and the existing packages; for example, with a header
        // and 4 packages they are inserted from position 5.
        int start = mDatas.size() + getHeaderViewCount();
        mDatas.addAll(datas);

        notifyItemRangeInserted(start, datas.size());
    }

    public void setNewData(List<DeliveryPackage> data,String imageUrl) {
        // A null list changes nothing, not even the image URL, while an empty list clears all
        // packages.
        if (data == null) return;
        this.imageUrl = imageUrl;
        if(mDatas.size() > 0){
            mDatas.clear();
        }
        mDatas.addAll(data);
        Logger.debug("shopCollect","setNewData==>");
        notifyDataSetChanged();
    }

    private int getHeaderViewCount() {
        return mHeaderView == null ? 0 : 1;
    }

    public void setLoadingView(View view) {
        mLoadingView = view;
        addFooterView(mLoadingView);
    }

    public void setLoadingView(int layoutId) {
        setLoadingView(RecyclerUtil.inflate(mContext, layoutId));
    }

    public void setLoadFailedView(View view) {
        // A failed load always ends the loading state, even when no view is given.
        isLoadingMore = false;
        if (view == null) return;
        mLoadFailedView = view;
        addFooterView(mLoadFailedView);
        mLoadFailedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retried load counts as loading, so a scroll to the end while it runs asks
                // for no second copy of the page.
                isLoadingMore = true;
                // Clicking retry puts the loading view back in the footer and asks for the page
                // again with true.
                addFooterView(mLoadingView);
                mLoadMoreListener.onLoadMore(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setLoadFailedView(int layoutId) {
        setLoadFailedView(RecyclerUtil.inflate(mContext, layoutId));
    }

    public void setLoadEndView(View view) {
        mLoadEndView = view;
        addFooterView(mLoadEndView);
    }

    public void setLoadEndView(int layoutId) {
        setLoadEndView(RecyclerUtil.inflate(mContext, layoutId));
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        // Turning load-more on adds the footer slot to getItemCount.
        this.mOpenLoadMore = true;
        this.mLoadMoreListener = listener;
    }

    public void setHeaderView(View view) {
        this.mHeaderView = view;
        // Reported as an insert at 0, so every package and footer position shifts down by one.
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public boolean isHasHeaderView() {
        return mHeaderView != null;
    }

    public void setOnMorePackageClickListener(OnMorePackageClickListener listener) {
        this.listener = listener;
    }

    public interface OnMorePackageClickListener {
        void goOrderTrace(DeliveryPackage pkg, int position, String img);
    }
}
