/*
 * Base activity that applies the theme, window features, orientation and layout before the
 * subclass hooks init, initView and initData run in that order. It registers itself with
 * AppManager in onCreate, and onDestroy removes it. It also holds one reusable wait dialog. It
 * runs an account login chain: a GET_ACCOUNTS grant on Android O+ opens an account chooser with
 * code 20001, and a successful result calls login. login fetches an SSO token, then the user id
 * off the main thread, then a session id, and finally loads the user through a lazily created
 * presenter whose showUser stores member data and broadcasts DO_LOGIN_WITH_URL. A cancelled
 * chooser, an offline account or a missing user id opens the standard login page instead.
 */
package com.lenovo.club.app.common;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.lenovo.app.apm.sdk.statistic.manager.ApmNodeManager;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.AppManager;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.user.UserShowContract;
import com.lenovo.club.app.core.user.impl.UserShowPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.PermissionUtils;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.dialog.DialogControl;
import com.lenovo.club.user.User;
import com.lenovo.lsf.lenovoid.AccountInfo;
import com.lenovo.lsf.lenovoid.LOGIN_STATUS;
import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.lsf.lenovoid.OnAuthenListener;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity基类
 * 
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity
        implements DialogControl,
        View.OnClickListener,
        BaseViewInterface,
        ScreenAutoTracker,
        UserShowContract.View {
    
	/**
	 * Uses the runtime subclass name, so log tags name the concrete activity rather than this base
	 * class.
	 */
	private String TAG = this.getClass().getSimpleName();

	/**
	 * Becomes true only at the end of onCreate; until then showWaitDialog returns null and
	 * hideWaitDialog does nothing.
	 */
	private boolean _isVisible;
    /**
     * One dialog shared by every showWaitDialog call; hideWaitDialog dismisses and clears it, so
     * the next show builds a fresh one.
     */
    private ProgressDialog _waitDialog;
    protected LayoutInflater mInflater;

    /**
     * Created only in handleLoginSuccess, so it stays null unless the login chain reaches that
     * point.
     */
    private UserShowContract.Presenter mUserShowPresenter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUserShowPresenter != null) {
            mUserShowPresenter.detachView();
        }
        // Balances the addActivity call in onCreate so the manager stops tracking this destroyed
        // activity.
        AppManager.getAppManager().removeActivity(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Starts an APM timing node that the recordNodeEnd with the same ids in onResume closes,
        // so the span covers create through resume.
        ApmNodeManager.INSTANCE.recordNodeStart(1005, -996, 200, "com/lenovo/club/app/common/BaseAppCompatActivity", "onCreate", "(Landroid/os/Bundle;)V", this);
        // Both features are requested before any content view exists, as the window requires.
        supportRequestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Theme and night mode are set before super.onCreate so the activity is created with them.
        setCustomTheme();
        super.onCreate(savedInstanceState);
        //更新导航栏背景色
        getWindow().setNavigationBarColor(getResources().getColor(R.color.primary_bg));
        //将activity加入到管理器中
        AppManager.getAppManager().addActivity(this);
        // With the default 0, no layout is set here and the content view is left to the subclass.
        if( getLayoutId() != 0 ) {
            setContentView( getLayoutId() );
        }

        setScreenOrientation();
        mInflater = getLayoutInflater();
        // Binding runs after setContentView so ButterKnife can find the layout's views, and before
        // the hooks that use them.
        ButterKnife.bind(this);
        // Each hook runs once per creation, in the order init, initView, initData.
        init(savedInstanceState);
        initView();
        initData();
        // Only from here can the wait dialog show; any showWaitDialog call made from the hooks
        // above returns null.
        _isVisible = true;
    }

    private void setScreenOrientation() {
        // Rotation is allowed only when both isNeedSplit and the isTablet resource are true; every
        // other device is locked to portrait.
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        if (isNeedSplit() && isTablet) {
            //平板版本可以旋转
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }else{
            //其他情况固定竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 判断是否需要半窗
     */
    protected boolean isNeedSplit() {
        PackageManager pm = this.getPackageManager();
        // Both conditions must hold; the method is protected, so a subclass can override it to
        // change the orientation rule.
        return pm.hasSystemFeature(PackageManager.FEATURE_FREEFORM_WINDOW_MANAGEMENT) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Window style is reapplied on every resume, not only at creation.
        initWIndowStyle();

        ApmNodeManager.INSTANCE.recordNodeEnd(1005, -996, "com/lenovo/club/app/common/BaseAppCompatActivity", "onResume", "()V" ,this);

        ApmNodeManager.INSTANCE.recordNodeEnd(1001, -998, "com/lenovo/club/app/common/BaseAppCompatActivity", "onResume", "()V" ,this);


    }
    /**
     * 设置自定义主题
     * */
    protected void setCustomTheme() {
        //默认应用浅色主题
        setTheme(R.style.AppBaseTheme_Light);
        // The night switch takes priority over the follow-system switch, and with neither set
        // light mode is forced; setDefaultNightMode applies to the whole process, not just this
        // activity.
        if (AppContext.getNightModeSwitch()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if (AppContext.getSystemModeSwitch()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    @Override
	protected void onPause() {
		super.onPause();
	}

    @Override
    public String getScreenUrl() {
        return null;
    }

    /**
     * 通过 LayoutInflater 加载布局
     */
    protected View inflateView(int resId) {
        // Relies on mInflater, which onCreate assigns, and with a null parent the root's layout
        // params are not applied until the view is added to a parent.
        return this.mInflater.inflate(resId, null);
    }

    protected int getLayoutId() {
        // The default 0 tells onCreate to skip setContentView.
        return 0;
    }

	@Override
	public ProgressDialog showWaitDialog() {
        return showWaitDialog(R.string.loading);
	}
	
	@Override
	public void hideWaitDailog() {
	}

	@Override
	public void showWaitDailog() {
	}

    @Override
    public ProgressDialog showWaitDialog(int resid) {
        String text = getString(resid);
        return showWaitDialog(text);
    }

    @Override
    public ProgressDialog showWaitDialog(String message) {
        if (_isVisible == true) {
            // The dialog is built once and reused, so later calls only replace its message;
            // showing progress_login after loading changes the text of the same dialog.
            if (_waitDialog == null) {
                _waitDialog = DialogHelp.getWaitDialog(this, message);
            }
            if (_waitDialog != null) {
                _waitDialog.setMessage(message);
                _waitDialog.show();
            }
            return _waitDialog;
        }
        return null;
    }

    @Override
    public void hideWaitDialog() {
        // Ignored while the activity is not yet marked visible or when no dialog exists.
        if (_isVisible == true && _waitDialog != null) {
            try {
                _waitDialog.dismiss();
                // If dismiss throws, this line is skipped, the field keeps the old dialog, and the
                // next show reuses it.
                _waitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


	/**
	 * Empty hook that runs first in onCreate and receives the saved state.
	 */
	protected void init(Bundle savedInstanceState) {
	}

    /**
     * Grant callback handed to PermissionUtils.requestPermissionsResult from
     * onRequestPermissionsResult below.
     */
    protected PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
           switch (requestCode) {
                // On Android O and later this opens the system account chooser on the top active
                // activity, which may not be this one; that activity's onActivityResult with 20001
                // continues the login. Below O nothing happens.
                case PermissionUtils.CODE_GET_ACCOUNTS:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Activity activity = AppManager.getAppManager().currentActiveTopActivity();
                        // With no active activity, the chooser is skipped without any feedback.
                        if (activity == null) {
                            return;
                        }
                        //选择账号，结果在onActivityResult中处理
                        activity.startActivityForResult(
                                AccountManager.newChooseAccountIntent(
                                        null,
                                        null,
                                        new String[]{"com.lenovo.lsf.account",
                                                "com.lenovo.lsf.user.account"},
                                        null,
                                        "club.lenovo.com.cn",
                                        null,
                                        null),
                                20001  // 回调的requestcode
                        );
                    }
                    break;
                // Any other granted request code goes straight to the standard login page.
                default:
                    //官方登录
                    UIHelper.showLoginPage();
                    break;
           }
        }
    };

    /**
     * 用户权限处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A null or empty permissions array ends handling without calling the grant callback.
        if (null == permissions || permissions.length <= 0) {
            return;
        }
        // Only CODE_GET_ACCOUNTS is routed; other request codes get only the super handling unless
        // a subclass overrides this method.
        switch (requestCode) {
            case PermissionUtils.CODE_GET_ACCOUNTS:
                PermissionUtils.requestPermissionsResult(this, requestCode, grantResults, mPermissionGrant);
                break;
        }
    }

    /**
     * 选择账号后的处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20001 matches the request code used to start the account chooser.
        if (20001 == requestCode) {
            Logger.debug(TAG, "resultCode--> " + resultCode);
            // RESULT_OK means an account was picked; a cancel or any other result opens the login
            // page.
            if (resultCode == RESULT_OK) {
                login();
            } else {
                //取消微联登录，使用官方帐号登录
                UIHelper.showLoginPage();
            }
        }
    }

    //微联账号登录
    protected void login() {
        LOGIN_STATUS status = LenovoIDApi.getAppStatus(this);
        // Needs LenovoIDApi to report ONLINE and Android M or later; otherwise the login page
        // opens at once.
        if (status == LOGIN_STATUS.ONLINE && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // The dialog stays up across the token, user id and session steps until one of the
            // hideWaitDialog calls below.
            showWaitDialog(R.string.progress_login);
            LenovoIDApi.getStData(this, "club.lenovo.com.cn", new OnAuthenListener() {
                @Override
                public void onFinished(boolean isSuccess, final String ssoToken) {
                    Logger.debug(TAG, "---ssoToken---> " + (StringUtils.isEmpty(ssoToken) ? "empty" : "received"));
                    // The token is stored even when empty, before the user id lookup runs.
                    AppContext.set("KEY_LENOVO_SSO_TOKEN", ssoToken);
                    // getUserId runs on a background thread, and onPostExecute returns to the main
                    // thread for the dialog and UI work.
                    new AsyncTask<Void, Void, AccountInfo>() {
                        @Override
                        protected AccountInfo doInBackground(Void... params) {
                            return LenovoIDApi.getUserId(BaseAppCompatActivity.this, ssoToken, "club.lenovo.com.cn");
                        }

                        @Override
                        protected void onPostExecute(AccountInfo info) {
                            super.onPostExecute(info);
                            // A null info or an empty user id ends the chain by opening the login
                            // page.
                            if (info != null && !StringUtils.isEmpty(info.getUserId())) {
                                Logger.debug(TAG, "userID---> " + info.getUserId());
                                AppContext.set("KEY_LENOVO_ID", info.getUserId());
                                AppContext.set("KEY_LENOVO_LOGIN_ACCOUNT", LenovoIDApi.getUserName(BaseAppCompatActivity.this));
                                LoginUtils.getInstance().getSessionId(BaseAppCompatActivity.this, new LoginUtils.Callback() {

                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onEnd() {
                                        hideWaitDialog();
                                        Logger.info(TAG, "getSessionId--->onEnd");
                                        AppContext.set("KEY_IS_LOGIN", true);
                                        // The SDK config gets the decrypted token and session,
                                        // with an empty string as fallback, before
                                        // handleLoginSuccess sends the user request that needs
                                        // them.
                                        SDKRequestConfig.getInstance().setToken(AppContext.getDecyption("KEY_SESSION_TOKEN_ID_CIPHER", ""));
                                        SDKRequestConfig.getInstance().setAuthSession(AppContext.getDecyption("KEY_SESSION_ID_CIPHER", ""));
                                        LoginUtils.getInstance().setRecentLoginMode(6, "", "", "");
                                        handleLoginSuccess();
                                    }

                                    @Override
                                    public void onError(ClubError error) {
                                        Logger.info(TAG, "getSessionId--->onError");
                                        hideWaitDialog();
                                        AppContext.showToast(error.getErrorMessage());
                                        // On failure the dialog is hidden, the message is toasted
                                        // and the official login info is cleared, but the login
                                        // page is not opened.
                                        AppContext.clearOfficialLoginInfo();
                                    }
                                });
                            } else {
                                hideWaitDialog();
                                UIHelper.showLoginPage();
                            }
                        }
                    }.execute();
                }
            }, null);
        } else {
            UIHelper.showLoginPage();
        }
    }

    //初始化window样式
    protected void initWIndowStyle() {
        StatusBarUtil.initWindowStyle(this);
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Every screen event carries the stored KEY_LENOVO_ID as passport, or an empty string when
        // none is stored.
        JSONObject properties = new JSONObject();
        properties.put("passport", AppContext.get("KEY_LENOVO_ID", ""));
        return properties;
    }

    private void handleLoginSuccess() {
        String uid = AppContext.getInstance().getLoginUid();
        // onEnd has already hidden the dialog, so returning here on an empty uid leaves nothing
        // pending.
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        // The presenter is created and attached once and reused for later logins; onDestroy
        // detaches it.
        if (mUserShowPresenter == null) {
            mUserShowPresenter = new UserShowPresenterImpl();
            mUserShowPresenter.attachView(this);
        }
        // parseLong throws NumberFormatException if the stored uid is not numeric.
        mUserShowPresenter.showUser(Long.parseLong(uid));
    }

    @Override
    public void showUser(User user) {
        //保存会员认证结果
        AppContext.set("KEY_LENOVO_ACCOUNT_VERIFICATION", user.isVerification());
        //保存会员类型
        AppContext.set("KEY_LENOVO_MEMBER_TYPE", user.getMemberType());
        SDKRequestConfig.getInstance().setMemberType(String.valueOf(user.getMemberType()));
        SDKRequestConfig.getInstance().setItemId(user.getItemId());
        AppContext.set("KEY_LENOVO_ITEM_ID_V2", user.getItemId());
        // AppContext is told about the user change before the broadcast, so receivers see the
        // updated login state.
        AppContext.getInstance().loginUserChange();
        Intent loginIntent = new Intent("DO_LOGIN_WITH_URL");
        // LocalBroadcastManager delivers only inside this process; setPackage further narrows the
        // intent.
        loginIntent.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(loginIntent);
        hideWaitDialog();
    }

    @Override
    public void showError(ClubError error, int type) {
        // The dialog is hidden for every error, including a null one.
        hideWaitDialog();
        if (error != null) {
            // Error code 20201 is not shown; every other non-null error is toasted.
            if (!"20201".equals(error.getErrorCode())) {
                AppContext.showToast(error.getErrorMessage());
            }
        }
    }
}
