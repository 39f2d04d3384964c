/*
 * Shows a one-step phone-number login screen: the masked number and agreement text come from a
 * JSON string stored in AppContext. Tapping login asks OneKeyLoginManager for a token, and the
 * LoginShanYanContract presenter exchanges that token for a session. On success the session values
 * are stored, a UserShowContract presenter loads the profile, a DO_LOGIN_WITH_URL local broadcast
 * goes out and the host activity finishes. Most failures swap this screen for LoginVerCodeFragment
 * inside SimpleBackActivity's container. The login button and the four third-party icons each need
 * the agreement checkbox ticked or acceptance in PrivacyWarningDialog. A local receiver is
 * registered in onViewCreated and unregistered in onDestroyView, and the wait dialog is shown or
 * hidden only while _isVisible is true.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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
import com.lenovo.club.app.page.user.helper.CountryLoginHelper;
import com.lenovo.club.app.page.user.helper.ThirdLoginUrlHelper;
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
import com.lenovo.club.app.util.Switch;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.dialog.LoginMoreDialog;
import com.lenovo.club.app.widget.dialog.PrivacyWarningDialog;
import com.lenovo.club.user.LoginShanYan;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import org.json.JSONObject;

/**
 * Serves as the view for two presenters: LoginShanYanContract reports the session or an error, and
 * UserShowContract reports the profile that completes the login.
 */
public class LoginShanYanFragment extends BaseFragment implements
        LoginShanYanContract.View, UserShowContract.View {

    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.cbx_agree_declaration)
    CheckBox mCbxAgreeDeclaration;
    @BindView(R.id.btn_login)
    Button mBtnUserLogin;
    /**
     * Created and attached in initView for each new view and detached in onDestroyView; it is kept
     * after detaching, not set to null.
     */
    private LoginShanYanContract.Presenter mPresenter;
    private Unbinder unbinder;
    /**
     * Set true in initView; while it is false, showWaitDialog returns null and hideWaitDialog does
     * nothing.
     */
    private boolean _isVisible;
    /**
     * Built lazily by showWaitDialog and set back to null after a successful dismiss, so the next
     * show builds a new dialog.
     */
    private ProgressDialog _waitDialog;
    private UserShowContract.Presenter mUserShowPresenter;
    /**
     * Filled by initData from the stored JSON; the protocol name and URL are also passed to
     * PrivacyWarningDialog when the login button triggers it.
     */
    private String mPhNumber;
    private String mProtocolName;
    private String mProtocolUrl;

    /**
     * Taken from the host activity in initView, so the host must be a SingleModeBackActivity or a
     * SimpleBackActivity or the cast throws ClassCastException.
     */
    private TitleBar titleBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window, which shows the phone number, out of screenshots and
        // screen recordings.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // An already logged-in user gets the activity finished right away; the fragment still goes
        // on through its view callbacks while the activity closes.
        if (LoginUtils.isLogined(getActivity())) {
            getActivity().finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_login_shanyan, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
        // The receiver registered here must be unregistered in onDestroyView; the two calls stay
        // paired for each view.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lenovo.club.action.USER_CHANGE");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
    }

    @Override
    public void onDestroyView() {
        // The keyboard is hidden before super so it happens while the view still exists.
        KeyboardHelper.hideKeyboard(getContext());
        super.onDestroyView();
        // Detaching both presenters stops late network callbacks from reaching a destroyed view;
        // only the user presenter is nulled, so handleLoginSuccess builds a new one if needed.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUserShowPresenter != null) {
            mUserShowPresenter.detachView();
            mUserShowPresenter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title bar belongs to the host activity, so its right title is hidden again on every
        // resume, not only once at creation.
        titleBar.setRightTitleTextVisblity(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initView(View view) {
        // Binding comes first so the @BindView fields, such as mBtnUserLogin used below, are set
        // before anything reads them.
        unbinder = ButterKnife.bind(this, view);
        super.initView(view);
        _isVisible = true;

        if (getActivity() instanceof SingleModeBackActivity) {
            titleBar = ((SingleModeBackActivity) getActivity()).getTitleBar();
        } else {
            titleBar = ((SimpleBackActivity) getActivity()).getTitleBar();
        }

        titleBar.setBackgroundResource(R.color.white);
        titleBar.getBottomLine().setVisibility(View.GONE);
        titleBar.getTv_titleBarTitleView().setVisibility(View.GONE);
        mBtnUserLogin.setOnClickListener(this);
        view.findViewById(R.id.iv_national_cer).setOnClickListener(this);
        view.findViewById(R.id.iv_wechat).setOnClickListener(this);
        view.findViewById(R.id.iv_qq).setOnClickListener(this);
        view.findViewById(R.id.iv_sina).setOnClickListener(this);
        view.findViewById(R.id.tv_login_more).setOnClickListener(this);
        // Switch.thirdLoginStatus is read once when the view is built; changing it later does not
        // show or hide the third-party row.
        if (Switch.thirdLoginStatus) {
            view.findViewById(R.id.fl_third).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_third).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.fl_third).setVisibility(View.GONE);
            view.findViewById(R.id.ll_third).setVisibility(View.GONE);
        }
        mPresenter = new LoginShanYanPresenterImpl();
        mPresenter.attachView(this);

        // The title bar's back button sends the same cancel broadcast as onBackPressed before
        // finishing, so both exits tell listeners the login was abandoned.
        titleBar.getIv_titleBarLeftImageButton().setOnClickListener(v->{
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(new Intent("intent_action_cancel_login"));

            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public boolean onBackPressed() {
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(new Intent("intent_action_cancel_login"));
        return super.onBackPressed();
    }

    @Override
    public void initData() {
        super.initData();

        // The stored value must be a JSON object; optString returns a default for missing keys,
        // but a value that is not a JSON object makes the constructor throw and lands in the
        // catch.
        try {
            String shanyan_num = AppContext.get("SHANYAN_NUMBER_KEY", "");
            JSONObject jsonObject = new JSONObject(shanyan_num);
            mPhNumber = jsonObject.optString("number");
            mProtocolName = jsonObject.optString("protocolName");
            mProtocolUrl = jsonObject.optString("protocolUrl");

            mTvUsername.setText(mPhNumber);

            // getView() is non-null here because initData runs from onViewCreated.
            StringTools.getLoginPageTips(getContext(), ((TextView) getView().findViewById(R.id.tv_use_tips)), mProtocolName, mProtocolUrl);
        } catch (Exception e) {
            // Any exception in the block, including one from StringTools, switches to
            // verification-code login and shows the error toast.
            e.printStackTrace();
            // 如果获取不到手机号 拉起验证码登录页
            openMessageLogin();
            AppContext.showToast(R.string.tv_shanyan_login_error);
        }
    }


    /**
     * Finds the view whose id is passed as phoneNum and applies gone as its visibility; it does
     * nothing once the view is destroyed.
     */
    public void setVisibility(int phoneNum, int gone) {
        View view = getView();
        if (view != null) {
            view.findViewById(phoneNum).setVisibility(gone);
        }
    }

    @Override
    public void onClick(View v) {
        // Every third-party case has the same shape: with the box unchecked, a warning dialog
        // opens with selectCheckBox false, so agreeing runs the action but leaves the box
        // unchecked, and break skips the direct call; every click, matched or not, is tracked at
        // the end.
        switch (v.getId()) {
            case R.id.btn_login:
                handleLogin();
                break;

            case R.id.tv_login_more:
                ClubMonitor.getMonitorInstance().eventAction("clickOtherLogin", EventType.Click, true);
                Bundle bundle = new Bundle();
                // Only this path opens LoginMoreDialog without the agreement check; the bundle
                // marks the source as shanyan with no existing account.
                bundle.putBoolean("KEY_MODE_NEW_ACCOUNT_LOGIN", false);
                bundle.putString("DATA_LOGIN_KEY", "shanyan");
                bundle.putBoolean("DATA_HAS_ACCOUNT_KEY", false);
                new LoginMoreDialog(getActivity(), bundle).show();
                break;

            case R.id.iv_national_cer:
                if (!mCbxAgreeDeclaration.isChecked()) {
                    showPrivacyWarning(new OnSelectCallback() {
                        @Override
                        public void onAgree() {
                            new CountryLoginHelper().doCountryAuth(getActivity());
                        }

                        @Override
                        public void onCancle() {
                        }
                    }, false);
                    break;
                }
                new CountryLoginHelper().doCountryAuth(getActivity());
                break;

            case R.id.iv_wechat:
                if (!mCbxAgreeDeclaration.isChecked()) {
                    showPrivacyWarning(new OnSelectCallback() {
                        @Override
                        public void onAgree() {
                            ThirdLoginUrlHelper.doWX(getActivity());
                        }

                        @Override
                        public void onCancle() {
                        }
                    }, false);
                    break;
                }
                ThirdLoginUrlHelper.doWX(getActivity());
                break;

            case R.id.iv_qq:
                if (!mCbxAgreeDeclaration.isChecked()) {
                    showPrivacyWarning(new OnSelectCallback() {
                        @Override
                        public void onAgree() {
                            doQQLogin();
                        }

                        @Override
                        public void onCancle() {
                        }
                    }, false);
                    break;
                }
                doQQLogin();
                break;

            case R.id.iv_sina:
                if (!mCbxAgreeDeclaration.isChecked()) {
                    showPrivacyWarning(new OnSelectCallback() {
                        @Override
                        public void onAgree() {
                            doSina();
                        }

                        @Override
                        public void onCancle() {
                        }
                    }, false);
                    break;
                }
                doSina();
                break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Opens ThirdLoginWebView on the URL the helper builds for "qqsns", started for a result with
     * request code 5, the same code doSina uses.
     */
    private void doQQLogin() {

        ClubMonitor.getMonitorInstance().eventAction("doQQLogin", EventType.Click, true);

        String url = ThirdLoginUrlHelper.getThirdLoginUrl(getActivity(), "qqsns");
        Intent intent = new Intent(getActivity(), ThirdLoginWebView.class);
        intent.putExtra("url", url);
        startActivityForResult(intent, 5);
    }

    private void doSina() {
        // The package check comes before the monitor event, so a missing app produces only the
        // toast and no event.
        if (!TDevice.isPackageExist("com.sina.weibo")) {
            AppContext.showToast(R.string.tv_share_noweibo_msg);
            return;
        }
        ClubMonitor.getMonitorInstance().eventAction("doSinaLogin", EventType.Click, true);

        String url = ThirdLoginUrlHelper.getThirdLoginUrl(getActivity(), "sina");
        Intent intent = new Intent(getActivity(), ThirdLoginWebView.class);
        intent.putExtra("url", url);
        startActivityForResult(intent, 5);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 处理登录
     */
    private void handleLogin() {
        // A false from validate does not end the attempt: validate's dialog can still call login
        // once the user agrees.
        if (!validate()) {
            return;
        }
        login();
    }

    /**
     * When unchecked, this returns false but opens a dialog with selectCheckBox true, whose agree
     * button ticks the box and calls login directly without validating again.
     */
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
     * selectCheckBox true both puts the protocol name and URL into the dialog text and ticks the
     * checkbox on agree; false leaves the default text and the checkbox as they are. The left
     * button maps to onCancle and the right button to onAgree.
     */
    private void showPrivacyWarning(OnSelectCallback callback, boolean selectCheckBox) {
        KeyboardHelper.hideKeyboard(getContext());
        PrivacyWarningDialog dialog = new PrivacyWarningDialog(getActivity());
        if (selectCheckBox) {
            dialog.editTipsContent(mProtocolName, mProtocolUrl);
        }
        dialog.setOnListener(new PrivacyWarningDialog.OnListener() {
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
        dialog.show();
    }

    /**
     * The wait dialog shown here stays up across the SDK call and the presenter request, and is
     * hidden only by a failure branch, showError or showUser.
     */
    private void login() {

        ClubMonitor.getMonitorInstance().eventAction("clickShanYanLogin", EventType.Click, true);
        KeyboardHelper.hideKeyboard(getContext());
        showWaitDialog(R.string.progress_login);
        OneKeyLoginManager.getInstance().loginAuth(new LoginAuthListener() {
            @Override
            public void getLoginTokenStatus(int code, String result) {
                Logger.debug(TAG, "获取Token：code=" + code + "result==" + result);
                // Only SDK status 1000 continues to the token exchange; any other status clears
                // the official login info, falls back to verification-code login and shows a
                // toast.
                if (code == 1000) {
                    getPhoneNum(code, result);
                } else {
                    hideWaitDialog();
                    AppContext.clearOfficialLoginInfo();
                    openMessageLogin();
                    AppContext.showToast(R.string.tv_shanyan_login_error);
                }
            }
        });
    }

    /**
     * Reads the token field from the SDK's JSON result and hands it to the presenter; a result
     * that is not JSON hides the dialog and falls back to verification-code login without a toast.
     */
    private void getPhoneNum(int code, String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String token = jsonObject.optString("token");
            Logger.debug(TAG, "获取Token：token=" + token);

            mPresenter.loginShanYan(token);
        } catch (Exception e) {
            e.printStackTrace();
            hideWaitDialog();
            openMessageLogin();
        }
    }


    @Override
    public ProgressDialog showWaitDialog(int resId) {
        return showWaitDialog(getResources().getString(resId));
    }

    /**
     * Reuses one dialog and only updates its message, so calling this twice shows one dialog with
     * the latest text; the second null check covers DialogHelp returning null.
     */
    @Override
    public ProgressDialog showWaitDialog(String message) {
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
        // If dismiss throws, the exception is logged and the reference is kept, so a later call
        // can try again.
        if (_isVisible && _waitDialog != null) {
            try {
                _waitDialog.dismiss();
                _waitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Stores the session, with the token, session id and web cookie encrypted, then loads the
     * token and session into SDKRequestConfig through getDecyption so the config holds the values
     * as stored. handleLoginSuccess runs after these writes because it reads the login uid from
     * AppContext.
     */
    @Override
    public void showLoginInfo(LoginShanYan loginShanYan) {
        AppContext.set("KEY_LENOVO_ID", String.valueOf(loginShanYan.getLenovoid()));
        AppContext.setEncyption("KEY_SESSION_TOKEN_ID_CIPHER", loginShanYan.getToken());
        AppContext.setEncyption("KEY_SESSION_ID_CIPHER", loginShanYan.getSessionid());
        AppContext.setEncyption("KEY_LENOVO_WEB_COOKIE_CIPHER", loginShanYan.getCerpPassport());
        AppContext.set("KEY_LENOVO_ITEM_ID_V2", String.valueOf(loginShanYan.getItemID()));
        SDKRequestConfig.getInstance().setItemId(String.valueOf(loginShanYan.getItemID()));
        AppContext.set("KEY_IS_LOGIN", true);
        SDKRequestConfig.getInstance().setToken(AppContext.getDecyption("KEY_SESSION_TOKEN_ID_CIPHER", ""));
        SDKRequestConfig.getInstance().setAuthSession(AppContext.getDecyption("KEY_SESSION_ID_CIPHER", ""));


        handleLoginSuccess();
        ShenCeHelper.login(String.valueOf(loginShanYan.getLenovoid()));

    }

    @Override
    public void hideWaitDailog() {
        hideWaitDialog();
    }

    @Override
    public void showWaitDailog() {
    }

    @Override
    public void showError(ClubError error, int code) {

        // Code 100 ends the screen: it hides the dialog, shows the error message except for the
        // one error code compared below, and finishes the activity. Any other code resets the
        // one-key SDK by clearing its cache and running initShanYanLogin again, then shows the
        // message and moves to verification-code login.
        if (code == 100) {
            hideWaitDialog();
            if (error != null && !error.getErrorCode().equals("20201")) {
                AppContext.showToast(error.getErrorMessage());
            }
            getActivity().finish();
        } else {
            OneKeyLoginManager.getInstance().clearScripCache(getActivity());

            ShanYanHelper shanYanHelper = new ShanYanHelper();
            shanYanHelper.initShanYanLogin();
            AppContext.showToast(getActivity().getWindow().getDecorView(),
                    error.getErrorMessage());
            openMessageLogin();
        }

    }

    /**
     * An empty login uid finishes the activity without loading the profile; otherwise the uid must
     * be numeric, because Long.parseLong throws on anything else.
     */
    private void handleLoginSuccess() {
        String loginUid = AppContext.getInstance().getLoginUid();

        if (TextUtils.isEmpty(loginUid)) {
            getActivity().finish();
            return;
        }

        if (mUserShowPresenter == null) {
            mUserShowPresenter = new UserShowPresenterImpl();
            mUserShowPresenter.attachView(this);
        }
        mUserShowPresenter.showUser(Long.parseLong(loginUid));
    }

    /**
     * Stores profile fields, and the item id from the profile replaces the one showLoginInfo
     * saved, in both AppContext and SDKRequestConfig. loginUserChange runs before the dialog is
     * hidden and the DO_LOGIN_WITH_URL broadcast is sent, and finishing the activity comes last.
     */
    @Override
    public void showUser(User user) {
        AppContext.set("KEY_LENOVO_ACCOUNT_VERIFICATION", user.isVerification());
        AppContext.set("KEY_LENOVO_LOGIN_ACCOUNT", user.getLoginName());
        AppContext.set("KEY_USERNAME", user.getLoginName());
        AppContext.set("KEY_LENOVO_MEMBER_TYPE", user.getMemberType());
        SDKRequestConfig.getInstance().setMemberType(String.valueOf(user.getMemberType()));
        SDKRequestConfig.getInstance().setItemId(user.getItemId());
        AppContext.set("KEY_LENOVO_ITEM_ID_V2", user.getItemId());
        AppContext.getInstance().loginUserChange();
        hideWaitDialog();

        Intent intent = new Intent("DO_LOGIN_WITH_URL");

        intent.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
        getActivity().finish();


    }


    /**
     * Works only when the host is SimpleBackActivity; in SingleModeBackActivity nothing happens. A
     * LoginVerCodeFragment tagged FLAG_TAG is put back under that tag; otherwise one tagged
     * "message" is reused or created with KEY_MODE_LOGIN false. For example, with this fragment in
     * the container and neither tag present, a new LoginVerCodeFragment replaces it under
     * "message".
     */
    private void openMessageLogin() {
        if (getActivity() instanceof SimpleBackActivity) {
            try {
                FragmentTransaction transaction = ((SimpleBackActivity) getActivity())
                        .getSupportFragmentManager().beginTransaction();
                Fragment fragment = ((SimpleBackActivity) getActivity()).getSupportFragmentManager()
                        .findFragmentByTag("FLAG_TAG");
                if (fragment == null || !(fragment instanceof LoginVerCodeFragment)) {
                    Fragment fragment1 = ((SimpleBackActivity) getActivity()).getSupportFragmentManager()
                            .findFragmentByTag("message");
                    if (fragment1 == null) {

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("KEY_MODE_LOGIN", false);
                        fragment1 = LoginVerCodeFragment.class.newInstance();
                        fragment1.setArguments(bundle);
                        transaction.replace(R.id.container, fragment1, "message");
                        // commitAllowingStateLoss lets the swap happen from SDK and network
                        // callbacks that can arrive after the activity has saved its state.
                        transaction.commitAllowingStateLoss();
                    } else {
                        transaction.replace(R.id.container, fragment1, "message");
                        transaction.commitAllowingStateLoss();
                    }
                } else {
                    transaction.replace(R.id.container, fragment, "FLAG_TAG");
                    transaction.commitAllowingStateLoss();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * When another part of the app reports a user change while this fragment is attached, it sends
     * the same DO_LOGIN_WITH_URL broadcast as showUser and finishes, so both endings close the
     * screen the same way.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if ("com.lenovo.club.action.USER_CHANGE".equals(intent.getAction())) {
                if (getActivity() != null) {

                    Intent intent1 = new Intent("DO_LOGIN_WITH_URL");

                    intent1.setPackage("com.lenovo.club.app");
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent1);
                    getActivity().finish();
                }
            }
        }
    };

}
