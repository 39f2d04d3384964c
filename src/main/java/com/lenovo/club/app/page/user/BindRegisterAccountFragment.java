/*
 * Binds a third-party sign-in to a phone-number account: the user enters a mobile number, an SMS
 * code and a password, and a successful bind logs them in and closes the page. onCreate reads the
 * third-party credentials from the fragment arguments, and onViewCreated creates the presenters
 * and starts the code countdown. Pressing bind runs a chain of presenter callbacks: verifyCaptcha
 * leads to showResult(VerifyResult), then doBind, showLoginResult, handleLoginTicket,
 * showResult(StResult), a session request, handleLoginSuccess and finally showUser. The wait
 * dialog opened in register stays up through the chain and is closed at whichever step fails or
 * finishes. The mobile, code and password fields are shared state, refreshed from the inputs
 * before each check.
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.user.BindThirdLoginContract;
import com.lenovo.club.app.core.user.SendSmsContract;
import com.lenovo.club.app.core.user.StContract;
import com.lenovo.club.app.core.user.UserShowContract;
import com.lenovo.club.app.core.user.VerifyCaptchaContract;
import com.lenovo.club.app.core.user.impl.BindThirdLoginPresenterImpl;
import com.lenovo.club.app.core.user.impl.SendSmsPresenterImpl;
import com.lenovo.club.app.core.user.impl.StPresenterImpl;
import com.lenovo.club.app.core.user.impl.UserShowPresenterImpl;
import com.lenovo.club.app.core.user.impl.VerifyCaptchaPresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.CountDownButtonHelper;
import com.lenovo.club.app.util.DeviceInfoUtil;
import com.lenovo.club.app.util.KeyboardHelper;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.SafeKey;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.ThemeUtil;
import com.lenovo.club.app.util.UniqueKeyUtils;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.user.StResult;
import com.lenovo.club.user.ThirdLoginResult;
import com.lenovo.club.user.User;
import com.lenovo.club.user.VerifyResult;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.HashMap;

/**
 * 首次登录绑定账号-手机号
 */
public class BindRegisterAccountFragment extends BaseFragment implements BindThirdLoginContract.View, StContract.View, SendSmsContract.View,
        VerifyCaptchaContract.View, UserShowContract.View {
    /**
     * Keys for the argument bundle. onCreate reads the existence flag, app key, tokens, OAuth
     * version, third-party name, description and avatar URL under these keys. The phone, rid,
     * package name and signature are read under literal keys instead.
     */
    public static final String PROFILEIMAGEURL = "profileimageurl";
    public static final String OTHERINFO = "otherInfo";
    public static final String THIRDDESC = "thirddesc";
    public static final String OAUTHVERSION = "oauthversion";
    public static final String REFRESHTOKEN = "refreshtoken";
    public static final String ACCESSTOKEN = "accesstoken";
    public static final String APPKEY = "appkey";
    public static final String EXISTED = "existed";
    public static final String ERRORS = "errors";
    public static final String REVEAL_SCREENNAME = "reveal_ScreenName";
    public static final String SCREENNAME = "screenname";
    public static final String SSO = "sso";
    public static final String TTL = "ttl";
    public static final String CTX = "ctx";
    public static final String UN = "un";
    public static final String TID = "tid";
    public static final String LPSUTGT = "lpsutgt";
    public static final String NAME = "name";
    public static final String EMAIL = "email";
    public static final String USERID = "Userid";
    @BindView(R.id.et_user_mobile)
    AppCompatEditText mEtUserMobile;
    @BindView(R.id.tv_get_verifycode)
    TextView mTvGetVerifycode;
    @BindView(R.id.et_verifycode)
    AppCompatEditText mEtVerifycode;
    @BindView(R.id.et_password)
    AppCompatEditText mEtPassword;
    @BindView(R.id.btn_bind)
    Button mBtnBind;
    /**
     * Taken from the host SimpleBackActivity in initView, so the page only works inside that
     * activity.
     */
    TitleBar titleBar;
    private Unbinder unbinder;
    /**
     * Copies of the field text. registerBtnState, checkUsernameAndNetwork and checkInputAndNetwork
     * each overwrite them, and register and doBind send whatever the last check read.
     */
    private String mPasswword;
    private String mVerifycode;
    private BindThirdLoginContract.Presenter mBindThirdLoginPresenter;
    private StContract.Presenter mStPresenter;
    private SendSmsContract.Presenter mSendSmsPresenter;
    private VerifyCaptchaContract.Presenter mVerifyCaptchaPresenter;
    private ProgressDialog _waitDialog;
    private boolean _isVisible;
    private String mUserMobile;

    /**
     * Replaced by each countDown call. onViewCreated starts the first one at once, while
     * sendVerifycode's instance starts only after a successful send.
     */
    private CountDownButtonHelper mCountDownHelper;
    /**
     * Third-party login data from the arguments, passed unchanged to bindThirdLogin. mThirdName
     * also picks the recent-login mode after sign-in.
     */
    private String mThirdDes;
    private String mThirdName;
    private String mAccesstoken;
    private String mAppkey;
    private String mAppSign;
    private String mAppPackageName;
    private String mRid;
    /**
     * The phone passed in the arguments pre-fills the mobile field. It is also stored as the
     * login account.
     */
    private String mPhone;
    /**
     * Raw existence flag from the arguments. doBind turns it into the value it sends: "0" becomes
     * "1", and anything else, null included, becomes "0".
     */
    private String mExist;
    private String mRefreshtoken;
    private String mOauthversion;
    private UserShowContract.Presenter mUserShowPresenter;
    private String profileimageurl;

    /**
     * Reads every argument into fields once, before any view exists, so initView and doBind can
     * use them. With no arguments the host activity is finished and the fields stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //disable screen shot
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        Bundle bundle = getArguments();
        // Returning early skips all the reads below, so nothing later should rely on these fields
        // when the arguments were absent.
        if (bundle == null) {
            getActivity().finish();
            return;
        }
        mPhone = bundle.getString("phone");
        mRid = bundle.getString("rid");
        mAppPackageName = bundle.getString("appPackageName");
        mAppSign = bundle.getString("appSign");
        mExist = bundle.getString(EXISTED);
        mAppkey = bundle.getString(APPKEY);
        mAccesstoken = bundle.getString(ACCESSTOKEN);
        mRefreshtoken = bundle.getString(REFRESHTOKEN);
        mOauthversion = bundle.getString(OAUTHVERSION);
        mThirdName = bundle.getString(NAME);
        mThirdDes = bundle.getString(THIRDDESC);
        profileimageurl = bundle.getString(PROFILEIMAGEURL);
        Logger.debug(TAG, "intent--> " + bundle.toString());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_register_bind_account_mobile, container, false);
    }

    /**
     * Order matters here. Views are bound and listeners added first, then the USER_CHANGE receiver
     * is registered and the presenters are created and attached. Only then can the first countdown
     * run.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        setListener();

        //绑定用户改变广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.lenovo.club.action.USER_CHANGE");
        // Paired with the unregister in onDestroyView, so the receiver only lives while the view
        // exists.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, intentFilter);

        mBindThirdLoginPresenter = new BindThirdLoginPresenterImpl();
        mBindThirdLoginPresenter.attachView(this);
        mStPresenter = new StPresenterImpl();
        mStPresenter.attachView(this);
        mSendSmsPresenter = new SendSmsPresenterImpl();
        mSendSmsPresenter.attachView(this);
        mVerifyCaptchaPresenter = new VerifyCaptchaPresenterImpl();
        mVerifyCaptchaPresenter.attachView(this);
        //初始化倒计时
        countDown();
        // The get-code button counts down as soon as the page opens, before the user has asked for
        // a code on this screen.
        mCountDownHelper.start();
    }

    /**
     * ButterKnife must bind before the pre-fill below, because mEtUserMobile is null until bind
     * runs. A null mPhone just leaves the field empty.
     */
    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // The cast throws if the host activity is not a SimpleBackActivity.
        titleBar = ((SimpleBackActivity) getActivity()).getTitleBar();

        titleBar.setBackgroundResource(R.color.white);
        titleBar.getBottomLine().setVisibility(View.GONE);
        titleBar.getTv_titleBarTitleView().setVisibility(View.GONE);
        mEtUserMobile.setText(mPhone);
    }

    private void setListener() {
        //设置监听器
        mEtUserMobile.addTextChangedListener(textWatcher);
        mEtVerifycode.addTextChangedListener(textWatcher);
        mEtPassword.addTextChangedListener(textWatcher);
    }

    /**
     * Both buttons run their checks on every tap, whatever selected state registerBtnState has
     * given the bind button.
     */
    @OnClick({R.id.tv_get_verifycode, R.id.btn_bind})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //获取验证码
            case R.id.tv_get_verifycode:
                getVerifycode();
                // The GetCode analytics event is sent even when getVerifycode returned early
                // because a check failed.
                HashMap<String, Object> getCodeMap = new HashMap<>();
                getCodeMap.put("service_type", PropertyID.VALUE_SERVICE_TYPE.三方登录绑定.name());
                getCodeMap.put("get_type", PropertyID.VALUE_GET_TYPE.手机号.name());
                ShenCeHelper.track("GetCode", getCodeMap);
                break;
            //注册绑定
            case R.id.btn_bind:
                register();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The countdown is cancelled while its TextView is still bound, and the views are unbound
     * after super. Each presenter is then detached and nulled so late callbacks have no view to
     * reach. mUserShowPresenter is only non-null if handleLoginSuccess ran.
     */
    @Override
    public void onDestroyView() {
        if (mCountDownHelper != null)
            mCountDownHelper.cancle();
        KeyboardHelper.hideKeyboard(getContext());
        super.onDestroyView();

        if (unbinder != null)
            unbinder.unbind();
        //注销帐号改变
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        if (mBindThirdLoginPresenter != null) {
            mBindThirdLoginPresenter.detachView();
            mBindThirdLoginPresenter = null;
        }
        if (mStPresenter != null) {
            mStPresenter.detachView();
            mStPresenter = null;
        }
        if (mSendSmsPresenter != null) {
            mSendSmsPresenter.detachView();
            mSendSmsPresenter = null;
        }
        if (mVerifyCaptchaPresenter != null) {
            mVerifyCaptchaPresenter.detachView();
            mVerifyCaptchaPresenter = null;
        }
        if (mUserShowPresenter != null) {
            mUserShowPresenter.detachView();
            mUserShowPresenter = null;
        }

    }

    /**
     * A single watcher is shared by all three fields. It only acts after a change, re-evaluating
     * both buttons on every keystroke.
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
     * Changes appearance only. The get-code text turns black when the mobile is non-empty and
     * digits-only, and the bind button is selected only when every field passes. For example,
     * "138abc" gives grey text and an unselected button.
     */
    private void registerBtnState() {
        //注册按钮状态变化
        mUserMobile = mEtUserMobile.getText().toString();
        mVerifycode = mEtVerifycode.getText().toString();
        mPasswword = mEtPassword.getText().toString();

        // The empty check is needed as well because TextUtils.isDigitsOnly returns true for an
        // empty string.
        if (TextUtils.isEmpty(mUserMobile) || !TextUtils.isDigitsOnly(mUserMobile)) {
            mTvGetVerifycode.setTextColor(ThemeUtil.getValueOfColorAttr(this, R.attr.titleLightGrayColor));
        } else {
            mTvGetVerifycode.setTextColor(getContext().getResources().getColor(R.color.black));
        }

        // Same rules as checkInputAndNetwork, without the network check or any toasts.
        if (TextUtils.isEmpty(mUserMobile) || !TextUtils.isDigitsOnly(mUserMobile) ||
                TextUtils.isEmpty(mVerifycode) || !StringUtils.isValidVerifyCode(mVerifycode) || StringUtils.isEmpty(mPasswword)) {
            mBtnBind.setSelected(false);
        } else {
            mBtnBind.setSelected(true);
        }

    }

    /**
     * 获取验证码
     */
    private void getVerifycode() {
        if (!checkUsernameAndNetwork()) {
            return;
        }
        sendVerifycode();
    }

    /**
     * Checks only what sending a code needs: a non-empty, digits-only mobile and a network
     * connection. Focus moves to the mobile field on a bad number.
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

    /**
     * 注册绑定登录
     */
    private void register() {
        // A failed check shows its own toast and opens no dialog. Otherwise the dialog opened here
        // stays up until a later callback closes it.
        if (!checkInputAndNetwork()) {
            return;
        }

        showWaitDialog(R.string.progress_register);
        // Only the code is verified first. The bind request goes out from showResult(VerifyResult)
        // once the verification succeeds.
        mVerifyCaptchaPresenter.verifyCaptcha(mUserMobile, mVerifycode);
    }

    /**
     * 发送验证码
     */
    private void sendVerifycode() {
        // Guards against sending while the host is closing, because the dialog and presenter call
        // below need a live activity.
        if (getActivity().isFinishing()) {
            return;
        }
        showWaitDialog(R.string.user_register_getting_vercode);
        // A new helper is built but not started, so a failed send leaves the button tappable.
        // showSendVercode starts it on success.
        countDown();
        mSendSmsPresenter.sendSms(mUserMobile, (byte) 1, SafeKey.base64(getActivity(), mUserMobile));
    }

    /**
     * The finish listener does nothing, so what happens when the countdown ends is left to
     * CountDownButtonHelper.
     */
    private void countDown() {
        mCountDownHelper = new CountDownButtonHelper(mTvGetVerifycode, getString(R.string.lenovo_bind_itcode_dialog_verify_btn), 60, 1);
        mCountDownHelper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {

            }
        });
    }

    /**
     * These contract callbacks are empty. The page drives its dialog itself through showWaitDialog
     * and hideWaitDialog at each step.
     */
    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showWaitDailog() {

    }

    //绑定用户改变广播
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // Another login changing the current user closes this page. The null check on getActivity
        // covers a broadcast arriving after the fragment has detached.
        @Override
        public void onReceive(Context context, Intent intent) {

            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent.getAction().equals("com.lenovo.club.action.USER_CHANGE") && getActivity() != null) {
                //帐号改变时关闭当前页面
                getActivity().finish();
            }
        }
    };

    //***注册绑定登录 Start***//
    @Override
    public void showSendVercode(Boolean result) {

        // Only a true result starts the countdown built in sendVerifycode, so a failed send leaves
        // the button free to retry.
        if (result) {
            mCountDownHelper.start();
            AppContext.showToast(R.string.tv_receive_vercode);
        } else {
            AppContext.showToast(R.string.user_find_password_get_captcha_fail);
        }
    }

    /**
     * Code "0" counts as success and moves on to doBind with the dialog still showing. Any other
     * code closes the dialog and shows the server's message.
     */
    @Override
    public void showResult(VerifyResult result) {
        if (!"0".equals(result.getCode())) {
            hideWaitDialog();
            AppContext.showToast(result.getMsg());
            return;
        }
        doBind();
    }

    /**
     * Checks run in field order and stop at the first failure, with a toast and focus on the field
     * at fault. The network is checked last, so input errors are reported even when offline.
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
        // The empty case gets its own message before the format check from
        // StringUtils.isValidVerifyCode.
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
        if (!TDevice.hasNetwork()) {
            AppContext.showToastShort(R.string.tip_no_internet);
            return false;
        }
        return true;
    }

    /**
     * Collects device details and sends them to bindThirdLogin together with the entered password
     * and the third-party credentials. It does not close the dialog, which stays up until
     * showLoginResult or a later step closes it.
     */
    private void doBind() {
        ClubMonitor.getMonitorInstance().eventAction("doBindThirdAccount", EventType.Click, true);
        // The flag is sent inverted from the argument: "0" is sent as "1", while "1", any other
        // value or a missing one is sent as "0".
        int existedFlag;
        if (mExist != null && mExist.equals("0")) {
            existedFlag = 1;
        } else {
            existedFlag = 0;
        }
        // Every device value is read from the activity, so doBind needs the fragment to still be
        // attached.
        String language = DeviceInfoUtil.getLanguage(getActivity());
        String source = DeviceInfoUtil.getSource(getActivity());
        String idType = DeviceInfoUtil.getDeviceidType(getActivity());
        String deviceCategory = DeviceInfoUtil.getDeviceCategory(getActivity());
        String deviceVendor = DeviceInfoUtil.getDeviceVendor(getActivity());
        String deviceFamily = DeviceInfoUtil.getDeviceFamily(getActivity());
        String deviceModel = DeviceInfoUtil.getDeviceModel(getActivity());
        String subscriberid = DeviceInfoUtil.getSubscriberId(getActivity());
        String uniqueKey = UniqueKeyUtils.getUniqueKey();
        // Binding sends the number from the mobile field, the same one the captcha was verified
        // for.
        mBindThirdLoginPresenter.bindThirdLogin(mUserMobile,
                language,
                source,
                idType,
                uniqueKey,
                deviceCategory,
                deviceVendor,
                deviceFamily,
                deviceModel,
                subscriberid,
                mPasswword,
                mThirdName,
                mAppkey,
                mAccesstoken,
                mRefreshtoken,
                mOauthversion,
                String.valueOf(existedFlag),
                mThirdDes);

    }
    //***注册绑定登录 end***//

    //***三方第一次登录绑定 Start***//

    @Override
    public void showLoginResult(ThirdLoginResult loginResult) {

        // Three outcomes. A null result is a generic error, and ret "0" with a TGT moves on to the
        // ticket step. ret "0" without a TGT is mapped from its error code, and any other ret
        // shows the server's message.
        if (loginResult == null) {
            hideWaitDialog();
            AppContext.showToast(R.string.bind_account_error);
            return;
        }
        if ("0".equals(loginResult.getRet())) {
            // A successful ret with no TGT is treated as a failure, and the reason is read from
            // the embedded error.
            if (StringUtils.isEmpty(loginResult.getTgt())) {
                hideWaitDialog();
                if (loginResult.getError() == null) {
                    AppContext.showToast(R.string.bind_account_error);
                    return;
                }
                String codeForm = loginResult.getError().getCode();
                // Only codes that start with "USS" get a toast, each known code with its own
                // message and the rest with the generic bind error. Any other code returns
                // silently once the dialog is closed.
                if (codeForm != null && codeForm.substring(0, 3).equalsIgnoreCase("USS")) { //如果错误码以USS开头
                    if (codeForm.equalsIgnoreCase("USS-0111")) {
                        AppContext.showToast("被禁止的账户");
                    } else if (codeForm.equalsIgnoreCase("USS-0105")) {
                        AppContext.showToast("请先激活您的账户");
                    } else if (codeForm.equalsIgnoreCase("USS-0135")) {
                        AppContext.showToast("无效的请求参数");
                    } else if (codeForm.equalsIgnoreCase("USS-0210")) {
                        AppContext.showToast("appkey无效");
                    } else if (codeForm.equalsIgnoreCase("USS-0220")) {
                        AppContext.showToast("accesstoken无效");
                    } else if (codeForm.equalsIgnoreCase("USS-0230")) {
                        AppContext.showToast("无效的三方name");
                    } else if (codeForm.equalsIgnoreCase("USS-0215")) {
                        AppContext.showToast("三方账号已绑定");
                    } else if (codeForm.equalsIgnoreCase("USS-0222")) {
                        AppContext.showToast("tid无效");
                    } else if (codeForm.equalsIgnoreCase("USS-0151")) {
                        AppContext.showToast(R.string.lenovo_internal_login_user_lock_error);
                    } else if (codeForm.equalsIgnoreCase("USS-0101")) {
                        AppContext.showToast(R.string.lenovo_internal_login_password_wrong_error);
                    } else if (codeForm.equalsIgnoreCase("USS-0194")) {
                        AppContext.showToast(R.string.lenovo_internal_binded_wrong_error);
                    } else {
                        AppContext.showToast(R.string.bind_account_error);
                    }
                }
                // Returns for every error code so handleLoginTicket never runs without a TGT.
                return;
            }
            handleLoginTicket(loginResult);
        } else {
            hideWaitDialog();
            AppContext.showToast(loginResult.getMsg());
        }
    }

    /**
     * Closes the dialog for any presenter error. The message is shown for every error code except
     * "20201", which closes the dialog without a toast.
     */
    @Override
    public void showError(ClubError error, int errorType) {
        hideWaitDialog();
        if (error != null) {
            if (!"20201".equals(error.getErrorCode())) {
                AppContext.showToast(error.getErrorMessage());
            }
        }
    }

    /**
     * Saves the TGT under KEY_LENOVO_TGT_DATA before asking mStPresenter for a service ticket,
     * which arrives in showResult(StResult).
     */
    private void handleLoginTicket(ThirdLoginResult loginResult) {
        String tgt = loginResult.getTgt();
        if (!TextUtils.isEmpty(tgt)) {
            AppContext.set("KEY_LENOVO_TGT_DATA", tgt);
            mStPresenter.getSt(tgt);
        } else {
            hideWaitDialog();
            AppContext.showToast(R.string.bind_acquire_account_tgt_error);
        }
    }

    /**
     * Success needs code "000000" and non-empty data. Every failure path shows a toast, closes the
     * dialog and calls AppContext.clearOfficialLoginInfo, so a half-finished login does not
     * persist.
     */
    @Override
    public void showResult(StResult result) {
        if (result == null) {
            AppContext.showToast("登录失败，稍后重试！");
            hideWaitDialog();
            AppContext.clearOfficialLoginInfo();
            return;
        }
        if ("000000".equals(result.getCode())) {
            final String stData = result.getData();
            if (!TextUtils.isEmpty(stData)) {
                Logger.info(TAG, "getStCredentialByServer---stData is not null");
                AppContext.set("KEY_LENOVO_SSO_TOKEN", stData);
                // The ST is saved before the session request, and the dialog stays up until onEnd
                // or onError.
                LoginUtils.getInstance().getSessionId(getActivity(), new LoginUtils.Callback() {
                    @Override
                    public void onStart() {
                        Logger.info(TAG, "getSessionId--->onStart");
                    }

                    @Override
                    public void onEnd() {
                        hideWaitDialog();
                        Logger.info(TAG, "getSessionId--->onEnd");
                        // Login state is stored only after the session request succeeds. The SDK
                        // token and session are then read back from the ciphered keys, with an
                        // empty default when they are absent.
                        AppContext.set("KEY_LENOVO_LOGIN_ACCOUNT", mPhone);
                        // 记录登录状态
                        AppContext.set("KEY_IS_LOGIN", true);
                        SDKRequestConfig.getInstance().setToken(AppContext.getDecyption("KEY_SESSION_TOKEN_ID_CIPHER", ""));
                        SDKRequestConfig.getInstance().setAuthSession(AppContext.getDecyption("KEY_SESSION_ID_CIPHER", ""));
                        // The recent-login mode is 5 when the third-party name is exactly "sina"
                        // and 3 otherwise.
                        if ("sina".equals(mThirdName)) {
                            LoginUtils.getInstance().setRecentLoginMode(5, mPhone, "", profileimageurl);
                        } else {
                            LoginUtils.getInstance().setRecentLoginMode(3, mPhone, "", profileimageurl);
                        }
                        handleLoginSuccess();
                    }

                    // A failed session request clears the stored login, like the ST failures, and
                    // leaves the page open for a retry.
                    @Override
                    public void onError(ClubError error) {
                        Logger.info(TAG, "getSessionId--->onError");
                        AppContext.showToast(error.getErrorMessage());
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

    /**
     * Needs a login uid set by the session step. If it is empty the method returns, and the page
     * stays open with the dialog already closed in onEnd.
     */
    private void handleLoginSuccess() {
        String userId = AppContext.getInstance().getLoginUid();
        if (TextUtils.isEmpty(userId)) return;
        if (mUserShowPresenter == null) {
            mUserShowPresenter = new UserShowPresenterImpl();
            mUserShowPresenter.attachView(this);
        }
        // Long.parseLong throws NumberFormatException if the stored uid is not numeric.
        mUserShowPresenter.showUser(Long.parseLong(userId));
    }

    /**
     * Last step of the chain. It stores the verification flag, member type and item id both in
     * AppContext and in SDKRequestConfig. It then announces the login and closes the page.
     */
    @Override
    public void showUser(User user) {
        AppContext.set("KEY_LENOVO_ACCOUNT_VERIFICATION", user.isVerification());
        AppContext.set("KEY_LENOVO_MEMBER_TYPE", user.getMemberType());
        SDKRequestConfig.getInstance().setMemberType(String.valueOf(user.getMemberType()));
        SDKRequestConfig.getInstance().setItemId(user.getItemId());
        AppContext.set("KEY_LENOVO_ITEM_ID_V2", user.getItemId());
        // Runs before the broadcasts below, so the user change is recorded before listeners react
        // to them.
        AppContext.getInstance().loginUserChange();

        // Both broadcasts go through LocalBroadcastManager, so only receivers registered in this
        // app get them.
        Intent intent = new Intent("DO_LOGIN_WITH_URL");
        intent.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);

        Intent giftIntent = new Intent("com.lenovo.club.action.REGISTER_GIFTS");
        giftIntent.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(giftIntent);
        hideWaitDialog();
        // Closing the activity also ends this fragment, which runs onDestroyView and its cleanup.
        getActivity().finish();

    }
    //***三方帐号登录 end***//
}
