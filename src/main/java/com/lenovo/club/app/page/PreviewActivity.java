/*
 * Full-screen image preview screen that hosts PhotoPageAdapter in a HackyViewPager. Callers build
 * the Intent with one of two newIntent factories, one taking a list and a start position and the
 * other a single path. initView reads those extras, creates the adapter, selects the page, hides
 * the toolbar after two seconds and adds a number indicator when there is more than one image. As
 * the adapter's listener, the activity closes with a fade on a tap. On a long press it asks for
 * write permission below Android Q, then opens an ImageOptMenuDialog with a snapshot of the view
 * and the URL.
 */
package com.lenovo.club.app.page;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ViewStubCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseAppCompatActivity;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.PermissionUtils;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.HackyViewPager;
import com.lenovo.club.app.widget.dialog.ImageOptMenuDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.transferimage.style.IIndexIndicator;
import play.club.clubtag.transferimage.style.index.IndexNumberIndicator;

public class PreviewActivity extends BaseAppCompatActivity implements PhotoPageAdapter.OnSigleTapListener {

    /**
     * The same keys are used by the newIntent factories to write and by initView to read, so they
     * must match.
     */
    private static final String EXTRA_SAVE_IMG_DIR = "EXTRA_SAVE_IMG_DIR";
    private static final String EXTRA_PHOTO_PATH = "EXTRA_PHOTO_PATH";
    private static final String EXTRA_PREVIEW_IMAGES = "EXTRA_PREVIEW_IMAGES";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";
    private static final String EXTRA_IS_SINGLE_PREVIEW = "EXTRA_IS_SINGLE_PREVIEW";

    /**
     * Tags log output with the runtime class name, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    private HackyViewPager mContentHvp;
    protected Toolbar mToolbar;
    private IIndexIndicator mIndexIndicator;

    /**
     * Time of the last accepted tap in onSigleTap, used for its 500 ms gate.
     */
    private long mLastShowHiddenTime;
    /**
     * Set only when a toolbar show or hide animation ends, so it stays unchanged while an
     * animation is running.
     */
    private boolean mIsHidden = false;

    private PhotoPageAdapter mPhotoPageAdapter;
    private File mSaveImgDir;

    private boolean mIsSinglePreview;

    //弹出保存图片框
    private ImageOptMenuDialog mMenuWindow;
    private FrameLayout mFlParent;

    /**
     * 查看大图
     *
     * @param savedImgDirc 保存当前图片的文件夹
     * @param previewImages 预览图片资源地址
     * @param currentPosition 位于的图片位于图片的位置
     */
    public static Intent newIntent(Context context, File savedImgDirc,
                                   ArrayList<String> previewImages, int currentPosition) {
        // The list goes through IntentTooLargeDataHelper rather than a plain extra; initView reads
        // it back with the same key and String[].class.
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra(EXTRA_SAVE_IMG_DIR, savedImgDirc);
        IntentTooLargeDataHelper.decorateIntent(intent, EXTRA_PREVIEW_IMAGES, previewImages);
        intent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
        intent.putExtra(EXTRA_IS_SINGLE_PREVIEW, false);
        return intent;
    }

    public static Intent newIntent(Context context, File savedImgDirc, String previewImage) {
        // Single mode writes no list extra; initView sees the flag and builds a one-item list from
        // EXTRA_PHOTO_PATH.
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra(EXTRA_SAVE_IMG_DIR, savedImgDirc);
        intent.putExtra(EXTRA_PHOTO_PATH, previewImage);
        intent.putExtra(EXTRA_CURRENT_POSITION, 0);
        intent.putExtra(EXTRA_IS_SINGLE_PREVIEW, true);
        return intent;
    }

    protected <VT extends View> VT getViewById(int viewId) {
        // Unchecked cast: if the view is not of the type the caller assigns it to, a
        // ClassCastException is thrown at the call site.
        return (VT) this.findViewById(viewId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_stub;
    }

    @Override
    protected void initWIndowStyle() {
        //透明状态栏
        StatusBarUtil.initWindowTransparentStyle(this);
    }

    @Override
    public void initView() {
        mContentHvp = getViewById(R.id.hvp_photo_preview_content);
        mFlParent = getViewById(R.id.flParent);

        mContentHvp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                renderTitleTv();
            }
        });

        // The directory is created here if it is missing, before any save can be offered.
        mSaveImgDir = (File) getIntent().getSerializableExtra(EXTRA_SAVE_IMG_DIR);
        if (mSaveImgDir != null && !mSaveImgDir.exists()) mSaveImgDir.mkdirs();

        List<String> previewImages = IntentTooLargeDataHelper.parseIntentListData(getIntent(),
                          EXTRA_PREVIEW_IMAGES, String[].class);

        mIsSinglePreview = getIntent().getBooleanExtra(EXTRA_IS_SINGLE_PREVIEW, false);
        // In single mode the parsed list is replaced, so whatever the list extra held is ignored.
        if (mIsSinglePreview) {
            previewImages = new ArrayList<>();
            previewImages.add(getIntent().getStringExtra(EXTRA_PHOTO_PATH));
        }
        int currentPosition = getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0);

        mPhotoPageAdapter = new PhotoPageAdapter(this, previewImages);
        mContentHvp.setAdapter(mPhotoPageAdapter);
        // Set after the adapter so the position refers to the new pages.
        mContentHvp.setCurrentItem(currentPosition);

        // mToolbar is assigned in setContentView, so that method must run before initView or this
        // call fails.
        mToolbar.postDelayed(new Runnable() {
            @Override
            public void run() {
                hiddenTitleBar();
            }
        },2000);

        // A single image gets no position indicator.
        if (previewImages.size() > 1) {
            mIndexIndicator = new IndexNumberIndicator();
            mIndexIndicator.attach(mFlParent);
            mIndexIndicator.onShow(mContentHvp);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Loads a shell layout that holds the toolbar, then inflates the requested layout into its
        // ViewStub. As a result, getLayoutId's layout ends up inside the toolbar shell.
        super.setContentView(R.layout.activity_preview_wiewstub);
        mToolbar = getViewById(R.id.toolbar);
        mToolbar.setTitle("");
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);

        ViewStubCompat viewStubCompat = getViewById(R.id.viewStub);
        viewStubCompat.setLayoutResource(layoutResID);
        viewStubCompat.inflate();
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void showTitleBar() {
        Logger.debug(TAG, "showTitleBar");
        if (mToolbar != null) {
            // Slides the toolbar back to its resting position; mIsHidden is cleared only when the
            // animation ends.
            ViewCompat.animate(mToolbar).translationY(0)
                    .setInterpolator(new DecelerateInterpolator(2))
                    .setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(View view) {
                            mIsHidden = false;
                        }
                    }).start();
        }
    }

    private void hiddenTitleBar() {
        Logger.debug(TAG, "hiddenTitleBar");
        if (mToolbar != null) {
            // Moves the toolbar up by its own height so it sits just off-screen.
            ViewCompat.animate(mToolbar)
                    .translationY(-mToolbar.getHeight())
                    .setInterpolator(new DecelerateInterpolator(2))
                    .setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(View view) {
                            mIsHidden = true;
                        }
                    }).start();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Routes titles to the support action bar, which is the toolbar, and does nothing when no
        // action bar is set.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setTitle(title);
    }

    private void renderTitleTv() {
    }

    @Override
    public void onSigleTap() {
        // Records the time only when more than 500 ms have passed since the last accepted tap; the
        // screen closes either way.
        if (System.currentTimeMillis() - mLastShowHiddenTime > 500) {
            mLastShowHiddenTime = System.currentTimeMillis();
        }
        finish();
        // Applies the fade animations in place of the default activity transition.
        overridePendingTransition(R.anim.activity_alpha_enter, R.anim.activity_alpha_exit);
    }

    /**
     * Holds the long-press arguments so that the asynchronous permission callback can still open
     * the menu for the right view and URL.
     */
    private View clickedView;
    private String url;
    private PermissionUtils.PermissionGrant mWritePermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE:
                    // Runs once the write permission is granted, using the stored view and URL.
                    showMenuWindow(clickedView, url);
                    break;
            }
        }
    };

    @Override
    public void onLongClick(View view, String url, int pos) {
        clickedView = view;
        this.url = url;
        // In browse mode the activity shows the exit prompt instead of the menu; the arguments are
        // stored first anyway.
        if (TDevice.isBrowseMode()) {
            TDevice.showBrowseExitView(this);
            return;
        }
        // Below Android Q a save needs the write-storage permission first; from Q onward the menu
        // opens directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionUtils.requestPermission(this, PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE, mWritePermissionGrant);
        } else {
            showMenuWindow(view, url);
        }
    }

    private void showMenuWindow(View view, String qrCodeUrl) {
        try {
            // The dialog is created lazily once and then reused; a second long press while it is
            // open does nothing.
            if (null == mMenuWindow) {
                mMenuWindow = new ImageOptMenuDialog(this, R.style.AwakenDialog);
            }
            if (!mMenuWindow.isShowing()) {
                mMenuWindow.show();
                // The drawing cache is enabled just long enough to capture the view's current
                // bitmap for the dialog.
                view.setDrawingCacheEnabled(true);
                mMenuWindow.setQrBitmap(view.getDrawingCache(), qrCodeUrl);
                view.setDrawingCacheEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 权限处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.debug(TAG, "onRequestPermissionsResult");
        // An empty permissions array, as Android gives when a request is interrupted, is ignored.
        if (null != permissions && permissions.length > 0) {
            switch (requestCode) {
                case PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE:
                    PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults,
                            mWritePermissionGrant);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the indicator and dismisses any open dialog before the window goes away.
        if (mIndexIndicator != null) mIndexIndicator.onRemove();
        if (mMenuWindow != null) {
            mMenuWindow.dismiss();
            mMenuWindow = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same fade as a tap, so both ways of leaving look alike.
        overridePendingTransition(R.anim.activity_alpha_enter, R.anim.activity_alpha_exit);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mPhotoPageAdapter != null) {
            int currentItem = mContentHvp.getCurrentItem();
            // Setting the adapter again rebuilds the pages at the new size; the current item is
            // saved first and restored afterwards, so the same image stays in view.
            mContentHvp.setAdapter(mPhotoPageAdapter);
            mContentHvp.setCurrentItem(currentItem);
        }
    }
}
