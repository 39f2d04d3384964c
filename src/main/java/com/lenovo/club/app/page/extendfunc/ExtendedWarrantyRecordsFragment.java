/*
 * Lists the logged-in user's extended-warranty records in pages of 20, on top of the base list
 * fragment's refresh and load-more flow. Every request goes through execSendQuestTask, which uses
 * the last received page to choose a time cursor; a refresh drops that page first so the cursor
 * restarts at the current time. Results come back through a callback and reach the adapter in
 * executeOnLoadForumDataSuccess, which clears, sets the footer state and appends. Failures show a
 * network error layout and a toast.
 */
package com.lenovo.club.app.page.extendfunc;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.LenovoBaseListFragment;
import com.lenovo.club.app.common.OnTabReselectListener;
import com.lenovo.club.app.core.general.impl.YanbaoRecordActionImpl;
import com.lenovo.club.app.page.extendfunc.adapter.YanbaoRecordAdapter;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.general.UserYanBaoList;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.general.UserYanBao;

import java.util.ArrayList;
import java.util.List;

public class ExtendedWarrantyRecordsFragment extends LenovoBaseListFragment<UserYanBao>
        implements OnTabReselectListener {

    protected static final String TAG = "ExtendedWarrantyRecordsFragment";

    /**
     * Holds only the most recently received page, not the whole list; null means the next request
     * is a first page.
     */
    private List<UserYanBao> userYanBaoList;
    /**
     * Time cursor sent with each request: the current time for a first page, otherwise the
     * createTime of the previous page's last record.
     */
    private long maxTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected YanbaoRecordAdapter getListAdapter() {
        return new YanbaoRecordAdapter();
    }

    /**
     * loadMore is ignored; whether this is a first or a further page is decided from
     * userYanBaoList in execSendQuestTask.
     */
    @Override
    protected void sendRequestData(boolean loadMore) {
        execSendQuestTask();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        UserYanBao yanBao = mAdapter.getItem(position);
    }

    @Override
    public void onTabReselect() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Must be nulled before super.onRefresh so the next request restarts at the current time
        // with max_id 0, which also makes the adapter clear its rows.
        userYanBaoList = null;
        super.onRefresh();
    }

    /**
     * 执行获取延保记录数据任务
     */
    private void execSendQuestTask() {
        // Example: after a page whose last record has createTime T, the next call sends T; if that
        // page was empty, neither branch runs and the previous cursor is sent again.
        if (userYanBaoList == null) {
            maxTime = System.currentTimeMillis();
            max_id = 0;
        } else if (userYanBaoList.size() > 0) {
            maxTime = userYanBaoList.get(userYanBaoList.size() - 1).getCreateTime();
            max_id = userYanBaoList.get(userYanBaoList.size() - 1).getCreateTime();
        }
        YanbaoRecordActionImpl impl = new YanbaoRecordActionImpl(getActivity());
        impl.record(new ActionCallbackListner<UserYanBaoList>() {
            @Override
            public void onSuccess(UserYanBaoList userYanBaoList, int curPageIndex) {
                requestSendRequestSuccess(userYanBaoList);
            }

            @Override
            public void onFailure(ClubError clubError) {
                requestSendRequestFailed(clubError);
            }
        }, maxTime, AppContext.getInstance().getLoginUid(), 20);
    }

    /**
     * 请求数据成功
     */
    private void requestSendRequestSuccess(UserYanBaoList userYanBaoList) {
        // The callback may arrive after the host activity is gone; returning early keeps a
        // finishing activity's views untouched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Stored so the next load-more starts after this page's last record.
        this.userYanBaoList = userYanBaoList.value;
        Logger.debug("DataTag", "请求延保记录列表数据成功:size="+this.userYanBaoList.size());
        if (isAdded()) {
            if (mState == 1) {
                onRefreshNetworkSuccess();
            }
            executeOnLoadForumDataSuccess(this.userYanBaoList);
            executeOnLoadFinish();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume so the records list has no divider between rows.
        mListView.setDividerHeight(0);
    }

    /**
     * 请求数据失败
     */
    private void requestSendRequestFailed(ClubError clubError) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        Logger.error("DataTag", "延保记录列表数据请求失败");
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        AppContext.showToast(clubError.getErrorMessage());
    }

    /**
     * 请求延保记录数据完毕执行
     */
    private void executeOnLoadForumDataSuccess(List<UserYanBao> list) {
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A max_id of 0 or less marks a first page, so old rows are dropped before this page is
        // appended.
        if (max_id <= 0) {
            mAdapter.clear();
        }
        if (list == null) {
            list = new ArrayList<UserYanBao>();
        }
        // Footer state: 0 when there is nothing at all, 2 when this page is shorter than
        // getPageSize so no further page is expected, 1 for a full page; if getPageSize returns
        // 20, a page of 7 records sets 2.
        if (mAdapter.getCount() + list.size() == 0) {
            mAdapter.setState(0);
        } else if (list.size() == 0 || list.size() < getPageSize()) {
            mAdapter.notifyDataSetChanged();
            mAdapter.setState(2);
        } else {
            mAdapter.setState(1);
        }
        mAdapter.addData(list);
        // An adapter count of exactly 1 after appending either shows the no-data layout or resets
        // the state to 0 and redraws, depending on needShowEmptyNoData.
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
    protected int getLayoutId() {
        return R.layout.fragment_yanbao_get_list;
    }
}
