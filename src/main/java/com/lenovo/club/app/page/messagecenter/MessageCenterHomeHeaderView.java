/*
 * Shows the message-center header with four entry rows (club, kefu, logistics and notice), where
 * each row and its text label share one click branch. When attached, the view registers with
 * MsgCountHelper and creates both presenters, and when detached it releases all three, so clicks
 * and clearMsg depend on the view being attached. Tapping the kefu entry starts a
 * NetErrorInfoHelper session and requests one message. showMessages or showError then opens either
 * that message's URL or the fallback from openActionUrl, uploading the error info and closing the
 * session on each fallback path. clearMsg uses the clear presenter only while hasDirect is set.
 */
package com.lenovo.club.app.page.messagecenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.UrlPath;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.core.messagecenter.MsgClearContract;
import com.lenovo.club.app.core.messagecenter.UserMessageListContract;
import com.lenovo.club.app.core.messagecenter.impl.MsgClearPresenterImpl;
import com.lenovo.club.app.core.messagecenter.impl.UserMessageListPresenterImpl;
import com.lenovo.club.app.core.util.GsonTools;
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.messagecenter.v2.model.MsgUnreadCountData;
import com.lenovo.club.app.service.utils.NetErrorInfoHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.directmessage.MsgClearResult;
import com.lenovo.club.user.UserMessageInfo;
import com.lenovo.club.user.UserMessages;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public class MessageCenterHomeHeaderView extends FrameLayout implements View.OnClickListener, MsgCountHelper.MsgCountListener, UserMessageListContract.View, MsgClearContract.View {
    private String TAG = getClass().getSimpleName().toString();
    private Context mContext;
    private TextView mKeFuCount,mLogisticsCount,mNoticeCount,mClubCount;
    private UserMessageListContract.Presenter messagesPresenter;
    private MsgClearContract.Presenter mMsgClearPresenter;
    /**
     * Fallback target for the kefu entry; openActionUrl switches to UrlPath.getKefuUrl() whenever
     * this is null or empty.
     */
    private String actionUrl;
    /**
     * Gates clearMsg; onMsgCount sets it back to false on every count update.
     */
    private boolean hasDirect = false;
    public MessageCenterHomeHeaderView(Context context) {
        this(context, null);
    }
    public MessageCenterHomeHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public MessageCenterHomeHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Inflates the header into this FrameLayout itself, then routes both the row container and the
     * text label of every entry to onClick, so either target opens the same page.
     */
    private void initView() {
        inflate(mContext, R.layout.message_center_header, this);
        mKeFuCount = (TextView) findViewById(R.id.message_center_header_kefu_count_tv);
        mLogisticsCount = (TextView) findViewById(R.id.message_center_header_logistics_count_tv);
        mNoticeCount = (TextView) findViewById(R.id.message_center_header_notice_count_tv);
        mClubCount = (TextView) findViewById(R.id.message_center_header_club_count_tv);

        findViewById(R.id.message_center_header_kefu).setOnClickListener(this);
        findViewById(R.id.message_center_header_kefu_tv).setOnClickListener(this);

        findViewById(R.id.message_center_header_logistics).setOnClickListener(this);
        findViewById(R.id.message_center_header_logistics_tv).setOnClickListener(this);
        findViewById(R.id.message_center_header_notice).setOnClickListener(this);
        findViewById(R.id.message_center_header_notice_tv).setOnClickListener(this);
        findViewById(R.id.message_center_header_club).setOnClickListener(this);
        findViewById(R.id.message_center_header_club_tv).setOnClickListener(this);
    }
    /**
     * The visibility is the inverse of the flag: true hides the inner switch layout and false
     * shows it.
     */
    public void setHeaderSwitchLayout(boolean isOn){
        findViewById(R.id.message_center_header_switch_layout_inner).setVisibility(isOn?GONE:VISIBLE);
    }
    @Override
    public void onClick(View v) {
        // The row id and the label id share each case. The analytics call after the switch runs
        // for every click, including ids that match no case.
        switch (v.getId()){
            case R.id.message_center_header_club:
            case R.id.message_center_header_club_tv:
                ClubMonitor.getMonitorInstance().eventAction("openClubMsgFromMessageCenter",EventType.Click, true);
                showMyMsg();
                break;
            case R.id.message_center_header_kefu:
            case R.id.message_center_header_kefu_tv:
                // The session is started before the request so that a later failure path can fill
                // it, upload it and close it.
                NetErrorInfoHelper.getInstance().start();
                NetErrorInfoHelper.getInstance().setPageName("MessageCenterHomeHeaderView（客服）");
                // Requests type "02" with page size 1 and an empty cursor; the result arrives in
                // showMessages or showError, which pick the page to open. messagesPresenter is
                // null until onAttachedToWindow has run.
                messagesPresenter.getUserMessages("02",1,"");
                break;
            case R.id.message_center_header_logistics:
            case R.id.message_center_header_logistics_tv:
                ClubMonitor.getMonitorInstance().eventAction("openLogisticsFromMessageCenter",EventType.Click, true);
                UIHelper.showSimpleBack(getContext(),SimpleBackPage.MESSAGE_LOGISTICS_FRAGMENT);
                break;
            case R.id.message_center_header_notice:
            case R.id.message_center_header_notice_tv:
                ClubMonitor.getMonitorInstance().eventAction("openNoticeFromMessageCenter",EventType.Click, true);
                UIHelper.showSimpleBack(getContext(),SimpleBackPage.MESSAGE_NOTICE_FRAGMENT);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    private void showMyMsg(){
        // The MY_MSG page receives an empty Bundle.
        Bundle bundle = new Bundle();
        UIHelper.showSimpleBack(getContext(), SimpleBackPage.MY_MSG, bundle);
        ClubMonitor.getMonitorInstance().eventAction("openMeMessage",EventType.Click, true);

    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A fresh listener registration and fresh presenters bound to mContext are made on each
        // attach; onDetachedFromWindow undoes all three.
        MsgCountHelper.getInstance().registerListener(this);
        messagesPresenter = new UserMessageListPresenterImpl();
        messagesPresenter.attachViewWithContext(this, mContext);
        mMsgClearPresenter = new MsgClearPresenterImpl();
        mMsgClearPresenter.attachViewWithContext(this,mContext);
    }
    @Override
    protected void onDetachedFromWindow() {
        MsgCountHelper.getInstance().unregisterListener(this);
        // The null checks cover a detach with no earlier attach.
        if (messagesPresenter != null)
            messagesPresenter.detachView();
        if (mMsgClearPresenter != null)
            mMsgClearPresenter.detachView();
        super.onDetachedFromWindow();
    }
    /**
     * Sends a clear request only when hasDirect is true, otherwise shows the no-direct toast
     * centred; the outcome comes back in msgCLearResult.
     */
    public void clearMsg(){
        if (hasDirect){
            mMsgClearPresenter.clearMsg();
        }else {
            AppContext.showToast(this, mContext.getResources().getString(R.string.message_center_no_direct), Gravity.CENTER);
        }
    }
    @Override
    public void onMsgCount(MsgUnreadCountData countData) {
        hasDirect =false;
        mClubCount.setVisibility(GONE);
        mLogisticsCount.setVisibility(GONE);
        mNoticeCount.setVisibility(GONE);
        mKeFuCount.setVisibility(GONE);
    }

    @Override
    public void showMessages(UserMessages userMessages) {
        // Walks from the response to the first letter and its URL; any null or empty step falls
        // through to the error upload and fallback after the nested blocks.
        if (userMessages != null){
            ArrayList<UserMessageInfo> lstLetters = userMessages.getLstLetters();
            if (lstLetters != null && lstLetters.size()>0){
                UserMessageInfo userMessageInfo = lstLetters.get(0);
                if (userMessageInfo != null){
                    String url = userMessageInfo.getUrl();
                    if (mContext != null){
                        // A URL accepted by StringUtils.isUrl is opened directly; any other value
                        // records "Url is not url", uploads the error info, closes the session and
                        // opens the fallback page.
                        if (StringUtils.isUrl(url)) {
                            ClubMonitor.getMonitorInstance().eventAction("openKefuFromMessageCenter",EventType.COLLECTION,url, true);
                            UIHelper.openMallWeb(mContext, url);
                        }else {
                            NetErrorInfoHelper.getInstance().setData("Url is not url");
                            NetErrorInfoHelper.ErrorUploadInfo errorInfo = NetErrorInfoHelper.getInstance().getInfo();
                            ClubMonitor.getMonitorInstance().eventAction("uploadErrorInfo",EventType.COLLECTION,GsonTools.createGsonString(errorInfo), true);
                            NetErrorInfoHelper.getInstance().close();
                            ClubMonitor.getMonitorInstance().eventAction("openKefuFromMessageCenter",EventType.COLLECTION,
                                    actionUrl, true);
                            openActionUrl();
                        }
                        // Returning here stops the fall-through block below from also running, so
                        // only one page opens.
                        return;
                    }
                }
            }
        }
        // Reached when the response, its letter list, the first letter or mContext is null, or
        // when the list is empty.
        NetErrorInfoHelper.getInstance().setData("UserMessages is null");
        NetErrorInfoHelper.ErrorUploadInfo errorInfo = NetErrorInfoHelper.getInstance().getInfo();
        ClubMonitor.getMonitorInstance().eventAction("uploadErrorInfo",EventType.COLLECTION,GsonTools.createGsonString(errorInfo), true);
        NetErrorInfoHelper.getInstance().close();
        ClubMonitor.getMonitorInstance().eventAction("openKefuFromMessageCenter",EventType.COLLECTION,actionUrl, true);
        openActionUrl();
    }

    @Override
    public void hideWaitDailog() {

    }

    /**
     * Example: an actionUrl of null or "" opens UrlPath.getKefuUrl(); any other value is opened as
     * is, without the isUrl check that showMessages applies.
     */
    private void openActionUrl(){
        if (TextUtils.isEmpty(actionUrl)){
            UIHelper.openMallWeb(mContext, UrlPath.getKefuUrl());
        }else {
            UIHelper.openMallWeb(mContext,actionUrl);
        }
    }
    @Override
    public void showWaitDailog() {

    }

    @Override
    public void showError(ClubError error, int errorCode) {
        // For error code 121, the upload and the fallback page are skipped and only the toast
        // appears; every other code uploads the warning, closes the session and opens the fallback
        // page before the toast.
        if (errorCode != 121) {
            NetErrorInfoHelper.getInstance().setWarningMsg(error.getErrorMessage());
            NetErrorInfoHelper.ErrorUploadInfo errorInfo = NetErrorInfoHelper.getInstance().getInfo();
            ClubMonitor.getMonitorInstance().eventAction("uploadErrorInfo",EventType.COLLECTION,
                    GsonTools.createGsonString(errorInfo), true);
            NetErrorInfoHelper.getInstance().close();
            openActionUrl();
        }
        AppContext.showToast(MessageCenterHomeHeaderView.this, error.getErrorMessage());
    }

    @Override
    public void msgCLearResult(MsgClearResult msgClearResult) {
        // A null result does nothing. A failed clear shows the server's message, while a
        // successful one shows the cleared string and asks MsgCountHelper to reload the counts.
        if (msgClearResult != null){
            if (!msgClearResult.isClear()){
                AppContext.showToast(MessageCenterHomeHeaderView.this, msgClearResult.getMsg(), Gravity.CENTER);
            }else {
                AppContext.showToast(MessageCenterHomeHeaderView.this, mContext.getResources().getString(R.string.message_center_clear), Gravity.CENTER);
                MsgCountHelper.getInstance().loadMyMsgCount();
            }
        }
    }

    @Override
    public void onCancelMsg() {

    }
}
