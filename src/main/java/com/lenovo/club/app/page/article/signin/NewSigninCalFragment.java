/*
 * Runs the sign-in calendar page. onCreateView binds the views, creates one presenter per data
 * source in initView, and starts loading. The presenters answer through the View callbacks, which
 * fill the header assets, the calendar strip, the task list and cash-reward card, the banner, the
 * rule text and the recommendation grid. sendRequest is the shared refresh used by initData,
 * pull-to-refresh, the local "DO_SIGNIN_FOR_REFRESH" broadcast, a sign-in callback with data and a
 * finished task. Browse tasks step through isGoBrowse, taskCode and opt: opt 1 starts the task and
 * opens its URL, onResume then sends opt 3 to check the time spent, and a check that comes too
 * early sends opt 2. The calendar strip opens and closes through layoutParams animators whose
 * target height MyHandler captures after initView.
 */
package com.lenovo.club.app.page.article.signin;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.core.widget.PopupWindowCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.common.baseloadmore.RecyclerUtil;
import com.lenovo.club.app.core.sign.SiginCalV2Constract;
import com.lenovo.club.app.core.sign.SignAction;
import com.lenovo.club.app.core.sign.SigninAssetsContract;
import com.lenovo.club.app.core.sign.SigninBannerListContract;
import com.lenovo.club.app.core.sign.SigninBrowseTaskContract;
import com.lenovo.club.app.core.sign.SigninDialogRuleContract;
import com.lenovo.club.app.core.sign.SigninNoticeContract;
import com.lenovo.club.app.core.sign.SigninRecommendContract;
import com.lenovo.club.app.core.sign.SigninTaskFinishContract;
import com.lenovo.club.app.core.sign.SigninTaskListContract;
import com.lenovo.club.app.core.sign.impl.SiginCalV2PresenterImpl;
import com.lenovo.club.app.core.sign.impl.SignActionImpl;
import com.lenovo.club.app.core.sign.impl.SigninAssetsImpl;
import com.lenovo.club.app.core.sign.impl.SigninBannerListImpl;
import com.lenovo.club.app.core.sign.impl.SigninBrowseTaskImpl;
import com.lenovo.club.app.core.sign.impl.SigninDiaologRuleImpl;
import com.lenovo.club.app.core.sign.impl.SigninNoticeImpl;
import com.lenovo.club.app.core.sign.impl.SigninRecommendImpl;
import com.lenovo.club.app.core.sign.impl.SigninTaskFinishImpl;
import com.lenovo.club.app.core.sign.impl.SigninTaskListImpl;
import com.lenovo.club.app.core.sign.view.SignView;
import com.lenovo.club.app.core.util.DateUtils;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.article.adapter.TalentRecommendGoodsAdapter;
import com.lenovo.club.app.page.user.adapter.holder.AiRecommendDecoration;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.NotificationsUtils;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.ThirdSDKHelper;
import com.lenovo.club.app.util.UniqueKeyUtils;
import com.lenovo.club.app.widget.AnyCornerImageView;
import com.lenovo.club.app.widget.indicator.banner.BannerView;
import com.lenovo.club.app.widget.indicator.banner.listener.OnBannerClickListener;
import com.lenovo.club.app.widget.indicator.banner.loader.ImageLoaderInterface;
import com.lenovo.club.general.signin.RecommendData;
import com.lenovo.club.general.signin.Signin;
import com.lenovo.club.general.signin.SigninAssets;
import com.lenovo.club.general.signin.SigninBanner;
import com.lenovo.club.general.signin.SigninBrowseTaskStatus;
import com.lenovo.club.general.signin.SigninCalData;
import com.lenovo.club.general.signin.SigninCalV2;
import com.lenovo.club.general.signin.SigninNoticeStatus;
import com.lenovo.club.general.signin.SigninRule;
import com.lenovo.club.general.signin.SigninTaskV2;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.utils.GlideRoundTransform;
import play.club.clubtag.utils.ImageLoaderUtils;
import play.club.photopreview.utils.ClubPhotoPickerUtil;

//签到日历页
public class NewSigninCalFragment extends BaseFragment implements SigninAssetsContract.View, SignView, SiginCalV2Constract.View,
        AdapterView.OnItemClickListener, SigninTaskListContract.View, SigninBannerListContract.View, OnBannerClickListener
        , SigninRecommendContract.View, SigninDialogRuleContract.View , SigninNoticeContract.View , SigninTaskFinishContract.View, SwipeRefreshLayout.OnRefreshListener, NewSignTaskAdapter.OnItemClickListener, SigninBrowseTaskContract.View {
    /**
     * Horizontal strip of calendar days. calAdapterV4 supplies its items, and a tap on a day goes
     * to the AdapterView onItemClick overload, which may show a gift popup.
     */
    @BindView(10785)
    HListView calListView;
    /**
     * Holds the calendar strip. Its height is animated between 0 and linSignCalHeight, and it is
     * the anchor of the gift tips popup.
     */
    @BindView(R.id.lin_sign_cal)
    LinearLayout mLinSignCal;
    @BindView(R.id.tv_sign_subtitle)
    TextView mTvSignSubtitle;
    /**
     * Animated button shown only while the user has not signed in today; its click listener calls
     * signAction.signin.
     */
    @BindView(R.id.img_do_sign)
    ImageView mImgDoSign;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_do_sign)
    TextView mTvDoSign;
    /**
     * Receives the large asset tiles built by addAssetsData; mLinHead receives the small copy of
     * the same data.
     */
    @BindView(R.id.lin_body)
    LinearLayout mLinBody;
    /**
     * Reminder switch. Its state comes from the server's notifyStatus, and a change is sent back
     * with querySigninNotice(0) to turn it on or querySigninNotice(1) to turn it off.
     */
    @BindView(R.id.check_notify)
    CheckBox mCheckNotify;
    @BindView(R.id.recycle_task)
    RecyclerView mRecycleTask;
    @BindView(R.id.tv_more_task)
    TextView mTvMoreTask;
    /**
     * Paged banner fed by setIdxBanners. MyImageLoader resizes its height to the loaded image's
     * aspect ratio.
     */
    @BindView(R.id.banner_sign)
    BannerView mBannerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_head_rule)
    TextView mTvHeadRule;
    /**
     * Shown while the calendar is collapsed after sign-in; tapping it expands the strip and hides
     * this view again.
     */
    @BindView(R.id.tv_signed_open)
    TextView mTvSignedOpen;
    /**
     * Cash-reward card, shown only when the task list response carries a cash reward.
     */
    @BindView(R.id.rl_card_banner)
    RelativeLayout mRlCardBanner;
    @BindView(R.id.img_card1)
    ImageView mImgCard1;
    @BindView(R.id.img_card2)
    ImageView mImgCard2;
    @BindView(R.id.tv_go_receive)
    TextView mTvGoReceive;
    @BindView(R.id.tv_reward_num)
    TextView mTvRewardNum;
    @BindView(R.id.tv_reward_unit)
    TextView mTvRewardUnit;
    @BindView(R.id.tv_reward_title)
    TextView mTvRewardTitle;
    @BindView(R.id.tv_reward_subtitle)
    TextView mTvRewardSubtitle;
    @BindView(R.id.tv_reward_subtitle2)
    TextView mTvRewardSubtitle2;
    @BindView(R.id.tv_reward_tips)
    TextView mTvRewardTips;
    @BindView(R.id.img_sign_back)
    ImageView mImgSignBack;
    /**
     * Full loading overlay. sendRequest shows it; showCal, showError and a non-null browse-task
     * result hide it.
     */
    @BindView(R.id.rl_loading)
    RelativeLayout mRlLoading;
    /**
     * Compact header that fades in as the page scrolls; the scroll listener in initView sets its
     * alpha.
     */
    @BindView(R.id.lin_head)
    LinearLayout mLinHead;
    @BindView(R.id.rl_sign_head)
    RelativeLayout mRlSignHead;
    @BindView(R.id.list_head)
    RelativeLayout mListHead;
    @BindView(R.id.rl_title)
    RelativeLayout titleLayout;

    /**
     * The presenters below are created once in initView, each attached to this fragment, and
     * detached in onDestroyView.
     */
    private SigninAssetsContract.Presenter assetsPresenter;
    private SigninBrowseTaskContract.Presenter mBrowseTaskPresenter;
    private SiginCalV2Constract.Presenter calPresenter;
    private SigninDialogRuleContract.Presenter signinRule;
    private SigninTaskListContract.Presenter signinTaskList;
    private SigninBannerListContract.Presenter signinBannerList;
    private SigninRecommendContract.Presenter mSingnRecommendPresenter;
    private SigninNoticeContract.Presenter signNotice;
    private SigninTaskFinishContract.Presenter mTaskFinishPresenter;
    /**
     * Last assets response, kept so onConfigurationChanged can redraw the header from it.
     */
    private SigninAssets mData;
    /**
     * Both animators are built on first use and then reused, so their start and end heights are
     * fixed at that moment.
     */
    private ObjectAnimator closeAnimator;
    private ObjectAnimator openAnimator;
    /**
     * Posts the one-time message that measures and then hides the calendar strip; it is cleared
     * and nulled in onDestroyView.
     */
    private MyHandler myHandler;
    /**
     * Open height of the calendar strip, in pixels. MyHandler fills it; it is the end value of the
     * open animation and the start value of the close animation.
     */
    private int linSignCalHeight;
    private SignAction signAction;
    private SigninBonusDialog signinBonusDialog;
    private SigninCalAdapterV4 calAdapterV4;
    private Activity mActivity;
    private View view;
    private NewSignTaskAdapter newSignTaskAdapter;
    /**
     * Kept in the same order as mImageUrls, so a banner page position indexes straight into this
     * list on click.
     */
    private List<SigninBanner.BannerData> mSigninBanners;
    private TalentRecommendGoodsAdapter talentRecommendGoodsAdapter;
    /**
     * Stays null until the first banner list arrives; setIdxBanners uses that to choose between
     * start() on the first call and update() on later ones.
     */
    private List<String> mImageUrls;
    private Unbinder unbinder;
    /**
     * Leave prompt from the task list response. When it is empty, onBackPressed does not intercept
     * the back press.
     */
    private String mExitTips = "";
    private SignBackDialog shopCartCommonMsgDialog;
    /**
     * Preference key whose value is today's yyyyMMdd stamp followed by "-uid" for each user who
     * has already seen the leave prompt that day.
     */
    private static final String KEY_BACK_NOTICE = "KEY_BACK_NOTICE";
    /**
     * Computed once, when the fragment object is built, so a page left open past midnight keeps
     * comparing against the earlier day.
     */
    private String yyyyMMdd = DateUtils.getNowDate("yyyyMMdd");
    private final String DATE_FORMAT = "MM";//月份格式
    /**
     * Lets the first assets result choose between a collapsed and an expanded calendar;
     * showSigninSuccess sets it back to true so the next result collapses the strip again.
     */
    boolean isFirstOpen = true;
    /**
     * Rule lines joined by showSigninRule; it stays null until that callback runs, and until then
     * the rule link does nothing.
     */
    private StringBuffer ruleStr;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nest_scroll_view)
    NestedScrollView nestedScrollView;
    private SignRuleDialog signRuleDialog;
    private SignNoticeDialog signNoticeDialog;
    private NewSigninTaskDialog taskDialog;
    /**
     * Set when the user is sent to the system notification settings, so that onResume checks the
     * permission once on the way back.
     */
    private boolean isNeedResume;
    /**
     * Refreshes the whole page when another component sends the local "DO_SIGNIN_FOR_REFRESH"
     * broadcast.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // The filter admits only this action, and the check repeats that before sendRequest is
            // called.
            if (intent.getAction().equals("DO_SIGNIN_FOR_REFRESH")) {
                sendRequest();
            }
        }
    };

    /**
     * Uses mActivity, so onAttach must have run first. onCreateView registers the receiver and
     * onDestroyView unregisters it.
     */
    private void registerBrodcastReciver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("DO_SIGNIN_FOR_REFRESH");
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mReceiver, filter);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife must bind before initView, which touches the bound views. initData comes
        // after initView because it uses the presenters and signAction created there.
        view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        registerBrodcastReciver();
        initView(view);
        initData();
        initPersonalRecyclerView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // unbind sets the bound view fields to null, which is why the scroll listener and
        // MyHandler check those views for null.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
        // Detaches every presenter created in initView, and also signAction, so that the
        // fragment's view methods are not used after the view is gone.
        if (calPresenter != null) {
            calPresenter.detachView();
        }
        if (assetsPresenter != null) {
            assetsPresenter.detachView();
        }
        if (signinTaskList != null) {
            signinTaskList.detachView();
        }
        if (signinRule != null) {
            signinRule.detachView();
        }
        if (signinBannerList != null) {
            signinBannerList.detachView();
        }
        if (signNotice != null) {
            signNotice.detachView();
        }
        if (mSingnRecommendPresenter != null) {
            mSingnRecommendPresenter.detachView();
        }
        if (mTaskFinishPresenter != null) {
            mTaskFinishPresenter.detachView();
        }
        if (mBrowseTaskPresenter != null) {
            mBrowseTaskPresenter.detachView();
        }
        if (signAction != null) {
            signAction.detachView();
        }
        if (signinBonusDialog != null && signinBonusDialog.isShowing()) {
            signinBonusDialog.dismiss();
        }
        // The receiver is unregistered and the field nulled, so a second pass through this method
        // skips the block.
        if (mReceiver != null && mActivity != null) {
            LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        if (closeAnimator != null) {
            closeAnimator.cancel();
        }
        if (openAnimator != null) {
            openAnimator.cancel();
        }
        // Drops the height-capture message if it is still queued, so it cannot touch the strip
        // after unbind.
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }

        if (shopCartCommonMsgDialog != null && shopCartCommonMsgDialog.isShowing()) {
            shopCartCommonMsgDialog.dismiss();
        }
    }

    @Override
    public void initView(View view) {
        // The cast assumes the host is a SimpleBackActivity; the page draws its own title row
        // (titleLayout), so the host's bar is hidden.
        if (getActivity() != null) {
            ((SimpleBackActivity) getActivity()).getTitleBar().setVisibility(View.GONE);
        }
        // Each presenter is created only when the field is null, so a repeated initView keeps the
        // instances it already has.
        if (assetsPresenter == null) {
            assetsPresenter = new SigninAssetsImpl();
            assetsPresenter.attachView(this);
        }
        if (signAction == null) {
            // signAction is built with this fragment as its SignView; showSigninSuccess and
            // showSigninError are the SignView methods that follow a sign-in.
            signAction = new SignActionImpl(getContext(), this);
        }
        if (calPresenter == null) {
            calPresenter = new SiginCalV2PresenterImpl();
            calPresenter.attachView(this);
        }
        if (signinTaskList == null) {
            signinTaskList = new SigninTaskListImpl();
            signinTaskList.attachView(this);
        }
        if (signinBannerList == null) {
            signinBannerList = new SigninBannerListImpl();
            signinBannerList.attachView(this);
        }
        if (signinRule == null) {
            signinRule = new SigninDiaologRuleImpl();
            signinRule.attachView(this);
        }
        if (signNotice == null) {
            signNotice = new SigninNoticeImpl();
            signNotice.attachView(this);
        }
        if (mSingnRecommendPresenter == null) {
            mSingnRecommendPresenter = new SigninRecommendImpl();
            mSingnRecommendPresenter.attachView(this);
        }
        if (mTaskFinishPresenter == null) {
            mTaskFinishPresenter = new SigninTaskFinishImpl();
            mTaskFinishPresenter.attachView(this);
        }
        if (mBrowseTaskPresenter == null) {
            mBrowseTaskPresenter = new SigninBrowseTaskImpl();
            mBrowseTaskPresenter.attachView(this);
        }
        if (taskDialog == null) {
            // Dialog listing all tasks; it gets this fragment as a listener and is filled by
            // showSigninTaskList.
            taskDialog = new NewSigninTaskDialog(mActivity, R.style.dialog_phone, this);
        }
        if (myHandler == null) {
            // The empty message is handled on a later pass of the main loop, not during
            // onCreateView. MyHandler then records the strip height and hides the strip.
            myHandler = new MyHandler(this);
            myHandler.sendEmptyMessage(0);
        }
        // Left button refuses reminders: the switch is unchecked and the server is told "off".
        // Right button opens the system settings and sets isNeedResume, so that onResume decides
        // the result from the real permission.
        signNoticeDialog = new SignNoticeDialog(mActivity);
        signNoticeDialog.setOnListener(new SignNoticeDialog.OnListener() {
            @Override
            public void onLeftClick(View view) {
                signNoticeDialog.dismiss();
                mCheckNotify.setChecked(false);
                signNotice.querySigninNotice(1);
                ClubMonitor.getMonitorInstance().eventAction("closeSignPushDialog", EventType.Click, true);
            }

            @Override
            public void onRightClick(View view) {
                isNeedResume = true;
                NotificationsUtils.openPush(mActivity, 2345);
                ClubMonitor.getMonitorInstance().eventAction("openSignPushDialog", EventType.Click, true);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);

        // Vertical scrolling is turned off so this list does not take vertical drags; the page
        // scrolls as a whole.
        final RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecycleTask.setLayoutManager(linearLayoutManager);
        // Five placeholder rows show until real tasks arrive. showError with opt 55, or a null
        // task list, turns them off.
        newSignTaskAdapter = new NewSignTaskAdapter(getContext(), true);
        newSignTaskAdapter.setNeedPlaceHolder(true);
        newSignTaskAdapter.setPlaceHoderCount(5);
        mRecycleTask.setAdapter(newSignTaskAdapter);
        //任务项的点击事件
        newSignTaskAdapter.setItemClickListener(this);
        // Starts with no day list; showCal gives the adapter its data.
        calAdapterV4 = new SigninCalAdapterV4(getActivity(), null);
        calListView.setAdapter(calAdapterV4);


        // Side padding with clipping off, plus a page margin, lets the edges of the neighbouring
        // banner pages show beside the current one.
        mBannerView.setMyClipToPadding(false);
        mBannerView.setMyPadding(getContext().getResources().getDimensionPixelOffset(R.dimen.space_10), 0, getContext().getResources().getDimensionPixelOffset(R.dimen.space_10), 0);
        mBannerView.setMyPageMargin(getContext().getResources().getDimensionPixelOffset(R.dimen.space_10));
        mBannerView.setOnBannerClickListener(this);

        mTvMonth.setText(DateUtils.getMonthStr());

        // isChecked already holds the new state at click time. Turning it on goes through
        // showNoticeDialog, which either confirms at once or asks for the system permission;
        // turning it off warns and tells the server "off".
        mCheckNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheckNotify.isChecked()) {
                    showNoticeDialog();
                    ClubMonitor.getMonitorInstance().eventAction("signNoticeCk", EventType.COLLECTION,
                            "开", true);
                } else {
                    AppContext.showToast("关闭提醒，会错过好礼哦");
                    signNotice.querySigninNotice(1);
                    ClubMonitor.getMonitorInstance().eventAction("signNoticeCk", EventType.COLLECTION,
                            "关", true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Fades the compact header in over the scroll distance it takes to cover the header area.
        // Example: head 600 px, open calendar 400 px, compact header 200 px gives a range of 600 +
        // 400 − 200 = 800. A scrollY of 400 then gives alpha 0.5, and a scrollY of 0 hides the
        // header. With the calendar GONE the range is 400 px.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // After unbind these fields are null, so a late scroll event only logs.
                if (mLinSignCal != null && mRlSignHead != null && mLinHead != null) {
                    int headerHeight = mLinSignCal.getHeight();
                    int scrollOffsetRange = mRlSignHead.getHeight();
                    int toolbarHeight = mLinHead.getHeight();
                    if (mLinSignCal.getVisibility() == View.GONE) {
                        headerHeight = 0;
                    }
                    float ratio = (float) Math.abs(scrollY) * 1.0f / (float) (scrollOffsetRange + headerHeight - toolbarHeight);
                    mLinHead.setVisibility(ratio == 0 ? View.GONE : View.VISIBLE);
                    mLinHead.setAlpha(ratio);
                } else {
                    Logger.debug(TAG, "onScrollChange view Error");
                }
            }
        });
        // The rule, back, more-task and expand views all route to this fragment's onClick switch.
        signRuleDialog = new SignRuleDialog(mActivity);
        mTvHeadRule.setOnClickListener(this);
        calListView.setOnItemClickListener(this);
        mImgSignBack.setOnClickListener(this);
        mTvMoreTask.setOnClickListener(this);
        mTvSignedOpen.setOnClickListener(this);
    }

    /**
     * With system notifications allowed, the reminder is turned on at once with
     * querySigninNotice(0). Without them, the dialog asks the user to allow them, and the switch
     * stays checked until a dialog button decides.
     */
    public void showNoticeDialog(){
        if (NotificationsUtils.isNotificationEnabled(mActivity)) {
            AppContext.showToast("设置成功");
            mCheckNotify.setChecked(true);
            signNotice.querySigninNotice(0);
        } else {
            signNoticeDialog.show();
        }
    }
    /**
     * mActivity is set before super so that registerBrodcastReciver and the dialogs built in
     * initView, both of which run later in onCreateView, have a context.
     */
    @Override
    public void onAttach(Context context) {
        mActivity = (Activity) context;
        super.onAttach(context);
    }

    /**
     * Returning true consumes the back press and shows the leave prompt; each user sees it at most
     * once per day. Example: with today's stamp D and a stored "D-u1", user u2 gets the prompt and
     * the stored value becomes "D-u1-u2", while u1 gets false. A value with another day's stamp is
     * replaced by "D-u2". The user check is a substring match on the stored text.
     */
    @Override
    public boolean onBackPressed() {
        if (TextUtils.isEmpty(mExitTips)) {
            return false;
        }
        String lastNotice = AppContext.get(KEY_BACK_NOTICE, "");
        String userName = AppContext.getInstance().getLoginUid();
        if (!TextUtils.isEmpty(lastNotice) && lastNotice.startsWith(yyyyMMdd)) {
            if (!lastNotice.contains(userName)) {
                showTipsDialog();
                AppContext.set(KEY_BACK_NOTICE, lastNotice + "-" + userName);
                return true;
            }else {
                return false;
            }
        } else {
            showTipsDialog();
            AppContext.set(KEY_BACK_NOTICE, yyyyMMdd + "-" + userName);
            return true;
        }
    }

    /**
     * A new dialog is built on each call. The left button records the event and finishes the
     * activity; the right button only closes the dialog, so the user stays on the page.
     */
    private void showTipsDialog() {
        shopCartCommonMsgDialog = new SignBackDialog(getContext());
        shopCartCommonMsgDialog.setData( mExitTips);
        shopCartCommonMsgDialog.setOnListener(new SignBackDialog.OnListener() {
            @Override
            public void onLeftClick(View view) {
                ClubMonitor.getMonitorInstance().eventAction("clickSignBackDialogCancel", EventType.Click, true);
                shopCartCommonMsgDialog.dismiss();
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
            }

            @Override
            public void onRightClick(View view) {
                ClubMonitor.getMonitorInstance().eventAction("clickSignBackDialogComplete", EventType.Click, true);
                shopCartCommonMsgDialog.dismiss();
            }
        });
        shopCartCommonMsgDialog.show();
        ClubMonitor.getMonitorInstance().eventAction("signBackDialogShow", EventType.Click, true);
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the status bar transparent with dark icons on each resume and pads titleLayout so
        // it clears the bar.
        StatusBarUtil.initWindowStyle(getActivity(),getResources().getColor(R.color.transparent),true,false);
        StatusBarUtil.fitView(getActivity(),titleLayout);
        // Set when the user was sent to the system notification settings. On the return from
        // there, the checkbox and the server setting follow the current system permission.
        if(isNeedResume){
            // The flag is cleared first, so later resumes do not ask again. On allow, the notice
            // dialog closes and the server is told "on"; otherwise the server is told "off" and
            // the switch is unchecked.
            isNeedResume = false;
            boolean flag = NotificationsUtils.isNotificationEnabled(mActivity);
            if (flag) {
                if (signNoticeDialog != null && signNoticeDialog.isShowing()) {
                    signNoticeDialog.dismiss();
                }
                AppContext.showToast("设置成功");
                mCheckNotify.setChecked(true);
                signNotice.querySigninNotice(0);
            } else {
                signNotice.querySigninNotice(1);
                mCheckNotify.setChecked(false);
            }
        }
        if(isGoBrowse){
            // Coming back from a browse task: opt 3 asks the server whether the browse time has
            // been met, and the opt == 3 branch of showSigninBrowseTaskResule handles the answer.
            isGoBrowse = false;
            opt = 3;
            mBrowseTaskPresenter.querySigninBrowseTask(taskCode, 3);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
           // The back arrow goes through onBackPressed, so the once-a-day leave prompt can appear;
           // the activity finishes only when that prompt is not shown.
           case R.id.img_sign_back:
               if (getActivity() != null && !getActivity().isFinishing()) {
                   boolean isExit = onBackPressed();
                   if(!isExit){
                       getActivity().finish();
                   }
               }
               break;
            case R.id.tv_head_rule:
                // The rule dialog opens only after showSigninRule has filled ruleStr with at least
                // one non-empty line.
                if (ruleStr != null && !StringUtils.isEmpty(ruleStr.toString())) {
                    signRuleDialog.setData(ruleStr.toString());
                    signRuleDialog.show();
                    ClubMonitor.getMonitorInstance().eventAction("clickSignRule", EventType.Click, true);
                }
                break;
                case R.id.tv_more_task:
                    taskDialog.show();
                    ClubMonitor.getMonitorInstance().eventAction("clickMoreTask", EventType.Click, true);
                    break;

            case R.id.tv_reload:
                sendRequest();
                break;
            case R.id.tv_signed_open:
                // Hides the expand link, runs the open animation, and makes the strip visible,
                // since MyHandler set it to GONE.
                mTvSignedOpen.setVisibility(View.GONE);
                showSignCalLayout();
                mLinSignCal.setVisibility(View.VISIBLE);
                ClubMonitor.getMonitorInstance().eventAction("clickShowCal", EventType.Click, true);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void initData() {

        // Argument "0" loads the page. Argument "1" signs in at once, and the sign-in callback
        // then loads the page. With no arguments the page loads; with arguments whose value is
        // neither "0" nor "1", nothing is requested here.
        Bundle bundle = getArguments();
        if (bundle != null) {
            //0-正常不自动签到  1-立即签到
            String autoSign = bundle.getString("autoSignin");
            if ("0".equals(autoSign)) {
                sendRequest();
            } else if ("1".equals(autoSign)) {
                if (signAction != null) {
                    signAction.signin(UniqueKeyUtils.getUniqueKey(), AppContext.getInstance().getLoginUid());
                }
            }
        } else {
            sendRequest();
        }
    }

    private void sendRequest() {
        // Starts six queries in parallel. The notice, browse and task-finish presenters are not
        // called here. The pull spinner stops only in showCal or showError.
        setSwipeRefreshLoadingState();
        if (mRlLoading != null) {
            mRlLoading.setVisibility(View.VISIBLE);
        }
        if (assetsPresenter != null) {
            assetsPresenter.querySigninAssets(0);
        }
        if (calPresenter != null) {
            calPresenter.signinCal(null, null, true);
        }

        if (signinTaskList != null) {
            signinTaskList.querySigninTaskList();
        }

        if (signinBannerList != null) {
            signinBannerList.querySigninBannerList();
        }

        if (signinRule != null) {
            signinRule.querySigninRule();
        }
        if (mSingnRecommendPresenter != null) {
            mSingnRecommendPresenter.querySigninRecommendData();
        }

    }

    //显示签到状态
    private void showSignStatus(boolean isSignin, SigninAssets assetsData) {
        // Signed in: a text label replaces the button and shows the streak only above one day, so
        // a continueCount of 1 shows the plain label and 5 shows the five-day text. The first
        // result after opening, or after a sign-in, collapses the calendar. Not signed in: the
        // animated button appears and the calendar opens on the first result.
        if (isSignin) {//已签到
            mTvDoSign.setVisibility(View.VISIBLE);
            mImgDoSign.setVisibility(View.GONE);
            if (assetsData != null && assetsData.getContinueCount() > 1) {
                mTvDoSign.setText("已连续签到" + assetsData.getContinueCount() + "天");
            } else {
                mTvDoSign.setText("已签到");
            }
            mTvDoSign.setBackgroundResource(R.drawable.img_signed);
            mTvDoSign.setOnClickListener(null);
            //第一次隐藏
            if (isFirstOpen) {
                isFirstOpen = false;
                hideSignCalLayout();
                mTvSignedOpen.setVisibility(View.VISIBLE);
            }
        } else {//未签到
            mTvDoSign.setVisibility(View.GONE);
            //第一次展开
            if (isFirstOpen) {
                isFirstOpen = false;
                showSignCalLayout();
                mLinSignCal.setVisibility(View.VISIBLE);
                mTvSignedOpen.setVisibility(View.GONE);
            }
            // Glide loads the drawable resource into the ImageView; for an animated resource it
            // plays the animation.
            Glide.with(mActivity).load(R.drawable.no_sign_gif).into(mImgDoSign);
            mImgDoSign.setVisibility(View.VISIBLE);
            mImgDoSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap signs in with a fresh unique key and the logged-in uid; the outcome
                    // comes back through showSigninSuccess or showSigninError.
                    signAction.signin(UniqueKeyUtils.getUniqueKey(), AppContext.getInstance().getLoginUid());
                    ClubMonitor.getMonitorInstance().eventAction("signPageDoSignButton", EventType.Click, true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    //展示日历
    private void showViews(SigninCalV2 signinCal) {
        // Scrolls the strip so that index (day of month − 4) comes first, with 0 as the floor.
        // Example: on day 10 the first visible index is 6; on day 3 the value −1 becomes 0. An
        // empty day string counts as day 0.
        String curDay = DateUtils.getNowDate("dd");
        int day = TextUtils.isEmpty(curDay) ? 0 : Integer.parseInt(curDay);
        day = day - 4;
        calListView.setSelection(day > 0 ? day : 0);
    }

    private void initPersonalRecyclerView(){
        // Two-column grid with nested scrolling off, so the grid scrolls with the page instead of
        // on its own.
        talentRecommendGoodsAdapter = new TalentRecommendGoodsAdapter(getContext(),false);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        AiRecommendDecoration divider = new AiRecommendDecoration(getContext().getResources().getDimensionPixelSize(R.dimen.space_8));
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(talentRecommendGoodsAdapter);
    }

    //展示基础积分信息
    @Override
    public void showSigninAssets(SigninAssets data) {

        // notifyStatus "0" means the reminder is on, matching querySigninNotice(0). If the server
        // says "on" but the system blocks notifications, the notice dialog asks the user to allow
        // them. A null response is drawn as not signed in and leaves the other views unchanged.
        if (data != null) {
            mData = data;
            showSignStatus(data.isSign, data);
            addAssetsData(mLinBody, data, true);
            addAssetsData(mLinHead, data, false);
            if ("0".equals(data.notifyStatus)) {
                mCheckNotify.setChecked(true);
                boolean flag = NotificationsUtils.isNotificationEnabled(mActivity);
                if (!flag) {
                    signNoticeDialog.show();
                }
            } else {
                mCheckNotify.setChecked(false);
            }
        } else {
            showSignStatus(false, null);
        }
    }

    /**
     * Clears the layout and inflates one tile per asset. The big and small layouts differ in the
     * number's text size (30 vs 20 dimension), while the title uses the 14 dimension in both.
     * Example with three assets: tiles 0 and 1 show their divider and tile 2 hides it. The arrow
     * shows only when the asset has a URL.
     */
    private void addAssetsData(LinearLayout layout, SigninAssets data, boolean isBigView) {
        layout.removeAllViews();
        if (data != null) {
            List<SigninAssets.Assets> assets = data.getAssets();
            LinearLayout view;
            for (int i = 0; i < assets.size(); i++) {
                if (isBigView) {
                    view = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_sign_assets, null);
                } else {
                    view = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_sign_assets_small, null);
                }
                TextView tvNum = view.findViewById(R.id.tv_num);
                TextView tvTitle = view.findViewById(R.id.tv_title);
                ImageView imgMore = view.findViewById(R.id.img_more);
                if (isBigView) {
                    tvNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.space_30));
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.space_14));
                } else {
                    tvNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.space_20));
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.space_14));
                }
                final RelativeLayout relAssets = view.findViewById(R.id.rl_assets);
                View viewLine = view.findViewById(R.id.view_edge);
                tvNum.setText(assets.get(i).getTotal());
                tvTitle.setText(assets.get(i).getName());
                if (!StringUtils.isEmpty(assets.get(i).getUrl())) {
                    imgMore.setVisibility(View.VISIBLE);
                } else {
                    imgMore.setVisibility(View.GONE);
                }
                // The loop index is copied into a final local so each click listener keeps its own
                // asset.
                final int finalI = i;
                relAssets.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Banner banner = new Banner();
                        banner.setUrl(assets.get(finalI).getUrl());
                        ButtonHelper.doJump(getContext(), view, banner, "");
                        ClubMonitor.getMonitorInstance().eventAction("signAssetssClick", EventType.COLLECTION,
                                assets.get(finalI).getUrl(), true);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                if (i == (assets.size() - 1)) {
                    viewLine.setVisibility(View.GONE);
                } else {
                    viewLine.setVisibility(View.VISIBLE);
                }
                layout.addView(view);
            }
        }
    }

    @Override
    public void showSigninNotice(SigninNoticeStatus data) {

    }

    //签到异常
    @Override
    public void showSigninError(ClubError error) {
        AppContext.showToast(error.getErrorMessage());
    }

    //签到成功
    @Override
    public void showSigninSuccess(Signin data) {
        // On success, isFirstOpen is reset so the reload collapses the calendar again, the bonus
        // dialog opens, and a local "DO_SIGN_REFRESH_STATUS" broadcast lets other screens update.
        // The page reloads for any non-null response, success or not.
        if (data != null) {
            if (data.isSuccess()) {
                isFirstOpen = true;
                signinBonusDialog = new SigninBonusDialog(getContext(), R.style.AwakenDialog, data);
                signinBonusDialog.setCantJump(true);
                signinBonusDialog.show();
                Intent intent = new Intent("DO_SIGN_REFRESH_STATUS");
                intent.setPackage("com.lenovo.club.app");
                LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
            }
            sendRequest();
        }
    }

    //接口错误
    @Override
    public void showError(ClubError error, int opt) {
        // Stops every loading indicator. For opt 55 the reward card and the placeholder rows are
        // also removed. The toast is anchored to the task dialog's view when setOptService
        // supplied one, otherwise to the fragment root.
        setSwipeRefreshLoadedState();
        mRlLoading.setVisibility(View.GONE);
        if (opt == 55) {
            mRlCardBanner.setVisibility(View.GONE);
            if (newSignTaskAdapter != null) {
                newSignTaskAdapter.setNeedPlaceHolder(false);
            }
        }
        if (!StringUtils.isEmpty(error.getErrorMessage())) {
            if (diaogTaskView != null) {
                AppContext.showToast(diaogTaskView, error.getErrorMessage());
            } else {
                AppContext.showToast(view, error.getErrorMessage());
            }
        }
    }

    //展示日历
    @Override
    public void showCal(SigninCalV2 signinCal) {
        // Loading indicators stop even for a null calendar, which then leaves the strip as it was.
        setSwipeRefreshLoadedState();
        mRlLoading.setVisibility(View.GONE);
        if (signinCal == null) {
            return;
        }
        calAdapterV4.setDateList(signinCal.getSigninCalList());
        showViews(signinCal);
    }


    //日历点击事件
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Only days that carry a toast text and are not yet signed show the popup. The popup is
        // measured before it is shown so its width is known. The x offset is half the width
        // difference; for example, a 300 px popup under a 1000 px strip gets |300 − 1000| / 2 =
        // 350. The y offset comes from the space__20 dimension.
        SigninCalData signinCal = calAdapterV4.getItem(position);
        if (StringUtils.isEmpty(signinCal.getToast())) {
            return;
        }
        if (!signinCal.isSignin()) {
            GiftTipsPop pop = new GiftTipsPop(mActivity);
            View contentView = pop.getContentView();
            pop.setMTvCalGiftPop(signinCal.getToast());
            contentView.measure(makeDropDownMeasureSpec(pop.getWidth()), makeDropDownMeasureSpec(pop.getHeight()));
            int calPopOffsetX = Math.abs(pop.getContentView().getMeasuredWidth() - mLinSignCal.getWidth()) / 2;
            int calPopOffsetY = this.getResources().getDimensionPixelOffset(R.dimen.space__20);
            PopupWindowCompat.showAsDropDown(pop, mLinSignCal, calPopOffsetX, calPopOffsetY, Gravity.START);
            ClubMonitor.getMonitorInstance().eventAction("signCalItemClick", EventType.COLLECTION,
                    signinCal.getToast(), true);
        }

    }

    /**
     * Turns a layout size into a measure spec: WRAP_CONTENT gives UNSPECIFIED so the popup takes
     * its natural size, and any other value gives EXACTLY with that size.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }

    @Override
    public void showSigninTaskList(SigninTaskV2 data) {
        // A non-null list fills both the inline list and the task dialog, then rebuilds the
        // cash-reward card from cashReward; a null list only drops the placeholders. The leave
        // prompt text is refreshed from the same response.
        if (data != null) {
            newSignTaskAdapter.setData(data);
            if (taskDialog != null) {
                taskDialog.setTaskList(data);
            }
            if (data.getCashReward() != null) {
                //现金卡
                mRlCardBanner.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(data.getCashReward().getImage1())) {
                    mImgCard1.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.displayLocalImage(data.getCashReward().getImage1(), mImgCard1, DiskCacheStrategy.AUTOMATIC, R.drawable.color_img_default);
                } else {
                    mImgCard1.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(data.getCashReward().getImage2())) {
                    mImgCard2.setVisibility(View.VISIBLE);
                    // Image 2 is sized from the size query in image 1's URL, so setRate runs only
                    // when image 1 is present.
                    if(!StringUtils.isEmpty(data.getCashReward().getImage1())){
                        setRate(data.getCashReward().getImage1(), mImgCard2);
                    }
                    ImageLoaderUtils.displayLocalImage(data.getCashReward().getImage2(), mImgCard2, DiskCacheStrategy.AUTOMATIC, R.drawable.color_img_default);
                } else {
                    mImgCard2.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(data.getCashReward().getButtonText())) {
                    mTvGoReceive.setVisibility(View.VISIBLE);
                    mTvGoReceive.setText(data.getCashReward().getButtonText());
                } else {
                    mTvGoReceive.setVisibility(View.GONE);
                }
                // The click target depends on the data. With image 1 and a button URL, the whole
                // card jumps; with only button text and a URL, only the button jumps. A listener
                // set by an earlier response stays in place.
                if (!StringUtils.isEmpty(data.getCashReward().getImage1()) && !StringUtils.isEmpty(data.getCashReward().getButtonUrl())) {
                    mRlCardBanner.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //点击领取按钮跳转
                            Banner banner = new Banner();
                            banner.setUrl(data.getCashReward().getButtonUrl());
                            ButtonHelper.doJump(mActivity, view, banner, "");
                            ClubMonitor.getMonitorInstance().eventAction("clickSignRewardTask", EventType.COLLECTION,
                                    data.getCashReward().getButtonUrl(), true);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                }else if(!StringUtils.isEmpty(data.getCashReward().getButtonText()) && !StringUtils.isEmpty(data.getCashReward().getButtonUrl())){
                    mTvGoReceive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //点击领取按钮跳转
                            Banner banner = new Banner();
                            banner.setUrl(data.getCashReward().getButtonUrl());
                            ButtonHelper.doJump(mActivity, view, banner, "");
                            ClubMonitor.getMonitorInstance().eventAction("clickSignRewardTask", EventType.COLLECTION,
                                    data.getCashReward().getButtonUrl(), true);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                }

                if (!StringUtils.isEmpty(data.getCashReward().getMoney())) {
                    mTvRewardNum.setVisibility(View.VISIBLE);
                    mTvRewardNum.setText(data.getCashReward().getMoney());
                } else {
                    mTvRewardNum.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(data.getCashReward().getUnit())) {
                    mTvRewardUnit.setVisibility(View.VISIBLE);
                    mTvRewardUnit.setText(data.getCashReward().getUnit());
                } else {
                    mTvRewardUnit.setVisibility(View.GONE);
                }
                setTextView(mTvRewardTitle, data.getCashReward().getMoneyDesc());
                if (!StringUtils.isEmpty(data.getCashReward().getText())) {
                    mTvRewardSubtitle.setVisibility(View.VISIBLE);
                    setTextView(mTvRewardSubtitle, data.getCashReward().getText());
                    // fontSize, and fountSize2 below, are read as numbers, "13.5" too; a missing or
                    // malformed size keeps the layout's. TextView.setTextSize(float) treats the
                    // value as sp.
                    try {
                        // Float.parseFloat throws NullPointerException for a null value and
                        // NumberFormatException for bad text, and both are caught here.
                        mTvRewardSubtitle.setTextSize(Float.parseFloat(data.getCashReward().getFontSize()));
                    } catch (NullPointerException | NumberFormatException ignored) {
                        // The layout's size stays.
                    }
                } else {
                    mTvRewardSubtitle.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(data.getCashReward().getText2())) {
                    mTvRewardSubtitle2.setText(data.getCashReward().getText2());
                    try {
                        mTvRewardSubtitle2.setTextSize(Float.parseFloat(data.getCashReward().getFountSize2()));
                    } catch (NullPointerException | NumberFormatException ignored) {
                        // The layout's size stays.
                    }
                    mTvRewardSubtitle2.setVisibility(View.VISIBLE);
                } else {
                    mTvRewardSubtitle2.setVisibility(View.GONE);
                }
                setTextView(mTvRewardTips, data.getCashReward().getSmallTip());
            } else {
                mRlCardBanner.setVisibility(View.GONE);
            }
        } else {
            newSignTaskAdapter.setNeedPlaceHolder(false);
        }
        // A null response or an empty exitTips clears the prompt, so back is no longer
        // intercepted.
        mExitTips = null != data && !TextUtils.isEmpty(data.getExitTips()) ? data.getExitTips() : "";
    }

    /**
     * Aspect ratio kept between calls; setRate overwrites it each time it parses a size.
     */
    private float rate;
    /**
     * Reads the image size from a URL query such as "?size=600x300": the text after the "=" that
     * follows the "?" up to the next "x" is the width, and the rest up to any "&" is the height.
     * A size that is not two numbers leaves the view as it is.
     */
    private void setRate(String url, ImageView img){
        // Example "img.png?size=600x300": the query gives "600x300", so the width is 600 and the
        // height 300, and the else branch sets rate = 600 / 300 = 2. With a 1080 px screen and a
        // 48 px margin, showWidth is 1032, so the view becomes 688 px wide and 516 px high. A
        // 300x600 image gives rate 0.5, which doubles the height instead.
        String width = "";
        String height = "";
        if(url.contains("?") && url.contains("=") && url.contains("x")){
            String size = url.substring(url.indexOf("?") + 1);
            size = size.substring(size.indexOf("=") + 1).split("&")[0];
            width = size.substring(0, Math.max(size.indexOf("x"), 0));
            height = size.substring(size.indexOf("x") + 1);
            int imgWidth;
            int imgHeight;
            try {
                imgWidth = Integer.parseInt(width);
                imgHeight = Integer.parseInt(height);
            } catch (NumberFormatException e) {
                return;
            }
            if(imgHeight > imgWidth){
                rate = (float) imgWidth / imgHeight;
            }else if(imgHeight > imgWidth){
                rate = (float) imgHeight / imgWidth;
            }else{
                rate = (float) imgWidth / imgHeight;
            }
            // A width of 0 gives a rate of 0, and this check then leaves the layout params
            // unchanged.
            if(rate != 0){
                float showWidth = ClubPhotoPickerUtil.getScreenWidth(mActivity)
                        - getResources().getDimensionPixelOffset(R.dimen.space_24);
                float showHeight = showWidth / rate;
                ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                // The width is two thirds of the space available, while the height comes from the
                // full width divided by the ratio.
                layoutParams.width = (int) (showWidth * 2 / 3);
                layoutParams.height = (int) showHeight;
                img.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Shows the view with the text, or hides it when the text is empty; a null view is ignored.
     */
    private void setTextView(TextView v, String msg) {
        if (v != null) {
            if (!StringUtils.isEmpty(msg)) {
                v.setVisibility(View.VISIBLE);
                v.setText(msg);
            } else {
                v.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showSigninBannerList(SigninBanner data) {
        // An empty banner list keeps whatever the banner showed before.
        if (data != null) {
            if (data.getBannerDataList().size() > 0) {
                setIdxBanners(data.getBannerDataList());
            }
        }
    }

    @Override
    public void showSigninRecommendData(List<RecommendData> data) {
        // The footer is added only while the adapter has none, so repeated refreshes do not stack
        // footers. An empty list hides the section header and clears the grid.
        if (data.size() > 0) {
            mListHead.setVisibility(View.VISIBLE);
            talentRecommendGoodsAdapter.setNewData(data, "new");
            if (talentRecommendGoodsAdapter.getFootersCount() == 0) {
                View footView = RecyclerUtil.inflate(getActivity(), R.layout.recommend_load_bottom_layout);
                talentRecommendGoodsAdapter.addFootView(footView);
            }
        }else {
            mListHead.setVisibility(View.GONE);
            talentRecommendGoodsAdapter.setNewData(new ArrayList<>(), "");
        }
    }


    @Override
    public void showSigninRule(SigninRule data) {
        // Rules are joined with CRLF and no separator after the last one: ["a", "b", "c"] becomes
        // "a\r\nb\r\nc". A null response leaves the buffer empty, and the rule link then stays
        // inactive.
        ruleStr = new StringBuffer();
        if (data != null) {
            List<String> rules = data.getRelus();
            for (int i = 0; i < rules.size(); i++) {
                if (i == (rules.size() - 1)) {
                    ruleStr.append(rules.get(i));
                } else {
                    ruleStr.append(rules.get(i)).append("\r\n");
                }
            }
            if (!StringUtils.isEmpty(data.getSignMarketingDesc())) {
                mTvSignSubtitle.setText(data.getSignMarketingDesc());
            } else {
                mTvSignSubtitle.setText("");
            }
        }
    }

    @Override
    public void onItemClick(SigninTaskV2.TaskData taskData, int position, View view) {
        // Dispatch by task type. "0" does nothing. "1" and "2" open the task URL. "3" reports
        // completion and then launches a mini program. "4" opens the native sign-in page. "5"
        // starts a timed browse task. Other values fall through.
        if ("0".equals(taskData.getTaskType())) {
            return;
        } else if ("1".equals(taskData.getTaskType()) || "2".equals(taskData.getTaskType())) {
            Banner banner = new Banner();
            banner.setUrl(taskData.getUrl());
            ButtonHelper.doJump(mActivity, view, banner, "");
            ClubMonitor.getMonitorInstance().eventAction("toDoSignTask", EventType.COLLECTION,
                    taskData.getUrl(), true);
        } else if ("3".equals(taskData.getTaskType())) {
            if (!StringUtils.isEmpty(taskData.getCode())) {
                // A separate presenter with an empty view reports completion. Its result and
                // errors are ignored, and the report goes out before the install check below.
                SigninTaskFinishContract.Presenter taskFinishPresenter = new SigninTaskFinishImpl();
                taskFinishPresenter.attachView(new SigninTaskFinishContract.View() {
                    @Override
                    public void showWaitDailog() {

                    }

                    @Override
                    public void hideWaitDailog() {

                    }

                    @Override
                    public void showSigninFinishResule(SigninBrowseTaskStatus data) {

                    }

                    @Override
                    public void showError(ClubError error, int errorCode) {

                    }
                });
                taskFinishPresenter.querySigninTaskFinish(taskData.getCode());
            }
            if (!TDevice.isPackageExist("com.tencent.mm")) {
                AppContext.showToast(R.string.tv_uninstall_wechat);
                return;
            }
            // The mini program ID and the app ID both come from ThirdSDKHelper; if either is
            // empty, nothing is launched, and the completion has already been reported.
            String userName = ThirdSDKHelper.Companion.getInstance().getWechatORIGINALAPPID();
            if (TextUtils.isEmpty(userName)) {
                return;
            }
            String wxApiId = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
            if (TextUtils.isEmpty(wxApiId)) {
                return;
            }
            try {
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, wxApiId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = userName;
                req.path = taskData.getUrl();
                // The request asks for the release build of the mini program, with the task URL as
                // the page path.
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            } catch (Exception e) {
                e.printStackTrace();
                AppContext.showToast("唤起小程序异常");
            }
            ClubMonitor.getMonitorInstance().eventAction("toDoSignTask", EventType.COLLECTION,
                    taskData.getUrl(), true);
        } else if("4".equals(taskData.getTaskType())){
            //唤起签到页
            Banner banner = new Banner();
            banner.setUrl("lenovoclub://com.lenovo.app/dosignin");
            ButtonHelper.doJump(mActivity, view, banner, "签到原生页面");
            ClubMonitor.getMonitorInstance().eventAction("toDoSignTask", EventType.COLLECTION,
                    banner.getUrl(), true);
        }else if("5".equals(taskData.getTaskType())){
            // Stores what the browse callbacks need, then sends opt 1. showSigninBrowseTaskResule
            // opens taskUrl on success, and isGoBrowse makes onResume send the opt 3 check.
            mRlLoading.setVisibility(View.VISIBLE);
            isGoBrowse = true;
            taskCode = taskData.getCode();
            taskUrl = taskData.getUrl();
            finishReward = taskData.getFinishReward();
            opt = 1;
            mBrowseTaskPresenter.querySigninBrowseTask(taskData.getCode(), opt);
            ClubMonitor.getMonitorInstance().eventAction("toDoSignTask", EventType.COLLECTION,
                    taskData.getUrl(), true);
        }
    }

    @Override
    public void showSigninBrowseTaskResule(SigninBrowseTaskStatus data, int opt) {
        // Times are compared in milliseconds, and the required time is in seconds. Example: with
        // viewStartTime S and a requirement of 15, completion needs a server time of at least S +
        // 15000. Otherwise the short-time toast is shown and opt 2 is sent. Results with opt 1 or
        // 2 jump to the task URL on success (opt 1 only), and any failure message is also shown as
        // a plain toast.
        if (data != null) {
            mRlLoading.setVisibility(View.GONE);
            if (opt == 3) {
                if (data.isResult()) {
                    if ((data.getCurrentServerTime() >=
                            data.getViewStartTime() + (data.getViewTaskRequireTime() * 1000L))) {
                        mTaskFinishPresenter.querySigninTaskFinish(taskCode);
                    } else {
                        if (diaogTaskView != null) {
                            AppContext.showToast(diaogTaskView, "浏览时间不足~");
                        } else {
                            AppContext.showToast(view, "浏览时间不足~");
                        }
                        this.opt = 2;
                        mBrowseTaskPresenter.querySigninBrowseTask(taskCode, this.opt);
                    }
                } else {
                    if (!StringUtils.isEmpty(data.getMsg())) {
                        if (diaogTaskView != null) {
                            AppContext.showToast(diaogTaskView, data.getMsg());
                        } else {
                            AppContext.showToast(view, data.getMsg());
                        }
                    }
                }
            } else {
                //其他操作
                if (opt == 1) {
                    if (data.isResult() && !StringUtils.isEmpty(taskUrl)) {
                        Banner banner = new Banner();
                        banner.setUrl(taskUrl);
                        ButtonHelper.doJump(mActivity, null, banner, "");
                    } else {
                        if (!StringUtils.isEmpty(data.getMsg())) {
                            if (diaogTaskView != null) {
                                AppContext.showToast(diaogTaskView, data.getMsg());
                            } else {
                                AppContext.showToast(view, data.getMsg());
                            }
                        }
                    }
                }
                if (!data.isResult()) {
                    if (!StringUtils.isEmpty(data.getMsg())) {
                        AppContext.showToast(data.getMsg());
                    }
                }
            }
        }
    }

    /**
     * On success the stored reward text is shown and the whole page reloads, so the finished
     * task's new state appears. A failure only shows the server message.
     */
    @Override
    public void showSigninFinishResule(SigninBrowseTaskStatus data) {
        if (data != null) {
            if (data.isResult()) {
                if (!StringUtils.isEmpty(finishReward)) {
                    if (diaogTaskView != null) {
                        AppContext.showToast(diaogTaskView, finishReward);
                    } else {
                        AppContext.showToast(view, finishReward);
                    }
                }
                sendRequest();
            } else {
                if (!StringUtils.isEmpty(data.getMsg())) {
                    if (diaogTaskView != null) {
                        AppContext.showToast(diaogTaskView, data.getMsg());
                    } else {
                        AppContext.showToast(view, data.getMsg());
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        sendRequest();
    }

    /**
     * The weak reference is checked before any work, but as an inner class the handler still reads
     * the fragment's fields directly. Message 0 records the strip height, falling back first to
     * the measured height and then to the space_240 dimension, and then hides the strip, so it
     * stays GONE until showSignStatus or a tap opens it.
     */
    private class MyHandler extends Handler {
        private final WeakReference<NewSigninCalFragment> mWeakReference;

        public MyHandler(NewSigninCalFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final NewSigninCalFragment fragment = mWeakReference.get();
            if (fragment == null) {
                return;
            }
            if (msg.what == 0 && mLinSignCal != null) {
                linSignCalHeight = mLinSignCal.getHeight();
                if (linSignCalHeight == 0) {
                    linSignCalHeight = mLinSignCal.getMeasuredHeight();
                    if (linSignCalHeight == 0) {
                        linSignCalHeight = getResources().getDimensionPixelOffset(R.dimen.space_240);
                    }
                }
                mLinSignCal.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_signin_cal;
    }

    /**
     * 设置刷新loading状态为显示
     */
    protected void setSwipeRefreshLoadingState() {
        {
            // Called from sendRequest; the bound view can be null after unbind.
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        }
    }

    /**
     * 设置刷新控件loading状态为不显示
     */
    protected void setSwipeRefreshLoadedState() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Browse-task state, set either by a type 5 tap or by setOptService, and read by onResume and
     * the two browse callbacks.
     */
    private boolean isGoBrowse = false;
    private String taskCode;
    private String taskUrl;
    private int opt;
    private String finishReward;
    /**
     * When set, toasts are anchored to this view instead of the fragment root; it is assigned only
     * through setOptService.
     */
    private View diaogTaskView;

    /**
     * With an empty task code, this only records where to anchor toasts and what URL and reward
     * text to use. With a code, it also sends the browse query with the given opt and sets
     * isGoBrowse, so the next onResume runs the opt 3 time check.
     */
    public void setOptService(String taskCode, int opt, View subTaskLayout, String taskUrl, String finish) {
        if (StringUtils.isEmpty(taskCode)) {
            diaogTaskView = subTaskLayout;
            this.taskUrl = taskUrl;
            this.finishReward = finish;
        } else {
            isGoBrowse = true;
            this.opt = opt;
            diaogTaskView = subTaskLayout;
            this.taskUrl = taskUrl;
            this.finishReward = finish;
            this.taskCode = taskCode;
            mBrowseTaskPresenter.querySigninBrowseTask(taskCode, opt);
        }
    }

    /**
     * The width fields of start and end are not used, because HeightEvaluator reads only heights.
     * The animator is built once, so it keeps the linSignCalHeight value it had when it was first
     * built.
     */
    private void showSignCalLayout() {
        HeightEvaluator heightEvaluator = new HeightEvaluator();
        ViewGroup.LayoutParams start = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0);
        ViewGroup.LayoutParams end = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, linSignCalHeight);
        if (openAnimator == null) {
            openAnimator = ObjectAnimator.ofObject(mLinSignCal, "layoutParams", heightEvaluator, start, end);
            openAnimator.setDuration(300);
            openAnimator.setInterpolator(new LinearInterpolator());
        }
        openAnimator.start();
    }

    /**
     * Mirror of the open animation, from the recorded height down to 0 over 300 ms; it too keeps
     * the height it had when it was first built.
     */
    private void hideSignCalLayout() {
        HeightEvaluator heightEvaluator = new HeightEvaluator();
        ViewGroup.LayoutParams start = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, linSignCalHeight);
        ViewGroup.LayoutParams end = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0);
        if (closeAnimator == null) {
            closeAnimator = ObjectAnimator.ofObject(mLinSignCal, "layoutParams", heightEvaluator, start, end);
            closeAnimator.setDuration(300);
            closeAnimator.setInterpolator(new LinearInterpolator());
        }
        closeAnimator.start();
    }

    /**
     * Reuses the strip's own layout params and sets their height linearly between the two end
     * values. Example: start 0, end 480, fraction 0.25 gives 120 px. The "layoutParams" property
     * makes the animator call setLayoutParams with the result on each frame.
     */
    class HeightEvaluator implements TypeEvaluator<ViewGroup.LayoutParams> {
        @Override
        public ViewGroup.LayoutParams evaluate(float fraction, ViewGroup.LayoutParams startValue, ViewGroup.LayoutParams endValue) {
            ViewGroup.LayoutParams params = mLinSignCal.getLayoutParams();
            params.height = (int) (startValue.height + (endValue.height - startValue.height) * fraction);
            return params;
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
        // Redraws the asset tiles from the saved response. Setting each adapter again rebuilds its
        // item views, and hiding and showing the task dialog redraws it after it has applied the
        // new configuration.
        if (mData != null) {
            showSigninAssets(mData);
        }
        if (newSignTaskAdapter != null) {
            mRecycleTask.setAdapter(newSignTaskAdapter);
        }
        if (talentRecommendGoodsAdapter != null) {
            recyclerView.setAdapter(talentRecommendGoodsAdapter);
        }
        if (taskDialog != null) {
            taskDialog.onConfigurationChanged();
        }
        if(taskDialog != null && taskDialog.isShowing()){
            taskDialog.hide();
            taskDialog.show();
        }

    }

    /**
     * Builds rounded banner pages with the corner radius from space_12, and loads each image
     * centre-cropped with a rounded-corner transform.
     */
    class MyImageLoader implements ImageLoaderInterface<ImageView> {
        @Override
        public ImageView createImageView(Context context) {
            AnyCornerImageView imageView = new AnyCornerImageView(context);
            imageView.setCornerVisibility(15,
                    getContext().getResources().getDimensionPixelOffset(R.dimen.space_12));
            return imageView;
        }

        @Override
        public void displayImage(Context context, String path, final ImageView imageView) {
            ImageLoaderUtils.displayLocalImageCenterCrop(path,
                    imageView, new GlideRoundTransform(context.getResources()
                            .getDimensionPixelOffset(R.dimen.space_12)),
                            R.drawable.color_img_default,
                    new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // After each image loads, the banner height is matched to the image's
                            // aspect ratio over the screen width minus the space_20 margin.
                            // Example: a 1040 px width and a 750x300 image give 1040 × 300 / 750 =
                            // 416 px. Returning false lets Glide still put the image in the view.
                            if (mBannerView == null) {
                                return false;
                            }
                            ViewGroup.LayoutParams layoutParams = mBannerView.getLayoutParams();
                            int realWidth = (int) (TDevice.getScreenWidth(getContext()) - getContext()
                                    .getResources().getDimensionPixelOffset(R.dimen.space_20));
                            int realHeight = (int) ((1.0f * realWidth * resource.getIntrinsicHeight()) / resource.getIntrinsicWidth());
                            if (layoutParams.height != realHeight) {
                                layoutParams.height = realHeight;
                                mBannerView.setLayoutParams(layoutParams);
                            }
                            return false;
                        }
                    }
                    , DiskCacheStrategy.AUTOMATIC);

        }
    }

    /**
     * The first call starts the banner with a new URL list and the image loader. Later calls
     * refill the same list and call update. An empty result hides the banner either way. Each URL
     * passes through StringUtils.getImgUrl.
     */
    public void setIdxBanners(List<SigninBanner.BannerData> bannerDataList) {
        if (bannerDataList == null) {
            return;
        }
        mSigninBanners = bannerDataList;
        if (mImageUrls == null) {
            mImageUrls = new ArrayList<String>();
            for (SigninBanner.BannerData data : bannerDataList) {
                mImageUrls.add(StringUtils.getImgUrl(data.getImageUrl()));
            }
            if (mImageUrls != null && mImageUrls.size() > 0) {
                mBannerView.setVisibility(View.VISIBLE);
                mBannerView.setImages(mImageUrls).setImageLoader(new MyImageLoader()).start();
            } else {
                mBannerView.setVisibility(View.GONE);
            }

        } else {
            mImageUrls.clear();
            for (SigninBanner.BannerData data : bannerDataList) {
                mImageUrls.add(StringUtils.getImgUrl(data.getImageUrl()));
            }
            if (mImageUrls != null && mImageUrls.size() > 0) {
                mBannerView.setVisibility(View.VISIBLE);
                mBannerView.update(mImageUrls);
            } else {
                mBannerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void OnBannerClick(View view, int position) {
        // The page position indexes mSigninBanners directly. A missing entry or an empty URL
        // ignores the tap; otherwise the jump is tagged with the banner area ID.
        if (mSigninBanners.get(position) == null || StringUtils.isEmpty(mSigninBanners.get(position).getUrl())) {
            return;
        }
        Banner banner = new Banner();
        banner.setUrl(mSigninBanners.get(position).getUrl());
        ButtonHelper.doJump(mActivity, view, banner, "", ExData.AreaID.banner);
        ClubMonitor.getMonitorInstance().eventAction("clickSignBanner", EventType.COLLECTION,
                mSigninBanners.get(position).getUrl(), true);
    }
}
