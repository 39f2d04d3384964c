/*
 * Hosts a web sign-in page for third-party accounts and turns its callback into a logged-in app
 * session. onCreate whitelists the "url" extra, loads it, and registers a receiver that closes the
 * activity on a user-change broadcast. The mWebViewClient routes page links either to other apps
 * or back into the view. When the flow comes back through onNewIntent with a custom-scheme URI,
 * processThirdCallback parses the payload. It then either opens an account-binding page or
 * exchanges the ticket through mStPresenter. From there showResult fetches a session and saves
 * tokens, and handleLoginSuccess loads the user profile, broadcasts and finishes.
 */
package com.lenovo.club.app.page.user;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.app.apm.sdk.statistic.manager.ApmNodeManager;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseActivity;
import com.lenovo.club.app.core.user.StContract;
import com.lenovo.club.app.core.user.UserShowContract;
import com.lenovo.club.app.core.user.impl.StPresenterImpl;
import com.lenovo.club.app.core.user.impl.UserShowPresenterImpl;
import com.lenovo.club.app.page.user.helper.ThirdLoginUrlHelper;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.util.URLWhiteListHelper;
import com.lenovo.club.user.StResult;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

/**
 * 第三方登录WebView类
 */
public class ThirdLoginWebView extends BaseActivity implements StContract.View {


    /**
     * Created and attached in onCreate, used by handleLoginTicket, and detached and nulled in
     * onDestroy.
     */
    private StContract.Presenter mStPresenter;
    /**
     * Created lazily by handleLoginSuccess, so it is still null in onDestroy unless a login
     * reached the profile step.
     */
    private UserShowContract.Presenter mUserShowPresenter;
    private WebView mWebView;
    /**
     * Starts null; the binding branch of processThirdCallback overwrites it with a fixed value,
     * and onNewIntent's extras branch overwrites it with whatever the intent carries.
     */
    private String rid = null;
    private String tid;
    /**用户邮箱*/
    private String email;
    /**
     * Mostly filled from callback values or intent extras and forwarded by startBindAccountPage;
     * mLocalUsername is set by handleLoginTicket and saved as the login account once the session
     * fetch ends.
     */
    private String screenname, mLocalUsername, appkey, userid, accesstoken, refreshtoken, oauthversion, existed, thirdName, thirdDes, revealScreenname, profileimageurl, appSign, appPackageName;
    private String un, ttl, lpsutgt;
    private String isbd, otherInfo;

    /**
     * Left empty; all setup happens in onCreate.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_lenovo_lsf_webview);
        mWebView = (WebView) this.findViewById(R.id.webview);
        mWebView.setVisibility(View.VISIBLE);
        WebSettings webSetting = mWebView.getSettings();
        // JavaScript stays on for the sign-in page, while zoom, file access and saving of form
        // data and passwords are turned off.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setSupportZoom(false);
        webSetting.setAllowFileAccess(false);
        webSetting.setSaveFormData(false);
        webSetting.setSavePassword(false);
        webSetting.setDisplayZoomControls(false);
        // Removes these interface names so that page script cannot call them through the WebView.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        mWebView.requestFocus();
        // Set before any load, so redirects and SSL errors from the first page already go through
        // this client.
        mWebView.setWebViewClient(mWebViewClient);
        try {
            // The check at the next step treats a result equal to the warning string as a
            // rejection of the URL.
            String url = URLWhiteListHelper.filterUrl(getIntent().getStringExtra("url"), "passport.lenovo.com", getResources().getString(R.string.error_url_warning));
            // The second filter runs on the first filter's output, and localURL is what actually
            // loads.
            String localURL = URLWhiteListHelper.filterFileShceme(url, getResources().getString(R.string.error_url_warning));
            // The check uses url, not localURL: a URL rejected by the host filter only shows a
            // toast and leaves the activity open with a blank page.
            if (getResources().getString(R.string.error_url_warning).equals(url)) {
                AppContext.showToast(R.string.error_url_warning);
            } else {
                mWebView.loadUrl(localURL);
                JSHookAop.loadUrl(mWebView, localURL);
            }
        } catch (Exception e) {
            // finish() does not end onCreate, so the receiver and presenter below are still set
            // up, which onDestroy relies on when it unregisters and detaches them.
            finish();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.lenovo.club.action.USER_CHANGE");
        // Paired with the unregister call in onDestroy; the receiver finishes this activity on a
        // user-change action.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, intentFilter);
        mStPresenter = new StPresenterImpl();
        mStPresenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // pauseTimers and resumeTimers act on all WebViews in the process, not just this one, so
        // they are paired across onPause and onResume.
        mWebView.resumeTimers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.pauseTimers();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A URI that starts with the app's callback scheme is the sign-in result. Any other intent
        // overwrites the login fields from its extras.
        super.onNewIntent(intent);
        if (intent == null) {
            finish();
        } else {
            String urlStr = intent.getDataString();
            String scheme = ThirdLoginUrlHelper.getSchame(ThirdLoginWebView.this);
            // A null data string falls through to the extras branch instead of failing here.
            if (urlStr != null && urlStr.startsWith(scheme)) {
                processThirdCallback(intent.getDataString());
            } else {
                try {
                    // getStringExtra returns null for a missing key, so an intent without these
                    // extras clears the values stored earlier.
                    appkey = intent.getStringExtra("appkey");
                    userid = intent.getStringExtra("userid");
                    accesstoken = intent.getStringExtra("accesstoken");
                    thirdName = intent.getStringExtra("name");
                    rid = intent.getStringExtra("rid");
                    screenname = intent.getStringExtra("screenname");
                    profileimageurl = intent.getStringExtra("profileimageurl");
                } catch (Exception e) {
                    finish();
                }
            }
        }
    }

    /**
     * 菜单
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item reloads the page first, then gets default handling and analytics
        // tracking.
        mWebView.reload();
        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }

    @Override
    protected void onDestroy() {
        try {
            // Hidden first, then destroyed; any exception from destroy is ignored so presenter
            // cleanup and unregistering still run.
            mWebView.setVisibility(View.INVISIBLE);
            mWebView.destroy();
        } catch (Exception ignored) {
        }
        if (mStPresenter != null) {
            mStPresenter.detachView();
            mStPresenter = null;
        }

        if (mUserShowPresenter != null) {
            mUserShowPresenter.detachView();
            mUserShowPresenter = null;
        }
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }

    /**
     * 第三方登录回调处理
     */
    private void processThirdCallback(String callBackUrl) {
        String schameUrl = getPackageName() + ".openapp.lenovoapp://";
        String urlCode = callBackUrl.substring(schameUrl.length());
        try {
            // UTF-8 is a charset every Java runtime must support, so the catch below does not fire
            // for this call.
            String callBackValues = URLDecoder.decode(urlCode, "UTF-8");
            Logger.debug(TAG, "parse---> " + callBackValues);
            HashMap<String, String> values = parseCallBackData(callBackValues);
            String errorContent = values.get("errors");
            // An "errors" key shows a toast only when it contains 191 or 193; any other error
            // value is dropped without feedback.
            if (errorContent != null) {
                if (errorContent.contains("191")) {
                    AppContext.showToast("webview error191");
                } else if (errorContent.contains("193")) {
                    AppContext.showToast("webview error193");
                }
            } else {
                String isbdString = values.get("isbd");
                // isbd "0" saves the binding data and opens the binding page, and "1" logs in with
                // un and lpsutgt. A missing or other value does nothing.
                if ("0".equals(isbdString)) {//第一次登录请求绑定信息
                    appkey = values.get("appkey");
                    accesstoken = values.get("accesstoken");
                    refreshtoken = values.get("refreshtoken");
                    oauthversion = values.get("oauthversion");
                    screenname = values.get("screenname");
                    thirdName = values.get("name");
                    thirdDes = values.get("thirddesc");
                    existed = values.get("existed");
                    profileimageurl = values.get("profileimageurl");
                    revealScreenname = values.get("reveal_ScreenName");
                    appPackageName = getPackageName();
                    rid = "club.lenovo.com.cn";
                    tid = values.get("tid");
                    email = values.get("email");
                    ttl = values.get("ttl");
                    un = values.get("un");
                    lpsutgt = values.get("lpsutgt");
                    // Lookups are case-sensitive, so this key must arrive as "Userid", unlike the
                    // lower-case keys around it.
                    userid = values.get("Userid");
                    isbd = values.get("isbd");
                    otherInfo = values.get("otherInfo");
                    startBindAccountPage();
                } else if ("1".equals(isbdString)) {//已拥有绑定信息，直接登录
                    String username = values.get("un");
                    String ticket = values.get("lpsutgt");
                    handleLoginTicket(username, ticket);
                }
            }
        } catch (UnsupportedEncodingException ignored) {

        }
    }

    private void startBindAccountPage() {
        // Only part of the stored fields go into the bundle; the page opens for a result with
        // request code 1.
        Bundle extras = new Bundle();
        extras.putString("rid", rid);
        extras.putString("appPackageName", appPackageName);
        extras.putString("appSign", appSign);
        extras.putString("appkey", appkey);
        extras.putString("accesstoken", accesstoken);
        extras.putString("refreshtoken", refreshtoken);
        extras.putString("oauthversion", oauthversion);
        extras.putString("existed", existed);
        extras.putString("thirddesc", thirdDes);
        extras.putString("name", thirdName);
        extras.putString("screenname", screenname);
        extras.putString("reveal_ScreenName", revealScreenname);
        extras.putString("profileimageurl", profileimageurl);
        UIHelper.showSimpleBackForResult(this, 1, SimpleBackPage.BIND_ACCOUNT_LOGIN, extras);
    }

    private void handleLoginTicket(String username, String ticket) {
        this.mLocalUsername = username;
        // A null or empty ticket gives an error toast and no request. Otherwise the ticket is
        // saved before getSt, and the answer comes back through showResult.
        if (!TextUtils.isEmpty(ticket)) {
            showWaitDialog(R.string.progress_login);
            AppContext.set("KEY_LENOVO_TGT_DATA", ticket);
            mStPresenter.getSt(ticket);
        } else {
            hideWaitDialog();
            AppContext.showToast(R.string.lenovo_internal_userauth_data_error);
        }
    }


    @Override
    public void showResult(StResult stResult) {
        if (stResult == null) {
            AppContext.showToast("登录失败，稍后重试！");
            hideWaitDialog();
            AppContext.clearOfficialLoginInfo();
            return;
        }
        if ("000000".equals(stResult.getCode())) {//登陆成功
            String stData = stResult.getData();
            if (!TextUtils.isEmpty(stData)) {
                Logger.info(TAG, "getStCredentialByServer---stData is not null");
                AppContext.set("KEY_LENOVO_SSO_TOKEN", stData);
                // The wait dialog from handleLoginTicket stays up through the session fetch and is
                // hidden in onEnd or onError.
                LoginUtils.getInstance().getSessionId(ThirdLoginWebView.this, new LoginUtils.Callback() {
                    @Override
                    public void onStart() {
                        Logger.info(TAG, "getSessionId--->onStart");
                    }

                    @Override
                    public void onEnd() {
                        hideWaitDialog();
                        Logger.info(TAG, "getSessionId--->onEnd");
                        AppContext.set("KEY_LENOVO_LOGIN_ACCOUNT", mLocalUsername);
                        AppContext.set("KEY_IS_LOGIN", true);
                        // Session token and id are read back decrypted from AppContext, falling
                        // back to empty strings, and pushed into the shared request config.
                        SDKRequestConfig.getInstance().setToken(AppContext.getDecyption("KEY_SESSION_TOKEN_ID_CIPHER", ""));
                        SDKRequestConfig.getInstance().setAuthSession(AppContext.getDecyption("KEY_SESSION_ID_CIPHER", ""));
                        // Records the recent login mode together with the third-party avatar URL
                        // from the callback.
                        LoginUtils.getInstance().setRecentLoginMode(3, "", "", profileimageurl);
                        handleLoginSuccess();
                    }

                    @Override
                    public void onError(ClubError mCode) {
                        Logger.info(TAG, "getSessionId--->onError");
                        hideWaitDialog();
                        AppContext.showToast(mCode.getErrorMessage());
                        AppContext.clearOfficialLoginInfo();
                    }
                });
            } else {
                Logger.info(TAG, "getStCredentialByServer---stData is null");
                AppContext.showToast("登录失败，稍后重试！");
                hideWaitDialog();
                AppContext.clearOfficialLoginInfo();
            }
        } else {
            Logger.info(TAG, "getSt--->Error");
            AppContext.showToast(stResult.getMsg());
            hideWaitDialog();
            AppContext.clearOfficialLoginInfo();
        }
    }


    private HashMap<String, String> parseCallBackData(String params) {
        // Splits on "&" and then on the first "=". For example, "isbd=1&un=a=b&x" gives isbd→"1"
        // and un→"a=b", and "x" is dropped because it has no "=". Keys are trimmed, a repeated key
        // keeps its last value, and an empty string gives an empty map.
        HashMap<String, String> result = new HashMap<>();
        String[] arrValue = params.split("&");
        if (arrValue != null) {
            for (int i = 0; i < arrValue.length; i++) {
                String[] tmpValue = arrValue[i].split("=", 2);
                if (tmpValue != null && tmpValue.length > 1) {
                    result.put(tmpValue[0].trim(), tmpValue[1]);
                }
            }
        }
        return result;
    }

    /**
     * Closes this sign-in screen when a user change is broadcast locally, for example after
     * another login has completed.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if ("com.lenovo.club.action.USER_CHANGE".equals(intent.getAction())) {
                finish();
            }
        }
    };

    /**
     * 监听点击事件
     */
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returning true means the WebView does not load the URL itself; returning false lets it try
     * the load.
     */
    private final WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null) return true;
            // For these two app-login schemes, a missing target app shows a toast and returns
            // false so the WebView handles the URL. An installed app gets an ACTION_VIEW intent.
            if (url.startsWith("wtloginmqq://ptlogin/qlogin")) {
                if (!TDevice.isPackageExist("com.tencent.mobileqq")) {
                    AppContext.showToast(R.string.tv_map_path);
                    return false;
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } else if (url.startsWith("sinaweibo://browser")) {
                if (!TDevice.isPackageExist("com.sina.weibo")) {
                    AppContext.showToast(R.string.tv_map_path);
                    return false;
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } else if (!url.startsWith("http")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
                return true;
            } else {
                // http(s) URLs are loaded explicitly in this view, and returning true keeps the
                // WebView from loading them a second time.
                view.loadUrl(url);
                JSHookAop.loadUrl(view, url);
                return true;
            }
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            // Start and end records share the same ids, so one page load is measured from
            // onPageStarted to onPageFinished.
            ApmNodeManager.INSTANCE.recordNodeStart(1003, -999, 200, "com/lenovo/club/app/page/user/ThirdLoginWebView$2", s, "(Landroid/webkit/WebView;Ljava/lang/String;Landroid/graphics/Bitmap;)V", this);
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Visibility and focus are set again after each page finishes.
            mWebView.setVisibility(View.VISIBLE);
            mWebView.requestFocus();
            ApmNodeManager.INSTANCE.recordNodeEnd(1003, -999, "com/lenovo/club/app/page/user/ThirdLoginWebView$2", url, "(Landroid/webkit/WebView;Ljava/lang/String;)V", this);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler,
                                       SslError error) {
            AlertDialog.Builder builder = DialogHelp.getDialog(view.getContext());
            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            // Both buttons cancel the load: an invalid certificate is never proceeded past.
            DialogInterface.OnClickListener cancelLoad = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            };
            builder.setPositiveButton(play.club.clubtag.R.string.str_continu, cancelLoad);
            builder.setNegativeButton(R.string.tv_cancel, cancelLoad);
            builder.create().show();
        }
    };

    //Get Account Info
    private void handleLoginSuccess() {
        // With no login uid the method stops here. The wait dialog is already hidden by onEnd, and
        // the activity stays open. The uid must be numeric for the parse at the end.
        String itemId = AppContext.getInstance().getLoginUid();
        if (TextUtils.isEmpty(itemId)) return;
        if (mUserShowPresenter == null) {
            mUserShowPresenter = new UserShowPresenterImpl();
            // The presenter and its view are built once; a later call reuses them and only
            // requests the user again.
            mUserShowPresenter.attachView(new UserShowContract.View() {
                @Override
                public void showUser(User mUser) {
                    AppContext.set("KEY_LENOVO_ACCOUNT_VERIFICATION", mUser.isVerification());
                    AppContext.set("KEY_LENOVO_MEMBER_TYPE", mUser.getMemberType());
                    SDKRequestConfig.getInstance().setMemberType(String.valueOf(mUser.getMemberType()));
                    SDKRequestConfig.getInstance().setItemId(mUser.getItemId());
                    AppContext.set("KEY_LENOVO_ITEM_ID_V2", mUser.getItemId());
                    AppContext.getInstance().loginUserChange();
                    Intent intent = new Intent("DO_LOGIN_WITH_URL");
                    intent.setPackage("com.lenovo.club.app");
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                    hideWaitDialog();
                    // The activity finishes only after the profile loads and the login-change
                    // broadcast is sent. On error it stays open, showing a toast unless the error
                    // code is "20201".
                    finish();
                }

                @Override
                public void showError(ClubError mCode, int type) {
                    hideWaitDialog();
                    if (mCode == null) return;
                    if ("20201".equals(mCode.getErrorCode())) return;
                    AppContext.showToast(mCode.getErrorMessage());
                }

                @Override
                public void showWaitDailog() {

                }

                @Override
                public void hideWaitDailog() {

                }
            });
        }
        mUserShowPresenter.showUser(Long.parseLong(itemId));
    }
}
