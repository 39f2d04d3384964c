/*
 * Binds a third-party account, identified by the unionid passed in the fragment arguments, to a
 * mobile number confirmed by SMS code, and then logs the user in. Once the view exists, the bind
 * presenter is asked whether the account is already bound. The user then enters a number, requests
 * a code (which starts a countdown on the get-code text) and taps bind. A successful bind returns
 * a TGT, which the St presenter exchanges for an SSO token. LoginUtils then fetches a session, and
 * the user profile is loaded and stored before a login broadcast is sent and the activity
 * finishes. Failures in the token and session steps clear the stored official login info and close
 * the activity.
 */
package com.lenovo.club.app.page.user;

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

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.user.SendSmsContract;
import com.lenovo.club.app.core.user.StContract;
import com.lenovo.club.app.core.user.UserShowContract;
import com.lenovo.club.app.core.user.impl.SendSmsPresenterImpl;
import com.lenovo.club.app.core.user.impl.StPresenterImpl;
import com.lenovo.club.app.core.user.impl.UserShowPresenterImpl;
import com.lenovo.club.app.core.wx.WxBindContract;
import com.lenovo.club.app.core.wx.impl.WxBindPresenterImpl;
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
import com.lenovo.club.user.StResult;
import com.lenovo.club.user.User;
import com.lenovo.club.wx.bean.BindWxResult;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 用户绑定Fragment （登录或注册）
 */
public class BindWeChatFragment extends BaseFragment implements SendSmsContract.View, WxBindContract.View, StContract.View,UserShowContract.View {

    @BindView(R.id.iv_user_photo)
    ImageView mIvUserPhoto;
    @BindView(R.id.et_username)
    EditText mEtUserMobile; //用户名
    @BindView(R.id.et_vercode)
    EditText mEtVerifycode; //验证码
    @BindView(R.id.tv_get_verifycode)
    TextView mTvGetVerifycode; //获取验证码
    @BindView(R.id.btn_bind)
    Button mBtnUserBind;
    @BindView(R.id.cbx_agree_declaration)
    CheckBox mCbxAgree;

    /**
     * Last phone number read from the input. registerBtnState stores the raw text, while
     * checkUsernameAndNetwork and validate store the XSS-encoded text. The value is sent with the
     * SMS and bind requests and is saved as the login account once the session is obtained.
     */
    private String mUserMobile = "";
    /**
     * Code entered by the user, refreshed by registerBtnState and validate, and passed to
     * bindAccount.
     */
    private String mVerifycode;

    private SendSmsContract.Presenter mSmsPresenter;
    private WxBindContract.Presenter mWxBindPresenter;
    private StContract.Presenter mStPresenter;
    private UserShowContract.Presenter mUserShowPresenter;
    /**
     * Created anew for each code request; onDestroyView cancels it so it stops updating the text
     * view once the fragment's views are gone.
     */
    private CountDownButtonHelper mCountDownHelper;

    private TitleBar titleBar;
    /**
     * Filled from the fragment arguments in onCreate; unionid and name are sent with both the
     * bind-status check and the bind request.
     */
    private String unionid;
    private Unbinder unbinder;
    private String profile_image_url;
    private String accessToken;
    private String access_token;
    private String uid;
    private String name;
    private String iconurl;
    /**
     * Shared by both input fields, so any edit to either one recomputes the button states.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set on the host activity's window, so screenshots and recent-apps previews are blocked
        // for the whole activity, not just this fragment.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        Bundle args = getArguments();
        // Without arguments there is no account to bind, so the activity is closed and the
        // argument reads are skipped.
        if (args == null) {
            getActivity().finish();
            return;
        }
        unionid = args.getString("unionid");
        profile_image_url = args.getString("profile_image_url");
        accessToken = args.getString("accessToken");
        access_token = args.getString("access_token");
        uid = args.getString("uid");
        name = args.getString("name");
        iconurl = args.getString("iconurl");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(
                R.layout.fragment_bind_wx, container, false);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);

        initData();
        // Registered after initData, so a user change broadcast from a login finishing elsewhere
        // closes this page; it is unregistered in onDestroyView.
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("com.lenovo.club.action.USER_CHANGE");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, iFilter);
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // Checks for a null activity because the broadcast can arrive after the fragment has
            // been detached.
            if("com.lenovo.club.action.USER_CHANGE".equals(intent.getAction()) && getActivity() != null)
                getActivity().finish();
        }
    };

    @Override
    public void onDestroyView() {
        // The countdown exists only after a code was requested, hence the null check.
        if (mCountDownHelper != null)
            mCountDownHelper.cancle();
        mSmsPresenter.detachView();
        mWxBindPresenter.detachView();
        // These two are nulled after detaching; the user-show presenter is created lazily in
        // handleLoginSuccess and may never exist.
        if (mStPresenter != null) {
            mStPresenter.detachView();
            mStPresenter = null;
        }
        if (mUserShowPresenter != null) {
            mUserShowPresenter.detachView();
            mUserShowPresenter = null;
        }
        KeyboardHelper.hideKeyboard(getContext());
        super.onDestroyView();
        // Clears the bound view fields last, after the presenters can no longer call back into
        // them.
        if (unbinder != null)
            unbinder.unbind();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initView(View view) {
        // Binding must happen before super.initView and before any bound field is touched; the
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        super.initView(view);
        // The host is expected to be one of these two activity types; any other host fails the
        // cast in the else branch.
        if (getActivity() instanceof SingleModeBackActivity) {
            titleBar = ((SingleModeBackActivity) getActivity()).getTitleBar();
        } else {
            titleBar = ((SimpleBackActivity) getActivity()).getTitleBar();
        }
        titleBar.getIv_titleBarLeftImageButton().setOnClickListener(v -> {
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        titleBar.setBackgroundResource(R.color.white);
        titleBar.getBottomLine().setVisibility(View.GONE);
        titleBar.getTv_titleBarTitleView().setVisibility(View.GONE);

        // The fragment itself is the click listener; clicks are dispatched by view id in onClick.
        mTvGetVerifycode.setOnClickListener(this);
        mBtnUserBind.setOnClickListener(this);
        // The checkbox is only enforced in validate, but toggling it still recomputes the button
        // states.
        mCbxAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            registerBtnState();
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        TextView tvTips = view.findViewById(R.id.tv_use_tips);
        StringTools.getBindPageTips(getContext(), tvTips);
    }

    @Override
    public void initData() {
        //设置EditText属性
        super.initData();
        mEtUserMobile.addTextChangedListener(textWatcher);
        mEtVerifycode.addTextChangedListener(textWatcher);
        ImageLoaderUtils.displayLocalImageCenterCrop(iconurl, mIvUserPhoto, R.drawable.personal_unlogin);
        // The presenters are attached before isBindAccount is called so that its result reaches
        // this view; the user-show presenter is not created here.
        mSmsPresenter = new SendSmsPresenterImpl();
        mSmsPresenter.attachView(this);
        mStPresenter = new StPresenterImpl();
        mStPresenter.attachView(this);
        mWxBindPresenter = new WxBindPresenterImpl();
        mWxBindPresenter.attachView(this);

        mWxBindPresenter.isBindAccount(unionid, name);
    }

    /**
     * Does nothing when the root view does not exist, either before creation or after it is
     * destroyed.
     */
    public void setVisibility(int id, int visibility) {
        View view = getView();
        if (view != null) view.findViewById(id).setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_verifycode:
                getVerifycode();
                HashMap<String, Object> maptracDesk = new HashMap<>();
                maptracDesk.put("service_type", PropertyID.VALUE_SERVICE_TYPE.三方登录绑定.name());
                maptracDesk.put("get_type", PropertyID.VALUE_GET_TYPE.手机号.name());
                ShenCeHelper.track("GetCode", maptracDesk);
                break;
            case R.id.btn_bind:
                // On failure, validate has already shown a toast or the privacy dialog.
                if (!validate()) {
                    break;
                }
                handleBind();
                break;
            // Opens the register page with this fragment's arguments, then records an analytics
            // event for the click.
            case R.id.tv_titleBar_text_right:
                // 注册按钮
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.USER_REGISTER, getArguments());
                HashMap<String, Object> maptrac = new HashMap<>();
                maptrac.put("register_type", PropertyID.VALUE_REGISTER_TYPE.C端会员注册.name());
                maptrac.put("page_name", PropertyID.VALUE_PAGE_NAME.登录.name());
                ShenCeHelper.track("RegisterButtonClick", maptrac);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Only changes appearance: the get-code text takes the active colour when the number is
     * non-empty and all digits, and the bind button is selected when the code is also valid.
     * Clicks still go through validate. For example, "138" gives the active colour and "13a" gives
     * grey.
     */
    private void registerBtnState() {
        mUserMobile = mEtUserMobile.getText().toString();
        mVerifycode = mEtVerifycode.getText().toString();
        // The emptiness test comes first because TextUtils.isDigitsOnly returns true for an empty
        // string.
        if (TextUtils.isEmpty(mUserMobile) || !TextUtils.isDigitsOnly(mUserMobile)) {
            mTvGetVerifycode.setTextColor(ThemeUtil.getValueOfColorAttr(this, R.attr.titleLightGrayColor));
        } else {
            mTvGetVerifycode.setTextColor(getContext().getResources().getColor(R.color.tv_task_direction));
        }
        if (TextUtils.isEmpty(mUserMobile) || !TextUtils.isDigitsOnly(mUserMobile)
                || TextUtils.isEmpty(mVerifycode)
                || !StringUtils.isValidVerifyCode(mVerifycode)) {
            mBtnUserBind.setSelected(false);
        } else {
            mBtnUserBind.setSelected(true);
        }
    }

    /**
     * 获取验证码
     */
    private void getVerifycode() {
        if (checkUsernameAndNetwork()) {
            showWaitDialog(R.string.user_register_getting_vercode);
            sendVerifycode();
        }
    }

    /**
     * 检查网络 与用户名
     */
    private boolean checkUsernameAndNetwork() {
        // The digit check runs on the XSS-encoded text, so any character the encoder rewrites
        // makes the number fail the check.
        mUserMobile = StringTools.antiXssEncoder(mEtUserMobile.getText().toString());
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

        // The network is checked only after the number passes both checks, so input errors are
        // reported first.
        if (!TDevice.hasNetwork()) {
            AppContext.showToastShort(R.string.tip_no_internet);
            return false;
        }
        return true;
    }

    private void sendVerifycode(){
        // Skips the countdown and the request when the activity is already closing.
        if (getActivity().isFinishing()) {
            return;
        }
        mCountDownHelper = new CountDownButtonHelper(mTvGetVerifycode,
                getString(R.string.lenovo_bind_itcode_dialog_verify_btn), 60, 1);
        mCountDownHelper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {
            }
        });
        // The countdown starts before the SMS request is sent and keeps running whatever the
        // result; showSendVercode only shows a toast.
        mCountDownHelper.start();
        mSmsPresenter.sendSms(mUserMobile, (byte) 0,
                SafeKey.base64(getActivity(), mUserMobile));
    }

    /**
     * 绑定操作
     */
    private void handleBind() {
        // Relies on mUserMobile and mVerifycode set by the last validate call; the privacy dialog
        // path calls it after validate has already stored both values.
        KeyboardHelper.hideKeyboard(getContext());
        showWaitDialog(R.string.progress_bind_account);
        mWxBindPresenter.bindAccount(unionid, mVerifycode, name, mUserMobile);
    }

    /**
     * 验证输入框
     *
     * @return
     */
    private boolean validate() {
        mUserMobile = StringTools.antiXssEncoder(mEtUserMobile.getText().toString());
        mVerifycode = mEtVerifycode.getText().toString();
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
        // The agreement check comes last, so by the time the dialog appears the number and code
        // have passed their checks and are stored. The dialog's agree button relies on this.
        if (!mCbxAgree.isChecked()) {
            showPrivacyWarningDialog();
            return false;
        }
        return true;
    }

    /**
     * 弹出隐私条件未勾选提示框
     */
    private void showPrivacyWarningDialog() {
        KeyboardHelper.hideKeyboard(getContext());
        PrivacyWarningDialog dialog = new PrivacyWarningDialog(getActivity());
        // The tips view is cleared before being refilled with the same tips shown on the page.
        dialog.getTipsTextView().setText("");
        StringTools.getBindPageTips(getContext(), dialog.getTipsTextView());
        dialog.setOnListener(new PrivacyWarningDialog.OnListener() {

            //同意并登录
            @Override
            public void onRightClick(View v) {
                mCbxAgree.setChecked(true);//勾选协议
                handleBind();
            }

            @Override
            public void onLeftClick(View v) {
            }
        });
        dialog.show();
    }

    /**
     * Left empty because the fragment shows its own wait dialog before each request.
     */
    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {
        hideWaitDialog();
    }

    @Override
    public void showSendVercode(Boolean isSuccess) {
        if (isSuccess) {
            AppContext.showToast(R.string.tv_receive_vercode);
        } else
            AppContext.showToast(R.string.tv_receive_vercode_error);
    }

    /**
     * Code 100 hides the wait dialog, shows the error unless its error code is "20201", and
     * finishes. Any other code shows the error and clears the official login info, and code 1 also
     * finishes the activity.
     */
    @Override
    public void showError(ClubError error, int code ) {
        if(code == 100){
            hideWaitDialog();
            if (error != null && !error.getErrorCode().equals("20201")) {
                AppContext.showToast(error.getErrorMessage());
            }
            getActivity().finish();
        }else{
            AppContext.showToast(error.getErrorMessage());
            AppContext.clearOfficialLoginInfo();
            if(code == 1){
                getActivity().finish();
            }
        }
    }

    @Override
    public void showResult(BindWxResult result) {
        // A ret of "0" means the bind succeeded. If the result carries no account id, the user is
        // prompted and the flow stops there.
        if ("0".equals(result.getRet())) {
            if (StringUtils.isEmpty(result.getLenovoId())) {
                AppContext.showToastShort(R.string.tv_please_input_lenovo_account);
            } else {
                showWaitDialog(R.string.progress_login);
                String tgtData = result.getTgt();
                if (!TextUtils.isEmpty(tgtData)) {
                    // The TGT is stored before the exchange request, so it is kept even if the
                    // exchange then fails.
                    AppContext.set("KEY_LENOVO_TGT_DATA", tgtData);
                    mStPresenter.getSt(tgtData);
                } else {
                    hideWaitDialog();
                    AppContext.showToast(R.string.lenovo_internal_userauth_data_error);
                }
            }
        }else{
            AppContext.showToast(result.getMsg());
        }
    }

    /**
     * Three failure cases (null result, a code other than "000000", or empty data) each show a
     * toast, hide the wait dialog, clear the official login info and finish. Only a non-empty
     * token continues on to the session request.
     */
    @Override
    public void showResult(StResult result) {
        if (result == null) {
            AppContext.showToast("\u767b\u5f55\u5931\u8d25\uff0c\u7a0d\u540e\u91cd\u8bd5\uff01");
            hideWaitDialog();
            AppContext.clearOfficialLoginInfo();
            getActivity().finish();
            return;
        }

        if (!"000000".equals(result.getCode())) {
            Logger.info(TAG, "getSt--->Error");
            AppContext.showToast(result.getMsg());
            hideWaitDialog();
            AppContext.clearOfficialLoginInfo();
            getActivity().finish();
            return;
        }

        String stData = result.getData();

        if (TextUtils.isEmpty(stData)) {
            Logger.info(TAG, "getStCredentialByServer---stData is null");
            AppContext.showToast("\u767b\u5f55\u5931\u8d25\uff0c\u7a0d\u540e\u91cd\u8bd5\uff01");
            hideWaitDialog();
            AppContext.clearOfficialLoginInfo();
            getActivity().finish();
            return;
        }

        showWaitDialog(R.string.progress_login);

        Logger.info(TAG, "getStCredentialByServer---stData is not null");
        // Stored before getSessionId, which runs after it.
        AppContext.set("KEY_LENOVO_SSO_TOKEN", stData);
        //获取sessionId
        LoginUtils.getInstance().getSessionId(getActivity(), new LoginUtils.Callback() {
            @Override
            public void onStart() {
                Logger.info(TAG, "getSessionId--->onStart");
            }

            @Override
            public void onEnd() {
                Logger.info(TAG, "getSessionId--->onEnd");
                Logger.info(TAG, "getSessionId--->" + mUserMobile);
                // 保存登录账号
                AppContext.set("KEY_LENOVO_LOGIN_ACCOUNT", mUserMobile);
                AppContext.set("KEY_IS_LOGIN", true);

                // Reads back the session values from encrypted storage, defaulting to empty, so
                // later SDK requests carry the new session.
                SDKRequestConfig.getInstance().setToken(AppContext.getDecyption("KEY_SESSION_TOKEN_ID_CIPHER", ""));
                SDKRequestConfig.getInstance().setAuthSession(AppContext.getDecyption("KEY_SESSION_ID_CIPHER", ""));

                handleLoginSuccess();


            }

            @Override
            public void onError(ClubError clubError) {
                Logger.info(TAG, "getSessionId--->onError");
                AppContext.showToast(clubError.getErrorMessage());
                hideWaitDialog();
                AppContext.clearOfficialLoginInfo();
                // The session failure gets the same cleanup as the token failures above.
                getActivity().finish();
            }
        });
    }

    /**
     * 登录后续步骤
     */
    private void handleLoginSuccess() {
        String loginUid = AppContext.getInstance().getLoginUid();

        // Returns without loading the profile when no login uid is stored; the uid must be numeric
        // for the parse below.
        if (TextUtils.isEmpty(loginUid)) {
            return;
        }

        // Records recent-login mode 1 with the mobile number only when the entered account is not
        // an email address.
        if (!StringUtils.isEmail(mUserMobile)) {
            LoginUtils.getInstance().setRecentLoginMode(1, mUserMobile, "", "");
        }

        //获取用户信息
        if (mUserShowPresenter == null) {
            mUserShowPresenter = new UserShowPresenterImpl();
            mUserShowPresenter.attachView(this);
        }
        mUserShowPresenter.showUser(Long.parseLong(loginUid));
    }

    @Override
    public void showUser(User user) {
        // Stores the profile fields both in app storage and in the SDK request config, which later
        // requests read.
        AppContext.set("KEY_LENOVO_ACCOUNT_VERIFICATION", user.isVerification());
        AppContext.set("KEY_LENOVO_MEMBER_TYPE", user.getMemberType());
        SDKRequestConfig.getInstance().setMemberType(String.valueOf(user.getMemberType()));
        SDKRequestConfig.getInstance().setItemId(user.getItemId());
        AppContext.set("KEY_LENOVO_ITEM_ID_V2", user.getItemId());
        String loginName = user.getLoginName();
        // An empty login name keeps the mobile number saved in onEnd as the login account.
        if (!TextUtils.isEmpty(loginName)) {
            AppContext.set("KEY_LENOVO_LOGIN_ACCOUNT", loginName);
            LoginUtils.getInstance().updateRecentLoginAcount(loginName);
        }
        AppContext.getInstance().loginUserChange();
        hideWaitDialog();
        // The broadcast is limited to this app's package and sent locally, so only in-process
        // receivers registered for this action see it.
        Intent intent = new Intent("DO_LOGIN_WITH_URL");
        intent.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
        getActivity().finish();
    }
}
