/*
 * Lists warranty exchange records, paged backward in time by creation timestamp. sendRequestData
 * takes the upper time bound from the last record of the previous reply, then asks
 * YanBaoExchangesActionImpl for up to 20 records. The reply arrives in showYanBaoExchangeList or
 * showLoadFailMsg. max_id marks which kind of request it was: 0 means a first page, which clears
 * the list and drives the full-screen loading and error states. Any other value means a follow-up
 * page that is appended.
 */
package com.lenovo.club.app.page.extendfunc;

import android.view.Gravity;
import android.view.View;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.LenovoBaseListFragment;
import com.lenovo.club.app.core.general.YanBaoExchangeListContract;
import com.lenovo.club.app.core.general.impl.YanBaoExchangesActionImpl;
import com.lenovo.club.app.page.extendfunc.adapter.YanBaoExchangesAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.general.YanBaoExchangeItem;
import com.lenovo.club.general.YanbaoExchanges;

import java.util.ArrayList;

/**
 * 延保兑换记录Fragment
 */
public class YanBaoExChangesFragment extends LenovoBaseListFragment<YanBaoExchangeItem> implements YanBaoExchangeListContract.YanBaoExchangestView {
    private YanBaoExchangesActionImpl mExchangesAction;
    private Long min_time = 0l;
    private Long max_time = min_time;
    private YanbaoExchanges mYanbaoExchanges;

    @Override
    protected YanBaoExchangesAdapter getListAdapter() {
        return new YanBaoExchangesAdapter();
    }

    @Override
    public void initView(View view) {
        mListView.setDividerHeight(0);
        mExchangesAction = new YanBaoExchangesActionImpl(getActivity(), this);
        super.initView(view);
    }

    @Override
    protected void sendRequestData(boolean upward) {
        // With no previous reply, or an empty one, the window ends now and max_id is 0. Otherwise
        // it ends at the last record's create_time, and max_id takes that timestamp. min_time
        // stays 0.
        if (mYanbaoExchanges == null || mYanbaoExchanges.getList() == null || mYanbaoExchanges.getList().size() == 0) {
            max_time = System.currentTimeMillis();
            max_id = 0L;
        } else {
            max_time = mYanbaoExchanges.getList().get(mYanbaoExchanges.getList().size() - 1).getCreate_time();
            max_id = max_time;
        }
        mExchangesAction.requestYanBaoExchanges(min_time, max_time, 20);
    }

    @Override
    public void onRefresh() {
        // Clearing the cursor and the cached reply makes the next request start from the current
        // time and replace the list.
        max_id = 0L;
        mYanbaoExchanges = null;
        super.onRefresh();
    }

    @Override
    public void showYanBaoExchangeList(YanbaoExchanges yanbaoExchanges) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        mYanbaoExchanges = yanbaoExchanges;
        int state = 0;
        ArrayList<YanBaoExchangeItem> result = yanbaoExchanges.getList();
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        //处理延保兑换记录
        if (max_id <= 0) {
            mAdapter.clear();
        }
        if (result == null) {
            result = new ArrayList<YanBaoExchangeItem>();
        }
        // The state is 0 when nothing is loaded at all and 1 for a full page. It is 2 when the
        // reply is shorter than a page, for example 12 records with a page size of 20. The state
        // is set before addData appends the records.
        if (mAdapter.getCount() + result.size() == 0) {
            state = 0;
        } else if (result.size() == 0 || result.size() < getPageSize()) {
            state = 2;
            mAdapter.notifyDataSetChanged();
        } else {
            state = 1;
        }
        mAdapter.setState(state);
        mAdapter.addData(result);
        if (mAdapter.getCount() == 1) {
            if (needShowEmptyNoData()) {
                mErrorLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                mAdapter.setState(0);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showWaitDailog() {
        // Only first-page requests scroll to the top and show the swipe-refresh indicator.
        if (max_id == 0) {
            mListView.setSelection(0);
            setSwipeRefreshLoadingState();
            mState = 1;
        }
    }

    @Override
    public void hideWaitDailog() {
        if (max_id == 0) {
            executeOnLoadFinish();
        }
    }

    @Override
    public void showLoadFailMsg(ClubError error, int code) {

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        //处理请求失败
        if (max_id <= 0) {
            if (mAdapter.getCount() < 1) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            } else {
                AppContext.showToast(error.getErrorMessage(), 2000, R.drawable.club_ic_delete, Gravity.BOTTOM);
            }
        } else {
            mState = 0;
            mAdapter.setState(5);
            AppContext.showToast(error.getErrorMessage(), 2000, R.drawable.club_ic_delete, Gravity.BOTTOM);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mListView.setDividerHeight(0);
    }

}
