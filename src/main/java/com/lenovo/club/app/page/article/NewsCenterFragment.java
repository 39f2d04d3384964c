/*
 * Shows a paged list of mall news items and opens a tapped item's detail URL in the mall web view.
 * The base recycler fragment asks for pages through sendRequestData, MallNewsPresenterImpl loads
 * them and replies through showNews or showError. The last NewsTexts response is kept and its next
 * max id is the cursor for the following page, with max_id 0 meaning the first page.
 */
package com.lenovo.club.app.page.article;

import android.os.Bundle;
import android.view.View;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.common.LenovoBaseRecyclerFragment;
import com.lenovo.club.app.core.mall.MallNewsContract;
import com.lenovo.club.app.core.mall.impl.MallNewsPresenterImpl;
import com.lenovo.club.app.page.article.adapter.NewsCenterRecylerAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.mall.beans.news.NewsText;
import com.lenovo.club.mall.beans.news.NewsTexts;

import java.util.ArrayList;

public class NewsCenterFragment extends LenovoBaseRecyclerFragment<NewsText> implements MallNewsContract.View {
   private MallNewsContract.Presenter mPresenter;
   /**
    * Last response received. It is null before the first load and after a refresh.
    */
   private NewsTexts mNewsTexts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new MallNewsPresenterImpl();
        mPresenter.attachView(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Hides the full-screen state layout once the view is built, so nothing covers the list
        // before the first result.
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void onRefresh() {
        mNewsTexts = null;
        super.onRefresh();
    }

    @Override
    protected void sendRequestData(boolean isRefresh) {
        if (mNewsTexts == null) {
            max_id = 0;
        }else{
            // Pages are fetched 20 at a time, starting from the next max id the server gave last
            // time.
            max_id = mNewsTexts.getNext_max_id();
        }
        mPresenter.newsByYear(max_id,20);
    }

    @Override
    protected NewsCenterRecylerAdapter getListAdapter() {
        NewsCenterRecylerAdapter adapter = new NewsCenterRecylerAdapter();
        // The adapter is set to show three placeholder rows.
        adapter.setNeedPlaceHolder(true);
        adapter.setPlaceHoderCount(3);
        return adapter;
    }

    @Override
    public void onItemClick(View view, int position, NewsText item) {
        super.onItemClick(view, position, item);
        if (item != null) {
            UIHelper.openMallWeb(getActivity(),item.getDetailUrl());
        }
    }

    @Override
    public void showNews(NewsTexts newsTexts) {
        this.mNewsTexts = newsTexts;
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A first-page result replaces the old rows, and an empty first page switches to the
        // no-data layout.
        if (max_id <= 0) {
            mAdapter.clear();
            if (newsTexts.getNews() == null || newsTexts.getNews().size() == 0) {
                mErrorLayout.setErrorType(EmptyLayout.NODATA);
            }
        }
        // A null news list is replaced with an empty one, so addData and adapterState receive an
        // empty batch rather than null.
        if (newsTexts.getNews() == null)
            newsTexts.setNews(new ArrayList<NewsText>());
        if (newsTexts.getNews() != null) {
            mAdapter.addData(newsTexts.getNews());
            adapterState(newsTexts.getNews().size());
        }else{
            adapterState(0);
        }
        executeOnLoadFinish();
    }

    @Override
    public void showError(ClubError error, int requestType) {
        executeOnLoadFinish();
        // Only a failed first page shows the network-error layout. Later pages keep the rows
        // already loaded and only show a toast.
        if (max_id <= 0) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        Logger.info(TAG, "错误码为：" + error.getErrorCode() + "; 错误消息：" + error.getErrorMessage());
        AppContext.showToast(error.getErrorMessage());
    }

    @Override
    public void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
