/*
 * Shows a forum article list in a RecyclerView. Rows are laid out in order as an optional header
 * view, an optional notice row that feeds stickArticls to a LooperStickView, the article rows, and
 * then a load-more footer. Until the first non-empty page or setNewData arrives, three shimmer
 * placeholder rows stand in for the articles. Article rows use one card layout and are bound as
 * text-only or with up to three thumbnails, and a tap opens the post and sends an analytics event.
 * Paging is driven by a scroll listener that is registered when the adapter is attached. The
 * isLoadingMore flag is shared between that listener and the caller's finish, failure and refresh
 * calls, and one RelativeLayout footer swaps between the loading, failed and end views.
 */
package com.lenovo.club.app.page.forum.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.OnItemClickListeners;
import com.lenovo.club.app.common.baseloadmore.OnLoadMoreListener;
import com.lenovo.club.app.common.baseloadmore.RecyclerUtil;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.page.PreviewActivity;
import com.lenovo.club.app.page.forum.view.LooperStickView;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.shimmerview.SuperTextView;
import com.lenovo.club.article.Article;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class MulteTypeRvArticlesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Number of placeholder rows getItemCount reports while isFirstShow is true.
     */
    private final int SHIMMER_STUB_VIEW_COUNT = 3;
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; each value must stay distinct.
     */
    private final int TYPE_FOOT_PROGRESS_ITEM = 1;//上拉加载更多按钮
    private final int TYPE_IMAGE_ITEM = 2;//图片显示样式
    private final int TYPE_IMAGE_TEXT_ITEM = 3;//暂无
    private final int TYPE_TEXT_ITEM = 4;//文字显示样式
    private final int TYPE_HEADER_ITEM = 5;//header view
    private final int TYPE_NOTICE_ITEM = 6;//通知公告样式

    protected Context mContext;
    protected List<Article> mDatas;

    /**
     * Turned on only by setOnLoadMoreListener; gates the footer row, footer spanning and
     * registration of the scroll listener.
     */
    private boolean mOpenLoadMore;
    /**
     * When true, onScrolled starts loads and switches this off once a scroll ends short of the
     * last row; when false, loads start only when scrolling goes idle at the end.
     */
    private boolean isAutoLoadMore = true;
    /**
     * Set when a scroll-driven load starts; while set, further scroll loads are skipped.
     */
    private boolean isLoadingMore = false;// 解决上拉多次加载
    /**
     * True from construction until addNewData receives a non-empty list or setNewData runs; while
     * true, rows are placeholders.
     */
    private boolean isFirstShow = true;
    /**
     * Counts only together with a non-empty stickArticls, see isHasNoticeAd.
     */
    private boolean hasNoticeAd = false;

    private View mHeaderView;
    /**
     * Notice articles handed to the LooperStickView on each bind; contents are replaced by
     * setNoticeAds.
     */
    private List<Article> stickArticls = new ArrayList<>();

    private OnLoadMoreListener mLoadMoreListener;
    private OnItemClickListeners<Article> mItemClickListener;

    private View mLoadingView;
    private View mLoadFailedView;
    private View mLoadEndView;
    /**
     * Created lazily by onCreateViewHolder or addFooterView; every footer holder wraps this same
     * instance.
     */
    private RelativeLayout mFooterLayout;// 底部布局
    /**
     * Tab name and index are passed to the notice view and written into click analytics.
     */
    private String mTabName;
    private int mTabPosition;


    /**
     * Starts with no data and load-more off; isFirstShow keeps its initial true, so placeholders
     * show until data arrives.
     */
    public MulteTypeRvArticlesAdapter(Context context, String tabName, int tabPosition) {
        this.mContext = context;
        mDatas = new ArrayList<>();
        this.mOpenLoadMore = false;
        this.isAutoLoadMore = false;
        this.mTabName = tabName;
        this.mTabPosition = tabPosition;
    }

    @Override
    public int getItemViewType(int position) {
        // header view
        if (position == 0 && mHeaderView != null) {
            return TYPE_HEADER_ITEM;
        }
        // Removes the header offset. Example with a header and a notice: position 2 becomes 1 here
        // and 0 after the notice offset below, which is mDatas[0].
        position = isHasHeaderView() ? position - getHeaderViewCount() : position;
        // During placeholder mode every non-header row uses the image type, and the notice row is
        // not placed.
        if (isFirstShow) {
            return TYPE_IMAGE_ITEM;
        }
        //通知公告
        if (position == 0 && isHasNoticeAd()) {
            return TYPE_NOTICE_ITEM;
        }
        // Removes the notice offset so position is now an index into mDatas.
        position = isHasNoticeAd() ? position - getNoticeCount() : position;
        int numPics = 0;
        if (position < mDatas.size()) {
            // Reads a stored boolean preference, defaulting to true; when false, every article
            // uses the text type.
            boolean isAllowImg = AppContext.get("com.lenovo.club.app_KEY_IS_WIFI_SHOW_PICS_V", true);
            if (!isAllowImg) {
                return TYPE_TEXT_ITEM;
            } else {
                Article article = mDatas.get(position);
                numPics = article.getPreviewPicIds() == null ? 0 : article.getPreviewPicIds().length;
                if (numPics == 0) return TYPE_TEXT_ITEM;
                if (numPics > 0) {
                    return TYPE_IMAGE_ITEM;
                }

            }
        }
        // Positions past the last article fall through to the footer.
        return TYPE_FOOT_PROGRESS_ITEM;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        SuperViewHolder holder = null;
        switch (viewType) {
            case TYPE_FOOT_PROGRESS_ITEM:
                // One footer layout exists per adapter; the holder wraps it instead of inflating a
                // new view.
                if (mFooterLayout == null) {
                    mFooterLayout = new RelativeLayout(mContext);
                }
                holder = SuperViewHolder.create(mFooterLayout);
                break;
            case TYPE_TEXT_ITEM:
            // Text and image rows share one card layout; bindTextData and bindImagesData hide or
            // fill its image container.
            case TYPE_IMAGE_ITEM:
                /**
                 * 都使用卡片图的layout
                 */
                holder = SuperViewHolder.create(mContext, R.layout.item_article_images_cardview_shimmer_v26, parent);
                break;
            case TYPE_NOTICE_ITEM:
                holder = SuperViewHolder.create(mContext, R.layout.item_notice_style, parent);
                break;
            case TYPE_HEADER_ITEM:
                // The header holder wraps the caller's header view itself.
                holder = SuperViewHolder.create(mHeaderView);
                break;
            default:
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = holder.getItemViewType();
        // Turns the adapter position into an mDatas index. For the header and notice rows the
        // result is not a data index, and their bind paths ignore it.
        position = position - getHeaderViewCount() - getNoticeCount();
        switch (itemViewType) {
            case TYPE_FOOT_PROGRESS_ITEM:
                //do nothing
                break;
            case TYPE_IMAGE_ITEM:
                bindImagesData((SuperViewHolder) holder, position);
                break;
            case TYPE_TEXT_ITEM:
                bindTextData((SuperViewHolder) holder, position);
                break;
            case TYPE_NOTICE_ITEM:
                bindNoticeAds((SuperViewHolder) holder, position);
                break;
            case TYPE_HEADER_ITEM:
                //header view
                break;
        }
    }

    /**
     * 通知类型的显示
     */
    private void bindNoticeAds(SuperViewHolder holder, int position) {
        // Passes the current notice list and tab info on every bind, so a rebind shows changes
        // made through setNoticeAds.
        LooperStickView stickView = (LooperStickView) holder.getView(R.id.stickView);
        stickView.setTipList(stickArticls, mTabName, mTabPosition);
    }


    /**
     * 给每个Item项注册点击事件
     */
    private void clickEvent(final SuperViewHolder holder, final int pFinalPosition) {
        // The listener reads mDatas at the captured index when tapped, not when bound, so the list
        // must still hold that index at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Article article = mDatas.get(pFinalPosition);
                if (article.getPicIds() != null && article.getPicIds().length > 0) {
                    // Articles that have pictures go through the detail overload that takes an
                    // extra 0 argument; others use the plain one.
                    UIHelper.showPostDetail(mContext, article, 0);
                } else {
                    UIHelper.showPostDetail(mContext, article);
                }
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("page_name", PropertyID.VALUE_PAGE_NAME.版块详情.name());
                properties.put("area_name", PropertyID.VALUE_AREA_NAME.列表.name());
                // Tab indexes 0, 1 and 2 map to fixed labels; any other index leaves belong_tab1
                // unset.
                if (mTabPosition == 0) {
                    properties.put("belong_tab1", "默认");
                } else if (mTabPosition == 1) {
                    properties.put("belong_tab1", "最新");
                } else if (mTabPosition == 2) {
                    properties.put("belong_tab1", "精华");
                }
                properties.put("belong_tab2", mTabName);
                properties.put("content_name", article.getSubject());
                properties.put("related_goods_id", new ArrayList<String>());
                properties.put("related_goods_name", new ArrayList<String>());
                // Author fields are added only when the article has a user.
                User user = article.getUser();
                if (user != null) {
                    properties.put("send_person", user.getNickname());
                    properties.put("send_person_level", user.getGroup());
                }
                properties.put("view_number", article.getReadCount());
                properties.put("like_number", article.getLikeCount());
                properties.put("comment_number", article.getRelyCount());
                // The reported position is the mDatas index, so header and notice rows are not
                // counted in it.
                properties.put("click_position", String.valueOf(pFinalPosition));
                properties.put("content_id", String.valueOf(article.getId()));
                properties.put("content_type", PropertyID.VALUE_CONTENT_TYPE.帖子.name());
                properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                ShenCeHelper.track("SQContentClick", properties);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Hides the reply and view count rows while a placeholder is shown; showArticleItemInfo makes
     * them visible again.
     */
    private void showShimmerStub(final SuperViewHolder holder) {
        holder.getView(R.id.llReplyCount).setVisibility(View.INVISIBLE);
        holder.getView(R.id.llViewCount).setVisibility(View.INVISIBLE);
    }

    private void showArticleItemInfo(Article article, final SuperViewHolder holder) {
        // Recycled holders may last have shown a placeholder, so the stub is hidden and the count
        // rows are restored on every real bind.
        holder.getView(R.id.tvStub).setVisibility(View.GONE);
        holder.getView(R.id.llReplyCount).setVisibility(View.VISIBLE);
        holder.getView(R.id.llViewCount).setVisibility(View.VISIBLE);
        holder.setText(R.id.tvNewsTitle, HTMLUtil.htmlUnEscapeOnce(article.getSubject()));
        ((SuperTextView) holder.getView(R.id.tvNewsTitle)).mxlineInsertImage(HTMLUtil.ToDBC(HTMLUtil.htmlUnEscapeOnce(article.getSubject())),
                article.isDigest(), article.isHot());
        holder.setText(R.id.tvTime, StringUtils.friendlyTime(StringUtils.getDateString(article.getCreateAt())));
        holder.setText(R.id.tvReplyCount, article.getRelyCount() + "");
        holder.setText(R.id.tvViewCount, article.getReadCount() + "");
        // An article without a user gets an empty name, and the avatar is left untouched.
        holder.setText(R.id.tvUserName, article.getUser() == null ? "" : article.getUser().getNickname());
        if (article.getUser() != null) {
            ((SuperTextView) holder.getView(R.id.tvUserName)).vTypeTextImage(article.getUser().getNickname(), article.getUser().getvType());
            // Uses the avatar URL when it is non-empty; otherwise builds a 70-size path from the
            // uid and avatar id.
            String userAvatarUrl = StringUtils.getImgUrl(article.getUser().getAvatarUrl());
            if (TextUtils.isEmpty(userAvatarUrl)) {
                userAvatarUrl = ImageUtils.getImagePath(article.getUser().getUid(), article.getUser().getAvatar(), ImageUtils.ImageSize.AVATAR70);
            }
            AvatarView aV = (AvatarView) holder.getView(R.id.iv_tweet_face);
            aV.setUserInfo(article.getUser().getUid(), article.getUser().getNickname(), article.getUser().getAvatar());
            aV.setAvatarUrl(userAvatarUrl);
        }
    }

    /**
     * The image container is always hidden here because text rows share the image card layout.
     */
    private void bindTextData(final SuperViewHolder holder, final int position) {

        holder.getView(R.id.llImagesContainer).setVisibility(View.GONE);

        // Placeholder rows get no click listener; real rows get one bound to this data index.
        if (isFirstShow) {
            showShimmerStub(holder);

        } else {
            Article article = mDatas.get(position);
            showArticleItemInfo(article, holder);
            clickEvent(holder, position);
        }

    }

    private void bindImagesData(final SuperViewHolder holder, final int position) {

        // The placeholder image row hides the image container, so the placeholder looks the same
        // as a text row.
        if (isFirstShow) {
            showShimmerStub(holder);
            holder.getView(R.id.llImagesContainer).setVisibility(View.GONE);
        } else {
            final Article article = mDatas.get(position);
            showArticleItemInfo(article, holder);

            // Only preview ids decide the thumbnails; a tap previews getAllPicIds, opening at the
            // tapped slot's index.
            String[] picUrls = article.getPreviewPicIds();
            // A null or empty preview array hides the container; this can happen only if the
            // preference changes between typing and binding.
            if (picUrls == null || picUrls.length == 0) {
                holder.getView(R.id.llImagesContainer).setVisibility(View.GONE);
            } else if (picUrls.length >= 3) {
                holder.getView(R.id.llImagesContainer).setVisibility(View.VISIBLE);
                final String leftPicUrl = getRealPicUrl(picUrls[0]);
                final ImageView ivLeft = ((ImageView) holder.getView(R.id.ivLeft));
                ivLeft.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayLocalImage(leftPicUrl, ivLeft, R.drawable.color_img_default);

                String middlePicUrl = getRealPicUrl(picUrls[1]);
                final ImageView ivMiddle = ((ImageView) holder.getView(R.id.ivMiddle));
                ivMiddle.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayLocalImage(middlePicUrl, ivMiddle, R.drawable.color_img_default);

                String rightPicUrl = getRealPicUrl(picUrls[2]);
                final ImageView ivRight = ((ImageView) holder.getView(R.id.ivRight));
                ivRight.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayLocalImage(rightPicUrl, ivRight, R.drawable.color_img_default);

                ivLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = PreviewActivity.newIntent(mContext, null, picArray2List(article.getAllPicIds()), 0);
                        mContext.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                ivMiddle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = PreviewActivity.newIntent(mContext, null, picArray2List(article.getAllPicIds()), 1);
                        mContext.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                ivRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = PreviewActivity.newIntent(mContext, null, picArray2List(article.getAllPicIds()), 2);
                        mContext.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else if (picUrls.length == 2) {
                holder.getView(R.id.llImagesContainer).setVisibility(View.VISIBLE);
                final String leftPicUrl = getRealPicUrl(picUrls[0]);
                final ImageView ivLeft = ((ImageView) holder.getView(R.id.ivLeft));
                ivLeft.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayLocalImage(leftPicUrl, ivLeft, R.drawable.color_img_default);

                String middlePicUrl = getRealPicUrl(picUrls[1]);
                final ImageView ivMiddle = ((ImageView) holder.getView(R.id.ivMiddle));
                ivMiddle.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayLocalImage(middlePicUrl, ivMiddle, R.drawable.color_img_default);

                // This view is recycled, so it must be hidden explicitly or it would keep a prior
                // bind's image.
                holder.getView(R.id.ivRight).setVisibility(View.INVISIBLE);
                ivLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = PreviewActivity.newIntent(mContext, null, picArray2List(article.getAllPicIds()), 0);
                        mContext.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                ivMiddle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = PreviewActivity.newIntent(mContext, null, picArray2List(article.getAllPicIds()), 1);
                        mContext.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                holder.getView(R.id.llImagesContainer).setVisibility(View.VISIBLE);
                final String leftPicUrl = getRealPicUrl(picUrls[0]);
                final ImageView ivLeft = ((ImageView) holder.getView(R.id.ivLeft));
                ivLeft.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayLocalImage(leftPicUrl, ivLeft, R.drawable.color_img_default);

                holder.getView(R.id.ivMiddle).setVisibility(View.INVISIBLE);
                holder.getView(R.id.ivRight).setVisibility(View.INVISIBLE);
                ivLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = PreviewActivity.newIntent(mContext, null, picArray2List(article.getAllPicIds()), 0);
                        mContext.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            // The card click is attached after the thumbnail listeners, so thumbnail taps preview
            // and taps elsewhere open the post.
            clickEvent(holder, position);
        }
    }


    /**
     * 将图片数组转换成ArrayList
     */
    private ArrayList<String> picArray2List(String[] params) {
        // A null array gives null rather than an empty list; otherwise the items are copied in
        // their original order.
        if (params == null) return null;
        ArrayList<String> paramsList = new ArrayList<String>();
        for (int i = 0; i < params.length; i++) {
            paramsList.add(params[i]);
        }
        return paramsList;
    }


    private String getRealPicUrl(String picUrl) {
        // Values starting with "http" are returned as they are; other non-empty ids become a
        // PICTURE0-size path with uid 0, and null or empty values are returned unchanged.
        if (!TextUtils.isEmpty(picUrl) && !picUrl.startsWith("http")) {
            picUrl = ImageUtils.getImagePath(0L, picUrl, ImageUtils.ImageSize.PICTURE0);
        }
        return picUrl;
    }

    /**
     * 获取真实位置,如果有HeaderView,需向上偏移一个位置
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        // Subtracts one only for a header; a notice row, when shown, is still counted in the
        // result.
        int position = holder.getLayoutPosition();
        return isHasHeaderView() ? position - 1 : position;
    }

    /**
     * 初始的时候显示3条
     */
    @Override
    public int getItemCount() {
        // Example: a header, with load-more on but no data yet, gives 3 + 0 + 1 = 4. Ten articles
        // with a header, a notice and a footer give 13.
        return isFirstShow ? SHIMMER_STUB_VIEW_COUNT + getFooterViewCount() + getHeaderViewCount()
                : mDatas.size() + getFooterViewCount() + getHeaderViewCount() + getNoticeCount();
    }

    public int getFooterViewCount() {
        // The footer row appears only after some data exists, so the placeholder list never shows
        // a footer.
        return mOpenLoadMore && !mDatas.isEmpty() ? 1 : 0;
    }

    /**
     * 获取headerview的个数
     */
    private int getHeaderViewCount() {
        return mHeaderView == null ? 0 : 1;
    }

    private int getNoticeCount() {
        return isHasNoticeAd() ? 1 : 0;
    }

    public boolean isHasNoticeAd() {
        // Both the flag and a non-empty list are required, so setHasNoticeAd(true) alone adds no
        // row.
        return hasNoticeAd && !stickArticls.isEmpty();
    }

    /**
     * No notify call is made here; the row count changes at the next refresh.
     */
    public void setHasNoticeAd(boolean hasNoticeAd) {
        this.hasNoticeAd = hasNoticeAd;
    }

    /**
     * Takes an mDatas index without the header or notice offsets; an index at or past the list
     * size returns null.
     */
    public Article getItem(int position) { //不带头布局的位置索引
        return position < mDatas.size() ? mDatas.get(position) : null;
    }

    /**
     * 判断当前item是否是footView
     */
    private boolean isFooterView(int position) {
        // Treats the last adapter position as the footer whenever load-more is enabled.
        return mOpenLoadMore && position >= getItemCount() - 1;
    }

    private boolean isHeaderView(int position) {
        // Relies on getItemViewType, so only position 0 with a header set can match.
        return mHeaderView != null && getItemViewType(position) == TYPE_HEADER_ITEM;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // In a staggered grid, the header and the footer span every column.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(isHeaderView(holder.getLayoutPosition()) || isFooterView(holder.getLayoutPosition()));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        //处理GridView
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isHeaderView(position) || isFooterView(position)) ? gridManager.getSpanCount() : 1;
                }
            });
        }
        // The scroll listener is added only at attach time, so setOnLoadMoreListener must be
        // called before the adapter is set on the RecyclerView.
        startLoadMore(recyclerView, layoutManager);
    }

    private void startLoadMore(RecyclerView recyclerView, final RecyclerView.LayoutManager layoutManager) {
        if (mOpenLoadMore) {
            if (mLoadMoreListener != null) {
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // Idle-time loads fire only when the last visible position is the last
                        // item. Example: 10 articles plus a header and a footer give a count of
                        // 12, so a load starts when index 11 is visible.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && !isAutoLoadMore) {
                            if (findLastVisibleItemPosition(layoutManager) + 1 == getItemCount()) {
                                //防止上拉不能立即加载多次
                                if (isLoadingMore) {
                                    return;
                                }
                                scrollLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        //防止上拉不能立即加载多次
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
    }

    private void scrollLoadMore() {
        // The footer is a single shared layout whose one child is swapped by addFooterView. A
        // scroll starts a load only while that child is the loading view, not while the failed or
        // end view is shown. The false argument marks a scroll-driven load; a retry tap passes
        // true. The load stays marked until finishLoadingMore, setLoadFailedView or setNewData.
        if (mFooterLayout.getChildAt(0) == mLoadingView) {
            isLoadingMore = true;
            mLoadMoreListener.onLoadMore(false);
        }
    }

    public void finishLoadingMore() {
        // Only clears the flag; the footer view stays as it is until the caller swaps it.
        isLoadingMore = false;
    }

    private int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        // GridLayoutManager is a LinearLayoutManager, so it is handled here too. A staggered grid
        // uses the largest last-visible position across its spans.
        if (layoutManager instanceof LinearLayoutManager) {
            //linear
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            //grid
            return RecyclerUtil.findMax(((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null));
        }
        // Other layout managers report -1, so the end-of-list check matches them only when the
        // item count is 0.
        return -1;
    }

    private void removeFooterView() {
        // Assumes the layout exists; addFooterView creates it before calling this.
        mFooterLayout.removeAllViews();
    }

    private void addFooterView(View footerView) {
        // A null view is ignored, and the current footer child stays.
        if (footerView == null) return;
        if (mFooterLayout == null) {
            mFooterLayout = new RelativeLayout(mContext);
        }
        // Clears the old child so the footer holds at most one view, which scrollLoadMore checks
        // at index 0.
        removeFooterView();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mFooterLayout.addView(footerView, params);
    }

    public void addNewData(List<Article> appNodes) {
        // A null or empty page is ignored, so placeholder mode continues if no data has arrived
        // yet.
        if (appNodes == null || appNodes.size() == 0) {
            return;
        }
        boolean hadPlaceholders = isFirstShow;
        isFirstShow = false;
        // The insert position is computed before the append. Example: 10 articles with a header
        // and a notice give 12, and 5 new items are reported at 12 to 16.
        int positionStart = mDatas.size() + getHeaderViewCount() + getNoticeCount();
        mDatas.addAll(appNodes);
        // The first batch replaces the placeholder rows and the count changes shape, so the whole
        // list is refreshed instead of reporting an insert.
        if (hadPlaceholders) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(positionStart, appNodes.size());
        }
    }

    public void setNewData(List<Article> appNodes) {
        // appNodes must not be null, since ArrayList.addAll throws on null. An empty list still
        // ends placeholder mode.
        mDatas.clear();
        mDatas.addAll(appNodes);
        isFirstShow = false;
        // A new first page also answers a load-more still pending when a refresh began.
        isLoadingMore = false;
        notifyDataSetChanged();
    }

    public void setLoadingView(View loadingView) {
        // Scroll loads compare the footer child with this view, so no scroll-driven load starts
        // until it is set and shown.
        mLoadingView = loadingView;
        addFooterView(mLoadingView);
    }

    public void setLoadingView(int layoutId) {
        setLoadingView(RecyclerUtil.inflate(mContext, layoutId));
    }

    public void setLoadFailedView(View loadFailedView) {
        // Cleared even when the view is null, so a failed load always allows the next scroll
        // attempt.
        isLoadingMore = false;
        if (loadFailedView == null) return;
        mLoadFailedView = loadFailedView;
        addFooterView(mLoadFailedView);
        mLoadFailedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry shows the loading view again and calls onLoadMore(true); it needs a
                // load-more listener to be set.
                isLoadingMore = false;
                addFooterView(mLoadingView);
                mLoadMoreListener.onLoadMore(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setLoadFailedView(int layoutId) {
        setLoadFailedView(RecyclerUtil.inflate(mContext, layoutId));
    }


    public void setLoadEndView(View loadEndView) {
        // While the end view is the footer child, scroll loads stop; setLoadingView must be called
        // again to resume them.
        mLoadEndView = loadEndView;
        addFooterView(mLoadEndView);
    }

    public void setLoadEndView(int layoutId) {
        setLoadEndView(RecyclerUtil.inflate(mContext, layoutId));
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        // Enables the footer and scroll loading; it must run before onAttachedToRecyclerView to
        // take effect.
        this.mOpenLoadMore = true;
        this.mLoadMoreListener = loadMoreListener;
    }

    public void setOnItemClickListener(OnItemClickListeners<Article> itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public List<Article> getDatas() {
        // Returns the adapter's own list, so direct changes to it need a matching notify call.
        return mDatas;
    }

    /**
     * 设置头布局
     */
    public void setHeaderView(View headerView) {
        // Reports an insert at position 0, which shifts every other row down by one.
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    /**
     * 获取设置的头布局
     */
    public View getHeaderView() {
        return mHeaderView;
    }

    public boolean isHasHeaderView() {
        return mHeaderView != null;
    }

    public void setNoticeAds(List<Article> noticeAds) {
        // The list is replaced in place, and the flag follows whether anything was supplied; no
        // notify is sent, so callers refresh afterwards.
        stickArticls.clear();
        if (noticeAds != null && !noticeAds.isEmpty()) {
            stickArticls.addAll(noticeAds);
            hasNoticeAd = true;
        } else {
            hasNoticeAd = false;
        }
    }

    public void removeData(long pId) {
        Article tempArc = null;
        // Removes only the first article with a matching id; no match leaves the list unchanged
        // without a refresh.
        for (Article aId : mDatas) {
            if (aId.getId() == pId) {
                tempArc = aId;
                break;
            }
        }
        if (tempArc != null) {
            mDatas.remove(tempArc);
            // A full refresh is used because the removed row's adapter position is not computed.
            notifyDataSetChanged();
        }
    }
}
