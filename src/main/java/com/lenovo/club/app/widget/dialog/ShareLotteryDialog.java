/*
 * Shows a lottery poster over a bottom-anchored, full-width window. The poster holds the activity
 * image, the title, and a QR code of the link with a logo on it. The user can send a snapshot of
 * the poster to WeChat chat or timeline, or save it to the gallery. setData fills the poster and
 * must run before any tap, because the share paths read mTitle, mActId and mUrl and take the
 * snapshot from viewPoster's drawing cache. A ShareDrawPresenterImpl is attached in onCreate and
 * detached on dismiss, and doShareInterface uses it to report shares for the activity id. Below
 * Android Q, saving first asks the host for storage permission through DetailCallback; from Q on
 * it saves directly.
 */
package com.lenovo.club.app.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lenovo.club.app.AppConfig;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.share.ShareDrawContract;
import com.lenovo.club.app.core.share.impl.ShareDrawPresenterImpl;
import com.lenovo.club.app.page.goods.widget.DetailCallback;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.BitmapHelper;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.PermissionUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.ThirdSDKHelper;
import com.lenovo.club.app.util.ZxingHelper;
import com.lenovo.club.share.ShareSwitch;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import play.club.clubtag.utils.ImageLoaderUtils;

public class ShareLotteryDialog extends CommonDialog implements View.OnClickListener, ShareDrawContract.View {

    private Activity context;
    private View shareView;
    /**
     * The poster area whose drawing cache is the image that gets shared and saved.
     */
    private ViewGroup viewPoster;
    private LinearLayout llBottom;
    private ImageView mImgShareGoods;
    private TextView mTvGoodsTitle;
    private ImageView mImgCode;
    /**
     * Host used to request storage permission. When it is null, saving below Android Q does
     * nothing.
     */
    private DetailCallback mDetailCallback;
    private String mTitle;
    private String mActId;
    private String mUrl;
    /**
     * Non-null only between onCreate and dismiss.
     */
    private ShareDrawPresenterImpl shareDrawPresenter;
    /**
     * Card whose top margin setPosterParams adjusts to centre the poster vertically.
     */
    private CardView posterImg;

    public ShareLotteryDialog(Activity activity, DetailCallback callback) {
        this(activity, R.style.dialog_bottom_transparent, callback);
    }

    /**
     * Taps on the root view and on the close icon dismiss the dialog. setOnClickListener(null)
     * still marks rl_poster clickable, so taps inside the poster are consumed and never reach the
     * root view's dismiss.
     */
    protected ShareLotteryDialog(Activity context, int themeResId, DetailCallback detailCallback) {
        super(context, themeResId);
        this.context = context;
        mDetailCallback = detailCallback;
        shareView = getLayoutInflater().inflate(getLayoutId(), null);
        setContent(shareView, 0);
        final RelativeLayout rootView = shareView.findViewById(R.id.root_view);
        rootView.setOnClickListener(this);
        posterImg = shareView.findViewById(R.id.poster_container);
        shareView.findViewById(R.id.root_view).setOnClickListener(this);
        shareView.findViewById(R.id.rl_poster).setOnClickListener(null);
        shareView.findViewById(R.id.ly_share_sina_weibo).setOnClickListener(this);
        shareView.findViewById(R.id.ly_share_weichat).setOnClickListener(this);
        shareView.findViewById(R.id.ly_share_weichat_circle).setOnClickListener(this);
        shareView.findViewById(R.id.ly_save).setOnClickListener(this);
        shareView.findViewById(R.id.iv_close).setOnClickListener(this);
        llBottom = shareView.findViewById(R.id.ll_bottom);
        viewPoster = shareView.findViewById(R.id.rl_poster);
        // Needed so that getDrawingCache returns a bitmap snapshot of the poster.
        viewPoster.setDrawingCacheEnabled(true);
        mImgShareGoods = shareView.findViewById(R.id.img_share_goods);
        mTvGoodsTitle = shareView.findViewById(R.id.tv_goods_title);
        mImgCode = shareView.findViewById(R.id.img_code);
        // An empty child view is added only to receive configuration changes, such as rotation, so
        // the width and the poster margin are recalculated.
        rootView.addView(new View(getContext()) {
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setDialogParams();
                setPosterParams();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Detaching on dismiss releases the presenter's link to this view.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialog) {
                if (shareDrawPresenter != null) {
                    shareDrawPresenter.detachView();
                    shareDrawPresenter = null;
                }
            }
        });
        getWindow().setGravity(Gravity.BOTTOM);
        setDialogParams();
        if (shareDrawPresenter == null) {
            shareDrawPresenter = new ShareDrawPresenterImpl();
            shareDrawPresenter.attachView(this);
        }
    }

    /**
     * The QR code is drawn from url as a square whose side is the space_168 dimension, and the
     * lottery logo is then overlaid on it.
     */
    public void setData(String imgUrl, String title, String actId,
                        String url) {
        mTitle = title;
        mActId = actId;
        mUrl = url;
        setPosterParams();
        mTvGoodsTitle.setText(title);
        ImageLoaderUtils.displayLocalImage(imgUrl, mImgShareGoods, R.drawable.color_img_default);
        Bitmap codeBmp = ZxingHelper.createQRcodeBitmap(url, getContext().getResources().getDimensionPixelOffset(R.dimen.space_168),
                getContext().getResources().getDimensionPixelOffset(R.dimen.space_168));
        Bitmap logo = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.iv_lottery_logo);
        mImgCode.setImageBitmap(ZxingHelper.addLogoToQRCode(codeBmp, logo));
    }

    /**
     * Measures the view with no size limit in either direction and returns the height it wants for
     * its content.
     */
    private int getViewWidthHeight(View view) {
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(measureSpec, measureSpec);
        return view.getMeasuredHeight();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_save:
                doShareInterface();
                trackShareEvent(ExData.Platform.保存本地);
                ClubMonitor.getMonitorInstance().eventAction("posterToSave", EventType.Click, true);
                // Below Q, saving and dismissing happen later in mWritePermissionGrant. The share
                // report and click tracking above have already run, even if permission is then
                // denied.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (mDetailCallback != null) {
                        mDetailCallback.requestPermission(PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE, mWritePermissionGrant);
                    }
                } else {
                    traceEvent(PropertyID.VALUE_SHARE_WAY.保存本地.name(), true, "", "");
                    // The bitmap is the view's own cache, passed straight to the save helper.
                    final Bitmap bitmap = viewPoster.getDrawingCache();
                    ImageUtils.saveImageToGallery2(context, bitmap);
                    AppContext.showToastShort(getWindow().getDecorView(), "图片保存成功!");
                    dismiss();
                }
                break;
            case R.id.ly_share_sina_weibo:
                dismiss();
                break;
            case R.id.ly_share_weichat:
                shareToWeiChat();
                // The share is reported to the presenter after the WeChat attempt, whether or not
                // WeChat was installed.
                doShareInterface();
                dismiss();
                break;
            case R.id.ly_share_weichat_circle:
                shareToWeiChatCircle();
                doShareInterface();
                dismiss();
                break;
            case R.id.iv_close:
            // Taps on the close icon, on the root view, or on any other wired view just dismiss.
            default:
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Reports a share only when an activity id is set.
     */
    private void doShareInterface() {
        if (!StringUtils.isEmpty(mActId)) {
            shareDrawPresenter.shareDraw(mActId);
        }
    }

    /**
     * Same steps as shareToWeiChat, except it uses a different monitor tag and sends to the
     * timeline scene.
     */
    private void shareToWeiChatCircle() {
        if (!TDevice.isPackageExist("com.tencent.mm")) {
            AppContext.showToast(R.string.tv_map_path);
            traceEvent(PropertyID.VALUE_SHARE_WAY.朋友圈.name(), false, "未安装", "");
            return;
        }

        trackShareEvent(ExData.Platform.微信朋友圈);
        traceEvent(PropertyID.VALUE_SHARE_WAY.朋友圈.name(), true, "", "");
        ClubMonitor.getMonitorInstance().eventAction("posterToCircle", EventType.Click, true);
        String wechatAPPID = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
        if (TextUtils.isEmpty(wechatAPPID)) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, wechatAPPID);
        // Falls back to the square logo when the poster gives no cache.
        Bitmap bitmap = getShareImg();
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(
                    context.getResources(),
                    R.drawable.logo_square);
        }
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // The thumbnail is scaled to 200x200 from the full image. That image is then recycled, so
        // nothing after this point may use bitmap.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
        bitmap.recycle();
        msg.thumbData = BitmapHelper.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    private void shareToWeiChat() {
        if (!TDevice.isPackageExist("com.tencent.mm")) {
            AppContext.showToast(R.string.tv_map_path);
            traceEvent(PropertyID.VALUE_SHARE_WAY.微信.name(), false, "未安装", "");
            return;
        }
        trackShareEvent(ExData.Platform.微信好友);
        traceEvent(PropertyID.VALUE_SHARE_WAY.微信.name(), true, "", "");
        ClubMonitor.getMonitorInstance().eventAction("posterToWechat", EventType.Click, true);
        String wechatAPPID = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
        if (TextUtils.isEmpty(wechatAPPID)) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, wechatAPPID);
        // getShareImg returns a copy, so recycling it below leaves the poster's own cache intact.
        Bitmap bitmap = getShareImg();
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(
                    context.getResources(),
                    R.drawable.logo_square);
        }

        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
        bitmap.recycle();
        msg.thumbData = BitmapHelper.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Sends to the chat session scene.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Copies the poster's drawing cache into a new ARGB_8888 bitmap of the same size, so callers
     * can recycle the result without touching the cache, which the view still owns. Returns null
     * when the view gives no cache.
     */
    private Bitmap getShareImg() {
        final Bitmap bitmap = viewPoster.getDrawingCache();
        if (bitmap == null) {
            return null;
        }
        Bitmap cloneBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cloneBitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return cloneBitmap;
    }

    /**
     * Writes the poster as a PNG whose name is DEFAULT_SAVE_IMAGE_PATH, then the current
     * milliseconds, then .png, and creates any missing parent folders. PNG is lossless, so the
     * quality value of 90 has no effect. The media-scanner broadcast makes the gallery pick up the
     * file. On an IO error only the stack trace is printed and no toast is shown.
     */
    private void saveImage() {
        final Bitmap bitmap = viewPoster.getDrawingCache();
        String fileName;
        File file;
        try {
            fileName = AppConfig.DEFAULT_SAVE_IMAGE_PATH + System.currentTimeMillis() + ".png";
            file = new File(fileName);

            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            if (!file.exists()) {
                file.createNewFile();
            }

            try (FileOutputStream outStream = new FileOutputStream(fileName)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, outStream);
                outStream.flush();
            }
            AppContext.context().sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + fileName)));
            AppContext.showToastShort(getWindow().getDecorView(), "图片保存成功!");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Centres the poster in the space left above the bottom bar. For example, a screen of 2000, a
     * bar of 400 and a poster of 1200 give (2000 - 400 - 1200) / 2 = 200 as the top margin. A
     * result of zero or less keeps the existing margin.
     */
    private void setPosterParams() {
        int screenHeight = (int) TDevice.getScreenHeight(getContext());
        int height = getViewWidthHeight(llBottom);
        int poleHeight = getViewWidthHeight(viewPoster);
        int topHeight = (screenHeight - height - poleHeight) / 2;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) posterImg.getLayoutParams();
        if (topHeight > 0) {
            params.topMargin = topHeight;
        }
        posterImg.setLayoutParams(params);
    }

    /**
     * Stretches the window to the truncated screen width, as in onCreate and after configuration
     * changes.
     */
    private void setDialogParams() {
        float widthPix = TDevice.getScreenWidth(getContext());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = (int) widthPix;
        getWindow().setAttributes(layoutParams);
    }

    protected int getLayoutId() {
        return R.layout.dialog_lottery_share;
    }

    /**
     * The presenter callbacks are empty, so shareDraw shows no progress, error or result to the
     * user.
     */
    @Override
    public void showWaitDailog() {
    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showError(ClubError e, int type) {

    }

    @Override
    public void showShareDraw(ShareSwitch shareSwitch) {

    }

    /**
     * Handles only the write-storage code, saving and then dismissing. If permission is never
     * granted, the dialog stays open.
     */
    private PermissionUtils.PermissionGrant mWritePermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE:
                    saveImage();
                    dismiss();
                    break;
            }
        }
    };

    /**
     * Builds one ShareWay record, with the activity id as share_id and the title as share_detail.
     * fail_reason is added only on failure.
     */
    private void traceEvent(String way, boolean isSuccess, String fail_reason, String urlName) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("is_poster", false);
        properties.put("is_applet", false);
        properties.put("is_password", false);
        properties.put("page_name", PropertyID.VALUE_PAGE_NAME._0元抽奖.name());
        properties.put("share_id", mActId);
        properties.put("content_type", PropertyID.VALUE_CONTENT_TYPE._0元抽奖.name());
        properties.put("url_name", urlName);
        properties.put("share_way", way);
        properties.put("share_detail", mTitle);

        if (!isSuccess) {
            properties.put("fail_reason", fail_reason);
        }
        properties.put("is_success", isSuccess);
        ShenCeHelper.track("ShareWay", properties);
    }

    /**
     * Sends a share ClickEvent with the link, the title, the activity id and the chosen platform.
     */
    private void trackShareEvent(ExData.Platform platform) {
        EventInfo eventInfo = EventCompat.creatShareEventInfo(mUrl, mTitle, mActId, "", "", false, platform);
        ClickEvent event = new ClickEvent(eventInfo);
        event.pushEvent();
    }
}
