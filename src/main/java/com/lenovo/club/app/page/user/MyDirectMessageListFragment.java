/*
 * Lists the user's private-message conversations, one page at a time, and keeps the unread count
 * on the tab up to date. Data loads lazily: nothing is requested when the view is created. The
 * first onResume after the view exists starts the load, and later resumes refresh unless the last
 * attempt failed. Pages come from the PC message presenter, and the server's nextStart is kept for
 * the next request. A local broadcast marks one conversation as read and lowers the count. Deletes
 * go through a second, lazily built presenter, and the server's new unread total is then pushed to
 * the tab.
 */
package com.lenovo.club.app.page.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.OnTabReselectListener;
import com.lenovo.club.app.core.im.DeletePCConversationContract;
import com.lenovo.club.app.core.im.PCMessageContract;
import com.lenovo.club.app.core.im.impl.DeletePCConversationPresenterImpl;
import com.lenovo.club.app.core.im.impl.PCMessagePresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.user.adapter.MyMessagesAdapter;
import com.lenovo.club.app.page.user.listener.MsgOperateCallback;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.directmessage.PCMessage;
import com.lenovo.club.directmessage.PCMessages;
import com.lenovo.club.directmessage.PmDeleteResult;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class MyDirectMessageListFragment extends BaseMsgListFragment<PCMessage> implements OnTabReselectListener, PCMessageContract.View, MsgOperateCallback {

    protected static final String TAG = "MyDirectMessageListFragment";
    /**
     * Set from each page's unread count, lowered by one for each read broadcast, and pushed to the
     * tab with every change.
     */
    private int mUnreadCount;
    private boolean isLoadData = false;
    private boolean isViewCreated = false;
    private PCMessages mPcMessages;
    /**
     * Id of the latest delete request. The callback uses it to know which row to remove, so a
     * second delete sent before the first returns overwrites it.
     */
    private Long deletePlId;
    /**
     * Paging cursor for the next request. It is reset to 0 on refresh and taken from the server's
     * nextStart after each non-null page.
     */
    private int next_start = 0;
    protected final BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            final String action = intent.getAction();
            // The position extra uses the same key that performClick writes into the conversation
            // bundle. A missing extra gives -1, which only lowers the count without touching any
            // row.
            if ("INTENT_ACTION_CHANGE_SIXIN_MSG".equals(action)) {
                mUnreadCount--;
                onChangeTabMsg(mUnreadCount);
                int index = intent.getIntExtra("BUNDLE_KEY_FRIEND_MSG_POSITION", -1);
                //clear friend blog ui msg
                if (index >= 0) {
                    PCMessage msg = mAdapter.getItem(index);
                    if (msg != null) {
                        msg.setNew(false);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    private void onChangeTabMsg(int count) {
        if (mOnChangeTabMsg != null) {
            mOnChangeTabMsg.refreshTabMsg(0, count);
        }
    }

    private void registerDeteteBroadcastReciver() {
        IntentFilter changeSixinMsgFilter = new IntentFilter("INTENT_ACTION_CHANGE_SIXIN_MSG");
        // Registered in onCreate and unregistered in onDestroy, so it receives broadcasts for the
        // whole life of the fragment, not just while it is visible.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, changeSixinMsgFilter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerDeteteBroadcastReciver();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.isViewCreated = true;
    }

    @Override
    protected boolean requestDataIfViewCreated() {
        // Returning false stops the base class from requesting on view creation. loadData in
        // onResume starts the first request instead.
        return false;
    }

    @Override
    protected MyMessagesAdapter getListAdapter() {
        return new MyMessagesAdapter(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mListView.setDividerHeight(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            TitleBar titleBar = ((SimpleBackActivity) getActivity()).getTitleBar();
            titleBar.setBackgroundColor(getResources().getColor(R.color.white));
            StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.transparent), false, false);
            StatusBarUtil.fitView(getActivity(),titleBar);
        }

        // The first resume loads with the loading view. Later resumes refresh the list so that
        // read state and counts stay current, except when the network error view is showing.
        if(!isLoadData){
            loadData();
        }else{
            if(mErrorLayout.getErrorState() != EmptyLayout.NETWORK_ERROR) {
                onRefresh();
            }
        }
    }

    @Override
    protected void refreshDataRequestParams() {
        super.refreshDataRequestParams();
        // Going back to 0 makes the next page replace the list instead of appending to it.
        this.next_start = 0;
    }

    @Override
    protected void sendRequestData(boolean isRefresh) {
        execSendQuestTask(isRefresh);
    }

    @Override
    public void onTabReselect() {
        onRefresh();
    }

    private void execSendQuestTask(boolean isRefresh) {
        // isRefresh is ignored. The start comes from next_start and the page size is fixed at 20.
        getPmList(next_start, 20);
    }

    /**
     * 请求当前人私信列表接口
     *
     * @param nextStart
     * @param pageSize
     */
    private void getPmList(int nextStart, int pageSize) {
        // The presenter is created and attached on the first request and reused after that.
        // onDestroy detaches it.
        if (presenter == null) {
            presenter = new PCMessagePresenterImpl();
            presenter.attachView(this);
        }
        presenter.getPmList(nextStart, pageSize);
    }

    private PCMessageContract.Presenter presenter;
    private DeletePCConversationContract.Presenter mDeletePresenter;

    private void deleteConversation(PCMessage message) {
        if (mDeletePresenter == null) {
            mDeletePresenter = new DeletePCConversationPresenterImpl();
            // The delete presenter gets its own anonymous view, so its callbacks stay apart from
            // the list presenter's showError and wait-dialog methods.
            mDeletePresenter.attachView(new DeletePCConversationContract.View() {
                @Override
                public void showDeletePCConversation(PmDeleteResult message) {
                    if (message.isSuccess()) {
                        Logger.debug("hyq", "pm_unreadcount::" + message.getSum());
                        ((MyMessagesAdapter) mAdapter).deleteItem(deletePlId);
                        // The server's sum after the delete replaces the local count on the tab.
                        onChangeTabMsg(message.getSum());
                    } else {
                        AppContext.showToast("网络异常，请稍后重试");
                    }
                }

                @Override
                public void showWaitDailog() {
                    showWaitDialog(R.string.tv_delete_conversation_load);
                }

                @Override
                public void hideWaitDailog() {
                    hideWaitDialog();
                }

                @Override
                public void showError(ClubError error, int tag) {
                    AppContext.showToast(error.getErrorMessage());
                }
            });
        }
        deletePlId = message.getPlId();
        mDeletePresenter.deletePCConversation(message.getPlId());
    }



    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        if(mDeletePresenter != null) {
            mDeletePresenter.detachView();
        }
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }

    @SuppressWarnings("unchecked")
    private void executeOnLoadForumDataSuccess(List<PCMessage> datas) {
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

        // The cursor is still 0 on the first page or after a refresh, so old rows are cleared
        // before the new ones are added.
        if(next_start <= 0){
            mAdapter.clear();
        }
        int adapterState;
        if (datas == null) {
            datas = new ArrayList<>();
        } else {
            // This reads the response stored by showPCMessages just before, which is the only
            // caller.
            next_start = mPcMessages.getNextStart();
        }
        // Worked example with a page size of 20: an empty adapter and an empty page gives state 0,
        // a page of 7 gives state 2, and a page of 20 gives state 1. The state is set before the
        // rows are added.
        if (mAdapter.getCount() + datas.size() == 0) {
            adapterState = 0;
        } else if (datas.size() == 0 || (datas.size() < getPageSize())) {
            adapterState = 2;
            mAdapter.notifyDataSetChanged();
        } else {
            adapterState = 1;
        }
        mAdapter.setState(adapterState);
        //提高赋值性能
        mAdapter.addData(datas);
        if (mAdapter.getCount() == 1) {
            if(needShowEmptyNoData()){
                mErrorLayout.setErrorType(EmptyLayout.NODATA);
            }else{
                mAdapter.setState(0);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showPCMessages(PCMessages pcMessages) {
        this.mPcMessages = pcMessages;
        mUnreadCount = pcMessages.getUnreadCount();
        onChangeTabMsg(mUnreadCount);
        List<PCMessage> datas = pcMessages.getpCMessages();
        // Only the count is updated when the page list is null or the fragment is detached; the
        // rows stay unchanged.
        if (datas != null && this.isAdded()) {
            if (mState == 1) {
                onRefreshNetworkSuccess();
            }
            executeOnLoadForumDataSuccess(datas);
            executeOnLoadFinish();
        }
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showError(ClubError error, int tag) {
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        AppContext.showToast(error.getErrorMessage());
    }

    private void loadData() {
        // isViewCreated guards against a resume before the view exists. isLoadData makes sure the
        // first load with the loading view runs only once.
        if(this.isViewCreated && !this.isLoadData) {
            this.isLoadData = true;
            //进入屏幕，给出一个加载的动画图片
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            mState = 0;
            requestData(false);
        }
    }

    @Override
    protected void offsetErrorLayout() {
        super.offsetErrorLayout();
        int[] i=new int[2];
        View view = this.getView();
        if(view == null) {
            return;
        }
        view.getLocationOnScreen(i);
        // Same offset as on the devices page: int division, so a view top at 301 gives -150.0.
        float offset = -i[1]/2;
        mErrorLayout.offsetExceptionView(0,offset,0,0);
    }

    @Override
    protected void setNoDataErrorLayout() {
        super.setNoDataErrorLayout();
        // The empty view shows the message-center text, a grey background and the empty-message
        // icon.
        mErrorLayout.setNoDataContent(R.string.error_center_club_msg_center);
        mErrorLayout.setBackgroundColor(getContext().getResources().getColor(R.color.lenovo_grey_100));
        mErrorLayout.setNodataIconResId(R.drawable.club_ic_empty_msg);
    }

    @Override
    public void onMsgDelete(int index) {
        // Rows the adapter cannot return are ignored, so no delete request is sent for them.
        PCMessage pcMessage = mAdapter.getItem(index);
        if (pcMessage != null) {
            deleteConversation(pcMessage);
        }
    }

    @Override
    public void performClick(int index) {
        PCMessage pcMessage = mAdapter.getItem(index);
        if(pcMessage != null) {
            Bundle b = new Bundle();
            // The row position is sent along so that the read broadcast can point back to this
            // row. getContact must give a non-null user, because its uid, nickname and avatar are
            // read directly.
            b.putSerializable("BUNDLE_KEY_FRIEND_MSG", pcMessage);
            b.putInt("BUNDLE_KEY_FRIEND_MSG_POSITION", index);
            User othersUser = ((MyMessagesAdapter)mAdapter).getContact(pcMessage);
            UIHelper.showConversation(getContext(), othersUser.getUid(), othersUser.getNickname(), othersUser.getAvatar(), b);
        }
    }

}
