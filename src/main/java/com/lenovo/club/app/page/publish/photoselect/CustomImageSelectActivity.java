/*
 * Runs an image-picking screen that returns the chosen image Uris to its caller. init reads the
 * SelectionSpec and any earlier selection from the Intent into a SelectedUriCollection, and
 * registers a listener that recolours the commit button and rewrites its count text on each
 * change. initView then loads albums into the folder ListView and photos into the GridView, both
 * driven by the same selection collection. Choosing an album reloads the grid through onSelect.
 * The camera path runs from a click, through the permission check, to showCameraAction and then
 * onActivityResult, which adds the captured photo and finishes. initView reads state prepared in
 * init, so init must run first.
 */
package com.lenovo.club.app.page.publish.photoselect;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseActivity;
import com.lenovo.club.app.page.publish.photoselect.control.NoCameraPictureCollection;
import com.lenovo.club.app.util.PermissionUtils;
import com.lenovo.club.app.util.TDevice;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import play.club.gallery.DraftsPopuWindow;
import play.club.gallery.control.AlbumCollection;
import play.club.gallery.control.SelectedUriCollection;
import play.club.gallery.model.Album;
import play.club.gallery.model.SelectionSpec;
import play.club.gallery.utils.BundleUtils;
import play.club.gallery.utils.MediaStoreCompat;
import play.club.gallery.utils.SPUtils;

public class CustomImageSelectActivity extends BaseActivity implements AlbumCollection.OnDirectorySelectListener, View.OnClickListener {

    /**
     * Intent and Bundle keys are built from this class, so they do not collide with other screens'
     * keys.
     */
    public static final String EXTRA_RESULT_SELECTION = BundleUtils.buildKey(CustomImageSelectActivity.class, "EXTRA_RESULT_SELECTION");
    public static final String EXTRA_SELECTION_SPEC = BundleUtils.buildKey(CustomImageSelectActivity.class, "EXTRA_SELECTION_SPEC");
    public static final String EXTRA_RESUME_LIST = BundleUtils.buildKey(CustomImageSelectActivity.class, "EXTRA_RESUME_LIST");
    public static final String STATE_CAPTURE_PHOTO_URI = BundleUtils.buildKey(CustomImageSelectActivity.class, "STATE_CAPTURE_PHOTO_URI");

    /**
     * Holds the path returned by invokeCameraCapture. It is saved in onSaveInstanceState and read
     * back in init, so a capture started before the activity is recreated can still be resolved in
     * onActivityResult.
     */
    private String mCapturePhotoUriHolder;
    private MediaStoreCompat mMediaStoreCompat;
    private AlbumCollection albumCollection = new AlbumCollection();
    private final NoCameraPictureCollection mPhotoCollection = new NoCameraPictureCollection();
    /**
     * The single selection state shared by the photo grid, the commit button and the camera limit
     * check.
     */
    private final SelectedUriCollection mCollection = new SelectedUriCollection(this);
    public final static int REQUEST_CODE_CAPTURE = 3;
    private SelectionSpec selectionSpec;

    private TextView mFoldName;
    private ImageView galleryTip;
    private View mListViewGroup;
    private GridView mGridView;
    private ListView mListView;
    private RelativeLayout rlTop;
    private Button commit;
    private TextView commitCount;
    private ImageView btnBack;

    /**
     * Runs only when PermissionUtils reports the camera permission as granted; any other request
     * code is ignored.
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {

        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case PermissionUtils.CODE_CAMERA:
                    showCameraAction();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // With no saved state the holder starts empty, because a capture can only be pending after
        // recreation.
        mCapturePhotoUriHolder = (savedInstanceState != null
                ? savedInstanceState.getString(STATE_CAPTURE_PHOTO_URI) : "");
        // The caller must supply this spec, because initView calls selectionSpec.isSingleChoose()
        // without a null check.
        selectionSpec = getIntent().getParcelableExtra(EXTRA_SELECTION_SPEC);
        mMediaStoreCompat = new MediaStoreCompat(this, new Handler(Looper.getMainLooper()));
        mCollection.onCreate(savedInstanceState);
        // The spec is applied and the resumed Uris are preselected before the listener is
        // attached, so these setup steps do not go through the listener.
        mCollection.prepareSelectionSpec(selectionSpec);
        mCollection.setDefaultSelection(getIntent().<Uri>getParcelableArrayListExtra(EXTRA_RESUME_LIST));

        mCollection.setOnSelectionChange(new SelectedUriCollection.OnSelectionChange() {

            @Override
            public void onChange(int maxCountChange, int selectCountChange) {

                // In single-choice mode the label shows just the raw change value, and it is
                // greyed and hidden when that value is 0.
                if (mCollection.isSingleChoose()) {
                    if (selectCountChange == 0) {
                        commitCount.setVisibility(View.INVISIBLE);
                        commit.setTextColor(getResources().getColor(R.color.black_30));
                    } else {
                        commitCount.setVisibility(View.VISIBLE);
                        commit.setTextColor(getResources().getColor(R.color.tv_red_select_image));
                    }
                    String countText = selectCountChange + "";
                    commitCount.setText(countText);
                    return;
                }
                // In multi-choice mode, a zero change with existing selections keeps the count
                // visible but grey. Otherwise the count is hidden when the resulting total is 0,
                // and shown in red when it is not.
                if (selectCountChange == 0 && mCollection.selectedCount() > 0) {
                    commitCount.setVisibility(View.VISIBLE);
                    commitCount.setTextColor(getResources().getColor(R.color.black_30));
                    commit.setTextColor(getResources().getColor(R.color.black_30));
                } else {
                    if (mCollection.selectedCount() + selectCountChange == 0) {
                        commitCount.setVisibility(View.INVISIBLE);
                        commitCount.setTextColor(getResources().getColor(R.color.black_30));
                        commit.setTextColor(getResources().getColor(R.color.black_30));
                    } else {
                        commitCount.setVisibility(View.VISIBLE);
                        commitCount.setTextColor(getResources().getColor(R.color.tv_red_select_image));
                        commit.setTextColor(getResources().getColor(R.color.tv_red_select_image));
                    }
                }
                // For example, with selectedCount 2, selectCountChange 1 and maxCount 7, the label
                // reads "3/9". The denominator selectedCount + maxCount is the same total used in
                // the camera limit toast.
                String countText = (mCollection.selectedCount() + selectCountChange) +
                        "/" + (mCollection.selectedCount() + mCollection.maxCount());
                commitCount.setText(countText);
            }
        });

    }

    @Override
    public void initData() {

    }


    @Override
    public void initView() {
        View ll_photos = findViewById(R.id.ll_photo);
        ll_photos.setSelected(true);
        ll_photos.setOnClickListener(this);

        findViewById(R.id.ll_camera).setOnClickListener(this);

        mGridView = findViewById(R.id.gridView);
        mListView = findViewById(R.id.listView);
        btnBack = findViewById(R.id.btn_back);
        mListViewGroup = findViewById(R.id.listViewParent);
        mListViewGroup.setOnClickListener(mOnClickFoldName);

        mFoldName = findViewById(R.id.foldName);
        galleryTip = findViewById(R.id.gallery_tip);
        LinearLayout listGroup = findViewById(R.id.selectFold);

        commit = findViewById(R.id.commit);
        commitCount = findViewById(R.id.commitCount);
        // This sets the commit button's first state to match any selection resumed in init.
        // Single-choice mode checks count(), multi-choice checks selectedCount(), and only
        // multi-choice writes the count text here.
        if (mCollection.isSingleChoose()) {
            if (mCollection.count() == 0) {
                commitCount.setVisibility(View.INVISIBLE);
                commit.setTextColor(getResources().getColor(R.color.black_30));
            } else {
                commitCount.setVisibility(View.VISIBLE);
                commit.setTextColor(getResources().getColor(R.color.tv_red_select_image));
            }
        } else {
            if (mCollection.selectedCount() == 0) {
                commitCount.setVisibility(View.INVISIBLE);
                commitCount.setTextColor(getResources().getColor(R.color.black_30));
                commit.setTextColor(getResources().getColor(R.color.black_30));
            } else {
                commitCount.setVisibility(View.VISIBLE);
                commitCount.setTextColor(getResources().getColor(R.color.tv_red_select_image));
                commit.setTextColor(getResources().getColor(R.color.tv_red_select_image));
            }
            String countText = mCollection.selectedCount() + "/" + (mCollection.selectedCount() + mCollection.maxCount());
            commitCount.setText(countText);
        }

        // In single-choice mode the commit button is removed from the layout entirely.
        if (selectionSpec.isSingleChoose()) {
            commit.setVisibility(View.GONE);
        }
        // This is the default folder label shown before the user picks an album in onSelect.
        mFoldName.setText("最近图片");
        listGroup.setOnClickListener(mOnClickFoldName);
        // Albums fill mListView and report back through onSelect and onReset. Photos fill
        // mGridView and write selections into mCollection.
        albumCollection.onCreate(this, this, selectionSpec, mListView);
        albumCollection.loadAlbums();
        mPhotoCollection.onCreate(this, mGridView, mCollection, selectionSpec);
        mPhotoCollection.loadAllPhoto();

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection shows a toast and leaves the screen open; otherwise the
                // selection is returned and the activity finishes.
                boolean emptySelction = mCollection.isEmpty();
                if (emptySelction) {
                    AppContext.showToast("未选择图片");
                } else {
                    setResult();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * Toggles the folder list on the visibility of its parent group. Because the parent group also
     * uses this listener, tapping it while it is visible hides the list.
     */
    View.OnClickListener mOnClickFoldName = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mListViewGroup.getVisibility() == View.VISIBLE) {
                hideFolderList();
            } else {
                showFolderList();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_image_select;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void setResult() {
        Intent intent = new Intent();
        // The cast assumes mCollection.asList() returns an ArrayList, or a subclass of it, holding
        // Parcelable Uris; any other List type throws a ClassCastException here.
        intent.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, (ArrayList<? extends Parcelable>) mCollection.asList());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The selection and album state are written before super; the selection comes back through
        // mCollection.onCreate in init.
        mCollection.onSaveInstanceState(outState);
        albumCollection.onSaveInstanceState(outState);
        outState.putString(STATE_CAPTURE_PHOTO_URI, mCapturePhotoUriHolder);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only the album state is restored here, because the selection was already restored in
        // init.
        albumCollection.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is resolved from the Intent together with the stored path. A null Uri leaves
        // the screen open with no change. A non-null one is added, its temporary capture data is
        // cleaned up through the holder, and the selection is returned at once.
        if (requestCode == REQUEST_CODE_CAPTURE && resultCode == RESULT_OK) {
            Uri uri = mMediaStoreCompat.getCapturedPhotoUri(data, mCapturePhotoUriHolder);
            if (uri != null) {
                mCollection.add(uri);
                mMediaStoreCompat.cleanUp(mCapturePhotoUriHolder);
                setResult();
            }
        }
    }

    /**
     * Lets other code set the pending capture path that onActivityResult will resolve.
     */
    public void prepareCapture(String path) {
        mCapturePhotoUriHolder = path;
    }

    /**
     * The group and list are made visible before their show animations start, so both animations
     * are seen.
     */
    private void showFolderList() {
        galleryTip.setImageResource(R.drawable.ic_club_arrow_up_v2);
        mListViewGroup.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(CustomImageSelectActivity.this, R.anim.biz_imgselector_folder_listview_show);
        Animation animationGroup = AnimationUtils.loadAnimation(CustomImageSelectActivity.this, R.anim.biz_imgselector_folder_listviewgroup_show);
        mListView.startAnimation(animation);
        mListViewGroup.startAnimation(animationGroup);
    }

    /**
     * The group is set INVISIBLE only when the list's hide animation ends. Hiding it earlier would
     * cut the animation off, and mOnClickFoldName relies on this visibility to decide the next
     * toggle.
     */
    private void hideFolderList() {
        galleryTip.setImageResource(R.drawable.ic_club_arrow_down_v2);
        Animation animation = AnimationUtils.loadAnimation(CustomImageSelectActivity.this, R.anim.biz_imgselector_folder_listview_hide);
        Animation animationGroup = AnimationUtils.loadAnimation(CustomImageSelectActivity.this, R.anim.biz_imgselector_folder_listviewgroup_hide);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mListViewGroup.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mListView.startAnimation(animation);
        mListViewGroup.startAnimation(animationGroup);
    }

    public MediaStoreCompat getMediaStoreCompat() {
        return mMediaStoreCompat;
    }

    @Override
    protected void onDestroy() {
        // MediaStoreCompat and both loaders are released before super.onDestroy().
        mMediaStoreCompat.destroy();
        albumCollection.onDestroy();
        mPhotoCollection.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // An empty selection explicitly reports RESULT_CANCELED. A non-empty one calls finish()
        // without setting a result here.
        if (mCollection.isEmpty()) {
            setResult(RESULT_CANCELED);
            super.onBackPressed();
        } else
            finish();

    }

    private void saveDraftsFinish() {
        String uri = SPUtils.getString(this, SPUtils.SP_KEY_DRAFTS_URIS, "");
        String photo = SPUtils.getString(this, SPUtils.SP_KEY_DRAFTS_PHOTOS, "");
        // 判断图片是否从草稿传进来的，如果是，后退时要提示保存草稿
        if (!TextUtils.isEmpty(uri) && !TextUtils.isEmpty(photo)) {
            DraftsPopuWindow mDraftsPopu = new DraftsPopuWindow(CustomImageSelectActivity.this);
            mDraftsPopu.setOnEventListner(new DraftsPopuWindow.onBtnEventListner() {
                @Override
                public void onConfirmCancle() {
                    clearDraftsFinish();
                }

                @Override
                public void onConfirmOk() {
                    finish();
                }
            });
            mDraftsPopu.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } else {
            clearDraftsFinish();
        }
    }

    private void clearDraftsFinish() {
        SPUtils.setString(this, SPUtils.SP_KEY_DRAFTS_URIS, "");
        SPUtils.setString(this, SPUtils.SP_KEY_DRAFTS_PHOTOS, "");
        finish();
    }

    /**
     * The path returned by the camera launch is kept so onActivityResult can find the photo under
     * REQUEST_CODE_CAPTURE.
     */
    public void showCameraAction() { // 拍照
        // Starting a capture image operation.
        mCapturePhotoUriHolder = mMediaStoreCompat.invokeCameraCapture(this, REQUEST_CODE_CAPTURE);
    }

    @Override
    public void onSelect(Album album) {
        hideFolderList();
        mFoldName.setText(album.getDisplayName(this));
        mPhotoCollection.resetLoad(album);
    }

    @Override
    public void onReset(Album currentAlbum) {
        mPhotoCollection.load(currentAlbum);
    }

    @Override
    public void onClick(View v) {
        // Only the camera entry has behaviour here; other clicks, such as the photos tab, are only
        // tracked.
        switch (v.getId()) {
            case R.id.ll_camera: {
                // Once count() reaches maxCount(), the camera is blocked with a toast naming the
                // total. For example, with selectedCount 2 and maxCount 7, the toast names 9.
                if (mCollection.count() >= mCollection.maxCount()) {
                    AppContext.showToast("最多只能添加" + (mCollection.selectedCount() + mCollection.maxCount()) + "张");
                    break;
                }
                // Browse mode shows the exit view instead of requesting the camera.
                if (TDevice.isBrowseMode()) {
                    TDevice.showBrowseExitView(this);
                    break;
                }
                // When the permission is granted, mPermissionGrant receives CODE_CAMERA and starts
                // the capture.
                PermissionUtils.requestPermission(this, PermissionUtils.CODE_CAMERA, mPermissionGrant);
            }
            break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system's permission answer to PermissionUtils, which calls mPermissionGrant
        // on a grant.
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }
}
