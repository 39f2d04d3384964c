/*
 * Runs a one-side image customization screen. It loads the box and position configuration, lets
 * the user pick or shoot a photo, and checks that photo's format, pixel size and file size. It
 * then uploads the original, cropped and composite images through a presenter, and finally updates
 * an order or hands the result back to the hosting PrivateAActivity. Arguments from newInstance
 * are read in onCreate, initData creates the presenters and calls requestData, and upload results
 * come back through uploadSuccess and showError with an int type. Those callbacks move currentType
 * and requestType, which decide what onClickSubmit does and when the loading view is hidden.
 */
package com.lenovo.club.app.page.shopcart;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.mall.MallPersonalizationPostionContract;
import com.lenovo.club.app.core.mall.PersonalUploadPicContract;
import com.lenovo.club.app.core.mall.impl.MallPersonalizationPostionPresenterImpl;
import com.lenovo.club.app.core.mall.impl.PersonalUploadPicImpl;
import com.lenovo.club.app.page.mallweb.bean.CustomizeInfo;
import com.lenovo.club.app.page.mallweb.util.JsonUtil;
import com.lenovo.club.app.page.shopcart.view.PrivateAModuleImageView;
import com.lenovo.club.app.page.customize.view.PrivateCustomBottomView;
import com.lenovo.club.app.page.customize.pagea.PrivateAActivity;
import com.lenovo.club.app.page.shopcart.viewmodel.PrivateAParams;
import com.lenovo.club.app.page.user.imageselect.UserImagePicker;
import com.lenovo.club.app.page.user.imageselect.utils.UserPicturePickerUtils;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.CustomUpdateService;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.FileUtil;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.PermissionUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.dialog.PrivacyAgreementDialog;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.mall.beans.PersonalUploadPic;
import com.lenovo.club.mall.beans.cart.MachinePics;
import com.lenovo.club.mall.beans.cart.PersonalPicLimit;
import com.lenovo.club.mall.beans.cart.Personalization;
import com.lenovo.club.mall.beans.cart.PersonalizationPostionList;
import com.lenovo.club.mall.beans.order.CustomizeChangeResponse;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import play.club.clubtag.utils.IOUtil;
import play.club.gallery.engine.GlideEngine;
import play.club.gallery.utils.MediaStoreCompat;

/**
 * 个性化定制
 */
public class PrivateAModuleFragment extends BaseFragment implements PrivateAModuleImageView.OnCustomAImageListener, PrivateCustomBottomView.OnClickListener, PersonalUploadPicContract.View, MallPersonalizationPostionContract.View {

    private static final String FILE_SAVEPATH = FileUtil.getBaseFilePath(Environment.DIRECTORY_PICTURES) + "/LenovoClub/PrivateCustom/";

    private static final int ACTION_TYPE_ALBUM = 0;// 相册选择
    private static final int ACTION_TYPE_PHOTO = 1;// 调用拍照

    private static final String GOODS_CODE = "goodsCode";
    private static final String MATERIAL_NUMBER = "materialNumber";
    private static final String ORDER_CODE = "orderCode";
    private static final String ORDER_ITEM_ID = "orderItemId";
    private static final String IMG_URL = "imgUrl";
    private static final String ENTRY = "entry";
    private static final String CUSTOMIZE = "customize";
    private static final String ORIGINAL_IMG_URL = "original_imgUrl";
    private static final String TYPE_DIY = "2";//个性化定制传递的类型
    /**
     * setResult writes the last original URL and the image offsets under these keys.
     * showPersonalizationPosition later compares the stored URL with the incoming original URL to
     * decide whether to restore the offsets or clear all three keys.
     */
    public static final String KEY_LAST = "KEY_LAST";
    public static final String KEY_LAST_X = "KEY_LAST_X";
    public static final String KEY_LAST_Y = "KEY_LAST_Y";
    /**
     * These values are shared by currentType and requestType. For currentType, ZERO means nothing
     * has changed since opening, ONE means the image must be cropped again, and TWO means a cut or
     * composite upload has succeeded. For requestType, ZERO means no result of a cut/composite
     * pair has arrived yet and ONE means one has, so the next result hides the loading view.
     */
    private static final int TYPE_ZERO = 0;
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;


    private PrivateAModuleImageView mImag;
    private PrivateCustomBottomView mBottomView;
    private TextView mUploadAgainTv, mAgreementTv;
    private PrivacyAgreementDialog mPrivacyAgreementDialog;
    private ImageButton mCheckBox;
    private MediaStoreCompat mMediaStoreCompat;
    /**
     * Created lazily by updateToOrder on first use and reused for later order updates.
     */
    private CustomUpdateService service;

    /**
     * Holds the value returned by invokeCameraCapture. onActivityResult needs it to resolve the
     * captured photo Uri and then cleans it up.
     */
    private String mCapturePhotoUriHolder = "";
    private String mGoodsCode;
    private String mMaterialNumber;
    private String orderCode;
    private String orderItemId;
    private String mImgUrl;
    private String originalImgUrl;
    private String fileUrl;//裁剪图地址
    private String compositeUrl;//合成图地址
    private String originalUrl;//原图地址
    /**
     * Controls the submit flow. Value 1 pushes the cut image URL straight to the order, and 3
     * waits for both cut and composite URLs and returns them through setResult. Other values
     * follow the order-update path in onClickSubmit.
     */
    private int entry;
    /**
     * Value 2 lets an existing image be shown in showPersonalizationPosition. updateToOrder maps
     * this value to the entry code it sends to the service.
     */
    private int customize;
    private PersonalUploadPicContract.Presenter mPersonalUploadPicPresenter;
    private MallPersonalizationPostionContract.Presenter mPersonalizationPositionPresenter;
    private PersonalizationPostionList mBoxData;//box配置信息
    private PersonalizationPostionList mBoxDataFromActivity;//box配置信息
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;//图片压缩格式
    /**
     * Starts at ZERO, so submitting before any change does not crop or upload anything.
     */
    private int currentType = TYPE_ZERO;
    /**
     * The Uri of the last picture that passed checkPic, displayed only after its original upload
     * succeeds.
     */
    private Uri imgData;
    private EmptyLayout mEmptyLayout;
    private View mLoadingView;
    private TextView mTipTv;
    /**
     * Starts as the original image URL and is replaced with the absolute file path by checkPic.
     * Its file name becomes the base of every upload name.
     */
    private String imagePath;
    private float lastX;
    private float lastY;
    /**
     * Becomes true only when the agreement dialog is confirmed. Until then, tapping the checkbox
     * opens the dialog instead of toggling it.
     */
    private boolean isChecked = false;
    private int requestType = TYPE_ZERO;

    /**
     * Default limits, each replaced in showPersonalizationPosition only when the configured value
     * is nonzero. length is compared with the image width and width with its height.
     */
    private int length = 2000;
    private int width = 2000;
    /**
     * minSize and maxSize are in kilobytes, while MAX_FILE_SIZE is in bytes and caps the
     * compressed upload. For example, maxSize 5120 gives MAX_FILE_SIZE 5242880.
     */
    private int minSize = 200;
    private int maxSize = 5 * 1024;
    private String maxDes = "5";//图片大小的最大值的描述（5 ，5.1mb等）
    private int MAX_FILE_SIZE = 5 * 1024 * 1024; //max file size 5M

    /**
     * A null params object leaves the fragment without arguments, so onCreate keeps every field at
     * its default. Among the personalization entries, each one whose side is "A" overwrites
     * ORIGINAL_IMG_URL, so the last such entry wins.
     */
    public static PrivateAModuleFragment newInstance(PrivateAParams privateAParams) {
        PrivateAModuleFragment fragment = new PrivateAModuleFragment();
        if (privateAParams != null) {
            Bundle bundle = new Bundle();
            bundle.putInt(ENTRY, privateAParams.getEntry());
            bundle.putString(IMG_URL, privateAParams.getImgUrl());
            bundle.putString(GOODS_CODE, privateAParams.getItemCode());
            bundle.putString(MATERIAL_NUMBER, privateAParams.getMaterialCode());
            bundle.putString(ORDER_CODE, privateAParams.getOrderCode());
            bundle.putString(ORDER_ITEM_ID, privateAParams.getItemId());
            bundle.putInt(CUSTOMIZE, privateAParams.getCustomize());
            //获取原图地址
            if (privateAParams.getPerList()!=null && privateAParams.getPerList().size()>0) {
                for (Personalization personalization : privateAParams.getPerList()) {
                    if (personalization != null && "A".equals(personalization.getPtside())) {
                        bundle.putString(ORIGINAL_IMG_URL, personalization.getCustomOriginalUrl());
                    }
                }

            }
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Only takes effect if called before onCreateView runs initData. When set, requestData uses
     * this configuration and skips the network request.
     */
    public void injectPersonalPositionList(PersonalizationPostionList data) {
        mBoxDataFromActivity = data;
    }

    /**
     * imagePath and originalUrl both start from the passed original URL. This gives upload names a
     * file name before any new picture is chosen, and lets showError tell whether an earlier
     * original exists. customize defaults to 0 when absent.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            entry = bundle.getInt(ENTRY);
            mImgUrl = bundle.getString(IMG_URL);
            mGoodsCode = bundle.getString(GOODS_CODE);
            mMaterialNumber = bundle.getString(MATERIAL_NUMBER);
            orderCode = bundle.getString(ORDER_CODE);
            orderItemId = bundle.getString(ORDER_ITEM_ID);
            customize = bundle.getInt(CUSTOMIZE, 0);
            originalImgUrl = bundle.getString(ORIGINAL_IMG_URL);
            imagePath = originalImgUrl;
            originalUrl = originalImgUrl;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run before initData, because initData configures mBottomView and
        // requestData may touch the loading and tip views.
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        initData();
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_private_a_moudle_layout;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mImag = view.findViewById(R.id.crop_img);
        mBottomView = view.findViewById(R.id.bottom_layout);
        mUploadAgainTv = view.findViewById(R.id.again_upload_text);
        mCheckBox = view.findViewById(R.id.agreement_cb);
        mAgreementTv = view.findViewById(R.id.agreement_text);
        mAgreementTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mEmptyLayout = view.findViewById(R.id.error_layout);
        // Taps on the error layout reach onClick, whose error_layout case retries requestData.
        mEmptyLayout.setOnLayoutClickListener(this);
        mEmptyLayout.setNodataIconResId(R.drawable.img_order_error);
        mEmptyLayout.setNoDataContent(R.string.private_a_module_error_text);
        mLoadingView = view.findViewById(R.id.private_a_loading);
        mTipTv = view.findViewById(R.id.private_a_error_tv);
        // The tip shows the default limits until showPersonalizationPosition rewrites it with the
        // configured ones.
        mTipTv.setText(getString(R.string.private_a_module_tips, length, width, maxDes));
        mCheckBox.setOnClickListener(this);
        mPrivacyAgreementDialog = new PrivacyAgreementDialog();
        // Confirming the dialog both selects the checkbox and sets isChecked. From then on,
        // checkbox taps toggle the selection instead of reopening the dialog.
        mPrivacyAgreementDialog.setOnConfirmListener(() -> {
            mCheckBox.setBackground(getContext().getResources().getDrawable(R.drawable.checkbox_private_a_selector));
            mCheckBox.setSelected(true);
            isChecked = true;
        });
        mUploadAgainTv.setOnClickListener(this);
        mAgreementTv.setOnClickListener(this);
        mImag.setOnCustomAImageListener(this);
    }


    @Override
    public void initData() {
        super.initData();
        mMediaStoreCompat = new MediaStoreCompat(getActivity(), new Handler(Looper.getMainLooper()));
        // Each presenter is created only once, even if the view is rebuilt, and is detached in
        // onDestroyView.
        if (mPersonalUploadPicPresenter == null) {
            mPersonalUploadPicPresenter = new PersonalUploadPicImpl();
            mPersonalUploadPicPresenter.attachViewWithContext(this, getContext());
        }
        if (mPersonalizationPositionPresenter == null) {
            mPersonalizationPositionPresenter = new MallPersonalizationPostionPresenterImpl();
            mPersonalizationPositionPresenter.attachViewWithContext(this, getContext());
        }
        // The submit button stays disabled until showUsersImg runs or showPersonalizationPosition
        // finds an existing image.
        mBottomView.setButtonEnable(false);
        mBottomView.setButtonText(getResources().getString(R.string.private_a_module_button_text));
        mBottomView.setListener(this);
        requestData();
    }

    /**
     * Injected configuration is shown at once with no loading view. Otherwise the position list is
     * fetched for the goods code with TYPE_DIY, and the loading view stays until
     * showPersonalizationPosition or showError hides it.
     */
    private void requestData() {
        if (mBoxDataFromActivity != null) {
            showPersonalizationPosition(mBoxDataFromActivity);
        } else {
            mPersonalizationPositionPresenter.getPersonalizationPostion(mGoodsCode, TYPE_DIY);
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPersonalUploadPicPresenter != null) {
            mPersonalUploadPicPresenter.detachView();
        }
        if (mPersonalizationPositionPresenter != null) {
            mPersonalizationPositionPresenter.detachView();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.again_upload_text:
                //点击重新上传图片
                if (TDevice.isBrowseMode()) {
                    TDevice.showBrowseExitView(getActivity());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                ClubMonitor.getMonitorInstance().eventAction("clickToReUploadImage", EventType.COLLECTION, mGoodsCode, true);
                // Android 13 and later ask for media image access, and older versions ask for
                // external storage. mPermissionGrant then opens the picker dialog for either code.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PermissionUtils.requestPermission(getActivity(), PermissionUtils.CODE_READ_MEDIA_IMAGES, mPermissionGrant);
                } else {
                    PermissionUtils.requestPermission(getActivity(), PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE, mPermissionGrant);
                }

                break;
            case R.id.agreement_cb:
                //勾选同意协议
                mCheckBox.setBackground(getContext().getResources().getDrawable(R.drawable.checkbox_private_a_selector));
                // After the agreement is accepted, taps only toggle the selection. The collection
                // event fires only when the box goes from unselected to selected.
                if (isChecked) {
                    if (!mCheckBox.isSelected()) {
                        ClubMonitor.getMonitorInstance().eventAction("clickToCheckedAgreement", EventType.COLLECTION, AppContext.get("KEY_LENOVO_ID", ""), true);
                    }
                    mCheckBox.setSelected(!mCheckBox.isSelected());
                } else {
                    //弹窗
                    if (mPrivacyAgreementDialog != null && !mPrivacyAgreementDialog.isAdded()) {
                        mPrivacyAgreementDialog.show(getChildFragmentManager(), "agreement");
                    }
                }

                break;
            case R.id.agreement_text:
                ClubMonitor.getMonitorInstance().eventAction("clickToViewAgreement", EventType.COLLECTION, AppContext.get("KEY_LENOVO_ID", ""), true);
                //查看协议
                if (mPrivacyAgreementDialog != null && !mPrivacyAgreementDialog.isAdded()) {
                    mPrivacyAgreementDialog.show(getChildFragmentManager(), "agreement");
                }
                break;
            case R.id.error_layout:
                requestData();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * 检查是否同意协议
     */
    private boolean checkAgreement() {
        // Reads the checkbox selection rather than isChecked, so a user who accepted the agreement
        // and then unchecked the box is still blocked.
        if (!mCheckBox.isSelected()) {
            AppContext.showToast(getView(), getResources().getString(R.string.private_a_module_agreement_toast), Gravity.CENTER);
            mCheckBox.setBackground(getContext().getResources().getDrawable(R.drawable.private_a_agreement_error));
            return false;
        }
        return true;
    }

    //处理选择图片
    private void handleSelectPicture() {
        // The chosen item index goes to goToSelectPicture, where index 0 opens the album picker
        // and index 1 starts the camera flow.
        DialogHelp.getDialog(getActivity()).setItems(getResources().getStringArray(R.array.choose_picture), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                goToSelectPicture(which);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).show();
    }

    private void goToSelectPicture(int position) {
        switch (position) {
            case 0:
                //从相册获取
                openGallerByUris(null, 1, ACTION_TYPE_ALBUM);
                break;
            case 1:
                //拍照
                if (TDevice.isBrowseMode()) {
                    TDevice.showBrowseExitView(getActivity());
                    return;
                }
                // The camera is opened only after the camera permission is granted, through
                // mPermissionGrant calling showCameraAction.
                PermissionUtils.requestPermission(getActivity(), PermissionUtils.CODE_CAMERA, mPermissionGrant);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets PermissionUtils call mPermissionGrant for a granted request.
        PermissionUtils.requestPermissionsResult(getActivity(), requestCode, permissions, grantResults, mPermissionGrant);
    }

    /**
     * Both storage permission codes lead to the picture source dialog, and the camera code leads
     * straight to capture. Any other code is ignored.
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case PermissionUtils.CODE_CAMERA:
                    showCameraAction();
                    break;
                case PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE:
                case PermissionUtils.CODE_READ_MEDIA_IMAGES:
                    handleSelectPicture();
                    break;
                default:
                    break;
            }
        }
    };

    public void showCameraAction() {
        // Request code 1 matches the camera branch in onActivityResult.
        mCapturePhotoUriHolder = mMediaStoreCompat.invokeCameraCapture(getActivity(), 1);
    }

    /**
     * The arguments are passed to the picker builder as given: uris to resume, select as the
     * maximum count and action as the selected count. The result returns with request code 0.
     */
    private void openGallerByUris(List<Uri> uris, int select, int action) {
        GlideEngine glideEngine = new GlideEngine();
        UserImagePicker.from(this)
                .count(select) //最大选择张数
                .seletedCount(action)//已选中数量
                .enableCamera(false)
                .setEngine(glideEngine)
                .resume(uris)
                .forResult(0);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, with code 1 for the camera and 0 for the picker.
        // Cancelled results and other codes are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (mMediaStoreCompat == null) {
                return;
            }
            Uri imgUri = mMediaStoreCompat.getCapturedPhotoUri(data, mCapturePhotoUriHolder);
            if (imgUri != null) {
                // The holder is cleaned up only after the captured Uri has been resolved from it.
                mMediaStoreCompat.cleanUp(mCapturePhotoUriHolder);
                startActionCrop(imgUri);
            }
        } else if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            List<Uri> uirs = UserPicturePickerUtils.obtainResult(data);
            if (uirs != null && uirs.size() > 0) {
                // Only the first returned Uri is used, since the picker is opened with a count of
                // 1.
                startActionCrop(uirs.get(0));
            }
        }
    }


    /**
     * 拍照或者相册获取操作
     */
    private void startActionCrop(Uri data) {
        // Does no cropping itself. It runs checkPic, which also sets imagePath, and then uploads
        // the whole file as the "original" image. If the check fails, it only turns the tip text
        // red.
        if (checkPic(data)) {
            imgData = data;
            mTipTv.setTextColor(getContext().getResources().getColor(R.color.c252525));
            // Puts the image view in action type 2 while the upload runs. uploadSuccess or
            // showError later moves it to 0 or 1.
            mImag.setActionType(2);
            // The upload name comes from the imagePath that checkPic just set. The bytes come from
            // getImgByte, and the result arrives in uploadSuccess or showError as type 11.
            mPersonalUploadPicPresenter.personalUploadPic(FileUtil.getFileName(imagePath), "original", mGoodsCode, mMaterialNumber, getImgByte(data));
            mLoadingView.setVisibility(View.VISIBLE);
        } else {
            //如果不符合要求则将提示改成红色字体
            mTipTv.setTextColor(getContext().getResources().getColor(R.color.cff2f2f));
        }
    }

    /**
     * 展示上传图片
     */
    private void showUsersImg(Uri imgUri) {
        // Runs after a successful original upload. It shows the re-upload link, shows the picture,
        // and enables the submit button.
        mUploadAgainTv.setVisibility(View.VISIBLE);
        mImag.setActionType(0);
        mImag.setImageURI(imgUri);
        mBottomView.setButtonEnable(true);
    }

    /**
     * 获取文件格式
     */
    private String getFileFormat(String filePath) {
        // Returns everything after the last dot. With no dot, lastIndexOf gives -1 and the whole
        // path is returned, so "a/b.png" gives "png" and "abc" gives "abc".
        if (StringUtils.isEmpty(filePath)) {
            return null;
        }
        int point = filePath.lastIndexOf('.');
        return filePath.substring(point + 1);
    }

    @Override
    public void onClickToUpload() {
        //点击上传图片
        if (TDevice.isBrowseMode()) {
            TDevice.showBrowseExitView(getActivity());
            return;
        }
        ClubMonitor.getMonitorInstance().eventAction("clickToUploadImage", EventType.COLLECTION, mGoodsCode, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtils.requestPermission(getActivity(), PermissionUtils.CODE_READ_MEDIA_IMAGES, mPermissionGrant);
        } else {
            PermissionUtils.requestPermission(getActivity(), PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE, mPermissionGrant);
        }


    }

    @Override
    public void onTouchToAdjust() {
        //调整图片位置
        currentType = TYPE_ONE;
    }


    /**
     * Compresses the cropped bitmap at quality 100, then retries 5 points lower each time the
     * output exceeds MAX_FILE_SIZE. That is at most 20 retries, and the last try is at quality 0
     * whatever the size. The bytes are uploaded as "cut", which comes back as type 22.
     */
    @Override
    public void uploadPic(Bitmap bitmap) {
        //A面裁剪框中的图
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream bos = null;

        try {
            bos = new ByteArrayOutputStream();
            bitmap.compress(format, 100, bos);
            int options = 100;
            while (bos.size() > MAX_FILE_SIZE && options > 0) {
                bos.reset();
                options -= 5;
                bitmap.compress(format, options, bos);
            }
            bos.flush();
            bos.close();
            // toByteArray still works after close, because closing a ByteArrayOutputStream has no
            // effect on its buffer.
            mPersonalUploadPicPresenter.personalUploadPic("private_crop_" + FileUtil.getFileName(imagePath), "cut", mGoodsCode, mMaterialNumber, bos.toByteArray());
            mLoadingView.setVisibility(View.VISIBLE);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtil.closeStream(bos);
        }
    }

    /**
     * The offsets are stored before the null check, so setResult uses them even when the bitmap is
     * null. requestType is reset to ZERO so that the cut and composite results of this round are
     * counted afresh. The bytes are uploaded as "composite", which comes back as type 33.
     */
    @Override
    public void uploadHeCheng(Bitmap bitmap, float lastX, float lastY) {
        this.lastX = lastX;
        this.lastY = lastY;
        //A面合成图
        requestType = TYPE_ZERO;
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            bitmap.compress(format, 100, bos);
            int options = 100;
            while (bos.size() > MAX_FILE_SIZE && options > 0) {
                bos.reset();
                options -= 5;
                bitmap.compress(format, options, bos);
            }
            bos.flush();
            bos.close();
            mPersonalUploadPicPresenter.personalUploadPic("private_hecheng_" + FileUtil.getFileName(imagePath), "composite", mGoodsCode, mMaterialNumber, bos.toByteArray());
            mLoadingView.setVisibility(View.VISIBLE);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtil.closeStream(bos);
        }

    }

    @Override
    public void loadASidePicFailed() {
        // Shows the clickable no-data layout, and tapping it retries requestData.
        mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
    }

    /**
     * With no change and an existing image, entry 3 just finishes while other entries show a "no
     * new picture" toast. The agreement is then checked. After that, ONE clears both URLs and
     * crops again. TWO with a cut URL either returns the result (entry 3, once a composite exists)
     * or updates the order. ZERO with no existing image passes the agreement check and then does
     * nothing.
     */
    @Override
    public void onClickSubmit() {
        if (currentType == TYPE_ZERO && !TextUtils.isEmpty(mImgUrl) && entry != 3) {
            AppContext.showToast(getView(), getResources().getString(R.string.private_a_module_nopic_msg), Gravity.CENTER);
            return;
        } else if (currentType == TYPE_ZERO && entry == 3 && !TextUtils.isEmpty(mImgUrl)) {
            getActivity().finish();
            return;
        }
        if (!checkAgreement()) {
            return;
        }
        ClubMonitor.getMonitorInstance().eventAction("clickToSubmitPrivateImage", EventType.COLLECTION, mGoodsCode, true);
        if (currentType == TYPE_ONE) {
            // Clearing both URLs makes setResult wait for a fresh cut and a fresh composite from
            // this crop, instead of using URLs from an earlier round.
            fileUrl = null;
            compositeUrl = null;
            mImag.clipPic(entry);
        } else if (currentType == TYPE_TWO && !TextUtils.isEmpty(fileUrl)) {
            if (entry == 3) {
                if (!TextUtils.isEmpty(compositeUrl)) {
                    setResult();
                } else {
                    fileUrl = null;
                    compositeUrl = null;
                    mImag.clipPic(entry);
                }
            } else {
                //更新图片到订单
                updateToOrder(fileUrl);
            }

        }
    }


    @Override
    public void onClickCancel() {

    }

    /**
     * Each type is handled like the matching success case in uploadSuccess, with 11 for the
     * original, 22 for the cut and 33 for the composite. Type 1 is handled as a failure to load
     * the configuration. Every failure ends with the error message in a toast.
     */
    @Override
    public void showError(ClubError error, int type) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (type == 11) {//上传原图
            mLoadingView.setVisibility(View.GONE);
            // If no original URL was ever known, the view goes to action type 1 and the re-upload
            // link is hidden. Otherwise the view goes back to type 0 and keeps the earlier
            // picture.
            if (TextUtils.isEmpty(originalUrl)) {
                mImag.setActionType(1);
                mUploadAgainTv.setVisibility(View.GONE);
            } else {
                mImag.setActionType(0);
            }
        } else if (type == 22) {
            // A failed cut upload forces ONE, so the next submit crops again.
            currentType = TYPE_ONE;
            if (entry == 3) {
                //刻字，两张图都返回后再隐藏loading
                if (requestType == TYPE_ONE) {
                    mLoadingView.setVisibility(View.GONE);
                }
                requestType = TYPE_ONE;
            } else {
                mLoadingView.setVisibility(View.GONE);
            }
        } else if (type == 33) {
            currentType = TYPE_ONE;
            //剪裁图完成将loadding关闭
            if (requestType == TYPE_ONE) {
                mLoadingView.setVisibility(View.GONE);
            }
            requestType = TYPE_ONE;
        }else if(type==1){
            mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            mLoadingView.setVisibility(View.GONE);
        }else {
            mLoadingView.setVisibility(View.GONE);
        }
        AppContext.showToast(getView(), error.getErrorMessage(), Gravity.CENTER);

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showWaitDailog() {

    }

    /**
     * Each type stores its URL: 11 in originalUrl, 22 in fileUrl and 33 in compositeUrl. A stored
     * cut or composite URL moves currentType to TWO. For entry 3, the second result of a
     * cut/composite pair hides the loading view, and both URLs together trigger setResult.
     */
    @Override
    public void uploadSuccess(PersonalUploadPic personalUploadPic, int type) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (type == 11) {
            mLoadingView.setVisibility(View.GONE);
            originalUrl = personalUploadPic.getFileUrl();
            // An empty URL leaves the view in action type 1 with the re-upload link hidden, and
            // the picked picture is not shown.
            if (TextUtils.isEmpty(originalUrl)) {//服务器图片未上传成功
                mImag.setActionType(1);
                mUploadAgainTv.setVisibility(View.GONE);
                Logger.debug(TAG, "数据有问题");
                return;
            }
            // Any cut or composite URLs from an earlier picture are dropped, and currentType
            // becomes ONE so the new picture must be cropped before submit.
            fileUrl = null;
            compositeUrl = null;
            showUsersImg(imgData);
            currentType = TYPE_ONE;
        } else if (type == 22) {
            if (personalUploadPic != null && !TextUtils.isEmpty(personalUploadPic.getFileUrl())) {
                fileUrl = personalUploadPic.getFileUrl();
                currentType = TYPE_TWO;
                // Entry 1 sends the cut URL to the order right away, without the composite upload.
                if (entry == 1) { // 个性化定制,直接更新图片到订单,刻字另外处理
                    updateToOrder(fileUrl);
                    mLoadingView.setVisibility(View.GONE);
                } else if (entry == 3) {
                    if (requestType == TYPE_ONE) {
                        mLoadingView.setVisibility(View.GONE);
                    }
                    // Whichever of the cut and composite results arrives second finds both URLs
                    // set and calls setResult.
                    if (!TextUtils.isEmpty(fileUrl) && !TextUtils.isEmpty(compositeUrl)) {
                        mLoadingView.setVisibility(View.GONE);
                        setResult();
                    }
                }

            } else {
                //剪裁图没有拿到，不再setResult()
                if (requestType == TYPE_ONE) {
                    mLoadingView.setVisibility(View.GONE);
                }
                Logger.debug(TAG, "数据有问题");
            }
            // For entry 3, requestType is set to ONE even when the cut URL is missing. The
            // composite result can then still hide the loading view.
            if (entry == 3) {
                //刻字，需要使用合成图
                requestType = TYPE_ONE;
            }
        } else if (type == 33) {
            if (personalUploadPic != null && !TextUtils.isEmpty(personalUploadPic.getFileUrl())) {
                //剪裁图完成将loadding关闭
                if (requestType == TYPE_ONE) {
                    mLoadingView.setVisibility(View.GONE);
                }
                compositeUrl = personalUploadPic.getFileUrl();
                currentType = TYPE_TWO;
                //刻字需要设置结果,判断是返回上一页之前是否要将状态缓存一下
                if (entry == 3&&!TextUtils.isEmpty(fileUrl) && !TextUtils.isEmpty(compositeUrl)) {
                    mLoadingView.setVisibility(View.GONE);
                    setResult();
                }

            } else {
                //剪裁图完成将loadding关闭
                if (requestType == TYPE_ONE) {
                    mLoadingView.setVisibility(View.GONE);
                }
                Logger.debug(TAG, "数据有问题");
            }
            // Unlike the cut case, requestType is set to ONE here for every entry.
            requestType = TYPE_ONE;
        }
    }

    /**
     * Does nothing unless the host is PrivateAActivity. It stores the original URL and offsets so
     * a later visit with the same original can restore them. It then returns a CustomizeInfo with
     * fixed fields and the three URLs, as JSON under CUSTOMIZE_KEY, and finishes the activity.
     */
    private void setResult() {
        FragmentActivity activity = getActivity();
        if (activity instanceof  PrivateAActivity){
            AppContext.set(KEY_LAST,originalUrl);
            AppContext.set(KEY_LAST_X,lastX);
            AppContext.set(KEY_LAST_Y,lastY);
            CustomizeInfo customize = new CustomizeInfo();
            customize.setCustomize(2);
            customize.setPtside("A");
            customize.setPtmode("1");
            customize.setPttype("1");
            customize.setCustomOriginalUrl(originalUrl);
            customize.setCustomCutUrl(fileUrl);
            customize.setCustomCompositeUrl(compositeUrl);
            Intent data = new Intent();
            data.putExtra("CUSTOMIZE_KEY", JsonUtil.bean2Json(customize));
            ((PrivateAActivity) activity).setResult(1001, data);
            getActivity().finish();
        }

    }

    /**
     * options carries the image URL. The local entry hides the field of the same name and holds
     * the code derived from customize: 3 or 4 gives "5", 2 gives "1", and any other value gives
     * "". For example, customize 4 sends "5".
     */
    private void updateToOrder(String options) {
        if (service == null) {
            service = new CustomUpdateService();
        }
        String entry = "";
        if (customize == 3 || customize == 4) {//刻字
            entry = "5";
        } else if (customize == 2) {//个性化定制
            entry = "1";
        }
        service.buildUpdateSelfCustomPicParam(orderCode, orderItemId, options, entry);
        mLoadingView.setVisibility(View.VISIBLE);
        service.executRequest(new ActionCallbackListner<CustomizeChangeResponse>() {
            @Override
            public void onSuccess(CustomizeChangeResponse changeResponse, int action) {
                mLoadingView.setVisibility(View.GONE);
                // Callbacks can arrive after the activity is gone or finishing, so the result is
                // applied only while it is still alive.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // Only action 0 is handled. The screen closes only on a successful response,
                    // and a failed one shows its message.
                    if (action == 0) {
                        if (changeResponse != null) {
                            if (changeResponse.getSuccess()) {
                                getActivity().finish();
                            } else {
                                AppContext.showToast(getView(), changeResponse.getResultMsg(), Gravity.CENTER);

                            }
                        } else {
                            Logger.debug(TAG, "数据有问题");
                        }
                    }
                }
            }

            @Override
            public void onFailure(ClubError e) {
                mLoadingView.setVisibility(View.GONE);
                AppContext.showToast(getView(), e.getErrorMessage(), Gravity.CENTER);
            }
        });
    }

    /**
     * Runs three checks in order: the header signature, the pixel size against length and width,
     * and the file size in kilobytes against minSize and maxSize. Each failure shows a toast,
     * records a collection event and sends a ShenCe event. As a side effect, imagePath is replaced
     * even when the check fails.
     */
    private boolean checkPic(Uri data) {
        //判断是否是jpeg,png;判断尺寸是否满足最小宽高;大小是否在限制范围内
        InputStream ins = null;
        InputStream fis = null;
        imagePath = ImageUtils.getAbsoluteImagePath(getActivity(), data);
        File file = new File(imagePath);
        if (!file.exists()) {
            Logger.debug(TAG, "文件不存在");
            return false;
        }
        try {
            // The content resolver is tried first, with a direct file stream as the fallback when
            // it returns null.
            fis = AppContext.context().getContentResolver().openInputStream(data);
            if (fis == null) {
                fis = new FileInputStream(file);
            }
            byte[] typeByte = new byte[3];
            // Reads up to three header bytes. A short read leaves the remaining bytes as zero.
            fis.read(typeByte, 0, typeByte.length);
            // bytesToHexString gives lowercase hex, such as "0a1bff" for the bytes 0x0A, 0x1B and
            // 0xFF. That is why the signature comparison below ignores case.
            String type = bytesToHexString(typeByte);
            if (TextUtils.isEmpty(type)) {
                return false;
            }
            Logger.debug(TAG, "文件类型=" + type);
            if (!"FFD8FF".equalsIgnoreCase(type) && !"89504E".equalsIgnoreCase(type)) {
                AppContext.showToast(getView(), getResources().getString(R.string.private_a_module_invaild_msg_error_form), Gravity.CENTER);
                ClubMonitor.getMonitorInstance().eventAction("privateACustomErrorForm", EventType.COLLECTION, getResources().getString(R.string.private_a_module_invaild_msg_error_form), true);
                shenCeMonitor(getResources().getString(R.string.private_a_module_invaild_msg_error_form));
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            AppContext.showToast(getView(), getResources().getString(R.string.private_a_module_invaild_msg_error_form), Gravity.CENTER);
            ClubMonitor.getMonitorInstance().eventAction("privateACustomErrorForm", EventType.COLLECTION, getResources().getString(R.string.private_a_module_invaild_msg_error_form), true);
            shenCeMonitor(getResources().getString(R.string.private_a_module_invaild_msg_error_form));
            return false;
        } finally {
            IOUtil.closeStream(fis);
        }
        try {
            // The stream is opened again because the first one was partly read and then closed.
            ins = AppContext.context().getContentResolver().openInputStream(data);
            if (ins == null) {
                ins = new FileInputStream(file);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            //只读取图片的宽高（outWidth和outHeight），不解码像素
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(ins, null, options);
            Logger.debug(TAG, "文件尺寸" + options.outWidth + "  " + options.outHeight);
            // With the default 2000 by 2000 limits, a 3000 by 1999 image fails on height. An image
            // that cannot be decoded leaves the bounds at -1 and also fails.
            if (options.outHeight < width || options.outWidth < length) {
                AppContext.showToast(getView(), getResources().getString(R.string.private_a_module_invaild_msg_error_hw, length, width), Gravity.CENTER);
                ClubMonitor.getMonitorInstance().eventAction("privateACustomErrorHW", EventType.COLLECTION, getResources().getString(R.string.private_a_module_invaild_msg_error_hw, length, width), true);
                shenCeMonitor(getResources().getString(R.string.private_a_module_invaild_msg_error_hw, length, width));
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            AppContext.showToast(getView(), getResources().getString(R.string.private_a_module_invaild_msg_error_hw, length, width), Gravity.CENTER);
            ClubMonitor.getMonitorInstance().eventAction("privateACustomErrorHW", EventType.COLLECTION, getResources().getString(R.string.private_a_module_invaild_msg_error_hw, length, width), true);
            shenCeMonitor(getResources().getString(R.string.private_a_module_invaild_msg_error_hw, length, width));
            return false;
        } finally {
            IOUtil.closeStream(ins);
        }
        // The size is in kilobytes. For example, a 3 MB file of 3145728 bytes gives 3072, which
        // passes the default range of 200 to 5120.
        float fileSize = file.length() * 1.0f / 1024;
        Logger.debug(TAG, "文件大小" + fileSize);
        if (fileSize > maxSize || fileSize < minSize) {
            AppContext.showToast(getView(), getResources().getString(R.string.private_a_module_invaild_msg_error_size, maxDes), Gravity.CENTER);
            ClubMonitor.getMonitorInstance().eventAction("privateACustomErrorSize", EventType.COLLECTION, getResources().getString(R.string.private_a_module_invaild_msg_error_size, maxDes), true);
            shenCeMonitor(getResources().getString(R.string.private_a_module_invaild_msg_error_size, maxDes));
            return false;
        }
        return true;

    }

    /**
     * 插入神策
     */
    private void shenCeMonitor(String feedback) {
        // Sends the failure message as the "feedback" property of a CustomizeUploadClick event.
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("feedback", feedback);
        ShenCeHelper.track("CustomizeUploadClick", properties);
    }

    /**
     * Reads the whole image through the content resolver into memory for the original upload.
     */
    private byte[] getImgByte(Uri data) {

        InputStream is = null;
        byte[] data2 = null;
        BufferedInputStream bis = null;
        try {
            is = AppContext.context().getContentResolver().openInputStream(data);
            // The whole stream is read. The method returns null if opening or reading throws.
            bis = new BufferedInputStream(is);
            data2 = FileUtil.toBytes(bis);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                }
            }
        }
        return data2;
    }

    /**
     * Masks each byte to an unsigned value and writes two lowercase hex digits, padding a single
     * digit with a leading zero. For example, {0x05, 0xAB} gives "05ab". A null or empty array
     * gives null.
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    @Override
    public void showPersonalizationPosition(PersonalizationPostionList pList) {
        // The loading view is hidden here even when the list is null. That case then falls through
        // to the error layout below.
        mBoxData = pList;
        mLoadingView.setVisibility(View.GONE);
        if (pList != null && pList.getPersonalPicLimit() != null) {
            PersonalPicLimit personalPicLimit = pList.getPersonalPicLimit();
            length = (personalPicLimit.getLength() != 0) ? personalPicLimit.getLength() : length;
            width = (personalPicLimit.getWidth() != 0) ? personalPicLimit.getWidth() : width;
            minSize = (personalPicLimit.getMinSize() != 0) ? personalPicLimit.getMinSize() : minSize;
            maxSize = (personalPicLimit.getMaxSize() != 0) ? personalPicLimit.getMaxSize() : maxSize;
            // MAX_FILE_SIZE follows the configured maxSize, so the compression loops in uploadPic
            // and uploadHeCheng use the same limit as checkPic.
            MAX_FILE_SIZE = maxSize * 1024;
            // maxDes shows megabytes, whole when exact and with one decimal otherwise. For
            // example, maxSize 5120 gives 5 and 5.0, which are equal, so "5". maxSize 5222 gives 5
            // against about 5.10, so "5.1".
            int size = maxSize / 1024;
            maxDes = (size == maxSize / 1024.0f) ? String.valueOf(size) : String.format("%.1f", maxSize / 1024.0f);
            mTipTv.setText(getString(R.string.private_a_module_tips, length, width, maxDes));

        }
        // The configuration is shown only when it includes an A-side machine picture. Otherwise
        // the retry layout appears.
        if (mBoxData != null && mBoxData.getMachinePics() != null && !TextUtils.isEmpty(mBoxData.getMachinePics().getaPic())) {
            // Only customize 2 with an existing image URL starts from that image, with the
            // re-upload link and submit button on. Every other case starts the view with no image.
            if (customize == 2) {
                //有已上传的图片就展示，反之不展示
                if (!TextUtils.isEmpty(mImgUrl)) {
                    mUploadAgainTv.setVisibility(View.VISIBLE);
                    mBottomView.setButtonEnable(true);
                    //填充数据
                    if (entry == 3) {
                        //单独处理一下刻字的情况
                        mCheckBox.setSelected(true);
                        if (mPrivacyAgreementDialog != null) {
                            mPrivacyAgreementDialog.setHasReadAgreement(true);
                        }
                        //原图地不为空就将点给带过去
                        if (!TextUtils.isEmpty(originalImgUrl)) {
                            // If the original matches the last one saved by setResult, the view
                            // gets the data with the extra true argument. Otherwise the saved URL
                            // and offsets are removed before the view gets the data.
                            if (originalImgUrl.equals(AppContext.get(KEY_LAST, ""))) {
                                mImag.setBoxData(mBoxData, originalImgUrl,true);
                            }else{
                                AppContext.remove(KEY_LAST);
                                AppContext.remove(KEY_LAST_X);
                                AppContext.remove(KEY_LAST_Y);
                                mImag.setBoxData(mBoxData, originalImgUrl);
                            }
                        }else{
                            mImag.setBoxData(mBoxData, originalImgUrl);
                        }

                    } else {
                        mImag.setBoxData(mBoxData, mImgUrl);
                    }


                } else {
                    //展示无图状态
                    mImag.setBoxData(mBoxData, null);
                }
            } else {
                //展示无图状态
                mImag.setBoxData(mBoxData, null);
            }
            MachinePics machinePics = mBoxData.getMachinePics();
            // Both prices are shown as strings of the machine picture's original and activity
            // prices.
            mBottomView.setPrice(String.valueOf(machinePics.getOriginalPrice()), String.valueOf(machinePics.getActivityPrice()));
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            Logger.debug(TAG, "组件图片不满足展示条件");
        }
    }
}
