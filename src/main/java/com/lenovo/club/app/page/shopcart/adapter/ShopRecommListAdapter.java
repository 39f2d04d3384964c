/*
 * Shows recommended goods in a RecyclerView as square-image product cards, followed by an optional
 * footer row for paging. mDatas holds the items, and once a load-more listener is set getItemCount
 * adds one footer slot. That slot is a single shared RelativeLayout whose only child is swapped
 * among the loading, failed and end views. Attaching to the RecyclerView installs span rules so
 * the footer fills its row, plus a scroll listener that calls onLoadMore when the last position is
 * visible and the loading view is showing. finishLoadingMore or setLoadFailedView clear the
 * in-progress flag, and card and add-to-cart taps are forwarded to OnShopRecommListClickListener.
 */
package com.lenovo.club.app.page.shopcart.adapter;

import static android.graphics.Typeface.BOLD;
import static android.graphics.Typeface.NORMAL;
import static android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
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

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.OnLoadMoreListener;
import com.lenovo.club.app.common.baseloadmore.RecyclerUtil;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.article.ClubHomeModes;
import com.lenovo.club.general.signin.RecommendData;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class ShopRecommListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected List<RecommendData> mDatas;
    private List<RecommendData> mRecommendDatas;
    @Override
    public int getItemViewType(int position) {
        // Data rows come first and any position past them is the footer; for example, with 6 items
        // plus a footer, position 6 is the footer.
        return position < mDatas.size() ? TYPE_RECOMMEND_ITEM : TYPE_FOOT_PROGRESS_ITEM;
    }
    private View mHeaderView;
    private RelativeLayout mFooterLayout;
    private View mEmptyView;
    private View mLoadingView;
    private View mLoadFailedView;
    private View mLoadEndView;
    private boolean mOpenLoadMore;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean isAutoLoadMore = true;
    private boolean isLoadingMore = false;
    private final int TYPE_FOOT_PROGRESS_ITEM = 1;
    private final int TYPE_RECOMMEND_ITEM = 3;

    private ClubHomeModes mClubRecommendData;

    public ShopRecommListAdapter(Context context) {
        this.mContext = context;
        mDatas = new ArrayList<>();
        mRecommendDatas = new ArrayList<>();
        mOpenLoadMore = false;
        isAutoLoadMore = false;
    }



    @NonNull
    @Override
    public SuperViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        SuperViewHolder holder = null;
        switch (viewType) {
            case TYPE_FOOT_PROGRESS_ITEM:
                // Every footer holder wraps this same RelativeLayout, so views already placed by
                // addFooterView stay in it.
                if (mFooterLayout == null) {
                    mFooterLayout = new RelativeLayout(mContext);
                }
                holder = SuperViewHolder.create(mFooterLayout);
                break;
            case TYPE_RECOMMEND_ITEM:
                holder = SuperViewHolder.create(mContext, R.layout.fragment_shoprecomm_item_layout,viewGroup);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        // A holder no longer tied to an adapter position is skipped instead of binding stale data.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        if (viewType == TYPE_RECOMMEND_ITEM) {
            // Footer holders need no binding because their content is set through addFooterView;
            // the position indexes mDatas directly because the footer always sits after the last
            // item.
            bindData((SuperViewHolder)holder,position);
        }


    }
    private void bindData(SuperViewHolder holder, int position){
        float interV = mContext.getResources().getDimensionPixelOffset(R.dimen.space_10);
        float padding = mContext.getResources().getDimensionPixelOffset(R.dimen.space_20);
        // The cast applies to the whole difference, and the division by 2 is then integer
        // division. For example, a width of 1080, padding 40 and interV 20 give (1080-160-20)/2 =
        // 450.
        int itemWith = (int) (TDevice.getScreenWidth(mContext)-4*padding-interV)/2;
        ImageView imageView = (ImageView) holder.getView(R.id.img_goods);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Image and title get the same computed width, and the image is made square.
        layoutParams.width = itemWith;
        layoutParams.height = itemWith;
        imageView.setLayoutParams(layoutParams);
        TextView textView = holder.getView(R.id.tv_goods_title);
        ViewGroup.LayoutParams layoutParams1 = textView.getLayoutParams();
        layoutParams1.width = itemWith;
        textView.setLayoutParams(layoutParams1);
        RecommendData result = mDatas.get(position);
        if (result == null) return;
        final RecommendData recommend = result;

        ((TextView)holder.getView(R.id.tv_goods_title)).setText(HTMLUtil.htmlUnEscapeOnce(recommend.getSubject()));

        // The first character of the formatted price is drawn normal at 10dp and the rest is bold
        // at the view's own size.
        String priceString = String.format(mContext.getString(R.string.have_unit_money),recommend.getPrice());
        SpannableString spannableString = new SpannableString(priceString);
        spannableString.setSpan(new StyleSpan(NORMAL),0,1,SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(BOLD),1,spannableString.length(),SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(10,true),0,1,
                SPAN_INCLUSIVE_EXCLUSIVE);
        ((TextView)holder.getView(R.id.tv_goods_price)).setText(spannableString);

        String priceDesc =  recommend.getDeliverPriceDesc();
        String otherPrice = recommend.getBasePrice();
        TextView tvPrice = holder.getView(R.id.tvGoodsPricePrefix);
        TextView tvPrice2 = holder.getView(R.id.tv_dis_price);
        // The prefix line is hidden when the item has no delivery price description.
        if(TextUtils.isEmpty(priceDesc)){
            tvPrice.setVisibility(View.GONE);
        }else{
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText(priceDesc);
        }
        // The struck-through base price appears only when it exists and differs from the selling
        // price string.
        if(TextUtils.isEmpty(otherPrice) || otherPrice.equals(recommend.getPrice())){
            tvPrice2.setVisibility(View.GONE);
        }else{
            tvPrice2.setVisibility(View.VISIBLE);
            tvPrice2.setText("￥"+otherPrice);
            //添加删除线
            tvPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            //防止边缘出现毛边
            tvPrice2.getPaint().setAntiAlias(true);
        }

        ImageLoaderUtils.displayLocalImage(recommend.getThumbnail()
                , (ImageView) holder.getView(R.id.img_goods), DiskCacheStrategy.AUTOMATIC,R.drawable.color_img_default);

        clickEvent(holder,recommend,position);
    }

    private void clickEvent(SuperViewHolder holder, RecommendData recommend, int position){
        // The listeners capture the item and its bind-time position, and rebinding a recycled
        // holder replaces them.
        holder.getView(R.id.lin_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null)
                    listener.goRecommendDetail(v,recommend,position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.getView(R.id.img_add_good).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null)
                    listener.addGoodsToCart(v,recommend,position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    public int getRealPosition(RecyclerView.ViewHolder holder) {
        return holder.getLayoutPosition();
    }

    @Override
    public int getItemCount() {
        // Item count plus at most one footer; with load-more off this is just the data size.
        return mDatas.size() + getFooterViewCount();
    }

    public int getFooterViewCount() {
        return mOpenLoadMore ? 1 : 0;
    }

    private boolean isFooterView(int position) {
        // Only the last position counts as the footer, and only while load-more is on.
        return mOpenLoadMore && position >= getItemCount() - 1;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            // In a staggered grid, the footer is made full-span so it stretches across all
            // columns.
            p.setFullSpan(isFooterView(holder.getLayoutPosition()));
        }
    }

    /**
     * RecyclerView 滑动监听，用户处理上拉加载更多
     * 因为这个方法，需要在 rv.setAdapter 后执行，否则 getLayoutManager() 返回的 layoutManager 为 null
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    //footer 占满整行
                    return isFooterView(position) ? gridManager.getSpanCount() : 1;
                }
            });
        }
        startLoadMore(recyclerView, layoutManager);
    }

    /**
     * 触发加载更多的规则
     */
    private void startLoadMore(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {

        // The scroll listener is added only here, at attach time, so setOnLoadMoreListener must be
        // called before the adapter is attached or paging never starts.
        if (mOpenLoadMore && mLoadMoreListener != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && !isAutoLoadMore
                            && findLastVisibleItemPosition(layoutManager) + 1 == getItemCount()
                            &&
                            !isLoadingMore) {
                        scrollLoadMore();
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // In auto mode the first scroll that does not reach the end switches auto mode
                    // off for good, so later loads come only from the idle-state check.
                    if (isAutoLoadMore && findLastVisibleItemPosition(layoutManager) + 1 == getItemCount()
                            &&
                            !isLoadingMore) {
                        scrollLoadMore();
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
        // A load is requested only while the footer shows the loading view, so a failed or end
        // footer stops further scroll-triggered loads.
        if (mFooterLayout.getChildAt(0) == mLoadingView) {
            isLoadingMore = true;
            mLoadMoreListener.onLoadMore(false);
        }
    }

    /**
     * 正常加载完数据，进行数据展示用这个方法
     */
    public void finishLoadingMore() {
        // Clearing the flag lets the next scroll to the end request another page.
        isLoadingMore = false;
    }

    private int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // In a staggered grid each column reports its own last visible position, and the
            // largest one is used.
            return RecyclerUtil.findMax(((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null));
        } else {
            return -1;
        }
    }


    private void removeFooterView() {
        // The footer holds at most one child at a time, which scrollLoadMore relies on when it
        // checks child 0.
        mFooterLayout.removeAllViews();
    }

    private void addFooterView(View footView) {
        // A null view leaves the current footer content unchanged.
        if (footView == null) return;
        if (mFooterLayout == null) {
            mFooterLayout = new RelativeLayout(mContext);
        }
        removeFooterView();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mFooterLayout.addView(footView, params);
    }

    /**
     * 在末尾追加数据
     *
     * @param datas
     */
    public void addNewData(List<RecommendData> datas) {
        if (datas != null && datas.size() != 0) {
            int startPos = mDatas.size();
            // startCount includes the footer, so the difference equals the number of added items.
            // For example, 6 items plus a footer with 4 added gives startPos 6 and an inserted
            // range of 4.
            int startCount = getItemCount();
            mDatas.addAll(datas);
            // Every added row is announced.
            notifyItemRangeInserted(startPos, getItemCount() - startCount);
        }
    }

    public void setNewData(List<RecommendData> datas) {
        // A null list is ignored, but an empty list clears the adapter.
        if (datas == null) return;
        if (mDatas.size() > 0) {
            mDatas.clear();
        }

        mDatas.addAll(datas);
        Logger.debug("shopCollect", "setNewData==>");
        // A full refresh is used because the whole list was replaced.
        notifyDataSetChanged();
    }

    public void setLoadingView(int layoutId) {
        setLoadingView(RecyclerUtil.inflate(mContext, layoutId));
    }

    public void setLoadingView(View loadingView) {
        this.mLoadingView = loadingView;
        addFooterView(this.mLoadingView);
    }

    public void setLoadFailedView(int layoutId) {
        setLoadFailedView(RecyclerUtil.inflate(mContext, layoutId));
    }

    public void setLoadFailedView(View loadFailedView) {
        // The in-progress flag is cleared even when no view is passed, so a failed load always
        // unblocks paging.
        isLoadingMore = false;
        if (loadFailedView == null) return;
        this.mLoadFailedView = loadFailedView;
        addFooterView(this.mLoadFailedView);
        mLoadFailedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry puts the loading view back before calling onLoadMore(true); scrolling
                // passes false. The retried load counts as loading, so a scroll to the end while
                // it runs asks for no second copy of the page.
                isLoadingMore = true;
                addFooterView(mLoadingView);
                mLoadMoreListener.onLoadMore(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setLoadEndView(int layoutId) {
        setLoadEndView(RecyclerUtil.inflate(mContext, layoutId));
    }

    public void setLoadEndView(View loadedEndView) {
        this.mLoadEndView = loadedEndView;
        addFooterView(this.mLoadEndView);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        // Setting the listener is what turns on the footer slot and scroll loading.
        this.mOpenLoadMore = true;
        this.mLoadMoreListener = listener;
    }

    private OnShopRecommListClickListener listener;
    public void setOnShopRecommListClickListener(OnShopRecommListClickListener listener){
        this.listener = listener;
    }
    public interface OnShopRecommListClickListener{
        void goRecommendDetail(View view, RecommendData recommend, int position);
        void addGoodsToCart(View view, RecommendData recommend, int position);
    }

}
