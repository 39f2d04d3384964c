/*
 * Shows the detail page of an invite-friends group inside a SimpleBackActivity. One presenter
 * loads the user's group and another loads a grid of recommended products. The group result then
 * fills the countdown, the member list, the status panels and the reward button. Both presenters
 * report back through the show and error callbacks, which also end the pull-to-refresh spinner. A
 * Handler runs a once-per-second countdown from the group's server time plus elapsed device time,
 * and resume, hide, pause and view teardown start or stop it. The share dialog is built from the
 * last loaded group, so sharing needs group data first.
 */
package com.lenovo.club.app.page.share;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.share.ShareInviteFeedContract;
import com.lenovo.club.app.core.share.ShareInviteGroupContract;
import com.lenovo.club.app.core.share.impl.ShareInviteFeedPresenterImpl;
import com.lenovo.club.app.core.share.impl.ShareInviteGroupPresenterImpl;
import com.lenovo.club.app.core.util.SharePrefUtil;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.share.adapter.InviteFeedAdapter;
import com.lenovo.club.app.page.share.adapter.InviteGroupAdapter;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.goods.model.ShareBean;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.NotificationsUtils;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.ThirdSDKHelper;
import com.lenovo.club.app.util.TimeToolUtil;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.dialog.NoticeUpDialog;
import com.lenovo.club.app.widget.dialog.ShareInviteRuleDialog;
import com.lenovo.club.app.widget.dialog.ShareWapDialog;
import com.lenovo.club.home.HomeFeedV2;
import com.lenovo.club.search.Banner;
import com.lenovo.club.share.InviteActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import play.club.clubtag.utils.ImageLoaderUtils;
import play.club.photopreview.utils.ClubPhotoPickerUtil;

/**
 * 拼团有礼活动详情
 */
public class ShareInviteActivityDetails extends BaseFragment implements ShareInviteGroupContract.View,
        ShareInviteFeedContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_rule)
    TextView mTvRule;
    @BindView(R.id.tv_group_share_btn)
    TextView mTvGroupShareBtn;
    @BindView(R.id.recycle_group)
    RecyclerView mRecycleGroup;
    @BindView(R.id.tv_group_time)
    TextView mTvGroupTime;
    @BindView(R.id.tv_group_user)
    TextView mTvGroupUser;
    @BindView(R.id.tv_group_tips)
    TextView mTvGroupTips;
    @BindView(R.id.tv_recommend_title)
    TextView mTvRecommendTitle;
    @BindView(R.id.recycle_recommend)
    RecyclerView mRecycleRecommend;
    @BindView(R.id.img_ad_pic)
    ImageView mImgAdPic;
    @BindView(R.id.rl_spell_ing)
    RelativeLayout mRlSpellIng;
    @BindView(R.id.tv_leave_time)
    TextView mTvLeaveTime;
    @BindView(R.id.rl_group_card)
    RelativeLayout mRlGroupCard;
    @BindView(R.id.rl_spell_end)
    RelativeLayout mRlSpellEnd;
    @BindView(R.id.img_bg)
    ImageView mImgBg;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_end_title)
    TextView mTvEndTitle;
    @BindView(R.id.tv_end_content)
    TextView mTvEndContent;
    @BindView(R.id.tv_success_title)
    TextView mTvSuccessTitle;
    @BindView(R.id.tv_success_content)
    TextView mTvSuccessContent;
    @BindView(R.id.tv_success_btn)
    TextView mTvSuccessBtn;
    @BindView(R.id.rl_spell_success)
    RelativeLayout mRlSpellSuccess;
    @BindView(R.id.tv_go_back_activity)
    TextView mTvGoBackActivity;
    @BindView(R.id.img_group_more)
    View mImgGroupMore;
    @BindView(R.id.img_red_package_bg)
    ImageView mImgRedPackageBg;
    @BindView(R.id.img_red_package_amount)
    ImageView mImgRedPackageAmount;

    /**
     * Host activity, stored in onAttach before any view work; initView casts it to
     * SimpleBackActivity to reach the title bar, so the fragment only works inside that host.
     */
    private Activity mActivity;
    //标题栏
    private TitleBar titleBar;

    /**
     * Group id from the arguments; when non-empty it wins over the id carried by inviteActivity,
     * both in initData and in onRefresh.
     */
    private String groupId;
    /**
     * Campaign passed in the arguments; source of the rules, the ad picture and link, the award
     * image and the fallback group id.
     */
    private InviteActivity inviteActivity;
    /**
     * Last group delivered by showInviteGroup, null until the first load; the countdown, the share
     * payload and setGroupListVisibility all read it.
     */
    private InviteActivity groupInvite;
    private InviteGroupAdapter inviteGroupAdapter;
    private InviteFeedAdapter inviteFeedAdapter;
    private ShareInviteGroupContract.Presenter presenter;
    private ShareInviteFeedContract.Presenter feedPresenter;
    /**
     * Passed unchanged to every group request from initData and onRefresh; the countdown's own
     * refetches always pass false instead.
     */
    private boolean fromJoinGroup;

    private ShareInviteRuleDialog shareInviteRuleDialog;
    private ShareWapDialog wapDialog;

    /**
     * Static so that the static showNoticeUpDialog can reach it without a fragment reference; each
     * initView overwrites it with the newest instance's dialog.
     */
    private static NoticeUpDialog noticeUpDialog;
    /**
     * The dialog this instance created, kept so onDestroyView can tell whether the static field
     * still points at it or was replaced by a newer instance.
     */
    private NoticeUpDialog ownNoticeUpDialog;

    /**
     * Handler message codes: TIME is one countdown tick that reposts itself, RESTART_TIME drops
     * any pending tick and starts a fresh one, STOP_TIME drops pending ticks and restarts.
     */
    private static final int TIME = 1;
    private static final int RESTART_TIME = 2;
    private static final int STOP_TIME = 3;
    /**
     * Page copy texts filled by position in showInviteGroup; they are never reset, so a text stays
     * from an earlier response if a later one omits its position, and an empty value selects the
     * built-in default.
     */
    private String tipsTitle;
    private String shareButton;
    private String leaveTimeContent;
    private String endContent;
    private String endDesc;
    private String backActivity;
    private String shareWxTitle;
    private String shareWxContent;

    /**
     * Built without an explicit Looper, so it runs on the Looper of the thread that constructs the
     * fragment, which is also where the views are touched.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case TIME:
                    if (groupInvite != null) {
                        // Current server time in ms: the server time captured with the group plus
                        // device time elapsed since then, so changes to the device wall clock do
                        // not affect it; for example 1,000,000 plus 5,000 elapsed gives 1,005,000.
                        long time = groupInvite.getTime() + (SystemClock.elapsedRealtime() - getDataTime);
                        // An invalid group triggers a single refetch and no further tick; the
                        // response's showInviteGroup posts TIME again. isFirst is never reset, so
                        // this happens at most once per fragment instance.
                        if (!groupInvite.isValidGroup() && !isFirst) {
                            isFirst = true;
                            presenter.getInviteGroup(inviteActivity.getGroupId(), false);
                            return true;
                        }
                        // True while the current time in whole seconds is still before the expiry
                        // second; once it is reached no new tick is posted and the label keeps its
                        // last text.
                        boolean isExpired = (time / 1000) < groupInvite.getExpired();
                        if (isExpired) {
                            // Remaining ms until expiry; with an expiry of 1,000,100 s and a time
                            // of 1,000,000,000 ms this is 100,000 ms.
                            long long_time = groupInvite.getExpired() * 1000L - time;
                            if (long_time > 0) {
                                String[] timeArray = TimeToolUtil.getCountDownTime(long_time);
                                // Folds the first element into hours by multiplying it by 24 and
                                // adding the second, so an array of 1, 2, 03, 04 shows 26:03:04;
                                // the hour part is not zero-padded.
                                int hour = Integer.valueOf(timeArray[0]) * 24 + Integer.valueOf(timeArray[1]);
                                mTvGroupTime.setText(hour + ":" + timeArray[2] + ":" + timeArray[3]);
                            } else {
                                // When nothing remains the group is fetched again to pick up its
                                // settled state, while the tick below is still rescheduled.
                                presenter.getInviteGroup(inviteActivity.getGroupId(), false);
                            }
                            // Next tick one second later; together with the removeMessages call in
                            // RESTART_TIME this keeps the countdown to one chain of ticks in most
                            // cases.
                            mHandler.sendEmptyMessageDelayed(TIME, 1000);
                        }
                    } else {
                        // With no group yet the tick reposts itself without delay, so it keeps
                        // polling until showInviteGroup stores groupInvite or STOP_TIME removes
                        // it.
                        mHandler.removeMessages(TIME);
                        mHandler.sendEmptyMessage(TIME);
                    }
                    break;
                case RESTART_TIME:
                    // Removing first means a restart replaces a pending tick instead of adding a
                    // second chain that would update the label twice per second.
                    mHandler.removeMessages(TIME);
                    mHandler.sendEmptyMessage(TIME);
                    break;
                case STOP_TIME:
                    // RESTART_TIME is removed too, so a restart already queued cannot revive the
                    // countdown after a pause or hide.
                    mHandler.removeMessages(TIME);
                    mHandler.removeMessages(RESTART_TIME);
                    break;
            }
            return true;
        }
    });
    /**
     * elapsedRealtime at the moment the last group arrived; the tick adds the time passed since
     * then to the group's server time.
     */
    private long getDataTime;
    private boolean isRefresh = false;
    /**
     * Set once the one-time refetch for an invalid group has been made.
     */
    private boolean isFirst;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Views must be bound before initView and initData touch them, and initData relies on the
        // presenters and adapters that initView creates.
        View view = inflater.inflate(R.layout.fragment_invite_details, container, false);
        ButterKnife.bind(this, view);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        // The countdown starts before any data exists; its ticks keep reposting in the null-group
        // branch until showInviteGroup supplies the group.
        mHandler.sendEmptyMessage(RESTART_TIME);
        titleBar = ((SimpleBackActivity) mActivity).getTitleBar();
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        // The title-bar share button ignores taps until a group is loaded, because getShareBean
        // reads groupInvite.
        titleBar.setRightImageButton(R.drawable.mallweb_share_new, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupInvite == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                ShareBean shareBean = getShareBean();
                wapDialog.setInviteData(groupInvite);
                wapDialog.setCancelable(true);
                wapDialog.setCanceledOnTouchOutside(true);
                wapDialog.setShareInfo(shareBean);
                wapDialog.show();
                ClubMonitor.getMonitorInstance().eventAction("rightTopShareGroup", EventType.Click, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Arguments are read here, before initData uses them; without a bundle inviteActivity
        // stays null and initData loads nothing.
        Bundle bundle = getArguments();
        if (bundle != null) {
            inviteActivity = (InviteActivity) bundle.getSerializable("inviteActivity");
            fromJoinGroup = bundle.getBoolean("fromJoinGroup");
            groupId = bundle.getString("groupId");
        }
        // Presenters are created at most once per instance and attached to this view;
        // onDestroyView detaches them.
        if (presenter == null) {
            presenter = new ShareInviteGroupPresenterImpl();
            presenter.attachView(this);
        }
        if (feedPresenter == null) {
            feedPresenter = new ShareInviteFeedPresenterImpl();
            feedPresenter.attachView(this);
        }

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);

        inviteFeedAdapter = new InviteFeedAdapter(mActivity);
        // Two-column grid; the decoration gives every item space_6 above it and space_3 on each
        // side.
        mRecycleRecommend.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRecycleRecommend.setAdapter(inviteFeedAdapter);
        int top = getResources().getDimensionPixelSize(R.dimen.space_6);
        int left = getResources().getDimensionPixelSize(R.dimen.space_3);
        mRecycleRecommend.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = top;
                outRect.left = left;
                outRect.right = left;
            }
        });

        shareInviteRuleDialog = new ShareInviteRuleDialog(mActivity);

        wapDialog = new ShareWapDialog(mActivity);

        // A new prompt dialog is made with every view and published through the static field for
        // showNoticeUpDialog, and also remembered as this instance's own.
        noticeUpDialog = new NoticeUpDialog(mActivity, R.style.AwakenDialog, 7, mActivity, "邀请有礼详情页");
        ownNoticeUpDialog = noticeUpDialog;

        mRecycleGroup.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        inviteGroupAdapter = new InviteGroupAdapter(mActivity, this);
        mRecycleGroup.setAdapter(inviteGroupAdapter);

        // Clicks on these views go to this fragment's onClick below.
        mTvRule.setOnClickListener(this);
        mTvGroupShareBtn.setOnClickListener(this);
        mImgAdPic.setOnClickListener(this);
        mImgGroupMore.setOnClickListener(this);
        mTvGoBackActivity.setOnClickListener(this);
        super.initView(view);
    }

    @Override
    public void initData() {
        // Both red-package images are resized to fixed aspect ratios before anything loads into
        // them; the new array and 0f are scratch values that setRate fills and overwrites.
        setRate(mImgRedPackageBg, new int[2], 0f, 1);
        setRate(mImgRedPackageAmount, new int[2], 0f, 2);
        if (inviteActivity != null) {
            ImageLoaderUtils.displayLocalImage(inviteActivity.getAwardImage(), mImgRedPackageAmount, R.drawable.color_img_default);

            // An explicit group id from the arguments is preferred; otherwise the campaign's own
            // group id is used, the same choice onRefresh makes.
            if (!StringUtils.isEmpty(groupId)) {
                presenter.getInviteGroup(groupId, fromJoinGroup);
            } else {
                presenter.getInviteGroup(inviteActivity.getGroupId(), fromJoinGroup);
            }
            feedPresenter.getInviteFeed("all", "invite_guesslike_recm");
            // The ad picture is only shown when the campaign has a non-empty picture URL.
            if (!StringUtils.isEmpty(inviteActivity.getAdPicUrl())) {
                mImgAdPic.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayLocalImage(inviteActivity.getAdPicUrl(), mImgAdPic, R.drawable.color_img_default);
            } else {
                mImgAdPic.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The countdown is stopped while the fragment is hidden and restarted when it is shown
        // again.
        if (hidden) {
            mHandler.sendEmptyMessage(STOP_TIME);
        } else {
            mHandler.sendEmptyMessage(RESTART_TIME);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Stored before the superclass call and before onCreateView, which relies on it through
        // initView and initData.
        mActivity = (Activity) context;
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Restarts the countdown that onPause stopped.
        mHandler.sendEmptyMessage(RESTART_TIME);
        StatusBarUtil.initWindowStyle(mActivity, getResources().getColor(R.color.transparent), false, true);
        // The notification prompt is closed once notifications are enabled.
        if (NotificationsUtils.isNotificationEnabled(mActivity)) {
            if (null != noticeUpDialog) {
                noticeUpDialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown stops the countdown, detaches both presenters so late responses do not reach
        // this view, and dismisses the prompt dialog.
        if (mHandler != null) {
            mHandler.sendEmptyMessage(STOP_TIME);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        if (feedPresenter != null) {
            feedPresenter.detachView();
        }
        // The static field is cleared only if it still holds this instance's dialog, so a newer
        // instance's dialog stays reachable by showNoticeUpDialog.
        if (ownNoticeUpDialog != null) {
            ownNoticeUpDialog.dismiss();
            if (noticeUpDialog == ownNoticeUpDialog) {
                noticeUpDialog = null;
            }
            ownNoticeUpDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Every branch falls through to the auto-track call at the end, including clicks that do
        // nothing.
        switch (v.getId()) {
            case R.id.tv_rule:
                // Rules come from inviteActivity, so this needs the campaign from the arguments.
                shareInviteRuleDialog.setData(inviteActivity.getRules());
                shareInviteRuleDialog.show();
                ClubMonitor.getMonitorInstance().eventAction("openRuleDialog", EventType.Click, true);
                break;
            case R.id.tv_group_share_btn:
            // Same share flow as the title-bar button and setShowShareDialog; getShareBean reads
            // groupInvite, so a group must already be loaded.
            case R.id.img_group_more:
                ShareBean shareBean = getShareBean();
                wapDialog.setInviteData(groupInvite);
                wapDialog.setCancelable(true);
                wapDialog.setCanceledOnTouchOutside(true);
                wapDialog.setShareInfo(shareBean);
                wapDialog.show();
                ClubMonitor.getMonitorInstance().eventAction("btnShareGroup", EventType.Click, true);
                break;
            case R.id.img_ad_pic:
                // The ad URL is wrapped in a Banner so ButtonHelper can route it; an empty URL
                // makes the tap do nothing but tracking.
                if (!StringUtils.isEmpty(inviteActivity.getAdUrl())) {
                    Banner banner = new Banner();
                    banner.setUrl(inviteActivity.getAdUrl());
                    ButtonHelper.doJump(mActivity, v, banner, PropertyID.VALUE_PAGE_NAME.邀请有礼.name());
                    ClubMonitor.getMonitorInstance().eventAction("clickAdImg", EventType.COLLECTION, inviteActivity.getAdUrl(), true);
                }
                break;
            case R.id.tv_go_back_activity:
                // Opens the campaign home page for the group's activity, passing the activity, a
                // page type and its id, then finishes the host activity; nothing happens before a
                // group is loaded.
                if (groupInvite != null) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("inviteActivity", groupInvite.getActivity());
                    bundle1.putString("pageType", "KEY_ACTIVITY_BACK");
                    bundle1.putString("activityId", groupInvite.getActivity().getActivityId());
                    UIHelper.showSimpleBack(mActivity, SimpleBackPage.SHARE_INVITE_HOME, bundle1);
                    ClubMonitor.getMonitorInstance().eventAction("goBackActivity", EventType.COLLECTION, groupInvite.getActivity().getActivityId(), true);
                    mActivity.finish();
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds the share payload from the last loaded group: title and text from copy positions 4
     * and 5 with built-in fallbacks, a code that is the Gson JSON of the share command, type and
     * URL from that command, and the award image as picture. groupInvite must not be null.
     */
    public ShareBean getShareBean() {
        ShareBean shareBean = new ShareBean();
        shareBean.setSupportMiniProgram(false);
        if (!StringUtils.isEmpty(shareWxTitle)) {
            shareBean.setTitle(shareWxTitle);
        } else {
            shareBean.setTitle("[有人@你]在吗~帮我点一下");
        }
        if (!StringUtils.isEmpty(shareWxContent)) {
            shareBean.setMiaoshu(shareWxContent);
        } else {
            shareBean.setMiaoshu("一起来参与哦~");
        }
        shareBean.setActivityId(groupInvite.getActivity().getActivityId());
        //分享码
        Gson gson = new Gson();
        shareBean.setCode(gson.toJson(groupInvite.getShareCommand()));
        shareBean.setShareType("12");
        //增加是否活动
        shareBean.setGetSiteSpreadSharing(true);
        shareBean.setSupportPlaybill(true);
        //口令合成
        shareBean.setSupportCommand(true);
        //活动类型
        shareBean.setActivityType(groupInvite.getShareCommand().getType());
        //跳转规则
        shareBean.setUrl(groupInvite.getShareCommand().getTargetUrl());
        shareBean.setPicpath(groupInvite.getActivity().getAwardImage());
        return shareBean;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops the countdown; onResume restarts it.
        if (mHandler != null) {
            mHandler.sendEmptyMessage(STOP_TIME);
        }

    }

    /**
     * Shows the shared prompt only once the current wall-clock time is past the stored preference
     * time; a missing preference reads as 0, so the prompt may then show. It does nothing when no
     * instance currently holds a dialog.
     */
    public static void showNoticeUpDialog(Context context) {
        boolean isNoticeUp = System.currentTimeMillis() > SharePrefUtil.getLong(context, "TAG_NOTICE_INVITE_TIME", 0L);
        if (isNoticeUp && noticeUpDialog != null) {
            noticeUpDialog.show();
        }
    }

    /**
     * No loading dialog is shown; the swipe spinner is the only progress indicator.
     */
    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showWaitDailog() {

    }


    @Override
    public void showInviteGroup(InviteActivity inviteGroup) {
        // The spinner is stopped first, even for a null group, which leaves the page unchanged.
        setSwipeRefreshLoadedState();
        if (inviteGroup != null) {
            // The timestamp is taken when the data arrives, so elapsed time counts from the same
            // moment as the group's server time.
            getDataTime = SystemClock.elapsedRealtime();
            if (inviteGroup.getActivity().getPageCopyList() != null && inviteGroup.getActivity().getPageCopyList().size() > 0) {
                // Positions 1 to 8 map to the copy fields; other positions are ignored, and a
                // later entry with the same position overwrites an earlier one.
                for (int i = 0; i < inviteGroup.getActivity().getPageCopyList().size(); i++) {
                    InviteActivity.PageCopy pageCopy = inviteGroup.getActivity().getPageCopyList().get(i);
                    if (pageCopy.getPosition() == 1) {
                        tipsTitle = pageCopy.getContent();
                    } else if (pageCopy.getPosition() == 2) {
                        shareButton = pageCopy.getContent();
                    } else if (pageCopy.getPosition() == 3) {
                        leaveTimeContent = pageCopy.getContent();
                    } else if (pageCopy.getPosition() == 4) {
                        shareWxTitle = pageCopy.getContent();
                    } else if (pageCopy.getPosition() == 5) {
                        shareWxContent = pageCopy.getContent();
                    } else if (pageCopy.getPosition() == 6) {
                        endContent = pageCopy.getContent();
                    } else if (pageCopy.getPosition() == 7) {
                        endDesc = pageCopy.getContent();
                    } else if (pageCopy.getPosition() == 8) {
                        backActivity = pageCopy.getContent();
                    }
                }
            }
            if (!StringUtils.isEmpty(shareButton)) {
                mTvGroupShareBtn.setText(shareButton);
            } else {
                mTvGroupShareBtn.setText("分享好友即可领取");
            }
            if (!StringUtils.isEmpty(leaveTimeContent)) {
                mTvLeaveTime.setText(leaveTimeContent);
            } else {
                mTvLeaveTime.setText("将领取失败，数量有限先到先得");
            }
            if (!StringUtils.isEmpty(endContent)) {
                mTvEndTitle.setText(endContent);
            } else {
                mTvEndTitle.setText("活动已结束");
            }
            if (!StringUtils.isEmpty(endDesc)) {
                mTvEndContent.setText(endDesc);
            } else {
                mTvEndContent.setText("时间截止，很遗憾您未能在规定时间完成助力");
            }
            if (!StringUtils.isEmpty(backActivity)) {
                mTvGoBackActivity.setText(backActivity);
            } else {
                mTvGoBackActivity.setText("返回活动 >");
            }
            mRecycleGroup.setVisibility(View.VISIBLE);
            groupInvite = inviteGroup;
            // The group is stored before TIME is posted, so this tick already takes the counting
            // branch instead of the null-group branch.
            mHandler.sendEmptyMessage(TIME);
            // The hint shows only while friends are still needed and the activity's group status
            // is 1; with a progress of 3 it reads the invite prefix with 3 followed by the
            // configured tip or the default.
            if (inviteGroup.getProgress() > 0 && inviteGroup.getActivity().getGroupStatus() == 1) {
                mTvGroupTips.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(tipsTitle)) {
                    mTvGroupTips.setText("再邀请 " + inviteGroup.getProgress() + " 位好友，" + tipsTitle);
                } else {
                    mTvGroupTips.setText("再邀请 " + inviteGroup.getProgress() + " 位好友，即可领取福利");
                }
            } else {
                mTvGroupTips.setVisibility(View.GONE);
            }
            inviteGroupAdapter.setData(inviteGroup);

            // The way back to the campaign is offered only for finished groups, status 2 or 3,
            // whose activity is still valid.
            if ((inviteGroup.getStatus() == 2 || inviteGroup.getStatus() == 3) && inviteGroup.getActivity().isValidActivity()) {
                mTvGoBackActivity.setVisibility(View.VISIBLE);
            } else {
                mTvGoBackActivity.setVisibility(View.GONE);
            }
            // Status 1 shows the in-progress panel, 2 the success panel with its reward, 3 the
            // ended panel; any other value leaves the panels as they were.
            if (inviteGroup.getStatus() == 1) {
                //进行中
                mRlSpellIng.setVisibility(View.VISIBLE);
                mRlSpellSuccess.setVisibility(View.GONE);
                mRlSpellEnd.setVisibility(View.GONE);
            } else if (inviteGroup.getStatus() == 2) {
                mRlSpellEnd.setVisibility(View.GONE);
                mRlSpellIng.setVisibility(View.GONE);
                mRlSpellSuccess.setVisibility(View.VISIBLE);
                // The reward type chooses the texts and the button action; the listener is
                // replaced on each load, and types outside 1 to 8 keep the previous texts and
                // listener.
                int type = inviteGroup.getRewards().getType();
                if (type == 1) {
                    // The value is divided by 100 before display, so 1250 becomes 12.5.
                    String money = String.valueOf(Double.valueOf(inviteGroup.getRewards().getValue()) / 100);
                    mTvSuccessTitle.setText("恭喜您获得现金" + StringUtils.getDisplayValue1(money) + "元");
                    mTvSuccessContent.setText("");
                    mTvSuccessBtn.setText("去领取");
                    mTvSuccessBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // WeChat must be installed and both the mini-program original id and
                            // the app id must be set; otherwise the tap returns after tracking,
                            // with a toast only for the missing app.
                            if (!TDevice.isPackageExist("com.tencent.mm")) {
                                AppContext.showToast(R.string.tv_uninstall_wechat);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            String wechatORIGINALAPPID = ThirdSDKHelper.Companion.getInstance().getWechatORIGINALAPPID();
                            if (TextUtils.isEmpty(wechatORIGINALAPPID)) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            String wechatAPPID = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
                            if (TextUtils.isEmpty(wechatAPPID)) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            try {
                                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, wechatAPPID);
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = wechatORIGINALAPPID; // 小程序原始id
                                // The page path is the activity's award extra with the reward's
                                // bag id appended directly, no separator added.
                                req.path = groupInvite.getActivity().getAwardExtra() + inviteGroup.getRewards().getBagId(); //拉起小程序页面的可带参路径
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 正式版
                                ClubMonitor.getMonitorInstance().eventAction("receiveInviteReward", EventType.COLLECTION, groupInvite.getActivity().getAwardExtra() + inviteGroup.getRewards().getBagId(), true);
                                // Any exception from building or sending the request becomes a
                                // toast instead of a crash.
                                api.sendReq(req);
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppContext.showToast("唤起小程序异常");
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                } else if (type == 2) {
                    mTvSuccessTitle.setText("恭喜您获得" + inviteGroup.getRewards().getValue() + "元优惠券");
                    mTvSuccessContent.setText("奖励发至奖品中心");
                    mTvSuccessBtn.setText("去使用");
                    mTvSuccessBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Coupon reward opens the mall web page at the activity's award extra.
                            UIHelper.openMallWeb(mActivity, inviteGroup.getActivity().getAwardExtra());
                            ClubMonitor.getMonitorInstance().eventAction("receiveInviteReward", EventType.COLLECTION, inviteGroup.getActivity().getAwardExtra(), true);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                } else if (type == 3) {
                    mTvSuccessTitle.setText("恭喜您获得奖励");
                    mTvSuccessContent.setText("优惠码: " + inviteGroup.getRewards().getValue());
                    mTvSuccessBtn.setText("复制去使用");
                    mTvSuccessBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This copies the bare value, as type 5 does.
                            TDevice.copyTextToBoard(inviteGroup.getRewards().getValue(), getResources().getString(R.string.device_copy_success));
                            UIHelper.openMallWeb(mActivity, inviteGroup.getActivity().getAwardExtra());
                            ClubMonitor.getMonitorInstance().eventAction("receiveInviteReward", EventType.COLLECTION, inviteGroup.getActivity().getAwardExtra(), true);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                } else if (type == 4) {
                    mTvSuccessTitle.setText("恭喜您获得" + inviteGroup.getRewards().getValue() + "乐豆");
                    mTvSuccessContent.setText("奖励发至奖品中心");
                    mTvSuccessBtn.setText("去使用");
                    mTvSuccessBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.openMallWeb(mActivity, inviteGroup.getActivity().getAwardExtra());
                            ClubMonitor.getMonitorInstance().eventAction("receiveInviteReward", EventType.COLLECTION, inviteGroup.getActivity().getAwardExtra(), true);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                } else if (type == 5) {
                    mTvSuccessTitle.setText("恭喜您获得奖励");
                    mTvSuccessContent.setText("兑奖码: " + inviteGroup.getRewards().getValue());
                    mTvSuccessBtn.setText("复制去使用");
                    mTvSuccessBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TDevice.copyTextToBoard(inviteGroup.getRewards().getValue(), getResources().getString(R.string.device_copy_success));
                            UIHelper.openMallWeb(mActivity, inviteGroup.getActivity().getAwardExtra());
                            ClubMonitor.getMonitorInstance().eventAction("receiveInviteReward", EventType.COLLECTION, inviteGroup.getActivity().getAwardExtra(), true);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                } else if (type == 6) {
                    String name = "";
                    // Consolation reward: the activity's award type picks the name of what ran
                    // out, with 1, 2 and 4 named and anything else shown as the generic reward
                    // word.
                    switch (inviteGroup.getActivity().getAwardType()) {
                        case 1:
                            name = "红包";
                            break;
                        case 2:
                            name = "优惠券";
                            break;
                        case 4:
                            name = "乐豆";
                            break;
                        default:
                            name = "奖励";
                            break;
                    }
                    mTvSuccessTitle.setText("很遗憾今日" + name + "已领完");
                    mTvSuccessContent.setText("送您" + inviteGroup.getRewards().getValue() + "乐豆 已发至奖品中心");
                    mTvSuccessBtn.setText("去查看");
                    mTvSuccessBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.openMallWeb(mActivity, inviteGroup.getActivity().getAwardExtra());
                            ClubMonitor.getMonitorInstance().eventAction("receiveInviteReward", EventType.COLLECTION, inviteGroup.getActivity().getAwardExtra(), true);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                } else if (type == 7) {
                    // Same cents-to-yuan conversion as type 1, so a value of 500 shows 5.
                    String money = String.valueOf(Double.valueOf(inviteGroup.getRewards().getValue()) / 100);
                    mTvSuccessTitle.setText("恭喜您获得限时红包" + StringUtils.getDisplayValue1(money) + "元");
                    mTvSuccessContent.setText("奖励发至奖品中心");
                    mTvSuccessBtn.setText("去使用");
                    mTvSuccessBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.openMallWeb(mActivity, inviteGroup.getActivity().getAwardExtra());
                            ClubMonitor.getMonitorInstance().eventAction("receiveInviteReward", EventType.COLLECTION, inviteGroup.getActivity().getAwardExtra(), true);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                } else if (type == 8) {
                    mTvSuccessTitle.setText("恭喜您获得" + inviteGroup.getRewards().getValue() + "企业积分");
                    mTvSuccessContent.setText("奖励发至奖品中心");
                    mTvSuccessBtn.setText("去使用");
                    mTvSuccessBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.openMallWeb(mActivity, inviteGroup.getActivity().getAwardExtra());
                            ClubMonitor.getMonitorInstance().eventAction("receiveInviteReward", EventType.COLLECTION, inviteGroup.getActivity().getAwardExtra(), true);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            } else if (inviteGroup.getStatus() == 3) {
                mRlSpellEnd.setVisibility(View.VISIBLE);
                mRlSpellSuccess.setVisibility(View.GONE);
                mRlSpellIng.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showInviteFeed(HomeFeedV2 homeFeedV2) {
        setSwipeRefreshLoadedState();
        // Products must be non-null and non-empty; otherwise only the title is hidden and the
        // adapter keeps any earlier items.
        if (homeFeedV2 != null && homeFeedV2.getProducts().size() > 0) {
            mTvRecommendTitle.setVisibility(View.VISIBLE);
            inviteFeedAdapter.setNewData(homeFeedV2.getProducts());
            inviteFeedAdapter.setLoadEndView(R.layout.invite_bottom_layout);
        } else {
            mTvRecommendTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(ClubError error, int code) {
        setSwipeRefreshLoadedState();
        AppContext.showToast(error.getErrorMessage());
    }


    public void setGroupListVisibility(boolean isGroupUser) {
        // Reads groupInvite, so it must run after a group is loaded; the more arrow and label
        // appear only for a group user while friends are still needed, and status 3 selects the
        // other label text.
        if (isGroupUser && groupInvite.getProgress() > 0) {
            if (groupInvite.getStatus() == 3) {
                mTvGroupUser.setText("未助力");
            } else {
                mTvGroupUser.setText("邀请助力");
            }
            mImgGroupMore.setVisibility(View.VISIBLE);
        } else {
            mImgGroupMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change replaces this fragment with a fresh instance built from the same
        // arguments, so all loading starts again; commitAllowingStateLoss keeps the commit from
        // throwing after state is saved.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        Bundle bundle = getArguments();
        ShareInviteActivityDetails fragment = new ShareInviteActivityDetails();
        fragment.setArguments(bundle);
        transaction.replace(R.id.container, fragment, "FLAG_TAG");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Public entry to the same share flow as the share buttons; it also needs a loaded group.
     */
    public void setShowShareDialog() {
        ShareBean shareBean = getShareBean();
        wapDialog.setInviteData(groupInvite);
        wapDialog.setCancelable(true);
        wapDialog.setCanceledOnTouchOutside(true);
        wapDialog.setShareInfo(shareBean);
        wapDialog.show();
    }

    @Override
    public void onRefresh() {
        // Same group id choice and feed request as initData, without resetting the images or the
        // ad picture.
        if (!StringUtils.isEmpty(groupId)) {
            presenter.getInviteGroup(groupId, fromJoinGroup);
        } else {
            presenter.getInviteGroup(inviteActivity.getGroupId(), fromJoinGroup);
        }
        feedPresenter.getInviteFeed("all", "invite_guesslike_recm");
        // The spinner is turned on after both requests are sent, and whichever response arrives
        // first turns it off.
        setSwipeRefreshLoadingState();
    }


    protected void setSwipeRefreshLoadingState() {
        // The null check covers calls made when the layout is not bound.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }

    }

    protected void setSwipeRefreshLoadedState() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * @param type 1宽高比16：20 2宽高65:45 0宽高 960:1850
     */
    private void setRate(ImageView imageView, int[] z, float rate, int type) {
        // Sets the image's layout size from a fixed ratio: the type picks a width and height pair,
        // rate becomes their quotient, width is the screen width minus a margin, and height is
        // width divided by rate.
        int width = 0;
        int height = 0;
        if (type == 0) {
            z[0] = 960;
            z[1] = 1850;
        } else if (type == 1) {
            z[0] = 16;
            z[1] = 20;
        } else if (type == 2) {
            z[0] = 65;
            z[1] = 45;
        }
        Logger.debug(TAG, "getRate");
        // 求出比例
        if (z[1] > z[0]) {
            rate = (float) z[0] / z[1];
        } else if (z[1] > z[0]) {
            rate = (float) z[0] / z[1];
        } else {
            rate = (float) z[0] / z[1];
        }
        // Type 0 uses the full screen width, type 1 subtracts space_50 and type 2 subtracts
        // space_110; for a 900 px width type 2 gives a height of 623 and type 1 gives 1125. Other
        // types leave both sizes at 0.
        if (type == 0) {
            width = ClubPhotoPickerUtil.getScreenWidth(mActivity);
            height = (int) (width / rate);
        } else if (type == 1) {
            width = (ClubPhotoPickerUtil.getScreenWidth(mActivity)) - mActivity.getResources().getDimensionPixelOffset(R.dimen.space_50);
            height = (int) (width / rate);
        } else if (type == 2) {
            width = (ClubPhotoPickerUtil.getScreenWidth(mActivity)) - mActivity.getResources().getDimensionPixelOffset(R.dimen.space_110);
            height = (int) (width / rate);
        }
        // The view must already have layout params, which the inflated layout gives it.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);
    }


}
