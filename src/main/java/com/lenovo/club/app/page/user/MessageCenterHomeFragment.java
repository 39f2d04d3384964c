/*
 * Shows a paged list of user messages with a header area, a notification-permission tip, loading
 * and empty states, and deletion of single messages. Pages are fetched through the list presenter
 * using a cursor kept in score. An empty score means a first-page request, which shows the loading
 * layout and clears the adapter when the answer arrives, and each response stores its next cursor
 * for the following request. Deletion goes through a second presenter created on first use, and a
 * successful result removes the item from the adapter. Both presenters are detached and dropped
 * when the view is destroyed.
 */
package com.lenovo.club.app.page.user;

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

import butterknife.ButterKnife;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.LenovoBaseRecyclerFragment;
import com.lenovo.club.app.core.user.UserMessageDeleteContract;
import com.lenovo.club.app.core.user.UserMessageListContract;
import com.lenovo.club.app.core.user.impl.UserMessageDeletePresenterImpl;
import com.lenovo.club.app.core.user.impl.UserMessageListPresenterImpl;
import com.lenovo.club.app.core.util.SharePrefUtil;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.user.adapter.MessageCenterHomeAdapter;
import com.lenovo.club.app.page.user.helper.MsgCountHelper;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.NotificationsUtils;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.search.Banner;
import com.lenovo.club.user.DeleteMessage;
import com.lenovo.club.user.UserMessageInfo;
import com.lenovo.club.user.UserMessages;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

/**
 * @功能描述:消息中心
 */

public class MessageCenterHomeFragment extends LenovoBaseRecyclerFragment<UserMessageInfo>
        implements SwipeRefreshLayout.OnRefreshListener, UserMessageListContract.View, MessageCenterHomeAdapter.MessageDeleteListener, UserMessageDeleteContract.View {

    /**
     * Page size sent with each request; also the row count below which an empty follow-up page
     * triggers the fill-screen check.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Preferences key for the time, in milliseconds, when the notification tip was last closed.
     */
    private static final String MESSAGE_CENTER_CLOCK = "MESSAGE_CENTER_CLOCK";
    RelativeLayout titleLayout;
    ImageView mTopBackImg;
    LinearLayout mSwitchLayout;
    TextView mHeaderSwitchBtn;
    ImageView mHeaderSwitchCloseBtn;
    RelativeLayout mLoadingLayout;
    RelativeLayout mEmptyLayout;
    ImageView mEmptyImg;
    TextView mEmptyTv;
    /**
     * Read from the fragment arguments on each resume; a non-empty value triggers a single jump to
     * the guide-score page.
     */
    private String showGuideScore;
    private MessageCenterHomeHeaderView headerView;

    private UserMessageListContract.Presenter messagesPresenter;

    private UserMessageDeleteContract.Presenter deletePresenter;

    /**
     * Paging cursor: null or empty requests the first page; otherwise it holds the next value
     * returned by the previous response.
     */
    private String score;

    /**
     * Must stay a MessageCenterHomeAdapter, because initView, onRefresh and the delete callbacks
     * cast mAdapter to that type.
     */
    @Override
    protected BaseRecyclerAdapter<UserMessageInfo> getListAdapter() {
        return new MessageCenterHomeAdapter(getContext());
    }

    /**
     * isFillScreen casts the layout manager back to LinearLayoutManager, so this type must be
     * kept.
     */
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_messagecenter_list_layout;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        if (getActivity() != null) {
            // The cast assumes the host is a SimpleBackActivity; its title bar is hidden because
            // this layout has its own titleLayout.
            SimpleBackActivity activity = (SimpleBackActivity) getActivity();
            activity.getTitleBar().setVisibility(View.GONE);
        }

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);

        headerView = root.findViewById(R.id.message_header_view);

        mTopBackImg.setOnClickListener(this);
        mHeaderSwitchBtn.setOnClickListener(this);
        mHeaderSwitchCloseBtn.setOnClickListener(this);
        initHeaderView();
        mErrorLayout.setErrorType(4);
        ((MessageCenterHomeAdapter) mAdapter).setMessageDeleteListener(this);

        // The clear button acts only through the header view, but the click is tracked even when
        // headerView is null.
        root.findViewById(R.id.message_header_clear).setOnClickListener(v -> {
            if (headerView != null) {
                ClubMonitor.getMonitorInstance().eventAction("clickClearMSg", EventType.Click, true);
                headerView.clearMsg();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void initHeaderView() {
        setHeaderViewTips();
    }

    /**
     * The tip is hidden when notifications are already enabled or it was closed less than 12 hours
     * ago; the header view and the switch layout both follow that one condition.
     */
    private void setHeaderViewTips() {
        boolean isEnable = NotificationsUtils.isNotificationEnabled(getContext());
        headerView.setHeaderSwitchLayout((isEnable || fixTime()));
        mSwitchLayout.setVisibility((isEnable || fixTime()) ? View.GONE : View.VISIBLE);
    }

    /**
     * True while less than 43,200,000 ms (12 hours) have passed since the stored close time. With
     * the default 0, the gap is the whole current epoch time, so it is false until the tip is
     * first closed. A close 5 hours ago gives 18,000,000 ms, which is true.
     */
    private boolean fixTime() {
        long time = SharePrefUtil.getLong(getContext(), MESSAGE_CENTER_CLOCK, 0);
        return System.currentTimeMillis() - time < 1000 * 60 * 60 * 24 / 2;
    }

    @Override
    public void initData() {
        super.initData();
        // Created once per view; onDestroyView nulls it, so a new view attaches a fresh presenter.
        if (null == messagesPresenter && getContext() != null) {
            messagesPresenter = new UserMessageListPresenterImpl();
            messagesPresenter.attachViewWithContext(this, getContext());
        }
        sendRequestData(true);
    }

    @Override
    protected void sendRequestData(boolean refresh) {
        super.sendRequestData(refresh);
        if (messagesPresenter != null) {
            messagesPresenter.getUserMessages("01", PAGE_SIZE, score);
        }
        // The loading overlay is shown only for a first-page request, not when fetching with a
        // cursor.
        if (TextUtils.isEmpty(score)) {
            mLoadingLayout.setVisibility(View.VISIBLE);
        }
        // Hiding the empty layout here means a retry started from the empty state removes it until
        // the response decides again.
        mEmptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        //加载消息头部数据
        MsgCountHelper.getInstance().loadMyMsgCount();
        // Any existing footer is removed before reloading, so the refreshed list does not keep the
        // previous one.
        if (mAdapter != null && mAdapter.getFootersCount() > 0) {
            MessageCenterHomeAdapter homeAdapter = (MessageCenterHomeAdapter) mAdapter;
            homeAdapter.removeFooterView();
        }
    }

    @Override
    protected void refreshDataRequestParams() {
        super.refreshDataRequestParams();
        // Resetting the cursor makes the next request a first-page one, so showMessages clears the
        // adapter before filling it.
        score = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        //设置沉浸式状态栏
        StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.transparent), true, false);
        // titleLayout is adjusted for the transparent status bar set just above; onHiddenChanged
        // repeats both steps when the fragment is shown again.
        StatusBarUtil.fitView(getActivity(), titleLayout);

        Bundle bundle = getArguments();
        if (bundle != null) {
            showGuideScore = bundle.getString("showGuideScore");
        }
        // Clearing keeps the Bundle, so on the next resume getString returns null and
        // showGuideScore is reset; the jump happens once per argument.
        if (!StringUtils.isEmpty(showGuideScore)) {
            getArguments().clear();//清空参数，避免重复响应
            Banner banner = new Banner();
            banner.setUrl("lenovoclub://com.lenovo.app/guideScore");
            ButtonHelper.doJump(getContext(), null, banner, "");
        }

        // Re-checking the tip here picks up a permission change made in the system settings opened
        // from the switch button.
        if (headerView != null) {
            setHeaderViewTips();
            MsgCountHelper.getInstance().loadMyMsgCount();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //设置沉浸式状态栏
            StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.transparent), true, false);
            StatusBarUtil.fitView(getActivity(), titleLayout);
        }
    }

    @Override
    public void onClick(View view) {
        // A null view is still passed to the tracking call before returning.
        if (view == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.message_center_back_img:
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
                break;
            case R.id.message_center_header_switch:
                //打开通知权限
                ClubMonitor.getMonitorInstance().eventAction("openNotificationPermissionInMessageCenter", EventType.Click, true);
                NotificationsUtils.openPush(getActivity(), 3456);
                break;
            case R.id.message_center_header_switch_close:
                // Storing the current time starts the 12-hour window checked by fixTime, and
                // re-evaluating hides the tip at once.
                SharePrefUtil.saveLong(getContext(), MESSAGE_CENTER_CLOCK, System.currentTimeMillis());
                setHeaderViewTips();
                break;
            case R.id.empty_layout_image:
            case R.id.empty_layout_tv:
                // The empty-state image and text get these listeners in showEmptyLayout, so
                // tapping either reloads the list.
                onRefresh();
                break;
            default:
                break;
        }
        // Every non-null click, handled or not, is reported to tracking after the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the injected view fields back to null; they stay null until the view is injected
        // again.
        ButterKnife.reset(this);
        // Detaching and nulling the presenters lets initData and onMessageDelete create fresh ones
        // for a new view.
        if (messagesPresenter != null) {
            messagesPresenter.detachView();
            messagesPresenter = null;
        }
        if (deletePresenter != null) {
            deletePresenter.detachView();
            deletePresenter = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showMessages(UserMessages userMessages) {
        executeOnLoadFinish();
        mLoadingLayout.setVisibility(View.GONE);
        // An empty cursor means this answers a first-page request, so old rows are dropped before
        // new ones are set.
        if (TextUtils.isEmpty(score)) {
            mAdapter.clear();
        }
        // A local state code sent to the adapter at the end, separate from the mState field
        // written in isFillScreen; it stays 2 unless a case below changes it.
        int mState = 2;
        if (userMessages != null) {
            // The cursor is taken before the list is checked, so even an empty page updates it.
            score = userMessages.getNext();
            ArrayList<UserMessageInfo> userMessageInfos = userMessages.getLstLetters();
            if (userMessageInfos != null && userMessageInfos.size() > 0) {
                mState = 1;
                // An empty adapter takes the page through setData; any later page is appended with
                // addData.
                if (mAdapter.getDataSize() == 0) {
                    mAdapter.setData(userMessageInfos);
                    // After the first non-empty page, the next page is requested right away with
                    // the new cursor, if one came back.
                    if (!TextUtils.isEmpty(score))
                        sendRequestData(true);
                } else {
                    mAdapter.addData(userMessageInfos);
                }
            } else {
                // Empty page: with no rows at all, the empty layout shows with state 0. With 1 to
                // 9 rows the list may not fill the screen, so isFillScreen sets the state after
                // layout, replacing the 2 set below.
                if (mAdapter.getDataSize() == 0) {
                    mState = 0;
                    showEmptyLayout();
                } else if (mAdapter.getDataSize() < PAGE_SIZE) {
                    isFillScreen();
                }
            }
        }
        mAdapter.setState(mState);
    }

    /**
     * Click listeners are attached each time the layout is shown, and both lead to onRefresh.
     */
    private void showEmptyLayout() {
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyImg.setOnClickListener(this);
        mEmptyTv.setOnClickListener(this);
    }

    @Override
    public void showError(ClubError error, int code) {
        // A failure keeps existing rows and falls back to the empty layout only when the adapter
        // has no real items.
        executeOnLoadFinish();
        mLoadingLayout.setVisibility(View.GONE);
        mErrorLayout.setErrorType(4);
        AppContext.showToast(getView(), error.getErrorMessage());
        if (mAdapter == null || mAdapter.getRealItemCount() == 0) {
            showEmptyLayout();
        }
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void onMessageDelete(UserMessageInfo userMessageInfo, int childPosition) {
        // Created on the first delete, not in initData, so a screen with no deletions never builds
        // it.
        if (null == deletePresenter) {
            deletePresenter = new UserMessageDeletePresenterImpl();
            deletePresenter.attachViewWithContext(this, getContext());
        }
        // Null items are ignored; otherwise the loading layout stays visible until
        // deleteMessageResult hides it.
        if (userMessageInfo != null) {
            deletePresenter.deleteMessages("01", userMessageInfo);
            mLoadingLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void deleteMessageResult(DeleteMessage deleteMessage, UserMessageInfo userMessageInfo) {
        mLoadingLayout.setVisibility(View.GONE);
        // A null result only hides loading; a failed result shows the server message and keeps the
        // item.
        if (deleteMessage != null) {
            if (deleteMessage.isSuccess()) {
                if (mAdapter != null) {
                    MessageCenterHomeAdapter homeAdapter = (MessageCenterHomeAdapter) mAdapter;
                    homeAdapter.removeItem(userMessageInfo);
                }
            } else {
                AppContext.showToast(getView(), deleteMessage.getMessage());
            }
        }
    }

    // Once laid out, checks whether the short list fills the screen and updates the footer state
    private void isFillScreen() {
        // The listener runs on a later layout pass, after the short list is laid out, and removes
        // itself so it fires once.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mRecyclerView == null) {
                    return;
                }
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (linearLayoutManager == null) {
                    return;
                }
                int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                if (mAdapter != null) {
                    // Compares the last fully visible adapter position with the real item count:
                    // with 7 messages, position 7 gives state 6, and any other position gives 2.
                    if (lastCompletelyVisibleItemPosition == mAdapter.getRealItemCount()) {
                        mState = 6;
                    } else {
                        mState = 2;
                    }
                    mAdapter.setState(mState);
                }
                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

}
