/*
 * Shows another user's profile page: a header with avatar, counts, level and badge, a follow
 * button, a private-message button, and three tabbed fragments with that user's content. The uid
 * from the launching intent drives two presenter requests at startup, one for profile info and one
 * for follow status. Their results come back through showUser and showFriends, which fill the
 * header, tab labels and follow button. Following or unfollowing goes through the friends
 * presenter, then posts a FollowChangeEvent on EventBus tagged with this instance's hashCode, so
 * other open pages update while this one skips its own event. The follow label's selected flag is
 * the page's only record of whether the user is currently followed.
 */
package com.lenovo.club.app.page.user.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.FollowChangeEvent;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.bean.TabEntity;
import com.lenovo.club.app.common.BaseAppCompatActivity;
import com.lenovo.club.app.common.IAppBarOffsetStatus;
import com.lenovo.club.app.core.im.FriendsContract;
import com.lenovo.club.app.core.im.impl.FriendsPresenterImpl;
import com.lenovo.club.app.core.user.OtherPageInfoContract;
import com.lenovo.club.app.core.user.impl.OtherPageInfoPresenterImpl;
import com.lenovo.club.app.core.util.SharePrefUtil;
import com.lenovo.club.app.page.PreviewActivity;
import com.lenovo.club.app.page.lenovosay.LenovoSayTimeLineFragment;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.NotificationsUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.CommonTabLayout;
import com.lenovo.club.app.widget.dialog.NoticeUpDialog;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.friend.Friends;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.base.util.DialogHelper;

/**
 * Acts as the view for both the profile presenter and the friends presenter, receives app-bar
 * offset changes for the collapsing title, and handles clicks on the follow and message buttons.
 */
public class UserCenterActivity extends BaseAppCompatActivity implements OtherPageInfoContract.View,
        IAppBarOffsetStatus, FriendsContract.View, View.OnClickListener {
    /**
     * The intent carries a single Bundle under this key, and the uid is stored inside that Bundle
     * under UID_PARAMS_KEY.
     */
    public final static String BUNDLE_PARAMS_KEY = UserCenterActivity.class.getSimpleName() + "_BUNDLE_PARAMS";
    public final static String UID_PARAMS_KEY = "UID_PARAMS_KEY";
    //添加关注
    private static final int HAVE_NO_FOCUS = 0;
    //已关注
    private static final int HAVE_FOCUS = 1;
    //互相关注
    private static final int HAVE_EACH_FOCUS = 2;
    private static final int FOLLOW_FRIEND_TAG = 100;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.mLlMsgLayout)
    LinearLayout mLlMsgLayout;//私聊布局
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout mToolbarLayout;
    @BindView(R.id.appbar)
    AppBarLayout mAppBar;
    @BindView(R.id.titleName)
    TextView mTitle;
    @BindView(R.id.iv_user_face)
    AvatarView mIvUserFace;
    @BindView(R.id.tv_follow_count)
    TextView mTvFollowCount;//粉丝数
    @BindView(R.id.tv_star_count)
    TextView mTvStarCount;//关注
    @BindView(R.id.tv_liwu_count)
    TextView mTvLiwuCount;//礼物
    @BindView(R.id.tv_userlevel)
    TextView mTvUserlevel;//等级
    @BindView(R.id.iv_folow_state)
    ImageView mIvFolowState;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.iv_msg)
    ImageView mIvMsg;
    @BindView(R.id.btnAddFollow)
    LinearLayout mBtnAddFollow;
    @BindView(R.id.btnSendMsg)
    LinearLayout mBtnSendMsg;
    @BindView(R.id.errorLayout)
    EmptyLayout mErrorLayout;
    @BindView(R.id.tab_layout)
    CommonTabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tv_folow_status)
    TextView mTvFolowStatus;//关注 已关注（状态）

    @BindView(R.id.ivAddArticleError)
    ImageView mIvAddArticleError;
    @BindView(R.id.titleNameError)
    TextView mTitleNameError;

    @BindView(R.id.ivEmptyBack)
    ImageView mIvEmptyBack;
    @BindView(R.id.ivUserVType)
    ImageView mUserVType;
    //---------------------------------------------------------------------------------

    /*-------------tab与ViewPager-----------*/
    private String[] mTitles = {
            "想Show", "主帖", "回帖"
    };
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Fragment order must match mTitles and the tab positions, because tab index and ViewPager
     * index are used interchangeably.
     */
    private List<Fragment> mFragments = new ArrayList<>(mTitles.length);
    /*-------------ENF tab与ViewPager-----------*/

    private OtherPageInfoContract.Presenter mUserPresenter;
    private FriendsContract.Presenter mFriendPresenter;
    private DialogHelper mDialogHelper;

    /**
     * Starts as the uid from the intent, or 0 if none was put there, and is overwritten with the
     * server's uid once showUser runs.
     */
    private long mHisUid;
    private User mUser;
    /**
     * mAvatar is the avatar name used to build an image path from the uid; mAvatarUrl, when
     * non-empty, is preferred and passed through StringUtils.getImgUrl instead.
     */
    private String mAvatar;
    private String mUserName;
    private String mAvatarUrl;
    /**
     * Prompt to turn on notifications, shown after a successful follow and dismissed on resume
     * once notifications are enabled.
     */
    private NoticeUpDialog noticeUpDialog;

    /**
     * uid must be non-null, because putLong unboxes it.
     */
    public static void newInstanceUserCenter(Context context, Long uid) {
        Bundle data = new Bundle();
        data.putLong(UID_PARAMS_KEY, uid);
        Intent intent = new Intent(context, UserCenterActivity.class);
        intent.putExtra(BUNDLE_PARAMS_KEY, data);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Intent intent = getIntent();
        // Requires the Bundle that newInstanceUserCenter puts in the intent; if the uid key is
        // absent inside it, the page works with uid 0.
        mHisUid = intent.getBundleExtra(BUNDLE_PARAMS_KEY).getLong(UID_PARAMS_KEY, 0);
    }

    @Override
    public void initView() {
        // The toolbar's own title is blanked; the name is shown in mTitle, whose visibility
        // onOffsetAppBar controls.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setNavigationIcon(R.drawable.ic_club_arrow_left_gray_v2);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mIvUserFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until showUser has set the avatar name; the preview prefers the
                // full avatar URL and otherwise builds a PICTURE0-size path from the uid and
                // avatar name.
                if (!TextUtils.isEmpty(mAvatar)) {
                    Intent intent = PreviewActivity.newIntent(UserCenterActivity.this, null,
                            TextUtils.isEmpty(mAvatarUrl) ? ImageUtils.getImagePath(mHisUid, mAvatar, ImageUtils.ImageSize.PICTURE0) : StringUtils.getImgUrl(mAvatarUrl));
                    intent.setPackage("com.lenovo.club.app");
                    startActivity(intent);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mTvStarCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 opens the follow list and index 2 the fan list; the index only reaches
                // the next page once mUser is loaded, because openFriendsInfo adds it only then.
                openFriendsInfo(0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mTvFollowCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFriendsInfo(2);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mTvLiwuCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUserLiwu();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Decided from the intent uid before the profile loads; on one's own page neither follow
        // nor message is offered.
        if (isSelf()) {
            mBtnSendMsg.setVisibility(View.GONE);
            mBtnAddFollow.setVisibility(View.GONE);
        } else {
            mBtnAddFollow.setOnClickListener(UserCenterActivity.this);
            mBtnSendMsg.setOnClickListener(UserCenterActivity.this);
        }

        //tab+viewpager
        mFragments.clear();
        mFragments.add(LenovoSayTimeLineFragment.newInstance(mHisUid));
        mFragments.add(UserArticlesFragment.newInstance(mHisUid));
        mFragments.add(UserReplysFragment.newInstance(mHisUid));
        mViewpager.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(), mFragments, mTitles));
        // A limit of 3 covers all three pages, so switching tabs does not destroy and reload their
        // fragments.
        mViewpager.setOffscreenPageLimit(3);

        noticeUpDialog = new NoticeUpDialog(this, R.style.AwakenDialog, 2, this, "社区-他人页");
        //query showUser
        sendShowUserRequest();

        //query isFriend
        sendQueryIsFriendRequest();
    }

    @Override
    public void initData() {
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the user came back from settings with notifications turned on, the prompt is no
        // longer needed.
        boolean isEnable = NotificationsUtils.isNotificationEnabled(UserCenterActivity.this);
        if (isEnable && null != noticeUpDialog) {
            noticeUpDialog.dismiss();
        }
    }

    /**
     * event bus回调
     * 此处当关注状态变化时
     *
     * @param event
     */
    public void onEventMainThread(FollowChangeEvent event) {
        // Events this instance posted itself carry its own hashCode as the flag and are skipped,
        // because showFriends has already updated this page. Only follows of this page's user
        // made elsewhere react here.
        if (event.friends != null && event.flag != hashCode() && event.uid == mHisUid) {
            // Any status other than the three known values leaves the button unchanged.
            switch (event.friends.getNoticeStatus()) {
                case HAVE_EACH_FOCUS:
                    showEachFollowedState();
                    break;
                case HAVE_FOCUS:
                    showFollowedState();
                    break;
                case HAVE_NO_FOCUS:
                    showAddFollowState();
                    break;
            }
        }
    }

    /**
     * Passes the uid and, once the profile is loaded, both counts and the page index. Comparing
     * the login uid as a string with mHisUid picks between the viewer's own follow page and the
     * other user's follow page.
     */
    private void openFriendsInfo(int index) {
        Bundle params = new Bundle();
        params.putLong("PARAMS_FOLLOW_USER_ID", mHisUid);
        if (mUser != null) {
            params.putInt("PARAMS_FRIEND_COUNT", mUser.getFriendNum());
            params.putInt("PARAMS_FOLLOW_COUNT", mUser.getFollowerNum());
            params.putInt("PARAMS_FRIEND_PAGE_INDEX", index);
        }
        if (TextUtils.equals(AppContext.getInstance().getLoginUid(), String.valueOf(mHisUid))) {
            UIHelper.showSimpleBack(this, SimpleBackPage.MY_FOLLOW_FOCUS, params);
        } else {
            UIHelper.showSimpleBack(this, SimpleBackPage.HIS_FOLLOW, params);
        }
    }

    /**
     * Each label is a title, a space and a count; for example, an article count of 12 gives the
     * second title followed by " 12". The two listeners keep tab selection and ViewPager position
     * in step in both directions.
     */
    private void initTablayout(User user) {

        mTabEntities.clear();
        mTabEntities.add(new TabEntity(mTitles[0] + " " + user.getLenovosayNum(), 0, 0));
        mTabEntities.add(new TabEntity(mTitles[1] + " " + user.getArticleNum(), 0, 0));
        mTabEntities.add(new TabEntity(mTitles[2] + " " + user.getReplyNum(), 0, 0));
        mTablayout.setTabData(mTabEntities);
        mTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTablayout.setCurrentTab(position);
            }
        });
    }

    /**
     * 请求用户信息
     */
    private void sendShowUserRequest() {
        // 无网络
        if (!TDevice.hasNetwork()) {
            // Without a network the request is skipped, so the header and tabs stay at their
            // layout defaults.
            AppContext.showToastShort("网络不可用，请检查网络");
            return;
        }
        // The presenter is created and attached lazily on first use, and the same instance is
        // reused for any later request.
        if (mUserPresenter == null) {
            mUserPresenter = new OtherPageInfoPresenterImpl();
            mUserPresenter.attachView(this);
        }
        mUserPresenter.getOtherPageInfo(mHisUid, 0);
    }

    /**
     * 请求是否关注
     */
    private void sendQueryIsFriendRequest() {
        if (!TDevice.hasNetwork()) {
            AppContext.showToastShort("网络不可用，请检查网络");
            return;
        }
        //未登录 或者 查看自己的主页 不进行请求判断是否是粉丝
        if (!isNeedShowFollow()) {
            return;
        }
        if (mFriendPresenter == null) {
            mFriendPresenter = new FriendsPresenterImpl();
            mFriendPresenter.attachView(this);
        }
        mFriendPresenter.showFriend(mHisUid);
    }


    /**
     * 关注
     */
    private void sendAddFriendRequest() {
        if (!TDevice.hasNetwork()) {
            AppContext.showToastShort("网络不可用，请检查网络");
            return;
        }
        if (mFriendPresenter == null) {
            mFriendPresenter = new FriendsPresenterImpl();
            mFriendPresenter.attachView(this);
        }
        mFriendPresenter.addFriend(mHisUid);
    }

    /**
     * 取消关注
     */
    private void sendDestroyFriendRequest() {
        if (!TDevice.hasNetwork()) {
            AppContext.showToastShort("网络不可用，请检查网络");
            return;
        }
        if (mFriendPresenter == null) {
            mFriendPresenter = new FriendsPresenterImpl();
            mFriendPresenter.attachView(this);
        }
        mFriendPresenter.destroyFriend(mHisUid);
    }

    @Override
    public void onClick(View v) {
        // A logged-out tap on either button only sends a local login broadcast naming this page as
        // the source, and then returns without following or opening a chat.
        if (!LoginUtils.isLogined(this)) {
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.他人页.name());
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.btnAddFollow:
                //如果已关注则调用 取消关注接口
                if (mTvFolowStatus.isSelected()) {
                    sendDestroyFriendRequest();
                } else {
                    //关注
                    sendAddFriendRequest();
                }
                break;
            case R.id.btnSendMsg:
                // Name and avatar come from showUser, so they are still null if the profile has
                // not loaded yet.
                UIHelper.showConversation(this, mHisUid, mUserName, mAvatar);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 打开用户礼物
     */
    private void openUserLiwu() {
        Bundle params = new Bundle();
        params.putInt("KEY_TAG_VALUE", 1);
        params.putLong("KEY_USERID_VALUE", mHisUid);
        UIHelper.showSimpleBack(this, SimpleBackPage.USER_GIFT, params);
    }


    @Override
    protected void onDestroy() {
        // Detaching stops the presenters from calling back into the activity after it is
        // destroyed; unregistering stops EventBus from delivering FollowChangeEvent to it.
        if (mFriendPresenter != null) {
            mFriendPresenter.detachView();
        }
        if (mUserPresenter != null) {
            mUserPresenter.detachView();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void showUser(User user) {

        mUser = user;
        // From here on, every request and event comparison uses the uid the server returned.
        mHisUid = mUser.getUid();
        mAvatar = user.getAvatar();
        mUserName = user.getNickname();
        mAvatarUrl = user.getAvatarUrl();
        mTvFollowCount.setText("粉丝: " + user.getFollowerNum());
        mTvStarCount.setText("关注: " + user.getFriendNum());
        mTvLiwuCount.setText("礼物: " + user.getGiftNum());
        mTvUserlevel.setText("LV" + user.getLevel());

        showUserVType(user.getvType());
        // Same URL-or-path choice as the preview, but at AVATAR70 size for the header.
        mIvUserFace.setAvatarUrl(TextUtils.isEmpty(mAvatarUrl) ? ImageUtils.getImagePath(mHisUid, user.getAvatar(), ImageUtils.ImageSize.AVATAR70) : StringUtils.getImgUrl(mAvatarUrl));
        mTvUserName.setText(maxSubStringContent(user.getNickname(), 20));
        mTitle.setText(user.getNickname());
        // The user's item id is stored both in the SDK request config and in the app's key-value
        // store under KEY_LENOVO_ITEM_ID_V2.
        SDKRequestConfig.getInstance().setItemId(user.getItemId());
        AppContext.set("KEY_LENOVO_ITEM_ID_V2", user.getItemId());
        // Tab labels are built only here, so they have no counts until the profile arrives.
        initTablayout(user);

    }

    //名字超出长度则截取且拼接后缀
    private String maxSubStringContent(String strs, int length) {
        // The limit reserves three characters for the suffix. With 20, a 25-character name becomes
        // its first 17 characters plus "..." (20 in all), while a 17-character name is returned as
        // is. A limit of 3 or less, or an empty name, returns the input unchanged.
        length = length - 3;
        if (length > 0 && !TextUtils.isEmpty(strs) && strs.length() > length) {
            strs = strs.substring(0, length);
            strs += "...";
        }
        return strs;
    }

    /**
     * 显示用户vType
     */
    private void showUserVType(int type) {
        // Types 1, 2 and 3 each map to one badge drawable; any other value hides the badge.
        mUserVType.setVisibility(View.VISIBLE);
        if (type == 1) {
            mUserVType.setImageResource(R.drawable.ic_v_type_cicle_2);
        } else if (type == 2) {
            mUserVType.setImageResource(R.drawable.ic_v_type_cicle_3);
        } else if (type == 3) {
            mUserVType.setImageResource(R.drawable.ic_v_type_cicle_1);
        } else {
            mUserVType.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFriends(Friends friends, int tag) {
        // Tag 3 is handled as a finished follow, tag 4 as a finished unfollow and tag 5 as a
        // status query; any other tag is ignored.
        switch (tag) {
            // 关注
            case 3:
                if (friends.getNoticeStatus() == HAVE_EACH_FOCUS) {
                    showEachFollowedState();
                } else {
                    showFollowedState();
                }
                // The hashCode flag lets onEventMainThread in this same instance skip the event
                // while other listeners see it.
                EventBus.getDefault().post(new FollowChangeEvent(friends, hashCode(), mHisUid));
                // The notification prompt is considered only after a follow, not after an unfollow
                // or a status query.
                showClubNotice();
                break;
            // 取消关注
            case 4:
                showAddFollowState();
                EventBus.getDefault().post(new FollowChangeEvent(friends, hashCode(), mHisUid));
                break;
            // 查询关注状态
            case 5:
                switch (friends.getNoticeStatus()) {
                    case HAVE_EACH_FOCUS:
                        showEachFollowedState();
                        break;
                    case HAVE_FOCUS:
                        showFollowedState();
                        break;
                    case HAVE_NO_FOCUS:
                        showAddFollowState();
                        break;
                }
                break;
        }

    }

    public void showClubNotice() {
        // A stored time of 0 (the default) means the prompt is due at once; it stays suppressed
        // only while the current time is not past the stored value.
        long timeInMillis = SharePrefUtil.getLong(this, "TAG_NOTICE_CLUB_TIME", 0);
        long currentTimeMillis = System.currentTimeMillis();
        boolean isTimeUP = currentTimeMillis > timeInMillis ? true : false;
        boolean isEnable = NotificationsUtils.isNotificationEnabled(this);
        // All three conditions must hold: the dialog exists, notifications are off, and the stored
        // time has passed.
        if (null != noticeUpDialog && !isEnable && isTimeUP) {
            noticeUpDialog.show();
        }
    }

    /**
     * 显示用户--已关注--状态
     */
    private void showFollowedState() {
        mIvFolowState.setImageResource(R.drawable.ic_club_folwed_v3);
        mTvFolowStatus.setText("已关注");
        mTvFolowStatus.setSelected(true);
    }

    /**
     * 显示用户--互相关注--状态
     */
    private void showEachFollowedState() {
        mIvFolowState.setImageResource(R.drawable.ic_club_folwed_v3);
        mTvFolowStatus.setText("互相关注");
        mTvFolowStatus.setSelected(true);
    }

    /**
     * 显示用户--添加关注--状态
     */
    private void showAddFollowState() {
        mIvFolowState.setImageResource(R.drawable.ic_club_add_folw_v3);
        mTvFolowStatus.setText("关注");
        mTvFolowStatus.setSelected(false);
    }

    @Override
    public void showWaitDailog() {
        // The helper is created on first use and reused for every later progress dialog.
        if (mDialogHelper == null) {
            mDialogHelper = new DialogHelper(this);
        }
        mDialogHelper.showProgressDialog("稍等...");
    }

    @Override
    public void hideWaitDailog() {
        if (mDialogHelper != null) {
            mDialogHelper.dismissProgressDialog();
        }
    }


    @Override
    public void showError(ClubError e, int tag) {
        // Every error, whatever its tag, is reported only as a short toast of its message; no view
        // state is rolled back.
        AppContext.showToastShort(e.getErrorMessage());
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return mAppBar;
    }

    @Override
    public void onOffsetAppBar(int offset) {
        // Only offset 1 shows the title; 0 and every other value hide it, and all three branches
        // set the same navigation icon.
        if (offset == 0) {
            mTitle.setVisibility(View.INVISIBLE);
            mToolbar.setNavigationIcon(R.drawable.ic_club_arrow_left_gray_v2);
        } else if (offset == 1) {
            mTitle.setVisibility(View.VISIBLE);
            mToolbar.setNavigationIcon(R.drawable.ic_club_arrow_left_gray_v2);
        } else {
            mTitle.setVisibility(View.INVISIBLE);
            mToolbar.setNavigationIcon(R.drawable.ic_club_arrow_left_gray_v2);
        }
    }

    /**
     * 是否是自己
     */
    private boolean isSelf() {
        // An empty login uid counts as 0, so a logged-in viewer with no uid matches a page opened
        // with uid 0.
        if (isUserLogin()) {
            String loginUid = AppContext.getInstance().getLoginUid();
            long uid = !StringUtils.isEmpty(loginUid) ? Long.parseLong(loginUid) : 0;
            if (uid == mHisUid) {
                return true;
            }
        }
        return false;
    }

    /**
     * 已登录且查看的不是自己的主页时需要查询关注状态
     */
    private boolean isNeedShowFollow() {
        // Not simply the negation of isSelf: when logged out both methods return false.
        if (isUserLogin()) {
            String loginUid = AppContext.getInstance().getLoginUid();
            long uid = !StringUtils.isEmpty(loginUid) ? Long.parseLong(loginUid) : 0;
            if (uid != mHisUid) {
                return true;
            }
        }
        return false;
    }

    /**
     * 用户是否登录
     */
    private boolean isUserLogin() {
        return LoginUtils.isLogined(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_center;
    }

}
