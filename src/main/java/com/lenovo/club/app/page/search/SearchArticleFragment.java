/*
 * Shows article search results in a list beneath a hot-key and history panel, driven by EventBus
 * events. KeySearchArticle searches at once, KeyCacheUser stores a keyword to search when the
 * fragment becomes visible, and KeyClearArticle resets the screen. Each search clears the list,
 * records the keyword in the panel and requests pages through SearchActionImpl, paging by max_id.
 * executeOnLoadForumDataSuccess turns each response into list rows and an adapter state. A local
 * broadcast removes deleted articles; the receiver lives from onCreate to onDestroy, and the
 * EventBus subscription from onActivityCreated to onDestroyView.
 */
package com.lenovo.club.app.page.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.LenovoBaseListFragment;
import com.lenovo.club.app.core.article.impl.SearchActionImpl;
import com.lenovo.club.app.page.search.adapter.SearchArticleAdapter;
import com.lenovo.club.app.page.search.bean.KeyCacheUser;
import com.lenovo.club.app.page.search.bean.KeyClearArticle;
import com.lenovo.club.app.page.search.bean.KeyInput;
import com.lenovo.club.app.page.search.bean.KeySearchArticle;
import com.lenovo.club.app.page.search.bean.ResetArticle;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.Articles;
import com.lenovo.club.commons.util.StringUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SearchArticleFragment extends LenovoBaseListFragment<Article> implements ArticleHotHistoryLayout.Callback {

    /**
     * Keyword of the current search; when it is empty, startSearchRequest finishes loading without
     * sending a request.
     */
    private String mKeyword;
    /**
     * Last search response; executeOnLoadForumDataSuccess reads its max id and total number from
     * it.
     */
    private Articles article;
    /**
     * Keyword received by event and held until setUserVisibleHint adopts it.
     */
    private String mCacheKeyword;
    @BindView(R.id.layout_hot_history)
    protected ArticleHotHistoryLayout mLayoutHotHistory;


    /**
     * 接收帖子删除广播
     */
    protected final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // Only the delete action is acted on, which matches the single action in the
            // registered filter.
            if(intent.getAction().equals("com.lenovo.club.action.ARTICLE_DETETE")){
                reciveAction(intent);
            }
        }
    };
    protected void reciveAction(Intent intent) {
        if(intent==null){
            return ;
        }
        // The id is read from an extra keyed by the action string itself and defaults to 0 when
        // that extra is absent.
        long articleId = intent.getLongExtra("com.lenovo.club.action.ARTICLE_DETETE",0);
        ((SearchArticleAdapter)mAdapter).removeData(articleId);

    }
    private void registerDeteteBroadcastReciver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.lenovo.club.action.ARTICLE_DETETE");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, intentFilter);

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so deletions are heard even while the
        // view is gone.
        registerDeteteBroadcastReciver();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_article;
    }

    /**
     * Returning false leaves loading to onSearch, which starts it through requestLoadData once a
     * keyword arrives.
     */
    @Override
    protected boolean requestDataIfViewCreated() {
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered after the activity exists and unregistered in onDestroyView, so events are
        // missed between view destruction and re-creation.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        mListView.setDividerHeight(0);
        mLayoutHotHistory.setCallback(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Fills the hot-key panel shown before any search.
        mLayoutHotHistory.startRequesthotKey();
    }

    @Override
    protected SearchArticleAdapter getListAdapter() {
        return new SearchArticleAdapter();
    }

    public void onReset(ResetArticle resetAction) {
        // Only clears rows; keyword, paging and layout state are left as they are.
        if (mAdapter != null) {
            mAdapter.clear();
        }
    }

    private void onSearch() {
        if (mAdapter != null) {
            mAdapter.clear();
        }
        // The keyword is added to the history panel before the request is sent, even when it is
        // empty.
        mLayoutHotHistory.resetHistory(mKeyword);
        requestLoadData();
    }

    private void requestLoadData() {
        // mState 1 marks a fresh load, so loadSearchResultSuccess calls onRefreshNetworkSuccess
        // before adding rows.
        mState = 1;
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        refreshDataRequestParams();
        requestData(true);
    }

    @Override
    protected void sendRequestData(boolean listviewLoadMore) {
        super.sendRequestData(listviewLoadMore);
        // max_id 0 means the first page, which alone logs a collection event with the keyword;
        // every page sends the current max_id as the last id.
        if (max_id == 0) {
            ClubMonitor.getMonitorInstance().eventAction("collectSearchArticle", EventType.COLLECTION, mKeyword, true);
        }
        startSearchRequest(mKeyword, max_id);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);

        Article article = mAdapter.getItem(position);
        if (article != null) {
            if (article.getPicIds() != null && article.getPicIds().length > 0) {
                UIHelper.showPostDetail(parent.getContext(), article, 0);
            } else {
                UIHelper.showPostDetail(view.getContext(), article);
            }
        }
    }

    /**
     * 数据加载成功执行
     */
    private void executeOnLoadForumDataSuccess(List<Article> data) {
        // A first page replaces the rows; null data counts as empty and leaves max_id unchanged.
        // State is 3 when the list and the new data are both empty, 2 when no rows came or the
        // total is below the page size, and 1 otherwise. With page size 20, 12 rows and a total of
        // 12 give 2, while 20 rows and a total of 50 give 1. With one row or fewer, the no-data
        // layout shows or the state drops to 0.
        mState = 0;
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (max_id == 0) mAdapter.clear();

        if (data == null) {
            data = new ArrayList<>();
        } else {
            max_id = article.getMaxId();
        }

        int adapterState;
        if ((mAdapter.getCount() + data.size()) == 0) {
            adapterState = 3;
        } else if (data.size() == 0 || article.getTotalNumber() < getPageSize()) {
            adapterState = 2;
        } else {
            adapterState = 1;
        }

        ((SearchArticleAdapter) mAdapter).setHotkey(mKeyword);
        mAdapter.addData(data);
        Logger.info("State", mState + "Search=" + adapterState);
        mAdapter.setState(adapterState);
        if (mAdapter.getCount() <= 1) {
            if (needShowEmptyNoData()) {
                mErrorLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                mAdapter.setState(0);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void startSearchRequest(String keyWord, long searchLastId) {

        // Checks the field mKeyword rather than the keyWord argument; both are the same when
        // called from sendRequestData.
        if(StringUtils.isEmpty(mKeyword)){
            executeOnLoadFinish();
            return ;
        }

        new SearchActionImpl(getActivity())
                .searchArticle(new ActionCallbackListner<Articles>() {

                    @Override
                    public void onSuccess(Articles data, int resultCode) {
                        // Responses that arrive after the activity is gone or finishing are
                        // dropped, in both callbacks.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        loadSearchResultSuccess(data);
                    }

                    @Override
                    public void onFailure(ClubError error) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        loadSearchResultfailed(error);
                    }
                }, keyWord, 0, searchLastId, 0, 20);
    }

    private void loadSearchResultfailed(ClubError error) {
        // Resets the state so the next success is not treated as a refresh, then shows the network
        // error layout.
        mState = 0;
        executeOnLoadFinish();
        AppContext.showToast(error.getErrorMessage());
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);

    }

    private void loadSearchResultSuccess(Articles data) {
        // The hot-key panel is hidden as soon as any result arrives, even an empty one.
        mLayoutHotHistory.setVisibility(View.GONE);
        article = data;
        if (article.getArticles() != null && article.getArticles().size() == 0) {
            mAdapter.setState(2);
        }
        if (isAdded()) {
            // Results are applied only while the fragment is added, so a detached fragment ignores
            // them.
            if (mState == 1) {
                onRefreshNetworkSuccess();
            }
            executeOnLoadForumDataSuccess(article.getArticles());
            executeOnLoadFinish();
        }
    }

    //-------------------------接收搜索事件--------------------------------
    public void onEventMainThread(KeySearchArticle key) {
        // Replaces the keyword and searches at once, whatever is visible.
        Logger.debug("KeySearchArticle:--> " + key.getKey());
        mKeyword = key.getKey();
        onSearch();
    }

    //-------------------------接收缓存关键词事件--------------------------------
    public void onEventMainThread(KeyCacheUser key) {
        Logger.debug("KeyCacheUser:--> " + key.getKey());
        // Only stores the keyword; the search waits for setUserVisibleHint.
        mCacheKeyword = key.getKey();
    }

    public void onEventMainThread(KeyClearArticle key) {
        Logger.debug("KeyClearArticle:--> ");
        // A clear empties both keywords, shows the hot-key panel, resets the rows and the adapter
        // state, and resets the request parameters so the next search starts from its first page.
        if (key.isClear()) {
            mKeyword = "";
            mCacheKeyword = "";
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            mLayoutHotHistory.setVisibility(View.VISIBLE);
            if (mAdapter != null) {
                mAdapter.setState(0);
                mAdapter.clear();
            }
            refreshDataRequestParams();
        }
    }

    @Override
    public void onClickKey(HistoryKey key) {
        // Posts a KeyInput event instead of searching directly; the search comes back as a later
        // event.
        KeyInput input = new KeyInput();
        input.setKey(key.getKey());
        EventBus.getDefault().post(input);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes visible with a cached keyword that differs from the current
        // one, that keyword is adopted, the cache is cleared and a search runs. A cached keyword
        // equal to the current one stays cached and triggers nothing.
        if (isVisibleToUser) {
            if (!StringUtils.isEmpty(mCacheKeyword)) {
                if (!mCacheKeyword.equals(mKeyword)) {
                    mKeyword = mCacheKeyword;
                    mCacheKeyword = "";
                    onSearch();
                }
            }
        }
    }
}
