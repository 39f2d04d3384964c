/*
 * Shows mall product search results and lets the user refine them with keyword tags, one activity
 * tag, sort buttons and a filter drawer. A search can start from a typed keyword, a history or hot
 * key, a suggestion, or launch arguments such as a coupon, gift coupon, category URL or goods type
 * id. mSearchTags, mSearchActivityCatTags, the drawer's filter tag and price, and the separators
 * copied from the last result together form each query, so they must be set before
 * requestData(true) runs. sendRequestData then picks one of two presenters. Their callbacks
 * showSearchResult and showError fill the paged list, the header tag rows and the drawer's filter
 * data. Local broadcasts about the compare list keep the compare badge and the list's item views
 * current while the fragment lives.
 */
package com.lenovo.club.app.page.search;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.LenovoBaseRecyclerFragment;
import com.lenovo.club.app.core.mall.MallSearchByFilterTypeContract;
import com.lenovo.club.app.core.mall.MallSearchContract;
import com.lenovo.club.app.core.mall.impl.MallSearchByFilterTypePresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallSearchPresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.goods.module.view.OnItemClickListener;
import com.lenovo.club.app.page.search.adapter.SearchMallAdapterV2;
import com.lenovo.club.app.page.search.adapter.SearchResultDecoration;
import com.lenovo.club.app.page.search.bean.KeySearchMall;
import com.lenovo.club.app.page.search.bean.SearchSortStatus;
import com.lenovo.club.app.page.search.module.ModuleControl;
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
import com.lenovo.club.mall.beans.AiAssistantEntry;
import com.lenovo.club.mall.beans.Classifications;
import com.lenovo.club.mall.beans.search.MallActivityCard;
import com.lenovo.club.mall.beans.search.MallItem;
import com.lenovo.club.mall.beans.search.MallItemsResult;
import com.lenovo.club.mall.beans.search.MallSearchCatTag;
import com.lenovo.club.mall.beans.search.MallSearchFilter;
import com.lenovo.club.search.Banner;
import com.lenovo.club.search.DefaultHotKey;
import com.lenovo.club.search.MallHotKey;
import com.lenovo.club.search.Suggest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * Serves as the view for both search presenters and as the listener for the compare dialog, the
 * history layout, the sort bar, the filter drawer and app bar scrolling, so most user actions come
 * back into this class as callbacks.
 */
public class SearchMallFragmentV4 extends LenovoBaseRecyclerFragment<MallItem>
        implements OnContrastListener, MallHotKeysLayout.Callback, OnFilterClickListener , FilterDrawerFragment.OnMallFilterListener,
        AppBarLayout.BaseOnOffsetChangedListener, MallSearchByFilterTypeContract.View, MallSearchContract.View {


    /**
     * Argument keys read by initArguments. A non-empty keyword wins over all the others. Without
     * one, a gift coupon id is checked first, then a coupon id, KEY_MALL_TYPE, KEY_MALL_URL and
     * finally KEY_SEARCH_MALL_TYPEID. KEY_TAB_TXT and KEY_TAB_URL set the search hint only when
     * both are non-empty.
     */
    public static final String KEY_SEARCH_KEYWORD = "KEY_SEARCH_KEYWORD";
    public static final String KEY_SEARCH_KEYWORD_TYPE = "KEY_SEARCH_KEYWORD_TYPE";
    public static final String KEY_MALL_TYPE_TAB_NAME = "KEY_MALL_TYPE_TAB_NAME";
    public static final String KEY_MALL_TYPE_AREA_NAME = "KEY_MALL_TYPE_AREA_NAME";
    public static final String KEY_MALL_TYPE = "KEY_MALL_TYPE";
    public static final String KEY_MALL_URL = "KEY_MALL_URL";
    public static final String KEY_SEARCH_COUPON = "KEY_SEARCH_COUPON";
    public static final String KEY_SEARCH_GIFT_COUPON_ID = "KEY_SEARCH_GIFT_COUPON_ID";
    public static final String KEY_SEARCH_MALL_TYPEID = "KEY_SEARCH_MALL_TYPEID";
    public static final String KEY_SEARCH_SOURCE = "KEY_SEARCH_SOURCE";
    public static String GOODS_CODE = "GOODS_CODE_KEY";
    public static final String KEY_TAB_TXT = "KEY_TAB_TXT";
    public static final String KEY_TAB_URL = "KEY_TAB_URL";
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.left_drawer)
    FrameLayout mLeftDrawer;
    @BindView(R.id.top_bar_search_history)
    MallSearchHistoryLayout mMallSearchHistoryLayout;
    @BindView(R.id.rl_search_contrast)
    RelativeLayout mRlSearchContrast;
    @BindView(R.id.img_search_contrast)
    ImageView mImgSearchContrast;
    @BindView(R.id.tv_search_message_count)
    TextView mTvSearchMessageCount;

    @BindView(R.id.tv_mall_self_sort)
    TextView tvMallSelfSort;
    @BindView(R.id.tv_mall_newest_sort)
    TextView tvMallNewestSort;
    @BindView(R.id.tv_mall_sales_sort)
    TextView tvMallSalesSort;
    @BindView(R.id.tv_mall_prize_sort)
    TextView tvMallPrizeSort;
    @BindView(R.id.tv_mall_filter)
    TextView tvMallFilter;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.view_ll_content_search)
    ViewGroup mViewLlContentSearch;

    @BindView(R.id.view_rl_title_bar_title)
    RelativeLayout mViewRlTitleBarTitle;

    @BindView(R.id.view_iv_title_bar_search_left)
    ImageView mViewIvTitleBarSearchLeft;

    @BindView(R.id.view_iv_search_show_type)
    ImageView mViewIvSearchShowType;

    @BindView(R.id.view_search_float_sort_view)
    View mFloatSortView;

    @BindView(R.id.view_search_float_line)
    View mFloatLine;

    @BindView(R.id.iv_ai_entry)
    ImageView mIvAiEntry;

    /**
     * Holds the search tag row and the activity tag row shown above the list; it is cleared
     * whenever a fresh keyword search starts.
     */
    private SearchMallHeader mHeaderView;
    /**
     * Inflated once in initView and added as a list header by updateHeaderEmptyView only while the
     * adapter and the latest result both have no items.
     */
    private View mHeaderEmptyView;

    @BindView(R.id.iv_bg)
    ImageView mIvBg;

    private boolean nowType = true;// true 单排  false双排

    @BindView(R.id.ll_container)
    LinearLayout mLLContainer;

    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;

    /**
     * Keyword tags that make up the current query, in order. onSearchMall resets the list to a
     * single tag holding the typed keyword, and header tag clicks add or remove further tags.
     * getKey and getTagKeys read this list.
     */
    private List<MallSearchCatTag> mSearchTags = new ArrayList<>();
    /**
     * Activity tags sent through getFilterV3. The header click handler clears the list before
     * adding, so it holds at most one tag from there.
     */
    private List<MallSearchCatTag> mSearchActivityCatTags = new ArrayList<>();
    private String mKeyword;
    private String mKeywordType;
    /**
     * Category filter for startSearchByFilterRequest, set from the category or mall URL with its
     * first 14 characters dropped.
     */
    private String mClassFilter;
    private SearchSortStatus mSearchSortStatus;
    private String mSource;
    private ContrastDialog contrastDialog;
    /**
     * Set when a new keyword search or launch starts. executeOnLoadForumDataSuccess clears it on
     * the next first page, and that is the only time it reloads the drawer's filter choices and
     * starts the show-time events.
     */
    private boolean mRestartSearch;
    private FilterDrawerFragment mFilterDrawerFragment;
    private MallSearchByFilterTypeContract.Presenter mFilterPresenter;
    private MallSearchContract.Presenter mPresenter;

    private ModuleControl mModuleController = new ModuleControl();
    private Classifications mClassifications;
    private String mClassifyTabName;
    private String mClassifyAreaName;
    private String mGoodsTypeId;
    /**
     * Spacing decoration used only in the two-column layout; changeShowType removes it before each
     * switch and adds it back only for two columns.
     */
    private SearchResultDecoration decoration;

    /**
     * True only when initArguments found a coupon, gift coupon, category, mall URL or type id. A
     * keyword launch leaves it false because searchMall already starts its own request.
     */
    private boolean mAutoSearch = false;
    private boolean mClassSearch = false; //是否根据分类搜索
    private boolean mCouponIdSearch = false;
    private boolean mGiftCouponIdSearch = false;
    private String mCouponId = "";
    private String mGiftCouponId = "";
    /**
     * Separators copied from the latest result in showSearchResult; getTagKeys and getFilterV3
     * fall back to simpler output while they are still null or empty.
     */
    private String keysTagSeparator;
    private String keysLabelKvSeparator;
    private String keysLabelMultiSeparator;

    /**
     * Lets the base class decide whether to load as soon as the view exists; the value comes from
     * mAutoSearch, which initArguments sets during initView.
     */
    @Override
    protected boolean requestDataIfViewCreated() {
        return  mAutoSearch;
    }

    private SearchMallAdapterV2 searchMallAdapterV2;

    /**
     * Shared by getLayoutManager and changeShowType, which only changes its span count. It starts
     * with one column, matching the initial nowType of true.
     */
    private GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
    @Override
    protected BaseRecyclerAdapter<MallItem> getListAdapter() {
        searchMallAdapterV2 = new SearchMallAdapterV2(getContext(), this);
        return searchMallAdapterV2;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }


    /**
     * Switches between one and two columns. It returns at once when the requested mode is already
     * active, so repeated taps do not log events or redraw.
     */
    protected void changeShowType(boolean single) {
        if(single == nowType){
            return;
        }
        ClubMonitor.getMonitorInstance().eventAction("changeSearchListType", EventType.COLLECTION, true);
        // White icons are used when the current result has an activity card with a background
        // image; otherwise the dark icons are used. layoutScrollHeaderView and initSearchTitleBar
        // apply the same rule.
        if(mMallItemsResult != null && mMallItemsResult.getActivityCard() != null && !StringUtils.isEmpty(mMallItemsResult.getActivityCard().getAppCardBackground())){
            mViewIvSearchShowType.setImageResource(single ? R.drawable.iv_search_single_white : R.drawable.iv_search_double_white);
        }else{
            mViewIvSearchShowType.setImageResource(single ? R.drawable.iv_search_single : R.drawable.iv_search_double);
        }
        // The first visible position is read before the span change and restored afterwards. For
        // example, if item 12 is at the top in one column, the user is scrolled back to item 12 in
        // two columns rather than to a shifted offset.
        int firstShowPosition = ((GridLayoutManager)mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // The decoration is removed on every switch, so it is never attached twice after repeated
        // toggles.
        mRecyclerView.removeItemDecoration(decoration);
        if(single){
            layoutManager.setSpanCount(1);
            nowType = true;
        }else{
            layoutManager.setSpanCount(2);
            mRecyclerView.addItemDecoration(decoration);
            nowType = false;
        }
        searchMallAdapterV2.setNowType(nowType);
        mRecyclerView.scrollToPosition(firstShowPosition);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_mall_v4;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModuleController.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mModuleController.onCreate(savedInstanceState);
        decoration = new SearchResultDecoration(getContext().getResources().getDimensionPixelOffset(R.dimen.space_8));
        IntentFilter filter = new IntentFilter("com.lenovo.club.action.INTENT_ACTION_CONTRAST_GOODS_CODE");
        filter.addAction("com.lenovo.club.action.INTENT_ACTION_REFRESH_CONTRAST_GOODS_CODE");
        filter.addAction("com.lenovo.club.action.INTENT_ACTION_REMOVE_CONTRAST_GOODS_CODE");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
        contrastDialog = new ContrastDialog(getContext()) ;
        // Keeps the soft keyboard shown and pans the window instead of resizing it, so the search
        // input in the history layout stays usable.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The global layout listener added here is removed in onDestroyView. Without that removal,
        // later layout passes would keep refitting views of a destroyed layout.
        getView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Runs on every layout pass and refits the title bar and history layout under the status bar
     * with a transparent status bar color. It returns early when the fragment has no context,
     * because it casts the context to an Activity.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener =new ViewTreeObserver.OnGlobalLayoutListener(){
        @Override
        public void onGlobalLayout() {
            if(getContext() == null){
                return;
            }
            StatusBarUtil.fitView((Activity) getContext(), mViewRlTitleBarTitle);
            StatusBarUtil.fitView((Activity) getContext(), mMallSearchHistoryLayout);
            StatusBarUtil.initWindowStyle((Activity) getContext(), getContext().getResources().getColor(R.color.transparent), false, false);
        }
    };
    @Override
    public void onStart() {
        super.onStart();
        mModuleController.onStart();
    }

    /**
     * Detaches both presenters and unregisters the receiver. mReceiver is then set to null so that
     * a second call skips the unregister.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mModuleController.onDestroy();
        mFilterPresenter.detachView();
        mPresenter.detachView();
        if(mReceiver != null){
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
            mReceiver = null ;
        }
    }

    @Override
    public void initView(View view) {

        ((SimpleBackActivity) getActivity()).getTitleBar().setVisibility(View.GONE);
        mErrorLayout.setBackgroundColor(getContext().getResources().getColor(R.color.lenovo_grey_100));
        mHeaderView = new SearchMallHeader(getContext()) ;
        mHeaderEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.header_search_empty, null);
        // Pull-to-refresh stays off while the history layout is showing; every path that reveals
        // the result title bar turns it back on.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                SearchMallFragmentV4.this.onRefresh();
            }
        });
        mAppBarLayout.addOnOffsetChangedListener(this);
        mSearchSortStatus = new SearchSortStatus(tvMallSelfSort, tvMallNewestSort, tvMallSalesSort, tvMallPrizeSort , tvMallFilter);
        mSearchSortStatus.setOnFilterClickListener(this);

        // Opens the compare dialog after reloading its data. In browse mode it shows the browse
        // exit view instead.
        mRlSearchContrast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TDevice.isBrowseMode()){
                    TDevice.showBrowseExitView(getActivity());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                contrastDialog.initData();
                contrastDialog.show();
                ClubMonitor.getMonitorInstance().eventAction("compareDialog", EventType.Click, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        mMallSearchHistoryLayout.attachFragment(this);
        // initArguments also creates and attaches both presenters, so any search it triggers
        // immediately has a presenter to call.
        initFilterFragment();
        initDrawerLayout();
        initSearchTitleBar();
        setContrastCount();
        initArguments();
        super.initView(view);
    }

    @Override
    public void initData() {
        super.initData();
        mViewLlContentSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewRlTitleBarTitle.setVisibility(View.INVISIBLE);
                mMallSearchHistoryLayout.setVisibility(View.VISIBLE);
                refreshLayout.setEnableRefresh(false);
                List<String> searchKeyWords = new ArrayList<>();
                for(MallSearchCatTag tag : mSearchTags){
                    searchKeyWords.add(tag.getName());
                }
                mMallSearchHistoryLayout.editKeyword(searchKeyWords);
                mModuleController.visibleDefaultBg(mIvBg);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void initSearchTitleBar(){
        // The back arrow hides the soft keyboard before finishing the activity, so the keyboard
        // does not stay up over the previous screen.
        mViewIvTitleBarSearchLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TDevice.hideSoftKeyboard(getView());//关闭软键盘
                getActivity().finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Chooses white or dark icons from the current result. On first setup mMallItemsResult is
        // still null, so the dark icons are used.
        if(mMallItemsResult != null && mMallItemsResult.getActivityCard() != null && !StringUtils.isEmpty(mMallItemsResult.getActivityCard().getAppCardBackground())){
            mViewIvTitleBarSearchLeft.setImageResource(R.drawable.iv_search_back_white);
            mViewIvSearchShowType.setImageResource(nowType ? R.drawable.iv_search_single_white : R.drawable.iv_search_double_white);
        }else{
            mViewIvTitleBarSearchLeft.setImageResource(R.drawable.iv_search_back);
            mViewIvSearchShowType.setImageResource(nowType ? R.drawable.iv_search_single : R.drawable.iv_search_double);
        }
        mViewIvSearchShowType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeShowType(!nowType);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Creates and attaches both presenters, then reads the launch arguments to choose the search
     * mode. A keyword launch searches immediately. Coupon, gift coupon, category, mall URL and
     * type id launches only set flags and mAutoSearch, and loading is left to the base class.
     * Without any of them, the history layout stays on screen.
     */
    private void initArguments() {
        mFilterPresenter = new MallSearchByFilterTypePresenterImpl();
        mFilterPresenter.attachView(this);
        mPresenter = new MallSearchPresenterImpl();
        mPresenter.attachView(this);

        Bundle arguments = getArguments();
        if (null != arguments) {
            mSource = arguments.getString(KEY_SEARCH_SOURCE);
            String mKeyword = arguments.getString(KEY_SEARCH_KEYWORD);
            if(!TextUtils.isEmpty(mKeyword)){
                mAutoSearch = false;
                mClassSearch = false;
                mViewRlTitleBarTitle.setVisibility(View.VISIBLE);
                mMallSearchHistoryLayout.setVisibility(View.GONE);
                refreshLayout.setEnableRefresh(true);
                // Launch keywords are searched as the 预置词 keyword type and added to the search
                // history.
                searchMall(mKeyword, PropertyID.VALUE_KEY_WORD_TYPE.预置词.name(), true);
            }else{
                String couponId =arguments.getString(KEY_SEARCH_COUPON);
                String giftCouponId =arguments.getString(KEY_SEARCH_GIFT_COUPON_ID);
                mClassifyTabName = arguments.getString(KEY_MALL_TYPE_TAB_NAME);
                mClassifyAreaName = arguments.getString(KEY_MALL_TYPE_AREA_NAME);
                mClassifications = (Classifications) arguments.getSerializable(KEY_MALL_TYPE);
                String mallTypeId = arguments.getString(KEY_SEARCH_MALL_TYPEID);
                String mallUrl = arguments.getString(KEY_MALL_URL);
                // The checks run in priority order: gift coupon, coupon, classification object,
                // mall URL, then goods type id. The first match sets its mode flag, and no later
                // branch runs.
                if(!TextUtils.isEmpty(giftCouponId)){
                    mGiftCouponId = giftCouponId;
                    mGiftCouponIdSearch = true;
                    mAutoSearch = true;
                    mViewRlTitleBarTitle.setVisibility(View.VISIBLE);
                    mMallSearchHistoryLayout.setVisibility(View.GONE);
                    refreshLayout.setEnableRefresh(true);
                }else if(!TextUtils.isEmpty(couponId)){
                    mCouponId = couponId;
                    mCouponIdSearch = true;
                    mAutoSearch = true;
                    mViewRlTitleBarTitle.setVisibility(View.VISIBLE);
                    mMallSearchHistoryLayout.setVisibility(View.GONE);
                    refreshLayout.setEnableRefresh(true);
                }else if(mClassifications != null){
                    // For example, a category URL of 20 characters leaves a 6-character filter. A
                    // URL shorter than 14 characters makes substring throw.
                    mClassFilter =  mClassifications.getUrl().substring(14);
                    mClassSearch = true;
                    mAutoSearch = true;
                    mViewRlTitleBarTitle.setVisibility(View.VISIBLE);
                    mMallSearchHistoryLayout.setVisibility(View.GONE);
                    refreshLayout.setEnableRefresh(true);
                }else if(!TextUtils.isEmpty(mallUrl)){
                    mClassFilter = mallUrl.substring(14);
                    mClassSearch = true;
                    mAutoSearch = true;
                    mViewRlTitleBarTitle.setVisibility(View.VISIBLE);
                    mMallSearchHistoryLayout.setVisibility(View.GONE);
                    refreshLayout.setEnableRefresh(true);
                }else if(!TextUtils.isEmpty(mallTypeId)){
                    mGoodsTypeId = mallTypeId;
                    mClassSearch = false;
                    mAutoSearch = true;
                    mViewRlTitleBarTitle.setVisibility(View.VISIBLE);
                    mMallSearchHistoryLayout.setVisibility(View.GONE);
                    refreshLayout.setEnableRefresh(true);
                }else{
                    mAutoSearch = false;
                }

            }
            // Set for every argument path, so the first page of any launch search reloads the
            // drawer filters and starts the show-time events.
            mRestartSearch = true;
            // The history layout loads its hot keys and history only in the mode where
            // TDevice.isALLMode is true.
            if(TDevice.isALLMode()) {
                mMallSearchHistoryLayout.startRequestData();
            }

            String tabTxt = arguments.getString(KEY_TAB_TXT);
            String tabUrl = arguments.getString(KEY_TAB_URL);
            // A tab text and URL given together become the default hot key and hint. Otherwise the
            // default mall hot key is fetched asynchronously. In browse mode the method returns
            // before either, so no hint is set.
            if(!StringUtils.isEmpty(tabTxt) && !StringUtils.isEmpty(tabUrl)){
                if(TDevice.isBrowseMode()){
                    return;
                }
                DefaultHotKey defaultHotKey = new DefaultHotKey();
                defaultHotKey.setWord(tabTxt);
                defaultHotKey.setToUrlWap(tabUrl);
                this.defaultHotKey = defaultHotKey;
                mMallSearchHistoryLayout.setHint(defaultHotKey.getWord());
            }else{
                if(TDevice.isBrowseMode()){
                    return;
                }
                new DefaultKeyHelper().defaultMallHotkey(new DefaultKeyHelper.Callback() {
                    @Override
                    public void onResult(DefaultHotKey defaultHotKey) {
                        // The callback can arrive after the view is gone, so the history layout is
                        // null-checked. A default key with an empty word is ignored and keeps any
                        // earlier default.
                        if(!StringUtils.isEmpty(defaultHotKey.getWord())){
                            SearchMallFragmentV4.this.defaultHotKey = defaultHotKey;
                            if(mMallSearchHistoryLayout != null){
                                mMallSearchHistoryLayout.setHint(defaultHotKey.getWord());
                            }
                        }
                    }
                });
            }

        }
    }

    /**
     * Puts a new filter drawer fragment into the left drawer container. State loss is allowed, so
     * the commit does not throw if it runs after state has been saved.
     */
    private void initFilterFragment(){
        mFilterDrawerFragment = new FilterDrawerFragment();
        mFilterDrawerFragment.setMallFilterListener(this);
        final FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.left_drawer, mFilterDrawerFragment, TAG);
        transaction.commitAllowingStateLoss();
    }

    /**
     * The drawer listener takes a snapshot of the filter tag and price when the drawer opens and
     * compares them when it closes, so closing the drawer triggers a new search only if the user
     * changed something.
     */
    private void initDrawerLayout(){
        // 禁用左侧抽屉的手势，由openFilterDrawer控制打开
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            //抽屉滑动回调，slideOffset 为 0 到 1 的值
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }
            // Snapshot values kept by this listener instance between the open and close callbacks.
            private String oldFilters;
            private String newFilters;
            private String oldPrice;
            private String newPrice;
            //打开抽屉
            @Override
            public void onDrawerOpened(View drawerView) {
                oldFilters = mFilterDrawerFragment.filterTag();
                oldPrice = mFilterDrawerFragment.getFilterPrice();
                SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView);
            }

            //关闭抽屉
            @Override
            public void onDrawerClosed(View drawerView) {
                newFilters = mFilterDrawerFragment.filterTag();
                newPrice = mFilterDrawerFragment.getFilterPrice();
                // For example, opening with price "100-500", changing it to "100-800" and closing
                // runs onSearchFilterMall. Closing without changes runs no request.
                if(!newFilters.equals(oldFilters) ||  !newPrice.equals(oldPrice)){
                    onSearchFilterMall();
                }
                SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView);
            }

            //状态发生变化 下列状态值之一: STATE_IDLE, STATE_DRAGGING, STATE_SETTLING
            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int totalScrollRange = mLLContainer.getHeight();
        int tempOffset = Math.abs(verticalOffset);
        if(totalScrollRange > 0 ){
            if(tempOffset> 0 && tempOffset == totalScrollRange){
                mFloatSortView.setBackgroundColor(getResources().getColor(R.color.white));
            }else{
                mFloatSortView.setBackgroundResource(R.drawable.bg_top_corner_12_white);
            }
        }else{
            mFloatSortView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    @Override
    public void setContrastCount() {
        List<String> goodsCodes = ContrastHelper.getCachedContrastGoodCodes();
        if (goodsCodes != null) {
            if (goodsCodes.size() == 0) {
                mRlSearchContrast.setVisibility(View.GONE);
            } else {
                mRlSearchContrast.setVisibility(View.VISIBLE) ;
                mImgSearchContrast.setVisibility(View.VISIBLE);
                mTvSearchMessageCount.setVisibility(View.VISIBLE);
                mTvSearchMessageCount.setText(String.valueOf(goodsCodes.size()));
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
    public void onResume() {
        super.onResume();
        mModuleController.onResume();
        StatusBarUtil.fitView((Activity) getContext(), mViewRlTitleBarTitle);
        StatusBarUtil.fitView((Activity) getContext(), mMallSearchHistoryLayout);
        StatusBarUtil.initWindowStyle((Activity) getContext(), getContext().getResources().getColor(R.color.transparent), false, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        mModuleController.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mModuleController.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mModuleController.onHiddenChanged(hidden);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mModuleController.onDetach();
    }

    @Override
    public void onDestroyView() {
        mAppBarLayout.removeOnOffsetChangedListener(this);
        mMallSearchHistoryLayout.detachFragment();
        super.onDestroyView();
        TimeEventManager.getInstance().end();
        DownKeyTimeEventManager.getInstance().end();
        getView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns true only when the drawer was open and a close was started; onBackPressed uses this
     * to consume the back press.
     */
    private boolean closeDrawer() {
        if(mDrawerLayout.isDrawerOpen(mLeftDrawer)){
            mDrawerLayout.closeDrawer(mLeftDrawer);
            return true;
        }
        return false;
    }

    @Override
    public void onClickKey(HistoryKey key, boolean addHistory) {
        mViewRlTitleBarTitle.setVisibility(View.VISIBLE);
        mMallSearchHistoryLayout.setVisibility(View.GONE);
        refreshLayout.setEnableRefresh(true);
        mAdapter.clear();
        mAdapter.clearHeaderView();
        mHeaderView.clearData();
        mFloatSortView.setVisibility(View.GONE);
        Object obj = key.getObj();
        if(obj instanceof  MallHotKey){
            searchMall((MallHotKey)obj , key.getKeyType(), addHistory);
        }else{
            searchMall(key.getKey() , key.getKeyType(), addHistory);
        }



    }


    /**
     * Default hot key used when the user submits an empty query from a source; it is set from the
     * tab arguments or from the asynchronous default-key lookup.
     */
    private DefaultHotKey defaultHotKey;
    /**
     * Handles a query submitted from the search box. It clears the current results first, then
     * searches according to the launch mode. Every search path here also rewrites the history with
     * the searched word.
     */
    public void doSearch(String key, String source) {
        mViewRlTitleBarTitle.setVisibility(View.VISIBLE);
        mMallSearchHistoryLayout.setVisibility(View.GONE);
        refreshLayout.setEnableRefresh(true);
        mAdapter.clear();
        mAdapter.clearHeaderView();
        mHeaderView.clearData();
        mFloatSortView.setVisibility(View.GONE);
        // In coupon and gift-coupon mode the key is searched as given, without the empty or length
        // checks of the plain branch.
        if(mCouponIdSearch){
            this.mKeyword = key;
            mKeywordType = PropertyID.VALUE_KEY_WORD_TYPE.自填.name();
            onSearchMall();
            MallHotKey mallhotkey = new MallHotKey();
            mallhotkey.setWord(mKeyword);
            if (mMallSearchHistoryLayout != null) {
                mMallSearchHistoryLayout.resetHistory(mallhotkey);
            }
        }else if(mGiftCouponIdSearch){
            this.mKeyword = key;
            mKeywordType = PropertyID.VALUE_KEY_WORD_TYPE.自填.name();
            onSearchMall();
            MallHotKey mallhotkey = new MallHotKey();
            mallhotkey.setWord(mKeyword);
            if (mMallSearchHistoryLayout != null) {
                mMallSearchHistoryLayout.resetHistory(mallhotkey);
            }
        }else{
            // An empty key with a source and a default hot key either opens the hot key's wap URL
            // or searches its word as the 推荐词 type. Without both, a toast reports an empty keyword
            // and nothing is requested.
            if(TextUtils.isEmpty(key)){
                if(!StringUtils.isEmpty(source) && defaultHotKey != null){
                    if(!TextUtils.isEmpty(defaultHotKey.getToUrlWap())){
                        searchByWeb(defaultHotKey);
                    }else{
                        String  word= defaultHotKey.getWord();
                        mKeywordType = PropertyID.VALUE_KEY_WORD_TYPE.推荐词.name();
                        this.mKeyword = word;
                        onSearchMall();
                        MallHotKey mallhotkey = new MallHotKey();
                        mallhotkey.setWord(mKeyword);
                        if (mMallSearchHistoryLayout != null) {
                            mMallSearchHistoryLayout.resetHistory(mallhotkey);
                        }
                    }
                }else{
                    AppContext.showToast("搜索关键词不能为空");
                }

            }else{
                // The limit counts UTF-16 units of the key. Such a search uses the self-typed
                // keyword type.
                if(key.length() > 80){
                    AppContext.showToast("搜索关键词长度最多80");
                }else{
                    this.mKeyword = key;
                    mKeywordType = PropertyID.VALUE_KEY_WORD_TYPE.自填.name();
                    onSearchMall();
                    MallHotKey mallhotkey = new MallHotKey();
                    mallhotkey.setWord(mKeyword);
                    if (mMallSearchHistoryLayout != null) {
                        mMallSearchHistoryLayout.resetHistory(mallhotkey);
                    }
                }
            }
        }
    }

    /**
     * Plain-text search that drops category mode. An empty key returns without touching any state,
     * and history is rewritten only when addHistory is true.
     */
    private void searchMall(String key , String keyType,  boolean addHistory){
        if(StringUtils.isEmpty(key)){
            return;
        }
        this.mKeyword = key;
        this.mKeywordType = keyType;
        mClassSearch = false;
        onSearchMall();
        MallHotKey mallhotkey = new MallHotKey();
        mallhotkey.setWord(mKeyword);
        if (mMallSearchHistoryLayout != null && addHistory) {
            mMallSearchHistoryLayout.resetHistory(mallhotkey);
        }
    }



    /**
     * Wraps a hot key with its keyword type and the page source, then uses the hot-key path. A hot
     * key with an empty word is ignored.
     */
    private void searchMall(MallHotKey hotKey, String keyType,  boolean addHistory){
        if( StringUtils.isEmpty(hotKey.getWord())){
            return;
        }
        KeySearchMall keySearchMall = new KeySearchMall();
        keySearchMall.setObj(hotKey);
        keySearchMall.setKeyType(keyType);
        keySearchMall.setSource(mSource);
        searchMall(keySearchMall , addHistory);
    }

    /**
     * Searches a chosen suggestion as the 模糊匹配词 keyword type and always records it in history. A
     * suggestion with a URL jumps to that page instead of listing results.
     */
    public void searchMall(Suggest suggest) {
        mViewRlTitleBarTitle.setVisibility(View.VISIBLE);
        mMallSearchHistoryLayout.setVisibility(View.GONE);
        refreshLayout.setEnableRefresh(true);
        mAdapter.clear();
        mAdapter.clearHeaderView();
        mHeaderView.clearData();
        mFloatSortView.setVisibility(View.GONE);
        MallHotKey mallhotkey = new MallHotKey();
        mallhotkey.setWord(suggest.getWord());
        mallhotkey.setWapUrl(suggest.getUrl());
        KeySearchMall keySearchMall = new KeySearchMall();
        keySearchMall.setObj(mallhotkey);
        keySearchMall.setKeyType(PropertyID.VALUE_KEY_WORD_TYPE.模糊匹配词.name());
        keySearchMall.setSource(mSource);
        searchMall(keySearchMall , true);
    }

    /**
     * Opens the default hot key's wap URL, records it in history, logs the URL, then returns the
     * screen to the history layout with refresh disabled.
     */
    private void searchByWeb(DefaultHotKey key ){
        Banner banner = new Banner() ;
        banner.setUrl(key.getToUrlWap());
        ButtonHelper.doJump(getContext(), null, banner, PropertyID.VALUE_PAGE_NAME.搜索商品.name());
        MallHotKey mallhotkey = new MallHotKey();
        mallhotkey.setWord(key.getWord());
        mallhotkey.setWapUrl(key.getToUrlWap());
        mMallSearchHistoryLayout.resetHistory(mallhotkey);
        ClubMonitor.getMonitorInstance().eventAction("searchKeyDefaultUrl", EventType.COLLECTION, key.getToUrlWap() , true);
        mViewRlTitleBarTitle.setVisibility(View.INVISIBLE);
        mMallSearchHistoryLayout.setVisibility(View.VISIBLE);
        refreshLayout.setEnableRefresh(false);
    }

    /**
     * Runs after the history has already been rewritten. A hot key of type 2 opens its wap URL in
     * the mall web page; this stops early when the key needs login and the login check intercepts.
     * Any other type searches its word when it has no wap URL, or jumps to that URL when it has
     * one.
     */
    private void searchMall(KeySearchMall keySearchMall , boolean addHistory) {
        Object obj = keySearchMall.getObj();
        if(!(obj instanceof MallHotKey)){
            return;
        }
        MallHotKey hotKey  = (MallHotKey)obj;
        if (mMallSearchHistoryLayout != null) {
            if(addHistory){
                mMallSearchHistoryLayout.resetHistory(hotKey);
            }
        }
        if(hotKey.getType() == 2){
            if(hotKey.isNeedLogin() && LoginUtils.checkInterceptUnLogin(PropertyID.VALUE_PAGE_TYPE.APP原生页面.name(),
                    PropertyID.VALUE_PAGE_NAME.搜索商品.name())){
                return;
            }
            UIHelper.openMallWeb(getContext(), hotKey.getWapUrl());
            // After a jump, the screen goes back to the history layout, so returning from the web
            // page shows the search input rather than stale results.
            mViewRlTitleBarTitle.setVisibility(View.INVISIBLE);
            mMallSearchHistoryLayout.setVisibility(View.VISIBLE);
            refreshLayout.setEnableRefresh(false);
        }else{
            if(StringUtils.isEmpty(hotKey.getWapUrl())){
                mKeyword = hotKey.getWord();
                mKeywordType = keySearchMall.getKeyType();
                mClassSearch = false;
                onSearchMall();
            }else{
                Banner banner = new Banner() ;
                banner.setUrl(hotKey.getWapUrl());
                ButtonHelper.doJump(getContext(), null, banner, PropertyID.VALUE_PAGE_NAME.搜索商品.name());
                mViewRlTitleBarTitle.setVisibility(View.INVISIBLE);
                mMallSearchHistoryLayout.setVisibility(View.VISIBLE);
                refreshLayout.setEnableRefresh(false);
            }
        }
    }

    private View createKeyView(MallSearchCatTag mallSearchCatTag) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(mallSearchCatTag.getName());
        textView.setTextColor(getResources().getColor(R.color.c3d3d3d));
        textView.setTextSize(13);
        return textView;
    }

    /**
     * Builds one removable chip for the title tag bar: the tag name followed by a close icon whose
     * click removes the tag. The chip's height is fixed by the space_25 dimension, and its width
     * follows its content.
     */
    private View createTagView(MallSearchCatTag mallSearchCatTag) {
        LinearLayout layout = new LinearLayout(getContext()) ;
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setBackgroundResource(R.drawable.bg_corner_12_eeeeee);

        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(mallSearchCatTag.getName());
        textView.setTextColor(getResources().getColor(R.color.c3d3d3d));
        textView.setTextSize(13);
        textView.setPadding(getResources().getDimensionPixelOffset(R.dimen.space_8) , getResources().getDimensionPixelOffset(R.dimen.space_3), 0
        ,getResources().getDimensionPixelOffset(R.dimen.space_3));
        layout.addView(textView);

        ImageView imageView = getImageView(mallSearchCatTag);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setPadding(getResources().getDimensionPixelOffset(R.dimen.space_7) ,getResources().getDimensionPixelOffset(R.dimen.space_6) ,getResources().getDimensionPixelOffset(R.dimen.space_5) ,getResources().getDimensionPixelOffset(R.dimen.space_6));
        layout.addView(imageView , layoutParams);

        ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelOffset(R.dimen.space_25));
        layout.setLayoutParams(layoutParams1);
        return layout;
    }

    /**
     * The close icon removes its tag and unselects it in the header row. If no tags remain, the
     * list is cleared and the screen goes back to the history layout with its keyword reset.
     * Otherwise the remaining tags are searched again with the current filters kept.
     */
    private ImageView getImageView(MallSearchCatTag data) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.iv_search_tag);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewLlContentSearch.removeAllViews();
                data.setSelected(false);
                removeTag(data);
                mHeaderView.notifySearchDataSetChanged();
                if(mSearchTags.isEmpty()){
                    if(mAdapter != null){
                        mAdapter.clear();
                        mAdapter.clearHeaderView();
                    }
                    mMallSearchHistoryLayout.resetKeyword();
                    mMallSearchHistoryLayout.setVisibility(View.VISIBLE);
                    mViewRlTitleBarTitle.setVisibility(View.INVISIBLE);
                    refreshLayout.setEnableRefresh(false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }else{
                    onSearchFilterMall();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }
        });
        return imageView;
    }


    /**
     * Rebuilds the tag bar from scratch, keeping only tags whose name differs from the removed
     * one. Every tag that shares that name is dropped, not just the first one.
     */
    private void removeTag(MallSearchCatTag data) {
        mViewLlContentSearch.removeAllViews();
        List<MallSearchCatTag> newList = new ArrayList<>();
        for(MallSearchCatTag tag : mSearchTags){
            if(!tag.getName().equals(data.getName())){
                newList.add(tag);
                mViewLlContentSearch.addView(createTagView(tag));
            }
        }
        mSearchTags.clear();
        mSearchTags.addAll(newList);
    }

    private void removeActivityCatTag(MallSearchCatTag data) {
        List<MallSearchCatTag> newList = new ArrayList<>();
        for(MallSearchCatTag tag : mSearchActivityCatTags){
            if(!tag.getName().equals(data.getName())){
                newList.add(tag);
            }
        }
        mSearchActivityCatTags.clear();
        mSearchActivityCatTags.addAll(newList);
    }

    /**
     * Starts a fresh keyword search. The tag list becomes a single tag holding mKeyword, activity
     * tags and drawer selections are cleared, category mode and the goods type id are dropped, and
     * mRestartSearch is set so the first page reloads the drawer filters.
     */
    private void onSearchMall() {
        mSearchTags.clear();
        MallSearchCatTag tag = new MallSearchCatTag();
        tag.setName(mKeyword);
        mSearchTags.add(tag);
        mViewLlContentSearch.removeAllViews();
        mViewLlContentSearch.addView(createTagView(tag));

        mSearchActivityCatTags.clear();

        if(mAdapter != null){
            mAdapter.clear();
            mAdapter.clearHeaderView();
        }
        mFilterDrawerFragment.resetTag();
        mClassSearch = false;
        mRestartSearch = true;
        mGoodsTypeId = "";
        requestLoadData();
    }

    /**
     * Re-runs the current query after a tag or filter change, keeping tags, drawer selections and
     * mode flags as they are.
     */
    private void onSearchFilterMall() {
        if(mAdapter != null){
            mAdapter.clear();
            mAdapter.clearHeaderView();
        }
        requestLoadData();
    }


    /**
     * Puts the list back to a first-page load. It sets mState to 1, which showSearchResult checks,
     * resets the sort buttons and marks the filter button as active when the drawer has a tag or
     * price selected.
     */
    private void requestLoadData() {
        mState = 1;
        mErrorLayout.setErrorType(2);
        refreshDataRequestParams() ;
        mSearchSortStatus.resetSort();
        String selectFilterTag = mFilterDrawerFragment.filterTag();
        String filterPrice = mFilterDrawerFragment.getFilterPrice();
        mSearchSortStatus.setMallFilterStatus(!StringUtils.isEmpty(selectFilterTag) || !StringUtils.isEmpty(filterPrice));
        requestData(true);
    }

    @Override
    protected void sendRequestData(boolean isCache) {
        super.sendRequestData(isCache);
        if(mCouponIdSearch || mGiftCouponIdSearch){
            if (max_id <= 0) {
                String firstStageClassify =  getKey() ;
                EventInfo eventInfo = EventCompat.creatSearchEventInfo(firstStageClassify, "", "", "",  mCouponId, mGiftCouponId) ;
                new ClickEvent(eventInfo).pushEvent();

                TimeEventManager.getInstance().reset();
                DownKeyTimeEventManager.getInstance().reset() ;
            }
            startSearchRequest() ;
        }else{
            if(mClassSearch){
                if (max_id <= 0) {
                    String firstStageClassify =  getKey() ;
                    // Area and detail names are sent only when a classification object was passed;
                    // a search started from a mall URL reports them as null.
                    EventInfo eventInfo = EventCompat.creatSearchEventInfo(firstStageClassify, mClassifyTabName, mClassifications != null ? mClassifyAreaName : null,  mClassifications != null ? mClassifications.getName() : null,  "", "") ;
                    new ClickEvent(eventInfo).pushEvent();
                    TimeEventManager.getInstance().reset();
                    DownKeyTimeEventManager.getInstance().reset() ;
                }
                startSearchByFilterRequest() ;
            }else{
                if (max_id <= 0) {
                    String firstStageClassify =  getKey() ;
                    EventInfo eventInfo = EventCompat.creatSearchEventInfo(firstStageClassify, "", "", "", "", "") ;
                    new ClickEvent(eventInfo).pushEvent();
                    TimeEventManager.getInstance().reset();
                    DownKeyTimeEventManager.getInstance().reset() ;
                }
                startSearchRequest() ;
            }
        }



    }

    @Override
    public void onItemClick(View view, int viewType, MallItem data) {
        super.onItemClick(view, viewType, data);
        if (data != null) {
            TimeEventManager.getInstance().end();
            DownKeyTimeEventManager.getInstance().end() ;
            EventInfo eventInfo = EventCompat.creatWapEventInfo(data.getWapDetailUrl(), ExData.AreaID.列表) ;
            new ClickEvent(eventInfo).pushEvent();
            if (TDevice.isBrowseMode()) {
                Map<String, String> params = new HashMap<>();
                params.put("goodsCode", String.valueOf(data.getCode()));
                params.put("price", data.getAppPrice());
                UIHelper.openMallWeb(getContext(), data.getWapDetailUrl(), params);
            } else {
                UIHelper.openMallWeb(getContext(), data.getWapDetailUrl());
            }
            // The viewType argument is recorded as the position number in both analytics payloads.
            HashMap<String, Object> ext = new HashMap<>();
            ext.put("forward_page_name", mSource);
            ext.put("position_number", viewType);
            ext.put("key_word", getKey());
            ext.put("key_word_type", mKeywordType);
            ext.put("goods_id", data.getCode());
            ext.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            ShenCeHelper.track("SearchResultClick", ext);
            MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(data.getCode())
                    .price(data.getAppPrice())
                        .fullMallData(MallMode.transformData(data, viewType, getKey()))
            .create();
            MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.SEARCH_MALL, String.valueOf(viewType), String.valueOf(0), new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, extra));
            ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
        }
    }

    /**
     * Builds the keyword search request from the current tags, activity tag, drawer selection,
     * sort state and paging cursor. Sort and order are fixed at 0 and 1, and the coupon, gift
     * coupon and type id fields come from the launch mode.
     */
    private void startSearchRequest() {
        boolean selfSell =  mSearchSortStatus.filterSelfParams();
        String keys =  getKey() ;
        String keyTags = getTagKeys() ;
        String filterV3 = getFilterV3();
        int sort = 0;
        int order = 1;
        String couponId = mCouponId ;
        String qiangGouMenDianCode = "";
        String url = "";
        String typeId = mGoodsTypeId;
        String filterJson ="";
        String giftCouponId = mGiftCouponId;
        String selectFilterTag = mFilterDrawerFragment.filterTag();
        String getFilterPrice = mFilterDrawerFragment.getFilterPrice();
        String minPrice = "";
        String maxPrice = "";
        try{
            // For example, "100-500" gives min "100" and max "500". "100" sets min to "100", then
            // indexing the missing second part throws, which is caught, so max stays empty. A null
            // price throws before either is set, leaving both empty.
            String[] priceStr = getFilterPrice.split("-");
            minPrice = priceStr[0];
            maxPrice = priceStr[1];
        }catch (Exception e){
            // 价格区间不完整时保持空值
        }
        int filterType = mSearchSortStatus.filterParams() ;
        mPresenter.search(selfSell,
                keyTags ,
                filterV3,
                sort,
                order, keys, url, selectFilterTag, filterType, qiangGouMenDianCode, max_id, getPageSize(),
                false, filterJson, 3, true, couponId, minPrice, maxPrice, typeId, giftCouponId, mSource, mKeywordType, "");
        // Only the first page logs the collected search key, as source and keys joined by an
        // underscore, for example "home_laptop". An empty keys string logs nothing.
        if(max_id == 0){
            if(!StringUtils.isEmpty(keys)){
                String collKey = mSource + "_" + keys;
                ClubMonitor.getMonitorInstance().eventAction("collectSearchGoods", EventType.COLLECTION, collKey, true);
            }
        }
    }

    /**
     * Builds the category search request with mClassFilter and mGoodsTypeId in place of keyword
     * fields. The price is split the same way as in startSearchRequest, but only when it is
     * non-empty.
     */
    private void startSearchByFilterRequest() {
        boolean selfSell =  mSearchSortStatus.filterSelfParams();
        String keyTags = getTagKeys();
        String filterV3 = getFilterV3() ;
        Logger.debug(TAG, "tagKeys---> " + keyTags);
        Logger.debug(TAG, "filterV3---> " + filterV3);
        String filterTag = mFilterDrawerFragment.filterTag();
        String getFilterPrice = mFilterDrawerFragment.getFilterPrice();
        Logger.debug(TAG, "filterPrice---> " + getFilterPrice);
        String minPrice = "";
        String maxPrice = "";
        if(!StringUtils.isEmpty(getFilterPrice)){
            try {
                String[] priceStr = getFilterPrice.split("-");
                minPrice = priceStr[0];
                maxPrice = priceStr[1];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mFilterPresenter.searchByFilter(selfSell,
                keyTags ,
                filterV3,
                mClassFilter, mSearchSortStatus.filterParams(), filterTag, max_id, minPrice, maxPrice, "", mGoodsTypeId, getPageSize(), mSource, mKeywordType);
        // On the first page it logs the source with the classification name, or with the tab name
        // followed by 广告 when the search came from a mall URL.
        if(max_id == 0){
            String collKey = null;
            if(mClassifications != null){
                collKey = mSource + "_" + mClassifications.getName();
            }else{
                collKey = mSource + "_" + mClassifyTabName + "广告";
            }
            ClubMonitor.getMonitorInstance().eventAction("collectSearchGoods", EventType.COLLECTION, collKey, true);
        }
    }

    /**
     * Latest successful result. The icon colors, back-press handling, empty-header check and
     * paging cursor all read from it, so it must be set before the list update in
     * showSearchResult.
     */
    private MallItemsResult mMallItemsResult;

    /**
     * Concatenates all tag names without a separator. For example, the tags "laptop" and "black"
     * give "laptopblack". It is used for analytics keys and as the keys field of the request.
     */
    private String getKey() {
        StringBuilder stringBuilder = new StringBuilder() ;
        for(MallSearchCatTag item : mSearchTags){
            stringBuilder.append(item.getName());
        }
        return stringBuilder.toString();
    }

    /**
     * For two or more tags, the names are joined with the separator from the server, and the last
     * character of the built string is deleted. For example, with "," the tags "laptop" and
     * "black" build "laptop,black," and return "laptop,black". One tag returns its name alone.
     * With no tags, or several tags but no separator yet, it returns an empty string.
     */
    private String getTagKeys() {
        if(mSearchTags.size() > 1 && !StringUtils.isEmpty(keysTagSeparator)){
            StringBuilder stringBuilder = new StringBuilder() ;
            for(MallSearchCatTag item : mSearchTags){
                stringBuilder.append(item.getName());
                stringBuilder.append(keysTagSeparator);
            }
            if(stringBuilder.length() > 0){
                stringBuilder.deleteCharAt(stringBuilder.length() - 1) ;
            }
            return stringBuilder.toString();
        }else if(mSearchTags.size() == 1 ){
            return mSearchTags.get(0).getName();
        }
        return "";
    }

    /**
     * Encodes the activity tags as key, key-value separator, value, each followed by the multi
     * separator, and then deletes the last character. A single tag needs only the key-value
     * separator, for example "brand" and "x" with ":" give "brand:x". With no tags or missing
     * separators it returns an empty string.
     */
    private String getFilterV3(){
        if(mSearchActivityCatTags.size() > 1 && !StringUtils.isEmpty(keysLabelKvSeparator)  && !StringUtils.isEmpty(keysLabelMultiSeparator)){
            StringBuilder stringBuilder = new StringBuilder() ;
            for(MallSearchCatTag item : mSearchActivityCatTags){
                stringBuilder.append(item.getParamKey());
                stringBuilder.append(keysLabelKvSeparator);
                stringBuilder.append(item.getParamValue());
                stringBuilder.append(keysLabelMultiSeparator);
            }
            if(stringBuilder.length() > 0){
                stringBuilder.deleteCharAt(stringBuilder.length() - 1) ;
            }
            return stringBuilder.toString();
        }else if(mSearchActivityCatTags.size() == 1 && !StringUtils.isEmpty(keysLabelKvSeparator)){
            MallSearchCatTag item = mSearchActivityCatTags.get(0);
            return item.getParamKey() + keysLabelKvSeparator + item.getParamValue();
        }
        return "";
    }

    /**
     * Passes the result's filters to the drawer fragment found in the left drawer container; it
     * does nothing if that container holds another fragment.
     */
    private void updateDrawerFilterData(List<MallSearchFilter> filters) {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.left_drawer);
        if (fragment instanceof FilterDrawerFragment)
            ((FilterDrawerFragment) fragment).updateFilterData(filters);
    }



    /**
     * Splits the result's labels into search tags (type 1) and activity tags (type 2), drops any
     * other type, and binds a click handler to each row before resizing the header for the
     * adapter.
     */
    private void updateHeaderTagListView(List<MallSearchCatTag> lables) {
        List<MallSearchCatTag> searchCatTags = filterSearchData(lables);
        List<MallSearchCatTag> activityCatTags = filterActivityData(lables);
        mHeaderView.setSearchTagList(searchCatTags, new OnItemClickListener<MallSearchCatTag>() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, MallSearchCatTag data, int position) {
                ClubMonitor.getMonitorInstance().eventAction("collectSearchNormalTag", EventType.COLLECTION, getKey() + "_" + data.getName() + "_" + position, true);
                // Search tags toggle. Unselecting removes the tag from the query. Selecting
                // appends it to the query and the title bar, and rewrites history with the joined
                // key. Either way the results are searched again.
                if(data.isSelected()){
                    data.setSelected(false);
                    removeTag(data);
                }else{
                    data.setSelected(true);
                    mSearchTags.add(data);
                    mViewLlContentSearch.addView(createTagView(data));
                    MallHotKey mallhotkey = new MallHotKey();
                    mallhotkey.setWord(getKey());
                    if (mMallSearchHistoryLayout != null) {
                        mMallSearchHistoryLayout.resetHistory(mallhotkey);
                    }
                }
                onSearchFilterMall();
                mHeaderView.notifySearchDataSetChanged();
            }
        });
        mHeaderView.setActivityTagList(activityCatTags, new OnItemClickListener<MallSearchCatTag>() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, MallSearchCatTag data, int position) {
                ClubMonitor.getMonitorInstance().eventAction("collectSearchActivityTag", EventType.COLLECTION, getKey() + "_" + data.getName() + "_" + position, true);
                // Activity tags behave as a single choice: the list is cleared before a selected
                // tag is added, so choosing a second tag replaces the first.
                if(data.isSelected()){
                    data.setSelected(false);
                    mSearchActivityCatTags.clear();
                }else{
                    data.setSelected(true);
                    mSearchActivityCatTags.clear();
                    mSearchActivityCatTags.add(data);
                }
                onSearchFilterMall();
                mHeaderView.notifyActivityDataSetChanged();
            }
        });
        mHeaderView.resizeViewHeight(searchMallAdapterV2);
    }

    /**
     * Adds the empty header only when the adapter and the latest result both have no items, and
     * only once; otherwise any empty header is removed.
     */
    private void updateHeaderEmptyView(){
        List<MallItem> mallItems = mMallItemsResult.getItems();
        if(mallItems == null){
            mallItems = new ArrayList<>() ;
        }
        if(mAdapter.getRealItemCount() + mallItems.size() == 0){
            if(!mAdapter.hasHeaderView(mHeaderEmptyView)){
                mAdapter.addHeaderView(mHeaderEmptyView);
            }
        }else{
            mAdapter.removeHeaderView(mHeaderEmptyView);
        }
    }

    private List<MallSearchCatTag> filterSearchData(List<MallSearchCatTag> labels){
        List<MallSearchCatTag> searchData = new ArrayList<>() ;
        for(MallSearchCatTag item : labels){
            if(item.getType() == 1){
                searchData.add(item);
            }
        }
        return searchData;
    }

    private  List<MallSearchCatTag> filterActivityData(List<MallSearchCatTag> labels){
        List<MallSearchCatTag> activityData = new ArrayList<>() ;
        for(MallSearchCatTag item : labels){
            if(item.getType() == 2){
                activityData.add(item);
            }
        }
        return activityData;
    }

    @Override
    public void onFilterParams(boolean selfSell, int cloumn,int filterType) {

        if(filterType == 0){
            ClubMonitor.getMonitorInstance().eventAction("collectSearchSelfSell", EventType.COLLECTION, getKey(), true);
        }
        Logger.info(TAG,  String.valueOf(cloumn));
        if(mAdapter != null){
            mAdapter.clear();
            mAdapter.clearHeaderView();
        }
        mErrorLayout.setErrorType(2);
        refreshDataRequestParams() ;
        requestData(true);
    }

    @Override
    public void openFilterDrawer() {
        Logger.info(TAG, "openFilterDrawer");

        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.left_drawer);
        if (fragment instanceof FilterDrawerFragment) {
            FilterDrawerFragment mActivityFilterDrawerFragment = ((FilterDrawerFragment) fragment);
            if(mActivityFilterDrawerFragment.getFilterSize() <= 0) {

                AppContext.showToast(R.string.mall_no_filter);
                return;
            }
        }

        if (!mDrawerLayout.isDrawerOpen(mLeftDrawer)) {
            mDrawerLayout.openDrawer(mLeftDrawer);
        }
    }

    @Override
    public boolean onBackPressed() {
        if(closeDrawer()){
            return true;
        }
        if(mMallSearchHistoryLayout.getVisibility() == View.VISIBLE && !mSearchTags.isEmpty()){
            mMallSearchHistoryLayout.setVisibility(View.GONE);
            if(mMallItemsResult != null){
                MallActivityCard activityCard = mMallItemsResult.getActivityCard();
                if(activityCard != null){
                    mModuleController.visibleCardBg(mIvBg ,activityCard);
                }
            }
            mViewRlTitleBarTitle.setVisibility(View.VISIBLE);
            refreshLayout.setEnableRefresh(true);
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onFilter() {
        closeDrawer();
    }
    @Override
    public void showSearchResult(MallItemsResult mallItemsResult) {
        mRecyclerView.setAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        // Outside browse mode, a result that carries a URL but no activity card ends loading and
        // jumps to that URL instead of showing a list. mMallItemsResult is left unchanged in that
        // case.
        if(!TDevice.isBrowseMode() && !StringUtils.isEmpty(mallItemsResult.getUrl()) && mallItemsResult.getActivityCard() == null){
            mErrorLayout.setErrorType(4);
            mAdapter.setState(0);
            executeOnLoadFinish();
            refreshLayout.finishRefresh();
            Banner banner = new Banner() ;
            banner.setUrl(mallItemsResult.getUrl());
            ButtonHelper.doJump(getActivity(), null, banner, PropertyID.VALUE_PAGE_NAME.搜索商品.name());
            ClubMonitor.getMonitorInstance().eventAction("collectSearchLink", EventType.COLLECTION, mallItemsResult.getKey(), true);
            return;
        }
        mMallItemsResult = mallItemsResult;

        // These separators are used by getTagKeys and getFilterV3, so they take effect from the
        // next request, not the one just answered.
        keysTagSeparator = mMallItemsResult.getKeysTagSeparator();
        keysLabelKvSeparator = mMallItemsResult.getKeysLabelKvSeparator();
        keysLabelMultiSeparator = mMallItemsResult.getKeysLabelMultiSeparator();
        parseItemPathTypeUrl(mMallItemsResult);
        if (mallItemsResult.getItems() == null || mallItemsResult.getItems().size() == 0) {
            mAdapter.setState(2);
        }
        // The list is updated only while the fragment is added, but the timing and AI entry steps
        // below still run.
        if (isAdded()) {
            if (mState == 1) {
                onRefreshNetworkSuccess();
            }
            executeOnLoadForumDataSuccess(mallItemsResult.getItems());
            executeOnLoadFinish();
            refreshLayout.finishRefresh();
        }
        onStartedTime();

        AiAssistantEntry aiAssistant = mallItemsResult.getAiAssistant();
        // The AI assistant entry is shown only in the mode where TDevice.isALLMode is true and the
        // result gives an icon. A click logs the key and link, then opens the link unless login is
        // required and intercepted.
        if (TDevice.isALLMode() && aiAssistant != null && !TextUtils.isEmpty(aiAssistant.getIcon())) {
            mIvAiEntry.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayLocalImageWH(aiAssistant.getIcon(), mIvAiEntry,
                    R.drawable.color_img_default, null, TDevice.getScreenWidth(getContext()));
            mIvAiEntry.setOnClickListener(v -> {
                ClubMonitor.getMonitorInstance().eventAction("clickSearchAiAssistantEntry", EventType.COLLECTION, "搜索结果_" + ExtKt.valueOrEmpty(getKey()) +"_" + ExtKt.valueOrEmpty(aiAssistant.getLinkUrl()), true);
                if (aiAssistant.getNeedLogin() != null && aiAssistant.getNeedLogin() &&
                        LoginUtils.checkInterceptUnLogin(PropertyID.VALUE_PAGE_TYPE.APP原生页面.name(),
                                PropertyID.VALUE_PAGE_NAME.搜索商品.name())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                UIHelper.openMallWeb(getContext(), aiAssistant.getLinkUrl());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            mIvAiEntry.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(ClubError error, int filterType) {
        loadSearchResultFailed(error);
    }

    /**
     * Gives each item the URL that the label map holds for its path type; a path type missing from
     * the map sets null. It does nothing when the map or the item list is null.
     */
    private void parseItemPathTypeUrl(MallItemsResult mallItemsResult){
        Map<String, String> labelMap = mallItemsResult.getLabelMap();
        List<MallItem> items = mallItemsResult.getItems();
        if(labelMap == null || items == null){
            return;
        }
        for(MallItem item : items){
            item.setPathTypeUrl(labelMap.get(item.getPathType()));
        }
    }

    /**
     * Ends loading and refresh, shows the server's error message and switches the error layout;
     * mState goes back to 0.
     */
    private void loadSearchResultFailed(ClubError error){
        mState = 0;
        executeOnLoadFinish();
        refreshLayout.finishRefresh();
        AppContext.showToast(error.getErrorMessage());
        mErrorLayout.setErrorType(1);
    }

    /**
     * Appends one page. The check of max_id for the first page must run before max_id is advanced
     * below, because only the first page rebuilds the headers, icons, tag rows and empty header,
     * and sends the analytics view.
     */
    private void executeOnLoadForumDataSuccess(List<MallItem> data) {
        mState = 0;
        mErrorLayout.setErrorType(4);
        if(mFloatSortView.getVisibility() == View.GONE){
            mFloatSortView.setVisibility(View.VISIBLE);
        }
        if(max_id == 0){
            mAdapter.clear();
            mAdapter.clearHeaderView();
            layoutScrollHeaderView() ;
            adjustSortAndTagScroll();
            updateHeaderEmptyView() ;
            // mRestartSearch limits drawer filter reloads and show-time event starts to the first
            // page of a new keyword or launch search; tag and filter changes keep the drawer's
            // current options.
            if(mRestartSearch){
                mRestartSearch = false;
                updateDrawerFilterData(mMallItemsResult.getFilter());
                doKeTimeZhiNeng();
            }

            doShence();
        }
        // The paging cursor advances only when items came back, so a null list keeps the old
        // cursor.
        if(data == null){
            data = new ArrayList<>() ;
        }else{
            max_id = mMallItemsResult.getNext_max_id();
        }
        // For example, with a page size of 20: an empty adapter and no items give 6; 15 items with
        // a total of 15 give 2 because the total is under the page size; 20 items with a total of
        // 100 give 1. After adding, one item or none forces 6.
        int state;
        if(mAdapter.getRealItemCount() + data.size() == 0){
            state = 6;
        }else if(data.size() == 0 || mMallItemsResult.getTotalNum() < getPageSize()){
            state = 2;
        }else{
            state = 1;
        }
        mAdapter.addData(data);
        Logger.info(TAG, " mState=" + mState + " adapterState=" + state );
        mAdapter.setState(state);
        if(mAdapter.getRealItemCount() <= 1){
            mAdapter.setState(6);
        }
    }

    /**
     * Sets white icons and a rounded sort bar with the card modules when the result has an
     * activity card. Without a card, the sort bar turns transparent and the modules are removed.
     */
    private void layoutScrollHeaderView() {
        if(mMallItemsResult.getActivityCard() != null && !StringUtils.isEmpty(mMallItemsResult.getActivityCard().getAppCardBackground())){
            mViewIvTitleBarSearchLeft.setImageResource(R.drawable.iv_search_back_white);
            mViewIvSearchShowType.setImageResource(nowType ? R.drawable.iv_search_single_white : R.drawable.iv_search_double_white);
        }else{
            mViewIvTitleBarSearchLeft.setImageResource(R.drawable.iv_search_back);
            mViewIvSearchShowType.setImageResource(nowType ? R.drawable.iv_search_single : R.drawable.iv_search_double);
        }
        MallActivityCard  activityCard = mMallItemsResult.getActivityCard();
        if(activityCard != null){
            mFloatSortView.setBackgroundResource(R.drawable.bg_top_corner_12_white);
            mModuleController.showResult(mIvBg , mLLContainer , activityCard , getKey());
        }else{
            mFloatSortView.setBackgroundColor(getResources().getColor(R.color.transparent));
            mModuleController.removeModules(mIvBg , mLLContainer);
        }

    }

    /**
     * Scroll flags of 0 keep the sort bar and its line from scrolling out with the app bar. The
     * header tag rows are then rebuilt from the result's labels.
     */
    private void adjustSortAndTagScroll(){
        AppBarLayout.LayoutParams lpSort = (AppBarLayout.LayoutParams) mFloatSortView.getLayoutParams();
        lpSort.setScrollFlags(0);
        AppBarLayout.LayoutParams lpFloatLine = (AppBarLayout.LayoutParams) mFloatLine.getLayoutParams();
        lpFloatLine.setScrollFlags(0);
        updateHeaderTagListView(mMallItemsResult.getKeysLabel() );

    }

    /**
     * Sends a goods list view event only for category searches: with tab, area and detail names
     * when a classification was passed, or with the tab name alone for a mall URL launch.
     */
    private void doShence() {
        if(mClassSearch){
            if(mClassifications != null){
                HashMap<String, Object> ext = new HashMap<>();
                ext.put("view_source", PropertyID.VALUE_VIEW_SOURCE.分类页模块.name());
                ext.put("tab_name", mClassifyTabName);
                ext.put("area_name", mClassifyAreaName);
                ext.put("detail_name", mClassifications.getName());
                ShenCeHelper.track("GoodsListView", ext);
            }else{
                HashMap<String, Object> ext = new HashMap<>();
                ext.put("view_source", PropertyID.VALUE_VIEW_SOURCE.分类页图片.name());
                ext.put("tab_name", mClassifyTabName);
                ShenCeHelper.track("GoodsListView", ext);
            }
        }
    }

    /**
     * Starts matching show events in both timing managers, using the same mode split and
     * parameters as the click event in sendRequestData; each manager receives its own EventInfo
     * instance.
     */
    private void doKeTimeZhiNeng() {
        if(mCouponIdSearch || mGiftCouponIdSearch){
            EventInfo eventInfo = EventCompat.creatSearchShowEventInfo(getKey(), "", "", "", mCouponId, mGiftCouponId) ;
            TimeEventManager.getInstance().start(eventInfo);
            EventInfo eventInfo1 = EventCompat.creatSearchShowEventInfo(getKey(), "", "", "", mCouponId, mGiftCouponId) ;
            DownKeyTimeEventManager.getInstance().start(eventInfo1);
        }else if(mClassSearch){
            EventInfo eventInfo = EventCompat.creatSearchShowEventInfo(getKey(), mClassifyTabName, mClassifications != null ? mClassifyAreaName : null, mClassifications != null ? mClassifications.getName() : null, "", "") ;
            TimeEventManager.getInstance().start(eventInfo);
            EventInfo eventInfo1 = EventCompat.creatSearchShowEventInfo(getKey(), mClassifyTabName, mClassifications != null ? mClassifyAreaName : null, mClassifications != null ? mClassifications.getName() : null, "", "") ;
            DownKeyTimeEventManager.getInstance().start(eventInfo1);
        }else{
            EventInfo eventInfo = EventCompat.creatSearchShowEventInfo(getKey(), "", "", "",  "", "") ;
            TimeEventManager.getInstance().start(eventInfo);
            EventInfo eventInfo1 = EventCompat.creatSearchShowEventInfo(getKey(), "", "", "",  "", "") ;
            DownKeyTimeEventManager.getInstance().start(eventInfo1);
        }

    }

    @Override
    public void onReset() {

    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(contrastDialog != null && contrastDialog.isShowing()){
            contrastDialog.hide();
            contrastDialog.initData();
            contrastDialog.show();
        }
    }

    /**
     * Reacts to compare list changes while registered between onCreate and onDestroy. Actions are
     * compared as strings, and an empty action is ignored.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            if (intent.getAction().equals("com.lenovo.club.action.INTENT_ACTION_CONTRAST_GOODS_CODE")) {
                // A goods item was added to compare: update the badge and tell the dialog to
                // change its error layout state.
                setContrastCount();
                if(contrastDialog != null){
                    contrastDialog.setErrorLayout(true);
                }
            }
            else if(intent.getAction().equals("com.lenovo.club.action.INTENT_ACTION_REFRESH_CONTRAST_GOODS_CODE")){

                // Redraws the list items and the badge without a new request.
                searchMallAdapterV2.notifyDataSetChanged();
                setContrastCount();

            }
            else if(intent.getAction().equals("com.lenovo.club.action.INTENT_ACTION_REMOVE_CONTRAST_GOODS_CODE")){
                // A removal reloads the first page through requestLoadData, which also resets the
                // sort buttons, before updating the badge.
                requestLoadData();
                setContrastCount();
            }
        }
    };
}
