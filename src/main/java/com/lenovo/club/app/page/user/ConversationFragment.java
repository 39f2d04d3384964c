/*
 * Shows a private-message thread with one friend as a pull-to-refresh list, loading history
 * through one presenter and sending new messages through another. onCreate reads the friend's id,
 * name and avatar from the arguments, plus the source message and its list position if present. It
 * also registers a local broadcast receiver that appends pushed messages from this friend and
 * dismisses the notification prompt; onDestroy unregisters it and detaches both presenters. Loaded
 * pages are inserted above the current rows, and sent messages are appended below before the
 * network call. Each presenter carries a tag, which showError uses to tell which request failed.
 */
package com.lenovo.club.app.page.user;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.LenovoBaseListFragment;
import com.lenovo.club.app.common.OnTabReselectListener;
import com.lenovo.club.app.core.im.AddPCMessageContract;
import com.lenovo.club.app.core.im.PCConversationMgContract;
import com.lenovo.club.app.core.im.impl.AddPCMessagePresenterImpl;
import com.lenovo.club.app.core.im.impl.PCConversationMgPresenterImpl;
import com.lenovo.club.app.core.util.SharePrefUtil;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.user.adapter.ConversationMsgAdapter;
import com.lenovo.club.app.push.model.PushContent;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.NotificationsUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.dialog.NoticeUpDialog;
import com.lenovo.club.app.widget.dialog.ReportDialog;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.directmessage.PCConversationMg;
import com.lenovo.club.directmessage.PCConversationMgs;
import com.lenovo.club.directmessage.PCMessage;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConversationFragment extends LenovoBaseListFragment<PCConversationMg> implements OnTabReselectListener,
        AdapterView.OnItemLongClickListener, PCConversationMgContract.View, AddPCMessageContract.View, ConversationPopupView.OnMenuClickListener {

    public static final String BUNDLE_KEY_FRIEND_ID = "BUNDLE_KEY_FRIEND_ID";
    public static final String BUNDLE_KEY_FRIEND_NAME = "BUNDLE_KEY_FRIEND_NAME";
    public static final String BUNDLE_KEY_FRIEND_AVATAR = "BUNDLE_KEY_FRIEND_AVATAR";
    /**
     * Key of a nested Bundle that holds BUNDLE_KEY_FRIEND_MSG_POSITION and BUNDLE_KEY_FRIEND_MSG;
     * onCreate reads those two only when this bundle is present.
     */
    public static final String BUNDLE_KEY_FRIEND_MSG_ARGS = "BUNDLE_KEY_FRIEND_MSG_ARGS";

    public static final String BUNDLE_KEY_FRIEND_MSG_POSITION = "BUNDLE_KEY_FRIEND_MSG_POSITION";
    public static final String BUNDLE_KEY_FRIEND_MSG = "BUNDLE_KEY_FRIEND_MSG";

    /**
     * Keys used inside the SEND_MESSAGE broadcast: BUNDLE_KEY_ARGS names the bundle extra, which
     * carries the PushContent and the id of the notification to cancel.
     */
    public static final String BUNDLE_KEY_ARGS = "BUNDLE_KEY_ARGS";
    public static final String BUNDLE_KEY_PUSH_CONTENT = "BUNDLE_KEY_PUSH_CONTENT";
    public static final String BUNDLE_KEY_PUSH_NOTIFICATION_ID = "BUNDLE_KEY_PUSH_NOTIFICATION_ID";

    protected static final String TAG = "ConversationFragment";
    /**
     * Tags handed to the two presenters and returned in showError's type argument; only a
     * TAG_GET_MSGS failure switches the list to the network-error layout.
     */
    private static final int TAG_GET_MSGS = 0;
    private static final int TAG_ADD_MSGS = 1;
    protected EditText et_content;
    protected TextView tv_send;
    /**
     * Latest page response; executeOnLoadFavoritesSuccess reads its next start, so
     * showPCConversationMgs stores it before calling that method.
     */
    private PCConversationMgs mPcConversationMgs;
    private long mFriendId;
    private int mPosition;
    private PCMessage mPcMessage;
    private String mFriendName;
    private String mFriendAvatar;
    /**
     * Paging cursor sent as the start of each request; while it is 0 the adapter is cleared before
     * a page is added, and it only advances when a page is non-empty.
     */
    private int next_start = 0;
    private PCConversationMgContract.Presenter mMGPresenter;
    private AddPCMessageContract.Presenter mAddMGPresenter;
    private ConversationPopupView popupView;
    private ImageView mRightBtn;
    /**
     * Replaced by a new instance on every send; dismissed by the dismiss broadcast, or in onResume
     * once notifications are enabled.
     */
    private NoticeUpDialog noticeUpDialog;

    private void isNeeddDismissDialog() {
        if (noticeUpDialog != null) {
            noticeUpDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mFriendId = bundle.getLong(BUNDLE_KEY_FRIEND_ID);
            mFriendName = bundle.getString(BUNDLE_KEY_FRIEND_NAME);
            mFriendAvatar = bundle.getString(BUNDLE_KEY_FRIEND_AVATAR);
            Bundle bundleMsg = bundle.getBundle(BUNDLE_KEY_FRIEND_MSG_ARGS);
            if (bundleMsg != null) {
                mPosition = bundleMsg.getInt(BUNDLE_KEY_FRIEND_MSG_POSITION);
                mPcMessage = (PCMessage) bundleMsg.getSerializable(BUNDLE_KEY_FRIEND_MSG);
            }
        }
        IntentFilter intentFilter = new IntentFilter("com.lenovo.club.action.SEND_MESSAGE");
        intentFilter.addAction("NOTICE_ACTION_DIALOG_NEED_DISMISS");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, intentFilter);
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the input bar stays
        // visible; STATE_HIDDEN keeps the keyboard closed on entry.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // attachView lets each presenter deliver results to this fragment's View callbacks;
        // onDestroy mirrors it with detachView.
        mMGPresenter = new PCConversationMgPresenterImpl(TAG_GET_MSGS);
        mMGPresenter.attachView(this);
        mAddMGPresenter = new AddPCMessagePresenterImpl(TAG_ADD_MSGS);
        mAddMGPresenter.attachView(this);
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (action.equals("com.lenovo.club.action.SEND_MESSAGE")) {
                Bundle data = intent.getBundleExtra(BUNDLE_KEY_ARGS);
                PushContent content = (PushContent) data.getSerializable(BUNDLE_KEY_PUSH_CONTENT);
                // Only pushes from the friend whose thread is open are shown; pushes from anyone
                // else keep their notification.
                if (mFriendId == content.getContact_uid()) {
                    // The message is now on screen, so its system notification is cancelled before
                    // the item is added.
                    int noticeId = data.getInt(BUNDLE_KEY_PUSH_NOTIFICATION_ID);
                    ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(noticeId);
                    addMessage(content);
                }

            } else if (action.equals("NOTICE_ACTION_DIALOG_NEED_DISMISS")) {
                isNeeddDismissDialog();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Once notifications are enabled, the prompt asking for them is dismissed whenever the
        // fragment resumes.
        if (getActivity() != null && NotificationsUtils.isNotificationEnabled(getActivity())) {
            if (noticeUpDialog != null) {
                noticeUpDialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        if (mMGPresenter != null) {
            mMGPresenter.detachView();
        }
        if (mAddMGPresenter != null) {
            mAddMGPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ((SimpleBackActivity) getActivity()).getTitleBar().setTitleText(mFriendName);
        // Kept as the anchor that showMenu drops the popup below.
        mRightBtn = ((SimpleBackActivity) getActivity()).getTitleBar()
                .getIv_titleBarRightImageButton();

        ((SimpleBackActivity) getActivity()).getTitleBar()
                .setRightImageButton(R.drawable.conversation_more_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showMenu();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });


        mListView.setDivider(null);
        mListView.setDividerHeight(0);
        mListView.setOnItemLongClickListener(this);
        tv_send = (TextView) view.findViewById(R.id.tv_send);
        et_content = (EditText) view.findViewById(R.id.et_content);
        // Installs the watcher that strips emoji characters as they are typed.
        isEmojiCharacter(et_content);
        tv_send.setOnClickListener(this);
    }

    /**
     * Builds the popup lazily on first use and reuses it, with this fragment receiving its menu
     * clicks.
     */
    private void showMenu() {
        if (popupView == null) {
            popupView = new ConversationPopupView(getContext());
            popupView.setOnMenuClickListener(this);
        }
        popupView.showAsDropDown(mRightBtn);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pull_refresh_listview_conversation;
    }

    @Override
    protected ConversationMsgAdapter getListAdapter() {
        return new ConversationMsgAdapter();
    }

    @Override
    protected void sendRequestData(boolean isRefresh) {
        // isRefresh is ignored: every request asks for 20 items starting at next_start, so after a
        // non-empty page a refresh fetches from the stored cursor rather than from 0.
        this.getConversationMgList(mFriendId, next_start, 20);
    }

    @Override
    public void onTabReselect() {
        onRefresh();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
                                   long id) {

        // A long press offers the message_options list; only the first option (index 0) acts,
        // copying the message text to the clipboard.
        final PCConversationMg pcConversationMg = mAdapter.getItem(position);
        DialogHelp.getDialog(getActivity())
                .setItems(getResources().getStringArray(R.array.message_options),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                if (which == 0)
                                    TDevice.copyTextToBoard(pcConversationMg.getContent());
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        }).show();
        return true;
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onClick(View view) {
        // tv_send is the only view routed here, through the listener set in initView.
        switch (view.getId()) {
            case R.id.tv_send:
                preSendMessage();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Empty input only shows a toast. Otherwise a local message is built with the logged-in user
     * as author, the current time and self=true, then handed to sendMessage.
     */
    private void preSendMessage() {
        String msg = et_content.getText().toString();
        if (StringUtils.isEmpty(msg)) {
            AppContext.showToastShort(R.string.tip_content_empty);
            return;
        } else {
            hideSoftKeyboard();
            PCConversationMg pcConversationMg = new PCConversationMg();
            User user = AppContext.getInstance().getLoginUser();
            pcConversationMg.setContent(msg);
            pcConversationMg.setCreateedAt(new Date());
            pcConversationMg.setAuthor(user);
            pcConversationMg.setSelf(true);
            sendMessage(pcConversationMg);

            noticeUpDialog = new NoticeUpDialog(getContext(), R.style.AwakenDialog, 5, getActivity(), "社区-私信");
            // The prompt shows only when the current time is past the stored time, notifications
            // are off and the activity is not finishing; with nothing stored the default 0 makes
            // any current time pass the check.
            long time = SharePrefUtil.getLong(getContext(), "TAG_NOTICE_CLUB_TIME", 0);
            boolean isNeedShow = System.currentTimeMillis() > time;
            if (!NotificationsUtils.isNotificationEnabled(getContext())) {
                if (isNeedShow && getActivity() != null && !getActivity().isFinishing()) {
                    noticeUpDialog.show();
                }
            }
        }
    }

    /**
     * Appends the message and shows it, clears the input, scrolls to the last row, and only then
     * starts the network send.
     */
    private void sendMessage(PCConversationMg pcConversationMg) {
        mAdapter.addItem(pcConversationMg);
        mAdapter.notifyDataSetChanged();
        et_content.setText(null);
        et_content.setTag(null);
        mListView.setSelection(mListView.getCount() - 1);
        this.sendMessage(mFriendId, pcConversationMg.getContent());

    }

    /**
     * Push content supplies only text and time, so the author is rebuilt from the friend fields
     * read in onCreate, and self=false marks it as incoming.
     */
    private void addMessage(PushContent content) {
        PCConversationMg pcConversationMg = new PCConversationMg();
        User user = new User();
        user.setUid(mFriendId);
        user.setNickname(mFriendName);
        user.setAvatar(mFriendAvatar);

        pcConversationMg.setContent(content.getContent());
        pcConversationMg.setCreateedAt(new Date(content.getTime()));
        pcConversationMg.setAuthor(user);
        pcConversationMg.setSelf(false);
        mAdapter.addItem(pcConversationMg);

    }

    /**
     * After each edit, checks the character just before the cursor and deletes it if
     * StringUtils.isEmojiCharacter matches. For example, a cursor at 5 checks index 4, and a
     * cursor at 0 gives -1 and is skipped. The delete edits the text again, so the watcher runs
     * once more on the shortened text.
     */
    private void isEmojiCharacter(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int tempSelection = editText.getSelectionStart() - 1;
                if (tempSelection >= 0) {
                    if (StringUtils.isEmojiCharacter(editable.charAt(tempSelection))) {
                        editText.getText().delete(tempSelection, tempSelection + 1);
                    }
                }
            }
        });
    }


    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
    }

    private void sendMessage(long friend_uid, String content) {
        mAddMGPresenter.sendPC(content, friend_uid);
    }

    private void getConversationMgList(long friend_uid, int next_start, int per_page) {
        mMGPresenter.getConversationPC(friend_uid, next_start, per_page);
    }

    /**
     * Example: on the first load next_start is 0, so the adapter is cleared. A page of 20 sets
     * next_start from the response, is inserted at index 0, and the list selects row 19, the last
     * row of that page. Later pages are inserted above the existing rows, keeping the same
     * selection rule. A null or empty page leaves the cursor unchanged, and no scroll happens for
     * pages of size 0 or 1.
     */
    private void executeOnLoadFavoritesSuccess(List<PCConversationMg> data) {
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (next_start <= 0)
            mAdapter.clear();
        if (data == null) {
            data = new ArrayList<>();
        } else if (data.size() > 0) {
            next_start = mPcConversationMgs.getNextStart();
        }
        mAdapter.getData().addAll(0, data);
        mAdapter.notifyDataSetChanged();
        if (data.size() > 1) {
            mListView.setSelection(data.size() - 1);
        }
    }

    /**
     * The response is stored first because executeOnLoadFavoritesSuccess reads its next start. If
     * the thread was opened from a message flagged new, its list position is broadcast on every
     * page load, since the flag is not cleared here.
     */
    @Override
    public void showPCConversationMgs(PCConversationMgs pcConversationMgs) {
        this.mPcConversationMgs = pcConversationMgs;
        if (mPcMessage != null && mPcMessage.isNew()) {
            Intent intent = new Intent("INTENT_ACTION_CHANGE_SIXIN_MSG");
            intent.putExtra(BUNDLE_KEY_FRIEND_MSG_POSITION, mPosition);
            intent.setPackage("com.lenovo.club.app");
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
        }

        executeOnLoadFavoritesSuccess(pcConversationMgs.getPCConversationMgs());
        executeOnLoadFinish();
    }

    @Override
    public void showAddResult(boolean success) {

    }

    /**
     * Every error shows a toast, but only a failed history load ends the loading state and shows
     * the network-error layout; send errors leave the list as it is.
     */
    @Override
    public void showError(ClubError error, int type) {
        switch (type) {
            case TAG_GET_MSGS:
                executeOnLoadFinish();
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                break;
        }
        AppContext.showToastShort(error.getErrorMessage());
    }

    @Override
    public void onMenuClick(String menuType) {
        switch (menuType) {
            case ConversationPopupView.TYPE_USER:
                toUserCenter();
                break;
            case ConversationPopupView.TYPE_REPORT:
                report();
                break;
        }
    }

    private void toUserCenter() {
        UIHelper.showUserCenter(getContext(), mFriendId, mFriendName, mFriendAvatar);
    }

    /**
     * 举报
     */
    public void report() {
        new ReportDialog(getContext(), getDialogBundle()).show();
    }

    /**
     * Builds the ReportDialog arguments: a fixed type value of 3 and the friend id as a string.
     */
    private Bundle getDialogBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("DATA_KEY_TYPY", 3);
        bundle.putString("DATA_KEY_TO_LENOVO_ID", String.valueOf(mFriendId));
        return bundle;
    }

}
