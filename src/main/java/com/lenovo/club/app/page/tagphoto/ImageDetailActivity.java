/*
 * Shows pictures full screen in a pager and lets the user share the one on screen. A caller builds
 * the Intent with a newIntent factory, passing a save directory, either grouped Cameras or a flat
 * PicInfos list, and a start index. onCreate injects views, reads the extras (flattening groups
 * into one list), then builds the pager and click handlers; this order matters because the pager
 * and listeners need both the data and the injected views. curPos follows the shown page through
 * swipes and the next-group button. It picks the shared image and, if the caller asked for it, is
 * posted on EventBus when the activity is destroyed.
 */
package com.lenovo.club.app.page.tagphoto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.al;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lenovo.club.app.AppManager;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.dialog.ShareDialog;
import com.lenovo.club.camera.Cameras;
import com.lenovo.club.camera.PicInfo;
import com.lenovo.club.camera.PicInfos;
import com.umeng.socialize.UMShareAPI;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import play.club.photopreview.view.ClubHackyViewPager;

/**
 * Activity that pages through full screen images and lets the user share the current one.
 */
public class ImageDetailActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Keys shared by the newIntent factories and initIntentData. If both image extras were
     * present, mergeData would use the Cameras extra and ignore the PicInfos one.
     */
    private static final String EXTRA_SAVE_IMG_DIR = "EXTRA_SAVE_IMG_DIR";
    private static final String EXTRA_PREVIEW_IMAGES = "EXTRA_PREVIEW_IMAGES";
    private static final String EXTRA_PREVIE_IMAGES_SERILISEABLE = "EXTRA_PREVIE_IMAGES_SERILISEABLE";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";
    private static final String EXTRA_PHOTO_NEED_CALLBACK = "EXTRA_PHOTO_NEED_CALLBACK";

    private static final String EXTRA_IS_SINGLE_PREVIEW = "EXTRA_IS_SINGLE_PREVIEW";


    /**
     * Flat list backing the pager, built from mCameras or read from the extras; it stays null when
     * neither extra is given, which yields an empty pager.
     */
    private PicInfos mInfos;
    /**
     * Kept after flattening so getNextUserIndex and hasNextUser can still see where each group
     * ends.
     */
    private Cameras mCameras;

    private File mSaveImgDir;
    @InjectView(R.id.clubViewPager)
    ClubHackyViewPager mClubViewPager;
    private boolean mIsSinglePreview;
    @InjectView(R.id.ivLeftBtn)
    ImageView mIvLeftBtn;
    @InjectView(R.id.tvLeftTitle)
    TextView mTvLeftTitle;
    @InjectView(R.id.btn_share)
    ImageView mBtnShare;
    @InjectView(R.id.rlTitle)
    RelativeLayout mRlTitle;
    @InjectView(R.id.ivNextUser)
    ImageView mIvNextUser;
    private boolean mIsHidden = false;
    /**
     * Index of the page on screen, and the value posted to EventBus on destroy.
     */
    private int curPos = 0;
    private int curLikeIndex = -1;
    private boolean isNeedPost = false;

    /**
     * Same as the next overload with isNeedPost false.
     */
    public static Intent newIntent(Context c, File saveImgDir, Cameras cameras, int curPosition) {
        Intent intent = new Intent(c, ImageDetailActivity.class);
        intent.putExtra(EXTRA_SAVE_IMG_DIR, saveImgDir);
        intent.putExtra(EXTRA_PREVIE_IMAGES_SERILISEABLE, cameras);
        intent.putExtra(EXTRA_CURRENT_POSITION, curPosition);
        intent.putExtra(EXTRA_IS_SINGLE_PREVIEW, false);
        intent.putExtra(EXTRA_PHOTO_NEED_CALLBACK, false);
        return intent;
    }

    /**
     * With isNeedPost true, onDestroy posts the last viewed index on the default EventBus.
     */
    public static Intent newIntent(Context c, File saveImgDir, Cameras cameras, int curPosition, boolean isNeedPost) {
        Intent intent = new Intent(c, ImageDetailActivity.class);
        intent.putExtra(EXTRA_SAVE_IMG_DIR, saveImgDir);
        intent.putExtra(EXTRA_PREVIE_IMAGES_SERILISEABLE, cameras);
        intent.putExtra(EXTRA_CURRENT_POSITION, curPosition);
        intent.putExtra(EXTRA_IS_SINGLE_PREVIEW, false);
        intent.putExtra(EXTRA_PHOTO_NEED_CALLBACK, isNeedPost);
        return intent;
    }


    /**
     * Flat list variant, with no group boundaries, so getNextUserIndex returns its argument
     * unchanged.
     */
    public static Intent newIntent(Context c, File saveImgDir, PicInfos infos, int curPosition) {
        Intent intent = new Intent(c, ImageDetailActivity.class);
        intent.putExtra(EXTRA_SAVE_IMG_DIR, saveImgDir);
        intent.putExtra(EXTRA_PREVIEW_IMAGES, infos);
        intent.putExtra(EXTRA_CURRENT_POSITION, curPosition);
        intent.putExtra(EXTRA_IS_SINGLE_PREVIEW, false);
        intent.putExtra(EXTRA_PHOTO_NEED_CALLBACK, false);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detail);
        // Must come before initView and initEvent, which dereference the injected fields.
        ButterKnife.inject(this);
        AppManager.getAppManager().addActivity(this);
        // Runs before initView because initViewPager reads mInfos and curPos.
        initIntentData();
        initView();
        initEvent();
    }

    private void initView() {
        initViewPager();
        setNextUserStatus();
    }

    private void setNextUserStatus() {
        mIvNextUser.setVisibility(View.GONE);
    }

    private void initEvent() {
        mIvLeftBtn.setOnClickListener(this);
        mIvNextUser.setOnClickListener(this);
        mBtnShare.setOnClickListener(this);
    }

    private void initViewPager() {
        // Registered before the adapter and start item are set, so later selections keep curPos in
        // step with the screen.
        mClubViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pageChangeSelected(position);
            }
        });

        // A null list makes the adapter's getCount return 0.
        ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager(), mInfos == null ? null : mInfos.getPicList());
        mClubViewPager.setAdapter(adapter);
        // ViewPager clamps an index outside 0..count-1 to that range.
        mClubViewPager.setCurrentItem(curPos);
    }

    final void pageChangeSelected(int position) {
        curPos = position;
        setNextUserStatus();
    }


    private void initIntentData() {
        mSaveImgDir = (File) getIntent().getSerializableExtra(EXTRA_SAVE_IMG_DIR);
        // mkdirs also creates any missing parent directories.
        if (mSaveImgDir != null && !mSaveImgDir.exists()) mSaveImgDir.mkdirs();
        mCameras = (Cameras) getIntent().getSerializableExtra(EXTRA_PREVIE_IMAGES_SERILISEABLE);
        mergeData();
        isNeedPost = getIntent().getBooleanExtra(EXTRA_PHOTO_NEED_CALLBACK, false);
        mIsSinglePreview = getIntent().getBooleanExtra(EXTRA_IS_SINGLE_PREVIEW, false);
        if (mIsSinglePreview) {
        }
        // Defaults to the first picture when the extra is absent.
        curPos = getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0);
    }

    private void mergeData() {
        // Example: groups of 3 and 2 pictures become one 5 item list, indices 0-2 from the first
        // group and 3-4 from the second.
        if (mCameras != null) {
            mInfos = new PicInfos();
            mInfos.setPicList(new ArrayList<>());
            for (PicInfos tmpPicInfos : mCameras.getCameras()) {
                mInfos.getPicList().addAll(tmpPicInfos.getPicList());
            }
        } else {
            mInfos = (PicInfos) getIntent().getSerializableExtra(EXTRA_PREVIEW_IMAGES);
        }
    }

    //获取下一组位置
    private int getNextUserIndex(int curIndex) {
        // Adds group sizes until the running total passes curIndex; that total is the first index
        // of the next group. With groups 3 and 2, curIndex 1 gives 3; curIndex 4 gives 5, which
        // the clamp below turns into 4, the last picture. Without groups the index is returned as
        // is.
        if (mCameras != null) {
            int total = 0;
            for (PicInfos infos : mCameras.getCameras()) {
                total += infos.getPicList().size();
                if (curIndex < total) {
                    break;
                }
            }
            // Keeps the result a valid index when the current picture is already in the last
            // group.
            total = total >= mInfos.getPicList().size() ? mInfos.getPicList().size() - 1 : total;
            return total;
        }
        return curIndex;
    }

    //是否下一组
    private boolean hasNextUser(int curIndex) {
        // Returns false when the current picture's id is found in the last group, meaning no group
        // follows; always false without groups.
        if (mCameras != null) {
            int cameraSize = mCameras.getCameras().size();
            PicInfos infos = mCameras.getCameras().get(cameraSize - 1);
            String id = "";
            if (curIndex < mInfos.getPicList().size()) {
                id = mInfos.getPicList().get(curIndex).getId();
            }
            for (PicInfo picInfo : infos.getPicList()) {
                if (picInfo.getId().equals(id)) return false;
            }
            return true;
        }
        return false;
    }


    @Override
    public void onClick(View v) {
        // Only the three views registered in initEvent reach here.
        int i = v.getId();
        if (i == R.id.ivLeftBtn) {
            finish();
            // Same exit animation as onBackPressed, so both ways out look alike.
            overridePendingTransition(R.anim.slide_top_in, R.anim.slide_bottom_out);

        } else if (i == R.id.btn_share) {
            doShare();

        } else if (i == R.id.ivNextUser) {
            nextUser();

        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_top_in, R.anim.slide_bottom_out);
    }

    @NonNull
    private Bundle getBundle(Context context, int resId) {
        Bundle bundle = new Bundle();
        bundle.putString("app.club.lenovo_TITLE_PARAMS", context.getResources().getString(resId));
        return bundle;
    }

    private void nextUser() {
        // Jumps to the first picture of the following group, or stays on the last picture if there
        // is none.
        curPos = getNextUserIndex(curPos);
        mClubViewPager.setCurrentItem(curPos);
        setNextUserStatus();
    }


    /**
     * Creates one ImageDetailFragment per picture; FragmentStatePagerAdapter destroys fragments
     * far from the shown page and keeps only their saved state.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Holds the flat picture list, not the PicInfos wrapper; it shadows the activity field of
         * the same name.
         */
        public List<PicInfo> mInfos;

        public ImagePagerAdapter(al fm, List<PicInfo> images) {
            super(fm);
            this.mInfos = images;
        }

        @Override
        public int getCount() {
            return mInfos == null ? 0 : mInfos.size();
        }

        @Override
        public Fragment getItem(int position) {
            // position is below getCount, so the list is non-null here.
            return ImageDetailFragment.newInstance(mInfos.get(position));
        }

    }

    private void doLike() {
        // Logged-in users have the current index recorded; others are sent to the login page.
        if (LoginUtils.isLogined(this)) {
            curLikeIndex = curPos;
            getPhotoId(curPos);
        } else {
            UIHelper.showSimpleBack(this, SimpleBackPage.LOGIN);
        }
    }

    private String getPhotoId(int pos) {
        // pos must be a valid index into the flat list, as curPos is once the pager has items.
        return mInfos.getPicList().get(pos).getId();
    }

    private void doShare() {
        // The dialog closes on back or a tap outside; its share data comes from the picture on
        // screen.
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.setCancelable(true);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setTitle(R.string.share_to);
        shareDialog.setShareInfo(getShareTitle(), getShareContent(), getShareUrl());
        shareDialog.show();
    }

    private String getShareUrl() {
        // Builds the image address for the current picture's id at the PICTURE600 size.
        return ImageUtils.getImagePath(0L, getPhotoId(curPos), ImageUtils.ImageSize.PICTURE600);
    }

    private String getShareContent() {
        return "";
    }

    private String getShareTitle() {
        return "";
    }

    @Override
    protected void onDestroy() {
        // Releases the injected views
        ButterKnife.reset(this);
        // curPos is boxed to an Integer event, so subscribers get the last viewed index.
        if (isNeedPost) {
            EventBus.getDefault().post(curPos);
        }
        super.onDestroy();
        // Removes the entry added to AppManager in onCreate.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to UMShareAPI so share flows started from ShareDialog can deliver
        // their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
