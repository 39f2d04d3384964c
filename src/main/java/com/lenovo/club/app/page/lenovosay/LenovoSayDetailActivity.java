/*
 * Shows one say (a post with text, images and linked products) and lets the signed-in user comment
 * on it, like it, follow its author, share it or delete it. initView wires the views and
 * listeners, and initData reads the intent extras, builds the two-page pager of comments and liked
 * users, and starts the first detail request through LenovoSayDetailPresentImpl. The result comes
 * back in showDetail, which fills the header, the tab counts and the bottom bar, and stores
 * mSayDetail; the share, analytics and leave-time code only does anything once that field is set.
 * Like, follow and delete calls go straight to API services or a presenter. Their results are
 * pushed to other screens through local broadcasts and EventBus, and the same channels feed count
 * and follow changes back in here.
 */
package com.lenovo.club.app.page.lenovosay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.FollowChangeEvent;
import com.lenovo.club.app.bean.TabEntity;
import com.lenovo.club.app.common.BaseActivity;
import com.lenovo.club.app.core.lenovosay.DestroySayContract;
import com.lenovo.club.app.core.lenovosay.LenovoSayDetailContract;
import com.lenovo.club.app.core.lenovosay.impl.DestroySayPresenterImpl;
import com.lenovo.club.app.core.lenovosay.impl.LenovoSayDetailPresentImpl;
import com.lenovo.club.app.page.article.postdetail.SeedGoodsListDialog;
import com.lenovo.club.app.page.user.userinfo.ViewPagerFragmentAdapter;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.friend.FriendsApiService;
import com.lenovo.club.app.service.goods.model.ShareBean;
import com.lenovo.club.app.service.lenovosay.DeleteSayLikeApiService;
import com.lenovo.club.app.service.lenovosay.LikeSayApiService;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.CheckMobileHelper;
import com.lenovo.club.app.util.CheckShareSwitchHelper;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.CommonTabLayout;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.TweetTextView;
import com.lenovo.club.app.widget.dialog.ShareWapDialog;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.app.widget.shimmerview.SuperTextView;
import com.lenovo.club.article.Product;
import com.lenovo.club.friend.Friends;
import com.lenovo.club.lenovosay.DeleteActionResult;
import com.lenovo.club.lenovosay.LikeResult;
import com.lenovo.club.lenovosay.SayDetail;
import com.lenovo.club.lenovosay.SayUser;
import com.lenovo.club.share.ContentSwitch;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.IOnEmojiconBackspaceClickedListener;
import com.rockerhieu.emojicon.IOnEmojiconClickedListener;
import com.rockerhieu.emojicon.commom.AbsEmojicon;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import play.club.clubtag.base.util.DialogHelper;

/**
 * Acts as the view for both the detail presenter and the delete presenter. It also receives emoji
 * clicks for the reply dialog and the option clicks from the manage popup.
 */
public class LenovoSayDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        LenovoSayDetailContract.View, IOnEmojiconClickedListener, IOnEmojiconBackspaceClickedListener,
        SayManagePopupWindow.OnOptionItemClick, DestroySayContract.View {

    /**
     * Local broadcast action that carries a new comment count in the "commentCount" extra;
     * mReceiver uses it to update the first tab title and the comment button.
     */
    private static final String INTENT_ACTION_SAY_DETAIL_COMMENT_COUNT_REFRESH = "INTENT_ACTION_SAY_DETAIL_COMMENT_COUNT_REFRESH";

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    /**
     * Text view of the title bar, fetched once in initView.
     */
    private TextView mTitleBarTitleTv;

    @BindView(R.id.errorLayout)
    EmptyLayout mErrorLayout;

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.collapse)
    CollapsingToolbarLayout mCollapseLayout;

    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_userface)
    AvatarView mUserFaceAv;
    @BindView(R.id.tv_say_ownername)
    SuperTextView mSayOwnerNameTv;
    @BindView(R.id.iv_focus)
    ImageView mFocusIv;

    @BindView(R.id.tv_say_content)
    TweetTextView mSayContentTv;

    @BindView(R.id.iv_lenovosay_imgs_detail)
    MultiImgDisplayLayout mMultiImgLayout;
    /**
     * Right-hand image button of the title bar, used as the share button; it stays hidden until
     * showDetail has a say to share.
     */
    private ImageView mShareIv;

    @BindView(R.id.iv_manage_more)
    ImageView mManageMoreIv;

    @BindView(R.id.vp_content)
    ViewPager mViewPager;
    private List<Fragment> mFragments;

    @BindView(R.id.tab_layout)
    CommonTabLayout mTabLayout;
    private String[] mTitles;
    private TextView mTabTitleView0;
    private TextView mTabTitleView1;
    private ArrayList<CustomTabEntity> mTabEntities;

    @BindView(R.id.tv_comment)
    TextView mCommentTv;
    @BindView(R.id.tv_praise)
    TextView mPraiseTv;

    @BindView(R.id.rl_purchase)
    RelativeLayout mPurchaseRl;
    @BindView(R.id.tv_goods_amount)
    TextView mGoodsAmountTv;

    private DestroySayPresenterImpl mDestroySayImpl;
    private SayManagePopupWindow mManagerPop;
    private String mArticleId;
    /**
     * Id of the say's author, taken from the loaded detail. addFriend follows this id, and
     * onEventMainThread only reacts to follow events for it.
     */
    private long authorId;
    /**
     * Set to true by onRefresh and never reset here. After the first pull-to-refresh, the offset
     * listener stops collapsing the app bar.
     */
    private boolean mRefresh;
    /**
     * Comes from the "collapse" intent extra; when true, the app bar is collapsed each time its
     * scroll range changes, until a pull refresh happens.
     */
    private boolean mCollapse;
    private LenovoSayDetailPresentImpl mDetailPresentImpl;
    private SayReplyDialogFragment mReplyDialogFragment;
    private LenovoSayCommentFragment lenovoSayCommentFragment;
    /**
     * Null until the first successful detail load; share, analytics and the reply dialog read the
     * latest loaded copy.
     */
    private SayDetail mSayDetail;
    /**
     * Whether the current user has liked the say. It picks like or unlike on tap and sets the
     * selected state in setPraiseTxt, so it must be updated before that call.
     */
    private boolean liked;
    /**
     * Wall-clock millis of the last onResume; setPoint measures the time on screen from it.
     */
    private long timeStart;
    private ShareWapDialog shareSayDialog;
    /**
     * Runs the delayed hide of the follow icon. onDestroy clears it and sets it to null, so
     * callbacks that run late check it before posting.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onResume() {
        super.onResume();
          // Restarted on every resume, so each resume-to-pause span is reported as a separate
          // visit.
          timeStart=System.currentTimeMillis();
    }

    @Override
    public void initView() {
        mTitleBar.setTitleText(getString(R.string.lenovosay_detail_title));
        // The back arrow only finishes the activity, and the click is still reported to the
        // analytics SDK.
        mTitleBar.setLeftImageview(R.drawable.ic_club_arrow_left_gray_v2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mTitleBarTitleTv = mTitleBar.getTv_titleBarTitleView();
        mCommentTv.setOnClickListener(this);
        mPraiseTv.setOnClickListener(this);
        mManageMoreIv.setOnClickListener(this);
        mFocusIv.setOnClickListener(this);
        // Pull-to-refresh calls onRefresh, which reloads the detail and tells listeners to reload
        // as well.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        // The listener both auto-collapses the header and turns pull-to-refresh on or off by
        // scroll position; onDestroy removes it.
        appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener);
        mCollapseLayout.setScrimVisibleHeightTrigger(0);

        // The tab title views exist only after CommonTabLayout has laid out, so they are fetched
        // in a posted runnable. mTabTitleView0 and mTabTitleView1 stay null until this runs, so
        // initData posts the first detail request after it (showDetail sets their texts).
        findViewById(android.R.id.content).post(new Runnable() {
            @Override
            public void run() {
                mTabTitleView0 = mTabLayout.getTitleView(0);
                mTabTitleView0.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.space_16));
                mTabTitleView0.setTypeface(Typeface.DEFAULT_BOLD);
                LinearLayout parent0 = (LinearLayout) mTabTitleView0.getParent();
                RelativeLayout.LayoutParams layoutParams0 = (RelativeLayout.LayoutParams) parent0.getLayoutParams();
                layoutParams0.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams0.leftMargin = getResources().getDimensionPixelOffset(R.dimen.space_16);
                parent0.setLayoutParams(layoutParams0);

                mTabTitleView1 = mTabLayout.getTitleView(1);
                mTabTitleView1.setTypeface(Typeface.DEFAULT_BOLD);
                LinearLayout parent1 = (LinearLayout) mTabTitleView1.getParent();
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) parent1.getLayoutParams();
                layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams1.rightMargin = getResources().getDimensionPixelOffset(R.dimen.space_16);
                parent1.setLayoutParams(layoutParams1);
            }
        });

        // The share button is sized to a space_17 square before its image and click handler are
        // set.
        mShareIv = mTitleBar.getIv_titleBarRightImageButton();
        int shareViewHeight = getResources().getDimensionPixelOffset(R.dimen.space_17);
        int shareViewWidth = getResources().getDimensionPixelOffset(R.dimen.space_17);
        ViewGroup.LayoutParams shareIvLay = mShareIv.getLayoutParams();
        shareIvLay.height = shareViewHeight;
        shareIvLay.width = shareViewWidth;
        mShareIv.setLayoutParams(shareIvLay);
        mTitleBar.setRightImageButton(R.drawable.icon_share_dark_gray, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Tapping before the first detail arrives does nothing except log the click.
                    if(mSayDetail==null){
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    String[] pics = mSayDetail.getAllPics();
                    shareSayDialog = new ShareWapDialog(LenovoSayDetailActivity.this);
                    shareSayDialog.setCancelable(true);
                    shareSayDialog.setCanceledOnTouchOutside(true);
                    String shortContent = StringUtils.convertShareContent(LenovoSayDetailActivity.this, mSayDetail.getContent());
                    String picpath = null;
                    // Only the first picture is shared. For example, pics {"a", "b"} share "a",
                    // and a null or empty array leaves picpath null.
                    if (pics != null && pics.length > 0) {
                        picpath = pics[0];
                    }
                    String url = mSayDetail.getDetailUrl();
                    final ShareBean shareBean = new ShareBean();
                    shareBean.setTitle("想Show");
                    shareBean.setMiaoshu(shortContent);
                    shareBean.setPicpath(picpath);
                    shareBean.setUrl(url);
                    shareBean.setGetSiteSpreadSharing(true);
                    shareBean.setArticleId(String.valueOf(mSayDetail.getId()));
                    shareBean.setShareType("8");
                    shareBean.setShareSource("10004");
                    // The dialog is shown only inside this callback, after the switch check
                    // answers, so the poster and command options are set on the bean before it is
                    // displayed.
                    new CheckShareSwitchHelper().checkoutSwitch(new CheckShareSwitchHelper.Callback() {
                        @Override
                        public void onCheckoutSwitch(ContentSwitch contentSwitch) {
                            shareBean.setSupportPlaybill(contentSwitch.isPostter());
                            shareBean.setSupportCommand(contentSwitch.isPw());
                            shareSayDialog.setShareInfo(shareBean, false);
                            shareSayDialog.show();
                        }
                    }, url, "8");
                    // These share analytics and the collect event fire at once on tap, whether or
                    // not the dialog later appears.
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    map.put("page_name", PropertyID.VALUE_PAGE_NAME.想Show动态.name());
                    map.put("share_detail", "想Show");
                    map.put("share_id", String.valueOf(mSayDetail.getId()));
                    map.put("content_type", PropertyID.VALUE_CONTENT_TYPE.想Show动态.name());
                    ShenCeHelper.track("ShareClick", map);
                    onActivePoint(mSayDetail, PropertyID.VALUE_ACTIVE_TYPE.分享.name(), PropertyID.VALUE_ACTIVE_DETAIL.内容互动.name());
                    ClubMonitor.getMonitorInstance().eventAction("collectSayDetailShare", EventType.COLLECTION, String.valueOf(mSayDetail.getId()), true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Hidden here and shown again in showDetail once there is a say to share.
        mShareIv.setVisibility(View.GONE);
        mTitleBar.getIv_titleBarLeftImageButton().setImageResource(R.drawable.icon_dark_gray_back);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // When there is no intent, mArticleId stays null and mCollapse stays false.
            mArticleId = intent.getStringExtra("articleId");
            mCollapse = intent.getBooleanExtra("collapse", false);
        }

        // Each title is used as a format pattern with one argument: 0 at first, then the count
        // string from StringUtils.int2WanStr.
        mTitles = getResources().getStringArray(R.array.comment_praise_items);
        mFragments = new ArrayList<>(mTitles.length);
        mTabEntities = new ArrayList<>();

        // A reference to the comment fragment is kept so that showDetail can hand it each loaded
        // detail.
        lenovoSayCommentFragment = LenovoSayCommentFragment.newInstance(mArticleId);
        mFragments.add(lenovoSayCommentFragment);
        mFragments.add(LenovoSayLikedUsersFragment.newInstance(mArticleId));
        mViewPager.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(), mFragments, mTitles));

        initTablayout();

        setNoDataErrorLayout();
        // Tapping the error or empty layout shows loading and sends the same request again.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                sendRequst();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The presenter is created and attached only once, even if initData runs again.
        if (mDetailPresentImpl == null) {
            mDetailPresentImpl = new LenovoSayDetailPresentImpl();
            mDetailPresentImpl.attachView(this);
        }
        // Loading is shown until showDetail hides the layout or showError replaces it.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        findViewById(android.R.id.content).post(this::sendRequst);

        // The receiver listens for comment-count changes and user changes; onDestroy unregisters
        // it.
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(INTENT_ACTION_SAY_DETAIL_COMMENT_COUNT_REFRESH);
        mFilter.addAction("com.lenovo.club.action.USER_CHANGE");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, mFilter);
        // The isRegistered check keeps EventBus from getting the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Asks the presenter for the detail, then sends a local broadcast so any receivers of the
     * all-refresh action reload too. The broadcast is sent even when the presenter is missing.
     */
    private void sendRequst() {
        if (mDetailPresentImpl != null) {
            mDetailPresentImpl.getSayDetail(mArticleId);
        }
        // Sent without extras; any receivers only learn that a reload was asked for.
        Intent intent = new Intent("INTENT_ACTION_SAY_DETAIL_ALLREFRESH");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void setNoDataErrorLayout() {
        mErrorLayout.setNoDataContent(R.string.error_say_nodata_content);
        mErrorLayout.setNodataIconResId(R.drawable.club_ic_empty_article);
    }

    /**
     * Clears and refills the two tab entries, then links the tab strip and the pager in both
     * directions.
     */
    private void initTablayout() {
        mTabEntities.clear();
        // Both tabs start with a count of 0, and showDetail and setPraiseTxt later replace these
        // texts.
        mTabEntities.add(new TabEntity(String.format(mTitles[0], 0), 0, 0));
        mTabEntities.add(new TabEntity(String.format(mTitles[1], 0), 0, 0));
        mTabLayout.setTabData(mTabEntities);
        // A tab tap moves the pager; the resulting onPageSelected sets the same tab again, which
        // leaves the state unchanged.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
                updateTabStyle(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // A swipe in the pager selects the matching tab and restyles the titles, so both paths end
        // in the same state.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
                updateTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Makes the selected tab title space_16 in size and the other space_14. It uses the title
     * views fetched in initView's posted runnable.
     */
    private void updateTabStyle(int position) {
        if (position == 0) {
            mTabTitleView0.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.space_16));
            mTabTitleView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.space_14));
        } else {
            mTabTitleView0.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.space_14));
            mTabTitleView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.space_16));
        }
    }

    /**
     * Last scroll range at which the header was auto-collapsed; 0 until the first collapse.
     */
    private int mTotalScrollRange;
    private AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            // Collapses only when the range differs from the stored one. For example, when a
            // layout change grows the range from 0 to 600, the header collapses once and 600 is
            // stored, and later offsets at 600 cause no collapse.
            if (mTotalScrollRange != appBarLayout.getTotalScrollRange()) {
                if (mCollapse && !mRefresh) {
                    appBarLayout.setExpanded(false);
                    mTotalScrollRange = appBarLayout.getTotalScrollRange();
                }
            }

            // The offset is 0 when the header is fully expanded and negative while it scrolls.
            // Pull-to-refresh works only at the top, so it cannot take over an upward scroll of
            // the header.
            if (i >= 0) {
                mSwipeRefreshLayout.setEnabled(true);
            } else {
                mSwipeRefreshLayout.setEnabled(false);
            }
        }
    };

    /**
     * Releases everything this screen registered, so no callback reaches it after it is gone.
     */
    @Override
    public void onDestroy() {
        // Removed before super.onDestroy so no offset change arrives during teardown.
        appBarLayout.removeOnOffsetChangedListener(onOffsetChangedListener);
        super.onDestroy();
        // Detaching both presenters keeps late results from calling showDetail, showError or
        // deleteArticleSuc.
        if (mDetailPresentImpl != null) {
            mDetailPresentImpl.detachView();
        }
        if (mDestroySayImpl != null) {
            mDestroySayImpl.detachView();
        }
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        }
        // Drops the pending follow-icon hide; the callbacks of addFriend check for the null.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Marks that a pull refresh has happened, which turns off auto-collapse, then shows the
     * spinner and reloads.
     */
    @Override
    public void onRefresh() {
        mRefresh = true;
        setSwipeRefreshLoadingState();
        if (mDetailPresentImpl != null) {
            sendRequst();
        }
    }

    /**
     * Fills the whole page from one loaded say. It is called after each load or reload, so every
     * view it touches is overwritten each time.
     */
    @Override
    public void showDetail(final SayDetail detail) {
        mSayDetail = detail;
        // Passes the detail on to the comment fragment.
        lenovoSayCommentFragment.setDetail(detail);
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        setSwipeRefreshLoadedState();
        // The share button becomes usable only now, because its click needs mSayDetail.
        mShareIv.setVisibility(View.VISIBLE);
        // Stored for addFriend and for filtering follow events.
        authorId = detail.getAuthorId();
        // The manage popup is offered only when checkDelPermission passes.
        mManageMoreIv.setVisibility(checkDelPermission(detail) ? View.VISIBLE : View.GONE);
        mMultiImgLayout.setData(detail.getPicIds());
        int commentCount = detail.getCommentCount();
        mTabTitleView0.setText(String.format(mTitles[0], StringUtils.int2WanStr(commentCount)));
        // A count of zero shows the placeholder comment text; any other count shows the int2WanStr
        // form of the number.
        mCommentTv.setText(commentCount==0?getString(R.string.lenovosay_comment_text):StringUtils.int2WanStr(commentCount));
        int likeCount = detail.getLikeCount();
        liked = detail.isLiked();
        setPraiseTxt(likeCount);
        mFocusIv.setVisibility(checkIsHiden(detail) ? View.GONE : View.VISIBLE);
        // From here on, mArticleId holds the server's id of the say. onDelete parses this value,
        // and the like calls, reply dialog and popup use it.
        mArticleId = String.valueOf(detail.getId());
        mSayContentTv.setText(detail.getContent());

        // Builds the content-view analytics event with the linked products' ids and names as two
        // parallel lists, which stay empty when there are none.
        HashMap<String, Object> map = new HashMap<>();
        map.put("content_id", String.valueOf(detail.getId()));
        map.put("content_type", PropertyID.VALUE_CONTENT_TYPE.想Show动态.name());
        List<Product> products =  detail.getProducts();
        List<String> relatedGoodId= new ArrayList<>();
        List<String> relatedGoodName= new ArrayList<>();
        if(products!=null&&products.size()>0){
            for(int i=0;i<products.size();i++){
                relatedGoodId.add(products.get(i).getId()+"");
                relatedGoodName.add(products.get(i).getSubject());
            }
        }
        map.put("related_goods_id",relatedGoodId);
        map.put("related_goods_name",relatedGoodName);
        map.put("content_name", detail.getContent());
        map.put("send_person", detail.getUser().getNickname());
        map.put("send_person_level", detail.getUser().getGroup());
        map.put("view_number", detail.getReadCount());
        map.put("like_number", detail.getLikeCount());
        map.put("comment_number", detail.getCommentCount());
        ShenCeHelper.track("SQContentView", map);
        // Name, avatar and the avatar click handler are set only when the say carries user data.
        final SayUser user = detail.getUser();
        if (user != null) {
            mSayOwnerNameTv.vTypeTextImageWithOther(StringUtils.shortUserNameSeven(user.getNickname()), user.getvType(), user.getGroup());
            // When avatarUrl resolves to an empty URL, the avatar is built from authorId and
            // avatar at AVATAR70 size instead.
            String avatarUrl = StringUtils.getImgUrl(user.getAvatarUrl());
            if (TextUtils.isEmpty(avatarUrl)) {
                avatarUrl = ImageUtils.getImagePath(detail.getAuthorId(), user.getAvatar(), ImageUtils.ImageSize.AVATAR70);
            }
            // The avatar view gets the author id, nickname and avatar key first, then the resolved
            // URL.
            mUserFaceAv.setUserInfo(detail.getAuthorId(), user.getNickname(), user.getAvatar());
            mUserFaceAv.setAvatarUrl(avatarUrl);

            mUserFaceAv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.showUserCenter(LenovoSayDetailActivity.this, detail.getAuthorId(), user.getNickname(), user.getAvatar());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // The purchase bar is refreshed on every detail, so it hides again when a reload has no
        // products.
        initPurchaseData(detail);
    }

    /**
     * Shows the purchase bar with the number of linked products, or hides it when there are none.
     */
    private void initPurchaseData(final SayDetail detail) {
        final List<Product> products = detail.getProducts();
        if (products != null && products.size() > 0) {
            mPurchaseRl.setVisibility(View.VISIBLE);
            // For example, three products show "3", and a tap then opens the list dialog.
            mGoodsAmountTv.setText(String.valueOf(products.size()));

            mPurchaseRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onActivePoint(detail, PropertyID.VALUE_ACTIVE_TYPE.立即购买.name(), PropertyID.VALUE_ACTIVE_DETAIL.内容互动.name());
                    // A single product opens its buy URL in the mall web page directly and reports
                    // a multi-collect event built from that product.
                    if (products.size() == 1) {
                        Product product = products.get(0);
                        UIHelper.openMallWeb(LenovoSayDetailActivity.this,product.getWantoBuyBaseUrl());
                        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(product.getWantoBuyBaseUrl())
                                .fullMallData(MallMode.transformData(product))
                                .create();
                        MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.SAY_GOODS, String.valueOf(0), String.valueOf(0)
                                , new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, extra));
                        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
                    } else if (products.size() > 1) {
                        SeedGoodsListDialog goodsListDialog = new SeedGoodsListDialog(LenovoSayDetailActivity.this, products, "say");
                        goodsListDialog.show();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            mPurchaseRl.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the "SQContentActive" analytics event for an interaction. It uses the same content and
     * product fields as the view event, plus the action type and detail passed in.
     */
    private void onActivePoint( SayDetail detail, String type, String detailType) {
        // Detail may not be loaded yet when the user interacts
        if (detail == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("content_id", String.valueOf(detail.getId()));
        map.put("content_type", PropertyID.VALUE_CONTENT_TYPE.想Show动态.name());
        List<Product> products =  detail.getProducts();
        List<String> relatedGoodId= new ArrayList<>();
        List<String> relatedGoodName= new ArrayList<>();
        if(products!=null&&products.size()>0){
            for(int i=0;i<products.size();i++){
                relatedGoodId.add(products.get(i).getId()+"");
                relatedGoodName.add(products.get(i).getSubject());
            }
        }
        map.put("related_goods_id",relatedGoodId);
        map.put("related_goods_name",relatedGoodName);
        map.put("content_name",  detail.getContent());
        map.put("send_person",  detail.getUser().getNickname());
        map.put("send_person_level",  detail.getUser().getGroup());
        map.put("view_number", detail.getReadCount());
        map.put("like_number", detail.getLikeCount());
        map.put("comment_number", detail.getCommentCount());
        map.put("active_type", type);
        map.put("active_detail", detailType);
        ShenCeHelper.track("SQContentActive", map);
    }

    /**
     * Updates both places that show the like count: the bottom button and the second tab title.
     */
    private void setPraiseTxt(int likeCount) {
        // The selected state comes from the liked field, so callers set liked first.
        mPraiseTv.setSelected(liked);
        // Zero likes show the placeholder text instead of a number.
        if (likeCount == 0) {
            mPraiseTv.setText(getString(R.string.lenovosay_wonderful_text));
        } else {
            mPraiseTv.setText(StringUtils.int2WanStr(likeCount));
        }
        mTabTitleView1.setText(String.format(mTitles[1], StringUtils.int2WanStr(likeCount)));
    }

    /**
     * Handles the comment, like, manage and follow buttons. Each of them needs a signed-in user.
     */
    @Override
    public void onClick(View v) {
        // When no user is signed in, a local login broadcast carrying this page's type and name is
        // sent instead, and the tap does nothing else.
        if (!LoginUtils.isLogined(this)) {
            Intent broadcast = new Intent("com.lenovo.club.action.LOGIN");
            broadcast.setPackage("com.lenovo.club.app");
            broadcast.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            broadcast.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.想Show动态.name());
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(broadcast);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        switch (v.getId()) {
            case R.id.iv_focus:
                addFriend();
                break;

            case R.id.iv_manage_more:
                // The popup is built once, with the id held at that moment, and each later tap
                // toggles it.
                if (mManagerPop == null) {
                    mManagerPop = new SayManagePopupWindow(this, mArticleId);
                    mManagerPop.setOnOptionItemClick(this);
                }
                if (mManagerPop.isShowing()) {
                    mManagerPop.dismiss();
                } else {
                    // The popup is moved left by space_52 and up by the button's height, so it
                    // opens over the button instead of below it.
                    mManagerPop.showAsDropDown(
                            mManageMoreIv,
                            -getResources().getDimensionPixelOffset(R.dimen.space_52),
                            -mManageMoreIv.getHeight());
                }
                break;

            case R.id.tv_comment:
                // The reply dialog opens only after CheckMobileHelper reports the account as
                // verified; otherwise the tap does nothing.
                new CheckMobileHelper(this).checkMobile(new CheckMobileHelper.Callback() {
                    @Override
                    public void onVerifyResult(boolean hasVerified) {
                        if (hasVerified) {
                            mReplyDialogFragment = SayReplyDialogFragment.newInstance(mArticleId);
                            mReplyDialogFragment.setSayDetail(mSayDetail);
                            mReplyDialogFragment.show(getSupportFragmentManager(), "sayReply");
                        }
                    }
                });
                break;

            case R.id.tv_praise:
                // The like button stays disabled until the like or unlike request succeeds or
                // fails, which blocks a second tap while one is in flight.
                mPraiseTv.setEnabled(false);
                if (liked) {
                    onActivePoint(mSayDetail,PropertyID.VALUE_ACTIVE_TYPE.取消点赞.name(), PropertyID.VALUE_ACTIVE_DETAIL.内容互动.name());
                    cancelLikeSay();
                } else {
                    onActivePoint(mSayDetail,PropertyID.VALUE_ACTIVE_TYPE.点赞.name(), PropertyID.VALUE_ACTIVE_DETAIL.内容互动.name());
                    likeSay();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Follows the author while a progress dialog is shown. The follow icon stays disabled until
     * the request fails, or is hidden three seconds after success.
     */
    private void addFriend() {
        mFocusIv.setEnabled(false);
        FriendsApiService service = new FriendsApiService();
        final DialogHelper dialogHelper = new DialogHelper(this);
        dialogHelper.showProgressDialog("稍等...");
        // The author id is sent with the fixed second argument 3.
        service.buildRequestParams(authorId, 3).executRequest(new ActionCallbackListner<Friends>() {
            @Override
            public void onSuccess(Friends friend, int resultCode) {
                dialogHelper.dismissProgressDialog();
                AppContext.showToastShort(LenovoSayDetailActivity.this.getString(R.string.lenovosay_focus_success));
                mFocusIv.setSelected(true);
                // The icon shows as selected at once and is removed after 3000 ms. This step is
                // skipped when the activity has already been destroyed.
                if (mHandler != null) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mFocusIv.setVisibility(View.GONE);
                        }
                    }, 3000);
                }
                // Other screens learn of the follow through EventBus. This activity's hash code
                // goes in as the flag, so onEventMainThread here ignores its own event.
                EventBus.getDefault().post(new FollowChangeEvent(friend, LenovoSayDetailActivity.this.hashCode(), authorId));

                LenovoSayDetailActivity.this.showClubNoticeUpDialog(2, "社区-想说详情");
            }

            // On failure the icon is enabled again so the user can retry.
            @Override
            public void onFailure(ClubError clubError) {
                dialogHelper.dismissProgressDialog();
                mFocusIv.setEnabled(true);
                AppContext.showToast(clubError.getErrorMessage());
            }
        });
    }

    /**
     * Likes the say and, on success, updates the UI with the count from the server rather than
     * counting locally.
     */
    private void likeSay() {
        new LikeSayApiService().buildRequestParam(mArticleId).executRequest(new ActionCallbackListner<LikeResult>() {
            @Override
            public void onSuccess(LikeResult likeResult, int resultCode) {
                mPraiseTv.setEnabled(true);
                AppContext.showToast(LenovoSayDetailActivity.this.getString(R.string.lenovosay_like_suc_tip), 0, 0, Gravity.CENTER);
                LenovoSayDetailActivity.this.showClubNoticeUpDialog(4, "社区-想说详情");
                // The broadcast goes out before liked and the texts change; the same server count
                // is used in both places.
                syncPraiseCountAndList(likeResult, true);
                // The server's count is shown as returned; it is not the old count plus one.
                liked = true;
                setPraiseTxt(likeResult.getLikeCount());
            }

            @Override
            public void onFailure(ClubError clubError) {
                mPraiseTv.setEnabled(true);
                AppContext.showToast(clubError.getErrorMessage());
            }
        });
    }

    /**
     * Mirror of likeSay for removing a like; on failure liked and the texts stay as they were.
     */
    private void cancelLikeSay() {
        new DeleteSayLikeApiService().buildRequestParam(mArticleId).executRequest(new ActionCallbackListner<LikeResult>() {
            @Override
            public void onSuccess(LikeResult likeResult, int resultCode) {
                mPraiseTv.setEnabled(true);
                AppContext.showToast(LenovoSayDetailActivity.this.getString(R.string.lenovosay_like_cancel_tip), 0, 0, Gravity.CENTER);
                syncPraiseCountAndList(likeResult, false);
                liked = false;
                setPraiseTxt(likeResult.getLikeCount());
            }

            @Override
            public void onFailure(ClubError clubError) {
                mPraiseTv.setEnabled(true);
                AppContext.showToast(clubError.getErrorMessage());
            }
        });
    }

    /**
     * Shows the shared wait dialog with the delete text while the delete presenter works.
     */
    @Override
    public void showWaitDailog() {
        showWaitDialog(getString(R.string.lenovosay_manage_delete));
    }

    @Override
    public void hideWaitDailog() {
        super.hideWaitDialog();
    }

    /**
     * Error type 11 also ends the refresh and changes the page state; every error, of any type,
     * shows a toast with its message.
     */
    @Override
    public void showError(ClubError error, int type) {
        if (type == 11) {
            setSwipeRefreshLoadedState();
            // Error code "21204" shows the no-data layout set up in setNoDataErrorLayout, and any
            // other code shows the network error layout.
            if (TextUtils.equals(error.getErrorCode(), "21204")) {
                mErrorLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }
        AppContext.showToast(error.getErrorMessage());
    }

    protected void setSwipeRefreshLoadingState() {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(true);
    }

    protected void setSwipeRefreshLoadedState() {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Emoji input goes to the reply dialog's edit view; before the dialog has been opened, these
     * callbacks do nothing.
     */
    @Override
    public void onEmojiconBackspaceClicked(View v) {
        if (mReplyDialogFragment != null) {
            EmojiconsFragment.backspace(mReplyDialogFragment.getReplyEditView());
        }
    }

    @Override
    public void onEmojiconClicked(AbsEmojicon emojicon) {
        if (mReplyDialogFragment != null) {
            EmojiconsFragment.input(mReplyDialogFragment.getReplyEditView(), emojicon);
        }
    }

    /**
     * A delete click on an emoji removes one character, the same as backspace.
     */
    @Override
    public void onDeleteEmojiconClicked(AbsEmojicon emojicon) {
        if (mReplyDialogFragment != null) {
            EmojiconsFragment.backspace(mReplyDialogFragment.getReplyEditView());
        }
    }

    /**
     * Broadcasts the say id, the new like count and the liked flag, so other screens can update
     * that say.
     */
    private void syncPraiseCountAndList(LikeResult likeResult, boolean isLiked) {
        Intent intent = new Intent("INTENT_ACTION_SAY_PRAISE_REFRESH");
        intent.putExtra("id", likeResult.getId());
        intent.putExtra("count", likeResult.getLikeCount());
        intent.putExtra("praise", isLiked);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Deletes the say whose id is in mArticleId rather than the id passed in. The presenter is
     * created and attached on first use.
     */
    @Override
    public void onDelete(String sayId) {
        if (mDestroySayImpl == null) {
            mDestroySayImpl = new DestroySayPresenterImpl();
            mDestroySayImpl.attachView(this);
        }
        // Long.parseLong throws NumberFormatException when mArticleId is null or not a number.
        mDestroySayImpl.destroyArticle(Long.parseLong(mArticleId));
        onActivePoint(mSayDetail,PropertyID.VALUE_ACTIVE_TYPE.删除内容.name(), PropertyID.VALUE_ACTIVE_DETAIL.内容互动.name());
    }

    /**
     * When the delete succeeds, a timeline refresh is broadcast with the id and this screen
     * closes; when it does not, a failure toast is shown and the screen stays open.
     */
    @Override
    public void deleteArticleSuc(DeleteActionResult deleteActionResult) {
        if (deleteActionResult.isSuccess()) {
            AppContext.showToast(getString(R.string.lenovosay_destroy_article_success));

            // The id is sent as the string in mArticleId.
            Intent intent = new Intent("INTENT_ACTION_SAY_TIMELINE_REFRESH");
            intent.putExtra("id", mArticleId);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            finish();
        } else {
            AppContext.showToast(getString(R.string.lenovosay_destroy_article_failure));
        }
    }

    /**
     * True for the say's author; for anyone else, it depends on the signed-in user's vType being
     * 1.
     */
    private boolean checkDelPermission(SayDetail cardInfo) {
        if (TextUtils.equals(String.valueOf(cardInfo.getAuthorId()), AppContext.getInstance().getLoginUid())) {
            return true;
        } else {
            // getLoginUser() is called without a null check here.
            return AppContext.getInstance().getLoginUser().getvType() == 1;
        }
    }

    /**
     * True when the follow icon should be hidden: the viewer is the author, or the author's
     * isNoticed value is 1.
     */
    private boolean checkIsHiden(SayDetail cardInfo) {
        if (TextUtils.equals(String.valueOf(cardInfo.getAuthorId()), AppContext.getInstance().getLoginUid())) {
            return true;
        } else {
            return cardInfo.getUser().getIsNoticed() == 1;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lenovosay_detail;
    }

    /**
     * Keeps the comment count in step with changes broadcast by other parts of the app, and
     * reloads the page when the user changes.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // Same display rule as showDetail, and a missing count counts as 0.
            if (TextUtils.equals(intent.getAction(), INTENT_ACTION_SAY_DETAIL_COMMENT_COUNT_REFRESH)) {
                int count = intent.getIntExtra("commentCount", 0);
                mTabTitleView0.setText(String.format(mTitles[0], StringUtils.int2WanStr(count)));
                mCommentTv.setText(count==0?getString(R.string.lenovosay_comment_text):StringUtils.int2WanStr(count));
            } else if (TextUtils.equals(intent.getAction(), "com.lenovo.club.action.USER_CHANGE")) {
                // A different signed-in user can change the like state, the follow state and the
                // permissions, so the whole page is reloaded.
                sendRequst();
            }
        }
    };

    /**
     * Lets an open share dialog pause, then reports how long this visit lasted.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (shareSayDialog != null) {
            shareSayDialog.onPause();
        }
        setPoint();
    }

    /**
     * Works out the time since onResume and reports it through onContenLeave. Both timestamps go
     * through a "yyyy-MM-dd HH:mm:ss" format and parse, which cuts each one down to whole seconds.
     */
    private void setPoint() {
        long endTime = System.currentTimeMillis();

        // For example, a start at 10:00:00.900 and an end at 10:00:02.100 become 10:00:00 and
        // 10:00:02, which gives diff 2000 ms and view_duration 2.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String tempStartTime = sdf.format(endTime);
        String tempEndTime = sdf.format(timeStart);

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date startTime;
        Date endTimes;
        try {
            startTime = df.parse(tempStartTime);
            endTimes = df.parse(tempEndTime);

            // Subtracting the parsed start from the parsed end gives a non-negative number of
            // milliseconds whenever the clock has not moved back.
            long diff = startTime.getTime() - endTimes.getTime();
            long days = diff / (1000 * 60 * 60 * 24);

            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            // seconds is only the remainder left after whole days, hours and minutes; the whole
            // stay is reported. For example, a stay of 125 s gives view_duration 125.
            long seconds = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
            // A cast to int is enough, since it overflows only after about 68 years.
            int view_duration=(int)(diff / 1000);
            onContenLeave(mSayDetail,PropertyID.VALUE_CONTENT_TYPE.想Show.name(),view_duration);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the "SQContenLeave" event with the same content fields as the view event, the content
     * type passed in and the duration in seconds. It does nothing before a detail has loaded.
     */
    private  void onContenLeave( SayDetail detail, String type,int duration) {
        if (detail == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("content_id", String.valueOf(detail.getId()));
        map.put("content_type", type);
        List<Product> products =  detail.getProducts();
        List<String> relatedGoodId= new ArrayList<>();
        List<String> relatedGoodName= new ArrayList<>();
        if(products!=null&&products.size()>0){
            for(int i=0;i<products.size();i++){
                relatedGoodId.add(products.get(i).getId()+"");
                relatedGoodName.add(products.get(i).getSubject());
            }
        }
        map.put("related_goods_id",relatedGoodId);
        map.put("related_goods_name",relatedGoodName);
        map.put("content_name",  detail.getContent());
        map.put("send_person",  detail.getUser().getNickname());
        map.put("send_person_level",  detail.getUser().getGroup());
        map.put("view_number", detail.getReadCount());
        map.put("like_number", detail.getLikeCount());
        map.put("comment_number", detail.getCommentCount());
        map.put("view_duration", duration);
        ShenCeHelper.track("SQContenLeave", map);
    }

    /**
     * Receives follow changes posted on EventBus and delivers them on the main thread.
     */
    public void onEventMainThread(FollowChangeEvent event) {
        // Handles only events from other senders that concern this say's author and carry friend
        // data.
        if (event.friends != null && event.flag != this.hashCode() && event.uid == authorId) {
            switch (event.friends.getNoticeStatus()) {
                // Status 0 shows the follow icon again, enabled and not selected.
                case 0:
                    mFocusIv.setVisibility(View.VISIBLE);
                    mFocusIv.setEnabled(true);
                    mFocusIv.setSelected(false);
                    break;
                // Statuses 1 and 2 hide the icon; any other status leaves it as it is.
                case 1:
                case 2:
                    mFocusIv.setVisibility(View.GONE);
            }
        }
    }

}
