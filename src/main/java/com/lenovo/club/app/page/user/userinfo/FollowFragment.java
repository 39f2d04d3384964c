/*
 * Shows one page-at-a-time list of users tied to a given user id, where followType picks which of
 * the three presenter queries runs, each asking for 20 users. sendRequestData takes its cursor
 * from the last Friends response, or 0 when there is none. The presenter answers through
 * showFriends or showError: showFriends replaces the list for a first page and appends otherwise.
 * A swipe, a local USER_CHANGE broadcast or a FollowChangeEvent from another sender clears
 * mFriends, so the next request starts again at 0. FollowUserAdapter calls setClubNotice after a
 * follow succeeds, and the dialog it creates is dismissed on resume or on a broadcast.
 */
package com.lenovo.club.app.page.user.userinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.FollowChangeEvent;
import com.lenovo.club.app.common.baseloadmore.OnLoadMoreListener;
import com.lenovo.club.app.core.im.FriendsContract;
import com.lenovo.club.app.core.im.impl.FriendsPresenterImpl;
import com.lenovo.club.app.core.util.SharePrefUtil;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.NotificationsUtils;
import com.lenovo.club.app.util.RecycleViewDivider;
import com.lenovo.club.app.widget.dialog.NoticeUpDialog;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.friend.Friends;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FollowFragment extends AppBarFragment implements SwipeRefreshLayout.OnRefreshListener, FriendsContract.View {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String PARAMS_FOLLOW_TYPE = "PARAMS_FOLLOW_TYPE";
    public static final String PARAMS_USER_ID = "PARAMS_USER_ID";

    /**
     * Values of followType. sendRequestData and setNoDataErrorLayout switch on them, and any other
     * value makes sendRequestData send no request.
     */
    public static final int TYPE_FOLLOWED_BYME = 0;//我关注的
    public static final int TYPE_INTERESTED = 1;//我感兴趣的
    public static final int TYPE_FOLLOW_ME = 2;//关注我的

    private int followType = TYPE_FOLLOWED_BYME;

    private FriendsContract.Presenter mPresenter;
    /**
     * Cursor of the request in flight. showFriends reads it to choose between replacing the list
     * (0) and appending to it.
     */
    private int pageIndex = 0;
    /**
     * Last response received. When it is null or has no users, the next request starts from the
     * first page.
     */
    private Friends mFriends;
    private FollowUserAdapter mFollowUserAdapter;
    private Long mUid;
    /**
     * Stays null until setClubNotice runs after the first successful follow, so every dismiss
     * checks for null.
     */
    private NoticeUpDialog noticeUpDialog ;


    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // A user change reloads the list from the first page, the same way a pull-to-refresh
            // does.
            if (TextUtils.equals(intent.getAction(), "com.lenovo.club.action.USER_CHANGE")) {
                onRefresh();
            } else if (TextUtils.equals(intent.getAction(), "NOTICE_ACTION_DIALOG_NEED_DISMISS")) {
                isNeeddDismissDialog();
            }
        }
    };

    private void isNeeddDismissDialog() {
        if (null != noticeUpDialog)
            noticeUpDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once notifications are enabled, for example after a visit to system settings, the prompt
        // has nothing left to ask, so it is closed.
        if (getActivity() != null && NotificationsUtils.isNotificationEnabled(getActivity())) {
            if (null != noticeUpDialog) {
                noticeUpDialog.dismiss();
            }
        }
    }


    /**
     * uid is unboxed by putLong, so passing null throws a NullPointerException.
     */
    public static FollowFragment newInstance(Long uid,int followType) {
        FollowFragment fragment = new FollowFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(PARAMS_USER_ID, uid);
        bundle.putInt(PARAMS_FOLLOW_TYPE, followType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            followType = bundle.getInt(PARAMS_FOLLOW_TYPE);
            // getLong returns 0 when the key is missing, so mUid is never left null once arguments
            // exist.
            mUid = bundle.getLong(PARAMS_USER_ID);
        }
        // greenrobot EventBus throws if the same subscriber registers twice, so registration is
        // guarded. The matching unregister happens in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The receiver is registered in onCreate and unregistered in onDestroy, which keeps it
        // alive for the fragment's whole lifetime.
        registerDeteteBroadcastReciver();
    }

    private void registerDeteteBroadcastReciver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.lenovo.club.action.LOGOUT");
        intentFilter.addAction("com.lenovo.club.action.USER_CHANGE");
        intentFilter.addAction("NOTICE_ACTION_DIALOG_NEED_DISMISS");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, intentFilter);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mRootView.setBackgroundColor(getResources().getColor(R.color.white));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.follow_item_line)));
        // The adapter gets this fragment's hashCode as its event flag, so events it posts are
        // skipped by onEventMainThread here. It also gets this fragment so it can call
        // setClubNotice.
        mFollowUserAdapter = new FollowUserAdapter(getActivity(), null, true, hashCode(), this);
        mFollowUserAdapter.setLoadingView(R.layout.load_loading_layout);

        mFollowUserAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                // mFriends already holds users here, so sendRequestData takes the next cursor and
                // does not show the swipe spinner despite the true flag.
                sendRequestData(true);
            }
        });

        mRecyclerView.setAdapter(mFollowUserAdapter);
        initSwipeRefreshLayout();
    }

    private void initSwipeRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setProgressViewOffset(false, -20, 100);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
    }

    // 关注/取消关注后，改变数据
    public void onEventMainThread(FollowChangeEvent event) {
        // Events carrying this fragment's own hashCode are skipped, because the adapter has
        // already rebound the changed row. Events from other senders reload from page 0.
        if (event.flag != hashCode()) {
            mFriends = null;
            pageIndex = 0;
            sendRequestData(true);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The first load passes false, so the swipe spinner is not shown.
        sendRequestData(false);
    }

    @Override
    protected void sendRequestData(boolean swipwRefresh) {
        super.sendRequestData(swipwRefresh);
        // The presenter is created and attached on the first request only, and detached in
        // onDestroy.
        if (mPresenter == null) {
            mPresenter = new FriendsPresenterImpl();
            mPresenter.attachView(this);
        }
        // With no usable previous data the request restarts at 0. Only in that case does a true
        // flag turn on the refresh spinner.
        if (mFriends == null || mFriends.getUsers() == null || mFriends.getUsers().size() == 0) {
            pageIndex = 0;
            if (swipwRefresh)
                setSwipeRefreshLoadingState();
        } else {
            // The long cursor from the last response is narrowed to int before it is sent.
            pageIndex = (int) mFriends.getPage().getNextCursor();
        }

        switch (followType) {
            case TYPE_INTERESTED:
                mPresenter.showInterested(mUid, pageIndex, 20);
                break;
            case TYPE_FOLLOW_ME:
                mPresenter.showFollowers(mUid, pageIndex, 20);
                break;
            case TYPE_FOLLOWED_BYME:
                mPresenter.showFriends(mUid, pageIndex, 20);
                break;
        }
    }

    @Override
    public void onRefresh() {
        mFriends = null;
        pageIndex = 0;
        mRecyclerView.smoothScrollToPosition(0);
        sendRequestData(true);
    }

    @Override
    public void showFriends(Friends friends, int requestType) {
        // Callbacks can arrive after the activity has started finishing. The UI is then left
        // untouched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // A null result changes neither the list nor the spinner.
        if (friends != null) {
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            mFriends = friends;
            List<User> users = friends.getUsers();
            if (users == null) {
                users = new ArrayList<>();
            }
            // pageIndex still holds the cursor of the request being answered, and 0 means the data
            // replaces the whole list.
            if (pageIndex == 0) {
                if (users.size() == 0) {
                    mErrorLayout.setErrorType(EmptyLayout.NODATA);
                }
                mFollowUserAdapter.setNewData(users);
            } else {
                mFollowUserAdapter.setLoadMoreData(users);
            }

            //列表非空，且总数与本次条数不同或总数不少于10时，继续显示加载更多
            if (!users.isEmpty() && (mFriends.getPage().getTotalNumber()!=users.size() || mFriends.getPage().getTotalNumber() >= 10)) {
                // For example, a first page holding 5 users out of a total of 5 shows the end
                // view. If the total is 12 and 12 arrive, the loading view stays, because the
                // total is at least 10.
                mFollowUserAdapter.setLoadingView(R.layout.load_loading_layout);
            } else {
                mFollowUserAdapter.setLoadEndView(R.layout.load_end_layout);
            }
            setSwipeRefreshLoadedState();
        }
    }


    @Override
    public void hideWaitDailog() {
        // Stops the swipe spinner whenever the presenter reports that its wait is over.
        setSwipeRefreshLoadedState();
    }

    @Override
    public void showError(ClubError error, int requestType) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The error layout and toast replace whatever was showing, whichever page failed.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        AppContext.showToast(error.getErrorMessage());
        setSwipeRefreshLoadedState();
    }


    @Override
    public void onDestroy() {
        // The presenter is detached first, so late callbacks no longer reach this view. The bus
        // and the broadcast receiver are released after it.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }

    @Override
    protected void offsetErrorLayout() {
        super.offsetErrorLayout();

        // 获取根布局在屏幕上的位置
        int[] location = new int[2];
        View rootView = getView();
        if (null != rootView) {
            rootView.getLocationOnScreen(location);
            // 偏移量 = 根布局顶部到屏幕顶部的距离（负值） / 2，用于调整异常布局的纵向位置
            float offset = -location[1] / 2;

            mErrorLayout.offsetExceptionView(0, offset, 0, 0);
        }
    }

    @Override
    protected void setNoDataErrorLayout() {
        super.setNoDataErrorLayout();

        // Picks the empty-state text that matches the list type. The icon is the same for all
        // three types.
        switch (followType) {
            case TYPE_INTERESTED:
                mErrorLayout.setNoDataContent(R.string.error_interested_nodata_content);
                break;
            case TYPE_FOLLOW_ME:
                mErrorLayout.setNoDataContent(R.string.error_followed_nodata_content);
                break;
            case TYPE_FOLLOWED_BYME:
                mErrorLayout.setNoDataContent(R.string.error_follow_nodata_content);
                break;
        }
        mErrorLayout.setNodataIconResId(R.drawable.club_ic_empty_follow);
    }

    void setClubNotice() {
        // A new dialog is built on every call and replaces the reference used by the dismiss
        // paths.
        noticeUpDialog = new NoticeUpDialog(getContext(), R.style.AwakenDialog, 2, getActivity(),"社区-关注页");
        long currentTime = System.currentTimeMillis();
        // The stored time defaults to 0, so when nothing has been stored any current time counts
        // as later and the dialog may show.
        long pastTime = SharePrefUtil.getLong(getContext(), "TAG_NOTICE_CLUB_TIME", 0l);
        boolean isShow = currentTime > pastTime;
        // Shown only when notifications are off, the stored time has passed, and the activity is
        // not finishing.
        if (!NotificationsUtils.isNotificationEnabled(getContext()) && isShow && !getActivity().isFinishing()) {
            noticeUpDialog.show();
        }
    }

    @Override
    public void showWaitDailog() {

    }
}
