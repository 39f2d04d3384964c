/*
 * Signs a user in through a national identity authentication service and stores the resulting
 * session. doCountryAuth asks the auth service for a result, and on the success code it hands the
 * returned identity and certificate-password data to authNC, which sends them to a presenter. If
 * the account is not yet linked, a bind page opens; otherwise saveLoginInfo writes ids and
 * encrypted tokens, and handleLoginSuccess loads the user profile and broadcasts a login event.
 * One wait-dialog field is shared across these steps: it is shown when the presenter asks for it
 * and dismissed on errors or when the profile load ends.
 */
package com.lenovo.club.app.page.user.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.wh.auth.OnCallBack;
import cn.wh.auth.WAuthService;
import cn.wh.auth.bean.Result;
import cn.wh.auth.bean.WParams;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.UrlPath;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.core.national.NationalCerAuthContract;
import com.lenovo.club.app.core.national.impl.NationalCerAuthPresenterImpl;
import com.lenovo.club.app.core.user.UserShowContract;
import com.lenovo.club.app.core.user.impl.UserShowPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.national.LoginNC;
import com.lenovo.club.user.User;

public class CountryLoginHelper {
    private static final String TAG = "CountryLoginHelper";
    /**
     * The one progress dialog shown during the flow; it is null when none is showing, because
     * hideWaitDialog clears it after dismissing.
     */
    private ProgressDialog _waitDialog;

    public void doCountryAuth(final Activity activity) {

        /**
         *
         * 认证模式参数:
         * 0002（仅返回设备认证）
         * 0003（仅返回用户认证）
         * 0001（设备和用户都返回）
         *
         */
    WParams params = new WParams("YOUR_APP_ID",
                "0001",
                "YOUR_AUTH_ORG_ID",
                0);

    // The service is bound to this activity, which the callback also uses for toasts, the browser
    // and navigation.
    WAuthService service =new WAuthService(activity , params);

    service.getAuthResult(new OnCallBack() {
        @Override
        public void onResult(Result result) {
            // Only "C0000000" moves on to the server login; any other code except the one below
            // only shows the service's description.
            if ("C0000000".equals(result.getResultCode())) {
                String authType = "R01";
                String identData = result.getResultData().getIdCardAuthData();
                String appId = "YOUR_AUTH_ORG_ID";
                String extId = null;
                String certPwdData = result.getResultData().getCertPwdData();
                result.getResultData().getExtrasData();
                // authType is fixed to "R01" and extId is null, while appId repeats the org id
                // given to WParams.
                authNC(activity, authType, identData, appId, extId, certPwdData);
            } else if ("C0412002".equals(result.getResultCode())) {
                // 用户未进行国信认证，打开H5进行认证
                UIHelper.openSysBrowser(activity, UrlPath.NATIONAL_CER_URL);
                AppContext.showToast(activity.getWindow().getDecorView(), result.getResultDesc());
            } else {
                AppContext.showToast(activity.getWindow().getDecorView(), result.getResultDesc());
            }
        }
    });
    }

    private void authNC(final Activity activity, String authType, String identData, String appId, String extId, String certPwdData) {
        NationalCerAuthContract.Presenter presenter = new NationalCerAuthPresenterImpl();
        // These callbacks connect the presenter to this helper's dialog. showWaitDailog opens it,
        // but hideWaitDailog does nothing, so the dialog stays up until an error, the unbound
        // case, or the end of the profile load.
        presenter.attachView(new NationalCerAuthContract.View() {
            @Override
            public void showLoginInfo(LoginNC nc) {
                // An isExist of "0" opens the NATIONAL_CER_LOGIN page with the identity
                // certificate in the bundle; any other value is treated as an existing account and
                // logged in.
                if ("0".equals(nc.getIsExist())) {
                    hideWaitDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_NATIONAL_CER_VALUE", nc.getIdentCertificate());
                    UIHelper.showSimpleBack(activity, SimpleBackPage.NATIONAL_CER_LOGIN, bundle);
                } else {
                    saveLoginInfo(nc);
                }
            }

            @Override
            public void showWaitDailog() {
                showWaitDialog(activity, R.string.tv_login_bind_loading);
            }

            @Override
            public void showError(ClubError error, int code) {
                hideWaitDialog();
                AppContext.showToast(error.getErrorMessage());
            }

            @Override
            public void hideWaitDailog() {

            }
        });
        presenter.authNC(authType, identData, appId, extId, certPwdData);
    }

    private void saveLoginInfo(LoginNC nc) {
        // Token, session id and web cookie go through the encrypting setter, while the Lenovo id
        // and item id are stored as plain strings.
        AppContext.set("KEY_LENOVO_ID", String.valueOf(nc.getLenovoid()));
        AppContext.setEncyption("KEY_SESSION_TOKEN_ID_CIPHER", nc.getToken());
        AppContext.setEncyption("KEY_SESSION_ID_CIPHER", nc.getSessionid());
        AppContext.setEncyption("KEY_LENOVO_WEB_COOKIE_CIPHER", nc.getCerpPassport());
        AppContext.set("KEY_LENOVO_ITEM_ID_V2", String.valueOf(nc.getItemID()));
        SDKRequestConfig.getInstance().setItemId(String.valueOf(nc.getItemID()));
        AppContext.set("KEY_IS_LOGIN", true);
        // The SDK token and session are read back through the decrypting getter rather than taken
        // straight from nc, with an empty string as the fallback.
        SDKRequestConfig.getInstance().setToken(AppContext.getDecyption("KEY_SESSION_TOKEN_ID_CIPHER", ""));
        SDKRequestConfig.getInstance().setAuthSession(AppContext.getDecyption("KEY_SESSION_ID_CIPHER", ""));

        handleLoginSuccess();
    }

    private void handleLoginSuccess() {
        // With no login uid stored the profile cannot be loaded, so the dialog is closed and the
        // flow stops here.
        String uid = AppContext.getInstance().getLoginUid();
        if (TextUtils.isEmpty(uid)) {
            hideWaitDialog();
            return;
        }
        UserShowContract.Presenter presenter = new UserShowPresenterImpl();
        presenter.attachView(new UserShowContract.View() {
            @Override
            public void showUser(User user) {
                // Saves profile fields to app storage and the SDK config, overwrites the item id
                // with the profile's value, then sends a local "DO_LOGIN_WITH_URL" broadcast so
                // that listeners can react to the login.
                AppContext.set("KEY_LENOVO_ACCOUNT_VERIFICATION", user.isVerification());

                AppContext.set("KEY_LENOVO_LOGIN_ACCOUNT", user.getLoginName());
                AppContext.set("KEY_USERNAME", user.getLoginName());
                AppContext.set("KEY_LENOVO_MEMBER_TYPE", user.getMemberType());
                SDKRequestConfig.getInstance().setMemberType(String.valueOf(user.getMemberType()));
                SDKRequestConfig.getInstance().setItemId(user.getItemId());

                AppContext.set("KEY_LENOVO_ITEM_ID_V2", user.getItemId());
                AppContext.getInstance().loginUserChange();

                Intent intent = new Intent("DO_LOGIN_WITH_URL");
                intent.setPackage("com.lenovo.club.app");
                LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
            }

            @Override
            public void showWaitDailog() {

            }

            @Override
            public void hideWaitDailog() {
                hideWaitDialog();
            }

            @Override
            public void showError(ClubError error, int code) {
                AppContext.showToast(error.getErrorMessage());
            }
        });
        // The stored uid must parse as a long; a non-numeric value makes Long.parseLong throw
        // NumberFormatException.
        presenter.showUser(Long.parseLong(uid));
    }


    /**
     * 显示一个等待提示框
     */
    public ProgressDialog showWaitDialog(Context context, int msgRes) {
        // Resolves the string resource and delegates to the String overload.
        return showWaitDialog(context, context.getResources().getString(msgRes));
    }


    /**
     * 显示一个等待提示框
     */
    public ProgressDialog showWaitDialog(Context context, String msg) {
        // A dialog is created only when none is held, so a second call while one is open reuses it
        // and just replaces the message.
        if (_waitDialog == null) {
            _waitDialog = DialogHelp.getWaitDialog(context, msg);
        }

        if (_waitDialog != null) {
            _waitDialog.setMessage(msg);
            _waitDialog.show();
        }

        return _waitDialog;
    }

    /**
     * 关闭显示的等待框
     */
    public void hideWaitDialog() {
        if (_waitDialog != null) {
            try {
                _waitDialog.dismiss();
                // The field is cleared only after dismiss returns normally; if dismiss throws, the
                // stack trace is printed and the reference is kept.
                _waitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
