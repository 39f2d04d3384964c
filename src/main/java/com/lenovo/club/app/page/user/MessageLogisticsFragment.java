/*
 * Shows a paged list of messages for type code "03", with pull-to-refresh, per-item delete, a
 * loading overlay and an empty state. initData attaches a list presenter and a delete presenter,
 * then sendRequestData asks for PAGE_SIZE messages starting at the score cursor. The presenter
 * answers through showMessages, which replaces or extends the adapter data, stores the next cursor
 * and sets the adapter state, or through showError. Deletes go from the adapter callback to the
 * delete presenter, and deleteMessageResult removes the row on success. refreshDataRequestParams
 * clears the cursor so the next load starts over.
 */
package com.lenovo.club.app.page.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.LenovoBaseRecyclerFragment;
import com.lenovo.club.app.core.user.UserMessageDeleteContract;
import com.lenovo.club.app.core.user.UserMessageListContract;
import com.lenovo.club.app.core.user.impl.UserMessageDeletePresenterImpl;
import com.lenovo.club.app.core.user.impl.UserMessageListPresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.user.adapter.MessageLogisticsListAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.user.DeleteMessage;
import com.lenovo.club.user.UserMessageInfo;
import com.lenovo.club.user.UserMessages;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

/**
 * @describe 我的-消息-物流消息
 * <p>
 */

public class MessageLogisticsFragment extends LenovoBaseRecyclerFragment<UserMessageInfo> implements SwipeRefreshLayout.OnRefreshListener, UserMessageListContract.View, UserMessageDeleteContract.View {

    /**
     * Paging cursor sent with every list request. The initial empty string means the first page,
     * and showMessages replaces it with the response's next value after each non-null response.
     */
    private String score = "";

    /**
     * Package-private so the generated injector can assign these views. They are null before
     * inject runs and after reset.
     */
    RelativeLayout titleLayout;
    RelativeLayout mLoadingLayout;
    TextView tv_message_title;
    ImageView img_message_back;
    RelativeLayout mEmptyLayout;
    ImageView mEmptyImg;
    TextView mEmptyTv;

    /**
     * Created once in initData and detached in onDestroy. Both stay null if there was no context
     * when initData ran.
     */
    private UserMessageListContract.Presenter messagesPresenter;
    private UserMessageDeleteContract.Presenter deleteMessagesPresenter;
    /**
     * Count requested per page, and also the size at which showMessages treats a returned page as
     * full.
     */
    private static final int PAGE_SIZE = 10;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BaseRecyclerAdapter<UserMessageInfo> getListAdapter() {
        // The adapter reports delete taps through this callback. The request uses the same type
        // code as the list load, and the loading overlay stays up until deleteMessageResult hides
        // it.
        MessageLogisticsListAdapter messageLogisticsListAdapter = new MessageLogisticsListAdapter(getContext());
        messageLogisticsListAdapter.setDeleteScoreMessage(new MessageLogisticsListAdapter.DeleteScoreMessage() {
            @Override
            public void onDeleteMessage(UserMessageInfo userMessageInfo) {
                deleteMessagesPresenter.deleteMessages("03", userMessageInfo);
                mLoadingLayout.setVisibility(View.VISIBLE);
            }
        });
        return messageLogisticsListAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The fragment draws its own title row, so the host activity's title bar is hidden. The
        // cast requires the host to be a SimpleBackActivity.
        if (getActivity() != null)
            ((SimpleBackActivity) getActivity()).getTitleBar().setVisibility(View.GONE);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);

        tv_message_title.setText(R.string.actionbar_title_message_logistics);
        // The back arrow is routed through this fragment's onClick.
        img_message_back.setOnClickListener(this);
        mErrorLayout.setErrorType(4);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a transparent status bar is set again after returning from
        // another screen and titleLayout is fitted to it.
        StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.transparent), false, false);
        StatusBarUtil.fitView(getActivity(), titleLayout);
    }

    @Override
    public void initData() {
        super.initData();
        // The null checks keep a repeated initData from creating and attaching a second presenter.
        if (messagesPresenter == null && getContext() != null) {
            messagesPresenter = new UserMessageListPresenterImpl();
            messagesPresenter.attachViewWithContext(this, getContext());
        }

        if (deleteMessagesPresenter == null && getContext() != null) {
            deleteMessagesPresenter = new UserMessageDeletePresenterImpl();
            deleteMessagesPresenter.attachViewWithContext(this, getContext());
        }
        // The first load runs as a refresh while the cursor is still the initial empty string.
        sendRequestData(true);
    }

    @Override
    protected void sendRequestData(boolean isRefresh) {
        super.sendRequestData(isRefresh);
        if (messagesPresenter != null) {
            // score is passed as it stands, so a follow-up request continues from the cursor the
            // previous response returned.
            messagesPresenter.getUserMessages("03", PAGE_SIZE, score);
        }
        // TextUtils.isEmpty is true for both the initial empty string and the null set by
        // refreshDataRequestParams. The full-screen overlay therefore shows only for a first-page
        // load, not while loading further pages.
        if (TextUtils.isEmpty(score))
            mLoadingLayout.setVisibility(View.VISIBLE);
        // Any earlier empty state is hidden as soon as a new request starts.
        mEmptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Removes a footer left over from the previous list before the list is reloaded.
        if (mAdapter != null && mAdapter.getFootersCount() > 0) {
            ((MessageLogisticsListAdapter) mAdapter).removeFooterView();
        }
    }

    @Override
    protected void refreshDataRequestParams() {
        super.refreshDataRequestParams();
        // Clearing the cursor makes the next request go out with no cursor, so loading starts
        // again from the first page.
        score = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_logistics;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The empty-state image and text get this listener only from showEmptyLayout. A tap on
            // either one reloads the list.
            case R.id.empty_layout_logistics_tv:
            case R.id.empty_layout_logistics_image:
                onRefresh();
                break;

            case R.id.img_message_back:
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().onBackPressed();
                }
                break;
        }
        // Every click is reported to the analytics helper after its own action has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each presenter is detached only if initData created it.
        if (messagesPresenter != null) messagesPresenter.detachView();
        if (deleteMessagesPresenter != null) deleteMessagesPresenter.detachView();
    }

    @Override
    public void showMessages(UserMessages userMessages) {
        executeOnLoadFinish();
        mLoadingLayout.setVisibility(View.GONE);
        // This check must come before score is overwritten below. It tests the cursor the request
        // was sent with, so a first-page response replaces the old rows instead of appending to
        // them.
        if (StringUtils.isEmpty(score)) {
            mAdapter.clear();
        }
        // Worked cases: a first page of 10 gives state 1. A later page of 4 after 10 rows gives 14
        // rows and state 2. A first page of 4 leaves 4 rows, under 6, so the footer is removed and
        // state stays 0. An empty first page shows the empty layout with state 0, and an empty
        // later page gives state 2.
        int state = 0;
        if (userMessages != null) {
            score = userMessages.getNext();
            ArrayList<UserMessageInfo> messageInfos = userMessages.getLstLetters();
            if (messageInfos != null && messageInfos.size() > 0) {
                // setData fills an empty adapter, and addData appends to the rows already shown.
                if (mAdapter.getDataSize() == 0) {
                    mAdapter.setData(messageInfos);
                } else {
                    mAdapter.addData(messageInfos);
                }
                if (messageInfos.size() >= PAGE_SIZE) {
                    state = 1;
                } else {
                    // 数据少于6条时移除底部视图
                    if (mAdapter.getData().size() < 6) {
                        if (mAdapter != null && mAdapter.getFootersCount() > 0) {
                            ((MessageLogisticsListAdapter) mAdapter).removeFooterView();
                        }
                    } else {
                        state = 2;
                    }
                }
            } else {
                // Reached when the response has a null or empty list.
                if (mAdapter.getDataSize() == 0) {
                    showEmptyLayout();
                } else {
                    state = 2;
                }
            }
        }
        // The state is set on every response. A null response leaves it at 0.
        mAdapter.setState(state);
    }

    private void showEmptyLayout() {
        // Listeners are attached here, so the empty-state views reload the list only after they
        // have been shown.
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyImg.setOnClickListener(this);
        mEmptyTv.setOnClickListener(this);
    }

    @Override
    public void showError(ClubError error, int errCode) {
        // Ends the load and hides the overlay just as a success would, then toasts the error text.
        executeOnLoadFinish();
        mLoadingLayout.setVisibility(View.GONE);
        mErrorLayout.setErrorType(4);
        AppContext.showToast(getView(), error.getErrorMessage());
        // Rows already loaded stay on screen. The empty layout covers only a list with no real
        // items.
        if (mAdapter == null || mAdapter.getRealItemCount() == 0) {
            showEmptyLayout();
        }
    }

    /**
     * These presenter hooks do nothing here, because the fragment shows and hides mLoadingLayout
     * itself.
     */
    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void deleteMessageResult(DeleteMessage deleteMessage, UserMessageInfo userMessageInfo) {
        // The overlay shown when the delete began is hidden whatever the outcome.
        mLoadingLayout.setVisibility(View.GONE);
        if (deleteMessage != null) {
            // A failed delete keeps the row but still toasts the server's message. A null result
            // changes nothing and shows no toast.
            if (deleteMessage.isSuccess() && mAdapter != null)
                ((MessageLogisticsListAdapter) mAdapter).removeItem(userMessageInfo);
            AppContext.showToast(deleteMessage.getMessage());
        }
    }
}
