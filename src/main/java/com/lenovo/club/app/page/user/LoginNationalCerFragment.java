/*
 * Presents a one-tap login screen that shows a cached phone number and asks the user to accept the
 * privacy terms. It then gets a token from the one-key login SDK and hands it, with the
 * certificate value from the arguments, to a login presenter. On success, showLoginInfo stores the
 * session data in AppContext and SDKRequestConfig, and a second presenter loads the profile.
 * showUser stores the profile fields, broadcasts DO_LOGIN_WITH_URL and finishes the activity.
 * Unreadable cached data, a failed SDK step, bad token JSON or a presenter error other than type
 * 100 each swap this fragment for BindNationalCerFragment, passing the same certificate value
 * along.
 */
package com.lenovo.club.app.page.user;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.LoginAuthListener;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.user.LoginShanYanContract;
import com.lenovo.club.app.core.user.UserShowContract;
import com.lenovo.club.app.core.user.impl.LoginShanYanPresenterImpl;
import com.lenovo.club.app.core.user.impl.UserShowPresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.SingleModeBackActivity;
import com.lenovo.club.app.page.user.listener.OnSelectCallback;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.KeyboardHelper;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.ShanYanHelper;
import com.lenovo.club.app.util.StringTools;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.dialog.PrivacyWarningDialog;
import com.lenovo.club.user.LoginShanYan;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import org.json.JSONObject;

/**
 * 闪验登录
 */
public class LoginNationalCerFragment extends BaseFragment implements LoginShanYanContract.View, UserShowContract.View {

    /**
     * Written from the cached phone number in initData. Like the other two bound views, it is set
     * by the generated binding in initView and nulled again on unbind.
     */
    @BindView(R.id.tv_username)
    TextView mTvUsername;

    @BindView(R.id.cbx_agree_declaration)
    CheckBox mCbxAgreeDeclaration;

    @BindView(R.id.btn_login)
    Button mBtnUserLogin;

    /**
     * Created and attached in initView; loginShanYan answers through showLoginInfo or showError.
     */
    private LoginShanYanContract.Presenter mPresenter;
    private Unbinder unbinder;
    /**
     * Read from the cached JSON in initData; name and URL feed both the tips text and the privacy
     * dialog.
     */
    private String mProtocolName;
    private String mProtocolUrl;
    private String mPhNumber;
    /**
     * Argument key for the certificate value, reused when forwarding it to
     * BindNationalCerFragment.
     */
    public static final String KEY_NATIONAL_CER_VALUE = "KEY_NATIONAL_CER_VALUE";
    /**
     * Stays null without arguments and is passed on unchanged to loginShanYan and to the
     * message-login fragment.
     */
    private String mIdentCertificate;
    /**
     * Created lazily in handleLoginSuccess after the session is stored, and dropped in
     * onDestroyView so a later success builds a new one.
     */
    private UserShowContract.Presenter mUserShowPresenter;
    /**
     * One dialog reused while shown: created on the first showWaitDialog and set back to null on
     * dismiss, so the next call builds a fresh one.
     */
    private ProgressDialog _waitDialog;
    /**
     * Set true in initView and not cleared in this class; both dialog methods do nothing while it
     * is false.
     */
    private boolean _isVisible;
    /**
     * Taken from the host activity in initView; onResume uses it.
     */
    private TitleBar titleBar;

    /**
     * When the logged-in user changes elsewhere, it sends the same DO_LOGIN_WITH_URL broadcast as
     * showUser and closes the host screen.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if ("com.lenovo.club.action.USER_CHANGE".equals(action)) {
                // The broadcast can arrive when the fragment has no activity, in which case
                // nothing is done.
                if (getActivity() != null) {
                    Intent refreshIntent = new Intent("DO_LOGIN_WITH_URL");
                    refreshIntent.setPackage("com.lenovo.club.app");
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(refreshIntent);
                    getActivity().finish();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window, which shows the phone number, out of screenshots and
        // screen recordings.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // A user who is already logged in has nothing to do here, so the host activity is closed.
        if (LoginUtils.isLogined(getActivity())) {
            getActivity().finish();
            return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds it to the container.
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_login_national_cer, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run before initData, because it binds mTvUsername, which initData writes
        // to.
        initView(view);
        initData();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lenovo.club.action.USER_CHANGE");
        // Paired with the unregister call in onDestroyView.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
    }

    @Override
    public void onDestroyView() {
        KeyboardHelper.hideKeyboard(getContext());
        super.onDestroyView();
        // Detaching stops late presenter callbacks from reaching a destroyed view.
        if (null != mPresenter) {
            mPresenter.detachView();
        }

        if (null != mUserShowPresenter) {
            mUserShowPresenter.detachView();
            mUserShowPresenter = null;
        }

        if (null != unbinder) {
            // Nulls the three bound views through the generated binding.
            unbinder.unbind();
        }
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the title bar's right-side text each time the screen comes back to the foreground.
        titleBar.setRightTitleTextVisblity(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void initView(View view) {

        // Binding comes first so that mBtnUserLogin is set when its click listener is attached
        // below.
        unbinder = ButterKnife.bind(this, view);
        super.initView(view);
        _isVisible = true;
        // The host must be one of these two activity types; any other host fails the cast.
        if (getActivity() instanceof SingleModeBackActivity) {
            titleBar = ((SingleModeBackActivity) getActivity()).getTitleBar();
        } else {
            titleBar = ((SimpleBackActivity) getActivity()).getTitleBar();
        }
        // The back arrow closes the host only while it is still running, then reports the click to
        // analytics.
        titleBar.getIv_titleBarLeftImageButton().setOnClickListener(view1 ->{
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
        titleBar.setBackgroundResource(R.color.white);
        titleBar.getBottomLine().setVisibility(View.GONE);
        titleBar.getTv_titleBarTitleView().setVisibility(View.GONE);
        // Both clicks go to onClick, which dispatches by view id.
        mBtnUserLogin.setOnClickListener(this);
        view.findViewById(R.id.tv_login_more).setOnClickListener(this);
        mPresenter = new LoginShanYanPresenterImpl();
        mPresenter.attachView(this);
        titleBar.getIv_titleBarLeftImageButton().setOnClickListener(view1 ->{
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
    }

    @Override
    public boolean onBackPressed() {

        return super.onBackPressed();
    }

    @Override
    public void initData() {
        super.initData();
        try {
            Bundle bundle = getArguments();
            if (null != bundle) {
                mIdentCertificate = bundle.getString(KEY_NATIONAL_CER_VALUE);
            }
            // If nothing usable is cached or the text is not valid JSON, the constructor throws
            // and the catch switches to message login.
            String parameterString = AppContext.get("SHANYAN_NUMBER_KEY", "");
            JSONObject jsonObject = new JSONObject(parameterString);
            // optString returns an empty string for a missing field instead of throwing.
            mPhNumber = jsonObject.optString("number");
            mProtocolName = jsonObject.optString("protocolName");
            mProtocolUrl = jsonObject.optString("protocolUrl");
            mTvUsername.setText(mPhNumber);
            // Fills tv_use_tips with the agreement text built from the protocol name and URL.
            StringTools.getLoginPageTips(getContext(), (TextView) getView().findViewById(R.id.tv_use_tips), mProtocolName, mProtocolUrl);

        } catch (Exception e) {
            e.printStackTrace();
            openMessageLogin();
        }
    }

    /**
     * Does nothing once the view is gone; the id must exist in the layout.
     */
    public void setVisibility(int resviewId, int visible) {
        View view = getView();
        if (view != null) {
            view.findViewById(resviewId).setVisibility(visible);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                handleLogin();
                break;
            case R.id.tv_login_more:
                openMessageLogin();
                break;
        }
        // Every click is reported to analytics after it is handled, including clicks on unknown
        // ids.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void handleLogin() {
        // An unticked box stops here; the dialog's agree button then ticks it and starts login
        // itself, so one click never starts login twice.
        boolean validate = validate();
        if (!validate) {
            return;
        }
        login();
    }

    private boolean validate() {
        if (!mCbxAgreeDeclaration.isChecked()) {
            KeyboardHelper.hideKeyboard(getContext());
            showPrivacyWarning(new OnSelectCallback() {

                @Override
                public void onAgree() {
                    login();
                }

                @Override
                public void onCancle() {

                }
            }, true);
            return false;
        }
        return true;
    }

    /**
     * With selectCheckBox true, the dialog shows the protocol links and agreeing also ticks the
     * box; the callback may be null.
     */
    private void showPrivacyWarning(final OnSelectCallback callback, final boolean selectCheckBox) {
        KeyboardHelper.hideKeyboard(getContext());
        PrivacyWarningDialog privacyWarningDialog = new PrivacyWarningDialog(getActivity());
        if (selectCheckBox) {
            privacyWarningDialog.editTipsContent(mProtocolName, mProtocolUrl);
        }
        privacyWarningDialog.setOnListener(new PrivacyWarningDialog.OnListener() {
            @Override
            public void onLeftClick(View view) {
                if (callback != null) {
                    callback.onCancle();
                }
            }

            @Override
            public void onRightClick(View view) {
                if (selectCheckBox) {
                    mCbxAgreeDeclaration.setChecked(true);
                }
                if (callback != null) {
                    callback.onAgree();
                }
            }
        });
        privacyWarningDialog.show();
    }

    /**
     * 一键登录
     */

    private void login() {
        // The tap is logged to monitoring before the SDK call.
        ClubMonitor.getMonitorInstance().eventAction("clickShanYanLogin", EventType.Click, true);
        KeyboardHelper.hideKeyboard(getContext());
        // The wait dialog stays up through the SDK call, the presenter login and the user lookup;
        // each failure branch and showUser hide it.
        showWaitDialog(R.string.progress_login);

        OneKeyLoginManager.getInstance().loginAuth(new LoginAuthListener() {
            @Override
            public void getLoginTokenStatus(int code, String result) {
                //闪验SDK登录回调
                //返回码为1000时取token登录，否则转短信登录
                Logger.debug(TAG, "获取Token：" + "code=" + code + "result==" + result);
                if (code == 1000) {
                    getPhoneNum(code, result);
                } else {
                    // On a failed SDK step, the cached official login info is cleared before
                    // switching to message login and showing a toast.
                    hideWaitDialog();
                    AppContext.clearOfficialLoginInfo();
                    openMessageLogin();
                    AppContext.showToast(R.string.tv_shanyan_login_bind_error);
                }
            }
        });
    }


    /**
     * code is not used. result must be JSON text, and a missing token field becomes an empty
     * string that is still sent to the presenter.
     */
    private void getPhoneNum(int code, String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String token = jsonObject.optString("token");
            Logger.debug(TAG, "获取Token：" + "token=" + token);
            // The answer arrives in showLoginInfo or showError.
            mPresenter.loginShanYan(token, mIdentCertificate);
        } catch (Exception e) {
            e.printStackTrace();
            hideWaitDialog();
            openMessageLogin();
        }
    }

    @Override
    public ProgressDialog showWaitDialog(int messageId) {
        return showWaitDialog(getResources().getString(messageId));
    }

    @Override
    public ProgressDialog showWaitDialog(String message) {
        // The first call creates the dialog with its message; a second call before hide reuses the
        // same dialog and only replaces the text.
        if (_isVisible) {
            if (_waitDialog == null) {
                _waitDialog = DialogHelp.getWaitDialog(getContext(), message);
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
        // A failed dismiss is only printed and keeps the old reference, so the next show reuses
        // it.
        if (_isVisible && _waitDialog != null) {
            try {
                _waitDialog.dismiss();
                _waitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showLoginInfo(LoginShanYan loginShanYan) {
        // The id and item id are stored in plain form, and the three session values go through the
        // encrypting setters.
        AppContext.set("KEY_LENOVO_ID", String.valueOf(loginShanYan.getLenovoid()));
        AppContext.setEncyption("KEY_SESSION_TOKEN_ID_CIPHER", loginShanYan.getToken());
        AppContext.setEncyption("KEY_SESSION_ID_CIPHER", loginShanYan.getSessionid());
        AppContext.setEncyption("KEY_LENOVO_WEB_COOKIE_CIPHER", loginShanYan.getCerpPassport());
        AppContext.set("KEY_LENOVO_ITEM_ID_V2", String.valueOf(loginShanYan.getItemID()));
        SDKRequestConfig.getInstance().setItemId(String.valueOf(loginShanYan.getItemID()));
        AppContext.set("KEY_IS_LOGIN", true);
        // The request config gets the token and session read back through the decrypting getters,
        // not taken directly from the response.
        SDKRequestConfig.getInstance().setToken(AppContext.getDecyption("KEY_SESSION_TOKEN_ID_CIPHER", ""));
        SDKRequestConfig.getInstance().setAuthSession(AppContext.getDecyption("KEY_SESSION_ID_CIPHER", ""));
        //闪验登录成功后，显示用户信息
        handleLoginSuccess();
        // Analytics login is recorded after the user lookup has been started.
        ShenCeHelper.login(String.valueOf(loginShanYan.getLenovoid()));
    }

    @Override
    public void hideWaitDailog() {

        // Presenter-facing alias for hideWaitDialog.
        hideWaitDialog();
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void showError(ClubError error, int type) {

        // Type 100 closes the screen and shows no toast for error code 20201. Any other type
        // clears the SDK's cached data, sets the SDK up again, shows a toast on the window and
        // falls back to message login.
        if (type == 100) {
            hideWaitDialog();
            if (null != error && !error.getErrorCode().equals("20201")) {
                AppContext.showToast(error.getErrorMessage());
            }

            getActivity().finish();
        } else {
            hideWaitDialog();
            OneKeyLoginManager.getInstance().clearScripCache(getActivity());
            new ShanYanHelper().initShanYanLogin();
            AppContext.showToast(getActivity().getWindow().getDecorView(), error.getErrorMessage());
            openMessageLogin();
        }

    }

    /**
     * Relies on showLoginInfo having stored the login. An empty uid closes the screen; otherwise
     * the uid is parsed to a long for the profile lookup.
     */
    private void handleLoginSuccess() {
        String uid = AppContext.getInstance().getLoginUid();
        if (TextUtils.isEmpty(uid)) {
            getActivity().finish();
            return;
        }
        if (mUserShowPresenter == null) {
            mUserShowPresenter = new UserShowPresenterImpl();
            mUserShowPresenter.attachView(this);
        }
        // The result comes back in showUser.
        mUserShowPresenter.showUser(Long.parseLong(uid));
    }

    @Override
    public void showUser(User user) {
        // The item id from the profile overwrites the one stored from the login response in both
        // AppContext and SDKRequestConfig.
        AppContext.set("KEY_LENOVO_ACCOUNT_VERIFICATION", user.isVerification());
        AppContext.set("KEY_LENOVO_LOGIN_ACCOUNT", user.getLoginName());
        AppContext.set("KEY_USERNAME", user.getLoginName());
        AppContext.set("KEY_LENOVO_MEMBER_TYPE", user.getMemberType());
        SDKRequestConfig.getInstance().setMemberType(String.valueOf(user.getMemberType()));
        SDKRequestConfig.getInstance().setItemId(user.getItemId());
        AppContext.set("KEY_LENOVO_ITEM_ID_V2", user.getItemId());
        // Notifies the app of the new user before the dialog is hidden and the screen is closed.
        AppContext.getInstance().loginUserChange();
        hideWaitDialog();
        Intent refreshIntent = new Intent("DO_LOGIN_WITH_URL");
        refreshIntent.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(refreshIntent);
        getActivity().finish();
    }

    /**
     * Acts only under SimpleBackActivity and does nothing under SingleModeBackActivity. It
     * replaces this fragment in R.id.container with BindNationalCerFragment;
     * commitAllowingStateLoss lets this run from async callbacks even after state is saved.
     */
    private void openMessageLogin() {
        if (getActivity() instanceof SimpleBackActivity) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(KEY_NATIONAL_CER_VALUE, mIdentCertificate);
                // newInstance calls the no-argument constructor; any exception from building or
                // committing is only printed.
                Fragment mFragment = BindNationalCerFragment.class.newInstance();
                mFragment.setArguments(bundle);
                FragmentManager fragmentManager = ((SimpleBackActivity) getActivity()).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container, mFragment, "FLAG_NATIONAL_TAG");
                fragmentTransaction.commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
