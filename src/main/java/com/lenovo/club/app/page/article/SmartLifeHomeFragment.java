/*
 * Shows a two-column staggered feed of smart-life items beneath a header view, plus a floating
 * entry for posting a new "say". initData attaches the list and switch presenters and makes the
 * first request. sendRequestData pages with the index and max_id taken from the last SmartLifeList
 * response, and the presenters answer through showListData, showSwitch or showError. A
 * pull-to-refresh first clears that cursor through refreshDataRequestParams, so the next request
 * starts again from the first page, and it also reloads the header. Double-clicking the toolbar
 * scrolls the feed back to the top.
 */
package com.lenovo.club.app.page.article;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.lenovo.club.allswitch.WantToSaySwitch;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.LenovoBaseRecyclerFragment;
import com.lenovo.club.app.core.allswitch.WantToSaySwitchContract;
import com.lenovo.club.app.core.allswitch.impl.WantToSaySwitchPresenterImpl;
import com.lenovo.club.app.core.article.SmartLifeListV3Contract;
import com.lenovo.club.app.core.article.impl.SmartLifeListV3PresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.article.adapter.SmartLifeHomeAdapter;
import com.lenovo.club.app.page.lenovosay.AddSayActivity;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.CheckMobileHelper;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.SmartLifeList;
import com.lenovo.club.article.SmartLifeListItem;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class SmartLifeHomeFragment extends LenovoBaseRecyclerFragment<SmartLifeListItem> implements SmartLifeListV3Contract.View, WantToSaySwitchContract.View, SmartLifeTopTitlebar.DoubleClickCallback {

    private SmartLifeListV3PresenterImpl mListPresenter;
    private WantToSaySwitchPresenterImpl mSwitchPresenter;

    /**
     * Paging index copied from the last response before each request; 0 means the first page is
     * being requested.
     */
    private int mIndex;
    /**
     * Last list response, which holds the cursor for the next page; null after a refresh reset, so
     * the cursor stays at 0.
     */
    private SmartLifeList mLiftList;
    private SmartLifeHeader mHeaderView;

    @BindView(R.id.toolbar)
    SmartLifeTopTitlebar mToolbar;

    @BindView(R.id.ll_wanttosay)
    LinearLayout mWantToSay;

    private StaggeredGridLayoutManager mLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_life_home;
    }


    /**
     * The transparent status bar style is reapplied on every resume, because another screen may
     * have changed the window style.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getContext() != null){
            StatusBarUtil.initWindowStyle(getActivity(), getContext().getResources().getColor(R.color.transparent), true, false);
        }
    }

    /**
     * A fragment that is shown again through show/hide gets no onResume, so the status bar style
     * is reapplied here as well.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getContext() != null){
            StatusBarUtil.initWindowStyle(getActivity(), getContext().getResources().getColor(R.color.transparent), true, false);
        }
    }

    /**
     * Begin and End page events are keyed by the runtime class simple name, so a subclass reports
     * under its own name.
     */
    @Override
    protected void startClubMonitor() {
        ClubMonitor.getMonitorInstance().pageAction(getClass().getSimpleName(), EventType.Begin,true);
    }

    @Override
    protected void endClubMonitor() {
        ClubMonitor.getMonitorInstance().pageAction(getClass().getSimpleName(), EventType.End,true);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        //表头
        if (getActivity() != null && getActivity() instanceof SimpleBackActivity){
            ((SimpleBackActivity) getActivity()).getTitleBar().setVisibility(View.GONE);
        }
        // The error layout starts hidden so that the placeholder cells set up in getListAdapter
        // fill the list until data or an error arrives.
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        int offset = getResources().getDimensionPixelOffset(R.dimen.space_60);
        // The refresh spinner starts at space_60, below the overlaid toolbar, and travels to twice
        // that offset.
        mSwipeRefreshLayout.setProgressViewOffset(false, offset, offset * 2);
        initHeaderView();
        // Only a tap at least one second after the previous one acts. Without a login, the session
        // is cleared and a local login broadcast is sent. With a login, the AddSayActivity opens
        // and the post click is tracked only if the mobile check passes.
        mWantToSay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick()){
                    if (!LoginUtils.isLogined(getActivity())) {
                        AppContext.getInstance().logout();
                        Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                        intent.setPackage("com.lenovo.club.app");
                        intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                        intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.社区.name());
                        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                    } else {
                        new CheckMobileHelper(getActivity()).checkMobile(new CheckMobileHelper.Callback() {
                            @Override
                            public void onVerifyResult(boolean status) {
                                if (status) {
                                    Intent addSayIntent = new Intent(getActivity(), AddSayActivity.class);
                                    startActivity(addSayIntent);
                                    ClubMonitor.getMonitorInstance().eventAction("clickWantToSay", EventType.Click,true);
                                    HashMap<String, Object> properties = new HashMap<>();
                                    properties.put("page_name", PropertyID.VALUE_PAGE_NAME.社区.name());
                                    properties.put("content_type", PropertyID.VALUE_CONTENT_TYPE.帖子.name());
                                    ShenCeHelper.track("SQContentSendClick", properties);
                                }
                            }
                        });
                    }
                }
                // Runs on every tap, throttled or not, so auto-tracked clicks can outnumber real
                // post attempts.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * The header and this fragment share the toolbar, and the header is added to the adapter as
     * its single header at position 0.
     */
    private void initHeaderView() {
        mHeaderView = new SmartLifeHeader(getContext());
        mToolbar.setDoubleClickCallback(this);
        mHeaderView.setToolBar(mToolbar);
        mAdapter.addHeaderView(mHeaderView);
    }

    @Override
    protected BaseRecyclerAdapter<SmartLifeListItem> getListAdapter() {
        mAdapter = new SmartLifeHomeAdapter(getContext());
        mAdapter.setNeedPlaceHolder(true);
        // Six placeholder cells are shown until the first page arrives or an error turns them off.
        mAdapter.setPlaceHoderCount(6);
        return mAdapter;
    }

    /**
     * Change animations are disabled and set to zero duration, so items that rebind in place do
     * not cross-fade. The cast assumes the RecyclerView still uses the default item animator.
     */
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        final int itemHeaderSpace = getContext().getResources().getDimensionPixelSize(R.dimen.space_7);
        final int itemSpace = getContext().getResources().getDimensionPixelSize(R.dimen.space_5);
        // The footer gets no offset, and the header gets only a bottom gap of space_5. Items get
        // an outer margin by column: an even span index (the left column) gets left = space_7, and
        // an odd one gets right = space_7. The inner edges get no offset.
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                int position = lp.getViewLayoutPosition();
                if (mAdapter.isRealFooter(position)) {
                    return;
                }
                if (mAdapter.isHeaderViewPos(position)) {
                    outRect.bottom = itemSpace;
                    return;
                }
                int spanIndex = lp.getSpanIndex();
                if (spanIndex % 2 == 0) {
                    outRect.left = itemHeaderSpace;
                } else {
                    outRect.right = itemHeaderSpace;
                }
            }
        };
        mRecyclerView.addItemDecoration(itemDecoration);
        // GAP_HANDLING_NONE stops the layout manager from moving items between columns by itself.
        // The scroll listener below does that explicitly.
        mLayoutManager = new SmartHomeStaggeredLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // When scrolling settles (state 0, idle) with position 1, the first item after the header,
        // fully visible in either column, the span assignments are invalidated. This rebalances
        // the columns once the user is back at the top.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int[] firstCompletelyVisibleItemPositions = new int[2];
                mLayoutManager.findFirstCompletelyVisibleItemPositions(firstCompletelyVisibleItemPositions);
                if (newState == 0 && (firstCompletelyVisibleItemPositions[0] == 1 || firstCompletelyVisibleItemPositions[1] == 1)) {
                    mLayoutManager.invalidateSpanAssignments();
                }
            }
        });
        return mLayoutManager;
    }


    @Override
    public void initData() {
        // Both presenters must be attached before sendRequestData, which skips any presenter that
        // is still null.
        mListPresenter = new SmartLifeListV3PresenterImpl();
        mSwitchPresenter = new WantToSaySwitchPresenterImpl();
        mListPresenter.attachView(this);
        mSwitchPresenter.attachView(this);
        sendRequestData(false);
    }

    /**
     * The cursor is read from the previous response just before the request, so the max_id seen
     * later in showListData is the value that this request sent. The switch state is requested
     * again on every page load, not only on the first.
     */
    @Override
    protected void sendRequestData(boolean isDeleteCache) {
        if (mListPresenter != null) {
            if (mLiftList != null) {
                mIndex = mLiftList.getIndex();
                max_id = mLiftList.getMaxId();
            }
            mListPresenter.querySmartLifeListV3(getPageSize(), mIndex, max_id, isDeleteCache);
        }
        if (mSwitchPresenter != null){
            mSwitchPresenter.wantToSaySwitch();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching stops presenter callbacks from reaching views that no longer exist. The
        // header's own API calls are detached and the placeholders dropped for the same reason.
        if (null != mListPresenter) {
            mListPresenter.detachView();
        }
        if (null != mSwitchPresenter) {
            mSwitchPresenter.detachView();
        }
        if (mHeaderView != null){
            mHeaderView.detachApi();
        }
        if (mAdapter instanceof SmartLifeHomeAdapter){
            ((SmartLifeHomeAdapter) mAdapter).clearPlaceholder();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The header is reloaded alongside the list, with true passed on every pull-to-refresh.
        mHeaderView.sendRequestForHeader(true);
    }

    @Override
    protected void refreshDataRequestParams() {
        // Clearing the saved response matters: otherwise sendRequestData would copy its index and
        // max_id back over these zeros.
        mLiftList = null;
        mIndex = 0;
        max_id = 0;
    }

    @Override
    public void showListData(SmartLifeList smartLifeList) {
        // Saved so that the next sendRequestData continues from this response's index and max_id.
        mLiftList = smartLifeList;
        executeOnLoadFinish();
        if (mErrorLayout.isLoading()) {
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        ArrayList<SmartLifeListItem> items = smartLifeList.getList();
        // A first request with no items gives state 0 and removes the placeholders. A first page
        // (max_id or index still 0) replaces the data. A later non-empty page is appended, and a
        // later empty page sets state 2 and refreshes the footer.
        if (isEmptyList(items)) {
            mAdapter.setState(0);
            mAdapter.setNeedPlaceHolder(false);
        } else {
            if (max_id == 0 || mIndex == 0) {
                mAdapter.setState(1);
                mAdapter.setData(items);
            } else {
                if (items.size() > 0) {
                    mAdapter.setState(1);
                    mAdapter.addData(items);
                } else {
                    mAdapter.setState(2);
                    if ((mAdapter instanceof SmartLifeHomeAdapter)) {
                        ((SmartLifeHomeAdapter) mAdapter).updateFooterView();
                    }
                }
            }
        }
    }

    /**
     * True only when a first-page request (max_id 0) returns no items. An empty later page falls
     * through to the end-of-list branch in showListData.
     */
    private boolean isEmptyList(ArrayList<SmartLifeListItem> items) {
        return items.size() == 0 && max_id == 0;
    }

    @Override
    public void onItemClick(View view, int position, SmartLifeListItem smartLifeListItem) {
        String businessKey = smartLifeListItem.getBusinessKey();
        MultiInfoHelper.MultiDesc multiDesc;
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("page_name", PropertyID.VALUE_PAGE_NAME.社区.name());
        properties.put("area_name", PropertyID.VALUE_AREA_NAME.列表.name());
        properties.put("content_name", smartLifeListItem.getSubject());
        // Goods lists are sent empty, and like/comment counts are sent as 0, not taken from the
        // item.
        properties.put("related_goods_id", new ArrayList<String>());
        properties.put("related_goods_name", new ArrayList<String>());
        User user = smartLifeListItem.getUser();
        // The author fields are omitted, not sent as null, when the item has no user.
        if (user != null){
            properties.put("send_person", user.getNickname());
            properties.put("send_person_level", user.getGroup());
        }
        properties.put("view_number", smartLifeListItem.getReadCount());
        properties.put("like_number", 0);
        properties.put("comment_number", 0);
        properties.put("click_position", String.valueOf(position));
        properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
        if (TextUtils.equals(businessKey, "wantbuy")) {
            EventInfo postWant = EventCompat.creatMainPageEventInfo(String.valueOf(smartLifeListItem.getId()), ExData.AreaID.智能推荐);
            ClickEvent postWantClick = new ClickEvent(postWant);
            postWantClick.pushEvent();
            Article zhuanti = new Article();
            zhuanti.setId(smartLifeListItem.getId());
            multiDesc = new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.SEED, String.valueOf(smartLifeListItem.getId()));
            UIHelper.showPostDetail(getContext(), zhuanti);
            properties.put("content_id", String.valueOf(smartLifeListItem.getId()));
            properties.put("content_type", PropertyID.VALUE_CONTENT_TYPE.种草.name());
        } else if (TextUtils.equals(businessKey, "recommend")) {
            EventInfo article = EventCompat.creatMainPageEventInfo(String.valueOf(smartLifeListItem.getId()), ExData.AreaID.智能推荐);
            ClickEvent articleClick = new ClickEvent(article);
            articleClick.pushEvent();
            Article postArticle = new Article();
            postArticle.setId(smartLifeListItem.getId());
            multiDesc = new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.ARTICLE, String.valueOf(smartLifeListItem.getId()));
            UIHelper.showPostDetail(getContext(), postArticle);
            properties.put("content_id", String.valueOf(smartLifeListItem.getId()));
            properties.put("content_type", PropertyID.VALUE_CONTENT_TYPE.帖子.name());
        } else if (TextUtils.equals(businessKey, "productcomment")) {
            EventInfo comment = EventCompat.creatMainPageEventInfo(smartLifeListItem.getDetailUrl(), ExData.AreaID.智能推荐);
            ClickEvent commentClick = new ClickEvent(comment);
            commentClick.pushEvent();
            multiDesc = new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.COMMENT, smartLifeListItem.getDetailUrl());
            UIHelper.openMallWeb(getContext(), smartLifeListItem.getDetailUrl());
            properties.put("content_id", smartLifeListItem.getDetailUrl());
            properties.put("content_type", PropertyID.VALUE_CONTENT_TYPE.商品评价.name());
        } else if (TextUtils.equals(businessKey, "lenovosay")){
            EventInfo say = EventCompat.creatMainPageEventInfo(String.valueOf(smartLifeListItem.getId()), ExData.AreaID.智能推荐);
            ClickEvent sayClick = new ClickEvent(say);
            sayClick.pushEvent();
            multiDesc = new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.SAY, String.valueOf(smartLifeListItem.getId()));
            UIHelper.openSayDetail(getContext(), String.valueOf(smartLifeListItem.getId()), false);
            properties.put("content_id", String.valueOf(smartLifeListItem.getId()));
            properties.put("content_type", PropertyID.VALUE_CONTENT_TYPE.想Show.name());
        } else {
            multiDesc = new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.UNKNOWN, String.valueOf(smartLifeListItem.getId()));
            AppContext.showToast("此版本暂未开通此功能，请升级应用");
        }
        ShenCeHelper.track("SQContentClick", properties);
        // The multi-collect event is sent for every key, unknown ones included, with floor "-1"
        // and the adapter position as the index.
        MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.SMART_FLOOR, String.valueOf(-1), String.valueOf(position), multiDesc);
        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo,true);
    }

    @Override
    public void showError(ClubError clubError, int actionCode) {
        executeOnLoadFinish();
        // Code 100 is handled as a list failure. With max_id 0 nothing has loaded yet, so a toast
        // and the network error layout replace the placeholders. Otherwise the footer switches to
        // state 5 and the loaded items stay.
        if (actionCode == 100) {
            if (max_id == 0) {
                AppContext.showToast(clubError.getErrorMessage());
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                if (mAdapter instanceof SmartLifeHomeAdapter){
                    mAdapter.setNeedPlaceHolder(false);
                }
            } else {
                mAdapter.setState(5);
                if ((mAdapter instanceof SmartLifeHomeAdapter)) {
                    ((SmartLifeHomeAdapter) mAdapter).updateFooterView();
                }
            }
        }
        // Code 110 hides the post entry instead of leaving it in a state that was never confirmed.
        if (actionCode == 110){
            mWantToSay.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty: progress on this screen is shown by the placeholders and the refresh spinner.
     */
    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void onDoubleClickCallback() {
        int[] lastVisibleItemPositions = new int[2];
        if (mLayoutManager != null){
            mLayoutManager.findLastVisibleItemPositions(lastVisibleItemPositions);
            if (lastVisibleItemPositions[0] > 5 && lastVisibleItemPositions[1] > 5){
                mRecyclerView.smoothScrollToPosition(0);
            }
        }
    }

    @Override
    public void showSwitch(WantToSaySwitch wantToSaySwitch) {
         // The post entry is shown only while the server switch allows adding a say.
         if (wantToSaySwitch.isAddlenovosaystatus()){
            mWantToSay.setVisibility(View.VISIBLE);
        } else {
            mWantToSay.setVisibility(View.GONE);
        }
    }

    /**
     * Static, so the one-second window is shared by every instance of this fragment.
     */
    private static long lastClickTime;
    /**
     * Returns true when at least 1000 ms have passed since the previous call, and it records every
     * call, even one that is rejected. For example, calls at 0, 600 and 1500 ms give true, false,
     * false, because the third is only 900 ms after the second.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean enable = time - lastClickTime >= 1000;
        lastClickTime = time;
        return enable;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // The header adapts to the new configuration first, and then the whole list is reloaded
        // from the first page.
        if (mHeaderView != null){
            mHeaderView.onConfigurationChanged();
        }
        onRefresh();
    }
}
