/*
 * Shows the home feed of short posts as a paged list of SayDetail items, with an optional header
 * of suggested friends. onCreate registers local broadcasts, creates the two presenters and
 * subscribes to EventBus, and onDestroy undoes each of these. sendRequestData asks the list
 * presenter for a page keyed by the max_id cursor, and asks the friends presenter as well only on
 * the first page. The callbacks showSayHomeList and showLenovoSayFriends share allSayItems,
 * friends and errorType to decide whether the empty screen shows. After a first page, isFillScreen
 * waits for layout and loads the next page when the list ends on screen; broadcasts and follow
 * events either patch rows in place or refresh the whole feed.
 */
package com.lenovo.club.app.page.lenovosay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.FollowChangeEvent;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.LenovoBaseRecyclerFragment;
import com.lenovo.club.app.core.lenovosay.LenovoSayFriendsContract;
import com.lenovo.club.app.core.lenovosay.LenovoSayHomeListContract;
import com.lenovo.club.app.core.lenovosay.impl.LenovoSayFriendsImpl;
import com.lenovo.club.app.core.lenovosay.impl.LenovoSayHomeListImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.lenovosay.adapter.LenovoSayHomeAdapterV3;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.goods.model.ShareBean;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.CheckMobileHelper;
import com.lenovo.club.app.util.CheckShareSwitchHelper;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.dialog.ShareWapDialog;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.article.Product;
import com.lenovo.club.friend.LenovoSayFriends;
import com.lenovo.club.lenovosay.AllSayItems;
import com.lenovo.club.lenovosay.SayDetail;
import com.lenovo.club.share.ContentSwitch;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  用于新版本 想Shou 首页使用
 */
public class LenovoSayHomeFragmentV2 extends LenovoBaseRecyclerFragment<SayDetail>
        implements LenovoSayHomeListContract.View, LenovoSayFriendsContract.View{
    /**
     * Created once in onCreate with the activity context and detached in onDestroy; it delivers
     * pages back through showSayHomeList or showError.
     */
    private LenovoSayHomeListContract.Presenter sayListPresenter;
    private LenovoSayFriendsContract.Presenter friendsPresenter;
    /**
     * Last page received; null means the next request starts from the first page, otherwise its
     * getMaxId is the cursor for the next page.
     */
    private AllSayItems allSayItems;
    private LenovoSayHomeAdapterV3 adapter;
    /**
     * Armed when a first page arrives and cleared by onRefresh or once the fill-screen check has
     * run, so that check runs at most once per first page.
     */
    private boolean isNeedFix = false;
    /**
     * Empty-layout state applied by endLoading; both data callbacks write it, and showSayHomeList
     * resets it to HIDE_LAYOUT on every page.
     */
    private int errorType = EmptyLayout.HIDE_LAYOUT;
    /**
     * Header created lazily on the first non-empty friends result and reused afterwards; removed
     * from the adapter when a later result is empty.
     */
    private LenovoSayFollowLayout lenovoSayFollowLayout;
    private LenovoSayFriends friends;
    /**
     * Used both as the base class page size and as the count sent with each feed request.
     */
    private int PAGE_SIZE = 30;
    /**
     * Kept so onPause can forward the pause to the most recently opened share dialog.
     */
    private ShareWapDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each action registered here is handled in mReceiver; the registration is paired with the
        // unregister in onDestroy.
        IntentFilter intentFilter = new IntentFilter("INTENT_ACTION_SAY_PRAISE_REFRESH");
        intentFilter.addAction("INTENT_ACTION_SAY_HOME_ITEM_COMMENT_REFRESH");
        intentFilter.addAction("com.lenovo.club.action.USER_CHANGE");
        intentFilter.addAction("com.lenovo.club.action.LOGOUT");
        intentFilter.addAction("INTENT_ACTION_SAY_TIMELINE_REFRESH");
        intentFilter.addAction("INTENT_ACTION__SAY_ADD_SCUCCESS");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, intentFilter);
        //初始化lenovosay获取接口
        if (sayListPresenter == null) {
            sayListPresenter = new LenovoSayHomeListImpl();
            sayListPresenter.attachViewWithContext(this, getActivity());
        }
        if (friendsPresenter == null) {
            friendsPresenter = new LenovoSayFriendsImpl();
            friendsPresenter.attachView(this);
        }
        // isRegistered guards against double registration; EventBus then delivers
        // FollowChangeEvent to onEventMainThread.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initView(View view) {
        // Shows the loading indicator until endLoading replaces it with errorType.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        super.initView(view);
        //设置titlebar的样式
        TitleBar titleBar = ((SimpleBackActivity)getActivity()).getTitleBar();
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        ImageView ivTitleBarLeftImageButton = titleBar.getIv_titleBarLeftImageButton();
        ViewGroup.LayoutParams layoutParams = ivTitleBarLeftImageButton.getLayoutParams();
        // Both title bar icons are sized to the same space_20 dimension.
        layoutParams.height = getContext().getResources().getDimensionPixelOffset(R.dimen.space_20);
        layoutParams.width = getContext().getResources().getDimensionPixelOffset(R.dimen.space_20);
        ivTitleBarLeftImageButton.setImageResource(R.drawable.ic_club_arrow_left_gray_v2);
        ImageView ivTitleBarRight = titleBar.getIv_titleBar_right();
        ViewGroup.LayoutParams layoutParamsRight = ivTitleBarRight.getLayoutParams();
        layoutParamsRight.height = getContext().getResources().getDimensionPixelOffset(R.dimen.space_20);
        layoutParamsRight.width = getContext().getResources().getDimensionPixelOffset(R.dimen.space_20);
        ivTitleBarRight.setImageResource(R.drawable.wanttosay_home_titlebar_right_img);
        titleBar.getIv_titleBar_right().setVisibility(View.VISIBLE);
        titleBar.getIv_titleBar_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClubMonitor.getMonitorInstance().eventAction("openSayHomeAddSay",EventType.Click,true);
                // A logged-out user gets a login request broadcast tagged with page type and
                // source page; a logged-in user goes through the mobile check, and only a verified
                // result opens AddSayActivity and records SQContentSendClick.
                if(!LoginUtils.isLogined(getActivity())){
                    Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                    intent.setPackage("com.lenovo.club.app");
                    intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.想Show.name());
                    LocalBroadcastManager.getInstance(AppContext.context())
                            .sendBroadcast(intent);
                } else {
                    new CheckMobileHelper(getActivity()).checkMobile(new CheckMobileHelper.Callback() {
                        @Override
                        public void onVerifyResult(boolean authedMobile) {
                            if (authedMobile) {
                                Intent intent = new Intent(getActivity(),AddSayActivity.class);
                                startActivity(intent);

                                Map<String,Object> maps = new HashMap<>();
                                maps.put("page_name",PropertyID.VALUE_PAGE_NAME.智生活首页.name());
                                maps.put("content_type", PropertyID.VALUE_CONTENT_TYPE.帖子.name());
                                ShenCeHelper.track("SQContentSendClick", maps);
                            }
                        }
                    });
                }
                // The click is tracked for analytics whichever branch ran.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Rows appear and change with no item or layout animation.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutAnimation(null);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void initData() {
        super.initData();
        // The share handler is attached only if the adapter already exists when initData runs;
        // otherwise the share callback is never set.
        if(adapter != null) {
            adapter.setOnShareSay(new LenovoSayHomeAdapterV3.onShareSay(){

                @Override
                public void shareSay(SayDetail sayDetail) {
                    if (sayDetail == null) {
                        return;
                    }
                    ClubMonitor.getMonitorInstance().eventAction("collectSayHomeShare", EventType.COLLECTION, String.valueOf(sayDetail.getId()), true);
                    //分享入口
                    String[] imgs = sayDetail.getAllPics();
                    dialog = new ShareWapDialog(getActivity());
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    String conn = StringUtils.convertShareContent(getContext(), sayDetail.getContent());
                    String path = null;
                    if(imgs != null && imgs.length > 0){
                        path = imgs[0];
                    }
                    ShareBean sb = new ShareBean();
                    sb.setTitle("\u60f3Show");
                    sb.setMiaoshu(conn);
                    sb.setPicpath(path);
                    sb.setUrl(sayDetail.getDetailUrl());
                    sb.setGetSiteSpreadSharing(true);
                    // Share type "7" is also passed to the switch check below, so both must change
                    // together.
                    sb.setShareType("7");
                    sb.setShareSource("10005");

                    // The dialog is filled and shown only inside the asynchronous switch callback,
                    // which sets poster and command support; the ShareClick tracking below runs
                    // immediately, not after the dialog appears.
                    new CheckShareSwitchHelper().checkoutSwitch(new CheckShareSwitchHelper.Callback() {
                        @Override
                        public void onCheckoutSwitch(ContentSwitch contentSwitch) {
                            sb.setSupportPlaybill(contentSwitch.isPostter());
                            sb.setSupportCommand(contentSwitch.isPw());
                            dialog.setShareInfo(sb, false);
                            dialog.show();
                        }
                    }, sayDetail.getDetailUrl(), "7");

                    Map<String,Object> maps = new HashMap<>();
                    maps.put("page_type",PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    maps.put("page_name",PropertyID.VALUE_PAGE_NAME.想Show.name());
                    maps.put("content_type",PropertyID.VALUE_CONTENT_TYPE.想Show.name());
                    maps.put("share_detail","\u60f3Show");
                    //点击事件的跳转链接
                    maps.put("share_id", sayDetail.getDetailUrl());
                    ShenCeHelper.track("ShareClick", maps);
                }
            });
        }
    }

    /**
     * EventBus main-thread handler: the whole feed reloads only when the event carries friends
     * data.
     */
    public void onEventMainThread(FollowChangeEvent event){
        if (event.friends != null) {
            onRefresh();
        }
    }

    @Override
    protected int getPageSize() {
        return PAGE_SIZE;
    }

    @Override
    public void onRefresh() {
        // Dropping the last page resets the cursor to 0 in sendRequestData and cancels any pending
        // fill-screen check before the base class reloads.
        allSayItems = null;
        isNeedFix = false;
        super.onRefresh();
    }

    @Override
    protected void sendRequestData(boolean isRefresh) {
        // Example: after a page whose getMaxId returned 12345, load-more sends max_id 12345; after
        // onRefresh it sends 0.
        if(this.allSayItems == null){
            max_id = 0;
        } else {
            max_id = this.allSayItems.getMaxId();
        }
        if(this.sayListPresenter != null){
            this.sayListPresenter.getSayHomeList(since_id, max_id, PAGE_SIZE, 0, 1, isRefresh);
        }
        String uidStr = AppContext.getInstance().getLoginUid();
        // Friends are requested only for the first page; an empty login uid is sent as 0,
        // otherwise it is parsed as a long, with fixed arguments 0 and 12.
        if(this.friendsPresenter != null && max_id == 0){
            this.friendsPresenter.getLenovoSayFriends(TextUtils.isEmpty(uidStr) ? 0 : Long.parseLong(uidStr), 0, 12);
        }
    }

    @Override
    protected BaseRecyclerAdapter<SayDetail> getListAdapter() {
        // Stable ids are enabled, so the adapter must supply a stable id per item.
        adapter = new LenovoSayHomeAdapterV3();
        adapter.setNeedPlaceHolder(false);
        adapter.setHasStableIds(true);
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lenovosaylist_recyclerview;
    }

    @Override
    public void onItemClick(View view, int position, SayDetail item) {
        // A null item does nothing; otherwise the detail page opens first and analytics follow.
        if (item == null) {
            return;
        }
        UIHelper.openSayDetail(getContext(), String.valueOf(item.getId()),false);

        Map<String,Object> maps = new HashMap<>();
        maps.put("page_name",PropertyID.VALUE_PAGE_NAME.想Show动态.name());
        maps.put("area_name",PropertyID.VALUE_AREA_NAME.列表.name());
        // Related goods ids and names go out as parallel lists in product order, or as two empty
        // lists when there are no products.
        List<Product> products = item.getProducts();
        if(products!=null && products.size()>0) {
            String[] goods_id = new String[products.size()];
            String[] goods_name = new String[products.size()];
            for (int i = 0; i < products.size(); i++) {
                Product p = products.get(i);
                goods_id[i] = String.valueOf(p.getId());
                goods_name[i] = p.getSubject();
            }
            maps.put("related_goods_id", Arrays.asList(goods_id));
            maps.put("related_goods_name", Arrays.asList(goods_name));
        }else{
            maps.put("related_goods_id", new ArrayList<>());
            maps.put("related_goods_name", new ArrayList<>());
        }
        maps.put("content_name", item.getContent());
        maps.put("send_person", item.getUser().getNickname());
        maps.put("send_person_level", item.getUser().getGroup());
        // view_number is always reported as 0.
        maps.put("view_number",0);
        maps.put("like_number", item.getLikeCount());
        maps.put("comment_number",item.getCommentCount());
        maps.put("click_position",String.valueOf(position));
        maps.put("content_id", String.valueOf(item.getId()));
        maps.put("content_type", PropertyID.VALUE_CONTENT_TYPE.想Show.name());
        maps.put("page_type",PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
        ShenCeHelper.track("SQContentClick", maps);


        // Records a multi-collection event carrying the item id and its clicked position.
        MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.SAY_FLOOR, String.valueOf(item.getId()),
                String.valueOf(position), new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.SAY, String.valueOf(item.getId())));
        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pause is forwarded only if a share dialog has been created at least once.
        if(dialog != null) {
            dialog.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // Teardown mirrors onCreate: presenters are detached so late results are not delivered,
        // then the receiver and EventBus subscription are removed.
        super.onDestroy();
        if (sayListPresenter != null) {
            sayListPresenter.detachView();
        }
        if (friendsPresenter != null) {
            friendsPresenter.detachView();
        }
        // The receiver is unregistered only while a context is still available.
        if(getContext() != null) {
            LocalBroadcastManager.getInstance(getContext())
                    .unregisterReceiver(mReceiver);
        }
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Left empty; the list shows its own loading state through mErrorLayout instead of a wait
     * dialog.
     */
    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showSayHomeList(AllSayItems items) {
        // max_id here is still the cursor of the request that produced this page, because it is
        // only recomputed in the next sendRequestData.
        this.allSayItems = items;
        errorType = EmptyLayout.HIDE_LAYOUT;
        // A first page clears old rows and arms the fill-screen check; NODATA is chosen only when
        // both the feed and the friends list are empty.
        if (max_id<=0) {
            mAdapter.clear();
            isNeedFix = true;
            if((this.allSayItems == null || this.allSayItems.getSayList() == null || this.allSayItems.getSayList().size() == 0)) {
                if(this.friends == null || this.friends.getUsers() == null || this.friends.getUsers().size() == 0){
                    errorType = EmptyLayout.NODATA;
                }
            }
        }
        if(this.allSayItems != null && this.allSayItems.getSayList() != null){
            mAdapter.addData(items.getSayList());
            // State becomes 2 when the server returns a max id of 0, and 1 otherwise, so the
            // adapter can tell whether more pages follow.
            int state = 1;
            if(this.allSayItems.getMaxId() == 0){
                state = 2;
            }
            mAdapter.setState(state);
            if (isNeedFix) {
                isFillScreen();
            }
        }
        // Runs even when items or its list is null, so loading always ends with the current
        // errorType.
        endLoading();
    }

    @Override
    public String getCacheKey() {
        // The cursor is part of the key so each page is cached separately, e.g. the first page
        // uses "LenovoSayHomeFragmentV2_APIKEY_LENOVOSAYLST_MAXID_0".
        return getClass().getSimpleName() + "_APIKEY_LENOVOSAYLST_MAXID_" + max_id;
    }

    /**
     * Applies the chosen empty state, then lets the base class finish the refresh or load-more
     * cycle.
     */
    private void endLoading(){
        mErrorLayout.setErrorType(errorType);
        executeOnLoadFinish();
    }

    @Override
    public void showError(ClubError clubError, int what) {
        // For code 11 the adapter gets state 5 and the network error screen shows only if no page
        // was ever loaded. For code 12 the friends header is cleared, and errorType is then forced
        // back to HIDE_LAYOUT so that failure alone never shows the no-data screen. The toast
        // appears for every code.
        if (what == 11) {
            if (mAdapter != null) {
                mAdapter.setState(5);
            }
            if(max_id == 0 && allSayItems == null) {
                errorType = EmptyLayout.NETWORK_ERROR;
            }
            endLoading();
        } else if(what == 12){
            showLenovoSayFriends(null);
            errorType = EmptyLayout.HIDE_LAYOUT;
        }
        AppContext.showToast(clubError.getErrorMessage());
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reports the broadcast to the analytics SDK before dispatching on the action.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if(action == null){
                return ;
            }
            if(action.equals("INTENT_ACTION_SAY_PRAISE_REFRESH")){
                // Praise and comment counts are patched in place by item id; an id of 0 or a
                // missing extra is ignored.
                long id = intent.getLongExtra("id", 0l);
                if(id != 0 && adapter != null) {
                    adapter.refreshPraise(id, intent.getIntExtra("count", 0), intent.getBooleanExtra("praise", false));
                }
            } else if(action.equals("INTENT_ACTION_SAY_HOME_ITEM_COMMENT_REFRESH")){
                long id = intent.getLongExtra("id", 0l);
                if(id != 0 && adapter != null) {
                    adapter.refreshComment(id, intent.getIntExtra("count", 0));
                }
            } else if(action.equals("com.lenovo.club.action.USER_CHANGE") || action.equals("com.lenovo.club.action.LOGOUT")
                    || action.equals("INTENT_ACTION__SAY_ADD_SCUCCESS")) {
                // A user change, a logout or a newly added post reloads the feed from the first
                // page.
                onRefresh();
            } else if(action.equals("INTENT_ACTION_SAY_TIMELINE_REFRESH")){
                // This action carries the id as a string; it is parsed only when it is non-empty
                // and the adapter exists, and a parsed 0 is ignored.
                String id_str = intent.getStringExtra("id");
                if(!TextUtils.isEmpty(id_str)) {
                    long id = 0;
                    if(adapter != null && (id = Long.parseLong(id_str)) != 0){
                        adapter.deleteArticle(id);
                    }
                }
            }
        }
    };

    @Override
    public void showLenovoSayFriends(LenovoSayFriends friends) {
        // Does not call endLoading itself; any NODATA set here shows only when the next endLoading
        // runs.
        Logger.debug(TAG, "showLenovoSayFriends===>");
        this.friends = friends;
        // An empty result removes an existing header and sets NODATA only if the feed is also
        // empty.
        if(friends == null || friends.getUsers() == null || friends.getUsers().size() <= 0) {
            if(this.allSayItems == null || this.allSayItems.getSayList() == null || this.allSayItems.getSayList().size() == 0){
                errorType = EmptyLayout.NODATA;
            }
            if(lenovoSayFollowLayout != null) {
                mAdapter.removeItem(lenovoSayFollowLayout);
            }
            return;
        }
        // The header is added once; later results only update its data.
        if(lenovoSayFollowLayout== null) {
            lenovoSayFollowLayout = new LenovoSayFollowLayout(getContext());
            mAdapter.addHeaderView(lenovoSayFollowLayout);
        }
        lenovoSayFollowLayout.setData(this.friends);
    }

    // 首屏数据不足一屏时自动加载下一页
    private void isFillScreen() {
        // The listener fires after the next layout pass. Example: a first page of 30 rows whose
        // last completely visible position is 29 (not below getRealItemCount() - 1 = 29) and whose
        // max id is non-zero sets mState to 1 and requests the next page without refresh.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isNeedFix) {
                    // These early returns skip the removal below, so the listener stays attached
                    // and retries on the next layout.
                    if (mRecyclerView == null) return;
                    LinearLayoutManager lm = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    if (lm == null) return;
                    int lastItem = lm.findLastCompletelyVisibleItemPosition();
                    // No request is made when the adapter is missing, when the last row is not
                    // fully visible, or when the cursor says there are no more pages; in each case
                    // the check is then disarmed.
                    if (mAdapter == null) {
                    } else if (lastItem < mAdapter.getRealItemCount() - 1
                            || (allSayItems != null && allSayItems.getMaxId() == 0)) {
                    } else {
                        mState = 1;
                        requestData(false);
                    }
                    isNeedFix = false;
                }

                // Removed after its first full run, so each arming performs a single check.
                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    protected boolean needShowEmptyNoData() {
        return false;
    }
}
