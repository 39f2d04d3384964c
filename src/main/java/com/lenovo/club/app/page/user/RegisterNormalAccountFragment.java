/*
 * Runs the mobile-number account registration screen, where the user enters a number, an SMS
 * verification code and a password, and must agree to the declaration before registering. Every
 * edit and checkbox change re-reads the fields to restyle the get-code link, the register button
 * and the password rule hint. The get-code link validates the number, shows a wait dialog and asks
 * the SMS presenter to send a code, and that presenter's reply starts the countdown on the link.
 * The register button validates every field, possibly through a privacy dialog, then calls the
 * registration presenter; on success, session data is stored and the host activity finishes. The
 * presenters and a local USER_CHANGE receiver are set up with the view and released in
 * onDestroyView.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.AppManager;
import com.lenovo.club.app.R;
import com.lenovo.club.app.UrlPath;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.user.RegisterEnterpriseAccountContract;
import com.lenovo.club.app.core.user.SendSmsContract;
import com.lenovo.club.app.core.user.impl.RegisterEnterpriseAccountPresenterImpl;
import com.lenovo.club.app.core.user.impl.SendSmsPresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.user.listener.OnSelectCallback;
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
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.ThemeUtil;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.dialog.PrivacyWarningDialog;
import com.lenovo.club.user.LoginInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.HashMap;

/**
 * 普通账号注册页面
 */
public class RegisterNormalAccountFragment extends BaseFragment implements SendSmsContract.View, RegisterEnterpriseAccountContract.View {

    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.et_user_mobile)
    AppCompatEditText mEtUserMobile;
    @BindView(R.id.et_vercode)
    AppCompatEditText mEtVerifycode;
    @BindView(R.id.tv_get_verifycode)
    TextView mTvGetVerifycode;
    @BindView(R.id.et_password)
    AppCompatEditText mEtPassword;
    @BindView(R.id.cbx_agree_declaration)
    CheckBox mCbxAgreeDeclaration;
    @BindView(R.id.tv_use_legal)
    TextView mTvUseLegal;
    @BindView(R.id.tv_privacy_protocol)
    TextView mTvPrivacyProtocol;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.tv_password_rule)
    TextView mTvPasswordRule;
    private boolean showRedPsdRule = false;

    /**
     * Both presenters are attached to this fragment in initView and detached in onDestroyView.
     * Their results come back through showSendVercode, showRegisterEnterpriseAccount, showError
     * and hideWaitDailog.
     */
    private SendSmsContract.Presenter mSmsPresenter;
    private RegisterEnterpriseAccountContract.Presenter mRegisterPresenter;

    /**
     * Cached copies of the field text, refreshed by registerBtnState and the two check methods.
     * sendVerifycode and registerAccount read these cached values, so a check must run first.
     */
    private String mUserMobile;
    private String mVerifycode;
    /**
     * Null until the first code request; sendVerifycode replaces it on each request.
     */
    private CountDownButtonHelper mCountDownHelper;

    /**
     * Created lazily and reused; it is reset to null after a successful dismiss.
     */
    private ProgressDialog _waitDialog;
    /**
     * Set true in initView; the wait dialog is shown or hidden only while this is true.
     */
    private boolean _isVisible;
    private Unbinder unbinder;
    private String mPasswword;
    private TitleBar titleBar;


    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_register_normal_account_mobile, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and screen recording of the host window while the
        // password and code are on screen; the flag applies to the whole activity window, not just
        // this fragment.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before setListener, because ButterKnife.bind there fills the view
        // fields that setListener attaches to.
        initView(view);
        setListener();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lenovo.club.action.USER_CHANGE");
        // Registered on the local broadcast manager only, so only in-app broadcasts reach it; it
        // is unregistered in onDestroyView.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // getActivity() can be null if the broadcast arrives after the fragment has detached,
            // so the finish call is guarded.
            if (intent.getAction().equals("com.lenovo.club.action.USER_CHANGE") && getActivity() != null) {
                getActivity().finish();
            }
        }
    };

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);

        // The cast assumes the host is a SimpleBackActivity, since its title bar is restyled here.
        titleBar = ((SimpleBackActivity) getActivity()).getTitleBar();
        titleBar.setBackgroundResource(R.color.white);
        titleBar.getBottomLine().setVisibility(View.GONE);
        titleBar.getTv_titleBarTitleView().setVisibility(View.GONE);
        // The right title text reports clicks to onClick as tv_titleBar_text_right, which opens
        // the enterprise registration.
        titleBar.setRightTitleText(getResources().getString(R.string.tv_register_enterprise_account), this);

        mSmsPresenter = new SendSmsPresenterImpl();
        mSmsPresenter.attachView(this);
        mRegisterPresenter = new RegisterEnterpriseAccountPresenterImpl();
        mRegisterPresenter.attachView(this);
        _isVisible = true;
        //底部使用帮助
        TextView use_tips = view.findViewById(R.id.tv_use_tips);
        // Fills the bottom help-tips text view.
        StringTools.getLoginPageTips(getContext(), use_tips);
    }

    private void setListener() {
        // One watcher serves all three fields, so any edit re-evaluates the whole form through
        // registerBtnState.
        mEtUserMobile.addTextChangedListener(textWatcher);
        mEtVerifycode.addTextChangedListener(textWatcher);
        mEtPassword.addTextChangedListener(textWatcher);
        mCbxAgreeDeclaration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling the agreement also re-runs registerBtnState, although that method does
                // not read the checkbox.
                registerBtnState();

                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        // The legal and privacy links are routed to this fragment's onClick, which matches them by
        // view id.
        mTvUseLegal.setOnClickListener(this);
        mTvPrivacyProtocol.setOnClickListener(this);
    }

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

    @Override
    @OnClick({R.id.tv_get_verifycode, R.id.btn_register, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verifycode:
                //获取验证码
                getVerifycode();

                HashMap<String, Object> attributes = new HashMap<String, Object>();
                attributes.put("service_type", PropertyID.VALUE_SERVICE_TYPE.注册.name());
                attributes.put("get_type", PropertyID.VALUE_GET_TYPE.手机号.name());
                // The GetCode analytics event is sent even when getVerifycode stops at validation.
                ShenCeHelper.track("GetCode", attributes);

                break;
            case R.id.btn_register:
                //注册
                register();
                break;
            case R.id.tv_login:
                getActivity().finish();
                break;
            // Clicks come here from the title bar's right text, which initView registered with
            // this fragment as the listener.
            case R.id.tv_titleBar_text_right:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.REGISTER_ENTERPRISE_ACCOUNT);
                break;
            case R.id.tv_use_legal:
                UIHelper.showMall(getActivity(), UrlPath.USE_REGISTER_URL);
                break;
            case R.id.tv_privacy_protocol:
                UIHelper.showMall(getActivity(), UrlPath.getAboutAppPrivacy());
                break;
            default:
                break;
        }
        // Every click, matched or not, is reported to the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroyView() {
        // Cancelling the countdown first stops it from updating the get-code view after the view
        // is torn down.
        if (mCountDownHelper != null)
            mCountDownHelper.cancle();
        KeyboardHelper.hideKeyboard(getContext());
        // The dialog is hidden while _isVisible is still true; hideWaitDialog does nothing
        // otherwise.
        hideWaitDialog();
        mSmsPresenter.detachView();
        mRegisterPresenter.detachView();
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }

    /**
     * Styles the form from the current text and does not block input. Example: mobile
     * "13800000000", empty code, password "abc" gives a black get-code link, an unselected
     * register button, and a red rule hint if isValidPassword rejects "abc". Clicks still reach
     * register(), which validates everything again.
     */
    private void registerBtnState() {
        mUserMobile = mEtUserMobile.getText().toString();
        mVerifycode = mEtVerifycode.getText().toString();
        mPasswword = mEtPassword.getText().toString();

        // The link turns black only for a non-empty, digits-only number.
        if (TextUtils.isEmpty(mUserMobile) || !TextUtils.isDigitsOnly(mUserMobile)) {
            mTvGetVerifycode.setTextColor(ThemeUtil.getValueOfColorAttr(this, R.attr.titleLightGrayColor));
        } else {
            mTvGetVerifycode.setTextColor(getContext().getResources().getColor(R.color.black));
        }


        if (TextUtils.isEmpty(mUserMobile) || !TextUtils.isDigitsOnly(mUserMobile)
                || TextUtils.isEmpty(mVerifycode) || !StringUtils.isValidVerifyCode(mVerifycode) || StringUtils.isEmpty(mPasswword)) {
            mBtnRegister.setSelected(false);
        } else {
            mBtnRegister.setSelected(true);
        }

        // An empty password keeps the neutral rule colour; red appears only after the user types
        // something that fails isValidPassword.
        if (!TextUtils.isEmpty(mPasswword) && !StringUtils.isValidPassword(mPasswword)) {
            mTvPasswordRule.setTextColor(getResources().getColor(R.color.color_FF7474));

        } else {
            mTvPasswordRule.setTextColor(getResources().getColor(R.color.color_606060));
        }

    }


    private void getVerifycode() {

        // On failure the check has already shown its toast, so no dialog or request is started.
        if (!checkUsernameAndNetwork()) {
            return;
        }

        // The dialog stays up until the presenter calls hideWaitDailog or the view is destroyed.
        showWaitDialog(R.string.user_register_getting_vercode);
        sendVerifycode();
    }

    /**
     * Checks in order, stopping at the first failure: empty number, non-digit number, no network.
     * The two number cases also move focus back to the mobile field.
     */
    private boolean checkUsernameAndNetwork() {
        mUserMobile = mEtUserMobile.getText().toString();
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

    private void register() {
        // The click event is logged before validation, so every tap is counted, including rejected
        // ones.
        ClubMonitor.getMonitorInstance().eventAction("doRegisterAccount", EventType.Click, true);
        if (!checkInputAndNetwork()) {
            return;
        }

        registerAccount();

    }

    private void sendVerifycode() {
        // Skips the request while the host activity is finishing.
        if (getActivity().isFinishing()) {
            return;
        }

        // A fresh helper is built for each request but not started here. showSendVercode starts it
        // once the presenter answers, whether the send succeeded or not.
        mCountDownHelper = new CountDownButtonHelper(mTvGetVerifycode, getString(R.string.lenovo_bind_itcode_dialog_verify_btn), 60, 1);
        mCountDownHelper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {

            }
        });
        // Sends the cached number, a fixed byte flag, and SafeKey.base64 of the number as the last
        // argument.
        mSmsPresenter.sendSms(mUserMobile, (byte) 1, SafeKey.base64(getActivity(), mUserMobile));

    }

    /**
     * Re-reads all three fields, then checks number, code, password, agreement and network in that
     * order, stopping at the first failure with a toast. Most failures also refocus the faulty
     * field.
     */
    private boolean checkInputAndNetwork() {
        mUserMobile = mEtUserMobile.getText().toString();
        mVerifycode = mEtVerifycode.getText().toString();
        mPasswword = mEtPassword.getText().toString();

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

        if (TextUtils.isEmpty(mVerifycode)) {
            AppContext.showToastShort(R.string.tv_input_vercode);
            mEtVerifycode.requestFocus();
            return false;
        }

        if (!StringUtils.isValidVerifyCode(mVerifycode)) {
            AppContext.showToastShort(R.string.tv_input_vercode_error);
            mEtVerifycode.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(mPasswword)) {
            AppContext.showToastShort(R.string.tv_input_password);
            mEtPassword.requestFocus();
            return false;
        }
        if (!StringUtils.isValidPassword(mPasswword)) {
            AppContext.showToastShort(R.string.password_not_correct_format);
            return false;
        }
        // When the declaration is unchecked, the privacy dialog is shown and false is returned, so
        // register() stops. Choosing agree in the dialog calls registerAccount directly, and the
        // network check below is not run on that path.
        if (!mCbxAgreeDeclaration.isChecked()) {

            KeyboardHelper.hideKeyboard(getContext());
            showPrivacyWarning(new OnSelectCallback() {
                @Override
                public void onAgree() {
                    registerAccount();

                }

                @Override
                public void onCancle() {

                }
            });
            return false;
        }
        if (!TDevice.hasNetwork()) {
            AppContext.showToastShort(R.string.tip_no_internet);
            return false;
        }
        return true;
    }


    //隐私警告对话。框
    private void showPrivacyWarning(OnSelectCallback callback) {

        // Hides the keyboard so the dialog is not covered, even when the caller already did so.
        KeyboardHelper.hideKeyboard(getContext());
        PrivacyWarningDialog dialog = new PrivacyWarningDialog(getActivity());
        dialog.setOnListener(new PrivacyWarningDialog.OnListener() {
            @Override
            public void onLeftClick(View v) {
                if (callback != null) {
                    callback.onCancle();
                }

            }

            @Override
            public void onRightClick(View v) {
                // Checking the box fires its change listener, which runs registerBtnState, before
                // the agree callback starts registration.
                mCbxAgreeDeclaration.setChecked(true);
                if (callback != null) {
                    callback.onAgree();
                }
            }
        });
        dialog.show();


    }


    /**
     * The password is read fresh from its field. The number and code come from the cached fields,
     * which checkInputAndNetwork has just refreshed. The fixed byte and the three empty strings
     * are passed unchanged.
     */
    private void registerAccount() {
        showWaitDialog(R.string.progress_register);
        mRegisterPresenter.registerEnterpriseAccount(mUserMobile, mVerifycode, mEtPassword.getText().toString(), (byte) 0, "", "", "", SafeKey.base64(getActivity(), mUserMobile));
    }

    @Override
    public ProgressDialog showWaitDialog(int resid) {
        // Resolves the string resource and delegates to the String overload.
        return showWaitDialog(getResources().getString(resid));
    }

    @Override
    public ProgressDialog showWaitDialog(String message) {
        // When visible, the dialog is created once and its message updated on reuse. Example: the
        // get-code call then the register call reuse one dialog with the message swapped, unless
        // it was dismissed in between. Returns null when not visible.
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
        // A failed dismiss is caught and printed, and in that case _waitDialog keeps its old
        // reference.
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
    public void showSendVercode(Boolean success) {
        // The countdown starts on both success and failure; only the toast text differs.
        mCountDownHelper.start();
        if (success) {
            AppContext.showToast(R.string.tv_receive_vercode);
        } else {
            AppContext.showToast(R.string.tv_receive_vercode_error);
        }
    }


    /**
     * Runs after a successful registration and logs the new account in.
     */
    @Override
    public void showRegisterEnterpriseAccount(LoginInfo loginInfo) {
        //toast issue_msg
        String issueMsg = loginInfo.getIssueMsg();
        // The server's issue message is shown only when it is non-empty.
        if (!TextUtils.isEmpty(issueMsg)) {
            AppContext.showToastShort(issueMsg);
        }

        AppContext.set("KEY_USERNAME", mUserMobile);
        AppContext.set("KEY_LENOVO_ID", String.valueOf(loginInfo.getLenovoid()));
        //数据加密处理
        AppContext.setEncyption("KEY_SESSION_TOKEN_ID_CIPHER", loginInfo.getToken());
        // Session token, session id and web cookie are stored through the encrypting setter, then
        // read back decrypted below to configure the SDK requests.
        AppContext.setEncyption("KEY_SESSION_ID_CIPHER", loginInfo.getSessionid());
        AppContext.setEncyption("KEY_LENOVO_WEB_COOKIE_CIPHER", loginInfo.getCerpPassport());
        AppContext.set("KEY_LENOVO_ITEM_ID_V2", String.valueOf(loginInfo.getItemID()));
        // The item id is written both to AppContext and to the shared SDK request config, so later
        // SDK requests can use it.
        SDKRequestConfig.getInstance().setItemId(String.valueOf(loginInfo.getItemID()));

        AppContext.set("KEY_LENOVO_LOGIN_ACCOUNT", mUserMobile);

        // The login flag is set before the SDK token and session are refreshed from the encrypted
        // store.
        AppContext.set("KEY_IS_LOGIN", true);
        SDKRequestConfig.getInstance().setToken(AppContext.getDecyption("KEY_SESSION_TOKEN_ID_CIPHER", ""));
        SDKRequestConfig.getInstance().setAuthSession(AppContext.getDecyption("KEY_SESSION_ID_CIPHER", ""));

        //记录最近一次的登录方式：LoginMode统计
        LoginUtils.getInstance().setRecentLoginMode(4, mUserMobile, "", "");
        //神策注册
        ShenCeHelper.login(String.valueOf(loginInfo.getLenovoid()));
        // Notifies the app that the logged-in user has changed.
        AppContext.getInstance().loginUserChange();
        //发送注册礼包广播
        Intent intent = new Intent("com.lenovo.club.action.REGISTER_GIFTS");
        // Limiting the intent to the app package keeps the gift broadcast inside this application.
        intent.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
        // The activity is removed from AppManager's tracking before finish is called on it.
        AppManager.getAppManager().removeActivity(getActivity());
        getActivity().finish();
    }

    @Override
    public void hideWaitDailog() {
        hideWaitDialog();
    }

    @Override
    public void showError(ClubError clubError, int errorCode) {
        // Shows the server error text only; dismissing the wait dialog is left to hideWaitDailog.
        AppContext.showToast(clubError.getErrorMessage());
    }

    /**
     * getVerifycode and registerAccount show the wait dialog themselves, so this callback does
     * nothing.
     */
    @Override
    public void showWaitDailog() {
    }

}
