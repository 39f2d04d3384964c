/*
 * Shows a seed-post detail screen as one RecyclerView: a header supplied by a subclass, then a
 * paged list of replies, with a bottom bar for liking, commenting and buying the linked products.
 * Setup runs in initView and then initData, which builds the adapter before anything reads it,
 * loads the first reply page and registers a local broadcast receiver. The article detail and the
 * reply pages are fetched separately and can be refreshed together by pull-to-refresh or by
 * broadcasts. Likes, reply likes and reply deletion go through presenters that call back into the
 * View methods near the end. Most user actions also send an analytics event built by
 * onActivePoint.
 */
package com.lenovo.club.app.page.article.postdetail.buy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseApplication;
import com.lenovo.club.app.common.recycleradapterv2.AdapterLoadClickListener;
import com.lenovo.club.app.common.recycleradapterv2.ClickEvent;
import com.lenovo.club.app.core.article.DeleteReplyContract;
import com.lenovo.club.app.core.article.LikeArticleContract;
import com.lenovo.club.app.core.article.LikeReplyContract;
import com.lenovo.club.app.core.article.impl.DeleteReplyPresenterImpl;
import com.lenovo.club.app.core.article.impl.DetailActionImpl;
import com.lenovo.club.app.core.article.impl.LikeArticlePresenterImpl;
import com.lenovo.club.app.core.article.impl.LikeReplyPresenterImpl;
import com.lenovo.club.app.page.article.postdetail.AbsDetailFragment;
import com.lenovo.club.app.page.article.postdetail.SeedGoodsListDialog;
import com.lenovo.club.app.page.article.postdetail.adapter.SeedDetailAdapter;
import com.lenovo.club.app.page.mall.order.dialog.OrderCommonDialog;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.CheckMobileHelper;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.dialog.ReportDialog;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.LikeArticle;
import com.lenovo.club.article.Product;
import com.lenovo.club.reply.LikeReply;
import com.lenovo.club.reply.Reply;
import com.lenovo.club.reply.Replys;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Subclasses supply the header layout, fill it and render the article through the four abstract
 * methods. This class owns the reply list, the bottom bar and every network callback.
 */
public abstract class AbsSeedDetailFragmentV2 extends AbsDetailFragment implements SwipeRefreshLayout
        .OnRefreshListener, AdapterLoadClickListener, LikeArticleContract.View, LikeReplyContract.View,
        SeedDetailAdapter.OnReplyItem, DeleteReplyContract.View{
    /**
     * Holds the header view and the reply rows. Its lock flag is what keeps reply requests from
     * overlapping.
     */
    private SeedDetailAdapter mAdapter;
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    private RecyclerView mRecyclerView;
    private TextView mPraiseTv;
    private TextView mCommentTv;

    private TextView mGoodsAmountTv;
    private RelativeLayout mPurchaseRl;
    /**
     * Last reply page received. Null means the next requestReplys starts again at page 1, so every
     * full reload clears it first.
     */
    private Replys mReplys;
    private EmptyLayout mErrorLayout;
    /**
     * 1-based number of the reply page being requested or last loaded. loadReplyFailed steps it
     * back when a later page fails.
     */
    private int page = 1;

    private LikeArticleContract.Presenter mLikeArticlePresenter;
    private LikeReplyPresenterImpl mLikeReplyPresenter;
    private DeleteReplyContract.Presenter mDeletePresenter;


    /**
     * Registered in initData and unregistered in onDestroyView. A user-change broadcast reloads
     * both the article and the replies, because like state and reply permissions can depend on who
     * is logged in. The other action reloads only the replies.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (TextUtils.equals(intent.getAction(), "com.lenovo.club.action.USER_CHANGE")) {
                requestDetail();
                // Clearing mReplys before the request makes requestReplys reset page to 1 instead
                // of fetching the next page.
                mReplys = null;
                requestReplys();
            }else if(TextUtils.equals(intent.getAction(), "com.lenovo.club.action.REPLTY_FRESH")){
                //操作完删除后 更新列表
                mReplys = null;
                requestReplys();
            }
        }
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_abs_seed_detail_v2;
    }

    /**
     * Must run before initData, which reads every view found here. Author, delete and favorite are
     * hidden in the inherited toolbar because this screen has its own bottom bar.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        toolbar_author.setVisibility(View.GONE);
        toolbar_delete.setVisibility(View.GONE);
        toolbar_favorite.setVisibility(View.GONE);

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.seed_swiperefreshlayout);

        mPraiseTv = (TextView) view.findViewById(R.id.tv_seed_praise);
        mCommentTv = (TextView) view.findViewById(R.id.tv_seed_comment);
        mGoodsAmountTv = (TextView) view.findViewById(R.id.tv_goods_amount);
        mPurchaseRl = (RelativeLayout) view.findViewById(R.id.rl_purchase_right_now);
        mErrorLayout = view.findViewById(R.id.error_layout);
        mRecyclerView = view.findViewById(R.id.parent_rv);
    }

    @Override
    public void initData() {
        super.initData();
        mPraiseTv.setOnClickListener(this);
        mCommentTv.setOnClickListener(this);
        mPurchaseRl.setOnClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Retrying from the error layout refetches only the article detail, not the replies.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                requestDetail();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        setNoDataErrorLayout();
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color
                .swiperefresh_color2, R.color
                .swiperefresh_color3, R.color.swiperefresh_color4);
        // The order matters here. initRecyclerView creates mAdapter, and updateCommentAmount then
        // calls mAdapter.setArticle, so swapping these two calls would hit a null adapter.
        initRecyclerView();
        updateCommentAmount(mArticle.getRelyCount());
        initPraiseAction();
        initPurchaseStatus();
        IntentFilter injectPostFilter = new IntentFilter();
        injectPostFilter.addAction("com.lenovo.club.action.USER_CHANGE");
        injectPostFilter.addAction("com.lenovo.club.action.REPLTY_FRESH");
        // Registration is skipped when there is no context. onDestroyView uses the same check
        // before it unregisters.
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext())
                    .registerReceiver(mReceiver, injectPostFilter);
        }

    }

    /**
     * Sets up the list, the header and the reply presenters, then requests the first reply page.
     * mReplys is still null here, so that request is page 1.
     */
    private void initRecyclerView(){
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Pull-to-refresh is only switched on when the list comes to rest at the very top.
                // For example, an offset of 0 enables it and an offset of 300 disables it, so a
                // downward drag in mid-list scrolls the list instead of starting a refresh.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    if(mRecyclerView.computeVerticalScrollOffset() == 0){
                        mSwipeRefreshLayout.setEnabled(true);
                    }else{
                        mSwipeRefreshLayout.setEnabled(false);
                    }
                }
            }
        });

        mAdapter = new SeedDetailAdapter(getContext(), this);
        // The header is inflated against the RecyclerView without being attached, so it gets the
        // right layout params and the adapter can still add it as a header.
        View headerView = LayoutInflater.from(getContext()).inflate(getDetailLayoutResource(), mRecyclerView, false);
        initHeaderView(headerView);
        mAdapter.addHeaderView(headerView);
        mAdapter.enableLoadMore(true);
        mAdapter.setAdapterLoadClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mLikeReplyPresenter = new LikeReplyPresenterImpl();
        mLikeReplyPresenter.attachView(this);
        mDeletePresenter = new DeleteReplyPresenterImpl();
        mDeletePresenter.attachView(this);
        requestReplys();
    }

    /**
     * Called after each successful detail reload, with the new article already stored in mArticle.
     */
    protected abstract void showDetail(Article detail);

    protected abstract void initHeaderView(View headerView);
    protected abstract void updateHeaderCommentAmount(int amount);
    protected abstract int getDetailLayoutResource();

    /**
     * The presenter is created after the button state is set. Taps before that point are ignored,
     * because onClick checks the presenter for null.
     */
    private void initPraiseAction() {
        initPraiseBtnStatus();
        mLikeArticlePresenter = new LikeArticlePresenterImpl();
        mLikeArticlePresenter.attachView(this);
    }

    /**
     * A count of 0 shows placeholder text instead of a number. The count is also pushed to the
     * subclass header, and the current article is handed to the adapter.
     */
    private void updateCommentAmount(int relyCount) {
        mCommentTv.setText(relyCount == 0 ? getString(R.string.lenovosay_comment_text) : StringUtils.int2WanStr(relyCount));
        updateHeaderCommentAmount(relyCount);
        mAdapter.setArticle(mArticle);

    }

    /**
     * Handles a like on the article. A non-null result means the like succeeded. It updates the
     * button from the returned article and broadcasts the like and a score notice. Null comes from
     * showError when the article was already liked, and then the button is only marked liked,
     * without changing the count.
     */
    private void onPraiseClickOk(LikeArticle result1) {
        // Presenter callbacks can arrive after the screen has closed, so nothing touches views or
        // context once the fragment is gone.
        if (hasDestroyed()) return;
        if (result1 != null) {
            Intent intentLikeArticle = new Intent();
            intentLikeArticle.putExtra("article", result1.getArticle());
            intentLikeArticle.setAction("INTENT_ACTION_LIKE_ARTICLE");
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intentLikeArticle);
            AppContext.showToast(getContext().getResources().getString(R.string.tv_detailed_dialog_praise_success), 0, 0, 17);

            mPraiseTv.setSelected(result1.getArticle().isLiked());
            // A liked article disables the button, which blocks a second like request from this
            // screen.
            mPraiseTv.setEnabled(!result1.getArticle().isLiked());
            mPraiseTv.setText(StringUtils.int2WanStr(result1.getArticle().getLikeCount()));
            Intent scoreIntent = new Intent("NOTICE_ACTION_DIALOG");
            scoreIntent.setPackage("com.lenovo.club.app");
            scoreIntent.putExtra("noticeType", String.valueOf(4));
            scoreIntent.putExtra("pointType", "社区-好物种草详情");
            LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(scoreIntent);
            onActivePoint(mArticle, PropertyID.VALUE_CONTENT_TYPE.种草.name(),
                    PropertyID.VALUE_ACTIVE_TYPE.点赞.name(),
                    PropertyID.VALUE_ACTIVE_DETAIL.内容互动.name());

        } else {
            mPraiseTv.setSelected(true);
            mPraiseTv.setEnabled(false);
        }
    }

    /**
     * True once the activity is gone or finishing, or the fragment has lost its context. Every
     * asynchronous callback checks this first.
     */
    private boolean hasDestroyed() {
        return getActivity() == null || getActivity().isFinishing() || getContext() == null;
    }

    /**
     * Enables the purchase button only when the article has at least one linked product, and shows
     * how many. For example, 3 products show "3", while a null or empty list shows "0" with the
     * button disabled.
     */
    private void initPurchaseStatus() {
        List<Product> productList = mArticle.getWantoBuyProductList();
        if (productList != null && productList.size() > 0) {
            mPurchaseRl.setEnabled(true);
            mGoodsAmountTv.setText(String.valueOf(productList.size()));
        } else {
            mGoodsAmountTv.setText(String.valueOf(0));
            mPurchaseRl.setEnabled(false);
        }
    }

    /**
     * A count of 0 or less shows placeholder text. Liked articles get a selected, disabled button.
     */
    private void initPraiseBtnStatus() {
        int likeCount = mArticle.getLikeCount();
        if (likeCount > 0) {
            mPraiseTv.setText(StringUtils.int2WanStr(likeCount));
        } else {
            mPraiseTv.setText(getString(R.string.tv_wantobuy_like));
        }
        mPraiseTv.setSelected(mArticle.isLiked());
        mPraiseTv.setEnabled(!mArticle.isLiked());
    }


    /**
     * Reloads the article and restarts the reply list at page 1. The spinner is stopped by the
     * detail callback, not by the reply callback.
     */
    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        requestDetail();
        mReplys = null;
        requestReplys();
    }

    /**
     * Fetches the article again. The first argument is 1 when mIsPush is set and 0 otherwise.
     */
    private void requestDetail() {
        new DetailActionImpl(getActivity()).articleShow(new ActionCallbackListner<Article>() {

            @Override
            public void onSuccess(Article detail, int resultCode) {
                if (hasDestroyed()) return;
                mSwipeRefreshLayout.setRefreshing(false);
                // Later likes, purchases and analytics read this fresh article. Only the praise
                // button and the subclass view are refreshed here.
                mArticle = detail;
                initPraiseBtnStatus();
                showDetail(detail);
            }

            @Override
            public void onFailure(ClubError errorInfo) {
                if (hasDestroyed()) return;
                mSwipeRefreshLayout.setRefreshing(false);
                showError(errorInfo);
            }
        }, mIsPush ? 1 : 0, mArticle.getId(), true, mArticle.getId() + AppContext.getInstance().getLoginUid());
    }

    /**
     * Calls made while a page is still in flight are dropped by the adapter lock. Page example:
     * with mReplys null the request is page 1. After that succeeds, loadMore asks for page 2. If
     * page 2 fails, page goes back to 1, so the next loadMore asks for 2 again.
     */
    private void requestReplys() {
        if(mAdapter.isLock()) return;
        mAdapter.lock();
        if (mReplys == null) {
            page = 1;
        } else {
            page++;
        }

        new DetailActionImpl(getActivity()).replyListByPage(mArticle.getId(), page, 20, 0, "", new ActionCallbackListner<Replys>() {

            @Override
            public void onSuccess(Replys Replys, int resultCode) {
                if (hasDestroyed()) return;
                loadReplySuccess(Replys);
            }

            @Override
            public void onFailure(ClubError errorInfo) {
                if (hasDestroyed()) return;
                loadReplyFailed(errorInfo);
            }
        }, mIsPush ? 1 : 0);
    }

    /**
     * Unlocks first, so another page can be requested even if this one was empty. An empty first
     * page shows the adapter's empty state. Otherwise the total number of replies updates the
     * comment counters, page 1 replaces the rows and later pages are appended. An empty later page
     * only switches the footer, and page is not stepped back.
     */
    protected void loadReplySuccess(Replys Replys) {
        mAdapter.unLock();
        if(isEmptyList(Replys)){
            mAdapter.showFirstLoadView(2);
        }else{
            mReplys = Replys;
            updateCommentAmount(mReplys.getTotalNumber());
            List<Reply> replys = mReplys.getReplys();
            if(replys != null && replys.size() != 0){
                if(page <= 1){
                    mAdapter.setData(replys);
                }else{
                    mAdapter.addData(replys);
                }
            }else{
                mAdapter.showFooterLoadView(3);
            }
        }
    }

    /**
     * Only counts as empty on the first page. For example, an empty reply list on page 2 returns
     * false, so loadReplySuccess treats it as the end of the list rather than an empty screen.
     */
    private boolean isEmptyList(Replys replys){
        return (replys.getReplys() == null || replys.getReplys().size() == 0) && page <= 1;
    }

    /**
     * A failed first page shows the error state in place of the list. A failed later page shows it
     * in the footer and steps page back, so the next load retries the same page. For example, if
     * page 3 fails, page becomes 2 and the next request asks for 3 again.
     */
    protected void loadReplyFailed(ClubError errorInfo) {
        mAdapter.unLock();
        int state = 5;
        if(page <= 1){
            mAdapter.showFirstLoadView(state);
        }else{
            mAdapter.showFooterLoadView(state);
            page--;
        }
        AppContext.showToast(errorInfo.getErrorMessage());
    }

    /**
     * Every failure shows a toast. Only error code 20406 also switches the error layout to its
     * no-data content.
     */
    protected void showError(ClubError errorInfo) {
        AppContext.showToast(errorInfo.getErrorMessage());
        if ("20406".equals(errorInfo.getErrorCode())) {
            mErrorLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    protected void setNoDataErrorLayout() {
        mErrorLayout.setNoDataContent(R.string.error_article_nodata_content);
        mErrorLayout.setNodataIconResId(R.drawable.club_ic_empty_article);
    }

    /**
     * Names longer than 32 characters are cut to 32 and get "..." added. For example, a
     * 40-character name comes back as 35 characters. Null, empty and short names are returned
     * unchanged.
     */
    protected CharSequence shortUserName(CharSequence name) {
        if (!TextUtils.isEmpty(name) && name.length() > 32) {
            return name.subSequence(0, 32) + "...";
        }
        return name;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_seed_praise:
                // Liking requires a login; without one, checkLogin sends the login broadcast and
                // nothing else happens. The analytics content type depends on whether the article
                // has linked products.
                if (mLikeArticlePresenter != null && checkLogin()) {

                    if (mArticle.getWantoBuyProductList() != null && mArticle.getWantoBuyProductList().size() > 0) {
                        onActivePoint(mArticle, PropertyID.VALUE_CONTENT_TYPE.种草.name(),
                                PropertyID.VALUE_ACTIVE_TYPE.点赞.name(),
                                PropertyID.VALUE_ACTIVE_DETAIL.内容互动.name());
                    } else {
                        onActivePoint(mArticle, PropertyID.VALUE_CONTENT_TYPE.帖子.name(),
                                PropertyID.VALUE_ACTIVE_TYPE.点赞.name(),
                                PropertyID.VALUE_ACTIVE_DETAIL.内容互动.name());
                    }

                    mLikeArticlePresenter.likeArticle(mArticle.getId());
                    ClubMonitor.getMonitorInstance().eventAction("clickSeedArticlePraise", EventType.Click, true);
                }
                break;

            case R.id.tv_seed_comment:
                replyArticle();
                onActivePoint(mArticle, PropertyID.VALUE_CONTENT_TYPE.种草.name(),
                        PropertyID.VALUE_ACTIVE_TYPE.评论.name(),
                        PropertyID.VALUE_ACTIVE_DETAIL.内容互动.name());
                break;

            // A null product list or a missing context ends the handler early, so the click is
            // tracked here before returning. A single product opens its mall page directly and
            // records a goods event. Several products open a chooser dialog. An empty list does
            // nothing beyond tracking.
            case R.id.rl_purchase_right_now:
                List<Product> productList = mArticle.getWantoBuyProductList();
                if (productList == null || getContext() == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                onActivePoint(mArticle, PropertyID.VALUE_CONTENT_TYPE.种草.name(),
                        PropertyID.VALUE_ACTIVE_TYPE.立即购买.name(),
                        PropertyID.VALUE_ACTIVE_DETAIL.内容互动.name());

                if (productList.size() == 1) {
                    Product product = productList.get(0);
                    UIHelper.openMallWeb(getContext(), product.getWantoBuyBaseUrl());
                    MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(product.getWantoBuyBaseUrl())
                            .fullMallData(MallMode.transformData(product)).create();
                    MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.SEED_GOODS,
                            String.valueOf(0), String.valueOf(0), new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, extra));
                    ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);

                } else if (productList.size() > 1) {
                    new SeedGoodsListDialog(getContext(), productList, "seed").show();
                }
                break;
        }
        // Reached by every branch except the early return in the purchase case, which tracks the
        // click itself.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * The reply box to the author opens only after a login and a successful mobile check. A failed
     * check does nothing.
     */
    protected void replyArticle() {
        if (checkLogin()) {
            new CheckMobileHelper(getActivity()).checkMobile(new CheckMobileHelper.Callback() {
                @Override
                public void onVerifyResult(boolean success) {
                    if (success) {
                        replyFragment.replyAuthor(getChildFragmentManager());
                    }
                }
            });
        }
    }

    /**
     * Unregisters the receiver and detaches all three presenters, so late broadcasts or presenter
     * results do not reach a view that is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mReceiver != null && getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
        if (mLikeArticlePresenter != null) {
            mLikeArticlePresenter.detachView();
        }
        if(mLikeReplyPresenter != null){
            mLikeReplyPresenter.detachView();
        }

        if(mDeletePresenter != null){
            mDeletePresenter.detachView();
        }
    }

    /**
     * Adds a seed-share event, keyed by the article's detail URL, on top of the base share
     * behaviour.
     */
    @Override
    protected void share() {
        super.share();
        MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.SEED_SHARE,
                String.valueOf(0), String.valueOf(0), MultiInfoHelper.bannerDesc(mArticle.getDetailUrl()));
        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
    }

    /**
     * Left empty, so the presenters show no wait dialog on this screen.
     */
    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    /**
     * Left empty, so taps on the adapter's first-load and footer views do nothing here. More pages
     * are loaded through loadMore instead.
     */
    @Override
    public void onClickFirst(ClickEvent event) {
    }

    @Override
    public void onClickFooter(ClickEvent event) {
    }

    /**
     * Replying to one reply goes through the same login and mobile checks as replyArticle, but
     * addresses that reply's user.
     */
    @Override
    public void onReplyItem(View v, int position, Reply reply) {
        if(checkLogin()){
            new CheckMobileHelper(getActivity()).checkMobile(new CheckMobileHelper.Callback() {
                @Override
                public void onVerifyResult(boolean success) {
                    if (success) {
                        replyFragment.replyUser(getChildFragmentManager(), reply);
                    }
                }
            });
        }
    }

    /**
     * Only sends the request. The toast, the row update and the analytics event happen in
     * showLikeReply.
     */
    @Override
    public void onPraiseItem(View v, int position, Reply reply) {
        if(checkLogin()){
            mLikeReplyPresenter.likeReply(reply.getId());
        }
    }

    /**
     * Unlike liking or replying, reporting does not require a login here. The dialog gets the
     * article and the reply through getDialogBundle.
     */
    @Override
    public void onReport(View v, int position, Reply reply) {
        new ReportDialog(getActivity(), getDialogBundle(reply)).show();
        onActivePoint(mArticle, PropertyID.VALUE_CONTENT_TYPE.种草.name(),
                PropertyID.VALUE_ACTIVE_TYPE.举报.name(),
                PropertyID.VALUE_ACTIVE_DETAIL.内容互动.name());
    }

    /**
     * Asks for confirmation first. Only the right-hand button sends the delete request, and the
     * result arrives in showDeleteResult.
     */
    @Override
    public void onDelete(View v, int position, Reply reply) {
        final OrderCommonDialog orderCommonDialog = new OrderCommonDialog.Builder(getActivity())
                .setMsgTextSize(16)
                .setMsgTextColor(getResources().getColor(R.color.c252525))
                .addMsgText(getResources().getString(R.string.tv_warnning_delete))
                .create();
        orderCommonDialog.setLeftText(getResources().getString(R.string.tv_cancel));
        orderCommonDialog.setOnLeftClickListener(new OrderCommonDialog.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                orderCommonDialog.dismiss();
            }
        });
        orderCommonDialog.setRightText(getResources().getString(R.string.tv_delete));
        orderCommonDialog.setOnRightClickListener(new OrderCommonDialog.OnRightClickListener() {
            @Override
            public void onRightClick() {
                orderCommonDialog.dismiss();
                mDeletePresenter.deleteReply(reply.getId());
            }
        });
        orderCommonDialog.show();
    }

    /**
     * The keys must match what ReportDialog reads, and both values are passed as Serializable.
     */
    private Bundle getDialogBundle(Reply reply){
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA_KEY_ARTICLE", mArticle);
        bundle.putSerializable("DATA_KEY_REPLY", reply);
        return bundle;
    }

    /**
     * Goes through requestReplys, so the adapter lock drops load-more calls made while a page is
     * loading.
     */
    @Override
    public void loadMore() {
        requestReplys();
    }


    @Override
    public void showLikeArticle(LikeArticle mLikeArticle) {
        onPraiseClickOk(mLikeArticle);
    }

    /**
     * On success only the matching row is updated by the adapter, rather than reloading the list.
     * A null result counts as a failure and shows the failure toast.
     */
    @Override
    public void showLikeReply(LikeReply reply) {
        if(reply != null){
            mAdapter.notifyChangeAfterPraiseAction(reply.getReply());
            AppContext.showToast(getContext().getResources().getString(R.string.tv_detailed_dialog_praise_success), 0, 0, 17);
            Intent scoreIntent = new Intent("NOTICE_ACTION_DIALOG");
            scoreIntent.setPackage("com.lenovo.club.app");
            scoreIntent.putExtra("noticeType", String.valueOf(4));
            scoreIntent.putExtra("pointType", "社区-好物种草详情");
            LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(scoreIntent);
            onActivePoint(mArticle, PropertyID.VALUE_CONTENT_TYPE.种草.name(),
                    PropertyID.VALUE_ACTIVE_TYPE.点赞.name(),
                    PropertyID.VALUE_ACTIVE_DETAIL.评论互动.name());

        }else{
            AppContext.showToast(getContext().getResources().getString(R.string.tv_detailed_dialog_praise_fail), 0, 0, 17);
        }
    }

    /**
     * On success, the first reply with a matching id is removed from the adapter's own list and
     * the list is redrawn. The search stops at that first match. The deleted id is then broadcast
     * so other screens can drop it too. Removing the row is skipped when the adapter has no data,
     * but the broadcast is still sent.
     */
    @Override
    public void showDeleteResult(Boolean result,long replyId) {
        if (result) {
            AppContext.showToast(getResources().getString(R.string.delete_ok));
            List<Reply> replyList = mAdapter.getData();
            if(replyList != null){
                Iterator<Reply> iterator = replyList.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getId() == replyId) {
                        iterator.remove();
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
            Intent i = new Intent("com.lenovo.club.action.REPLY_DELETE");
            i.putExtra("com.lenovo.club.action.REPLY_DELETE", replyId);
            i.setPackage("com.lenovo.club.app");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(i);
        }else{
            AppContext.showToast("删除回复失败");
        }
    }

    /**
     * Errors from the presenters arrive here. For action 10, the message is always shown. For
     * every other action, the message is hidden only for error code 20454.
     */
    @Override
    public void showError(ClubError errorInfo,int action) {
        if (action == 10) {
            AppContext.showToastShort(errorInfo.getErrorMessage());
            if ("20453".equals(errorInfo.getErrorCode())) {
                //20453=>已经点过
                onPraiseClickOk(null);
            }
        } else {
            if(!TextUtils.equals(errorInfo.getErrorCode(), "20454")){
                AppContext.showToastShort(errorInfo.getErrorMessage());
            }
        }
    }

    /**
     * Builds one analytics event for an interaction with the article and sends it as
     * "SQContentActive". The goods id and name lists are always added, and stay empty when the
     * article has no products. Read, like and comment counts come from the current mArticle, so
     * they reflect the last detail reload.
     */
    private void onActivePoint(Article article, String contentType, String active_type,
                               String active_detail) {
        HashMap<String, Object> attr = new HashMap<>();
        // Forum and user are optional and are left out of the event when absent.
        if (article.getForum() != null) {
            attr.put("forum", article.getForum().getName());
        }
        attr.put("content_id", String.valueOf(article.getId()));
        attr.put("content_type", contentType);
        List<Product> products = article.getWantoBuyProductList();
        List<String> goodIdList = new ArrayList<>();
        List<String> goodNameList = new ArrayList<>();
        if (products != null && products.size() > 0) {
            for (int i = 0; i < products.size(); i++) {
                goodIdList.add(String.valueOf(products.get(i).getId()));
                goodNameList.add(products.get(i).getSubject());
            }
        }
        attr.put("related_goods_id", goodIdList);
        attr.put("related_goods_name", goodNameList);
        attr.put("content_name", article.getSubject());
        if (article.getUser() != null) {
            attr.put("send_person", article.getUser().getNickname());
            attr.put("send_person_level", article.getUser().getGroup());
        }
        attr.put("view_number", article.getReadCount());
        attr.put("like_number", article.getLikeCount());
        attr.put("comment_number", article.getRelyCount());
        attr.put("active_type", active_type);
        attr.put("active_detail", active_detail);
        ShenCeHelper.track("SQContentActive", attr);
    }

    /**
     * When no one is logged in, this broadcasts a login request naming this page as the source and
     * returns false. The caller then skips its action, and nothing retries it after a login.
     */
    private boolean checkLogin(){
        if(!LoginUtils.isLogined(getActivity())){
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.帖子详情.name());
            LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
            return false;
        }
        return true;
    }
}
