/*
 * Drives a RecyclerView of articles with an optional header row at position 0 and, once a
 * load-more listener is set, one footer row after the articles. Each article row shows title,
 * picture, author, like and read counts, and a nested horizontal product list run by
 * WantoBuyProuductAdapter, which gets the same click listener. The footer is one shared
 * RelativeLayout holding one of the loading, failed or end views. A scroll listener added when the
 * adapter attaches asks for the next page only when the list rests on its last row, no load is
 * running and the loading view is in the footer. Callers must set the load-more listener before
 * the adapter is attached, and call finishLoadingMore after each page so the next one can be asked
 * for.
 */
package com.lenovo.club.app.page.article.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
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
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.ClubHomeModes;
import com.lenovo.club.article.Product;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * Row positions run as the header (if set), then mDatas indexes shifted by the header count, then
 * the footer (if load more is on); e.g. with a header and 10 articles, article index 4 sits at
 * position 5 and the footer at 11.
 */
public class WantoBuyArticlesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType; onBindViewHolder binds only article rows, since
     * header and footer views are filled through their setters.
     */
    private final int TYPE_FOOT_PROGRESS_ITEM = 1;
    private final int TYPE_ARTICLE_ITEM = 3;
    private final int TYPE_HEADER_ITEM = 5;
    private RelativeLayout mFooterLayout;
    private View mHeaderView;
    /**
     * Article rows in display order; entries are cast to Article when bound, so only Article
     * objects belong here.
     */
    protected List<Object> mDatas;
    protected Context mContext;
    private View mLoadingView;
    private View mLoadFailedView;
    private View mLoadEndView;
    private boolean isAutoLoadMore = true;
    /**
     * True from the start of a load until finishLoadingMore or setLoadFailedView, and blocks
     * further scroll-started loads.
     */
    private boolean isLoadingMore = false;
    private View mEmptyView;
    private OnLoadMoreListener mLoadMoreListener;
    private List<Article> mArticleDatas;
    /**
     * Like-state override for one article, set by showLikeArticle; a row with the same id shows
     * this article's like flag and count instead of its own.
     */
    private Article likeArticle;
    private ClubHomeModes mClubRecommendData;
    private OnWantoBuyListClickListener listener;
    /**
     * Set only by setOnLoadMoreListener; turns on the footer row and the scroll listener.
     */
    private boolean mOpenLoadMore;
    /**
     * Positions passed to these callbacks are indexes into the article list or the product list,
     * not adapter positions.
     */
    public interface OnWantoBuyListClickListener {
        void goProductDetail(Product product, int position);
        void  goLickArticle(long articleId);
        void  goArticleDetail(Article article, int position);
    }

    /**
     * Starts with load more off and no like override; isAutoLoadMore stays false, so loads are
     * asked for only when scrolling comes to rest.
     */
    public WantoBuyArticlesListAdapter(Context context) {
        this.mContext = context;
        this.mDatas = new ArrayList<Object>();
        this.mArticleDatas = new ArrayList<Article>();
        mOpenLoadMore = false;
        this.isAutoLoadMore = false;
        likeArticle = null;
    }

    /**
     * Any position past the articles maps to the footer type; with a header, 3 articles and load
     * more on, position 0 is the header, 1 to 3 are articles and 4 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && mHeaderView != null) {
            return TYPE_HEADER_ITEM;
        }
        int offset = isHasHeaderView() ? position - getHeaderViewCount() : position;
        if (offset < this.mDatas.size()) {
            return TYPE_ARTICLE_ITEM;

        } else {
            return TYPE_FOOT_PROGRESS_ITEM;
        }
    }

    /**
     * Header and footer rows reuse their single view instances instead of inflating new ones; the
     * footer layout is created here if no footer view was set yet.
     */
    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SuperViewHolder holder = null;
        switch (viewType) {
            case TYPE_FOOT_PROGRESS_ITEM:
                if (mFooterLayout == null) {
                    mFooterLayout = new RelativeLayout(mContext);
                }
                holder = SuperViewHolder.create(mFooterLayout);
                break;
            case TYPE_ARTICLE_ITEM:
                holder = SuperViewHolder.create(mContext, R.layout.fragment_wantobuy_item_layout, parent);
                break;
            case TYPE_HEADER_ITEM:
                holder = SuperViewHolder.create(mHeaderView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int itemTypeFFlag = holder.getItemViewType();
        // A holder no longer tied to an adapter position (NO_POSITION, -1) is skipped.
        if (holder.getAdapterPosition() == -1) {
            return;
        }
        // Removes the header row so the position becomes an mDatas index.
        position = position - getHeaderViewCount();
        switch (itemTypeFFlag) {
            case TYPE_ARTICLE_ITEM:
                bindData((SuperViewHolder) holder, position);
                break;
        }

    }

    /**
     * Fills one article row from the data index and wires its clicks; a null entry leaves the row
     * as it was.
     */
    private void bindData(SuperViewHolder holder, int position) {
        Article article = (Article) mDatas.get(position);
        if (null == article) {
            return;
        }

        ((TextView) holder.getView(R.id.wantobuy_article_title_tv)).setText(HTMLUtil.htmlUnEscapeOnce(article.getSubject()));
        // Falls back to the first of all picture ids when no recommend picture is set; with
        // neither, the default drawable shows.
        String activityPic = article.getRecommendPic();
        if (TextUtils.isEmpty(activityPic)) {
            String[] pics = article.getAllPicIds();
            if (pics != null && pics.length > 0) {
                activityPic = pics[0];
            }
        }
        ImageLoaderUtils.displayLocalImage(activityPic, (ImageView) holder.getView(R.id.wantobuy_article_img), R.drawable.color_img_default);
        User author = article.getUser();
        if (author != null) {
            // Falls back to an AVATAR70 path built from the author id and avatar when the URL
            // gives nothing; with no author, the avatar and name views are left untouched.
            String avatar = StringUtils.getImgUrl(author.getAvatarUrl());
            if (TextUtils.isEmpty(avatar)) {
                avatar = ImageUtils.getImagePath(article.getAuthorId(), article.getUser().getAvatar(), ImageUtils.ImageSize.AVATAR70);
            }
            ((AvatarView) holder.getView(R.id.wantobuy_article_author_photo)).setAvatarUrl(avatar);
            ((TextView) holder.getView(R.id.wantobuy_article_author_name)).setText(author.getNickname());
        }

        boolean isLiked = article.isLiked();
        int likeCount = article.getLikeCount();
        // The override from showLikeArticle wins when its id matches, so a like changed elsewhere
        // shows without reloading the list.
        if (likeArticle != null && likeArticle.getId() == article.getId()) {
            isLiked = likeArticle.isLiked();
            likeCount = likeArticle.likeCount;
        }
        ((TextView) holder.getView(R.id.wantobuy_article_like_count_tv)).setText(likeCount > 0 ? StringUtils.int2WanStr(likeCount) :
                mContext.getResources().getText(R.string.tv_wantobuy_like));
        ((ImageView) holder.getView(R.id.wantobuy_article_like_img)).setImageResource(isLiked ? R.drawable.wantobuy_article_follow_img :
                R.drawable.wantobuy_article_unfollow_img);
        ((TextView) holder.getView(R.id.wantobuy_article_like_count_tv)).setTextColor(mContext.getResources().
                getColor(isLiked ? R.color.home_product_two_tag_color : R.color.wantobuy_item_article_owner_color));
        ((TextView) holder.getView(R.id.wantobuy_article_browse_count_tv)).setText(StringUtils.int2WanStr(article.getReadCount()));
        RecyclerView mProductRecyclerView = (RecyclerView) holder.getView(R.id.wantobuy_article_product_rv);
        // Rows with no products hide the nested list; otherwise a new horizontal manager and
        // product adapter are set on every bind, sharing this adapter's click listener.
        if (article.getWantoBuyProductList() == null || article.getWantoBuyProductList().size() == 0) {
            mProductRecyclerView.setVisibility(View.GONE);
        } else {
            mProductRecyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mProductRecyclerView.setLayoutManager(manager);
            WantoBuyProuductAdapter productAdapter = new WantoBuyProuductAdapter(mContext, article.getWantoBuyProductList());
            mProductRecyclerView.setAdapter(productAdapter);
            productAdapter.setOnWantoBuyListener(listener);

        }
        clickEvent(holder, article, position);
    }

    /**
     * Title and picture both open the article, while the like area passes only the article id; the
     * position captured is the data index at bind time.
     */
    private void clickEvent(SuperViewHolder holder, Article article, int position) {
        holder.getView(R.id.wantobuy_article_title_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.goArticleDetail(article, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.getView(R.id.wantobuy_article_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.goArticleDetail(article, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.getView(R.id.wantobuy_article_like_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.goLickArticle(article.getId());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * Same header shift as onBindViewHolder but from the layout position; e.g. layout position 3
     * with a header gives index 2.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();

        return isHasHeaderView() ? position - 1 : position;
    }

    /**
     * Total rows are the articles, plus one footer when load more is on, plus one header when set.
     */
    @Override
    public int getItemCount() {
        return mDatas.size() + getFooterViewCount() + getHeaderViewCount();
    }

    public int getFooterViewCount() {
        return mOpenLoadMore ? 1 : 0;
    }

    private int getHeaderViewCount() {
        return mHeaderView == null ? 0 : 1;
    }

    /**
     * With load more off no row counts as footer, so the last article keeps a single span.
     */
    private boolean isFooterView(int position) {
        return mOpenLoadMore && position >= (getItemCount() - 1);

    }

    private boolean isHeaderView(int position) {
        return mHeaderView != null && getItemViewType(position) == TYPE_HEADER_ITEM;
    }


    /**
     * In a staggered grid, header and footer rows span all columns.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(isHeaderView(holder.getLayoutPosition()) ||
                    isFooterView(holder.getLayoutPosition()));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // In a grid, header and footer take the full span count and each article one cell.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isHeaderView(position) || isFooterView(position) ? gridManager.getSpanCount() : 1;
                }
            });
        }

        // The scroll listener is added only here, so setOnLoadMoreListener must run before the
        // adapter is attached.
        startLoadMore(recyclerView, layoutManager);
    }

    private void startLoadMore(final RecyclerView recyclerView, final RecyclerView.LayoutManager layoutManager) {
        if (mOpenLoadMore && mLoadMoreListener != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // With auto load off, a load is asked for when scrolling stops on the final
                    // row; e.g. a header, 10 articles and the footer make 12 rows, so a last
                    // visible position of 11 triggers it.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !isAutoLoadMore) {
                        int lastVisibleItemPosition = findLastVisibleItemPosition(layoutManager);
                        if (lastVisibleItemPosition + 1 == getItemCount()) {
                            if (!isLoadingMore) {
                                scrollLoadMore();
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Auto mode loads while scrolling at the end; any other scroll event turns
                    // auto mode off for good.
                    if (isAutoLoadMore && findLastVisibleItemPosition(layoutManager) + 1 == getItemCount()
                            && !isLoadingMore) {
                        scrollLoadMore();
                    } else if (isAutoLoadMore) {
                        isAutoLoadMore = false;
                    }
                }
            });
        }
    }

    private int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        // GridLayoutManager is a LinearLayoutManager too; staggered grids use the largest last
        // position across spans. Other managers give NO_POSITION, -1, which matches the end only
        // when the count is 0.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] into = ((StaggeredGridLayoutManager) layoutManager)
                    .findLastVisibleItemPositions(null);
            return RecyclerUtil.findMax(into);
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * 开始加载执行
     */
    private void scrollLoadMore() {
        // Loads only while the loading view is the footer's child, so a shown failed or end view
        // stops scroll loads; mFooterLayout must already exist here.
        if (mFooterLayout.getChildAt(0) == mLoadingView) {
            isLoadingMore = true;
            mLoadMoreListener.onLoadMore(false);
        }
    }

    /**
     * 加载完终止状态
     */
    public void finishLoadingMore() {
        // Must be called when a page is done, or the scroll listener will not ask again.
        isLoadingMore = false;
    }

    /**
     * @Description 移除底部视图
     */
    private void removeFooterView() {
        mFooterLayout.removeAllViews();
    }

    /**
     * @Description 添加底部视图
     */
    private void addFooterView(View view) {
        // A null view is ignored and the current footer stays; otherwise the footer keeps exactly
        // one child, which scrollLoadMore reads as the load state.
        if (null == view) return;
        if (mFooterLayout == null) {
            mFooterLayout = new RelativeLayout(mContext);
        }
        removeFooterView();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mFooterLayout.addView(view, layoutParams);
    }

    /**
     * @Description 追加数据
     */
    public void addNewData(List<Article> freshList) {
        if (null == freshList || freshList.size() == 0) {
            return;
        }
        // New rows start after the header and existing articles; e.g. a header and 10 articles put
        // the first new one at position 11.
        int positionStart = mDatas.size() + getHeaderViewCount();
        this.mDatas.addAll(freshList);
        notifyItemRangeInserted(positionStart, freshList.size());
    }

    public void setNewData(List<Article> freshList) {
        // Null is ignored, while an empty list clears all articles; the whole list is redrawn.
        if (null == freshList) {
            return;
        }
        if (this.mDatas.size() > 0) this.mDatas.clear();
        this.mDatas.addAll(freshList);
        Logger.debug("wantobuy", "setNewData==>");
        notifyDataSetChanged();
    }

    public void setLoadingView(View view) {
        // Also the view a retry from the failed view puts back.
        mLoadingView = view;
        addFooterView(mLoadingView);
    }

    public void setLoadingView(@LayoutRes int layoutId) {
        setLoadingView(RecyclerUtil.inflate(mContext, layoutId));
    }

    public void setLoadFailedView(View view) {
        // Reset before the null check, so even a null view ends the current load and lets
        // scrolling ask again.
        this.isLoadingMore = false;
        if (null == view) {
            return;
        }
        this.mLoadFailedView = view;
        addFooterView(mLoadFailedView);
        mLoadFailedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retried load counts as loading, so a scroll to the end while it runs asks
                // for no second copy of the page.
                isLoadingMore = true;
                // A retry puts the loading view back first, so the scroll-to-end check passes
                // again once this load ends. It then calls onLoadMore with true, where
                // scroll-started loads pass false.
                addFooterView(mLoadingView);
                // Needs setOnLoadMoreListener to have run, as mLoadMoreListener is used here
                // unchecked.
                mLoadMoreListener.onLoadMore(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setLoadFailedView(@LayoutRes int layoutId) {
        setLoadFailedView(RecyclerUtil.inflate(mContext, layoutId));
    }

    public void setLoadEndView(View view) {
        this.mLoadEndView = view;
        addFooterView(mLoadEndView);
    }

    public void setLoadEndView(@LayoutRes int layoutId) {
        setLoadEndView(RecyclerUtil.inflate(mContext, layoutId));
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        // No change is reported to the list, so the footer row appears on the next refresh.
        mOpenLoadMore = true;
        this.mLoadMoreListener = listener;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Reports one row inserted at position 0 each time it is called.
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public boolean isHasHeaderView() {
        return mHeaderView != null ? true : false;
    }

    public void setOnWantoBuyListClickListener(OnWantoBuyListClickListener listener) {
        this.listener = listener;
    }

    public void showLikeArticle(Article article) {
        this.likeArticle = article;
        // A null article clears the override but returns before redrawing, so shown rows keep
        // their like state until rebound; a non-null one redraws every row.
        if (article == null) return;

        notifyDataSetChanged();
    }

}
