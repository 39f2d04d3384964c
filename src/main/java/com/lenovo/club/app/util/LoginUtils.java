/*
 * Keeps login helpers: a lazily created shared instance manages the last-login record, masks
 * account strings and runs two background account lookups, while static methods check the login
 * flag. State is shared through AppContext key-value storage. The recent-login record is kept as
 * Gson JSON under KEY_RECENT_LOGIN_INFO, and the session lookup writes tokens, ids and the item id
 * there and into SDKRequestConfig. getSessionId needs the SSO token already stored under
 * KEY_LENOVO_SSO_TOKEN; it makes its request off the main thread and reports through Callback on
 * the main thread. getUserId stores the account id and then starts AppContext's user-change
 * handling.
 */
package com.lenovo.club.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.page.user.model.RecentLoginMode;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.model.AuthToken;
import com.lenovo.club.commons.model.CheckToken;
import com.lenovo.lsf.lenovoid.AccountInfo;
import com.lenovo.lsf.lenovoid.LenovoIDApi;

public class LoginUtils {
    /**
     * Realm id passed to both account SDK calls in getUserId.
     */
    public static final String RID = "club.lenovo.com.cn";

    private LoginUtils() {
    }

    private static LoginUtils instance;

    /**
     * Creates the instance on the first call; later calls return that same object.
     */
    public static LoginUtils getInstance() {
        if (instance == null) {
            instance = new LoginUtils();
        }
        return instance;
    }

    /**
     * 判断用户是否已经登陆
     */
    public static boolean isLogined(Context context) {
        // Reads the stored KEY_IS_LOGIN flag, which is false when it has never been written.
        return AppContext.get("KEY_IS_LOGIN", false);
    }

    /**
     * 检查是否拦截未登陆(未登陆则跳转登陆页面)
     */
    public static boolean checkInterceptUnLogin(String pageType, String sourcePage) {
        // When logged out, sends a local broadcast with the LOGIN action carrying the page type
        // and source page, and returns true so the caller can stop its action. When logged in,
        // nothing is sent and false is returned.
        if (!isLogined(AppContext.context())) {
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("KEY_PAGE_TYPE", pageType);
            intent.putExtra("KEY_SOURCE_PAGE", sourcePage);
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
            return true;
        }

        return false;
    }

    /**
     * Hooks for getSessionId: onStart runs before the request, and afterwards at most one of onEnd
     * or onError runs. Neither runs if the activity is finishing by then.
     */
    public interface Callback {
        void onStart();

        void onEnd();

        void onError(ClubError error);
    }

    /**
     * 获取最近一次登录的用户
     */
    public RecentLoginMode getRecentLoginMode() {
        RecentLoginMode recentLoginInfo = null;
        // The empty default means there is no record yet, and null is returned then. Null is also
        // returned when the JSON fails to parse, since the exception is only printed.
        String data = AppContext.get("KEY_RECENT_LOGIN_INFO", "");
        try {
            Gson gson = new Gson();
            if (!StringUtils.isEmpty(data)) {
                recentLoginInfo = gson.fromJson(data, RecentLoginMode.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return recentLoginInfo;
    }

    /**
     * 设置最近一次登录的用户
     */
    public void setRecentLoginMode(RecentLoginMode recentLoginMode) {
        Gson gson = new Gson();
        // Replaces the previous record with this object serialized as JSON.
        AppContext.set("KEY_RECENT_LOGIN_INFO", gson.toJson(recentLoginMode));
    }

    /**
     * 设置最近一次登陆的用户
     */
    public void setRecentLoginMode(int loginType, String account, String nickName, String photp) {
        // A photo value that is not a URL is stored as an empty string, so the record holds either
        // a URL or nothing.
        if (!StringUtils.isUrl(photp)) {
            photp = "";
        }
        RecentLoginMode recentLoginMode = new RecentLoginMode(loginType, account, nickName, photp);
        Gson gson = new Gson();
        AppContext.set("KEY_RECENT_LOGIN_INFO", gson.toJson(recentLoginMode));
    }

    /**
     * 更新最近一次登录的用户头像
     */
    public void updateRecentLoginPhoto(String photp) {
        // Does nothing when no record exists; otherwise only the photo changes and the record is
        // written back.
        RecentLoginMode recentLoginMode = getRecentLoginMode();
        if (recentLoginMode != null) {
            recentLoginMode.setPhoto(photp);
            setRecentLoginMode(recentLoginMode);
        }
    }

    /**
     * 更新最近一次登陆的账号
     */
    public void updateRecentLoginAcount(String acount) {
        RecentLoginMode recentLoginMode = getRecentLoginMode();
        // Skips when there is no record or the account is empty. An email account updates the
        // email field, and any other value is stored as the mobile number.
        if (recentLoginMode != null && !StringUtils.isEmpty(acount)) {
            if (StringUtils.isEmail(acount)) {
                recentLoginMode.setEmail(acount);
                setRecentLoginMode(recentLoginMode);
            } else {
                recentLoginMode.setMobile(acount);
                setRecentLoginMode(recentLoginMode);
            }
        }
    }

    /**
     * 混淆邮箱或手机号
     */
    public String proguardUserName(String username) {
        // 邮箱
        if (StringUtils.isEmail(username)) {
            // Only the part before @ is masked; the @ and domain are appended unchanged, so a
            // local part abcdef becomes ab****ef followed by the domain.
            int index = username.indexOf("@");
            if (index != -1) {
                String p1 = username.substring(0, index);
                String p2 = username.substring(index);
                return proguardString(p1) + p2;
            } else {
                return proguardString(username);
            }
        } else {//手机号码
            // Any input that is not an email goes to mobile masking, so it must meet that method's
            // length need.
            return proguardMobile(username);
        }
    }

    /**
     * 混淆字符串
     */
    private String proguardString(String str) {
        // Empty input yields only the mask.
        if (StringUtils.isEmpty(str)) {
            return "****";
        }
        int len = str.length();
        if (len == 1) { // 仅一个字符
            return str + "****";
        }
        // Two or three characters keep the first one before the mask and the rest after it: ab
        // becomes a****b, and abc becomes a****bc.
        if (len <= 3) { // 2~3个字符
            return str.substring(0, 1) + "****" + str.substring(1);
        } else if (len > 3) { // 4个字符 或 大于4个字符
            // Four or more characters keep two on each side: abcdef becomes ab****ef.
            return str.substring(0, 2) + "****" + str.substring(len - 2);
        }
        return "****";
    }

    /**
     * 混淆手机号码
     */
    public String proguardMobile(String mobile) {
        // Keeps the first three and last four characters, so the input must be at least four
        // characters long or substring throws; 13812345678 becomes 138****5678.
        int length = mobile.length();
        return mobile.substring(0, 3) + "****" + mobile.substring(length - 4);
    }

    /**
     * 混淆姓名
     */
    public String proguardNickname(String nickname) {
        // Empty names give ***; otherwise only the first character followed by ** is kept,
        // whatever the length.
        if (StringUtils.isEmpty(nickname)) {
            return "***";
        }
        return nickname.charAt(0) + "**";
    }

    /**
     * Exchanges the stored SSO token for a session in the background and saves the result. The
     * activity is used only to drop the results once it is finishing.
     */
    public void getSessionId(Activity activity, final Callback callback) {
        new AsyncTask<Void, Void, AuthToken>() {

            // Read in onPostExecute after doInBackground fills it on a MatrixException; it stays
            // empty for other exceptions, and an empty session id fills it with code 400.
            ClubError errorResult = new ClubError();

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (callback != null)
                    callback.onStart();
            }

            @Override
            protected AuthToken doInBackground(Void... voids) {
                // The token is placed in SDKRequestConfig, and the auth session is cleared, before
                // the header params are read from it for the request.
                String mLenovoSSOToken = AppContext.get("KEY_LENOVO_SSO_TOKEN", "");
                Logger.debug("Validate: --->>" + mLenovoSSOToken);
                SDKRequestConfig.getInstance().setToken(mLenovoSSOToken);
                SDKRequestConfig.getInstance().setAuthSession(null);
                AuthToken auth = null;
                CheckToken checkToken = new CheckToken();
                try {
                    // Any failure leaves auth null, which onPostExecute reports through onError.
                    auth = checkToken.getSessionId(SDKRequestConfig.getInstance().getSdkHederParams());
                } catch (MatrixException e) {
                    e.printStackTrace();
                    Logger.error("Error", "ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
                    errorResult.setErrorCode(String.valueOf(e.getFactor().getErrorCode()));
                    errorResult.setErrorMessage(e.getFactor().getErrorMsgCn());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return auth;
            }

            @Override
            protected void onPostExecute(AuthToken auth) {
                // Results are dropped when the activity is finishing, so neither onEnd nor onError
                // is called then.
                if (activity != null && !activity.isFinishing()) {
                    if (auth == null) {
                        Logger.debug("AuthToken", "获取到的AuthToken: null");
                        if (callback != null)
                            callback.onError(errorResult);
                        return;
                    }
                    if (StringUtils.isEmpty(auth.getSessionid())) {
                        Logger.debug("SEETION_ID", "获取到的SEETION_ID: null");
                        if (callback != null) {
                            // The error fields are filled only when a callback exists.
                            errorResult.setErrorCode("400");
                            errorResult.setErrorMessage("获取到的SEETION_ID: null");
                            callback.onError(errorResult);
                        }
                        return;
                    }
                    Logger.debug("SEETION_ID", "获取到的SeetionId:" + auth.toString());

                    // Values under cipher keys go through setEncyption; the ids below are stored
                    // in plain form with set.
                    AppContext.setEncyption("KEY_SESSION_TOKEN_ID_CIPHER", auth.getToken());
                    AppContext.setEncyption("KEY_SESSION_ID_CIPHER", auth.getSessionid());
                    AppContext.setEncyption("KEY_LENOVO_WEB_COOKIE_CIPHER", auth.getCerpPassport());
                    AppContext.set("KEY_LENOVO_ID", String.valueOf(auth.getLenovoid()));
                    AppContext.set("KEY_LENOVO_ITEM_ID_V2", String.valueOf(auth.getItemID()));
                    SDKRequestConfig.getInstance().setItemId(String.valueOf(auth.getItemID()));
                    //神策相关登录
                    String lenovoId = AppContext.get("KEY_LENOVO_ID", "");
                    ShenCeHelper.login(lenovoId);
                    if (callback != null)
                        callback.onEnd();
                }
            }
        }.execute();
    }

    private final static String TAG = LoginUtils.class.getSimpleName();

    public void getUserId(final Context ctx) {
        new AsyncTask<Void, Void, AccountInfo>() {
            @Override
            protected AccountInfo doInBackground(Void... voids) {
                // Both SDK calls run in the background; the ST value fetched for RID is needed by
                // the user id lookup.
                String st = LenovoIDApi.getStData(ctx, RID, false);
                return LenovoIDApi.getUserId(ctx, st, RID);
            }

            @Override
            protected void onPostExecute(AccountInfo accountInfo) {
                String lenovoId = accountInfo.getUserId();
                Logger.info("LoginUtils--getUserId", "-----lenovoId--->" + lenovoId);
                // Only a non-empty id is stored, passed to ShenCeHelper and followed by the
                // user-change handling.
                if (!TextUtils.isEmpty(lenovoId)) {
                    AppContext.set("KEY_LENOVO_ID", lenovoId);
                    ShenCeHelper.login(lenovoId);//神策相关登录
                    handleLoginSuccess(ctx);
                }
            }
        }.execute();
    }


    private void handleLoginSuccess(Context context) {
        Logger.info(TAG,"send--INTENT_ACTION_USER_CHANGE");
        AppContext.getInstance().loginUserChange();
    }
}
