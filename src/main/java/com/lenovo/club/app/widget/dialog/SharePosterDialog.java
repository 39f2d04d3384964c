/*
 * Shows a bottom dialog that renders a poster (goods image, prices, tag, title, description and a
 * QR code for a link) and lets the user send that poster as an image to a WeChat chat or Moments,
 * or save it to the gallery. Callers construct it, call setData to fill the poster and store the
 * ShareBean, then show it; the WeChat and save paths read mShareBean, so setData must run before
 * any of them. The poster view keeps a drawing cache, and both sharing and saving take their image
 * from that cache. Actions report analytics through traceEvent, trackShareEvent and ClubMonitor.
 * Layout and configuration changes re-run the window width and poster margin calculations.
 */
package com.lenovo.club.app.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.lenovo.club.app.service.goods.model.ShareBean;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.BitmapHelper;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.PermissionUtils;
import com.lenovo.club.app.util.StringUtils;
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
import java.util.HashMap;

import play.club.clubtag.utils.ImageLoaderUtils;

public class SharePosterDialog extends CommonDialog implements View.OnClickListener {

    /**
     * Kept as an Activity so the WeChat API and resource lookups use it; getContext() is used
     * elsewhere for the same resources.
     */
    private Activity context;
    private View shareView;
    /**
     * Set by setData and sent as share_detail in traceEvent.
     */
    private String mTitle;
    /**
     * Null until setData runs; traceEvent and trackShareEvent dereference it without a check.
     */
    private ShareBean mShareBean;
    /**
     * Only used on pre-Q devices to ask for storage permission before saving; if it is null the
     * save button does nothing there.
     */
    private DetailCallback mDetailCallback;
    private View llBottom;
    /**
     * The poster layout whose drawing cache becomes the shared and saved image.
     */
    private ViewGroup viewPoster;
    private ImageView ivGoodsImage, ivTag, ivQRcode;
    private View mLlPrice;
    private TextView tvGoodsPrice, tvGoodsOriginPrice, tvPriceDes, tvGoodsTitle, tvGoodsDesc;
    private CardView posterImg;

    /**
     * Inflates the layout via getLayoutId(); because this runs inside the constructor, an override
     * of getLayoutId must not depend on subclass fields, which are not yet set.
     */
    protected SharePosterDialog(Activity context, int themeResId, DetailCallback detailCallback) {
        super(context, themeResId);
        this.context = context;
        this.mDetailCallback = detailCallback;
        shareView = getLayoutInflater().inflate(getLayoutId(), null);
        setContent(shareView, 0);

        RelativeLayout rootView = shareView.findViewById(R.id.root_view);
        // Tapping the dimmed area outside the poster falls through to onClick's default branch and
        // dismisses.
        rootView.setOnClickListener(this);
        // Setting even a null listener makes the poster clickable, so taps on it are consumed and
        // do not reach root_view's dismiss handler.
        shareView.findViewById(R.id.ll_poster).setOnClickListener(null);
        shareView.findViewById(R.id.ly_share_sina_weibo).setOnClickListener(this);
        shareView.findViewById(R.id.ly_share_weichat).setOnClickListener(this);
        shareView.findViewById(R.id.ly_share_weichat_circle).setOnClickListener(this);
        shareView.findViewById(R.id.ly_save).setOnClickListener(this);
        shareView.findViewById(R.id.iv_close).setOnClickListener(this);

        llBottom = shareView.findViewById(R.id.ll_bottom);
        viewPoster = shareView.findViewById(R.id.ll_poster);
        // Needed so getDrawingCache() returns a rendered bitmap of the poster for sharing and
        // saving.
        viewPoster.setDrawingCacheEnabled(true);
        ivGoodsImage = shareView.findViewById(R.id.iv_goods_image);
        mLlPrice = shareView.findViewById(R.id.ll_price);
        tvGoodsPrice = shareView.findViewById(R.id.tv_goods_price);
        tvGoodsOriginPrice = shareView.findViewById(R.id.tv_goods_origin_price);
        tvPriceDes = shareView.findViewById(R.id.tv_price_des);
        ivTag = shareView.findViewById(R.id.iv_tag);
        tvGoodsTitle = shareView.findViewById(R.id.tv_goods_title);
        tvGoodsDesc = shareView.findViewById(R.id.tv_goods_desc);
        ivQRcode = shareView.findViewById(R.id.iv_qrcode);
        posterImg = shareView.findViewById(R.id.poster_container);

        // Dialog itself gets no configuration callbacks, so this empty child view is added only to
        // hear about rotation and then recompute the window width and poster top margin.
        rootView.addView(new View(getContext()) {
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setDialogParams();
                setPosterParams();
            }
        });
    }

    /**
     * Default entry point using the bottom transparent dialog style.
     */
    public SharePosterDialog(Activity context, DetailCallback detailCallback) {
        this(context, R.style.dialog_bottom_transparent, detailCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);

        // Re-applies the full screen width after every layout of the decor view, so the window
        // stays edge to edge after size changes.
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                setDialogParams();
            }
        });
    }

    /**
     * Sets only the window width, to the current screen width; height and other attributes are
     * left as they are.
     */
    private void setDialogParams() {
        float width = TDevice.getScreenWidth(getContext());
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = (int) width;
        getWindow().setAttributes(attributes);
    }

    /**
     * All strings are display values; an empty price hides the whole price row, an empty
     * originPrice hides the struck-through price, and an empty tag hides the tag image.
     */
    public void setData(String title, String description, String price, String originPrice, String tag, String imgUrl, String url, ShareBean shareBean) {
        mTitle = title;
        mShareBean = shareBean;

        // Runs before the texts are filled, so the margin is measured from the layout as it stands
        // at this point.
        setPosterParams();

        ImageLoaderUtils.displayLocalImage(imgUrl, ivGoodsImage, R.drawable.color_img_default);

        if (!StringUtils.isEmpty(price)) {
            tvGoodsPrice.setText(price);
        } else {
            mLlPrice.setVisibility(View.GONE);
            tvGoodsPrice.setVisibility(View.GONE);
            tvPriceDes.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(originPrice)) {
            tvGoodsOriginPrice.setText("￥" + originPrice);
        } else {
            tvGoodsOriginPrice.setVisibility(View.GONE);
        }
        // The flags are applied even when the original price is hidden, so they take effect if the
        // view is shown later.
        tvGoodsOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.FAKE_BOLD_TEXT_FLAG); //中划线

        ivTag.setVisibility(StringUtils.isEmpty(tag) ? View.GONE : View.VISIBLE);
        tvGoodsTitle.setText(title);
        tvGoodsDesc.setText(description);
        // The QR code for url is square, space_168 on each side, and then gets the poster logo
        // drawn into it.
        Bitmap bitmap = ZxingHelper.createQRcodeBitmap(url, context.getResources().getDimensionPixelOffset(R.dimen.space_168),context.getResources().getDimensionPixelOffset(R.dimen.space_168));
        Bitmap logo = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.iv_poster_logo);
        ivQRcode.setImageBitmap(ZxingHelper.addLogoToQRCode(bitmap, logo));
    }

    /**
     * Centres the poster vertically in the space left above the bottom bar: for a 2000 px screen,
     * a 400 px bottom bar and a 1200 px poster, the leftover 400 px gives a 200 px top margin.
     */
    private void setPosterParams() {
        int screenHeight = (int) TDevice.getScreenHeight(getContext())
                - getViewWidthHeight(llBottom) - getViewWidthHeight(viewPoster);

        int marginTop = screenHeight / 2;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) posterImg.getLayoutParams();
        // When the views are taller than the screen the leftover is zero or negative, and the
        // previous margin is kept.
        if (marginTop > 0) {
            layoutParams.topMargin = marginTop;
        }
        posterImg.setLayoutParams(layoutParams);
    }

    /**
     * Despite the name, returns only the height the view wants when measured with no size limit in
     * either direction.
     */
    private int getViewWidthHeight(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    @Override
    public void onClick(View v) {
        // Every branch dismisses the dialog except pre-Q save, which waits for the permission
        // callback to save and dismiss.
        switch (v.getId()) {
            case R.id.ly_share_weichat_circle:
                shareToWeiChatCircle();
                dismiss();
                break;

            case R.id.ly_share_weichat:
                shareToWeiChat();
                dismiss();
                break;

            case R.id.ly_share_sina_weibo:
                dismiss();
                break;

            case R.id.ly_save:
                trackShareEvent(ExData.Platform.保存本地);
                ClubMonitor.getMonitorInstance().eventAction("posterToSave", EventType.Click, true);
                // Below Android Q, writing to shared storage needs the runtime permission; saving
                // then happens in mWritePermissionGrant.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (mDetailCallback != null) {
                        mDetailCallback.requestPermission(PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE, mWritePermissionGrant);
                    }
                } else {
                    traceEvent(PropertyID.VALUE_SHARE_WAY.保存本地.name(), true, "", "");
                    // From Q on, the image is saved straight through ImageUtils without a
                    // permission request.
                    Bitmap bitmap = viewPoster.getDrawingCache();
                    ImageUtils.saveImageToGallery2(context, bitmap);
                    AppContext.showToastShort(getWindow().getDecorView(), "图片保存成功!");
                    dismiss();
                }
                break;

            case R.id.iv_close:
            default:
                dismiss();
                break;
        }
        // Reports the click to Sensors autotracking for every button, after the branch has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void shareToWeiChatCircle() {
        // If WeChat is not installed, a toast is shown and the failure is recorded with reason
        // 未安装; nothing is sent.
        if (!TDevice.isPackageExist("com.tencent.mm")) {
            AppContext.showToast(R.string.tv_map_path);
            traceEvent(PropertyID.VALUE_SHARE_WAY.朋友圈.name(), false, "未安装", "");
            return;
        }
        trackShareEvent(ExData.Platform.微信朋友圈);
        traceEvent(PropertyID.VALUE_SHARE_WAY.朋友圈.name(), true, "", "");
        // Analytics are recorded before the app id check, so they are logged even if no request is
        // sent afterwards.
        ClubMonitor.getMonitorInstance().eventAction("posterToCircle", EventType.Click, true);

        String wechatAPPID = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
        // Without a configured WeChat app id the share stops silently.
        if (TextUtils.isEmpty(wechatAPPID)) {
            return;
        }
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, wechatAPPID);

        // Falls back to the square logo when the poster has no drawing cache.
        Bitmap imgBitmap = getShareImg();
        if (imgBitmap == null) {
            imgBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_square);
        }
        WXImageObject imgObj = new WXImageObject(imgBitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // WeChat needs a small thumbnail; a 200x200 copy is made from the full image.
        Bitmap thumbBitmap = Bitmap.createScaledBitmap(imgBitmap, 200, 200, true);
        // createScaledBitmap can return the same bitmap when no scaling is needed, so the source
        // is recycled only when it is a separate object; getShareImg returns a copy, so the
        // poster's drawing cache is never recycled here.
        if (thumbBitmap != imgBitmap) {
            imgBitmap.recycle();
        }
        msg.thumbData = BitmapHelper.bmpToByteArray(thumbBitmap, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Moments scene; this is the only difference from shareToWeiChat.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        iwxapi.sendReq(req);
    }

    /**
     * Same flow as shareToWeiChatCircle but sends to a chat session and logs under the 微信 share
     * way and posterToWechat monitor event.
     */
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
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, wechatAPPID);

        Bitmap imgBitmap = getShareImg();
        if (imgBitmap == null) {
            imgBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_square);
        }
        WXImageObject imgObj = new WXImageObject(imgBitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        Bitmap thumbBitmap = Bitmap.createScaledBitmap(imgBitmap, 200, 200, true);
        if (thumbBitmap != imgBitmap) {
            imgBitmap.recycle();
        }
        msg.thumbData = BitmapHelper.bmpToByteArray(thumbBitmap, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Chat scene, as opposed to the timeline scene used for Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        iwxapi.sendReq(req);
    }

    /**
     * 获取即将分享的图片
     */
    private Bitmap getShareImg() {
        //最终的位图
        Bitmap resultBitmap;
        //原始位图
        Bitmap imgBitmap = viewPoster.getDrawingCache();
        // Null when the poster has not been drawn yet; callers then use the logo image.
        if (imgBitmap == null) {
            return null;
        }

        // Copies the cache into a new ARGB_8888 bitmap of the same size, so callers can recycle
        // the result without touching the view's cache.
        resultBitmap = Bitmap.createBitmap(imgBitmap.getWidth(), imgBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(imgBitmap, 0, 0, null);

        return resultBitmap;
    }

    /**
     * Writes the poster to a new timestamped PNG under the app's save directory and asks the media
     * scanner to index it so it appears in the gallery.
     */
    private void saveImage() {
        String fileName;
        Bitmap bitmap = viewPoster.getDrawingCache();
        try {
            //  图片文件路径
            fileName = AppConfig.DEFAULT_SAVE_IMAGE_PATH + System.currentTimeMillis() + ".png";

            File file = new File(fileName);

            // Creates missing parent folders first, otherwise opening the output stream fails.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }

            FileOutputStream os = new FileOutputStream(fileName);
            try {
                // PNG is lossless, so the quality value 90 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, os);
                os.flush();
            } finally {
                os.close();
            }

            AppContext.context().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + fileName)));
            AppContext.showToastShort(getWindow().getDecorView(), "图片保存成功!");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the ShareWay analytics event; page_name, share_id and content_type come from
     * mShareBean's share source, other fields from the arguments and mTitle.
     */
    private void traceEvent(String share_way, boolean is_success, String fail_reason, String url_name) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("is_poster", true);
        params.put("is_applet", false);
        params.put("is_password", false);

        // For sources "5" and "1" the share id is the goods code; every other branch uses the
        // share URL instead.
        if ("5".equals(mShareBean.getShareSource()) || "1".equals(mShareBean.getShareSource())) {
            params.put("page_name", PropertyID.VALUE_PAGE_NAME.商品详情页.name());
            params.put("share_id", mShareBean.getCode());
            params.put("content_type", PropertyID.VALUE_CONTENT_TYPE.商品.name());
        } else {
            if ("11".equals(mShareBean.getShareSource())) {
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
        }

        params.put("url_name", url_name);
        params.put("share_way", share_way);
        params.put("share_detail", mTitle);
        // fail_reason is added only for failures, so successful events carry no such key.
        if (!is_success) {
            params.put("fail_reason", fail_reason);
        }

        params.put("is_success", is_success);

        ShenCeHelper.track("ShareWay", params);
    }

    /**
     * Pushes a click event built from the share bean's URL, title, code and article id, tagged
     * with the given platform.
     */
    private void trackShareEvent(ExData.Platform platform) {
        EventInfo eventInfo = EventCompat.creatShareEventInfo(mShareBean.getUrl(), mShareBean.getTitle(),
                mShareBean.getCode(), mShareBean.getArticleId(), "", true, platform);
        ClickEvent clickEvent = new ClickEvent(eventInfo);
        clickEvent.pushEvent();
    }

    /**
     * Overridable so a subclass can supply another layout, which must contain every view id looked
     * up in the constructor.
     */
    protected int getLayoutId() {
        return R.layout.dialog_poster_share;
    }

    /**
     * Reacts only to the write-storage request code, so grants for other codes are ignored.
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

}
