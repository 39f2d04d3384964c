/*
 * Shows one forum's article list in a pull-to-refresh RecyclerView and pages through it with a
 * presenter. Bundle arguments pick the forum, type and sort order. initView wires the presenter,
 * adapter and refresh listener, and initData sends the first request. sendRequestData turns the
 * last response into a maxId cursor and the sort order into a request code; the presenter answers
 * through showArticles or showError, and both clear the isLoading flag that guards load-more. A
 * local delete broadcast carrying an id removes the matching row from the adapter.
 */
package com.lenovo.club.app.page.article;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.common.baseloadmore.OnLoadMoreListener;
import com.lenovo.club.app.core.article.ArticleContract;
import com.lenovo.club.app.core.article.impl.ArticlePresenterImpl;
import com.lenovo.club.app.page.forum.adapter.MulteTypeRvArticlesAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.Articles;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ArticleListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ArticleContract.View {

    public static final String PARAMS_ARTICLE_FORUM_ID = "PARAMS_ARTICLE_FORUM_ID";
    public static final String PARAMS_ARTICLE_FORUM_TAB = "PARAMS_ARTICLE_FORUM_TAB";
    public static final String PARAMS_ARTICLE_FORUM_TYPE_ID = "PARAMS_ARTICLE_FORUM_TYPE_ID";

    public static final String PARAMS_ARTICLE_ORDERBY = "PARAMS_ARTICLE_ORDERBY";

    /**
     * Overlay for empty and error states: hidden whenever a response arrives, and switched to
     * NODATA when a first page leaves the adapter empty.
     */
    protected EmptyLayout mErrorLayout;

    private int forumId;
    private long typeId;
    /**
     * Paging cursor: 0 means the first page, which replaces the adapter data; otherwise it holds
     * the previous response's getMaxId and the new page is appended.
     */
    private long maxId = 0;
    private String mTabName;
    /**
     * onCreate overwrites this with the bundle int, which reads 0 (reply-time order) when the key
     * is absent.
     */
    private int orderBy = TYPE_ORDERBY_ADD_REPLY_TIME;
    public static final int TYPE_ORDERBY_ADD_REPLY_TIME = 0; //回复时间倒序

    public static final int TYPE_ORDERBY_ADD_ARTICLE_TIME = 1;//发帖时间倒序
    public static final int TYPE_ORDERBY_DIGEST = 2;//加精帖子排序
    public static final int TYPE_ORDERBY_HOT = 3;//热门帖子排序
    /**
     * Last response received; onRefresh clears it so the next request restarts at maxId 0.
     */
    private Articles mArticles;
    /**
     * True from the moment a request is sent until setSwipeRefreshLoadedState; while it is set,
     * load-more callbacks are ignored so scrolling cannot stack a second paged request.
     */
    private boolean isLoading = false;
    private ArticleContract.Presenter<ArticleContract.View> mPresenter;
    private MulteTypeRvArticlesAdapter mMulteTypeRvArticlesAdapter;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private View mRootView;

    /**
     * Reports the broadcast to the Sensors analytics SDK, then handles only the delete action.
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
     * The deleted id is stored under an extra key equal to the action name and reads 0 when
     * absent; removeData drops the matching row without a new request.
     */
    protected void reciveAction(Intent intent) {
        if (intent == null) {
            return;
        }
        long maxId = intent.getLongExtra("com.lenovo.club.action.ARTICLE_DETETE", 0);
        mMulteTypeRvArticlesAdapter.removeData(maxId);
    }

    /**
     * Uses literal keys equal to the PARAMS_ constants and includes orderBy.
     * instanseFragmentWithParams below omits orderBy, so its fragments fall back to reply-time
     * order.
     */
    public static Bundle generateBundle(int forumId, long typeId, int orderBy) {
        Bundle bundle = new Bundle();
        bundle.putInt("PARAMS_ARTICLE_FORUM_ID", forumId);
        bundle.putLong("PARAMS_ARTICLE_FORUM_TYPE_ID", typeId);
        bundle.putInt("PARAMS_ARTICLE_ORDERBY", orderBy);
        return bundle;
    }

    public static ArticleListFragment instanseFragmentWithParams(int forumId, long typeId) {
        ArticleListFragment articleList = new ArticleListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAMS_ARTICLE_FORUM_ID, forumId);
        bundle.putLong(PARAMS_ARTICLE_FORUM_TYPE_ID, typeId);
        articleList.setArguments(bundle);
        return articleList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // The root view is inflated and set up only once. On later calls it is detached from its
        // old parent first, because a view cannot have two parents. initView and initData are not
        // repeated, so the loaded list and presenter survive view recreation.
        if (null == mRootView) {
            mRootView = inflater.inflate(getLayoutId(), group, false);
            mErrorLayout = (EmptyLayout) mRootView.findViewById(R.id.error_layout);
            mRecyclerView = mRootView.findViewById(R.id.recyclerView);
            mSwipeRefreshLayout = mRootView.findViewById(R.id.swipeRefreshLayout);
            initView(mRootView);
            initData();
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void registerDeteteBroadcastReciver() {
        // Runs from onCreate, so every instance with a context listens for deletions for its whole
        // lifetime, until onDestroy unregisters it.
        if (getContext() != null) {
            IntentFilter filter = new IntentFilter("com.lenovo.club.action.ARTICLE_DETETE");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerDeteteBroadcastReciver();
        Bundle bundle = getArguments();
        if (null != bundle) {
            forumId = bundle.getInt(PARAMS_ARTICLE_FORUM_ID);
            typeId = bundle.getLong(PARAMS_ARTICLE_FORUM_TYPE_ID);
            orderBy = bundle.getInt(PARAMS_ARTICLE_ORDERBY);
            mTabName = bundle.getString(ArticleListFragment.PARAMS_ARTICLE_FORUM_TAB);
        }
    }

    @Override
    public void onDestroy() {
        // mPresenter is only assigned in initView, which is reached through onCreateView.
        mPresenter.detachView();
        super.onDestroy();
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
    }

    @Override
    public void initView(final View view) {
        super.initView(view);
        // One-shot listener: runs offsetErrorLayout after the first layout pass, when sizes are
        // known, then removes itself so later layouts don't repeat it.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                offsetErrorLayout();
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // Needs mErrorLayout, which onCreateView looks up before calling initView.
        setNoDataErrorLayout();
        mPresenter = new ArticlePresenterImpl();
        mPresenter.attachViewWithContext(this, getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter takes mTabName and orderBy, so onCreate must have read the arguments before
        // this point.
        mMulteTypeRvArticlesAdapter = new MulteTypeRvArticlesAdapter(getActivity(), mTabName, orderBy);
        mMulteTypeRvArticlesAdapter.setLoadingView(R.layout.load_loading_layout);
        mMulteTypeRvArticlesAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isLoading) {
                // The adapter's isLoading parameter is not used; the fragment's own flag decides.
                if (!ArticleListFragment.this.isLoading) {
                    sendRequestData(true);
                }
            }
        });
        mRecyclerView.setAdapter(mMulteTypeRvArticlesAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The spinner starts 20px above the top and settles 100px down.
        mSwipeRefreshLayout.setProgressViewOffset(false, -20, 100);
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
    }

    @Override
    public void initData() {
        super.initData();
        sendRequestData(false);
    }

    /**
     * When the last response had articles, the cursor is its getMaxId; for example, a first page
     * with max id 5000 makes the next load-more send 5000. Otherwise the cursor is 0, and a
     * load-more call shows the refresh spinner because it is really reloading the first page.
     */
    private void sendRequestData(boolean isLoadMore) {
        if (mArticles != null && mArticles.getArticles() != null
                && mArticles.getArticles().size() != 0) {
            maxId = mArticles.getMaxId();
        } else {
            maxId = 0;
            if (isLoadMore)
                setSwipeRefreshLoadingState();
        }
        //正在加载数据 标记起来
        isLoading = true;
        // Maps orderBy to the presenter's request code: 107 for both time orders, 106 for digest,
        // 105 for hot. The fifth argument, 0 or 1, separates reply time from post time. Pages hold
        // 20 items, and typeId is narrowed to int. Unknown values fall back to reply-time order,
        // matching getCacheKey's switch.
        switch (orderBy) {
            case TYPE_ORDERBY_ADD_REPLY_TIME:
                mPresenter.getArticlesTimeline(107, maxId, forumId, (int) typeId, 0, 20, isLoadMore);
                break;
            case TYPE_ORDERBY_ADD_ARTICLE_TIME:
                mPresenter.getArticlesTimeline(107, maxId, forumId, (int) typeId, 1, 20, isLoadMore);
                break;
            case TYPE_ORDERBY_DIGEST:
                mPresenter.getArticlesTimeline(106, maxId, forumId, (int) typeId, 0, 20, isLoadMore);
                break;
            case TYPE_ORDERBY_HOT:
                mPresenter.getArticlesTimeline(105, maxId, forumId, (int) typeId, 0, 20, isLoadMore);
                break;
            default:
                mPresenter.getArticlesTimeline(107, maxId, forumId, (int) typeId, 0, 20, isLoadMore);
                break;
        }

    }

    protected void setSwipeRefreshLoadingState() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * Clears isLoading, so each response path (showArticles, showError, hideWaitDailog) must reach
     * this, or load-more stays blocked.
     */
    protected void setSwipeRefreshLoadedState() {
        isLoading = false;
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // With mArticles null, sendRequestData picks maxId 0, so showArticles replaces the list
        // instead of appending to it.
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
        {
            // Responses that arrive while the activity is gone or finishing are dropped before any
            // view is touched.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (articles != null) {
                this.mArticles = articles;
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                List<Article> mCurArticles = articles.getArticles();
                if (mCurArticles == null) {
                    mCurArticles = new ArrayList<>();
                }
                // maxId still holds the cursor this request was sent with, so 0 identifies a first
                // page.
                if (maxId == 0) {
                    mMulteTypeRvArticlesAdapter.setNewData(mCurArticles);
                    if (mMulteTypeRvArticlesAdapter.getItemCount() == 0) {
                        mErrorLayout.setErrorType(EmptyLayout.NODATA);
                    }
                } else {
                    mMulteTypeRvArticlesAdapter.addNewData(mCurArticles);
                    mMulteTypeRvArticlesAdapter.finishLoadingMore();
                }
                // Shows the end footer when the page is empty, or when the whole total fits in
                // this page and is under 10. For example, a total of 7 with 7 returned gives the
                // end view; a total of 30 with 20 returned keeps the loading footer, so scrolling
                // asks for more.
                if (mCurArticles.isEmpty() || (articles.getTotalNumber() == mCurArticles.size()
                        && articles.getTotalNumber() < 10)) {
                    mMulteTypeRvArticlesAdapter.setLoadEndView(R.layout.load_end_layout);
                } else {
                    mMulteTypeRvArticlesAdapter.setLoadingView(R.layout.load_loading_layout);
                }
            }
            setSwipeRefreshLoadedState();
        }
    }

    @Override
    public String getCacheKey() {
        StringBuilder cacheKey = new StringBuilder();
        // The key concatenates class name, uid, "_APIKEY_", an order segment mirroring the request
        // codes, then maxId, forumId and typeId joined by '_'. For example, orderBy 2, maxId
        // 0, forumId 12, typeId 3 ends in "106" + "0_12_3".
        cacheKey.append(this.getClass().getSimpleName()).append(AppContext.getInstance().getLoginUid()).append("_APIKEY_");
        // Digest and hot append bare integers 106 and 105, while the two time orders append 107
        // with a suffix that tells them apart.
        switch (orderBy) {
            case TYPE_ORDERBY_ADD_REPLY_TIME:
                cacheKey.append("107SHOW_REPLY_0");
                break;
            case TYPE_ORDERBY_ADD_ARTICLE_TIME:
                cacheKey.append("107SHOW_REPLY_1");
                break;
            case TYPE_ORDERBY_DIGEST:
                cacheKey.append(106);
                break;
            case TYPE_ORDERBY_HOT:
                cacheKey.append(105);
                break;
            default:
                cacheKey.append("107SHOW_REPLY_0");
                break;
        }
        return cacheKey.append(maxId).append('_').append(forumId).append('_').append(typeId)
                .toString();
    }

    @Override
    public void hideWaitDailog() {
        // Hiding the wait state also stops the spinner and re-enables load-more.
        setSwipeRefreshLoadedState();
    }

    @Override
    public void showError(ClubError exception, int errorType) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        AppContext.showToast(exception.getErrorMessage());
        // The list already shown stays in place; only the footer changes to the failure view.
        mMulteTypeRvArticlesAdapter.setLoadFailedView(R.layout.load_failed_layout);
        setSwipeRefreshLoadedState();
    }

    protected void setNoDataErrorLayout() {
        mErrorLayout.setNoDataContent(R.string.error_post_nodata_content);
        mErrorLayout.setNodataIconResId(R.drawable.club_ic_empty_article);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_rv_list;
    }

    /**
     * Empty hook, run once after the first layout pass; subclasses override it to move the empty
     * layout.
     */
    protected void offsetErrorLayout() {
    }
}
