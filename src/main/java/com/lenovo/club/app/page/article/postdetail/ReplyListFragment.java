/*
 * Shows one page of replies to an article in a list, loading either that page of all replies or
 * the author's replies, and handles reply, like, report and delete actions on each item. onCreate
 * reads the page number and article from the arguments, registers a local refresh receiver and
 * creates three presenters. onViewCreated binds the views, and initView then sets the adapter and
 * starts the first request unless requestDataIfViewCreated returns false. Both load paths end in
 * loadReplySuccess or loadReplyFailed. A sticky EventBus string marks a push launch, which changes
 * the source type sent with the reply request.
 */
package com.lenovo.club.app.page.article.postdetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseApplication;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.article.AuthorReplysContract;
import com.lenovo.club.app.core.article.DeleteReplyContract;
import com.lenovo.club.app.core.article.LikeReplyContract;
import com.lenovo.club.app.core.article.impl.AuthorReplysPresenterImpl;
import com.lenovo.club.app.core.article.impl.DeleteReplyPresenterImpl;
import com.lenovo.club.app.core.article.impl.DetailActionImpl;
import com.lenovo.club.app.core.article.impl.LikeReplyPresenterImpl;
import com.lenovo.club.app.page.article.ReplyDialogFragment;
import com.lenovo.club.app.page.article.postdetail.adapter.LenovoReplyAdapter;
import com.lenovo.club.app.page.article.postdetail.helper.FlipPagerListView;
import com.lenovo.club.app.page.article.postdetail.helper.FlipPagerListener;
import com.lenovo.club.app.page.mall.order.dialog.OrderCommonDialog;
import com.lenovo.club.app.page.publish.AddPostActivity;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.CheckMobileHelper;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.widget.dialog.ReportDialog;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.Product;
import com.lenovo.club.reply.LikeReply;
import com.lenovo.club.reply.Reply;
import com.lenovo.club.reply.Replys;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Class Note:
 * 详情和回复器的帖子详情基类
 */
public class ReplyListFragment extends BaseFragment implements LenovoReplyAdapter.OnReplyItem, AdapterView.OnItemClickListener, DeleteReplyContract.View {
    /**
     * Assigned by the ButterKnife binding in onViewCreated and set to null again by unbind in
     * onDestroyView, so it is only usable while the view exists.
     */
    @BindView(R.id.listview)
    protected FlipPagerListView mListView;
    @BindView(R.id.error_layout)
    protected EmptyLayout mErrorLayout;//下载请求数据容器

    //是否为楼主数据
    protected boolean isAuthorData;
    //是否点击了楼主回复按钮
    protected boolean isClickAuthorBtn;
    //存储EmptyLayout状态--中间显示屏
    protected int mStoreEmptyState = -1;

    /**
     * Set by onEventMainThread and cleared in onResume; exeLoadReplyDataTask sends source type 1
     * while it is true and 0 otherwise.
     */
    protected boolean isFromJpush = false; //从推送过来

    protected LenovoReplyAdapter mAdapter;
    protected Article mDetail;

    protected FlipPagerListener flipPagerListener;

    protected ClubError mResult;

    /**
     * Page number from the REPLAY_PAGE argument, 0 when the argument is absent. It is sent with
     * both kinds of request and compared with the last page in mReceiver.
     */
    protected int page;

    protected int forum_id = 0;
    /**
     * Both are reset to 0 by refreshDataRequestParams before every request for all replies.
     */
    protected long since_id = 0;
    protected long max_id = 0;

    public static final String REPLAY_DATA = "REPLAY_DATA";
    /**
     * Argument keys that onCreate reads for the page number and the article.
     */
    public static final String REPLAY_PAGE = "REPLAY_PAGE";
    public static final String ARTICLE = "ARTICLE";

    private Unbinder unbinder;

    /**
     * Receives the reply-refresh action registered in onCreate, and reloads only when this
     * fragment shows the last page of all replies, not author replies. mDetail must be present
     * because its reply count is needed.
     */
    protected final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this,context, intent);
            if (intent.getAction().equals("com.lenovo.club.action.REPLTY_FRESH") && mDetail != null) {
                if (!isAuthorData) {
                    // Dividing by 20.0 keeps the fraction so that ceil can round up. With 45
                    // replies, 45 / 20.0 = 2.25 rounds up to 3, so only page 3 reloads. With 0
                    // replies ceil gives 0, which the next line raises to 1.
                    double sum = mDetail.getRelyCount() / 20.0;
                    int last_page = (int) Math.ceil(sum);
                    last_page = (last_page == 0) ? 1 : last_page;
                    if (page == last_page) {
                        requestData(true);
                    }
                }
            }
        }
    };

    /**
     * Chooses the path requestData takes: the author-reply presenter when true, the paged request
     * for all replies otherwise.
     */
    public void setAuthor(boolean isAuthorData) {
        this.isAuthorData = isAuthorData;
    }

    public void setClickAuthor(boolean isClickAuthorBtn) {
        this.isClickAuthorBtn = isClickAuthorBtn;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Registering as sticky delivers any pending String event to onEventMainThread at once.
        // The fragment unregisters in onDestroyView, so each new view registers again.
        EventBus.getDefault().registerSticky(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before initView, which uses mListView and mErrorLayout.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            page = bundle.getInt(REPLAY_PAGE);
            mDetail = (Article) bundle.getSerializable(ARTICLE);
        }

        IntentFilter filter = new IntentFilter("com.lenovo.club.action.REPLTY_FRESH");
        // Registered once per fragment instance and unregistered in onDestroy, so the receiver
        // stays active while the view is destroyed and recreated.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);

        //初始化回复楼主数据的Presenter
        mAuthorReplyPresenter = new AuthorReplysPresenterImpl();
        // The author-reply results go to the same loadReplySuccess and loadReplyFailed handlers
        // that the request for all replies uses.
        mAuthorReplyPresenter.attachView(new AuthorReplysContract.View() {

            @Override
            public void showReplyDetailed(Replys data) {
                loadReplySuccess(data);
            }

            @Override
            public void showWaitDailog() {//等待框显示
                // Only instances of BaseDetailReplyListFragment show or hide the wait dialog; for
                // other instances these callbacks do nothing.
                if (ReplyListFragment.this instanceof BaseDetailReplyListFragment) {
                    ReplyListFragment.this.showWaitDialog();
                }
            }

            @Override
            public void hideWaitDailog() {//等待框隐藏
                if (ReplyListFragment.this instanceof BaseDetailReplyListFragment) {
                    ReplyListFragment.this.hideWaitDialog();
                }
            }

            @Override
            public void showError(ClubError error, int errorCode) {//显示请求错误提示
                loadReplyFailed(error);
            }
        });

        //点赞回复的Presenter
        mLikeReplyPresenter = new LikeReplyPresenterImpl();
        mLikeReplyPresenter.attachView(new LikeReplyContract.View() {
            @Override
            public void showLikeReply(LikeReply reply) {
                // A result that arrives after the activity is gone or finishing is dropped.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (reply != null) {
                    notifyDataSetChangedAfterPraise(reply.getReply()); //回到页面让mAdapter点赞的UI刷新
                    AppContext.showToast(getContext().getResources().getString(R.string.tv_detailed_dialog_praise_success), 0, 0, Gravity.CENTER);

                    // After a successful like, a NOTICE_ACTION_DIALOG broadcast carries the notice
                    // type and point label to local receivers.
                    Intent intent = new Intent("NOTICE_ACTION_DIALOG");
                    intent.setPackage("com.lenovo.club.app");
                    intent.putExtra("noticeType", String.valueOf(4));
                    intent.putExtra("pointType", "社区-帖子详情");
                    LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);

                } else {
                    AppContext.showToast(getContext().getResources().getString(R.string.tv_detailed_dialog_praise_fail), 0, 0, Gravity.CENTER);
                }
            }

            @Override
            public void showError(ClubError error, int errorCode) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Every like error shows its message as a toast except error code 20454, which
                // stays silent.
                if (!TextUtils.equals(error.getErrorCode(), "20454")) {
                    AppContext.showToast(error.getErrorMessage());
                }
            }

            @Override
            public void showWaitDailog() {
            }

            @Override
            public void hideWaitDailog() {
            }
        });

        mDeletePresenter = new DeleteReplyPresenterImpl();
        // The fragment itself is the delete view, so the delete results arrive in showDeleteResult
        // and showError at the end of the class.
        mDeletePresenter.attachView(this);

    }


    @Override
    public void initView(View view) {
        Logger.debug("Page", "初始化界面initView----" + ReplyListFragment.this.getClass().getSimpleName());

        //布局完成后再调整EmptyLayout，只执行一次
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                offsetErrorLayout();
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        setNoDataErrorLayout();

        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the error layout shows the loading state and requests the data again.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                requestData(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mListView.setOnItemClickListener(this);
        mListView.setFlipPagerListener(flipPagerListener);
        // The adapter survives onDestroyView, so when the view is recreated it reuses the existing
        // data without a new request.
        if (mAdapter != null) {
            mListView.setAdapter(mAdapter);
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            mAdapter = getListAdapter();
            mListView.setAdapter(mAdapter);
            // requestDataIfViewCreated lets a subclass skip the first automatic load; the error
            // layout is then hidden.
            if (requestDataIfViewCreated()) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                requestData(false);
            } else {
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
        }
        // The state saved in onDestroyView overrides the one set above, so a recreated view shows
        // the same empty-layout state as before. -1 means nothing was saved.
        if (mStoreEmptyState != -1) {
            mErrorLayout.setErrorType(mStoreEmptyState);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The first request in initView has already run by now, so only that load uses the push
        // source type; later reloads send 0 unless a new sticky event arrives.
        isFromJpush = false;
    }

    /**
     * Empty hook that runs once after the first layout; a subclass can override it to reposition
     * the error layout.
     */
    protected void offsetErrorLayout() {
    }

    protected void setNoDataErrorLayout() {
    }

    @Override
    public void onDestroyView() {
        Logger.debug("RecycleTag","销毁界面onDestroyView"+ReplyListFragment.this.getClass().getSimpleName());
        // The state is saved before unbind sets mErrorLayout to null, so initView can restore it.
        mStoreEmptyState = mErrorLayout.getErrorState();
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both presenters are created in onCreate, so they are always present here.
        mAuthorReplyPresenter.detachView();
        mLikeReplyPresenter.detachView();
        if (mDeletePresenter != null) {
            mDeletePresenter.detachView();
        }
        // getContext can be null once the fragment is detached, and then the receiver is not
        // unregistered.
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setFlipPagerListener(FlipPagerListener flipPagerListener) {
        this.flipPagerListener = flipPagerListener;
    }

    /**
     * Assigns mAdapter as well as returning it, with this fragment as the item callback.
     */
    protected LenovoReplyAdapter getListAdapter() {
        mAdapter = new LenovoReplyAdapter(ReplyListFragment.this);
        return mAdapter;
    }

    @Override
    public void onReplyItem(View view, int position, Reply reply) {
        replyArticle(reply);
    }

    @Override
    public void onPraiseItem(View view, int position, Reply data) {
        executePraiseReply(data);
    }

    @Override
    public void onReport(View view, int position, Reply reply) {
        // The report dialog receives the article and the reply through getDialogBundle.
        ReportDialog dialog = new ReportDialog(getActivity(), getDialogBundle(reply));
        dialog.show();

        if (mDetail != null) {
            // An article with want-to-buy products is tracked as 种草 and any other article as 帖子;
            // both use the 举报 action.
            if (mDetail.getWantoBuyProductList() != null && mDetail.getWantoBuyProductList().size() > 0) {
                onActivePoint(mDetail,
                        PropertyID.VALUE_CONTENT_TYPE.种草.name(),
                        PropertyID.VALUE_ACTIVE_TYPE.举报.name(),
                        PropertyID.VALUE_ACTIVE_DETAIL.评论互动.name());
            } else {
                onActivePoint(mDetail,
                        PropertyID.VALUE_CONTENT_TYPE.帖子.name(),
                        PropertyID.VALUE_ACTIVE_TYPE.举报.name(),
                        PropertyID.VALUE_ACTIVE_DETAIL.评论互动.name());
            }
        }

    }

    /**
     * Shows a confirmation dialog. The left button only dismisses it, and the right button
     * dismisses it and sends the delete request, whose outcome arrives in showDeleteResult.
     */
    @Override
    public void onDelete(View view, int position, Reply reply) {
        //删除回复
        OrderCommonDialog dialog = new OrderCommonDialog.Builder(getActivity())
                .setMsgTextSize(16)
                .setMsgTextColor(getResources().getColor(R.color.c252525))
                .addMsgText(getResources().getString(R.string.tv_warnning_delete))
                .create();
        dialog.setLeftText(getResources().getString(R.string.tv_cancel));
        dialog.setOnLeftClickListener(new OrderCommonDialog.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }
        });

        dialog.setRightText(getResources().getString(R.string.tv_delete));
        dialog.setOnRightClickListener(new OrderCommonDialog.OnRightClickListener() {
            @Override
            public void onRightClick() {
                dialog.dismiss();
                mDeletePresenter.deleteReply(reply.getId());
            }
        });
        dialog.show();

    }

    private Bundle getDialogBundle(Reply reply) {
        Bundle bundle = new Bundle();
        bundle.putInt("DATA_KEY_TYPY", 2);
        bundle.putSerializable("DATA_KEY_ARTICLE", mDetail);
        bundle.putSerializable("DATA_KEY_REPLY", reply);

        return bundle;
    }

    protected void refreshDataRequestParams() {
        since_id = 0;
        max_id = 0;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items are cast straight to Reply; a null item opens no reply dialog, but the click is
        // tracked either way.
        Reply reply = (Reply) parent.getAdapter().getItem(position);
        if (reply != null)
            replyArticle(reply);

        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * By default the first load starts as soon as the view is created.
     */
    protected boolean requestDataIfViewCreated() {
        return true;
    }

    protected boolean needShowEmptyNoData() {
        return true;
    }

    /**
     * The argument is not read. The author path calls the presenter; the other path first resets
     * since_id and max_id and then loads the page.
     */
    protected void requestData(boolean boo) {
        if (isAuthorData) {
            executeAuthorData();
        } else {
            refreshDataRequestParams();
            exeLoadReplyDataTask();
        }
    }

    /**
     * Matches the 20 per page used by both requests and by the last-page calculation in mReceiver.
     */
    protected int getPageSize() {
        return 20;
    }

    /**
     * A user who is not logged in gets only a login broadcast with the page type and source page.
     * Otherwise the reply is stored in mReply for the mobile-check callback and for getBundle, and
     * the reply dialog opens only if verification succeeds.
     */
    protected void replyArticle(Reply reply) {
        if (!LoginUtils.isLogined(getActivity())) {
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.帖子详情.name());
            LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);

        } else {
            mReply = reply;
            new CheckMobileHelper(getActivity()).checkMobile(new CheckMobileHelper.Callback() {
                @Override
                public void onVerifyResult(boolean result) {
                    // The verification callback can return after the fragment has left its
                    // activity, so the dialog is opened only while it is still added.
                    if ( result && getActivity() != null && ReplyListFragment.this.isAdded()){
                        ReplyDialogFragment fragment = (ReplyDialogFragment) ReplyDialogFragment.newInstance(mDetail);
                        fragment.replyUser(getChildFragmentManager(), mReply);
                    }
                }
            });
        }
    }

    private void startAddPostActivity() {
        Intent intent = new Intent(getActivity(), AddPostActivity.class);
        intent.putExtra("BUNDLE_KEY_ARGS", getBundle());
        getActivity().startActivity(intent);
    }

    /**
     * Packs the article and the last reply chosen in replyArticle for AddPostActivity.
     */
    protected Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(AddPostActivity.PARAMS_KEY_OBJECT, mDetail);
        bundle.putSerializable(AddPostActivity.PARAMS_KEY_REPLY, mReply);
        return bundle;
    }

    /**
     * The reply chosen most recently in replyArticle; it is read by the verification callback and
     * by getBundle.
     */
    private Reply mReply;

    protected void executeAuthorData() {
        // Requires mDetail from the arguments and always asks for 20 author replies on the current
        // page.
        mAuthorReplyPresenter.authorReply(mDetail.id, page, 20);
    }

    protected void exeLoadReplyDataTask() {
        if (mAdapter != null) {
            // The adapter is put into state 4 before the request, the same state a non-empty
            // result sets.
            mAdapter.setState(4);
        }

        Logger.info("sdk::-->" + max_id);
        // A push launch sends source type 1, otherwise 0.
        int replySourceType = isFromJpush ? 1 : 0;
        // Success and failure both go to the shared handlers, so this path and the author path
        // update the list in the same way.
        new DetailActionImpl(getActivity()).replyListByPage(mDetail.getId(), page, 20, 0, "", new ActionCallbackListner<Replys>() {

            @Override
            public void onSuccess(Replys data, int curPage) {
                loadReplySuccess(data);
            }

            @Override
            public void onFailure(ClubError errorInfo) {
                loadReplyFailed(errorInfo);
            }
        }, replySourceType);
    }

    protected void loadReplyFailed(ClubError errorInfo) {
        // A result that arrives after detach or after the view is destroyed is dropped.
        if (getActivity() == null || mErrorLayout == null) // Fragment 已脱离 Activity
            return;
        // On failure the error layout is hidden, the adapter is set to state 5 and the message
        // appears as a toast.
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mAdapter.setState(5);
        AppContext.showToast(errorInfo.getErrorMessage());
    }

    /**
     * Drops results that arrive after detach or after the view is destroyed, just as
     * loadReplyFailed does.
     */
    protected void loadReplySuccess(Replys replys) {
        if (getActivity() == null || mErrorLayout == null) { // Fragment 已脱离 Activity
            return;
        }
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        List<Reply> data = replys.getReplys();

        // The page replaces the whole list rather than adding to it. An empty page sets state 0
        // and any other page sets state 4.
        mAdapter.clear();
        mAdapter.addData(data);
        if (data.size() == 0) {
            mAdapter.setState(0);
        } else {
            mAdapter.setState(4);
        }
    }

    protected void executePraiseReply(Reply data) {
        // A user who is not logged in gets the login broadcast and nothing is liked or tracked.
        if (!LoginUtils.isLogined(getActivity())) {
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.帖子详情.name());
            LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
            return;
        }

        mLikeReplyPresenter.likeReply(data.getId());

        // The like is tracked when the request is sent, before its result is known, using the same
        // content-type rule as onReport with the 点赞 action.
        if (mDetail != null) {
            if (mDetail.getWantoBuyProductList() != null && mDetail.getWantoBuyProductList().size() > 0) {
                onActivePoint(mDetail,
                        PropertyID.VALUE_CONTENT_TYPE.种草.name(),
                        PropertyID.VALUE_ACTIVE_TYPE.点赞.name(),
                        PropertyID.VALUE_ACTIVE_DETAIL.评论互动.name());
            } else {
                onActivePoint(mDetail,
                        PropertyID.VALUE_CONTENT_TYPE.帖子.name(),
                        PropertyID.VALUE_ACTIVE_TYPE.点赞.name(),
                        PropertyID.VALUE_ACTIVE_DETAIL.评论互动.name());
            }
        }
    }

    /**
     * Tracks one reply interaction for the article. Content type is 种草 when the article has
     * want-to-buy products and 帖子 otherwise. The related goods lists are always sent, empty when
     * there are none. The sender is left out when the article has no user.
     */
    private void onActivePoint(Article article, String valueContentType, String valueActiveType, String valueActiveDetail) {
        HashMap<String, Object> map = new HashMap<>();
        if (article.getForum() != null) {
            map.put("forum", article.getForum().getName());
        }

        map.put("content_id", String.valueOf(article.getId()));
        map.put("content_type", valueContentType);

        // Ids and subjects are collected in product order. With no products both lists stay empty
        // but are still sent.
        List<Product> products = article.getWantoBuyProductList();
        List<String> rids = new ArrayList<>();
        List<String> rNames = new ArrayList<>();
        if (products != null && products.size() > 0) {
            for (int i = 0; i < products.size(); i++) {
                rids.add(String.valueOf(products.get(i).getId()));
                rNames.add(products.get(i).getSubject());
            }
        }

        map.put("related_goods_id", rids);
        map.put("related_goods_name", rNames);

        map.put("content_name", article.getSubject());
        if (article.getUser() != null) {
            map.put("send_person", article.getUser().getNickname());
            map.put("send_person_level", article.getUser().getGroup());
        }

        map.put("view_number", article.getReadCount());
        map.put("like_number", article.getLikeCount());
        map.put("comment_number", article.getRelyCount());

        map.put("active_type", valueActiveType);
        map.put("active_detail", valueActiveDetail);

        // All fields go out in one SQContentActive event.
        ShenCeHelper.track("SQContentActive", map);
    }

    /**
     * The adapter updates the liked reply's display.
     */
    protected void notifyDataSetChangedAfterPraise(Reply data) {
        mAdapter.notifyDataSetChangedAfterPraise(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reply_listview;
    }

    /**
     * Only the string JPUSH sets the push flag, and any other string clears it. The sticky event
     * is then removed so the next registration does not receive it again.
     */
    public void onEventMainThread(String kitkat) {
        if (!TextUtils.isEmpty(kitkat) && "JPUSH".equals(kitkat)) {
            isFromJpush = true;
        } else {
            isFromJpush = false;
        }
        EventBus.getDefault().removeStickyEvent(kitkat);
    }

    /**
     * All three presenters are created in onCreate and detached in onDestroy.
     */
    private AuthorReplysContract.Presenter mAuthorReplyPresenter;
    private LikeReplyContract.Presenter mLikeReplyPresenter;
    private DeleteReplyContract.Presenter mDeletePresenter;

    /**
     * The delete request shows no wait dialog.
     */
    @Override
    public void showWaitDailog() {
    }

    @Override
    public void hideWaitDailog() {
    }

    /**
     * On success, the first reply with a matching id is removed from the adapter's data and the
     * adapter is refreshed. A REPLY_DELETE broadcast with the id then tells other local receivers
     * about the delete.
     */
    @Override
    public void showDeleteResult(Boolean result, long replyId) {
        if (result) {
            AppContext.showToast(getResources().getString(R.string.delete_ok));

            List<Reply> data = mAdapter.getData();
            if (data != null) {
                for (Iterator iterator = data.iterator(); iterator.hasNext(); ) {
                    Reply reply = (Reply) iterator.next();
                    if (reply.getId() == replyId) {
                        iterator.remove();
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }

            Intent intent = new Intent("com.lenovo.club.action.REPLY_DELETE");
            intent.putExtra("com.lenovo.club.action.REPLY_DELETE", replyId);
            intent.setPackage("com.lenovo.club.app");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        } else {
            AppContext.showToast("删除回复失败");
        }
    }

    /**
     * Called when the delete request fails; the server message is added to a fixed prefix.
     */
    @Override
    public void showError(ClubError error, int errorCode) {
        AppContext.showToast("删除失败," + error.getErrorMessage());
    }

}
