/*
 * Shows the recommended home feed as a swipe-to-refresh RecyclerView whose adapter holds articles,
 * with a header indicator view for banners and buttons. Three presenters (articles, banners,
 * recommended forums) are created in initView and report back through showArticles, showBanners,
 * showClubForums and showError. Paging state lives in mArticles, maxId and index. An empty or
 * missing mArticles restarts from cursor 0; otherwise the next request continues from the last
 * response, and showArticles replaces or appends depending on whether maxId is 0. The root view is
 * cached across view recreation, so presenters are re-attached in onViewCreated and detached in
 * onDestroyView, while a local broadcast receiver lives from onCreate to onDestroy.
 */
package com.lenovo.club.app.page.article;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.common.baseloadmore.OnLoadMoreListener;
import com.lenovo.club.app.core.article.ArticleContract;
import com.lenovo.club.app.core.article.ClubRecommendForumsContract;
import com.lenovo.club.app.core.article.impl.ArticlePresenterImpl;
import com.lenovo.club.app.core.article.impl.RecommendForumPresenterImpl;
import com.lenovo.club.app.core.idbanner.IdxBannerContact;
import com.lenovo.club.app.core.idbanner.impl.IdxBannerPresenterImpl;
import com.lenovo.club.app.page.article.adapter.RecommendV2ArticlesAdapter;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.Articles;
import com.lenovo.club.article.ClubHomeModes;
import com.lenovo.club.banners.IdxBanners;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

/**
 * 首页 - 推荐页面 fragment (recyclerView 列表)
 *
 */
public class ClubRecommendFragment extends BaseFragment implements ArticleContract.View, IdxBannerContact.View, ClubRecommendForumsContract.View, SwipeRefreshLayout.OnRefreshListener {
    //bind view
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;//recyclerView
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout; //下拉刷新控件
    @BindView(R.id.fab)
    FloatingActionButton mFab;
    private RecommendV2ArticlesAdapter mMulteTypeRvArticlesAdapter;
    /**
     * Paging cursor sent with each timeline request; 0 means first page, and showArticles and
     * getCacheKey both read it.
     */
    private long maxId = 0;
    /**
     * Second paging cursor, copied from the last response together with maxId.
     */
    private int index = 0;
    /**
     * Last timeline response; its maxId and index seed the next load-more request.
     */
    private Articles mArticles;
    /**
     * Kept after onDestroyView so onCreateView can hand back the same view instead of inflating
     * again.
     */
    private View rootView;
    private Unbinder unbinder;
    @BindView(R.id.tb_titleBar)
    TitleBar titleBar;
    @BindView(R.id.hst_searchbar)
    ClubSearchTitlebar mSearchTitleBar;
    /**
     * True only when onCreateView inflated a new root; when a cached root is handed back, initView
     * is skipped.
     */
    private boolean isNewInflate;

    private ArticleContract.Presenter<ArticleContract.View> mArticlePresenter;
    private IdxBannerContact.Presenter<IdxBannerContact.View> mBannerPresenter;
    private ClubRecommendForumsContract.Presenter mRecommendForumsPresenter;

    /**
     * Header view created in initView; banner callbacks check it for null before using it.
     */
    private ClubIndicatorView mIndicatorView;

    /**
     * 处理广播事件
     */
    protected void reciveAction(Intent broadCastIntent) {
        if (broadCastIntent == null) {
            return;
        }
        // The deleted article id is read from a long extra keyed by the action name itself; a
        // missing extra yields 0, which is passed to removeData unchanged.
        long id = broadCastIntent.getLongExtra("com.lenovo.club.action.ARTICLE_DETETE", 0);
        mMulteTypeRvArticlesAdapter.removeData(id);
    }

    /**
     * 注册删除广播事件
     */
    private void registerDeteteBroadcastReciver() {
        if (getContext() == null) {
            return;
        }
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction("com.lenovo.club.action.ARTICLE_DETETE");
        localIntentFilter.addAction("com.lenovo.club.action.USER_FOLLOW_FORUM_CHANGE");
        localIntentFilter.addAction("com.lenovo.club.action.USER_CHANGE");
        localIntentFilter.addAction("com.lenovo.club.action.LOGOUT");
        // The receiver lives from onCreate to onDestroy, longer than any single view, because the
        // adapter and presenters it uses are fields kept with the cached root.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, localIntentFilter);
    }

    /**
     * Routes article deletions to reciveAction, and follow, user-change and logout events to a
     * forum reload.
     */
    protected final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (action.equals("com.lenovo.club.action.ARTICLE_DETETE")) {
                reciveAction(intent);
            } else if (TextUtils.equals(action, "com.lenovo.club.action.USER_FOLLOW_FORUM_CHANGE")
                    || TextUtils.equals(action, "com.lenovo.club.action.USER_CHANGE")
                    || TextUtils.equals(action, "com.lenovo.club.action.LOGOUT")) { //关注需要刷新
                //如果是更新板块关注,刷新对应的板块
                if (mRecommendForumsPresenter != null) {
                    // Passes true, the same flag onRefresh uses, whereas the first load in
                    // initView passes false.
                    mRecommendForumsPresenter.getClubRecommendForums(true);
                }
            }
        }
    };


    @Override
    protected void startClubMonitor() {
        // Begin and end page events are keyed by the runtime simple class name, so a subclass
        // reports under its own name.
        ClubMonitor.getMonitorInstance().pageAction(getClass().getSimpleName(), EventType.Begin, true);
    }

    @Override
    protected void endClubMonitor() {
        ClubMonitor.getMonitorInstance().pageAction(getClass().getSimpleName(), EventType.End, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here rather than in onCreateView gives one registration for the fragment
        // even when its view is recreated.
        registerDeteteBroadcastReciver();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.debug(TAG, "onHiddenChanged");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_club_article_recommend_rv_v2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset on every call so a true from an earlier inflate does not make onViewCreated run
        // initView again.
        isNewInflate = false;
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
            isNewInflate = true;
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A cached root may still be attached to the previous container, and a view that already
        // has a parent cannot be added to a new one.
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs on each onViewCreated because onDestroyView unbinds and nulls the view
        // fields, even though rootView is reused.
        unbinder = ButterKnife.bind(this, view);
        // 仅在新建根视图时初始化
        if (isNewInflate) {
            initView(view);
        } else {
            // Cached root: the presenters were built by the first initView and detached in
            // onDestroyView, so they only need re-attaching here.
            mArticlePresenter.attachViewWithContext(this, getActivity());
            mBannerPresenter.attachViewWithContext(this, getActivity());
            mRecommendForumsPresenter.attachViewWithContext(this, getActivity());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mMulteTypeRvArticlesAdapter != null) {
            // Setting the same adapter again makes the RecyclerView drop and rebind its item views
            // under the new configuration.
            mRecyclerView.setAdapter(mMulteTypeRvArticlesAdapter);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mSearchTitleBar.setSearchTitleDarkStyle();
        // Presenters are created once, even if initView runs again.
        if (mArticlePresenter == null) {
            mArticlePresenter = new ArticlePresenterImpl();
            mArticlePresenter.attachViewWithContext(this, getActivity());
        }
        if (mBannerPresenter == null) {
            mBannerPresenter = new IdxBannerPresenterImpl();
            mBannerPresenter.attachViewWithContext(this, getActivity());
        }

        if (mRecommendForumsPresenter == null) {
            mRecommendForumsPresenter = new RecommendForumPresenterImpl();
            mRecommendForumsPresenter.attachViewWithContext(this, getActivity());
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        mRecyclerView.setItemAnimator(itemAnimator);
        mMulteTypeRvArticlesAdapter = new RecommendV2ArticlesAdapter(getActivity());
        mMulteTypeRvArticlesAdapter.setLoadingView(R.layout.load_loading_layout);
        mMulteTypeRvArticlesAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean canDel) {
                // Load-more passes true; because mArticles then holds items, the request continues
                // from its maxId and index.
                sendRequestArticleData(true);
            }
        });
        mRecyclerView.setAdapter(mMulteTypeRvArticlesAdapter);
        mIndicatorView = new ClubIndicatorView(getActivity());
        mMulteTypeRvArticlesAdapter.setHeaderView(mIndicatorView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        int mDistanceToTriggerSync = getResources().getDimensionPixelOffset(R.dimen.space_30);
        // The spinner starts at space_30 from the top and ends at twice that. For example, a
        // 30-pixel dimension gives 30 and 60.
        mSwipeRefreshLayout.setProgressViewOffset(false, mDistanceToTriggerSync, mDistanceToTriggerSync * 2);
        mFab.setOnClickListener(this);
        // First loads pass false; the refresh and load-more paths pass true.
        sendRequestArticleData(false);
        sendRequestBanners(false);
        mRecommendForumsPresenter.getClubRecommendForums(false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.fab) {
            UIHelper.showSimpleBack(getContext(), SimpleBackPage.MULTI_PUBLISH);
            ClubMonitor.getMonitorInstance().eventAction("openPublishMultiPage", EventType.Click, true);
        }
        // Tracked for every click that reaches this method, not only the fab.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 获 首页列表 资讯
     */
    private void sendRequestArticleData(boolean useCache) {
        // A missing, item-less or empty last response means starting over: both cursors reset to 0
        // and the spinner shows, which also makes showArticles replace the list.
        if (mArticles == null || mArticles.getArticles() == null || mArticles.getArticles().size() == 0) {
            maxId = 0;
            index = 0;
            setSwipeRefreshLoadingState();
        } else {
            maxId = mArticles.getMaxId();
            index = mArticles.getIndex();
        }
        // The constant 104 also appears in the key built by getCacheKey, so the two must change
        // together.
        mArticlePresenter.getArticlesTimeline(104, maxId, index, 20, useCache);
    }

    /**
     * 请求首页顶部banners
     */
    private void sendRequestBanners(boolean useCache) {
        //请求按钮
        mBannerPresenter.getBanners(4, useCache);
        //请求首页banners
        mBannerPresenter.getBanners(8, useCache);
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

    @Override
    public void onDestroyView() {
        // Presenters are detached but kept, so onViewCreated can re-attach them when the cached
        // root is returned.
        mArticlePresenter.detachView();
        mBannerPresenter.detachView();
        mRecommendForumsPresenter.detachView();
        super.onDestroyView();
        // Null when onViewCreated never ran for this view.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    @Override
    public void onRefresh() {
        // Clearing mArticles makes sendRequestArticleData reset both cursors and show the spinner,
        // so the first page replaces the list.
        mArticles = null;
        maxId = 0;
        sendRequestArticleData(true);
        sendRequestBanners(true);
        mRecommendForumsPresenter.getClubRecommendForums(true);
    }

    @Override
    public void showArticles(final Articles articles) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (articles == null) {
            return;
        }
        this.mArticles = articles;
        List<Article> items = articles.getArticles();
        // maxId still holds the cursor sent with this request. A value of 0 replaces the adapter
        // data, and any other value appends the page.
        if (maxId == 0) {
            mMulteTypeRvArticlesAdapter.setNewData(items);
        } else {
            mMulteTypeRvArticlesAdapter.addNewData(items);
        }
        //加载完成
        mMulteTypeRvArticlesAdapter.finishLoadingMore();
        // An empty or missing page shows the end footer; otherwise the loading footer is restored
        // so the next load-more can fire.
        if (items == null || items.size() == 0) {
            mMulteTypeRvArticlesAdapter.setLoadEndView(R.layout.load_end_layout);
        } else {
            mMulteTypeRvArticlesAdapter.setLoadingView(R.layout.load_loading_layout);
        }
        setSwipeRefreshLoadedState();
    }

    @Override
    public String getCacheKey() {
        // Each cursor value gets its own key: the first page ends in _APIKEY_104_MAXID_0, and
        // later pages end with their maxId.
        return this.getClass().getSimpleName() + "_APIKEY_104_MAXID_" + this.maxId;
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showError(ClubError clubError, int errorCode) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Concatenating with an empty string turns a null message into the text null.
        AppContext.showToast("" + clubError.getErrorMessage());
        // Swaps the list footer to the failed layout and stops the spinner, whichever request
        // failed.
        mMulteTypeRvArticlesAdapter.setLoadFailedView(R.layout.load_failed_layout);
        setSwipeRefreshLoadedState();
    }

    @Override
    public void showBanners(IdxBanners idxGifBanners, int scene) {
        // Scene 8 is the banner request from sendRequestBanners; any other scene, including 4, is
        // treated as the button row.
        if (scene == 8) {
            showClubBanner(idxGifBanners);
        } else {
            showButtons(idxGifBanners);
        }
    }

    private void showClubBanner(IdxBanners idxGifBanners) {
        if (mIndicatorView != null) {
            mIndicatorView.setIdxBanners(idxGifBanners.getBanners());
        }
    }

    private void showButtons(IdxBanners idxGifBanners) {
        if (mIndicatorView != null) {
            mIndicatorView.setIdxButtons(idxGifBanners);
        }
    }

    @Override
    public void showClubForums(ClubHomeModes clubHomeModes) {
        // Forum results go to the article adapter rather than to the header indicator view.
        mMulteTypeRvArticlesAdapter.haveNewType(clubHomeModes);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.debug(TAG, "onRequestPermissionsResult::");
        if (mSearchTitleBar != null) {
            // Forwarded only while bound, since unbind sets the field to null.
            mSearchTitleBar.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
