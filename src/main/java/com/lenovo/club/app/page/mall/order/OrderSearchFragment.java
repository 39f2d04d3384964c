/*
 * Search screen for mall orders: the user types a product name or order number, and each search
 * asks the order-list presenter for a page of matching orders. Results come back through
 * showOrderList, and failures come back through showError. An empty first page shows one
 * placeholder row, which is the search-history row before any search and a no-result row after
 * one. Each submitted keyword is broadcast locally and caught by this fragment's own receiver,
 * which adds it to a history list stored as JSON in app settings. The text watcher, the search
 * path and showData all share mPageNum and mVisibleHistory, and showData advances the page after
 * every non-empty page.
 */
package com.lenovo.club.app.page.mall.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.LenovoBaseRecyclerFragment;
import com.lenovo.club.app.core.mall.MallOrderListContract;
import com.lenovo.club.app.core.mall.impl.MallOrderListPresenterImpl;
import com.lenovo.club.app.core.util.GsonTools;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.mall.order.adapter.SearchOrderAdapter;
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.messagecenter.v2.model.MsgUnreadCountData;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.ClearEditText;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OrderList;
import com.lenovo.club.search.MallHotKey;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OrderSearchFragment extends LenovoBaseRecyclerFragment<MallOrder> implements MsgCountHelper.MsgCountListener, MallOrderListContract.View {

    @BindView(R.id.tb_titleBar)
    View mTbTitleBar;
    @BindView(R.id.iv_titleBar_search_left)
    ImageView mBack;
    @BindView(R.id.iv_titleBar_image_right)
    ImageView mMsgCenter;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.et_title_search)
    ClearEditText clearEditText;
    /**
     * Argument key for a boolean. When it is true, the fragment searches service orders, hides the
     * message icon and badge, and passes "1" as the service flag to the presenter.
     */
    public static final String ORDER_TYPE_VALUE = "ORDER_TYPE_VALUE";

    private MallOrderListContract.Presenter presenter;

    /**
     * Extra key that carries the keyword in the hotkey broadcast sent after each search, which
     * mReceiver reads back.
     */
    public static String HOTKEY_KEY = "HOTKEY_KEY";
    /**
     * These filters go to the presenter unchanged, and this class never changes them from empty,
     * so only the keyword narrows the search.
     */
    private String orderType = "";
    /**
     * Set only on an IME search action or a history-key event, not on each keystroke, so refresh
     * and paging reuse the last submitted keyword.
     */
    private String searchText;
    private String orderStatus = "";
    private String source = "";
    private String orderDate = "";
    /**
     * Number of orders per request, also returned by getPageSize for the base list.
     */
    private static final int PAGE_SIZE = 6;
    /**
     * The next page to request, counting from 1. showData increments it after each non-empty page,
     * and every new search or refresh resets it to 1.
     */
    private int mPageNum = 1;
    /**
     * True until a request is sent, and true again after the box is cleared. It decides which
     * placeholder row an empty first page shows.
     */
    private boolean mVisibleHistory = true;//显示历史搜索和热词打标
    private boolean mServiceOrderType = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the listener outlives each view created in
        // between.
        MsgCountHelper.getInstance().registerListener(this);//注册消息监听
        Bundle bundle = getArguments();
        if (bundle != null){
            // A missing key reads as false, which means an ordinary order search.
            mServiceOrderType = bundle.getBoolean(ORDER_TYPE_VALUE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The receiver is registered with the view and unregistered in onDestroyView, so
        // broadcasts reach it only while the view exists.
        IntentFilter intentFilter = new IntentFilter("intent_action_refresh_order");
        intentFilter.addAction("com.lenovo.club.action.INTENT_ACTION_SEARCH_ORDER_HOTKEY");
        intentFilter.addAction("com.lenovo.club.action.INTENT_ACTION_SEARCH_MALL_HOTKEY");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, intentFilter);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the already-known unread count to the badge as soon as the views are bound.
        onMsgCount(MsgCountHelper.getInstance().getMsgCount());
        // From here until onDestroyView, EventBus delivers posted HistoryOrderKey events to
        // onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
        EventBus.getDefault().unregister(this);
        // The presenter is detached and nulled together with the view. initView or onSearchOrder
        // attaches a new one when it is needed again.
        if (presenter != null){
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MsgCountHelper.getInstance().unregisterListener(this);//解注册消息监听
    }

    @Override
    protected BaseRecyclerAdapter<MallOrder> getListAdapter() {
        SearchOrderAdapter searchOrderAdapter = new SearchOrderAdapter();
        // The adapter gets the same service-order flag that the search request uses.
        searchOrderAdapter.setServiceOrderType(mServiceOrderType);
        return searchOrderAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_order;
    }

    @Override
    public void initView(View view) {
        // Creates and attaches a presenter again if onDestroyView cleared it.
        if (presenter == null) {
            presenter = new MallOrderListPresenterImpl();
            presenter.attachViewWithContext(this, getContext());
        }
        super.initView(view);
        if (getActivity() != null) {
            // The host activity must be a SimpleBackActivity, or this cast throws. Its title bar
            // is hidden because this layout has its own search bar.
            SimpleBackActivity simpleBackActivity = (SimpleBackActivity) getActivity();
            simpleBackActivity.getTitleBar().setVisibility(View.GONE);
        }
        mBack.setOnClickListener(this);
        mMsgCenter.setOnClickListener(this);
        if (mServiceOrderType){
            mMsgCenter.setVisibility(View.GONE);
            mTvNum.setVisibility(View.GONE);
        }

        // setCompoundDrawables draws nothing without bounds, so both icons are sized to space_32
        // first: the search icon on the left and the clear icon on the right.
        Drawable drawable1 = getResources().getDrawable(R.drawable.ic_search_gray_v2);
        drawable1.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.space_32), getResources().getDimensionPixelOffset(R.dimen.space_32));
        Drawable drawable2 = getResources().getDrawable(R.drawable.iv_order_search_clear);
        drawable2.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.space_32), getResources().getDimensionPixelOffset(R.dimen.space_32));
        clearEditText.setCompoundDrawables(drawable1, null, drawable2, null);
        clearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box returns to page 1 and the history placeholder. Non-empty edits
                // do nothing until the user submits.
                if (s == null || StringUtils.isEmpty(s.toString())) {
                    mPageNum = 1;
                    mVisibleHistory = true;
                    //关键词清空，重置列表
                    showData(null);
                }
            }
        });
        clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyword is checked for any editor action. If it is blank, or longer than 80
                // characters after trimming, a toast appears and the method returns false.
                String searchText = clearEditText.getText().toString().trim();
                if (TextUtils.isEmpty(searchText)) {
                    AppContext.showToast("请输入商品名称/订单号");
                    return false;
                } else if (searchText.length() > 80) {
                    AppContext.showToast("搜索关键词长度最多80");
                    return false;
                }
                // Only the search action starts a query. The broadcast that follows reaches
                // mReceiver, which saves the keyword into history.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    OrderSearchFragment.this.searchText = searchText;
                    mPageNum = 1;
                    onSearchOrder();
                    Intent intent = new Intent("com.lenovo.club.action.INTENT_ACTION_SEARCH_ORDER_HOTKEY");
                    intent.putExtra(HOTKEY_KEY, OrderSearchFragment.this.searchText);
                    intent.setPackage("com.lenovo.club.app");
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                    TDevice.hideSoftKeyboard(clearEditText);
                    return true;
                }
                return false;
            }
        });
        clearEditText.requestFocus();
        // Starts with the history placeholder, because requestDataIfViewCreated returns false and
        // nothing loads until a keyword is submitted.
        showData(null);
    }

    /**
     * Runs on the main thread when a HistoryOrderKey is posted. It fills the box, records the key
     * again through the hotkey broadcast and reloads page 1. It calls the base onRefresh directly,
     * so this class's empty-keyword check is skipped.
     */
    public void onEventMainThread(HistoryOrderKey key) {
        //订单历史搜索
        searchText = key.getKey();
        clearEditText.setText(searchText);
        mPageNum = 1;
        Intent intent = new Intent("com.lenovo.club.action.INTENT_ACTION_SEARCH_ORDER_HOTKEY");
        intent.putExtra(HOTKEY_KEY, searchText);
        intent.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
        super.onRefresh();
    }

    private void resetHistory(MallHotKey key) {
        // History is a JSON array of MallHotKey kept under one settings key, with an empty
        // default. A null result starts a new list.
        List<MallHotKey> histories = GsonTools.changeGsonToList(AppContext.get("ORDER_ODER_KEY_SPLIT_lenovo", ""), MallHotKey[].class);
        if (histories == null) {
            histories = new ArrayList<>();
        }
        // The newest keyword goes to index 0, and then the whole list is written back.
        histories.add(0, key);
        AppContext.set("ORDER_ODER_KEY_SPLIT_lenovo", GsonTools.createGsonString(histories));
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The analytics hook sees every broadcast before its action is checked.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            } else if ("intent_action_refresh_order".equals(action) || "intent_action_button_clicked_result".equals(action)) {
                onRefresh();
            } else if (intent.getAction().equals("com.lenovo.club.action.INTENT_ACTION_SEARCH_ORDER_HOTKEY")) {
                //订单搜索热词
                String hotKey = intent.getStringExtra(HOTKEY_KEY);
                MallHotKey key = new MallHotKey();
                key.setWord(hotKey);
                resetHistory(key);
            }
        }
    };

    @Override
    public void onRefresh() {
        // With no keyword there is nothing to query, so only the loading state is ended.
        if (StringUtils.isEmpty(searchText)) {
            executeOnLoadFinish();
            return;
        }
        mPageNum = 1;
        super.onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar style and the title bar fit are applied both here and in onHiddenChanged.
        // This covers both resuming and a change in the fragment's hidden state.
        StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.transparent), false, false);
        StatusBarUtil.fitView(getActivity(), mTbTitleBar);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.transparent), false, false);
        StatusBarUtil.fitView(getActivity(), mTbTitleBar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titleBar_search_left://返回
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.iv_titleBar_image_right://消息
                openMessage();
                break;
        }
        // Every click is reported to analytics, whether or not its id matched a case above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected boolean requestDataIfViewCreated() {
        // No request is made when the view is created. The first load waits for a submitted
        // keyword.
        return false;
    }

    @Override
    protected void sendRequestData(boolean isRefresh) {
        super.sendRequestData(isRefresh);
        // Hides any error or empty overlay before the request, so a retry or a page load shows the
        // list again.
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        onSearchOrder();
    }

    private void onSearchOrder() {
        // Cleared before each request, so an empty first page shows the no-result row instead of
        // history.
        mVisibleHistory = false;
        if (presenter == null) {
            presenter = new MallOrderListPresenterImpl();
            presenter.attachViewWithContext(this, getContext());
        }
        // Sends the keyword, page number and page size, with the service flag as "1" or an empty
        // string. The presenter answers through showOrderList or showError.
        presenter.getOrderList(orderType, searchText, orderStatus, PAGE_SIZE, source, mPageNum, orderDate, mServiceOrderType ? "1" : "", 101);
        //打点统计
        ClubMonitor.getMonitorInstance().eventAction("collectOrderSearchKey", EventType.COLLECTION, searchText, true);
    }

    @Override
    public void showOrderList(OrderList data, int orderStatus) {
        // The orderStatus argument is not read. The data goes through showData for the current
        // mPageNum.
        executeOnLoadFinish();
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        showData(data);
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showError(ClubError error, int orderStatus) {
        executeOnLoadFinish();
        // A failure only ends loading and shows a toast. mPageNum and the list stay as they were,
        // so the next load asks for the same page.
        AppContext.showToast(getView(), error.getErrorMessage());
    }

    //处理列表头部以及分页
    private void showData(OrderList data) {
        // The first page replaces the list and later pages append. For example, with totalPageNum
        // 3, page 1 gives state 1 because 3 > 1, and mPageNum becomes 2. Page 3 then gives state 2
        // because 3 > 3 is false, and mPageNum becomes 4.
        if (mPageNum == 1) {
            // An empty first page becomes a single placeholder row. Its item type is 1000 while
            // history is visible and 1010 after a search.
            if (data == null || data.getList() == null || data.getList().size() == 0) {
                if (mVisibleHistory) {
                    ArrayList<MallOrder> orders = new ArrayList<>();
                    MallOrder order = new MallOrder();
                    order.setItemType(1000);
                    orders.add(order);
                    mAdapter.setData(orders);
                } else {
                    ArrayList<MallOrder> orders = new ArrayList<>();
                    MallOrder order = new MallOrder();
                    order.setItemType(1010);
                    orders.add(order);
                    mAdapter.setData(orders);
                }
                mAdapter.setState(2);
            } else {
                // The returned list must be an ArrayList for this cast. The response's current
                // time is passed to OrderRemindTime on every non-empty page.
                mAdapter.setData((ArrayList<MallOrder>) data.getList());
                OrderRemindTime.getInstance().setServiceTime(data.getCurrentTime());
                if (data.getTotalPageNum() > mPageNum) {
                    mAdapter.setState(1);
                } else {
                    mAdapter.setState(2);
                }
                mPageNum++;
            }
        } else {
            if (data != null && data.getList() != null && data.getList().size() != 0) {
                mAdapter.addData(data.getList());
                OrderRemindTime.getInstance().setServiceTime(data.getCurrentTime());
                if (data.getTotalPageNum() > mPageNum) {
                    mAdapter.setState(1);
                } else {
                    mAdapter.setState(2);
                }
                mPageNum++;
            } else {
                // An empty later page sets state 2 and leaves mPageNum unchanged.
                mAdapter.setState(2);
            }
        }
        executeOnLoadFinish();
    }

    @Override
    protected int getPageSize() {
        return PAGE_SIZE;
    }

    private void openMessage() {
        // Logged-out users trigger a login broadcast that names this search page as its source.
        // Logged-in users open the message center.
        if (!LoginUtils.isLogined(getContext())) {
            Intent loginIntent = new Intent("com.lenovo.club.action.LOGIN");
            loginIntent.setPackage("com.lenovo.club.app");
            loginIntent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            loginIntent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.订单搜索.name());
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(loginIntent);
        } else {
            Bundle bundle = new Bundle();
            UIHelper.showSimpleBack(getContext(), SimpleBackPage.MESSAGE_CENTER_FRAGMENT_V2, bundle);
        }
        // The click is logged in both branches.
        ClubMonitor.getMonitorInstance().eventAction("collectOrderSearchMsgCenter", EventType.Click, true);
    }

    @Override
    public void onMsgCount(MsgUnreadCountData msgCount) {
        // The helper decides whether the badge is visible, and the count argument is not read
        // here.
        MsgCountHelper.checkMsgCountTextViewVisibility(mTvNum);
    }

    @Override
    public void onCancelMsg() {
        // Guarded because this listener stays registered from onCreate to onDestroy, which is
        // longer than the bound views live.
        if (null != mTvNum) {
            mTvNum.setVisibility(View.GONE);
        }
    }
}
