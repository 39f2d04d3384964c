/*
 * Lets the user bind the certificate value passed in the fragment arguments to a mobile account.
 * The user enters a number, requests an SMS code, enters the code and submits. The login data
 * returned by the bind is saved as the session, then the user profile is fetched and stored before
 * the host activity closes. Three presenters drive the flow: one sends the SMS, one performs the
 * bind, and one, created lazily in handleLoginSuccess, loads the profile into showUser.
 * mUserMobile and mVerifycode cache the input text and are refreshed by registerBtnState,
 * checkUsernameAndNetwork and validate, and the later request steps read those cached values.
 */
package com.lenovo.club.app.page.user;

import android.app.Activity;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.national.NationalCerBindContract;
import com.lenovo.club.app.core.national.impl.NationalCerBindPresenterImpl;
import com.lenovo.club.app.core.user.SendSmsContract;
import com.lenovo.club.app.core.user.UserShowContract;
import com.lenovo.club.app.core.user.impl.SendSmsPresenterImpl;
import com.lenovo.club.app.core.user.impl.UserShowPresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.SingleModeBackActivity;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.CountDownButtonHelper;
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
import com.lenovo.club.national.LoginNC;
import com.lenovo.club.user.StResult;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.HashMap;

/**
 * Acts as the view for three presenter contracts, so shared callbacks such as showError and
 * hideWaitDailog can be reached by any presenter attached to it.
 */
public class BindNationalCerFragment extends BaseFragment implements SendSmsContract.View, NationalCerBindContract.View, UserShowContract.View {

    /**
     * Argument key for the certificate string; onCreate reads it into mIdentCertificate, and
     * handleBind sends it with bindNC.
     */
    public final static String KEY_NATIONAL_CER_VALUE = "KEY_NATIONAL_CER_VALUE";

    @BindView(R.id.iv_user_photo)
    ImageView mIvUserPhoto;
    @BindView(R.id.et_username)
    EditText mEtUserMobile;
    @BindView(R.id.et_vercode)
    EditText mEtVerifycode;
    @BindView(R.id.tv_get_verifycode)
    TextView mTvGetVerifycode;
    @BindView(R.id.btn_bind)
    Button mBtnUserBind;
    @BindView(R.id.cbx_agree_declaration)
    CheckBox mCbxAgree;

    private Unbinder unbinder;
    /**
     * Starts empty rather than null, so StringUtils.isEmail and the stored login account always
     * receive a string.
     */
    private String mUserMobile = "";
    private String mVerifycode;
    private SendSmsContract.Presenter mSmsPresenter;
    private NationalCerBindContract.Presenter mNationalCerBindPresenter;
    /**
     * A new helper is built on every code request in sendVerifycode, and onDestroyView cancels
     * only the latest one.
     */
    private CountDownButtonHelper mCountDownHelper;
    /**
     * Built on the first handleLoginSuccess and cleared in onDestroyView, so any later success
     * attaches a fresh presenter.
     */
    private UserShowContract.Presenter mUserShowPresenter;
    private String mIdentCertificate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set on the host activity's window, which blocks screenshots and screen
        // capture for the whole activity, not just this fragment.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        Bundle args = getArguments();
        // Without arguments there is no certificate to bind, so the host is finished and
        // mIdentCertificate stays null.
        if (args == null) {
            getActivity().finish();
            return;
        }
        mIdentCertificate = args.getString(KEY_NATIONAL_CER_VALUE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The ids bound with ButterKnife must all exist in this layout, or binding fails in
        // initView.
        return (ViewGroup) inflater.inflate(R.layout.fragment_bind_wx, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();

        // The receiver is registered here and unregistered in onDestroyView, so it only acts while
        // the view exists.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.lenovo.club.action.USER_CHANGE");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {

        // Stops the countdown so it no longer updates a text view that is being torn down.
        if (this.mCountDownHelper != null) {
            this.mCountDownHelper.cancle();
        }
        // Both presenters are created in initData, which runs from onViewCreated, so they are
        // non-null here once the view was created.
        mSmsPresenter.detachView();
        mNationalCerBindPresenter.detachView();
        if (mUserShowPresenter != null) {
            mUserShowPresenter.detachView();
            mUserShowPresenter = null;
        }
        KeyboardHelper.hideKeyboard(getContext());
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, so nothing after this point may touch
        // them.
        if (unbinder != null) {
            unbinder.unbind();
        }
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private TitleBar titleBar;

    @Override
    public void initView(View view) {
        // Binding has to come before the listener setup below, because that code reads the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        super.initView(view);
        // The host must be one of these two activity types; any other host makes the cast in the
        // else branch throw ClassCastException.
        if (getActivity() instanceof SingleModeBackActivity) {
            SingleModeBackActivity activity = (SingleModeBackActivity) getActivity();
            titleBar = activity.getTitleBar();
        } else {
            SimpleBackActivity activity = (SimpleBackActivity) getActivity();
            titleBar = activity.getTitleBar();
        }
        // The back arrow closes the host only when it is present and not already finishing.
        titleBar.getIv_titleBarLeftImageButton().setOnClickListener(v -> {
            if (getActivity() != null && !getActivity().isFinishing())
                getActivity().finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        titleBar.setBackgroundResource(R.color.white);
        titleBar.getBottomLine().setVisibility(View.GONE);
        titleBar.getTv_titleBarTitleView().setVisibility(View.GONE);

        // Both clicks go to this fragment's onClick, which dispatches on the view id.
        mTvGetVerifycode.setOnClickListener(this);
        mBtnUserBind.setOnClickListener(this);
        // Toggling the box re-runs the input check, but the agreement itself is only enforced
        // later in validate.
        mCbxAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            registerBtnState();
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        TextView mAgreementUseTipsFirst = view.findViewById(R.id.tv_use_tips);
        StringTools.getBindPageTips(getContext(), mAgreementUseTipsFirst);
    }

    @Override
    public void initData() {
        super.initData();
        // One watcher serves both inputs, so an edit to either field re-evaluates the whole form.
        mEtUserMobile.addTextChangedListener(textWatcher);
        mEtVerifycode.addTextChangedListener(textWatcher);
        mIvUserPhoto.setImageResource(R.drawable.iv_login_default_photo);
        mSmsPresenter = new SendSmsPresenterImpl();
        mSmsPresenter.attachView(this);
        mNationalCerBindPresenter = new NationalCerBindPresenterImpl();
        mNationalCerBindPresenter.attachView(this);
    }

    /**
     * Does nothing before the view exists; an id missing from the layout makes findViewById return
     * null.
     */
    public void setVisibility(int id, int visibility) {
        View v = getView();
        if (v != null) {
            v.findViewById(id).setVisibility(visibility);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_verifycode:
                getVerifycode();
                // The analytics event is recorded even when checkUsernameAndNetwork rejects the
                // input and no code is sent.
                HashMap<String, Object> map = new HashMap<>();
                map.put("service_type", PropertyID.VALUE_SERVICE_TYPE.三方登录绑定.name());
                map.put("get_type", PropertyID.VALUE_GET_TYPE.手机号.name());
                ShenCeHelper.track("GetCode", map);

                break;
            case R.id.btn_bind:
                // A failed validation records the click here and returns early, skipping the
                // record at the end, so each click is tracked exactly once.
                if (!validate()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                handleBind();
                break;
            case R.id.tv_titleBar_text_right: {
                // Opens registration with the same arguments, so the certificate value is passed
                // along.
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.USER_REGISTER, getArguments());
                HashMap<String, Object> map2 = new HashMap<>();
                map2.put("register_type", PropertyID.VALUE_REGISTER_TYPE.C端会员注册.name());
                map2.put("page_name", PropertyID.VALUE_PAGE_NAME.登录.name());
                ShenCeHelper.track("RegisterButtonClick", map2);
            }
            break;
        }
        // Every branch that does not return early records the click here, once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Runs on every text change and every checkbox toggle, and only changes colours and the
     * selected state; the actual gate is validate.
     */
    private void registerBtnState() {
        mUserMobile = mEtUserMobile.getText().toString();
        mVerifycode = mEtVerifycode.getText().toString();
        // The code link is highlighted only for a non-empty, all-digit number; for example, "138a"
        // turns it grey.
        if (!TextUtils.isEmpty(mUserMobile) && TextUtils.isDigitsOnly(mUserMobile)) {
            mTvGetVerifycode.setTextColor(getContext().getResources().getColor(R.color.tv_task_direction));
        } else {
            mTvGetVerifycode.setTextColor(ThemeUtil.getValueOfColorAttr(BindNationalCerFragment.this, R.attr.titleLightGrayColor));
        }
        // The bind button looks active only when all four conditions pass; for example, the number
        // "13800000000" with an empty code stays unselected.
        if (TextUtils.isEmpty(mUserMobile) || !TextUtils.isDigitsOnly(mUserMobile) || TextUtils.isEmpty(mVerifycode) || !StringUtils.isValidVerifyCode(mVerifycode)) {
            mBtnUserBind.setSelected(false);
        } else {
            mBtnUserBind.setSelected(true);
        }
    }

    private void getVerifycode() {
        if (!checkUsernameAndNetwork())
            return;
        showWaitDialog(R.string.user_register_getting_vercode);
        sendVerifycode();
    }

    private boolean checkUsernameAndNetwork() {
        // The encoded text, not the raw input, is cached and later sent with the SMS request.
        mUserMobile = StringTools.antiXssEncoder(String.valueOf(mEtUserMobile.getText()));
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
        // Connectivity is checked last, so errors in the number format are reported first.
        if (!TDevice.hasNetwork()) {
            AppContext.showToastShort(R.string.tip_no_internet);
            return false;
        }
        return true;
    }

    private void sendVerifycode() {
        // Skips everything if the host activity is closing.
        if (getActivity().isFinishing()) {
            return;
        }
        // The countdown of 60 with a step of 1 starts before the SMS request, so it runs whether
        // or not sending succeeds.
        long CountDown = 60;
        mCountDownHelper = new CountDownButtonHelper(mTvGetVerifycode, getString(R.string.lenovo_bind_itcode_dialog_verify_btn), (int) CountDown, 1);
        mCountDownHelper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {
            }
        });
        mCountDownHelper.start();
        // Sends the cached number, the type byte 0 and a SafeKey.base64 value derived from that
        // same number.
        mSmsPresenter.sendSms(mUserMobile, (byte) 0, SafeKey.base64(BindNationalCerFragment.this.getActivity(), mUserMobile));
    }

    /**
     * Reads mUserMobile and mVerifycode as validate cached them, including when the call comes
     * from the privacy dialog.
     */
    private void handleBind() {
        KeyboardHelper.hideKeyboard(getContext());
        showWaitDialog(R.string.progress_bind_account);
        mNationalCerBindPresenter.bindNC(mIdentCertificate, mVerifycode, mUserMobile);
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and focuses its field. The
     * agreement is checked last, and an unchecked box opens the privacy dialog instead of a toast.
     */
    private boolean validate() {
        mUserMobile = StringTools.antiXssEncoder((String.valueOf(mEtUserMobile.getText())));
        mVerifycode = String.valueOf(mEtVerifycode.getText());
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
        if (!mCbxAgree.isChecked()) {
            showPrivacyWarningDialog();
            return false;
        }
        return true;
    }

    private void showPrivacyWarningDialog() {
        KeyboardHelper.hideKeyboard(getContext());
        Activity activity = BindNationalCerFragment.this.getActivity();
        PrivacyWarningDialog warningDialog = new PrivacyWarningDialog(activity);
        // The tip text is cleared and then refilled with the same tips used on the page.
        warningDialog.getTipsTextView().setText("");
        StringTools.getBindPageTips(getContext(), warningDialog.getTipsTextView());
        warningDialog.setOnListener(new PrivacyWarningDialog.OnListener() {
            @Override
            public void onRightClick(View view) {
                // Confirming checks the box and binds straight away without re-validating, relying
                // on the values validate cached just before opening the dialog.
                mCbxAgree.setChecked(true);
                handleBind();
            }

            @Override
            public void onLeftClick(View view) {

            }
        });
        warningDialog.show();
    }

    @Override
    public void showSendVercode(Boolean isSuccess) {
        // The Boolean is unboxed here, so a null value throws NullPointerException.
        if (isSuccess) {
            AppContext.showToast(R.string.tv_receive_vercode);
        } else {
            AppContext.showToast(R.string.tv_receive_vercode_error);
        }
    }

    @Override
    public void hideWaitDailog() {
        hideWaitDialog();
    }

    @Override
    public void showBindInfo(LoginNC lenovoInfo) {
        // The login progress dialog stays up through saveLoginInfo and the profile fetch; showUser
        // hides it.
        showWaitDialog(R.string.progress_login);
        saveLoginInfo(lenovoInfo);
    }

    /**
     * Stores the id, the encrypted token, the session id, the cookie and the item id, then marks
     * the user as logged in. Because the token and session are read back decrypted into
     * SDKRequestConfig, the encrypted writes must come first.
     */
    private void saveLoginInfo(LoginNC lenovoInfo) {
        AppContext.set("KEY_LENOVO_ID", String.valueOf(lenovoInfo.getLenovoid()));
        AppContext.setEncyption("KEY_SESSION_TOKEN_ID_CIPHER", lenovoInfo.getToken());
        AppContext.setEncyption("KEY_SESSION_ID_CIPHER", lenovoInfo.getSessionid());
        AppContext.setEncyption("KEY_LENOVO_WEB_COOKIE_CIPHER", lenovoInfo.getCerpPassport());
        AppContext.set("KEY_LENOVO_ITEM_ID_V2", String.valueOf(lenovoInfo.getItemID()));
        SDKRequestConfig.getInstance().setItemId(String.valueOf(lenovoInfo.getItemID()));
        AppContext.set("KEY_IS_LOGIN", true);
        SDKRequestConfig.getInstance().setToken(AppContext.getDecyption("KEY_SESSION_TOKEN_ID_CIPHER", ""));
        SDKRequestConfig.getInstance().setAuthSession(AppContext.getDecyption("KEY_SESSION_ID_CIPHER", ""));
        handleLoginSuccess();
    }

    /**
     * Expects code "000000" with non-empty data; every other outcome shows a toast, hides the
     * dialog, clears the official login info and finishes the host.
     */
    public void showResult(StResult result) {
        if (result == null) {
            AppContext.showToast("登录失败，稍后重试！");
            hideWaitDialog();
            AppContext.clearOfficialLoginInfo();
            getActivity().finish();
            return;
        }
        String code = result.getCode();
        if ("000000".equals(code)) {
            String stData = result.getData();
            if (!TextUtils.isEmpty(stData)) {
                showWaitDialog(R.string.progress_login);
                Logger.info(TAG, "getStCredentialByServer---stData is not null");
                // The token is stored before getSessionId runs.
                AppContext.set("KEY_LENOVO_SSO_TOKEN", stData);
                LoginUtils.getInstance().getSessionId(getActivity(), new LoginUtils.Callback() {
                    @Override
                    public void onStart() {
                        Logger.info(TAG, "getSessionId--->onStart");
                    }

                    @Override
                    public void onEnd() {
                        Logger.info(TAG, "getSessionId--->onEnd");
                        Logger.info(TAG, "getSessionId--->" + mUserMobile);
                        // The mobile entered here is stored as the login account; showUser
                        // replaces it if the profile has a login name.
                        AppContext.set("KEY_LENOVO_LOGIN_ACCOUNT", mUserMobile);
                        AppContext.set("KEY_IS_LOGIN", true);
                        SDKRequestConfig.getInstance().setToken(AppContext.getDecyption("KEY_SESSION_TOKEN_ID_CIPHER", ""));
                        SDKRequestConfig.getInstance().setAuthSession(AppContext.getDecyption("KEY_SESSION_ID_CIPHER", ""));
                        handleLoginSuccess();
                    }

                    @Override
                    public void onError(ClubError error) {
                        Logger.info(TAG, "getSessionId--->onError");
                        AppContext.showToast(error.getErrorMessage());
                        hideWaitDialog();
                        AppContext.clearOfficialLoginInfo();
                        getActivity().finish();
                    }
                });
            } else {
                Logger.info(TAG, "getStCredentialByServer---stData is null");
                AppContext.showToast("登录失败，稍后重试！");
                hideWaitDialog();
                AppContext.clearOfficialLoginInfo();
                getActivity().finish();
            }
        } else {
            Logger.info(TAG, "getSt--->Error");
            AppContext.showToast(result.getMsg());
            hideWaitDialog();
            AppContext.clearOfficialLoginInfo();
            getActivity().finish();
        }
    }

    private void handleLoginSuccess() {
        // An empty uid ends the flow here without fetching a profile; a non-numeric uid would make
        // Long.parseLong below throw NumberFormatException.
        String lenovoId = AppContext.getInstance().getLoginUid();
        if (TextUtils.isEmpty(lenovoId)) {
            return;
        }


        //记录登录机制及账号
        if (!StringUtils.isEmail(mUserMobile)) {
            // Email-style input is skipped, so only number-based logins are recorded with mode 1.
            LoginUtils.getInstance().setRecentLoginMode(1, mUserMobile, "", "");
        }
        //获取登录用户信息
        if (mUserShowPresenter == null) {
            mUserShowPresenter = new UserShowPresenterImpl();
            // The presenter is created once and reused for repeated successes while the view
            // lives.
            mUserShowPresenter.attachView(this);
        }
        mUserShowPresenter.showUser(Long.parseLong(lenovoId));
    }

    @Override
    public void showUser(User user) {
        // Stores the verification flag, member type and item id from the profile, and pushes them
        // into SDKRequestConfig for later requests.
        AppContext.set("KEY_LENOVO_ACCOUNT_VERIFICATION", user.isVerification());
        AppContext.set("KEY_LENOVO_MEMBER_TYPE", user.getMemberType());
        SDKRequestConfig.getInstance().setMemberType(String.valueOf(user.getMemberType()));
        SDKRequestConfig.getInstance().setItemId(user.getItemId());
        AppContext.set("KEY_LENOVO_ITEM_ID_V2", user.getItemId());
        // The login name overwrites the stored account only when it is non-empty; otherwise the
        // entered mobile stays as the account.
        if (!TextUtils.isEmpty(user.getLoginName())) {
            AppContext.set("KEY_USERNAME", user.getLoginName());
            AppContext.set("KEY_LENOVO_LOGIN_ACCOUNT", user.getLoginName());
            LoginUtils.getInstance().updateRecentLoginAcount(user.getLoginName());
        }
        AppContext.getInstance().loginUserChange();
        hideWaitDialog();
        // setPackage limits the local broadcast to this app's package name.
        Intent intent = new Intent("DO_LOGIN_WITH_URL");
        intent.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
        getActivity().finish();
    }

    @Override
    public void showError(ClubError error, int type) {
        // Type 100 hides the dialog, shows the error unless the code is "20201" or the error is
        // null, and finishes the host. Other types also clear the official login info, and only
        // type 1 closes the screen.
        if (type == 100) {
            hideWaitDialog();
            if (error != null && !error.getErrorCode().equals("20201")) {
                AppContext.showToast(error.getErrorMessage());
            }
            Activity activity = getActivity();
            activity.finish();
        } else {
            AppContext.showToast(error.getErrorMessage());
            AppContext.clearOfficialLoginInfo();
            if (type == 1) {
                getActivity().finish();
            }
        }
    }

    /**
     * Only afterTextChanged is used; it refreshes the form state once per edit.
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

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The analytics hook runs first, before the action is handled.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // Finishes the host when the logged-in user changes while this screen is open,
            // provided it is still attached.
            if ("com.lenovo.club.action.USER_CHANGE".equals(action) && getActivity() != null) {
                getActivity().finish();
            }
        }
    };

    /**
     * Left empty because the fragment shows its own wait dialogs in getVerifycode, handleBind and
     * the login steps.
     */
    @Override
    public void showWaitDailog() {
    }

}
