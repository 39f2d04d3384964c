/*
 * Shows a paged list of the users who liked one article in a RecyclerView, filled through a
 * presenter that calls back into this fragment. onViewCreated attaches the presenter, registers a
 * local broadcast receiver, builds the adapter and sends the first request. Each request reads its
 * cursor from the last stored response, and the presenter answers through showLikedUserList or
 * showError. The adapter lock blocks overlapping requests and is released in both callbacks. A
 * refresh broadcast clears the stored response, so the next request starts again from the first
 * page.
 */
package com.lenovo.club.app.page.lenovosay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.common.recycleradapterv2.AdapterLoadClickListener;
import com.lenovo.club.app.common.recycleradapterv2.ClickEvent;
import com.lenovo.club.app.core.lenovosay.LikedSayUserListContract;
import com.lenovo.club.app.core.lenovosay.impl.LikedSayUserListPresenterImpl;
import com.lenovo.club.app.page.lenovosay.adapter.SayLikedUserAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.lenovosay.LikedUsers;
import com.lenovo.club.lenovosay.SayUser;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

public class LenovoSayLikedUsersFragment extends BaseFragment implements AdapterLoadClickListener, LikedSayUserListContract.View {

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private SayLikedUserAdapter mAdapter;
    private LikedSayUserListPresenterImpl mLikedSayUsersImpl;

    /**
     * Last stored response; null means the next request asks for the first page with cursor 0.
     */
    private LikedUsers mLikedUsers;
    /**
     * Cursor sent with the latest request; a value of 0 or less marks a first-page request, which
     * decides between replacing and appending data and between the first-load and footer views.
     */
    private long max_id;
    private String articleId;

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            articleId = arguments.getString("articleId");
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recyclerView);

        initView(view);
        initData();
    }

    @Override
    public void initView(View view) {
        if (mLikedSayUsersImpl == null) {
            mLikedSayUsersImpl = new LikedSayUserListPresenterImpl();
        }
        // Attached on every view creation and detached in onDestroyView, so a recreated view gets
        // callbacks again.
        mLikedSayUsersImpl.attachView(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("INTENT_ACTION_SAY_DETAIL_ALLREFRESH");
        intentFilter.addAction("INTENT_ACTION_SAY_PRAISE_REFRESH");
        // Registered here and unregistered in onDestroyView, so each registration pairs with one
        // view lifetime.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, intentFilter);
    }

    @Override
    public void initData() {
        mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new SayLikedUserAdapter(getContext());
        mAdapter.enableLoadMore(true);
        mAdapter.setAdapterLoadClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // Clearing the stored response makes sendRequestData use cursor 0, so the adapter receives
        // a full list through setData.
        mLikedUsers = null;
        mAdapter.showFirstLoadView(4);
        sendRequestData();
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (TextUtils.equals(intent.getAction(), "INTENT_ACTION_SAY_DETAIL_ALLREFRESH") ||
                    TextUtils.equals(intent.getAction(), "INTENT_ACTION_SAY_PRAISE_REFRESH")) {
                // Broadcasts that arrive before initView has created the presenter are ignored.
                if (mLikedSayUsersImpl == null) {
                    return;
                }
                mLikedUsers = null;
                sendRequestData();
            }
        }
    };

    public static LenovoSayLikedUsersFragment newInstance(String articleId) {
        LenovoSayLikedUsersFragment lenovoSayLikedUsersFragment = new LenovoSayLikedUsersFragment();
        Bundle arguments = new Bundle();
        arguments.putString("articleId", articleId);
        lenovoSayLikedUsersFragment.setArguments(arguments);
        return lenovoSayLikedUsersFragment;
    }

    /**
     * Skips the call while the adapter is locked, so a load-more, a retry click and a broadcast
     * can't start parallel requests.
     */
    private void sendRequestData() {
        if (mAdapter.isLock()) {
            return;
        }
        mAdapter.lock();
        if(this.mLikedUsers == null) {
            this.max_id = 0;
        } else {
            this.max_id = this.mLikedUsers.getMaxId();
        }

        // articleId must be a decimal long string; Long.parseLong throws NumberFormatException on
        // null or any other text. Each page asks for 20 users.
        mLikedSayUsersImpl.getLikedUserList(Long.parseLong(articleId), max_id, 20);
    }

    @Override
    public void showLikedUserList(LikedUsers likedUsers) {
        // Unlocks before any branch so that the next load-more or retry can run whatever the
        // result.
        mAdapter.unLock();
        if (isEmptyList(likedUsers)) {
            Log.d(TAG, "showLikedUserList: empty");
            mAdapter.showFirstLoadView(2);
        } else {
            // Stored even when this page has no users, so the next cursor comes from this
            // response's getMaxId.
            mLikedUsers = likedUsers;
            List<SayUser> userList = likedUsers.getUserList();

            // This branch only sees an empty list on a later page, because isEmptyList already
            // caught the first-page case; the footer then gets state 3.
            if (userList == null || userList.size() == 0) {
                mAdapter.showFooterLoadView(3);
            } else {
                // With max_id 0 the list replaces the adapter data; with a positive cursor such as
                // 57 it is appended.
                if (max_id <= 0) {
                    mAdapter.setData(userList);
                } else {
                    mAdapter.addData(userList);

                }
            }
        }
    }

    /**
     * Empty only on the first page: an empty list with max_id 0 returns true, but the same list
     * with max_id 57 returns false.
     */
    private boolean isEmptyList(LikedUsers likedUsers) {
        return (likedUsers.getUserList() == null || likedUsers.getUserList().size() == 0) && max_id <= 0;
    }

    @Override
    public void showError(ClubError error, int port) {

        mAdapter.unLock();
        // A failed first page replaces the whole view with state 5, while a failed later page only
        // changes the footer and keeps the loaded users.
        if (max_id <= 0) {
            mAdapter.showFirstLoadView(5);
        } else {
            mAdapter.showFooterLoadView(5);
        }
        AppContext.showToast(error.getErrorMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mLikedSayUsersImpl != null) {
            mLikedSayUsersImpl.detachView();
        }
        // getContext is checked because LocalBroadcastManager.getInstance needs a context to find
        // the registration.
        if (mReceiver != null && getContext() != null){
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }

    }

    @Override
    public void loadMore() {
        // Uses the cursor from the last stored response, so it fetches the page after the users
        // already shown.
        sendRequestData();
    }

    @Override
    public void onClickFirst(ClickEvent clickEvent) {
        Logger.debug(TAG, "onClickFirst:" + clickEvent.flag);
        // Retry keeps the current cursor; it only resets to the first page after a refresh
        // broadcast or initData.
        mAdapter.showFirstLoadView(4);
        sendRequestData();

    }

    @Override
    public void onClickFooter(ClickEvent clickEvent) {
        Logger.debug(TAG, "onClickFooter:" + clickEvent.flag);
        mAdapter.showFooterLoadView(4);
        sendRequestData();
    }


}
