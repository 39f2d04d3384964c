/*
 * Screen for writing and publishing a "say" post made of text, one or more images and at least one
 * related mall item, with an optional Article attached from the launching bundle. initView wires
 * the title bar, a text counter, a draggable three-column image grid backed by RecyclerSayAdapter
 * and a mall list backed by MallAdapter, then attaches the presenter. Images and mall items are
 * picked on other screens, and their results arrive in onActivityResult and update the adapters.
 * Submitting validates the draft, uploads images through UploadImage, builds comma-joined ids and
 * a pics JSON string, and hands everything to the presenter, whose showResult or showError
 * callback closes the screen or re-enables it. Leaving with unsent text or images goes through a
 * confirmation dialog.
 */
package com.lenovo.club.app.page.lenovosay;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseActivity;
import com.lenovo.club.app.core.lenovosay.AddSayV4Contract;
import com.lenovo.club.app.core.lenovosay.impl.AddSayV4PresenterImpl;
import com.lenovo.club.app.page.lenovosay.adapter.HVSpaceItemDecoration;
import com.lenovo.club.app.page.lenovosay.adapter.MallAdapter;
import com.lenovo.club.app.page.lenovosay.adapter.NoScrollGridLayoutManager;
import com.lenovo.club.app.page.lenovosay.adapter.RecyclerSayAdapter;
import com.lenovo.club.app.page.publish.UploadImage;
import com.lenovo.club.app.page.publish.UploadImage.UploadBean;
import com.lenovo.club.app.page.publish.photoselect.utils.CustomPicturePickerUtils;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.FileUtil;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.KeyboardHelper;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.PermissionUtils;
import com.lenovo.club.app.util.StringTools;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.MyListView;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.dialog.CustomUploadImgProgress;
import com.lenovo.club.app.widget.dialog.RetryDialog;
import com.lenovo.club.app.widget.helper.OnStartDragListener;
import com.lenovo.club.app.widget.helper.SayItemTouchHelperCallback;
import com.lenovo.club.article.Article;
import com.lenovo.club.lenovosay.SayResult;
import com.lenovo.club.mall.beans.search.MallItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发想说页
 */
public class AddSayActivity extends BaseActivity implements View.OnClickListener, OnStartDragListener, AddSayV4Contract.View {
    private TitleBar tb_titleBar;
    private TextView mToolbarSubmit;

    /**
     * Read in initView from the launch bundle; when it is null, 0L is sent as the article id.
     */
    private Article mArticle; //文章作为附属，没有它也可以发

    private ScrollView mScrollView;

    /**
     * Request codes that tell the image picker result apart from the related-mall page result in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_ADD_IMAGE = 1;
    public static final int REQUEST_CODE_ADD_MALL = 2;

    private EditText mEditContent;

    private RecyclerSayAdapter mAdapter;
    private MallAdapter mMallAdapter;

    private RecyclerView mRvPicture;
    private RelativeLayout mRlRelateMall;

    private MyListView myListView;

    /**
     * Bundle key under which the caller stores the Article inside the "BUNDLE_KEY_ARGS" extra.
     */
    public static String PARAMS_KEY_OBJECT = "PARAMS_KEY_OBJECT_";

    private ItemTouchHelper mItemTouchHelper;

    private CustomUploadImgProgress progress;

    private TextView mTvTip;

    /**
     * Kept so the progress dialog's cancel listener can stop the running upload; it is replaced on
     * every upload attempt, including retries.
     */
    private UploadImage uploadImage;
    /**
     * Created and attached at the end of initView and detached in onDestroy; the result of addSay
     * comes back through showResult or showError.
     */
    private AddSayV4Contract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().getRootView().setBackgroundResource(R.color.white);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_say;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mPresenter!=null){
            mPresenter.detachView();
        }
        deleteAllSmallImg(); //删除上传图片的压缩文件
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_titleBar_text_right:
                // Network is checked before anything else, so an offline user gets the network
                // toast even when not logged in or the draft is incomplete.
                if (!TDevice.hasInternet()) {
                    AppContext.showToast(R.string.warn_network_error);
                } else {
                    doAddSayAction();
                }
                break;
            case R.id.rl_relate_mall:
                // At most five related items are allowed: a sixth tap shows the limit toast
                // without opening the picker and skips the ClubMonitor event, though the click is
                // still tracked below.
                if (mMallAdapter.getData().size() >= 5) {
                    AppContext.showToast(R.string.tv_say_relate_mall_limit);
                    break;
                }
                ClubMonitor.getMonitorInstance().eventAction("clickRelateMall", EventType.Click, true);
                Bundle bundle = new Bundle();
                // Current item codes are passed under KEY_RELATE_MALL, and the chosen item comes
                // back under the same key in onActivityResult.
                bundle.putStringArray("KEY_RELATE_MALL", mallCodeToArray());
                UIHelper.showSimpleBackForResult(this,REQUEST_CODE_ADD_MALL,SimpleBackPage.RELATE_WANTOSAY,bundle);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void initView() {

        Bundle args = getIntent().getBundleExtra("BUNDLE_KEY_ARGS");
        if (args != null) {
            mArticle = (Article) args.getSerializable(PARAMS_KEY_OBJECT);
        }

        tb_titleBar = (TitleBar) findViewById(R.id.tb_titleBar);
        tb_titleBar.setTitleText(this.getResources().getString(R.string.lenovo_publish_say_title));
        tb_titleBar.setLeftImageview(R.drawable.ic_club_arrow_left_gray_v2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the back key in onKeyDown: a draft with text or images needs
                // confirmation, while related mall items alone do not.
                if (hasText()||mAdapter.hasImgs()) {
                    showAbandonDialog();
                } else {
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mToolbarSubmit = tb_titleBar.getTv_titleBarRightTitleView();
        mToolbarSubmit.setVisibility(View.VISIBLE);
        mToolbarSubmit.setBackgroundResource(R.drawable.bg_corners_13_red_gray_color_selector);
        mToolbarSubmit.setOnClickListener(this);
        mToolbarSubmit.setText(this.getResources().getText(R.string.lenovo_btn_report));
        mToolbarSubmit.setTextColor(this.getResources().getColorStateList(R.color.text_color_white));

        mScrollView = (ScrollView) findViewById(R.id.scroll_content);

        mEditContent = (EditText) findViewById(R.id.et_content);
        mTvTip = (TextView) findViewById(R.id.tv_conten_tip);
        // Starts at the full 500-character allowance before any input.
        mTvTip.setText(getResources().getString(R.string.tv_say_content_tip,500));
        mEditContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts raw characters: for 480 characters the tip shows 20 remaining, and for
                // 520 the error tip shows 20 over; changeSubmit then refreshes the submit
                // highlight.
                int len = s.length();
                if(500>=len) {
                    mTvTip.setText(getResources().getString(R.string.tv_say_content_tip, 500 - len));
                }else{
                    mTvTip.setText(getResources().getString(R.string.tv_say_content_tip_error, len-500));
                }
                changeSubmit();
            }
        });

        mRvPicture = (RecyclerView) findViewById(R.id.rv_picture);
        // Three images per row in the picture grid.
        NoScrollGridLayoutManager gridLayoutManager = new NoScrollGridLayoutManager(this, 3);
        mRvPicture.setLayoutManager(gridLayoutManager);

        int space = getResources().getDimensionPixelSize(R.dimen.space_5);
        mRvPicture.addItemDecoration(new HVSpaceItemDecoration(space));
        Drawable drawableLeft = getResources().getDrawable(R.drawable.iv_say_relate_mall);
        // Sizes the mall icon to space_11 by space_11, because setCompoundDrawables uses the
        // drawable's own bounds and draws nothing without them.
        drawableLeft.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.space_11),
                getResources().getDimensionPixelOffset(R.dimen.space_11));
        ((TextView)findViewById(R.id.add_say_product_tv)).setCompoundDrawables(drawableLeft, null, null, null);


        mAdapter = new RecyclerSayAdapter(this, this);
        mRvPicture.setAdapter(mAdapter);
        // Seeds the grid with its button item before any image is picked.
        mAdapter.addBtnItem();

        // onStartDrag forwards drags to this helper, so it must be attached before the adapter can
        // start a drag.
        ItemTouchHelper.Callback callback = new SayItemTouchHelperCallback(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mRvPicture);

        mRlRelateMall = (RelativeLayout) findViewById(R.id.rl_relate_mall);
        mRlRelateMall.setOnClickListener(this);
        // 下方商品列表
        myListView = (MyListView) findViewById(R.id.mallListView);
        mMallAdapter = new MallAdapter(this);
        myListView.setAdapter(mMallAdapter);
        // The mall list starts empty; addMall appends picked items, and mallCodeToArray and
        // mallCodes read them back in order.
        ArrayList<MallItem> infos = new ArrayList<MallItem>();
        mMallAdapter.addData(infos);
        mPresenter = new AddSayV4PresenterImpl();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both branches need RESULT_OK, so a cancelled picker leaves the draft unchanged.
        if (requestCode == REQUEST_CODE_ADD_IMAGE && resultCode == Activity.RESULT_OK) {
            List<Uri> backUris = CustomPicturePickerUtils.obtainResult(data);
            addPhotoItem(backUris);
        } else if (requestCode == REQUEST_CODE_ADD_MALL && resultCode == Activity.RESULT_OK) {
            // Reads the single chosen MallItem under KEY_RELATE_MALL, so each successful return
            // adds one item.
            MallItem mallItem = (MallItem) data.getSerializableExtra("KEY_RELATE_MALL");
            addMall(mallItem);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.debug(TAG, "onRequestPermissionsResult");
        // An empty permissions array, which Android delivers when the request is interrupted, is
        // ignored.
        if (permissions != null && permissions.length > 0) {
            switch (requestCode) {
                case PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE:
                case PermissionUtils.CODE_READ_MEDIA_IMAGES:
                    // Both the storage code and the media-image code go to PermissionUtils
                    // together with the adapter's read-permission grant handler.
                    PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mAdapter.getReadPermissionGrant());
                    break;
                default:
                    break;
            }
        }
    }

    private void addPhotoItem(List<Uri> backUris) {
        // A null or empty result adds nothing and leaves the submit state untouched; each URI is
        // added in its string form.
        if (backUris != null && backUris.size() != 0) {
            for (Uri uri : backUris) {
                mAdapter.addImageItem(uri.toString());
            }
            changeSubmit();
        }
    }


    private void addMall(MallItem mallItem) {
        mMallAdapter.addItem(mallItem);
        changeSubmit();
    }

    /**
     * Returns the codes in list order, for example items A and B give {A's code, B's code}; an
     * empty list yields a zero-length array.
     */
    public String[] mallCodeToArray() {
        List<MallItem> data = mMallAdapter.getData();
        String[] mallCodes = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            mallCodes[i] = data.get(i).getCode();
        }
        return mallCodes;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardHelper.hideKeyboard(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted, and only when there is text or an image; returning
        // true blocks the default finish until the dialog's abandon button is pressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasText()||mAdapter.hasImgs()) {
                //弹出警告框，是否放弃编辑
                showAbandonDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean hasText() {
        // Text counts only if its encoded form is non-empty, which is the same string that
        // hasValidText checks and that is submitted.
        return !StringUtils.isEmpty(StringTools.antiXssEncoder(mEditContent.getText().toString()));
    }

    private boolean hasValidText() {
        // The bounds of 8 to 500 inclusive apply to the encoded string, so its length can differ
        // from the raw count shown in mTvTip.
        String s = StringTools.antiXssEncoder(mEditContent.getText().toString());
        return (!StringUtils.isEmpty(s))
                && (s.length() >= 8)
                && (s.length() <= 500);
    }

    private boolean hasRelate(){
        // True once at least one mall item is in the list.
        return mMallAdapter.getData().size() >0;
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onRemove(int index) {
        // Refreshes the submit highlight after an image leaves the grid, since removing the last
        // image makes the draft incomplete.
        changeSubmit();
    }

    private void showAbandonDialog() {
        final RetryDialog retryDialog = new RetryDialog(this);
        // Tapping outside or pressing cancel only closes the dialog; only the abandon button
        // finishes the activity.
        retryDialog.setCanceledOnTouchOutside(true);
        retryDialog.setTitle(R.string.tv_abandon_title);
        retryDialog.setMessage(R.string.tv_abandon_msg);
        retryDialog.setLeftButton(R.string.tv_cancel);
        retryDialog.setRightButton(R.string.tv_abandon);
        retryDialog.setOnListener(new RetryDialog.OnListener() {
            @Override
            public void onLeftClick(View v) {
                retryDialog.dismiss();
            }

            @Override
            public void onRightClick(View v) {
                retryDialog.dismiss();
                AddSayActivity.this.finish();
            }
        });
        retryDialog.show();
    }

    /**
     * 删除打过的小图片
     */
    private void deleteAllSmallImg() {
        ArrayList<UploadBean> datas = mAdapter.getActionContents();
        for (UploadBean bean : datas) {
            // Skips beans flagged isNo and beans with no compressed path, and deletes the
            // compressed file of every other bean.
            if (!bean.isNo() && !StringUtils.isEmpty(bean.getSmallImgPath())) {
                FileUtil.deleteFileWithPath(bean.getSmallImgPath());
            }
        }
    }

    private void showUploadProgress() {
        progress = new CustomUploadImgProgress(this);
        // Cancelling the dialog stops the current upload task when one exists.
        progress.show(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (uploadImage != null) {
                    uploadImage.cancelTask();
                }
            }
        });
    }

    private void changeSubmit() {
        // Only toggles the selected look; the button stays clickable, and doAddSayAction rechecks
        // each condition with its own toast.
        mToolbarSubmit.setSelected(hasValidText() && mAdapter.hasImgs() && hasRelate());
    }


    private void doAddSayAction() {
        // Checks run in the order login, text, images, mall items; the first one that fails shows
        // its message and stops, and a missing login sends a local login broadcast instead of a
        // toast.
        KeyboardHelper.hideKeyboard(this);
        if (!LoginUtils.isLogined(this)) {
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.发想说页.name());
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
            return;
        }
        if (!hasValidText()) {
            AppContext.showToast(R.string.str_say_content_not_empty);
            return;
        }
        if (!mAdapter.hasImgs()) {
            AppContext.showToast(R.string.str_say_img_not_empty);
            return;
        }
        if(!hasRelate()){
            AppContext.showToast(R.string.str_say_mall_not_empty);
            return;
        }

        // Content is encoded once here and reused through the closures below for every retry.
        final String content = StringTools.antiXssEncoder(mEditContent.getText().toString());
        final ArrayList<UploadBean> actionContents = mAdapter.getActionContents();
        // Blocks a second tap until the upload reports onStart, which enables the button again.
        mToolbarSubmit.setEnabled(false);
        doUploadAndAdd(content, actionContents);
    }

    /**
     * 上传图片，有可能是比较耗时的动作，需要根据上传的结果做出不同处理
     */
    private void doUploadAndAdd(final String content, final ArrayList<UploadBean> actionContents) {
        // Each call, including a retry, creates a fresh UploadImage over the given beans and
        // starts it; results come back through this listener.
        uploadImage = new UploadImage(AddSayActivity.this, new UploadImage.OnUploadProgress() {
            @Override
            public void onStart() {
                showUploadProgress();
                mToolbarSubmit.setEnabled(true);
            }

            @Override
            public void onProgress(UploadBean item) {
                // progress is created in onStart, which has to fire before any onProgress.
                progress.setImageView(item.getSmallImgPath());
            }

            @Override
            public void onFinish(final ArrayList<UploadBean> beans) {
                if (AddSayActivity.this == null || AddSayActivity.this.isFinishing()) {
                    //如果已经销毁直接返回
                    return;
                }
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }
                // Counts beans that neither succeeded nor are flagged isNo; any such bean leads to
                // the retry dialog, otherwise the successful beans go on to build the request.
                int noFinish = uploadFail(beans).size();
                if (noFinish > 0) {
                    //上传失败弹框
                    showFailAddImgDialog(content, noFinish, beans);
                } else {
                    ArrayList<UploadBean> successBeans = uploadSuceess(beans);
                    priseRepyImage(content, successBeans);
                }
            }

            @Override
            public void onImgCode() {
            }

            @Override
            public void onCancel() {
            }
        }, actionContents);
        uploadImage.executeUpload(null, null);
    }

    private void priseRepyImage(final String content, final ArrayList<UploadBean> beans) {
        // Both stay null when no bean succeeded, so the request then carries no image data.
        String imgIds = null;
        String imgPath = null;
        if (beans.size() > 0) {
            StringBuilder builder = new StringBuilder();
            builder.append("{\"pics\": [");
            StringBuilder idSb = new StringBuilder();
            for (UploadBean bean : beans) {
                // Ids are joined with commas, for example ids 11 and 12 give "11,12" once the
                // trailing comma is removed.
                idSb.append(bean.getId());
                idSb.append(",");
                File file = new File(bean.getSmallImgPath());
                // Each entry records the image type and byte size of the compressed file at
                // getSmallImgPath.
                int type = ImageUtils.getImageType(file);
                builder.append(StringUtils.getImageTypeSize(bean.getId(), type, file.length()));
            }
            // Drops the last character of the final entry before the array is closed, giving
            // {"pics": [ ... ]}.
            builder.deleteCharAt(builder.length() - 1);
            idSb.deleteCharAt(idSb.length() - 1);
            imgIds = idSb.toString();
            builder.append("]}");
            imgPath = builder.toString();
        }
        String mallCodes = mallCodes(); //商品编号
        startAddSayService(content, mallCodes, imgIds, imgPath);
    }

    /**
     * 商品编号解析成*,**,**格式
     *
     * @return mallCodes
     */
    private String mallCodes() {
        // Builds the same codes as mallCodeToArray, joined as for example "A,B"; the final
        // deleteCharAt needs at least one item, which doAddSayAction ensures through hasRelate
        // before any upload.
        List<MallItem> data = mMallAdapter.getData();
        StringBuilder sbMallCodes = new StringBuilder();
        for (MallItem item : data) {
            sbMallCodes.append(item.getCode()).append(",");
        }
        sbMallCodes.deleteCharAt(sbMallCodes.length() - 1);
        return sbMallCodes.toString();
    }

    private void showFailAddImgDialog(final String content, int count, final ArrayList<UploadBean> uploadBeans) {
        final RetryDialog dialog = new RetryDialog(this);
        // count is the number of failed uploads and is inserted into the message.
        dialog.setMessage(getResources().getString(R.string.tv_uploading_msg, count));
        dialog.setOnListener(new RetryDialog.OnListener() {
            @Override
            public void onLeftClick(View v) {
                // Retry passes the full bean list from the last attempt back to doUploadAndAdd.
                doUploadAndAdd(content, uploadBeans);
            }

            @Override
            public void onRightClick(View v) {
                // Continuing publishes with only the beans that succeeded, so the failed images
                // are dropped.
                ArrayList<UploadBean> beans = uploadSuceess(uploadBeans);
                priseRepyImage(content, beans);
            }
        });
        dialog.show();
    }

    /**
     * 开启发布想说网络请求
     *
     * @param mallCodes mallCodes,以逗号分割
     * @param imgIds    imgIds,以逗号分割
     * @param imgPath   imgPath
     */
    private void startAddSayService(String content, String mallCodes, String imgIds, String imgPath) {
        // The wait dialog stays up until addSaySuccess or addFailed hides it.
        showWaitDialog(R.string.warn_upload_say);
        mToolbarSubmit.setEnabled(true);
        // The article id is sent as 0L when the screen was opened without an article.
        mPresenter.addSay(content, mallCodes, imgIds, imgPath,mArticle!=null? mArticle.getId():0L);
    }

    private void addSaySuccess(SayResult accessResult) {
        hideWaitDialog();
        mToolbarSubmit.setEnabled(true);
        AppContext.showToast(accessResult.getTips());

        // A local broadcast lets receivers in the app react to the new post before this screen
        // finishes.
        Intent intent = new Intent("INTENT_ACTION__SAY_ADD_SCUCCESS");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        finish();
    }

    private void addFailed(ClubError error) {
        hideWaitDialog();
        // On failure the screen stays open with the draft intact, so the user can submit again.
        mToolbarSubmit.setEnabled(true);
        AppContext.showToast(error.getErrorMessage());
    }

    private ArrayList<UploadBean> uploadFail(ArrayList<UploadBean> beans) {
        ArrayList<UploadBean> uploadBeans = new ArrayList<UploadBean>();
        for (UploadBean bean : beans) {
            // Beans flagged isNo are excluded, so they never count as failures.
            if (!bean.isSuccess() && !bean.isNo()) {
                uploadBeans.add(bean);
            }
        }
        return uploadBeans;
    }

    private ArrayList<UploadBean> uploadSuceess(ArrayList<UploadBean> beans) {
        ArrayList<UploadBean> uploadBeans = new ArrayList<UploadBean>();
        for (UploadBean bean : beans) {
            // Only the success flag matters here; isNo is not checked.
            if (bean.isSuccess()) {
                uploadBeans.add(bean);
            }
        }
        return uploadBeans;
    }

    @Override
    public void showResult(SayResult accessResult) {
        addSaySuccess(accessResult);
    }

    @Override
    public void showError(ClubError error, int id) {
        addFailed(error);
    }

    /**
     * Both contract wait-dialog callbacks do nothing; the wait dialog is driven by
     * startAddSayService, addSaySuccess and addFailed instead.
     */
    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showWaitDailog() {

    }
}
