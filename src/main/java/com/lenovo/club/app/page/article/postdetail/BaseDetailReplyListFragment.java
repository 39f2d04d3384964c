/*
 * Shows one post as a reply list whose list header, built by the subclass, holds the article, an
 * optional product card, a vote widget and a list of wonderful replies; pull-to-refresh and two
 * local broadcasts reload it. On view creation it binds views, adds the header, registers the
 * receiver, renders the article already in mDetail and asks for the first reply page. Article
 * reloads go through DetailActionImpl and end in loadArticleShowSuccess or loadArticleShowFailed,
 * which normally call executeOnLoadFinish to stop the spinner and set mState back to 0. Wonderful
 * replies come from a presenter whose callback fills a second adapter. Subclasses supply the
 * header layout, the rendering and vote submission.
 */
package com.lenovo.club.app.page.article.postdetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.VoteSelect;
import com.lenovo.club.app.core.article.WonderfulReplysContract;
import com.lenovo.club.app.core.article.impl.DetailActionImpl;
import com.lenovo.club.app.core.article.impl.WonderfulReplysPresenterImpl;
import com.lenovo.club.app.core.util.SharePrefUtil;
import com.lenovo.club.app.page.article.postdetail.adapter.LenovoReplyAdapter;
import com.lenovo.club.app.page.article.postdetail.helper.OnResponseListener;
import com.lenovo.club.app.page.forum.ForumInfoActivity;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.ComeFromTextView;
import com.lenovo.club.app.widget.MyListView;
import com.lenovo.club.app.widget.VoteView;
import com.lenovo.club.app.widget.dialog.ReportDialog;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.app.widget.shimmerview.SuperTextView;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.Product;
import com.lenovo.club.forums.Forum;
import com.lenovo.club.reply.Reply;
import com.lenovo.club.reply.Replys;
import com.lenovo.club.vote.Vote;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 数据列表fragment
 */
public abstract class BaseDetailReplyListFragment extends ReplyListFragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Assigned by the generated binding and set to null again on unbind, which is why the spinner
     * helpers check it for null.
     */
    @BindView(R.id.swiperefreshlayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Last article passed to loadArticleShowSuccess; the analytics calls in onClick read this
     * field rather than mDetail.
     */
    private Article article;
    /**
     * Assigned only in initVoteView, so optionVoteView and optionVoteFailed must not run before
     * it.
     */
    private VoteView voteView;
    private Unbinder unbinder;
    private View headerView;

    private WonderfulReplysContract.Presenter mPresenter;
    private View wonderfulView;
    private LenovoReplyAdapter mWonderfulAdapter;

    /**
     * Optional; while it is null, loadReplySuccess reports no page count and
     * loadArticleShowSuccess skips onChangeData.
     */
    protected OnResponseListener changePageListener;
    protected int mCommentCount = 0;
    //移动俱乐部标签控件  start
    TextView tvDetailReadCount,
            tvDetailCommentCount,
            tvDetailUserTime;
    SuperTextView
            tvDetailTitle,
            tvDetailUserName;
    AvatarView ivDetailFace;
    ComeFromTextView tvDetailFromClient;
    //移动俱乐部标签控件  end
    ImageView ivGoodsSrc;
    TextView tvGoodsTitle,
            tvGoodsDesc,
            tvGoodsPrice,
            tvPay;
    View ViewFlGoods;
    TextView tvFroum;
    /**
     * Not bound by ButterKnife: initHeaderView must assign it, because onViewCreated sets its
     * click listener right after that call.
     */
    TextView tvReport;

    /**
     * Both actions reload only the article through sendRequestDataForNet; the reply list is not
     * requested again here.
     */
    protected final BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent.getAction().equals("com.lenovo.club.action.ARTICLE_FRESH") || TextUtils.equals(intent.getAction(), "com.lenovo.club.action.USER_CHANGE")) {
                sendRequestDataForNet();
            }
        }
    };


    public void setChangePageListener(OnResponseListener changePageListener) {
        this.changePageListener = changePageListener;
    }

    /**
     * Returns false because onViewCreated starts loading itself through requestHeaderDetailData.
     */
    @Override
    protected boolean requestDataIfViewCreated() {
        return false;
    }

    /**
     * Default flag passed to requestHeaderDetailData from onViewCreated.
     */
    protected boolean isRefresh() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One presenter per fragment. Its view callbacks write into the header views, and it is
        // detached again in onDestroy.
        mPresenter = new WonderfulReplysPresenterImpl();
        mPresenter.attachView(new WonderfulReplysContract.View() {
            @Override
            public void showWonderfulReplys(Replys replys) {

                // The old items are cleared first, so an empty result hides the whole wonderful
                // section instead of leaving stale replies.
                List<Reply> replysList = replys.getReplys();
                mWonderfulAdapter.clear();
                if (replysList.size() > 0) {
                    mWonderfulAdapter.addData(replysList);
                    wonderfulView.setVisibility(View.VISIBLE);
                } else {
                    wonderfulView.setVisibility(View.GONE);
                }
            }

            @Override
            public void showWaitDailog() {

            }

            @Override
            public void hideWaitDailog() {

            }

            @Override
            public void showError(ClubError error, int requestFlag) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver is released with the view, so no broadcast reaches views that are gone.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mRefreshReceiver);
        // Guards against onDestroyView running without onViewCreated having bound anything.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter lives from onCreate to onDestroy, across view recreation, so it is
        // detached only here.
        mPresenter.detachView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding must come first so that mSwipeRefreshLayout exists when initView sets its
        // listener.
        unbinder = ButterKnife.bind(this, view);
        headerView = initHeaderView();
        tvReport.setOnClickListener(this);
        initWonderfulListView(headerView);

        // The header is added before initView runs.
        mListView.addHeaderView(headerView);
        initView(view);
        //注册广播接受到登录状态更改更新数据
        IntentFilter intentFilter = new IntentFilter("com.lenovo.club.action.ARTICLE_FRESH");
        intentFilter.addAction("com.lenovo.club.action.USER_CHANGE");
        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(mRefreshReceiver, intentFilter);
        // Shows the article held in mDetail at once, before any network reload has replaced it.
        requestHeaderDetailData(isRefresh());


    }

    abstract protected View initHeaderView();


    /**
     * The flag is not read here; the cached mDetail is drawn, then page one of the replies is
     * requested as a refresh.
     */
    protected void requestHeaderDetailData(boolean isRefresh) {
        loadArticleShowSuccess(mDetail);
        requestData(true);
    }

    private void initWonderfulListView(View headerView) {
        wonderfulView = headerView.findViewById(R.id.view_wonderful);
        final MyListView lvWonderful = (MyListView) headerView.findViewById(R.id.nlv_listview);
        mWonderfulAdapter = new LenovoReplyAdapter(this);
        mWonderfulAdapter.setState(4);
        lvWonderful.setAdapter(mWonderfulAdapter);
        lvWonderful.setOnItemClickListener(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
    }


    @Override
    public void onRefresh() {
        // mState 1 marks a pull refresh in progress, so a second pull is ignored until
        // executeOnLoadFinish resets it.
        if (mState == 1) {
            return;
        }
        isClickAuthorBtn = false;
        mListView.setSelection(0);
        setSwipeRefreshLoadingState();
        // Set before sendRequestDataForNet, which then keeps 1 instead of switching to 2.
        mState = 1;
        sendRequestDataForNet();
        requestData(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pull_refresh_reply_listview;
    }

    @Override
    public void requestData(boolean isRefresh) {
        super.requestData(isRefresh);
        //do not load wonderful replies when only the author's replies are shown.
        if (!isAuthorData) {
            // The same order value goes to the article request in sendRequestDataForNet: 1 when
            // isFromJpush is set, else 0.
            int order = isFromJpush ? 1 : 0;
            // Page size 20 matches the divisor used for the page count in loadReplySuccess.
            mPresenter.wonderfulReplys(mDetail.getId(), page, 20, order);
        }
    }

    @Override
    protected boolean needShowEmptyNoData() {
        return false;
    }

    @Override
    protected void loadReplySuccess(Replys replys) {
        super.loadReplySuccess(replys);
        // The superclass has already handled the replies; only the header-related work below needs
        // a live activity.
        if (getActivity() == null) {
            return;
        }

        int totalPage = 0;
        if (null != changePageListener) {
            if (isAuthorData) {
                mWonderfulAdapter.clear();
                wonderfulView.setVisibility(View.GONE);
                // In author mode the count comes from the reply total: 45 replies give ceil(2.25)
                // = 3 pages, and 0 replies gives 0.
                totalPage = (int) Math.ceil(replys.getTotalNumber() / 20.0);
                changePageListener.onInitVerticalPage(totalPage, isAuthorData, isClickAuthorBtn);
            } else {
                // Outside author mode the page count uses the article's own reply count, not the
                // total in this response.
                totalPage = (int) Math.ceil(mDetail.getRelyCount() / 20.0);
                changePageListener.onInitVerticalPage(totalPage, isAuthorData, isClickAuthorBtn);
            }

            if (isClickAuthorBtn) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The header counts as one list item unless the reply adapter is in state
                        // 4; with more items than that, position 1 is the first reply below the
                        // header.
                        int headerItemCount = 1;
                        if (mAdapter.getState() == 4) {
                            headerItemCount = 0;
                        }
                        if (mAdapter.getCount() > headerItemCount) {
                            mListView.setSelection(1);
                        } else {
                            mListView.setSelection(0);
                        }
                    }
                });
            }
        }
    }

    /**
     * 加载数据完成后的执行的
     */
    protected void executeOnLoadFinish() {
        // Called at the end of every article load to stop the spinner and clear the mState flag
        // set by onRefresh or sendRequestDataForNet.
        setSwipeRefreshLoadedState();
        mState = 0;
    }


    protected void setSwipeRefreshLoadingState() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    protected void setSwipeRefreshLoadedState() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    protected void executeOnLoadDataError(String error) {
        // Puts the reply adapter into state 5 and redraws; the error text is not shown.
        mAdapter.setState(5);
        mAdapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findHeaderView(View headerView, int id) {
        return (T) headerView.findViewById(id);
    }

    @Override
    protected void notifyDataSetChangedAfterPraise(Reply currentOpReply) {
        super.notifyDataSetChangedAfterPraise(currentOpReply);
        // A reply can appear in both lists, so the praise update goes to both adapters.
        mWonderfulAdapter.notifyDataSetChangedAfterPraise(currentOpReply);

    }

    protected void sendRequestDataForNet() {
        // Marks a background reload with 2, but keeps 1 while a pull refresh is running.
        if (mState != 1) {
            mState = 2;
        }
        int order = isFromJpush ? 1 : 0;
        DetailActionImpl mActionImpl = new DetailActionImpl(getActivity());
        // Fetches the article by mDetail's id with the same order flag as the reply request, plus
        // a value built from the id and the logged-in user id.
        mActionImpl.articleShow(new ActionCallbackListner<Article>() {

            @Override
            public void onSuccess(final Article data, int responseCode) {
                // Callbacks can arrive after the fragment has detached or the activity has begun
                // finishing, so both are checked before mDetail is replaced.
                if (getActivity() != null && getContext() != null && (getActivity() != null && !getActivity().isFinishing())) {
                    mDetail = data;
                    loadArticleShowSuccess(data);
                }
            }

            @Override
            public void onFailure(ClubError clubError) {
                if (getActivity() != null && getContext() != null && (getActivity() != null && !getActivity().isFinishing())) {
                    loadArticleShowFailed(clubError);
                }
            }
        }, order, mDetail.getId(), true, mDetail.getId() + AppContext.getInstance().getLoginUid());
    }

    protected void initVoteView(Vote vote) {

        // A new VoteView is built for each call; a chosen option is passed to the subclass through
        // sendRequestOptionVote.
        voteView = new VoteView(getActivity());
        VoteView.RequestOptionVote requestOptionVote = new VoteView.RequestOptionVote() {
            @Override
            public void requestOptionVote(VoteSelect voteSelect) {
                sendRequestOptionVote(voteSelect);
            }
        };
        voteView.setVote(vote, requestOptionVote);
        addVoteView(voteView);
    }

    protected void optionVoteView(VoteSelect voteSelect) {
        // The subclass reports the vote result back through this method or optionVoteFailed.
        voteView.submitSuccess(voteSelect);
    }

    protected void optionVoteFailed() {
        voteView.submitFail();
    }

    protected void optionVoteFailed(ClubError clubError) {
        AppContext.showToast(clubError.getErrorMessage());
        optionVoteFailed();
    }

    protected void loadArticleShowFailed(ClubError clubError) {
        // Failure also ends loading through executeOnLoadFinish, so a pull refresh can start
        // again.
        mAdapter.setState(5);
        executeOnLoadFinish();
        AppContext.showToast(clubError.getErrorMessage());

        // Only this error code switches the error layout to its no-data form; any other failure
        // only shows the toast.
        if ("20406".equals(clubError.getErrorCode()) && getActivity() != null && !getActivity().isFinishing()) {
            mErrorLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    protected void loadArticleShowSuccess(Article data) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Stores the article's API time under a fixed preference key on every successful load.
        SharePrefUtil.saveLong(getContext(), "CIRCLE_CLUB_TAG", data.getApiTime());
        if (changePageListener != null) {
            changePageListener.onChangeData(data);
        }
        article = data;
        Forum forum = data.getForum();
        // The forum label is clickable only when a forum exists; without one it is hidden, which
        // keeps onClick's forum branch from running on a null forum.
        if (forum != null) {
            tvFroum.setText(forum.getName());
            tvFroum.setOnClickListener(this);
        } else {
            tvFroum.setVisibility(View.GONE);
        }
        // The subclass draws the article before loading is marked finished.
        displayDetai(data);
        executeOnLoadFinish();
    }



    @Override
    public void onClick(View view) {
        // The superclass handles its own ids first; the branches below cover only the product,
        // forum and report views.
        super.onClick(view);
        final int id = view.getId();
        if (id == R.id.tvPay) {
            // tvPay gets its listener only in displayDetaiGoods when a product with a non-zero id
            // exists, so getProduct is not null here.
            UIHelper.openMallWeb(getActivity(), mDetail.getProduct().getDetailUrl());
            MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra
                    .Builder(String.valueOf(mDetail.getProduct().getId()))
                    .flag0(String.valueOf(mDetail.getId()))
                    .flag1(mDetail.getSubject())
                    .create();
            MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.ARTICLE_GOODS,
                    String.valueOf(0),
                    String.valueOf(0),
                    new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, extra));
            ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
            onActivePoint(article, PropertyID.VALUE_CONTENT_TYPE.帖子.name(), PropertyID.VALUE_ACTIVE_TYPE.立即购买.name(), PropertyID.VALUE_ACTIVE_DETAIL.内容互动.name());
        } else if (id == R.id.tv_froum) {
            ForumInfoActivity.instanceOpen(getActivity(), mDetail.getForum().getId(), mDetail.getForum().isFollow());
            onActivePoint(article, PropertyID.VALUE_CONTENT_TYPE.帖子.name(), PropertyID.VALUE_ACTIVE_TYPE.点击版块.name(), PropertyID.VALUE_ACTIVE_DETAIL.内容互动.name());
        } else if (id == R.id.tv_report) {
            Bundle bundle = new Bundle();
            // The report dialog receives type 1 and the whole article under the keys shown.
            bundle.putSerializable("DATA_KEY_TYPY", 1);
            bundle.putSerializable("DATA_KEY_ARTICLE", mDetail);
            new ReportDialog(getActivity(), bundle).show();
            onActivePoint(article, PropertyID.VALUE_CONTENT_TYPE.帖子.name(), PropertyID.VALUE_ACTIVE_TYPE.举报.name(), PropertyID.VALUE_ACTIVE_DETAIL.内容互动.name());
        }
        // Reports every click to SensorsData, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }


    /**
     * Builds one SQContentActive event from the article: forum, id, subject and counts, plus the
     * three passed labels.
     */
    private void onActivePoint(Article article, String post, String st, String nq) {

        HashMap<String, Object> value = new HashMap<>();
        // The forum name and the sender fields are added only when present, so those keys may be
        // missing.
        if (article.getForum() != null)
            value.put("forum", article.getForum().getName());
        value.put("content_id", String.valueOf(article.getId()));
        value.put("content_type", post);

        List<Product> wantoBuyProductList = article.getWantoBuyProductList();
        List<String> related_goods_id = new ArrayList<>();
        List<String> related_goods_name = new ArrayList<>();


        // Without want-to-buy products both goods lists are still put in, empty.
        if (wantoBuyProductList != null)
            if (wantoBuyProductList.size() > 0) {

                for (int i = 0; i < wantoBuyProductList.size(); i++) {
                    related_goods_id.add(String.valueOf(wantoBuyProductList.get(i).getId()));
                    related_goods_name.add(wantoBuyProductList.get(i).getSubject());
                }

            }

        value.put("related_goods_id", related_goods_id);

        value.put("related_goods_name", related_goods_name);
        value.put("content_name", article.getSubject());

        if (article.getUser() != null) {
            value.put("send_person", article.getUser().getNickname());
            value.put("send_person_level", article.getUser().getGroup());
        }

        value.put("view_number", article.getReadCount());
        value.put("like_number", article.getLikeCount());
        value.put("comment_number", article.getRelyCount());
        value.put("active_type", st);
        value.put("active_detail", nq);

        ShenCeHelper.track("SQContentActive", value);

    }


    protected void displayDetaiGoods(Article data) {

        // A product with id 0 is treated like no product and hides the goods panel.
        if (data.getProduct() == null || data.getProduct().getId() == 0) {
            ViewFlGoods.setVisibility(View.GONE);
        } else {
            ViewFlGoods.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayLocalImage(data.getProduct().getThumbnail(), ivGoodsSrc, R.drawable.color_img_default);
            tvGoodsTitle.setText(data.getProduct().getSubject());
            tvGoodsDesc.setText(data.getProduct().getDescription());
            tvGoodsPrice.setText("￥" + data.getProduct().getPrice());
            tvPay.setOnClickListener(this);
        }

    }

    /**
     * Null or empty input is returned unchanged; a 40-character name becomes its first 32
     * characters followed by "...".
     */
    protected CharSequence shortUserName(CharSequence content) {
        return TextUtils.isEmpty(content) ? content :
                content.length() > 32 ? content.subSequence(0, 32) + "..." : content;
    }


    @Override
    protected void offsetErrorLayout() {
        super.offsetErrorLayout();
        int[] location = new int[2];
        if (getView() != null) {
            getView().getLocationOnScreen(location);
            // Integer division happens before the float conversion: a view top at y = 301 gives
            // -150.
            float top = -location[1] / 2;
            mErrorLayout.offsetExceptionView(0, top, 0, 0);
        }
    }

    @Override
    protected void setNoDataErrorLayout() {
        super.setNoDataErrorLayout();
        // Replaces the superclass's no-data content with article-specific text and icon.
        mErrorLayout.setNoDataContent(R.string.error_article_nodata_content);
        mErrorLayout.setNodataIconResId(R.drawable.club_ic_empty_article);
    }

    protected abstract void executeOnLoadHeaderSuccess(Article data);

    protected abstract void displayDetai(Article data);

    protected abstract void sendRequestOptionVote(VoteSelect voteSelect);

    protected abstract void addVoteView(View view);

}
