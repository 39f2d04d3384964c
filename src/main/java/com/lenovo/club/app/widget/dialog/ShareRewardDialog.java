/*
 * Shows a bottom-anchored goods poster dialog that the user can share to WeChat chat or timeline,
 * or save to the gallery. setData fills the poster with the goods image, title, struck-through sub
 * price and a QR code with a logo, then asks the nickname presenter for the logged-in user's
 * avatar, which comes back through showNickNames. viewPoster keeps a drawing cache, and its
 * rendered pixels are the image that gets shared or saved. mTitle and mUrl are set in setData and
 * read by every analytics event, so setData should run before any share button is tapped. The
 * window width and the poster's top margin are recomputed on layout and configuration changes.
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
import com.lenovo.club.app.core.user.UserShowNickNameContract;
import com.lenovo.club.app.core.user.impl.UserShowNickNamePresenterImpl;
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
import com.lenovo.club.user.ObtainNickName;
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

/**
 * Implements the nickname contract's View so the presenter can deliver the avatar to
 * showNickNames; its error and wait-dialog callbacks do nothing.
 */
public class ShareRewardDialog extends CommonDialog implements View.OnClickListener, UserShowNickNameContract.View {

    private TextView mTvGoodsTitle;
    private ImageView mImgCode;
    private View llBottom;
    private View shareView;
    private ImageView mImgShareGoods;
    private TextView mTvPrice;
    private TextView mTvSubPrice;
    private ImageView mImgUserPhoto;
    /**
     * Activity used to create the WeChat API, load the fallback logo and save to the gallery on Q
     * and later.
     */
    private Activity context;
    private UserShowNickNamePresenterImpl userShowNickNamePresenter;
    /**
     * CardView whose top margin setPosterParams sets so the poster sits vertically centred above
     * the bottom bar.
     */
    private CardView posterImg;
    /**
     * Poster container whose drawing cache is the bitmap that is shared, copied or written to
     * disk.
     */
    private ViewGroup viewPoster;
    /**
     * mTitle holds the goods title and mUrl holds the QR code content; both are sent with every
     * share analytics event.
     */
    private String mTitle;
    private String mUrl;
    /**
     * Supplies the storage permission request below Android Q; if it is null, tapping save on
     * those versions neither saves nor dismisses.
     */
    private DetailCallback mDetailCallback;

    /**
     * Views are inflated and wired here rather than in onCreate, so setData can fill the poster
     * before show() is called.
     */
    protected ShareRewardDialog(Activity context, int themeResId, DetailCallback callback) {
        super(context, themeResId);
        this.context = context;
        this.mDetailCallback = callback;
        shareView = getLayoutInflater().inflate(getLayoutId(), null);
        setContent(shareView, 0);
        RelativeLayout mRootView = shareView.findViewById(R.id.root_view);
        mRootView.setOnClickListener(this);
        posterImg = shareView.findViewById(R.id.poster_container);
        shareView.findViewById(R.id.root_view).setOnClickListener(this);
        // Setting even a null listener makes rl_poster clickable, so taps on the poster are
        // consumed there instead of reaching root_view and dismissing the dialog.
        shareView.findViewById(R.id.rl_poster).setOnClickListener(null);
        shareView.findViewById(R.id.ly_share_sina_weibo).setOnClickListener(this);
        shareView.findViewById(R.id.ly_share_weichat).setOnClickListener(this);
        shareView.findViewById(R.id.ly_share_weichat_circle).setOnClickListener(this);
        shareView.findViewById(R.id.ly_save).setOnClickListener(this);
        shareView.findViewById(R.id.iv_close).setOnClickListener(this);
        llBottom = shareView.findViewById(R.id.ll_bottom);
        viewPoster = shareView.findViewById(R.id.rl_poster);
        // Without this, getDrawingCache on the poster would not hand back the cached rendering
        // that getShareImg, saveImage and the Q save path use.
        viewPoster.setDrawingCacheEnabled(true);
        mImgShareGoods = shareView.findViewById(R.id.img_share_goods);
        mImgUserPhoto = shareView.findViewById(R.id.img_user_photo);
        mTvGoodsTitle = shareView.findViewById(R.id.tv_goods_title);
        mTvPrice = shareView.findViewById(R.id.tv_price);
        mTvSubPrice = shareView.findViewById(R.id.tv_sub_price);
        mImgCode = shareView.findViewById(R.id.img_code);
        if (userShowNickNamePresenter == null) {
            userShowNickNamePresenter = new UserShowNickNamePresenterImpl();
            // Attaching this dialog as the view is what lets showNickNames receive the presenter's
            // result.
            userShowNickNamePresenter.attachViewWithContext(this, getContext());
        }
        // An empty child view is added only for its onConfigurationChanged hook; after a rotation
        // it re-applies full screen width and re-centres the poster.
        mRootView.addView(new View(getContext()) {
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setDialogParams();
                setPosterParams();
            }
        });
    }

    public ShareRewardDialog(Activity context, DetailCallback callback) {
        this(context, R.style.dialog_bottom_transparent, callback);
    }

    /**
     * Called from the constructor, so an override must not depend on subclass fields, and its
     * layout must contain every id looked up there.
     */
    protected int getLayoutId() {
        return R.layout.dialog_reward_share;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout listener reapplies the screen width on every layout pass, so the
        // bottom-anchored window always spans the full width.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                setDialogParams();
            }
        });
    }

    /**
     * qrCode becomes both the encoded QR content and mUrl, the share id in analytics.
     */
    public void setData(final String imgUrl, String mGoodsTitle, String mGoodsPrice, String qrCode, String goodsSubPrice) {
        mTitle = mGoodsTitle;
        mUrl = qrCode;
        setPosterParams();
        mTvGoodsTitle.setText(mGoodsTitle);
        // The sub price is shown struck through only when non-empty; otherwise it is GONE and
        // takes no space.
        if (!StringUtils.isEmpty(goodsSubPrice)) {
            mTvSubPrice.setVisibility(View.VISIBLE);
            mTvSubPrice.setText(StringUtils.getDisplayValue1(goodsSubPrice));
            mTvSubPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvSubPrice.getPaint().setAntiAlias(true);
        } else {
            mTvSubPrice.setVisibility(View.GONE);
        }
        ImageLoaderUtils.displayLocalImage(imgUrl, mImgShareGoods, R.drawable.color_img_default);
        // The QR bitmap is space_168 pixels on both sides before the logo drawable is added to it.
        Bitmap mQrBitmap = ZxingHelper.createQRcodeBitmap(qrCode, getContext().getResources().getDimensionPixelOffset(R.dimen.space_168)
                , getContext().getResources().getDimensionPixelOffset(R.dimen.space_168));
        Bitmap logoBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.iv_lottery_logo);
        mImgCode.setImageBitmap(ZxingHelper.addLogoToQRCode(mQrBitmap, logoBitmap));
        final String uId = AppContext.getInstance().getLoginUid();
        // The avatar view is made visible right away for a logged-in user; showNickNames may hide
        // it again if no image URL comes back.
        if (!StringUtils.isEmpty(uId)) {
            mImgUserPhoto.setVisibility(View.VISIBLE);
            userShowNickNamePresenter.showObtainNickname(uId);
        } else {
            mImgUserPhoto.setVisibility(View.GONE);
        }
    }

    /**
     * Measures with UNSPECIFIED on both axes, so it returns the height the view asks for with no
     * parent limit, not its laid-out height.
     */
    private int getViewWidthHeight(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    /**
     * 分享弹窗点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_save:
                trackShareEvent(ExData.Platform.保存本地);
                ClubMonitor.getMonitorInstance().eventAction("posterToSave", EventType.Click, true);
                // Below Q, saving to external storage needs write permission, so the callback asks
                // for it and mWritePermissionGrant saves and dismisses once it is granted.
                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (mDetailCallback != null) {
                        mDetailCallback.requestPermission(PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE, mWritePermissionGrant);
                    }
                } else {
                    traceEvent(PropertyID.VALUE_SHARE_WAY.保存本地.name(), true, "", "");
                    // From Q on, the poster's cached bitmap is saved without a permission request,
                    // the success toast is shown, and the dialog closes.
                    Bitmap bitmap = viewPoster.getDrawingCache();
                    ImageUtils.saveImageToGallery2(context, bitmap);
                    AppContext.showToastShort(getWindow().getDecorView(), "图片保存成功!");
                    dismiss();
                }
                break;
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
            // Covers root_view and iv_close, so a tap outside the poster or on the close icon
            // dismisses the dialog.
            default:
                dismiss();
        }
        // Runs after every branch, so each click is auto-tracked whatever the switch did.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Without WeChat installed it shows a toast and logs a failed share, and no click event is
     * tracked; otherwise success is logged before the request is built.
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

        String APP_ID = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
        // With no configured app id it returns after the success events have already been logged,
        // and nothing is sent.
        if (TextUtils.isEmpty(APP_ID)) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        // Uses a copy of the poster so it can be recycled here; if there is no drawing cache, the
        // square logo is sent instead.
        Bitmap bitmap = getShareImg();
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_square);
        }
        WXImageObject wxImageObject = new WXImageObject(bitmap);
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = wxImageObject;
        // The 200x200 thumbnail is scaled from the full image before that source bitmap is
        // recycled, and the thumbnail becomes the message's thumbData bytes.
        Bitmap thumBitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
        bitmap.recycle();
        wxMediaMessage.thumbData = BitmapHelper.bmpToByteArray(thumBitmap, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxMediaMessage;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }


    /**
     * Same flow as shareToWeiChatCircle, but with the chat analytics values and the WXSceneSession
     * scene, which sends to a chat instead of the timeline.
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

        String APP_ID = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
        if (TextUtils.isEmpty(APP_ID)) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        Bitmap bitmap = getShareImg();
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_square);
        }
        WXImageObject wxImageObject = new WXImageObject(bitmap);
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = wxImageObject;
        Bitmap thumBitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
        bitmap.recycle();
        wxMediaMessage.thumbData = BitmapHelper.bmpToByteArray(thumBitmap, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxMediaMessage;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Handles only CODE_WRITE_EXTERNAL_STORAGE; a grant for any other request code is ignored.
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
     * Copies the drawing cache into a new ARGB_8888 bitmap the caller may recycle. Without a
     * drawing cache it returns null, and the callers share the logo instead.
     */
    private Bitmap getShareImg() {
        Bitmap bitmap = viewPoster.getDrawingCache(), shareBitmap;
        if (bitmap == null) {
            return null;
        }
        shareBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shareBitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return shareBitmap;
    }

    /**
     * Writes the cached poster as a PNG named with the current millisecond time under
     * AppConfig.DEFAULT_SAVE_IMAGE_PATH, creating the parent directories if they are missing.
     */
    private void saveImage() {
        Bitmap bitmap = viewPoster.getDrawingCache();
        try {
            String name = AppConfig.DEFAULT_SAVE_IMAGE_PATH + System.currentTimeMillis() + ".png";
            File file = new File(name);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream outputStream = new FileOutputStream(name);
            try {
                // PNG is lossless, so Bitmap.compress ignores the quality value 90 here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
                outputStream.flush();
            } finally {
                // Closing in finally releases the stream even if compress or flush throws.
                outputStream.close();
            }
            // The media scanner broadcast makes the new file show up in the gallery.
            AppContext.context().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + name)));
            AppContext.showToastShort(getWindow().getDecorView(), "图片保存成功!");
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void showNickNames(ObtainNickName obtainNickName) {
        // A null result leaves the avatar view as setData left it; an empty image URL hides it.
        if (obtainNickName != null) {
            if (!StringUtils.isEmpty(obtainNickName.getLenovoNickimg().getImgurl())) {
                mImgUserPhoto.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayLocalImage(obtainNickName.getLenovoNickimg().getImgurl(), mImgUserPhoto, R.drawable.dialog_sharecode_default_img);
            } else {
                mImgUserPhoto.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showError(ClubError error, int errCode) {
    }

    @Override
    public void showWaitDailog() {
    }

    @Override
    public void hideWaitDailog() {
    }

    private void setPosterParams() {
        int rootHeight = (int) TDevice.getScreenHeight(getContext());
        int operationHeight = getViewWidthHeight(llBottom);
        int posterHeight = getViewWidthHeight(viewPoster);
        // Half of the height left over after the bottom bar and the poster; for example a 2000 px
        // screen, a 400 px bar and a 1200 px poster give a 200 px top margin.
        int margin = (rootHeight - operationHeight - posterHeight) / 2;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) posterImg.getLayoutParams();
        // When the poster and bar fill or exceed the screen, the margin is not positive and the
        // existing top margin is kept.
        if (margin > 0) {
            layoutParams.topMargin = margin;
        }
        posterImg.setLayoutParams(layoutParams);
    }


    /**
     * Sets the window width to the screen width truncated to int, undoing any narrower width the
     * theme or the system gives the dialog.
     */
    private void setDialogParams() {
        float rootWidth = TDevice.getScreenWidth(getContext());
        WindowManager.LayoutParams dialogWindowAttributes = getWindow().getAttributes();
        dialogWindowAttributes.width = (int) rootWidth;
        getWindow().setAttributes(dialogWindowAttributes);
    }

    /**
     * Builds the ShareWay analytics event; fail_reason is added only when isSucess is false, and
     * every caller here passes an empty title for url_name.
     */
    private void traceEvent(String method, boolean isSucess, String msgFail, String title) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("is_poster", false);
        params.put("is_applet", false);
        params.put("is_password", false);
        params.put("page_name", PropertyID.VALUE_PAGE_NAME._0元抽奖.name());
        params.put("share_id", mUrl);
        params.put("content_type", PropertyID.VALUE_CONTENT_TYPE._0元抽奖.name());
        params.put("url_name", title);
        params.put("share_way", method);
        params.put("share_detail", mTitle);
        if (!isSucess) {
            params.put("fail_reason", msgFail);
        }
        params.put("is_success", isSucess);
        ShenCeHelper.track("ShareWay", params);
    }

    /**
     * Pushes a share click event carrying the QR content, the goods title and the chosen platform.
     */
    private void trackShareEvent(ExData.Platform platform) {
        EventInfo eventInfo = EventCompat.creatShareEventInfo(mUrl, mTitle, "", "", "", false, platform);
        ClickEvent event = new ClickEvent(eventInfo);
        event.pushEvent();
    }
}
