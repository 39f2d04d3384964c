/*
 * Shows a list of recommended posts in a RecyclerView, with an optional header row, a single
 * recommendation block mixed in among the posts, and a footer. Before any data is set, three
 * shimmer placeholder rows stand in for posts. `setNewData` and `haveNewType` rebuild the
 * displayed list `mDatas` from the stored posts and block through `syncData`, while `addNewData`
 * appends pages directly to `mDatas`. The footer is one shared `RelativeLayout` whose only child
 * is swapped between the loading, failed and end views. Load-more requests start from a scroll
 * listener that is registered when the adapter attaches, and only while the loading view is that
 * child. `finishLoadingMore` or a failed footer re-arms the next request.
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
import com.lenovo.club.app.page.article.RecommendForumsView;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.shimmerview.SuperTextView;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.ClubHomeMode;
import com.lenovo.club.article.ClubHomeModes;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 智能推荐帖子列表适配器 item页
 */
public class RecommendV2ArticlesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The displayed rows are built from `mDatas`, while `mArticleDatas` plus `mClubRecommendData`
     * are the sources `syncData` rebuilds it from.
     */
    protected Context mContext;
    protected List<Object> mDatas;//保存被绑定到item上面的数据（包括推荐板块和帖子列表）

    private List<Article> mArticleDatas;//只包含帖子列表数据

    /**
     * The header, when set, takes adapter position 0; the loading, failed and end views take turns
     * as the single child of `mFooterLayout`.
     */
    private View mHeaderView, mEmptyView, mLoadingView, mLoadFailedView, mLoadEndView;

    private ClubHomeModes mClubRecommendData;//推荐板块数据bean

    /**
     * Number of placeholder rows counted by `getItemCount` while `isFirstShow` is true, before any
     * real data has been set.
     */
    private final int SHIMMER_STUB_VIEW_COUNT = 3;

    /**
     * View type ids returned by `getItemViewType` and switched on in `onCreateViewHolder` and
     * `onBindViewHolder`; each must stay distinct.
     */
    private final int TYPE_FOOT_PROGRESS_ITEM = 1;
    private final int TYPE_IMAGE_ITEM = 2;
    private final int TYPE_IMAGE_TEXT_ITEM = 3;
    private final int TYPE_TEXT_ITEM = 4;
    private final int TYPE_HEADER_ITEM = 5;
    private final int TYPE_RECOMMEND_BUZZ_ITEM = 6;

    // 自动加载更多是否可用
    private boolean isAutoLoadMore = true;
    // 是否正在加载更多
    private boolean isLoadingMore = false;

    private OnItemClickListeners<Article> mItemClickListener;
    // 加载更多监听器
    private OnLoadMoreListener mLoadMoreListener;
    /**
     * Turned on only by `setOnLoadMoreListener`; while false there is no footer row and no scroll
     * listener is added.
     */
    private boolean mOpenLoadMore;
    /**
     * True until `setNewData` or a non-empty `addNewData`; while true, every non-header row is a
     * shimmer placeholder and `mDatas` is not read.
     */
    private boolean isFirstShow = true;
    /**
     * Created lazily by whichever of `onCreateViewHolder` or `addFooterView` runs first, and
     * reused as the one footer item view.
     */
    private RelativeLayout mFooterLayout;

    /**
     * The constructor turns auto load-more off, and nothing in this class turns it back on, so
     * loading is triggered only from the idle-scroll check in `startLoadMore`.
     */
    public RecommendV2ArticlesAdapter(Context context) {
        this.mContext = context;
        mDatas = new ArrayList<>();
        mArticleDatas = new ArrayList<>();
        mOpenLoadMore = false;
        isAutoLoadMore = false;
    }

    /**
     * Converts the adapter position to an index into `mDatas` by removing the header. An article's
     * type follows its recommended picture count: 0 gives text only, 1 gives text beside an image,
     * and 2 or more gives an image row. Example: with a header and `mDatas` = `[a0, a1, a2, block,
     * a3]`, position 4 becomes index 3, which is the block. Position 6 becomes index 5, past the
     * data, so it is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && mHeaderView != null)
            return TYPE_HEADER_ITEM;
        if (isHasHeaderView()) {
            position -= getHeaderViewCount();
        }

        // Placeholder rows reuse the image-text layout, so the shimmer cards all look alike.
        if (isFirstShow)
            return TYPE_IMAGE_TEXT_ITEM;

        if (position < mDatas.size()) {
            Object data = mDatas.get(position);
            if (data instanceof Article) {
                int imgCount = ((Article) data).getRecommendPicIds().length;
                if (imgCount == 0) {//无图模式
                    return TYPE_TEXT_ITEM;
                }
                if (imgCount == 1) {//左文右图
                    return TYPE_IMAGE_TEXT_ITEM;
                }
                // 图多模式
                return TYPE_IMAGE_ITEM;
            } else if (data instanceof ClubHomeModes) {
                return TYPE_RECOMMEND_BUZZ_ITEM;
            } else {
                return TYPE_IMAGE_TEXT_ITEM;
            }
        } else {
            return TYPE_FOOT_PROGRESS_ITEM;
        }
    }


    /**
     * The footer and header holders wrap the single shared views rather than inflating new ones.
     * Text-only posts share the image-row layout and later hide its picture container.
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
            case TYPE_HEADER_ITEM:
                holder = SuperViewHolder.create(mHeaderView);
                break;
            case TYPE_IMAGE_TEXT_ITEM:
                holder = SuperViewHolder.create(mContext, R.layout.item_article_cardview_shimmer, parent);
                break;
            case TYPE_IMAGE_ITEM:
            case TYPE_TEXT_ITEM:
                holder = SuperViewHolder.create(mContext, R.layout.item_article_images_cardview_shimmer, parent);
                break;
            case TYPE_RECOMMEND_BUZZ_ITEM:
                holder = SuperViewHolder.create(mContext, R.layout.item_recommend_buzz_container, parent);
                break;
        }
        return holder;
    }

    /**
     * Header and footer rows are not bound. The other rows are passed their index into `mDatas` by
     * subtracting the header row. A holder whose adapter position is already gone is skipped, so
     * no stale index reaches `mDatas`.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION)
            return;
        final int realPosition = position - getHeaderViewCount();
        switch (viewType) {
            case TYPE_IMAGE_ITEM:
                bindImagesData((SuperViewHolder) holder, realPosition);
                break;
            case TYPE_TEXT_ITEM:
                bindTextData((SuperViewHolder) holder, realPosition);
                break;
            case TYPE_IMAGE_TEXT_ITEM:
                bindImageTextData((SuperViewHolder) holder, realPosition);
                break;
            case TYPE_RECOMMEND_BUZZ_ITEM:
                bindRecommendForumsData((SuperViewHolder) holder, realPosition);
                break;
        }
    }

    //item点击事件监听
    private void clickEvent(SuperViewHolder holder, final Article post, final int refPosition) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (post.getPicIds() != null && post.getPicIds().length > 0) {
                    UIHelper.showPostDetail(mContext, post, 0);
                } else {
                    UIHelper.showPostDetail(mContext, post);
                }

                HashMap<String, Object> properties = new HashMap<>();
                properties.put("page_name", PropertyID.VALUE_PAGE_NAME.论坛.name());
                properties.put("area_name", PropertyID.VALUE_AREA_NAME.列表.name());
                properties.put("content_name", post.getSubject());
                // Related goods are always reported as empty lists for posts in this list.
                properties.put("related_goods_id", new ArrayList<Long>());
                properties.put("related_goods_name", new ArrayList<String>());
                //发布人信息
                User user = post.getUser();
                // Publisher name and level are added only when the post carries a user, so these
                // keys may be absent from the event.
                if (user != null) {
                    properties.put("send_person", user.getNickname());
                    properties.put("send_person_level", user.getGroup());
                }

                properties.put("view_number", post.getReadCount());
                properties.put("like_number", post.getLikeCount());
                properties.put("comment_number", post.getRelyCount());
                properties.put("click_position", String.valueOf(refPosition));
                properties.put("content_id", String.valueOf(post.getId()));

                properties.put("content_type", PropertyID.VALUE_CONTENT_TYPE.帖子.name());
                properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());

                ShenCeHelper.track("SQContentClick", properties);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Uses INVISIBLE rather than GONE, so the counters keep their space in the placeholder card;
     * `showUserInfoView` makes them visible again.
     */
    private void showShimmerStub(SuperViewHolder holder) {
        holder.getView(R.id.llReplyCount).setVisibility(View.INVISIBLE);
        holder.getView(R.id.llViewCount).setVisibility(View.INVISIBLE);
    }

    /**
     * Binds a post with no recommended pictures. Its layout is shared with image rows, so the
     * picture container is hidden in both the placeholder and the real branch.
     */
    private void bindTextData(SuperViewHolder holder, int position) {
        if (isFirstShow) {
            showShimmerStub(holder);
            holder.getView(R.id.llImagesContainer)
                    .setVisibility(View.GONE);
        } else {
            Object object = mDatas.get(position);
            Article post;
            if (object instanceof Article) {
                post = (Article) object;
                holder.getView(R.id.llImagesContainer).setVisibility(View.GONE);//无图模式容器隐藏
                holder.setText(R.id.tvNewsTitle, HTMLUtil.htmlUnEscapeOnce(post.getSubject()));
                holder.setText(R.id.tvAuthorName, post.getUser().getNickname());
                holder.setText(R.id.tvReplyCount, post.getRelyCount() + "");
                holder.setText(R.id.tvViewCount, post.getReadCount() + "");
                showUserInfoView(holder, post);
                clickEvent(holder, post, position);
            }
        }
    }

    /**
     * Binds a post with exactly one recommended picture. The first picture goes into the side
     * image; relative picture names are resolved to full URLs by `getRealPicUrl` first.
     */
    private void bindImageTextData(SuperViewHolder holder, int position) {
        if (isFirstShow) {
            showShimmerStub(holder);
        } else {
            Object object = mDatas.get(position);
            Article post;
            if (object instanceof Article) {
                post = (Article) object;
                holder.setText(R.id.tvNewsTitle, HTMLUtil.htmlUnEscapeOnce(post.getSubject()));
                holder.setText(R.id.tvAuthorName, post.getUser().getNickname());
                holder.setText(R.id.tvReplyCount, post.getRelyCount() + "");
                holder.setText(R.id.tvViewCount, post.getReadCount() + "");

                String[] imageUrlList = post.getRecommendPicIds();

                //设置右图
                if (null != imageUrlList && imageUrlList.length > 0) {
                    String showUrl = getRealPicUrl(imageUrlList[0]);
                    ImageView iamge = (ImageView) holder.getView(R.id.ivNewsSrc);
                    ImageLoaderUtils.displayLocalImage(showUrl, iamge, R.drawable.color_img_default);
                } else {
                    holder.getView(R.id.ivNewsSrc)
                            .setVisibility(View.INVISIBLE);
                }

                showUserInfoView(holder, post);
                clickEvent(holder, post, position);
            }
        }
    }

    /**
     * Binds a post with two or more recommended pictures into the left, middle and right image
     * slots. Example: 5 pictures fill all three slots with pictures 0 to 2 and ignore the rest.
     * Example: 2 pictures fill left and middle and leave right as blank space. Fewer than 2 hides
     * the whole container.
     */
    private void bindImagesData(SuperViewHolder holder, int position) {
        if (isFirstShow) {
            showShimmerStub(holder);
            holder.getView(R.id.llImagesContainer)
                    .setVisibility(View.GONE);
        } else {
            Object object = mDatas.get(position);
            Article post;
            if (object instanceof Article) {
                post = (Article) object;
                holder.setText(R.id.tvNewsTitle, HTMLUtil.htmlUnEscapeOnce(post.getSubject()));
                holder.setText(R.id.tvAuthorName, post.getUser().getNickname());
                holder.setText(R.id.tvReplyCount, post.getRelyCount() + "");
                holder.setText(R.id.tvViewCount, post.getReadCount() + "");

                // Made visible first because a recycled holder may have had the container hidden
                // by a text-only post sharing this layout.
                holder.getView(R.id.llImagesContainer)
                        .setVisibility(View.VISIBLE);
                String[] imageUrlList = post.getRecommendPicIds();
                if (null == imageUrlList || imageUrlList.length == 0) {
                    holder.getView(R.id.llImagesContainer)
                            .setVisibility(View.GONE);
                } else {
                    if (imageUrlList.length >= 3) {
                        holder.getView(R.id.llImagesContainer)
                                .setVisibility(View.VISIBLE);
                        String showUrl = getRealPicUrl(imageUrlList[0]);
                        ImageView ivLeft = (ImageView) holder.getView(R.id.ivLeft);
                        ImageLoaderUtils.displayLocalImage(showUrl, ivLeft, R.drawable.color_img_default);

                        showUrl = getRealPicUrl(imageUrlList[1]);
                        ImageView ivMiddle = (ImageView) holder.getView(R.id.ivMiddle);
                        ImageLoaderUtils.displayLocalImage(showUrl, ivMiddle, R.drawable.color_img_default);

                        showUrl = getRealPicUrl(imageUrlList[2]);
                        ImageView ivRight = (ImageView) holder.getView(R.id.ivRight);
                        ImageLoaderUtils.displayLocalImage(showUrl, ivRight, R.drawable.color_img_default);

                        // Slots are forced visible because a previous two-picture post bound to
                        // this holder may have left the right slot invisible.
                        ivLeft.setVisibility(View.VISIBLE);
                        ivMiddle.setVisibility(View.VISIBLE);
                        ivRight.setVisibility(View.VISIBLE);
                    } else if (imageUrlList.length == 2) {
                        holder.getView(R.id.llImagesContainer)
                                .setVisibility(View.VISIBLE);
                        String showUrl = getRealPicUrl(imageUrlList[0]);
                        ImageView ivLeft = (ImageView) holder.getView(R.id.ivLeft);
                        ivLeft.setVisibility(View.VISIBLE);
                        ImageLoaderUtils.displayLocalImage(showUrl, ivLeft, R.drawable.color_img_default);

                        showUrl = getRealPicUrl(imageUrlList[1]);
                        ImageView ivMiddle = (ImageView) holder.getView(R.id.ivMiddle);
                        ivMiddle.setVisibility(View.VISIBLE);
                        ImageLoaderUtils.displayLocalImage(showUrl, ivMiddle, R.drawable.color_img_default);

                        holder.getView(R.id.ivRight)
                                .setVisibility(View.INVISIBLE);
                    } else {
                        holder.getView(R.id.llImagesContainer)
                                .setVisibility(View.GONE);
                    }

                }

                showUserInfoView(holder, post);
                clickEvent(holder, post, position);
            }
        }
    }

    /**
     * Only the first mode of the block is passed to the forums view, so any further modes are not
     * shown. `haveNewType` keeps the block only when its mode list is non-empty.
     */
    private void bindRecommendForumsData(SuperViewHolder holder, int position) {
        Object object = mDatas.get(position);
        if (object instanceof ClubHomeModes) {
            ClubHomeMode mode = ((ClubHomeModes) object).getModes().get(0);
            RecommendForumsView forumsView = holder.getConvertView().findViewById(R.id.item_recommend_buzz);
            forumsView.setAdapterData(mode);
        }
    }

    private ArrayList<String> picArray2List(String[] pics) {
        if (pics == null) {
            return null;
        }
        ArrayList<String> array = new ArrayList<>();
        for (String url : pics) {
            array.add(url);
        }
        return array;
    }

    /**
     * Names that are empty, or already start with "http", are returned unchanged. Any other name
     * is turned into a full path by `ImageUtils` at the PICTURE0 size. Example: a bare file name
     * goes through `getImagePath`, while an "http…" address passes straight to the loader.
     */
    private String getRealPicUrl(String pic){
        if (!TextUtils.isEmpty(pic) && !pic.startsWith("http")) {
            return ImageUtils.getImagePath(0, pic, ImageUtils.ImageSize.PICTURE0);
        } else {
            return pic;
        }
    }

    /**
     * Undoes the placeholder state once real data is bound. The counters become visible, and the
     * stub and the separate user-info block are hidden. The author name is drawn by
     * `SuperTextView` together with the user's verification type marker.
     */
    private void showUserInfoView(SuperViewHolder holder, Article post) {
        holder.getView(R.id.llReplyCount).setVisibility(View.VISIBLE);
        holder.getView(R.id.llViewCount).setVisibility(View.VISIBLE);
        holder.getView(R.id.tvStub).setVisibility(View.GONE);
        holder.getView(R.id.llUserInfo).setVisibility(View.GONE);
        holder.setText(R.id.tvAuthorName, post.getUser().getNickname());
        ((SuperTextView) holder.getView(R.id.tvAuthorName)).vTypeTextImage(post.getUser().getNickname(), post.getUser().getvType());
    }

    /**
     * 获取真实的position
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return isHasHeaderView() ? position - 1 : position;
    }


    /**
     * Placeholder mode always reports three rows plus the header. The footer adds nothing there
     * because `mDatas` is still empty.
     */
    @Override
    public int getItemCount() {
        if (isFirstShow) {
            return SHIMMER_STUB_VIEW_COUNT + getFooterViewCount() + getHeaderViewCount();
        } else {
            return mDatas.size() + getFooterViewCount() + getHeaderViewCount();
        }
    }

    /**
     * The footer row exists only when load-more is enabled and there is at least one data row, so
     * an empty list shows no loading indicator.
     */
    public int getFooterViewCount() {
        return mOpenLoadMore && !mDatas.isEmpty() ? 1 : 0;
    }

    private int getHeaderViewCount() {
        return mHeaderView == null ? 0 : 1;
    }


    /**
     * 是否为footerView
     *
     * @param position 列表中的位置
     * @return true:是,false:不是
     */
    private boolean isFooterView(int position) {
        // When load-more is on, the last adapter position is treated as the footer for span
        // purposes, whatever that row holds.
        if (mOpenLoadMore) {
            return position >= getItemCount() - 1;
        } else {
            return false;
        }
    }

    /**
     * 是否为headerView
     *
     * @param position 列表中的位置
     * @return true:是, false:不是
     */
    private boolean isHeaderView(int position) {
        return mHeaderView != null && getItemViewType(position) == TYPE_HEADER_ITEM;
    }

    /**
     * 解决Header/Footer与StaggeredGridLayoutManager的兼容问题
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // In a staggered grid, the header and footer are set to span the full width so they are
        // not squeezed into one column.
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params != null && params instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) params;
            //占满一行
            lp.setFullSpan(isHeaderView(holder.getLayoutPosition()) || isFooterView(holder.getLayoutPosition()));
        }
    }

    /**
     * 解决Header/Footer与GridLayoutManager的兼容问题
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Replaces the grid's span lookup so the header and footer take every column and other
        // rows take one. The load-more listener is also registered here, so
        // `setOnLoadMoreListener` must be called before the adapter is attached, or no scroll
        // listener is added.
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    boolean isHeaderOrFooter = isHeaderView(position) || isFooterView(position);
                    //占满一行
                    return isHeaderOrFooter ? gridManager.getSpanCount() : 1;
                }
            });
        }

        startLoadMore(recyclerView, manager);
    }

    /**
     * 滑到底部自动加载开始加载更多
     */
    private void startLoadMore(RecyclerView recyclerView, final RecyclerView.LayoutManager
            layoutManager) {
        if (mOpenLoadMore && mLoadMoreListener != null) {
            // Each attach adds a new scroll listener, so attaching the same adapter more than once
            // registers more than one listener.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // 手动滑动到底部时
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !isAutoLoadMore) {
                        // `findLastVisibleItemPosition` is zero-based, so adding 1 and comparing
                        // with the item count checks whether the last row, normally the footer, is
                        // on screen.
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

                    // 自动加载更多
                    if (isAutoLoadMore
                            && findLastVisibleItemPosition(layoutManager) + 1 == getItemCount()
                            && !isLoadingMore) {
                        scrollLoadMore();
                    } else if (isAutoLoadMore) {
                        // The first scroll that does not reach the end switches auto-loading off
                        // for good, so later loads come only from the idle check above.
                        isAutoLoadMore = false;
                    }
                }
            });
        }
    }

    /**
     * 滑动到底部或自动加载时触发加载更多
     */
    private void scrollLoadMore() {
        // 底部显示的是否为加载中view
        if (mFooterLayout.getChildAt(0) == mLoadingView) {
            isLoadingMore = true;
            mLoadMoreListener.onLoadMore(false);
        }
    }

    /**
     * 完成加载更多结束该操作
     */
    public void finishLoadingMore() {
        // Must be called when a page request completes, or no further request will ever be made
        // from scrolling.
        isLoadingMore = false;
    }

    /**
     * 获取列表可见的最后个一个item的位置
     */
    private int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        // `GridLayoutManager` extends `LinearLayoutManager`, so it takes the first branch. For a
        // staggered grid, the largest last position across all spans is used. Any other layout
        // manager yields -1.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            return linearLayoutManager.findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager =
                    (StaggeredGridLayoutManager) layoutManager;
            int[] positions = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
            return RecyclerUtil.findMax(positions);
        }
        return -1;
    }

    /**
     * 移除FooterView
     */
    private void removeFooterView() {
        mFooterLayout.removeAllViews();
    }


    /**
     * 添加脚布局
     */
    private void addFooterView(View view) {
        // A null view is ignored and the current footer stays. Otherwise the old child is removed
        // first, so the footer always holds at most one view, stretched to full width.
        if (view == null) return;
        if (mFooterLayout == null) {
            mFooterLayout = new RelativeLayout(mContext);
        }
        removeFooterView();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mFooterLayout.addView(view, lp);
    }

    /**
     * Appends a page to `mDatas` only; `mArticleDatas` is not updated, so a later `syncData`
     * rebuilds without these items. Null or empty input is ignored and leaves any placeholders on
     * screen.
     */
    public void addNewData(List<Article> datas) {
        if (datas == null || datas.size() == 0) {
            return;
        }
        boolean hadPlaceholders = isFirstShow;
        isFirstShow = false;
        int position = mDatas.size() + getHeaderViewCount();
        mDatas.addAll(datas);
        // Leaving placeholder mode changes the item count from the shimmer rows to the real data,
        // so a full refresh is needed. Otherwise only the new range is inserted. Example: with a
        // header and 10 existing items, 5 new items are inserted at position 11.
        if (hadPlaceholders) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(position, datas.size());
        }

    }

    /**
     * Replaces the stored posts, leaves placeholder mode, and rebuilds `mDatas`, keeping the
     * current recommendation block in its place.
     */
    public void setNewData(List<Article> datas) {
        if (mArticleDatas.size() > 0) {
            mArticleDatas.clear();
        }

        mArticleDatas.addAll(datas);

        isFirstShow = false;

        syncData();
    }

    /**
     * 设置加载中View
     */
    public void setLoadingView(View view) {
        // Also recorded as the view that `scrollLoadMore` checks for and that a failed-view retry
        // swaps back in.
        mLoadingView = view;
        addFooterView(view);
    }

    /**
     * 设置加载中View
     */
    public void setLoadingView(int layoutId) {
        View view = RecyclerUtil.inflate(mContext, layoutId);
        setLoadingView(view);
    }

    /**
     * 加载失败View
     */
    public void setLoadFailedView(View mLoadFailedView) {
        // Cleared even when the view is null, so a failed load always allows a new request.
        isLoadingMore = false;
        if (mLoadFailedView == null) {
            return;
        }
        this.mLoadFailedView = mLoadFailedView;
        addFooterView(mLoadFailedView);
        this.mLoadFailedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry switches the footer back to the loading view before calling
                // onLoadMore(true), so scrollLoadMore recognises the footer as loading again; the
                // retried load counts as loading, so a scroll to the end asks for no second copy.
                isLoadingMore = true;
                addFooterView(mLoadingView);
                mLoadMoreListener.onLoadMore(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 设置加载失败View
     */
    public void setLoadFailedView(int layoutId) {
        View view = RecyclerUtil.inflate(mContext, layoutId);
        setLoadFailedView(view);
    }

    /**
     * 加载全部完成View
     */
    public void setLoadEndView(View view) {
        mLoadEndView = view;
        addFooterView(view);
    }

    /**
     * 加载全部完成View
     */
    public void setLoadEndView(int layoutId) {
        View view = RecyclerUtil.inflate(mContext, layoutId);
        setLoadEndView(view);
    }

    /**
     * 设置加载更多监听器
     */
    public void setOnLoadMoreListener(OnLoadMoreListener iOnLoadMoreListener) {
        // Enables the footer row and the scroll-triggered loading that `onAttachedToRecyclerView`
        // sets up.
        this.mOpenLoadMore = true;
        this.mLoadMoreListener = iOnLoadMoreListener;
    }

    /**
     * item点击事件监听器
     */
    public void setOnItemClickListener(OnItemClickListeners<Article> listener) {
        this.mItemClickListener = listener;
    }

    /**
     * 添加一个headerView
     */
    public void setHeaderView(View headerView) {
        // Notifies an insertion at 0 each time it is called, including when an existing header is
        // replaced.
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * 判断HeaderView是否为null
     */
    public boolean isHasHeaderView() {
        if (mHeaderView != null)
            return true;
        return false;
    }

    /**
     * Removes the first post in `mDatas` whose id matches and refreshes the whole list.
     * Recommendation blocks are skipped, and an unknown id changes nothing. `mArticleDatas` keeps
     * the post, so a later `syncData` brings it back.
     */
    public void removeData(long id) {
        Article toRemove = null;
        for (Object o: mDatas) {
            if (!(o instanceof Article)) {
                continue;
            }
            Article post = (Article) o;
            if (post.getId() == id) {
                toRemove = post;
                break;
            }
        }

        if (toRemove != null) {
            mDatas.remove(toRemove);
            notifyDataSetChanged();
        }
    }

    /**
     * A block with a null mode list is ignored entirely. An empty list removes the current block.
     * Either of the other cases rebuilds `mDatas` at once.
     */
    public void haveNewType(ClubHomeModes data) {
        List<ClubHomeMode> modes = data.getModes();
        if (modes != null) {
            if (modes.size() > 0) {
                mClubRecommendData = data;
            } else {
                mClubRecommendData = null;
            }

            syncData();
        }
    }

    /**
     * Rebuilds `mDatas` from the stored posts and block. With more than 3 posts, the block goes at
     * index 3: 5 posts give `[a0, a1, a2, block, a3, a4]`. With 1 to 3 posts, the block is
     * appended after them: 2 posts give `[a0, a1, block]`. With no posts, the block is not shown.
     * Items added by `addNewData` are dropped.
     */
    private void syncData() {
        List<Object> mediumData = new ArrayList<>();
        if(mArticleDatas.size() > 3 && null != mClubRecommendData) {
            mediumData.addAll(mArticleDatas);
            mediumData.add(3, mClubRecommendData);
        } else {
            mediumData.addAll(mArticleDatas);
            if (null != mClubRecommendData
                    && mArticleDatas.size() > 0) {
                mediumData.add(mClubRecommendData);
            }
        }

        if (mDatas.size() > 0) {
            mDatas.clear();
        }

        mDatas.addAll(mediumData);
        notifyDataSetChanged();
    }

}
