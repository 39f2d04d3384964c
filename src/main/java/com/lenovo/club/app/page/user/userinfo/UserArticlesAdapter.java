/*
 * Shows a user's posts as cards in a RecyclerView, with an optional header row at position 0 and,
 * when load-more is open and at least one post exists, one footer row after the posts. Until the
 * first articles arrive, isFirstShow makes the adapter report three placeholder card rows that
 * hide their counters instead of binding articles. Each post's card style follows how many
 * recommended pictures it has, and binding fills in the title, counts, creation time and images,
 * plus a click handler that opens the post and sends an analytics event. The footer is one shared
 * container holding one of the loading, failed or end views. A scroll listener added on attach
 * asks the load-more listener for the next page only while the loading view is shown and no load
 * is in flight; callers end a load with finishLoadingMore, setNewData or setLoadFailedView.
 */
package com.lenovo.club.app.page.user.userinfo;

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
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.article.Article;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * description：用户帖子列表的卡片样式 Adapter <br>
 */
public class UserArticlesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    /**
     * The adapter's own list: constructors copy the given articles into it, so later changes to
     * the caller's list are not seen here, while getDatas hands out this same list.
     */
    protected List<Article> mDatas;
    /**
     * Number of placeholder rows getItemCount reports while isFirstShow is true.
     */
    private final int SHIMMER_STUB_VIEW_COUNT = 3;

    /**************************** 底部加载更多 **************************/
    /** 底部加载更多闪烁样式 */
    private final int TYPE_FOOT_PROGRESS_ITEM = 0x01;
    /** 图帖样式 */
    private final int TYPE_IMAGE_ITEM = 0x02;
    /** 普通帖样式 */
    private final int TYPE_IMAGE_TEXT_ITEM = 0x03;
    /** 文本帖 */
    private final int TYPE_TEXT_ITEM = 0x04;

    /** Header */
    private final int TYPE_HEADER_ITEM = 0x05;

    /** 显示加载更多 */
    private boolean mOpenLoadMore;
    /** 加载更多监听 */
    private OnLoadMoreListener mLoadMoreListener;

    /** 自动滚动 */
    private boolean isAutoLoadMore = true;
    /** 是否加载 */
    private boolean isLoadingMore = false;
    /** 第一次显示 */
    private boolean isFirstShow = true;

    /**
     * 底部加载View
     */
    private View mLoadingView;
    /**
     * 底部加载失败View
     */
    private View mLoadFailedView;
    /**
     * 底部加载全部数量View
     */
    private View mLoadEndView;
    /**
     * 底部FootView
     */
    private RelativeLayout mFooterLayout;
    /**
     * 头部HeaderView
     */
    private View mHeaderView;
    /**
     * 空布局
     */
    private View mEmptyView;
    /**
     * 点击监听
     */
    private OnItemClickListeners<Article> mItemClickListener;

    /**
     * Starts with no articles, so the three placeholder rows show until addNewData or setNewData.
     * Load-more stays off until setOnLoadMoreListener, and automatic loading from onScrolled is
     * off, so loads wait for the list to come to rest at the end.
     */
    public UserArticlesAdapter(Context context) {
        this.mContext = context;
        mDatas = new ArrayList<>();
        mOpenLoadMore = false;
        isAutoLoadMore = false;
    }

    /**
     * Load-more stays off here until setOnLoadMoreListener turns it on; isAutoLoadMore keeps its
     * default of true.
     */
    public UserArticlesAdapter(Context context, List<Article> datas) {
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
     * Same as the two-argument form, but openLoadMore decides at once whether a footer row is
     * counted once articles exist.
     */
    public UserArticlesAdapter(Context context, List<Article> datas, boolean openLoadMore) {
        this.mContext = context;
        mDatas = new ArrayList<>();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        // Articles given here are shown at once, in place of the placeholders.
        isFirstShow = mDatas.isEmpty();
        this.mOpenLoadMore = openLoadMore;
    }

    @Override
    public int getItemViewType(int position) {
        // The header, when set, always owns adapter position 0; every later position is shifted
        // down by one before it is matched to mDatas.
        if (position == 0 && mHeaderView != null) {
            return TYPE_HEADER_ITEM;
        }

        if (isHasHeaderView()) {
            position = position - getHeaderViewCount();
        }

        // While placeholders show, every non-header row uses the single-picture card type, so no
        // article is read.
        if (isFirstShow){
            return TYPE_IMAGE_TEXT_ITEM;
        }

        // The type follows the number of recommended pictures: 0 gives the text card, 1 the
        // single-picture card and 2 or more the multi-picture card; for example, an article with 3
        // pictures is TYPE_IMAGE_ITEM.
        if (position < mDatas.size()){
            int imageCount = mDatas.get(position).getRecommendPicIds().length;
            if(imageCount == 0){
                return TYPE_TEXT_ITEM;
            }else if(imageCount == 1){
                return TYPE_IMAGE_TEXT_ITEM;
            }else if(imageCount > 1){
                return TYPE_IMAGE_ITEM;
            }
            return TYPE_TEXT_ITEM;
        }

        // Any position past the articles is the footer. With a header, 10 articles and load-more
        // on, getItemCount is 12, and position 11 maps to index 10, which is the footer.
        return TYPE_FOOT_PROGRESS_ITEM;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SuperViewHolder holder = null;
        switch (viewType) {
            case TYPE_IMAGE_ITEM:
                holder = SuperViewHolder.create(mContext, R.layout.item_article_images_cardview_shimmer, parent);
                break;
            // Every footer holder wraps the same mFooterLayout, created here if no footer view was
            // set first; the footer's content is swapped inside it rather than rebound.
            case TYPE_FOOT_PROGRESS_ITEM:
                if (mFooterLayout == null) {
                    mFooterLayout = new RelativeLayout(mContext);
                }
                holder = SuperViewHolder.create(mFooterLayout);
                break;
            case TYPE_IMAGE_TEXT_ITEM:
                holder = SuperViewHolder.create(mContext, R.layout.item_article_cardview_shimmer, parent);
                break;
            case TYPE_HEADER_ITEM:
                // The header holder wraps the caller's view directly.
                holder = SuperViewHolder.create(mHeaderView);
                break;
            // Text posts reuse the multi-picture layout; bindTextData hides its image row.
            case TYPE_TEXT_ITEM:
                holder = SuperViewHolder.create(mContext, R.layout.item_article_images_cardview_shimmer, parent);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // The type stored on the holder picks the bind method; header and footer rows fall through
        // with nothing to bind.
        final int itemViewType = holder.getItemViewType();
        int headerCount = getHeaderViewCount();
        // The bind methods index mDatas, so the header offset is removed here.
        int dataPosition = position - headerCount;

        switch (itemViewType) {
            case TYPE_IMAGE_ITEM:
                SuperViewHolder superViewHolder = (SuperViewHolder) holder;
                bindImagesData(superViewHolder, dataPosition);
                break;
            case TYPE_IMAGE_TEXT_ITEM:
                SuperViewHolder superViewHolderShimmer = (SuperViewHolder) holder;
                bindImageTextData(superViewHolderShimmer, dataPosition);
                break;
            case TYPE_TEXT_ITEM:
                bindTextData((SuperViewHolder) holder, dataPosition);
                break;
        }
    }

    /**
     * 点击事件
     *
     * @param holder
     * @param position
     */
    private void clickEvent(SuperViewHolder holder, final int position) {
        // The listener captures the data index at bind time, so a tap reads whichever article sits
        // at that index when it happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Article article = mDatas.get(position);

                // Posts that carry picture ids open the detail page through the three-argument
                // overload with 0; others use the two-argument one.
                if (article.getPicIds() != null && article.getPicIds().length > 0){
                    UIHelper.showPostDetail(mContext, article, 0);
                }else{
                    UIHelper.showPostDetail(mContext, article);
                }

                // Builds the SQContentClick properties. The goods lists are sent empty, and the
                // author fields are added only when the article has a user.
                HashMap<String,Object> map = new HashMap<>();
                map.put("page_name", PropertyID.VALUE_PAGE_NAME.他人页.name());
                map.put("area_name", PropertyID.VALUE_AREA_NAME.列表.name());
                map.put("belong_tab1", "主帖");
                map.put("content_name", article.getSubject());
                map.put("related_goods_id", new ArrayList<>());
                map.put("related_goods_name", new ArrayList<>());

                User user = article.getUser();
                if (user != null){
                    map.put("send_person", user.getNickname());
                    map.put("send_person_level", user.getGroup());
                }

                map.put("view_number", article.getReadCount());
                map.put("like_number", article.getLikeCount());
                map.put("comment_number", article.getRelyCount());
                // click_position is the data index, not the adapter position, so a header does not
                // shift it.
                map.put("click_position", position+"");
                map.put("content_id", article.getId()+"");
                map.put("content_type", PropertyID.VALUE_CONTENT_TYPE.帖子.name());
                map.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                ShenCeHelper.track("SQContentClick", map);
                // Passes the click to the Sensors Data auto-track helper after the custom event is
                // sent.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * 显示假视图
     *
     * @param holder
     */
    private void showShimmerStub(SuperViewHolder holder) {
        // INVISIBLE keeps the counters' space so placeholder cards keep their layout;
        // showUserInfoView makes them visible again.
        holder.getView(R.id.llReplyCount).setVisibility(View.INVISIBLE);
        holder.getView(R.id.llViewCount).setVisibility(View.INVISIBLE);
    }

    /**
     * 绑定文本数据
     *
     * @param holder
     * @param position
     */
    private void bindTextData(SuperViewHolder holder, int position) {
        if (isFirstShow) {
            showShimmerStub(holder);
            // The image row is hidden for placeholders too, because this layout is the
            // multi-picture one.
            holder.getView(R.id.llImagesContainer).setVisibility(View.GONE);
        } else {
            Article article = mDatas.get(position);

            // Hidden on every bind, because this layout also serves multi-picture cards.
            holder.getView(R.id.llImagesContainer).setVisibility(View.GONE);
            holder.setText(R.id.tvNewsTitle, HTMLUtil.htmlUnEscapeOnce(article.getSubject()));
            // The nickname set here is overwritten with the post's relative time by
            // showUserInfoView.
            holder.setText(R.id.tvAuthorName, article.getUser().getNickname());
            holder.setText(R.id.tvReplyCount, "" + article.getRelyCount());
            holder.setText(R.id.tvViewCount, "" + article.getReadCount());
            // Undoes showShimmerStub for a holder that earlier showed a placeholder, and puts the
            // time into tvAuthorName.
            showUserInfoView(holder, position);
            clickEvent(holder, position);
        }
    }

    /**
     * 绑定新闻普通样式数据
     *
     * @param holder
     * @param position
     */
    private void bindImageTextData(SuperViewHolder holder, int position) {
        if (isFirstShow) {
            showShimmerStub(holder);
        } else {
            Article article = mDatas.get(position);

            holder.setText(R.id.tvNewsTitle, HTMLUtil.htmlUnEscapeOnce(article.getSubject()));
            holder.setText(R.id.tvAuthorName, article.getUser().getNickname());
            holder.setText(R.id.tvReplyCount, "" + article.getRelyCount());
            holder.setText(R.id.tvViewCount, "" + article.getReadCount());

            // 只显示1张图
            String[] recommendPicIds = article.getRecommendPicIds();
            // Only the first recommended picture is shown; a missing or empty list leaves the
            // image invisible.
            if (recommendPicIds != null && recommendPicIds.length > 0) {
                String imageUrl = getRealPicUrl(recommendPicIds[0]);
                ImageView ivNewsSrc = (ImageView) holder.getView(R.id.ivNewsSrc);
                ImageLoaderUtils.displayLocalImage(imageUrl, ivNewsSrc, R.drawable.color_img_default);
            } else {
                holder.getView(R.id.ivNewsSrc).setVisibility(View.INVISIBLE);
            }

            showUserInfoView(holder, position);
            clickEvent(holder, position);
        }
    }

    /**
     * 绑定图帖
     *
     * @param holder
     * @param position
     */
    private void bindImagesData(SuperViewHolder holder, int position) {
        if (isFirstShow) {
            showShimmerStub(holder);
            holder.getView(R.id.llImagesContainer).setVisibility(View.GONE);
        } else {
            Article article = mDatas.get(position);

            holder.setText(R.id.tvNewsTitle, HTMLUtil.htmlUnEscapeOnce(article.getSubject()));
            holder.setText(R.id.tvAuthorName, article.getUser().getNickname());
            holder.setText(R.id.tvReplyCount, "" + article.getRelyCount());
            holder.setText(R.id.tvViewCount, "" + article.getReadCount());

            holder.getView(R.id.llImagesContainer).setVisibility(View.VISIBLE);
            String[] recommendPicIds = article.getRecommendPicIds();
            // The container is made visible first and then hidden again when there are too few
            // pictures: 0 or 1 picture gives no image row, 2 fill left and middle, and 3 or more
            // use only the first three.
            if (recommendPicIds == null || recommendPicIds.length == 0) {
                holder.getView(R.id.llImagesContainer).setVisibility(View.GONE);
            } else if (recommendPicIds.length >= 3) {
                holder.getView(R.id.llImagesContainer).setVisibility(View.VISIBLE);
                String oneUrl = getRealPicUrl(recommendPicIds[0]);
                ImageView ivLeft = (ImageView) holder.getView(R.id.ivLeft);
                ImageLoaderUtils.displayLocalImage(oneUrl, ivLeft, R.drawable.color_img_default);

                String twoUrl = getRealPicUrl(recommendPicIds[1]);
                ImageView ivMiddle = (ImageView) holder.getView(R.id.ivMiddle);
                ImageLoaderUtils.displayLocalImage(twoUrl, ivMiddle, R.drawable.color_img_default);

                String threeUrl = getRealPicUrl(recommendPicIds[2]);
                ImageView ivRight = (ImageView) holder.getView(R.id.ivRight);
                ImageLoaderUtils.displayLocalImage(threeUrl, ivRight, R.drawable.color_img_default);
                // Making all three visible undoes the INVISIBLE right image that a two-picture
                // bind may have left on this recycled holder.
                ivLeft.setVisibility(View.VISIBLE);
                ivMiddle.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.VISIBLE);
            } else if (recommendPicIds.length == 2) {
                holder.getView(R.id.llImagesContainer).setVisibility(View.VISIBLE);
                String oneUrl = getRealPicUrl(recommendPicIds[0]);
                ImageView ivLeft = (ImageView) holder.getView(R.id.ivLeft);
                ImageLoaderUtils.displayLocalImage(oneUrl, ivLeft, R.drawable.color_img_default);

                String twoUrl = getRealPicUrl(recommendPicIds[1]);
                ImageView ivMiddle = (ImageView) holder.getView(R.id.ivMiddle);
                ImageLoaderUtils.displayLocalImage(twoUrl, ivMiddle, R.drawable.color_img_default);

                // INVISIBLE keeps the right slot's space in the row while showing nothing.
                holder.getView(R.id.ivRight).setVisibility(View.INVISIBLE);
            } else{
                holder.getView(R.id.llImagesContainer).setVisibility(View.GONE);
            }

            showUserInfoView(holder, position);
            clickEvent(holder, position);
        }
    }

    /**
     * Copies the array into a new list in the same order; a null array gives null rather than an
     * empty list.
     */
    private ArrayList<String> picArray2List(String[] picArray){
        if (picArray == null){
            return null;
        }

        ArrayList<String> images = new ArrayList<>();
        for (String image : picArray) {
            images.add(image);
        }

        return images;
    }

    /**
     * Null or empty values, and values already starting with "http", are returned unchanged.
     * Anything else goes through ImageUtils.getImagePath at PICTURE0 size, with 0L as the first
     * argument.
     */
    private String getRealPicUrl(String pic) {
        String url = pic;
        if (!TextUtils.isEmpty(pic) && !pic.startsWith("http")) {
            url = ImageUtils.getImagePath(0L, pic, ImageUtils.ImageSize.PICTURE0);
        }
        return url;
    }

    /**
     * 显示用户其他信息
     *
     * @param holder
     * @param position
     */
    private void showUserInfoView(SuperViewHolder holder, int position) {
        // Shows the counters a placeholder bind hid, removes the stub text and the user block, and
        // puts the post's creation time, as a relative time from StringUtils, into tvAuthorName.
        holder.getView(R.id.llReplyCount).setVisibility(View.VISIBLE);
        holder.getView(R.id.llViewCount).setVisibility(View.VISIBLE);
        holder.getView(R.id.tvStub).setVisibility(View.GONE);
        Article article = mDatas.get(position);

        holder.getView(R.id.llUserInfo).setVisibility(View.GONE);
        holder.setText(R.id.tvAuthorName, StringUtils.friendlyTime(StringUtils.getDateString(article.getCreateAt())));
    }

    /**
     * Turns a holder's layout position into a data index by removing the header's one slot; for
     * the header itself the result is -1.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return isHasHeaderView() ? position - 1 : position;
    }

    @Override
    public int getItemCount() {
        // Placeholder mode counts three rows plus header and footer. A header and no articles
        // gives 4 rows, while 10 articles with a header and load-more give 12.
        return isFirstShow ?
                SHIMMER_STUB_VIEW_COUNT + getFooterViewCount() + getHeaderViewCount() :
                mDatas.size() + getFooterViewCount() + getHeaderViewCount();
    }

    /**
     * 获取FooterView个数
     */
    public int getFooterViewCount() {
        // No footer row while the list is empty, even with load-more open, so a list with no
        // articles shows no loading footer.
        return mOpenLoadMore && !mDatas.isEmpty() ? 1 : 0;
    }

    /**
     * 是否添加了HeadView
     */
    private int getHeaderViewCount() {
        return mHeaderView == null ? 0 : 1;
    }

    /**
     * Takes a data index, not an adapter position, and returns null past the end.
     */
    public Article getItem(int position) {
        if (position < mDatas.size()) {
            return mDatas.get(position);
        }
        return null;
    }

    /**
     * 底部View显示的位置
     *
     * @param position
     * @return
     */
    private boolean isFooterView(int position) {
        // Treats the last adapter position as the footer whenever load-more is open; used only for
        // span sizing.
        return mOpenLoadMore && position >= getItemCount() - 1;
    }

    /**
     * 头部View显示的位置
     *
     * @param position
     * @return
     */
    private boolean isHeaderView(int position) {
        // Relies on getItemViewType, which returns the header type only for position 0.
        return mHeaderView != null && getItemViewType(position) == TYPE_HEADER_ITEM;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // In a staggered grid, the header and footer span all columns while other cards take one.
        if (params != null && params instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) params;
            p.setFullSpan(isHeaderView(holder.getLayoutPosition()) || isFooterView(holder.getLayoutPosition()));
        }
    }

    /**
     * 实现GridLayoutManager//加载更多的Footer和头部HeaderView占满一行
     *
     * @param recyclerView
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            // In a grid, the header and footer take the full span count and each card takes one
            // span; with 2 spans, the footer is as wide as two cards.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isHeaderView(position) || isFooterView(position)) ?
                            gridManager.getSpanCount() : 1;
                }
            });
        }

        // The scroll listener is added only here, so setOnLoadMoreListener must be called before
        // the adapter is attached, or scrolling never requests a page.
        startLoadMore(recyclerView, layoutManager);
    }

    /**
     * 开启加载更多
     *
     * @param recyclerView
     * @param layoutManager
     */
    private void startLoadMore(RecyclerView recyclerView, final RecyclerView.LayoutManager layoutManager) {
        if (mOpenLoadMore && mLoadMoreListener != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Manual mode: once the list comes to rest with the last adapter row visible,
                    // one request is made if none is in flight.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !isAutoLoadMore) {
                        // Last visible index + 1 equal to the count means the final row, the
                        // footer when it exists, is on screen; with 12 rows, that is index 11.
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
                    // Auto mode loads while the last row is visible. The first scroll callback
                    // where that fails, or where a load is in flight, switches auto mode off for
                    // good and leaves later loads to onScrollStateChanged.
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

    /**
     * 显示加载更多进度条
     */
    private void scrollLoadMore() {
        // Only the loading view in the footer allows a request, so after setLoadEndView or a
        // failure, scrolling asks for no further page; onLoadMore gets false here and true from
        // the retry click.
        View loadView = mFooterLayout.getChildAt(0);
        //如果显示FooterView是加载更多,则显示
        if (loadView == mLoadingView) {
            isLoadingMore = true;
            mLoadMoreListener.onLoadMore(false);
        }
    }

    /**
     * 加载更多结束
     */
    public void finishLoadingMore() {
        // Call when a page request ends so that scrolling to the end can ask for the next page;
        // addNewData does not clear this flag.
        isLoadingMore = false;
    }

    /**
     * 找到最后一个可见位置View(适配 LinearLayoutManager,StaggeredGridLayoutManager)
     *
     * @param layoutManager
     * @return
     */
    private int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager) layoutManager;
            int[] lastPositions = staggeredManager.findLastVisibleItemPositions(null);
            // For a staggered grid, the largest last-visible position over all spans is used.
            return RecyclerUtil.findMax(lastPositions);
        }
        // Any other layout manager gives -1, which meets the end check only when the adapter has
        // no rows.
        return -1;
    }

    private void removeFooterView() {
        // Needs mFooterLayout to exist; addFooterView creates it first.
        mFooterLayout.removeAllViews();
    }

    /**
     * The footer holds exactly one child at a time: each call replaces what was shown with the new
     * view at full width and its own height, and a null view leaves the footer unchanged.
     */
    private void addFooterView(View footer) {
        if (footer == null) return;
        if (mFooterLayout == null) {
            mFooterLayout = new RelativeLayout(mContext);
        }
        removeFooterView();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mFooterLayout.addView(footer, params);
    }

    public void addNewData(List<Article> datas) {
        // An empty page changes nothing, including isFirstShow, so the placeholders stay until
        // real articles come.
        if (datas == null || datas.size() == 0) {
            return;
        }
        boolean hadPlaceholders = isFirstShow;
        isFirstShow = false;
        final int oldSize = mDatas.size();
        mDatas.addAll(datas);
        // Rows that replace the placeholders refresh the whole list; otherwise the new rows are
        // reported from the first new adapter position: with a header and 10 old articles that is
        // position 11.
        if (hadPlaceholders) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(oldSize + getHeaderViewCount(), datas.size());
        }
    }

    public void setNewData(List<Article> datas) {
        // Replaces the contents in place, so a list taken earlier from getDatas reflects the new
        // articles.
        mDatas.clear();
        mDatas.addAll(datas);
        isFirstShow = false;
        // A new first page also answers a load-more still pending when a refresh began.
        isLoadingMore = false;
        notifyDataSetChanged();
    }

    public void setLoadingView(int layoutId) {
        // Inflates the layout through RecyclerUtil and installs it as the loading footer.
        setLoadingView(RecyclerUtil.inflate(mContext, layoutId));
    }

    public void setLoadingView(View view) {
        // The loading view is the one scrollLoadMore checks for; setting it also shows it in the
        // footer now.
        mLoadingView = view;
        addFooterView(mLoadingView);
    }

    public void setLoadFailedView(int layoutId) {
        setLoadFailedView(RecyclerUtil.inflate(mContext, layoutId));
    }

    public void setLoadFailedView(View loadFailedView) {
        // Clears the in-flight flag before the null check, so even a null view ends the current
        // load.
        isLoadingMore = false;
        if (loadFailedView == null) return;
        mLoadFailedView = loadFailedView;
        addFooterView(mLoadFailedView);
        mLoadFailedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retried load counts as loading, so a scroll to the end while it runs asks
                // for no second copy of the page.
                isLoadingMore = true;
                // Retrying puts the loading view back so scrollLoadMore will accept the next
                // request once this one ends; the load-more listener must already be set.
                addFooterView(mLoadingView);
                mLoadMoreListener.onLoadMore(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public void setLoadEndView(int layoutId) {
        setLoadEndView(RecyclerUtil.inflate(mContext, layoutId));
    }

    public void setLoadEndView(View loadEndView) {
        // Once the end view replaces the loading view, scrollLoadMore asks for no pages until
        // setLoadingView or a retry puts the loading view back.
        mLoadEndView = loadEndView;
        addFooterView(mLoadEndView);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        // Turning on mOpenLoadMore adds the footer row once articles exist; both must be set
        // before onAttachedToRecyclerView for the scroll listener to be added.
        mOpenLoadMore = true;
        this.mLoadMoreListener = loadMoreListener;
    }


    public void setOnItemClickListener(OnItemClickListeners<Article> itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public List<Article> getDatas() {
        // The live list: changes made through it are not reported to the RecyclerView.
        return mDatas;
    }

    /**
     * 设置头部视图
     * @param headerView
     */
    public void setHeaderView(View headerView) {
        // Later positions shift by one because getHeaderViewCount now counts the header; position
        // 0 is reported as inserted.
        this.mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public boolean isHasHeaderView() {
        return mHeaderView != null;
    }

    /**
     * Removes only the first article whose id matches; with no match, nothing changes and no
     * refresh is sent.
     */
    public void removeData(long aid){
        Article currentArticle = null;
        Iterator<Article> iterator = mDatas.iterator();
        while (iterator.hasNext()) {
            Article article = iterator.next();
            if (article.getId() == aid){
                currentArticle = article;
                break;
            }
        }

        if (currentArticle != null){
            mDatas.remove(currentArticle);
            // A full refresh is sent rather than a single-item removal.
            notifyDataSetChanged();
        }
    }
}
