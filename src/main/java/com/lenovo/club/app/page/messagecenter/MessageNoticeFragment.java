/*
 * Shows a paged list of user messages of one type, with pull to refresh, an empty state, a loading
 * overlay and per-item deletion. initView settles the page title and wires the header, and
 * initData reads the message type, creates and attaches a list presenter and a delete presenter,
 * then requests the first page. Paging rests on score: an empty or null value asks for a first
 * page, and each response stores its next cursor there. The presenter callbacks showMessages,
 * showError and deleteMessageResult hide the overlay and update the adapter, and onDestroy
 * detaches both presenters.
 */
package com.lenovo.club.app.page.messagecenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.lenovo.club.app.page.messagecenter.adapter.MessageNoticeListAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.user.DeleteMessage;
import com.lenovo.club.user.UserMessageInfo;
import com.lenovo.club.user.UserMessages;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public class MessageNoticeFragment extends LenovoBaseRecyclerFragment<UserMessageInfo> implements UserMessageListContract.View, UserMessageDeleteContract.View {

    /**
     * Number of messages asked for per request; a response with at least this many items is read
     * as "more may follow".
     */
    private final static int PAGE_SIZE = 10;
    private String messageType = "";
    /**
     * Paging cursor sent with every list request; empty or null means first page, and it is
     * overwritten by each response's getNext().
     */
    private String score = "";
    private String mPageTitle = "";

    @BindView(R.id.message_title_layout)
    RelativeLayout titleLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_logistics;
    }

    @Override
    protected BaseRecyclerAdapter<UserMessageInfo> getListAdapter() {
        MessageNoticeListAdapter messageTipsListAdapter =  new MessageNoticeListAdapter(getContext(),mPageTitle);
        messageTipsListAdapter.setDeleteScoreMessage(new MessageNoticeListAdapter.DeleteScoreMessage() {
            @Override
            public void onDeleteMessage(UserMessageInfo info) {
                // Deletes with the current message type and shows the overlay, which
                // deleteMessageResult hides again.
                deleteMessagesPresenter.deleteMessages(messageType, info);
                mLoadingLayout.setVisibility(View.VISIBLE);
            }
        });
        return messageTipsListAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void initView(View view) {
        final Bundle bundle = getArguments();
        // Default title from resources; the MESSAGE_PAGE_TITLE_KEY argument replaces it only when
        // non-empty, so a null or "" value keeps the default.
        mPageTitle = getString(R.string.actionbar_title_message_notice);
        if (bundle != null) {
            String _pageTitle = bundle.getString("MESSAGE_PAGE_TITLE_KEY");
            if (!TextUtils.isEmpty(_pageTitle)) {
                mPageTitle = _pageTitle;
            }
        }

        super.initView(view);

        // The page draws its own header in titleLayout, so the host's bar is hidden; the cast
        // requires the host to be a SimpleBackActivity.
        if (getActivity() != null)
            ((SimpleBackActivity) getActivity()).getTitleBar().setVisibility(View.GONE);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        tv_message_title.setText(mPageTitle);
        img_message_back.setOnClickListener(this);
        // The base error layout stays hidden; this page uses its own mEmptyLayout via
        // showEmptyLayout instead.
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the transparent status bar style is set again each time the
        // page returns to the foreground.
        StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.transparent),false,false);
        StatusBarUtil.fitView(getActivity(), titleLayout);
    }

    @Override
    public void initData() {
        super.initData();
        final Bundle bundle = this.getArguments();
        // Bundle.getString returns null for a missing key, so messageType becomes null, not "",
        // when arguments exist without it.
        if (bundle != null)
            messageType = bundle.getString("MESSAGE_PAGE_TYPE_KEY");
        // Each presenter is created once and only while a context exists; if it stays null,
        // sendRequestData sends no list request.
        if(messagesPresenter == null && getContext() != null){
            messagesPresenter = new UserMessageListPresenterImpl();
            messagesPresenter.attachViewWithContext(this,getContext());
        }
        if(deleteMessagesPresenter == null && getContext() != null){
            deleteMessagesPresenter = new UserMessageDeletePresenterImpl();
            deleteMessagesPresenter.attachViewWithContext(this,getContext());
        }
        sendRequestData(true);
    }

    @Override
    protected void sendRequestData(boolean initOrReload) {
        super.sendRequestData(initOrReload);
        if(messagesPresenter != null){
            messagesPresenter.getUserMessages(messageType,PAGE_SIZE,score);
        }
        // The overlay covers only first-page loads (score empty or null), so fetching later pages
        // does not hide the list.
        if(TextUtils.isEmpty(score))
        mLoadingLayout.setVisibility(View.VISIBLE);

        // Hidden on every request; showMessages or showError shows it again if nothing is listed.
        mEmptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Drops any footer left from the previous page; the cast relies on the adapter built in
        // getListAdapter.
        if(mAdapter != null && mAdapter.getFootersCount() > 0)
        ((MessageNoticeListAdapter) mAdapter).removeFooterView();
    }

    @Override
    protected void refreshDataRequestParams() {
        super.refreshDataRequestParams();
        // TextUtils.isEmpty treats null as empty, so the next request is a first-page load with
        // the overlay shown.
        score = null;
    }

    @Override
    public void onClick(View v) {
         switch (v.getId()) {
            // Tapping the empty-state image or text retries through onRefresh; showEmptyLayout
            // registers these listeners.
            case R.id.empty_layout_logistics_image:
            case R.id.empty_layout_logistics_tv:
                onRefresh();
                break;
             case R.id.img_message_back:
                 if (getActivity() != null && !getActivity().isFinishing())
                     getActivity().onBackPressed();
                 break;
            default:
                break;
        }
        // Every click, handled or not, is passed to Sensors Data for click tracking.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(messagesPresenter != null)
        messagesPresenter.detachView();
        if(deleteMessagesPresenter != null)
        deleteMessagesPresenter.detachView();
    }

    /**
     * Left empty because the page shows its own mLoadingLayout instead of a dialog.
     */
    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showMessages(UserMessages result) {
        executeOnLoadFinish();
        mLoadingLayout.setVisibility(View.GONE);
        // score still holds the cursor of this request here, so a first-page response replaces the
        // old items instead of appending.
        if(StringUtils.isEmpty(score)){
        mAdapter.clear();
        }
        int state = 0;
        if(result != null){
            // The next cursor is stored before the items are added; a null result leaves score as
            // it was and sets state 0.
            score = result.getNext();
            ArrayList<UserMessageInfo> data = result.getLstLetters();
            if (data != null && data.size() > 0) {
                // An empty adapter is filled with setData, otherwise the page is appended with
                // addData.
                if (mAdapter.getDataSize() == 0) {
                    mAdapter.setData(data);
                } else {
                    mAdapter.addData(data);
                }
                // With PAGE_SIZE 10: a page of 10 gives state 1; a page of 4 into an empty list (4
                // total, below 6) removes the footer and gives 0; 4 added to 12 (16 total) gives
                // 2.
                if (data.size() >= PAGE_SIZE) {
                    state = 1;
                } else if (mAdapter.getData().size() < 6) {
                    if(mAdapter != null && mAdapter.getFootersCount() > 0)
                        ((MessageNoticeListAdapter) mAdapter).removeFooterView();
                    state = 0;
                } else {
                    state = 2;
                }
            }else{//数据为空
                // An empty page shows the empty layout only when nothing is listed; after earlier
                // pages it sets state 2 instead.
                if (mAdapter.getDataSize() == 0) {
                    showEmptyLayout();
                } else {
                    state = 2;
                }
            }
        }
        mAdapter.setState(state);
    }
    /**
     * 显示空布局
     */
    private void showEmptyLayout() {
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyImg.setOnClickListener(this);
        mEmptyTv.setOnClickListener(this);
    }
    @Override
    public void showError(ClubError clubError, int type) {
        executeOnLoadFinish();
        mLoadingLayout.setVisibility(View.GONE);
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        AppContext.showToast(getView(),clubError.getErrorMessage());

        // On error, existing items stay visible with a toast; the empty state appears only when
        // the list has no real items.
        if ((mAdapter == null || mAdapter.getRealItemCount() == 0)) {
            showEmptyLayout();
        }
    }

    @Override
    public void deleteMessageResult(DeleteMessage deleteMessage, UserMessageInfo messageInfo) {
        // The overlay is hidden whatever the outcome; the item is removed only on success, the
        // server message is toasted either way, and a null result changes nothing.
        mLoadingLayout.setVisibility(View.GONE);
        if(deleteMessage != null){
            if(deleteMessage.isSuccess() && mAdapter != null){
                ((MessageNoticeListAdapter) mAdapter).removeItem(messageInfo);
            }
            AppContext.showToast(deleteMessage.getMessage());
        }
    }
    @BindView(R.id.img_message_back)
    ImageView img_message_back;
    @BindView(R.id.message_logistics_loading)
    RelativeLayout mLoadingLayout;
    @BindView(R.id.empty_layout_logistics_image)
    ImageView mEmptyImg;
    @BindView(R.id.empty_layout_logistics_tv)
    TextView mEmptyTv;
    @BindView(R.id.empty_logistics_layout)
    RelativeLayout mEmptyLayout;
    @BindView(R.id.tv_message_title)
    TextView tv_message_title;
    /**
     * Created in initData and detached in onDestroy; the delete presenter is used by the adapter's
     * delete callback.
     */
    private UserMessageListContract.Presenter messagesPresenter;
    private UserMessageDeleteContract.Presenter deleteMessagesPresenter;
}
