/*
 * Shows lottery records in a list under a header with two tabs, unused and used, each tracked by
 * its own Status entry in tabStatuss. initHeaderView must run before changeTabState, because it
 * creates both entries and their tab views. Choosing a tab sets status, highlights its view, gives
 * the adapter that tab's stored list and refreshes. sendRequestData then calls RewardActionImpl
 * with status and the tab's time cursor. The callback returns status as backupobj, so a page for a
 * tab no longer shown is dropped, and each page moves that tab's cursor and page count forward.
 */
package com.lenovo.club.app.page.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BeseHaveHeaderListFragment;
import com.lenovo.club.app.common.OnTabReselectListener;
import com.lenovo.club.app.core.reward.impl.RewardActionImpl;
import com.lenovo.club.app.page.user.adapter.MyRewardAdapter;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.shake.UserLottery;
import com.lenovo.club.shake.UserLotterys;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyRewardFragment extends BeseHaveHeaderListFragment<UserLottery, Serializable> implements OnTabReselectListener {

    protected static final String TAG = MyRewardFragment.class.getSimpleName();
    public static final String KEY_BUNDLE = "KEY_BUNDLE";
    private int status = REWARD_STATUS;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments status stays REWARD_STATUS (1); with arguments, a missing
            // KEY_BUNDLE yields UNREWARD_STATUS (0).
            status = bundle.getInt(KEY_BUNDLE, UNREWARD_STATUS);
        }
    }

    @Override
    protected MyRewardAdapter getListAdapter() {
        return new MyRewardAdapter(getActivity());
    }

    @Override
    protected void sendRequestData(boolean requestCacheData) {
        Logger.debug("info", " rewardListService.getUserLotterys(status, tabStatuss[status].time)");
        // status goes out with the request and comes back as backupobj in onSuccess, where the
        // merge compares it with the current tab.
        new RewardActionImpl(getActivity()).getUserLotterys(new ActionCallbackListner<UserLotterys>() {
            @Override
            public void onSuccess(UserLotterys data, int backupobj) {
                requestUserLotteryListSuccess(data, backupobj);
            }

            @Override
            public void onFailure(ClubError errorMessage) {
                requestUserLotteryListFailed(errorMessage);
            }
        }, status, tabStatuss[status].time);
    }

    private void requestUserLotteryListFailed(ClubError errorMessage) {
        // Responses arriving after the activity is gone or finishing are dropped without touching
        // views.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        executeOnLoadFinish();
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    private void requestUserLotteryListSuccess(UserLotterys data, int backupobj) {

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // An empty page sets state 2 here, though the merge below sets the adapter state again.
        if (data.getLotterys().size() == 0) {
            mAdapter.setState(2);
        }
        executeOnLoadUserLotterysSuccess(data.getLotterys(), backupobj);
        executeOnLoadFinish();
    }

    @Override
    public void onTabReselect() {
        onRefresh();
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    protected void refreshDataRequestParams() {
        super.refreshDataRequestParams();
        tabStatuss[status].time = new Date().getTime();
        tabStatuss[status].max_id = 0;
    }

    @Override
    protected void executeOnLoadHeaderSuccess(Serializable data) {

    }

    @SuppressWarnings("unchecked")
    private void executeOnLoadUserLotterysSuccess(List<UserLottery> userLotterys, int backupobj) {
        // Drops a page that belongs to a tab other than the one now selected.
        if (status != backupobj) {
            return;
        }
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Here max_id counts loaded pages, so 0 marks the first page and old rows are cleared.
        if (tabStatuss[status].max_id <= 0) {
            mAdapter.clear();
        }
        if (userLotterys == null) {
            userLotterys = new ArrayList<>();
        } else if (userLotterys.size() > 0) {
            // The time cursor becomes the creation time of the page's last record, which the next
            // request sends.
            tabStatuss[status].time = userLotterys.get(userLotterys.size() - 1).getCreateTime();
            tabStatuss[status].max_id = tabStatuss[status].max_id + 1;
        }
        int adapterState;
        // State 1 depends only on page length: with page size 20, a page of 20 records gives 1, a
        // page of 7 gives 2, and nothing at all gives 0.
        if (mAdapter.getCount() + userLotterys.size() == 0) {
            adapterState = 0;
        } else if (userLotterys.size() != 0
                && userLotterys.size() >= getPageSize()) {
            adapterState = 1;
        } else {
            mAdapter.notifyDataSetChanged();
            adapterState = 2;
        }
        mAdapter.setState(adapterState);
        mAdapter.addData(userLotterys);
        // With one adapter entry left, either the no-data layout shows or the adapter falls back
        // to state 0 and redraws.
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
    protected void requestHeaderDetailData(boolean clearCache) {
        // Shows the loading layout and re-applies the current tab, which starts the first refresh.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        changeTabState();
    }

    @Override
    protected View initHeaderView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.header_reward_view, null);
        TextView tvUnused = view.findViewById(R.id.tv_unused);
        tvUnused.setOnClickListener(this);
        // Slot 0 holds the unused tab and slot 1 the used tab, matching UNREWARD_STATUS and
        // REWARD_STATUS so status can index tabStatuss directly.
        Status statusUnused = new Status();
        tabStatuss[0] = statusUnused;
        statusUnused.view = tvUnused;
        TextView tvUsed = view.findViewById(R.id.tv_used);
        tvUsed.setOnClickListener(this);
        Status statusUsed = new Status();
        tabStatuss[1] = statusUsed;
        statusUsed.view = tvUsed;
        return view;
    }

    /**
     * Per-tab paging state: that tab's list, time cursor, loaded-page count and header view.
     */
    class Status {
        ArrayList<UserLottery> data = new ArrayList<>();
        long time;
        long max_id;
        View view;
    }

    private Status[] tabStatuss = new Status[2];

    /**
     * Deselects both tabs, selects the current one, tells the adapter which status to render,
     * swaps in that tab's stored list and refreshes.
     */
    private void changeTabState() {
        for (Status status1 : tabStatuss) {
            status1.view.setSelected(false);
        }
        tabStatuss[status].view.setSelected(true);
        ((MyRewardAdapter) mAdapter).setStatus(status);
        mAdapter.setData(tabStatuss[status].data);
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the two tab ids change status; a click on any other view re-applies the current
        // tab.
        int id = v.getId();
        if (id == R.id.tv_unused) {
            status = UNREWARD_STATUS;
        } else if (id == R.id.tv_used) {
            status = REWARD_STATUS;
        }
        changeTabState();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    final public static int UNREWARD_STATUS = 0;
    final public static int REWARD_STATUS = 1;
}
