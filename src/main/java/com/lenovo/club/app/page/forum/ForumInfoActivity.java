/*
 * Shows one forum's screen: a collapsing header with name, post counts, cover picture and
 * moderators, one tab per forum subject backed by an article-list fragment, a follow toggle, a
 * post button and a per-tab sort selector. initView reads the intent extras, attaches the forum
 * and follow presenters, wires the views and asks the forum presenter for the forum; its callback
 * showForum stores mForum, rebuilds the tabs and fills the header, while showError falls back to
 * the error layout. Each tab's sort choice lives in mTabsOrderByIndex: the radio group writes the
 * current tab's slot and posts a ForumSubjectEvent, and a page change checks the stored button
 * again. Follow presenter callbacks flip mIsFollow, refresh the button and announce the change by
 * local broadcast and EventBus.
 */
package com.lenovo.club.app.page.forum;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseAppCompatActivity;
import com.lenovo.club.app.common.BaseApplication;
import com.lenovo.club.app.core.follow.FollowContract;
import com.lenovo.club.app.core.follow.impl.FollowPresenterImpl;
import com.lenovo.club.app.core.forums.ForumSubjectContract;
import com.lenovo.club.app.core.forums.impl.ForumSunjectPresenterImpl;
import com.lenovo.club.app.core.util.SharePrefUtil;
import com.lenovo.club.app.page.forum.adapter.ForumArticlesAdapter;
import com.lenovo.club.app.page.forum.adapter.ModeratorsAdapter;
import com.lenovo.club.app.page.forum.evententity.FollowStatu;
import com.lenovo.club.app.page.forum.evententity.ForumSubjectEvent;
import com.lenovo.club.app.page.publish.AddPostActivity;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.CheckMobileHelper;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.NotificationsUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.dialog.NoticeUpDialog;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.follow.Follow;
import com.lenovo.club.forums.Forum;
import com.lenovo.club.forums.ForumSubject;
import com.lenovo.club.forums.Moderator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import de.greenrobot.event.EventBus;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class ForumInfoActivity extends BaseAppCompatActivity implements ForumSubjectContract.View,
        FollowContract.View, RadioGroup.OnCheckedChangeListener {

    /**
     * Sort codes kept per tab in mTabsOrderByIndex and sent in ForumSubjectEvent; onCheckedChanged
     * never picks ORDERBY_HOT.
     */
    private final int ORDERBY_REPLY_TIME = 0;
    private final int ORDERBY_ADD_TIME = 1;
    private final int ORDERBY_DIGEST = 2;
    private final int ORDERBY_HOT = 3;
    /**
     * Last sort chosen from the radio group; setUpOrderByView stores it even before any tabs
     * exist.
     */
    private int mOrderByType = ORDERBY_ADD_TIME;

    private static final String PARAMS_INTNET_FORUM_ID = "PARAMS_INTNET_FORUM_ID";
    private static final String PARAMS_INTNET_FORUM_CLASS_NAME = "PARAMS_INTNET_FORUM_CLASS_NAME";
    private static final String PARAMS_INTNET_FORUM_FOLLOW = "PARAMS_INTNET_FORUM_FOLLOW";

    /**
     * Read from a long extra and narrowed to int; 0 when the extra is absent; sent with every
     * forum, follow and unfollow request.
     */
    private int mForumId;
    /**
     * Only used as the tab_name analytics property in onTabSelect; null when the first
     * instanceOpen overload was used.
     */
    private String mForumClassName;
    /**
     * Starts from the intent extra and is replaced by forum.isFollow() once the forum loads;
     * doAddFollow uses it to choose follow or unfollow.
     */
    private boolean mIsFollow;

    private HListView mHlvModerators;
    private ImageView mIvIcon;
    private TextView mTvForumName;
    private TextView mTvArticleCount;
    private TextView mTvArticleCountAdd;
    private TextView mTvstartStatus;
    private ImageView ivStartState;

    private ImageView ivAddArticle;
    private ImageView ivAddArticleError;

    private AppBarLayout mApp_bar;

    private Toolbar mToolbar;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;

    private LinearLayout mLlModerators;

    private ForumSubjectContract.Presenter<ForumSubjectContract.View> mForumPresenter;
    private FollowContract.Presenter<FollowContract.View> mFollowPresenter;

    /**
     * Null until showForum runs; the tab analytics, the sort event and the post bundle all read
     * it.
     */
    private Forum mForum;

    private ModeratorsAdapter mModeratorsAdapter;


    private String[] orderByStr = {"最新回复", "最新发帖", "精品", "热门"};

    /**
     * One sort code per subject tab, indexed like tabNameList and the subject list; null until the
     * first forum response.
     */
    private int[] mTabsOrderByIndex;

    private LinearLayout mLlFollowView;
    private RadioGroup mRadioGroup;

    private EmptyLayout mEmptyLayout;
    private LinearLayout mLlMsg;

    private TextView tvTitleNameError;
    private ImageView ivEmptyBack;

    /**
     * Opens the screen without a class name, so the tab analytics send a null tab_name.
     */
    public static void instanceOpen(Context context, long mForumId, boolean isFollow) {
        Intent intent = new Intent(context, ForumInfoActivity.class);
        intent.putExtra(PARAMS_INTNET_FORUM_ID, mForumId);
        intent.putExtra(PARAMS_INTNET_FORUM_FOLLOW, isFollow);
        context.startActivity(intent);
    }

    public static void instanceOpen(Context context, String className, long mForumId, boolean isFollow) {
        Intent intent = new Intent(context, ForumInfoActivity.class);
        intent.putExtra(PARAMS_INTNET_FORUM_CLASS_NAME, className);
        intent.putExtra(PARAMS_INTNET_FORUM_ID, mForumId);
        intent.putExtra(PARAMS_INTNET_FORUM_FOLLOW, isFollow);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_info;
    }

    @Override
    public void initView() {
        // The toolbar has an empty title because the forum name is shown in the header view
        // instead.
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setNavigationIcon(R.drawable.ic_club_arrow_left_white_v2);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Extras are read before the first request, which needs mForumId, and before
        // showFollowState, which needs mIsFollow.
        Intent intent = getIntent();
        mForumClassName = intent.getStringExtra(PARAMS_INTNET_FORUM_CLASS_NAME);
        mForumId = (int) intent.getLongExtra(PARAMS_INTNET_FORUM_ID, 0);
        mIsFollow = intent.getBooleanExtra(PARAMS_INTNET_FORUM_FOLLOW, false);

        mForumPresenter = new ForumSunjectPresenterImpl();
        mForumPresenter.attachView(this);
        mFollowPresenter = new FollowPresenterImpl();
        mFollowPresenter.attachView(this);

        mApp_bar = findViewById(R.id.app_bar);

        mRadioGroup = findViewById(R.id.rg_orderby);
        ivAddArticle = findViewById(R.id.ivAddArticle);
        mIvIcon = findViewById(R.id.imageview);
        mHlvModerators = findViewById(R.id.hlvModerators);
        mTvForumName = findViewById(R.id.tvForumName);
        mTvstartStatus = findViewById(R.id.tvstartStatus);
        ivStartState = findViewById(R.id.ivStartState);

        mLlFollowView = findViewById(R.id.llFollowView);
        mLlModerators = findViewById(R.id.llModerators);
        mTvArticleCount = findViewById(R.id.tvArticleCount);
        mTvArticleCountAdd = findViewById(R.id.tvArticleCountAdd);


        mEmptyLayout = findViewById(R.id.error_layout);
        mLlMsg = (LinearLayout) findViewById(R.id.llMsgLayout);
        tvTitleNameError = findViewById(R.id.titleName_error);
        ivAddArticleError = findViewById(R.id.ivAddArticle_error);

        ivEmptyBack = findViewById(R.id.ivEmptyBack);

        tabLayout = findViewById(R.id.tablayout);
        mViewPager = findViewById(R.id.viewpager);
        mCollapsingToolbarLayout = findViewById(R.id.toolbar_layout);
        mCollapsingToolbarLayout.setTitle("");

        // Shows loading at once; the same layout becomes the retry surface after a failed request.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error layout retries the full load.
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                sendRequest(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mLlFollowView.setOnClickListener(this);
        ivEmptyBack.setOnClickListener(this);
        ivAddArticleError.setOnClickListener(this);
        ivAddArticle.setOnClickListener(this);
        mRadioGroup.setOnCheckedChangeListener(this);

        // Fires analytics only; it reads mForum, pModeratorNames and tabNameList, which showForum
        // fills in.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // 神策 社区-板块详情
                HashMap map = new HashMap();
                map.put("tab_name", mForumClassName);
                map.put("detail_name", mForum.getName());
                map.put("detail_owner", Arrays.asList(pModeratorNames));
                map.put("posts_number", mForum.getArticleCount());
                map.put("detail_tab_name", tabNameList.get(position));
                ShenCeHelper.track("LTAreaDetailTabClick", map);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The page listener must exist before tabs are built so page changes restore each tab's
        // sort button.
        initViewPager();

        // Draws the button from the intent flag right away; showForumInfo redraws it when the
        // server answer arrives.
        showFollowState();
        sendRequest(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the notification prompt once the user returns with notifications turned on, e.g.
        // after enabling them in system settings.
        boolean notificationEnabled = NotificationsUtils.isNotificationEnabled(AppContext.context());
        if (notificationEnabled) {
            if (noticeUpDialog != null) {
                noticeUpDialog.dismiss();
            }
        }
    }

    /**
     * Shows the followed state only when the flag is set and a user is logged in, so a logged-out
     * user always sees the plain follow button.
     */
    private void showFollowState() {
        boolean b = LoginUtils.isLogined(this);
        if (mIsFollow && b) {
            folloedState();
        } else {
            followState();
        }
    }

    public AppBarLayout getApp_bar() {
        return mApp_bar;
    }

    private void folloedState() {
        ivStartState.setImageResource(R.drawable.ic_club_folwed_v2);
        mTvstartStatus.setText("已关注");
    }

    private void followState() {
        ivStartState.setImageResource(R.drawable.ic_club_add_folw_v2);
        mTvstartStatus.setText("关注");
    }

    /**
     * Switches between the light and dark styles: 0 gives white icons and a hidden sort bar, 1
     * gray icons with the sort bar shown, any other value gray icons with it hidden.
     */
    public void changeTitle(int pos) {
        if (pos == 0) {
            mRadioGroup.setVisibility(View.INVISIBLE);
            ivAddArticle.setImageResource(R.drawable.ic_club_add_article_white_v2);
            mToolbar.setNavigationIcon(R.drawable.ic_club_arrow_left_white_v2);
        } else if (pos == 1) {
            ivAddArticle.setImageResource(R.drawable.ic_club_add_article_gray_v2);
            mRadioGroup.setVisibility(View.VISIBLE);
            mToolbar.setNavigationIcon(R.drawable.ic_club_arrow_left_gray_v2);
        } else {
            ivAddArticle.setImageResource(R.drawable.ic_club_add_article_gray_v2);
            mRadioGroup.setVisibility(View.INVISIBLE);
            mToolbar.setNavigationIcon(R.drawable.ic_club_arrow_left_gray_v2);
        }
    }

    /**
     * The isRefresh argument is not used; each call shows loading and requests the whole forum
     * again.
     */
    private void sendRequest(boolean isRefresh) {
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        mLlMsg.setVisibility(View.VISIBLE);
        mForumPresenter.getForumSubject(mForumId);
    }

    @Override
    public void initData() {

    }

    @Override
    public void showError(ClubError error, int requestType) {
        // With subjects already on screen the failure is only toasted so the loaded content stays;
        // otherwise the error layout replaces it.
        if (mForum != null && mForum.getForumSubjects() != null && mForum.getForumSubjects().size() != 0) {
            // Concatenating with an empty string makes a null message print as text instead of
            // failing.
            AppContext.showToast("" + error.getErrorMessage());
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            mLlMsg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showForum(Forum forum) {
        Logger.debug("DebugForum--> showForum" + getClass().getSimpleName());
        mForum = forum;
        resetTablayout(forum);
        showForumInfo(forum);
        mLlMsg.setVisibility(View.GONE);
    }

    /**
     * Moderator names for the tab analytics, rebuilt on each showForumInfo in moderator list
     * order.
     */
    private String[] pModeratorNames;
    /**
     * 界面数据展示
     *
     * @param forum
     */
    private void showForumInfo(Forum forum) {
        // The server's follow flag overrides the one passed by the caller.
        mIsFollow = forum.isFollow();
        showFollowState();
        mTvForumName.setText(forum.getName());
        mTvArticleCount.setText("总帖: " + forum.getArticleCount());
        mTvArticleCountAdd.setText("今日: " + forum.getTodayArticleCount());
        List<Moderator> moderators = forum.getModeratorList();
        // The moderator list must not be null: showModerators calls toString on it and the loop
        // below reads its size.
        showModerators(moderators);
        ImageLoaderUtils.displayLocalImage(
                ImageUtils.getImagePath(0, forum.getFocusPic()
                        + "", ImageUtils.ImageSize.PICTURE600),
                mIvIcon, R.drawable.color_img_default
        );

        pModeratorNames = new String[moderators.size()];
        for (int i = 0; i < moderators.size(); i++) {
            pModeratorNames[i] = moderators.get(i).getName();
        }
    }

    /**
     * The adapter and its click listener are created only for the first non-empty list; later
     * calls set that same adapter again.
     */
    private void showModerators(List<Moderator> moderators) {
        Logger.debug(moderators.toString());
        if (!moderators.isEmpty()) {
            if (mModeratorsAdapter == null) {
                mModeratorsAdapter = new ModeratorsAdapter(this, moderators);
                mHlvModerators.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // A tap opens the moderator's user center; a null item is ignored.
                        Moderator item = mModeratorsAdapter.getItem(i);
                        if (item != null)
                            UIHelper.showUserCenter(ForumInfoActivity.this, item.getId(), item.getName(), "");
                    }
                });
            }
            mHlvModerators.setAdapter(mModeratorsAdapter);
            flatLayoutModerators(true);
        } else {
            flatLayoutModerators(false);
        }
    }

    /**
     * 设置版主的View，展示或隐藏
     *
     * @param flag true 展示，false 隐藏
     */
    private void flatLayoutModerators(boolean flag) {
        // The header is sized to one dimension when the moderator row shows and to another when it
        // is hidden, so the collapsing area matches its content.
        if (flag) {
            mCollapsingToolbarLayout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.app_header_bar_height);
            mLlModerators.setVisibility(View.VISIBLE);
        } else {
            mCollapsingToolbarLayout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.app_bar_height);
            mLlModerators.setVisibility(View.GONE);
        }
    }

    /**
     * 设置帖子分类标签页
     *  @param forum
     */
    private void resetTablayout(Forum forum) {

        // Rebuilds every tab from scratch: sort slots reset, both lists cleared, one fragment and
        // title per subject in server order, so tab position equals subject index.
        List<ForumSubject> subjects = forum.getForumSubjects();
        initTabsOrderIndex(subjects);
        if (newsFragmentList == null) {
            newsFragmentList = new ArrayList<>();
        }
        if (tabNameList == null) {
            tabNameList = new ArrayList<>();
        }
        newsFragmentList.clear();
        tabNameList.clear();
        for (ForumSubject subject : subjects) {
            if (newsFragmentList != null && tabNameList != null) {
                newsFragmentList.add(ArticlesFragment.instanseFragmentWithParams((int) forum.getId(), subject.getTid(), subject.getName()));
                tabNameList.add(subject.getName());
            }
        }

        // A new adapter is built on every response so the pager drops the previous forum's
        // fragments.
        ForumArticlesAdapter fragmentAdapter = new ForumArticlesAdapter(getSupportFragmentManager(), tabNameList, newsFragmentList);

        this.mViewPager.setAdapter(fragmentAdapter);
        // Keeps up to two pages on each side of the current one alive, so switching nearby tabs
        // does not recreate their fragments.
        this.mViewPager.setOffscreenPageLimit(2);
        // The tab strip gets the same titles as the adapter, so strip position and page position
        // match.
        tabLayout.setViewPager(mViewPager, tabNameList.toArray(new String[tabNameList.size()]));
        layoutTabs();
    }

    /**
     * Each subject gets a slot starting at 0, ORDERBY_REPLY_TIME; e.g. three subjects give [0, 0,
     * 0].
     */
    private void initTabsOrderIndex(List<ForumSubject> subjects) {
        mTabsOrderByIndex = new int[subjects.size()];
        for (int i = 0; i < mTabsOrderByIndex.length; i++) {
            mTabsOrderByIndex[i] = 0; //默认
        }
    }

    private List<Fragment> newsFragmentList;
    private SlidingTabLayout tabLayout;
    private ViewPager mViewPager;


    /**
     * Page index of the shown tab, updated by onPageSelected and used as the slot index by
     * setUpOrderByView.
     */
    private int mCurrentTabPos = 0;


    private List<String> tabNameList;


    private void initViewPager() {
        this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mCurrentTabPos = i;
                checkOrderByInfo(mTabsOrderByIndex[mCurrentTabPos]);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Detaches both presenters attached in initView before the activity goes away.
        if (mForumPresenter != null) {
            mForumPresenter.detachView();
        }
        if (mFollowPresenter != null) {
            mFollowPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void onClick(View v) {
        // Handles clicks from the four views registered in initView; both post buttons, normal and
        // error-layout, do the same thing.
        switch (v.getId()) {
            case R.id.llFollowView:
                doAddFollow();
                break;
            case R.id.ivAddArticle_error:
            case R.id.ivAddArticle:
                doAddArticle();

                // 神策 社区内容发送点击事件
                HashMap<String, Object> map = new HashMap<>();
                // The send-click event is tracked even when the user is not logged in and is only
                // sent to login.
                map.put("page_name", PropertyID.VALUE_PAGE_NAME.版块详情.name());
                map.put("content_type", PropertyID.VALUE_CONTENT_TYPE.帖子.name());
                ShenCeHelper.track("SQContentSendClick", map);
                break;
            case R.id.ivEmptyBack:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void doAddFollow() {
        // Logged-out users get a local login broadcast tagged with this page as the source, and no
        // follow request is made.
        if (!LoginUtils.isLogined(this)) {
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.版块详情.name());
            LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
            return;
        }
        // The request follows the current flag: followed means unfollow, otherwise follow; the
        // flag itself changes only in the success callbacks.
        if (mIsFollow) {
            mFollowPresenter.destroyFollow(mForumId);
        } else {
            mFollowPresenter.addFollow(mForumId);
        }
    }

    private void doAddArticle() {
        if (!LoginUtils.isLogined(this)) {
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.版块详情.name());
            LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
        } else {
            // Posting needs a logged-in user and a passed mobile check; the post screen opens only
            // when onVerifyResult reports success.
            CheckMobileHelper checkMobileHelper = new CheckMobileHelper(this);
            checkMobileHelper.checkMobile(new CheckMobileHelper.Callback() {
                @Override
                public void onVerifyResult(boolean success) {
                    if (!success) {
                        return;
                    }
                    startAddPostActivity();
                }
            });
        }
    }

    private void startAddPostActivity() {
        Intent intent = new Intent(this, AddPostActivity.class);
        intent.putExtra("BUNDLE_KEY_ARGS", getBundle());
        startActivity(intent);
    }


    /**
     * Passes the loaded forum to AddPostActivity as a serializable under its forum key; it is
     * whatever mForum holds at tap time.
     */
    protected Bundle getBundle() {
        Bundle args = new Bundle();
        args.putSerializable(AddPostActivity.PARAMS_KEY_FORUM, mForum);
        return args;
    }


    /**
     * Example: tab 1 with digest checked sets slot 1 to 2 and posts an event with subject 1's tid
     * and 2; before the first load the array is null and only mOrderByType changes.
     */
    private void setUpOrderByView(int mOrderByType) {
        this.mOrderByType = mOrderByType;
        if (mTabsOrderByIndex == null) {
            return;
        }
        mTabsOrderByIndex[mCurrentTabPos] = mOrderByType;
        // Subject index equals tab index because resetTablayout builds tabs in subject list order.
        EventBus.getDefault().post(new ForumSubjectEvent(mForum.getForumSubjects().get(mCurrentTabPos).getTid(), mOrderByType));
    }

    @Override
    public void addFollowSuccess(Follow follow) {
        // Sets the flag before redrawing so showFollowState shows the followed state.
        mIsFollow = true;
        showClubNotice();
        showFollowState();
        AppContext.showToast(R.string.tips_add_follow_success);
        // Other screens learn of the change through this local broadcast and the FollowStatu
        // event, which carries the forum id from the response.
        Intent intent = new Intent("com.lenovo.club.action.USER_FOLLOW_FORUM_CHANGE");
        intent.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
        EventBus.getDefault().post(new FollowStatu(follow.getForum().getId(), true));
    }

    private NoticeUpDialog noticeUpDialog;

    /**
     * The dialog is built once and reused; it shows only when notifications are off and the
     * current time is past the stored TAG_NOTICE_CLUB_TIME, which defaults to 0 so the first check
     * passes.
     */
    public void showClubNotice() {
        if (noticeUpDialog == null)
            noticeUpDialog = new NoticeUpDialog(this, R.style.AwakenDialog, 2, this, "社区-版块");
        long TimeOut = SharePrefUtil.getLong(AppContext.context(), "TAG_NOTICE_CLUB_TIME", 0);
        boolean time = false;
        if (System.currentTimeMillis() > TimeOut) {
            time = true;
        }
        boolean notificationEnabled = NotificationsUtils.isNotificationEnabled(AppContext.context());
        if (noticeUpDialog != null && !notificationEnabled && time) {
            noticeUpDialog.show();

        }
    }

    @Override
    public void destroyFollowSuccess(Follow follow) {
        // Mirrors addFollowSuccess but posts false and shows no notification prompt.
        mIsFollow = false;
        showFollowState();
        AppContext.showToast(R.string.tips_destroy_follow_success);
        Intent intent = new Intent("com.lenovo.club.action.USER_FOLLOW_FORUM_CHANGE");
        intent.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
        EventBus.getDefault().post(new FollowStatu(follow.getForum().getId(), false));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any button other than newly and digest, including btn_defualt, maps to
        // ORDERBY_REPLY_TIME.
        int oderByType = ORDERBY_REPLY_TIME;
        switch (checkedId) {
            case R.id.btn_newly:
                oderByType = ORDERBY_ADD_TIME;
                break;
            case R.id.btn_digest:
                oderByType = ORDERBY_DIGEST;
                break;
        }
        setUpOrderByView(oderByType);
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }

    /**
     * Maps a stored code back to its button: 1 to newly, 2 to digest, and 0, 3 or anything else to
     * the default button.
     */
    private void checkOrderByInfo(int mOrderByType) {
        //设置排序标题信息
        if (mRadioGroup == null) {
            return;
        }
        if (mOrderByType == ORDERBY_ADD_TIME) {
            mRadioGroup.check(R.id.btn_newly);
        } else if (mOrderByType == ORDERBY_DIGEST) {
            mRadioGroup.check(R.id.btn_digest);
        } else {
            mRadioGroup.check(R.id.btn_defualt);
        }
    }

    private void layoutTabs() {
    }
}
