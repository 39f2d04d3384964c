/*
 * Shows a full-width bottom sheet with a poster for inviting friends to help in a lottery. setData
 * puts a share image, an award image and a QR code for the share link into the poster view. The
 * share and save buttons then take a snapshot of that poster from its drawing cache, which the
 * constructor turns on, so setData must run and the poster must be drawn before sharing gives a
 * filled image. The title, activity id and link stored by setData feed the click tracking event.
 * Saving asks the host callback for storage permission below Android Q, and from Q on it saves at
 * once.
 */
package com.lenovo.club.app.widget.dialog;

import android.app.Activity;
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

import androidx.cardview.widget.CardView;

import com.lenovo.club.app.AppConfig;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.goods.widget.DetailCallback;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.BitmapHelper;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.PermissionUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.ThirdSDKHelper;
import com.lenovo.club.app.util.ZxingHelper;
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

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 邀请好友助力抽奖
 */
public class ShareInviteDialog extends CommonDialog implements View.OnClickListener {

    /**
     * Activity kept for creating the WeChat API and for saving to the gallery.
     */
    private Activity context;
    /**
     * Host callback used only to ask for storage permission below Android Q; if it is null, the
     * save button does nothing on those versions and the dialog stays open.
     */
    private DetailCallback mDetailCallback;
    private View shareView;
    private CardView posterImg;

    private float rate;
    private int[] imgWH;
    private LinearLayout llBottom;
    /**
     * The poster (rl_poster) whose drawing cache is the image that gets shared and saved.
     */
    private ViewGroup viewPoster;
    private ImageView mImgCode;
    private ImageView mImgAward;
    private ImageView mImgShare;

    private String mTitle;//分享标题
    private String mActId;
    private String mUrl;//分享链接
    /**
     * Inflates the layout once and sends every button, root_view and iv_close to onClick. Because
     * getLayoutId runs here, a subclass override runs before the subclass's own fields are set.
     */
    protected ShareInviteDialog(Activity context, int themeResId,
                                DetailCallback callback) {
        super(context, themeResId);
        this.context = context;
        this.mDetailCallback = callback;

        shareView = getLayoutInflater().inflate(getLayoutId(),null);
        setContent(shareView, 0);

        RelativeLayout rlRoot = shareView.findViewById(R.id.root_view);
        // A tap on the bare root reaches the default branch of onClick and dismisses the dialog.
        rlRoot.setOnClickListener(this);
        posterImg = shareView.findViewById(R.id.poster_container);
        shareView.findViewById(R.id.root_view).setOnClickListener(this);
        // Setting a null listener still makes the poster clickable, so taps on the poster are
        // consumed there instead of reaching root_view, which would dismiss the dialog.
        shareView.findViewById(R.id.rl_poster).setOnClickListener(null);
        shareView.findViewById(R.id.ly_share_sina_weibo).setOnClickListener(this);
        shareView.findViewById(R.id.ly_share_weichat).setOnClickListener(this);
        shareView.findViewById(R.id.ly_share_weichat_circle).setOnClickListener(this);
        shareView.findViewById(R.id.ly_save).setOnClickListener(this);
        shareView.findViewById(R.id.iv_close).setOnClickListener(this);

        llBottom = shareView.findViewById(R.id.ll_bottom);
        viewPoster = (ViewGroup) shareView.findViewById(R.id.rl_poster);
        //设置缓存
        viewPoster.setDrawingCacheEnabled(true);
        mImgCode = shareView.findViewById(R.id.img_code);
        mImgShare = shareView.findViewById(R.id.img_share);
        mImgAward = shareView.findViewById(R.id.img_award);

        // This invisible child view exists only to receive configuration changes, so a rotation
        // recomputes the window width in setDialogParams.
        rlRoot.addView(new View(getContext()) {
            @Override
            protected void onConfigurationChanged(final Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setDialogParams();
            }
        });
    }

    public ShareInviteDialog(Activity context, DetailCallback callback) {
        this(context,R.style.dialog_bottom_transparent, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bottom gravity plus the screen-wide width from setDialogParams makes the dialog a
        // full-width sheet; the window exists by the time onCreate runs.
        getWindow().setGravity(Gravity.BOTTOM);
        setDialogParams();
    }

    /**
     * Order matters: the poster margin is measured first, then the image views get fixed sizes,
     * and only then are images loaded into the already sized views and the QR code built.
     */
    public void setData(String awardImage,String title,String actId,String shareLink,String shareImage){
        this.mTitle = title;
        this.mActId = actId;
        this.mUrl = shareLink;
        setPosterParams();
        int[] imgSizeShare = new int[2];
        int[] imgSizwAward = new int[2];
        // setRate fills these arrays with fixed width and height pairs (type 0 is the share image,
        // type 1 is the award image) and sizes each view from them.
        setRate(mImgShare,imgSizeShare,0f,0);
        setRate(mImgAward,imgSizwAward,0f,1);

        ImageLoaderUtils.displayLocalImage(shareImage,mImgShare, R.drawable.color_img_default);
        ImageLoaderUtils.displayLocalImage(awardImage,mImgAward, R.drawable.color_img_default);

        //生成二维码图片
        Bitmap qrCodeBit = ZxingHelper.createQRcodeBitmap(shareLink,
                getContext().getResources().getDimensionPixelOffset(R.dimen.space_168),
                getContext().getResources().getDimensionPixelOffset(R.dimen.space_168));
        //中间LOGO图片
        Bitmap logoBit = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.iv_lottery_logo);
        //合成二维码
        Bitmap addLogoToQRCode = ZxingHelper.addLogoToQRCode(qrCodeBit, logoBit);

        // The QR code is a square bitmap with sides of space_168 that encodes the share link, with
        // the logo bitmap combined onto it by ZxingHelper.
        mImgCode.setImageBitmap(addLogoToQRCode);

    }

    /**
     * Measures with UNSPECIFIED specs and returns only the measured height, so the result is the
     * view's natural content height, not its height on screen.
     */
    private int getViewWidthHeight(View childView){
        int w = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        childView.measure(w, h);
        return childView.getMeasuredHeight();
    }



    @Override
    public void onClick(View v) {
        // Both WeChat buttons share and then dismiss; ly_save depends on the Android version;
        // root_view, iv_close and any other id just dismiss.
        switch (v.getId()){
            case R.id.ly_share_weichat:
                shareToWeiChat();
                dismiss();
                break;
            case R.id.ly_share_weichat_circle:
                shareToWeiChatCircle();
                dismiss();
                break;
            case R.id.ly_share_sina_weibo:
                //新浪微博
                dismiss();
                break;
            case R.id.ly_save:
                trackShareEvent(ExData.Platform.保存本地);
                ClubMonitor.getMonitorInstance().eventAction("posterToSave", EventType.Click,true);
                //保存生成
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (mDetailCallback != null) {
                        mDetailCallback.requestPermission(PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE, mWritePermissionGrant);
                    }
                }else {
                    traceEvent(PropertyID.VALUE_SHARE_WAY.保存本地.name(),true,"","");
                    // From Q on, the drawing cache goes straight to ImageUtils and the toast and
                    // dismiss follow without checking the result.
                    Bitmap newPoster = viewPoster.getDrawingCache();
                    ImageUtils.saveImageToGallery2(context, newPoster);
                    AppContext.showToastShort("图片保存成功!");
                    dismiss();
                }
                break;
            default:
                dismiss();
                break;
        }
        // Runs after every branch, including the ones that dismiss the dialog.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Checks that WeChat is installed and that an app id exists, records tracking, and sends the
     * poster as an image message to Moments (WXSceneTimeline).
     */
    private void shareToWeiChatCircle(){

        if (!TDevice.isPackageExist("com.tencent.mm")){
            AppContext.showToast(R.string.tv_map_path);
            traceEvent(PropertyID.VALUE_SHARE_WAY.朋友圈.name(),false,"未安装","");
            return;
        }
        String appID = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
        // An empty app id returns silently, with no toast and before any tracking.
        if (TextUtils.isEmpty(appID))return;

        trackShareEvent(ExData.Platform.微信朋友圈);
        traceEvent(PropertyID.VALUE_SHARE_WAY.朋友圈.name(),true,"","");
        ClubMonitor.getMonitorInstance().eventAction("posterToCircle", EventType.Click,true);
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context,appID);
        Bitmap shareBmp = getShareImg();
        // A null drawing cache, for example before the poster has been laid out, falls back to the
        // square logo so a message is still sent.
        if (shareBmp == null){
            shareBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_square);
        }

        WXImageObject wxImageObject = new WXImageObject(shareBmp);
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = wxImageObject;

        // The thumbnail is always 200x200, so a non-square poster is stretched.
        Bitmap thumb = Bitmap.createScaledBitmap(shareBmp, 200, 200, true);
        // Recycling comes after both the image object and the scaled thumbnail have read shareBmp.
        // It does not touch the view's cache because getShareImg returns a copy.
        shareBmp.recycle();
        wxMediaMessage.thumbData = BitmapHelper.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current milliseconds give each request its own transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxMediaMessage;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        wxapi.sendReq(req);

    }

    /**
     * Same flow as shareToWeiChatCircle, but sent to a chat (WXSceneSession). Here the success
     * tracking is recorded before the app id check.
     */
    private void shareToWeiChat(){

        if (!TDevice.isPackageExist("com.tencent.mm")){
            AppContext.showToast(R.string.tv_map_path);
            traceEvent(PropertyID.VALUE_SHARE_WAY.微信.name(),false,"未安装","");
            return;
        }
        trackShareEvent(ExData.Platform.微信好友);
        traceEvent(PropertyID.VALUE_SHARE_WAY.微信.name(),true,"","");
        ClubMonitor.getMonitorInstance().eventAction("posterToWechat", EventType.Click,true);
        String appID = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
        if (TextUtils.isEmpty(appID))return;
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context,appID);
        Bitmap shareBmp = getShareImg();
        if (shareBmp == null){
            shareBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_square);
        }
        WXImageObject wxImageObject = new WXImageObject(shareBmp);
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = wxImageObject;

        Bitmap thumb = Bitmap.createScaledBitmap(shareBmp, 200, 200, true);
        shareBmp.recycle();

        wxMediaMessage.thumbData = BitmapHelper.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxMediaMessage;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxapi.sendReq(req);

    }

    /**
     * Copies the drawing cache into a new ARGB_8888 bitmap so the caller can recycle it without
     * recycling the view's cache; returns null when there is no cache.
     */
    private Bitmap getShareImg(){
        Bitmap newPoster = viewPoster.getDrawingCache();
        if (newPoster == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(newPoster.getWidth(), newPoster.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(newPoster, 0, 0, null);
        return bitmap;
    }

    /**
     * Used below Q after permission is granted. Writes a PNG named by the current milliseconds
     * under AppConfig.DEFAULT_SAVE_IMAGE_PATH, creating the parent directories, then asks the
     * media scanner to index the file. The 90 quality has no effect for PNG. On an IO error only a
     * stack trace is printed and no toast is shown.
     */
    private void saveImage() {
        Bitmap newPoster = viewPoster.getDrawingCache();
        FileOutputStream out;
        try {
            String fileName = AppConfig.DEFAULT_SAVE_IMAGE_PATH + System.currentTimeMillis() + ".png";
            File file = new File(fileName);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            out = new FileOutputStream(fileName);
            try {
                newPoster.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.flush();
            } finally {
                out.close();
            }

            AppContext.context().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName)));
            AppContext.showToastShort("图片保存成功!");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the write-storage request code is handled; any other code leaves the dialog open.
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
     * The free vertical space is screen height minus the natural heights of the bottom bar and the
     * poster, and one twelfth of it becomes the poster's top margin. Example: 2000 - 400 - 1400 =
     * 200, and 200 / 12 = 16 px.
     */
    private void setPosterParams(){
        float screenHeight = TDevice.getScreenHeight(getContext());
        //分享底部高度
        int llBottomH = getViewWidthHeight(llBottom);
        int viewPosterH = getViewWidthHeight(viewPoster);
        int space = ((int) screenHeight - llBottomH - viewPosterH) / 12;
        RelativeLayout.LayoutParams llParams = (RelativeLayout.LayoutParams)posterImg.getLayoutParams();
        // When the two views are taller than the screen, space is zero or less and the margin from
        // the layout is kept.
        if (space > 0){
            llParams.topMargin = space;
        }
        posterImg.setLayoutParams(llParams);
    }
    /**
     * Sets only the width to the full screen width; the height stays as the window attributes had
     * it.
     */
    private void setDialogParams(){
        float width = TDevice.getScreenWidth(getContext());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) width;
        getWindow().setAttributes(params);
    }

    /**
     * A subclass may return another layout, but it must contain every id the constructor looks up.
     */
    protected int getLayoutId(){

        return R.layout.dialog_invite_share;
    }

    /**
     * Fixes the view width from a dimension and derives the height from the image ratio. Example:
     * type 0 gives 960 / 1850 ≈ 0.519, so a 300 px width gives about 578 px height; type 1 gives
     * 65 / 45 ≈ 1.444, so 200 px gives about 138 px. The rate parameter is not read.
     */
    private void setRate(ImageView imageView, int[] imgSize, float rate, int viewType){
        if (viewType == 0){
            imgSize[0] = 960;
            imgSize[1] = 1850;
        }else if (viewType == 1){
            imgSize[0] = 65;
            imgSize[1] = 45;
        }

        Logger.debug(TAG, "getRate");
        float ratio = 0f;
        // In either branch the ratio is width divided by height.
        if (imgSize[1] > imgSize[0]){
            ratio = (float) imgSize[0] / (float) imgSize[1];
        }else if (imgSize[1] <= imgSize[0]){
            ratio = (float) imgSize[0] / (float) imgSize[1];
        }
        float viewWidth = 0;
        float viewHeight = 0;
        if (viewType == 0) {
            viewWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.space_300);
            viewHeight = viewWidth / ratio;
        }
        else if (viewType == 1) {
            viewWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.space_200);
            viewHeight = viewWidth / ratio;
        }
        // Needs layout params that already exist from inflation; they are changed in place and set
        // again.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = (int) viewWidth;
        params.height = (int) viewHeight;
        imageView.setLayoutParams(params);
    }

    //简单事件
    private void traceEvent(String shareWay,boolean isSuccess,String errorType,String errorMessage){

    }

    //成功事件
    private void trackShareEvent(ExData.Platform platform){
        // Uses the fields set by setData, so they are null if a button is tapped before setData.
        EventInfo shareEventInfo = EventCompat.creatShareEventInfo(mUrl,
                mTitle,
                mActId,
                "",
                "",
                false, platform);
        new ClickEvent(shareEventInfo).pushEvent();
    }
}
