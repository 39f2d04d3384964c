/*
 * Shows a share-code lottery popup with a goods image, an optional struck-through price and the
 * sharer's avatar, and lets a logged-in user help that sharer. setData stores the detail URL, the
 * sharer id and the zero-draw id, fills the views and starts an avatar lookup through the nickname
 * presenter. Tapping the help text takes one of three paths: without a login it broadcasts a login
 * request and dismisses, on the user's own share it shows a toast and dismisses, and otherwise it
 * sends a share-help request. The answer reaches showShareHelp, which shows the returned message
 * and about one second later opens the detail URL and dismisses. setData must run before the help
 * tap, since that path reads the stored ids.
 */
package com.lenovo.club.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.share.ShareHelpContract;
import com.lenovo.club.app.core.share.impl.ShareHelpPresenterImpl;
import com.lenovo.club.app.core.user.UserShowNickNameContract;
import com.lenovo.club.app.core.user.impl.UserShowNickNamePresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.common.ShareCodeProductInfo;
import com.lenovo.club.share.ShareSwitch;
import com.lenovo.club.user.ObtainNickName;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 分享码 对话框
 */

public class ShareCodeLotteryDialog extends Dialog implements View.OnClickListener,UserShowNickNameContract.View, ShareHelpContract.View {

    private String TAG = getClass().getSimpleName();
    private Context mContext;
    private TextView mTvGoHelp, mTvGoodsPrice, mTvGoodsBasePrice;
    private ImageView mImgClose, mImgShareGoods, mImgUserPhoto;
    private UserShowNickNamePresenterImpl userShowNickNamePresenter;
    /**
     * Created once in init; its share-help results reach showShareHelp or showError on this
     * dialog.
     */
    private ShareHelpPresenterImpl shareHelpPresenter;
    /**
     * Filled by setData from the product info: spreadUrl is the detail URL, lenovoId is the
     * sharer, and shared is the zero-draw id sent with a help request.
     */
    private String lenovoId, spreadUrl, shared;
    /**
     * Row holding the price views; hidden when the product has no dialog price.
     */
    private RelativeLayout mRlPrice;

    public ShareCodeLotteryDialog(@NonNull Context context) {
        this(context, R.style.AwakenDialog);
    }

    protected ShareCodeLotteryDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public ShareCodeLotteryDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    /**
     * Runs from the constructors, so both presenters are attached and the views bound before
     * setData is called; the no-title feature is requested before content is set, as Android
     * requires.
     */
    private void init(Context context) {
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_sharecode_lottery_layout, null);
        mImgShareGoods = contentView.findViewById(R.id.img_share_goods);
        mImgClose = contentView.findViewById(R.id.dialog_share_code_close_img);
        mImgUserPhoto = contentView.findViewById(R.id.img_user_photo);
        mTvGoodsPrice = contentView.findViewById(R.id.tv_goods_price);
        mTvGoodsBasePrice = contentView.findViewById(R.id.tv_goods_base_price);
        mTvGoHelp = contentView.findViewById(R.id.tv_go_help);
        mRlPrice = contentView.findViewById(R.id.rl_price);
        mTvGoHelp.setOnClickListener(this);
        mImgClose.setOnClickListener(this);
        if (userShowNickNamePresenter == null) {
            userShowNickNamePresenter = new UserShowNickNamePresenterImpl();
            userShowNickNamePresenter.attachViewWithContext(this, getContext());
        }
        if (shareHelpPresenter == null) {
            shareHelpPresenter = new ShareHelpPresenterImpl();
            shareHelpPresenter.attachViewWithContext(this, getContext());
        }
        super.setContentView(contentView);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window width is capped at the space_260 dimension, or the screen width if that is
        // smaller; for example, a 780 px cap on a 720 px screen gives 720.
        int maxWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.space_260);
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
                // Not logged in: a login request is broadcast instead of any help call.
                if (!LoginUtils.isLogined(getContext())) {
                    // Checks the clicked id against two toolbar ids; the broadcast goes out only
                    // when it matches neither.
                    if (view.getId() != R.id.personal_toolbar_scan_img && view.getId() != R.id.img_personal_toolbar_setting) {
                        // The action is limited to this app's package and sent through
                        // LocalBroadcastManager, so only in-process receivers see it; the extras
                        // carry the page type and source page as PropertyID enum names.
                        Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                        intent.setPackage("com.lenovo.club.app");
                        intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                        intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.分享活动.name());
                        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                        dismiss();
                        // Tracks the click and returns early, so the tracking call at the end of
                        // onClick does not run a second time on this path.
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                } else {
                    // Compares the sharer id from setData with the logged-in uid; when they match,
                    // a toast says the user cannot help themselves and the dialog closes without
                    // sending a request.
                    if (!lenovoId.equals(AppContext.getInstance().getLoginUid())) {
                        // The dialog stays open while the request runs; showShareHelp or showError
                        // handles the answer.
                        shareHelpPresenter.shareHelp(shared, lenovoId);
                    } else {
                        AppContext.showToast("不能为自己助力");
                        dismiss();
                    }
                }
                break;
            case R.id.dialog_share_code_close_img:
                dismiss();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * shareCodeProductInfo must not be null; every field read here is stored or shown at once, and
     * a second call overwrites the earlier values.
     */
    public void setData(ShareCodeProductInfo shareCodeProductInfo) {
        this.spreadUrl = shareCodeProductInfo.getDetailUrl();
        this.lenovoId = shareCodeProductInfo.getLenovoId();
        this.shared = shareCodeProductInfo.getZeroDrawId();
        String dialogPrice = shareCodeProductInfo.getDialogPrice();

        // A null or empty dialog price hides the price row; otherwise the formatted base price is
        // drawn with a strike-through line and anti-aliasing.
        if (TextUtils.isEmpty(dialogPrice)) {
            mRlPrice.setVisibility(View.GONE);
        } else {
            mRlPrice.setVisibility(View.VISIBLE);
            mTvGoodsBasePrice.setText(StringUtils.getDisplayValue1(dialogPrice));
            mTvGoodsBasePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvGoodsBasePrice.getPaint().setAntiAlias(true);
        }
        ImageLoaderUtils.displayLocalImage(StringUtils.handleImgPath(shareCodeProductInfo.getDialogImg()), mImgShareGoods, R.drawable.dialog_sharecode_default_img);

        // An empty sharer id hides the avatar; otherwise the avatar is shown and showNickNames
        // later decides whether it stays visible.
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

    @Override
    public void showNickNames(ObtainNickName nickName) {
        // Keeps the avatar only when the response has a nick image with a non-empty URL, loading
        // it with the placeholder drawable as a fallback; otherwise it hides the avatar.
        if (nickName != null && nickName.getLenovoNickimg() != null && !StringUtils.isEmpty(nickName.getLenovoNickimg().getImgurl())) {
            mImgUserPhoto.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayLocalImage(StringUtils.handleImgPath(nickName.getLenovoNickimg().getImgurl()), mImgUserPhoto,R.drawable.dialog_sharecode_default_img);
        } else {
            mImgUserPhoto.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(ClubError err, int errorCode) {
        // Errors from either presenter appear as a toast anchored to this dialog's decor view.
        AppContext.showToast(getWindow().getDecorView(), err.getErrorMessage());
    }

    @Override
    public void showShareHelp(ShareSwitch shareSwitch) {
        // A null result does nothing, so the dialog stays open.
        if (shareSwitch != null) {
            AppContext.showToast(getWindow().getDecorView(), shareSwitch.getMsg());
            // A background thread waits 1000 ms after the toast, then opens the detail page and
            // dismisses; if the sleep is interrupted, only the stack trace is printed and neither
            // step runs.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                        // An empty spreadUrl skips opening the mall page, but the dialog is still
                        // dismissed.
                        if (!StringUtils.isEmpty(spreadUrl)) {
                            UIHelper.openMallWeb(getContext(), spreadUrl);
                        }
                        dismiss();

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

}
