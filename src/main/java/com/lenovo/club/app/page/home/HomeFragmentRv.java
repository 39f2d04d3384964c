/*
 * Home-page fragment that loads the module feed, the top-bar config and the login tips through
 * three presenters. It renders them into one ParentRecyclerView: a header view followed by an
 * optional tabbed pager of banner pages. The root view is cached and reused when the view is
 * recreated; the presenters are created once and are detached and reattached around each view
 * teardown. Pull-to-refresh, taps on the empty layout and several local broadcasts all lead to
 * onRefresh, which reissues the three requests. Grey-period times from the server decide whether
 * the root frame is greyed, and the fragment subscribes to a shared clock when a boundary is near.
 */
package com.lenovo.club.app.page.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.general.HomeLoginTipsContract;
import com.lenovo.club.app.core.general.impl.HomeLoginTipsPresenterImpl;
import com.lenovo.club.app.core.home.HomeAllTabV2Contract;
import com.lenovo.club.app.core.home.HomeCommonTopContract;
import com.lenovo.club.app.core.home.impl.HomeAllTabV2PresenterImpl;
import com.lenovo.club.app.core.home.impl.HomeCommonTopImpl;
import com.lenovo.club.app.page.HomeGreyUtil;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.article.BottomTipsView;
import com.lenovo.club.app.page.home.helper.LifeListener;
import com.lenovo.club.app.page.home.module.ModuleContainer;
import com.lenovo.club.app.page.mall.order.OrderRemindObservable;
import com.lenovo.club.app.page.mall.order.OrderRemindObserver;
import com.lenovo.club.app.page.mall.order.OrderRemindTime;
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleUtil;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.app.widget.homeview.CategoryPagerAdapter;
import com.lenovo.club.app.widget.homeview.CategoryView;
import com.lenovo.club.app.widget.homeview.MultiTypeAdapter;
import com.lenovo.club.app.widget.homeview.ParentRecyclerView;
import com.lenovo.club.app.widget.homeview.ScrollRangeHelper;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.common.LoginTips;
import com.lenovo.club.home.CommonTopNav;
import com.lenovo.club.home.HomeAll;
import com.lenovo.club.home.HomeGreyModel;
import com.lenovo.club.home.HomeModule;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragmentRv extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        HomeLoginTipsContract.View, HomeCommonTopContract.View, HomeAllTabV2Contract.View, OrderRemindObserver {


    /**
     * True only when onCreateView inflated a new root during this pass. onViewCreated checks it so
     * initView runs once per inflated root, not each time the cached root is
     * returned.
     */
    private boolean isNewInflate;
    /**
     * Passed as the page-type argument to both getServiceAll and getHomeCommonTop.
     */
    private static final int PAGE_TYPE = 1;
    /**
     * Sent to getServiceAll and built into getCacheKey, for example
     * "HomeFragmentRv_APIKEY_HomeAll_TYPE_23".
     */
    private int mType = 23;
    ParentRecyclerView mParentRecyclerView;
    private HomeHeaderView homeModuleView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    HomeSearchTitlebarV2 mHomeSearchTitlebar;
    EmptyLayout mEmptyLayout;
    FrameLayout mHomeFragme;
    BottomTipsView bottomTipsView;
    SlidingDoubleTitleTabLayout mTabLayout;
    private HomeCommonTopContract.Presenter mCommonTopPresenter;
    private HomeLoginTipsContract.Presenter mHomeLoginTipsPresenter;
    private HomeAllTabV2Contract.Presenter mHomePresenter;
    /**
     * A single slot: showResult overwrites it with the header's listener each time results arrive,
     * and onDestroy clears it after forwarding.
     */
    private LifeListener mLifeListener;//监听fragment生命周期回调
    /**
     * Kept across onDestroyView so that onCreateView can return the same hierarchy instead of
     * inflating again.
     */
    private View rootView;

    public void addLifeListener(LifeListener lifeListener) {
        this.mLifeListener = lifeListener;
    }

    public void removeLifeListener() {
        this.mLifeListener = null;
    }

    /**
     * startTime and endTime bound the grey period; 0 means no period has been received, and
     * checkGreyDiff then does nothing.
     */
    private long startTime = 0;
    private long endTime = 0;
    private boolean mHomeBarGrey = false;
    /**
     * 3,600,000. A grey-period boundary closer than this to the current time makes checkGreyDiff
     * subscribe to the clock.
     */
    private long timeDiff = 3600 * 1000;

    public void refreshGreyStatus() {
        // Reads the time held by OrderRemindTime, which handleGrey fills from the server's time.
        long currentTime = OrderRemindTime.getInstance().getCurrentTime();
        checkGreyDiff(currentTime);
    }

    private void checkGreyDiff(long currentTime) {
        if (startTime == 0 || endTime == 0 || currentTime == 0) {
            return;
        }
        Logger.debug(TAG, "checkGreyDiff:" +
                "startTime=" + startTime
                + " endTime=" + endTime
                + " currentTime=" + currentTime
                + " greyStatus=" + mHomeBarGrey);
        // The previous grey state is passed in and the returned state is kept.
        // currentTimeChangedListener relies on this same field.
        mHomeBarGrey = HomeGreyUtil.setViewGreyStatus(mHomeFragme, startTime, endTime, currentTime, mHomeBarGrey);

        // Watch the clock only when the grey period starts or ends within timeDiff
        if ((startTime > currentTime && (startTime - currentTime) < timeDiff) || (currentTime >= startTime && currentTime < endTime && endTime - currentTime < timeDiff)) {
            OrderRemindObservable.getInstance().registerObserver(HomeFragmentRv.this);
        }
    }


    protected final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Sensors Data tracking hook; it is called first so that every broadcast is recorded,
            // whichever branch follows.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // Logout, user change and the explicit refresh action all reload the page and update
            // the tips bar. They differ only in whether the message count is cancelled (logout) or
            // reloaded (the other two).
            if (action.equals("com.lenovo.club.action.LOGOUT")) {
                onRefresh();
                if (bottomTipsView != null) bottomTipsView.statusChanged();
                //  logout clear MsgCount
                MsgCountHelper.getInstance().cancelMyMsgCount();
            } else if (action.equals("com.lenovo.club.action.USER_CHANGE")) {
                onRefresh();
                if (bottomTipsView != null) bottomTipsView.statusChanged();
                MsgCountHelper.getInstance().loadMyMsgCount();
            } else if (action.equals("intent_action_homepage_refresh")) {
                onRefresh();
                if (bottomTipsView != null) bottomTipsView.statusChanged();
                MsgCountHelper.getInstance().loadMyMsgCount();
            } else if (action.equals("INTENT_ACTION_HOME_CHECK_GREY_STATUS")) {
                refreshGreyStatus();
            }
        }
    };

    /**
     * Registers with LocalBroadcastManager, so only broadcasts sent inside this app arrive. Called
     * from onCreate and balanced by the unregister in onDestroy.
     */
    private void registerDeteteBroadcastReciver() {
        IntentFilter filter = new IntentFilter("com.lenovo.club.action.ARTICLE_DETETE");
        filter.addAction("com.lenovo.club.action.LOGOUT");
        filter.addAction("com.lenovo.club.action.USER_CHANGE");
        filter.addAction("intent_action_homepage_refresh");
        filter.addAction("INTENT_ACTION_HOME_CHECK_GREY_STATUS");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
    }

    @Override
    protected void startClubMonitor() {
        ClubMonitor.getMonitorInstance().pageAction(this.getClass().getSimpleName(), EventType.Begin, true);
    }

    @Override
    protected void endClubMonitor() {
        ClubMonitor.getMonitorInstance().pageAction(this.getClass().getSimpleName(), EventType.End, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here, before any view exists, so the receiver lives as long as the fragment
        // rather than its view. onRefresh can therefore run while the view is torn down.
        registerDeteteBroadcastReciver();
        if (mLifeListener != null) {
            mLifeListener.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        if (mLifeListener != null) {
            mLifeListener.onDestroy();
            // Forwards onDestroy before dropping the listener, so the listener sees its final
            // callback.
            removeLifeListener();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mLifeListener != null) {
            mLifeListener.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mLifeListener != null) {
            mLifeListener.onStop();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset on every call; onViewCreated reads it right after this returns.
        isNewInflate = false;
        if (rootView == null) {
            // Inflated with no parent; the container attaches the returned view.
            rootView = inflater.inflate(getLayoutId(), null);
            isNewInflate = true;
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A View may have only one parent. Adding the cached root while it is still attached to
        // the previous container would throw IllegalStateException, so it is detached first.
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection runs for every view creation; initView runs only for a freshly inflated root.
        ButterKnife.inject(this, view);
        if (isNewInflate) {
            initView(view);
        } else {
            // Reused root: the presenters already exist from the first initView and were detached
            // in onDestroyView, so they only need to be reattached.
            this.mCommonTopPresenter.attachViewWithContext((HomeCommonTopContract.View) this, getActivity());
            this.mHomeLoginTipsPresenter.attachViewWithContext((HomeLoginTipsContract.View) this, getActivity());
            this.mHomePresenter.attachViewWithContext((HomeAllTabV2Contract.View) this, getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mLifeListener != null) {
            mLifeListener.onResume();
        }
        // Reapplies the title-bar colour only while the fragment is shown, not when it is resumed
        // hidden behind another tab.
        if (isVisible()) {
            mHomeSearchTitlebar.changeStateGradientColor();
        }
        if(getContext()!=null){
            Intent intent = new Intent("com.lenovo.club.action.RECOMMEND_TASK");
            // Setting the package limits the intent to this app's package.
            intent.setPackage("com.lenovo.club.app");
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mLifeListener != null) {
            mLifeListener.onPause();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Null check: this may be called while there is no view, when the injected fields are
        // null.
        if (!hidden && mHomeSearchTitlebar != null) {
            mHomeSearchTitlebar.changeStateGradientColor();
        }
        if (mLifeListener != null) {
            mLifeListener.onHiddenChanged(hidden);
        }
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getActivity());
        // Reserves space_46 plus the status bar height at the top of the list.
        int dimensionPixelSize = (int) (getContext().getResources().getDimension(R.dimen.space_46) + statusBarHeight);
        mParentRecyclerView.setPadding(0, dimensionPixelSize, 0, 0);
        mParentRecyclerView.initLayoutManager();
        // ScrollRangeHelper is a shared singleton; it later gets a 500 ms visible range in
        // showResult.
        ScrollRangeHelper.getInstance().registerRV(mParentRecyclerView);
        mParentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The last gradient bucket (0 to 20) that was applied. It starts at 0, so scrolls
            // where value is below 0.1 cause no update.
            private int precentInt;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (bottomTipsView == null) return;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    bottomTipsView.animateShow();
                    // Pull-to-refresh is allowed only once the list has come to rest at the very
                    // top; otherwise a downward drag would start a refresh. The settling state
                    // leaves both the tips bar and refresh untouched.
                    if (mParentRecyclerView.computeVerticalScrollOffset() == 0) {
                        mSwipeRefreshLayout.setEnabled(true);
                    } else {
                        mSwipeRefreshLayout.setEnabled(false);
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    bottomTipsView.animateHide();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int height = mHomeSearchTitlebar.getHeight();//获取顶部栏的高度
                float y = mParentRecyclerView.computeVerticalScrollOffset();//纵向滚动距离
                if (height > 0) {
                    // Scroll distance measured in title-bar heights. Beyond 2 heights no more
                    // updates are made, so the colour stays at the last value applied.
                    float value = Math.abs(y / height);
                    if (value > 2) {
                        return;
                    }
                    // Example with a bar height of 100: offsets 57 and 59 both give bucket 5, so
                    // only the first calls onGradientColor. An offset of 61 gives bucket 6 and
                    // applies 0.61.
                    int percentInt = (int) (value * 10);
                    Logger.debug(TAG, "value---> " + percentInt);
                    Logger.debug(TAG, "precentInt---> " + precentInt);
                    if (percentInt == precentInt) {//由于颜色之间转换需排除一些多余的运算
                        return;
                    } else {
                        precentInt = percentInt;
                    }
                    mHomeSearchTitlebar.onGradientColor(value);
                }
            }
        });
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mHomeSearchTitlebar.onNetworkHint();

        // Each presenter is created once per fragment instance. A second initView
        // call keeps the existing ones.
        if (null == this.mCommonTopPresenter) {
            this.mCommonTopPresenter = new HomeCommonTopImpl();
            this.mCommonTopPresenter.attachViewWithContext((HomeCommonTopContract.View) this, getActivity());
        }

        if (null == this.mHomeLoginTipsPresenter) {
            this.mHomeLoginTipsPresenter = new HomeLoginTipsPresenterImpl();
            this.mHomeLoginTipsPresenter.attachViewWithContext((HomeLoginTipsContract.View) this, getActivity());
        }

        if (null == this.mHomePresenter) {
            this.mHomePresenter = new HomeAllTabV2PresenterImpl();
            this.mHomePresenter.attachViewWithContext((HomeAllTabV2Contract.View) this, getActivity());
        }

        this.mSwipeRefreshLayout.setOnRefreshListener(this);
        int space_60 = getContext().getResources().getDimensionPixelOffset(R.dimen.space_60);
        // The spinner travels from space_60 to twice that value. For example, at 180 px it ends at
        // 360 px.
        this.mSwipeRefreshLayout.setProgressViewOffset(false, space_60, space_60 * 2);
        this.mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        // Shows the loading state until showResult or showError hides it.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        // The first load passes true as the fourth argument, while onRefresh passes false.
        mHomePresenter.getServiceAll(PAGE_TYPE, TDevice.getVersionCode(), mType, true, 1);

        mHomeLoginTipsPresenter.getLoginTips();

        // Here and in onRefresh, 1000120 is passed with PAGE_TYPE.
        mCommonTopPresenter.getHomeCommonTop(PAGE_TYPE, 1000120);
    }

    /**
     * Both helpers check for null because onRefresh and the presenter callbacks can run after
     * ButterKnife.reset has cleared the field.
     */
    private void doSwipeRefreshLoadingState() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }


    private void doSwipeRefreshLoadedState() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        if (this.mCommonTopPresenter != null) {
            this.mCommonTopPresenter.detachView();
        }
        this.mHomeLoginTipsPresenter.detachView();
        this.mHomePresenter.detachView();
        super.onDestroyView();
        // Runs after the presenters are detached, so no callback arrives while the fields are
        // being cleared.
        ButterKnife.reset(this);
    }

    @Override
    public void onRefresh() {
        // The spinner is set even when the refresh comes from a broadcast rather than a pull.
        doSwipeRefreshLoadingState();
        if (this.mHomeSearchTitlebar != null) {
            this.mHomeSearchTitlebar.onNetworkHint();
        }

        mHomePresenter.getServiceAll(PAGE_TYPE, TDevice.getVersionCode(), mType, false, 1);
        mHomeLoginTipsPresenter.getLoginTips();
        mCommonTopPresenter.getHomeCommonTop(PAGE_TYPE, 1000120);
        refreshBottom();
    }

    private void refreshBottom() {
        if (getActivity() instanceof MainActivity) {
            // The key is emptied before MainActivity checks its tabs. Nothing happens when the
            // host is another activity.
            AppContext.set("KEY_MAIN_TAB", "");
            ((MainActivity) getActivity()).checkForUpdateMainTab();
        }
    }

    @Override
    public void showError(ClubError ex, int error) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        doSwipeRefreshLoadedState();
        // An empty adapter removes the previous content from the list.
        mParentRecyclerView.setAdapter(new MultiTypeAdapter());
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Concatenating with "" turns a null message into the text "null". The toast is
            // skipped when the activity is gone or finishing.
            AppContext.showToast("" + ex.getErrorMessage());
        }
    }

    @Override
    public void showTips(LoginTips loginTips) {
        // Requires the injected bottomTipsView, so it must arrive between onViewCreated and
        // onDestroyView.
        bottomTipsView.setContent(loginTips);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.debug(TAG, "onRequestPermissionsResult::");
        if (mHomeSearchTitlebar != null)
            mHomeSearchTitlebar.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void showHomeCommonTop(CommonTopNav homeCommonTop) {
        // A null response changes nothing, including the grey state.
        if (homeCommonTop != null) {
            // The current visibility is passed along with the new config.
            mHomeSearchTitlebar.updataConfig(homeCommonTop, isVisible());
            mHomeSearchTitlebar.setTopImage(getContext(), homeCommonTop);
            handleGrey(homeCommonTop.getGreyModel());
        }
    }

    private void handleGrey(HomeGreyModel greyModel) {
        if (greyModel == null) {
            return;
        }
        // Server time is used instead of the device clock and is saved in OrderRemindTime, which
        // refreshGreyStatus reads later.
        long currentTime = greyModel.getServiceTime();
        startTime = greyModel.getStartTime();
        endTime = greyModel.getEndTime();
        OrderRemindTime.getInstance().setServiceTime(currentTime);
        checkGreyDiff(currentTime);
    }

    @Override
    public void showResult(HomeAll ts, boolean isCacheResult) {
        // Releases the visibility tracking of the previous list before a new adapter replaces it.
        RvRealVisibleUtil.getInstance().release();
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        doSwipeRefreshLoadedState();
        HomeModule bannerModule = null;
        // The loop does not break, so when several modules have type 23 the last one becomes the
        // banner module. If none match, there is no tab pager.
        for (HomeModule homeModule : ts.getModules()) {
            if (homeModule.getType() == 23) {
                bannerModule = homeModule;
            }
        }
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_header, mParentRecyclerView, false);
        homeModuleView = headerView.findViewById(R.id.home_header_view);
        SlidingDoubleTitleTabLayout tabLayout = headerView.findViewById(R.id.tablayout);
        homeModuleView.showResult(ts, MultiInfoHelper.TYPE.HOME_MODULE);
        // Replaces any earlier listener, so lifecycle callbacks now go to this header.
        addLifeListener(homeModuleView.getLifeListener());
        initHeaderViewMargin(homeModuleView, ts);
        // A new adapter is set on every result, so any earlier one, such as the empty one from
        // showError, is dropped.
        mParentRecyclerView.setAdapter(new MultiTypeAdapter());
        final MultiTypeAdapter adapter = (MultiTypeAdapter) mParentRecyclerView.getAdapter();
        // May return null when the banner module has no banners; setDataSet then receives a null
        // tab view.
        View tabView = initTabViewpager(tabLayout, bannerModule, homeModuleView.getFloorSum());
        adapter.setDataSet(headerView, tabView);
        ScrollRangeHelper.getInstance().initDefaultVisibleRange(500L);
        // Defined outside this class; called once the list is filled.
        onStartedTime();
    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public String getCacheKey() {
        // getSimpleName gives the runtime class, so a subclass gets a different key.
        return this.getClass().getSimpleName() + "_APIKEY_HomeAll_TYPE_" + mType;
    }

    private void initHeaderViewMargin(View headerView, HomeAll module) {
        HomeModule bgrModule = ModuleContainer.getBackGroudModule(module);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        if (bgrModule != null) {
            String bgColor = bgrModule.getBackgroundColor();
            // A missing colour becomes fully transparent, which parses to Color.TRANSPARENT and so
            // gives no margin. A non-empty string that Color.parseColor cannot read makes it throw
            // IllegalArgumentException.
            if (StringUtils.isEmpty(bgColor)) {
                bgColor = "#00000000";
            }
            int color = Color.parseColor(bgColor);
            if (color == Color.TRANSPARENT) {
                headerView.setLayoutParams(layoutParams);
            } else {
                // Only an opaque or tinted background gets a space_8 bottom margin under the
                // header.
                layoutParams.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.space_8);
                headerView.setLayoutParams(layoutParams);
            }
        } else {
            layoutParams.bottomMargin = 0;
            headerView.setLayoutParams(layoutParams);
        }

    }

    private View initTabViewpager(SlidingDoubleTitleTabLayout tabLayout, HomeModule module, int floorSum) {
        // Returns null, with no tabs bound, when the module is missing or has no banners.
        if (module == null || module.getBanners() == null || module.getBanners().size() == 0) {
            return null;
        }
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_tab_viewpager, mParentRecyclerView, false);
        ViewPager mViewPager;
        List<View> mPagerList = new ArrayList<>();
        List<String> mTitleList = new ArrayList<>();
        List<String> descList = new ArrayList<>();
        mViewPager = (ViewPager) headerView.findViewById(R.id.viewPager);
        final List<IdxBanner> bannerList = module.getBanners();
        mTitleList.clear();
        descList.clear();
        mPagerList.clear();
        int defaultPadding = getContext().getResources().getDimensionPixelOffset(R.dimen.space_10);
        // One CategoryView page per banner. Each page gets the whole list plus its own index,
        // while the title and description lists stay parallel to the page list.
        for (int i = 0; i < bannerList.size(); i++) {
            final CategoryView mRecyclerView = new CategoryView(getContext());
            mRecyclerView.setPadding(defaultPadding, 0, defaultPadding, 0);
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Drives the same tips bar as the outer list, but does not touch
                    // pull-to-refresh.
                    if (bottomTipsView == null) return;
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        bottomTipsView.animateShow();
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        bottomTipsView.animateHide();
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
            IdxBanner idxBanner = bannerList.get(i);
            mRecyclerView.setData(bannerList, i);
            mPagerList.add(mRecyclerView);
            mTitleList.add(idxBanner.getTitle());
            descList.add(idxBanner.getDesc());
        }

        int currentItem = mViewPager.getCurrentItem();
        mViewPager.setAdapter(new CategoryPagerAdapter(mPagerList, mTitleList));
        // Keeps one page on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(1);//缓存页面个数
        // One listener serves both tab layouts. A click on either one logs a FeedClick event to
        // Sensors Data and a multicollect event to ClubMonitor, both carrying floorSum as the
        // module position and the tab index as the click position.
        OnTabSelectListener onTabSelectListener = new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                final IdxBanner idxBanner = bannerList.get(position);
                HashMap<String, Object> map = new HashMap<>();
                map.put("assembly_type", String.valueOf(module.getType()));
                map.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.FEED组件.name());
                map.put("assembly_position", floorSum);
                map.put("assembly_title", module.getTitle());
                map.put("assembly_subtitle", module.getSubTitle());
                map.put("element_title", idxBanner.getTitle());
                map.put("element_describe", idxBanner.getDesc());
                map.put("jump_id", idxBanner.getProuctNo());
                map.put("click_position", String.valueOf(position));
                ShenCeHelper.track("FeedClick", map);
                final MultiInfoHelper.EVENT_TYPE type = MultiInfoHelper.EVENT_TYPE.GOODS;
                MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(idxBanner.getTitle())
                        .fullMallData(MallMode.transformData(module, position))
                        .create();
                MultiInfoHelper.MultiDesc desc = new MultiInfoHelper.MultiDesc(type, extra);
                MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.HOME_MODULE,
                        String.valueOf(floorSum), String.valueOf(position), desc);
                ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        };
        tabLayout.setOnTabSelectListener(onTabSelectListener);
        mTabLayout.setOnTabSelectListener(onTabSelectListener);
        // Both tab layouts are bound to the same ViewPager with identical titles, so switching
        // pages updates both. Both are then reset to the first tab.
        mTabLayout.setViewPager(mViewPager, mTitleList.toArray(new String[mTitleList.size()]), descList.toArray(new String[descList.size()]));
        tabLayout.setViewPager(mViewPager, mTitleList.toArray(new String[mTitleList.size()]), descList.toArray(new String[descList.size()]));
        mViewPager.setCurrentItem(currentItem);
        mTabLayout.updateTabSelection(0);
        tabLayout.updateTabSelection(0);
        return headerView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_rv;
    }

    public void setTipsOffset(int i) {
        // Same precondition as showTips: the view must be injected, or this throws
        // NullPointerException.
        bottomTipsView.setOffset(i);
    }

    @Override
    public void currentTimeChangedListener(long currentTime) {
        Logger.debug(TAG, "currentTimeChangedListener:" +
                "startTime=" + startTime
                + " endTime=" + endTime
                + " currentTime=" + currentTime
                + " greyStatus=" + mHomeBarGrey);
        // Applies the grey state from the time passed in. Unlike checkGreyDiff, it runs even when
        // the start or end time is 0, and it does not register again.
        mHomeBarGrey = HomeGreyUtil.setViewGreyStatus(mHomeFragme, startTime, endTime, currentTime, mHomeBarGrey);
    }

}
