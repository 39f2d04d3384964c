/*
 * Shows one user's articles as a paged list with pull-to-refresh, load-more on scroll and removal
 * of articles deleted elsewhere. initData reads the user id from the arguments and asks the
 * presenter for the first page. The adapter's load-more callback and onRefresh also go through
 * sendRequestData, which takes the cursor from the last response. The presenter answers through
 * showArticles, showError and hideWaitDailog, and showArticles replaces or appends rows depending
 * on the maxId used by the latest request. A local broadcast receiver is registered in onCreate
 * and unregistered in onDestroy, and it drops a deleted article from the adapter.
 */
package com.lenovo.club.app.page.user.userinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.OnLoadMoreListener;
import com.lenovo.club.app.core.article.ArticleContract;
import com.lenovo.club.app.core.article.impl.ArticlePresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.Articles;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class UserArticlesFragment extends AppBarFragment implements SwipeRefreshLayout.OnRefreshListener, ArticleContract.View {

    public static final String PARAMS_USER_ID = "PARAMS_USER_ID";
    /**
     * Cursor sent with each request. 0 asks for the first page, and showArticles reads the same
     * value to choose between replacing and appending rows.
     */
    private long maxId = 0;

    private UserArticlesAdapter mMulteTypeRvArticlesAdapter;
    private Long mUid;

    /**
     * Latest response from the presenter. It is null until a page arrives or after a refresh, and
     * its maxId is the cursor for the next page.
     */
    private Articles mArticles;

    private ArticleContract.Presenter<ArticleContract.View> mPresenter;

    protected void reciveAction(Intent intent) {
        if(intent == null)return;
        // The article id travels under an extra whose key is the action string itself. A missing
        // extra yields 0, which is passed to removeData unchanged.
        long _articleId = intent.getLongExtra("com.lenovo.club.action.ARTICLE_DETETE", 0);
        mMulteTypeRvArticlesAdapter.removeData(_articleId);
    }

    protected final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Lets the analytics SDK record the broadcast before it is filtered by action.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if(intent.getAction().equals("com.lenovo.club.action.ARTICLE_DETETE")){
                reciveAction(intent);
            }
        }
    };

    public static UserArticlesFragment newInstance(Long userId) {
        UserArticlesFragment fragment = new UserArticlesFragment();
        Bundle bundle = new Bundle();
        // putLong unboxes userId, so a null id fails here.
        bundle.putLong(PARAMS_USER_ID, userId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        mPresenter = new ArticlePresenterImpl();
        mPresenter.attachViewWithContext(this,getActivity());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mMulteTypeRvArticlesAdapter = new UserArticlesAdapter(getActivity());
        mMulteTypeRvArticlesAdapter.setLoadingView(R.layout.load_loading_layout);
        // Every load-more from the adapter, retry or not, calls sendRequestData with isLoadMore
        // true, so the cursor comes from the last page received.
        mMulteTypeRvArticlesAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final boolean isReload) {
                sendRequestData(true);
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
        Bundle bundle = getArguments();
        if(bundle != null){
            // Set before the first request below, because sendRequestData sends this id as a
            // string.
            mUid = bundle.getLong(PARAMS_USER_ID);
        }
        sendRequestData(false);
    }

    @Override
    protected void sendRequestData(boolean isLoadMore) {
        //获取下一页时需要加上的最大id：
        if(mArticles == null || mArticles.getArticles() == null || mArticles.getArticles().size() == 0){
            maxId = 0;
            //第一次加载更多的时候也显示加载动画
            if(isLoadMore) {
                setSwipeRefreshLoadingState();
            }
        }else{
            //获取下一页时需要加上的最大id：
            maxId = mArticles.getMaxId();
        }
        // Asks for 20 of this user's articles after maxId. The value 103 is passed as given.
        mPresenter.getArticlesTimeline(103,maxId,""+mUid,20,isLoadMore);

    }

    @Override
    public void onRefresh() {
        // Clearing the last response makes sendRequestData reset the cursor and show the spinner,
        // so the answer replaces the whole list.
        mArticles  = null;
        maxId = 0;
        mRecyclerView.smoothScrollToPosition(0);
        sendRequestData(true);
    }

    @Override
    public void showArticles(Articles articles) {
        if(getActivity() != null && !getActivity().isFinishing()) {
            if(articles != null ) {
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                mArticles = articles;
                List<Article> list = articles.getArticles();

                if(list == null)list = new ArrayList<>();
                // maxId still holds the cursor of the request that produced this response, so 0
                // means a first page or a refresh and its rows replace the adapter's data.
                if(maxId == 0){
                    //第一页无数据显示空白页
                    if(list.size() == 0){
                        mErrorLayout.setErrorType(EmptyLayout.NODATA);
                    }
                    mMulteTypeRvArticlesAdapter.setNewData(list);
                }else{
                    mMulteTypeRvArticlesAdapter.addNewData(list);
                    mMulteTypeRvArticlesAdapter.finishLoadingMore();
                }
                // The footer becomes the end marker when the page is empty, or when the whole
                // total fits on this page and is under 10. For example, a total of 7 with 7 rows
                // ends the list, while a total of 25 with 20 rows keeps the loading footer.
                if (list.isEmpty() || (articles.getTotalNumber() == list.size() && articles.getTotalNumber() < 10)) {
                    mMulteTypeRvArticlesAdapter.setLoadEndView(R.layout.load_end_layout);
                } else {
                    mMulteTypeRvArticlesAdapter.setLoadingView(R.layout.load_loading_layout);
                }
                setSwipeRefreshLoadedState();
            }
        }
    }

    @Override
    public String getCacheKey() {
        // Built from the class name and user id, e.g. UserArticlesFragment_ARTICLES_42, so each
        // user's list gets its own key.
        return this.getClass().getSimpleName()+"_ARTICLES_"+mUid;
    }

    @Override
    public void hideWaitDailog() {
        setSwipeRefreshLoadedState();
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void showError(ClubError error, int errorCode) {
        if(getActivity() != null && !getActivity().isFinishing()) {
            AppContext.showToast(error.getErrorMessage());
            // The footer switches to the failed view, and the toast shows the error message.
            mMulteTypeRvArticlesAdapter.setLoadFailedView(R.layout.load_failed_layout);
            setSwipeRefreshLoadedState();
        }
    }
    private void registerDeteteBroadcastReciver() {
        IntentFilter filter = new IntentFilter("com.lenovo.club.action.ARTICLE_DETETE");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
    }

    /**
     * 注册文章删除广播，删除成功时更新列表
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerDeteteBroadcastReciver();
    }

    @Override
    public void onDestroy() {
        if(mPresenter != null){
            // Detached before destruction so the presenter no longer holds this view.
            mPresenter.detachView();
        }
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }

    @Override
    protected void offsetErrorLayout() {
        super.offsetErrorLayout();
        //设置错误提示偏移到列表中心点
        int[] location = new int[2];
        View view = getView();
        if(view != null) {
            view.getLocationOnScreen(location);
        }
        // Half of the view's top on screen, by integer division. A view starting at y 401 gives
        // 200, and the error view moves up by that much. Without a view, location stays zero and
        // nothing moves.
        float yOffset = location[1] / 2;
        mErrorLayout.offsetExceptionView(0, -yOffset, 0, 0);
    }

    @Override
    protected void setNoDataErrorLayout() {
        super.setNoDataErrorLayout();
        // Replaces the base class's empty-state text and icon with article-specific ones after the
        // base setup.
        mErrorLayout.setNoDataContent(R.string.error_center_article_nodata_content);
        mErrorLayout.setNodataIconResId(R.drawable.club_ic_empty_article);
    }
}
