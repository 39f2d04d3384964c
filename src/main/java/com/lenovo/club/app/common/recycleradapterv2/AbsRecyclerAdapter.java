/*
 * Adapter base that shows one of three modes through the wrapper's real-item hooks: a single
 * first-load row, a number of placeholder rows, or the subclass's data rows. mFlag picks the mode,
 * and that decides the item count, the view type and which create/bind path runs, so a mode change
 * needs a notify before rows redraw. A footer load view sits in the wrapper's footer map, and a
 * scroll listener calls loadMore when the list rests at the bottom and canLoadMore holds. setData
 * and addData return to item mode, and setData can hide the footer after the next layout when the
 * data fits on one screen.
 */
package com.lenovo.club.app.common.recycleradapterv2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lenovo.club.app.common.HeaderAndFooterWrapper;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.placeholder.BroccoliPlaceHolderManager;
import com.lenovo.club.app.service.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用说明
 * 1.构建（extends）时泛型为集合中的元素实体
 * 2.实现getActualViewType实现多样式（不包括footer，emptyview）
 * 3.在onCreateActualViewHolder，onBindActualViewHolder中加载正常情况下的页面ViewHolder（不包括footer，emptyview）
 * 4.footerview和emptyview的设置使用BaseLoadView的实例设置
 */

public abstract class AbsRecyclerAdapter<T> extends HeaderAndFooterWrapper {
    /**
     * Mode values held in mFlag; outside item mode the same value is also returned as the view
     * type of every row.
     */
    private final static int FLAG_FIRST_LOAD = 1000;
    private final static int FLAG_ITEMS = 2000;
    private final static int FLAG_PLACE_HOLDER = 3000;
    /**
     * Key of the footer load view inside the wrapper's mFootViews map.
     */
    private final static int KEY_FOOTER_LOAD_VIEW = 4000;
    /**
     * Starts in item mode, so a new adapter shows mDatas (empty at first) with no first-load row.
     */
    protected int mFlag = FLAG_ITEMS;
    protected List<T> mDatas = new ArrayList<>();
    /**
     * Created in the constructor; its state gates canLoadMore, and its root view is what
     * enableLoadMore puts in the footer map.
     */
    private BaseLoadView footerLoadView;
    private BaseLoadView firstLoadView;
    protected boolean loadMoreEnable;
    /**
     * Created only when a view holder is made in placeholder mode and null until then, so item
     * binding and clearPlaceholder skip it.
     */
    protected BroccoliPlaceHolderManager placeHolderManager;
    /**
     * 是否锁定：锁定时禁止loadmore
     */
    private boolean isLock;
    /**
     * 占位图个数
     */
    private int placeHolderCount;

    protected Context mContext;
    private AdapterLoadClickListener adapterLoadClickListener;

    public AbsRecyclerAdapter(Context context) {
        this.mContext = context;
        firstLoadView = new FirstLoadView(context);
        footerLoadView = new FooterLoadView(context);
    }

    /**
     * The replacement is used from the next first-load holder creation on.
     */
    public void setFirstLoadView(BaseLoadView firstLoadView) {
        this.firstLoadView = firstLoadView;
    }

    /**
     * Call before enableLoadMore(true): the footer map keeps the root view of whichever footer was
     * set when it was added.
     */
    public void setFooterLoadView(BaseLoadView footerLoadView) {
        this.footerLoadView = footerLoadView;
    }

    protected abstract RecyclerView.ViewHolder onCreateActualViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindActualViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * 获取实际类型（不包括Header和footer的类型）
     *
     * @param position
     * @return
     */
    protected abstract int getActualViewType(int position);

    /**
     * Example: in placeholder mode every position returns the placeholder flag value, so all rows
     * share one view type.
     */
    @Override
    public int getItemRealViewType(int position) {
        if (mFlag == FLAG_ITEMS) {
            return getActualViewType(position);
        } else {
            return mFlag;
        }
    }

    /**
     * In first-load mode the holder wraps the shared first-load root view. In placeholder mode a
     * new manager is created and the subclass builds the holder, receiving the placeholder flag
     * value as viewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateRealViewHolder(ViewGroup parent, int viewType) {
        if (mFlag == FLAG_FIRST_LOAD) {
            return SuperViewHolder.create(firstLoadView.getRootView());
        } else if (mFlag == FLAG_PLACE_HOLDER) {
            placeHolderManager = new BroccoliPlaceHolderManager();
        }
        return onCreateActualViewHolder(parent, viewType);
    }

    @Override
    public void onBindRealViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mFlag) {
            case FLAG_ITEMS:
                // A recycled holder may still carry placeholder styling from placeholder mode, so
                // it is removed before real data is bound.
                if (placeHolderManager != null) {
                    placeHolderManager.removePlaceHolder(holder.itemView);
                }
                onBindActualViewHolder(holder, position);
                break;
            case FLAG_PLACE_HOLDER:
                toShowPlaceholder(holder);
                break;
            case FLAG_FIRST_LOAD:
                break;
        }
    }

    /**
     * Hook for placeholder binding; empty by default, so placeholder rows show the subclass layout
     * unbound unless a subclass overrides it.
     */
    protected void toShowPlaceholder(RecyclerView.ViewHolder holder) {

    }

    /**
     * Counts real rows only, not headers or footers: 1 in first-load mode, placeHolderCount in
     * placeholder mode, else the data size.
     */
    @Override
    public int getRealItemCount() {
        if (mFlag == FLAG_FIRST_LOAD) {
            return 1;
        }
        if (mFlag == FLAG_PLACE_HOLDER) {
            return placeHolderCount;
        }
        return mDatas.size();
    }

    /**
     * 锁定禁止往上加拉加载
     */
    public void lock() {
        isLock = true;
    }

    /**
     * 解除锁定，允许往上加拉加载
     */
    public void unLock() {
        isLock = false;
    }

    /**
     * 判断是否为锁定状态，默认为false
     *
     * @return
     */
    public boolean isLock() {
        return isLock;
    }

    /**
     * 添加滑动监听，滑动到底部时加载更多
     *
     * @param recyclerView
     */
    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        Logger.debug(TAG, "onAttachedToRecyclerView");

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * 滑动到底部：在这里拉加载更多
             * @param recyclerView
             * @param newState
             */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                Logger.debug(TAG, "onScrollStateChanged: ");
                Logger.debug(TAG, "canLoadMore:" + canLoadMore());

                // Fires once scrolling settles and the list cannot move further down, that is, at
                // the bottom. The footer turns to loading before loadMore so progress shows at
                // once; canLoadMore has already checked that the listener is not null.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && !recyclerView.canScrollVertically(1) && canLoadMore()) {
                    Logger.debug(TAG, "loadMore: ");
                    showFooterLoadView(LoadViewStatus.STATE_LOADING);
                    adapterLoadClickListener.loadMore();
                }
            }
        });
    }

    /**
     * 判断是否可以上拉加载
     * 1.footer不是在没有更多状态
     * 2.footer不是在隐藏状态
     * 3.未锁定，且是正常列表状态
     *
     * @return
     */
    private boolean canLoadMore() {
        // All conditions must hold; the non-null listener check is what lets the scroll listener
        // call loadMore directly. The footer starts in loading state, so a fresh footer passes
        // both state checks.
        return loadMoreEnable && footerLoadView.getState() != LoadViewStatus.STATE_NO_MORE
                && footerLoadView.getState() != LoadViewStatus.STATE_GONE
                && !isLock && mFlag == FLAG_ITEMS && adapterLoadClickListener != null;
    }

    /**
     * 是否开放上拉加载
     */
    public void enableLoadMore(boolean isEnable) {
        // Disabling only clears the flag; the footer stays in the map, but canLoadMore then fails.
        this.loadMoreEnable = isEnable;
        if (isEnable) {
            // Adds the footer at most once; set the click listener beforehand, since the footer
            // keeps the listener present at this point.
            addFooterloadView();
        }
    }

    public void setAdapterLoadClickListener(AdapterLoadClickListener listener) {
        this.adapterLoadClickListener = listener;
    }

    /**
     * 设置显示占位画面
     * @param count
     */
    public void needPlaceHolder(int count) {
        // Sets mode and count without notifying, so rows change on the caller's next notify;
        // setData, addData and showFooterLoadView leave this mode.
        this.mFlag = FLAG_PLACE_HOLDER;
        this.placeHolderCount = count;
    }

    /**
     * 清除占位图
     */
    public void clearPlaceholder(){
        if(placeHolderManager != null){
            placeHolderManager.clear();
        }
    }

    public void showFirstLoadView(int status) {
        // The wrapper now reports one real row; the footer is hidden so only the first-load view
        // shows, and the listener is passed again on each call so it is the latest one.
        mFlag = FLAG_FIRST_LOAD;
        if (hasFooterLoadView()) {
            footerLoadView.showLayout(LoadViewStatus.STATE_GONE);
        }
        firstLoadView.setListener(adapterLoadClickListener);
        firstLoadView.showLayout(status);
        notifyDataSetChanged();
    }

    public void showFooterLoadView(int status) {
        // Returns to item mode without notifying; the footer view redraws itself in place.
        mFlag = FLAG_ITEMS;
        footerLoadView.showLayout(status);
    }

    /**
     * 加载数据
     *
     * @param datas
     */
    public void setData(List<T> datas) {
        mFlag = FLAG_ITEMS;
        if (mDatas.size() > 0) {
            mDatas.clear();
        }
        // Null input leaves the list empty, still in item mode, and skips the one-screen check.
        if (datas != null) {
            mDatas.addAll(datas);
            if (loadMoreEnable) {
                // Registered before notifyDataSetChanged so the listener catches the layout that
                // the notify leads to.
                checkNotFullForFirst();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 获取数据列表
     *
     * @return
     */
    public List<T> getData() {
        // Returns the live list, not a copy; changes made through it need a notify from the
        // caller.
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        return mDatas;
    }

    /**
     * 避免出现首页无数据也能展现Footer的情况
     */
    private void checkNotFullForFirst() {
        // One-shot check after the next layout: if the first visible row is 0 and the last fully
        // visible row is the last adapter position, everything fits on one screen and the footer
        // is hidden, otherwise it shows loading.
        mRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // 记得解除监听器
                mRecyclerView.removeOnLayoutChangeListener(this);
                int lastPos, firstPos;
                RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
                // For StaggeredGridLayoutManager these are replaced by arrays sized to its span
                // count.
                int[] lastPositions = new int[2];
                int[] firstPositions = new int[2];
                if (lm instanceof LinearLayoutManager) {
                    lastPos = ((LinearLayoutManager) lm).findLastCompletelyVisibleItemPosition();
                    firstPos = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
                } else if (lm instanceof StaggeredGridLayoutManager) {
                    lastPositions = ((StaggeredGridLayoutManager) lm).findLastCompletelyVisibleItemPositions(null);
                    firstPositions = ((StaggeredGridLayoutManager) lm).findFirstVisibleItemPositions(null);
                    // Across spans the last position is the largest and the first is the smallest;
                    // e.g. last [7, 9] and first [1, 0] give lastPos 9 and firstPos 0.
                    lastPos = lastPositions[0];
                    firstPos = firstPositions[0];
                    for (int p : lastPositions) {
                        lastPos = Math.max(lastPos, p);
                    }
                    for (int p : firstPositions) {
                        firstPos = Math.min(firstPos, p);
                    }
                } else {
                    // Other layout managers count as a single row at 0, so the footer is hidden
                    // only when getItemCount() is 1.
                    firstPos = lastPos = 0;
                }
                // Example: a getItemCount() of 6 with rows 0 to 5 fully visible hides the footer;
                // if only rows up to 4 are fully visible, the footer shows loading.
                if (firstPos == 0 && lastPos == getItemCount() - 1) {
                    Logger.debug(TAG, "不满一屏：firstPos:" + firstPos + ";lastPos:" + lastPos);
                    showFooterLoadView(LoadViewStatus.STATE_GONE);
                } else {
                    Logger.debug(TAG, "非第一屏或者 满一屏firstPos:" + firstPos + ";lastPos:" + lastPos);
                    showFooterLoadView(LoadViewStatus.STATE_LOADING);
                }

            }

        });
    }

    /**
     * 加载分页数据
     *
     * @param datas
     */
    public void addData(List<T> datas) {
        mFlag = FLAG_ITEMS;
        if (datas != null && datas.size() > 0) {
            int oldSize = mDatas.size();
            mDatas.addAll(datas);
            // Adapter positions include headers, so with 2 headers and 10 items, 5 new items are
            // inserted from position 12. Null or empty input notifies nothing.
            notifyItemRangeInserted(oldSize + getHeadersCount(), datas.size());
        }
    }

    private void addFooterloadView() {
        // The guard keeps a single footer entry under the key.
        if (!hasFooterLoadView()) {
            footerLoadView.setListener(adapterLoadClickListener);
            mFootViews.put(KEY_FOOTER_LOAD_VIEW, footerLoadView.getRootView());
        }
    }

    private void removeFooterLoadView() {
        mFootViews.remove(KEY_FOOTER_LOAD_VIEW);
    }

    private boolean hasFooterLoadView() {
        return mFootViews.containsKey(KEY_FOOTER_LOAD_VIEW);
    }


}
