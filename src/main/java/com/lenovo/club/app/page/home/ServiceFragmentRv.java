/*
 * Runs the service home screen: the presenter loads a HomeAll payload, and showResult renders it
 * as a single header view in a RecyclerView through MultiTypeAdapter. It also fills the title bar
 * from a type-35 module and shows a bottom advert image from the login-tips presenter; that image
 * slides out while the list is dragged and back when it goes idle. The root view is cached across
 * view recreation, so initView and the first load run only after a fresh inflate. A local
 * broadcast receiver lives from onCreate to onDestroy and triggers refreshes. Lifecycle callbacks
 * are forwarded to the LifeListener of the most recently built header.
 */
package com.lenovo.club.app.page.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.general.HomeLoginTipsContract;
import com.lenovo.club.app.core.general.impl.HomeLoginTipsPresenterImpl;
import com.lenovo.club.app.core.home.HomeAllTabV2Contract;
import com.lenovo.club.app.core.home.impl.HomeAllTabV2PresenterImpl;
import com.lenovo.club.app.core.util.SharePrefUtil;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.home.helper.LifeListener;
import com.lenovo.club.app.page.home.module.ModuleContainer;
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.app.widget.homeview.MultiTypeAdapter;
import com.lenovo.club.article.Article;
import com.lenovo.club.common.LoginTips;
import com.lenovo.club.home.HomeAll;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 服务首页 Rv
 */
public class ServiceFragmentRv extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, HomeAllTabV2Contract.View, HomeLoginTipsContract.View {


    /**
     * Passed as the page type to both getServiceAll and getServiceTips.
     */
    private static final int PAGE_TYPE = 3;
    /**
     * SharedPreferences keys; on a logout broadcast both flags are written back to false.
     */
    public static final String SERVICE_DEVICE_POINT = "service_device_point";
    public static final String SERVICE_DEVICE_IS_HAVE = "service_device_is_have";
    public static final String SERVICE_URL = "service_url";
    /**
     * One linear interpolator shared by the show and hide animations of the advert image.
     */
    private static final Interpolator INTERPOLATOR = new LinearInterpolator();

    /**
     * Set by onCreateView and read by onViewCreated to choose between full setup and only
     * reattaching the presenters.
     */
    private boolean isNewInflate;
    /**
     * Kept for the life of the fragment instance, so a recreated view reuses the same hierarchy
     * and adapter state.
     */
    private View rootView;
    private Unbinder unbinder;
    @BindView(R.id.service_frame)
    RelativeLayout mRlService;
    @BindView(R.id.parent_rv)
    RecyclerView mServiceRecycle;
    @BindView(R.id.tablayoutTemp)
    SlidingDoubleTitleTabLayout mTabLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.error_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.toolbar)
    ServiceTitlebar mTitleBar;
    @BindView(R.id.bottom_advert_img)
    ImageView img;
    /**
     * Evaluates to 23; it is sent as the tab type on every getServiceAll call and is part of the
     * cache key.
     */
    private int mType = 3 + 20;
    private HomeAllTabV2Contract.Presenter mHomePresenter;
    private HomeLoginTipsContract.Presenter mHomeLoginTipsPresenter;
    private HomeHeaderView homeModuleView;
    /**
     * Set when a show animation starts and cleared when a hide starts. Show is skipped while it is
     * true and hide while it is false, so the first hide can only follow a show.
     */
    private boolean mIsAnimatingShow;
    private LifeListener mLifeListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_rv;
    }

    /**
     * Holds a single listener, so a call replaces any listener registered before.
     */
    public void addLifeListener(LifeListener listener) {
        mLifeListener = listener;
    }

    public void removeLifeListener() {
        mLifeListener = null;
    }

    /**
     * Registers with LocalBroadcastManager, so only broadcasts sent inside this app process
     * arrive; onDestroy undoes it.
     */
    private void registerDeteteBroadcastReciver() {
        IntentFilter filter = new IntentFilter("com.lenovo.club.action.ARTICLE_DETETE");
        filter.addAction("com.lenovo.club.action.LOGOUT");
        filter.addAction("com.lenovo.club.action.USER_CHANGE");
        filter.addAction("intent_action_service_refresh");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
    }

    /**
     * Logout refreshes, cancels the message count and clears both device flags. A user change or
     * the service-refresh action refreshes and reloads the count.
     */
    protected final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (action.equals("com.lenovo.club.action.LOGOUT")) {
                onRefresh();
                MsgCountHelper.getInstance().cancelMyMsgCount();
                SharePrefUtil.saveBoolean(AppContext.context(), SERVICE_DEVICE_POINT, false);
                SharePrefUtil.saveBoolean(AppContext.context(), SERVICE_DEVICE_IS_HAVE, false);
            } else if (action.equals("com.lenovo.club.action.USER_CHANGE")) {
                onRefresh();
                MsgCountHelper.getInstance().loadMyMsgCount();
            } else if (action.equals("intent_action_service_refresh")) {
                onRefresh();
                MsgCountHelper.getInstance().loadMyMsgCount();
            }
        }

    };

    /**
     * Begin and End events are reported under the class's simple name, so both calls are paired in
     * the monitor.
     */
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
        // Registering here rather than in onCreateView keeps the receiver alive while the view is
        // destroyed and rebuilt.
        registerDeteteBroadcastReciver();
        if (null != mLifeListener)
            mLifeListener.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        if (null != mLifeListener) {
            mLifeListener.onDestroy();
            // Dropping the listener after its onDestroy means no callbacks reach a finished
            // header.
            removeLifeListener();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null != mLifeListener)
            mLifeListener.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != mLifeListener)
            mLifeListener.onStop();
    }

    /**
     * If an inflated root already exists it is detached from its previous parent before being
     * returned, because a View attached to one parent cannot be added to another. Inflating with a
     * null parent means the root's own layout params from XML are not applied.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isNewInflate = false;
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
            isNewInflate = true;
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound every time. initView runs only for a freshly inflated root; a reused
        // root keeps its earlier setup, skips the initial load and only reattaches the presenters.
        unbinder = ButterKnife.bind(this, view);
        if (isNewInflate) {
            initView(view);
        } else {
            // This branch relies on initView having created both presenters during the first
            // inflate; they are reattached because onDestroyView detached them.
            mHomePresenter.attachViewWithContext(this, getActivity());
            mHomeLoginTipsPresenter.attachViewWithContext(this, getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mLifeListener)
            mLifeListener.onResume();
        // The transparent status bar style is reapplied here and whenever the fragment becomes
        // visible again, as other screens may change it.
        StatusBarUtil.initWindowStyle(getActivity(), getActivity().getResources().getColor(R.color.transparent), false, false);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (null != mLifeListener)
            mLifeListener.onPause();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (null != mLifeListener) {
            mLifeListener.onHiddenChanged(hidden);
        }
        if (!hidden) {
            StatusBarUtil.initWindowStyle(getActivity(), getActivity().getResources().getColor(R.color.transparent), false, false);
        }
    }


    /**
     * Setup runs once per inflated root. It hides the host title bar inside SimpleBackActivity,
     * sizes the list padding and advert margin for the host activity, and wires scrolling, the
     * presenters and pull-to-refresh. It then starts the first load with true as the fourth
     * argument, where onRefresh passes false.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        if (getActivity() != null && getActivity() instanceof SimpleBackActivity) {
            ((SimpleBackActivity) getActivity()).getTitleBar().setVisibility(View.GONE);
        }
        if (getActivity() != null) {
            if (getActivity() instanceof MainActivity) {
                // Inside MainActivity the list's bottom padding equals the activity's nav tab
                // offset; in any other host it is zero.
                mServiceRecycle.setPadding(0, 0, 0, ((MainActivity) getActivity()).getNavTabOffset());
            } else {
                mServiceRecycle.setPadding(0, 0, 0, 0);
            }
        }
        if (img != null && getActivity() != null) {
            if (getActivity() instanceof MainActivity) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) img.getLayoutParams();
                // The advert sits space_20 above that same offset inside MainActivity, and
                // space_20 above the bottom elsewhere.
                params.bottomMargin = ((MainActivity) getActivity()).getNavTabOffset() +
                        getContext().getResources().getDimensionPixelOffset(R.dimen.space_20);
                img.setLayoutParams(params);
            } else {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) img.getLayoutParams();
                params.bottomMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.space_20);
                img.setLayoutParams(params);
            }
        }

        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mServiceRecycle.setLayoutManager(manager);
        // At idle the advert slides back in, and pull-to-refresh is enabled only when the list is
        // scrolled to the very top (offset 0). Starting a drag hides the advert, and the settling
        // state changes nothing.
        mServiceRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // img is null once the view has been unbound, while this listener may still fire.
                if (img == null) {
                    return;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    animateShow();
                    int mScrollH = mServiceRecycle.computeVerticalScrollOffset();
                    if (mScrollH == 0) {
                        mSwipeRefreshLayout.setEnabled(true);
                    } else {
                        mSwipeRefreshLayout.setEnabled(false);
                    }

                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    animateHide();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // Presenters are created only when missing, so they survive view recreation and are only
        // reattached afterwards.
        if (mHomePresenter == null) {
            mHomePresenter = new HomeAllTabV2PresenterImpl();
            mHomePresenter.attachViewWithContext(this, getActivity());
        }
        if (mHomeLoginTipsPresenter == null) {
            mHomeLoginTipsPresenter = new HomeLoginTipsPresenterImpl();
            mHomeLoginTipsPresenter.attachViewWithContext(this, getActivity());
        }

        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The refresh spinner travels from space_60 down to twice that value; for example, 180 px
        // resolves to a range of 180 to 360 px.
        int start = getContext().getResources().getDimensionPixelOffset(R.dimen.space_60);
        mSwipeRefreshLayout.setProgressViewOffset(false, start, start * 2);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);

        // The loading state stays until showResult or showError switches the layout to
        // HIDE_LAYOUT.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        mHomePresenter.getServiceAll(1, TDevice.getVersionCode(), mType, true, PAGE_TYPE);//传tab Type
        mHomeLoginTipsPresenter.getServiceTips(PAGE_TYPE);
    }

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
        // The presenters are detached before super.onDestroyView but kept, so onViewCreated can
        // reattach them to the reused root.
        mHomePresenter.detachView();
        mHomeLoginTipsPresenter.detachView();
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();

    }

    /**
     * Besides pull-to-refresh, this runs on the broadcasts, on a tap of the empty layout and on
     * each configuration change. It reloads both the modules and the advert tips.
     */
    @Override
    public void onRefresh() {
        doSwipeRefreshLoadingState();
        mHomePresenter.getServiceAll(1, TDevice.getVersionCode(), mType, false, PAGE_TYPE);
        mHomeLoginTipsPresenter.getServiceTips(PAGE_TYPE);
    }

    /**
     * An error hides the empty layout instead of showing an error state, so content already on
     * screen stays visible. The toast is skipped when the activity is gone or finishing.
     */
    @Override
    public void showError(ClubError clubError, int requestId) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        doSwipeRefreshLoadedState();
        if (getActivity() == null || getActivity().isFinishing())
            return;
        AppContext.showToast(clubError.getErrorMessage() + "");
    }

    /**
     * Permission results go to the current header view, if showResult has built one.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.debug(TAG, "onRequestPermissionsResult::");
        if (homeModuleView != null) {
            homeModuleView.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Every result, cached or not, builds a new header view and a new adapter; fromCache is not
     * consulted. For the title bar, zero banners clear both fields, one sets only the text, and
     * two or more use the first two. If several type-35 modules exist, the last one wins, and if
     * none exist both fields are cleared.
     */
    @Override
    public void showResult(HomeAll bean, boolean fromCache) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        doSwipeRefreshLoadedState();

        //找到 type 35 的 Banner Module 并在标题栏显示
        boolean isFind = false;
        for (HomeModule item : bean.getModules()) {
            if (item.getType() == 35) {
                mTitleBar.setModule(item);
                if (item.getBanners() != null) {
                    if (item.getBanners().size() >= 2) {
                        mTitleBar.setHomeModuleText(item.getBanners().get(0));
                        mTitleBar.setHomeModuleMessage(item.getBanners().get(1));
                    } else if (item.getBanners().size() == 0) {
                        mTitleBar.setHomeModuleText(null);
                        mTitleBar.setHomeModuleMessage(null);
                    } else if (item.getBanners().size() == 1) {
                        mTitleBar.setHomeModuleText(item.getBanners().get(0));
                        mTitleBar.setHomeModuleMessage(null);
                    }
                } else {
                    mTitleBar.setHomeModuleText(null);
                    mTitleBar.setHomeModuleMessage(null);
                }
                isFind = true;
            }
        }
        if (!isFind) {
            mTitleBar.setHomeModuleText(null);
            mTitleBar.setHomeModuleMessage(null);
        }

        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_header, mServiceRecycle, false);
        homeModuleView = headerView.findViewById(R.id.home_header_view);
        SlidingDoubleTitleTabLayout tabLayout = headerView.findViewById(R.id.slidingtablayout);
        tabLayout.setVisibility(View.GONE);
        homeModuleView.showResult(bean, MultiInfoHelper.TYPE.SERVICE_MODULE);
        //注册生命周期监听
        addLifeListener(homeModuleView.getLifeListener());
        initHeaderViewMargin(homeModuleView, bean);
        RecyclerView.Adapter adapter = new MultiTypeAdapter();
        mServiceRecycle.setAdapter(adapter);
        ((MultiTypeAdapter) mServiceRecycle.getAdapter()).setDataSet(headerView, null);
        initHeaderViewMargin(homeModuleView, bean);
        onStartedTime();
    }

    /**
     * For example, this yields "ServiceFragmentRv_APIKEY_HomeAll_TYPE_23".
     */
    @Override
    public String getCacheKey() {
        return this.getClass().getSimpleName() + "_APIKEY_HomeAll_TYPE_" + mType;
    }

    private boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * Wait-dialog requests are ignored; loading is shown by the EmptyLayout and the refresh
     * spinner instead.
     */
    @Override
    public void hideWaitDailog() {
    }

    @Override
    public void showWaitDailog() {
    }

    /**
     * The bottom margin follows the module chosen by ModuleContainer.getBackGroudModule. With no
     * module the margin is 0, and a non-transparent colour gets space_8. An empty colour becomes
     * "#00000000", which parses to Color.TRANSPARENT, so the existing margin is left unchanged.
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    private void initHeaderViewMargin(View view, HomeAll bean) {
        HomeModule moduleBean = ModuleContainer.getBackGroudModule(bean);//设置背景色，的module
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();//配合背景色处理的
        if (moduleBean != null) {
            String bgcolor = moduleBean.getBackgroundColor();
            if (StringUtils.isEmpty(bgcolor)) {//空的，就透明色
                bgcolor = "#00000000";
            }
            int color = Color.parseColor(bgcolor);
            if (color == Color.TRANSPARENT) {
                view.setLayoutParams(lp);
            } else {
                lp.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.space_8);
                view.setLayoutParams(lp);
            }

        } else {
            lp.bottomMargin = 0;
            view.setLayoutParams(lp);
        }
    }

    /**
     * Slides the advert back to translationX 0 over 100 ms. It does nothing if the image is gone
     * or a show has already started, because the flag is set at animation start rather than at the
     * end.
     */
    public void animateShow() {
        if (img == null || mIsAnimatingShow || img.getVisibility() == View.GONE) {
            return;
        }

        ViewCompat.animate(img).setDuration(100)
                .translationX(0)
                .setInterpolator(INTERPOLATOR).withLayer()

                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {
                        mIsAnimatingShow = true;
                    }

                    @Override
                    public void onAnimationEnd(View view) {

                    }

                    @Override
                    public void onAnimationCancel(View view) {

                    }
                }).start();
    }

    /**
     * Slides the advert right by its own width over 100 ms, leaving a sliver only if the width is
     * still 0 before layout. It also does nothing while the service frame is gone.
     */
    public void animateHide() {
        if (img == null || !mIsAnimatingShow || img.getVisibility() == View.GONE || mRlService.getVisibility() == View.GONE) {
            return;
        }
        ViewCompat.animate(img).setDuration(100)
                .translationX(img.getWidth())
                .setInterpolator(INTERPOLATOR).withLayer()
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {
                        mIsAnimatingShow = false;
                    }

                    @Override
                    public void onAnimationEnd(View view) {

                    }

                    @Override
                    public void onAnimationCancel(View view) {

                    }
                }).start();
    }

    /**
     * A null tips object leaves the advert unchanged. A missing pic or url hides it, which also
     * makes animateShow and animateHide return early. The click handler is still installed either
     * way. For types 0 and 4, Long.parseLong throws NumberFormatException if the url is not a
     * number.
     */
    @Override
    public void showTips(LoginTips info) {
        if (info == null) {
            return;
        }
        String pic = info.getPic();
        String url = info.getUrl();
        //type 为 0 或 4 时 url 是文章 id，其他为跳转链接
        int type = info.getType();
        if (TextUtils.isEmpty(pic) || TextUtils.isEmpty(url)) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayLocalImage(ImageUtils.getImagePath(0, pic, ImageUtils.ImageSize.PICTURE0), img, R.drawable.color_img_default);
        }
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0 || type == 4) {
                    Article article = new Article();
                    article.setId(Long.parseLong(url));
                    UIHelper.showPostDetail(getContext(), article);
                } else {
                    Banner banner = new Banner();
                    banner.setUrl(url);
                    ButtonHelper.doJump(getContext(), v, banner, "", ExData.AreaID.小广告);
                }
                // Each click is reported to ClubMonitor with the url, whichever branch handled it.
                ClubMonitor.getMonitorInstance().eventAction("clickServiceWin", EventType.COLLECTION, url, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Any configuration change reloads the whole page rather than reusing the current result.
        onRefresh();
    }

}
