/*
 * Shows a bottom-anchored sheet for sharing one piece of content to WeChat chats, WeChat Timeline,
 * QQ, or the clipboard. A caller first stores title, content, image URL and link through one of
 * the setters; each setter rewrites the link so it carries the signed-in user's sharecode. Clicks
 * go through checkCanShare and then to a per-target method. The per-target method picks image,
 * link or plain-text form from which fields are empty. Image and link shares fetch a thumbnail on
 * an AsyncTask and build and send the WeChat request on the UI thread.
 */
package com.lenovo.club.app.widget.dialog;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.BitmapHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.ThirdSDKHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Subclasses can change the layout, the rotation listener, the share gate and the report hook
 * through the protected methods below.
 */
public class ShareDialog extends CommonDialog implements View.OnClickListener {

    /**
     * Used for the activity's resources and passed to the WeChat and QQ SDK factories when a share
     * is sent.
     */
    private Activity context;

    private String title;
    private String content;
    /**
     * Stays -1 until setShareImg stores a resource id.
     */
    private int imgId = -1;
    private String imgUrl;
    /**
     * Every setter passes this value through shareLink, so once set it already carries a sharecode
     * parameter.
     */
    private String link;

    /**
     * Only the six-argument setShareInfo sets this. Otherwise it keeps whatever an earlier call
     * stored.
     */
    private String mGoodsCode;
    /**
     * When true, a WeChat friend share is sent as a mini-program card instead of an image, link or
     * text message.
     */
    private boolean isSupportMiniProgram;

    protected View shareView;
    private Tencent mTencent;
    private boolean isFromHtml = false;

    public ShareDialog(Activity activity) {
        this(activity, R.style.dialog_bottom_gray);
    }

    /**
     * getLayoutId and isNeedListenViewChange are called from here, so an override runs before the
     * subclass's own fields are initialised and must not read them. The inflated layout must
     * contain all five share item ids, plus dialog_view_container when listening, or findViewById
     * returns null and setup fails.
     */
    protected ShareDialog(Activity activity, int theme) {
        super(activity, theme);
        this.context = activity;
        shareView = getLayoutInflater().inflate(getLayoutId(), null);
        shareView.findViewById(R.id.ly_share_qq).setOnClickListener(this);
        shareView.findViewById(R.id.ly_share_sina_weibo).setOnClickListener(this);
        shareView.findViewById(R.id.ly_share_weichat).setOnClickListener(this);
        shareView.findViewById(R.id.ly_share_weichat_circle).setOnClickListener(this);
        shareView.findViewById(R.id.ly_copy_link).setOnClickListener(this);
        setContent(shareView, 0);
        // An empty child view is added only so that it receives onConfigurationChanged. Each
        // rotation then re-runs setDialogParams, which stretches the window to the new screen
        // width.
        if (isNeedListenViewChange()) {
            FrameLayout layout = (FrameLayout) shareView.findViewById(R.id.dialog_view_container);
            View view = new View(getContext()) {
                @Override
                protected void onConfigurationChanged(Configuration newConfig) {
                    super.onConfigurationChanged(newConfig);
                    setDialogParams();
                }
            };
            layout.addView(view);
        }
    }

    /**
     * Subclasses return their own layout, which must keep the share item ids used in the
     * constructor.
     */
    protected int getLayoutId() {
        return R.layout.dialog_cotent_share;
    }

    protected void doReport() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        setDialogParams();
    }

    /**
     * Return false to skip adding the rotation-listener view. The dialog width is then set only
     * once, in onCreate.
     */
    protected boolean isNeedListenViewChange() {
        return true;
    }

    /**
     * Sets the window width to the full current screen width. It is called from onCreate and again
     * after each configuration change.
     */
    protected void setDialogParams() {
        float scrennWidth = TDevice.getScreenWidth(getContext());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) scrennWidth;
        getWindow().setAttributes(params);
    }

    /**
     * Replaces title, content and link but leaves imgUrl, mGoodsCode and isSupportMiniProgram as
     * an earlier call set them. A previous image or mini-program setting therefore still applies.
     */
    public void setShareInfo(final String title, final String content, final String link) {
        this.title = title;
        this.content = content;
        this.link = link;
        this.link = shareLink(this.link);
        isFromHtml = false;
    }

    /**
     * An empty imgUrl falls back to the three-argument form, so a previously stored imgUrl is kept
     * rather than cleared.
     */
    public void setShareInfoPlusImg(final String title, final String content, String imgUrl, final String link) {
        if (TextUtils.isEmpty(imgUrl)) {
            setShareInfo(title, content, link);
            return;
        }
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
        this.link = link;
        this.link = shareLink(this.link);
        isFromHtml = false;
    }

    /**
     * Same stores as the next overload, except that it marks the info as coming from HTML and
     * leaves goods code and the mini-program flag untouched.
     */
    public void setShareInfo(final String title, final String content, String imgUrl, final String link) {
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
        this.link = link;
        this.link = shareLink(this.link);
        isFromHtml = true;
    }

    public void setShareInfo(final String title, final String content, String imgUrl, final String link, final String goodsCode, boolean isSupportMiniProgram) {
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
        this.link = link;
        this.link = shareLink(this.link);
        isFromHtml = false;
        this.mGoodsCode = goodsCode;
        this.isSupportMiniProgram = isSupportMiniProgram;
    }

    private String shareLink(String link) {
        if (!TextUtils.isEmpty(link)) {
            String ucode = AppContext.getInstance().getLoginUid();
            if (!link.contains("sharecode=")) {
                if (link.contains("?") && link.endsWith("&")) {
                    link = link + "sharecode=" + ucode;
                } else if (link.contains("?") && !link.endsWith("&")) {
                    link = link + "&sharecode=" + ucode;
                } else {
                    link = link + "?sharecode=" + ucode;
                }
            }
        }
        return link;
    }

    private String getShareSourceName() {
        return context != null && context instanceof Activity ? context.getClass().getSimpleName() : "";
    }

    public void setVisibility(final int id, final int visibility) {
        shareView.findViewById(id).setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        if (checkCanShare(v.getId() == R.id.ly_copy_link)) {
            switch (v.getId()) {
                case R.id.ly_share_qq:
                    doQQShare();
                    break;
                case R.id.ly_share_weichat:
                    shareToWeiChat();
                    break;
                case R.id.ly_share_weichat_circle:
                    shareToWeiChatCircle();
                    break;
                case R.id.ly_copy_link:
                    // Copies the stored link, which already has the sharecode appended.
                    TDevice.copyTextToBoard(link, getContext().getResources().getString(R.string.copy_link_success));
                    traceEvent(PropertyID.VALUE_SHARE_WAY.复制url.name(), true, "", link);
                    trackShareEvent(ExData.Platform.复制链接);
                    break;
            }
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Does nothing but show a toast when the WeChat package is missing. Otherwise the share events
     * are recorded before the app id check, so they are logged even if the send is later
     * abandoned.
     */
    private void shareToWeiChatCircle() {
        String packageName = "com.tencent.mm";
        if (TDevice.isPackageExist(packageName)) {
            trackShareEvent(ExData.Platform.微信朋友圈);
            traceEvent(PropertyID.VALUE_SHARE_WAY.朋友圈.name(), true, "", "");
            if (isNeedShare(title)) {
                ClubMonitor.getMonitorInstance().eventAction("shareToWeiChatCircle", EventType.Click);
            }
            // The order of the checks decides the message type: empty content means an image
            // share, else a non-empty link means a webpage share, else a plain-text share of
            // content.
            if (isImgShare()) {
                new AsyncTask<Void, Void, Bitmap>() {
                    @Override
                    protected Bitmap doInBackground(Void... params) {
                        try {
                            // A null or malformed imgUrl throws MalformedURLException, an
                            // IOException, so it falls back to the bundled logo like a network
                            // failure does. Content that does not decode also falls back to the logo.
                            return decodeUrl(imgUrl);
                        } catch (IOException e) {
                            e.printStackTrace();
                            return BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_square);
                        }
                    }

                    @Override
                    protected void onPostExecute(Bitmap thumb) {
                        super.onPostExecute(thumb);
                        // An empty WeChat app id aborts silently. The dialog has already been
                        // dismissed by then.
                        String appId = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
                        if (TextUtils.isEmpty(appId)) {
                            return;
                        }
                        final IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
                        // The image object is built from the full-size bitmap before that bitmap
                        // may be recycled below.
                        WXImageObject imgObj = new WXImageObject(thumb);
                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imgObj;
                        // The thumbnail is forced to 200×200. createScaledBitmap can return the
                        // same object when no scaling is needed, so the source is recycled only
                        // when a new bitmap was made.
                        Bitmap thumbNew = Bitmap.createScaledBitmap(thumb, 200, 200, true);
                        if (thumbNew != thumb) {
                            thumb.recycle();
                        }
                        msg.thumbData = BitmapHelper.bmpToByteArray(thumbNew, true); // 设置缩略图
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The current time in milliseconds serves as the request's transaction
                        // tag.
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        // Timeline scene posts to the user's WeChat moments rather than to a chat.
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        api.sendReq(req);
                    }
                }.execute();
            } else if (isLinkShare()) {
                new AsyncTask<Void, Void, Bitmap>() {
                    @Override
                    protected Bitmap doInBackground(Void... params) {
                        try {
                            // With no image URL the download is skipped and the bundled logo
                            // becomes the link thumbnail. A failed or undecodable download ends in
                            // the same logo.
                            if (!StringUtils.isEmpty(imgUrl)) {
                                return decodeUrl(imgUrl);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_square);
                    }

                    @Override
                    protected void onPostExecute(Bitmap thumb) {
                        super.onPostExecute(thumb);
                        String appId = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
                        if (TextUtils.isEmpty(appId)) {
                            return;
                        }
                        final IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = link;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = title;
                        msg.description = content;
                        Bitmap thumbNew = Bitmap.createScaledBitmap(thumb, 200, 200, true);
                        if (thumbNew != thumb) {
                            thumb.recycle();
                        }
                        msg.thumbData = BitmapHelper.bmpToByteArray(thumbNew, true); // 设置缩略图
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        api.sendReq(req);
                    }
                }.execute();
            } else {
                // The text branch needs no thumbnail, so it sends synchronously on the UI thread.
                String appId = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
                if (TextUtils.isEmpty(appId)) {
                    return;
                }
                final IWXAPI api = WXAPIFactory.createWXAPI(context, appId);

                // 初始化一个WXTextObject对象
                WXTextObject textObj = new WXTextObject();
                textObj.text = content;
                // 用WXTextObject对象初始化一个WXMediaMessage对象
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = textObj;
                msg.description = content;
                // 构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                // 调用api接口，发送数据到微信
                api.sendReq(req);
            }
        } else {
            AppContext.showToast(R.string.tv_map_path);
            traceEvent(PropertyID.VALUE_SHARE_WAY.朋友圈.name(), false, "未安装", "");
        }
    }

    /**
     * Opens a stream to the URL and decodes it on the calling thread, so it may only run from
     * doInBackground. The stream is closed in every case.
     */
    private static Bitmap decodeUrl(String url) throws IOException {
        InputStream in = new URL(url).openStream();
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // Content that does not decode is treated like a failed download, so callers fall
            // back to the logo.
            if (bitmap == null) {
                throw new IOException("not an image: " + url);
            }
            return bitmap;
        } finally {
            in.close();
        }
    }

    /**
     * The monitor event is sent only for image shares, that is, when content is empty.
     */
    private boolean isNeedShare(String title) {
        return isImgShare();
    }

    /**
     * Image mode is chosen by absence of content, not by presence of imgUrl.
     */
    private boolean isImgShare() {
        return TextUtils.isEmpty(content);
    }

    /**
     * Because every setter appends a sharecode to a non-empty link, this is true whenever any link
     * was supplied.
     */
    private boolean isLinkShare() {
        return !TextUtils.isEmpty(link);
    }

    /**
     * Same flow as the Timeline method, but it sends to a chat scene and checks the mini-program
     * flag first, which takes precedence over the image, link and text choice.
     */
    private void shareToWeiChat() {
        String packageName = "com.tencent.mm";
        if (TDevice.isPackageExist(packageName)) {
            traceEvent(PropertyID.VALUE_SHARE_WAY.微信.name(), true, "", "");
            if (isNeedShare(title)) {
                ClubMonitor.getMonitorInstance().eventAction("shareToWeiChat", EventType.Click);
            }
            if (isSupportMiniProgram) {
                trackShareEvent(ExData.Platform.微信小程序);
                new AsyncTask<Void, Void, Bitmap>() {
                    @Override
                    protected Bitmap doInBackground(Void... params) {
                        try {
                            // A null or empty imgUrl throws MalformedURLException here and falls
                            // back to the logo, like a network failure does.
                            return decodeUrl(imgUrl);
                        } catch (IOException e) {
                            e.printStackTrace();
                            return BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_square);
                        }
                    }

                    @Override
                    protected void onPostExecute(Bitmap thumb) {
                        super.onPostExecute(thumb);

                        // The card needs both the mini-program original id and the app id. If
                        // either is empty, nothing is sent.
                        String originalId = ThirdSDKHelper.Companion.getInstance().getWechatORIGINALAPPID();
                        if (TextUtils.isEmpty(originalId)) {
                            return;
                        }
                        String appId = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
                        if (TextUtils.isEmpty(appId)) {
                            return;
                        }
                        final IWXAPI api = WXAPIFactory.createWXAPI(context, appId);

                        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
                        miniProgramObject.webpageUrl = link; // 网页链接
                        miniProgramObject.userName = originalId;// 小程序原始id
                        // Page path choice: with goods code G and uid U it is
                        // "pages/detail/detail?id=G&sharecode=U&from=app". Without a goods code
                        // but with a link, the whole link (including its own sharecode) is
                        // URL-encoded into urlKey. With neither, the card points at the index
                        // page.
                        if (!StringUtils.isEmpty(mGoodsCode)) {
                            //小程序页面路径
                            miniProgramObject.path = "pages/detail/detail?id=" + mGoodsCode + "&sharecode=" + AppContext.getInstance().getLoginUid() + "&from=app";
                        } else {
                            if (!StringUtils.isEmpty(link)) {
                                // Encoding turns the link's ":", "/", "?", "=" and "&" into
                                // %-escapes, so it travels as one urlKey value instead of breaking
                                // the outer query string.
                                String encodeLink = URLEncoder.encode(link);
                                miniProgramObject.path = "pages/activityH5/activityH5?urlKey=" + encodeLink + "&sharecode=" + AppContext.getInstance().getLoginUid() + "&from=app";
                            } else {
                                miniProgramObject.path = "pages/index/index?sharecode=" + AppContext.getInstance().getLoginUid() + "&from=app";
                            }
                        }
                        //正式版:0
                        miniProgramObject.miniprogramType = 0;

                        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
                        msg.title = title;      // 小程序消息title
                        msg.description = content;

                        Bitmap thumbNew = Bitmap.createScaledBitmap(thumb, 200, 200, true);
                        if (thumbNew != thumb) {
                            thumb.recycle();
                        }
                        msg.thumbData = BitmapHelper.bmpToByteArray(thumbNew, true); // 小程序消息封面图片

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        api.sendReq(req);
                    }
                }.execute();
            } else {
                trackShareEvent(ExData.Platform.微信好友);
                // Same image, link and text order as the Timeline share, only with the chat scene.
                if (isImgShare()) {
                    new AsyncTask<Void, Void, Bitmap>() {
                        @Override
                        protected Bitmap doInBackground(Void... params) {
                            try {
                                return decodeUrl(imgUrl);
                            } catch (IOException e) {
                                e.printStackTrace();
                                return BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_square);
                            }
                        }

                        @Override
                        protected void onPostExecute(Bitmap thumb) {
                            super.onPostExecute(thumb);
                            String appId = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
                            if (TextUtils.isEmpty(appId)) {
                                return;
                            }
                            final IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
                            WXImageObject imgObj = new WXImageObject(thumb);
                            WXMediaMessage msg = new WXMediaMessage();
                            msg.mediaObject = imgObj;
                            Bitmap thumbNew = Bitmap.createScaledBitmap(thumb, 200, 200, true);
                            if (thumbNew != thumb) {
                                thumb.recycle();
                            }
                            msg.thumbData = BitmapHelper.bmpToByteArray(thumbNew, true); // 设置缩略图
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            req.message = msg;
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            api.sendReq(req);
                        }
                    }.execute();
                } else if (isLinkShare()) {
                    new AsyncTask<Void, Void, Bitmap>() {
                        @Override
                        protected Bitmap doInBackground(Void... params) {
                            try {
                                if (!StringUtils.isEmpty(imgUrl)) {
                                    return decodeUrl(imgUrl);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_square);
                        }

                        @Override
                        protected void onPostExecute(Bitmap thumb) {
                            super.onPostExecute(thumb);
                            String appId = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
                            if (TextUtils.isEmpty(appId)) {
                                return;
                            }
                            final IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = link;
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            msg.title = title;
                            msg.description = content;
                            Bitmap thumbNew = Bitmap.createScaledBitmap(thumb, 200, 200, true);
                            if (thumbNew != thumb) {
                                thumb.recycle();
                            }
                            msg.thumbData = BitmapHelper.bmpToByteArray(thumbNew, true); // 设置缩略图
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            req.message = msg;
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            api.sendReq(req);
                        }
                    }.execute();
                } else {
                    String appId = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
                    if (TextUtils.isEmpty(appId)) {
                        return;
                    }
                    final IWXAPI api = WXAPIFactory.createWXAPI(context, appId);

                    // 初始化一个WXTextObject对象
                    WXTextObject textObj = new WXTextObject();
                    textObj.text = content;
                    // 用WXTextObject对象初始化一个WXMediaMessage对象
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = textObj;
                    msg.description = content;
                    // 构造一个Req
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    // 调用api接口，发送数据到微信
                    api.sendReq(req);
                }
            }
        } else {
            AppContext.showToast(R.string.tv_map_path);
            traceEvent(PropertyID.VALUE_SHARE_WAY.微信.name(), false, "未安装", "");
        }
    }

    /**
     * When QQ is installed but the QQ app id is empty, it returns before recording any event. In
     * the WeChat methods, events are recorded first.
     */
    private void doQQShare() {
        String packageName = "com.tencent.mobileqq";
        if (TDevice.isPackageExist(packageName)) {
            String appId = ThirdSDKHelper.Companion.getInstance().getQQAPPID();
            if (TextUtils.isEmpty(appId)) {
                return;
            }
            trackShareEvent(ExData.Platform.QQ好友);
            traceEvent(PropertyID.VALUE_SHARE_WAY.QQ.name(), true, "", "");
            // A new SDK instance is created on each share, with the app's file provider authority
            // for passing files.
            mTencent = Tencent.createInstance(appId, context, "com.lenovo.club.app.fileprovider");
            Bundle bundle = new Bundle();
            bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例");
            bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            if (isNeedShare(title)) {
                ClubMonitor.getMonitorInstance().eventAction("shareToSinaWeibo", EventType.Click);
            }
            // An image share sets only a fixed title. A link share supplies title, image URL,
            // summary and target URL. A text share supplies only the summary.
            if (isImgShare()) {
                bundle.putString(QQShare.SHARE_TO_QQ_TITLE, "#示例随手拍#");
            } else if (isLinkShare()) {
                bundle.putString(QQShare.SHARE_TO_QQ_TITLE, title);
                bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imgUrl);
                bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, content);
                bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, link);
            } else {
                bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, content);
            }
            // All four callbacks are empty, so the outcome of the QQ share is not acted on.
            mTencent.shareToQQ(context, bundle, new IUiListener() {
                @Override
                public void onWarning(int arg0) {
                }

                @Override
                public void onError(UiError error) {
                }

                @Override
                public void onComplete(Object arg0) {
                }

                @Override
                public void onCancel() {
                }
            });
        } else {
            AppContext.showToast(R.string.tv_map_path);
            traceEvent(PropertyID.VALUE_SHARE_WAY.QQ.name(), false, "未安装", "");
        }
    }

    public void setShareImg(int resourceId) {
        imgId = resourceId;
    }

    /**
     * The base rule refuses only when title, content and link are all empty. The copy-link flag is
     * passed so overrides can treat that item differently.
     */
    protected boolean checkCanShare(boolean isCopyLink) {
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content) && TextUtils.isEmpty(link)) {
            return false;
        } else {
            return true;
        }
    }

    public void onPause() {
    }

    private void traceEvent(String wayName, boolean result, String message, String url) {
    }

    /**
     * Records one click event per chosen platform, built from the current link, title and goods
     * code.
     */
    private void trackShareEvent(ExData.Platform platform) {
        EventInfo eventInfo = EventCompat.creatShareEventInfo(link, title, mGoodsCode, "", "", false, platform);
        new ClickEvent(eventInfo).pushEvent();
    }

}
