/*
 * Runs a product search screen. It has a title-bar search box with delayed suggestions, hot and
 * history keys, a sort bar, a filter drawer in a child fragment, and a paged result list that can
 * show one or two columns. initArguments picks the first search from the fragment arguments:
 * keyword, gift coupon, coupon, category, category URL or goods type. Flags such as mClassSearch
 * and mCouponIdSearch then steer sendRequestData to the keyword presenter or the filter presenter.
 * Results come back through the presenter view callbacks and are merged into the adapter by
 * executeOnLoadForumDataSuccess; the first page of a new search also refills the drawer filters
 * and the header category list. Local broadcasts keep the compare badge and compare dialog in step
 * with the cached compare list.
 */
package com.lenovo.club.app.page.search;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.LenovoBaseRecyclerFragment;
import com.lenovo.club.app.core.mall.MallSearchByFilterTypeContract;
import com.lenovo.club.app.core.mall.MallSearchContract;
import com.lenovo.club.app.core.mall.SearchFastSuggestContract;
import com.lenovo.club.app.core.mall.SearchMallSelLocationContract;
import com.lenovo.club.app.core.mall.impl.MallSearchByFilterTypePresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallSearchPresenterImpl;
import com.lenovo.club.app.core.mall.impl.SearchFastSuggestPresenterImpl;
import com.lenovo.club.app.core.mall.impl.SearchMallSelLocationPresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.search.adapter.SearchFastListViewAdapter;
import com.lenovo.club.app.page.search.adapter.SearchGoodsListViewAdapter;
import com.lenovo.club.app.page.search.adapter.SearchMallAdapterV2;
import com.lenovo.club.app.page.search.adapter.SearchResultDecoration;
import com.lenovo.club.app.page.search.bean.KeySearchMall;
import com.lenovo.club.app.page.search.bean.MallFilter;
import com.lenovo.club.app.page.search.bean.SearchSortStatus;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.chuda.maxtime.DownKeyTimeEventManager;
import com.lenovo.club.app.pageinfo.chuda.time.TimeEventManager;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.DefaultKeyHelper;
import com.lenovo.club.app.util.ExtKt;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.ClearEditText;
import com.lenovo.club.app.widget.HorizontalListView;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.mall.beans.AiAssistantEntry;
import com.lenovo.club.mall.beans.Classifications;
import com.lenovo.club.mall.beans.search.MallItem;
import com.lenovo.club.mall.beans.search.MallItemsResult;
import com.lenovo.club.mall.beans.search.MallSearchCat;
import com.lenovo.club.mall.beans.search.MallSearchFilter;
import com.lenovo.club.mall.beans.search.MallSelLocation;
import com.lenovo.club.mall.beans.search.MallSelLocationResult;
import com.lenovo.club.search.Banner;
import com.lenovo.club.search.DefaultHotKey;
import com.lenovo.club.search.FastSuggest;
import com.lenovo.club.search.MallHotKey;
import com.lenovo.club.search.Suggest;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * The one instance acts as the view for four presenters and as the listener for hot keys,
 * fast-suggestion rows, the sort bar and the filter drawer, so all of these callbacks share the
 * fields below.
 */
public class SearchMallFragmentV2 extends LenovoBaseRecyclerFragment<MallItem> implements MallHotKeysLayout.Callback, AdapterView.OnItemClickListener, OnFilterClickListener, FilterDrawerFragment.OnMallFilterListener, MallSearchByFilterTypeContract.View, MallSearchContract.View, SearchMallSelLocationContract.View, SearchFastSuggestContract.View {


    /**
     * Bundle keys read by initArguments. KEY_MALL_URL and KEY_MALL_TYPE both produce mClassFilter
     * by dropping the first 14 characters of a URL.
     */
    public final static String KEY_MALL_URL = "KEY_MALL_URL";
    public final static String KEY_MALL_TYPE = "KEY_MALL_TYPE";
    public final static String KEY_MALL_TYPE_TAB_NAME = "KEY_MALL_TYPE_TAB_NAME";
    public final static String KEY_MALL_TYPE_AREA_NAME = "KEY_MALL_TYPE_AREA_NAME";

    /**
     * A non-empty keyword under this key wins over all other search arguments and starts a search
     * at once.
     */
    public final static String KEY_SEARCH_KEYWORD = "KEY_SEARCH_KEYWORD";
    public final static String KEY_SEARCH_SOURCE = "KEY_SEARCH_SOURCE";
    public final static String KEY_TAB_TXT = "KEY_TAB_TXT";
    public final static String KEY_TAB_URL = "KEY_TAB_URL";
    /**
     * Checked only after KEY_SEARCH_GIFT_COUPON_ID, so when both are present the gift coupon route
     * is used and mCouponId stays empty.
     */
    public final static String KEY_SEARCH_COUPON = "KEY_SEARCH_COUPON";
    public final static String KEY_SEARCH_GIFT_COUPON_ID = "KEY_SEARCH_GIFT_COUPON_ID";
    public final static String KEY_SEARCH_KEYWORD_TYPE = "KEY_SEARCH_KEYWORD_TYPE";

    /**
     * Used only when no keyword, coupon, gift coupon, category object or category URL argument is
     * present.
     */
    public final static String KEY_SEARCH_MALL_TYPEID = "KEY_SEARCH_MALL_TYPEID";


    /**
     * 热词搜索
     */
    @BindView(R.id.mall_HorizontalListView)
    HorizontalListView mSelLocationListView;

    /**
     * 筛选选项卡
     */
    @BindView(R.id.left_drawer)
    FrameLayout mLeftDrawer;

    /**
     * 抽屉
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.tb_titleBar)
    TitleBar titleBar;

    @BindView(R.id.lv_mall_fast)
    ListView mFastListView;

    @BindView(R.id.view_layout)
    MallHotKeysLayout mMallHotKeysLayout;

    @BindView(R.id.iv_mall_ai_entry)
    ImageView mIvAiEntry;

    @BindView(R.id.tv_new)
    TextView tvMallNewestSort;

    @BindView(R.id.tv_sales_volume)
    TextView tvMallSalesSort;

    @BindView(R.id.tv_prize)
    TextView tvMallPrizeSort;

    @BindView(R.id.tv_mall_filter)
    TextView tvMallFilter;

    @BindView(R.id.mHeardView)
    View mHeardView;

    public static String GOODS_CODE = "GOODS_CODE_KEY";
    private ContrastDialog contrastDialog;//对比dialog

    private RelativeLayout mRlSearchContrast;//对比小图标
    private ImageView mImgSearchContrast;//对比小图标

    private TextView mTvSearchMessageCount;//对比的个数

    /**
     * 关键字
     */
    private String mKeyword;

    /**
     * 关键字类型
     */
    private String mKeywordType;
    /**
     * Source label from the arguments; it is sent with each search request, put in click
     * analytics, and prefixes the collectSearchGoods labels.
     */
    private String mSource;
    /**
     * Category value picked in the header list; onSearchMall clears it for each new keyword
     * search, while onSearchFilterMall keeps it.
     */
    private String mCat;
    /**
     * Wraps the newest, sales, price and filter TextViews; its filterParams supplies the sort code
     * for both request routes.
     */
    private SearchSortStatus mSearchSortStatus;
    private Classifications mClassifications;
    private FilterDrawerFragment mFilterDrawerFragment;
    private SearchGoodsListViewAdapter mSelLocationAdapter;
    private MallSearchByFilterTypeContract.Presenter mFilterPresenter;
    private MallSearchContract.Presenter mPresenter;
    private SearchMallSelLocationContract.Presenter mSelLocationPresenter;
    private SearchFastListViewAdapter mFastListViewAdapter;
    private SearchFastSuggestContract.Presenter mFastSuggestPresenter;
    /**
     * Set only in initArguments and passed only to searchByFilter.
     */
    private String mClassFilter;
    private String mClassifyTabName;
    private String mClassifyAreaName;
    private String mGoodsTypeId;
    /**
     * True means the next first-page response should refill the drawer filters and the header
     * category list; executeOnLoadForumDataSuccess clears it after doing so.
     */
    private boolean mRestartSearch;
    /**
     * 是否自动搜索
     */
    private boolean mAutoSearch = false;
    /**
     * When true, sendRequestData uses the filter presenter; each keyword search clears it, so a
     * typed search leaves the category route.
     */
    private boolean mClassSearch = false;
    /**
     * The coupon flags are set in initArguments and not cleared anywhere in this class, so later
     * typed searches still carry the coupon ids through startSearchRequest.
     */
    private boolean mCouponIdSearch = false;
    private boolean mGiftCouponIdSearch = false;
    /**
     * Latest keyword or filter response; executeOnLoadForumDataSuccess reads its next cursor,
     * total count, filters and category list.
     */
    private MallItemsResult mMallItemsResult;
    private boolean nowType = true; //是否列表形式显示,list形式为true
    /**
     * The same instance is returned by getLayoutManager; changeShowType switches its span count
     * between 1 and 2.
     */
    private GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
    /**
     * Spacing for the two-column grid, attached only while nowType is false.
     */
    private SearchResultDecoration decoration;
    private String mCouponId = "";
    private String mGiftCouponId = "";
    private ClearEditText clearEditText;
    /**
     * Key behind the search-box hint; doSearch uses it when the box is empty, either opening its
     * URL or searching its word.
     */
    private DefaultHotKey defaultHotKey;
    private SearchMallAdapterV2 searchMallAdapterV2;
    /**
     * Header row inside the result adapter that lists categories from the response; set up by
     * updateHeaderTypeListView.
     */
    private SearchMallHeader mHeaderView;

    @Override
    protected BaseRecyclerAdapter<MallItem> getListAdapter() {
        // The adapter and header are kept in fields because the broadcast receiver and
        // updateHeaderTypeListView reach them directly.
        searchMallAdapterV2 = new SearchMallAdapterV2(getContext(), this);
        mHeaderView = new SearchMallHeader(getContext());
        searchMallAdapterV2.addHeaderView(mHeaderView);
        return searchMallAdapterV2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_mall_v2;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * 改变显示列表的方式: 单列列表和双列列表
     *
     * @param isListShow
     */
    protected void changeShowType(boolean isListShow) {
        // Asking for the current mode does nothing, so no relayout or analytics event is sent.
        if (isListShow == nowType) {
            return;
        }
        ClubMonitor.getMonitorInstance().eventAction("changeSearchListType", EventType.COLLECTION, true);
        titleBar.getIv_titleBar_search_showtype().setImageResource(isListShow ? R.drawable.iv_search_single : R.drawable.iv_search_double);
        // The first visible position is taken before the span count changes so the list can return
        // to the same item; for example, with item 10 at the top in one column, switching to two
        // columns scrolls back to position 10.
        int firstVisibleItemPosition = ((GridLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // Removing the decoration in both branches keeps at most one copy attached, and the
        // single-column list has none.
        mRecyclerView.removeItemDecoration(decoration);
        if (isListShow) {
            layoutManager.setSpanCount(1);
            nowType = true;
        } else {
            layoutManager.setSpanCount(2);
            mRecyclerView.addItemDecoration(decoration);
            nowType = false;
        }
        // The adapter is told the mode so it can choose item layouts to match the span count.
        searchMallAdapterV2.setNowType(nowType);
        mRecyclerView.scrollToPosition(firstVisibleItemPosition);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Grid spacing comes from the space_8 dimension resource.
        decoration = new SearchResultDecoration(getContext().getResources().getDimensionPixelOffset(R.dimen.space_8));
        IntentFilter filter = new IntentFilter("com.lenovo.club.action.INTENT_ACTION_CONTRAST_GOODS_CODE");
        filter.addAction("com.lenovo.club.action.INTENT_ACTION_REFRESH_CONTRAST_GOODS_CODE"); //刷新对比的item的badge状态
        filter.addAction("com.lenovo.club.action.INTENT_ACTION_REMOVE_CONTRAST_GOODS_CODE");//移除对比
        // Registered in onCreate and unregistered in onDestroy, so compare updates still arrive
        // while the view is torn down and rebuilt.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
        contrastDialog = new ContrastDialog(getContext());
        //同时设置页面为 SOFT_INPUT_STATE_ALWAYS_HIDDEN （始终隐藏）模式、SOFT_INPUT_ADJUST_PAN （平移）模式。
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected boolean requestDataIfViewCreated() {
        // Returns the flag from initArguments. It is true for gift coupon, coupon, category,
        // category URL and goods type arguments. It is false for a keyword argument, which has
        // already started its own search through searchMall.
        return mAutoSearch;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each layout pass re-fits the title bar to the status bar; the listener is removed in
        // onDestroyView.
        getView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All four presenters are created during initView (three in initArguments, one in
        // initFastSuggest) and are detached here.
        mFilterPresenter.detachView();
        mPresenter.detachView();
        mSelLocationPresenter.detachView();
        mFastSuggestPresenter.detachView();
        // The receiver is nulled after unregistering so a repeat call does not unregister it
        // twice.
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    @Override
    public void initView(View view) {
        ((SimpleBackActivity) getActivity()).getTitleBar().setVisibility(View.GONE);//隐藏父类的titlebar

        titleBar = view.findViewById(R.id.tb_titleBar);
        mLeftDrawer = view.findViewById(R.id.left_drawer);
        mDrawerLayout = view.findViewById(R.id.drawer_layout);
        // SearchSortStatus wraps the bound sort TextViews, and this fragment receives its sort and
        // drawer-open callbacks.
        mSearchSortStatus = new SearchSortStatus(tvMallNewestSort,tvMallSalesSort,tvMallPrizeSort,tvMallFilter);
        mSearchSortStatus.setOnFilterClickListener(this);

        mRlSearchContrast = view.findViewById(R.id.rl_search_contrast);// 对比小图标
        mImgSearchContrast = view.findViewById(R.id.img_search_contrast);
        mTvSearchMessageCount = (TextView) view.findViewById(R.id.tv_search_message_count);
        mRlSearchContrast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In browse mode the compare icon shows the browse exit view instead of the
                // compare dialog.
                if (TDevice.isBrowseMode()) {
                    TDevice.showBrowseExitView(getActivity());

                } else {
                    // initData reloads the dialog contents before each show, so it reflects the
                    // current compare list.
                    contrastDialog.initData();
                    contrastDialog.show();
                    ClubMonitor.getMonitorInstance().eventAction("compareDialog", EventType.Click, true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mMallHotKeysLayout.setCallback(this);
        initFastSuggest();
        // The drawer fragment must exist before initArguments, because a keyword argument searches
        // at once and onSearchMall and requestLoadData read the fragment's tags and price.
        initFilterFragment();
        initSelLocationListView();
        initDrawerLayout();
        // initTitleBar creates clearEditText, which initClearEditText and initArguments both use,
        // so it must come before them.
        initTitleBar();
        initClearEditText();
        setContrastCount();
        // initArguments runs after the views are prepared and before super.initView; it attaches
        // the three search presenters before it may start a search.
        initArguments();
        super.initView(view);
    }


    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Attaches the presenters and then picks the first search in this order: keyword, gift coupon
     * id, coupon id, category object, category URL, goods type id. A keyword searches immediately;
     * the other cases only set flags and mAutoSearch for the base class to load. Afterwards it
     * requests hot keys and sets the search-box hint.
     */
    private void initArguments() {
        mFilterPresenter = new MallSearchByFilterTypePresenterImpl();
        mFilterPresenter.attachView(this);
        mPresenter = new MallSearchPresenterImpl();
        mPresenter.attachView(this);
        mSelLocationPresenter = new SearchMallSelLocationPresenterImpl();
        mSelLocationPresenter.attachView(this);
        Bundle arguments = getArguments();
        // With null arguments no search flags are set, mAutoSearch stays false, and neither the
        // hot keys nor the default hint are requested.
        if (arguments != null) {
            mSource = arguments.getString(KEY_SEARCH_SOURCE);
            String keyword = arguments.getString(KEY_SEARCH_KEYWORD);
            if (!TextUtils.isEmpty(keyword)) {
                mAutoSearch = false;
                mClassSearch = false;
                // An argument keyword is searched as a preset-word type and added to the history.
                searchMall(keyword, PropertyID.VALUE_KEY_WORD_TYPE.预置词.name(), true);
            } else {

                String couponIdArg = arguments.getString(KEY_SEARCH_COUPON);
                String couponGiftIdArg = arguments.getString(KEY_SEARCH_GIFT_COUPON_ID);
                mClassifyTabName = arguments.getString(KEY_MALL_TYPE_TAB_NAME);
                mClassifyAreaName = arguments.getString(KEY_MALL_TYPE_AREA_NAME);
                mClassifications = (Classifications) arguments.getSerializable(KEY_MALL_TYPE);
                // 商品类型id
                String goodsTypeId = arguments.getString(KEY_SEARCH_MALL_TYPEID);
                String url = arguments.getString(KEY_MALL_URL);
                if (!TextUtils.isEmpty(couponGiftIdArg)) {
                    mGiftCouponId = couponGiftIdArg;
                    mGiftCouponIdSearch = true;
                    mAutoSearch = true;
                } else {
                    if (!TextUtils.isEmpty(couponIdArg)) {
                        mCouponId = couponIdArg;
                        mCouponIdSearch = true;
                        mAutoSearch = true;
                    } else {
                        if (mClassifications != null) {
                            // mClassFilter keeps the category URL from index 14 to its end.
                            mClassFilter = mClassifications.getUrl().substring(14);
                            mClassSearch = true;
                            mAutoSearch = true;
                        } else {
                            if (!TextUtils.isEmpty(url)) {
                                mClassFilter = url.substring(14);
                                mClassSearch = true;
                                mAutoSearch = true;
                            } else if (!TextUtils.isEmpty(goodsTypeId)) {
                                mGoodsTypeId = goodsTypeId;
                                // A goods-type search goes through startSearchRequest with
                                // mGoodsTypeId set, not through the filter presenter.
                                mClassSearch = false;
                                mAutoSearch = true;
                            } else {
                                //其他情况
                                mAutoSearch = false;
                            }
                        }
                    }
                }
            }
            // Makes the first response refill the drawer and header, including the auto-search
            // cases that never pass through onSearchMall.
            mRestartSearch = true;
            // Hot keys and hot searches are requested only in ALL mode.
            if (TDevice.isALLMode()) {
                mMallHotKeysLayout.startRequesthotKey();
                mMallHotKeysLayout.startRequesthotSearch();
            }
            String tab_txt = arguments.getString(KEY_TAB_TXT);
            String tab_url = arguments.getString(KEY_TAB_URL);
            if (!StringUtils.isEmpty(tab_txt) && !StringUtils.isEmpty(tab_url)) {
                // In browse mode the method returns here, so the placeholder hint from
                // initClearEditText stays and defaultHotKey remains null.
                if (TDevice.isBrowseMode()) {
                    return;
                }
                // A tab text and URL from the arguments form the default key; because it has a
                // URL, an empty-box search opens that page through searchByWeb.
                DefaultHotKey hotKey = new DefaultHotKey();
                hotKey.setWord(tab_txt);
                hotKey.setToUrlWap(tab_url);
                defaultHotKey = hotKey;
                clearEditText.setHint(defaultHotKey.getWord());
            } else {
                if (TDevice.isBrowseMode()) {
                    return;
                }
                // Otherwise the default key is fetched asynchronously, and the hint changes only
                // if the returned word is non-empty.
                new DefaultKeyHelper().defaultMallHotkey(new DefaultKeyHelper.Callback() {
                    @Override
                    public void onResult(DefaultHotKey result) {
                        if (!StringUtils.isEmpty(result.getWord())) {
                            defaultHotKey = result;
                            clearEditText.setHint(defaultHotKey.getWord());
                        }
                    }
                });
            }
        }
    }

    private void initFastSuggest() {
        // The suggestion list stays hidden until the text watcher sees input.
        mFastListView.setVisibility(View.GONE);
        mFastListViewAdapter = new SearchFastListViewAdapter();
        mFastListView.setAdapter(mFastListViewAdapter);
        mFastListView.setOnItemClickListener(this);
        mFastSuggestPresenter = new SearchFastSuggestPresenterImpl();
        mFastSuggestPresenter.attachView(this);
    }

    private void initFilterFragment() {
        mFilterDrawerFragment = new FilterDrawerFragment();
        mFilterDrawerFragment.setMallFilterListener(this);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment goes into the left_drawer container, and later lookups find it by that
        // container id. commitAllowingStateLoss does not throw after state is saved but runs
        // asynchronously, so lookups made before it runs find no drawer fragment and fall back.
        transaction.replace(R.id.left_drawer, mFilterDrawerFragment, TAG);
        transaction.commitAllowingStateLoss();
    }

    private void initSelLocationListView() {

        // The adapter is created once and reused if the view is rebuilt.
        if (mSelLocationAdapter == null) {
            mSelLocationAdapter = new SearchGoodsListViewAdapter(getContext());
        }
        mSelLocationListView.setAdapter(mSelLocationAdapter);
    }

    private void initDrawerLayout() {
        // Locked closed, so the drawer cannot be swiped open; openFilterDrawer opens it in code.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            private String newFilters;
            private String newPrice;
            private String oldFilters;
            private String oldPrice;

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // The tag and price seen at open time are the baseline for deciding on close
                // whether to search again.
                oldFilters = mFilterDrawerFragment.filterTag();
                oldPrice = mFilterDrawerFragment.getFilterPrice();
                SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                newFilters = mFilterDrawerFragment.filterTag();
                newPrice = mFilterDrawerFragment.getFilterPrice();
                // A new search runs only when the tag or price changed while the drawer was open;
                // opening and closing without changes sends no request.
                if (!newFilters.equals(oldFilters) || !newPrice.equals(oldPrice)) {
                    onSearchFilterMall();
                }
                SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    private void initTitleBar() {
        // setTitleBarWithSearchAction returns the edit box that every search path reads and
        // writes.
        clearEditText = titleBar.setTitleBarWithSearchAction(getActivity());
        titleBar.getIv_titleBar_search_left().setImageResource(R.drawable.iv_search_back);
        titleBar.getIv_titleBar_search_left().setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = titleBar.getIv_titleBar_search_left().getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        titleBar.getIv_titleBar_search_left().setLayoutParams(layoutParams);
        titleBar.getBottomLine().setVisibility(View.GONE);

        // The title bar's close text is relabelled as the search button, and tapping it runs
        // doSearch.
        titleBar.getTv_title_search_close().setText(getResources().getString(R.string.lenovo_search_str));
        titleBar.getTv_title_search_close().setTextColor(getResources().getColor(R.color.c454545));
        titleBar.getTv_title_search_close().setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        titleBar.getTv_title_search_close().setVisibility(View.VISIBLE);
        titleBar.getTv_title_search_close().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSearch();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        titleBar.getIv_titleBar_search_showtype().setImageResource(nowType ? R.drawable.iv_search_single : R.drawable.iv_search_double);
        // The list/grid toggle stays hidden until executeOnLoadForumDataSuccess receives a page
        // while the adapter is empty.
        titleBar.getIv_titleBar_search_showtype().setVisibility(View.GONE);
        titleBar.getIv_titleBar_search_showtype().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeShowType(!nowType);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    private void initClearEditText() {
        //设置边距和间距
        Drawable leftDrawable = getResources().getDrawable(R.drawable.ic_search_flag);
        // setCompoundDrawables uses the drawable's bounds as set, so both icons get explicit sizes
        // here (20 and 16 dimension units).
        leftDrawable.setBounds(0, 0, getContext().getResources().getDimensionPixelOffset(R.dimen.space_20), getContext().getResources().getDimensionPixelOffset(R.dimen.space_20));
        //删除按钮资源
        Drawable clearDrawable = getResources().getDrawable(R.drawable.search_delete_selector);
        clearDrawable.setBounds(0, 0, getContext().getResources().getDimensionPixelOffset(R.dimen.space_16), getContext().getResources().getDimensionPixelOffset(R.dimen.space_16));
        clearEditText.setClearDrawable(clearDrawable);

        int padding = (int) TDevice.dpToPixel(4);
        int paddingHor = (int) TDevice.dpToPixel(10);
        clearEditText.setPadding(paddingHor, padding, paddingHor, padding);
        int diamonPadding = (int) TDevice.dpToPixel(4);
        clearEditText.setCompoundDrawablePadding(diamonPadding);
        clearEditText.setCompoundDrawables(leftDrawable, null, null, null);
        clearEditText.setBackgroundResource(R.drawable.bg_white_corners_20);
        clearEditText.setHint(R.string.tv_hint_search_mall);
        clearEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // On first creation initArguments has not run yet, so this prefills only when mKeyword
        // already holds a value, for example when the view is rebuilt.
        if (!StringUtils.isEmpty(mKeyword)) {
            clearEditText.setText(mKeyword);
            clearEditText.setSelection(mKeyword.length());
        }
        clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action runs doSearch and consumes the event; other actions
                // pass through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });

        // The watcher is attached last, so the prefill above does not trigger suggestions.
        clearEditText.addTextChangedListener(mTextWatcher);
    }

    /**
     * Shows the compare icon with the number of cached compare codes, and hides it when the cache
     * list is null or empty.
     */
    public void setContrastCount() {
        List<?> goodIds = ContrastHelper.getCachedContrastGoodCodes();
        if (goodIds != null) {
            if (goodIds.size() == 0) {
                mRlSearchContrast.setVisibility(View.GONE);
            } else {
                mRlSearchContrast.setVisibility(View.VISIBLE);
                mImgSearchContrast.setVisibility(View.VISIBLE);
                mTvSearchMessageCount.setVisibility(View.VISIBLE);
                mTvSearchMessageCount.setText(String.valueOf(goodIds.size()));
            }
        } else {
            mRlSearchContrast.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onReset() {

    }


    /**
     * 请求结果返回
     *
     * @param mallItemsResult
     */

    @Override
    public void showSearchResult(final MallItemsResult mallItemsResult) {
        // A non-empty URL in the result means a redirect: the list is finished without items and
        // the URL is opened instead of showing results.
        if (!StringUtils.isEmpty(mallItemsResult.getUrl())) {
            mErrorLayout.setErrorType(4);
            mAdapter.setState(0);
            executeOnLoadFinish();
            Banner ad = new Banner();
            ad.setUrl(mallItemsResult.getUrl());
            ButtonHelper.doJump(getActivity(), null, ad, PropertyID.VALUE_PAGE_NAME.搜索商品.name());
            ClubMonitor.getMonitorInstance().eventAction("collectSearchLink", EventType.COLLECTION, mallItemsResult.getKey(), true);
        } else {
            // Real results replace the hot-key panel.
            mMallHotKeysLayout.setVisibility(View.GONE);


            mMallItemsResult = mallItemsResult;
            // Labels are resolved on the items before the adapter receives them.
            parseItemPathTypeUrl(mallItemsResult);
            List<MallItem> list = mallItemsResult.getItems();
            // When the fragment is not added, this is the only state change; otherwise
            // executeOnLoadForumDataSuccess sets the state again below.
            if (list == null || list.size() == 0) {
                mAdapter.setState(2);
            }

            if (isAdded()) {
                // mState is 1 only after requestLoadData, so the refresh-success hook runs only
                // for fresh searches, not for later pages.
                if (mState == 1) {
                    onRefreshNetworkSuccess();
                }
                executeOnLoadForumDataSuccess(mallItemsResult.getItems());
                executeOnLoadFinish();

            }
            onStartedTime();
            AiAssistantEntry aiEntry = mallItemsResult.getAiAssistant();
            // The AI entry appears only in ALL mode with a non-empty icon; otherwise it is hidden
            // so an entry from an earlier search does not linger.
            if (TDevice.isALLMode() && aiEntry != null && !TextUtils.isEmpty(aiEntry.getIcon())) {
                mIvAiEntry.setVisibility(View.VISIBLE);
                mIvAiEntry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClubMonitor.getMonitorInstance().eventAction(
                                "clickSearchAiAssistantEntry",
                                EventType.COLLECTION,
                                "搜索结果_" + ExtKt.valueOrEmpty(mKeyword) + "_" + ExtKt.valueOrEmpty(aiEntry.getLinkUrl()),
                                true
                        );
                        // A null login flag is treated as not needing login.
                        if (aiEntry.getNeedLogin() != null && aiEntry.getNeedLogin()) {
                            // When the login check returns true, the click ends without opening
                            // the link.
                            if (LoginUtils.checkInterceptUnLogin(PropertyID.VALUE_PAGE_TYPE.APP原生页面.name(), PropertyID.VALUE_PAGE_NAME.搜索商品.name())) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                        }
                        UIHelper.openMallWeb(getContext(), aiEntry.getLinkUrl());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                ImageLoaderUtils.displaySafeImage(aiEntry.getIcon(), mIvAiEntry, R.drawable.color_img_default);
            } else {
                mIvAiEntry.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showResult(MallSelLocationResult result) {
        // The horizontal list is hidden when the result has no data or a null list.
        List<MallSelLocation> data = result.getData();
        if (data != null && data.size() > 0) {

            mSelLocationAdapter.setData(data);
            mSelLocationListView.setVisibility(View.VISIBLE);
        } else {
            mSelLocationListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showResult(FastSuggest result) {
        // Detail suggestions are listed before fast suggestions.
        List<Suggest> fastSuggest = new ArrayList<Suggest>();
        fastSuggest.addAll(result.getDetailSuggest());
        fastSuggest.addAll(result.getFastSuggest());
        mFastListViewAdapter.updateAdapterList(fastSuggest);
    }

    @Override
    public void showError(ClubError error, int category) {
        // Any presenter that reports an error through this callback lands here, and the category
        // is not used.
        loadSearchResultfailed(error);
    }

    /**
     * Gives each item the URL that labelMap holds for its path type; an item whose type has no
     * entry gets null, and nothing changes when either the map or the list is missing.
     */
    private void parseItemPathTypeUrl(MallItemsResult result) {
        Map<String, String> labelMap = result.getLabelMap();
        List<MallItem> items = result.getItems();
        if (labelMap != null && items != null) {
            for (MallItem i : items) {
                i.setPathTypeUrl(labelMap.get(i.getPathType()));
            }
        }
    }

    private void loadSearchResultfailed(ClubError error) {

        // Resets mState so a later response is not treated as a fresh search, then shows the error
        // message and error layout.
        mState = 0;
        executeOnLoadFinish();
        AppContext.showToast(error.getErrorMessage());
        mErrorLayout.setErrorType(1);
    }

    /**
     * Merges one page into the adapter. On the first page it clears old rows and, after a new
     * search, refills the drawer and header and starts the timed events. It advances the max_id
     * cursor and sets the adapter footer state from the counts.
     */
    private void executeOnLoadForumDataSuccess(final List<MallItem> tempData) {
        mState = 0;
        mErrorLayout.setErrorType(4);

        if (mHeardView.getVisibility() == View.GONE) {
            mHeardView.setVisibility(View.VISIBLE);
        }
        // An empty adapter before adding means first results, so the list/grid toggle replaces the
        // search text button.
        if (mAdapter.getData().size() <= 0) {
            titleBar.getIv_titleBar_search_showtype().setVisibility(View.VISIBLE);
            titleBar.getTv_title_search_close().setVisibility(View.GONE);


        }
        // A max_id of 0 marks the first page: old rows are cleared, and the class-search analytics
        // in doShence are sent.
        if (max_id == 0) {
            mAdapter.clear();
            // Filter-only searches from onSearchFilterMall do not set mRestartSearch, so the
            // drawer choices and header list survive them.
            if (mRestartSearch) {
                mRestartSearch = false;
                updateDrawerFilterData(mMallItemsResult.getFilter());
                updateHeaderTypeListView(mMallItemsResult.getOtherCatlist());
                doKeTimeZhiNeng();
            }
            doShence();
        }
        // A null page is handled as an empty list.
        List<MallItem> tempD = tempData == null ? new ArrayList<MallItem>() : tempData;

        // The cursor advances only for a non-null list; a null page leaves max_id as it was, so
        // the next request uses the same cursor.
        if (tempData != null) {
            max_id = mMallItemsResult.getNext_max_id();
        }

        // Footer state: 0 when the adapter and page are both empty, 2 when the page is empty or
        // the total is below the page size, otherwise 1. With page size 20, a total of 15 gives 2;
        // a total of 57 gives 1 for each non-empty page, including a final page of 17, and 2 comes
        // only with an empty page.
        int state;
        if (mAdapter.getRealItemCount() + tempD.size() == 0) {
            state = 0;
        } else if (tempD.size() == 0 || mMallItemsResult.getTotalNum() < getPageSize()) {
            state = 2;

        } else {
            state = 1;

        }
        mAdapter.addData(tempD);
        Logger.info("State", mState + " Search=" + state);
        mAdapter.setState(state);
        // With at most one real item, the empty view is shown when the drawer has no filters;
        // otherwise the adapter state is set to 0.
        if (mAdapter.getRealItemCount() <= 1) {
            if (needShowEmptyNoData()) {
                mErrorLayout.setErrorType(3);
            } else {
                mAdapter.setState(0);
            }
        }

    }

    /**
     * 浏览搜索分类后的列表
     */
    private void doShence() {
        // Runs only for class searches. With a classification object it sends the tab, area and
        // detail names; for a URL-based category it sends only the tab name.
        if (mClassSearch) {
            if (mClassifications != null) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("view_source", PropertyID.VALUE_VIEW_SOURCE.分类页模块.name());
                map.put("tab_name", mClassifyTabName);
                map.put("area_name", mClassifyAreaName);
                map.put("detail_name", mClassifications.getName());
                ShenCeHelper.track("GoodsListView", map);
            } else {
                HashMap<String, Object> map = new HashMap<>();
                map.put("view_source", PropertyID.VALUE_VIEW_SOURCE.分类页图片.name());
                map.put("tab_name", mClassifyTabName);
                ShenCeHelper.track("GoodsListView", map);
            }
        }
    }

    /**
     * Starts the same event on both timers, built separately for each. The coupon route takes
     * precedence over the class route, which takes precedence over the plain keyword route, as in
     * sendRequestData. The timers are ended in onDestroyView and on item click.
     */
    private void doKeTimeZhiNeng() {
        if (mCouponIdSearch || mGiftCouponIdSearch) {
            EventInfo event = EventCompat.creatSearchShowEventInfo(mKeyword, "", "", "", mCouponId, mGiftCouponId);
            TimeEventManager.getInstance().start(event);
            EventInfo event2 = EventCompat.creatSearchShowEventInfo(mKeyword, "", "", "", mCouponId, mGiftCouponId);
            DownKeyTimeEventManager.getInstance().start(event2);
        } else if (mClassSearch) {
            EventInfo event = EventCompat.creatSearchShowEventInfo(mKeyword, mClassifyTabName, mClassifications != null ? mClassifyAreaName : null,
                    mClassifications != null ? mClassifications.getName() : null, "", "");
            TimeEventManager.getInstance().start(event);
            EventInfo event2 = EventCompat.creatSearchShowEventInfo(mKeyword, mClassifyTabName, mClassifications != null ? mClassifyAreaName : null,
                    mClassifications != null ? mClassifications.getName() : null, "", "");
            DownKeyTimeEventManager.getInstance().start(event2);

        } else {

            EventInfo event = EventCompat.creatSearchShowEventInfo(mKeyword, "", "", "", "", "");
            TimeEventManager.getInstance().start(event);
            EventInfo event2 = EventCompat.creatSearchShowEventInfo(mKeyword, "", "", "", "", "");
            DownKeyTimeEventManager.getInstance().start(event2);


        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The status bar is fitted again on each resume.
        StatusBarUtil.fitView(((Activity) getContext()), titleBar);
        StatusBarUtil.initWindowStyle((Activity) getContext(),
                getContext().getResources().getColor(R.color.transparent), false, false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both timed events end when the view goes away.
        TimeEventManager.getInstance().end();
        DownKeyTimeEventManager.getInstance().end();
        getView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);//移除该监听
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns whether a drawer was closed, so onBackPressed can consume the back press.
     */
    private boolean closeDrawer() {
        if (mDrawerLayout.isDrawerOpen(mLeftDrawer)) {
            mDrawerLayout.closeDrawer(mLeftDrawer);
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Picking a suggestion hides the list and keyboard; a suggestion with an empty word starts
        // nothing.
        mFastListView.setVisibility(View.GONE);
        TDevice.hideSoftKeyboard(getActivity().getCurrentFocus());
        Suggest suggest = (Suggest) parent.getAdapter().getItem(position);
        if (!StringUtils.isEmpty(suggest.getWord())) {
            searchMall(suggest);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * Only in ALL mode, requests suggestions for the key after a 1000 ms delay through
     * ScheduledExecutor.
     */
    private void fastSuggest(final String key) {

        if (!TDevice.isALLMode()) {
            return;
        }
        ScheduledExecutor.getInstance().schedule(new Runnable() {
            @Override
            public void run() {
                mFastSuggestPresenter.fastSuggest(key, 2);


            }
        }, 1000);
    }

    /**
     * Empty text hides suggestions, asks the executor to cancel, shows hot keys in ALL mode and
     * restores the search button. Non-empty text shows the suggestion list, hides hot keys and
     * schedules a suggestion request. Programmatic setText calls detach this watcher to avoid
     * these effects.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            final String key = s.toString();
            if (StringUtils.isEmpty(key)) {
                mFastListView.setVisibility(View.GONE);

                ScheduledExecutor.getInstance().cancle();
                if (TDevice.isALLMode()) {
                    mMallHotKeysLayout.setVisibility(View.VISIBLE);
                }
                titleBar.getTv_title_search_close().setVisibility(View.VISIBLE);
                titleBar.getIv_titleBar_search_showtype().setVisibility(View.GONE);

                titleBar.getTv_title_search_close().setTextColor(getResources().getColor(R.color.c454545));
            } else {
                titleBar.getTv_title_search_close().setTextColor(getResources().getColor(R.color.c252525));
                mFastListView.setVisibility(View.VISIBLE);
                mMallHotKeysLayout.setVisibility(View.GONE);
                fastSuggest(key);
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    @Override
    public void onClickKey(HistoryKey historyKey, boolean resetHistory) {
        // Hot-key objects take the MallHotKey path, which respects their type and URL; plain
        // history entries search by their string.
        Object obj = historyKey.getObj();
        if (obj instanceof MallHotKey) {
            searchMall((MallHotKey) obj, historyKey.getKeyType(), resetHistory);
        } else {
            searchMall(historyKey.getKey(), historyKey.getKeyType(), resetHistory);
        }

    }

    /**
     * 使用输入框输入的值搜索
     */
    private void doSearch() {
        // The typed text is trimmed, so a box of spaces counts as empty.
        String key = clearEditText.getText().toString().trim();
        // In the coupon routes the typed text is searched as is, with no empty or length check,
        // and the keyword type is set to the self-typed value.
        if (mCouponIdSearch || mGiftCouponIdSearch) {
            mKeyword = key;
            mKeywordType = PropertyID.VALUE_KEY_WORD_TYPE.自填.name();
            onSearchMall();
            MallHotKey historykey = new MallHotKey();
            historykey.setWord(mKeyword);
            if (mMallHotKeysLayout != null) {
                mMallHotKeysLayout.resetHistory(historykey);
            }
        } else {
            if (TextUtils.isEmpty(key)) {
                // With an empty box, the default key is used if the hint is non-empty and a
                // default key exists. If it has a URL, that page opens; otherwise its word is
                // searched with its own keyword type. Without a default key a toast asks for a
                // keyword.
                if (!StringUtils.isEmpty(clearEditText.getHint().toString().trim()) && defaultHotKey != null) {
                    if (!TextUtils.isEmpty(defaultHotKey.getToUrlWap())) {
                        searchByWeb(defaultHotKey);
                    } else {
                        key = defaultHotKey.getWord();
                        mKeywordType = PropertyID.VALUE_KEY_WORD_TYPE.推荐词.name();
                        mFastListView.setVisibility(View.GONE);
                        mKeyword = key;
                        // The watcher is detached around setText so the inserted word does not
                        // show the suggestion list or schedule a suggestion request.
                        clearEditText.removeTextChangedListener(mTextWatcher);
                        clearEditText.setText(key);
                        clearEditText.addTextChangedListener(mTextWatcher);
                        onSearchMall();
                        MallHotKey historykey = new MallHotKey();
                        historykey.setWord(mKeyword);
                        if (mMallHotKeysLayout != null) {
                            mMallHotKeysLayout.resetHistory(historykey);
                        }
                        TDevice.hideSoftKeyboard(clearEditText);
                    }
                } else {
                    AppContext.showToast("搜索关键词不能为空");
                }
                return;
            }
            // Keys longer than 80 characters after trimming are refused; for example, 81
            // characters shows the toast and sends no request.
            if (key.length() > 80) {
                AppContext.showToast("搜索关键词长度最多80");
                return;
            }
            mFastListView.setVisibility(View.GONE);
            // mKeywordType is not updated on this path, so it keeps the type from the previous
            // search.
            mKeyword = key;
            onSearchMall();
            MallHotKey historykey = new MallHotKey();
            historykey.setWord(mKeyword);
            if (mMallHotKeysLayout != null) {
                mMallHotKeysLayout.resetHistory(historykey);
            }
            TDevice.hideSoftKeyboard(clearEditText);
        }

    }

    /**
     * Empty keys are ignored. The box text is replaced without triggering the watcher, the class
     * route is cleared, and the key goes to history only when history is true.
     */
    private void searchMall(String key, String keyType, boolean history) {
        if (StringUtils.isEmpty(key)) {
            return;
        }
        clearEditText.removeTextChangedListener(mTextWatcher);
        clearEditText.setText(key);
        clearEditText.addTextChangedListener(mTextWatcher);
        mKeyword = key;
        mKeywordType = keyType;
        mClassSearch = false;
        onSearchMall();
        MallHotKey historykey = new MallHotKey();
        historykey.setWord(mKeyword);
        if (mMallHotKeysLayout != null && history) {
            mMallHotKeysLayout.resetHistory(historykey);
        }
    }

    /**
     * Empty hot-key words are ignored; otherwise the key is wrapped with its type and mSource and
     * passed to the KeySearchMall overload.
     */
    private void searchMall(MallHotKey hotKey, String keyType, boolean history) {
        if (StringUtils.isEmpty(hotKey.getWord())) {
            return;
        }
        clearEditText.removeTextChangedListener(mTextWatcher);
        clearEditText.setText(hotKey.getWord());
        clearEditText.addTextChangedListener(mTextWatcher);
        KeySearchMall searchMall = new KeySearchMall();
        searchMall.setObj(hotKey);
        searchMall.setKeyType(keyType);
        searchMall.setSource(mSource);
        searchMall(searchMall, history);
    }

    /**
     * The suggestion's URL becomes the hot key's wap URL, so a suggestion with a URL opens a page
     * instead of searching; the suggestion is always added to history.
     */
    private void searchMall(Suggest suggest) {
        clearEditText.removeTextChangedListener(mTextWatcher);
        clearEditText.setText(suggest.getWord());
        clearEditText.addTextChangedListener(mTextWatcher);

        MallHotKey hotKey = new MallHotKey();
        hotKey.setWord(suggest.getWord());
        hotKey.setWapUrl(suggest.getUrl());
        KeySearchMall searchMall = new KeySearchMall();
        searchMall.setObj(hotKey);
        searchMall.setKeyType(PropertyID.VALUE_KEY_WORD_TYPE.模糊匹配词.name());
        searchMall.setSource(mSource);
        searchMall(searchMall, true);
    }

    /**
     * Opens the default key's URL, records history with both the word and the URL, and logs the
     * URL.
     */
    private void searchByWeb(DefaultHotKey defaultHotKey) {
        Banner ad = new Banner();
        ad.setUrl(defaultHotKey.getToUrlWap());
        ButtonHelper.doJump(getContext(), null, ad, PropertyID.VALUE_PAGE_NAME.搜索商品.name());
        MallHotKey historykey = new MallHotKey();
        historykey.setWord(defaultHotKey.getWord());
        historykey.setWapUrl(defaultHotKey.getToUrlWap());
        mMallHotKeysLayout.resetHistory(historykey);
        ClubMonitor.getMonitorInstance().eventAction("searchKeyDefaultUrl", EventType.COLLECTION, defaultHotKey.getToUrlWap(), true);
    }

    /**
     * History is reset before the type check, so a login-blocked hot key is still recorded. Type 2
     * keys open through openMallWeb after an optional login check. Other keys with a wap URL jump
     * to it, and the rest become keyword searches.
     */
    private void searchMall(KeySearchMall kObj, boolean resetHistory) {
        Object obj = kObj.getObj();
        if (!(obj instanceof MallHotKey)) return;
        MallHotKey hotKey = (MallHotKey) obj;
        if (mMallHotKeysLayout != null && resetHistory) {
            mMallHotKeysLayout.resetHistory(hotKey);
        }
        if (hotKey.getType() == 2) {
            if (hotKey.isNeedLogin()) {
                if (LoginUtils.checkInterceptUnLogin(PropertyID.VALUE_PAGE_TYPE.APP原生页面.name(), PropertyID.VALUE_PAGE_NAME.搜索商品.name())) {
                    return;
                }
            }
            UIHelper.openMallWeb(getContext(), hotKey.getWapUrl());
        } else {
            if (!StringUtils.isEmpty(hotKey.getWapUrl())) {
                Banner ad = new Banner();
                ad.setUrl(hotKey.getWapUrl());
                ButtonHelper.doJump(getContext(), null, ad, PropertyID.VALUE_PAGE_NAME.搜索商品.name());
            } else {
                mKeyword = hotKey.getWord();
                mKeywordType = kObj.getKeyType();
                mClassSearch = false;
                onSearchMall();
            }
        }
    }

    /**
     * Full reset for a new keyword search: drawer tags, category and goods type are cleared, the
     * class route is dropped, and mRestartSearch is set so the first page refills the drawer and
     * header.
     */
    private void onSearchMall() {
        if (mAdapter != null) {
            mAdapter.clear();
        }
        mFilterDrawerFragment.resetTag();
        mClassSearch = false;
        mRestartSearch = true;
        mGoodsTypeId = "";
        mCat = "";
        requestLoadData();
    }

    /**
     * 搜索并应用分类滤镜
     */
    private void onSearchFilterMall() {

        if (mAdapter != null) {
            mAdapter.clear();
        }

        requestLoadData();
    }

    /**
     * Sets mState to 1 for showSearchResult to read. Resets the sort, so changing filters or
     * category drops the chosen sort order. Marks the filter button active when a tag or price is
     * set.
     */
    private void requestLoadData() {
        mState = 1;
        mErrorLayout.setErrorType(2);
        refreshDataRequestParams();
        mSearchSortStatus.resetSort();
        String filters = mFilterDrawerFragment.filterTag();
        String price = mFilterDrawerFragment.getFilterPrice();
        mSearchSortStatus.setMallFilterStatus(!StringUtils.isEmpty(filters)||!StringUtils.isEmpty(price));
        requestData(true);
    }

    /**
     * The route follows the same priority as doKeTimeZhiNeng. On the first page (max_id of 0 or
     * less), a search click event is pushed and both timers are reset before the request; later
     * pages only send the request.
     */
    @Override
    protected void sendRequestData(boolean onlyNetData) {
        super.sendRequestData(onlyNetData);
        if (mCouponIdSearch || mGiftCouponIdSearch) {
            if (max_id <= 0) {
                EventInfo event = EventCompat.creatSearchEventInfo(mKeyword, "", "", "", mCouponId, mGiftCouponId);
                new ClickEvent(event).pushEvent();
                TimeEventManager.getInstance().reset();
                DownKeyTimeEventManager.getInstance().reset();

            }
            startSearchRequest();
        } else if (mClassSearch) {
            if (max_id <= 0) {
                EventInfo event = EventCompat.creatSearchEventInfo(mKeyword, mClassifyTabName, mClassifications != null ? mClassifyAreaName : null,
                        mClassifications != null ? mClassifications.getName() : null, "", "");
                new ClickEvent(event).pushEvent();
                TimeEventManager.getInstance().reset();
                DownKeyTimeEventManager.getInstance().reset();

            }
            startSearchByFilterRequest();
        } else {
            if (max_id <= 0) {
                EventInfo event = EventCompat.creatSearchEventInfo(mKeyword, "", "", "", "", "");
                new ClickEvent(event).pushEvent();
                TimeEventManager.getInstance().reset();
                DownKeyTimeEventManager.getInstance().reset();

            }
            startSearchRequest();
        }

    }

    /**
     * Ends the timers, pushes a click event and opens the item page; in browse mode the goods code
     * and price go along as headers. It then sends click analytics with position, keyword and
     * keyword type.
     */
    @Override
    public void onItemClick(View view, int position, final MallItem mallItem) {
        super.onItemClick(view, position, mallItem);
        if (mallItem == null) {
            return;
        }

        TimeEventManager.getInstance().end();
        DownKeyTimeEventManager.getInstance().end();
        EventInfo event = EventCompat.creatWapEventInfo(mallItem.getWapDetailUrl(), ExData.AreaID.列表);
        new ClickEvent(event).pushEvent();
        if (TDevice.isBrowseMode()) {
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("goodsCode", String.valueOf(mallItem.getCode()));
            headers.put("price", mallItem.getAppPrice());
            UIHelper.openMallWeb(getContext(), mallItem.getWapDetailUrl(), headers);
        } else {
            UIHelper.openMallWeb(getContext(), mallItem.getWapDetailUrl());
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("forward_page_name", mSource);
        map.put("position_number", position);
        map.put("key_word", mKeyword);
        map.put("key_word_type", mKeywordType);
        map.put("goods_id", mallItem.getCode());
        map.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
        ShenCeHelper.track("SearchResultClick", map);

        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(mallItem.getCode()).price(mallItem.getAppPrice())
                .fullMallData(MallMode.transformData(mallItem, position, mKeyword)).create();
        MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.SEARCH_MALL,
                String.valueOf(position), String.valueOf(0),
                new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, extra));
        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);

    }

    /**
     * 开始搜索
     */
    private void startSearchRequest() {
        //筛选条件
        String filters = mFilterDrawerFragment.filterTag();
        String price = mFilterDrawerFragment.getFilterPrice();
        String startPrice = "";
        String endPrice = "";
        try {
            String[] prices = price.split("-");
            startPrice = prices[0];
            endPrice = prices[1];
        } catch (Exception e) {
            //ignore
        }
        //排序条件
        int sort = mSearchSortStatus.filterParams();
        // Sends the keyword, drawer filters, sort code, category, cursor, page size, coupon ids,
        // price range, goods type, source and keyword type.
        mPresenter.search(0, 1, mKeyword, "", filters, sort, mCat, max_id, getPageSize(), false, "", 3,
                true, mCouponId, startPrice, endPrice, mGoodsTypeId, mGiftCouponId, mSource, mKeywordType, "");
        // A first page with a keyword also requests the horizontal list and logs "source_keyword";
        // for example, source "home" with keyword "tv" gives "home_tv".
        if (max_id == 0 && !StringUtils.isEmpty(mKeyword)) {
            mSelLocationPresenter.mallSelLocation(mKeyword);
            String MORENBIAOQIAN = mSource + "_" + mKeyword;
            ClubMonitor.getMonitorInstance().eventAction("collectSearchGoods", EventType.COLLECTION, MORENBIAOQIAN, true);
        }
    }

    /**
     * 通过加载数据分类进行搜索
     */
    private void startSearchByFilterRequest() {
        //筛选条件
        String filters = mFilterDrawerFragment.filterTag();
        String price = mFilterDrawerFragment.getFilterPrice();
        String startPrice = "";
        String endPrice = "";
        Logger.debug(TAG, "filterPrice---> " + price);
        if (!StringUtils.isEmpty(price)) {
            try {
                String[] prices = price.split("-");
                startPrice = prices[0];
                endPrice = prices[1];
            } catch (Exception e) {
                //ignore
                e.printStackTrace();
            }
        }
        //排序条件
        int sort = mSearchSortStatus.filterParams();
        mFilterPresenter.searchByFilter(mClassFilter, sort, filters, max_id, startPrice, endPrice, mCat, mGoodsTypeId, getPageSize(), mSource, mKeywordType);
        if (max_id == 0) {
            // The log label uses the classification name, or for URL categories the tab name
            // followed by a fixed suffix.
            String MORENBIAOQIAN = mClassifications != null ? mSource + "_" + mClassifications.getName() : mSource + "_" + mClassifyTabName + "广告";
            ClubMonitor.getMonitorInstance().eventAction("collectSearchGoods", EventType.COLLECTION, MORENBIAOQIAN, true);
        }
    }

    /**
     * 更新侧边栏
     *
     * @param filterList
     */
    private void updateDrawerFilterData(List<MallSearchFilter> filterList) {
        // Found by container id; if the drawer transaction has not run yet, the new filters are
        // dropped.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.left_drawer);
        if (fragment instanceof FilterDrawerFragment) {
            ((FilterDrawerFragment) fragment).updateFilterData(filterList);
        }
    }

    /**
     * 更新分类的类型列表
     *
     * @param typeList
     */
    private void updateHeaderTypeListView(List<MallSearchCat> typeList) {

        // Selecting a category stores its value in mCat and reruns the search with the current
        // drawer filters; deselecting clears mCat and reruns.
        mHeaderView.setTypeList(typeList, new SearchMallHeader.Callback() {
            @Override
            public void onTypeClick(MallSearchCat cat) {
                if (cat.isSelected()) {
                    ClubMonitor.getMonitorInstance().eventAction("collectCatMallSearch", EventType.COLLECTION, cat.getName(), true);
                    mCat = cat.getValue();
                    onSearchFilterMall();
                } else {
                    mCat = "";
                    onSearchFilterMall();
                }
            }
        });
    }

    /**
     * 筛选条件选中时
     *
     * @param filterType
     */
    @Override
    public void onFilterParams(int filterType) {
        // Unlike requestLoadData, this keeps the chosen sort and does not set mState; it clears
        // the list and requests again. filterType is only logged.
        Logger.info(TAG, String.valueOf(filterType));

        if (mAdapter != null)
            mAdapter.clear();
        mErrorLayout.setErrorType(2);
        refreshDataRequestParams();
        requestData(true);
    }

    @Override
    public void openFilterDrawer() {
        Logger.info(TAG, "openFilterDrawer");
        // When the drawer holds no filters, a toast is shown and the drawer stays closed.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.left_drawer);
        if (fragment instanceof FilterDrawerFragment && ((FilterDrawerFragment) fragment).getFilterSize() <= 0) {
            AppContext.showToast(R.string.mall_no_filter);
            return;
        }
        if (!mDrawerLayout.isDrawerOpen(mLeftDrawer)) {
            mDrawerLayout.openDrawer(mLeftDrawer);
        }
        TDevice.hideSoftKeyboard(clearEditText);
    }

    @Override
    public boolean onBackPressed() {
        // Back closes an open drawer first and passes to the base class only otherwise.
        if (closeDrawer()) return true;
        return super.onBackPressed();
    }

    @Override
    public void onFilter() {
        // Closing here fires the drawer listener, which compares the filter snapshots and searches
        // only if they changed.
        closeDrawer();
    }

    @Override
    protected boolean needShowEmptyNoData() {
        // True when the drawer fragment is not found or has no filters, which lets an empty result
        // show the no-data view.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.left_drawer);
        if (fragment instanceof FilterDrawerFragment) {
            List<MallFilter> filters = ((FilterDrawerFragment) fragment).getAllFilter();
            // 过滤器为空时,商品为0也算作没有数据
            return filters == null || filters.size() <= 0;
        }
        return true;
    }

    /**
     * 布局变化时重新适配状态栏
     */

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Layout passes can arrive after detach, when there is no context.
            if (getContext() == null) return;
            StatusBarUtil.fitView(((Activity) getContext()), titleBar);
            StatusBarUtil.initWindowStyle((Activity) getContext(),
                    getContext().getResources().getColor(R.color.transparent), false, false);
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The open compare dialog is hidden, reloaded and shown again so its content follows the
        // new configuration.
        if (contrastDialog != null && contrastDialog.isShowing()) {
            contrastDialog.hide();
            contrastDialog.initData();
            contrastDialog.show();
        }
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // Handles three actions. A compare code updates the badge and the dialog error layout.
            // A refresh redraws result rows and updates the badge. A removal reruns the search
            // through requestLoadData, which resets the sort, and updates the badge.
            if (TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            String action = intent.getAction();
            if (action.equals("com.lenovo.club.action.INTENT_ACTION_CONTRAST_GOODS_CODE")) {
                setContrastCount();
                if (contrastDialog != null) {
                    contrastDialog.setErrorLayout(true);

                }
            } else if (action.equals("com.lenovo.club.action.INTENT_ACTION_REFRESH_CONTRAST_GOODS_CODE")) {
                searchMallAdapterV2.notifyDataSetChanged();
                setContrastCount();
            } else if (action.equals("com.lenovo.club.action.INTENT_ACTION_REMOVE_CONTRAST_GOODS_CODE")) {
                requestLoadData();
                setContrastCount();
            }
        }
    };

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showWaitDailog() {

    }
}
