/*
 * Shows a share-code invite popup with an award image and, when the share info carries an id, the
 * sharer's avatar. Callers build the dialog and then call setData, which stores activityId and
 * groupId, loads the award image and asks the nickname presenter for the avatar; that presenter
 * answers through showNickNames or showError. Tapping the help text sends activityId to a fresh
 * invite-activity presenter, dismisses the dialog, and opens the SHARE_INVITE_HOME page when a
 * non-null activity comes back. setData has to run before that tap, because the request reads the
 * stored activityId.
 */
package com.lenovo.club.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.AppManager;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.core.share.ShareInviteActivityContract;
import com.lenovo.club.app.core.share.impl.ShareInviteActivityPresenterImpl;
import com.lenovo.club.app.core.user.UserShowNickNameContract;
import com.lenovo.club.app.core.user.impl.UserShowNickNamePresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.common.ShareCodeProductInfo;
import com.lenovo.club.share.InviteActivity;
import com.lenovo.club.user.ObtainNickName;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 分享码 对话框
 */


public class ShareCodeInviteDialog extends Dialog implements View.OnClickListener,UserShowNickNameContract.View {

    private String TAG = getClass().getSimpleName();
    /**
     * Context from the constructor, kept only to inflate the layout in init.
     */
    private Context mContext;
    private TextView mTvGoHelp;
    private ImageView mImgClose, mImgInviteCode, mImgAward, mImgUserPhoto;
    /**
     * Built in init and attached to this dialog, so avatar lookups started in setData come back
     * through showNickNames or showError.
     */
    private UserShowNickNamePresenterImpl userShowNickNamePresenter;
    /**
     * Null until setData runs; read when the help text is tapped and copied into the bundle for
     * the opened page.
     */
    private String activityId,groupId;

    /**
     * Delegates to the themed constructor, so init runs exactly once with the AwakenDialog style.
     */
    public ShareCodeInviteDialog(@NonNull Context context) {
        this(context, R.style.AwakenDialog);
    }

    protected ShareCodeInviteDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public ShareCodeInviteDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    /**
     * Called from the constructors, so the views and presenter exist before setData or onCreate;
     * requestWindowFeature must come before content is set, or Android refuses the feature
     * request.
     */
    private void init(Context context) {
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the root's own layout width is not used; onCreate sets the
        // window width instead.
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_sharecode_invite_layout, null);
        mImgInviteCode = contentView.findViewById(R.id.img_invite_code);
        mImgAward = contentView.findViewById(R.id.img_award);
        mImgClose = contentView.findViewById(R.id.dialog_share_code_close_img);
        mImgUserPhoto = contentView.findViewById(R.id.img_user_photo);
        mTvGoHelp = contentView.findViewById(R.id.tv_go_help);
        mTvGoHelp.setOnClickListener(this);
        mImgClose.setOnClickListener(this);
        if (userShowNickNamePresenter == null) {
            userShowNickNamePresenter = new UserShowNickNamePresenterImpl();
            userShowNickNamePresenter.attachViewWithContext(this, getContext());
        }
        super.setContentView(contentView);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The width is the smaller of the space_300 dimension and the screen width; for example, a
        // 900 px dimension on a 720 px wide screen gives 720.
        int maxWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.space_300);
        if (getWindow() != null) {
            WindowManager.LayoutParams window = getWindow().getAttributes();
            int width = (int) Math.min(maxWidth, TDevice.getScreenWidth(getContext()));
            window.width = width;
            getWindow().setAttributes(window);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_go_help:
                // A new presenter is made on each tap, and its results go to the anonymous view
                // below instead of to this dialog.
                ShareInviteActivityContract.Presenter inviteActivityPresenter = new ShareInviteActivityPresenterImpl();
                inviteActivityPresenter.attachView(new ShareInviteActivityContract.View() {
                    @Override
                    public void showInviteActivity(InviteActivity inviteActivity) {
                        // A null activity opens nothing and shows no message.
                        if (inviteActivity != null) {
                            final Bundle bundle = new Bundle();
                            bundle.putSerializable("inviteActivity", inviteActivity);
                            bundle.putString("pageType","KEY_HELP_PAGE");
                            bundle.putString("activityId", activityId);
                            bundle.putString("groupId", groupId);
                            // Opens from the activity AppManager reports as current, not from this
                            // dialog's context, and passes activityId and groupId as they were
                            // when the response arrived.
                            UIHelper.showSimpleBack(
                                    AppManager.getAppManager().currentActivity(), SimpleBackPage.SHARE_INVITE_HOME,
                                    bundle
                            );
                        }
                    }

                    @Override
                    public void showWaitDailog() {

                    }

                    @Override
                    public void hideWaitDailog() {

                    }

                    @Override
                    public void showError(ClubError err, int requestCode) {
                        AppContext.showToast(getWindow().getDecorView(), err.getErrorMessage());
                    }
                });
                // The request is sent and the dialog is dismissed at once, without waiting for the
                // response.
                inviteActivityPresenter.getInviteActivity(activityId);
                dismiss();
                break;
            case R.id.dialog_share_code_close_img:
                dismiss();
                break;
            default:
                break;
        }
        // Click tracking runs for every click, including ids that fall to the default branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * shareCodeProductInfo must not be null. imgPath goes through handleImgPath and shows the
     * placeholder drawable as its default. An empty id hides the avatar; otherwise the avatar is
     * shown for now and showNickNames makes the final choice.
     */
    public void setData(ShareCodeProductInfo shareCodeProductInfo,String activityId,String groupId,String imgPath){
        this.activityId =activityId;
        this.groupId = groupId;
        ImageLoaderUtils.displayLocalImage(StringUtils.handleImgPath(imgPath), mImgAward,R.drawable.dialog_sharecode_default_img);
        if (!StringUtils.isEmpty(shareCodeProductInfo.getLenovoId())) {
            mImgUserPhoto.setVisibility(View.VISIBLE);
            userShowNickNamePresenter.showObtainNickname(shareCodeProductInfo.getLenovoId());
        } else {
            mImgUserPhoto.setVisibility(View.GONE);
        }

    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    /**
     * Shows the avatar only when the response has a nick image with a non-empty URL; anything else
     * hides it, even if setData had made it visible.
     */
    @Override
    public void showNickNames(ObtainNickName nickName) {
        if (nickName != null && nickName.getLenovoNickimg() != null && !StringUtils.isEmpty(nickName.getLenovoNickimg().getImgurl())) {
            mImgUserPhoto.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayLocalImage(StringUtils.handleImgPath(nickName.getLenovoNickimg().getImgurl()), mImgUserPhoto,R.drawable.dialog_sharecode_default_img);
        } else {
            mImgUserPhoto.setVisibility(View.GONE);
        }
    }

    /**
     * Errors from the nickname lookup appear as a toast anchored to this dialog's decor view.
     */
    @Override
    public void showError(ClubError err, int errorCode) {
        AppContext.showToast(getWindow().getDecorView(), err.getErrorMessage());
    }


}
