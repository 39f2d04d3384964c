/*
 * Lets a user who arrived through a third-party sign-in enter an account password, which binds
 * that third-party identity to the phone-numbered account and then completes login. onCreate reads
 * the phone, tokens and third-party details from the fragment arguments. A click on the bind
 * button validates the password and sends it with device data to the bind presenter. A successful
 * bind returns a ticket, which the st presenter exchanges for a token; a session id is fetched
 * next, and the user-show presenter loads the profile before the host activity closes. One
 * progress dialog, kept in a shared field, stays up across these asynchronous steps.
 */
package com.lenovo.club.app.page.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.user.BindThirdLoginContract;
import com.lenovo.club.app.core.user.StContract;
import com.lenovo.club.app.core.user.UserShowContract;
import com.lenovo.club.app.core.user.impl.BindThirdLoginPresenterImpl;
import com.lenovo.club.app.core.user.impl.StPresenterImpl;
import com.lenovo.club.app.core.user.impl.UserShowPresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.DeviceInfoUtil;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.KeyboardHelper;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.StringTools;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UniqueKeyUtils;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.user.StResult;
import com.lenovo.club.user.ThirdLoginResult;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * Acts as the view for three presenters, which call back into showLoginResult, showResult,
 * showUser and showError as each step of the bind-and-login chain finishes.
 */
public class BindAccountPasswordFragment extends BaseFragment implements BindThirdLoginContract.View, StContract.View, UserShowContract.View {

    /**
     * 电话
     */
    private String mPhone;

    /**
     * 是否是已注册用户
     */
    private String mExist;

    /**
     * The avatar, filled from profileimageurl when the data is initialised.
     */
    @BindView(R.id.iv_user_photo)
    ImageView mIvUserPhoto;
    /**
     * The password input; each edit updates the bind button's selected state.
     */
    @BindView(R.id.et_password)
    EditText mEtUserPassword;
    /**
     * Starts the bind through onClick; its selected state only signals whether a password has been
     * typed.
     */
    @BindView(R.id.btn_bind)
    Button mBtnUserBind;

    private String mRid;
    private String mAppPackageName;

    private String mAppSign;

    /**
     * 三方登录
     */
    private String mThirdName;
    /**
     * mAppkey, mAccesstoken, mRefreshtoken, mOauthversion and mThirdDes are passed through
     * unchanged to the bind request.
     */
    private String mAppkey;

    private String mAccesstoken;

    private String mRefreshtoken;

    private String mOauthversion;

    private String mThirdDes;

    private Unbinder unbinder;

    private BindThirdLoginContract.Presenter mBindThirdLoginPresenter;

    private StContract.Presenter mStPresenter;

    private UserShowContract.Presenter mUserShowPresenter;

    /**
     * Used both for the avatar and for the recent-login record written after a session is
     * obtained.
     */
    private String profileimageurl;

    /**
     * Created lazily, reused while it is showing, and set back to null after a successful dismiss
     * so the next show builds a fresh one.
     */
    private ProgressDialog _waitDialog;
    /**
     * Set in initView. It gates both showing and hiding the dialog, so before initView neither one
     * does anything.
     */
    private boolean _isVisible;

    TitleBar titleBar;

    public BindAccountPasswordFragment() {
        super();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_account_password;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is marked secure because a password is typed here; its contents are kept out
        // of screenshots and non-secure displays.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        Bundle bundle = getArguments();
        // Without arguments there is nothing to bind, so the host activity is closed and all
        // fields stay null.
        if (bundle == null) {
            getActivity().finish();
            return;
        }
        mPhone = bundle.getString("phone");
        mRid = bundle.getString("rid");
        mAppPackageName = bundle.getString("appPackageName");
        mAppSign = bundle.getString("appSign");
        mExist = bundle.getString("existed");
        mAppkey = bundle.getString("appkey");
        mAccesstoken = bundle.getString("accesstoken");
        mRefreshtoken = bundle.getString("refreshtoken");
        mOauthversion = bundle.getString("oauthversion");
        mThirdName = bundle.getString("name");
        mThirdDes = bundle.getString("thirddesc");
        profileimageurl = bundle.getString("profileimageurl");
        // Only the key names are logged, not the token or phone values.
        Logger.debug(TAG, "intent--> " + bundle.keySet());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Butterknife
        unbinder = ButterKnife.bind(this, view);
        //初始化视图
        initView(view);
        //初始化数据
        initData();
        // The presenters are created only after ButterKnife has bound the widgets, so any callback
        // finds them in place. They are rebuilt each time the view is recreated.
        mBindThirdLoginPresenter = new BindThirdLoginPresenterImpl();
        mBindThirdLoginPresenter.attachView(this);

        mStPresenter = new StPresenterImpl();
        mStPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        // Unbinds the widgets, then detaches and drops each presenter. The user-show presenter
        // exists only if login got as far as handleLoginSuccess.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mBindThirdLoginPresenter != null) {
            mBindThirdLoginPresenter.detachView();
            mBindThirdLoginPresenter = null;
        }
        if (mStPresenter != null) {
            mStPresenter.detachView();
            mStPresenter = null;
        }
        if (mUserShowPresenter != null) {
            mUserShowPresenter.detachView();
            mUserShowPresenter = null;
        }
    }

    @Override
    public void onDestroy() {
        // Hides the soft keyboard before the activity reference is lost.
        KeyboardHelper.hideKeyboard(getActivity());
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initView(View view) {
        _isVisible = true;
        // The host must be a SimpleBackActivity; any other activity makes this cast throw
        // ClassCastException.
        titleBar = ((SimpleBackActivity) getActivity()).getTitleBar();
        titleBar.setBackgroundResource(R.color.white);
        titleBar.getBottomLine().setVisibility(View.GONE);
        titleBar.getTv_titleBarTitleView().setVisibility(View.GONE);
        // Clicks are routed to this fragment's onClick.
        mBtnUserBind.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Sets a default picture at once; the image loader below then replaces it, with a
        // different placeholder if loading fails.
        mIvUserPhoto.setImageResource(R.drawable.iv_login_default_photo);
        mEtUserPassword.addTextChangedListener(textWatcher);

        // Loads the third-party profile picture center-cropped, falling back to personal_unlogin.
        ImageLoaderUtils.displayLocalImageCenterCrop( profileimageurl, mIvUserPhoto, R.drawable.personal_unlogin);

    }


    /**
     * Left empty; the dialog is actually handled by showWaitDialog and hideWaitDialog.
     */
    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bind:
                handleBind();
                break;
            default:
                break;
        }
        // Every click is reported to analytics after it has been handled, whatever view it came
        // from.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Re-evaluates the button state after every edit of the password field.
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
     * 注册按钮状态改变
     */
    private void registerBtnState() {
        // Only emptiness is checked here. Clicking stays possible either way, so validate repeats
        // the check.
        if (TextUtils.isEmpty(mEtUserPassword.getText().toString())) {
            mBtnUserBind.setSelected(false);
        } else {
            mBtnUserBind.setSelected(true);
        }
    }

    private void handleBind() {
        String pwd = mEtUserPassword.getText().toString();
        // validate has already shown a toast when it returns false, so this just stops.
        if (!validate(pwd)) return;

        KeyboardHelper.hideKeyboard(getActivity());
        // The dialog opened here stays up through the bind, st and session steps; each callback
        // branch decides when to hide it.
        showWaitDialog(R.string.progress_bind_account);
        doBind(pwd);
    }

    private boolean validate(String password) {
        if (TextUtils.isEmpty(password)) {
            AppContext.showToastShort(R.string.tv_input_password);
            mEtUserPassword.requestFocus();
            return false;
        }

        // Rejects a password that StringTools.isLinkUrl recognises as a link.
        if (StringTools.isLinkUrl(password)) {
            AppContext.showToastShort(R.string.tv_input_password_not_url);
            return false;
        }

        // The network is checked last, so an empty or link-like password is reported first, even
        // when offline.
        if (!TDevice.hasNetwork()) {
            AppContext.showToastShort(R.string.tip_no_internet);
            return false;
        }
        return true;
    }

    /**
     * 等待Dialog
     *
     * @param resid
     */
    @Override
    public ProgressDialog showWaitDialog(int resid) {
        // Resolves the string resource and delegates to the String overload.
        return showWaitDialog(getResources().getString(resid));
    }

    /**
     * 等待Dialog
     *
     * @param message
     */
    @Override
    public ProgressDialog showWaitDialog(String message) {
        // Returns null while _isVisible is false. Otherwise an existing dialog is reused with its
        // message replaced and shown again.
        if (_isVisible) {
            if (_waitDialog == null) {
                _waitDialog = DialogHelp.getWaitDialog(getActivity(), message);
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
     * 隐藏等待Dialog
     */
    @Override
    public void hideWaitDialog() {
        // If dismiss throws, the reference is kept and the exception is only printed.
        if (_isVisible && _waitDialog != null) {
            try {
                _waitDialog.dismiss();
                _waitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void doBind(String password) {
        // The monitor event is recorded before any device data is gathered or the request is sent.
        ClubMonitor.getMonitorInstance().eventAction("doBindThirdAccount", EventType.Click, true);

        //是否是已注册用户
        int existedtag = 0;
        // The flag is 1 only when mExist is exactly "0". A null value or any other string gives 0,
        // so for example "1" is sent as "0".
        if (mExist != null && mExist.equals("0")) {
            existedtag = 1;
        }

        // Device details are read fresh on every bind attempt.
        String userdataLanguage = DeviceInfoUtil.getLanguage(getActivity());
        String userdataSource = DeviceInfoUtil.getSource(getActivity());
        String userdataDeviceidType = DeviceInfoUtil.getDeviceidType(getActivity());

        String userDataDeviceDatacategory = DeviceInfoUtil.getDeviceCategory(getActivity());
        String userDataDeviceDataVendor = DeviceInfoUtil.getDeviceVendor(getActivity());
        String userDataDeviceDataFamily = DeviceInfoUtil.getDeviceFamily(getActivity());
        String userDataDeviceDataModel = DeviceInfoUtil.getDeviceModel(getActivity());
        String userDataDeviceDataMsisdn = DeviceInfoUtil.getSubscriberId(getActivity());

        String deviceId = UniqueKeyUtils.getUniqueKey();

        // The arguments are positional, so their order must match the presenter's bindThirdLogin
        // signature. The existing-user flag is sent as a string.
        mBindThirdLoginPresenter.bindThirdLogin(mPhone, userdataLanguage, userdataSource, userdataDeviceidType, deviceId, userDataDeviceDatacategory,
                userDataDeviceDataVendor, userDataDeviceDataFamily, userDataDeviceDataModel, userDataDeviceDataMsisdn, password,
                mThirdName, mAppkey, mAccesstoken, mRefreshtoken, mOauthversion, String.valueOf(existedtag), mThirdDes);
    }

    @Override
    public void showLoginResult(ThirdLoginResult result) {
        // A null result hides the dialog and shows the generic bind error.
        if (result == null) {
            hideWaitDialog();
            AppContext.showToast(R.string.bind_account_error);
            return;
        }

        // A ret of "0" with a ticket means success. A ret of "0" without one carries an error
        // code. Any other ret shows the server's own message.
        if ("0".equals(result.getRet())) {
            if (!StringUtils.isEmpty(result.getTgt())) {
                handleLoginTicket(result);
            } else {
                hideWaitDialog();

                if (result.getError() == null) {
                    AppContext.showToast(R.string.bind_account_error);
                    return;
                }
                String errorCode = result.getError().getCode();
                // Codes that begin with "USS" are matched, ignoring case, against known codes,
                // each with its own message. An unknown USS code gets the generic bind error. Any
                // other non-null code hides the dialog without showing a message.
                if (errorCode != null &&
                        errorCode.substring(0, 3).equalsIgnoreCase("USS")) {
                    if (errorCode.equalsIgnoreCase("USS-0111")) {
                        AppContext.showToast("被禁止的账户");
                    } else if (errorCode.equalsIgnoreCase("USS-0105")) {
                        AppContext.showToast("请先激活您的账户");
                    } else if (errorCode.equalsIgnoreCase("USS-0135")) {
                        AppContext.showToast("无效的请求参数");
                    } else if (errorCode.equalsIgnoreCase("USS-0210")) {
                        AppContext.showToast("appkey无效");
                    } else if (errorCode.equalsIgnoreCase("USS-0220")) {
                        AppContext.showToast("accesstoken无效");
                    } else if (errorCode.equalsIgnoreCase("USS-0230")) {
                        AppContext.showToast("无效的三方name");
                    } else if (errorCode.equalsIgnoreCase("USS-0215")) {
                        AppContext.showToast("三方账号已绑定");
                    } else if (errorCode.equalsIgnoreCase("USS-0222")) {
                        AppContext.showToast("tid无效");
                    } else if (errorCode.equalsIgnoreCase("USS-0151")) {
                        AppContext.showToast(R.string.lenovo_internal_login_user_lock_error);
                    } else if (errorCode.equalsIgnoreCase("USS-0101")) {
                        AppContext.showToast(R.string.lenovo_internal_login_password_wrong_error);
                    } else if (errorCode.equalsIgnoreCase("USS-0194")) {
                        AppContext.showToast(R.string.lenovo_internal_binded_wrong_error);
                    } else {
                        AppContext.showToast(R.string.bind_account_error);
                    }
                }
            }
        } else {
            // The dialog is closed and the server's message shown as-is.
            hideWaitDialog();
            AppContext.showToast(result.getMsg());
        }
    }

    @Override
    public void showError(ClubError e, int requestCode) {
        hideWaitDialog();
        // Error code "20201" is suppressed: the dialog closes but no toast appears. A null error
        // only closes the dialog.
        if (e != null && !e.getErrorCode().equals("20201")) {
            AppContext.showToast(e.getErrorMessage());
        }
    }


    private void handleLoginTicket(ThirdLoginResult loginResult) {
        String tgt = loginResult.getTgt();

        // The caller has already checked that the ticket is non-empty, so the else branch is
        // reached only if getTgt returns an empty value on this second read.
        if (!TextUtils.isEmpty(tgt)) {
            // An already logged-in user is only linking an account. A local BIND_ACCOUNT_CHANGE
            // broadcast is sent and the screen closes, skipping the st and session steps.
            if (LoginUtils.isLogined(getActivity())) {
                hideWaitDialog();
                LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(new Intent("com.lenovo.club.action.BIND_ACCOUNT_CHANGE"));
                getActivity().finish();
                return;
            }

            // The ticket is stored before the st request so that later steps can read it.
            AppContext.set("KEY_LENOVO_TGT_DATA", tgt);
            mStPresenter.getSt(tgt);
        } else {
            hideWaitDialog();
            AppContext.showToast(R.string.bind_acquire_account_tgt_error);
        }
    }

    @Override
    public void showResult(StResult result) {
        // On a null result, or any failure below, the dialog closes and the official login info is
        // cleared, so no partial login is left behind.
        if (result == null) {
            AppContext.showToast("登录失败，稍后重试！");

            hideWaitDialog();
            AppContext.clearOfficialLoginInfo();
            return;
        }
        // Only code "000000" with non-empty data counts as success; any other code shows the
        // server message.
        if ("000000".equals(result.getCode())) {
            String stData = result.getData();
            if (!TextUtils.isEmpty(stData)) {
                Logger.info(TAG, "getSt---stData is not null");
                // The st token is stored before getSessionId runs, which happens asynchronously
                // and reports back through the callbacks below.
                AppContext.set("KEY_LENOVO_SSO_TOKEN", stData);

                LoginUtils.getInstance().getSessionId(getActivity(), new LoginUtils.Callback() {
                    @Override
                    public void onStart() {
                        Logger.info(TAG, "getSessionId--->onStart");
                    }

                    @Override
                    public void onEnd() {
                        Logger.info(TAG, "getSessionId--->onEnd");
                        // Only once the session exists is the account recorded as the phone and
                        // the login flag set.
                        AppContext.set("KEY_LENOVO_LOGIN_ACCOUNT", mPhone);
                        AppContext.set("KEY_IS_LOGIN", true);

                        //添加header头，登录用
                        SDKRequestConfig.getInstance().setToken(AppContext.getDecyption("KEY_SESSION_TOKEN_ID_CIPHER", ""));
                        // The SDK request headers receive the session token and session id,
                        // decrypted from their stored cipher values, with empty strings as the
                        // defaults.
                        SDKRequestConfig.getInstance().setAuthSession(AppContext.getDecyption("KEY_SESSION_ID_CIPHER", ""));

                        //添加最近登录方式
                        LoginUtils.getInstance().setRecentLoginMode(3, mPhone, "", profileimageurl);

                        // Continues to load the profile of the newly logged-in user.
                        handleLoginSuccess();
                    }

                    @Override
                    public void onError(ClubError error) {
                        Logger.info(TAG, "getSessionId--->onError");
                        // On a session failure, the error is shown, the dialog is hidden and the
                        // stored login info is cleared.
                        AppContext.showToast(error.getErrorMessage());
                        hideWaitDialog();
                        AppContext.clearOfficialLoginInfo();
                    }
                });

            } else {
                Logger.info(TAG, "getSt---stData is null");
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

        // Without a stored uid this returns at once. No profile is requested, so showUser never
        // runs and the dialog is not hidden here.
        String userId = AppContext.getInstance().getLoginUid();
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        // Created lazily on first use and reused afterwards; onDestroyView detaches it.
        if (mUserShowPresenter == null) {
            mUserShowPresenter = new UserShowPresenterImpl();
            mUserShowPresenter.attachView(this);
        }
        // The stored uid must be numeric, or parseLong throws NumberFormatException.
        mUserShowPresenter.showUser(Long.parseLong(userId));
    }

    @Override
    public void showUser(User user) {
        // The verification flag, member type and item id are stored and pushed into the SDK config
        // before loginUserChange is called.
        AppContext.set("KEY_LENOVO_ACCOUNT_VERIFICATION", user.isVerification());
        AppContext.set("KEY_LENOVO_MEMBER_TYPE", user.getMemberType());
        SDKRequestConfig.getInstance().setMemberType(String.valueOf(user.getMemberType()));
        SDKRequestConfig.getInstance().setItemId(user.getItemId());
        AppContext.set("KEY_LENOVO_ITEM_ID_V2", user.getItemId());
        AppContext.getInstance().loginUserChange();

        hideWaitDialog();

        // Login completion is announced through a local broadcast restricted to the app package,
        // and then the host activity closes.
        Intent i = new Intent("DO_LOGIN_WITH_URL");
        i.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(i);

        getActivity().finish();
    }
}
