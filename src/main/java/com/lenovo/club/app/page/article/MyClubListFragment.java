/*
 * Shows the user's community browsing history as a paged list and lets them delete one entry or
 * clear it all. The base recycler fragment drives paging through sendRequestData, and
 * HistoryPresenterImpl answers through showArticles or showError. Delete requests go through
 * HistoryDeletePresenterImpl and come back to showDeleteOne or showDeleteAll. The articles field
 * holds the last page and acts as the paging cursor, while max_id tells the callbacks whether they
 * are on the first page. Both presenters are attached in onCreate and detached in onDestroy.
 */
package com.lenovo.club.app.page.article;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.LenovoBaseRecyclerFragment;
import com.lenovo.club.app.common.baseloadmore.ItemDivider;
import com.lenovo.club.app.core.article.HistoryDeleteContract;
import com.lenovo.club.app.core.article.impl.HistoryContract;
import com.lenovo.club.app.core.article.impl.HistoryDeletePresenterImpl;
import com.lenovo.club.app.core.article.impl.HistoryPresenterImpl;
import com.lenovo.club.app.page.article.adapter.MyHistoryListAdapter;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.ArticleBoolean;
import com.lenovo.club.article.Articles;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class MyClubListFragment extends LenovoBaseRecyclerFragment<Article> implements HistoryContract.View, HistoryDeleteContract.View {

    private TextView clean_data;
    private RelativeLayout loading;
    private HistoryPresenterImpl mPresenter;
    private HistoryDeletePresenterImpl mDeletePresenter;
    private MyHistoryListAdapter listAdapter;
    private Article article;
    private Articles articles;
    private int type;
    /**
     * Request types passed to the delete presenter together with the matching call; the value is
     * stored in type before each request.
     */
    private final int CLUB_HISTORY_DELETE_ONE = 0;
    private final int CLUB_HISTORY_DELETE_ALL = 1;
    /**
     * Page size sent with every history request.
     */
    private int count = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new HistoryPresenterImpl();
        mDeletePresenter = new HistoryDeletePresenterImpl();
        // Attaching here, before any view callback can fire, lets later presenter results reach
        // this fragment.
        mPresenter.attachView(this);
        mDeletePresenter.attachView(this);
    }

    @Override
    protected BaseRecyclerAdapter<Article> getListAdapter() {
        listAdapter = new MyHistoryListAdapter();
        // The adapter reports a tap on a row's delete icon here. The tapped article is kept in the
        // article field so showDeleteOne can remove that row once the server confirms. The loading
        // overlay stays visible until a delete result arrives.
        listAdapter.setImgDeleteOneDate(new MyHistoryListAdapter.ImgDeleteOneDate() {
            @Override
            public void onDeleteOne(Article article, int position) {
                type = CLUB_HISTORY_DELETE_ONE;
                MyClubListFragment.this.article = article;
                loading.setVisibility(View.VISIBLE);
                mDeletePresenter.deleteArticlesOne(article.getId(), type);
                ClubMonitor.getMonitorInstance().eventAction(
                        "deleteOneHistory", EventType.Click, true);

            }
        });
        return listAdapter;
    }


    @Override
    public void onItemClick(View view, int position, Article item) {
        super.onItemClick(view, position, item);
        // Only the id and a fixed subject string are passed to the detail page, not the full list
        // item.
        Article article = new Article();
        article.setId(item.getId());
        article.setSubject("帖子详情");
        UIHelper.showPostDetail(getActivity(), article);
        Logger.error("MyClubListFragmentonclick");
        //神策
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("page_name", PropertyID.VALUE_PAGE_NAME.我的社区.name());
        properties.put("area_name", PropertyID.VALUE_AREA_NAME.列表.name());
        properties.put("content_name", item.getSubject());
        properties.put("related_goods_id", new ArrayList<>());
        properties.put("related_goods_name", new ArrayList<>());
        // Author name and level are sent only when the item has a user, so the event can lack
        // those two keys.
        User user = item.getUser();
        if(user!=null){
            properties.put("send_person", user.getNickname());
            properties.put("send_person_level", user.getGroup());
        }

        properties.put("view_number", item.getReadCount());
        properties.put("like_number", item.getLikeCount());
        properties.put("comment_number", item.getRelyCount());

        // Position and id are sent as strings, while the view, like and comment counts keep their
        // own types.
        properties.put("click_position", String.valueOf(position));
        properties.put("content_id", String.valueOf(item.getId()));
        properties.put("content_type", PropertyID.VALUE_CONTENT_TYPE.帖子.name());


        properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
        ShenCeHelper.track("SQContentClick", properties);

    }

    @Override
    public void onRefresh() {
        // Clearing the cursor before calling super makes any request issued afterwards start again
        // from the first page.
        articles = null;
        super.onRefresh();
    }

    @Override
    protected void sendRequestData(boolean isRefresh) {
        // With no previous page, max_id 0 asks for the first page and the full-screen loading
        // layout is shown. Otherwise the max id of the last response is the cursor for the next
        // page.
        if (articles == null) {
            max_id = 0;
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        } else
            max_id = articles.getMaxId();
        mPresenter.getArticlesList(max_id, since_id, count);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_club_list;
    }

    @Override
    public void initView(View view) {
        clean_data = (TextView) view.findViewById(R.id.txt_clean_data);
        loading = (RelativeLayout) view.findViewById(R.id.shopcart_loading);
        clean_data.setOnClickListener(this);
        // The clear-all button stays hidden until showArticles finds data on the first page.
        clean_data.setVisibility(View.GONE);
        mRecyclerView.addItemDecoration(new ItemDivider());
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        super.initView(view);
    }

    @Override
    public void showArticles(Articles articles) {
        this.articles = articles;
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // max_id is still the value used for the request, so <= 0 means this is a first-page
        // result. It has to be checked before max_id is overwritten below. The old rows are
        // cleared and the clear-all button is shown unless the page is empty, in which case the
        // no-history text and icon are set instead.
        if (max_id <= 0) {
            mAdapter.clear();
            clean_data.setVisibility(View.VISIBLE);
            if (articles.getArticles() == null || articles.getArticles().size() == 0) {
                clean_data.setVisibility(View.GONE);
                mErrorLayout.setNoDataContent(R.string.history_no);
                mErrorLayout.setNodataIconResId(R.drawable.history_no);
                adapterState(mAdapter.getRealItemCount());
            }
        }
        // Moves the cursor to this response's max id, appends the batch and passes its size to
        // adapterState.
        if (articles != null && articles.getArticles() != null) {
            max_id = articles.getMaxId();
            mAdapter.addData(articles.getArticles());
            adapterState(articles.getArticles().size());
        }
        executeOnLoadFinish();
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }


    @Override
    public void showDeleteOne(ArticleBoolean isDeleteSucess) {
        // A null result is ignored and leaves the loading overlay visible.
        if (isDeleteSucess != null) {
            loading.setVisibility(View.GONE);
            if (isDeleteSucess.isRes()) {
                AppContext.showToast("删除成功");
                mAdapter.removeItem(article);
                // When the adapter's real item count drops to one or below, paging restarts from
                // zero and the list is set to the empty-history state. Otherwise the clear-all
                // button stays available.
                if (mAdapter.getRealItemCount() <= 1) {
                    max_id = 0;
                    articles = null;
                    mAdapter.clear();
                    clean_data.setVisibility(View.GONE);
                    mErrorLayout.setNoDataContent(R.string.history_no);
                    mErrorLayout.setNodataIconResId(R.drawable.history_no);
                    adapterState(mAdapter.getRealItemCount());
                }else {
                    clean_data.setVisibility(View.VISIBLE);
                }
                executeOnLoadFinish();
            } else {
                AppContext.showToast("删除失败请重试");
            }
        }
    }


    @Override
    public void showDeleteAll(ArticleBoolean isDeleteSucess) {
        if (isDeleteSucess != null) {
            loading.setVisibility(View.GONE);
            if (isDeleteSucess.isRes()) {
                // After clearing everything, paging is reset so the next request starts from the
                // first page, and the empty-history text and icon are shown.
                max_id = 0;
                articles = null;
                clean_data.setVisibility(View.GONE);
                mErrorLayout.setNoDataContent(R.string.history_no);
                mErrorLayout.setNodataIconResId(R.drawable.history_no);
                mAdapter.clear();
                AppContext.showToast("删除成功");
                adapterState(mAdapter.getRealItemCount());
            } else {
                AppContext.showToast("删除失败请重试");
            }
        }
    }

    @Override
    public void showError(ClubError error, int requestType) {
        executeOnLoadFinish();
        // On the first page the clear-all button is hidden, but the network-error layout is set on
        // every page.
        if (max_id <= 0)
            clean_data.setVisibility(View.GONE);
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        Logger.debug(TAG, "错误码为：" + error.getErrorCode() + "; 错误消息：" + error.getErrorMessage());
        AppContext.showToast(error.getErrorMessage());
    }

    @Override
    public void onClick(View v) {
        // Only the clear-all button starts a request. The analytics call below runs for every
        // click that reaches this listener.
        if (v.getId() == R.id.txt_clean_data) {
            type = CLUB_HISTORY_DELETE_ALL;
            loading.setVisibility(View.VISIBLE);
            mDeletePresenter.deleteArticlesAll(type);
            ClubMonitor.getMonitorInstance().eventAction(
                    "deleteAllHistory", EventType.Click, true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        // Detaching before super stops late presenter results from reaching a destroyed fragment.
        mPresenter.detachView();
        mDeletePresenter.detachView();
        super.onDestroy();
    }

}
