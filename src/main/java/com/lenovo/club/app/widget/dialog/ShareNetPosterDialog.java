/*
 * Shows a bottom-anchored dialog with a poster image loaded from a URL, and lets the user share
 * the rendered poster to a WeChat chat or timeline or save it to the gallery. setData stores the
 * URL and share metadata, positions the poster container and loads the image into an ImageView.
 * That view's drawing cache is the bitmap source for every share and save. Clicks go through
 * onClick, which runs the matching share or save path and then dismisses. Below Android Q, saving
 * first goes through a storage-permission request handled by the DetailCallback. WeChat shares and
 * the Android Q-and-later save are reported through traceEvent, which reads the ShareBean, so
 * setData must run before those clicks.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.lenovo.club.app.AppConfig;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.goods.widget.DetailCallback;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.goods.model.ShareBean;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.BitmapHelper;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.PermissionUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.ThirdSDKHelper;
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
import java.util.Map;

import play.club.clubtag.utils.ImageLoaderUtils;

public class ShareNetPosterDialog extends CommonDialog implements View.OnClickListener {

    /**
     * Root of the inflated layout from getLayoutId; every view lookup in the constructor goes
     * through it.
     */
    private View shareView;
    /**
     * Set by setData; traceEvent reads its share source, code and URL, so it must be non-null
     * before a tracked click.
     */
    private ShareBean mShareBean;
    /**
     * Image URL loaded into the poster view and reported to tracking as share_detail.
     */
    private String mImgUrl;
    /**
     * Performs permission requests; when null, tapping Save below Android Q does nothing and the
     * dialog stays open.
     */
    private DetailCallback mDetailCallback;

    /**
     * Its drawing cache is enabled in the constructor, so getDrawingCache returns the poster as
     * currently drawn; that bitmap feeds both sharing and saving.
     */
    private ImageView mIvPosterImage;
    /**
     * Container that setPosterParams moves vertically by changing its top margin.
     */
    private CardView posterImg;
    /**
     * Measured together with llBottom to work out how much vertical space is left for centering
     * the poster.
     */
    private View rlPoster;
    private View llBottom;

    private Activity context;
    /**
     * Receives the granted request code; only the write-storage code triggers saveImage and
     * dismiss, and any other code is ignored.
     */
    private PermissionUtils.PermissionGrant mWritePermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            if (requestCode == PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE) {
                saveImage();
                dismiss();
            }
        }
    };

    protected ShareNetPosterDialog(Activity context, int theme, DetailCallback detailCallback) {
        super(context, theme);
        this.context = context;
        this.mDetailCallback = detailCallback;
        // Inflated without a parent and handed to CommonDialog through setContent; all later
        // findViewById calls depend on this layout.
        shareView = getLayoutInflater().inflate(getLayoutId(), null);
        setContent(shareView, 0);

        RelativeLayout rootView = (RelativeLayout) shareView.findViewById(R.id.root_view);
        rootView.setOnClickListener(this);
        // Passing null still makes the view clickable in Android, so taps on the poster are
        // consumed and never reach root_view, whose click would fall into onClick's default branch
        // and dismiss.
        shareView.findViewById(R.id.iv_poster_image).setOnClickListener(null);

        // The three share rows and ly_save have their own cases in onClick; iv_close and root_view
        // have no case and fall to the default branch, which only dismisses.
        shareView.findViewById(R.id.ly_share_sina_weibo).setOnClickListener(this);
        shareView.findViewById(R.id.ly_share_weichat).setOnClickListener(this);
        shareView.findViewById(R.id.ly_share_weichat_circle).setOnClickListener(this);
        shareView.findViewById(R.id.ly_save).setOnClickListener(this);
        // 点击关闭
        shareView.findViewById(R.id.iv_close).setOnClickListener(this);
        // 需要重新计算下 iv_poster_image位置
        llBottom = shareView.findViewById(R.id.ll_bottom);
        rlPoster = shareView.findViewById(R.id.rl_poster);
        mIvPosterImage = shareView.findViewById(R.id.iv_poster_image);
        //设置ImageView保存bitmap
        mIvPosterImage.setDrawingCacheEnabled(true);
        // 对这该容器进行位置控制
        posterImg = shareView.findViewById(R.id.poster_container);
        // An invisible child view added only to receive onConfigurationChanged; on rotation it
        // re-applies the window width and recomputes the poster's top margin from the new screen
        // size.
        rootView.addView(new View(getContext()){
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setDialogParams();
                setPosterParams();
            }
        });
    }

    /**
     * Uses the transparent bottom dialog style; this is the public entry point.
     */
    public ShareNetPosterDialog(Activity context, DetailCallback detailCallback) {
        this(context, R.style.dialog_bottom_transparent, detailCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Anchors the window to the bottom edge; the width is set separately by setDialogParams.
        getWindow().setGravity(Gravity.BOTTOM);
        // Fires on every layout pass of the decor view, so the full-width attribute is re-applied
        // whenever the window lays out again, including after a screen size change.
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // 监听屏幕尺寸切换，重新设置布局宽度
                setDialogParams();

            }
        });
    }

    /**
     * 设置宽度为屏幕宽度
     */
    private void setDialogParams() {
        // Reads the current screen width, so the window spans the whole screen horizontally; the
        // height attribute is left unchanged.
        float screenHeight = TDevice.getScreenWidth(getContext());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = (int) screenHeight;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Must be called before the user taps any tracked action, because traceEvent dereferences the
     * ShareBean stored here.
     */
    public void setData(String imgUrl, ShareBean shareBean) {
        this.mImgUrl = imgUrl;
        this.mShareBean = shareBean;
        Logger.debug(TAG,"llBottom---> " + getViewWidthHeight(llBottom));
        Logger.debug(TAG,"mIvPosterImage---> " + getViewWidthHeight(rlPoster));
        setPosterParams();
        ImageLoaderUtils.displayLocalImage(imgUrl, mIvPosterImage, R.drawable.color_img_default);
    }

    /**
     * Centers the poster container in the space left after the bottom bar and poster heights. For
     * example, with a 1920 px screen, llBottom at 400 and rlPoster at 1000, spHeight is 520 and
     * the top margin becomes 260.
     */
    private void setPosterParams() {
        // 设置容器的位置
        int screenHeight = (int) TDevice.getScreenHeight(getContext());

        int spHeight = screenHeight - getViewWidthHeight(llBottom) - getViewWidthHeight(rlPoster);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) posterImg.getLayoutParams();
        // When spHeight is 1 or less, integer division gives 0 or below, and the margin keeps
        // whatever value it already had.
        if (spHeight/2 > 0) {
            params.topMargin = spHeight / 2;
        }
        // Setting the params back is what requests a new layout with the changed margin.
        posterImg.setLayoutParams(params);
    }

    /**
     * Measures with UNSPECIFIED in both directions and returns only the height, so the result is
     * the height the view wants for its content and layout params, not its height on screen.
     */
    private int getViewWidthHeight(View view){
        //计算出控件的高度
        //下面的方法不会获取View的真实高度，而是获取到设置好的值 。如果onCreate中想获取 View 的宽高我们可以通过view.measure方法然后才能获取
        int w = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        //测量view
        view.measure(w,h);
        return view.getMeasuredHeight();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_share_sina_weibo:
                // The Weibo row performs no share and only closes the dialog.
                dismiss();
                break;
            case R.id.ly_share_weichat:
                shareToWeiChat();
                dismiss();
                break;
            case R.id.ly_share_weichat_circle:
                shareToWeiChatCircle();
                dismiss();
                break;
            case R.id.ly_save:
                //保存点击
                ClubMonitor.getMonitorInstance().eventAction("posterToSave", EventType.Click,true);
                // Below Android Q, saving waits for the permission grant and then runs saveImage
                // through mWritePermissionGrant; traceEvent is not called on this path.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (mDetailCallback != null) {
                        //请求写入存储权限
                        mDetailCallback.requestPermission(PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE, mWritePermissionGrant);
                    }
                } else {
                    //获取mIvPosterImage显示的图像数据的Bitmap
                    traceEvent(PropertyID.VALUE_SHARE_WAY.保存本地.name(),true,"","");
                    // On Q and later the cached bitmap goes straight to ImageUtils, and the
                    // success toast and dismiss follow right after the call returns.
                    Bitmap bitmap = mIvPosterImage.getDrawingCache();
                    ImageUtils.saveImageToGallery2(context, bitmap);
                    AppContext.showToastShort("图片保存成功!");
                    dismiss();
                }
                break;
            default:
                dismiss();
                break;
        }
    }

    /**
     * 分享朋友圈
     */
    private void shareToWeiChatCircle() {
        // Without the WeChat package it shows a toast, records a failed share with the reason, and
        // returns before any API work; onClick still dismisses the dialog.
        if (!TDevice.isPackageExist("com.tencent.mm")) {
            AppContext.showToast(R.string.tv_map_path);
            traceEvent(PropertyID.VALUE_SHARE_WAY.朋友圈.name(),false,"未安装","");
            return;
        }
        traceEvent(PropertyID.VALUE_SHARE_WAY.朋友圈.name(),true,"","");
        ClubMonitor.getMonitorInstance().eventAction("posterToCircle", EventType.Click,true);
        // An empty app id ends the share silently.
        String sAPPID = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
        if (TextUtils.isEmpty(sAPPID)) {
            return;
        }
        //注册APPID
        IWXAPI api = WXAPIFactory.createWXAPI(context, sAPPID);
        // 从这里获取图片
        Bitmap shareImg = getShareImg();
        if (shareImg == null) {
            shareImg = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_square);
        }
        //初始化WXImageObject和WXMediaMessage对象
        WXImageObject imgObj = new WXImageObject(shareImg);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        //设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(shareImg, 200, 200, true);
        if (thumbBmp != shareImg) {
            shareImg.recycle();
        }
        msg.thumbData = BitmapHelper.bmpToByteArray(thumbBmp, true);
        //分享到朋友圈
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id of the request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // The timeline scene posts to Moments; shareToWeiChat differs mainly by using the chat
        // session scene.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * Follows the same steps as shareToWeiChatCircle, but sends to a chat session and records no
     * ClubMonitor event.
     */
    private void shareToWeiChat() {
        if (!TDevice.isPackageExist("com.tencent.mm")) {
            AppContext.showToast(R.string.tv_map_path);
            traceEvent(PropertyID.VALUE_SHARE_WAY.微信.name(),false,"未安装","");
            return;
        }
        traceEvent(PropertyID.VALUE_SHARE_WAY.微信.name(),true,"","");
        String sAPPID = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
        if (TextUtils.isEmpty(sAPPID)) {
            return;
        }
        //注册APPID
        IWXAPI api = WXAPIFactory.createWXAPI(context, sAPPID);
        // 从这里获取图片
        Bitmap shareImg = getShareImg();
        if (shareImg == null) {
            shareImg = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_square);
        }
        //初始化WXImageObject和WXMediaMessage对象
        WXImageObject imgObj = new WXImageObject(shareImg);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        //设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(shareImg, 200, 200, true);
        if (thumbBmp != shareImg) {
            shareImg.recycle();
        }
        msg.thumbData = BitmapHelper.bmpToByteArray(thumbBmp, true);
        //分享到好友
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
    //获取分享的图像
    private Bitmap getShareImg() {
        // 把一个View转换成图片
        Bitmap cachebmp = mIvPosterImage.getDrawingCache();
        // Returns null when the view has no cache, for example before it has been drawn; callers
        // then fall back to the logo.
        if (cachebmp == null) {
            return null;
        }
        // Copies the cache into a new ARGB_8888 bitmap so callers can recycle the result without
        // touching the bitmap owned by the view.
        Bitmap bitmap = Bitmap.createBitmap(cachebmp.getWidth(), cachebmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(cachebmp, 0, 0, null);
        return bitmap;
    }

    //图片保存本地
    private void saveImage() {
        // Runs only after the write permission is granted and writes the drawn poster as a PNG
        // under AppConfig.DEFAULT_SAVE_IMAGE_PATH.
        Bitmap shareImg = mIvPosterImage.getDrawingCache();
        FileOutputStream fos;
        try {
            // Names the file after the current time in milliseconds.
            String filePath = AppConfig.DEFAULT_SAVE_IMAGE_PATH + System.currentTimeMillis() + ".png";
            File imageFile = new File(filePath);
            // Creates any missing parent directories before creating the file.
            if (!imageFile.getParentFile().exists()) {
                imageFile.getParentFile().mkdirs();
            }
            if (!imageFile.exists()) {
                imageFile.createNewFile();
            }
            fos = new FileOutputStream(filePath);
            // The inner finally closes the stream even if compress or flush throws; such an
            // IOException then reaches the outer catch.
            try {
                shareImg.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
            } finally {
                fos.close();
            }

            // 最后通知图库更新
            AppContext.context().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
            AppContext.showToastShort("图片保存成功!");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the property map for the "ShareWay" event sent through ShenCeHelper. Here type is the
     * share way name, states is the success flag, msg is the failure reason, and msg2 is stored as
     * url_name; all callers pass an empty string.
     */
    private void traceEvent(String type,boolean states,String msg,String msg2) {
        Map<String, Object> params = new HashMap<>();
        params.put("is_poster", true);
        params.put("is_applet", false);
        params.put("is_password", false);
        // Maps the share source to page and content names. Sources "5" and "1" use getCode as
        // share_id, while every other listed source and the fallback use getUrl. Any source not
        // listed is reported under H5页面 and 其他.
        if ("5".equals(mShareBean.getShareSource()) || "1".equals(mShareBean.getShareSource())) {
            params.put("page_name", PropertyID.VALUE_PAGE_NAME.商品详情页.name());
            params.put("share_id", mShareBean.getCode());
            params.put("content_type", PropertyID.VALUE_CONTENT_TYPE.商品.name());
        } else if ("11".equals(mShareBean.getShareSource())) {
            params.put("page_name", PropertyID.VALUE_PAGE_NAME._0元抽奖.name());
            params.put("share_id", mShareBean.getCode());
            params.put("content_type", PropertyID.VALUE_CONTENT_TYPE._0元抽奖.name());
        } else if ("10001".equals(mShareBean.getShareSource())) {
            params.put("page_name", PropertyID.VALUE_PAGE_NAME.好物种草.name());
            params.put("share_id", mShareBean.getUrl());
            params.put("content_type", PropertyID.VALUE_CONTENT_TYPE.好物种草.name());
        } else if ("10002".equals(mShareBean.getShareSource())) {
            params.put("page_name", PropertyID.VALUE_PAGE_NAME.种草详情.name());
            params.put("share_id", mShareBean.getUrl());
            params.put("content_type", PropertyID.VALUE_CONTENT_TYPE.种草.name());
        } else if ("10003".equals(mShareBean.getShareSource())) {
            params.put("page_name", PropertyID.VALUE_PAGE_NAME.帖子详情.name());
            params.put("share_id", mShareBean.getUrl());
            params.put("content_type", PropertyID.VALUE_CONTENT_TYPE.帖子.name());
        } else if ("10004".equals(mShareBean.getShareSource())) {
            params.put("page_name", PropertyID.VALUE_PAGE_NAME.想Show动态.name());
            params.put("share_id", mShareBean.getUrl());
            params.put("content_type", PropertyID.VALUE_CONTENT_TYPE.想Show动态.name());
        } else if ("10005".equals(mShareBean.getShareSource())) {
            params.put("page_name", PropertyID.VALUE_PAGE_NAME.想Show.name());
            params.put("share_id", mShareBean.getUrl());
            params.put("content_type", PropertyID.VALUE_CONTENT_TYPE.想Show.name());
        } else if ("10006".equals(mShareBean.getShareSource())) {
            params.put("page_name", PropertyID.VALUE_PAGE_NAME.C2C_合伙人.name());
            params.put("share_id", mShareBean.getUrl());
            params.put("content_type", PropertyID.VALUE_CONTENT_TYPE.C2C活动.name());
        } else if ("10007".equals(mShareBean.getShareSource())) {
            params.put("page_name", PropertyID.VALUE_PAGE_NAME.摇一摇.name());
            params.put("share_id", mShareBean.getUrl());
            params.put("content_type", PropertyID.VALUE_CONTENT_TYPE.摇一摇.name());
        } else {
            params.put("page_name", PropertyID.VALUE_PAGE_NAME.H5页面.name());
            params.put("share_id", mShareBean.getUrl());
            params.put("content_type", PropertyID.VALUE_CONTENT_TYPE.其他.name());
        }

        params.put("url_name", msg2);

        params.put("share_way", type);
        params.put("share_detail", mImgUrl);
        // fail_reason is present only for failed attempts; successes carry is_success alone.
        if (!states) {
            params.put("fail_reason", msg);
        }
        params.put("is_success", states);
        ShenCeHelper.track("ShareWay", params);
    }

    /**
     * Called from the constructor; a subclass may return another layout, but it must contain every
     * id looked up there or the lookups fail.
     */
    protected int getLayoutId() {
        return R.layout.dialog_net_poster_share;
    }

}
