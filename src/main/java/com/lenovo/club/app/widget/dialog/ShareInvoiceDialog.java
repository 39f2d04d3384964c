/*
 * Shows a full-width bottom sheet that shares one invoice link by copying it, sending it through
 * the WeChat or QQ SDK, or opening an email dialog. The caller must hand over the link with
 * setShareInfo before the user taps, because onClick checks that link first and, when it is empty,
 * only records the click and leaves the dialog open. Each share path reports its outcome through
 * traceEvent to ShenCeHelper and through trackShareEvent as a ClickEvent, and both read the shared
 * mContentUrl. Once the link check passes, every tap ends by dismissing this dialog.
 */
package com.lenovo.club.app.widget.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.BitmapHelper;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.ThirdSDKHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;

/**
 * 发票分享弹框
 */

public class ShareInvoiceDialog extends CommonDialog implements View.OnClickListener {

    /**
     * Link used by every option; while it is null or empty, onClick blocks all options. It is also
     * written as share_detail in each traceEvent record.
     */
    private String mContentUrl;
    /**
     * Activity kept for calls that need one: the QQ share, the WeChat API, the email dialog, and
     * the resource lookup in the background decode.
     */
    private Activity mContext;
    private View shareView;
    public ShareInvoiceDialog(Activity activity) {
        this(activity, R.style.dialog_bottom_gray);
    }

    /**
     * Inflates the layout from getLayoutId once and wires the four option views to this listener.
     * A layout swapped in by overriding getLayoutId must still contain all four ids, or
     * findViewById returns null and the setOnClickListener call throws.
     */
    protected ShareInvoiceDialog(Activity context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        shareView = getLayoutInflater().inflate(getLayoutId(), null);
        shareView.findViewById(R.id.ly_share_weichat).setOnClickListener(this);
        shareView.findViewById(R.id.ly_share_qq).setOnClickListener(this);
        shareView.findViewById(R.id.ly_copy_link).setOnClickListener(this);
        shareView.findViewById(R.id.ly_send_email).setOnClickListener(this);
        setContent(shareView, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Anchors the window to the bottom edge, and setDialogParams then stretches it to the
        // screen width.
        getWindow().setGravity(Gravity.BOTTOM);
        setDialogParams();
    }

    private void setDialogParams() {
        // The float screen width is truncated to whole pixels, so 1080.0 becomes 1080. The height
        // stays as the theme sets it.
        float widthPix = TDevice.getScreenWidth(getContext());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = (int) widthPix;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Must be called before the user taps an option, otherwise checkCanShare rejects every tap.
     */
    public void setShareInfo(String contentUrl) {
        mContentUrl = contentUrl;
    }

    /**
     * Lets the caller hide or show an option by its view id; the id has to exist in shareView.
     */
    public void setVisibility(int id, int visibility) {
        shareView.findViewById(id).setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        // With no link there is nothing to share, so the click is still tracked but the dialog is
        // not dismissed.
        if (!checkCanShare()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.ly_copy_link:
                TDevice.copyTextToBoard(mContentUrl, getContext().getResources().getString(R.string.copy_link_success));
                // Only this path passes the link as url_name; the other paths send an empty
                // string.
                traceEvent(PropertyID.VALUE_SHARE_WAY.复制url.name(), true, "", mContentUrl);
                trackShareEvent(ExData.Platform.复制链接);
                break;
            case R.id.ly_share_qq:
                shareToQQ();
                break;
            case R.id.ly_share_weichat:
                shareToWeiChat();
                break;
            case R.id.ly_send_email:
                // The email dialog is a separate dialog, so it stays up when this one is dismissed
                // below.
                new SendEmailDialog(mContext).show();
                break;
            default:
                break;
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * When the app package is missing, this shows a toast and logs a failed share with the reason.
     * Otherwise success is logged before anything is sent, so it is recorded even if the app id
     * below turns out to be empty.
     */
    private void shareToWeiChat() {
        if(!TDevice.isPackageExist("com.tencent.mm")){
            AppContext.showToast(R.string.tv_map_path);
            traceEvent(PropertyID.VALUE_SHARE_WAY.微信.name(), false, "未安装", "");
            return;
        }
        trackShareEvent(ExData.Platform.微信好友);
        traceEvent(PropertyID.VALUE_SHARE_WAY.微信.name(), true, "", "");
        ClubMonitor.getMonitorInstance().eventAction("shareToWeiChat", EventType.Click);
        // The logo is decoded off the main thread. onPostExecute then runs on the main thread,
        // where the message is built and sent.
        new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... voids) {
                return BitmapFactory.decodeResource(mContext.getResources(),
                        R.drawable.logo_square);
            }

            @Override
            protected void onPostExecute(Bitmap thumbImg) {
                super.onPostExecute(thumbImg);
                String wechatAPPID = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
                // An empty app id stops here silently, with no toast and no failure record.
                if (TextUtils.isEmpty(wechatAPPID)) {
                    return;
                }
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, wechatAPPID);
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = mContentUrl;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = "示例电子发票";
                msg.description = "来自示例APP，请点击查看";
                // The thumbnail is scaled to 200x200. createScaledBitmap can return the same
                // instance when the size already matches, so the source is recycled only when a
                // new bitmap was made.
                Bitmap shareBitmap = Bitmap.createScaledBitmap(thumbImg, 200, 200, true);
                if (shareBitmap != thumbImg) {
                    thumbImg.recycle();
                }
                msg.thumbData = BitmapHelper.bmpToByteArray(shareBitmap, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds serves as the transaction tag for this request.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // Sends to the timeline scene rather than the chat session scene.
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                api.sendReq(req);
            }
        }.execute();
    }

    /**
     * Unlike the WeChat path, this checks for an empty app id before tracking, so an empty id
     * leaves no analytics event at all.
     */
    private void shareToQQ() {
        HashMap<String, Object> params = new HashMap<>();
        if(!TDevice.isPackageExist("com.tencent.mobileqq")){
            AppContext.showToast(R.string.tv_map_path);
            traceEvent(PropertyID.VALUE_SHARE_WAY.QQ.name(), false, "未安装", "");
            return;
        }
        String qqappid = ThirdSDKHelper.Companion.getInstance().getQQAPPID();
        if (TextUtils.isEmpty(qqappid)) {
            return;
        }
        trackShareEvent(ExData.Platform.QQ好友);
        traceEvent(PropertyID.VALUE_SHARE_WAY.QQ.name(), true, "", "");
        ClubMonitor.getMonitorInstance().eventAction("shareToQQ", EventType.Click);
        // The third argument is the file provider authority the QQ SDK uses to reach the app's
        // files.
        Tencent tencent = Tencent.createInstance(qqappid,mContext,"com.lenovo.club.app.fileprovider");
        Bundle bundle = new Bundle();
        bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME,"示例");
        // The default type sends a title, a summary and a target link.
        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        bundle.putString(QQShare.SHARE_TO_QQ_TITLE,"示例电子发票");
        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, "来自示例APP，请点击查看");
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, mContentUrl);
        // All four callbacks are empty, so the QQ result is neither shown nor tracked.
        tencent.shareToQQ(mContext, bundle, new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onWarning(int i) {

            }
        });

    }

    /**
     * Override point used by the constructor to pick the inflated layout.
     */
    protected int getLayoutId() {
        return R.layout.dialog_invoice_share;
    }

    public void onPause() {
    }

    private boolean checkCanShare() {
        if (TextUtils.isEmpty(mContentUrl)) {
            return false;
        }
        return true;

    }

    /**
     * 分享链接为空时返回 true
     */
    private boolean isImgShare() {
        if (TextUtils.isEmpty(mContentUrl)) {
            return true;
        }
        return false;
    }

    /**
     * Builds one ShareWay record. fail_reason is added only when isSuccess is false, and share_id
     * is always empty for invoices.
     */
    private void traceEvent(String way, boolean isSuccess, String fail_reason, String urlName) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("page_name", PropertyID.VALUE_PAGE_NAME.发票.name());
        properties.put("is_poster", false);
        properties.put("is_applet", false);
        properties.put("is_password", false);
        properties.put("share_id", "");
        properties.put("content_type", PropertyID.VALUE_CONTENT_TYPE.发票.name());
        properties.put("url_name", urlName);
        properties.put("share_way", way);
        properties.put("share_detail", mContentUrl);

        if (!isSuccess) {
            properties.put("fail_reason", fail_reason);
        }
        properties.put("is_success", isSuccess);
        ShenCeHelper.track("ShareWay", properties);
    }

    /**
     * Sends a share ClickEvent carrying the link and the platform; the other text fields are left
     * empty.
     */
    private void trackShareEvent(ExData.Platform platform) {
        EventInfo eventInfo = EventCompat.creatShareEventInfo(mContentUrl, "", "", "", "", false, platform);
        ClickEvent event = new ClickEvent(eventInfo);
        event.pushEvent();
    }

}
