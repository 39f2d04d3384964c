/*
 * Shows the landing page of a share-invite campaign and routes the user from it to the campaign
 * detail page. The arguments supply a page type, group id, activity id and an InviteActivity.
 * initView reads them and creates three presenters, initData sizes the images and picks which
 * views show for the page type, and onClick starts a help-group or open-group request or a login
 * broadcast. The presenters answer through the show callbacks, which usually open the detail page
 * and finish the host activity. A static flag shared by all instances makes onResume reload the
 * campaign once after a login started from here.
 */
package com.lenovo.club.app.page.share;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseApplication;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.share.ShareInviteActivityContract;
import com.lenovo.club.app.core.share.ShareInviteHelpGroupContract;
import com.lenovo.club.app.core.share.ShareInviteOpenGroupContract;
import com.lenovo.club.app.core.share.impl.ShareInviteActivityPresenterImpl;
import com.lenovo.club.app.core.share.impl.ShareInviteHelpGroupPresenterImpl;
import com.lenovo.club.app.core.share.impl.ShareInviteOpenGroupPresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.mall.order.dialog.CountryAuthenticationDialog;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.ToastHelper;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.dialog.ShareInviteEnterpriseDialog;
import com.lenovo.club.app.widget.dialog.ShareInviteRuleDialog;
import com.lenovo.club.share.InviteActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import play.club.clubtag.utils.ImageLoaderUtils;
import play.club.photopreview.utils.ClubPhotoPickerUtil;

/**
 * 活动首页
 */
public class ShareInviteActivityHome extends BaseFragment implements ShareInviteActivityContract.View, ShareInviteOpenGroupContract.View,ShareInviteHelpGroupContract.View {
    @BindView(R.id.img_big_bg)
    ImageView mImgBigBg;
    @BindView(R.id.img_bg)
    ImageView mImgBg;
    @BindView(R.id.img_red_package_bg)
    ImageView mImgRedPackageBg;
    @BindView(R.id.img_red_package_amount)
    ImageView mImgRedPackageAmount;
    @BindView(R.id.img_invite_end)
    ImageView mImgInviteEnd;
    @BindView(R.id.tv_red_package_btn)
    TextView mTvRedPackageBtn;
    @BindView(R.id.tv_subview)
    TextView mTvSubview;
    @BindView(R.id.tv_rule)
    TextView mTvRule;
    /**
     * Values of the pageType argument; initData, onClick, showError and toJoinActivity compare
     * against them with equals.
     */
    public final static String KEY_HELP_PAGE = "KEY_HELP_PAGE";//助力页进入
    public final static String KEY_ACTIVITY_HOME = "KEY_ACTIVITY_HOME";//活动主页
    public final static String KEY_ACTIVITY_BACK = "KEY_ACTIVITY_BACK";//活动背面
    public final static String KEY_ACTIVITY_END = "KEY_ACTIVITY_END";//活动结束
    /**
     * These three come from the arguments in initView and stay null when no arguments are set.
     */
    private String pageType;
    private String groupId;
    private String activityId;
    private ShareInviteHelpGroupPresenterImpl helpGroupPresenter;
    private ShareInviteOpenGroupContract.Presenter openGroupPresenter;
    private ShareInviteActivityContract.Presenter presenter;
    private ShareInviteRuleDialog shareInviteRuleDialog;
    private ShareInviteEnterpriseDialog shareInviteEnterpriseDialog;
    private TitleBar titleBar;
    /**
     * Set by showError on its first help-page fallback, so that fallback to toOpenGroup runs at
     * most once per instance.
     */
    private boolean isFirst;
    private CountryAuthenticationDialog mDialog;
    /**
     * Cached in onAttach and used for dialogs, screen width, navigation and finishing the host.
     */
    private Activity mActivity;

    /**
     * Starts as the serialized argument; showInviteActivity replaces it when the presenter returns
     * a non-null result on a non-help page.
     */
    private InviteActivity inviteActivity;
    /**
     * Static, so it is shared by every instance: onClick or setEnterprise sets it, and the next
     * onResume of an instance that holds a presenter clears it and reloads the campaign.
     */
    private static boolean isEnterprise;
    private String mSource;

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_invite_home, container, false);
        ButterKnife.bind(this, rootView);
        initView(rootView);
        initData();
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        mActivity = (Activity) context;
        super.onAttach(context);
    }

    @Override
    public void initView(View view) {
        // The host must be a SimpleBackActivity, or this cast throws.
        titleBar = ((SimpleBackActivity) getActivity()).getTitleBar();
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        Bundle arguments = getArguments();
        if (arguments != null) {
            pageType = arguments.getString("pageType");
            groupId = arguments.getString("groupId");
            activityId = arguments.getString("activityId");
            inviteActivity = (InviteActivity) arguments.getSerializable("inviteActivity");
        }
        // Each presenter is made only once and attached with this fragment as its view;
        // onDestroyView detaches all three.
        if (presenter == null) {
            presenter = new ShareInviteActivityPresenterImpl();
            presenter.attachView(this);
        }
        if (openGroupPresenter == null) {
            openGroupPresenter = new ShareInviteOpenGroupPresenterImpl();
            openGroupPresenter.attachView(this);
        }
        if (helpGroupPresenter == null) {
            helpGroupPresenter = new ShareInviteHelpGroupPresenterImpl();
            helpGroupPresenter.attachView(this);
        }
        // Both dialogs need mActivity, which onAttach has already set by the time onCreateView
        // runs.
        shareInviteRuleDialog = new ShareInviteRuleDialog(mActivity);
        shareInviteEnterpriseDialog = new ShareInviteEnterpriseDialog(mActivity);
        // Both clicks go to onClick, which dispatches on the view id.
        mTvRedPackageBtn.setOnClickListener(this);
        mTvRule.setOnClickListener(this);
        super.initView(view);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.lenovo.club.action.INTENT_ACTION_NATIONAL_AUTH_SUCCESS");
        // Registered here and unregistered in onDestroyView, so the receiver lives as long as the
        // view.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, intentFilter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void initData() {
        // Each call sizes one image from the screen width and a fixed ratio chosen by the last
        // argument; see setRate.
        setRate(mImgBg, new int[2], 0, 0);
        setRate(mImgRedPackageBg, new int[2], 0, 1);
        setRate(mImgRedPackageAmount, new int[2], 0, 2);
        // With an empty or null page type no visibility or text is changed, so the layout defaults
        // stay.
        if (!StringUtils.isEmpty(pageType)) {
            if (pageType.equals(KEY_HELP_PAGE)) {//助力页进入
                mTvRedPackageBtn.setVisibility(View.VISIBLE);
                mTvSubview.setVisibility(View.VISIBLE);
                mImgInviteEnd.setVisibility(View.GONE);
                mTvRedPackageBtn.setText("点击助力");
                if (inviteActivity != null) {
					ImageLoaderUtils.displayLocalImage(inviteActivity.getAwardImage(), mImgRedPackageAmount, R.drawable.color_img_default);
					ImageLoaderUtils.displayLocalImage(inviteActivity.getBackgroundImage(), mImgBg, R.drawable.bg_invite_home);
					ImageLoaderUtils.displayLocalImage(inviteActivity.getBackgroundImage(), mImgBigBg, R.drawable.bg_invite_home);
                }
            } else if (pageType.equals(KEY_ACTIVITY_END)) {//活动结束
                mTvRedPackageBtn.setVisibility(View.GONE);
                mTvSubview.setVisibility(View.GONE);
                mImgInviteEnd.setVisibility(View.VISIBLE);
                if (inviteActivity != null) {
                    // Any status other than 1 or 3 leaves the end image as the layout sets it,
                    // while the campaign images still load.
                    if (inviteActivity.getStatus() == 1) {//待开启活动
                        mImgInviteEnd.setImageResource(R.drawable.img_invite_start);
                    } else if (inviteActivity.getStatus() == 3) {//活动结束
                        mImgInviteEnd.setImageResource(R.drawable.img_invite_end);
                    }
					ImageLoaderUtils.displayLocalImage(inviteActivity.getAwardImage(), mImgRedPackageAmount, R.drawable.color_img_default);
					ImageLoaderUtils.displayLocalImage(inviteActivity.getBackgroundImage(), mImgBg, R.drawable.bg_invite_home);
					ImageLoaderUtils.displayLocalImage(inviteActivity.getBackgroundImage(), mImgBigBg, R.drawable.bg_invite_home);

                }
            } else {//活动首页
                // This branch also catches KEY_ACTIVITY_HOME, KEY_ACTIVITY_BACK and any other
                // non-empty value.
                mTvRedPackageBtn.setVisibility(View.VISIBLE);
                mTvSubview.setVisibility(View.VISIBLE);
                mImgInviteEnd.setVisibility(View.GONE);
                if (inviteActivity != null) {
					ImageLoaderUtils.displayLocalImage(inviteActivity.getAwardImage(), mImgRedPackageAmount, R.drawable.color_img_default);
					ImageLoaderUtils.displayLocalImage(inviteActivity.getBackgroundImage(), mImgBg, R.drawable.bg_invite_home);
					ImageLoaderUtils.displayLocalImage(inviteActivity.getBackgroundImage(), mImgBigBg, R.drawable.bg_invite_home);
                }
                mTvRedPackageBtn.setText("点击领取奖励");
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.initWindowStyle(mActivity, getResources().getColor(R.color.transparent), false, true);
        // The flag is cleared before the request, so one login leads to one reload;
        // showInviteActivity may then jump straight to the detail page.
        if (isEnterprise) {
            if (presenter != null) {
                isEnterprise = false;
                presenter.getInviteActivity(activityId);
            }
        }
    }

    /**
     * Because the flag is static, this affects whichever instance resumes next.
     */
    public static void setEnterprise(boolean needJump) {
        isEnterprise = needJump;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the receiver registration and presenter attachments made in initView.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        if (presenter != null) presenter.detachView();
        if (helpGroupPresenter != null) helpGroupPresenter.detachView();
        if (openGroupPresenter != null) openGroupPresenter.detachView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_red_package_btn:
                // When logged in, the action depends on the page type; a page type not matched
                // below does nothing.
                if (LoginUtils.isLogined(mActivity)) {//已登录
                    if (pageType.equals(KEY_HELP_PAGE)) {//点击助力
                        // Enterprise campaigns need an enterprise user; anyone else gets the
                        // certification dialog with its URL instead of the request.
                        if (!inviteActivity.isEnterpriseActivity()) {//个人活动

                            toHelpGroup();

                        } else {//企业活动
                            if (inviteActivity.isEnterpriseUser()) {//企业用户，直接进入活动详情页

                                toHelpGroup();

                            } else {//非企业用户，未进行企业用户认证
                                shareInviteEnterpriseDialog.setData(inviteActivity.getEnterpriseCertificationUrl());
                                shareInviteEnterpriseDialog.show();
                            }
                        }
                    } else if (pageType.equals(KEY_ACTIVITY_END)) {//活动结束/待开启

						toShowActivityEnd();

                    }else if (pageType.equals(KEY_ACTIVITY_HOME)) {//点击领取奖励
                        if (!inviteActivity.isEnterpriseActivity()) {//个人活动

							toJoinActivity();

                        } else {//企业活动
                            if (inviteActivity.isEnterpriseUser()) {//企业用户，直接进入活动详情页

								toJoinActivity();

                            } else {//非企业用户，未进行企业用户认证

                                shareInviteEnterpriseDialog.setData(inviteActivity.getEnterpriseCertificationUrl());
                                shareInviteEnterpriseDialog.show();
                            }
                        }
                    }else if (pageType.equals(KEY_ACTIVITY_BACK)) {//开团返回
						toJoinActivity();
					}
                } else {//未登录
                    // Logged out: except on the help page, the static flag is set so the reload in
                    // onResume runs when the user returns after login; the login request goes out
                    // as a local broadcast limited to the app package.
                    if (!pageType.equals(KEY_HELP_PAGE)) {
                        isEnterprise = true;
                    }
                    Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                    intent.setPackage("com.lenovo.club.app");
                    intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
                }
                break;
            case R.id.tv_rule:
                // Shows the campaign rules and records the opening as a click event.
                shareInviteRuleDialog.setData(inviteActivity.getRules());
                shareInviteRuleDialog.show();
                ClubMonitor.getMonitorInstance().eventAction("openRuleDialog", EventType.Click, true);
                break;
        }
        // Runs for every click, after whichever branch was taken.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

	/**
	 * 加入活动
	 */
	private void toJoinActivity(){
		// Already joined with a known group: the back page still asks to open a group, while other
		// pages go straight to the detail page. Otherwise, including a null campaign, it asks to
		// open a group without sharing.
		if (inviteActivity != null && inviteActivity.isJoining() && !StringUtils.isEmpty(inviteActivity.getGroupId())) {
			if(pageType.equals(KEY_ACTIVITY_BACK)){
				//开团
				toOpenGroup(false);
			}else{
				Bundle bundle = new Bundle();
				bundle.putSerializable("inviteActivity", inviteActivity);
				UIHelper.showSimpleBack(mActivity, SimpleBackPage.SHARE_INVITE_DETAIL, bundle);
				// Finishing the host means back navigation does not return to this page.
				mActivity.finish();
			}
		}else{
			//开团
			toOpenGroup(false);
		}
	}

	/**
	 * 点击助力
	 */
	private void toHelpGroup(){
		// Without a group id nothing is sent; otherwise the help event is logged with the activity
		// id and the presenter is asked to help that group.
		if (!StringUtils.isEmpty(groupId)) {
			ClubMonitor.getMonitorInstance().eventAction("helpInviteGroup", EventType.COLLECTION, activityId, true);
			helpGroupPresenter.getInviteHelpGroup(groupId);
		}
	}

    /**
     * 点击领取奖励
     */
    private void toOpenGroup(boolean isShare) {
        // Nothing is sent without an activity id or presenter; isShare is false from the join path
        // and true after a help response for a user not yet joined.
        if (!StringUtils.isEmpty(activityId) && openGroupPresenter != null) {
            ClubMonitor.getMonitorInstance().eventAction("joinInviteActivity", EventType.COLLECTION, activityId, true);
            openGroupPresenter.getInviteOpenGroup(activityId,isShare);
        }
    }

    @Override
    public void showInviteActivity(InviteActivity inviteActivity) {
        // Responses are ignored on the help page or with no page type; otherwise the campaign is
        // stored and, if the user already joined a group, the detail page replaces this one.
        if (inviteActivity != null && pageType != null && !pageType.equals(KEY_HELP_PAGE)) {
            this.inviteActivity = inviteActivity;
            if (inviteActivity.isJoining() && !StringUtils.isEmpty(inviteActivity.getGroupId())) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("inviteActivity", inviteActivity);
                UIHelper.showSimpleBack(mActivity, SimpleBackPage.SHARE_INVITE_DETAIL, bundle);
                mActivity.finish();
            }
        }
    }

    @Override
    public void showError(ClubError clubError, int state) {
        // Error code 900001 opens a dialog whose button jumps to a deep link and which the
        // auth-success broadcast dismisses; any other error shows a toast and may then navigate by
        // page type.
        if ("900001".equals(clubError.getErrorCode())) {
            mDialog = new CountryAuthenticationDialog.Builder(mActivity)
                    .setMainTitleTextTypeface(Typeface.BOLD)
                    .addTitleText(clubError.getErrorMessage())
                    .create();
            mDialog.setOnClickListener(new CountryAuthenticationDialog.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ButtonHelper.doJump(getActivity(), view, "lenovoclub://com.lenovo.app/toNationalAuthAppBind" , "");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            mDialog.setCancelable(true);
            mDialog.show();
        } else {
            ToastHelper.getMessageToast(mActivity, clubError.getErrorMessage(), Toast.LENGTH_SHORT, 0, 0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL).show();
            // Help page with no group yet: the first error only tries to open a group, and isFirst
            // keeps this from repeating; once isFirst is set and there is still no group id,
            // nothing further happens.
            if (pageType.equals(KEY_HELP_PAGE) && !isFirst && StringUtils.isEmpty(inviteActivity.getGroupId())) {//助力页进入/首次开团
                isFirst = true;
                toOpenGroup(false);
            } else if (pageType.equals(KEY_HELP_PAGE) && !StringUtils.isEmpty(inviteActivity.getGroupId())) {//助力
                Bundle bundle = new Bundle();
                bundle.putSerializable("inviteActivity", inviteActivity);
                bundle.putSerializable("groupId", inviteActivity.getGroupId());
                bundle.putBoolean("fromJoinGroup", false);
                UIHelper.showSimpleBack(mActivity, SimpleBackPage.SHARE_INVITE_DETAIL, bundle);
                mActivity.finish();
            } else if (pageType.equals(KEY_ACTIVITY_BACK) && !StringUtils.isEmpty(inviteActivity.getGroupId())) {//开团
                Bundle bundle = new Bundle();
                bundle.putSerializable("inviteActivity", inviteActivity);
                bundle.putSerializable("groupId", inviteActivity.getGroupId());
                bundle.putBoolean("fromJoinGroup", false);
                UIHelper.showSimpleBack(mActivity, SimpleBackPage.SHARE_INVITE_DETAIL, bundle);
                mActivity.finish();
            }
        }
    }

    @Override
    public void showInviteOpenGroup(InviteActivity inviteActivity) {
        // The bundle carries this fragment's stored campaign but the group id from the response,
        // with fromJoinGroup true; an empty group id leads to nothing.
        if (inviteActivity != null && !StringUtils.isEmpty(inviteActivity.getGroupId())) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("inviteActivity", this.inviteActivity);
            bundle.putSerializable("groupId", inviteActivity.getGroupId());
            bundle.putBoolean("fromJoinGroup", true);
            UIHelper.showSimpleBack(mActivity, SimpleBackPage.SHARE_INVITE_DETAIL, bundle);
            mActivity.finish();
        }
    }

    @Override
    public void showInviteHelpGroup(InviteActivity inviteActivity) {
        // After the toast the choice uses the stored campaign, not the response: a user already
        // joined goes to the detail page, others open their own group with isShare true.
        if (inviteActivity != null) {
            ToastHelper.getMessageToast(mActivity, inviteActivity.getMessage(), Toast.LENGTH_SHORT, 0, 0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL).show();
            if (this.inviteActivity.isJoining()) {//正在参加活动
                Bundle bundle = new Bundle();
                bundle.putSerializable("inviteActivity", this.inviteActivity);
                bundle.putBoolean("fromJoinGroup", false);
                UIHelper.showSimpleBack(mActivity, SimpleBackPage.SHARE_INVITE_DETAIL, bundle);
                mActivity.finish();
            } else {//未参与活动
                toOpenGroup(true);
            }
        }
    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showWaitDailog() {

    }

	/**
	 * 展示
	 */
	private void toShowActivityEnd(){

	}

    /**
     * 设置画面比例
     */
    private void setRate(ImageView img, int[] rate, float offset, int Index) {
        // All sizes come from the current screen width. Example for Index 0 on a 1080-pixel-wide
        // screen: rateValue = 960 / 1850 ≈ 0.519, so height ≈ 1080 / 0.519 ≈ 2081.
        float width = 0.0f, height = 0.0f, rateValue = 0.0f;
        if (Index == 0) {
            rate[0] = 960;
            rate[1] = 1850;
        } else if (Index == 1) {
            rate[0] = 16;
            rate[1] = 20;
        } else if (Index == 2) {
            rate[0] = 65;
            rate[1] = 45;
        }
        Logger.debug(TAG, "getRate");
        // The two conditions together cover every case, so rateValue is rate[0] / rate[1]; for
        // Index 1 that is 16 / 20 = 0.8 and for Index 2 it is 65 / 45 ≈ 1.44.
        rateValue = rate[1] > rate[0] || rate[1] <= rate[0]
                ? (float) rate[0] / (float) rate[1]
                : (float) rate[1] / (float) rate[0];
        // Index 1 and 2 first subtract a dimension resource from the width, so for Index 2 the
        // height is (screen width - space_130) / 1.44. An Index outside 0 to 2 leaves rate at zero
        // and both sizes at 0.
        if (Index == 0) {
            width = ClubPhotoPickerUtil.getScreenWidth(mActivity);
            height = width / rateValue;
        } else if (Index == 1) {
            width = ClubPhotoPickerUtil.getScreenWidth(mActivity) - mActivity.getResources().getDimensionPixelOffset(R.dimen.space_80);
            height = width / rateValue;
        } else if (Index == 2) {
            width = ClubPhotoPickerUtil.getScreenWidth(mActivity) - mActivity.getResources().getDimensionPixelOffset(R.dimen.space_130);
            height = width / rateValue;
        }

        // The image's existing layout params are changed and set back, so the new size is applied.
        ViewGroup.LayoutParams lp = img.getLayoutParams();
        lp.width = (int) width;
        lp.height = (int) height;
        img.setLayoutParams(lp);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The fragment does not adapt in place but swaps itself for a new instance with the same
        // arguments in R.id.container, so initView and initData run again; commitAllowingStateLoss
        // lets the swap go through even after state has been saved.
        FragmentManager ms = getActivity().getSupportFragmentManager();
        FragmentTransaction ts = ms.beginTransaction();
        Bundle arguments = getArguments();
        ShareInviteActivityHome fragment = new ShareInviteActivityHome();
        fragment.setArguments(arguments);
        ts.replace(R.id.container, fragment, "FLAG_TAG");
        ts.commitAllowingStateLoss();

    }

    /**
     * Listens for the local broadcast registered in initView and closes the 900001 dialog if it is
     * still showing.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if ("com.lenovo.club.action.INTENT_ACTION_NATIONAL_AUTH_SUCCESS".equals(action)) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        }
    };

}
