/*
 * Displays recommended goods in a RecyclerView wrapped by HeaderAndFooterWrapper, with an optional
 * load-more footer. Goods live in mData, which setNewData and addMoreData fill. Each row shows a
 * name, a price, an optional price prefix and a struck-through base price, and a tap logs a
 * tracking event and then opens the mall page. When load more is on, the constructor adds
 * mFooterLayout as a footer, and the set*View methods swap a single child into it. Scroll
 * listeners call the load-more listener only while that child is the loading view and
 * isLoadingMore is false.
 */
package com.lenovo.club.app.page.mall.order.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.HeaderAndFooterWrapper;
import com.lenovo.club.app.common.baseloadmore.OnLoadMoreListener;
import com.lenovo.club.app.common.baseloadmore.RecyclerUtil;
import com.lenovo.club.app.page.user.adapter.holder.AiRecommendGoodHolder;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.recommend.MallAiRecommendGoodNew;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class OrderRecommendAdapter extends HeaderAndFooterWrapper {
    /**
     * Values a caller can pass as the from argument, which is stored in mFrom.
     */
    public static String ORDER = "ORDER";
    public static String CART = "CART";
    public static String RECEIPT = "RECEIPT";
    public static String PERSONAL = "PERSONAL";

    private Context mContext;
    private List<MallAiRecommendGoodNew> mData;
    //加载更多相关布局
    private View mLoadingView;
    //没数据
    private View mLoadEndView;
    //错误
    private View mLoadFailedView;

    /**
     * Holds at most one child, the current footer state view. scrollLoadMore compares that child
     * with mLoadingView to decide whether a load may start.
     */
    private RelativeLayout mFooterLayout;
    /**
     * True from the moment a load is requested until finishLoadingMore or setLoadFailedView clears
     * it. It blocks repeated requests while the list sits at its end.
     */
    private boolean isLoadingMore;
    /**
     * Fixed at construction. When false, no footer is added and startLoadMore registers nothing.
     */
    private boolean mOpenLoadMore;
    //加载更多监听器
    private OnLoadMoreListener mLoadMoreListener;

    private String mFrom;

    public OrderRecommendAdapter(Context context, boolean openLoadMore, String from) {
        this.mContext = context;
        this.mOpenLoadMore = openLoadMore;
        mFrom = from;
        mData = new ArrayList<>();
        // The footer container is created even when load more is off, so the set*View methods can
        // fill it either way.
        mFooterLayout =new RelativeLayout(mContext);
        if (mOpenLoadMore) {
            addFootView(mFooterLayout);
        }
    }

    @Override
    public int getItemRealViewType(int position) {
        // Every real item uses view type 0, so one holder layout serves all goods.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateRealViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_ai_recommend_goods, parent, false);
        return new AiRecommendGoodHolder(inflate);
    }

    @Override
    public void onBindRealViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Here position indexes mData directly, unlike the wrapper positions used by the span
        // lookup.
        MallAiRecommendGoodNew mallAiRecommendGood = mData.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_goods_name)).setText(mallAiRecommendGood.getSubject());
        ((TextView) holder.itemView.findViewById(R.id.tv_goods_price)).setText("￥" + mallAiRecommendGood.getPrice());
        ImageView imageView = ((ImageView) holder.itemView.findViewById(R.id.iv_good_thumb));
        ImageLoaderUtils.displayLocalImage(mallAiRecommendGood.getThumbnail(), imageView, R.drawable.color_img_default);
        // Visibility is set in both branches so a recycled holder does not keep a prefix from a
        // previous item.
        if (!TextUtils.isEmpty(mallAiRecommendGood.getDeliverPriceDesc())) {
            holder.itemView.findViewById(R.id.tvGoodsPricePrefix).setVisibility(View.VISIBLE);
            ((TextView)holder.itemView.findViewById(R.id.tvGoodsPricePrefix))
                    .setText(mallAiRecommendGood.getDeliverPriceDesc());
        } else {
            holder.itemView.findViewById(R.id.tvGoodsPricePrefix).setVisibility(View.GONE);
        }

        // The struck-through base price shows only when it is non-empty and its text differs from
        // the price. For example, base 5999 with price 4999 shows ￥5999 crossed out, while an
        // equal or empty base price hides it.
        if (!TextUtils.isEmpty(mallAiRecommendGood.getBasePrice()) &&
                !mallAiRecommendGood.getBasePrice().equals(mallAiRecommendGood.getPrice())) {
            holder.itemView.findViewById(R.id.tv_dis_price).setVisibility(View.VISIBLE);
            ((TextView) holder.itemView.findViewById(R.id.tv_dis_price)).setText("￥" + mallAiRecommendGood.getBasePrice());
            ((TextView) holder.itemView.findViewById(R.id.tv_dis_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//删除线
            ((TextView) holder.itemView.findViewById(R.id.tv_dis_price)).getPaint().setAntiAlias(true);//抗锯齿
        } else {
            holder.itemView.findViewById(R.id.tv_dis_price).setVisibility(View.GONE);
        }

        // The listener is rebuilt on every bind and captures this bind's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the tracking payload from the item position, a fixed 0, and the goods id,
                // price and flag, and sends it before navigating.
                MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.ORDER_LOGISTICS,
                        String.valueOf(position),
                        String.valueOf(0),
                        new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, new MultiInfoHelper.Extra.Builder(String.valueOf(mallAiRecommendGood.getId()))
                                .price(String.valueOf(mallAiRecommendGood.getPrice()))
                                .flag0(mallAiRecommendGood.getFlag())
                                .create()));

                ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
                // Opens the mall page for the refId read from mData at click time, using the
                // captured position.
                UIHelper.openMallWeb(v.getContext(),mData.get(position).getRefId());
            }
        });
    }

    @Override
    public int getRealItemCount() {
        return mData.size();
    }

    /**
     * Replaces the contents in place, so mData stays the same list instance, and the full notify
     * redraws every row.
     */
    public void setNewData(List<MallAiRecommendGoodNew> data) {
        if(mData.size()>0){
            mData.clear();
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends a page at the end and redraws everything rather than notifying a range insert.
     */
    public void addMoreData(List<MallAiRecommendGoodNew> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // RecyclerView配置管理器
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // In a grid, header and footer rows take the whole width. With span count 2, the footer
        // gets span 2 and each good gets span 1.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            //重置span尺寸的查询 更改尺寸
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    boolean isFooterOrHeaderView = isFooterViewPos(position) || isHeaderViewPos(position);
                    return isFooterOrHeaderView ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
        // Load more is hooked up on attach, so the listener must already be set at that point or
        // no scroll listener is added.
        startLoadMore(recyclerView, layoutManager);
    }

    /**
     * RecyclerView开启加载更多的监听器
     */
    public void startLoadMore(RecyclerView mRecyclerView, final RecyclerView.LayoutManager layoutManager) {
        //是否需要加载更多
        if (mOpenLoadMore) {
            //滚动事件.
            if (mLoadMoreListener != null) {
                mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // Fires when scrolling stops with the last adapter position (getItemCount
                        // minus one) visible.
                        if (newState == recyclerView.SCROLL_STATE_IDLE &&
                                findLastVisibleItemPosition(layoutManager) + 1 == getItemCount()) {
                            if (!isLoadingMore) {
                                scrollLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // The same check runs on every scroll step, so reaching the end starts a
                        // load without waiting for the idle state, and isLoadingMore stops
                        // repeats.
                        if (findLastVisibleItemPosition(layoutManager) + 1 == getItemCount()) {
                            if (!isLoadingMore) {
                                scrollLoadMore();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * set load more listener
     *
     * @param listener onLoadMoreListener
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mLoadMoreListener = listener;
    }

    private void scrollLoadMore() {
        // Proceeds only while the footer shows the loading view. After setLoadEndView or
        // setLoadFailedView replaces it, reaching the end does nothing. Passing false marks an
        // automatic load.
        if (mFooterLayout.getChildAt(0) == mLoadingView) {//正在加载时，不能触发新的加载
            isLoadingMore = true;
            mLoadMoreListener.onLoadMore(false);//自动加载
        }
    }

    //只有当布局为加载布局时才有可能是正在加载
    public void finishLoadingMore() {
        // Must be called once a load finishes, or no further automatic load can start.
        isLoadingMore = false;
    }

    /**
     * 获取最后一条可见Item位置.
     * 适用于{@link LinearLayoutManager}, {@link GridLayoutManager}, {@link StaggeredGridLayoutManager}
     *
     * @return position.
     */
    private int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch too.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // A staggered grid reports one last position per span, and the largest is used. For
            // example, {7, 9} gives 9.
            final int[] into = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(into);
            return RecyclerUtil.findMax(into);
        }
        // Any other manager yields -1, and -1 + 1 matches getItemCount only when the adapter is
        // empty.
        return -1;
    }

    /**
     * 设置加载更多中显示的view
     *
     * @param id layout id
     */
    public void setLoadingView(int id) {
        // Putting the loading view back re-enables automatic loads, because scrollLoadMore checks
        // for this exact view.
        mLoadingView = RecyclerUtil.inflate(mContext, id);
        updateFooterView(mLoadingView);
    }

    /**
     * 设置加载更多 失败的view
     *
     * @param id layout id
     */
    public void setLoadFailedView(int id) {
        mLoadFailedView = RecyclerUtil.inflate(mContext, id);
        // The flag is cleared before the null check, so a failed load frees it even if no view was
        // inflated.
        isLoadingMore = false;//加载错误时不再自动加载
        if (mLoadFailedView == null)
            return;
        updateFooterView(mLoadFailedView);
        // Tapping the failed view restarts loading by hand. It marks loading, swaps the footer
        // back to the loading view, and passes true to the listener.
        mLoadFailedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLoadingMore = true;
                updateFooterView(mLoadingView);
                mLoadMoreListener.onLoadMore(true);
            }
        });
    }

    /**
     * 设置加载完毕的view.
     *
     * @param id layout id.
     */
    public void setLoadEndView(int id) {
        // Once the end view replaces the loading view, reaching the end requests nothing until
        // setLoadingView is called again.
        mLoadEndView = RecyclerUtil.inflate(mContext, id);
        updateFooterView(mLoadEndView);
    }

    /**
     * 移除底部view
     */
    public void removeFooterView() {
        mFooterLayout.removeAllViews();
    }

    /**
     * 更换尾部View
     */
    private void updateFooterView(View footerview) {
        // A null view leaves the current footer in place.
        if (footerview == null)
            return;
        if (mFooterLayout == null) {
            mFooterLayout = new RelativeLayout(mContext);
        }
        // The old child is removed first so the container holds one view, which keeps
        // getChildAt(0) meaningful in scrollLoadMore.
        removeFooterView();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        mFooterLayout.addView(footerview, layoutParams);
    }
}
