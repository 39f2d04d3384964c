/*
 * Static helpers for an update check, a patch check and a log upload, plus a function that
 * classifies an account string. Each network call picks a URL, reads header params from
 * SDKRequestConfig and passes them with the caller's handler to ApiHttpClient. When the header
 * params are null, the call logs and returns without sending anything, and the handler is never
 * called back.
 */
package com.lenovo.club.app.api.remote;

import com.lenovo.club.app.UrlPath;
import com.lenovo.club.app.api.ApiHttpClient;
import com.lenovo.club.app.api.IResponseHandler;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.commons.SDKHeaderParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

public class LenovoClubApi {
    private static final int HTTP_ERROR = -203;// http网络请求失败

    private static final int STATUS_201 = -201;// http网络请求服务器400判断
    private static final int STATUS_500 = -500;// http网络请求服务器500判断

    /**
     * 邮箱登录
     */
    private static final String ACCOUNT_EMAIL = "email";

    /**
     * 手机号登录
     */
    private static final String ACCOUNT_MSISDN = "msisdn";

    private static final String CONTENTTYPE = "application/x-www-form-urlencoded";

    private static final String TAG = "LenovoClubApi";

    public LenovoClubApi() {
        super();
    }

    /**
     * 获取最新版本更新
     */
    public static void checkUpdate(IResponseHandler handler) {
        // The base update URL is replaced by the first matching pre-install variant; the checks
        // run in this order, so a device that matches several gets the earliest one.
        String url = UrlPath.APPUPDATE;
        if (TDevice.isPreInstallVersion()) {
            url = UrlPath.PREINSTALL_APP_UPDATE;
        } else if (TDevice.isPreInstallLenovoVersion()) {
            url = UrlPath.PREINSTALL_LENOVO_APP_UPDATE;
        } else if (TDevice.isPreInstallLenovoPadVersion()) {
            url = UrlPath.PREINSTALL_LENOVO_PAD_APP_UPDATE;
        }

        SDKHeaderParams headerParams = SDKRequestConfig.getInstance().getSdkHederParams();
        // Without headers no request goes out, so the caller's handler receives no success or
        // failure callback.
        if (headerParams == null){
            Logger.debug("SDKHeaderParams is null");
            return;
        }
        Map<String,String> headerMap = headerParams.getHederaMap();

        ApiHttpClient.get(url, headerMap, handler);
    }

    //获取增量补丁包
    public static void checkNewPatch(IResponseHandler handler) {
        String prepatchUrl = UrlPath.APP_PATCH_URL_PREFIX;

        if (TDevice.isPreInstallVersion()) {
            prepatchUrl = UrlPath.PREINSTALL_APP_PATCH_URL_PREFIX;
        } else if (TDevice.isPreInstallLenovoVersion()) {
            prepatchUrl = UrlPath.PREINSTALL_LENOVO_APP_PATCH_URL_PREFIX;
        } else if (TDevice.isPreInstallLenovoPadVersion()) {
            prepatchUrl = UrlPath.PREINSTALL_LENOVO_PAD_APP_PATCH_URL_PREFIX;
        }
        SDKHeaderParams headerParams = SDKRequestConfig.getInstance().getSdkHederParams();
        if (headerParams == null){
            Logger.debug("SDKHeaderParams is null");
            return;
        }
        Map<String,String> headerMap = headerParams.getHederaMap();
        // The patch manifest path is prefix, version name, then "/PatchVersion.xml"; version
        // "1.2.3" gives prefix + "1.2.3/PatchVersion.xml".
        ApiHttpClient.get(prepatchUrl + TDevice.getVersionName() + "/" + "PatchVersion.xml", headerMap, handler);
    }

    public static void uploadLog(String imei, long uid, File logFile, IResponseHandler handler) throws FileNotFoundException {
        Logger.debug("info", TAG + "---uploadLog()");
        Logger.debug("info", TAG + "---uploadLog() + imei==> " + imei);
        Logger.debug("info", TAG + "---uploadLog() + uid==> " + uid);

        // Sent as multipart form fields next to the file part; uid is turned into its decimal
        // string.
        Map<String, String> params = new HashMap<>();
        params.put("imei", imei);
        params.put("uid", String.valueOf(uid));

        Map<String, File> files = new HashMap<>();
        files.put("file", logFile);

        // The header check runs after the form maps are built, so a null result simply discards
        // them and uploads nothing.
        SDKHeaderParams headerParams = SDKRequestConfig.getInstance().getSdkHederParams();
        if (headerParams == null){
            Logger.debug("SDKHeaderParams is null");
            return;
        }
        Map<String,String> headerMap = headerParams.getHederaMap();

        // The relative path "file/upload" is resolved by ApiHttpClient.
        ApiHttpClient.upload("file/upload", headerMap, params, files, handler);
    }

    public static String getType(String info) {

        if (info != null && info.contains("@")) {
            return ACCOUNT_EMAIL;
        }
        return ACCOUNT_MSISDN;

    }

}
