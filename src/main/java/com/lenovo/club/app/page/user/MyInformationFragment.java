/*
 * Drives the account ("my") page: a collapsing header with avatar and nickname, configurable
 * toolbar buttons, up to five asset tabs, member badges, promo cards, and a two-column grid of
 * recommended goods whose first item is a UserCenterHeader. onViewCreated registers a local
 * broadcast receiver, builds views and calls requestData, which loads logged-out content and, when
 * logged in with a network, the user through UserShowPresenter. showUser stores the user in mInfo
 * and asks for sign-in status; showSigninStatus then requests the page config for the current
 * userVipType and rankVip, and showUserCenterConfig renders it. Presenters are created in initView
 * and detached and nulled in onDestroyView.
 */
package com.lenovo.club.app.page.user;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.UrlPath;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.common.OnTabReselectListener;
import com.lenovo.club.app.common.baseloadmore.RecyclerUtil;
import com.lenovo.club.app.core.mall.MallAiRecommendContract;
import com.lenovo.club.app.core.mall.impl.MallAiRecommendPresenterImpl;
import com.lenovo.club.app.core.sign.NewSigninStatusContract;
import com.lenovo.club.app.core.sign.impl.NewSigninStatusPresenterImpl;
import com.lenovo.club.app.core.user.UserCenterConfigContract;
import com.lenovo.club.app.core.user.UserObtainNickNameContract;
import com.lenovo.club.app.core.user.UserShowContract;
import com.lenovo.club.app.core.user.UserShowNickNameContract;
import com.lenovo.club.app.core.user.impl.UserCenterConfigPresenterImpl;
import com.lenovo.club.app.core.user.impl.UserObtainNickNamePresenterImpl;
import com.lenovo.club.app.core.user.impl.UserShowNickNamePresenterImpl;
import com.lenovo.club.app.core.user.impl.UserShowPresenterImpl;
import com.lenovo.club.app.core.util.SharePrefUtil;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.home.helper.LifeListener;
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper;
import com.lenovo.club.app.page.user.adapter.MallAiRecommendGoodsAdapter;
import com.lenovo.club.app.page.user.adapter.holder.AiRecommendDecoration;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.messagecenter.v2.model.MsgUnreadCountData;
import com.lenovo.club.app.service.messagecenter.v2.model.MsgUnreadMall;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.NotificationsUtils;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.RoundImageView;
import com.lenovo.club.common.UserCenterTitleConfig;
import com.lenovo.club.general.signin.NewSigninStatus;
import com.lenovo.club.mall.beans.recommend.MallAiRecommendGood;
import com.lenovo.club.mall.beans.recommend.MallAiRecommendGoods;
import com.lenovo.club.search.Banner;
import com.lenovo.club.user.ConfigInfo;
import com.lenovo.club.user.ObtainNickName;
import com.lenovo.club.user.User;
import com.lenovo.club.user.UserConfig;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * Acts as the view side of several presenters, so their results come back through the show…
 * callbacks below. The fragment is also the click listener for most bound views, routing them
 * through onClick.
 */
public class MyInformationFragment extends BaseFragment implements
        UserObtainNickNameContract.View,
        UserShowNickNameContract.View,
        OnTabReselectListener,
        SwipeRefreshLayout.OnRefreshListener,
        MallAiRecommendContract.View,
        UserCenterHeader.OnDataChangeListener,
        UserCenterConfigContract.View,
        UserShowContract.View,
        NewSigninStatusContract.View {

    /**
     * Last user returned by the user presenter, or null when logged out, before the first load, or
     * after a logout broadcast. Broadcasts for nickname, residence and birthday changes edit it in
     * place. setTabCount and the coin-tab logic read it to choose between real amounts and zeros.
     */
    private User mInfo = null;

    @BindView(R.id.personal_user_layout)
    LinearLayout personalUserLayout;

    @BindView(R.id.personal_user_photo)
    RoundImageView personalUserPhoto;

    @BindView(R.id.personal_user_name)
    TextView personalUserName;

    @BindView(R.id.personal_nested_appbarlayout)
    AppBarLayout personalAppbarLayout;

    /**
     * Fifth asset slot; showUserCenterConfig fills it from coin tab index 4.
     */
    @BindView(R.id.linearlayout_personal_red_pocket)
    LinearLayout personalRedPocketLayout;

    @BindView(R.id.linearlayout_personal_toolbar)
    Toolbar personalToolBar;

    @BindView(R.id.personal_toolbar_photo_img)
    RoundImageView personalToolbarPhotoImg;

    @BindView(R.id.tv_personal_toolbar_name)
    TextView tvPersonalToolbarName;

    @BindView(R.id.img_personal_toolbar_setting)
    ImageView mImgPersonalToolbarSetting;

    @BindView(R.id.personal_toolbar_scan_img)
    ImageView personalToolbarScanImg;

    /**
     * Fourth asset slot, filled from coin tab index 3.
     */
    @BindView(R.id.linearlayout_personal_gift)
    LinearLayout personalGiftLayout;

    @BindView(R.id.personal_collapsingtoolbarlayout)
    CollapsingToolbarLayout personalCollapsingtoolbarlayout;

    /**
     * Count text of the first asset slot; setTabCount writes into it according to the tab's type,
     * not the slot's name.
     */
    @BindView(R.id.personal_unused_ledou_count_tv)
    TextView personalLedouCountTv;

    /**
     * First asset slot, filled from coin tab index 0 and reset to "0" by initUserView when logged
     * out.
     */
    @BindView(R.id.linearlayout_personal_ledou)
    LinearLayout personalLedouLayout;

    @BindView(R.id.personal_redpacket_count_num_tv)
    TextView tvRedPocketCount;

    @BindView(R.id.personal_unused_coupon_count_tv)
    TextView personalCouponCountTv;

    @BindView(R.id.personal_unused_voucher_balance_count_tv)
    TextView personalVoucherBalanceCountTv;

    @BindView(R.id.personal_gift_voucher_count_tv)
    TextView personalGiftCashCouponCountTv;

    @BindView(R.id.linearlayout_personal_user_info)
    LinearLayout personalUserInfo;

    @BindView(R.id.img_member_grade)
    ImageView mImgMemberGrade;

    @BindView(R.id.img_member_type)
    ImageView mImgMemberType;

    @BindView(R.id.img_sign)
    ImageView imgSign;

    /**
     * Third asset slot, filled from coin tab index 2.
     */
    @BindView(R.id.linearlayout_personal_coupon)
    LinearLayout personalCouponLayout;

    /**
     * Second asset slot, filled from coin tab index 1.
     */
    @BindView(R.id.linearlayout_personal_voucher_balance)
    LinearLayout personalVoucherBalanceLayout;

    /**
     * Container for the toolbar buttons that setNaiButtons inflates; it is cleared before each
     * rebuild so buttons do not pile up.
     */
    @BindView(R.id.personal_system_ll_coin)
    LinearLayout mLlCoin;

    /**
     * Pull-to-refresh is turned on only while the app bar is fully expanded (see
     * onOffsetChangedListener); onRefresh starts a full requestData.
     */
    @BindView(R.id.personal_swiperefresh_widget)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rl_user_tb)
    RelativeLayout userTitleRl;

    @BindView(R.id.rl_user_title)
    RelativeLayout personalUserContainer;

    @BindView(R.id.personal_user_info_bg)
    ImageView personalUserInfoBg;

    @BindView(R.id.personal_toolbar_bg)
    ImageView personalToolBarBg;

    @BindView(R.id.rv_personal_recommend)
    RecyclerView mAiRecommendRv;

    /**
     * Bottom banner that asks the user to turn on notifications; reCalcSwitchLayout decides
     * whether it is visible.
     */
    @BindView(R.id.personal_bottom_switch_layout)
    LinearLayout mBottomSwitchLayout;

    @BindView(R.id.personal_bottom_switch)
    TextView mSwitchBtn;

    @BindView(R.id.personal_bottom_switch_close)
    ImageView mSwitchCloseImg;

    /**
     * Row holding the asset slots; its weightSum is set to the visible tab count, up to 5.
     */
    @BindView(R.id.linearlayout_personal_user_coin)
    LinearLayout linAssets;

    @BindView(R.id.rl_user_loading)
    RelativeLayout loading;

    /**
     * Title texts of the asset slots, paired by slot index with the count texts above;
     * showUserCenterConfig sets their text and colour from the config.
     */
    @BindView(R.id.user_tv_coin_title)
    TextView tvPersonalLedouCountTv;
    @BindView(R.id.user_tv_quan_title)
    TextView tvPersonalVoucherBalanceCountTv;
    @BindView(R.id.tv_personal_coupon_count_tv)
    TextView tvPersonalCouponCountTv;
    @BindView(R.id.tv_personal_gift_cash_coupon_count_tv)
    TextView tvPersonalGiftCashCouponCountTv;

    /**
     * Title of the fifth asset slot, used with tvRedPocketCount for coin tab index 4.
     */
    @BindView(R.id.user_tv_redpaket_title)
    TextView tvRedPocketTitle;
    /**
     * Holds the promo card images built from the config; its height comes from the first card's
     * image size.
     */
    @BindView(R.id.lin_card)
    LinearLayout mLinCard;

    /**
     * rankVip and userVipType are the inputs to the config request. mMemberGrade and mMemberType
     * keep the URLs of user roles 0 and 1, which the two badge clicks open.
     */
    private String rankVip, levelRghtPageUrl, mMemberGrade, mMemberType;
    /**
     * Last config from showUserCenterConfig. The sign-in and member badge clicks read it, so it
     * stays null until the first config arrives.
     */
    private  UserConfig mUserConfig;

    /**
     * Unread-message badge of the type-5 toolbar button; it stays null until setNaiButtons
     * inflates such a button.
     */
    private TextView mTvMyMessageCount;
    private MallAiRecommendPresenterImpl mallAiRecommendPresenter;
    private MallAiRecommendGoodsAdapter mMallAiRecommendGoodsAdapter;
    /**
     * Optional observer that gets this fragment's lifecycle, hidden-state and scroll-idle
     * callbacks; onDestroy clears it.
     */
    private LifeListener mLifeListener;
    private NewSigninStatusContract.Presenter mNewSigninStatusPresenter;
    /**
     * Latest sign-in status. showUserCenterConfig uses it to choose between the signed and
     * unsigned sign images.
     */
    private  NewSigninStatus mSignTips;
    /**
     * Header item of the recommend grid, which also loads modules, orders and message counts.
     * initPersonalRecyclerView replaces it on every call, so nothing may hold an old instance.
     */
    private UserCenterHeader mHomeHeader;
    /**
     * Red dot on the settings toolbar button. It points at the settings item most recently
     * inflated by setNaiButtons, so the receiver can toggle it.
     */
    private ImageView imgSettingToolbarDot;
    /**
     * Whether the settings dot should show. It starts from the HAS_NEW_UPDATE app value and is
     * flipped by the APP_UPDATE and APP_DOWNLOAD broadcasts, so buttons rebuilt later keep the
     * current state.
     */
    private boolean isSettingDotSelect = false;
    private UserObtainNickNamePresenterImpl userObtainNickNamePresenter;
    private UserShowNickNamePresenterImpl userShowNickNamePresenter;
    private UserCenterConfigPresenterImpl userCenterConfigPresenter;
    /**
     * Sent with rankVip to the config request. It is -1 when logged out, 0 after a failed user
     * load, and otherwise the user's getVipType().
     */
    private int userVipType;
    private Unbinder unbinder;
    //导航栏
    private int NAI_BUTTON_COUNT_MAX_SIZE = 4;
    /**
     * Holds the toolbar item most recently inflated by setNaiButtons; each loop pass overwrites
     * it.
     */
    private View inflate;

    /**
     * Holds a single listener, so a second call replaces the first. It must be set before onCreate
     * for the listener to see onCreate.
     */
    public void addLifeListener(LifeListener lifeListenerr) {
        this.mLifeListener = lifeListenerr;
    }

    public void removeLifeListener() {
        this.mLifeListener = null;
    }

    /**
     * The message-count listeners and EventBus registration made here are undone in onDestroy;
     * EventBus delivers PersonalNickMsgEvent posts to onEvent below.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MsgCountHelper.getInstance().registerListener(mMsgCountListener);
        MsgCountHelper.getInstance().registerListener(mMsgMallListener);
        EventBus.getDefault().register(this);
        if (mLifeListener != null) {
            mLifeListener.onCreate(savedInstanceState);
        }
    }

    /**
     * Listeners are unregistered before super.onDestroy() so no count update or event reaches a
     * dying fragment. The life listener gets onDestroy and is then dropped, so it is not called
     * again.
     */
    @Override
    public void onDestroy() {
        MsgCountHelper.getInstance().unregisterListener(mMsgCountListener);
        MsgCountHelper.getInstance().unregisterListener(mMsgMallListener);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (mLifeListener != null) {
            mLifeListener.onDestroy();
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
        View view = inflater.inflate(R.layout.personal_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Turns in-app broadcasts into page updates. It is registered in onViewCreated and
     * unregistered in onDestroyView, so it only runs while the view and its bound fields exist.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (intent.getAction().equals("com.lenovo.club.action.APP_DOWNLOAD")) {
                // APP_DOWNLOAD clears the update flag and hides the dot; the flag also controls
                // settings buttons built later.
                isSettingDotSelect = false;
                if (imgSettingToolbarDot != null) {
                    imgSettingToolbarDot.setVisibility(View.GONE);
                }
            } else if (intent.getAction().equals("com.lenovo.club.action.APP_UPDATE")) {
                // APP_UPDATE sets the flag and shows the dot if a settings button exists;
                // otherwise the next setNaiButtons shows it.
                isSettingDotSelect = true;
                if (imgSettingToolbarDot != null) {
                    imgSettingToolbarDot.setVisibility(View.VISIBLE);
                }
            } else if (action.equals("com.lenovo.club.action.LOGOUT")) {
                // Logout resets views to the logged-out state, cancels message counts, drops the
                // cached user, and reloads the parts that do not need a login. initUserView has
                // already set userVipType to -1 and rankVip to null, so the config request below
                // asks for the logged-out layout.
                Logger.info(TAG, "receiver--INTENT_ACTION_LOGOUT");
                initUserView();
                MsgCountHelper.getInstance().cancelMyMsgCount();
                mInfo = null;
                mHomeHeader.resetEmptyData();
                mallAiRecommendPresenter.getAiRecommendGoodsPersonal();
                getUserCenterTitleConfig();
                mHomeHeader.getMyModules(false);
            } else if (action.equals("com.lenovo.club.action.USER_CHANGE")) {
                // A user switch reloads everything and forces a fresh unread-message count.
                Logger.info(TAG, "receiver--INTENT_ACTION_USER_CHANGE");
                requestData();
                MsgCountHelper.getInstance().loadMyMsgCount(true);
            } else if (action.equals("com.lenovo.club.action.USER_CHANGE_AVATAR")) {
                requestData();
            } else if (action.equals("com.lenovo.club.action.USER_CHANGE_NICKNAME")) {
                // The new nickname comes in the ACTION_USER_CHANGE_KEY extra and is applied to
                // both name views without a network call; nothing happens if no user is loaded
                // yet.
                String result = intent.getStringExtra("ACTION_USER_CHANGE_KEY");
                if (mInfo != null) {
                    mInfo.setNickname(result);
                    personalUserName.setText(mInfo.getNickname());
                    tvPersonalToolbarName.setText(mInfo.getNickname());
                }
            } else if (action.equals("com.lenovo.club.action.USER_CHANGE_RESIDENCE")) {
                // Stores the new residence value on the cached user through setRegisterImei; no
                // view changes.
                String result = intent.getStringExtra("ACTION_USER_CHANGE_KEY");
                if (mInfo != null) {
                    mInfo.setRegisterImei(result);
                }
            } else if (action.equals("com.lenovo.club.action.USER_CHANGE_BIRTHDAY")) {
                // The birthday arrives as an int extra; -1 is stored when the extra is missing.
                int result = intent.getIntExtra("ACTION_USER_CHANGE_KEY", -1);
                if (mInfo != null) {
                    mInfo.setBirthday(result);
                }
            } else if (action.equals("INTENT_ACTION_UPDATE_USERINFO")) {
                requestData();
            } else if (action.equals("INTENT_ACTION_REFRESH_MINE_LOGISTICS_ORDER")) {
                // Only the header's logistics and order section is reloaded here, not the whole
                // page.
                if (mHomeHeader != null) {
                    mHomeHeader.getLogisticsAndOrder();
                }
            }else if(action.equals("DO_SIGN_REFRESH_STATUS")){
                // After a sign action, requestData reloads the user, which leads to a new sign-in
                // status and config, and so to the right sign image.
                requestData();
            }
        }
    };

    /**
     * Event names sent to ClubMonitor when the coupon or voucher-balance tab opens its configured
     * URL.
     */
    private String couponPoint = "openMeCoupon";
    private String voucherPoint = "openMeVoucherBalance";

    /**
     * Set by setNaiButtons when the button list has a type-4 (settings) entry; if it has none, one
     * is appended.
     */
    private boolean isHaveSetting = false;

    /**
     * The receiver is registered first so no broadcast sent during loading is missed. initView
     * must run before initUserView and requestData because it creates the presenters and the
     * header they call.
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IntentFilter filter = new IntentFilter("com.lenovo.club.action.LOGOUT");
        filter.addAction("com.lenovo.club.action.USER_CHANGE");
        filter.addAction("com.lenovo.club.action.APP_DOWNLOAD");
        filter.addAction("com.lenovo.club.action.APP_UPDATE");
        filter.addAction("com.lenovo.club.action.USER_CHANGE_AVATAR");
        filter.addAction("com.lenovo.club.action.USER_CHANGE_NICKNAME");
        filter.addAction("com.lenovo.club.action.USER_CHANGE_RESIDENCE");
        filter.addAction("com.lenovo.club.action.USER_CHANGE_BIRTHDAY");
        filter.addAction("INTENT_ACTION_UPDATE_USERINFO");
        filter.addAction("INTENT_ACTION_REFRESH_MINE_LOGISTICS_ORDER");
        filter.addAction("DO_SIGN_REFRESH_STATUS");
        // LocalBroadcastManager keeps these broadcasts inside the app process; unregisterReceiver
        // in onDestroyView is the matching call.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
        initView(view);
        initUserView();
        requestData();
    }

    @Override
    public void onDestroyView() {
        // Each presenter is detached and nulled so late results do not reach unbound views, and so
        // initView creates new ones if the view is rebuilt.
        personalAppbarLayout.removeOnOffsetChangedListener(onOffsetChangedListener);
        mHomeHeader.detachPresenter();
        if (userObtainNickNamePresenter != null) {
            userObtainNickNamePresenter.detachView();
            userObtainNickNamePresenter = null;
        }
        if (userShowNickNamePresenter != null) {
            userShowNickNamePresenter.detachView();
            userShowNickNamePresenter = null;
        }

        if (mallAiRecommendPresenter != null) {
            mallAiRecommendPresenter.detachView();
            mallAiRecommendPresenter = null;
        }

        if (userCenterConfigPresenter != null) {
            userCenterConfigPresenter.detachView();
            userCenterConfigPresenter = null;
        }

        if (mUserShowPresenter != null) {
            mUserShowPresenter.detachView();
            mUserShowPresenter = null;
        }

        if (mNewSigninStatusPresenter != null) {
            mNewSigninStatusPresenter.detachView();
            mNewSigninStatusPresenter = null;
        }
        // The bindings are released after super.onDestroyView(), and the receiver is dropped last.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mLifeListener != null) {
            mLifeListener.onResume();
        }
        // When logged in, returning to the page refreshes unread counts and the header's logistics
        // and orders.
        if (LoginUtils.isLogined(getActivity())) {
            MsgCountHelper.getInstance().loadMyMsgCount(true);
            if (mHomeHeader != null) {
                mHomeHeader.getLogisticsAndOrder();
            }
        }
        // The status bar is restyled only while the fragment is visible; a hidden tab gets the
        // same styling in onHiddenChanged when it is shown again.
        if (isVisible() && getContext() instanceof Activity) {
            StatusBarUtil.fitView((Activity) getContext(),userTitleRl,personalUserContainer);
            StatusBarUtil.initWindowStyle((Activity) getContext(),
                    getContext().getResources().getColor(R.color.transparent), false, false);
        }
        // Rechecks the notification banner, because the user may have changed notification
        // permission while away.
        reCalcSwitchLayout();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mLifeListener != null) {
            mLifeListener.onPause();
        }
    }


    /**
     * Called when a tab switch shows or hides this fragment; on show it fits the title bars under
     * a transparent status bar again. The life listener hears both directions.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (getContext() != null) {
                StatusBarUtil.fitView((Activity) getContext(),userTitleRl,personalUserContainer);
                StatusBarUtil.initWindowStyle((Activity) getContext(),
                        getContext().getResources().getColor(R.color.transparent), false, false);
            }
        }
        if (mLifeListener != null) {
            mLifeListener.onHiddenChanged(hidden);
        }
    }

    /**
     * Presenters are created only if missing, so a second call keeps the existing ones. Click
     * listeners route to onClick, and the recycler is given its grid, spacing and adapter.
     */
    @Override
    public void initView(View view) {
        if(userObtainNickNamePresenter == null){
            userObtainNickNamePresenter = new UserObtainNickNamePresenterImpl();
            userObtainNickNamePresenter.attachViewWithContext(this,getActivity());
        }
        if(userShowNickNamePresenter == null){
            userShowNickNamePresenter = new UserShowNickNamePresenterImpl();
            userShowNickNamePresenter.attachViewWithContext(this,getActivity());
        }
        if(mallAiRecommendPresenter == null){
            mallAiRecommendPresenter = new MallAiRecommendPresenterImpl();
            mallAiRecommendPresenter.attachViewWithContext(this,getActivity());
        }
        if(userCenterConfigPresenter == null){
            userCenterConfigPresenter = new UserCenterConfigPresenterImpl();
            userCenterConfigPresenter.attachViewWithContext(this,getActivity());
        }
        // Sets the settings dot state from the stored update flag before any toolbar buttons are
        // built.
        if (AppContext.get("HAS_NEW_UPDATE", false)) {
            isSettingDotSelect = true;
        } else {
            isSettingDotSelect = false;
        }
        personalUserLayout.setOnClickListener(this);
        personalGiftLayout.setOnClickListener(this);
        personalUserPhoto.setOnClickListener(this);
        personalUserName.setOnClickListener(this);
        personalRedPocketLayout.setOnClickListener(this);
        personalToolbarPhotoImg.setOnClickListener(this);
        tvPersonalToolbarName.setOnClickListener(this);
        personalToolbarScanImg.setOnClickListener(this);
        imgSign.setOnClickListener(this);
        mImgMemberType.setOnClickListener(this);
        mImgMemberGrade.setOnClickListener(this);
        mImgPersonalToolbarSetting.setOnClickListener(this);
        personalCouponLayout.setOnClickListener(this);
        personalVoucherBalanceLayout.setOnClickListener(this);
        personalLedouLayout.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        mSwitchCloseImg.setOnClickListener(this);
        mSwitchBtn.setOnClickListener(this);

        // The refresh spinner starts at the space_60 offset and rests at twice that; if space_60
        // were 180px, it would travel from 180px to 360px.
        int progressViewStartOffset =
                getContext().getResources().getDimensionPixelOffset(R.dimen.space_60);
        swipeRefreshLayout.setProgressViewOffset(false, progressViewStartOffset,
                progressViewStartOffset * 2);
        swipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        // Two-column grid for the recommended goods; AiRecommendDecoration adds space_7 spacing.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),2);
        mAiRecommendRv.setLayoutManager(layoutManager);
        mAiRecommendRv.addItemDecoration(new AiRecommendDecoration(getContext().getResources().getDimensionPixelOffset(R.dimen.space_7)));
        mAiRecommendRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The life listener is told only when scrolling stops, not on each scroll step.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    if(mLifeListener != null){
                        mLifeListener.onScrollChange();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
            }
        });
        // The adapter and header must exist before reCalcSwitchLayout and before any request that
        // writes into the header.
        initPersonalRecyclerView();
        reCalcSwitchLayout();
    }

    /**
     * Tapping the current tab again reloads recommendations; it recreates the presenter if
     * onDestroyView has cleared it.
     */
    @Override
    public void onTabReselect() {
        if(mallAiRecommendPresenter == null){
            mallAiRecommendPresenter = new MallAiRecommendPresenterImpl();
            mallAiRecommendPresenter.attachViewWithContext(this,getActivity());
        }
        mallAiRecommendPresenter.getAiRecommendGoodsPersonal();
        reCalcSwitchLayout();
    }

    /**
     * Adds the app-bar offset listener, which onDestroyView removes. When logged out it puts
     * placeholder avatars, the login prompt and zero counts on screen and resets the header; when
     * logged in it changes nothing, because the data arrives through requestData.
     */
    private void initUserView() {
        personalAppbarLayout.addOnOffsetChangedListener(onOffsetChangedListener);
        if (!LoginUtils.isLogined(getActivity())) {
            personalUserPhoto.setImageResource(R.drawable.personal_unlogin);
            personalToolbarPhotoImg.setImageResource(R.drawable.personal_unlogin_small);
            tvPersonalToolbarName.setText(R.string.tv_personal_login_register);
            personalUserName.setText(R.string.tv_personal_login_register);
            personalLedouCountTv.setText("0");
            personalCouponCountTv.setText("0");
            personalGiftCashCouponCountTv.setText("0");
            personalVoucherBalanceCountTv.setText("0");
            userVipType = -1;
            rankVip = null;
            mHomeHeader.initData();
        }
    }

    /**
     * Fades the toolbar avatar and name in as the header collapses. scale is |offset| / range:
     * with a range of 300 and an offset of -150, the alpha is 0.5, and at scale 0 both are hidden.
     * A range of 0 skips the fade to avoid dividing by zero.
     */
    private AppBarLayout.OnOffsetChangedListener onOffsetChangedListener =
            new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    int totalScrollRange = appBarLayout.getTotalScrollRange();
                    if (totalScrollRange != 0) {
                        float scale = Math.abs(verticalOffset) * 1.0f / totalScrollRange;
                        personalToolbarPhotoImg.setVisibility(scale == 0 ? View.GONE
                                : View.VISIBLE);
                        personalToolbarPhotoImg.setAlpha(scale);
                        tvPersonalToolbarName.setVisibility(scale == 0 ? View.GONE
                                : View.VISIBLE);
                        tvPersonalToolbarName.setAlpha(scale);
                    }
                    // Pull-to-refresh is allowed only when the app bar is fully expanded (offset
                    // 0), so a downward drag on a collapsed header scrolls the header instead of
                    // refreshing.
                    if (verticalOffset >= 0) {
                        swipeRefreshLayout.setEnabled(true);
                    } else {
                        swipeRefreshLayout.setEnabled(false);
                    }
                }
            };

    /**
     * Handles the nickname and avatar choice posted on EventBus. Both values must be non-empty;
     * then a loading state is shown and the choice is sent. The result comes back in
     * showSelectNickNameStatu, or in showError with type 151.
     */
    public void onEvent(PersonalNickMsgEvent event) {
        if (event != null) {
            String nickNmae = event.getNickname();
            String headImgUrl = event.getImgUrl();
            if (!TextUtils.isEmpty(nickNmae) && !TextUtils.isEmpty(headImgUrl)) {
                PersonalNickImgDialog.showLoading();
                userObtainNickNamePresenter.selectObtainNickname(nickNmae,headImgUrl,event.getIsShop());
            }else {
                AppContext.showToast("请输入昵称");
            }
        }
    }

    /**
     * Rebuilds the header and adapter for the new configuration, then reloads, because the new
     * header has no data.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StatusBarUtil.fitView((Activity) getContext(),userTitleRl,personalUserContainer);
        initPersonalRecyclerView();
        requestData();

    }


    /**
     * Logged-out content (header data and recommendations) is requested in all cases. When logged
     * in, user data and message counts follow only if there is a network. When logged out, the vip
     * inputs are reset and the logged-out config and modules are requested.
     */
    private void requestData() {
        sendRequestUnloginData();
        if (LoginUtils.isLogined(getActivity())) {
            if (TDevice.hasNetwork()) {
                sendRequestUserData();
                refreshMsgCount();
            }
        }else {
            userVipType = -1;
            rankVip = null;
            getUserCenterTitleConfig();
            mHomeHeader.getMyModules(true);
        }
    }

    /**
     * Creates the sign-in presenter on first use; the answer arrives in showSigninStatus.
     */
    private void acquireSigninStatus() {
        if (mNewSigninStatusPresenter == null) {
            mNewSigninStatusPresenter = new NewSigninStatusPresenterImpl();
            mNewSigninStatusPresenter.attachView(this);
        }
        mNewSigninStatusPresenter.signinStatus();
    }

    /**
     * Sends the current userVipType and rankVip, so callers must set those fields before calling
     * this.
     */
    private void getUserCenterTitleConfig() {
       userCenterConfigPresenter.getUserCenterConfig(userVipType, rankVip);
    }

    /**
     * Created on the first logged-in load and kept until onDestroyView.
     */
    private UserShowContract.Presenter mUserShowPresenter;

    /**
     * Stops when no login uid is stored. The uid must be numeric, because Long.parseLong throws
     * NumberFormatException otherwise.
     */
    private void sendRequestUserData() {
        String uid =  AppContext.getInstance().getLoginUid();
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        mHomeHeader.requestLoginData();
        if(mUserShowPresenter == null){
            mUserShowPresenter = new UserShowPresenterImpl();
            mUserShowPresenter.attachView(this);
        }
        mUserShowPresenter.showUser(Long.parseLong(uid));
        mHomeHeader.getMyModules(true);
    }

    /**
     * Second step of the logged-in chain: the status is stored before the config request so that
     * showUserCenterConfig can pick the matching sign image.
     */
    @Override
    public void showSigninStatus(NewSigninStatus object) {
        mSignTips = object;
        getUserCenterTitleConfig();
    }

    @Override
    public void showUser(User user) {
        requestUserSuccess(user);
    }

    /**
     * Asks the header for its logged-out data and the presenter for recommended goods; both work
     * without a login.
     */
    private void sendRequestUnloginData() {
        mHomeHeader.requestUnloginData();
        mallAiRecommendPresenter.getAiRecommendGoodsPersonal();
    }

    /**
     * A new header and adapter are made on each call, so any data the old header held is lost. The
     * header is added to the adapter as its header view, and the grid starts with it.
     */
    private void initPersonalRecyclerView() {
        mHomeHeader = new UserCenterHeader(getContext());
        mHomeHeader.setOnDataChangeListener(this);
        mMallAiRecommendGoodsAdapter = new MallAiRecommendGoodsAdapter(getContext(), false,
                MallAiRecommendGoodsAdapter.PERSONAL);
        mMallAiRecommendGoodsAdapter.addHeaderView(mHomeHeader);
        mAiRecommendRv.setAdapter(mMallAiRecommendGoodsAdapter);
    }

    /**
     * Opens the nickname choice dialog with the choices the presenter returned; null data shows
     * nothing.
     */
    @Override
    public void showNickNames(ObtainNickName data) {
        if(data != null){
            PersonalNickImgDialog.showView(getActivity(),data);
        }
    }

    /**
     * The loading state is always cleared. On success the dialog closes and the page reloads to
     * show the new name and avatar; on failure the dialog stays open.
     */
    @Override
    public void showSelectNickNameStatu(Boolean data){
        PersonalNickImgDialog.dissmissLoading();
        if(data){
            PersonalNickImgDialog.dismiss();
            requestData();
        }
    }

    /**
     * Dispatches taps by view id. Most branches first check the login: a logged-out user gets a
     * LOGIN broadcast and no navigation.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.personal_user_photo:
            case R.id.personal_user_layout:
            case R.id.personal_user_name:
            case R.id.tv_personal_toolbar_name:
            case R.id.personal_toolbar_photo_img:
                if (!LoginUtils.isLogined(getActivity())) {
                    // The LOGIN intent is limited to this app's package and names this page as the
                    // source, through the page type and source page extras.
                    Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                    intent.setPackage("com.lenovo.club.app");
                    intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.我的.name());
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                } else {
                    // Logged-in users go to the profile detail page, and the tap is recorded.
                    UIHelper.showSimpleBack(getActivity(), SimpleBackPage.MY_INFORMATION_DETAIL);
                    ClubMonitor.getMonitorInstance().eventAction("openMeUserHeader", EventType.COLLECTION, "(我的)", true);
                }
                break;
            case R.id.img_sign:
                if (!LoginUtils.isLogined(getActivity())) {
                    Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                    intent.setPackage("com.lenovo.club.app");
                    intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.我的.name());
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                    break;
                }
                // Only a logged-in user reaches the sign-in jump.
                doSigninAction(v);
                break;
            case R.id.img_member_type:
                if (!LoginUtils.isLogined(getActivity())) {
                    Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                    intent.setPackage("com.lenovo.club.app");
                    intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.我的.name());
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                    break;
                } else {
                    // The member-type badge opens the URL of user role 1. Tracking adds that
                    // role's picture and URL only when the config has at least two roles.
                    if(!StringUtils.isEmpty(mMemberType)){
                        Banner banner = new Banner();
                        banner.setUrl(mMemberType);
                        ButtonHelper.doJump(getContext(),v,banner,PropertyID.VALUE_PAGE_NAME.我的.name(),ExData.AreaID.会员身份);
                        HashMap trackMap = new HashMap<String, Object>();
                        trackMap.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                        trackMap.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.会员身份.name());
                        trackMap.put("element_title", "黑金会员");
                        if(mUserConfig.getUserRole() != null && mUserConfig.getUserRole().size() > 1){
                            trackMap.put("picture_url",mUserConfig.getUserRole().get(1).getPic());
                            trackMap.put("page_url", mUserConfig.getUserRole().get(1).getUrl());
                        }
                        trackMap.put("click_position", "0");
                        ShenCeHelper.track("MyAssemblyClick", trackMap);
                        if(mUserConfig.getUserRole() != null && mUserConfig.getUserRole().size() > 1){
                            String url = mUserConfig.getUserRole().get(1).getUrl();
                            String flag = mUserConfig.getUserRole().get(1).getFlag();
                            String flags = mUserConfig.getUserRole().get(1).getFlags();
                            String  title= mUserConfig.getUserRole().get(1).getName();
                            MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(url).fullMallData(
                                    MallMode.transformDataArgument(url, flag, flags,title)
                            ).create();
                            MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.ME_MEMBER, String.valueOf(0) , String.valueOf(0), MultiInfoHelper.bannerDesc(url,extra));
                            ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
                        }
                    }
                    break;
                }
            case R.id.img_member_grade:
                if (!LoginUtils.isLogined(getActivity())) {
                    Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                    intent.setPackage("com.lenovo.club.app");
                    intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.我的.name());
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                    break;
                } else {
                    // The member-grade badge opens the URL of user role 0, and the tracking data
                    // uses that role too.
                    if(!StringUtils.isEmpty(mMemberGrade)){
                        Banner banner = new Banner();
                        banner.setUrl(mMemberGrade);
                        ButtonHelper.doJump(getContext(),v,banner,PropertyID.VALUE_PAGE_NAME.我的.name(),ExData.AreaID.会员身份);
                        HashMap trackMap = new HashMap<String, Object>();
                        trackMap.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                        trackMap.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.会员身份.name());
                        trackMap.put("element_title", "会员等级");
                        if(mUserConfig.getUserRole() != null && !mUserConfig.getUserRole().isEmpty()){
                            trackMap.put("picture_url",mUserConfig.getUserRole().get(0).getPic());
                            trackMap.put("page_url", mUserConfig.getUserRole().get(0).getUrl());
                        }
                        trackMap.put("click_position", "0");
                        ShenCeHelper.track("MyAssemblyClick", trackMap);
                        if(mUserConfig.getUserRole() != null && !mUserConfig.getUserRole().isEmpty()){
                            String url = mUserConfig.getUserRole().get(0).getUrl();
                            String flag = mUserConfig.getUserRole().get(0).getFlag();
                            String flags = mUserConfig.getUserRole().get(0).getFlags();
                            String  title= mUserConfig.getUserRole().get(0).getName();
                            MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(url).fullMallData(
                                    MallMode.transformDataArgument(url, flag, flags,title)
                            ).create();
                            MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.ME_MEMBER, String.valueOf(0) , String.valueOf(0), MultiInfoHelper.bannerDesc(url,extra));
                            ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
                        }
                    }
                    break;
                }

            case R.id.img_personal_toolbar_setting:
                // Settings opens without a login check.
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.MY_SETTINGS);
                break;
            case R.id.personal_toolbar_scan_img:
                // When logged in, the scan icon does nothing here; only the login prompt path is
                // handled.
                if (!LoginUtils.isLogined(getActivity())) {
                    Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                    intent.setPackage("com.lenovo.club.app");
                    intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.我的.name());
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                }
                break;
            case R.id.personal_bottom_switch:
                // Opens the system notification settings; 3456 is passed on to
                // NotificationsUtils.openPush as given.
                ClubMonitor.getMonitorInstance().eventAction("openNotificationPermissionInUserCenter", EventType.COLLECTION, "(我的)", true);
                NotificationsUtils.openPush(getActivity(), 3456);
                break;
            case R.id.personal_bottom_switch_close:
                // Stores the close time under PERSON_PAGE_SWITCH_CLOCK; fixTime then keeps the
                // banner hidden for 12 hours.
                SharePrefUtil.saveLong(getContext(), PERSON_PAGE_SWITCH_CLOCK, System.currentTimeMillis());
                mBottomSwitchLayout.setVisibility(View.GONE);
                ClubMonitor.getMonitorInstance().eventAction("collectNotificationPermissionInUserCenter", EventType.COLLECTION, "(我的)", true);
                break;
            default:
                break;
        }
        // Runs after the switch, so the tap is reported to the analytics helper whichever branch
        // ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The tap is always recorded, but the jump needs a loaded config with a non-empty sign URL;
     * before the config arrives it does nothing.
     */
    private void doSigninAction(View view) {
        ClubMonitor.getMonitorInstance().eventAction("clickMeSign", EventType.COLLECTION, "(我的)", true);
        if (mUserConfig != null && !StringUtils.isEmpty(mUserConfig.getSign().getUrl())) {
            Banner banner = new Banner();
            banner.setUrl(mUserConfig.getSign().getUrl());
            ButtonHelper.doJump(getContext(),view,banner,PropertyID.VALUE_PAGE_NAME.我的.name(),ExData.AreaID.签到按钮);
        }
    }

    /**
     * Opens message center V2 with an empty argument bundle and records the tap.
     */
    private void showMyMsg() {
        Bundle args = new Bundle();
        UIHelper.showSimpleBack(getActivity(), SimpleBackPage.MESSAGE_CENTER_FRAGMENT_V2, args);
        ClubMonitor.getMonitorInstance().eventAction("openMeMessage", EventType.Click, true);
    }

    /**
     * Shortens large counts. Values under 100000 print as they are, e.g. 99999 -> "99999".
     * Otherwise the count is whole ten-thousands plus "w", with "+" when there is a remainder:
     * 120000 -> "12w", 123456 -> "12w+".
     */
    private String visibleCount(int num) {
        if (num < 100000) {
            return String.valueOf(num);
        } else {
            int tmp = num / 10000;
            if (num % 10000 != 0) {
                return String.valueOf(tmp + "w+");
            }
            return String.valueOf(tmp + "w");
        }
    }

    private void requestUserSuccess(User user) {
        // The presenter may answer after the activity has gone; then nothing is touched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Stops the refresh spinner and resets mState before the result is applied.
        executeOnLoadFinish();

        mInfo = user;
        if (mInfo != null) {
            // The vip fields feed the later config request and are also saved in AppContext for
            // other pages. The sign-in status request starts the chain that ends in
            // showUserCenterConfig.
            userVipType = mInfo.getVipType();
            rankVip = mInfo.getRankVip();
            AppContext.set("KEY_LENOVO_RANK_VIP", rankVip);
            AppContext.set("KEY_LENOVO_RANK_VIP_NAME", mInfo.getRankVipName());
            AppContext.set("KEY_LENOVO_VIP_TYPE", String.valueOf(userVipType));
            acquireSigninStatus();
        }
        if (mInfo != null && !TextUtils.isEmpty(mInfo.getNickname())) {
            // With a nickname, the avatar, cached account values and SDK member settings are all
            // updated from the user, and both name views show the nickname.
            setUserPhoto();
            String livelyName = mInfo.getLoginName();
            if(!StringUtils.isEmpty(livelyName)){
                AppContext.set("KEY_LENOVO_LOGIN_ACCOUNT", livelyName);
            }
            AppContext.set("KEY_LENOVO_ACCOUNT_VERIFICATION", mInfo.isVerification());
            AppContext.set("KEY_LENOVO_MEMBER_TYPE", mInfo.getMemberType());
            SDKRequestConfig.getInstance().setMemberType(String.valueOf(mInfo.getMemberType()));
            SDKRequestConfig.getInstance().setItemId(user.getItemId());
            AppContext.set("KEY_LENOVO_ITEM_ID_V2", user.getItemId());
            String nickName = mInfo.getNickname();
            personalUserName.setText(nickName);
            tvPersonalToolbarName.setText(nickName);
            levelRghtPageUrl = mInfo.getLevelRghtPageUrl();

            // When getIscombine() returns 2, nickname choices are requested; they come back in
            // showNickNames.
            if(mInfo.getIscombine() == 2){
                userShowNickNamePresenter.showObtainNickname("");
            }

        }else if(mInfo != null && TextUtils.isEmpty(mInfo.getNickname())){
            // Without a nickname, the login name is passed through proguardUserName and shown
            // instead; the avatar and cached values are left unchanged.
            String livelyName = mInfo.getLoginName();
            if(!StringUtils.isEmpty(livelyName)){
                String value = LoginUtils.getInstance().proguardUserName(livelyName);
                personalUserName.setText(value);
                tvPersonalToolbarName.setText(value);
            }
        }
    }

    /**
     * Prefers the avatar URL from getAvatarUrl(), otherwise builds an AVATAR70 path from uid and
     * avatar. Both avatars get placeholders and the toolbar name gets the login prompt first. Only
     * when the image loads is the toolbar avatar set and the nickname restored, so after a failed
     * load the toolbar keeps the prompt.
     */
    private void setUserPhoto() {
        String url = StringUtils.getImgUrl(mInfo.getAvatarUrl());

        if (TextUtils.isEmpty(url)) {
             url = ImageUtils.getImagePath(mInfo.getUid(), mInfo.getAvatar(),
                    ImageUtils.ImageSize.AVATAR70);
        }
        Logger.debug(TAG, "imagePath--> " + url);
        LoginUtils.getInstance().updateRecentLoginPhoto(url);
        personalUserPhoto.setImageResource(R.drawable.personal_unlogin);
        personalToolbarPhotoImg.setImageResource(R.drawable.personal_unlogin_small);
        tvPersonalToolbarName.setText(R.string.tv_personal_login_register);
        if(StringUtils.isEmpty(url)){
            return;
        }
        ImageLoaderUtils.displayLocalImageCenterCrop(url, personalUserPhoto, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide go on to its own failure handling, so the placeholder
                // given below stays in the view.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                personalToolbarPhotoImg.setImageDrawable(resource);

                if (mInfo != null) {
                    String nickName =  mInfo.getNickname();
                    tvPersonalToolbarName.setText(nickName);
                }

                // Returning false lets Glide still place the drawable into the large avatar view;
                // this callback only copies it to the toolbar.
                return false;
            }
        }, R.drawable.personal_unlogin);
    }



    /**
     * On a failed user load, userVipType becomes 0 and rankVip null, the config and modules are
     * requested for that state, and the server message is shown.
     */
    private void requestUserFailed(ClubError exception) {
        Logger.info("UserService", "错误码为：" + exception.getErrorCode() + "; 错误消息：" + exception.getErrorMessage());
        if (exception != null) {
            userVipType = 0;
            rankVip = null;
            getUserCenterTitleConfig();
            mHomeHeader.getMyModules(false);
            AppContext.showToast(exception.getErrorMessage());
        }

    }

    /**
     * Any change in unread store messages refreshes the header and toolbar counts.
     */
    private final MsgCountHelper.MsgMallListener mMsgMallListener = new MsgCountHelper.MsgMallListener() {
        @Override
        public void onMsgMallChange(List<MsgUnreadMall> msg) {
            refreshMsgCount();
        }
    };

    /**
     * Updates the header's count and the toolbar badge; the badge field stays null until a type-5
     * toolbar button has been built.
     */
    public void refreshMsgCount() {
        mHomeHeader.updateMsgCount();
        MsgCountHelper.checkMsgCountTextViewVisibility(mTvMyMessageCount);
    }

    /**
     * onMsgCount refreshes the counts; onCancelMsg, which follows a logout's cancelMyMsgCount,
     * hides the badge.
     */
    private final MsgCountHelper.MsgCountListener mMsgCountListener = new MsgCountHelper.MsgCountListener() {
        @Override
        public void onMsgCount(MsgUnreadCountData msg) {
            refreshMsgCount();
        }

        @Override
        public void onCancelMsg() {
            if (mTvMyMessageCount != null) {
                mTvMyMessageCount.setVisibility(View.GONE);
            }
        }

    };


    /**
     * Preference key holding the time the notification banner was last closed; fixTime reads it.
     */
    private static final String PERSON_PAGE_SWITCH_CLOCK = "PERSON_PAGE_SWITCH_CLOCK";


    @Override
    public void showError(ClubError error, int type ) {
        // Type 100 goes to the user-load failure path, which shows its own toast.
        if(type == 100){
            requestUserFailed(error);
        }else {
            // For other types the loading cover is hidden and the refresh stopped before the
            // type-specific handling below.
            view_bg.setVisibility(View.GONE);
            executeOnLoadFinish();
            if(type == 151){
                // Type 151 clears the nickname dialog's loading state, and the toast below shows
                // the message.
                PersonalNickImgDialog.dissmissLoading();
            }else if(error.getId()== 520){
                Logger.error(TAG,error.getErrorMessage());
                mHomeHeader.setRecommentTitleVisible(false);
                mMallAiRecommendGoodsAdapter.setNewData(new ArrayList<>());
                return;
            }else if (type == 201) {
                // Type 201 clears the toolbar row and rebuilds it from an empty list, which gives
                // the default message and settings buttons, and greys the asset tabs.
                mLlCoin.removeAllViews();
                setNaiButtons(new ArrayList<>());
                setTabColorNoneColor();
            }
            AppContext.showToast(error.getErrorMessage() + "");
        }

    }

    /**
     * mState 1 means a refresh is already running, so repeated pulls are ignored until
     * executeOnLoadFinish sets it back to 0.
     */
    @Override
    public void onRefresh() {
        // 1: refreshing
        if (mState == 1) {
            return;
        } else {
            setSwipeRefreshLoadingState();
            mState = 1;
        }
        requestData();
        reCalcSwitchLayout();
    }

    /**
     * The null check lets this run before the view is bound or after it is released.
     */
    protected void setSwipeRefreshLoadingState() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * Shared end of loading for success, error and finishRequest: stops the spinner and allows the
     * next pull.
     */
    protected  void executeOnLoadFinish() {
        setSwipeRefreshLoadedState();
        mState = 0;
    }

    protected void setSwipeRefreshLoadedState() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * A non-empty list shows the recommend title and the goods. The footer is added only when
     * there is none yet, so repeated refreshes do not stack footers. An empty list hides the title
     * and clears the grid.
     */
    @Override
    public void showRecommendGoodsList(MallAiRecommendGoods value) {
        List<MallAiRecommendGood> products = value.getProducts();
        if (products.size() > 0) {
            mHomeHeader.setRecommentTitleVisible(true);
            mMallAiRecommendGoodsAdapter.setNewData(products);
            if (mMallAiRecommendGoodsAdapter.getFootersCount() == 0) {
                mMallAiRecommendGoodsAdapter.addFootView(RecyclerUtil.inflate(getActivity(), R.layout.load_bottom_layout));
            }
        } else {
            mHomeHeader.setRecommentTitleVisible(false);
            mMallAiRecommendGoodsAdapter.setNewData(new ArrayList<>());

        }
    }

    /**
     * Presenters call this when a request ends, so the spinner stops even if no data callback ran.
     */
    @Override
    public void finishRequest() {
        executeOnLoadFinish();
    }

    /**
     * Reports the page start and end to ClubMonitor under the class's simple name.
     */
    @Override
    protected void startClubMonitor() {
        ClubMonitor.getMonitorInstance().pageAction(getClass().getSimpleName(),EventType.Begin, true);
    }

    @Override
    protected void endClubMonitor() {
        ClubMonitor.getMonitorInstance().pageAction(getClass().getSimpleName(),EventType.End, true);
    }

    /**
     * The presenters' wait-dialog hooks do nothing here; the swipe spinner and loading cover show
     * progress instead.
     */
    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    /**
     * Chooses the background in this order: image URL, then a valid colour string, then the colour
     * resource placeholderRes. placeholderRes is also the placeholder while the image loads, so it
     * must be a resource that works both as a drawable and as a colour. With isUpdateScrimColor
     * the collapsing toolbar scrim gets the same background, loaded separately for images.
     */
    private void showBackgroundWithConfig(UserCenterTitleConfig config, ImageView target, int placeholderRes, boolean isUpdateScrimColor) {
        if (config == null) {
            return;
        }
        String backgroundUrl = config.getBackgroundPic();
        if (!TextUtils.isEmpty(backgroundUrl)) {
            ImageLoaderUtils.displayLocalImage(backgroundUrl, target, placeholderRes);
            if (isUpdateScrimColor) {
                ImageLoaderUtils.displayLocalImage(getContext(), backgroundUrl, placeholderRes, new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        personalCollapsingtoolbarlayout.setContentScrim(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
            }
            return;
        }
        String backgroundColor = config.getBackgroundColor();
        if (StringUtils.isColorStr(backgroundColor)) {
            target.setImageDrawable(new ColorDrawable(Color.parseColor(backgroundColor)));
            if (isUpdateScrimColor) {
                personalCollapsingtoolbarlayout.setContentScrim(new ColorDrawable(Color.parseColor(backgroundColor)));
            }
            return;
        }
        target.setImageDrawable(new ColorDrawable(getContext().getResources().getColor(placeholderRes)));
        if (isUpdateScrimColor) {
            personalCollapsingtoolbarlayout.setContentScrim(new ColorDrawable(getContext().getResources().getColor(placeholderRes)));
        }
    }

    /**
     * Shows the banner only when the host is MainActivity and isShowSwitch() is false, and lifts
     * it by space_66 from the bottom. It returns early if the activity is finishing or the view is
     * not bound.
     */
    private void reCalcSwitchLayout() {
        if (getActivity() == null || getActivity().isFinishing()){
            return;
        }
        if (mBottomSwitchLayout == null) return;
        if ((getActivity() instanceof MainActivity) && !isShowSwitch()) {
            mBottomSwitchLayout.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).getNavTabOffset();
            ((CoordinatorLayout.LayoutParams)mBottomSwitchLayout.getLayoutParams()).bottomMargin = getResources().getDimensionPixelOffset(R.dimen.space_66);
        }else {
            mBottomSwitchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * True means the banner stays hidden: notifications are already on, or it was closed less than
     * 12 hours ago.
     */
    private boolean isShowSwitch() {
        return NotificationsUtils.isNotificationEnabled(getContext()) || fixTime();
    }

    /**
     * 12 * 60 * 60 * 1000 = 43,200,000 ms. With no stored time the default 0 makes the difference
     * huge, so this is false and the banner may show.
     */
    private boolean fixTime() {
        long time = SharePrefUtil.getLong(getContext(), PERSON_PAGE_SWITCH_CLOCK, 0);
        long diff = System.currentTimeMillis() - time;
        return diff < 12 * 60 * 60 * 1000;
    }

    /**
     * Applies the page config. Tab colours and dividers are reset first, then backgrounds, name
     * colour, cards, member badges, toolbar buttons, the sign image and the asset tabs are set.
     * The loading cover is hidden at the end even when the result is null.
     */
    @Override
    public void showUserCenterConfig(UserConfig result) {

        if (result != null) {
            setTabColorNoneColor();
            mUserConfig = result;
            if (result.getBgConfig() != null && result.getBgConfig().getNaviHead() != null) {
                if(!StringUtils.isEmpty(result.getBgConfig().getNaviHead().getPic())){
                    // The background colour is cleared so the loaded image shows; in the colour
                    // branches below, the image is cleared instead so the colour shows.
                    personalToolBarBg.setBackgroundColor(0);
                    ImageLoaderUtils.displayLocalImage(result.getBgConfig().getNaviHead().getPic(), personalToolBarBg, DiskCacheStrategy.AUTOMATIC, R.drawable.color_img_default);
                }else if(!StringUtils.isEmpty(result.getBgConfig().getNaviHead().getBgColor())){
                    if(StringUtils.isColorStr(result.getBgConfig().getNaviHead().getBgColor())){
                        personalToolBarBg.setImageResource(0);
                        personalToolBarBg.setBackgroundColor(Color.parseColor(result.getBgConfig().getNaviHead().getBgColor()));
                    }else {
                        personalToolBarBg.setImageResource(0);
                        personalToolBarBg.setBackgroundColor(getContext().getResources().getColor(R.color.user_center_bg));
                    }
                }
            }

            // Only a valid colour string changes the nickname colour; otherwise both name views
            // keep their current colour.
            if (result.getBgConfig() != null && StringUtils.isColorStr(result.getBgConfig().getNickNameColor())) {
                personalUserName.setTextColor(Color.parseColor(result.getBgConfig().getNickNameColor()));
                tvPersonalToolbarName.setTextColor(Color.parseColor(result.getBgConfig().getNickNameColor()));
            }

            // The second background follows the same order as the toolbar: image, then valid
            // colour, then the default resource.
            if (result.getBgConfig() != null && result.getBgConfig().getNaviSecond() !=null) {
                if(!StringUtils.isEmpty(result.getBgConfig().getNaviSecond().getPic())){
                    personalUserInfoBg.setBackgroundColor(0);
                    ImageLoaderUtils.displayLocalImage(result.getBgConfig().getNaviSecond().getPic(), personalUserInfoBg, DiskCacheStrategy.AUTOMATIC, R.drawable.color_img_default);
                }else if(!StringUtils.isEmpty(result.getBgConfig().getNaviSecond().getBgColor())){
                    if(StringUtils.isColorStr(result.getBgConfig().getNaviSecond().getBgColor())){
                        personalUserInfoBg.setImageResource(0);
                        personalUserInfoBg.setBackgroundColor(Color.parseColor(result.getBgConfig().getNaviSecond().getBgColor()));
                    }else {
                        personalUserInfoBg.setImageResource(0);
                        personalUserInfoBg.setBackgroundColor(getContext().getResources().getColor(R.color.user_center_bg));
                    }

                }
            }
            // Cards are shown only when the first card has an image. Height = screen width * image
            // height / image width / card count: with a 1080px screen, a 750x200 image and 2
            // cards, 1080 * 200 / 750 / 2 = 144px. If the size parsed from the URL is not
            // positive, space_100 is used.
            if (result.getCard() != null && result.getCard().size()>0 && !StringUtils.isEmpty(result.getCard().get(0).getPic())) {
                mLinCard.removeAllViews();
                mLinCard.setVisibility(View.VISIBLE);
                int [] arry = StringUtils.handleImageSize(result.getCard().get(0).getPic());
                if(arry.length ==2){
                    float imgHeight= getResources().getDimension(R.dimen.space_100);
                    if(arry[0]>0 &&arry[1]>0){
                        imgHeight = TDevice.getScreenWidth( getContext()) * arry[1] /arry[0] / result.getCard().size();
                    }
                    ViewGroup.LayoutParams lp = mLinCard.getLayoutParams();
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = (int) imgHeight;
                }
                for (int i = 0; i < result.getCard().size(); i++) {
                    ConfigInfo card = result.getCard().get(i);
                    if (card != null) {
                        ImageView imgCard = new ImageView(getContext());
                        // Width 0 with weight 1 splits the row equally, and FIT_XY stretches each
                        // image to its share.
                        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                        imgCard.setScaleType(ImageView.ScaleType.FIT_XY);
                        // Each listener captures its own card, so a tap opens that card's URL and
                        // reports it as a member-level item.
                        imgCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Banner banner = new Banner();
                                banner.setUrl(card.getUrl());
                                ButtonHelper.doJump(getContext(),imgCard,banner,PropertyID.VALUE_PAGE_NAME.我的.name(), ExData.AreaID.会员card);
                                MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(card.getUrl()).fullMallData(
                                        MallMode.transformDataArgument(card.getUrl(), card.getFlag(), card.getFlags(),"")
                                ).create();
                                MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.ME_MEMBER_LEVEL, String.valueOf(0) , String.valueOf(0), MultiInfoHelper.bannerDesc(card.getUrl(),extra));
                                ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        ImageLoaderUtils.displayLocalImage(card.getPic(), imgCard,DiskCacheStrategy.AUTOMATIC, R.drawable.color_img_default);
                        mLinCard.addView(imgCard, layoutparams);
                   }
                }
            } else {
                mLinCard.setVisibility(View.GONE);
            }
            // Role 0 drives the grade badge and role 1 the type badge. A role without a picture
            // hides its badge; no roles hides both. A missing second role leaves the type badge as
            // it was.
            if(result.getUserRole() != null && result.getUserRole().size() >0){
                if(result.getUserRole().size() > 0){
                    if(StringUtils.isEmpty(result.getUserRole().get(0).getPic())){
                        mImgMemberGrade.setVisibility(View.GONE);
                    }else {
                        mImgMemberGrade.setVisibility(View.VISIBLE);
                        mMemberGrade = result.getUserRole().get(0).getUrl();
                        getBufferedImage(result.getUserRole().get(0).getPic(),0,mImgMemberGrade);
                    }
                }
                if(result.getUserRole().size() > 1){

                    if(StringUtils.isEmpty(result.getUserRole().get(1).getPic())){
                        mImgMemberType.setVisibility(View.GONE);
                    }else {
                        mImgMemberType.setVisibility(View.VISIBLE);
                        mMemberType = result.getUserRole().get(1).getUrl();
                        getBufferedImage(result.getUserRole().get(1).getPic(),0,mImgMemberType);
                    }
                }
            }else {
                mImgMemberType.setVisibility(View.GONE);
                mImgMemberGrade.setVisibility(View.GONE);
            }

            // When more than four buttons are configured, subList gives a view of the config's own
            // list, so a settings entry that setNaiButtons appends is inserted into that backing
            // list.
            if (result.getNaviButtons() != null && result.getNaviButtons().size() > 0){
                mLlCoin.removeAllViews();
                final List<ConfigInfo> finalNaviButtons;
                if(result.getNaviButtons().size()>NAI_BUTTON_COUNT_MAX_SIZE){
                    finalNaviButtons = result.getNaviButtons().subList(0,NAI_BUTTON_COUNT_MAX_SIZE);
                }else {
                    finalNaviButtons = result.getNaviButtons();
                }
                setNaiButtons(finalNaviButtons);

            } else {
                // No configured buttons: an empty list goes to setNaiButtons, which adds the
                // default message and settings buttons.
                mLlCoin.removeAllViews();
                final List<ConfigInfo> finalNaviButtons;
                finalNaviButtons = new ArrayList<>();
                setNaiButtons(finalNaviButtons);
            }

            // A logged-out user sees the unsigned picture here; logged-in users get theirs below
            // from mSignTips.
            if(!LoginUtils.isLogined(getActivity())){
                getBufferedImage(result.getSign().getPicUnSign(),1,imgSign);
            }
            if (result.getBgConfig() != null && result.getBgConfig().getCoinTab()!=null && result.getBgConfig().getCoinTab().size() >0) {
                // All five slots are hidden and only those with a tab at their index are shown
                // again below.
                personalLedouLayout.setVisibility(View.GONE);
                personalVoucherBalanceLayout.setVisibility(View.GONE);
                personalCouponLayout.setVisibility(View.GONE);
                personalGiftLayout.setVisibility(View.GONE);
                personalRedPocketLayout.setVisibility(View.GONE);


                // The type-12 tab is removed from the config's list when logged out or when the
                // user's consume balance is 0. A logged-in user without a loaded mInfo keeps it.
                if (LoginUtils.isLogined(getActivity()) && mInfo != null) {
                    if (mInfo.getConsumeBalance() == 0) {
                        getConsumePosition(result,-1);
                    }
                } else {
                    getConsumePosition(result,-1);
                }

                // The weight sum matches the tab count, capped at 5: 3 tabs give 3, 7 tabs give 5,
                // and tabs past index 4 match no slot below.
                if(result.getBgConfig().getCoinTab().size() >5){
                    linAssets.setWeightSum(5);
                }else {
                    linAssets.setWeightSum(result.getBgConfig().getCoinTab().size());
                }

                for (int i = 0;i<result.getBgConfig().getCoinTab().size();i++) {

                    final ConfigInfo info = result.getBgConfig().getCoinTab().get(i);
                    // An invalid font colour falls back to the fixed colour string, so
                    // Color.parseColor gets a valid value.
                    String color;
                    if(StringUtils.isColorStr(info.getFontColor())){
                        color = info.getFontColor();
                    }else {
                        color = "#675131";
                    }

                    // Slot by index: 0 first slot, 1 voucher balance, 2 coupon, 3 gift, 4 red
                    // pocket. For slots 1 to 4 the divider before the slot is shown. What each
                    // slot counts and opens depends on the tab's type in setTabCount, not on the
                    // slot's name.
                    if (i == 0) {
                        personalLedouLayout.setClickable(true);
                        personalLedouLayout.setVisibility(View.VISIBLE);
                        tvPersonalLedouCountTv.setText(info.getTxt());
                        tvPersonalLedouCountTv.setTextColor(Color.parseColor(color));
                        personalLedouCountTv.setTextColor(Color.parseColor(color));
                        setTabCount(info, personalLedouCountTv, personalLedouLayout,i);
                    } else if (i == 1) {
                        view_one.setVisibility(View.VISIBLE);
                        personalVoucherBalanceLayout.setClickable(true);
                        personalVoucherBalanceLayout.setVisibility(View.VISIBLE);
                        tvPersonalVoucherBalanceCountTv.setText(info.getTxt());
                        tvPersonalVoucherBalanceCountTv.setTextColor(Color.parseColor(color));
                        personalVoucherBalanceCountTv.setTextColor(Color.parseColor(color));
                        setTabCount(info, personalVoucherBalanceCountTv, personalVoucherBalanceLayout,i);
                    } else if (i == 2) {
                        view_two.setVisibility(View.VISIBLE);
                        personalCouponLayout.setClickable(true);
                        personalCouponLayout.setVisibility(View.VISIBLE);
                        tvPersonalCouponCountTv.setText(info.getTxt());
                        tvPersonalCouponCountTv.setTextColor(Color.parseColor(color));
                        personalCouponCountTv.setTextColor(Color.parseColor(color));
                        setTabCount(info, personalCouponCountTv, personalCouponLayout,i);
                    } else if (i == 3) {
                        view_three.setVisibility(View.VISIBLE);
                        personalGiftLayout.setClickable(true);
                        personalGiftLayout.setVisibility(View.VISIBLE);
                        tvPersonalGiftCashCouponCountTv.setText(info.getTxt());
                        tvPersonalGiftCashCouponCountTv.setTextColor(Color.parseColor(color));
                        personalGiftCashCouponCountTv.setTextColor(Color.parseColor(color));
                        setTabCount(info, personalGiftCashCouponCountTv, personalGiftLayout,i);
                    } else if (i == 4) {
                        view_four.setVisibility(View.VISIBLE);
                        personalRedPocketLayout.setClickable(true);
                        personalRedPocketLayout.setVisibility(View.VISIBLE);

                        tvRedPocketTitle.setText(info.getTxt());
                        tvRedPocketTitle.setTextColor(Color.parseColor(color));
                        tvRedPocketCount.setTextColor(Color.parseColor(color));
                        setTabCount(info, tvRedPocketCount, personalRedPocketLayout,i);
                    }
                }
            }

            // The sign button is shown whenever a config arrives. Its picture changes only when a
            // sign-in status is known; with none, the previous picture stays.
            imgSign.setVisibility(View.VISIBLE);
            if (mSignTips != null) {
                if(mSignTips.isSignin()){
                    getBufferedImage(mUserConfig.getSign().getPic(),1,imgSign);
                } else {
                    getBufferedImage(mUserConfig.getSign().getPicUnSign(),1,imgSign);
                }
            }
        }
        // Hidden even for a null result, so the loading cover never stays on top once a config
        // answer arrives.
        view_bg.setVisibility(View.GONE);
    }

    /**
     * Removes one type-12 entry from the coin tab list. j ends at the index of the last type-12
     * entry, e.g. types [9, 12, 10] give j = 1 and leave [9, 10]. Callers pass -1, so nothing is
     * removed without a match. The caller has already checked that the coin tab list exists.
     */
    public void getConsumePosition(UserConfig result,int j) {
        if (result.getBgConfig() != null) {
            for (int i = 0; i < result.getBgConfig().getCoinTab().size(); i++) {
                if (result.getBgConfig().getCoinTab().get(i).getType() == 12) {
                    j = i;
                }
            }
            if (j >= 0) {
                result.getBgConfig().getCoinTab().remove(j);
            }
        }
    }

    /**
     * Returns the asset row to its idle look: dividers hidden, slots not clickable, and every
     * count and title in the none_color resource. showUserCenterConfig and the type-201 error
     * start from this state.
     */
    private void setTabColorNoneColor() {
        view_one.setVisibility(View.GONE);
        view_two.setVisibility(View.GONE);
        view_three.setVisibility(View.GONE);
        view_four.setVisibility(View.GONE);
        personalRedPocketLayout.setClickable(false);
        tvRedPocketCount.setTextColor(getContext().getResources().getColor(R.color.none_color));
        tvRedPocketTitle.setTextColor(getContext().getResources().getColor(R.color.none_color));
        personalLedouLayout.setClickable(false);
        personalVoucherBalanceLayout.setClickable(false);
        personalCouponLayout.setClickable(false);
        personalGiftLayout.setClickable(false);
        personalLedouCountTv.setTextColor(getContext().getResources().getColor(R.color.none_color));
        tvPersonalLedouCountTv.setTextColor(getContext().getResources().getColor(R.color.none_color));
        personalVoucherBalanceCountTv.setTextColor(getContext().getResources().getColor(R.color.none_color));
        tvPersonalVoucherBalanceCountTv.setTextColor(getContext().getResources().getColor(R.color.none_color));
        personalCouponCountTv.setTextColor(getContext().getResources().getColor(R.color.none_color));
        tvPersonalCouponCountTv.setTextColor(getContext().getResources().getColor(R.color.none_color));
        personalGiftCashCouponCountTv.setTextColor(getContext().getResources().getColor(R.color.none_color));
        tvPersonalGiftCashCouponCountTv.setTextColor(getContext().getResources().getColor(R.color.none_color));
    }

    /**
     * Writes the count for the tab's type and attaches its click handler. Counts come from mInfo
     * only when logged in with a loaded user; otherwise "0" is shown. A type other than 9 to 13
     * leaves the text unchanged when logged in.
     */
    private void setTabCount(ConfigInfo configInfo, TextView view, LinearLayout layout,
                             final int position) {
        final int type = configInfo.getType();
        final String clickUrl = configInfo.getUrl();
        if (LoginUtils.isLogined(getActivity()) && mInfo != null) {
            if (type == 9) {
                view.setText(String.valueOf(mInfo.getLedouUserAmount()));
            } else if (type == 10) {
                view.setText(String.valueOf(mInfo.getCouponCount()));
            } else if (type == 11) {
                view.setText(String.valueOf(mInfo.getVoucherBalance()));
                //这个位置是：消费积分
            } else if (type == 12) {
                view.setText(String.valueOf(mInfo.getConsumeBalance()));
            } else if(type == 13){
                // The red pocket amount is a string. When it has a decimal point, everything from
                // the point on is drawn at space_9, e.g. "12.50" shows ".50" smaller. A null
                // amount shows "0".
                if(mInfo.getRedpocketUserAmount() != null){
                    if(mInfo.getRedpocketUserAmount().contains(".")){
                        SpannableString ss = new SpannableString(mInfo.getRedpocketUserAmount());
                        ss.setSpan(new AbsoluteSizeSpan(
                                getResources().getDimensionPixelSize(R.dimen.space_9), false), ss.toString().indexOf("."), ss.length(),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        view.setText(ss);
                    }else {
                        view.setText(mInfo.getRedpocketUserAmount());
                    }
                }else {
                    view.setText("0");
                }
            }
        } else {
            view.setText("0");
        }

        // The handler reads the login state when tapped, not when built, so a user who logs in
        // later goes through without rebuilding the tabs. Types 9, 10 and 11 open the configured
        // URL or a default UrlPath page; type 12 only records the tap; other types open the URL if
        // one is set.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtils.isLogined(getActivity())) {
                    Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                    intent.setPackage("com.lenovo.club.app");
                    intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.我的.name());
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                } else {
                    if (type == 9) {
                        // areaUrl holds the URL actually opened, configured or default, so the
                        // analytics and multi-collect records match the navigation.
                        String areaUrl = clickUrl;
                        if (!StringUtils.isEmpty(clickUrl)) {
                            Banner banner = new Banner();
                            banner.setUrl(clickUrl);
                            ButtonHelper.doJump(getContext(),v,banner,PropertyID.VALUE_PAGE_NAME.我的.name(), ExData.AreaID.我的资产);
                        } else {
                            // With no configured URL, a ClickEvent is pushed for the default page
                            // before it opens in the mall web view.
                            EventInfo eventInfo = EventCompat.creatMainPageEventInfo(UrlPath.PERSONAL_LEDOU_URL, ExData.AreaID.我的资产);
                            new ClickEvent(eventInfo).pushEvent();
                            areaUrl = UrlPath.PERSONAL_LEDOU_URL;
                            UIHelper.openMallWeb(getContext(), UrlPath.PERSONAL_LEDOU_URL);
                        }
                        HashMap trackMap = new HashMap<String, Object>();
                        trackMap.put("page_url", areaUrl);
                        trackMap.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                        trackMap.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.头部按钮.name());
                        trackMap.put("element_title", configInfo.getTxt());
                        if(mInfo != null){
                            trackMap.put("element_number",String.valueOf(mInfo.getLedouUserAmount()));
                        }
                        trackMap.put("click_position", String.valueOf(position));
                        ShenCeHelper.track("MyAssemblyClick", trackMap);

                        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(areaUrl).fullMallData(
                                MallMode.transformDataArgument(areaUrl, configInfo.getFlag(), configInfo.getFlags(),
                                        configInfo.getTxt())
                        ).create();
                        MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.ME_MONEY, String.valueOf(0) , String.valueOf(position), MultiInfoHelper.bannerDesc(areaUrl,extra));
                        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);

                    } else if (type == 10) {
                        String areaUrl = clickUrl;
                        if (!StringUtils.isEmpty(clickUrl)) {
                            Banner banner = new Banner();
                            banner.setUrl(clickUrl);
                            ButtonHelper.doJump(getContext(),v,banner,PropertyID.VALUE_PAGE_NAME.我的.name(), ExData.AreaID.我的资产);
                            // The coupon event is sent only for the configured URL; the
                            // default-page path sends a ClickEvent instead.
                            ClubMonitor.getMonitorInstance().eventAction(couponPoint, EventType.COLLECTION, "(我的)", true);

                        } else {
                            EventInfo eventInfo = EventCompat.creatMainPageEventInfo(UrlPath.getPersonalCouponUrl(), ExData.AreaID.我的资产);
                            new ClickEvent(eventInfo).pushEvent();
                            areaUrl = UrlPath.getPersonalCouponUrl();
                            UIHelper.openMallWeb(getContext(), UrlPath.getPersonalCouponUrl());
                        }

                        HashMap trackMap = new HashMap<String, Object>();
                        trackMap.put("page_url", areaUrl);
                        trackMap.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                        trackMap.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.头部按钮.name());
                        trackMap.put("element_title", configInfo.getTxt());
                        if(mInfo != null){
                            trackMap.put("element_number",String.valueOf(mInfo.getCouponCount()));
                        }
                        trackMap.put("click_position", String.valueOf(position));
                        ShenCeHelper.track("MyAssemblyClick", trackMap);
                        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(areaUrl).fullMallData(
                                MallMode.transformDataArgument(areaUrl, configInfo.getFlag(), configInfo.getFlags(),
                                        configInfo.getTxt())
                        ).create();
                        MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.ME_MONEY, String.valueOf(0) , String.valueOf(position), MultiInfoHelper.bannerDesc(areaUrl,extra));
                        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
                    } else if (type == 11) {
                        String areaUrl = clickUrl;
                        if (!StringUtils.isEmpty(clickUrl)) {
                            Banner banner = new Banner();
                            banner.setUrl(clickUrl);
                            ButtonHelper.doJump(getContext(),v,banner,PropertyID.VALUE_PAGE_NAME.我的.name(), ExData.AreaID.我的资产);
                            ClubMonitor.getMonitorInstance().eventAction(voucherPoint, EventType.COLLECTION, "(我的)", true);
                        } else {
                            EventInfo eventInfo = EventCompat.creatMainPageEventInfo(UrlPath.getPersonalVoucherBalanceUrl(), ExData.AreaID.我的资产);
                            new ClickEvent(eventInfo).pushEvent();
                            areaUrl = UrlPath.getPersonalVoucherBalanceUrl();
                            UIHelper.openMallWeb(getContext(), UrlPath.getPersonalVoucherBalanceUrl());
                        }
                        HashMap trackMap = new HashMap<String, Object>();
                        trackMap.put("page_url", areaUrl);
                        trackMap.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                        trackMap.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.头部按钮.name());
                        trackMap.put("element_title", configInfo.getTxt());
                        if(mInfo != null){
                            trackMap.put("element_number",String.valueOf(mInfo.getVoucherBalance()));
                        }
                        trackMap.put("click_position", String.valueOf(position));
                        ShenCeHelper.track("MyAssemblyClick", trackMap);
                        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(areaUrl).fullMallData(
                                MallMode.transformDataArgument(areaUrl, configInfo.getFlag(), configInfo.getFlags(),
                                        configInfo.getTxt())
                        ).create();
                        MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.ME_MONEY, String.valueOf(0) , String.valueOf(position), MultiInfoHelper.bannerDesc(areaUrl,extra));
                        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);

                    } else if (type == 12) {
                        // A type-12 tap is recorded with its configured URL but does not navigate.
                        String areaUrl = clickUrl;
                        HashMap trackMap = new HashMap<String, Object>();
                        trackMap.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                        trackMap.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.头部按钮.name());
                        trackMap.put("element_title", configInfo.getTxt());
                        if(mInfo != null){
                            trackMap.put("element_number",String.valueOf(mInfo.getConsumeBalance()));
                        }
                        trackMap.put("click_position", String.valueOf(position));
                        ShenCeHelper.track("MyAssemblyClick", trackMap);
                        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(areaUrl).fullMallData(
                                MallMode.transformDataArgument(areaUrl, configInfo.getFlag(), configInfo.getFlags(),
                                        configInfo.getTxt())
                        ).create();
                        MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.ME_MONEY, String.valueOf(0) , String.valueOf(position), MultiInfoHelper.bannerDesc(areaUrl,extra));
                        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
                    } else {
                        // Other types navigate and report a multi-collect record only with a URL,
                        // but the analytics event is sent in either case.
                        if (!StringUtils.isEmpty(clickUrl)) {
                            Banner banner = new Banner();
                            banner.setUrl(clickUrl);
                            ButtonHelper.doJump(getContext(),v,banner,PropertyID.VALUE_PAGE_NAME.我的.name(), ExData.AreaID.我的资产);
                            MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(clickUrl).fullMallData(
                                    MallMode.transformDataArgument(clickUrl, configInfo.getFlag(), configInfo.getFlags(),
                                            configInfo.getTxt())
                            ).create();
                            MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.ME_MONEY, String.valueOf(0) , String.valueOf(position), MultiInfoHelper.bannerDesc(clickUrl,extra));
                            ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
                        }
                        HashMap trackMap = new HashMap<String, Object>();
                        trackMap.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                        trackMap.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.头部按钮.name());
                        trackMap.put("element_title", configInfo.getTxt());
                        trackMap.put("page_url", clickUrl);
                        trackMap.put("click_position", String.valueOf(position));
                        ShenCeHelper.track("MyAssemblyClick", trackMap);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }



    /**
     * 设置导航栏
     */
    private void setNaiButtons(List<ConfigInfo> finalNaviButtons) {
        // Builds the toolbar buttons from the list and changes the list it is given, so callers
        // must pass a mutable list. The static settings icon is hidden because a settings button
        // is always built here.
        mImgPersonalToolbarSetting.setVisibility(View.GONE);
        // An empty list gets two defaults: message (type 5, login 1) first, then settings (type 4,
        // login 0).
        if(finalNaviButtons.size() == 0){
            ConfigInfo configInfo1 = new ConfigInfo();
            configInfo1.setLogin(0);
            configInfo1.setType(4);

            ConfigInfo configInfo2 = new ConfigInfo();
            configInfo2.setType(5);
            configInfo2.setLogin(1);
            finalNaviButtons.add(configInfo2);
            finalNaviButtons.add(configInfo1);
        }

        isHaveSetting = false;
        for (int n = 0; n < finalNaviButtons.size(); n++) {
            if(finalNaviButtons.get(n).getType() == 4){
                isHaveSetting = true;
            }
        }

        // If no entry has type 4, a settings button with login 0 is appended, so the page keeps a
        // way into settings.
        if(!isHaveSetting){
            ConfigInfo configInfo = new ConfigInfo();
            configInfo.setLogin(0);
            configInfo.setType(4);
            finalNaviButtons.add(configInfo);
        }

        for (int n = 0; n < finalNaviButtons.size(); n++) {
            if (finalNaviButtons.get(n).getType() ==4) {
                // The settings item's dot follows isSettingDotSelect, and imgSettingToolbarDot now
                // points at this item so broadcasts can toggle it. An empty URL defaults to
                // "act:setting".
                inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_personal_title, null);
                ImageView imgSet = (ImageView) inflate.findViewById(R.id.personal_toolbar_setting_img);
                imgSettingToolbarDot = inflate.findViewById(R.id.personal_toolbar_setting_dot);
                if (isSettingDotSelect) {
                    imgSettingToolbarDot .setVisibility(View.VISIBLE);
                } else {
                    imgSettingToolbarDot .setVisibility(View.GONE);
                }
                ImageLoaderUtils.displayLocalImage(finalNaviButtons.get(n).getPic(), imgSet, DiskCacheStrategy.AUTOMATIC, R.drawable.user_setting);
                if(StringUtils.isEmpty(finalNaviButtons.get(n).getUrl())){
                    finalNaviButtons.get(n).setUrl("act:setting");
                }
            }else if(finalNaviButtons.get(n).getType() ==5){
                // The message button is forced to need a login whatever the config says. Its badge
                // becomes mTvMyMessageCount and is refreshed at once when logged in; an empty URL
                // defaults to "act:message".
                finalNaviButtons.get(n).setLogin(1);
                inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_personal_title, null);
                ImageView imgSet = (ImageView) inflate.findViewById(R.id.personal_toolbar_setting_img);
                mTvMyMessageCount = inflate.findViewById(R.id.tv_my_message_count);
                if (LoginUtils.isLogined(getActivity())) {
                    refreshMsgCount();
                    MsgCountHelper.getInstance().loadMyMsgCount(true);
                }
                ImageLoaderUtils.displayLocalImage(finalNaviButtons.get(n).getPic(), imgSet, DiskCacheStrategy.AUTOMATIC, R.drawable.user_message);
                if(StringUtils.isEmpty(finalNaviButtons.get(n).getUrl())){
                    finalNaviButtons.get(n).setUrl("act:message");
                }
            }else {
                // Other types only show their picture; their click uses the config's URL and login
                // flag.
                inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_personal_title, null);
                ImageView imgSet = (ImageView) inflate.findViewById(R.id.personal_toolbar_setting_img);
                ImageLoaderUtils.displayLocalImage(finalNaviButtons.get(n).getPic(), imgSet, DiskCacheStrategy.AUTOMATIC, R.drawable.color_img_default);
            }
            // The listener keeps the index and reads the list when tapped, so the default URLs set
            // above are used.
            final int finalI = n;
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!StringUtils.isEmpty(finalNaviButtons.get(finalI).getUrl())){
                        // Login 0 jumps at once; login 1 asks a logged-out user to log in first;
                        // other values do not navigate, but the tap is still reported.
                        if(finalNaviButtons.get(finalI).getLogin() == 0){
                            Banner banner = new Banner();
                            banner.setUrl(finalNaviButtons.get(finalI).getUrl());
                            ButtonHelper.doJump(getContext(),v,banner,PropertyID.VALUE_PAGE_NAME.我的.name());
                        }else if(finalNaviButtons.get(finalI).getLogin() == 1){
                            if (!LoginUtils.isLogined(getActivity())) {
                                Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                                intent.setPackage("com.lenovo.club.app");
                                intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                                intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.我的.name());
                                LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                            }else {
                                Banner banner = new Banner();
                                banner.setUrl(finalNaviButtons.get(finalI).getUrl());
                                ButtonHelper.doJump(getContext(),v,banner,PropertyID.VALUE_PAGE_NAME.我的.name());
                            }
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Buttons are added in list order; callers clear the row before calling.
            mLlCoin.addView(inflate);
        }
    }

    /**
     * Loads the bitmap once to measure it, sizes the view to a fixed height keeping the aspect
     * ratio, then loads the image into the view. Type 1 uses the space_43 height and other types
     * space_20. For a 120x40 bitmap (a = 3) and a 60px space_20, the view becomes 180x60.
     */
    public void getBufferedImage(String imgurl,int type,ImageView imageView){
        final float height = getContext().getResources().getDimensionPixelOffset(R.dimen.space_43);
        final float defaultHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.space_20);
        Glide.with(getContext()).asBitmap().load(imgurl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                float w = resource.getWidth();
                float h = resource.getHeight();
                float a = w/h;
                // scale to a fixed height, keeping the aspect ratio
                float imgHeight;
                float imgWidth;
                // For type 1 the height is truncated to an int before the width is computed, so
                // the width is a times that whole height.
                if(type == 1){
                    imgHeight = (int) height;
                    imgWidth = (int) (a * imgHeight);
                }else {
                    imgHeight = defaultHeight;
                    imgWidth = a * imgHeight;
                }
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = (int) imgWidth;
                layoutParams.height = (int) imgHeight;
                imageView.setLayoutParams(layoutParams);

                ImageLoaderUtils.displayLocalImage(imgurl, imageView, DiskCacheStrategy.AUTOMATIC, R.drawable.color_img_default);
            }
        });
    }

    /**
     * Forwards permission results to the header so it can finish its own permission-based actions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(mHomeHeader != null){
            mHomeHeader.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }

    /**
     * Loading cover over the page; showUserCenterConfig and showError hide it.
     */
    @BindView(R.id.view_bg)
    View view_bg;
    /**
     * Dividers before asset slots 1 to 4; setTabColorNoneColor hides them and the coin tab loop
     * shows those in use.
     */
    @BindView(R.id.view_one)
    View view_one;
    @BindView(R.id.view_two)
    View view_two;
    @BindView(R.id.view_three)
    View view_three;
    @BindView(R.id.view_four)
    View view_four;

}
