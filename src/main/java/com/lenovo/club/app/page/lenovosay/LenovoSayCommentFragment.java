/*
 * Shows a paged list of comments for one post, whose articleId comes from the fragment arguments.
 * Once the view exists, it attaches a list presenter, registers a local broadcast receiver for two
 * refresh actions, builds the adapter and asks for the first page. Each request goes through
 * sendRequestData, which uses the adapter lock so that only one request runs at a time. The lock
 * is released in showSayCommentList, or in showError for request code 4. Paging uses max_id: 0 for
 * the first page, otherwise the getMaxId of the last stored SayComments, and clearing mSayComments
 * restarts from page one. Deleting a comment goes through a second, lazily created presenter;
 * success updates the adapter and broadcasts the new comment count.
 */
package com.lenovo.club.app.page.lenovosay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseActivity;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.common.recycleradapterv2.AdapterLoadClickListener;
import com.lenovo.club.app.common.recycleradapterv2.ClickEvent;
import com.lenovo.club.app.core.lenovosay.DestroyCommentContract;
import com.lenovo.club.app.core.lenovosay.SayCommentListContract;
import com.lenovo.club.app.core.lenovosay.impl.DestroyCommentPresenterImpl;
import com.lenovo.club.app.core.lenovosay.impl.SayCommentListPresenterImpl;
import com.lenovo.club.app.page.lenovosay.adapter.SayCommentListAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.article.Product;
import com.lenovo.club.lenovosay.DeleteComment;
import com.lenovo.club.lenovosay.SayComment;
import com.lenovo.club.lenovosay.SayComments;
import com.lenovo.club.lenovosay.SayDetail;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 想SHOW评论列表
 */
public class LenovoSayCommentFragment extends BaseFragment
        implements SayCommentListContract.View, SayCommentListAdapter.onDeleteListener,
        AdapterLoadClickListener, DestroyCommentContract.View {
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private SayCommentListPresenterImpl mSayCommentListImpl;
    private SayCommentListAdapter mAdapter;
    private SayComments mSayComments;
    /**
     * Paging cursor sent with each request; 0 means the first page. showSayCommentList,
     * isEmptyList and showError also read it to tell the first page from later ones.
     */
    private long max_id;
    private String articleId;
    private DestroyCommentPresenterImpl mDeleteCommentImpl;
    private SayDetail mDetail;
    /**
     * Either refresh action clears mSayComments so the next request restarts at max_id 0. If a
     * request is still locked, sendRequestData returns at once and no new request is made for this
     * broadcast.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

            if (TextUtils.equals(intent.getAction(), "INTENT_ACTION_SAY_DETAIL_ALLREFRESH")
                    || TextUtils.equals(intent.getAction(), "INTENT_ACTION_SAY_COMMENT_REFRESH")) {
                if (mSayCommentListImpl != null) {
                    mSayComments = null;//必须先刷新评论
                    sendRequestData();
                }
            }
        }
    };

    /**
     * Puts articleId into the arguments Bundle, where onCreate reads it back; the Bundle is
     * restored with the fragment when it is recreated.
     */
    public static LenovoSayCommentFragment newInstance(String articleId) {
        LenovoSayCommentFragment fragment = new LenovoSayCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("articleId", articleId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            articleId = bundle.getString("articleId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        initView(view);
        initData();
    }

    @Override
    public void initView(View view) {
        // The presenter survives view recreation and is reattached each time, matching the
        // detachView call in onDestroyView.
        if (mSayCommentListImpl == null) {
            mSayCommentListImpl = new SayCommentListPresenterImpl();
        }
        mSayCommentListImpl.attachView(this);
        super.initView(view);
        // 注册刷新评论列表的广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("INTENT_ACTION_SAY_DETAIL_ALLREFRESH");
        intentFilter.addAction("INTENT_ACTION_SAY_COMMENT_REFRESH");
        // Registered once per view and unregistered in onDestroyView, so the receiver only works
        // while the view exists.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, intentFilter);
    }

    @Override
    public void initData() {
        mLinearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        mAdapter = new SayCommentListAdapter(getContext(), this);
        mAdapter.enableLoadMore(true);
        mAdapter.setAdapterLoadClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        // Shows the first-load state before the request starts; showSayCommentList or showError
        // replaces it.
        mAdapter.showFirstLoadView(4);
        sendRequestData();
    }

    /**
     * Builds the cursor and starts one list request. For example, with mSayComments null, max_id
     * becomes 0; after a response whose getMaxId is 900, the next call sends 900. The page size is
     * 20.
     */
    private void sendRequestData() {
        if (mAdapter.isLock()) {
            return;
        }
        mAdapter.lock();
        if (mSayComments == null) {
            max_id = 0;
        } else {
            max_id = mSayComments.getMaxId();
        }
        mSayCommentListImpl.getSayCommentList(articleId, max_id, 20, "1");
    }

    @Override
    public void showSayCommentList(SayComments sayComments) {
        // Unlocks first so that later scrolling or retry clicks can start new requests, whichever
        // branch follows.
        mAdapter.unLock();
        if (mDetail != null) {
            mAdapter.setDetail(mDetail);
        }
        //空数据
        if (isEmptyList(sayComments)) {
            mAdapter.showFirstLoadView(2);
        } else {
            // The response is stored even when its list is empty, so a later load-more call reuses
            // its maxId as the cursor.
            mSayComments = sayComments;
            List<SayComment> lists = sayComments.getCommentList();
            //最后一页
            if (lists == null || lists.size() == 0) {
                mAdapter.showFooterLoadView(3);

            } else if (max_id <= 0) {//首页
                mAdapter.setData(lists);
            } else {
                mAdapter.addData(lists);
            }
            // Passes on the article comment count taken from the first comment, so other listeners
            // can refresh their counters.
            if (lists != null && lists.size() > 0) {
                Intent intent = new Intent("INTENT_ACTION_SAY_DETAIL_COMMENT_COUNT_REFRESH");
                intent.putExtra("commentCount", lists.get(0).getArticle().getCommentCount());
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            }
        }
    }

    /**
     * True only for an empty first page. For example, an empty list with max_id 0 gives true, so
     * the first-load view is shown. An empty list with max_id 900 gives false, and
     * showSayCommentList shows the footer instead.
     */
    private boolean isEmptyList(SayComments obj) {
        return (obj.getCommentList() == null || obj.getCommentList().size() == 0) && max_id <= 0;
    }

    @Override
    public void showWaitDailog() {
        ((BaseActivity) getActivity()).showWaitDialog(getContext().getString(R.string.lenovosay_manage_delete));
    }

    @Override
    public void hideWaitDailog() {
        ((BaseActivity) getActivity()).hideWaitDialog();
    }

    @Override
    public void showError(ClubError error, int requestCode) {
        // Only request code 4 releases the lock and switches the load view; every error, whatever
        // its code, still shows a toast.
        if (requestCode == 4) {
            mAdapter.unLock();
            //第一页
            if (max_id <= 0) {
                mAdapter.showFirstLoadView(5);
            } else {
                mAdapter.showFooterLoadView(5);
            }
        }
        AppContext.showToast(error.getErrorMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSayCommentListImpl != null) {
            mSayCommentListImpl.detachView();
        }
        // getContext can be null here if the fragment is already detached, so unregistering is
        // skipped in that case.
        if (mReceiver != null && getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
    }

    /**
     * The presenter is created and attached on the first delete only. Long.parseLong throws
     * NumberFormatException for an id that is not numeric. The analytics event is sent as soon as
     * the request starts, before its result is known.
     */
    @Override
    public void deleteComment(String id) {
        if (mDeleteCommentImpl == null) {
            mDeleteCommentImpl = new DestroyCommentPresenterImpl();
            mDeleteCommentImpl.attachView(this);
        }
        mDeleteCommentImpl.destroyComment(Long.parseLong(id));
        onActivePoint(mDetail, PropertyID.VALUE_ACTIVE_TYPE.删除评论.name(), PropertyID.VALUE_ACTIVE_DETAIL.内容互动.name());
    }


    /**
     * The parameter hides the field of the same name. When it is null, nothing is tracked. The two
     * product lists are filled in the same order, so index i of the ids matches index i of the
     * names.
     */
    private void onActivePoint(SayDetail mDetail, String active_type, String active_detail) {
        if (mDetail != null) {
            Map<String, Object> props = new HashMap<String, Object>();
            props.put("content_id", String.valueOf(mDetail.getId()));
            props.put("content_type", PropertyID.VALUE_CONTENT_TYPE.想Show动态.name());
            List<Product> products = mDetail.getProducts();
            List<String> productIds = new ArrayList<>();
            List<String> productNames = new ArrayList<>();
            if (products != null && products.size() > 0) {
                for (int i = 0; i < products.size(); i++) {
                    productIds.add(String.valueOf((products.get(i).getId())));
                    productNames.add(products.get(i).getSubject());
                }
            }
            props.put("related_goods_id", productIds);
            props.put("related_goods_name", productNames);
            props.put("content_name", mDetail.getContent());
            props.put("send_person", mDetail.getUser().getNickname());
            props.put("send_person_level", mDetail.getUser().getGroup());
            props.put("view_number", mDetail.getReadCount());
            props.put("like_number", mDetail.getLikeCount());
            props.put("comment_number", mDetail.getCommentCount());
            props.put("active_type", active_type);
            props.put("active_detail", active_detail);
            ShenCeHelper.track("SQContentActive", props);
        }
    }

    @Override
    public void deleteCommentSuc(DeleteComment detail) {
        // Only a succ result updates the adapter and the comment count; otherwise only a failure
        // toast is shown.
        if (detail.isSucc()) {
            AppContext.showToast(getContext().getString(R.string.lenovosay_destroy_comment_success));
            mAdapter.notifyChangeAfterDel(detail.getCommentId());
            Intent intent = new Intent("INTENT_ACTION_SAY_DETAIL_COMMENT_COUNT_REFRESH");
            intent.putExtra("commentCount", detail.getCommentCount());
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        } else {
            AppContext.showToast(getContext().getString(R.string.lenovosay_destroy_comment_failure));
        }
    }

    @Override
    public void loadMore() {
        sendRequestData();
    }

    /**
     * Retry from the first-load view: clears the cursor source so the request starts again from
     * max_id 0.
     */
    @Override
    public void onClickFirst(ClickEvent event) {
        Logger.debug(TAG, "onClickFirst:" + event.flag);
        if (mSayComments != null) {//需要初始化
            mSayComments = null;
        }
        mAdapter.showFirstLoadView(4);
        sendRequestData();
    }

    @Override
    public void onClickFooter(ClickEvent event) {
        // Retry from the footer keeps mSayComments, so it asks again for the page after the last
        // one received.
        mAdapter.showFooterLoadView(4);
        Logger.debug(TAG, "onClickFooter:" + event.flag);
        sendRequestData();
    }

    /**
     * Stored for the adapter header, which is applied on the next list response, and for the
     * analytics properties in onActivePoint.
     */
    public void setDetail(SayDetail mDetail) {
        this.mDetail = mDetail;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

}
