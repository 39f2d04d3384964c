/*
 * Shows the photos passed in through the intent in a grid and, when the add button is tapped,
 * checks connectivity, runs them through PhotoProcessor, uploads the files and registers the
 * uploaded picture ids with their tags. uploadFiles builds ImageInfo entries from photoItems and
 * passes them to a lazily created uploader. The result comes back to showUpResult as a map keyed
 * by each item's processed path. showUpResult turns the ids it finds into SimplePicInfo JSON for
 * CameraAddActionImpl, and cameraAddResult posts a RefreshEvent and finishes with RESULT_OK on
 * success. The four share buttons only toggle their selected state here.
 */
package play.club.clubtag.camera;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.lenovo.club.app.core.camera.CameraAddContract;
import com.lenovo.club.app.core.camera.impl.CameraAddActionImpl;
import com.lenovo.club.app.core.upload.FilesUpConstract;
import com.lenovo.club.app.core.upload.impl.FilesUpActionImpl;
import com.lenovo.club.app.service.upload.ImageInfo;
import com.lenovo.club.camera.SimplePicInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import play.club.clubtag.R;
import play.club.clubtag.camera.adapter.PhotoGridAdapter;
import play.club.clubtag.camera.utils.NetworkUtils;
import play.club.clubtag.model.PhotoItem;
import play.club.clubtag.model.RefreshEvent;
import play.club.clubtag.utils.KeyUtils;
import play.club.photopreview.ClubPhotoPreviewActivity;

public class AddImage2ServerActivity extends CameraBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,CameraAddContract.CameraAddView,FilesUpConstract.FilesUpView {

    /**
     * Intent extra key under which callers put the ArrayList of PhotoItem parcelables;
     * readIntentData reads the list back with the same key.
     */
    public static String photosExtraKey = KeyUtils.buildKey(AddImage2ServerActivity.class, "PARAMS_PHOTOS");

    private GridView photoGrid;
    private ImageView addButton;
    private ImageView wechatButton;
    private ImageView friendButton;
    private ImageView qqButton;
    private ImageView weiboButton;
    /**
     * Read once in onCreate and then used by the grid, the preview, the upload and the result
     * mapping; uploadFiles writes processed paths back into these items.
     */
    List<PhotoItem> photoItems;

    private PhotoGridAdapter photoAdapter;

    private FilesUpConstract.FilesUpAction filesUploader;
    private CameraAddActionImpl cameraAddAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_add_image);

        // readIntentData must run before bindListeners because the adapter is built from
        // photoItems, and findViews must run before it because it fills the button fields that get
        // listeners.
        readIntentData();
        findViews();
        bindListeners();
    }

    private void readIntentData() {
        photoItems = getIntent().getParcelableArrayListExtra(photosExtraKey);
    }

    private void findViews() {
        photoGrid = (GridView) findViewById(R.id.gridView);
        wechatButton = (ImageView) findViewById(R.id.iv_wechat);
        friendButton = (ImageView) findViewById(R.id.iv_frend);
        qqButton = (ImageView) findViewById(R.id.iv_qq);
        weiboButton = (ImageView) findViewById(R.id.iv_weibo);
        addButton = (ImageView) findViewById(R.id.iv_add);
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        addButton.setOnClickListener(this);
        weiboButton.setOnClickListener(this);
        qqButton.setOnClickListener(this);
        friendButton.setOnClickListener(this);
        wechatButton.setOnClickListener(this);

        photoAdapter = new PhotoGridAdapter(this, photoItems);
        photoGrid.setAdapter(photoAdapter);
        photoGrid.setOnItemClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_add) {
            checkNetworkAndUpload();
        } else if (id == R.id.iv_weibo) {
            // Each tap flips the selected state; nothing else in this class reads these flags.
            weiboButton.setSelected(!weiboButton.isSelected() ? true : false);
        } else if (id == R.id.iv_qq) {
            qqButton.setSelected(!qqButton.isSelected() ? true : false);
        } else if (id == R.id.iv_frend) {
            friendButton.setSelected(!friendButton.isSelected() ? true : false);
        } else if (id == R.id.iv_wechat) {
            wechatButton.setSelected(!wechatButton.isSelected() ? true : false);
        }
    }

    final void checkNetworkAndUpload() {
        // Processing starts only when NetworkUtils reports a connection; otherwise an alert is
        // shown with NetworkSettingsClickListener attached to one of its buttons, and nothing is
        // uploaded.
        if (NetworkUtils.isNetworkAvailable(this)) {
            startUpload();
        } else {
            showAlertDialog("温馨提示", "当前网络不可用! 是否设置网络?", "设置", new NetworkSettingsClickListener(this), "取消", null, true);
        }
    }

    public void finishWithResult() {
        // No data intent is attached, so the caller learns only that the add succeeded.
        setResult(RESULT_OK, null);
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        openPreview(pos);
    }

    private void openPreview(int pos) {
        ArrayList<String> allUri = new ArrayList<>();
        for (PhotoItem photoItem : photoItems) {
            // Prefers the processed path and falls back to the original image path while it is
            // still null, so the list has one entry per photo in grid order and pos indexes it
            // directly.
            allUri.add(photoItem.getProcessedPath() == null ? photoItem.getImagePath() : photoItem.getProcessedPath());
        }
        startActivity(ClubPhotoPreviewActivity.createIntent(this, null, allUri, pos));
    }



    private void startUpload() {
        // Hands the whole list to a new PhotoProcessor with a callback bound to this activity;
        // nothing is uploaded directly here.
        new PhotoProcessor().process(photoItems, new AddImageProcessCallback(this));
    }

    final void uploadFiles() {
        // One ImageInfo per photo, in list order. A null or empty processed path is replaced by
        // the image path and written back to the item, so the keys looked up in showUpResult match
        // the paths sent. Example: an item with processed path null and image path /a.jpg is sent
        // as /a.jpg, and getProcessedPath then returns /a.jpg.
        ArrayList<ImageInfo> files = new ArrayList<>();
        for (PhotoItem photoItem : photoItems) {
            String uri = photoItem.getProcessedPath();
            if (TextUtils.isEmpty(uri)) {
                uri = photoItem.getImagePath();
                photoItem.setProcessedPath(uri);
            }
            // The second argument is true when the item is not yet compressed.
            files.add(new ImageInfo(uri == null ? photoItem.getImagePath() : uri, !photoItem.isCompressed()));
        }
        // Created on the first upload and reused on later retries.
        if(filesUploader == null) {
            filesUploader = new FilesUpActionImpl(this);
        }
        filesUploader.upLoadFiles(files);
    }


    @Override
    public void showUpResult(Map<String, String> upResult) {
        // Each photo is matched to the upload result by its processed path, and photos whose id is
        // missing or empty are dropped. Example: three photos with ids returned for two paths give
        // a JSON array of two SimplePicInfo objects; with no ids at all the retry dialog is shown
        // and cameraAdd is not called.
        List<SimplePicInfo> picInfos = new ArrayList<>();
        for(PhotoItem item : photoItems) {
            SimplePicInfo picInfo = new SimplePicInfo();
            picInfo.setId(upResult.get(item.getProcessedPath()));
            picInfo.setTags(item.getUploadTags());
            if(!TextUtils.isEmpty(picInfo.getId())) {
                picInfos.add(picInfo);
            }
        }

        if(cameraAddAction == null) {
            cameraAddAction = new CameraAddActionImpl(this);
        }

            if(picInfos.size() >0 ){
                // Gson turns the list into a JSON array string, which is logged under the tag
                // PicJson and sent to cameraAdd with a fixed title string.
                com.google.gson.Gson converter = new com.google.gson.Gson();
                String picInfoJson = converter.toJson(picInfos);
                Log.d("PicJson", picInfoJson);
                cameraAddAction.cameraAdd("随手拍",picInfoJson);
            }else{
                showAlertDialog("提示", "图片上传失败," + "请检查网络！", "重试", new RetryUploadClickListener(this), "放弃", null, true);
            }
    }


    @Override
    public void showWaitDailog() {
        showLoadingDialog(getString(R.string.str_load_wait_moment));
    }

    @Override
    public void hideWaitDailog() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoadFailMsg(String msg, int errorCode) {
        // errorCode is not used; only the message is shown, as a long toast.
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void cameraAddResult(Boolean ifSuccess) {
        // A false result leaves the activity open. On success, the RefreshEvent with refresh set
        // to true is posted on the default EventBus before the screen closes.
        if(ifSuccess){
            RefreshEvent event = new RefreshEvent();
            event.setRefresh(true);
            EventBus.getDefault().post(event);
            finishWithResult();
        }
    }
}
