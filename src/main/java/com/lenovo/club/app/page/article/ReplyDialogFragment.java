/*
 * Shows a bottom-pinned reply box for an article, or for one reply to it, with a text field, an
 * emoji panel, a button that opens the full editor and a send button. Callers create it with
 * newInstance, then open it with replyAuthor or replyUser; both set mReply before showing, so init
 * can build the "@" hint from it. Focus, touch, the soft-keyboard listener and the emoji button
 * all toggle the same emoji container, so at most one of keyboard and panel is meant to be up.
 * Sending goes through AddActionImpl, and the callbacks clear the box, broadcast refresh intents
 * and dismiss, or toast the error.
 */
package com.lenovo.club.app.page.article;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.app.apm.sdk.statistic.manager.ApmNodeManager;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseActivity;
import com.lenovo.club.app.core.article.impl.AddActionImpl;
import com.lenovo.club.app.page.publish.AddPostActivity;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.LenovoSoftKeyboardStateHelper;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.widget.EmojiKeyworldView;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.Product;
import com.lenovo.club.reply.Reply;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.customemoji.service.CustomEmojiManager;
import com.rockerhieu.emojicon.widget.EmojiconEditText;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReplyDialogFragment extends DialogFragment
        implements LenovoSoftKeyboardStateHelper.LenovoSoftKeyboardStateListener, View.OnClickListener {

    private static final String TAG = "ReplyDialogFragment";
    /**
     * Built in the constructor and added to the emoji container by initEmoji; its height is reset
     * to space_255 before the panel is shown.
     */
    private EmojiconsFragment emojiconsFragment;
    EmojiconEditText mReplyContentEt;
    FrameLayout mEmojiContainer;
    ImageView mEmojiIv;
    ImageView mPicIv;
    TextView mSendTv;
    private LenovoSoftKeyboardStateHelper mSoftKeyboardStateHelper;
    /**
     * Article read from the arguments in onViewCreated; its id is the target of every reply sent
     * from here.
     */
    private Article mDetail;
    /**
     * Reply being answered; null means the reply goes to the article itself and its id is sent as
     * 0L.
     */
    private Reply mReply;
    private String hint;
    /**
     * Root view kept so showEmojiLayout can take its window token to hide the keyboard.
     */
    private View view;
    public ReplyDialogFragment(){
        emojiconsFragment=EmojiKeyworldView.createEmojiconsFragment(false);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.debug(TAG,"onCreateView");
        view=inflater.inflate(R.layout.fragment_reply,container);
        mReplyContentEt=view.findViewById(R.id.et_fast_reply_content);
        mEmojiContainer=view.findViewById(R.id.fl_fst_reply_emoji);
        mEmojiIv=view.findViewById(R.id.iv_fst_reply_emoji);
        mPicIv=view.findViewById(R.id.iv_fst_reply_pic);
        mSendTv=view.findViewById(R.id.tv_fst_reply_send);
        mEmojiIv.setOnClickListener(this);
        mPicIv.setOnClickListener(this);
        mSendTv.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.debug(TAG,"onviewcreate");
        // Arguments must be non-null, so the fragment has to be built through newInstance; the
        // article inside may still be null.
        mDetail = (Article) getArguments().getSerializable(AddPostActivity.PARAMS_KEY_OBJECT);
        // init runs before initEmoji, so the focus request and listeners exist before the emoji
        // fragment is attached.
        init();
        initEmoji();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Call when the view of the fragment is destroyed.
     */
    @Override
    public void onDestroyView() {
        // The listener was added in init on the activity's decor view, which outlives this view;
        // removing it stops keyboard events reaching a destroyed view.
        super.onDestroyView();
        if (mSoftKeyboardStateHelper != null)
            mSoftKeyboardStateHelper.removeLenovoSoftKeyboardStateListener(this);
    }

    /**
     * Returns the plain Fragment type, so callers cast to reach replyAuthor and replyUser; a null
     * article is still stored and only changes what is logged.
     */
    public static Fragment newInstance(Article article) {
        ReplyDialogFragment replyFastFragment = new ReplyDialogFragment();
        Bundle args = new Bundle();
        if (article != null) {
            Logger.debug(article.toString());
        } else {
            Logger.debug("detail is null");
        }
        args.putSerializable(AddPostActivity.PARAMS_KEY_OBJECT, article);
        replyFastFragment.setArguments(args);
        return replyFastFragment;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Logger.debug(TAG,"onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        //set view size for dialog
        Window window = getDialog().getWindow();
        if (getContext() != null) {

            window.setBackgroundDrawable(getContext().getResources().getDrawable(android.R.color.transparent));
        }

        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Logger.debug(TAG,"oncreatedialog");
        return super.onCreateDialog(savedInstanceState);
    }
    private void initEmoji(){
        // commitAllowingStateLoss lets the add go through even after the host state has been
        // saved, instead of throwing.
        getChildFragmentManager().beginTransaction().add(R.id.fl_fst_reply_emoji,emojiconsFragment)
        .commitAllowingStateLoss();
    }

    private void init() {
        // The send button starts disabled and is enabled by the text watcher below once the box
        // holds at least one character.
        setSendClickable(false);
        if (mReply != null) {
            // mReply was set by replyUser before show, so the hint names the user being answered;
            // otherwise it uses the retry-hint string.
            hint = "@" + HTMLUtil.htmlUnEscapeOnceWithoutDBC(mReply.getUser().getNickname());
        } else {
            hint = "@" + getResources().getString(com.lenovo.club.app.R.string.tv_retry_hint);
        }
        mReplyContentEt.setHint(hint);
        mSoftKeyboardStateHelper = new LenovoSoftKeyboardStateHelper(getActivity().getWindow()
                .getDecorView());
        mSoftKeyboardStateHelper.addLenovoSoftKeyboardStateListener(this);
        mReplyContentEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Focus hides the emoji panel so the keyboard can take its place; losing focus
                // restores the panel at its standard height.
                if (b) {
                    Logger.debug(TAG,"replyEt have focus!!");
                    mEmojiContainer.setVisibility(View.GONE);
                } else {
                    if(getContext()!=null && emojiconsFragment!=null)
                        emojiconsFragment.resetEmojiHeight(getContext().getResources().getDimensionPixelOffset(com.lenovo.club.app.R.dimen.space_255));
                    Logger.debug(TAG,"replyEt lose focus!!");
                    mEmojiContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        mReplyContentEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(mEmojiContainer.getVisibility()==View.VISIBLE)
                    mEmojiContainer.setVisibility(View.GONE);
                // Returning false lets the edit text still handle the touch, so the cursor moves
                // and the keyboard opens after the panel is hidden.
                return false;
            }
        });
        mReplyContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Logger.debug(TAG,"s.length: "+editable.length());
                // For example, deleting the last character gives length 0, which disables send
                // again.
                if (editable.length() > 0) {
                    setSendClickable(true);
                } else {
                    setSendClickable(false);
                }
            }
        });
        mReplyContentEt.requestFocus();
    }
    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {
        Logger.debug(TAG,"keyboard is appear!");
        // Hides the panel when the keyboard opens so the two never share the bottom of the dialog.
        if(mEmojiContainer.isShown()){
            mEmojiContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSoftKeyboardClosed() {
        Logger.debug(TAG,"keyboard is disappear");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_fst_reply_emoji:
                showEmojiLayout();
                break;
            case R.id.iv_fst_reply_pic:
                startAddPostActivity();
                break;
            case R.id.tv_fst_reply_send:
                doReplayAction();
                break;
            default:
                break;
        }
        // Every click is reported to the analytics helper, including ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onActivePoint(Article article,
                               String content_type,
                               String active_type,
                               String active_detail){
        // Builds the properties of the content-interaction event; the article's user must be
        // non-null, while forum and product list may be missing.
        HashMap<String, Object> maps = new HashMap<>();
        if(article.getForum()!=null) {
            maps.put("forum", article.getForum().getName());
        }
        maps.put("content_id", String.valueOf(article.getId()));
        maps.put("content_type", content_type);
        List<Product> productList = article.getWantoBuyProductList();
        List<String> related_goods_id = new ArrayList<>();
        List<String> related_goods_name = new ArrayList<>();
        // Ids and names go into two lists at the same index, so entry i of each names the same
        // product; with no products both stay empty.
        if (productList != null && productList.size() > 0) {
            for (int i = 0; i < productList.size(); i++) {
                related_goods_id.add(String.valueOf(productList.get(i).getId()));
                related_goods_name.add(productList.get(i).getSubject());
            }
        }
        maps.put("related_goods_id", related_goods_id);
        maps.put("related_goods_name", related_goods_name);
        maps.put("content_name", article.getSubject());
        maps.put("send_person", article.getUser().getNickname());
        maps.put("send_person_level", article.getUser().getGroup());
        maps.put("view_number", article.getReadCount());
        maps.put("like_number", article.getLikeCount());
        maps.put("comment_number", article.getRelyCount());
        maps.put("active_type", active_type);
        maps.put("active_detail", active_detail);
        ShenCeHelper.track("SQContentActive", maps);
    }
    /**
     * Selected works inversely to enabled: for example, setSendClickable(false) marks the view
     * selected and non-clickable, which drives its disabled look.
     */
    public void setSendClickable(boolean isSend) {
        mSendTv.setSelected(!isSend);
        mSendTv.setClickable(isSend);

    }

    private void startAddPostActivity() {
        Intent intent = new Intent(getActivity(), AddPostActivity.class);
        // The editor gets the article, the reply target and the current text with line breaks
        // already turned into tags.
        intent.putExtra("BUNDLE_KEY_ARGS", getBundle());
        getActivity().startActivity(intent);
        // The text moves to the editor, so the box is cleared and the dialog closed rather than
        // left holding a copy.
        mReplyContentEt.getText().clear();
        dismissAllowingStateLoss();
    }
    protected Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(AddPostActivity.PARAMS_KEY_OBJECT, mDetail);
        bundle.putSerializable(AddPostActivity.PARAMS_KEY_REPLY, mReply);
        bundle.putString(AddPostActivity.PARAMS_KEY_REPLY_CONTENT,
                getParseEnterString(mReplyContentEt.getText().toString().trim()));
        return bundle;
    }

    /**
     * 解析内容换行
     */
    private String getParseEnterString(String content) {
        // Null or empty input comes back unchanged.
        if (TextUtils.isEmpty(content))
            return content;
        // "\r\n" is tried before "\n", so a CRLF pair becomes one tag: "a\r\nb\nc" turns into
        // "a<br/>b<br/>c".
        String REGEX = "\\r\\n|\\n";
        String REPLACEMENT = "<br/>";
        content = content.replaceAll(REGEX, REPLACEMENT);
        return content;
    }

    private void doReplayAction() {
        // When not logged in, a login request is broadcast and no reply is sent.
        if (!LoginUtils.isLogined(getActivity())) {
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.帖子详情.name());
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            return;
        }
        // Passes null callback and file name, so this path sends text only.
        startAddReplyService(getParseEnterString(mReplyContentEt.getText().toString().trim()), null, null);
    }

    /**
     * 回复帖子
     */
    private void startAddReplyService(String content, String cb, String fileName) {
        ((BaseActivity) getActivity()).showWaitDialog(com.lenovo.club.app.R.string.warn_upload_reply);
        // Converting again leaves already-converted text unchanged, since no line breaks remain.
        content = getParseEnterString(content);
        AddActionImpl impl = new AddActionImpl(getActivity());
        // A null mReply sends 0L as the parent reply id; the host activity must be a BaseActivity
        // for the wait dialog shown above and hidden in both callbacks.
        impl.addReply((mReply != null ? mReply.getId() : 0L), mDetail.getId(), content, cb, fileName, new ActionCallbackListner<Reply>() {
            @Override
            public void onSuccess(Reply data, int actionType) {
                replySuccess(data);
            }

            @Override
            public void onFailure(ClubError clubError) {
                replyFailed(clubError);
            }

        });
    }
    private void replySuccess(Reply data){
        // If the host is gone or finishing, nothing else runs, including the dismiss.
        if (getActivity() == null || getActivity().isFinishing()) return;
        ((BaseActivity) getActivity()).hideWaitDialog();
        mReplyContentEt.getText().clear();
        AppContext.showToast(data.getTips());
        // Two local broadcasts follow a successful reply: one asking for the lottery display and
        // one asking the post detail to refresh.
        Intent intent_reply_show = new Intent("REPLY_LOTTERY_SHOW");
        intent_reply_show.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent_reply_show);
        Intent intent = new Intent("com.lenovo.club.action.REPLTY_FRESH");
        intent.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        dismissAllowingStateLoss();
    }
    private void replyFailed(ClubError clubError){
        if (getActivity() == null || getActivity().isFinishing()) return;
        ((BaseActivity) getActivity()).hideWaitDialog();
        Logger.debug(clubError.getErrorMessage()+clubError.getErrorCode());
        AppContext.showToast(clubError.getErrorMessage());
    }
    private void showEmojiLayout(){
        // Panel shown: hide it and bring the keyboard back to the edit text.
        if(mEmojiContainer.getVisibility()==View.VISIBLE){
            mEmojiContainer.setVisibility(View.GONE);
            InputMethodManager manager=(InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if(manager!=null){
                Logger.debug(TAG,"softKeyword shown");
                manager.showSoftInput(mReplyContentEt,0);
            }
        }else {
            // Panel hidden: it opens only when custom emoji exist; otherwise only an error is
            // logged.
            if(!CustomEmojiManager.getInstance().isEmojiEmpty()){
                InputMethodManager manager=(InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if(manager!=null){
                    Logger.debug(TAG,"softKeyword hidden");
                    manager.hideSoftInputFromWindow(view.getWindowToken(),0);
                }
                // The 100 ms delay lets the keyboard hide request take effect before the panel is
                // sized and shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        emojiconsFragment.resetEmojiHeight(getContext().getResources().getDimensionPixelSize(com.lenovo.club.app.R.dimen.space_255));
                        if(mEmojiContainer.getVisibility()==View.GONE)
                            mEmojiContainer.setVisibility(View.VISIBLE);
                    }
                },100);
            }
            else Logger.error(TAG,"emoji is empty");
        }
    }
    public void replyAuthor(FragmentManager manager){
        // Clearing mReply makes the next reply target the article; no state-saved check guards
        // this show, unlike replyUser.
        mReply=null;
        if(!isAdded()) {
            show(manager,"fastReply");
            if(mDetail!=null){
                // Articles with wanted-to-buy products are reported with the 种草 content type,
                // others as 帖子; the detail is 内容互动 here and 评论互动 in replyUser.
                if(mDetail.getWantoBuyProductList() !=null && mDetail.getWantoBuyProductList().size() > 0) {
                    onActivePoint(mDetail, PropertyID.VALUE_CONTENT_TYPE.种草.name(), PropertyID.VALUE_ACTIVE_TYPE.评论.name(), PropertyID.VALUE_ACTIVE_DETAIL.内容互动.name());
                }else {
                    onActivePoint(mDetail, PropertyID.VALUE_CONTENT_TYPE.帖子.name(), PropertyID.VALUE_ACTIVE_TYPE.评论.name(), PropertyID.VALUE_ACTIVE_DETAIL.内容互动.name());
                }
            }
        }
    }
    public void replyUser(FragmentManager manager,Reply replyTemp){
        mReply=replyTemp;
        // Showing is skipped when already added or when the manager has saved state, but mReply is
        // still replaced.
        if(!isAdded()&&!manager.isStateSaved()) {
            show(manager,"fastReply");
            if(mDetail!=null){
                if(mDetail.getWantoBuyProductList() !=null && mDetail.getWantoBuyProductList().size() > 0) {
                    onActivePoint(mDetail, PropertyID.VALUE_CONTENT_TYPE.种草.name(), PropertyID.VALUE_ACTIVE_TYPE.评论.name(), PropertyID.VALUE_ACTIVE_DETAIL.评论互动.name());
                }else {
                    onActivePoint(mDetail, PropertyID.VALUE_CONTENT_TYPE.帖子.name(), PropertyID.VALUE_ACTIVE_TYPE.评论.name(), PropertyID.VALUE_ACTIVE_DETAIL.评论互动.name());
                }
            }
        }
    }

    /**
     * Null until onCreateView has run.
     */
    public EditText getReplyEditView() {
        return mReplyContentEt;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the start of a timing node for this fragment, closed in onResume.
        ApmNodeManager.INSTANCE.recordNodeStart(1002, -997, 200, "com/lenovo/club/app/page/article/ReplyDialogFragment",
                "onCreate", "(Landroid/os/Bundle;)V", this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This and the following lifecycle overrides forward page visibility changes to the
        // analytics helper.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
        ApmNodeManager.INSTANCE.recordNodeEnd(1002, -997, "com/lenovo/club/app/page/article/ReplyDialogFragment",
                "onResume", "()V", this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
