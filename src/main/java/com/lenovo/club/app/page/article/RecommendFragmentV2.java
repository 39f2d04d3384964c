/*
 * Shows a paged feed of recommended articles in a RecyclerView, with a banner and button header,
 * pull-to-refresh and load-more paging. Two presenters fetch articles and banners and call back
 * into showArticles, showBanners and showError. The last Articles response supplies the maxId and
 * index for the next page request. The root view is kept across view recreation, so onViewCreated
 * either builds everything or only rebinds views and reattaches presenters. A receiver registered
 * for the fragment's whole life removes deleted articles from the adapter.
 */
package com.lenovo.club.app.page.article;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ao;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;

import cn.jiajixin.nuwa.Hack;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.common.baseloadmore.OnLoadMoreListener;
import com.lenovo.club.app.core.article.ArticleContract;
import com.lenovo.club.app.core.article.impl.ArticlePresenterImpl;
import com.lenovo.club.app.core.idbanner.IdxBannerContact;
import com.lenovo.club.app.core.idbanner.impl.IdxBannerPresenterImpl;
import com.lenovo.club.app.page.article.adapter.RecommendV2ArticlesAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.Articles;
import com.lenovo.club.banners.IdxBanners;

import java.util.List;

public class RecommendFragmentV2 extends BaseFragment implements SwipeRefreshLayout.a_2, ArticleContract.View, IdxBannerContact.View {

    @InjectView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @InjectView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Set by onCreateView and read by onViewCreated to choose between full initialisation and
     * reattaching.
     */
    private boolean isNewInflate;
    private View rootView;

    private ArticleContract.Presenter<ArticleContract.View> mArticlePresenter;
    private IdxBannerContact.Presenter<IdxBannerContact.View> mBannerPresenter;

    private Articles mArticles;
    private RecommendV2ArticlesAdapter mMulteTypeRvArticlesAdapter;
    private IndicatorView mIndicatorView;
    /**
     * The maxId sent with the current request; 0 means the first page. showArticles uses it to
     * replace or append, and it is part of the cache key.
     */
    private long maxId = 0;
    private int index = 0;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it stays active across view
     * recreation.
     */
    protected final BroadcastReceiver mReceiver = new ArticleDeleteReceiver(this);

    public RecommendFragmentV2() {
        Class<Hack> hackClass = Hack.class;
    }

    protected void reciveAction(Intent intent) {
        if (intent != null) {
            // The action string doubles as the extra key; a missing extra yields 0.
            long articleId = intent.getLongExtra("com.lenovo.club.action.ARTICLE_DETETE", 0);
            mMulteTypeRvArticlesAdapter.removeData(articleId);
        }
    }

    private void registerDeteteBroadcastReciver() {
        IntentFilter filter = new IntentFilter("com.lenovo.club.action.ARTICLE_DETETE");
        getActivity().registerReceiver(mReceiver, filter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerDeteteBroadcastReciver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate and uses the same activity.
        getActivity().unregisterReceiver(mReceiver);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article_recommend_rv;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isNewInflate = false;
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
            isNewInflate = true;
        }
        // A kept rootView may still sit in the previous container. A view can have only one
        // parent, so it is detached here before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound every time. A reused root skips initView, so the adapter and listeners
        // are not recreated; only the presenters are attached again.
        butterknife.ButterKnife.inject(this, view);
        if (isNewInflate) {
            initView(view);
        } else {
            // onDestroyView detached both presenters. The retained adapter still holds its data,
            // so the spinner goes straight to the loaded state.
            mArticlePresenter.attachViewWithContext(this, getActivity());
            mBannerPresenter.attachViewWithContext(this, getActivity());
            setSwipeRefreshLoadedState();
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Presenters are created only once per fragment instance; a reused root reattaches them.
        if (mArticlePresenter == null) {
            mArticlePresenter = new ArticlePresenterImpl();
            mArticlePresenter.attachViewWithContext(this, getActivity());
        }
        if (mBannerPresenter == null) {
            mBannerPresenter = new IdxBannerPresenterImpl();
            mBannerPresenter.attachViewWithContext(this, getActivity());
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new ao());
        mMulteTypeRvArticlesAdapter = new RecommendV2ArticlesAdapter(getActivity());
        mMulteTypeRvArticlesAdapter.setLoadingView(R.layout.load_loading_layout);
        mMulteTypeRvArticlesAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                sendRequestArticleData(true);
            }
        });
        mRecyclerView.setAdapter(mMulteTypeRvArticlesAdapter);
        mIndicatorView = new IndicatorView(getActivity());
        mMulteTypeRvArticlesAdapter.setHeaderView(mIndicatorView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // setProgressViewOffset takes a start and end in pixels. For example, 60dp converts to the
        // start offset and twice that, 120dp, to the end.
        int mOffsetEnd = (int) TDevice.dpToPixel(60);
        mSwipeRefreshLayout.setProgressViewOffset(false, mOffsetEnd, 2 * mOffsetEnd);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        sendRequestArticleData(false);
        sendRequestBanners(false);
    }

    final void sendRequestArticleData(boolean isReload) {
        // With no previous page, requests restart from maxId 0 and index 0 and show the spinner.
        // Otherwise paging continues from the last response; a response with maxId 500 and index
        // 20 sends 500 and 20 next.
        if (mArticles == null || mArticles.getArticles() == null || mArticles.getArticles().size() == 0) {
            maxId = 0;
            index = 0;
            setSwipeRefreshLoadingState();
        } else {
            maxId = mArticles.getMaxId();
            index = mArticles.getIndex();
        }
        // 104 matches the APIKEY_104 segment of getCacheKey.
        mArticlePresenter.getArticlesTimeline(104, maxId, index, 20, isReload);
    }

    private void sendRequestBanners(boolean isReload) {
        // showBanners routes type 1 to the carousel and every other type to the buttons.
        mBannerPresenter.getBanners(2, isReload);
        mBannerPresenter.getBanners(1, isReload);
    }

    /**
     * Disabling the layout stops a second pull from starting while a load is pending.
     */
    protected void setSwipeRefreshLoadingState() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    protected void setSwipeRefreshLoadedState() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    public void onDestroyView() {
        // Presenters are detached before ButterKnife.reset nulls the bound views, so their
        // callbacks stop first.
        mArticlePresenter.detachView();
        mBannerPresenter.detachView();
        super.onDestroyView();
        butterknife.ButterKnife.reset(this);
    }

    @Override
    public void onRefresh() {
        // With mArticles null, sendRequestArticleData restarts at page one and showArticles
        // replaces the list instead of appending.
        mArticles = null;
        maxId = 0;
        sendRequestArticleData(true);
        sendRequestBanners(true);
    }

    @Override
    public void showArticles(Articles articles) {
        // Callbacks can arrive after the activity is gone or finishing; no UI work is done then.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (articles != null) {
            mArticles = articles;
            List<Article> articleList = articles.getArticles();
            // maxId still holds the value sent with this request: 0 replaces the list and any
            // other value appends to it.
            if (maxId == 0) {
                mMulteTypeRvArticlesAdapter.setNewData(articleList);
            } else {
                mMulteTypeRvArticlesAdapter.addNewData(articleList);
            }
            // An empty or null page shows the end footer. Otherwise the loading footer is
            // restored, since an earlier end or failure may have replaced it.
            if (articleList != null && articleList.size() != 0) {
                mMulteTypeRvArticlesAdapter.setLoadingView(R.layout.load_loading_layout);
            } else {
                mMulteTypeRvArticlesAdapter.setLoadEndView(R.layout.load_end_layout);
            }
            setSwipeRefreshLoadedState();
        }
    }

    @Override
    public String getCacheKey() {
        // Each page gets its own key through maxId, for example
        // RecommendFragmentV2_APIKEY_104_MAXID_0 for the first page.
        return this.getClass().getSimpleName() + "_APIKEY_104_MAXID_" + maxId;
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showError(ClubError clubError, int apiKey) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The concatenation turns a null message into the text "null" instead of passing null.
        AppContext.showToast("" + clubError.getErrorMessage());
        // The failed footer replaces the loading footer so the list shows that the load failed.
        mMulteTypeRvArticlesAdapter.setLoadFailedView(R.layout.load_failed_layout);
        setSwipeRefreshLoadedState();
    }

    @Override
    public void showBanners(IdxBanners banners, int apiType) {
        if (apiType == 1) {
            showBanner(banners);
        } else {
            showButtons(banners);
        }
    }

    private void showBanner(IdxBanners banners) {
        // mIndicatorView is only created in initView, so a banner response before that is dropped.
        if (mIndicatorView != null) {
            mIndicatorView.setIdxBanners(banners.getBanners());
        }

    }

    private void showButtons(IdxBanners buttons) {
        if (mIndicatorView != null) {
            mIndicatorView.setIdxButtons(buttons);
        }
    }
}
