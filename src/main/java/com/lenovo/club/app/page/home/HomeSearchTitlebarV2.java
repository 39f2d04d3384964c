/*
 * A home-screen title bar that shows a logo, a search field with a hot word, and scan, message and
 * activity icons over a background image. Scroll progress comes in through onGradientColor: below
 * 0.1 the bar takes its default look, where a filter color pushed through BgColorListener may tint
 * the background; above that it takes its slide look. updataConfig replaces both looks and starts
 * grey handling, which turns the view grey inside a server-given time window and subscribes to
 * OrderRemindObservable ticks when a window edge is under an hour away. Clicks lead to search,
 * camera-gated QR scanning, the message center or a login broadcast, and an activity link, each
 * reported to analytics. Listeners are registered on attach and removed on detach.
 */
package com.lenovo.club.app.page.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.page.HomeGreyUtil;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.mall.order.OrderRemindObservable;
import com.lenovo.club.app.page.mall.order.OrderRemindObserver;
import com.lenovo.club.app.page.mall.order.OrderRemindTime;
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.service.messagecenter.v2.model.MsgUnreadCountData;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.DefaultKeyHelper;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.PermissionUtils;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.home.CommonTopNav;
import com.lenovo.club.home.CommonTopStatus;
import com.lenovo.club.home.HomeGreyModel;
import com.lenovo.club.search.Banner;
import com.lenovo.club.search.DefaultHotKey;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * Listens to message counts, permission results, background filter colors and time ticks, so
 * several singletons call into this view while it is attached.
 */
public class HomeSearchTitlebarV2 extends FrameLayout implements View.OnClickListener,
        MsgCountHelper.MsgCountListener, ActivityCompat.OnRequestPermissionsResultCallback,
        BgColorListener.Observer, OrderRemindObserver {

    public static final int SEARCH_GOODS = 0;
    public static final int SEARCH_CLUB = 1;
    public static final int SEARCH_USER = 2;
    private static final String TAG = "HomeSearchTitlebarV2";

    private RelativeLayout mLlParent;
    private ImageView mHomeLogo;
    private ImageView mIvScan;
    private ImageView mIvSearch;
    private ImageView mIVMsg;
    private ImageView mIvAct;
    private TextView mTVSearch;
    private TextView tvHomeMessageCount; //角标

    /**
     * Image behind the bar content; the code swaps its drawable and color filter between the
     * default and slide looks.
     */
    private ImageView backgroundImg;
    /**
     * Each look has a solid color and an optional picture; the picture wins whenever it is
     * non-empty.
     */
    private int slideStatusColor;
    private int defaultStatusColor;
    private String defaultStatusPic;
    private String slideStatusPic;


    private Context mContext;
    /**
     * A value of 0 means no filter color is set; the filter is used only when it is non-zero and
     * mBgSwitch is true.
     */
    private int mFilterColor = 0;
    private boolean mBgSwitch;
    /**
     * The last grey state, handed back to HomeGreyUtil so it can compare the new state with the
     * old one.
     */
    private boolean mTitleBarGrey = false;

    /**
     * One hour in milliseconds (60 * 60 * 1000 = 3,600,000), the lead time before a grey window
     * edge at which tick updates are subscribed.
     */
    private long timeDiff = 60*60*1000l;
    /**
     * A value of 0 means not configured; checkGreyDiff does nothing while either bound is 0.
     */
    private long startTime = 0l;
    private long endTime = 0l;

    /**
     * The last progress value that was applied; an early return in onGradientColor leaves it
     * unchanged.
     */
    private float mPrecent;

    public HomeSearchTitlebarV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        inflate(mContext, R.layout.home_search_title_view_v2, this);
        this.setClickable(true);
        this.setFocusable(true);
        // Has to run before onGradientColor(0) below, which reads defaultStatusColor.
        initConfig();
        backgroundImg = (ImageView) findViewById(R.id.llParent_bg);
        mTVSearch = findViewById(R.id.tv_search);
        mLlParent = findViewById(R.id.llParent);
        mHomeLogo = findViewById(R.id.home_logo);
        mIvScan = findViewById(R.id.img_scan);
        mIvSearch = findViewById(R.id.img_search);
        mIVMsg  = findViewById(R.id.img_message);
        tvHomeMessageCount = findViewById(R.id.tv_home_message_count);
        mIvAct = findViewById(R.id.img_act);
        mTVSearch.setOnClickListener(this);
        mIvAct.setOnClickListener(this);
        mIvScan.setOnClickListener(this);
        mIVMsg.setOnClickListener(this);
        // With 0 and no config yet, this takes the default branch: no filter because mFilterColor
        // is 0, and a solid default-color background because defaultStatusPic is null.
        onGradientColor(0);
        MsgCountHelper.checkMsgCountTextViewVisibility(tvHomeMessageCount);
    }

    private void initConfig() {
        // Both looks start with the same resource color until updataConfig parses server colors.
        defaultStatusColor = mContext.getResources().getColor(R.color.color_home_top_nav_slide_default);
        slideStatusColor = mContext.getResources().getColor(R.color.color_home_top_nav_slide_default);
    }

    public void onDarkColor(boolean enableDrakStyle) {
        setDarkColor(enableDrakStyle);
    }

    public void onLightColor() {
        setLightColor();
    }

    /**
     * 顶部状态栏渐变色实现
     * 0-0.1 之间使用默认导航栏样式
     */
    public void onGradientColor(float precent) {
        onGradientColor(precent, false);
    }

    /**
     * @param precent
     * @param isChgBgImg
     */
    public void onGradientColor(float precent, boolean isChgBgImg) {
        Logger.debug(TAG, "precent---> " + precent);
        //背景透明度在0-0.1时，使用默认背景的背景图

        //前后两次都大于1且未要求强制刷新时不执行
        if (precent < 0.1) {
            if (mFilterColor != 0 && mBgSwitch) {
                backgroundImg.setColorFilter(mFilterColor);
            } else {
                backgroundImg.clearColorFilter();
            }
            if (!TextUtils.isEmpty(defaultStatusPic)) {
                ColorDrawable colorDrawable;
                if (mFilterColor != 0 && mBgSwitch) {
                    colorDrawable = new ColorDrawable(mFilterColor);
                } else {
                    colorDrawable = new ColorDrawable(getResources().getColor(R.color.color_home_top_nav_slide_default));
                }
                // The color drawable is the placeholder shown while the picture loads, either the
                // filter color or the plain default color.
                ImageLoaderUtils.displayLocalImage(defaultStatusPic, backgroundImg, colorDrawable);

            } else {
                backgroundImg.setImageDrawable(new ColorDrawable(defaultStatusColor));
            }
            setLightColor();
            setStatusBarDark();
        } else {
            // Repeated values above 1 skip the work: 1.3 followed by 1.5 returns here, while 0.8
            // followed by 1.5 redraws. isChgBgImg forces a redraw with new config.
            if (mPrecent > 1 && precent > 1 && !isChgBgImg) {
                return;
            }
            if (!TextUtils.isEmpty(slideStatusPic)) {
                ColorDrawable colorDrawable;
                if (mFilterColor != 0 && mBgSwitch) {
                    colorDrawable = new ColorDrawable(mFilterColor);
                } else {
                    colorDrawable = new ColorDrawable(getResources().getColor(R.color.color_home_top_nav_slide_default));
                }
                ImageLoaderUtils.displayLocalImage(slideStatusPic, backgroundImg, colorDrawable);
            } else {
                backgroundImg.setImageDrawable(new ColorDrawable(slideStatusColor));
            }
            // The slide look never keeps the tint, whatever the filter settings are.
            backgroundImg.clearColorFilter();
            setDarkColor(true);
            setStatusBarLight(precent);
        }
        mPrecent = precent;
    }

    @Override
    public void notifyDataSetChanged(ViewParent parent, int filterColor, boolean bgSwitch) {
        // The values are always stored, but the tint is applied only in the default look; in the
        // slide look it waits until onGradientColor drops below 0.1 again.
        mFilterColor = filterColor;
        mBgSwitch = bgSwitch;
        if (!mBgSwitch) {
            backgroundImg.clearColorFilter();
            return;
        }
        if (mPrecent < 0.1 && mBgSwitch) {
            backgroundImg.setColorFilter(filterColor);
        }
    }

    @Override
    public void resetColor() {
        // Clears both stored values, so later default-look redraws stay untinted until
        // notifyDataSetChanged supplies new ones.
        mFilterColor = 0;
        mBgSwitch = false;
        backgroundImg.clearColorFilter();
    }

    /**
     * Gives a white background with dark scan and message icons, used outside the gradient flow.
     */
    public void setSearchTitleDarkStyle() {
        mLlParent.setBackgroundResource(R.color.white);
        setDarkColor(true);
        mIvScan.setImageResource(R.drawable.iv_home_scan_dark);
        mIVMsg.setImageResource(R.drawable.iv_home_msg_dark);
    }

    /**
     * Fits mLlParent under the status bar and sets a transparent window; nothing happens when the
     * context is not an Activity.
     */
    private void setStatusBarDark() {
        Context context = getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            StatusBarUtil.fitView(activity, mLlParent);
            StatusBarUtil.initWindowStyle(activity, mContext.getResources().getColor(R.color.transparent), true, false);
        }
    }

    /**
     * Does the same window setup as setStatusBarDark.
     */
    private void setStatusBarLight(float precent) {
        Context context = getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            StatusBarUtil.fitView(activity, mLlParent);
            StatusBarUtil.initWindowStyle(activity, mContext.getResources().getColor(R.color.transparent), true, false);
        }
    }


    private void setDarkColor(boolean enable) {
    }

    private void setLightColor() {
    }

    /**
     * Re-applies the stored progress with a forced redraw, so new config shows even when progress
     * is above 1.
     */
    public void changeStateGradientColor() {
        onGradientColor(mPrecent, true);
    }

    /**
     * Only the camera request code is handled; a granted camera permission opens the QR scanner.
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case PermissionUtils.CODE_CAMERA:
                    UIHelper.startQRScan(mContext);
                    break;
            }
        }
    };

    private CommonTopNav commonTopNav;

    @Override
    public void onClick(View v) {
        // In initView, listeners are set on the search text, scan, message and activity views.
        int id = v.getId();
        switch (id) {
            case R.id.img_search:
            case R.id.tv_search:
                openSearch();
                break;
            case R.id.img_scan:
                doScan();
                onPoint(PropertyID.VALUE_CLICK_POSITION.扫一扫.name(), null, null);
                break;
            case R.id.img_message:
                openMessage();
                // The message click is reported only after setTopImage has stored commonTopNav,
                // because the icon picture comes from it.
                if(commonTopNav != null){
                    onPoint(PropertyID.VALUE_CLICK_POSITION.消息按钮.name(), commonTopNav.getMsgPic(), null);
                }
                break;
            case R.id.img_act:
                // The activity icon is made visible only by setTopImage when an act with a picture
                // exists, and that call also stores commonTopNav.
                if (commonTopNav.getAct() != null) {
                    final Banner banner = new Banner();
                    banner.setUrl(commonTopNav.getAct().getActUrl());
                    ButtonHelper.doJump(getContext(), v, banner, PropertyID.VALUE_PAGE_NAME.首页.name(), ExData.AreaID.导航);

                    // Builds mall data from the act URL and flags, then records a multi-collect
                    // event for the home top area at position 0, 0.
                    MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(commonTopNav.getAct().getActUrl())
                            .fullMallData(MallMode.transformDataArgument(commonTopNav.getAct().getActUrl(),
                                    commonTopNav.getAct().getFlag(), commonTopNav.getAct().getFlags(), "")
                            ).create();
                    MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.HOME_TOP, String.valueOf(0), String.valueOf(0), MultiInfoHelper.bannerDesc(commonTopNav.getAct().getActUrl(), extra));
                    ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
                    onPoint(PropertyID.VALUE_CLICK_POSITION.活动图.name(), commonTopNav.getAct().getActPic(), commonTopNav.getAct().getActUrl());
                }
                break;
            default:
                break;
        }
        // Runs after every click, including ids that no case handles.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * @param clickPosition（顶部图标类型）
     * @param pictureName（图标图片地址）
     * @param actionUrl（图标跳转地址，只有活动图使用）
     */
    private void onPoint(String clickPosition, String pictureName, String actionUrl) {
        // The picture and page URL keys are added only when non-empty, so a scan click sends just
        // the position.
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("click_position", clickPosition);
        if (!StringUtils.isEmpty(pictureName)) {
            properties.put("picture_url", pictureName);
        }
        if (!StringUtils.isEmpty(actionUrl)) {
            properties.put("page_url", actionUrl);
        }
        ShenCeHelper.track("TopNavigationClick", properties);
    }

    /**
     * 扫一扫
     */
    private void doScan() {
        // In browse mode an exit prompt replaces scanning. Both paths cast mContext, so this view
        // needs an Activity context.
        if (TDevice.isBrowseMode()) {
            TDevice.showBrowseExitView((Activity) mContext);
        } else {
            ClubMonitor.getMonitorInstance().eventAction("openHomeScan", EventType.COLLECTION, "首页", true);
            // mPermissionGrant is passed so that a camera grant leads to onPermissionGranted and
            // the scanner.
            PermissionUtils.requestPermission((Activity) mContext, PermissionUtils.CODE_CAMERA, mPermissionGrant);
        }
    }

    /**
     * 消息中心
     */
    private void openMessage() {
        ClubMonitor.getMonitorInstance().eventAction("openHomeMsg", EventType.COLLECTION, "首页", true);
        // A logged-out user triggers a local login broadcast tagged with the native page type and
        // the home source page. A logged-in user goes to the message center.
        boolean isLogined = LoginUtils.isLogined(getContext());
        if (!isLogined) {
            final Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.首页.name());
            final LocalBroadcastManager instance = LocalBroadcastManager.getInstance(getContext());
            instance.sendBroadcast(intent);
        } else {
            Bundle bundle = new Bundle();
            UIHelper.showSimpleBack(getContext(), SimpleBackPage.MESSAGE_CENTER_FRAGMENT_V2, bundle);
        }
    }

    private void openSearch() {
        Bundle bundle = new Bundle();
        String title = mContext.getResources().getString(R.string.lenovo_search_str);
        ClubMonitor.getMonitorInstance().eventAction("openSearch", EventType.COLLECTION, "首页", true);
        // The search page gets its title and the home page as its source before it opens; the
        // analytics event follows.
        bundle.putString("app.club.lenovo_TITLE_PARAMS", title);
        bundle.putString("KEY_SEARCH_SOURCE", PropertyID.VALUE_PAGE_NAME.首页.name());
        UIHelper.showSimpleBack(mContext, SimpleBackPage.SEARCH_MALL, bundle);

        //数据统计
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
        properties.put("page_name", PropertyID.VALUE_PAGE_NAME.首页.name());
        ShenCeHelper.track("SearchColumClick", properties);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Uses the same grant callback, so a grant given through the system dialog also starts
        // scanning.
        PermissionUtils.requestPermissionsResult((Activity) mContext, requestCode, permissions, grantResults,
                mPermissionGrant);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only message counts and background colors are registered here; the time observer is
        // added only by checkGreyDiff.
        MsgCountHelper.getInstance().registerListener(this);
        BgColorListener.getInstance().registerListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MsgCountHelper.getInstance().unregisterListener(this);
        BgColorListener.getInstance().unRegisterListener(this);
        // Also removes the time observer that checkGreyDiff may have added.
        OrderRemindObservable.getInstance().unregisterObserver(this);
    }

    @Override
    public void onMsgCount(MsgUnreadCountData data) {
        // The count data is ignored; the helper decides badge visibility on its own.
        MsgCountHelper.checkMsgCountTextViewVisibility(tvHomeMessageCount);
    }

    @Override
    public void onCancelMsg() {
        // Hides the badge when messages are cancelled.
        tvHomeMessageCount.setVisibility(GONE);
    }

    public void onNetworkHint() {
        // Fills the search field with the current hot word, or the default hint when the word is
        // empty.
        new DefaultKeyHelper().defaultMallHotkey(new DefaultKeyHelper.Callback() {
			@Override
			public void onResult(DefaultHotKey key) {
                //给 今日热搜 赋值
                if (!StringUtils.isEmpty(key.getWord())) {
                    mTVSearch.setText(key.getWord());
                } else {
                    mTVSearch.setText(R.string.tv_hint_search);
                }
            }
        });
    }

    public void setTopImage(Context context, CommonTopNav commonTopNav) {
        this.commonTopNav = commonTopNav;
        // Each image has a local fallback drawable for when the configured picture is missing or
        // fails to load.
        ImageLoaderUtils.displayLocalImage(commonTopNav.getIconPic(), mHomeLogo, DiskCacheStrategy.AUTOMATIC, R.drawable.home_lenovo_logo);
        // The act icon shows only when an act exists and its picture is non-empty; otherwise it is
        // removed from layout.
        if (commonTopNav.getAct() != null && !StringUtils.isEmpty(commonTopNav.getAct().getActPic())) {
            mIvAct.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayLocalImage(commonTopNav.getAct().getActPic(), mIvAct, DiskCacheStrategy.AUTOMATIC, R.drawable.color_img_default);
        } else {
            mIvAct.setVisibility(View.GONE);
        }

        ImageLoaderUtils.displayLocalImage(commonTopNav.getMsgPic(), mIVMsg, DiskCacheStrategy.AUTOMATIC, R.drawable.img_home_message);

    }

    public void updataConfig(CommonTopNav commonTopNav, boolean isCurrentFragment) {
        Logger.debug(TAG,"updataConfig"+"--mBgSwitch-->"+mBgSwitch+"----visible----"+isCurrentFragment);
        //顶部样式：背景图及对应的颜色
        String iconColor;
        // The status font color string is used as the look's solid background color. An invalid
        // string keeps the earlier color, while the picture is always overwritten, even with null.
        CommonTopStatus defaultStatus = commonTopNav.getDefaultStatus();
        if (defaultStatus != null) {
            iconColor = defaultStatus.getFontColor();
            if (StringUtils.isColorStr(iconColor)) {
                defaultStatusColor = Color.parseColor(iconColor);
            }
            defaultStatusPic = defaultStatus.getPic();
        }

        CommonTopStatus slideStatus = commonTopNav.getSlideStatus();
        if (slideStatus != null) {
            iconColor = slideStatus.getFontColor();
            if (StringUtils.isColorStr(iconColor)) {
                slideStatusColor = Color.parseColor(iconColor);
            }
            slideStatusPic = slideStatus.getPic();
        }

        //是否展示当前屏幕
        if (!isCurrentFragment) {
            return;
        }
        //配置生效
        onGradientColor(mPrecent, true);

        //灰度逻辑
        handleGrey(commonTopNav.getGreyModel());

    }

    /**
     * 处理首页灰度
     */
    private void handleGrey(HomeGreyModel homeGreyModel) {
        // A missing grey model leaves the earlier window and grey state as they were.
        if (homeGreyModel == null) {
            return;
        }
        //此处为各种获取需要的参数，灰度控件将会在指定差值时监测变化状态
        long serviceTime = homeGreyModel.getServiceTime();
        startTime = homeGreyModel.getStartTime();
        endTime = homeGreyModel.getEndTime();
        OrderRemindTime orderRemindTime = OrderRemindTime.getInstance();
        // Shares the server time with OrderRemindTime, which refreshGreyStatus later reads the
        // current time from.
        orderRemindTime.setServiceTime(serviceTime);

        checkGreyDiff(serviceTime);
    }

    private void checkGreyDiff(long serviceTime) {
        if (startTime == 0 || endTime == 0 || serviceTime == 0) {
            return;
        }
        Logger.debug(TAG, "checkGreyDiff:startTime=" + startTime + " endTime=" + endTime + " currentTime=" + serviceTime + " greyStatus=" + mTitleBarGrey);
        // HomeGreyUtil gets the previous state and returns the new one, which is kept for the next
        // comparison.
        mTitleBarGrey = HomeGreyUtil.setViewGreyStatus(this, startTime, endTime, serviceTime, mTitleBarGrey);
        //注册时间监听
        if (startTime > serviceTime && ((startTime - serviceTime) < timeDiff) //活动开始前
                || (serviceTime >= startTime && serviceTime < endTime && (endTime - serviceTime) < timeDiff)) {//活动结束前
            OrderRemindObservable.getInstance().registerObserver(this);
        }
    }

    /**
     * Rechecks against the time OrderRemindTime now reports, and may subscribe if a window edge
     * has come near.
     */
    public void refreshGreyStatus() {
        checkGreyDiff(OrderRemindTime.getInstance().getCurrentTime());
    }

    @Override
    public void currentTimeChangedListener(long currentTime) {
        Logger.debug(TAG, "currentTimeChangedListener:startTime=" + startTime + " endTime=" + endTime + " currentTime=" + currentTime + " greyStatus=" + mTitleBarGrey);
        // Each tick recomputes the grey state from the stored window; this does not unsubscribe.
        mTitleBarGrey = HomeGreyUtil.setViewGreyStatus(this, startTime, endTime, currentTime, mTitleBarGrey);
    }
}
