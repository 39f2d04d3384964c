/*
 * Provides the enterprise-account sign-up screen: a mobile number, SMS code, password, enterprise
 * name, enterprise email account and tax number, plus a terms checkbox. Every edit re-checks the
 * whole form and toggles the submit button's selected state. Tapping the code link sends an SMS
 * request through one presenter, and submitting sends the full form through a second presenter.
 * Both presenters report back through the view callbacks, which show toasts, start the code
 * countdown, or, on success, persist the returned session and open the enterprise email page. A
 * local "USER_CHANGE" broadcast closes the host activity.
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
import com.lenovo.club.app.core.user.RegisterEnterpriseAccountContract;
import com.lenovo.club.app.core.user.SendSmsContract;
import com.lenovo.club.app.core.user.impl.RegisterEnterpriseAccountPresenterImpl;
import com.lenovo.club.app.core.user.impl.SendSmsPresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.user.listener.OnSelectCallback;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.utils.Logger;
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
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.LoginInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * Serves as the view for both the SMS-sending and the enterprise-registration presenters; they
 * call back into showSendVercode, showRegisterEnterpriseAccount, showError and hideWaitDailog.
 */
public class RegisterEnterpriseAccountFragment extends BaseFragment
        implements SendSmsContract.View, RegisterEnterpriseAccountContract.View {

    /**
     * Injected by ButterKnife in initView; the enterprise inputs and the apply button are also
     * reassigned there with findViewById on the same ids.
     */
    @BindView(R.id.et_user_mobile)
    EditText mEtUserMobile;
    @BindView(R.id.tv_get_verifycode)
    TextView mTvGetVerifycode;
    @BindView(R.id.et_verifycode)
    EditText mEtVerifycode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.cbx_agree_declaration)
    CheckBox mCbxAgreeDeclaration;
    @BindView(R.id.tv_use_legal)
    TextView mTvUseLegal;
    @BindView(R.id.tv_privacy_protocol)
    TextView mTvPrivacyProtocol;
    @BindView(R.id.btn_apply)
    Button mBtnApply;
    @BindView(R.id.et_enterprise_name)
    EditText mEtEnterpriseName;
    @BindView(R.id.et_enterprise_account)
    EditText mEtEnterpriseAccount;
    @BindView(R.id.et_enterprise_tax_number)
    EditText mEtEnterpriseTaxNumber;
    @BindView(R.id.tv_login)
    TextView mTvLogin;


    /**
     * Text snapshots refreshed by registerBtnState and validate, and read later by registerAccount
     * and showRegisterEnterpriseAccount, so a refresh must happen before they are sent. Only
     * validate and checkUsernameAndNetwork run the mobile through antiXssEncoder.
     */
    private String mUserMobile = "";
    private String mVerifycode = "";
    private String mEnterpriseName = "";
    private String mEnterpriseAccount = "";
    private String mEnterpriseTaxNumber = "";

    /**
     * Both presenters are created and attached in initData and detached in onDestroyView, which
     * dereferences them without a null check.
     */
    private SendSmsContract.Presenter mSmsPresenter;

    private RegisterEnterpriseAccountContract.Presenter mRegisterPresenter;

    /**
     * Created lazily on first showWaitDialog, reused while showing, and nulled after a dismiss so
     * the next show builds a new one.
     */
    private ProgressDialog _waitDialog;
    /**
     * Set true in initView and not cleared anywhere in this class; it gates every dialog show and
     * hide.
     */
    private boolean _isVisible;
    private TitleBar titleBar;

    /**
     * A new helper is made for each code request in sendVerifycode, and showSendVercode starts it,
     * so the presenter callback relies on sendVerifycode having run first.
     */
    private CountDownButtonHelper mCountDownHelper;
    private Unbinder unbinder;


    /**
     * One watcher is shared by all six inputs, so any edit re-evaluates the whole form rather than
     * just the changed field.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            registerBtnState();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set on the host activity's window because the form shows a password; it
        // blocks screenshots and the window stays flagged after this fragment goes, as nothing
        // here clears it.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_register_enterprise_account, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initData, since initData attaches listeners to the views bound
        // there.
        initView(view);
        initData();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lenovo.club.action.USER_CHANGE");
        // Tied to the view lifecycle: the matching unregister is in onDestroyView.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops the countdown from writing into a code link whose view is being
        // destroyed.
        if (mCountDownHelper != null) {
            mCountDownHelper.cancle();
        }
        KeyboardHelper.hideKeyboard(getContext());
        // Detaching before the view is torn down keeps late network results from calling back into
        // unbound views.
        mSmsPresenter.detachView();
        mRegisterPresenter.detachView();
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }

    /**
     * When another screen signals a user change, such as a completed login, this closes the whole
     * registration activity.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Forwards the broadcast to the analytics SDK's push tracking before handling it.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if ("com.lenovo.club.action.USER_CHANGE".equals(intent.getAction())) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initView(View view) {
        // Binding first makes the annotated fields non-null for the rest of this method and for
        // initData.
        unbinder = ButterKnife.bind(this, view);
        super.initView(view);
        // The cast means this fragment only works inside a SimpleBackActivity; any other host
        // throws ClassCastException here.
        titleBar = ((SimpleBackActivity) getActivity()).getTitleBar();
        titleBar.setBackgroundResource(R.color.white);
        titleBar.getBottomLine().setVisibility(View.GONE);
        titleBar.getTv_titleBarTitleView().setVisibility(View.GONE);
        titleBar.setRightTextColor(getResources().getColor(R.color.tv_task_direction));
        // The right-hand title text uses this fragment as its listener; onClick's
        // tv_titleBar_text_right case handles it by finishing the activity.
        titleBar.setRightTitleText(getResources().getString(R.string.tv_register_normal_account), this);
        _isVisible = true;

        mEtEnterpriseName = view.findViewById(R.id.et_enterprise_name);
        mEtEnterpriseAccount = view.findViewById(R.id.et_enterprise_account);
        mEtEnterpriseTaxNumber = view.findViewById(R.id.et_enterprise_tax_number);
        mBtnApply = view.findViewById(R.id.btn_apply);

        mTvGetVerifycode.setOnClickListener(this);
        mBtnApply.setOnClickListener(this);
        mTvLogin.setOnClickListener(this);
        TextView tipsTv = view.findViewById(R.id.tv_use_tips);

        // Fills the tips text view below the form.
        StringTools.getLoginPageTips(getContext(), tipsTv);

    }

    @Override
    public void initData() {
        super.initData();

        // All six inputs and the checkbox below feed registerBtnState, so the button state follows
        // every change.
        mEtUserMobile.addTextChangedListener(textWatcher);
        mEtVerifycode.addTextChangedListener(textWatcher);
        mEtPassword.addTextChangedListener(textWatcher);
        mEtEnterpriseName.addTextChangedListener(textWatcher);
        mEtEnterpriseAccount.addTextChangedListener(textWatcher);
        mEtEnterpriseTaxNumber.addTextChangedListener(textWatcher);
        mCbxAgreeDeclaration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Unticking the box deselects the button even when every field is valid.
                registerBtnState();
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            }
        });

        mTvUseLegal.setOnClickListener(this);
        mTvPrivacyProtocol.setOnClickListener(this);

        mSmsPresenter = new SendSmsPresenterImpl();
        mSmsPresenter.attachView(this);

        mRegisterPresenter = new RegisterEnterpriseAccountPresenterImpl();
        mRegisterPresenter.attachView(this);
    }

    @Override
    public void onClick(View v) {
        // Routes the code link, submit button, both legal links, the login link and the title-bar
        // right text.
        switch (v.getId()) {
            case R.id.tv_get_verifycode: // 获取验证码
                getVerifycode();
                break;
            case R.id.btn_apply: // 提交
                handleRegister();
                break;
            case R.id.tv_use_legal: // 用户协议
                UIHelper.showMall(getActivity(), UrlPath.USE_REGISTER_URL);
                break;
            case R.id.tv_privacy_protocol: // 隐私政策
                UIHelper.showMall(getActivity(), UrlPath.getAboutAppPrivacy());
                break;
            case R.id.tv_login: // 登录
                // Asks for the login screen by local broadcast instead of starting an activity, so
                // whichever component registered for LOGIN handles it.
                Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                intent.setPackage("com.lenovo.club.app");
                LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                break;
            case R.id.tv_titleBar_text_right: // 个人注册
                getActivity().finish();
                break;
            default:
                break;
        }
        // Reports every click to analytics, including ids the switch ignores.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Uses setSelected, not setEnabled, so the button stays tappable while invalid; handleRegister
     * then re-runs the checks and shows a toast for the first failure. For example, mobile
     * "138abc" fails isDigitsOnly, which greys the code link and deselects the button.
     */
    private void registerBtnState() {

        mUserMobile = mEtUserMobile.getText().toString();
        mVerifycode = mEtVerifycode.getText().toString();

        // The code link turns black only for a non-empty, digits-only mobile, which is the same
        // test checkUsernameAndNetwork applies.
        if (!TextUtils.isEmpty(mUserMobile) && TextUtils.isDigitsOnly(mUserMobile)) {
            mTvGetVerifycode.setTextColor(getContext().getResources().getColor(R.color.black));
        } else {
            mTvGetVerifycode.setTextColor(ThemeUtil.getValueOfColorAttr(this, R.attr.titleLightGrayColor));
        }
        mEnterpriseName = mEtEnterpriseName.getText().toString();
        mEnterpriseAccount = mEtEnterpriseAccount.getText().toString();
        mEnterpriseTaxNumber = mEtEnterpriseTaxNumber.getText().toString();
        // Logs the same invalid-form condition as the check below, without the checkbox term, so
        // "true" means a field is still invalid.
        Logger.debug(TAG, "registerBtnState---> "
                + (TextUtils.isEmpty(mUserMobile) || !TextUtils.isDigitsOnly(mUserMobile)
                || TextUtils.isEmpty(mVerifycode)
                || !StringUtils.isValidVerifyCode(mVerifycode)
                ||StringUtils.isEmpty(mEtPassword.getText().toString())
                || TextUtils.isEmpty(mEnterpriseName)
                || TextUtils.isEmpty(mEnterpriseAccount)
                || !StringUtils.isEmail(mEnterpriseAccount)
                || TextUtils.isEmpty(mEnterpriseTaxNumber)
        ));

        if (TextUtils.isEmpty(mUserMobile) || !TextUtils.isDigitsOnly(mUserMobile)
                || TextUtils.isEmpty(mVerifycode)
                || !StringUtils.isValidVerifyCode(mVerifycode)
                ||StringUtils.isEmpty(mEtPassword.getText().toString())
                || TextUtils.isEmpty(mEnterpriseName)
                || TextUtils.isEmpty(mEnterpriseAccount)
                || !StringUtils.isEmail(mEnterpriseAccount)
                || TextUtils.isEmpty(mEnterpriseTaxNumber) || !mCbxAgreeDeclaration.isChecked()) {
            mBtnApply.setSelected(false);
        } else {
            mBtnApply.setSelected(true);
        }
    }

    /**
     * Shows the wait dialog only after the local checks pass; the presenter's hideWaitDailog
     * callback dismisses it.
     */
    private void getVerifycode() {
        if (!checkUsernameAndNetwork())
            return;
        showWaitDialog(R.string.user_register_getting_vercode);
        sendVerifycode();
    }

    /**
     * 验证用户名和网络
     */
    private boolean checkUsernameAndNetwork() {
        // The mobile is XSS-encoded before checking, so the encoded string is both the one
        // validated and the one sent.
        mUserMobile = StringTools.antiXssEncoder(mEtUserMobile.getText().toString());
        if (TextUtils.isEmpty(mUserMobile)) {
            AppContext.showToastShort(R.string.tv_input_mobile);
            mEtUserMobile.requestFocus();
            return false;
        } else if (!TextUtils.isDigitsOnly(mUserMobile)) {
            AppContext.showToastShort(R.string.tv_input_mobile_error);
            mEtUserMobile.requestFocus();
            return false;
        } else if (!TDevice.hasNetwork()) {
            AppContext.showToastShort(R.string.tip_no_internet);
            return false;
        }
        return true;
    }

    private void sendVerifycode() {
        // Stops if the host is closing, since the countdown helper and the key below both need a
        // live activity.
        if (getActivity().isFinishing()) {
            return;
        }
        // The countdown is only configured here; it starts when the presenter reports back in
        // showSendVercode.
        mCountDownHelper = new CountDownButtonHelper(mTvGetVerifycode, getString(R.string.lenovo_bind_itcode_dialog_verify_btn), 60, 1);
        mCountDownHelper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {
            }
        });

        // Sends the mobile together with a key that SafeKey derives from the activity and that
        // same mobile.
        mSmsPresenter.sendSms(mUserMobile, (byte) 1, SafeKey.base64(getActivity(), mUserMobile));
    }

    private void handleRegister() {
        // validate returns false both for a bad field and for an unticked box; in the second case
        // it has already shown the privacy dialog, which can submit on its own.
        if (!validate()) {
            return;
        }
        registerAccount();
    }

    /**
     * Reads the cached snapshots, so validate must have filled them; the password alone is read
     * live from its field.
     */
    private void registerAccount() {
        KeyboardHelper.hideKeyboard(getContext());
        showWaitDialog(R.string.progress_register);
        mRegisterPresenter.registerEnterpriseAccount(mUserMobile, mVerifycode, mEtPassword.getText().toString(),
                (byte) 1, mEnterpriseName, mEnterpriseAccount, mEnterpriseTaxNumber,
                SafeKey.base64(getActivity(), mUserMobile));
    }

    /**
     * Checks the fields in screen order; the first failure shows a toast, focuses that field and
     * stops. Example: a valid mobile with code "" stops at the verify-code check and focuses
     * mEtVerifycode.
     */
    private boolean validate() {
        mUserMobile = StringTools.antiXssEncoder(mEtUserMobile.getText().toString());
        mVerifycode = mEtVerifycode.getText().toString();
        if (TextUtils.isEmpty(mUserMobile)) {
            AppContext.showToastShort(R.string.tv_input_mobile);
            mEtUserMobile.requestFocus();
            return false;
        } else if (!TextUtils.isDigitsOnly(mUserMobile)) {
            AppContext.showToastShort(R.string.tv_input_mobile_error);
            mEtUserMobile.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(mVerifycode)) {
            AppContext.showToastShort(R.string.tv_input_vercode);
            mEtVerifycode.requestFocus();
            return false;
        } else if (!StringUtils.isValidVerifyCode(mVerifycode)) {
            AppContext.showToastShort(R.string.tv_input_vercode_error);
            mEtVerifycode.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(mEtPassword.getText().toString())) {
            AppContext.showToastShort(R.string.tv_input_password);
            mEtPassword.requestFocus();
            return false;
        }

        // The enterprise fields are only captured once the personal fields have passed.
        mEnterpriseName = mEtEnterpriseName.getText().toString();
        mEnterpriseAccount = mEtEnterpriseAccount.getText().toString();
        mEnterpriseTaxNumber = mEtEnterpriseTaxNumber.getText().toString();
        if (TextUtils.isEmpty(mEnterpriseName)) {
            AppContext.showToastShort(R.string.tv_input_enterprise_name);
            mEtEnterpriseName.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(mEnterpriseAccount)) {
            AppContext.showToastShort(R.string.tv_input_enterprise_email);
            mEtEnterpriseAccount.requestFocus();
            return false;
        } else if (!StringUtils.isEmail(mEnterpriseAccount)) {
            AppContext.showToastShort(R.string.tv_input_enterprise_email_error);
            mEtEnterpriseAccount.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(mEnterpriseTaxNumber)) {
            AppContext.showToastShort(R.string.tv_input_enterprise_tax);
            mEtEnterpriseTaxNumber.requestFocus();
            return false;
        }

        // With every field valid but the box unticked, the dialog's agree path ticks the box and
        // calls registerAccount directly, skipping a second validate.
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
        return true;
    }

    /**
     * The left button maps to onCancle and the right one to onAgree; a null callback just closes
     * the choice with no action.
     */
    private void showPrivacyWarning(final OnSelectCallback callback) {
        KeyboardHelper.hideKeyboard(getContext());
        PrivacyWarningDialog privacyWarningDialog = new PrivacyWarningDialog(getActivity());
        privacyWarningDialog.setOnListener(new PrivacyWarningDialog.OnListener() {
            @Override
            public void onLeftClick(View v) {
                if (callback != null) {
                    callback.onCancle();
                }
            }

            @Override
            public void onRightClick(View v) {
                // Ticking first fires the checkbox listener, so the button state is refreshed
                // before registration starts.
                mCbxAgreeDeclaration.setChecked(true);
                if (callback != null) {
                    callback.onAgree();
                }
            }
        });
        privacyWarningDialog.show();
    }

    @Override
    public ProgressDialog showWaitDialog(int resid) {
        return showWaitDialog(getResources().getString(resid));
    }

    @Override
    public ProgressDialog showWaitDialog(String message) {
        // Returns null instead of showing anything when _isVisible is false; an existing dialog
        // gets its message replaced and is shown again.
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
        // Dismiss is wrapped because it can throw when the window is already gone; in that case
        // the reference is kept.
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
        mCountDownHelper.start();
        if (success) {
            AppContext.showToast(R.string.tv_receive_vercode);
        } else {
            AppContext.showToast(R.string.tv_receive_vercode_error);
        }
    }

    @Override
    public void showRegisterEnterpriseAccount(LoginInfo loginInfo) {
        AppContext.set("KEY_USERNAME", mUserMobile);
        AppContext.set("KEY_LENOVO_ID", String.valueOf(loginInfo.getLenovoid()));
        AppContext.setEncyption("KEY_SESSION_TOKEN_ID_CIPHER", loginInfo.getToken());
        AppContext.setEncyption("KEY_SESSION_ID_CIPHER", loginInfo.getSessionid());
        AppContext.setEncyption("KEY_LENOVO_WEB_COOKIE_CIPHER", loginInfo.getCerpPassport());
        AppContext.set("KEY_LENOVO_ITEM_ID_V2", String.valueOf(loginInfo.getItemID()));
        SDKRequestConfig.getInstance().setItemId(String.valueOf(loginInfo.getItemID()));
        AppContext.set("KEY_LENOVO_LOGIN_ACCOUNT", mUserMobile);
        AppContext.set("KEY_IS_LOGIN", true);
        // Reads the token and session back through decryption to configure the SDK, so the SDK
        // gets exactly the stored values.
        SDKRequestConfig.getInstance().setToken(AppContext.getDecyption("KEY_SESSION_TOKEN_ID_CIPHER", ""));
        SDKRequestConfig.getInstance().setAuthSession(AppContext.getDecyption("KEY_SESSION_ID_CIPHER", ""));
        // Records the most recent login mode, putting the account in the email slot or the phone
        // slot depending on StringUtils.isEmail.
        if (StringUtils.isEmail(mUserMobile)) {
            LoginUtils.getInstance().setRecentLoginMode(0, "", mUserMobile, "");
        } else {
            LoginUtils.getInstance().setRecentLoginMode(0, mUserMobile, "", "");
        }

        // After registration the flow continues on the enterprise email page instead of returning
        // to the caller.
        UIHelper.showSimpleBack(getActivity(), SimpleBackPage.ENTERPRISE_EMAIL_SEND);
        AppContext.showToast(R.string.tv_submit_success_and_achieve_email);


    }

    @Override
    public void hideWaitDailog() {
        hideWaitDialog();
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void showError(ClubError err, int flag) {
        AppContext.showToast(err.getErrorMessage());
    }

    private void onGO() {
        try {
            LoginInfo loginInfo = LoginInfo.format("{\"status\":0,\"res\":{\"lenovoid\":10000000000,\"cerp-passport\":\"PASSPORT_PLACEHOLDER\",\"sessionid\":\"SESSION_ID_PLACEHOLDER\",\"token\":\"TOKEN_PLACEHOLDER\"},\"time\":1521526662349}");
            System.out.println(loginInfo.getLenovoid());
            System.out.println(loginInfo.getCerpPassport());
            showRegisterEnterpriseAccount(loginInfo);
        } catch (MatrixException e) {
            e.printStackTrace();
        }
    }
}
