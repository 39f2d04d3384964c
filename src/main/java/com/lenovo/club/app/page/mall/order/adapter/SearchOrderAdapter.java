/*
 * Lists order search results. Each MallOrder's itemType picks a history row, a no-result row or an
 * order row, and each is bound through BaseHolder.bindData. The footer, built from
 * order_recommend_footer, shows either a recommendation feed or the normal foot layout, depending
 * on getState(), the result count, and whether service-order mode was set through
 * setServiceOrderType.
 */
package com.lenovo.club.app.page.mall.order.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.page.mall.order.adapter.holder.BaseHolder;
import com.lenovo.club.app.page.mall.order.adapter.holder.HistoryHolder;
import com.lenovo.club.app.page.mall.order.adapter.holder.NoneHolder;
import com.lenovo.club.app.page.mall.order.adapter.holder.OrderHolder;
import com.lenovo.club.app.page.mall.order.list.OrderRecommendView;
import com.lenovo.club.mall.beans.order.MallOrder;

public class SearchOrderAdapter extends BaseRecyclerAdapter<MallOrder> {

    /**
     * Item types stored on MallOrder. They are returned unchanged as view types and matched again
     * in getViewHolder.
     */
    public static final int SEARCH_TYPE_HISTORY = 1000;
    public static final int SEARCH_TYPE_NONE = 1010;
    public static final int SEARCH_TYPE_ODER = 1020;
    private static final String TAG = "SearchOrderAdapter";

    /**
     * Below this many results, the footer may show recommendations instead of the foot layout.
     */
    private static final int LIMIT_RECOMMEND = 6;
    private boolean mServiceOrderType;

    public void setServiceOrderType(boolean isServiceOrderType) {
        this.mServiceOrderType = isServiceOrderType;
    }

    @Override
    public int getViewType(int position) {
        // Positions past the data go to the base class, and any itemType other than the two
        // special ones becomes an order row.
        if (mDatas != null && position < mDatas.size()) {
            MallOrder mallOrder = mDatas.get(position);
            if (mallOrder.getItemType() == SEARCH_TYPE_HISTORY) {
                return SEARCH_TYPE_HISTORY;
            }

            if (mallOrder.getItemType() == SEARCH_TYPE_NONE) {
                return SEARCH_TYPE_NONE;
            }

            return SEARCH_TYPE_ODER;
        }
        return super.getViewType(position);
    }

    @Override
    public void onBindRealViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only view type 300000 carries the foot layout and the recommendation view handled here.
        if (getItemRealViewType(position) == 300000) {
            View footLayout = holder.itemView.findViewById(R.id.order_item_foot_layout);
            OrderRecommendView orderRecommendView =
                    (OrderRecommendView) holder.itemView.findViewById(R.id.order_item_recommend_rv);
            // When getState() returns 2 and there are, e.g., 3 results outside service mode, the
            // foot layout is hidden and the feed is requested with "search". The base binding is
            // then skipped.
            if (getState() == 2 && mDatas.size() < LIMIT_RECOMMEND && !mServiceOrderType) {
                footLayout.setVisibility(View.GONE);
                orderRecommendView.setVisibility(View.VISIBLE);
                orderRecommendView.sendRequestFeedData("search");
                return;
            } else {
                // In service-order mode a single result hides the foot layout. Otherwise the foot
                // layout shows and recommendations stay hidden.
                if (mServiceOrderType && mDatas.size() == 1) { // 客服订单列表
                    footLayout.setVisibility(View.GONE);
                } else {
                    footLayout.setVisibility(View.VISIBLE);
                }
                orderRecommendView.setVisibility(View.GONE);
            }
        }

        super.onBindRealViewHolder(holder, position);
    }

    @Override
    public void onBindViewData(RecyclerView.ViewHolder holder, int position) {
        MallOrder mallOrder = mDatas.get(position);
        // Relies on every holder returned by getViewHolder being a BaseHolder.
        BaseHolder numberlHolder = (BaseHolder) holder;
        numberlHolder.bindData(mallOrder);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SEARCH_TYPE_HISTORY) {
            return HistoryHolder.createHolder(parent.getContext(), parent);
        }

        if (viewType == SEARCH_TYPE_NONE) {
            return NoneHolder.createHolder(parent.getContext(), parent);
        }

        return OrderHolder.createHolder(parent.getContext(), parent);
    }

    @Override
    protected int getFootViewLayout() {
        return R.layout.order_recommend_footer;
    }
}
