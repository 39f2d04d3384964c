/*
 * Shows photo-gallery articles in a two-column staggered grid, fetching one of three feeds chosen
 * by the KEY_TAG argument. The base recycler fragment drives loading through sendRequestData; this
 * class takes max_id from the last Articles page and asks the presenter for 20 items, and results
 * return via showCameraGallery or showError. Item clicks open the post detail and send an
 * analytics event. After a praise the adapter calls callBack, which refreshes the list and may
 * show a notification prompt; that prompt is dismissed by a local broadcast or on resume once
 * notifications are enabled.
 */
package com.lenovo.club.app.page.article;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.LenovoBaseRecyclerFragment;
import com.lenovo.club.app.core.camera.CameraGalleryContract;
import com.lenovo.club.app.core.camera.impl.CameraGalleryPresenterImpl;
import com.lenovo.club.app.core.util.SharePrefUtil;
import com.lenovo.club.app.page.article.adapter.GalleryRecylerAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.NotificationsUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.dialog.NoticeUpDialog;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.Articles;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 随手拍画廊接口
 */
public class GalleryFragment extends LenovoBaseRecyclerFragment<Article> implements CameraGalleryContract.View, GalleryRecylerAdapter.OnCallBack {

    public static final String TAG = "GalleryFragment";
    /**
     * Int argument picking the feed: 0 recommended, 1 newest, 2 hot, as the switch in
     * execSendQuestTask maps them.
     */
    public static final String KEY_TAG = "KEY_TAG";
    /**
     * String argument reported as belong_tab1 in click analytics.
     */
    public static final String KEY_TAB_TAG = "KEY_TAB_TAG";
    public static final int VALUE_TAG_0 = 0;
    public static final int VALUE_TAG_1 = 1;
    public static final int VALUE_TAG_2 = 2;
    /**
     * Last page received; gives max_id for the next page and the total count, and is cleared on
     * refresh.
     */
    private Articles mArticles;
    private GalleryRecylerAdapter galleryRecylerAdapter;
    private CameraGalleryContract.Presenter presenter;
    /**
     * Replaced by the KEY_TAB_TAG argument whenever arguments exist, which yields null if that key
     * is absent.
     */
    private String mTabName = "";
    private int mCurrentTag = 0;
    /**
     * Null until the first praise callback; each callBack replaces it with a new dialog.
     */
    private NoticeUpDialog noticeUpDialog;

    private void isNeeddDismissDialog() {
        if (noticeUpDialog != null) {
            noticeUpDialog.dismiss();
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy; it only dismisses the notice dialog.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent.getAction().equals("NOTICE_ACTION_DIALOG_NEED_DISMISS")) {
                isNeeddDismissDialog();
            }
        }
    };

    private void registerBrodcastReciver() {
        IntentFilter filter = new IntentFilter("NOTICE_ACTION_DIALOG_NEED_DISMISS");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once notifications are enabled the prompt is no longer useful, so it is closed when the
        // fragment resumes.
        if (getActivity() != null && NotificationsUtils.isNotificationEnabled(getActivity()) && null != noticeUpDialog) {
            noticeUpDialog.dismiss();
        }

    }

    @Override
    protected GalleryRecylerAdapter getListAdapter() {
        return galleryRecylerAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerBrodcastReciver();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTabName = bundle.getString(KEY_TAB_TAG);
            mCurrentTag = bundle.getInt(KEY_TAG, VALUE_TAG_0);
        }

        // Attached here and detached in onDestroy, so view callbacks stop after destruction.
        presenter = new CameraGalleryPresenterImpl();
        presenter.attachView(this);
        galleryRecylerAdapter = new GalleryRecylerAdapter();
        galleryRecylerAdapter.setOnCallBack(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // Nulling the receiver after unregistering keeps a second onDestroy pass from
        // unregistering again.
        if (mReceiver != null && getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiver);
            mReceiver = null;
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }


    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // With the space_2 padding set in initView, outer edges get space_2 padding plus space_2
        // offset, and the gap between columns is space_2 + space_2, so all three gutters are
        // equal.
        final int top = getResources().getDimensionPixelSize(R.dimen.space_4);
        final int left = getResources().getDimensionPixelSize(R.dimen.space_2);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = top;
                outRect.left = left;
                outRect.right = left;
            }
        });
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        // With GAP_HANDLING_NONE the manager never moves items to close gaps itself; the scroll
        // listener in initView triggers that.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        return layoutManager;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onRefresh() {
        // Clearing the page stops sendRequestData from copying the previous page's max_id into the
        // next request.
        mArticles = null;
        super.onRefresh();
    }

    @Override
    protected void sendRequestData(boolean refresh) {
        if (mArticles != null) {
            max_id = mArticles.getMaxId();
        }
        execSendQuestTask(refresh);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        int margin = getResources().getDimensionPixelSize(R.dimen.space_2);
        mRecyclerView.setPadding(margin, 0, margin, 0);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Holds the first completely visible position in each of the two spans; when
                // scrolling stops with item 1 at the top of either span, span assignments are
                // rebuilt to close gaps near the top.
                int[] into = new int[2];
                ((StaggeredGridLayoutManager) mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPositions(into);
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        (into[0] == 1 || into[1] == 1)) {
                    ((StaggeredGridLayoutManager) mRecyclerView.getLayoutManager()).invalidateSpanAssignments();
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onItemClick(View view, int position, Article item) {
        super.onItemClick(view, position, item);
        // Only a non-null item opens the detail page and sends the event.
        if (item != null) {
            UIHelper.showPostDetail(getContext(), item);
        }
        if (item == null) return;
        Map<String, Object> properties = new HashMap<>();
        /*上报列表位置点击*/
        properties.put("page_name", PropertyID.VALUE_PAGE_NAME.随手拍.name());
        properties.put("area_name", PropertyID.VALUE_AREA_NAME.列表.name());
        properties.put("content_name", item.getSubject());
        properties.put("belong_tab1", mTabName);

        // Related goods are always reported as empty lists; sender fields are added only when the
        // article has a user.
        properties.put("related_goods_id", new ArrayList<String>());
        properties.put("related_goods_name", new ArrayList<String>());
        User user = item.getUser();
        if (user != null) {
            properties.put("send_person", user.getNickname());
            properties.put("send_person_level", user.getGroup());
        }
        properties.put("view_number", item.getReadCount());
        properties.put("like_number", item.getLikeCount());
        properties.put("comment_number", item.getRelyCount());
        properties.put("click_position", String.valueOf(position));
        properties.put("content_id", String.valueOf(item.getId()));
        properties.put("content_type", PropertyID.VALUE_CONTENT_TYPE.帖子.name());
        properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
        ShenCeHelper.track("SQContentClick", properties);
    }

    /**
     * Each feed is requested with the same since_id, max_id and a page size of 20.
     */
    protected void execSendQuestTask(boolean refresh) {
        //1 是最新，2是热门 ,0 是 推荐
        switch (mCurrentTag) {
            case 0:
                presenter.getRecommendCameraGallery(since_id, max_id, 20);
                break;
            case 1:
                presenter.getNewCameraGallery(since_id, max_id, 20);
                break;
            case 2:
                presenter.getHotCameraGallery(since_id, max_id, 20);
                break;
        }

    }

    @Override
    public void showWaitDailog() {
    }

    @Override
    public void hideWaitDailog() {
    }

    @Override
    public void showCameraGallery(Articles list) {
        // The page is stored before any check, so max_id and the total count come from it; nothing
        // is shown if it has no article list or the fragment is detached.
        mArticles = list;
        List<Article> List = list.getArticles();
        if (List == null) return;
        if (!isAdded()) return;
        if (mState == 1) {
            onRefreshNetworkSuccess();
        }
        executeOnLoadForumDataSuccess(List);
        executeOnLoadFinish();
    }

    @Override
    public void showError(ClubError e, int requestCode) {
        // Ends the loading state first, then shows the network error layout and the server message
        // as a toast.
        executeOnLoadFinish();
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        Logger.info(TAG, "错误码为：" + e.getErrorCode() + "; 错误消息：" + e.getErrorMessage());
        AppContext.showToast(e.getErrorMessage());
    }

    private void executeOnLoadForumDataSuccess(List<Article> data) {
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // 如果是刷新
        if (max_id <= 0) {
            mAdapter.clear();
        }
        if (data == null) {
            data = new ArrayList<>();
        }
        mAdapter.addData(data);
        // The total from the stored page lets the base class decide whether more pages remain.
        adapterState(mArticles.getTotalNumber());
    }

    @Override
    protected void offsetErrorLayout() {
        super.offsetErrorLayout();
        int loc[] = new int[2];
        View view = getView();
        if (view != null) {
            view.getLocationOnScreen(loc);
            // Shifts the error view up by half the view's screen y, e.g. a view at y=201 gives
            // -201/2 = -100 in integer division.
            float offsetY = (-loc[1] / 2);
            mErrorLayout.offsetExceptionView(0, offsetY, 0, 0);
        }

    }

    @Override
    public void callBack() {

        // Shows the praise toast, reloads the list, and the notice dialog is created only while a
        // context is still available.
        if (getContext() != null) {
            AppContext.showToast(getView(), getContext().getResources().getString(R.string.tv_detailed_dialog_praise_success));
        }
        onRefresh();
        if (getContext() == null) return;
        noticeUpDialog = new NoticeUpDialog(getContext(), R.style.AwakenDialog, 4, getActivity(), "社区-随手拍列表");
        long mLong = SharePrefUtil.getLong(getContext(), "TAG_NOTICE_CLUB_TIME", 0);
        boolean isShowTime = false;
        // The stored time defaults to 0, so the prompt passes this check until a later time is
        // saved under that key.
        if (System.currentTimeMillis() > mLong) {
            isShowTime = true;
        } else {
            isShowTime = false;
        }

        // Shows the prompt only while notifications are off, the stored time has passed, and the
        // activity exists and is not finishing.
        if (!NotificationsUtils.isNotificationEnabled(getContext()) && isShowTime && getActivity() != null && !getActivity().isFinishing()) {
            noticeUpDialog.show();
        }

    }
}
