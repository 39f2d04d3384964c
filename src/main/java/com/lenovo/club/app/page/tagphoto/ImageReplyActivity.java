/*
 * Shows one image with its comments and the users who liked it, and lets a logged-in user add a
 * comment. The image id comes from the intent built by newIntent. initView binds the views and
 * sets up the comment list with load-more, the like-user strip and the collapsing app bar.
 * initData then starts the comment and like-user requests, so it needs initView to have run first.
 * Results come back through showCommentTimeline, showCameraLikeUsers and showLoadFailMsg, with
 * mComments and mMaxId driving paging. Comment events from EventBus are put at the top of the list
 * when they match this image.
 */
package com.lenovo.club.app.page.tagphoto;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseActivity;
import com.lenovo.club.app.common.baseloadmore.ItemDivider;
import com.lenovo.club.app.common.baseloadmore.OnItemClickListeners;
import com.lenovo.club.app.common.baseloadmore.OnLoadMoreListener;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.core.camera.CameraLikeUsersContract;
import com.lenovo.club.app.core.camera.CameraTimelineContract;
import com.lenovo.club.app.core.camera.impl.CameraCommentTimelineImpl;
import com.lenovo.club.app.core.camera.impl.CameraLikeUserActionImpl;
import com.lenovo.club.app.page.tagphoto.adapter.CommentsAdapter;
import com.lenovo.club.app.page.tagphoto.adapter.UserLikesAdapter;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.camera.Comment;
import com.lenovo.club.camera.Comments;
import com.lenovo.club.camera.LikeUser;
import com.lenovo.club.camera.LikeUsers;

import de.greenrobot.event.EventBus;

import it.sephiroth.android.library.widget.HListView;

import java.util.List;

import play.club.clubtag.utils.ImageLoader2;

/**
 * @dw 图片评论 收藏 回复
 */
public class ImageReplyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, CameraLikeUsersContract.CameraLikeUsersView, CameraTimelineContract.CameraTimelineView {

    /**
     * The same key is written by newIntent and read by initIntent, so the two must stay in step.
     */
    private static final String EXTRA_PARAM_IMAGE_ID = "EXTRA_PARAM_IMAGE_ID_ImageReplyActivity";

    /**
     * These fields are filled by ButterKnife.inject in initView; before that, and after reset,
     * they are null.
     */
    @InjectView(R.id.ivMainImage)
    ImageView mIvMainImage;
    @InjectView(R.id.toolbar_layout)
    CollapsingToolbarLayout mToolbarLayout;
    @InjectView(R.id.flShader)
    FrameLayout mFlShader;
    @InjectView(R.id.app_bar)
    AppBarLayout mAppBar;
    @InjectView(R.id.ivBgImage)
    ImageView mIvBgImage;
    @InjectView(R.id.llLikeUsers)
    LinearLayout mLlLikeUsers;
    @InjectView(R.id.coord_container)
    CoordinatorLayout mCoordContainer;
    @InjectView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    @InjectView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    //点赞头像列表
    @InjectView(R.id.hlv_users)
    HListView mHlvUsers;
    @InjectView(R.id.back)
    ImageView back;

    /**
     * 回复
     */
    @InjectView(R.id.btnAddComment)
    TextView btnAddComment;
    private CommentsAdapter mAdapter;

    private UserLikesAdapter mUserLikesAdapter;

    private AddCommentDialog mCommentDialog;

    /**
     * Last page of comments received; null means the next loadData starts again from the first
     * page.
     */
    private Comments mComments;

    private CameraTimelineContract.CameraTimelineAction mCommentTimeline;

    private String mImageId;
    /**
     * Paging cursor sent with each comment request; 0 asks for the first page, and
     * showCommentTimeline also reads it to choose between replacing and appending.
     */
    private long mMaxId;

    public ImageReplyActivity() {
        mMaxId = 0;
    }

    public static Intent newIntent(Context context, String imageId) {
        Intent intent = new Intent(context, ImageReplyActivity.class);
        intent.putExtra(EXTRA_PARAM_IMAGE_ID, imageId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events are delivered only while the
        // activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        TDevice.hideSoftKeyboard(getCurrentFocus());
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(Comment msg) {
        // Matches by suffix: an image id ending in "abc" accepts a comment whose picture id is
        // "abc". This relies on initView having set mImageId and mAdapter.
        if (msg != null && mImageId.endsWith(msg.getPic_id())) {
            mAdapter.addDataAtFirst(msg);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_detai_comments;
    }

    @Override
    public void initView() {
        // Must come first, because the image loads at the end of this method and every later
        // request use mImageId.
        initIntent();
        ButterKnife.inject(this);
        mUserLikesAdapter = new UserLikesAdapter(this);
        mHlvUsers.setAdapter(mUserLikesAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommentsAdapter(this, null, true);
        // The empty view is inflated against the list's parent for its layout params, but not
        // attached there; the adapter shows it.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.load_empty_layout, (ViewGroup) mRecyclerView.getParent(), false);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadingView(R.layout.load_loading_layout);
        mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean fromMobile) {
                loadMore();
            }
        });
        mToolbarLayout.setContentScrimColor(Color.parseColor("#7e000000"));
        mAdapter.setOnItemClickListener(new OnItemClickListeners<Comment>() {
            @Override
            public void onItemClick(SuperViewHolder holder, Comment object, int position) {
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new ItemDivider());
        mSwipeLayout.setOnRefreshListener(this);
        // Scales the spinner in and moves its start and end positions to -20 and 100 pixels.
        mSwipeLayout.setProgressViewOffset(true,-20,100);
        mSwipeLayout.setColorSchemeResources(R.color.colorPrimary,R.color.colorPrimary,R.color.colorPrimary,R.color.colorPrimary);
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh works only while the app bar is fully expanded (offset 0); any
                // collapse gives a negative offset and turns it off.
                if (verticalOffset >= 0) {
                    mSwipeLayout.setEnabled(true);
                } else {
                    mSwipeLayout.setEnabled(false);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandImageAndFinish();
            }
        });

        // This compiles only because BaseActivity supplies View.OnClickListener; the clicks land
        // in onClick below.
        btnAddComment.setOnClickListener(this);
        ViewGroup.LayoutParams mainImageLayoutParams =
                mIvMainImage.getLayoutParams();
        // Makes the main image a square whose sides equal the screen width.
        mainImageLayoutParams.height = (int) TDevice.getScreenWidth();
        mainImageLayoutParams.width = (int) TDevice.getScreenWidth();
        // The blurred copy of the same image fills the background behind the main image.
        ImageLoader2.displayImage(ImageUtils.getBlurImagePath(mImageId, ImageUtils.ImageSize.PICTURE600, 26),
                mIvBgImage, null);
        ImageLoader2.displayImage(ImageUtils.getImagePath(0L, mImageId, ImageUtils.ImageSize.PICTURE600), mIvMainImage, null);
    }

    /**
     * On API 21 and above, finishAfterTransition lets the exit transition play; older devices
     * simply finish. The slide animation is applied in both cases.
     */
    final void expandImageAndFinish() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            finish();
        }
        overridePendingTransition(R.anim.slide_top_in, R.anim.slide_bottom_out);

    }

    /**
     * Back goes through the same exit path as the back icon, so both animate the same way.
     */
    @Override
    public void onBackPressed() {
        expandImageAndFinish();
    }

    private void initIntent() {
        mImageId = getIntent().getStringExtra(EXTRA_PARAM_IMAGE_ID);
    }

    @Override
    public void initData() {
        loadData();
        loadLikeUser();
    }

    private void loadLikeUser() {
        // A new action object is created on each call, unlike the comment timeline, which is kept
        // and reused.
        new CameraLikeUserActionImpl(this).cameraLikeUsrs(mImageId, 0L, 100);
    }

    private void loadData() {
        // Created once and reused for every page and refresh.
        if (mCommentTimeline == null) {
            mCommentTimeline = new CameraCommentTimelineImpl(this);
        }
        // The cursor comes from the last page: no page gives 0 and the first 20 comments; a page
        // whose getMaxId is 1520 gives 1520 for the next 20.
        if (mComments == null) {
            mMaxId = 0;
        } else {
            mMaxId = mComments.getMaxId();
        }
        mCommentTimeline.cameraCommentTimeline(mImageId, mMaxId, 20);
    }

    @Override
    public void onClick(View view) {
        // Both ids open the same dialog.
        switch (view.getId()) {
            case R.id.btnAddComment:
                showAddCommentDialog();
                break;
            case R.id.fab:
                showAddCommentDialog();
                break;
        }
    }

    private void showAddCommentDialog() {
        // Without a login, the user is sent to the login page and no dialog is created.
        if (!LoginUtils.isLogined(this)) {
            //登陆页面
            UIHelper.showSimpleBack(this, SimpleBackPage.LOGIN);
        } else {
            // The dialog is built once and kept; the image id is set again on every show.
            if (mCommentDialog == null) {
                mCommentDialog = new AddCommentDialog(this);
                mCommentDialog.setCanceledOnTouchOutside(true);
                mCommentDialog.setCancelable(true);
            }
            mCommentDialog.setImageId(mImageId);
            mCommentDialog.show();
        }
    }

    final void loadMore() {
        loadData();
    }

    @Override
    public void onRefresh() {
        // Clearing mComments makes loadData reset mMaxId to 0, so the response replaces the list
        // instead of extending it.
        mComments = null;
        loadData();
        loadLikeUser();
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showLoadFailMsg(String msg, int code) {
        // Results can arrive after the user has left, so views are touched only while the activity
        // is not finishing.
        if (!isFinishing()) {
            // this code only hides an empty like-user list, no toast
            if (160912 == code) {
                if (mUserLikesAdapter.getCount() == 0) {
                    mLlLikeUsers.setVisibility(View.GONE);
                }
            } else {
                AppContext.showToast(msg);
                // Other failures show the message, put the failed footer on the list and stop the
                // refresh spinner.
                mAdapter.setLoadFailedView(R.layout.load_failed_layout);
                mSwipeLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void showCommentTimeline(Comments mComments) {
        if (!isFinishing()) {
            // The parameter shadows the field; this line stores the page so that loadData can read
            // its max id next time.
            this.mComments = mComments;
            List<Comment> list = mComments.getComments();
            // mMaxId still holds the cursor this request was sent with: above 0 means a later
            // page, which is appended; 0 means the first page, which replaces the list.
            if (mMaxId > 0) {
                mAdapter.setLoadMoreData(list);
            } else {
                // Swipe is turned off after the first page; the app bar listener turns it on again
                // once the offset reaches 0.
                mSwipeLayout.setEnabled(false);
                mAdapter.setNewData(list);
            }
            // The end footer shows when the page is empty or the total is below the page size of
            // 20; for example, a total of 15 ends paging at once.
            if (list == null || list.size() == 0 || mComments.getTotalNumber() < 20) {
                mAdapter.setLoadEndView(R.layout.load_end_layout);
            }
            mSwipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void showCameraLikeUsers(LikeUsers likeUsers) {
        if (!isFinishing()) {
            List<LikeUser> list = likeUsers.getLikesUser();
            if (list == null || list.size() == 0) {
                // An empty or null like list hides the whole strip; otherwise it is shown and
                // filled.
                mLlLikeUsers.setVisibility(View.GONE);
            } else {
                mLlLikeUsers.setVisibility(View.VISIBLE);
                mUserLikesAdapter.addNewData(list);
            }
        }
    }
}
