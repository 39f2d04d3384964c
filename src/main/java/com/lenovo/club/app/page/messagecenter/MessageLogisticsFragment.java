/*
 * Lists logistics messages in a paged recycler with pull-to-refresh, its own title bar, and empty
 * and loading overlays. initData creates a list presenter and a delete presenter once and requests
 * the first page. sendRequestData asks for type "03" with the score cursor, and showMessages adds
 * the results, stores the next cursor and sets the adapter state. Deletion starts from the adapter
 * callback, shows the loading overlay, and removes the item once deleteMessageResult reports
 * success. Both presenters are detached in onDestroy.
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
import com.lenovo.club.app.page.messagecenter.adapter.MessageLogisticsListAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.user.DeleteMessage;
import com.lenovo.club.user.UserMessageInfo;
import com.lenovo.club.user.UserMessages;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

/**
 * ================================================
 * <p/>
 * 物流信息界面
 * <p/>
 * ================================================
 */
public class MessageLogisticsFragment extends LenovoBaseRecyclerFragment<UserMessageInfo> implements SwipeRefreshLayout.OnRefreshListener, UserMessageListContract.View, UserMessageDeleteContract.View {


    /**
     * Items requested per page; a response holding at least this many items sets adapter state 1.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Paging cursor taken from the last response's getNext(); null or empty means the next
     * response starts a fresh list.
     */
    private String score = "";

    private UserMessageListContract.Presenter messagesPresenter;
    private UserMessageDeleteContract.Presenter deleteMessagesPresenter;

    @BindView(R.id.message_center_logistics_empty_layout)
    RelativeLayout mEmptyLayout;
    @BindView(R.id.empty_layout_logistics_image)
    ImageView mEmptyImg;
    @BindView(R.id.empty_layout_logistics_tv)
    TextView mEmptyTv;
    @BindView(R.id.img_message_back)
    ImageView img_message_back;

    @BindView(R.id.tv_message_title)
    TextView tv_message_title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.loadingLayout)
    RelativeLayout mLoadingLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected BaseRecyclerAdapter<UserMessageInfo> getListAdapter() {
        MessageLogisticsListAdapter messageLogisticsListAdapter = new MessageLogisticsListAdapter(getContext());
        messageLogisticsListAdapter.setDeleteScoreMessage(new MessageLogisticsListAdapter.DeleteScoreMessage() {
            @Override
            public void onDeleteMessage(UserMessageInfo userMessageInfo) {
                // deleteMessagesPresenter is created in initData, so this relies on initData
                // having run with a non-null context. The loading overlay stays up until
                // deleteMessageResult hides it.
                deleteMessagesPresenter.deleteMessages("03",userMessageInfo);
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
    protected int getLayoutId() {
        return R.layout.fragment_message_logistics;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Hides the host activity's title bar because this layout has its own title and back
        // button; the cast requires the host to be a SimpleBackActivity.
        if (getActivity() != null)
            ((SimpleBackActivity)getActivity()).getTitleBar().setVisibility(View.GONE);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        tv_message_title.setText(R.string.actionbar_title_message_logistics);
        img_message_back.setOnClickListener(this);
        // The shared error layout stays hidden; failures surface through the toast and the
        // logistics empty layout instead.
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the status bar transparent, then has fitView adjust titleLayout for it on every
        // resume.
        StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.transparent), false, false);
        StatusBarUtil.fitView(getActivity(), titleLayout);
    }

    @Override
    public void initData() {
        super.initData();
        // The null checks keep a single presenter of each kind across repeated initData calls.
        if (messagesPresenter == null && getContext()!=null){
            messagesPresenter = new UserMessageListPresenterImpl();
            messagesPresenter.attachViewWithContext(this,getContext());
        }
        if (deleteMessagesPresenter == null && getContext()!=null){
            deleteMessagesPresenter = new UserMessageDeletePresenterImpl();
            deleteMessagesPresenter.attachViewWithContext(this,getContext());
        }
        sendRequestData(true);
    }

    @Override
    protected void sendRequestData(boolean isfresh) {
        super.sendRequestData(isfresh);
        if (messagesPresenter != null) {
            messagesPresenter.getUserMessages("03",PAGE_SIZE, score);
        }
        // Only a first-page request (cursor null or empty) shows the loading overlay. Any visible
        // empty layout is hidden whenever a request starts.
        if (TextUtils.isEmpty(score)){
            mLoadingLayout.setVisibility(View.VISIBLE);
        }
        mEmptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        if (mAdapter != null && mAdapter.getFootersCount() > 0)// 如果在下拉刷新之前出现底部"点击加载更多"
            ((MessageLogisticsListAdapter) mAdapter).removeFooterView();
    }

    @Override
    protected void refreshDataRequestParams() {
        super.refreshDataRequestParams();
        // Clearing score makes the next request ask for the first page and makes showMessages
        // clear the adapter.
        score = null;
    }

    @Override
    public void onClick(View v) {
        // The empty image and text retry through onRefresh; their listeners are attached only in
        // showEmptyLayout.
        switch (v.getId()){
            case R.id.empty_layout_logistics_image:
            case R.id.empty_layout_logistics_tv:
                onRefresh();
                break;
            case R.id.img_message_back:
                if (getActivity() != null && !getActivity().isFinishing())
                    getActivity().onBackPressed();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messagesPresenter != null)
            messagesPresenter.detachView();
        if (deleteMessagesPresenter != null)
            deleteMessagesPresenter.detachView();
    }

    @Override
    public void showMessages(UserMessages userMessages) {
        executeOnLoadFinish();
        mLoadingLayout.setVisibility(View.GONE);
        // score still holds the cursor sent with this request, so an empty one means a first page,
        // and the old items are dropped before the new ones are added.
        if (StringUtils.isEmpty(score))
            mAdapter.clear();
        // Worked cases with PAGE_SIZE 10: a first page of 10 gives state 1; a first page of 4
        // removes any footer and leaves state 0; 4 more items after 10 makes 14, which is at least
        // 6, giving state 2; an empty page over existing items gives 2; an empty first page shows
        // the empty layout with state 0.
        int state = 0;
        if (userMessages!= null){
            // Stored before the items are added, so the next request continues after this page.
            score = userMessages.getNext();
            ArrayList<UserMessageInfo> lstLetters = userMessages.getLstLetters();
            if (null != lstLetters && lstLetters.size() > 0) {
                if (mAdapter.getDataSize() == 0) {
                    mAdapter.setData(lstLetters);
                } else {
                    mAdapter.addData(lstLetters);
                }
                if (lstLetters.size() >= PAGE_SIZE) {// 判断是否还有下一页
                    state = 1;
                }else if (mAdapter.getData().size()<6){
                    if (mAdapter != null && mAdapter.getFootersCount() > 0)
                        ((MessageLogisticsListAdapter) mAdapter).removeFooterView();
                }else {
                    state = 2;
                }
            }else if (mAdapter.getDataSize() == 0){
                showEmptyLayout();
            }else {
                state = 2;
            }
        }
        // A null response leaves score unchanged and sets state 0.
        mAdapter.setState(state);
    }

    private void showEmptyLayout(){
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyImg.setOnClickListener(this);
        mEmptyTv.setOnClickListener(this);
    }
    @Override
    public void showError(ClubError error, int errorcode) {
        executeOnLoadFinish();
        mLoadingLayout.setVisibility(View.GONE);
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        AppContext.showToast(getView(), error.getErrorMessage());
        // The empty layout appears only when the list has no real items, so a failed later page
        // keeps the loaded items visible.
        if (mAdapter == null || mAdapter.getRealItemCount() == 0) {
            showEmptyLayout();
        }
    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void deleteMessageResult(DeleteMessage deleteMessage,UserMessageInfo userMessageInfo) {
        // The overlay is hidden even for a null result. The item is removed only on success, but
        // the server's message is shown either way.
        mLoadingLayout.setVisibility(View.GONE);
        if (deleteMessage != null){
            if (deleteMessage.isSuccess() && mAdapter != null)
                ((MessageLogisticsListAdapter) mAdapter).removeItem(userMessageInfo);
            AppContext.showToast(deleteMessage.getMessage());
        }
    }

}
