package com.lenovo.club.app.page;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.util.BitmapHelper;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.ThirdSDKHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares the lottery to a WeChat chat as the lottery share picture (bg_share_lottery); the type
 * and the lottery pack id go into the request's transaction.
 */
public class ShareWeiXinHelper {

    private static final int SHARE_IMG_SIZE = 400;

    private final Activity mActivity;

    public ShareWeiXinHelper(Activity activity) {
        mActivity = activity;
    }

    public void shareLottery(int type, long packId) {
        if (!TDevice.isPackageExist("com.tencent.mm")) {
            AppContext.showToast(R.string.tv_map_path);
            return;
        }
        String wechatAPPID = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
        if (TextUtils.isEmpty(wechatAPPID)) {
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.bg_share_lottery);
        Bitmap bitmap = Bitmap.createBitmap(SHARE_IMG_SIZE, SHARE_IMG_SIZE, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, SHARE_IMG_SIZE, SHARE_IMG_SIZE);
        drawable.draw(new Canvas(bitmap));

        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.thumbData = BitmapHelper.bmpToByteArray(Bitmap.createScaledBitmap(bitmap, 200, 200, true), true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "lottery" + type + "_" + packId;
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        WXAPIFactory.createWXAPI(mActivity, wechatAPPID).sendReq(req);
    }
}
