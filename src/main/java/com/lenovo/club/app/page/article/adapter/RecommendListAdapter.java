/*
 * Feeds a RecyclerView with recommended articles, ads and goods, choosing a row layout for each
 * Article from its business key and its number of recommended pictures. Until the first data
 * arrives, placeholder rows stand in for the articles. An optional header takes adapter position 0
 * and shifts every data index by one. An optional footer is a RelativeLayout that holds one state
 * view (loading, failed or end), and that view decides whether reaching the end of the list asks
 * the OnLoadMoreListener for another page. The listener and the layout manager are read when the
 * adapter is attached, so they must be set before then. Each page must end with finishLoadingMore
 * or a footer change.
 */
package com.lenovo.club.app.page.article.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.OnItemClickListeners;
import com.lenovo.club.app.common.baseloadmore.OnLoadMoreListener;
import com.lenovo.club.app.common.baseloadmore.RecyclerUtil;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.shimmerview.SuperTextView;
import com.lenovo.club.article.Article;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class RecommendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Values compared with Article.getBusinessKey(); any key other than the ad and goods values is
     * handled as an article.
     */
    private final int BUSINESS_KEY_TYPE_ARTICLE = 0;
    private final int BUSINESS_KEY_TYPE_AD = 2;
    private final int BUSINESS_KEY_TYPE_GOOSD = 3;

    /**
     * number of shimmer placeholder items shown before the first data arrives
     */
    private final int SHIMMER_STUB_VIEW_COUNT = 3;
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; they are unrelated to the business keys above.
     */
    private final int TYPE_FOOT_PROGRESS_ITEM = 1;
    private final int TYPE_IMAGE_ITEM = 2;
    private final int TYPE_IMAGE_TEXT_ITEM = 3;
    private final int TYPE_TEXT_ITEM = 4;
    private final int TYPE_HEADER_ITEM = 5;
    private final int TYPE_GOODS_ITEM = 6;
    private final int TYPE_LENOVO_ACTIVE_ITEM = 7;
    protected Context mContext;
    protected List<Article> mDatas;
    private OnItemClickListeners<Article> mItemClickListener;

    /**
     * 是否打开上拉加载
     **/
    private boolean mOpenLoadMore;
    /**
     * 是否打开了自动加载
     **/
    private boolean isAutoLoadMore = true;

    //以下都是加载更多相关的变量
    /**
     * 加载更多的监听器
     **/
    private OnLoadMoreListener mLoadMoreListener;
    /**
     * 正在加载更多
     **/
    private boolean isLoadingMore = false;
    /**
     * 上拉加载更多 视图
     **/
    private RelativeLayout mFooterLayout;
    private View mLoadEndView;           // 加载到底部的视图
    private View mLoadFailedView;       // 加载失败的视图
    private View mLoadingView;          // 正在加载的视图
    private View mHeaderView;
    /**
     * True while placeholder rows are shown in place of data; cleared by addNewData with a
     * non-empty list or by setNewData.
     */
    private boolean isFirstShow = true;
    private View mEmptyView;

    /**
     * Unlike the other constructors, this one turns auto load-more off, so paging here waits for
     * the scroll to come to rest at the end.
     */
    public RecommendListAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
        mOpenLoadMore = false;
        isAutoLoadMore = false;
    }

    public RecommendListAdapter(Context context, List<Article> datas) {
        this.mContext = context;
        mDatas = new ArrayList<>();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        // Articles given here are shown at once, in place of the placeholders.
        isFirstShow = mDatas.isEmpty();
        mOpenLoadMore = false;
    }

    /**
     * Constructor
     *
     * @param context      context
     * @param datas        List<T>
     * @param openLoadMore if open load more
     */
    public RecommendListAdapter(Context context, List<Article> datas, boolean openLoadMore) {
        this.mContext = context;
        mDatas = new ArrayList<>();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        // Articles given here are shown at once, in place of the placeholders.
        isFirstShow = mDatas.isEmpty();
        this.mOpenLoadMore = openLoadMore;
    }

    /**
     * Example with a header: position 0 is the header, and position 1 reads mDatas[0]. Business
     * key 2 gives an ad row and 3 gives a goods row. Otherwise the picture count decides: 0 gives
     * text, 1 gives image-text, and 2 or more give the multi-image row. Any position past the data
     * is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        // check if has header view
        if (position == 0 && mHeaderView != null) {
            return TYPE_HEADER_ITEM;
        }

        if (isHasHeaderView()) {
            position = position - getHeaderViewCount();
        }

        // Placeholder rows all use the multi-image layout, whatever their position.
        if (isFirstShow){
            return TYPE_IMAGE_ITEM;
        }

        if (position < mDatas.size()) {
            Article item = mDatas.get(position);
            int businessKey = item.getBusinessKey();
            if (BUSINESS_KEY_TYPE_AD == businessKey) {
                return TYPE_LENOVO_ACTIVE_ITEM;
            }
            else if (BUSINESS_KEY_TYPE_GOOSD == businessKey) {
                return TYPE_GOODS_ITEM;
            }  else {
                int recommendPicIdsLength = item.getRecommendPicIds().length;
                if (recommendPicIdsLength == 0){
                    return TYPE_TEXT_ITEM;
                }else if (recommendPicIdsLength == 1){
                    return TYPE_IMAGE_TEXT_ITEM;
                }else if (recommendPicIdsLength > 1){
                    return TYPE_IMAGE_ITEM;
                }else {
                    return TYPE_TEXT_ITEM;
                }
            }
        } else {
            return TYPE_FOOT_PROGRESS_ITEM;
        }
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SuperViewHolder holder = null;
        switch (viewType) {
            case TYPE_FOOT_PROGRESS_ITEM:
                if (mFooterLayout == null){
                    mFooterLayout = new RelativeLayout(mContext);
                }
                holder = SuperViewHolder.create(mFooterLayout);
                break;
            case TYPE_IMAGE_ITEM:
                //3张配文式
                holder = SuperViewHolder.create(mContext,R.layout.item_recommend_images_cardview_shimmer, parent);
                break;
            case TYPE_TEXT_ITEM:
                // Text rows inflate the same layout as multi-image rows; bindTextData hides its
                // image container.
                holder =SuperViewHolder.create(mContext,R.layout.item_recommend_images_cardview_shimmer, parent);
                break;
            case TYPE_IMAGE_TEXT_ITEM:
                //1张配文式
                holder = SuperViewHolder.create(mContext, R.layout.item_recommoend_cardview_shimmer, parent);
                break;
            case TYPE_GOODS_ITEM:
                holder = SuperViewHolder.create(mContext, R.layout.item_recommend_goods_item, parent);
                break;
            case TYPE_LENOVO_ACTIVE_ITEM:
                holder = SuperViewHolder.create(mContext, R.layout.item_recommend_ad_active_item, parent);
                break;
            case TYPE_HEADER_ITEM:
                holder = SuperViewHolder.create(mHeaderView);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final int itemViewType = holder.getItemViewType();
        final int i = position - getHeaderViewCount();
        switch (itemViewType) {
            case TYPE_IMAGE_ITEM:
                bindImagesData((SuperViewHolder) holder, i);
                break;
            case TYPE_TEXT_ITEM:
                bindTextData((SuperViewHolder) holder, i);
                break;
            case TYPE_GOODS_ITEM:
                bindGoodsInfo((SuperViewHolder) holder, i);
                break;
            case TYPE_LENOVO_ACTIVE_ITEM:
                bindAdInfo((SuperViewHolder) holder, i);
                break;
            case TYPE_IMAGE_TEXT_ITEM:
                bindImageTextData((SuperViewHolder) holder, i);
                break;
            case TYPE_FOOT_PROGRESS_ITEM:
                break;
        }
    }

    /**
     * The ad shows only its first recommended picture. A null or empty array passes null to the
     * loader, which falls back to the default drawable resource given.
     */
    private void bindAdInfo(final SuperViewHolder holder, final int pFinalPosition) {
        final Article data = mDatas.get(pFinalPosition);
        final String[] picIds = data.getRecommendPicIds();
        ImageLoaderUtils.displayLocalImage(picIds == null || picIds.length<=0 ? null :getRealPicUrl(picIds[0]), (ImageView) holder.getView(R.id.ivAdActive),R.drawable.color_img_default);
        clickEvent(holder, pFinalPosition);
    }

    private void bindGoodsInfo(final SuperViewHolder holder, final int pFinalPosition) {
        final Article data = mDatas.get(pFinalPosition);
        holder.setText(R.id.tvNewsTitle, data.getSubject());
        holder.setText(R.id.tvItenDesc, data.getDescription());
        holder.setText(R.id.tvItemPrice, "￥ " + data.getPrice());
        final ImageView cover = (ImageView) holder.getView(R.id.ivNewsSrc);
        ImageLoaderUtils.displayLocalImage(data.getThumbnail(),cover,R.drawable.color_img_default);
        clickEvent(holder, pFinalPosition);
    }

    /**
     * The listener keeps the data index from bind time and reads mDatas when clicked. Rebinding
     * the holder replaces the listener.
     */
    private void clickEvent(SuperViewHolder holder, final int pFinalPosition) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only data indexes 0 to 19 are reported to ClubMonitor, with the index as its
                // value.
                if (pFinalPosition < 20) {
                    ClubMonitor.getMonitorInstance().eventAction("collectHomeFeed", EventType.COLLECTION, String.valueOf(pFinalPosition), true);
                }
                Article news = mDatas.get(pFinalPosition);

                if (news.getBusinessKey() == 3) {
                    String refId = news.getRefId();
                    UIHelper.openMallWeb(mContext,refId);
                } else if (news.getBusinessKey() == 2) {
                    UIHelper.openMallWeb(mContext,news.getRefId());
                } else {
                    // An article's refId is parsed into its id before the detail page opens. A
                    // non-numeric refId prints a stack trace and leaves the id as it was.
                    try {
                        news.setId(Long.parseLong(news.getRefId()));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Articles with post pictures open the detail overload that takes an extra 0
                    // argument.
                    if (news.getPicIds() != null && news.getPicIds().length > 0) {
                        UIHelper.showPostDetail(mContext, news, 0);
                    } else {
                        UIHelper.showPostDetail(mContext, news);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    //show shimmer stub
    private void showShimmerStub(SuperViewHolder holder){
        holder.getView(R.id.llReplyCount).setVisibility(View.INVISIBLE);
        holder.getView(R.id.llViewCount).setVisibility(View.INVISIBLE);
    }
    /**
     * Placeholders get the same treatment as data rows: the image container is gone and only the
     * text skeleton shows.
     */
    private void bindTextData(SuperViewHolder holder, int position) {
        if (isFirstShow) {
            showShimmerStub(holder);
            holder.getView(R.id.llImagesContainer).setVisibility(View.GONE);
        } else {
            final Article news = mDatas.get(position);
            holder.getView(R.id.llImagesContainer).setVisibility(View.GONE);
            holder.setText(R.id.tvNewsTitle, HTMLUtil.htmlUnEscapeOnce(news.getSubject()));
            holder.setText(R.id.tvAuthorName, news.getUser().getNickname());
            holder.setText(R.id.tvReplyCount, "" + news.getRelyCount());
            holder.setText(R.id.tvViewCount, "" + news.getReadCount());
            showUserInfoView(holder, position);
            clickEvent(holder, position);
        }
    }

    private void bindImageTextData(SuperViewHolder holder, int position) {
        if (isFirstShow) {
            showShimmerStub(holder);
        } else {
            final Article news = mDatas.get(position);
            holder.setText(R.id.tvNewsTitle, HTMLUtil.htmlUnEscapeOnce(news.getSubject()));
            holder.setText(R.id.tvAuthorName, news.getUser().getNickname());
            holder.setText(R.id.tvReplyCount, "" + news.getRelyCount());
            holder.setText(R.id.tvViewCount, "" + news.getReadCount());


            // Only the first recommended picture is used. With none, the cover turns INVISIBLE and
            // keeps its space.
            String[] images = news.getRecommendPicIds();
            //单张图
            if (images != null && images.length > 0) {
                final ImageView cover = (ImageView) holder.getView(R.id.ivNewsSrc);
                ImageLoaderUtils.displayLocalImage(getRealPicUrl(images[0]), cover, R.drawable.color_img_default);
            } else {
                holder.getView(R.id.ivNewsSrc).setVisibility(View.INVISIBLE);
            }

            showUserInfoView(holder, position);
            clickEvent(holder, position);
        }

    }

    /**
     * In placeholder mode the image container stays visible, so the shimmer shows three image
     * slots.
     */
    private void bindImagesData(SuperViewHolder holder, int position) {
        if (isFirstShow) {
            showShimmerStub(holder);
            holder.getView(R.id.llImagesContainer).setVisibility(View.VISIBLE);
        } else {
            final Article news = mDatas.get(position);
            holder.setText(R.id.tvNewsTitle, HTMLUtil.htmlUnEscapeOnce(news.getSubject()));
            holder.setText(R.id.tvAuthorName, news.getUser().getNickname());
            holder.setText(R.id.tvReplyCount, "" + news.getRelyCount());
            holder.setText(R.id.tvViewCount, "" + news.getReadCount());

            holder.getView(R.id.llImagesContainer).setVisibility(View.VISIBLE);

            String[] images = news.getRecommendPicIds();
            // Picture count decides the strip. For example, 5 pictures fill left, middle and right
            // from the first three; 2 fill left and middle and make the right one INVISIBLE so the
            // others keep their width; 0 or 1 hide the whole container.
            if (images == null || images.length == 0) {
                holder.getView(R.id.llImagesContainer).setVisibility(View.GONE);
            } else if (images.length >= 3) {
                holder.getView(R.id.llImagesContainer).setVisibility(View.VISIBLE);
                String leftImg = getRealPicUrl(images[0]);
                final ImageView ivLeft = (ImageView) holder.getView(R.id.ivLeft);
                ImageLoaderUtils.displayLocalImage(leftImg, ivLeft,R.drawable.color_img_default);

                String middleImg = getRealPicUrl(images[1]);
                final ImageView ivMiddle = (ImageView) holder.getView(R.id.ivMiddle);
                ImageLoaderUtils.displayLocalImage(middleImg, ivMiddle,R.drawable.color_img_default);

                String rightImg = getRealPicUrl(images[2]);
                final ImageView ivRight = (ImageView) holder.getView(R.id.ivRight);
                ImageLoaderUtils.displayLocalImage(rightImg, ivRight,R.drawable.color_img_default);

                ivLeft.setVisibility(View.VISIBLE);
                ivMiddle.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.VISIBLE);
            } else if (images.length == 2) {
                holder.getView(R.id.llImagesContainer).setVisibility(View.VISIBLE);
                String leftImg = getRealPicUrl(images[0]);
                final ImageView ivLeft = (ImageView) holder.getView(R.id.ivLeft);
                ivLeft.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayLocalImage(leftImg, ivLeft,R.drawable.color_img_default);

                String middleImg = getRealPicUrl(images[1]);
                final ImageView ivMiddle = (ImageView) holder.getView(R.id.ivMiddle);
                ivMiddle.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayLocalImage(middleImg, ivMiddle,R.drawable.color_img_default);

                holder.getView(R.id.ivRight).setVisibility(View.INVISIBLE);
            } else {
                holder.getView(R.id.llImagesContainer).setVisibility(View.GONE);
            }
            showUserInfoView(holder, position);
            clickEvent(holder, position);
        }
    }

    private ArrayList<String> picArray2List(String[] picArr) {
        if (picArr == null) {
            return null;
        }
        ArrayList<String> picList = new ArrayList<String>();
        for (String pic : picArr) {
            picList.add(pic);
        }
        return picList;
    }

    /**
     * A non-empty id that does not start with "http" is turned into a path by
     * ImageUtils.getImagePath with id 0 and size PICTURE0. Full URLs, null and empty strings are
     * returned unchanged.
     */
    private String getRealPicUrl(String srcUrl) {
        return !TextUtils.isEmpty(srcUrl) && !srcUrl.startsWith("http") ? ImageUtils.getImagePath(0L, srcUrl, ImageUtils.ImageSize.PICTURE0) : srcUrl;
    }

    /**
     * This undoes showShimmerStub by making the count blocks visible, and hides the stub text and
     * the user-info block. The author line is then shown as "社区推荐·" plus the nickname, with the
     * user's vType.
     */
    private void showUserInfoView(SuperViewHolder holder, int position) {
        holder.getView(R.id.llReplyCount).setVisibility(View.VISIBLE);
        holder.getView(R.id.llViewCount).setVisibility(View.VISIBLE);
        holder.getView(R.id.tvStub).setVisibility(View.GONE);

        final Article news = mDatas.get(position);

        holder.getView(R.id.llUserInfo).setVisibility(View.GONE);
        holder.setText(R.id.tvAuthorName, news.getUser().getNickname());

        ((SuperTextView) holder.getView(R.id.tvAuthorName)).vTypeTextImage("社区推荐" + "·" + news.getUser().getNickname(), news.getUser().getvType());
    }

    /**
     * Uses the layout position, so the result can differ from the adapter position while changes
     * are still being laid out.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return isHasHeaderView() ? position - 1 : position;
    }

    @Override
    public int getItemCount() {
        if (isFirstShow){
            return (SHIMMER_STUB_VIEW_COUNT + getFooterViewCount() + getHeaderViewCount());
        }else {
            return (mDatas.size() + getFooterViewCount() + getHeaderViewCount());
        }
    }

    public int getFooterViewCount() {
        // The footer row exists only when load-more is open and data is present, so an empty list
        // never shows loading or end views.
        return (!mOpenLoadMore || mDatas.isEmpty()) ? 0 : 1;
    }

    private int getHeaderViewCount() {
        return mHeaderView == null ? 0 : 1;
    }

    /**
     * get item by list index
     *
     * @param position list index
     * @return item data
     */
    public Article getItem(int position) {
        return position < mDatas.size() ? mDatas.get(position) : null;
    }

    private boolean isFooterView(int position) {
        // Treats the last adapter position as the footer whenever load-more is open.
        return mOpenLoadMore && (position >= getItemCount() - 1);
    }

    private boolean isHeaderView(int position) {
        return (mHeaderView != null) && (getItemViewType(position) == TYPE_HEADER_ITEM);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(isHeaderView(holder.getLayoutPosition()) || isFooterView(holder.getLayoutPosition()));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isHeaderView(position) || isFooterView(position)) ? gridManager.getSpanCount() : 1;
                }
            });
        }
        startLoadMore(recyclerView, layoutManager);
    }

    private void startLoadMore(RecyclerView recyclerView, final RecyclerView.LayoutManager layoutManager) {
        // The scroll listener is added only if a load-more listener was set before attachment;
        // setting it later enables the footer but never starts paging.
        if (!mOpenLoadMore || mLoadMoreListener == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Manual mode: a page is requested once scrolling stops with the last adapter row
                // visible and no load running.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isAutoLoadMore && (findLastVisibleItemPosition(layoutManager) + 1 == getItemCount() && !isLoadingMore)) {
                    scrollLoadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Auto mode asks for a page on any scroll step that shows the last row. The first
                // scroll step that does not reach the end switches auto mode off for good, and
                // manual mode takes over.
                if (isAutoLoadMore && (findLastVisibleItemPosition(layoutManager) + 1 == getItemCount() && !isLoadingMore)) {
                    scrollLoadMore();
                } else if (isAutoLoadMore) {
                    isAutoLoadMore = false;
                }
            }
        });
    }

    /**
     * Loading starts only while the footer shows the loading view. A failed or end view blocks
     * further requests until the footer is changed back.
     */
    private void scrollLoadMore() {
        if (mFooterLayout.getChildAt(0) == mLoadingView) {
            isLoadingMore = true;
            mLoadMoreListener.onLoadMore(false);
        }
    }

    /**
     * The load-more owner calls this when a page finishes; until then, scrolls to the end request
     * nothing.
     */
    public void finishLoadingMore() {
        isLoadingMore = false;
    }

    /**
     * 得到最后一个可见的位置
     *
     * @return lastPosition
     */
    private int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        // GridLayoutManager is a LinearLayoutManager and is handled by the first branch. For a
        // staggered grid, RecyclerUtil.findMax is given each span's last visible position. Any
        // other manager, or none, yields -1.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return RecyclerUtil.findMax(((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null));
        }
        return -1;
    }

    /**
     * 移除上拉加载更多的View
     */
    private void removeFooterView() {
        mFooterLayout.removeAllViews();
    }

    // 添加上拉加载更多的View
    private void addFooterView(View view) {
        // A null view leaves the current footer state in place.
        if (view == null) {
            return;
        }
        if (mFooterLayout==null){
            mFooterLayout = new RelativeLayout(mContext);
        }
        // The footer always holds one child, so scrollLoadMore can read the current state from
        // child 0.
        removeFooterView();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mFooterLayout.addView(view, lp);
    }

    /**
     * A null or empty list changes nothing, and placeholders stay shown. Rows that replace the
     * placeholders refresh the whole list; otherwise the inserted rows are notified from the first
     * new row after the header.
     */
    public void addNewData(List<Article> newDataList) {
        if (newDataList == null || newDataList.size() == 0) {
            return;
        }
        boolean hadPlaceholders = this.isFirstShow;
        this.isFirstShow = false;
        // Example: a header and 10 articles give 11, the adapter position of the first new row.
        int position = mDatas.size() + getHeaderViewCount();
        this.mDatas.addAll(newDataList);
        if (hadPlaceholders) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(position, newDataList.size());
        }
    }

    /**
     * The list is replaced and placeholders end even when the new list is empty; one full refresh
     * redraws every row.
     */
    public void setNewData(List<Article> newDataList) {
        this.mDatas.clear();
        this.mDatas.addAll(newDataList);
        this.isFirstShow = false;
        notifyDataSetChanged();
    }

    /**
     * 设置正在加载更多的View
     */
    public void setLoadingView(View loadingView) {
        this.mLoadingView = loadingView;
        addFooterView(mLoadingView);
    }

    /**
     * 设置正在加载更多的View
     */
    public void setLoadingView(int resId) {
        setLoadingView(RecyclerUtil.inflate(mContext, resId));
    }

    /**
     * 设置加载失败的View
     */
    public void setLoadFailedView(View loadFailedView) {
        // A failure ends the current load before the view is checked, so even a null view clears
        // the loading flag.
        isLoadingMore = false;
        if (loadFailedView == null) {
            return;
        }
        this.mLoadFailedView = loadFailedView;
        addFooterView(mLoadFailedView);
        this.mLoadFailedView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The retried load counts as loading, so a scroll to the end while it runs asks
                // for no second copy of the page.
                isLoadingMore = true;
                addFooterView(mLoadingView);
                // True marks the request as a retry, unlike the false sent by scrolling. This
                // requires a load-more listener to have been set.
                mLoadMoreListener.onLoadMore(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 设置加载失败的View
     */
    public void setLoadFailedView(int resId) {
        setLoadFailedView(RecyclerUtil.inflate(mContext, resId));
    }

    /**
     * 设置加载到底部的View
     */
    public void setLoadEndView(View loadEndView) {
        this.mLoadEndView = loadEndView;
        addFooterView(mLoadEndView);
    }

    /**
     * 设置加载到底部的View
     */
    public void setLoadEndView(int resId) {
        setLoadEndView(RecyclerUtil.inflate(mContext, resId));
    }

    /**
     * 设置加载更多的监听器
     **/
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        // Setting a listener opens load-more, which adds the footer row once data is present.
        mOpenLoadMore = true;
        this.mLoadMoreListener = listener;
    }

    /**
     * 设置Item点击事件
     */
    public void setOnItemClickListener(OnItemClickListeners<Article> listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Returns the adapter's own list, not a copy. Changes made through it need their own notify
     * call.
     */
    public List<Article> getDatas() {
        return mDatas;
    }

    public void setHeaderView(View headerView) {
        // Position 0 is notified as inserted, and all data rows move down by one adapter position.
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public boolean isHasHeaderView() {
        return mHeaderView != null;
    }

    /**
     * Only the first article with a matching id is removed, and the whole list is redrawn. No
     * match changes nothing.
     */
    public void removeData(long id) {
        Article data = null;
        for (Article d : mDatas) {
            if (d.getId() == id) {
                data = d;
                break;
            }
        }
        if (data != null) {
            mDatas.remove(data);
            notifyDataSetChanged();
        }
    }
}
