/*
 * Shows and edits the signed-in user's profile: avatar, nickname, birthday, residence,
 * registration time, uid and enterprise member state. Once the view is built, it loads the user
 * through the detail presenter and fills the views. Each edit goes to the update presenter with a
 * numeric type, and the same type comes back in updateUser or showError to choose the success or
 * failure handler. An avatar change runs a permission request, then album or camera, an optional
 * JPEG re-encode, a square UCrop into FILE_SAVEPATH and an upload; portraitPath and portraitFile,
 * set during cropping, are shared by the upload and cleanup steps. Successful changes go out as
 * local broadcasts, and a local USER_CHANGE_VERIFY broadcast triggers a reload.
 */
package com.lenovo.club.app.page.user;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.user.UpdateUserContract;
import com.lenovo.club.app.core.user.UploadFileContract;
import com.lenovo.club.app.core.user.UserDetailInfoV3Contract;
import com.lenovo.club.app.core.user.impl.UpdateUserPresenterImpl;
import com.lenovo.club.app.core.user.impl.UploadFilePresenterImpl;
import com.lenovo.club.app.core.user.impl.UserDetailInfoV3PresenterImpl;
import com.lenovo.club.app.page.user.imageselect.UserImagePicker;
import com.lenovo.club.app.page.user.imageselect.utils.UserPicturePickerUtils;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.model.UserInfo;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.FileUtil;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.KeyboardHelper;
import com.lenovo.club.app.util.PermissionUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.EditNicknameDialog;
import com.lenovo.club.app.widget.EditResidenceDialog;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import play.club.gallery.engine.GlideEngine;
import play.club.gallery.utils.MediaStoreCompat;

/**
 * 个人资料页面
 */
public class MyInformationFragmentDetail extends BaseFragment implements ActivityCompat.OnRequestPermissionsResultCallback,
        UserDetailInfoV3Contract.View, UpdateUserContract.View, UploadFileContract.View {
    /**
     * 头像图片路径
     */
    private static final String FILE_SAVEPATH = FileUtil.getBaseFilePath(Environment.DIRECTORY_PICTURES) + "/LenovoClub/Portrait/";

    /**
     * 相册标记
     */
    private static final int ACTION_TYPE_ALBUM = 0;
    /**
     * 拍照标记
     */
    private static final int ACTION_TYPE_PHOTO = 1;

    /**
     * The views below are injected by ButterKnife in initView. After unbind in onDestroyView they
     * must not be touched.
     */
    @BindView(R.id.avatar_rl)
    View avatar_rl;
    @BindView(R.id.uid)
    TextView uid;
    @BindView(R.id.regtime)
    TextView regtime;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.birthday_rl)
    View birthday_rl;
    @BindView(R.id.member_enterprise_rl)
    View member_enterprise_rl;
    @BindView(R.id.mall_address_rl)
    View mall_address_rl;
    @BindView(R.id.residence_rl)
    View residence_rl;
    @BindView(R.id.error_layout)
    EmptyLayout mErrorLayout;

    /**
     * Holds the ButterKnife binding made in initView so onDestroyView can release it.
     */
    private Unbinder unbinder;

    @BindView(R.id.userface)
    AvatarView mUserFace;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_residence)
    TextView tv_residence;
    @BindView(R.id.tv_member_enterprise)
    TextView tv_member_enterprise;
    @BindView(R.id.nickname_rl)
    View nickname_rl;
    @BindView(R.id.nick_arrow_tv)
    View nick_arrow_tv;
    private boolean allowModifyNick;

    /**
     * Profile from the last successful load. It is null until showUserSuccess runs, and the
     * success handlers write accepted changes back into it.
     */
    private User mUser;
    /**
     * Token returned by invokeCameraCapture. onActivityResult hands it back to getCapturedPhotoUri
     * and cleanUp to find the captured photo.
     */
    private String mCapturePhotoUriHolder = "";

    /**
     * The three presenters are created lazily on first use and attached to this fragment.
     * onDestroyView detaches them and drops the references, so the next call builds a fresh one.
     */
    private UserDetailInfoV3Contract.Presenter mUserDetailInfoPresenter;
    private UploadFileContract.Presenter mUploadFilePresenter;
    private UpdateUserContract.Presenter mUpdateUserPresenter;
    /**
     * Created in initData with a main-looper Handler and used only for camera capture.
     */
    private MediaStoreCompat mMediaStoreCompat;
    /**
     * 头像本地路径
     */
    private String portraitPath;
    /**
     * Set together with portraitPath in getCropedImageUri, so it is non-null whenever that path is
     * non-empty.
     */
    private File portraitFile;
    /**
     * Thumbnail decoded in uploadNewPhoto and shown in the avatar view once the upload succeeds.
     */
    private Bitmap portraitBitmap;

    /**
     * Extra key carrying the changed value in every broadcast sent by sendBroadcast.
     */
    public static final String ACTION_USER_CHANGE_KEY = "ACTION_USER_CHANGE_KEY";
    /**
     * 头像裁剪后的宽高
     */
    private final static int CROP = 600;

    /**
     * Registered in onViewCreated and unregistered in onDestroyView. It reloads the whole profile
     * when the verify action arrives.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Analytics hook that sees every broadcast before the action check.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            final String action = intent.getAction();
            if (action.equals("com.lenovo.club.action.USER_CHANGE_VERIFY")) {
                sendRequiredData();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // initView has to run before initData, because initData uses mErrorLayout, which exists
        // only after ButterKnife binding.
        View rootView = inflater.inflate(R.layout.fragment_my_information_detail, container, false);
        initView(rootView);
        initData();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listens only for the verify action, through the in-process LocalBroadcastManager.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lenovo.club.action.USER_CHANGE_VERIFY");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered first, so a late verify broadcast cannot start a reload after the
        // presenters below are gone.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        // Each presenter is detached and nulled. The lazy checks in sendRequiredData, updateUser
        // and uploadNewPhoto will then build and attach a new one if the view is created again.
        if (mUserDetailInfoPresenter != null) {
            mUserDetailInfoPresenter.detachView();
            mUserDetailInfoPresenter = null;
        }
        if (mUpdateUserPresenter != null) {
            mUpdateUserPresenter.detachView();
            mUpdateUserPresenter = null;
        }
        if (mUploadFilePresenter != null) {
            mUploadFilePresenter.detachView();
            mUploadFilePresenter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // Tapping the error layout shows the loading state again and repeats the profile request.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                sendRequiredData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Every editable row sends its clicks to this fragment's onClick, which switches on the
        // view id.
        avatar_rl.setOnClickListener(this);
        nickname_rl.setOnClickListener(this);
        birthday_rl.setOnClickListener(this);
        member_enterprise_rl.setOnClickListener(this);
        mall_address_rl.setOnClickListener(this);
        residence_rl.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mMediaStoreCompat = new MediaStoreCompat(getActivity(), new Handler(Looper.getMainLooper()));
        // Loading state stays up until showUser or showError changes it.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        sendRequiredData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.avatar_rl:
                // In browse mode the exit view is shown and the method returns early. That skips
                // the shared tracking call at the end, so the tracking call is made here.
                if (TDevice.isBrowseMode()) {
                    TDevice.showBrowseExitView(getActivity());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // On Android 13 (TIRAMISU) and later the media-image read permission is requested;
                // below that, write external storage. On grant, mPermissionGrant opens the picture
                // chooser.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    PermissionUtils.requestPermission(getActivity(), PermissionUtils.CODE_READ_MEDIA_IMAGES, mPermissionGrant);
                } else {
                    PermissionUtils.requestPermission(getActivity(), PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE, mPermissionGrant);
                }

                break;
            case R.id.birthday_rl:
                showBirthdayDlg();
                break;
            case R.id.member_enterprise_rl:
                // mUser is null until the first load finishes. Until then this row does nothing.
                if (mUser == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                // Current member type is passed to the enterprise page under KEY_MEMBER.
                bundle.putString("KEY_MEMBER", mUser.getMemberType());
                UIHelper.showSimpleBack(getActivity(),
                        SimpleBackPage.APPLY_ENTERPRISE_MEMBER, bundle);
                break;
            case R.id.mall_address_rl:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.ADDRESS_SETTING_PAGE);
                ClubMonitor.getMonitorInstance().eventAction("clickUserSettingAddress", EventType.Click, true);
                break;
            case R.id.nick_rl:
                // The nickname dialog opens only when a profile is loaded and it allows nickname
                // changes.
                if (mUser != null && mUser.isAllowModifyNick()) {
                    showNicknameDlg();
                }
                break;
            case R.id.residence_rl:
                showResidenceDlg();
                break;
        }
        // Tracks every click that did not return early above.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 判断输入内容
     */
    private boolean validate(String text) {
        // Null or empty text shows a toast and returns false. Only the nickname dialog calls this
        // check.
        if (TextUtils.isEmpty(text)) {
            AppContext.showToast("请填写内容!");
            return false;
        }
        return true;
    }

    /**
     * 编辑昵称
     */
    private void showNicknameDlg() {
        // Dialog is prefilled with the nickname currently shown.
        final EditNicknameDialog dialog = new EditNicknameDialog(getActivity(), R.style.AwakenDialog,
                tv_nickname.getText().toString());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnUpdateClickListener(new EditNicknameDialog.OnUpdateNicknameDialogClickListener() {
            @Override
            public void onOk(String oldpwd) {
                // 隐藏软键盘
                KeyboardHelper.hideKeyboard(getContext());
                // On empty input the method returns before dismiss, so the dialog stays open for
                // another try.
                if (!validate(oldpwd)) {
                    return;
                }
                updateNickname(oldpwd);
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 编辑社区/所在地
     */
    private void showResidenceDlg() {
        final EditResidenceDialog dialog = new EditResidenceDialog(getActivity(), R.style.AwakenDialog,
                tv_residence.getText().toString());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnUpdateClickListener(new EditResidenceDialog.OnUpdateResidenceDialogClickListener() {
            @Override
            public void onOk(String oldpwd) {
                // Residence input is not validated, so an empty address is sent unchanged.
                updateResidence(oldpwd);
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        }).show();
    }

    private void updateNickname(String nick) {
        UserInfo userInfo = new UserInfo();
        userInfo.setNickname(nick);
        // Type 4 comes back in updateUser(int, User) and routes to updateNicknameSuccess. The
        // residence and birthday requests use 6 and 5 in the same way.
        updateUser(4, userInfo);
    }

    private void updateResidence(String address) {
        UserInfo userInfo = new UserInfo();
        userInfo.setAddress(address);
        updateUser(6, userInfo);
    }

    /**
     * 设置用户生日
     */
    private void showBirthdayDlg() {
        // The listener is attached after show(); it only fires on a later user selection, so the
        // order makes no difference.
        UserBirthdayDialog timePickerView = new UserBirthdayDialog(getContext(), TimePickerView.Type.BIRTHDAY);
        timePickerView.show();
        timePickerView.setOnTimeSelectListener(new UserBirthdayDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Only month and day are kept. For example, March 7 formats as "0307", and
                // Integer.valueOf turns it into 307, with the year dropped.
                SimpleDateFormat dateFormat = new SimpleDateFormat("MMdd");
                String dateText = dateFormat.format(date);
                if (dateText != null) {
                    UserInfo userInfo = new UserInfo();
                    userInfo.setBirthday(Integer.valueOf(dateText));
                    updateUser(5, userInfo);
                }
            }
        });
    }

    private void updateBirthday(int year, int month, int dayOfMonth) {
        UserInfo userInfo = new UserInfo();
        // Packs the date as yyyyMMdd, adding 1 because the month argument is zero-based. For
        // example, (1990, 4, 9) gives 19900000 + 500 + 9 = 19900509.
        int birthday = year * 10000 + (month + 1) * 100 + dayOfMonth;
        userInfo.setBirthday(birthday);
        updateUser(5, userInfo);

    }

    private void updateUser(int type, UserInfo user) {
        // Without a logged-in uid the update is dropped silently, with no toast and no callback.
        if (TextUtils.isEmpty(AppContext.getInstance().getLoginUid())) {
            return;
        }
        if (mUpdateUserPresenter == null) {
            mUpdateUserPresenter = new UpdateUserPresenterImpl();
            mUpdateUserPresenter.attachView(this);
        }
        mUpdateUserPresenter.update(type, user);
    }
    @Override
    public void updateUser(int type, User data) {
        // The type echoes the value chosen by the caller of updateUser(int, UserInfo). Unknown
        // types are ignored.
        switch (type) {
            case 4:
                updateNicknameSuccess(data);
                break;
            case 6:
                updateResidenceSuccess(data);
                break;
            case 5:
                updateBirthdaySuccess(data);
                break;
        }
    }

    /**
     * Storage and media-image grants open the album/camera chooser. A camera grant starts capture.
     * This runs from PermissionUtils.requestPermission when the permission is already held, and
     * from onRequestPermissionsResult after the system prompt.
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {

        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE:
                case PermissionUtils.CODE_READ_MEDIA_IMAGES:
                    handleSelectPicture();
                    break;
                case PermissionUtils.CODE_CAMERA:
                    showCameraAction();
                    break;
            }
        }
    };

    /**
     * 设置用户头像
     */
    private void handleSelectPicture() {
        // The index picked from R.array.choose_picture goes to goToSelectPicture, so the array
        // order must match ACTION_TYPE_ALBUM (0) and ACTION_TYPE_PHOTO (1).
        DialogHelp.getDialog(getActivity()).setItems(getResources().getStringArray(
                R.array.choose_picture), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                goToSelectPicture(which);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).show();

    }

    private void goToSelectPicture(int i) {
        switch (i) {
            case ACTION_TYPE_ALBUM:
                // No preselected items, at most one image, mode 0. The result returns to
                // onActivityResult with request code 0.
                openGallerByUris(null, 1, 0);
                break;
            case ACTION_TYPE_PHOTO:
                // Camera capture is blocked in browse mode, the same as the avatar click.
                if (TDevice.isBrowseMode()) {
                    TDevice.showBrowseExitView(getActivity());
                    return;
                }
                // Camera permission comes first; showCameraAction runs only from the grant
                // callback.
                PermissionUtils.requestPermission(getActivity(), PermissionUtils.CODE_CAMERA, mPermissionGrant);
                break;
        }
    }

    /**
     * Requires mUser to be non-null. showUserSuccess calls this only after checking that.
     */
    public void initViewData() {
        mUserFace.setUserInfo(mUser.getUid(), mUser.getNickname(), mUser.getAvatar());
        // The server-provided avatar URL is preferred. When it is empty, a path is built from uid
        // and avatar name at AVATAR70 size.
        String avatarUrl = StringUtils.getImgUrl(mUser.getAvatarUrl());
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarUrl = ImageUtils.getImagePath(mUser.getUid(), mUser.getAvatar(),
                    ImageUtils.ImageSize.AVATAR70);
        }
        mUserFace.setAvatarUrl(avatarUrl);
        // A click on the avatar itself follows the same browse-mode and permission path as the
        // avatar row.
        mUserFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TDevice.isBrowseMode()) {
                    TDevice.showBrowseExitView(getActivity());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    PermissionUtils.requestPermission(getActivity(), PermissionUtils.CODE_READ_MEDIA_IMAGES, mPermissionGrant);
                } else {
                    PermissionUtils.requestPermission(getActivity(), PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE, mPermissionGrant);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_nickname.setText(mUser.getNickname());
        // An empty birthday leaves whatever text the label already has.
        if (!StringUtils.isEmpty(mUser.getNewBirthday())) {
            birthday.setText(mUser.getNewBirthday());
        }
        tv_residence.setText(mUser.getAddress());
        // The created string is used when present; otherwise createdAt is formatted with
        // getDateString2.
        String regTime = mUser.getCreated();
        if (StringUtils.isEmpty(regTime)) {
            regTime = StringUtils.getDateString2(mUser.getCreatedAt());
        }
        regtime.setText(regTime);
        uid.setText(String.valueOf(mUser.getUid()));
        // Only the exact string "1" shows the member label. Any other value, including null, shows
        // the apply label.
        if ("1".equals(mUser.getMemberType())) {
            tv_member_enterprise.setText(R.string.my_info_detail_member_enterprise);
        } else {
            tv_member_enterprise.setText(R.string.my_info_detail_member_enterprise_apply);
        }

        hideNickArrow();
    }

    /**
     * When nickname changes are not allowed, the arrow is collapsed to zero width and given a
     * space_8 left margin. When they are allowed, the layout is left as it is.
     */
    private void hideNickArrow() {
        boolean allowModifyNick = mUser.isAllowModifyNick();
        if (!allowModifyNick) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nick_arrow_tv.getLayoutParams();
            layoutParams.width = 0;
            layoutParams.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.space_8);
            nick_arrow_tv.setLayoutParams(layoutParams);
        }
    }

    /**
     * Values above 19000101 are split as yyyyMMdd. For example, 19900509 gives year 1990, month 5,
     * day 9, and the text 1990年5月9日. Smaller values, such as the 307 sent by showBirthdayDlg, give
     * an empty string.
     */
    private String birthdayToStr(int birthday) {
        StringBuffer date = new StringBuffer("");
        if (birthday > 19000101) {
            int year = birthday / 10000;
            int mouth_day = birthday % 10000;
            int month = mouth_day / 100;
            int day = mouth_day % 100;
            date.append(year + "年" + month + "月" + day + "日");
        }
        return date.toString();
    }

    public void sendRequiredData() {
        String uid = AppContext.getInstance().getLoginUid();
        // Without a logged-in uid, nothing is requested and the error layout keeps its current
        // state.
        if (StringUtils.isEmpty(uid)) {
            return;
        }
        if (mUserDetailInfoPresenter == null) {
            mUserDetailInfoPresenter = new UserDetailInfoV3PresenterImpl();
            mUserDetailInfoPresenter.attachView(this);
        }

        // Long.parseLong throws NumberFormatException if the stored uid is not numeric.
        mUserDetailInfoPresenter.getUserDetailInfo(Long.parseLong(uid), 2);
    }

    /**
     * Left empty; the avatar upload shows progress through showWaitDialog and hideWaitDialog
     * instead.
     */
    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {
    }

    @Override
    public void showUser(User data) {
        showUserSuccess(data);
    }

    @Override
    public void showError(ClubError error, int type) {
        // Type 3 is an avatar upload, types 4 to 6 are the profile field updates from updateUser,
        // and any other type is treated as a failed profile load.
        switch (type) {
            case 3:
                updateAvatarFailed(error);
                break;
            case 4:
            case 5:
            case 6:
                updateUserFailed(error);
                break;
            default:
                showUserFailed(error);
                break;
        }

    }

    @Override
    public void uploadFile(User data) {
        updateAvatarSuccess(data);
    }

    private void showUserSuccess(User data) {
        // The error layout is hidden even when data is null, in which case the fields stay blank.
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        this.mUser = data;
        if (mUser != null)  {
            initViewData();
        }
    }

    private void showUserFailed(ClubError error) {
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        Logger.info("UserService", "错误码为：" + error.getErrorCode() + "; " + "错误消息：" + error.getErrorMessage());
        if (error != null) {
            AppContext.showToast(error.getErrorMessage());
        }
    }

    /**
     * 打开相册
     */
    private void openGallerByUris(List<Uri> mSelectedUriListTemp, int maxNumber, int selectedMode) {
        // The picker's own camera is disabled, because camera capture goes through
        // MediaStoreCompat with request code 1.
        GlideEngine glideEngine = new GlideEngine();
        UserImagePicker.from(MyInformationFragmentDetail.this)
                .count(maxNumber)
                .seletedCount(selectedMode)
                .enableCamera(false)
                .setEngine(glideEngine).resume(mSelectedUriListTemp)
                .forResult(0);
    }

    /**
     * 拍照
     */
    public void showCameraAction() {
        // Request code 1 is matched in onActivityResult. The returned token is kept to resolve the
        // photo later.
        mCapturePhotoUriHolder = mMediaStoreCompat.invokeCameraCapture(getActivity(), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result is resolved from the intent or the saved token. cleanUp gets the token
        // before cropping starts.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) { // 拍照
            Uri uri =
                    mMediaStoreCompat.getCapturedPhotoUri(data, mCapturePhotoUriHolder);
            if (uri != null) {
                mMediaStoreCompat.cleanUp(mCapturePhotoUriHolder);
                startActionCrop(uri);
            }
        } else if (requestCode == 0 && resultCode == Activity.RESULT_OK) {// 相册选择
            // Only the first selected image is cropped; the picker was opened with a maximum of
            // one.
            List<Uri> uriList = UserPicturePickerUtils.obtainResult(data);
            if (uriList != null && uriList.size() > 0) {
                startActionCrop(uriList.get(0));
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // The crop was written to the URI from getCropedImageUri, so uploadNewPhoto reads
            // portraitPath instead of this return value.
            UCrop.getOutput(data);
            uploadNewPhoto();
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Throwable cropError = UCrop.getError(data);
            Logger.info("AvatarFilePath", "crop error: " + cropError);
            AppContext.showToast("图片裁剪失败");
        }

    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri
     */
    private void startActionCrop(Uri uri) {
        // The source may be swapped for a re-encoded JPEG by convertJpeg, while getCropedImageUri
        // still receives the original URI and sets portraitPath as a side effect. Output is square
        // and at most CROP by CROP pixels.
        UCrop.of(convertJpeg(uri), getCropedImageUri(uri))
                .withAspectRatio(1, 1)
                .withMaxResultSize(CROP, CROP)
                .start(getActivity());
    }

    /**
     * 上传新照片
     */
    private void uploadNewPhoto() {
        // Every path below must end the wait dialog. Each else branch hides it, and a started
        // upload leaves that to updateAvatarSuccess or updateAvatarFailed.
        showWaitDialog("正在上传头像...");
        // 显示新头像
        if (!StringUtils.isEmpty(portraitPath) && portraitFile.exists()) {
            // Decodes a 200x200 thumbnail of the cropped file. If decoding fails, no upload is
            // made.
            portraitBitmap = ImageUtils.loadImgThumbnail(
                    portraitPath, 200, 200);
            if (portraitBitmap != null) {
                String uid = AppContext.getInstance().getLoginUid();
                if (StringUtils.isEmpty(uid)) {
                    hideWaitDialog();
                    return;
                }
                if (mUploadFilePresenter == null) {
                    mUploadFilePresenter = new UploadFilePresenterImpl();
                    mUploadFilePresenter.attachView(this);
                }
                // The file at portraitPath is uploaded, not the thumbnail. The result arrives in
                // uploadFile, or in showError with type 3.
                mUploadFilePresenter.uploadFile(portraitPath);
            } else {
                hideWaitDialog();
            }
        } else {
            hideWaitDialog();
        }
    }

    private static String getFileFormat(String fileName) {
        if (StringUtils.isEmpty(fileName))
            return "";

        // A dot that comes before the last slash belongs to a folder. For "a.b/c", the dot is at 1
        // and the slash at 3, so "" comes back.
        int point = fileName.lastIndexOf('.');
        // With no dot in the file name an empty string comes back, so "photo" yields "" while
        // "a/b.png" yields "png".
        if (point < 0 || point < fileName.lastIndexOf('/')) {
            return "";
        }
        return fileName.substring(point + 1);
    }

    /**
     * 头像更新成功
     */
    private void updateAvatarSuccess(User user) {
        // Returns if the fragment is no longer attached. In that case the temp file is kept and
        // the dialog is not hidden.
        if (getActivity() == null) {
            return;
        }
        // Only a non-empty avatar name counts as success. It then broadcasts the change, shows the
        // local thumbnail and records the name in mUser.
        if (user != null && !TextUtils.isEmpty(user.getAvatar())) {
            sendBroadcast("com.lenovo.club.action.USER_CHANGE_AVATAR", user.getAvatar());
            AppContext.showToastShort("更换头像成功");
            mUserFace.setImageBitmap(portraitBitmap);
            mUser.setAvatar(user.getAvatar());
        }
        // The temp crop file is deleted after success or failure. The thumbnail is already decoded
        // into memory, so display does not need the file.
        delTmpAvatarFile();
        hideWaitDialog();
    }

    /**
     * 头像更新失败
     */
    private void updateAvatarFailed(ClubError error) {
        if (getActivity() == null) {
            return;
        }
        // Logs and toasts the server message, then cleans up the same way as the success path.
        Logger.info("UserService", "错误码为：" + error.getErrorCode() + "; " + "错误消息：" + error.getErrorMessage());
        AppContext.showToast(error.getErrorMessage());
        delTmpAvatarFile();
        hideWaitDialog();
    }

    /**
     * 删除头像临时文件
     *
     */
    private void delTmpAvatarFile() {
        // The existence check lets this run safely after a crop that produced no file.
        if (!StringUtils.isEmpty(portraitPath) && portraitFile.exists()) {
            portraitFile.delete();
        }
    }

    private void updateNicknameSuccess(User data) {
        if (getActivity() == null) {
            return;
        }
        // The label, broadcast and mUser change only when the server returns a non-empty nickname.
        if (data != null) {
            if (!TextUtils.isEmpty(data.getNickname())) {
                tv_nickname.setText(data.getNickname());
                sendBroadcast("com.lenovo.club.action.USER_CHANGE_NICKNAME", data.getNickname());
                mUser.setNickname(data.getNickname());
            }
        }
        // Re-checks mUser's permission, so the arrow collapses if a successful rename removes the
        // right to rename.
        hideNickArrow();
    }

    private void updateResidenceSuccess(User data) {
        if (getActivity() == null) {
            return;
        }
        if (data != null) {
            if (!TextUtils.isEmpty(data.getAddress())) {
                tv_residence.setText(data.getAddress());
                sendBroadcast("com.lenovo.club.action.USER_CHANGE_RESIDENCE", data.getAddress());
                mUser.setAddress(data.getAddress());
            }
        }
    }
    
    private void updateBirthdaySuccess(User data) {
        if (getActivity() == null) {
            return;
        }
        if (data != null) {
            // Uses the server's formatted birthday text. Unlike nickname and residence, no
            // broadcast is sent.
            if (!StringUtils.isEmpty(data.getNewBirthday())) {
                birthday.setText(data.getNewBirthday());
                mUser.setNewBirthday(data.getNewBirthday());
            }
        }
    }

    /**
     * @param action
     * @param data   可以为nickname，可以为address，可以为avatar
     */
    private void sendBroadcast(String action, String data) {
        // The value goes under ACTION_USER_CHANGE_KEY and is delivered in-process to receivers
        // registered with LocalBroadcastManager.
        Intent intent = new Intent(action);
        intent.putExtra(ACTION_USER_CHANGE_KEY, data);
        intent.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
    }

    /**
     * Same as the String overload, but the extra is stored as an int under the same key.
     */
    private void sendBroadcast(String action, int data) {
        Intent intent = new Intent(action);
        intent.putExtra(ACTION_USER_CHANGE_KEY, data);
        intent.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
    }

    private void updateUserFailed(ClubError error) {
        if (getActivity() == null) {
            return;
        }
        Logger.info("UserService", "错误码为：" + error.getErrorCode() + "; " + "错误消息：" + error.getErrorMessage());
        AppContext.showToast(error.getErrorMessage());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionUtils checks the results and calls mPermissionGrant for granted codes.
        PermissionUtils.requestPermissionsResult(getActivity(), requestCode, permissions, grantResults, mPermissionGrant);
    }

    /**
     * 生成裁剪后图片的保存路径
     *
     * @param picdata 原图片Uri
     */
    private Uri getCropedImageUri(Uri picdata) {
        String storageState = Environment.getExternalStorageState();
        // If external storage is not mounted, the user gets a toast and null comes back as the
        // crop target. Otherwise the folder is created when missing.
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            File savedir = new File(FILE_SAVEPATH);
            if (!savedir.exists()) {
                savedir.mkdirs();
            }
        } else {
            AppContext.showToast("无法保存上传的头像，请检查SD卡是否挂载");
            return null;
        }

        Logger.debug("AvatarFilePath", "the uri is: " + picdata);
        // 保存新头像
        SimpleDateFormat t = new SimpleDateFormat("yyyyMMddHHmmss");
        // The name is a timestamp to the second, so two crops in the same second share a file
        // name.
        String filename = "osc_crop_" + t.format(new Date());

        String filePath = ImageUtils.getAbsoluteImagePath(getActivity(),
                picdata);
        Logger.debug("AvatarFilePath", "The avatar file path is: " + filePath);
        // The extension comes from the original image's path, with jpg when none is found. For
        // example, a source ending in ".png" gives a crop file ending in ".png".
        String fileExtension = getFileFormat(filePath);
        if (StringUtils.isEmpty(fileExtension))
            fileExtension = "jpg";

        filePath = FILE_SAVEPATH + filename + "." + fileExtension;
        portraitPath = filePath;
        portraitFile = new File(portraitPath);

        Uri cropUri = Uri.fromFile(portraitFile);
        Logger.debug("AvatarFilePath", "The crop image file path is: "
                + cropUri);
        return cropUri;
    }

    /**
     * Reads the first 28 bytes, turns them into hex and compares the first four bytes with a fixed
     * prefix. On a match, it decodes the image and writes it as a new JPEG under FILE_SAVEPATH. If
     * there is no match, or any exception occurs, the input URI comes back unchanged.
     */
    private Uri convertJpeg(Uri uri) {
        try {
            String orignalPath = ImageUtils.getAbsoluteImagePath(getActivity(), uri);
            File imageFile = new File(orignalPath);
            byte[] bytes = new byte[28];
            try (InputStream inputStream = new FileInputStream(imageFile)) {
                // read may return fewer than 28 bytes for a tiny file. Unread positions stay zero,
                // and the prefix test still works on the first four.
                inputStream.read(bytes, 0, 28);
            }
            String fileHead = getFileHexString(bytes);
            String header = String.valueOf(fileHead);
            if (header.startsWith("52494646")) {
                Bitmap bitmap = BitmapFactory.decodeFile(orignalPath);
                SimpleDateFormat t = new SimpleDateFormat("yyyyMMddHHmmss");
                String filename = "osc_crop_" + t.format(new Date())
                        + ".jpeg";
                String savePath = FILE_SAVEPATH + filename;
                File mSaveFile = new File(savePath);
                if (!mSaveFile.getParentFile().exists()) {
                    mSaveFile.getParentFile().mkdirs();
                }
                if (!mSaveFile.exists()) {
                    mSaveFile.createNewFile();
                }
                try (FileOutputStream fos = new FileOutputStream(savePath)) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Quality 100 keeps the re-encoded copy as close to the decoded bitmap as JPEG
                    // allows before UCrop scales it.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] datas = baos.toByteArray();
                    fos.write(datas);
                }
                uri = Uri.fromFile(new File(savePath));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return uri;
    }

    /**
     * Each byte is masked with 0xFF to drop sign extension and written as two lowercase hex
     * digits. For example, {0x0A, (byte) 0xF3} gives "0af3". A null or empty array gives null.
     */
    private String getFileHexString(byte[] b) {
        StringBuilder sb = new StringBuilder();
        if (b == null || b.length <= 0) {
            return null;
        }
        int length = b.length;
        for (int i = 0; i < length; i++) {
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() < 2) {
                sb.append(0);
            }
            sb.append(hex);
        }

        return sb.toString();
    }
}
