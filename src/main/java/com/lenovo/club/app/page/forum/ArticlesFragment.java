/*
 * Shows a paged, pull-to-refresh list of articles for one forum and type id, sorted by a
 * selectable order, inside the collapsing app bar of ForumInfoActivity. Requests go through
 * sendRequestData to the article presenter, which answers through showArticles, showError or
 * hideWaitDailog; each of these ends by calling setSwipeRefreshLoadedState, which clears the
 * isLoading flag that guards load-more. The paging cursor maxId is taken from the last received
 * Articles, and a value of 0 makes showArticles replace the list instead of appending to it. A
 * local delete broadcast removes rows, and ForumSubjectEvent posts change the order and restart
 * from the first page.
 */
package com.lenovo.club.app.page.forum;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.common.baseloadmore.OnLoadMoreListener;
import com.lenovo.club.app.core.article.ArticleContract;
import com.lenovo.club.app.core.article.impl.ArticlePresenterImpl;
import com.lenovo.club.app.page.forum.adapter.MulteTypeRvArticlesAdapter;
import com.lenovo.club.app.page.forum.evententity.ForumSubjectEvent;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.Articles;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ArticlesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ArticleContract.View, AppBarLayout.OnOffsetChangedListener {

    public static final String PARAMS_ARTICLE_FORUM_TYPE_ID = "PARAMS_ARTICLE_FORUM_TYPE_ID";
    public static final String PARAMS_ARTICLE_FORUM_ID = "PARAMS_ARTICLE_FORUM_ID";
    public static final String PARAMS_ARTICLE_FORUM_TAB = "PARAMS_ARTICLE_FORUM_TAB";
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    protected EmptyLayout mErrorLayout;
    private int forumId;
    private long typeId;
    private MulteTypeRvArticlesAdapter mMulteTypeRvArticlesAdapter;

    /**
     * Paging cursor sent with each request; 0 asks for the first page and also tells showArticles
     * to replace rather than append.
     */
    private long maxId = 0;
    /**
     * Selects both the request parameters in sendRequestData and the cache key segment; unknown
     * values fall through to the reply-time branch.
     */
    private int orderBy = TYPE_ORDERBY_ADD_REPLY_TIME;
    private static final int TYPE_ORDERBY_ADD_REPLY_TIME = 0;
    private static final int TYPE_ORDERBY_ADD_ARTICLE_TIME = 1;
    private static final int TYPE_ORDERBY_DIGEST = 2;
    private static final int TYPE_ORDERBY_HOT = 3;
    /**
     * True from the moment a request is sent until setSwipeRefreshLoadedState runs, so load-more
     * cannot start a second overlapping request.
     */
    private boolean isLoading = false;
    private boolean isInitData = true;
    private Articles mArticles;
    private View mRootView;
    private String mTabName;

    private ArticleContract.Presenter<ArticleContract.View> mPresenter;

    /**
     * Packs forum id, type id and tab name into the arguments bundle, which onCreate reads back; a
     * fragment built without this gets forumId and typeId of 0 and a null tab name.
     */
    public static ArticlesFragment instanseFragmentWithParams(int forumId, long typeId, String tabName) {
        ArticlesFragment fragment = new ArticlesFragment();
        Bundle args = new Bundle();
        args.putInt(PARAMS_ARTICLE_FORUM_ID, forumId);
        args.putLong(PARAMS_ARTICLE_FORUM_TYPE_ID, typeId);
        args.putString(PARAMS_ARTICLE_FORUM_TAB, tabName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated and data is requested only once; when the view is asked for
        // again, the cached view is detached from its old parent so it can be returned and
        // attached to the new container.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            mErrorLayout = (EmptyLayout) mRootView.findViewById(R.id.error_layout);
            mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
            mSwipeRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.swipeRefreshLayout);

            initView(mRootView);
            initData();

            firstInitView = true;
            isPredy = true;
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
            firstInitView = false;
        }
        return mRootView;
    }

    private boolean isVisible;
    private boolean firstInitView;
    private boolean isPredy;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
        } else {
            isVisible = false;
        }
    }

    /**
     * Listens on the local broadcast manager for the delete action and hands matching intents to
     * reciveAction.
     */
    protected final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent.getAction().equals("com.lenovo.club.action.ARTICLE_DETETE")) {
                reciveAction(intent);
            }
        }
    };

    /**
     * The article id is read from an extra under the same key as the action; if the extra is
     * absent the id defaults to 0 and is still passed to the adapter.
     */
    protected void reciveAction(Intent intent) {
        if (intent == null) return;
        long articleId = intent.getLongExtra("com.lenovo.club.action.ARTICLE_DETETE", 0);
        mMulteTypeRvArticlesAdapter.removeData(articleId);
    }

    private void registerDeteteBroadcastReciver() {
        IntentFilter filter = new IntentFilter("com.lenovo.club.action.ARTICLE_DETETE");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus registration here is undone in onDestroy, so events still arrive while the view
        // is detached.
        EventBus.getDefault().register(this);
        registerDeteteBroadcastReciver();
        if (getArguments() != null) {
            forumId = getArguments().getInt(PARAMS_ARTICLE_FORUM_ID);
            typeId = getArguments().getLong(PARAMS_ARTICLE_FORUM_TYPE_ID);
            mTabName = getArguments().getString(PARAMS_ARTICLE_FORUM_TAB);
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) mPresenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
    }

    /**
     * Only events whose type id equals this fragment's typeId apply, so sibling tabs for other
     * types ignore them; the new order then reloads from the first page.
     */
    public void onEventMainThread(ForumSubjectEvent event) {
        if (event != null && event.getTypeId() == this.typeId) {
            orderBy = event.getOrderBy();
            onRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_rv_list;
    }

    @Override
    public void initView(final View view) {
        super.initView(view);

        // Runs offsetErrorLayout once, after the first layout pass when the view has a screen
        // position, then removes itself.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                offsetErrorLayout();
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        setNoDataErrorLayout();
        mPresenter = new ArticlePresenterImpl();
        mPresenter.attachViewWithContext(this, getActivity());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mMulteTypeRvArticlesAdapter = new MulteTypeRvArticlesAdapter(getActivity(), mTabName, orderBy);
        mMulteTypeRvArticlesAdapter.setLoadingView(R.layout.load_loading_layout);
        // Load-more always asks for the next page with isCache true, and is ignored while a
        // request is already in flight.
        mMulteTypeRvArticlesAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {

                if (!isLoading) {
                    sendRequestData(true);
                }
            }
        });
        mRecyclerView.setAdapter(mMulteTypeRvArticlesAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setProgressViewOffset(false, -20, 100);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);

    }

    @Override
    public void initData() {
        super.initData();
        sendRequestData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity instanceof FragmentActivity) {
            ((ForumInfoActivity) activity).getApp_bar().addOnOffsetChangedListener(this);

        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0).
        mSwipeRefreshLayout.setEnabled(verticalOffset == 0);
        syncTitleWithScroll(appBarLayout, verticalOffset);
    }

    private void syncTitleWithScroll(AppBarLayout appBarLayout, int verticalOffset) {
        // State 0 when expanded, 1 when collapsed past 85% of the scroll range, otherwise 2; with
        // a range of 200, an offset of -180 gives 1 (180 >= 170) and -100 gives 2.
        int changeSate = verticalOffset == 0 ? 0 :
                Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() * 0.85 ?
                        1 : 2;
        ((ForumInfoActivity) getActivity()).changeTitle(changeSate);
    }

    @Override
    public void onPause() {
        ((ForumInfoActivity) getActivity()).getApp_bar().removeOnOffsetChangedListener(this);
        super.onPause();
    }

    /**
     * Continues from the maxId of the last response when it held any articles, otherwise starts at
     * 0; the spinner is shown only for a first-page request with isCache true.
     */
    private void sendRequestData(final boolean isCache) {
        if (mArticles != null && mArticles.getArticles() != null && mArticles.getArticles().size() != 0) {
            maxId = mArticles.getMaxId();
        } else {
            maxId = 0;
            if (isCache) setSwipeRefreshLoadingState();
        }

        isLoading = true;
        // Each order maps to a different first argument and fifth argument of the same call; the
        // page size is always 20 and typeId is narrowed to int.
        switch (orderBy) {
            case TYPE_ORDERBY_ADD_REPLY_TIME:
            default:
                mPresenter.getArticlesTimeline(107, maxId, forumId, (int) typeId, 0, 20, isCache);
                break;
            case TYPE_ORDERBY_ADD_ARTICLE_TIME:
                mPresenter.getArticlesTimeline(107, maxId, forumId, (int) typeId, 1, 20, isCache);
                break;
            case TYPE_ORDERBY_DIGEST:
                mPresenter.getArticlesTimeline(106, maxId, forumId, (int) typeId, 0, 20, isCache);
                break;
            case TYPE_ORDERBY_HOT:
                mPresenter.getArticlesTimeline(105, maxId, forumId, (int) typeId, 0, 20, isCache);
                break;
        }


    }


    protected void setSwipeRefreshLoadingState() {
        if (this.mSwipeRefreshLayout != null) {
            this.mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * Every presenter callback ends here, which is what re-enables load-more.
     */
    protected void setSwipeRefreshLoadedState() {
        isLoading = false;
        if (this.mSwipeRefreshLayout != null) {
            this.mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Dropping the stored response and cursor makes sendRequestData start at maxId 0, so
        // showArticles replaces the list.
        mArticles = null;
        maxId = 0;
        mRecyclerView.smoothScrollToPosition(0);
        sendRequestData(true);
    }

    @Override
    public void showWaitDailog() {
    }

    @Override
    public void showArticles(Articles articles) {
        // Responses that arrive after the activity is gone or finishing are dropped, leaving
        // isLoading untouched.
        if (ArticlesFragment.this.getActivity() == null || ArticlesFragment.this.getActivity().isFinishing()) {
            return;
        }

        if (articles != null) {

            mArticles = articles;
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            List<Article> data = articles.getArticles();
            if (data == null) {
                data = new ArrayList<>();
            }

            // maxId still holds the value used for the request, so 0 here means this response is
            // the first page; sticky articles are set only then.
            if (maxId == 0) {
                // 第一次加载

                mMulteTypeRvArticlesAdapter.setNoticeAds(articles.getStickArticles());
                mMulteTypeRvArticlesAdapter.setNewData(data);
                if (mMulteTypeRvArticlesAdapter.getItemCount() == 0) {
                    mErrorLayout.setErrorType(EmptyLayout.NODATA);
                }
            } else {
                mMulteTypeRvArticlesAdapter.addNewData(data);
                mMulteTypeRvArticlesAdapter.finishLoadingMore();

            }

            // Keeps the load-more footer while the page is non-empty and either the total differs
            // from the page size or is at least 10; a page of 5 out of 30 keeps loading, 5 out of
            // 5 shows the end footer, and 20 out of 20 keeps loading.
            if (!data.isEmpty() && (articles.getTotalNumber() != data.size() || articles.getTotalNumber() >= 10)) {
                //底部主动显示的那个loading
                mMulteTypeRvArticlesAdapter.setLoadingView(R.layout.load_loading_layout);
            } else {
                //已加载到底
                mMulteTypeRvArticlesAdapter.setLoadEndView(R.layout.load_end_layout);
            }
        }
        //首次加载的loading
        setSwipeRefreshLoadedState();

    }


    @Override
    public String getCacheKey() {
        StringBuilder sb = new StringBuilder();
        // The key combines class name, login uid, the order segment, cursor, forum id and type id,
        // so each user, order, page and forum gets its own entry.
        sb.append(getClass().getSimpleName()).append(AppContext.getInstance().getLoginUid()).append("_APIKEY_");

        switch (orderBy) {
            case TYPE_ORDERBY_ADD_REPLY_TIME:
            default:
                sb.append("107SHOW_REPLY_0");
                break;
            case TYPE_ORDERBY_ADD_ARTICLE_TIME:
                sb.append("107SHOW_REPLY_1");
                break;
            case TYPE_ORDERBY_DIGEST:
                sb.append(106);
                break;
            case TYPE_ORDERBY_HOT:
                sb.append(105);
                break;
        }

        // For the digest order with maxId 0, forumId 12 and typeId 3, the key ends in
        // "_APIKEY_1060_12_3".
        sb.append(maxId).append('_').append(forumId).append('_').append(typeId);
        return sb.toString();
    }

    @Override
    public void hideWaitDailog() {
        setSwipeRefreshLoadedState();
    }

    @Override
    public void showError(ClubError error, int errorType) {
        if (ArticlesFragment.this.getActivity() == null || ArticlesFragment.this.getActivity().isFinishing()) {
            return;
        }

        AppContext.showToast(error.getErrorMessage());

        // Errors leave the existing rows in place and only switch the list footer to the failed
        // view.
        mMulteTypeRvArticlesAdapter.setLoadFailedView(R.layout.load_failed_layout);

        setSwipeRefreshLoadedState();


    }

    protected void offsetErrorLayout() {
        int[] location = new int[2];
        if (getView() != null) {
            getView().getLocationOnScreen(location);
            // The vertical screen position is halved with integer division before the sign is
            // applied, so a y of 301 gives a dy of -150.
            float dy = -location[1] / 2;
            this.mErrorLayout.offsetExceptionView(0f, dy, 0f, 0f);
        }
    }

    protected void setNoDataErrorLayout() {
        this.mErrorLayout.setNoDataContent(R.string.error_post_nodata_content);
        this.mErrorLayout.setNodataIconResId(R.drawable.club_ic_empty_article);
    }
}
