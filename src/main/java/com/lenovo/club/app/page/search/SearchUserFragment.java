/*
 * Shows a three-column grid of user search results whose keyword arrives through EventBus events
 * and whose data comes from a SearchUsersContract presenter. A KeySearchUser event sets the
 * keyword and searches at once, a KeyCacheArticle event only stores a pending keyword, and a
 * KeyClearUser event with its flag set empties the keyword and the list. setUserVisibleHint turns
 * a pending keyword into a search when the fragment becomes visible. execSendQuestTask asks the
 * presenter for 21 users per page, and the presenter answers through showUsers or showError. The
 * users field keeps the last page so sendRequestData can continue from its max id, and onRefresh
 * clears it to start over.
 */
package com.lenovo.club.app.page.search;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.LenovoBaseRecyclerFragment;
import com.lenovo.club.app.core.user.SearchUsersContract;
import com.lenovo.club.app.core.user.impl.SearchUsersPresenterImpl;
import com.lenovo.club.app.page.search.adapter.SearchUserAdapter;
import com.lenovo.club.app.page.search.bean.KeyCacheArticle;
import com.lenovo.club.app.page.search.bean.KeyClearUser;
import com.lenovo.club.app.page.search.bean.KeySearchUser;
import com.lenovo.club.app.page.search.bean.ResetUser;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.user.User;
import com.lenovo.club.user.Users;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索用户
 */
public class SearchUserFragment extends LenovoBaseRecyclerFragment<User>
      implements SearchUsersContract.View {

    /**
     * Created and attached to this fragment in onCreate and detached in onDestroy.
     */
    private SearchUsersContract.Presenter presenter;

    /**
     * mKeyword is the keyword of the current search and mCacheKeyword a pending one kept for
     * setUserVisibleHint; both start empty, and an empty mKeyword makes execSendQuestTask finish
     * without a request.
     */
    private String mKeyword = "";
    private String mCacheKeyword = "";

    /**
     * Last page returned by showUsers; its max id is the cursor for the next page.
     */
    private Users users;

    @Override
    protected SearchUserAdapter getListAdapter() {
        return new SearchUserAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Three columns, matching the page size of 21 in execSendQuestTask, so a full page fills
        // seven rows.
        return new GridLayoutManager(getContext(), 3);
    }

    @Override
    public void onRefresh() {
        // Dropping the last page stops sendRequestData from copying its max id back into max_id
        // for this refresh.
        users = null;
        super.onRefresh();
    }

    @Override
    protected void sendRequestData(boolean isRefresh) {
        if (users != null) {
            // Continues after the previous page; when users is null, max_id keeps the value it
            // already has.
            max_id = users.getMaxId();
        }
        execSendQuestTask(isRefresh);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Hides the empty and error layout at start; since requestDataIfViewCreated returns false,
        // nothing loads until a keyword event arrives.
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window for the soft keyboard and keeps the keyboard hidden while this
        // fragment's activity is shown.
        getActivity().getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        presenter = new SearchUsersPresenterImpl();
        presenter.attachView(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so the keyword events below are
        // handled only between these two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
        presenter.detachView();
    }

    @Override
    public boolean onBackPressed() {

        return super.onBackPressed();
    }

    @Override
    protected
    int getLayoutId() {
        return R.layout.fragment_search_user;
    }

    protected void execSendQuestTask(boolean isRefresh) {
        // With no keyword, only ends the loading state and never calls the presenter.
        if (StringUtils.isEmpty(mKeyword)) {
            executeOnLoadFinish();
            return;
        }

        presenter.searchUsers(mKeyword, since_id, max_id, 21);
        // A max_id of 0 marks the first page of a search, so the monitor event is logged once per
        // search rather than once per page.
        if (max_id == 0) {
            ClubMonitor.getMonitorInstance().eventAction("collectSearchUser", EventType.COLLECTION, mKeyword, true);
        }
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    /**
     * 重置搜索列表
     */
    public void onReset(ResetUser resetUser) {
        // Does nothing before the adapter exists; otherwise clears the rows and sets the list
        // background back to transparent, the same look as an empty first page.
        if (mAdapter != null) {
            mAdapter.clear();
            mAdapter.setState(4);
            mRecyclerView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }

    }

    /**
     * Clears the rows and resets the base class's request parameters before showing the loading
     * layout and sending the request, so the request uses the reset values.
     */
    private void onSearch() {
        if (mAdapter != null) {
            mAdapter.clear();
        }
        refreshDataRequestParams();
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        execSendQuestTask(false);
    }

    @Override
    public void showUsers(Users users) {
        // Stored before the checks so the next page's cursor is kept even when the list is null or
        // the fragment is detached.
        this.users = users;
        List<User> userList = users.getUsers();
        // A fragment that is not added cannot safely reach its views or resources, so the result
        // is dropped.
        if (userList == null || !isAdded()) {
            return;
        }

        // 判断是否刷新
        if (mState == 1) {
            onRefreshNetworkSuccess();
        }
        executeOnLoadForumDataSuccess((userList));

        executeOnLoadFinish();
    }

    @Override
    protected boolean requestDataIfViewCreated() {
        return false;
    }

    @Override
    public void showError(ClubError error, int errorDo) {
        executeOnLoadFinish();
        // The network error layout appears only when rows are already shown; with an empty list
        // the user gets only the toast below.
        if (mAdapter.getRealItemCount() > 0) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

        Logger.info(TAG, "错误码为：" + error.getErrorCode()
                + "; 错误消息：" + error.getErrorMessage());
        AppContext.showToast(error.getErrorMessage());
    }

    /**
     * 用户数据加载成功
     */
    private void executeOnLoadForumDataSuccess(List<User> userList) {
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A max_id of 0 or less means a first page: old rows are cleared, and the background turns
        // white when there are results and transparent when there are none; later pages are
        // appended as they are.
        if (max_id <= 0) {
            mAdapter.clear();
            if (userList.size() > 0) {
                mRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                mRecyclerView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            }
        }

        if (userList == null) {
            userList = new ArrayList<User>();
        }
        mAdapter.addData(userList);
        adapterState(userList.size());
    }


    /**
     * A direct search replaces the keyword and drops any pending one, so setUserVisibleHint will
     * not search it again later.
     */
    public void onEventMainThread(KeySearchUser key) {
        Logger.debug("KeySearchUser:--> " + key.getKey());
        mKeyword = key.getKey();
        mCacheKeyword = "";
        onSearch();
    }

    public void onEventMainThread(KeyCacheArticle key) {
        Logger.debug("KeyCacheArticle:--> " + key.getKey());
        // Only stored here; the search runs when setUserVisibleHint reports the fragment visible.
        mCacheKeyword = key.getKey();
    }

    /**
     * 清空搜索
     *
     * @param clearUser 清空
     */
    public void onEventMainThread(KeyClearUser clearUser) {
        Logger.debug("KeyClearUser:--> ");
        // Only a clear flag of true resets the state; an event with false is ignored.
        if (clearUser.isClear()) {
            mKeyword = "";
            mCacheKeyword = "";

            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (mAdapter != null) {
                mAdapter.setState(4);
                mAdapter.clear();
            }
            refreshDataRequestParams();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //当前fragment为显示状态，并且有不同于当前关键字的缓存关键字时进行搜索
        if (isVisibleToUser
                && !StringUtils.isEmpty(mCacheKeyword)
                && !mCacheKeyword.equals(mKeyword)) {
            mKeyword = mCacheKeyword;
            mCacheKeyword = "";
            onSearch();
            Logger.debug("onHiddenChanged:-onSearch-> ");
        }

    }
}
