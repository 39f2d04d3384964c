/*
 * Lists MallItem goods with an optional header view at position 0 and an optional one-row footer
 * whose content is swapped among loading, load-failed and load-end views. Goods fill positions
 * from the header count up to header count plus data size minus one, and the footer follows them
 * when load-more is on. setOnLoadMoreListener turns load-more on. onAttachedToRecyclerView then
 * installs a scroll listener, but only if the listener was already set. A load request fires when
 * the list settles at its last row while the loading view is the footer's content. Image, row and
 * add-button taps go to OnShopCollectListClickListener with the item's data index.
 */
package com.lenovo.club.app.page.shopcart.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.lenovo.club.mall.beans.search.MallItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class ShopCollectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    /**
     * Declared as Object, but bindData casts every entry to MallItem; addNewData and setNewData
     * only ever add MallItem lists.
     */
    protected List<Object> mDatas;
    private List<Article> mArticleDatas;
    private ClubHomeModes mClubRecommendData;
    /**
     * One container is reused for the footer row; its single child is the current footer state,
     * and scrollLoadMore checks that child to decide whether to load.
     */
    private RelativeLayout mFooterLayout;
    private final int TYPE_FOOT_PROGRESS_ITEM = 1;
    private final int TYPE_GOODS_ITEM = 3;
    private final int TYPE_HEADER_ITEM = 5;

    private OnShopCollectListClickListener listener;
    private boolean mOpenLoadMore;
    /**
     * The constructor sets this false, and afterwards it is only ever set to false in onScrolled,
     * so loads come from onScrollStateChanged when scrolling stops.
     */
    private boolean isAutoLoadMore = true;
    /**
     * Set true when a load request is issued; cleared only by finishLoadingMore and
     * setLoadFailedView, so the caller must call one of them after each load.
     */
    private boolean isLoadingMore = false;
    private View mLoadingView;
    private View mLoadFailedView;
    private View mLoadEndView;
    private OnLoadMoreListener mLoadMoreListener;
    /** 头部视图控件 */
    private View mHeaderView;
    //空视图
    private View mEmptyView;

    public ShopCollectListAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
        mArticleDatas = new ArrayList<>();
        mOpenLoadMore = false;
        isAutoLoadMore = false;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0 && mHeaderView != null){
            return TYPE_HEADER_ITEM;
        }
        if (isHasHeaderView()) {
            position = position - getHeaderViewCount();

            // Example: header set, two goods, load-more on: position 0 is the header, 1 and 2 are
            // goods, 3 is the footer.
            if(position < mDatas.size()){
                return TYPE_GOODS_ITEM;
            } else {
                return TYPE_FOOT_PROGRESS_ITEM;
            }
        }

        if (position < mDatas.size()) {
            return TYPE_GOODS_ITEM;
        } else {
            return TYPE_FOOT_PROGRESS_ITEM;
        }
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SuperViewHolder viewHolder = null;
        switch (viewType){
            case TYPE_FOOT_PROGRESS_ITEM:
                // Created lazily so a footer row can be shown even if no footer view was set yet;
                // it stays empty until one is added.
                if(mFooterLayout == null){
                    mFooterLayout = new RelativeLayout(mContext);
                }
                viewHolder = SuperViewHolder.create(mFooterLayout);
                break;
            case TYPE_GOODS_ITEM:
                viewHolder = SuperViewHolder.create(mContext, R.layout.fragment_shopcollect_item_layout, parent);
                break;
            case TYPE_HEADER_ITEM:
                // The header holder wraps the same mHeaderView instance passed to setHeaderView.
                viewHolder = SuperViewHolder.create(mHeaderView);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        // Skips holders whose row has already left the adapter.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return ;
        }

        SuperViewHolder superHolder = null;
        // Converts the adapter position to an index in mDatas; header and footer rows need no
        // binding.
        position = position - getHeaderViewCount();
        switch (viewType){
            case TYPE_GOODS_ITEM:
                superHolder = (SuperViewHolder) holder;
                bindData(superHolder, position);
                break;
        }
    }

    private void bindData(SuperViewHolder superHolder, final int position) {
        final MallItem mallItem = (MallItem) mDatas.get(position);
        // A null entry leaves the recycled row showing its previous content.
        if(mallItem == null) {
            return;
        }
        ((TextView)(superHolder.getView(R.id.tv_goods_title))).setText(HTMLUtil.htmlUnEscapeOnce(mallItem.getName()));

        ImageLoaderUtils.displayLocalImage(mallItem.getPath(), ((ImageView)superHolder.getView(R.id.img_goods)), R.drawable.color_img_default);

        ((TextView)superHolder.getView(R.id.tv_goods_subject)).setText(HTMLUtil.htmlUnEscapeOnce(mallItem.getBrief()));

        // Formatted through the have_unit_money string, so the text must be at least one character
        // long for the span on [0,1).
        String price = String.format(mContext.getString(R.string.have_unit_money), mallItem.getAppPrice());
        SpannableString spannableString = new SpannableString(price);

        //前半段
        StyleSpan span = new StyleSpan(Typeface.NORMAL);
        // Example with text "X12.50": "X" is normal at space_10, "12.50" is bold, and ".50" from
        // the first dot onward is drawn at space_9.
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.space_10), false), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if (spannableString.toString().contains(".")) {
            spannableString.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.space_9), false), spannableString.toString().indexOf("."), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        ((TextView)(superHolder.getView(R.id.tv_goods_price))).setText(spannableString);

        // Listeners are reattached on every bind so a recycled holder reports the item and data
        // index it now shows, not an earlier one.
        clickEvent(superHolder, mallItem, position);
    }

    private void clickEvent(SuperViewHolder superHolder, final MallItem mallItem, final int position) {

        superHolder.getView(R.id.img_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.goProductDetail(mallItem.getWapDetailUrl(), position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        superHolder.getView(R.id.lin_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.goProductDetail(mallItem.getWapDetailUrl(), position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        superHolder.getView(R.id.img_add_good).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.goAddGoods(v, mallItem, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }



    public int getRealPosition(RecyclerView.ViewHolder holder) {
        // Returns the layout position, which includes the header offset, unlike the data index
        // given to the click listener.
        return holder.getLayoutPosition();
    }

    @Override
    public int getItemCount() {
        // Example: header, 10 goods and load-more on give 12 rows.
        return mDatas.size() + getFooterViewCount() + getHeaderViewCount();
    }

    public int getFooterViewCount() {
        return mOpenLoadMore? 1 : 0;
    }

    private boolean isHeaderView(int position) {
        return mHeaderView != null && getItemViewType(position) == TYPE_HEADER_ITEM;
    }

    private boolean isFooterView(int position) {
        // With load-more on, only the last position is the footer.
        return mOpenLoadMore && position >= getItemCount() - 1;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(isFooterView(holder.getLayoutPosition()));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // In a grid the footer takes the full row width; every other row takes one
                    // column.
                    return isFooterView(position) ? gridManager.getSpanCount() : 1;
                }
            });
        }
        // Runs once per attach, so setOnLoadMoreListener has to be called before the adapter is
        // attached or no scroll listener is installed.
        startLoadMore(recyclerView, layoutManager);
    }


    private void startLoadMore(RecyclerView recyclerView, final RecyclerView.LayoutManager layoutManager) {
        if (!mOpenLoadMore || mLoadMoreListener == null) {
            return;
        }

        //网格布局和线性布局
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //仅判断滚到底部，停止滑动时加载
                    if (!isAutoLoadMore && findLastVisibleItemPosition(layoutManager) + 1 == getItemCount()) {
                        if (!isLoadingMore) {
                            scrollLoadMore();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //判断是否开启了滑动自动加载更多, 并且滚动到了最底部
                if (isAutoLoadMore && findLastVisibleItemPosition(layoutManager) + 1 == getItemCount()) {
                    if (!isLoadingMore) {
                        scrollLoadMore();
                    }
                } else if(isAutoLoadMore) {
                    //不满足自动加载的条件，又恰巧不是已开启状态中，就得自动关闭
                    isAutoLoadMore = false;
                }
            }
        });
    }

    private void scrollLoadMore() {
        // Only the loading view triggers a request, so while the failed or end view is shown,
        // reaching the bottom does nothing.
        if (mFooterLayout.getChildAt(0) == mLoadingView) {
            //消除后续的滚动
            isLoadingMore = true;
            //回调接口
            mLoadMoreListener.onLoadMore(false);
        }
    }

    public void finishLoadingMore() {
        isLoadingMore = false;
    }

    /** 获取RecyclerView当前显示的最后一条item的position */
    private int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // A staggered grid reports one last index per span; the largest one is used.
            return RecyclerUtil.findMax(((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null));
        }
        // For other layout managers, -1 + 1 only equals a count of zero, which cannot occur while
        // load-more is on because the footer counts one row.
        return -1;
    }

    public void removeFooterView() {
        // Empties the footer content only; the footer row is still counted and shows blank.
        mFooterLayout.removeAllViews();
    }

    private void addFooterView(View footerView) {

        if (footerView == null) {
            return;
        }

        if (mFooterLayout == null) {
            mFooterLayout = new RelativeLayout(mContext);
        }
        // Clearing first keeps at most one child in the footer, the one scrollLoadMore compares
        // against mLoadingView.
        removeFooterView();
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mFooterLayout.addView(footerView, linearParams);
    }

    public void addNewData(final List<MallItem> temp) {
        if(temp == null || temp.size() == 0){
            return;
        }
        // New goods go after the header and existing goods, before the footer. Example: header
        // plus 10 goods, adding 5 inserts at positions 11 to 15.
        int startPosition = mDatas.size()+ getHeaderViewCount();
        mDatas.addAll(temp);
        notifyItemRangeInserted(startPosition, temp.size());
    }

    public void setNewData(final List<MallItem> temp) {
        // A null list is ignored, but an empty list clears all goods.
        if(temp == null){
            return;
        }
        if(mDatas.size() > 0){
            mDatas.clear();
        }
        mDatas.addAll(temp);
        Logger.debug("shopCollect","setNewData==>");
        this.notifyDataSetChanged();
    }

    /**
     * 获取HeaderView的数量，如果没有HeaderView返回0
     */
    private int getHeaderViewCount() {
        return mHeaderView == null ? 0 : 1;
    }

    public void setLoadingView(View loadingView) {
        mLoadingView = loadingView;
        addFooterView(mLoadingView);
    }

    public void setLoadingView(int layoutId) {
        View loadingView = RecyclerUtil.inflate(mContext, layoutId);
        setLoadingView(loadingView);
    }

    public void setLoadFailedView(View loadFailedView) {
        // Clearing the flag here lets the retry tap start a new request; automatic loads stay off
        // because the footer no longer holds the loading view.
        isLoadingMore = false;
        if (loadFailedView == null) {
            return;
        }

        mLoadFailedView = loadFailedView;
        addFooterView(mLoadFailedView);

        mLoadFailedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retried load counts as loading, so a scroll to the end while it runs asks
                // for no second copy of the page.
                isLoadingMore = true;
                //重新添加 LoadingView
                addFooterView(mLoadingView);
                //重新加载
                mLoadMoreListener.onLoadMore(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setLoadFailedView(int layoutId) {
        View loadFailedView = RecyclerUtil.inflate(mContext, layoutId);
        setLoadFailedView(loadFailedView);
    }

    public void setLoadEndView(View loadEndView) {

        mLoadEndView = loadEndView;
        addFooterView(mLoadEndView);
    }

    public void setLoadEndView(int layoutId) {
        View loadEndView = RecyclerUtil.inflate(mContext, layoutId);
        setLoadEndView(loadEndView);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        // Adds the footer row to getItemCount without notifying the RecyclerView.
        mOpenLoadMore = true;
        mLoadMoreListener = loadMoreListener;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Announces one new row at position 0, shifting every goods row down by one.
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public boolean isHasHeaderView() {
        return mHeaderView != null;
    }

    /**
     * Only one click listener is kept; while it is null, taps are only tracked and not forwarded.
     */
    public void setOnShopCollectListClickListener(OnShopCollectListClickListener onGroupsBuyListClickListener)
    {
        this.listener = onGroupsBuyListClickListener;
    }

    public interface OnShopCollectListClickListener {
        void goAddGoods(View view, MallItem item, int position);
        void goProductDetail(String url, int position);
    }
}
