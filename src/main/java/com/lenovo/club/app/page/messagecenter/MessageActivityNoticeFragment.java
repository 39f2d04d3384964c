/*
 * Shows one type of message-center notices as a paged, pull-to-refresh list where each item can be
 * deleted. The fragment arguments pick the title and the message type. initData creates the list
 * presenter and asks for the first page, and each request carries PAGE_SIZE and the score cursor.
 * showMessages and showError, the callbacks of the list contract, hide the loading overlay and
 * then fill, extend or empty the adapter. Deletes go through a delete presenter that is made on
 * first use, and a successful result removes the item; both presenters are detached in
 * onDestroyView.
 */
package com.lenovo.club.app.page.messagecenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.messagecenter.adapter.MessageCenterHomeAdapter;
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.search.Banner;
import com.lenovo.club.user.DeleteMessage;
import com.lenovo.club.user.UserMessageInfo;
import com.lenovo.club.user.UserMessages;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public class MessageActivityNoticeFragment extends LenovoBaseRecyclerFragment<UserMessageInfo> implements SwipeRefreshLayout.OnRefreshListener, UserMessageListContract.View, MessageCenterHomeAdapter.MessageDeleteListener, UserMessageDeleteContract.View {
    private UserMessageListContract.Presenter messagesPresenter;
    private static final int PAGE_SIZE = 10;
    /**
     * Paging cursor taken from each response's next value. While it is null or empty, the next
     * request is for the first page: it shows the loading overlay and makes showMessages clear the
     * adapter.
     */
    private String score;//分页标记
    /**
     * Sent with every list and delete request. initView replaces it with the argument value, which
     * Bundle returns as null when the key is absent.
     */
    private String messageType = "";//消息的类型
    private UserMessageDeleteContract.Presenter deletePresenter;
    private static final String MESSAGE_CENTER_CLOCK = "MESSAGE_CENTER_CLOCK";
    /**
     * Read from the arguments in onResume; a non-empty value opens the score guide page.
     */
    private String showGuideScore;
    @BindView(R.id.iv_message_center_title_back)
    ImageView mTopBackImg;
    @BindView(R.id.message_center_loading)
    RelativeLayout mLoadingLayout;
    @BindView(R.id.empty_layout)
    RelativeLayout mEmptyLayout;
    @BindView(R.id.empty_layout_image)
    ImageView mEmptyImg;
    @BindView(R.id.cl_message_center_title_v2)
    ConstraintLayout titleLayout;
    @BindView(R.id.empty_layout_tv)
    TextView mEmptyTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The cast assumes the host is a SimpleBackActivity; its title bar is hidden because this
        // layout has its own title row.
        if (getActivity() != null) {
            ((SimpleBackActivity) getActivity()).getTitleBar().setVisibility(View.GONE);
        }
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        mTopBackImg.setOnClickListener(this);
        // The shared error layout stays hidden; empty and failure states use mEmptyLayout instead.
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        ((MessageCenterHomeAdapter) mAdapter).setMessageDeleteListener(this);
        /*Fragment不再使用此清空按钮*/
        view.findViewById(R.id.iv_message_center_title_clear).setVisibility(View.GONE);
        TextView titleTv = (TextView) view.findViewById(R.id.tv_message_center_title);
        String title = this.getString(R.string.actionbar_title_message_notice);

        // A non-empty MESSAGE_PAGE_TITLE_KEY replaces the default notice title, and the chosen
        // title is also given to the adapter as the host page name.
        Bundle args = this.getArguments();

        if (args != null) {
            String argTitle = args.getString("MESSAGE_PAGE_TITLE_KEY");
            if (!StringUtils.isEmpty(argTitle))
                title = argTitle;
            messageType = args.getString("MESSAGE_PAGE_TYPE_KEY");
        }
        titleTv.setText(title);
        ((MessageCenterHomeAdapter) mAdapter).setHostPageName(title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_notice_fragment;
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
    public void initData() {
        super.initData();
        // The presenter is built only once and needs a context; without one, sendRequestData skips
        // the request.
        if (messagesPresenter == null && getContext() != null) {
            messagesPresenter = new UserMessageListPresenterImpl();
            messagesPresenter.attachViewWithContext(this, getContext());
        }
        sendRequestData(true);
    }

    @Override
    protected void sendRequestData(boolean isFirstPage) {
        super.sendRequestData(isFirstPage);
        if (messagesPresenter != null) {
            messagesPresenter.getUserMessages(messageType, PAGE_SIZE, score);
        }
        // Only a request with an empty cursor, which is a first-page request, shows the full
        // loading overlay; later pages load without it.
        if (TextUtils.isEmpty(score))
            mLoadingLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // After the base refresh, the unread message counts are reloaded and any footer view is
        // removed.
        MsgCountHelper.getInstance().loadMyMsgCount();
        if (mAdapter != null && mAdapter.getFootersCount() > 0) {
            ((MessageCenterHomeAdapter) mAdapter).removeFooterView();
        }
    }

    @Override
    protected void refreshDataRequestParams() {
        super.refreshDataRequestParams();
        // Clearing the cursor makes the next request ask for the first page again.
        score = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.white), false, false);
        StatusBarUtil.fitView(getActivity(), titleLayout);
        Bundle args = this.getArguments();
        if (args != null) {
            showGuideScore = args.getString("showGuideScore");
        }
        // Clearing the arguments removes showGuideScore, so the next onResume reads null and the
        // guide jump is not repeated.
        if (!StringUtils.isEmpty(showGuideScore)) {
            getArguments().clear();
            Banner banner = new Banner();
            banner.setUrl("lenovoclub://com.lenovo.app/guideScore");
            ButtonHelper.doJump(getContext(), null, banner, "");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, it reapplies the white status bar and fits the
        // title row, as onResume does.
        if(!hidden){
            StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.white), false, false);
            StatusBarUtil.fitView(getActivity(), titleLayout);
        }

    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A tap on the empty-state image or text retries through the same path as pull-to-refresh.
        switch (v.getId()) {
            case R.id.iv_message_center_title_back:
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
                break;
            case R.id.empty_layout_image:
            case R.id.empty_layout_tv:
                //空界面 刷新
                onRefresh();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both presenters are detached when the view is destroyed, but the fields keep their
        // instances.
        if (messagesPresenter != null) {
            messagesPresenter.detachView();
        }
        if (deletePresenter != null)
            deletePresenter.detachView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showMessages(UserMessages userMessages) {
        executeOnLoadFinish();
        mLoadingLayout.setVisibility(View.GONE);
        // score still holds the cursor of the request being answered, so an empty value means a
        // first-page reply, and the old items are cleared before the cursor moves forward below.
        if (TextUtils.isEmpty(score)) {
            mAdapter.clear();
        }
        // Example: a first request with a null score gets ten items and next "a". The adapter is
        // cleared and filled, and a request with "a" follows. Its reply finds score "a", so
        // nothing is cleared and its items are appended through addData. State ends as 1 when
        // items arrive, 0 for the empty state, and otherwise stays 2.
        int state = 2;
        if (userMessages != null) {
            score = userMessages.getNext();
            ArrayList<UserMessageInfo> lstLetters = userMessages.getLstLetters();
            if (lstLetters != null && lstLetters.size() > 0) {
                // An empty adapter here means this is the first page. Its items are shown, then
                // the next page is requested at once if a next cursor came back. The score was
                // already advanced above, so that request carries the new cursor and does not
                // bring up the loading overlay.
                if (mAdapter.getDataSize() == 0) {
                    mAdapter.setData(lstLetters);
                    if (!TextUtils.isEmpty(score))
                        sendRequestData(true);
                } else {
                    mAdapter.addData(lstLetters);
                }
                state = 1;
            } else if (mAdapter.getDataSize() == 0) {
                showEmptyLayout();
                state = 0;
            } else if (mAdapter.getDataSize() < PAGE_SIZE) {
                isFillScreen();//是否铺满屏幕判断。未铺满不显示footerView
            }
        }
        mAdapter.setState(state);
    }

    /**
     * The listeners are set here so that taps on the empty image and text reach onClick, which
     * calls onRefresh.
     */
    private void showEmptyLayout() {
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyImg.setOnClickListener(this);
        mEmptyTv.setOnClickListener(this);
    }

    @Override
    public void showError(ClubError error, int isLastPage) {
        // A failure shows the error message as a toast. The empty state appears only when the
        // adapter has no real items, so items already loaded stay visible after a later page
        // fails.
        executeOnLoadFinish();
        mLoadingLayout.setVisibility(View.GONE);
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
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
    public void onMessageDelete(UserMessageInfo info, int pos) {
        // The delete presenter is created on the first delete request; a null info sends nothing.
        if (deletePresenter == null) {
            deletePresenter = new UserMessageDeletePresenterImpl();
            deletePresenter.attachViewWithContext(this, getContext());
        }
        if (info != null) {
            deletePresenter.deleteMessages(messageType, info);
            // The overlay stays up until deleteMessageResult hides it.
            mLoadingLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void deleteMessageResult(DeleteMessage deleteMessage, UserMessageInfo info) {
        mLoadingLayout.setVisibility(View.GONE);
        // A null result only hides the overlay. On success the item is removed by value; on
        // failure the server's message is shown as a toast.
        if (deleteMessage != null) {
            if (deleteMessage.isSuccess()) {
                if (mAdapter != null)
                    ((MessageCenterHomeAdapter) mAdapter).removeItem(info);
            } else {
                AppContext.showToast(getView(), deleteMessage.getMessage());
            }
        }
    }

    /**
     * 判断是否铺满屏幕的方法
     */
    private void isFillScreen() {
        // The listener runs on the next global layout and then removes itself, so it measures only
        // the layout after this data change. The last completely visible position is compared with
        // getRealItemCount: a match sets state 6, and anything else sets 2.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mRecyclerView == null) return;
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager == null) return;
                int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                if (mAdapter != null) {
                    if (lastVisibleItem == mAdapter.getRealItemCount()) {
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
