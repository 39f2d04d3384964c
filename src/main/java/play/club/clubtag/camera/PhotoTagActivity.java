/*
 * Lets the user place up to five tags on each of several photos passed in as URIs, switching
 * between them in a horizontal list. photoItems is built from imageUris, and the two lists are
 * kept index-aligned. currentIndex names the photo shown, and labelViews holds the LabelViews
 * currently on the overlay for it. Before switching photos or replacing the set from the gallery,
 * saveCurrentLabels copies the on-screen tags and positions into the current PhotoItem and removes
 * the views; showImage then restores the tags of the new photo. Event handling is delegated to
 * listener objects built with a reference to this activity.
 */
package play.club.clubtag.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.MainConfig;
import play.club.clubtag.R;
import play.club.clubtag.camera.adapter.PhotoListAdapter;
import play.club.clubtag.camera.utils.LabelUtils;
import play.club.clubtag.model.PhotoItem;
import play.club.clubtag.model.TagItem;
import play.club.clubtag.utils.ImageLoader2;
import play.club.clubtag.utils.KeyUtils;
import play.club.clubtag.utils.UriUtils;
import play.club.clubtag.weiget.LabelView;
import play.club.clubtag.weiget.MyImageViewDrawableOverlay;
import play.club.clubtag.weiget.TagsMenus;
import play.club.gallery.GalleryPicker;
import play.club.gallery.ImageSelectActivity;
import play.club.gallery.engine.GlideEngine;
import play.club.gallery.utils.GalleryResultParser;
import play.club.gallery.utils.SharedPreferencesHelper;

public class PhotoTagActivity extends CameraBaseActivity {


    /**
     * Request code for openGallery; onActivityResult rebuilds the photo list when it returns
     * RESULT_OK.
     */
    public static final int REQUEST_GALLERY = 2;
    /**
     * When a screen started with this code returns RESULT_OK, this activity finishes as well,
     * without setting a result.
     */
    public static final int REQUEST_FINISH = 4;


    /**
     * Intent extra key carrying the ArrayList of selected image URIs.
     */
    public static String imagesUrisKey = KeyUtils.buildKey(PhotoTagActivity.class, "PARAMS_IMAGES_URIS");

    private FrameLayout parentMenu;
    private ImageView cancelButton;
    private HListView photoList;
    private TextView nextButton;

    ImageView gpuImageView;
    ViewGroup drawingContainer;
    TextView stickerButton;
    TextView filterButton;
    TextView textButton;
    MyImageViewDrawableOverlay drawableOverlay;
    TagsMenus tagsMenu;
    Bitmap bitmap;
    /**
     * Hidden placeholder label added in initOverlay; addTag uses its left and top as the position
     * for new labels.
     */
    LabelView labelView;

    /**
     * At most five entries, enforced by addTag; emptied by saveCurrentLabels, clearLabels and
     * loadTagsOf.
     */
    List<LabelView> labelViews = new ArrayList<>();

    private PhotoListAdapter photoListAdapter;

    private List<Uri> imageUris;
    /**
     * Index-aligned with imageUris: buildPhotoItems makes one item per URI in order, and
     * removeItem drops the same index from both.
     */
    List<PhotoItem> photoItems;

    int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clubtag);

        readIntentData();
        findViews();
        initOverlay();
        bindAll();
        // Needs a non-empty URI list in the intent: buildPhotoItems returns null for a missing or
        // empty list, and both setupPhotoList and this line index element 0.
        loadItemImage(photoItems.get(0), true);
    }

    private void readIntentData() {
        imageUris = getIntent().getParcelableArrayListExtra(imagesUrisKey);
        photoItems = buildPhotoItems(imageUris);
    }

    private List<PhotoItem> buildPhotoItems(List<Uri> imageUris) {
        // Returns null rather than an empty list when there are no URIs, so callers must check, as
        // onActivityResult does.
        if (null == imageUris || 0 == imageUris.size()) {
            return null;
        }

        List<PhotoItem> items = new ArrayList<>();
        for (Uri uri : imageUris) {
            String path = UriUtils.getPath(getContentResolver(), uri);
            items.add(new PhotoItem(path, 0));
        }
        // Compares against the photoItems field, which still holds the previous list because the
        // assignment happens only after this returns; that is how tags survive a gallery
        // reselection. On the first call from onCreate the field is null, so nothing is merged.
        mergeExistingTags(items);
        return items;
    }

    private void mergeExistingTags(List<PhotoItem> newList) {
        if (null == photoItems || 0 == photoItems.size()) {
            return;
        }

        for (PhotoItem item : newList) {
            for (PhotoItem oldItem : photoItems) {
                // 判定条件
                if (item.equals(oldItem)) {
                    item.setProcessedPath(oldItem.getProcessedPath());
                    item.getTags().addAll(oldItem.getTags());
                    item.setChecked(oldItem.isChecked());
                }
            }
        }
    }

    private void findViews() {
        cancelButton = (ImageView) findViewById(R.id.iv_cancle);
        photoList = (HListView) findViewById(R.id.hlv_pics);
        nextButton = (TextView) findViewById(R.id.tv_Next);

        gpuImageView = (ImageView) findViewById(R.id.gpuimage);
        drawingContainer = (ViewGroup) findViewById(R.id.drawing_view_container);
        stickerButton = (TextView) findViewById(R.id.sticker_btn);
        filterButton = (TextView) findViewById(R.id.filter_btn);
        textButton = (TextView) findViewById(R.id.text_btn);
        parentMenu = (FrameLayout) findViewById(R.id.fl_parentMenu);

    }

    private void initOverlay() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.view_drawable_overlay, null);
        drawableOverlay = (MyImageViewDrawableOverlay) v.findViewById(R.id.drawable_overlay);
        // The overlay and its wrapper are made square, screen width by screen width, and the image
        // view is given the same size below.
        ViewGroup.LayoutParams orgLayoutParams = new ViewGroup.LayoutParams(MainConfig.getInstance().getScreenWidth(), MainConfig.getInstance().getScreenWidth());
        drawableOverlay.setLayoutParams(orgLayoutParams);
        v.setLayoutParams(orgLayoutParams);

        drawingContainer.addView(v);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(MainConfig.getInstance().getScreenWidth(), MainConfig.getInstance().getScreenWidth());

        tagsMenu = new TagsMenus(this);
        parentMenu.addView(tagsMenu);
        // The menu is added hidden; onBackPressed closes it first when it is shown.
        tagsMenu.hide();

        gpuImageView.setLayoutParams(params);

        labelView = new LabelView(this);
        labelView.initDefault();
        // The overlay has not been laid out yet during onCreate, so getWidth() returns 0 and the
        // placeholder is added at 0, 0.
        LabelUtils.addLabel(drawableOverlay, drawingContainer, labelView, drawableOverlay.getWidth()/2, drawableOverlay.getWidth()/2);
        labelView.setVisibility(View.INVISIBLE);
    }

    private void bindAll() {

        setupPhotoList();

        bindTagSelectedListener();

        bindOverlayListeners();

        bindTagsMenu();

        bindClickListeners();
    }


    private void uploadPhotos() {
        new PhotoProcessor().process(photoItems, new PhotoTagProcessCallback(this));
    }

    private void loadItemImage(PhotoItem item, boolean showAddTagView) {
            // Always shows the original image path, not the processed one; the flag only decides
            // whether the loading dialog is dismissed afterwards.
            showImage(item.getImagePath(), showAddTagView);

    }

    private void loadUriImage(Uri imageUri, boolean showAddTagView) {
        com.bumptech.glide.Glide.with(this).asBitmap().load(imageUri).into(new PhotoTagBitmapTarget(this, showAddTagView));
    }

    private void showImage(String path, boolean showAddTagView) {
        ImageLoader2.display(path, gpuImageView, null);
        // Tags are restored for the item at currentIndex, so callers must set currentIndex before
        // calling this.
        loadTagsOf(photoItems.get(currentIndex));
        if (showAddTagView) {
            dismissLoadingDialog();
        }
    }

    private Uri toUri(String uri) {
        if (uri.startsWith("file:")) {
            return Uri.parse(uri);
        } else {
            return Uri.parse("file://" + uri);
        }
    }


    private void bindClickListeners() {

        textButton.setOnClickListener(new PhotoTagTextClickListener(this));
        nextButton.setOnClickListener(new PhotoTagNextClickListener(this));
        cancelButton.setOnClickListener(new PhotoTagCancelClickListener(this));
    }

    /**
     * 保存原始图片路径和带标签的图片数据
     */
    final void saveTags() {
        // Stores two JSON strings in shared preferences: the file paths resolved from imageUris,
        // and the whole photoItems list with its tags. Labels still on screen are only included if
        // saveCurrentLabels ran first.
        ArrayList<String> originalPaths = new ArrayList<>();
        for (Uri uri : imageUris) {
            originalPaths.add(UriUtils.getPath(getContentResolver(), uri));
        }
        com.google.gson.Gson converter = new com.google.gson.Gson();
        String originalPathJson = converter.toJson(originalPaths);
        String photoItemsJson = converter.toJson(photoItems);
        SharedPreferencesHelper.put(this, SharedPreferencesHelper.KEY_ORIGINAL_PATHS, originalPathJson);
        SharedPreferencesHelper.put(this, SharedPreferencesHelper.KEY_PHOTO_ITEMS, photoItemsJson);
    }

    final boolean hasTags() {
        // True when any label is on screen; otherwise true when any item stores at least one tag.
        // Example: no labels on screen and items with 0, 2 and 0 tags give true, because the
        // ternary keeps an earlier true.
        boolean hasTag = false;
        if (labelViews.size() > 0) {
            hasTag = true;
        } else {
            for (PhotoItem item : photoItems) {
                hasTag = item.getTags() != null && item.getTags().size() > 0 ? true : hasTag;
            }
        }
        return hasTag;
    }


    /**
     * 完成
     */
    public void finishWithResult() {
        Intent result = new Intent();

        // Returns the current URI list, including gallery changes and removals, under
        // ImageSelectActivity.RESULT_URIS.
        result.putParcelableArrayListExtra(ImageSelectActivity.RESULT_URIS, (ArrayList<Uri>) imageUris);

        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open tags menu; otherwise the screen finishes with
        // RESULT_OK and does not cancel.
        if (tagsMenu != null && tagsMenu.isShown()) {
            tagsMenu.hide();
        } else {
            finishWithResult();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GALLERY && resultCode == RESULT_OK) {
            // Labels are saved into the old items before the list is rebuilt, so mergeExistingTags
            // can carry them over.
            saveCurrentLabels();
            imageUris = GalleryResultParser.obtainResult(data);
            // Null when the gallery returns no URIs; the adapter is then given null and no image
            // is loaded.
            photoItems = buildPhotoItems(imageUris);
            currentIndex = 0;
            photoListAdapter.setItems(photoItems);
            if (photoItems != null) {
                photoListAdapter.setCurrentIndex(currentIndex);
                loadItemImage(photoItems.get(currentIndex), false);
            }
        } else if (requestCode == REQUEST_FINISH && resultCode == RESULT_OK) {
            finish();
        }

    }

    private void bindTagsMenu() {
        tagsMenu.setOnClickListener(new PhotoTagMenuClickListener(this));
    }

    final void saveCurrentLabels() {
        // Replaces the current item's tags with the ones on screen, storing each view's left and
        // top as the tag's x and y. With no labels on screen, the item's stored tags are left as
        // they are, not cleared.
        if (labelViews.size() > 0) {
            photoItems.get(currentIndex).getTags().clear();
            for (LabelView changeView : labelViews) {
                TagItem info = changeView.getTagInfo();
                info.setX(changeView.getLeft());
                info.setY(changeView.getTop());
                photoItems.get(currentIndex).addTag(info);
                LabelUtils.removeLabel(drawableOverlay, drawingContainer, changeView);
            }
            labelViews.clear();
        }
    }

    /**
     * 添加标签 在指定位置
     */
    private void addTag(final TagItem tagInfo) {
        // The menu and the placeholder are hidden before the new label is placed.
        tagsMenu.hide();
        labelView.setVisibility(View.INVISIBLE);

        // A sixth label is refused with a dialog and nothing is added.
        if (labelViews.size() >= 5) {
            showAlertDialog("温馨提示", "您只能添加5个标签！", "确定", null, null, null, true);
        } else {
            int labelWidth = labelView.getLeft();
            int labelHeight = labelView.getTop();
            // The centre fallback applies only to the first label, and only while the placeholder
            // still sits at 0, 0. The width is used for both axes because the overlay is square.
            // Example: width 1080 gives x 530, y 540.
            if (labelViews.size() == 0 && labelWidth == 0 && labelHeight == 0) {
                labelWidth = drawableOverlay.getWidth() / 2 - 10;
                labelHeight = drawableOverlay.getWidth() / 2;
            }
            // This local hides the labelView field, whose position was read just above.
            LabelView labelView = new LabelView(this);
            labelView.init(tagInfo);

            LabelUtils.addLabel(drawableOverlay, drawingContainer, labelView, labelWidth, labelHeight);
            labelViews.add(labelView);
        }

    }


    /**
     * 添加标签 在指定位置
     */
    private void restoreTag(final TagItem tagInfo) {

        // Recreates a label at the x and y stored by saveCurrentLabels; unlike addTag, it does not
        // check the five-label limit.
        LabelView labelView = new LabelView(this);
        labelView.init(tagInfo);
        LabelUtils.addLabel(drawableOverlay, drawingContainer, labelView, tagInfo.getX(), tagInfo.getY());

        labelViews.add(labelView);
    }

    private void loadTagsOf(PhotoItem item) {
        // The list is emptied before one view is added for each stored tag of the item.
        labelViews.clear();
        for (TagItem tagItem : item.getTags()) {
            restoreTag(tagItem);
        }
    }

    /**
     * Built by the field initialiser, so it exists before onCreate binds it in
     * bindOverlayListeners.
     */
    private MyImageViewDrawableOverlay.OnDrawableEventListener drawableEventListener = new PhotoTagDrawableEventListener(this);

    private void bindOverlayListeners() {
        drawableOverlay.setOnDrawableEventListener(drawableEventListener);
        drawableOverlay.setSingleTapListener(new PhotoTagSingleTapListener(this));
    }


    private void bindTagSelectedListener() {
        tagsMenu.setOnTagSelectedListner(new PhotoTagSelectedListener(this));
    }


    private void setupPhotoList() {
        // Marks the first photo as checked, which requires a non-empty list.
        photoItems.get(0).setChecked(true);
        photoListAdapter = new PhotoListAdapter(this, photoItems);
        photoList.setAdapter(photoListAdapter);
        photoList.setOnItemClickListener(new PhotoTagItemClickListener(this));
        photoList.setOnItemLongClickListener(new PhotoTagItemLongClickListener(this));
    }


    private void switchToPhoto(int index, boolean showAddTagView) {
        if (showAddTagView) {
            // The dialog shown here is dismissed by showImage when the same flag is true.
            showLoadingDialog(getString(R.string.str_load_wait_moment));
        }
        //先保存已经加入的标签
        saveCurrentLabels();

        currentIndex = index;
        loadItemImage(photoItems.get(index), showAddTagView);
        photoListAdapter.setCurrentIndex(index);
    }

    private void removePhoto(int index) {
        // currentIndex stays on the same photo: removing an earlier index decrements it, and a
        // later index leaves it alone. Removing the current photo discards its on-screen labels
        // unsaved and shows the one that moved into its slot, wrapping to 0. Example: three photos
        // with current 2, remove 2, and the size 2 makes currentIndex 0. If the list becomes
        // empty, nothing is loaded.
        if (currentIndex == index) {
            clearLabels();
            removeItem(index);
            if (currentIndex >= photoItems.size()) {
                currentIndex = 0;
            }
            if (!photoItems.isEmpty()) {
                loadItemImage(photoItems.get(currentIndex), true);
                photoListAdapter.setCurrentIndex(currentIndex);
            }
        } else if (currentIndex < index) {
            removeItem(index);
        } else {
            currentIndex--;
            removeItem(index);
        }
    }

    private void clearLabels() {
        for (LabelView labelView : labelViews) {
            LabelUtils.removeLabel(drawableOverlay, drawingContainer, labelView);
        }
        labelViews.clear();
    }

    private void removeItem(int index) {
        // Removes the same index from the items, the URIs and the adapter, keeping all three
        // aligned.
        photoItems.remove(index);
        imageUris.remove(index);
        photoListAdapter.removeItem(index);
    }

    public void openGallery() {
        // Allows up to nine images, offers the camera and preselects the current URIs; the result
        // arrives in onActivityResult with REQUEST_GALLERY.
        GalleryPicker.from(this)
                .maxSelectable(9)
                .showCamera(true)
                .imageEngine(new GlideEngine())
                .selectedUris(imageUris)
                .forResult(REQUEST_GALLERY);

    }
}
