/*
 * Shows a mixed list of recommendation entries in a RecyclerView and appends more pages as the
 * user scrolls to the end. Each entry's business key picks one of two holder layouts, and the flag
 * from the last setNewData is passed to every bind. When load-more is on, one RelativeLayout
 * footer shows a loading, failed or end view, and only the loading view lets scrolling fire the
 * listener. isLoadingMore blocks repeat requests until the host calls finishLoadingMore or sets
 * the failed view. The load-more listener must be set before the adapter is attached, because the
 * scroll listener is added only on attach.
 */
package com.lenovo.club.app.page.article.adapter;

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
import com.lenovo.club.app.page.article.adapter.holder.TalentRecommendGoodHolder;
import com.lenovo.club.app.page.article.adapter.holder.TalentRecommendSayBuyHolder;
import com.lenovo.club.general.signin.RecommendData;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class TalentRecommendGoodsAdapter extends HeaderAndFooterWrapper {
    private Context mContext;
    private List<RecommendData> mData;
    private RelativeLayout mFooterLayout;
    private View mLoadingView;
    private View mLoadFailedView;
    private View mLoadEndView;
    /**
     * Fixed at construction; when false the footer is never added and no scroll listener is
     * installed.
     */
    private boolean mOpenLoadMore;
    /**
     * Set when a load request is sent, and cleared by finishLoadingMore or setLoadFailedView, so
     * one page is requested at a time.
     */
    private boolean isLoadingMore;
    private OnLoadMoreListener mLoadMoreListener;
    private String mFlag;
    public TalentRecommendGoodsAdapter(Context context,boolean openLoadMore) {
        mContext = context;
        mOpenLoadMore=openLoadMore;
        mData = new ArrayList<>();
        mFooterLayout = new RelativeLayout(mContext);
        // The footer is added only once, here, and its content is swapped later through
        // updateFooterView.
        if(mOpenLoadMore){
            addFootView(mFooterLayout);
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateRealViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 1) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_talent_recommend_article, parent, false);
            viewHolder = new TalentRecommendSayBuyHolder(view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_talent_recommend_goods, parent, false);
            viewHolder = new TalentRecommendGoodHolder(view);
        } else {
            // Unknown keys (type 0) get an empty plain View, so those rows take up no visible
            // content and bind nothing.
            viewHolder = new RecyclerView.ViewHolder(new View(mContext)) {
            };
        }

        return viewHolder;
    }

    @Override
    public int getItemRealViewType(int position) {
        // The keys "lenovosay", "wantbuy" and "recommend" share the article layout (1), "product"
        // uses the goods layout (2), and any other key maps to 0.
        if (mData.get(position).getBusinessKey().equals("lenovosay")|| mData.get(position).getBusinessKey().equals("wantbuy")|| mData.get(position).getBusinessKey().equals("recommend")) {
            return 1;
        } else if (mData.get(position).getBusinessKey().equals("product")) {
            return 2;
        } else
            return 0;

    }

    @Override
    public void onBindRealViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemRealViewType(position) == 2) {
            TalentRecommendGoodHolder recommendGoodHolder = (TalentRecommendGoodHolder) holder;
            RecommendData recommendData= mData.get(position);
            recommendGoodHolder.bindData(recommendData,position,mFlag,mContext);

        } else if (getItemRealViewType(position) == 1) {
            TalentRecommendSayBuyHolder sayBuyHolder = (TalentRecommendSayBuyHolder) holder;
            RecommendData buyData = mData.get(position);
            String key=buyData.getBusinessKey();
            // The article holder also gets the business key, since three different keys share this
            // holder.
            sayBuyHolder.bindData(buyData,position,mFlag,mContext,key);
        }
    }

    @Override
    public int getRealItemCount() {
        return mData.size();
    }

    public void setNewData( List<RecommendData> data,String flag) {
        mFlag=flag;
        // Old items are dropped before the new page is added, so this replaces the list instead of
        // appending to it.
        if (mData.size() > 0) {
            mData.clear();
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addMoreData(List<RecommendData> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer rows span the full grid width; for example, with 2 spans
                    // the footer takes 2 while each data item takes 1.
                    return (isFooterViewPos(position) || isHeaderViewPos(position)) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }

        // This runs on every attach, so the listener must already be set by then.
        startLoadMore(recyclerView, manager);
    }



    public void startLoadMore(final RecyclerView recyclerView, final RecyclerView.LayoutManager layoutManager) {
        // With load-more off or no listener set, nothing happens here and scrolling never triggers
        // a load.
        if (mOpenLoadMore && mLoadMoreListener != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The check passes when the last adapter position is on screen; for
                        // example, with getItemCount 11, it passes once the last visible position
                        // is 10.
                        if (findLastVisibleItemPosition(layoutManager) + 1 == getItemCount()) {
                            if (!isLoadingMore) {
                                scrollLoadMore();
                            }
                        }
                    }
                }
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The same check also runs on each scroll step, so a list that reaches the end
                    // without the state going idle still loads; the isLoadingMore guard stops
                    // duplicate calls.
                    if (findLastVisibleItemPosition(layoutManager) + 1 == getItemCount()) {
                        if (!isLoadingMore) {
                            scrollLoadMore();
                        }
                    }

                }
            });
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mLoadMoreListener = listener;
    }

    private void scrollLoadMore() {
        // Only requests a page while the footer shows the loading view; the failed and end views
        // stop scroll-triggered loads.
        if (mFooterLayout.getChildAt(0) == mLoadingView) {
            isLoadingMore = true;
            // false marks a scroll-triggered load, while the retry click passes true.
            mLoadMoreListener.onLoadMore(false);
        }
    }

    public void finishLoadingMore() {
        isLoadingMore = false;
    }

    private int findLastVisibleItemPosition(RecyclerView.LayoutManager manager) {
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) manager;
            // Passing null lets the manager allocate the array, with one last position per span,
            // and the largest of these is used.
            int[] lastPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
            return RecyclerUtil.findMax(lastPositions);
        }
        // For any other manager this returns -1, so the end check only matches when getItemCount
        // is 0.
        return -1;
    }

    public void setLoadingView(int loadingViewId) {
        mLoadingView = RecyclerUtil.inflate(mContext, loadingViewId);
        updateFooterView(mLoadingView);
    }


    public void setLoadFailedView(int loadFailedViewId) {
        mLoadFailedView = RecyclerUtil.inflate(mContext, loadFailedViewId);
        // Clears the guard so a later scroll or the retry click can request again.
        isLoadingMore = false;
        if (mLoadFailedView == null) {
            return;
        }
        updateFooterView(mLoadFailedView);
        mLoadFailedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry switches the footer back to the loading view and sets the guard before
                // calling the listener, so a scroll at the same moment cannot send a second
                // request.
                isLoadingMore = true;
                updateFooterView(mLoadingView);
                mLoadMoreListener.onLoadMore(true);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }


    public void setLoadEndView(int loadEndViewId) {
        mLoadEndView = RecyclerUtil.inflate(mContext, loadEndViewId);
        updateFooterView(mLoadEndView);
    }


    private void removeFooterView() {
        mFooterLayout.removeAllViews();
    }


    private void updateFooterView(View view) {
        // A null view, such as a failed inflate, leaves the current footer content as it is.
        if (view == null) {
            return;
        }
        if (mFooterLayout == null) {
            mFooterLayout = new RelativeLayout(mContext);
        }
        // The footer holds one child at a time, which is why scrollLoadMore can test
        // getChildAt(0).
        removeFooterView();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mFooterLayout.addView(view, layoutParams);
    }

}
