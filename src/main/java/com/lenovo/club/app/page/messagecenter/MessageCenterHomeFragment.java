/*
 * Shows the user's message list in a pull-to-refresh recycler, paging through it with a
 * server-supplied cursor and letting single messages be deleted. initData attaches the list
 * presenter and calls sendRequestData, which asks for PAGE_SIZE items after the current score. The
 * presenter answers through showMessages or showError, which hide the loading overlay, store the
 * next cursor in score, fill or extend the adapter and set its footer state. Clearing score in
 * refreshDataRequestParams makes the next reply replace the list rather than extend it. A
 * notification-permission banner shows only while notifications are off and the user has not
 * closed it in the last twelve hours, and deletions go through a second presenter created on first
 * use.
 */
package com.lenovo.club.app.page.messagecenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.LenovoBaseRecyclerFragment;
import com.lenovo.club.app.core.messagecenter.UserMessageDeleteContract;
import com.lenovo.club.app.core.messagecenter.UserMessageListContract;
import com.lenovo.club.app.core.messagecenter.impl.UserMessageDeletePresenterImpl;
import com.lenovo.club.app.core.messagecenter.impl.UserMessageListPresenterImpl;
import com.lenovo.club.app.core.util.SharePrefUtil;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.messagecenter.adapter.MessageCenterHomeAdapter;
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.NotificationsUtils;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.search.Banner;
import com.lenovo.club.user.DeleteMessage;
import com.lenovo.club.user.UserMessageInfo;
import com.lenovo.club.user.UserMessages;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public class MessageCenterHomeFragment extends LenovoBaseRecyclerFragment<UserMessageInfo>
        implements SwipeRefreshLayout.OnRefreshListener,
        UserMessageListContract.View,
        MessageCenterHomeAdapter.MessageDeleteListener, UserMessageDeleteContract.View {

    /**
     * SharedPreferences key under which the time, in milliseconds, that the user closed the
     * notification banner is saved and later read by fixTime.
     */
    private static final String MESSAGE_CENTER_CLOCK = "MESSAGE_CENTER_CLOCK";
    @BindView(R.id.message_center_title_layout)
    RelativeLayout titleLayout;

    @BindView(R.id.message_center_back_img)
    ImageView mTopBackImg;

    @BindView(R.id.message_center_header_switch_layout)
    LinearLayout mSwitchLayout;

    @BindView(R.id.message_center_header_switch)
    TextView mHeaderSwitchBtn;

    @BindView(R.id.message_center_header_switch_close)
    ImageView mHeaderSwitchCloseBtn;

    @BindView(R.id.message_center_loading)
    RelativeLayout mLoadingLayout;
    private UserMessageListContract.Presenter messagesPresenter;
    private UserMessageDeleteContract.Presenter deletePresenter;
    /**
     * Paging cursor: null or empty asks for the first page, and after each reply it holds
     * userMessages.getNext() for the following request.
     */
    private String score;

    /**
     * Number of items asked for per request; showMessages also uses it as the size below which it
     * checks whether the list fills the screen.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Read from the fragment arguments on each resume; a non-empty value triggers a single jump to
     * the guide-score page.
     */
    private String showGuideScore;
    private MessageCenterHomeHeaderView headerView;
    @BindView(R.id.empty_layout)
    RelativeLayout mEmptyLayout;
    @BindView(R.id.empty_layout_image)
    ImageView mEmptyImg;
    @BindView(R.id.empty_layout_tv)
    TextView mEmptyTv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_messagecenter_list_layout;
    }

    @Override
    protected BaseRecyclerAdapter<UserMessageInfo> getListAdapter() {
        return new MessageCenterHomeAdapter(getContext());
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The host is cast to SimpleBackActivity and its shared title bar hidden, because this
        // layout supplies its own title row.
        if (getActivity() != null)
            ((SimpleBackActivity) getActivity()).getTitleBar().setVisibility(View.GONE);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        headerView = view.findViewById(R.id.message_header_view);
        mTopBackImg.setOnClickListener(this);
        mHeaderSwitchBtn.setOnClickListener(this);
        mHeaderSwitchCloseBtn.setOnClickListener(this);
        // Must come after headerView is looked up, since setHeaderViewTips dereferences it.
        initHeaderView();

        // The base error layout is kept hidden; this fragment shows its own mEmptyLayout and
        // mLoadingLayout instead.
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        ((MessageCenterHomeAdapter) mAdapter).setMessageDeleteListener(this);
        view.findViewById(R.id.message_header_clear).setOnClickListener(view1 -> {
            if (headerView != null) {
                ClubMonitor.getMonitorInstance().eventAction("clickClearMSg", EventType.Click, true);
                headerView.clearMsg();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });

    }

    private void initHeaderView() {
        setHeaderViewTips();
    }

    private void setHeaderViewTips() {
        boolean isOpen = NotificationsUtils.isNotificationEnabled(getContext());
        // The header and the banner get the same flag: banner hidden when notifications are
        // enabled or were dismissed less than twelve hours ago.
        headerView.setHeaderSwitchLayout(isOpen || fixTime());
        mSwitchLayout.setVisibility((isOpen || fixTime()) ? View.GONE : View.VISIBLE);
    }

    private boolean fixTime() {
        long time = SharePrefUtil.getLong(getContext(), MESSAGE_CENTER_CLOCK, 0L);
        // Window is 12 * 60 * 60 * 1000 = 43,200,000 ms; with the default 0 the elapsed time is
        // huge, so this stays false until the banner is first closed.
        return (System.currentTimeMillis() - time) < (12 * 60 * 60 * 1000L);
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter is created once; without a context it stays null and sendRequestData sends
        // nothing.
        if (messagesPresenter == null && getContext() != null) {
            messagesPresenter = new UserMessageListPresenterImpl();
            messagesPresenter.attachViewWithContext(this, getContext());
        }
        sendRequestData(true);
    }

    @Override
    protected void sendRequestData(boolean isFirst) {
        super.sendRequestData(isFirst);
        if (messagesPresenter != null)
            messagesPresenter.getUserMessages("01", PAGE_SIZE, score);
        // The full-screen overlay appears only for a first-page request; later pages rely on the
        // list footer instead.
        if (TextUtils.isEmpty(score))
            mLoadingLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Unread counts are reloaded, and an existing footer removed so the fresh first page
        // starts without it.
        MsgCountHelper.getInstance().loadMyMsgCount();
        if (mAdapter != null && mAdapter.getFootersCount() > 0) {
            ((MessageCenterHomeAdapter) mAdapter).removeFooterView();
        }
    }

    @Override
    protected void refreshDataRequestParams() {
        super.refreshDataRequestParams();
        // Resetting the cursor makes showMessages clear the adapter when the next reply arrives.
        score = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.transparent), true, false);
        StatusBarUtil.fitView(getActivity(), titleLayout);
        Bundle bundle = getArguments();
        if (bundle != null) {
            showGuideScore = bundle.getString("showGuideScore");
        }
        if (!StringUtils.isEmpty(showGuideScore)) {
          // Clearing the arguments means the next resume reads null here and does not repeat the
          // jump.
          getArguments().clear();
            Banner banner = new Banner();
            banner.setUrl("lenovoclub://com.lenovo.app/guideScore");
            ButtonHelper.doJump(getContext(), null, banner, "");
        }
        // headerView is null until initView runs; re-checking on each resume picks up a permission
        // change made in system settings.
        if (headerView != null) {
            setHeaderViewTips();
            MsgCountHelper.getInstance().loadMyMsgCount();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.transparent), true, false);
            StatusBarUtil.fitView(getActivity(), titleLayout);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.empty_layout_image:
            case R.id.empty_layout_tv:
                // The empty-state image and text act as a retry.
                onRefresh();
                break;
            case R.id.message_center_back_img:
                if (getActivity() != null && !getActivity().isFinishing())
                    getActivity().finish();
                break;
            case R.id.message_center_header_switch:
                ClubMonitor.getMonitorInstance().eventAction("openNotificationPermissionInMessageCenter", EventType.Click, true);
                NotificationsUtils.openPush(getActivity(), 3456);
                break;
            case R.id.message_center_header_switch_close:
                // Records the dismissal time so fixTime hides the banner for the next twelve
                // hours.
                SharePrefUtil.saveLong(getContext(), MESSAGE_CENTER_CLOCK, System.currentTimeMillis());
                setHeaderViewTips();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both presenters are detached so late replies are no longer delivered to this fragment
        // after its views are gone.
        if (messagesPresenter != null)
            messagesPresenter.detachView();
        if (deletePresenter != null)
            deletePresenter.detachView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showMessages(UserMessages userMessages) {
        executeOnLoadFinish();
        mLoadingLayout.setVisibility(View.GONE);
        // An empty cursor means this reply is a first page or refresh, so the old items are
        // dropped before new ones are added.
        if (TextUtils.isEmpty(score)) {
            mAdapter.clear();
        }
        // State starts at 2 and stays there for a null reply; it becomes 1 when items arrived and
        // 0 when the list is empty.
        int state = 2;
        if (userMessages != null) {
            // The cursor is stored before the items are used, so the sendRequestData call below
            // asks for the page after this one.
            score = userMessages.getNext();
            ArrayList<UserMessageInfo> mLettersBeans = userMessages.getLstLetters();
            if (mLettersBeans != null && mLettersBeans.size() > 0) {
                if (mAdapter.getDataSize() == 0) {
                    // A first non-empty page that has a next cursor immediately asks for the next
                    // page; e.g. 10 items with next "abc" send a second request with score "abc",
                    // whose items are appended and which shows no overlay since score is
                    // non-empty.
                    mAdapter.setData(mLettersBeans);
                    if (!TextUtils.isEmpty(score))
                        sendRequestData(true);
                } else
                    mAdapter.addData(mLettersBeans);
                state = 1;
            } else {
                // An empty reply with no items held shows the empty state; with fewer than
                // PAGE_SIZE items held the fill check runs instead.
                if (mAdapter.getDataSize() == 0) {
                    showEmptyLayout();
                    state = 0;
                } else if (mAdapter.getDataSize() < PAGE_SIZE) {
                    isFillScreen();
                }
            }
        }
        mAdapter.setState(state);
    }

    private void showEmptyLayout() {
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyImg.setOnClickListener(this);
        mEmptyTv.setOnClickListener(this);
    }

    @Override
    public void showError(ClubError clucError, int status) {
        executeOnLoadFinish();
        mLoadingLayout.setVisibility(View.GONE);
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        AppContext.showToast(getView(), clucError.getErrorMessage());
        // The empty state appears only when there is nothing to show; existing items stay on
        // screen after an error.
        if(mAdapter == null || mAdapter.getRealItemCount() == 0){
         showEmptyLayout();
        }
    }

    @Override
    public void onMessageDelete(UserMessageInfo info, int position) {
        // The delete presenter is created on the first delete and reused afterwards.
        if (deletePresenter == null) {
            deletePresenter = new UserMessageDeletePresenterImpl();
            deletePresenter.attachViewWithContext(this, getContext());
        }
        if (info != null) {
            deletePresenter.deleteMessages("01", info);
            // The overlay stays until deleteMessageResult hides it.
            mLoadingLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void deleteMessageResult(DeleteMessage deleteMessage, UserMessageInfo info) {
        mLoadingLayout.setVisibility(View.GONE);
        // A null result only hides the overlay; a failure shows the server message, and a success
        // removes the item locally without reloading the list.
        if (deleteMessage != null) {
            if (deleteMessage.isSuccess()) {
                if (mAdapter != null)
                    ((MessageCenterHomeAdapter) mAdapter).removeItem(info);
            } else
                AppContext.showToast(getView(), deleteMessage.getMessage());
        }
    }

    /**
     * 满屏状态
     */
    private void isFillScreen() {
        // Waits for the next layout pass, then compares the last completely visible position with
        // the real item count and sets state 6 if they match, otherwise 2; e.g. with 5 real items
        // a last visible position of 5 gives 6, while 3 gives 2. The listener removes itself so
        // the check runs once per call.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mRecyclerView == null)
                    return;
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager == null)
                    return;
                int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                if (mAdapter != null) {
                    if (lastVisibleItem == mAdapter.getRealItemCount()) {
                        mState = 6;
                    } else
                        mState = 2;
                    mAdapter.setState(mState);
                }
                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
}
