/*
 * Static helpers for third-party sign-in. They build the OAuth entry URL from device and app
 * details, cache the app's redirect scheme, and decide from the installed Weibo client's version
 * whether its SSO can be used. They also turn server error codes into toasts and start a WeChat
 * authorization request through its SDK. getThirdLoginUrl calls getSchame, so the scheme cache is
 * filled on the first URL build if it was not filled before. There is no instance state, and the
 * only shared state is the static scheme field.
 */
package com.lenovo.club.app.page.user.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.ThirdSDKHelper;
import com.lenovo.club.app.util.UniqueKeyUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 获取取第三放登陆的地址
 */
public class ThirdLoginUrlHelper {

    public final static String WeiBo = "sina";

    public final static String QQ = "qqsns";
    public static final int REQUEST_THIRDLOGIN_CODE = 5;
    /**
     * Filled lazily by getSchame and kept for the life of the process, so the first Context passed
     * decides its value.
     */
    private static String scheme;

    private static final String TAG = "ThirdLoginUrlHelper";



    /**
     * 拼接第三方登录的地址，edi 参数始终为空
     */
    public static String getThirdLoginUrl(Activity context, String source) {
        String imei = "";
        // 获取数据
        String udId = UniqueKeyUtils.getUniqueKey();
        try {
            imei = "";
        } catch (Exception e) {
        }

        // Values are URL encoded before concatenation. The redirect target is the app scheme from
        // getSchame.
        return "https://passport.vendor.example/wauthen/oauth?source=" + Uri.encode(DeviceUtils.getSource(context))
                + "&dit=" + Uri.encode(DeviceUtils.getDeviceidType(context))
                + "&edi=" + Uri.encode(imei)
                + "&dc=" + Uri.encode(DeviceUtils.getDeviceCategory(context))
                + "&dv=" + Uri.encode(DeviceUtils.getDeviceVendor(context))
                + "&dm=" + Uri.encode(DeviceUtils.getDeviceModel(context))
                + "&os=android"
                + "&ov=" + Uri.encode(DeviceUtils.getOsVersion(context))
                + "&cn=" + Uri.encode(context.getPackageName())
                + "&cv=" + Uri.encode(DeviceUtils.getAppVersion(context))
                + "&d=small"
                + "&n=" + Uri.encode(source)
                + "&redirect.uri=" + Uri.encode(getSchame(context))
                + "&ctx=999999"
                + "&lang=" + Uri.encode(DeviceUtils.getLanguage(context));
    }

    /**
     * Returns the package name plus a fixed suffix, computed once: for example, package a.b gives
     * a.b.openapp.lenovoapp, and later calls return that cached string even when given a different
     * Context.
     */
    public static String getSchame(Context context) {
        if (scheme == null)
            scheme = context.getPackageName() + ".openapp.lenovoapp";
        return scheme;
    }

    public static boolean canWeiSsoLogin(Context context) {
        Logger.debug(TAG, " canWeiSsoLogin");
        String version = getWeiboVersion(context);
        Logger.debug(TAG, " canWeiSsoLogin :  weibo client version " + version);

        // A null version means the client is not installed or has no versionName, so SSO is ruled
        // out.
        if(version == null)
            return false;

        try {
            // Splits on literal dots. For example, 3.3.0 gives one=3 and two=3 and returns true,
            // 3.2.1 falls through to false, and 10.1 returns true. A single-part version such as 5
            // returns false, and a non-numeric part makes parseInt throw, which is swallowed and
            // also gives false.
            String str[] = version.split("\\.");
            if (str == null || str.length == 0) return false;
            if (str.length >= 2) {
                int one = Integer.parseInt(str[0]);
                int two = Integer.parseInt(str[1]);
                Logger.debug(TAG, "split" + one);
                Logger.debug(TAG, "split" + two);
                if (one > 3) return true;
                if (one == 3 && two >= 3) return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * 获取本地安装客户端的当前版本号
     */
    private static String getWeiboVersion(Context context) {
        String version = null;
        try {
            String pkName = "com.sina.weibo";
            // NameNotFoundException is thrown when the package is absent; catching it makes the
            // method return null in that case.
            PackageInfo info = context.getPackageManager().getPackageInfo(pkName, PackageManager.GET_SIGNATURES);
            if (info != null)
                version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static void showErrorMsg(String ErrorCode) {
        // ErrorCode must be non-null because equalsIgnoreCase is called on it. Matching ignores
        // case, and any code not listed falls through to the generic bind_account_error message.
        if (ErrorCode.equalsIgnoreCase("USS-0111"))
            AppContext.showToast("被禁止的账户");
        else if (ErrorCode.equalsIgnoreCase("USS-0105"))
            AppContext.showToast("请先激活您的账户");
        else if (ErrorCode.equalsIgnoreCase("USS-0135"))
            AppContext.showToast("无效的请求参数");
        else if (ErrorCode.equalsIgnoreCase("USS-0210"))
            AppContext.showToast("appkey无效");
        else if (ErrorCode.equalsIgnoreCase("USS-0220"))
            AppContext.showToast("accesstoken无效");
        else if (ErrorCode.equalsIgnoreCase("USS-0230"))
            AppContext.showToast("无效的三方name");
        else if (ErrorCode.equalsIgnoreCase("USS-0215"))
            AppContext.showToast("三方账号已绑定");
        else if (ErrorCode.equalsIgnoreCase("USS-0222"))
            AppContext.showToast("tid无效");
        else if (ErrorCode.equalsIgnoreCase("USS-0151"))
            AppContext.showToast(R.string.lenovo_internal_login_user_lock_error);
        else
            AppContext.showToast(R.string.bind_account_error);
    }

    //进入微信二次授权页面
    public static void doWX(Activity mActivity) {
        String packageName = "com.tencent.mm";
        boolean isWeinxinInstall = TDevice.isPackageExist(packageName);
        // Without the WeChat app installed, the user sees a toast and no request is sent.
        if (!isWeinxinInstall) {
            AppContext.showToast(R.string.tv_map_path);
            return;
        }
        String appId = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
        // An empty app id from ThirdSDKHelper ends the flow silently, before the click event is
        // recorded.
        if (TextUtils.isEmpty(appId))
            return;

        ClubMonitor.getMonitorInstance().eventAction("doWeXinLogin", EventType.Click, true);
        // The request asks for the user-info scope and carries a fixed state string; sendReq hands
        // it to the installed WeChat app through the SDK.
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, appId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "lenovo_wechat_sdk";
        api.sendReq(req);
    }

}
