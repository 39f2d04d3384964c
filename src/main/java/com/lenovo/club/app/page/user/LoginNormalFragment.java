/*
 * Runs a password login screen. The user enters a phone-digits or email account and a password, or
 * reuses the last logged-in account, which is shown masked. Password and third-party logins are
 * gated behind a privacy-agreement checkbox or a warning dialog. A login goes through a chain of
 * steps: the password presenter returns a LoginResult, its tgt is exchanged for an St credential,
 * a session is fetched through LoginUtils, and the user profile is loaded before the host activity
 * finishes. An MFA result opens a verification-code page instead, and each failure hides the
 * shared wait dialog. Presenters are attached in onViewCreated and detached in onDestroyView.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.UrlPath;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.user.PasswordLoginContract;
import com.lenovo.club.app.core.user.StContract;
import com.lenovo.club.app.core.user.UserShowContract;
import com.lenovo.club.app.core.user.impl.PasswordLoginPresenterImpl;
import com.lenovo.club.app.core.user.impl.StPresenterImpl;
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
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.KeyboardHelper;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.PageTrackingClickHelper;
import com.lenovo.club.app.util.StringTools;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.Switch;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.dialog.LoginMoreDialog;
import com.lenovo.club.app.widget.dialog.PrivacyWarningDialog;
import com.lenovo.club.user.LoginResult;
import com.lenovo.club.user.StResult;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.HashMap;

/**
 * Serves as the view for the password-login, St and user-show presenters, and as the
 * account-change listener for LoginMoreDialog; button, icon and title-bar clicks all reach onClick
 * because this fragment is passed as their listener.
 */
public class LoginNormalFragment extends BaseFragment implements
        LoginMoreDialog.ChangeAccountListener,
        PasswordLoginContract.View, StContract.View, UserShowContract.View {

    /**
     * Argument key read in onCreate; when its value is true, the remembered recent account is
     * ignored and the editable username field is shown.
     */
    public static final String KEY_MODE_NEW_ACCOUNT_LOGIN = "KEY_MODE_LOGIN";
    @BindView(R.id.et_username)
    EditText mEtUserName;
    @BindView(R.id.ll_username)
    View mllUsername;
    @BindView(R.id.et_password)
    EditText mEtPasswword;
    @BindView(R.id.btn_login)
    Button mBtnUserLogin;
    @BindView(R.id.cbx_declaration)
    CheckBox mCbxAgreeDeclaration;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.tv_use_legal)
    TextView mTvUseLegal;
    @BindView(R.id.tv_privacy_protocol)
    TextView mTvPrivacyProtocol;

    /**
     * Taken from the host activity in initView; the host must be a SingleModeBackActivity or a
     * SimpleBackActivity, otherwise the cast in initView throws.
     */
    private TitleBar titleBar;

    /**
     * Both values are refreshed from the inputs by registerBtnState and validate, and login sends
     * whatever they hold at that moment.
     */
    private String mUserName = "";
    private String mPasswword = "";

    /**
     * Set from the arguments and by onChangeAccount; while true, initData shows the editable
     * username field instead of the recent account.
     */
    private boolean mNewLoginAccount;

    private PasswordLoginContract.Presenter mPasswwordLoginPresenter;
    private StContract.Presenter mStPresenter;
    private UserShowContract.Presenter mUserShowPresenter;

    /**
     * A single dialog is reused across every step of the login chain and is set to null after each
     * dismissal.
     */
    private ProgressDialog _waitDialog;
    /**
     * Becomes true in initView; while it is false, showWaitDialog returns null and hideWaitDialog
     * does nothing.
     */
    private boolean _isVisible = false;

    /**
     * When non-empty, this value replaces the username field as the login account in
     * registerBtnState and validate; onChangeAccount clears it.
     */
    private String mRecentUserName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //防截图
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mNewLoginAccount = arguments.getBoolean(KEY_MODE_NEW_ACCOUNT_LOGIN);
        }
        // A user who is already logged in never sees the form, because the host activity is
        // finished right away.
        if (LoginUtils.isLogined(getActivity())) {
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup mRoot = (ViewGroup) inflater.inflate(R.layout.fragment_login_password, container, false);
        return mRoot;
    }

    /**
     * Any edit in either field re-evaluates the login button's selected state through
     * registerBtnState.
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
     * Finishes the host when the app broadcasts a user change.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // The receiver is registered only for this action, so getAction is non-null whenever
            // this runs.
            if (intent.getAction().equals("com.lenovo.club.action.USER_CHANGE") &&
                    getActivity() != null) {
                getActivity().finish();
            }
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because its ButterKnife binding fills the fields that initData
        // uses.
        initView(view);
        initData();
        IntentFilter userChangeFilter = new IntentFilter();
        userChangeFilter.addAction("com.lenovo.club.action.USER_CHANGE");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, userChangeFilter);
        // The two presenters are created fresh each time the view is created; the user-show
        // presenter is only made later, in handleLoginSuccess.
        mPasswwordLoginPresenter = new PasswordLoginPresenterImpl();
        mPasswwordLoginPresenter.attachView(this);
        mStPresenter = new StPresenterImpl();
        mStPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        KeyboardHelper.hideKeyboard(getContext());
        super.onDestroyView();
        if (null != unbinder) {
            unbinder.unbind();
        }
        // This pairs with the registration in onViewCreated, so the receiver only exists while the
        // view does.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        // Each presenter is detached and set to null so it drops this view; a login started after
        // this point would hit a null presenter in login.
        if (null != mPasswwordLoginPresenter) {
            mPasswwordLoginPresenter.detachView();
            mPasswwordLoginPresenter = null;
        }

        if (null != mStPresenter) {
            mStPresenter.detachView();
            mStPresenter = null;
        }
        if (null != mUserShowPresenter) {
            mUserShowPresenter.detachView();
            mUserShowPresenter = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The register text on the right of the title bar is shown again on every resume.
        titleBar.setRightTitleTextVisblity(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unchecking on pause means a user who leaves and comes back must agree again before
        // logging in.
        mCbxAgreeDeclaration.setChecked(false);
    }

    private Unbinder unbinder;

    @Override
    public void initView(View view) {
        // Fills the @BindView fields; the Unbinder is released in onDestroyView.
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
        titleBar.setRightTextColor(getResources().getColor(R.color.tv_task_direction));
        // Passing this fragment as the listener routes clicks on the register text into onClick.
        titleBar.setRightTitleText(getResources().getString(R.string.tv_immediatelyregister), this);
        mBtnUserLogin.setOnClickListener(this);

        view.findViewById(R.id.tv_login_findPwd).setOnClickListener(this);
        view.findViewById(R.id.iv_national_cer).setOnClickListener(this);
        view.findViewById(R.id.iv_wechat).setOnClickListener(this);
        view.findViewById(R.id.iv_qq).setOnClickListener(this);
        view.findViewById(R.id.iv_sina).setOnClickListener(this);
        view.findViewById(R.id.tv_login_more).setOnClickListener(this);

        TextView tvUseTips = view.findViewById(R.id.tv_use_tips);
        StringTools.getLoginPageTips(getContext(), tvUseTips);

        // The third-party login row appears only when Switch.thirdLoginStatus is true.
        if (Switch.thirdLoginStatus) {
            view.findViewById(R.id.fl_third).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_third).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.fl_third).setVisibility(View.GONE);
            view.findViewById(R.id.ll_third).setVisibility(View.GONE);
        }
        // The back arrow works like onBackPressed: it broadcasts intent_action_cancel_login
        // locally, then finishes the host if it is not already finishing.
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
        // Sends the same cancel broadcast as the title-bar back arrow before the default back
        // handling runs.
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(new Intent("intent_action_cancel_login"));
        return super.onBackPressed();
    }

    @Override
    public void initData() {
        super.initData();
        // Both fields share one watcher, and the checkbox listener below also calls
        // registerBtnState, so any input change updates the button.
        mEtUserName.addTextChangedListener(textWatcher);
        mEtPasswword.addTextChangedListener(textWatcher);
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
        // The masked recent account is shown only when a recent login mode exists and the screen
        // is not in new-account mode.
        if (null != recentLoginMode && !mNewLoginAccount) {
            mllUsername.setVisibility(View.GONE);
            mTvUsername.setVisibility(View.VISIBLE);
            String mobile = recentLoginMode.getMobile();
            String email = recentLoginMode.getEmail();
            if (StringUtils.isEmpty(mobile)) {
                mRecentUserName = email;
            } else {
                mRecentUserName = mobile;
            }
            if (!StringUtils.isEmpty(mRecentUserName)) {
                String showName = LoginUtils.getInstance().proguardUserName(mRecentUserName);
                mTvUsername.setText(showName);
            } else {
                mllUsername.setVisibility(View.VISIBLE);
                mTvUsername.setVisibility(View.GONE);
            }
        } else {
            mllUsername.setVisibility(View.VISIBLE);
            mTvUsername.setVisibility(View.GONE);
        }
    }


    /**
     * 动态设置一个控件的显示或隐藏
     */
    public void setVisibility(int id, int visibility) {
        // Does nothing before the view exists or after it is destroyed, because getView then
        // returns null.
        View view = getView();
        if (null != view) {
            view.findViewById(id).setVisibility(visibility);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                handleLogin();
                break;
            case R.id.tv_login_more:
                Bundle bundle = new Bundle();
                // The more-options dialog gets the mode, a "pasd" source tag, and whether a recent
                // account is known, which is true only when mRecentUserName is non-empty.
                bundle.putBoolean("KEY_MODE_NEW_ACCOUNT_LOGIN", mNewLoginAccount);
                bundle.putString("DATA_LOGIN_KEY", "pasd");
                bundle.putBoolean("DATA_HAS_ACCOUNT_KEY", !StringUtils.isEmpty(mRecentUserName));
                LoginMoreDialog dialog = new LoginMoreDialog(getActivity(), bundle);
                dialog.setChangeAccountListener(this);
                dialog.show();
                break;
            case R.id.tv_login_findPwd:
                mCbxAgreeDeclaration.setChecked(false);
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.USER_FORGET_PASSWORD_STEP_ONE);
                ClubMonitor.getMonitorInstance().eventAction("clickForgetPd", EventType.Click, true);
                break;
            // The four third-party cases share one pattern. When the box is unchecked, the privacy
            // warning opens, and agreeing checks the box and starts that login. When the box is
            // already checked, the login starts at once and the box is unchecked, so the next
            // attempt asks again.
            case R.id.iv_wechat:
                if (!mCbxAgreeDeclaration.isChecked()) {
                    mCbxAgreeDeclaration.setChecked(false);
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
                mCbxAgreeDeclaration.setChecked(false);
                break;
            case R.id.iv_qq:
                if (!mCbxAgreeDeclaration.isChecked()) {
                    mCbxAgreeDeclaration.setChecked(false);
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
                mCbxAgreeDeclaration.setChecked(false);
                break;
            case R.id.iv_sina:
                if (!mCbxAgreeDeclaration.isChecked()) {
                    mCbxAgreeDeclaration.setChecked(false);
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
                mCbxAgreeDeclaration.setChecked(false);
                break;
            case R.id.iv_national_cer:
                if (!mCbxAgreeDeclaration.isChecked()) {
                    mCbxAgreeDeclaration.setChecked(false);
                    showPrivacyWarning(new OnSelectCallback() {
                        @Override
                        public void onAgree() {
                            new CountryLoginHelper().doCountryAuth(getActivity());
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                    break;
                }
                new CountryLoginHelper().doCountryAuth(getActivity());
                mCbxAgreeDeclaration.setChecked(false);
                break;
            // The legal-terms and privacy-protocol links open their URLs through
            // UIHelper.showMall.
            case R.id.tv_use_legal:
                UIHelper.showMall(getActivity(), UrlPath.USE_REGISTER_URL);
                break;
            case R.id.tv_privacy_protocol:
                UIHelper.showMall(getActivity(), UrlPath.getAboutAppPrivacy());
                break;
            // Register unchecks the agreement, forwards this fragment's own arguments to the
            // registration page, and records a RegisterButtonClick event.
            case R.id.tv_titleBar_text_right:
                mCbxAgreeDeclaration.setChecked(false);
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.USER_REGISTER, getArguments());
                HashMap<String, Object> attr = new HashMap<>();
                attr.put("register_type", PropertyID.VALUE_REGISTER_TYPE.C端会员注册.name());
                attr.put("page_name", PropertyID.VALUE_PAGE_NAME.登录.name());
                ShenCeHelper.track("RegisterButtonClick", attr);
                break;
            default:
                break;
        }
        // Every click is tracked, including clicks on ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds the third-party login URL with the "qqsns" type and opens it in ThirdLoginWebView
     * with request code 5; onActivityResult only delegates to super.
     */
    private void doQQLogin() {
        ClubMonitor.getMonitorInstance().eventAction("doQQLogin", EventType.Click, true);
        String url = ThirdLoginUrlHelper.getThirdLoginUrl(getActivity(), "qqsns");
        Intent intent = new Intent(getActivity(), ThirdLoginWebView.class);
        intent.putExtra("url", url);
        startActivityForResult(intent, 5);
    }

    private void doSina() {
        // Stops with a toast before any tracking when the weibo package is not installed on the
        // device.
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
     * 改变登录按钮状态
     */
    private void registerBtnState() {
        // Marks the button selected, not enabled, so it stays clickable. It is selected only when
        // the account is non-empty, is either all digits or an email, and the password is
        // non-empty. For example, "13800000000" with "pw" is selected, while "abc" with "pw" is
        // not. validate does not repeat this format check.
        if (!StringUtils.isEmpty(mRecentUserName)) {
            mUserName = mRecentUserName;
        } else {
            mUserName = mEtUserName.getText().toString();
        }
        mPasswword = mEtPasswword.getText().toString();
        if (TextUtils.isEmpty(mUserName) || (!TextUtils.isDigitsOnly(mUserName) && !StringUtils.isEmail(mUserName)) ||
                TextUtils.isEmpty(mPasswword)) {
            mBtnUserLogin.setSelected(false);
        } else {
            mBtnUserLogin.setSelected(true);
        }
    }

    /**
     * 处理登录
     */
    private void handleLogin() {
        // Tracking is recorded before validation, so it counts attempts that fail validation too.
        PageTrackingClickHelper.getInstance().push(this, 10002);
        ClubMonitor.getMonitorInstance().eventAction("doLoginFromPasdLogin", EventType.Click, true);
        if (!validate()) {
            return;
        }
        login();
    }

    /**
     * 校验登录
     */
    private boolean validate() {
        // Checks run in order: account, then password, then agreement. An unchecked agreement
        // opens the warning and returns false, so handleLogin does not call login; agreeing calls
        // login directly, since showPrivacyWarning has already checked the box.
        if (!StringUtils.isEmpty(mRecentUserName)) {
            mUserName = mRecentUserName;
        } else {
            mUserName = mEtUserName.getText().toString();
        }
        mPasswword = mEtPasswword.getText().toString();
        if (TextUtils.isEmpty(mUserName)) {
            AppContext.showToast(R.string.tv_input_account);
            mEtUserName.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(mPasswword)) {
            AppContext.showToast(R.string.tv_input_password);
            mEtPasswword.requestFocus();
            return false;
        } else if (!mCbxAgreeDeclaration.isChecked()) {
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
     * The right button checks the agreement box before calling onAgree, and the left button only
     * calls onCancle; every caller here passes an empty onCancle.
     */
    private void showPrivacyWarning(OnSelectCallback callback) {
        KeyboardHelper.hideKeyboard(getContext());
        PrivacyWarningDialog dialog = new PrivacyWarningDialog(getActivity());
        dialog.setOnListener(new PrivacyWarningDialog.OnListener() {
            @Override
            public void onLeftClick(View view) {
                if (callback != null) {
                    callback.onCancle();
                }
            }

            @Override
            public void onRightClick(View view) {
                mCbxAgreeDeclaration.setChecked(true);
                if (callback != null) {
                    callback.onAgree();
                }
            }
        });
        dialog.show();
    }

    /**
     * The password presenter must still be attached; after onDestroyView it is null.
     */
    private void login() {
        TDevice.hideSoftKeyboard(mEtPasswword);
        showWaitDialog(R.string.progress_login);
        mPasswwordLoginPresenter.passwordLogin(mPasswword, "1", mUserName);
    }

    /**
     * The MFA flag is tested before ret, so an MFA result opens the verification page whatever ret
     * says. On that page, the account falls back to the typed name when getData is null. On the
     * ret "0" path the wait dialog stays open, because the St exchange continues the chain.
     */
    @Override
    public void showLoginResult(LoginResult result) {
        if (null == result) {
            //非正常返回导致
            Logger.info(TAG, "login--->Error");
            hideWaitDialog();
            AppContext.showToast("登录失败，稍后重试！");
            return;
        }
        if (result.getIsMFA() == 1) {
            Logger.info(TAG, "login--->MFA");
            hideWaitDialog();
            String mfaAccount = mUserName;
            if (result.getData() != null) {
                mfaAccount = result.getData().getUserName();
            }
            Bundle bundle = new Bundle();
            bundle.putString("KEY_USER_NAME", mUserName);
            bundle.putString("KEY_MFA_ACCOUNT", mfaAccount);
            UIHelper.showSimpleBack(getActivity(), SimpleBackPage.LOGIN_NORMAL_VER_CODE, bundle);
        } else if ("0".equals(result.getRet())) {
            Logger.info(TAG, "login--->Success");
            handleLoginTicket(result);
        } else {
            Logger.info(TAG, "login--->Error");
            hideWaitDialog();
            handleLoginError(result);
        }
    }

    @Override
    public void showError(ClubError e, int callbackId) {
        hideWaitDialog();
        mEtUserName.requestFocus();
        if (e != null && !"20201".equals(e.getErrorCode())) {
            AppContext.showToast(e.getErrorMessage());
        }
    }

    /**
     * 当有异常返回的时候
     */
    private void handleLoginError(LoginResult result) {
        // Shows the message returned by the server for any non-zero ret that is not MFA.
        mEtUserName.requestFocus();
        AppContext.showToast(result.getMsg());
    }

    /**
     * 当正常返回结果的时候，用tgt换取St凭证
     */
    private void handleLoginTicket(LoginResult result) {
        // The tgt is stored under KEY_LENOVO_TGT_DATA before it is exchanged. An empty tgt ends
        // the chain with a data-error toast and does not clear the stored login info.
        String tgt = result.getTgt();
        if (!TextUtils.isEmpty(tgt)) {
            AppContext.set("KEY_LENOVO_TGT_DATA", tgt);
            mStPresenter.getSt(tgt);
        } else {
            hideWaitDialog();
            AppContext.showToast(R.string.lenovo_internal_userauth_data_error);
        }
    }

    /**
     * Only code "000000" with non-empty data continues the chain. Every other case shows a toast,
     * hides the dialog and calls clearOfficialLoginInfo, so no partial login state is kept.
     */
    @Override
    public void showResult(StResult result) {
        if (null == result) {
            //非正常返回导致
            AppContext.showToast("登录失败，稍后重试！");
            hideWaitDialog();
            AppContext.clearOfficialLoginInfo();
            return;
        }
        String code = result.getCode();
        if ("000000".equals(code)) {
            String stData = result.getData();
            if (!TextUtils.isEmpty(stData)) {
                Logger.info(TAG, "getStCredentialByServer---stData is not null");
                AppContext.set("KEY_LENOVO_SSO_TOKEN", stData);
                // In onEnd, the account and the logged-in flag are saved first, and the decrypted
                // session token and id are copied into SDKRequestConfig; after that,
                // handleLoginSuccess requests the profile. onError rolls back like the other
                // failure paths.
                LoginUtils.getInstance().getSessionId(getActivity(), new LoginUtils.Callback() {
                    @Override
                    public void onStart() {
                        Logger.info(TAG, "getSessionId--->onStart");
                    }

                    @Override
                    public void onEnd() {
                        Logger.info(TAG, "getSessionId--->onEnd");
                        AppContext.set("KEY_LENOVO_LOGIN_ACCOUNT", mUserName);
                        AppContext.set("KEY_IS_LOGIN", true);
                        SDKRequestConfig.getInstance().setToken(AppContext.getDecyption("KEY_SESSION_TOKEN_ID_CIPHER", ""));
                        SDKRequestConfig.getInstance().setAuthSession(AppContext.getDecyption("KEY_SESSION_ID_CIPHER", ""));
                        handleLoginSuccess();
                    }

                    @Override
                    public void onError(ClubError e) {
                        Logger.info(TAG, "getSessionId--->onError");
                        AppContext.showToast(e.getErrorMessage());
                        hideWaitDialog();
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
            AppContext.showToast(result.getMsg());
            hideWaitDialog();
            AppContext.clearOfficialLoginInfo();
        }
    }

    private void handleLoginSuccess() {
        final String uid = AppContext.getInstance().getLoginUid();
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        if (StringUtils.isEmail(mUserName)) {
            LoginUtils.getInstance().setRecentLoginMode(0, "", mUserName, "");
        } else {
            LoginUtils.getInstance().setRecentLoginMode(0, mUserName, "", "");
        }
        //请求用户信息
        if (mUserShowPresenter == null) {
            mUserShowPresenter = new UserShowPresenterImpl();
            mUserShowPresenter.attachView(this);
        }
        mUserShowPresenter.showUser(Long.parseLong(uid));
    }

    /**
     * This is the last step: verification, member type and item id are saved to AppContext and
     * SDKRequestConfig, and loginUserChange is called. A package-scoped DO_LOGIN_WITH_URL
     * broadcast is sent locally, then the dialog is hidden and the host finished.
     */
    @Override
    public void showUser(User user) {
        AppContext.set("KEY_LENOVO_ACCOUNT_VERIFICATION", user.isVerification());
        AppContext.set("KEY_LENOVO_MEMBER_TYPE", user.getMemberType());
        SDKRequestConfig.getInstance().setMemberType(String.valueOf(user.getMemberType()));
        SDKRequestConfig.getInstance().setItemId(user.getItemId());
        AppContext.set("KEY_LENOVO_ITEM_ID_V2", user.getItemId());
        AppContext.getInstance().loginUserChange();
        Intent handleLoginIntent = new Intent("DO_LOGIN_WITH_URL");
        handleLoginIntent.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(handleLoginIntent);
        hideWaitDialog();
        getActivity().finish();
    }

    /**
     * Required by the presenter view contract, but this fragment manages its own dialog through
     * showWaitDialog and hideWaitDialog, so these do nothing.
     */
    @Override
    public void showWaitDailog() {
    }

    @Override
    public void hideWaitDailog() {
    }

    /**
     * Show the wait dialog
     */
    @Override
    public ProgressDialog showWaitDialog(int resid) {
        // Resolves the string resource and delegates to the String overload.
        String str = getResources().getString(resid);
        return showWaitDialog(str);
    }

    /**
     * Show the wait dialog
     */
    @Override
    public ProgressDialog showWaitDialog(String message) {
        // The dialog is created only on the first call; later calls just replace the message and
        // show it again. Returns null when the view was never initialised.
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

    /**
     * Hide the wait dialog
     */
    @Override
    public void hideWaitDialog() {
        // Dismissal errors are printed rather than thrown, so a failure path can call this safely
        // even when no dialog is showing.
        if (_isVisible) {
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

    /**
     * Called from LoginMoreDialog. It returns the screen to the editable username field and clears
     * the recent name, so registerBtnState and validate read the typed account; nothing changes
     * once the activity is finishing.
     */
    @Override
    public void onChangeAccount() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            mCbxAgreeDeclaration.setChecked(false);
            mllUsername.setVisibility(View.VISIBLE);
            mTvUsername.setVisibility(View.GONE);
            mRecentUserName = "";
            mNewLoginAccount = true;
        }
    }
}
