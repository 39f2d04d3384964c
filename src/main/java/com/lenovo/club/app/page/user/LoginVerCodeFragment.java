/*
 * Runs the SMS-code login screen. The user either keeps the stored recent mobile number (shown
 * masked) or types one, requests a code, enters it and must accept the agreement before logging
 * in. Third-party login buttons are gated on the same agreement. Three presenters report back
 * through the view callbacks: the SMS presenter through showSendVercode, the login presenter
 * through showLoginInfo, and the profile presenter through showUser, with failures going to
 * showError. A successful login stores the session in AppContext and SDKRequestConfig, loads the
 * profile, broadcasts DO_LOGIN_WITH_URL and finishes the host activity. mUserMobile, mVerifycode
 * and mRecentUserName are shared state that several methods rewrite before each use.
 */
package com.lenovo.club.app.page.user;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.UrlPath;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.user.LoginVerCodeContract;
import com.lenovo.club.app.core.user.SendSmsContract;
import com.lenovo.club.app.core.user.UserShowContract;
import com.lenovo.club.app.core.user.impl.LoginVerCodePresenterImpl;
import com.lenovo.club.app.core.user.impl.SendSmsPresenterImpl;
import com.lenovo.club.app.core.user.impl.UserShowPresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.SingleModeBackActivity;
import com.lenovo.club.app.page.user.helper.CountryLoginHelper;
import com.lenovo.club.app.page.user.helper.ThirdLoginUrlHelper;
import com.lenovo.club.app.page.user.listener.OnSelectCallback;
import com.lenovo.club.app.page.user.model.RecentLoginMode;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.CountDownButtonHelper;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.KeyboardHelper;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.SafeKey;
import com.lenovo.club.app.util.StringTools;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.Switch;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.ThemeUtil;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.dialog.LoginMoreDialog;
import com.lenovo.club.app.widget.dialog.PrivacyWarningDialog;
import com.lenovo.club.user.LoginInfo;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.HashMap;

/**
 *
 * fragment, login account via verification code
 */
public class LoginVerCodeFragment extends BaseFragment implements
        LoginMoreDialog.ChangeAccountListener, SendSmsContract.View, LoginVerCodeContract.View, UserShowContract.View {
    /**
     * Set true in initView; showWaitDialog and hideWaitDialog do nothing while it is false, so
     * dialog calls made before the view is set up are ignored.
     */
    private boolean _isVisible;
    /**
     * One progress dialog reused for both the code request and login; it is created on first show
     * and nulled on dismiss, so the next show builds a fresh one.
     */
    private ProgressDialog _waitDialog;
    //user account - notice it is not user name
    private String mUserMobile = "";
    /**
     * Container of the editable mobile field; it is visible only when no recent mobile is in use,
     * and tv_username is shown in its place otherwise.
     */
    @BindView(R.id.ll_username)
    View mllUsername;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.et_user_mobile)
    EditText mEtUserMobile;
    @BindView(R.id.et_verifycode)
    EditText mEtVerifycode;
    @BindView(R.id.tv_get_verifycode)
    TextView mTvGetVerifycode;
    @BindView(R.id.btn_login)
    Button mBtnUserLogin;
    @BindView(R.id.cbx_agree_declaration)
    CheckBox mCbxAgreeDeclaration;
    @BindView(R.id.tv_use_legal)
    TextView mTvUseLegal;
    @BindView(R.id.tv_privacy_protocol)
    TextView mTvPrivacyProtocol;
    /**
     * Borrowed from the host activity in initView; this fragment restyles it and puts its own
     * register entry in the right-hand text.
     */
    private TitleBar titleBar;
    /**
     * Refreshed from the code field by registerBtnState and validate; login sends whatever value
     * was stored last.
     */
    private String mVerifycode;
    private SendSmsContract.Presenter mSmsPresenter;
    private LoginVerCodeContract.Presenter mLoginPresenter;
    private UserShowContract.Presenter mUserShowPresenter;
    /**
     * When true, the stored recent mobile is ignored and the user types a number; it comes from
     * the fragment arguments or is set by onChangeAccount.
     */
    private boolean mNewLoginAccount;
    private Unbinder unbinder;
    /**
     * A non-empty value means this stored mobile is used instead of the text field in
     * registerBtnState, checkUsernameAndNetwork and validate; onChangeAccount clears it.
     */
    private String mRecentUserName;

    /**
     * Argument key read in onCreate; the lookup uses the string value "KEY_MODE_LOGIN", and an
     * absent key reads as false.
     */
    public static final String KEY_MODE_NEW_ACCOUNT_LOGIN = "KEY_MODE_LOGIN";
    /**
     * Rebuilt on every code request and cancelled in onDestroyView so that no countdown outlives
     * the view.
     */
    private CountDownButtonHelper mCountDownHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots and insecure display of this window, which keeps the
        // mobile number and code out of captures.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        Bundle bundle = getArguments();
        // The arguments are optional; without them mNewLoginAccount stays false, so a stored
        // recent login is offered.
        if (bundle != null) {
            mNewLoginAccount = bundle.getBoolean(KEY_MODE_NEW_ACCOUNT_LOGIN);
        }
        // Already logged in: the host is finished, but onCreate still returns normally and the
        // view is still built.
        if (LoginUtils.isLogined(getActivity()))
            getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_login_vercode, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first: initData adds listeners to the views that ButterKnife binds in
        // initView.
        initView(view);
        initData();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.lenovo.club.action.USER_CHANGE");
        // The receiver is registered per view and removed in onDestroyView, which keeps
        // registration and removal paired.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        // The countdown is stopped before the view goes away so that it no longer updates the
        // get-code text.
        if(mCountDownHelper != null){
            mCountDownHelper.cancle();
        }
        // Presenters are detached so that late network callbacks do not reach a destroyed view;
        // the profile presenter exists only after a successful login, hence its null check.
        mSmsPresenter.detachView();
        mLoginPresenter.detachView();
        if (mUserShowPresenter != null) {
            mUserShowPresenter.detachView();
            mUserShowPresenter = null;
        }
        KeyboardHelper.hideKeyboard(getContext());
        super.onDestroyView();
        // Unbinding releases the ButterKnife view references after the base class has finished its
        // own teardown.
        if (unbinder != null) {
            unbinder.unbind();
        }
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The register text on the title bar is made visible again on every resume.
        titleBar.setRightTitleTextVisblity(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initView(View view) {
        // The @BindView fields are filled from the inflated view; the Unbinder is kept so that
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        super.initView(view);
        _isVisible = true;
        // The host must be one of these two activity types; any other host fails the cast in the
        // else branch.
        if (getActivity() instanceof SingleModeBackActivity) {
            titleBar = ((SingleModeBackActivity) getActivity()).getTitleBar();
        } else {
            titleBar = ((SimpleBackActivity) getActivity()).getTitleBar();
        }
        titleBar.setBackgroundResource(R.color.white);
        titleBar.getBottomLine().setVisibility(View.GONE);
        titleBar.getTv_titleBarTitleView().setVisibility(View.GONE);
        titleBar.setRightTextColor(getResources().getColor(R.color.tv_task_direction));
        // Passing this as the listener routes title-bar taps to onClick under the id
        // tv_titleBar_text_right.
        titleBar.setRightTitleText(getResources().getString(R.string.tv_immediatelyregister), this);
        // Every clickable view below goes through the single onClick switch.
        mTvGetVerifycode.setOnClickListener(this);
        mBtnUserLogin.setOnClickListener(this);
        view.findViewById(R.id.iv_national_cer).setOnClickListener(this);
        view.findViewById(R.id.iv_wechat).setOnClickListener(this);
        view.findViewById(R.id.iv_qq).setOnClickListener(this);
        view.findViewById(R.id.iv_sina).setOnClickListener(this);
        view.findViewById(R.id.tv_login_more).setOnClickListener(this);
        StringTools.getLoginPageTips(getContext(), (TextView) view.findViewById(R.id.tv_use_tips));
        // A global switch decides whether the third-party login section is shown at all.
        if(Switch.thirdLoginStatus){
            view.findViewById(R.id.fl_third).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_third).setVisibility(View.VISIBLE);
        }else {
            view.findViewById(R.id.fl_third).setVisibility(View.GONE);
            view.findViewById(R.id.ll_third).setVisibility(View.GONE);
        }
        // The back arrow sends the same cancel broadcast as onBackPressed, so listeners hear of a
        // cancelled login by either route before the host finishes.
        titleBar.getIv_titleBarLeftImageButton().setOnClickListener(v -> {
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
        // Both fields share one watcher, so an edit in either one recomputes the button state.
        mEtUserMobile.addTextChangedListener(textWatcher);
        mEtVerifycode.addTextChangedListener(textWatcher);
        // Ticking or unticking the agreement also re-evaluates the button state and logs the
        // click.
        mCbxAgreeDeclaration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                registerBtnState();
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        mTvUseLegal.setOnClickListener(this);
        mTvPrivacyProtocol.setOnClickListener(this);
        RecentLoginMode recentLoginMode = LoginUtils.getInstance().getRecentLoginMode();
        // The stored mobile is used only if a recent mode exists, its mobile is non-empty and the
        // screen is not in new-account mode; in every other case the input field is shown.
        if (recentLoginMode != null && !StringUtils.isEmpty(recentLoginMode.getMobile()) && !mNewLoginAccount) {
            mllUsername.setVisibility(View.GONE);
            mTvUsername.setVisibility(View.VISIBLE);
            mRecentUserName = recentLoginMode.getMobile();
            if (!StringUtils.isEmpty(mRecentUserName)) {
                // The stored number is shown masked, and registerBtnState runs at once so that the
                // get-code text is coloured without any typing.
                String displayName = LoginUtils.getInstance().proguardUserName(mRecentUserName);
                mTvUsername.setText(displayName);
                registerBtnState();
            } else {
                mllUsername.setVisibility(View.VISIBLE);
                mTvUsername.setVisibility(View.GONE);
            }


        } else {
            mllUsername.setVisibility(View.VISIBLE);
            mTvUsername.setVisibility(View.GONE);
        }
        // Presenters are created after the listeners; the callbacks never run until a request is
        // made, so this order is harmless.
        mSmsPresenter = new SendSmsPresenterImpl();
        mSmsPresenter.attachView(this);
        mLoginPresenter = new LoginVerCodePresenterImpl();
        mLoginPresenter.attachView(this);
    }

    /**
     * Does nothing once the view is gone; the id must exist in the layout, or findViewById returns
     * null.
     */
    public void setVisibility(int id, int visibility) {
        View view = getView();
        if (view != null) {
            View targetView = view.findViewById(id);
            targetView.setVisibility(visibility);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Opens registration and passes this fragment's arguments along unchanged, then logs a
            // register-click event.
            case R.id.tv_titleBar_text_right:
                UIHelper.showSimpleBack(getActivity(),
                        SimpleBackPage.USER_REGISTER, getArguments());
                HashMap<String, Object> params = new HashMap<>();
                params.put("register_type", PropertyID.VALUE_REGISTER_TYPE.C端会员注册.name());
                params.put("page_name", PropertyID.VALUE_PAGE_NAME.登录.name());
                ShenCeHelper.track("RegisterButtonClick", params);
                break;
            case R.id.btn_login:
                handleLogin();
                break;
            case R.id.iv_wechat:
                // With the agreement unticked, the privacy dialog is shown and the login runs only
                // from onAgree; the break prevents an immediate second run, and cancelling does
                // nothing.
                if (!mCbxAgreeDeclaration.isChecked()) {
                    showPrivacyWarning(new OnSelectCallback() {
                        @Override
                        public void onAgree() {
                            ThirdLoginUrlHelper.doWX(getActivity());
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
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
                    });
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
                    });
                    break;
                }
                doSina();
                break;
            case R.id.iv_national_cer:
                if (!mCbxAgreeDeclaration.isChecked()) {
                    showPrivacyWarning(new OnSelectCallback() {
                        @Override
                        public void onAgree() {
                            CountryLoginHelper countryLoginHelper = new CountryLoginHelper();
                            countryLoginHelper.doCountryAuth(getActivity());
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                    break;
                }
                CountryLoginHelper countryLoginHelper = new CountryLoginHelper();
                countryLoginHelper.doCountryAuth(getActivity());
                break;
            // The GetCode event is logged on every tap, even when the input or network checks stop
            // the request.
            case R.id.tv_get_verifycode: {
                getVerifycode();
                HashMap<String,Object> eventParams=new HashMap<>();
                eventParams.put("service_type", PropertyID.VALUE_SERVICE_TYPE.快捷登录.name());
                eventParams.put("get_type", PropertyID.VALUE_GET_TYPE.手机号.name());
                ShenCeHelper.track("GetCode", eventParams);
                break;
            }
            case R.id.tv_use_legal:
                UIHelper.showMall(getActivity(), UrlPath.USE_REGISTER_URL);
                break;
            case R.id.tv_login_more:
                // Tells the more-options dialog whether a recent account is in use; registering
                // this as ChangeAccountListener lets the dialog switch the screen to manual entry.
                Bundle bundle = new Bundle();
                bundle.putBoolean("KEY_MODE_NEW_ACCOUNT_LOGIN", mNewLoginAccount);
                bundle.putString("DATA_LOGIN_KEY", "message");
                bundle.putBoolean("DATA_HAS_ACCOUNT_KEY", !StringUtils.isEmpty(mRecentUserName));
                LoginMoreDialog dialog = new LoginMoreDialog(getActivity(), bundle);
                dialog.setChangeAccountListener(this);
                dialog.show();
                break;
            case R.id.tv_privacy_protocol:
                UIHelper.showMall(getActivity(), UrlPath.getAboutAppPrivacy());
                break;
            default:
                break;
        }
        // Runs after the switch, so every click is tracked whichever case handled it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds the third-party URL for "qqsns" and opens it in ThirdLoginWebView for a result with
     * request code 5; onActivityResult only hands off to the base class.
     */
    private void doQQLogin() {
        ClubMonitor.getMonitorInstance().eventAction("doQQLogin", EventType.Click, true);
        String url = ThirdLoginUrlHelper.getThirdLoginUrl(getActivity(),
                "qqsns");
        Intent intent = new Intent(getActivity(), ThirdLoginWebView.class);
        intent.putExtra("url", url);
        startActivityForResult(intent, 5);
    }

    private void doSina() {
        // Shows a toast and stops if the named package is not installed, before any monitoring
        // event is logged.
        if (!TDevice.isPackageExist("com.sina.weibo")) {
            AppContext.showToast(R.string.tv_share_noweibo_msg);
            return;
        }
        ClubMonitor.getMonitorInstance().eventAction("doSinaLogin", EventType.Click, true);
        String url = ThirdLoginUrlHelper.getThirdLoginUrl(getActivity(),
                "sina");
        Intent intent = new Intent(getActivity(), ThirdLoginWebView.class);
        intent.putExtra("url", url);
        startActivityForResult(intent, 5);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Recomputes the UI state from the inputs. The get-code text turns grey when the mobile is
     * empty or not all digits. The login button is marked selected only when the mobile is all
     * digits and the code passes isValidVerifyCode. The empty checks come first because
     * TextUtils.isDigitsOnly returns true for "". Example: "12a" gives grey text and an unselected
     * button. Unlike validate, the raw text is used here, without antiXssEncoder.
     */
    private void registerBtnState() {
        if (!StringUtils.isEmpty(mRecentUserName)) {
            mUserMobile = mRecentUserName;
        } else {
            mUserMobile = mEtUserMobile.getText().toString();
        }
        mVerifycode = mEtVerifycode.getText().toString();
        if (TextUtils.isEmpty(mUserMobile) || !TextUtils.isDigitsOnly(mUserMobile)) {
            mTvGetVerifycode.setTextColor(ThemeUtil.getValueOfColorAttr(this,
                    R.attr.titleLightGrayColor));
        } else {
            mTvGetVerifycode.setTextColor(getContext().getResources().getColor(R.color
                    .tv_task_direction));
        }
        if (TextUtils.isEmpty(mUserMobile)||!TextUtils.isDigitsOnly(mUserMobile)||TextUtils.isEmpty(mVerifycode) || !StringUtils.isValidVerifyCode(mVerifycode)) {
            mBtnUserLogin.setSelected(false);
        } else {
            mBtnUserLogin.setSelected(true);
        }
    }

    /**
     * Only afterTextChanged acts, so the state is computed once the edit is complete.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            registerBtnState();
        }
    };

    /**
     * The wait dialog appears only after the checks pass, so a rejected request shows a toast and
     * no spinner.
     */
    private void getVerifycode() {
        if (!checkUsernameAndNetwork()) {
            return;
        }
        showWaitDialog(R.string.user_register_getting_vercode);
        sendVerifycode();
    }

    /**
     * Loads mUserMobile from the recent number or the encoded field and checks, in order, that it
     * is non-empty, then all digits, then that there is a network. Input errors are therefore
     * reported before the offline error. Each failure shows a toast and returns false.
     */
    private boolean checkUsernameAndNetwork() {
        if (!StringUtils.isEmpty(mRecentUserName)) {
            mUserMobile = mRecentUserName;
        } else {
            mUserMobile = StringTools.antiXssEncoder(mEtUserMobile.getText().toString());
        }
        if (TextUtils.isEmpty(mUserMobile)) {
            AppContext.showToastShort(R.string.tv_input_mobile);
            mEtUserMobile.requestFocus();
            return false;

        }

        if (!TextUtils.isDigitsOnly(mUserMobile)) {
            AppContext.showToastShort(R.string.tv_input_mobile_error);
            mEtUserMobile.requestFocus();
            return false;
        }
        if (!TDevice.hasNetwork()) {
            AppContext.showToastShort(R.string.tip_no_internet);
            return false;
        }
        return true;
    }

    /**
     * Stops quietly if the host activity is finishing.
     */
    private void sendVerifycode() {
        if (getActivity().isFinishing())
            return;
        // The countdown starts before the request is sent, so it runs even if sending fails; its
        // finish callback is empty.
        mCountDownHelper = new CountDownButtonHelper(mTvGetVerifycode, getString(R.string.lenovo_bind_itcode_dialog_verify_btn), 60, 1);
        mCountDownHelper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {
            }
        });
        mCountDownHelper.start();
        // Sends the mobile together with a SafeKey.base64 value derived from the same number; the
        // reply arrives in showSendVercode or showError.
        mSmsPresenter.sendSms(mUserMobile, (byte) 0, SafeKey.base64(getActivity(), mUserMobile));
    }

    private void handleLogin() {
        // The monitoring event is logged before validation, so every tap counts, including
        // rejected ones.
        ClubMonitor.getMonitorInstance().eventAction("doLoginFromMessageLogin", EventType.Click, true);
        if (!validate()) return;
        login();
    }

    /**
     * Loads mUserMobile and mVerifycode, then checks: mobile empty, mobile not all digits, code
     * empty, code invalid, agreement unticked. The first failure shows a toast, focuses the field
     * at fault and returns false.
     */
    private boolean validate() {
        if (!StringUtils.isEmpty(mRecentUserName)) {
            mUserMobile = mRecentUserName;
        } else {
            mUserMobile = StringTools.antiXssEncoder(mEtUserMobile.getText().toString());
        }
        mVerifycode = mEtVerifycode.getText().toString();
        if (TextUtils.isEmpty(mUserMobile)) {
            AppContext.showToast(R.string.tv_input_mobile);
            mEtUserMobile.requestFocus();
            return false;
        }
        if (!TextUtils.isDigitsOnly(mUserMobile)) {
            AppContext.showToast(R.string.tv_input_mobile_error);
            mEtUserMobile.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(mVerifycode)) {
            AppContext.showToast(R.string.tv_input_vercode);
            mEtVerifycode.requestFocus();
            return false;
        }

        if (!StringUtils.isValidVerifyCode(mVerifycode)) {
            AppContext.showToast(R.string.tv_input_vercode_error);
            mEtVerifycode.requestFocus();
            return false;
        }

        // Without agreement, the privacy dialog's agree path calls login() itself; returning false
        // keeps handleLogin from logging in a second time.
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
            });
            return false;
        }
        return true;
    }

    /**
     * Agreeing ticks the checkbox before the callback runs, which also refreshes the button state
     * through its change listener; declining only forwards onCancle.
     */
    private void showPrivacyWarning(OnSelectCallback onSelectCallback) {
        KeyboardHelper.hideKeyboard(getContext());
        PrivacyWarningDialog warningDialog = new PrivacyWarningDialog(getActivity());
        warningDialog.setOnListener(new PrivacyWarningDialog.OnListener() {
            @Override
            public void onLeftClick(View view) {
                if (onSelectCallback != null) {
                    onSelectCallback.onCancle();
                }
            }

            @Override
            public void onRightClick(View view) {
                mCbxAgreeDeclaration.setChecked(true);
                if (onSelectCallback != null) {
                    onSelectCallback.onAgree();
                }
            }
        });
        warningDialog.show();
    }

    /**
     * Relies on validate having set mUserMobile and mVerifycode; the result arrives in
     * showLoginInfo or showError.
     */
    private void login() {
        KeyboardHelper.hideKeyboard(getContext());
        showWaitDialog(R.string.progress_login);
        mLoginPresenter.loginVerCode(mUserMobile, mVerifycode, SafeKey.base64(getActivity(), mUserMobile));
    }

    @Override
    public ProgressDialog showWaitDialog(int resid) {
        return showWaitDialog(getResources().getString(resid));
    }

    /**
     * Reuses the existing dialog and only swaps its message; it returns null while _isVisible is
     * false.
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
        // If dismiss throws, the exception is printed and _waitDialog stays set, so the next show
        // reuses it.
        if (_isVisible) {
            {
                if (_waitDialog != null) {
                    try {
                        _waitDialog.dismiss();
                        _waitDialog = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void showSendVercode(Boolean sucess) {
        if (sucess) {
            AppContext.showToast(R.string.tv_receive_vercode);
        } else {
            AppContext.showToast(R.string.tv_receive_vercode_error);
        }

    }

    @Override
    public void showLoginInfo(LoginInfo logininfo) {
        String msg = logininfo.getIssueMsg();
        if (!TextUtils.isEmpty(msg)) {
            AppContext.showToastShort(msg);
        }
        AppContext.set("KEY_USERNAME", mUserMobile);
        AppContext.set("KEY_LENOVO_ID", String.valueOf(logininfo.getLenovoid()));
        AppContext.setEncyption("KEY_SESSION_TOKEN_ID_CIPHER", logininfo.getToken());
        AppContext.setEncyption("KEY_SESSION_ID_CIPHER", logininfo.getSessionid());
        AppContext.setEncyption("KEY_LENOVO_WEB_COOKIE_CIPHER", logininfo.getCerpPassport());
        AppContext.set("KEY_LENOVO_ITEM_ID_V2", String.valueOf(logininfo.getItemID()));
        SDKRequestConfig.getInstance().setItemId(String.valueOf(logininfo.getItemID()));
        AppContext.set("KEY_LENOVO_LOGIN_ACCOUNT", mUserMobile);
        AppContext.set("KEY_IS_LOGIN", true);
        SDKRequestConfig.getInstance().setToken(AppContext.getDecyption("KEY_SESSION_TOKEN_ID_CIPHER", ""));
        SDKRequestConfig.getInstance().setAuthSession(AppContext.getDecyption("KEY_SESSION_ID_CIPHER", ""));
        LoginUtils.getInstance().setRecentLoginMode(1, mUserMobile, "", "");
        handleLoginSuccess();
        ShenCeHelper.login(String.valueOf(logininfo.getLenovoid()));
    }

    @Override
    public void hideWaitDailog() {
        hideWaitDialog();
    }

    @Override
    public void showError(ClubError error, int action) {
        if (action == 100) {
            this.hideWaitDialog();
            if (error != null && !error.getErrorCode().equals("20201"))
                AppContext.showToast(error.getErrorMessage());
            getActivity().finish();
        } else {
            AppContext.showToast(error.getErrorMessage());
            AppContext.clearOfficialLoginInfo();
        }
    }

    /**
     * An empty uid ends the flow with no profile fetch; otherwise the profile presenter is created
     * on first use and asked for the user.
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
        mUserShowPresenter.showUser(Long.parseLong(uid));
    }

    /**
     * The item id from the profile overwrites the one stored from the login info. The dialog is
     * hidden and the login broadcast sent before the host finishes.
     */
    @Override
    public void showUser(User user) {
        AppContext.set("KEY_LENOVO_ACCOUNT_VERIFICATION", user.isVerification());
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

    @Override
    public void onChangeAccount() {
        mllUsername.setVisibility(View.VISIBLE);
        mTvUsername.setVisibility(View.GONE);
        mRecentUserName = "";
        mNewLoginAccount = true;
    }

    @Override
    public void showWaitDailog() {
    }

    /**
     * If a user-change broadcast arrives while the fragment is attached, it forwards
     * DO_LOGIN_WITH_URL and finishes the host, the same ending as showUser.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if ("com.lenovo.club.action.USER_CHANGE".equals(intent.getAction()) && getActivity() != null) {
                Intent dataIntent = new Intent("DO_LOGIN_WITH_URL");
                dataIntent.setPackage("com.lenovo.club.app");
                LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(dataIntent);
                getActivity().finish();
            }
        }
    };
}
