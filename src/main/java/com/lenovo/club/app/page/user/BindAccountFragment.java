/*
 * Collects a mobile number on the third-party sign-in binding screen, checks whether an account
 * exists for it, and then opens either a password-binding page or, after requesting a registration
 * SMS code, a registration page. Arguments read in onCreate are held in fields and forwarded under
 * the same keys to whichever page follows. Two presenters attached in initView report back through
 * showResult, showSendVercode and showError, which close the shared wait dialog. A local broadcast
 * receiver, registered in onCreate and removed in onDestroy, finishes the host activity when a
 * user or binding change is announced.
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
import com.lenovo.club.app.core.user.AccountExistContract;
import com.lenovo.club.app.core.user.SendSmsContract;
import com.lenovo.club.app.core.user.impl.AccountExistPresenterImpl;
import com.lenovo.club.app.core.user.impl.SendSmsPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.KeyboardHelper;
import com.lenovo.club.app.util.SafeKey;
import com.lenovo.club.app.util.StringTools;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.dialog.PrivacyWarningDialog;
import com.lenovo.club.user.AccountExistResult;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.HashMap;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * @description: 三方登录，绑定已有账户
 */
public class BindAccountFragment extends BaseFragment implements AccountExistContract.View, SendSmsContract.View {

    @BindView(R.id.et_username)
    EditText mEtUserMobile;

    @BindView(R.id.btn_bind)
    Button mBtnUserBind;

    @BindView(R.id.iv_user_photo)
    ImageView mIvUserPhoto;

    @BindView(R.id.cbx_agree_declaration)
    CheckBox mCbxAgree;


    private AccountExistContract.Presenter mAccountExistPresenter;     // 查询账号是否存在的p
    private SendSmsContract.Presenter mSendSmsPresenter;               // 发送短信的p
    /**
     * Set true in initView and checked by showWaitDialog and hideWaitDialog; before initView runs,
     * showWaitDialog shows nothing and returns null.
     */
    private boolean _isVisible;
    /**
     * Created on first use and reused across showWaitDialog calls; hideWaitDialog clears it after
     * dismissal so the next call builds a new one.
     */
    private ProgressDialog _waitDialog;


    /**
     * These values are read from the fragment arguments in onCreate, are not changed here, and are
     * copied into the bundle passed to the next page.
     */
    private String rid = null;

    private String appSign;
    private String appkey;
    private String accesstoken;
    private String refreshtoken;
    private String oauthversion;
    private String existed;
    private String thirdName;
    private String thirdDes;
    private String userid;
    private String lpsutgt;
    private String tid;
    private String ttl;
    private String screenname;
    private String revealScreenname;
    private String profileimageurl;
    private String otherInfo;
    private String isbd;
    private String un;
    private String email;
    private String appPackageName;

    /**
     * Last number read from the input: refreshed by registerBtnState on each edit and by validate
     * on each click, then sent to both presenters and both follow-up pages.
     */
    private String mUserMobile = "";

    private Unbinder unbinder;

    /**
     * Either action registered in onCreate closes the whole host activity, so the binding flow
     * ends once a user or binding change is broadcast.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            final String action = intent.getAction();
            if (action.equals("com.lenovo.club.action.USER_CHANGE") || action
                    .equals("com.lenovo.club.action.BIND_ACCOUNT_CHANGE")) {
                //用户变更或绑定变更时关闭页面
                getActivity().finish();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_account;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.lenovo.club.action.USER_CHANGE");
        filter.addAction("com.lenovo.club.action.BIND_ACCOUNT_CHANGE");
        // Registration happens before the argument check, so the receiver is registered even when
        // the page finishes early; onDestroy removes it in both cases.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);

        Bundle bundle = getArguments();
        // Without arguments there is nothing to forward to the next page, so the activity is
        // closed and no fields are read.
        if (bundle == null) {
            getActivity().finish();
            return;
        }
        rid = bundle.getString("rid");
        appPackageName = bundle.getString("appPackageName");
        appSign = bundle.getString("appSign");
        existed = bundle.getString("existed");
        appkey = bundle.getString("appkey");
        accesstoken = bundle.getString("accesstoken");
        refreshtoken = bundle.getString("refreshtoken");
        oauthversion = bundle.getString("oauthversion");
        thirdName = bundle.getString("name");
        thirdDes = bundle.getString("thirddesc");
        profileimageurl = bundle.getString("profileimageurl");
        Logger.debug(TAG, "onCreate---appkey----> " + appkey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before initView, which dereferences the bound button and checkbox.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Presenters are detached here because their callbacks touch views that unbind has just
        // cleared; initView creates fresh ones if the view is built again.
        if (mAccountExistPresenter != null) {
            mAccountExistPresenter.detachView();
            mAccountExistPresenter = null;
        }
        if (mSendSmsPresenter != null) {
            mSendSmsPresenter.detachView();
            mSendSmsPresenter = null;
        }
    }

    @Override
    public void onDestroy() {
        // Hides the keyboard before the superclass call, then drops the receiver added in
        // onCreate.
        KeyboardHelper.hideKeyboard(getActivity());
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initView(View view) {
        _isVisible = true;

        mBtnUserBind.setOnClickListener(this);
        // Toggling the agreement re-evaluates the button's selected state, including when the
        // privacy dialog ticks the box in code.
        mCbxAgree.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            registerBtnState();
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        }));

        TextView tipsTxt = view.findViewById(R.id.tv_use_tips);
        StringTools.getBindPageTips(getContext(), tipsTxt);

        // Presenters live as long as the view; onDestroyView detaches them.
        mAccountExistPresenter = new AccountExistPresenterImpl();
        mAccountExistPresenter.attachView(this);

        mSendSmsPresenter = new SendSmsPresenterImpl();
        mSendSmsPresenter.attachView(this);
    }

    @Override
    public void initData() {
        mIvUserPhoto.setImageResource(R.drawable.iv_login_default_photo);
        mEtUserMobile.addTextChangedListener(textWatcher);
        // The default photo set above shows first; the loader then displays the profile image
        // passed in the arguments.
        ImageLoaderUtils.displayLocalImageCenterCrop(profileimageurl, mIvUserPhoto, R.drawable.personal_unlogin);
    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showWaitDailog() {

    }


    @Override
    public void onClick(View view) {
        // Each click is tracked exactly once: the failed-validation path tracks before its early
        // return, every other path at the end.
        switch (view.getId()) {
            case R.id.btn_bind: //绑定
                if (!validate()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                handleBind();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            registerBtnState();
        }
    };


    /**
     * Only changes the selected look; the button stays clickable, so validate repeats the checks
     * on click. The isEmpty test is needed because isDigitsOnly is true for an empty string: "138"
     * selects the button, while "138a" or "" deselects it.
     */
    private void registerBtnState() {
        mUserMobile = mEtUserMobile.getText().toString();
        boolean canUsePhone = !TextUtils.isEmpty(mUserMobile) &&
                TextUtils.isDigitsOnly(mUserMobile);
        if (canUsePhone) {
            mBtnUserBind.setSelected(true);
        } else {
            mBtnUserBind.setSelected(false);
        }
    }

    /**
     * 绑定
     */
    private void handleBind() {
        // Callers must have stored the number in mUserMobile first; validate does this on click,
        // and the dialog path relies on that earlier validate call.
        KeyboardHelper.hideKeyboard(getActivity());
        showWaitDialog(R.string.progress_check_account);
        mAccountExistPresenter.accountExist(mUserMobile);
    }


    /**
     * Checks run in order and the first failure wins: empty input, non-digit input, no network,
     * then an unticked agreement, which opens the privacy dialog instead of a toast. Only when all
     * pass does onClick go on to handleBind.
     */
    private boolean validate() {
        mUserMobile = mEtUserMobile.getText().toString();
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
        } else if (!mCbxAgree.isChecked()) {
            showPrivacyWarningDialog();
            return false;
        }
        return true;
    }

    /**
     * 隐私政策弹框
     */
    private void showPrivacyWarningDialog() {
        KeyboardHelper.hideKeyboard(getContext());
        PrivacyWarningDialog dialog = new PrivacyWarningDialog(getActivity());
        // The tips view is emptied and then filled by the same helper that fills the page's own
        // tips text.
        dialog.getTipsTextView().setText("");
        StringTools.getBindPageTips(getContext(), dialog.getTipsTextView());
        dialog.setOnListener(new PrivacyWarningDialog.OnListener() {
            @Override
            public void onLeftClick(View view) {
                // 取消
            }

            @Override
            public void onRightClick(View view) {
                // Confirming ticks the agreement and continues straight to handleBind with the
                // number validate already stored, without validating again.
                mCbxAgree.setChecked(true);
                handleBind();
            }
        });
        dialog.show();
    }

    @Override
    public ProgressDialog showWaitDialog(int messageId) {
        return showWaitDialog(getResources().getString(messageId));
    }

    @Override
    public ProgressDialog showWaitDialog(String message) {
        if (_isVisible) {
            if (_waitDialog == null) {
                _waitDialog = DialogHelp.getWaitDialog(getActivity(), message);
            }
            if (_waitDialog != null) {

                // A reused dialog would keep its first message, so the text is set on every call.
                _waitDialog.setMessage(message);
                _waitDialog.show();
            }
            return _waitDialog;
        }
        return null;
    }

    @Override
    public void hideWaitDialog() {
        if (_isVisible && _waitDialog != null) {
            try {
                // Nulling after dismissal makes the next show build a new dialog; if dismiss
                // throws, the reference is kept.
                _waitDialog.dismiss();
                _waitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showResult(AccountExistResult result) {
        //检查账号返回
        hideWaitDialog();
        // A non-"0" code shows the server message; without an isExist value the flow stops there,
        // otherwise it still branches on isExist.
        if (!"0".equals(result.getCode())) {
            AppContext.showToast(result.getMsg());
            if (TextUtils.isEmpty(result.getIsExist())) {
                return;
            }
        }
        String isExist = result.getIsExist();
        // Only "1" counts as existing; "0", any other value or none leads to the SMS branch.
        if ("1".equals(isExist)) {
            //已存在  进入输入密码的界面
            startBindAccountPasswordPage();
        } else {
            //不存在  获取注册验证码
            getRegisterVerifyCode();
            // This toast appears as soon as the request is sent; showSendVercode reports the
            // outcome later.
            AppContext.showToast(R.string.user_register_getting_vercode);
            // Records a code-request analytics event tagged as third-party binding by mobile
            // number.
            HashMap<String, Object> param = new HashMap<>();
            param.put("service_type", PropertyID.VALUE_SERVICE_TYPE.三方登录绑定.name());
            param.put("get_type", PropertyID.VALUE_GET_TYPE.手机号.name());
            ShenCeHelper.track("GetCode", param);
        }
    }

    /**
     * 进入输入密码绑定页面
     */
    private void startBindAccountPasswordPage() {
        // Forwards the entered number together with the values read in onCreate and the two
        // screen-name fields.
        Bundle bundle = new Bundle();
        bundle.putString("phone", mUserMobile);
        bundle.putString("rid", rid);
        bundle.putString("appPackageName", appPackageName);
        bundle.putString("appSign", appSign);
        bundle.putString("appkey", appkey);
        bundle.putString("accesstoken", accesstoken);
        bundle.putString("refreshtoken", refreshtoken);
        bundle.putString("oauthversion", oauthversion);
        bundle.putString("existed", existed);
        bundle.putString("thirddesc", thirdDes);
        bundle.putString("name", thirdName);
        bundle.putString("screenname", screenname);
        bundle.putString("reveal_ScreenName", revealScreenname);
        bundle.putString("profileimageurl", profileimageurl);

        // Request code 1 marks the password page; gotoSecond uses 2 for the registration page.
        UIHelper.showSimpleBackForResult(this, 1,
                SimpleBackPage.BIND_ACCOUNT_PASSWORD, bundle);
    }

    private void getRegisterVerifyCode() {
        // Sends the number, a byte flag of 1 and a SafeKey.base64 value computed from the number;
        // the presenter answers through showSendVercode or showError.
        mSendSmsPresenter.sendSms(mUserMobile, (byte) 1, SafeKey.base64(getActivity(), mUserMobile));
    }

    @Override
    public void showSendVercode(Boolean result) {
        // On success the registration page opens before the confirmation toast; on failure the
        // user stays here and can tap bind again.
        if (result) {
            gotoSecond();
            AppContext.showToast(R.string.tv_receive_vercode);
        } else {
            AppContext.showToast(R.string.user_find_password_get_captcha_fail);
        }
    }

    private void gotoSecond() {
        // Same keys as the password-page bundle except the two screen-name entries.
        Bundle bundle = new Bundle();
        bundle.putString("phone", mUserMobile);
        bundle.putString("rid", rid);
        bundle.putString("appPackageName", appPackageName);
        bundle.putString("appSign", appSign);
        bundle.putString("appkey", appkey);
        bundle.putString("accesstoken", accesstoken);
        bundle.putString("refreshtoken", refreshtoken);
        bundle.putString("oauthversion", oauthversion);
        bundle.putString("existed", existed);
        bundle.putString("thirddesc", thirdDes);
        bundle.putString("name", thirdName);
        bundle.putString("profileimageurl", profileimageurl);

        UIHelper.showSimpleBackForResult(this, 2,
                SimpleBackPage.BIND_REGISTER_ACCOUNT, bundle);
    }

    @Override
    public void showError(ClubError error, int logTag) {
        // Shared failure path for both presenters: closes the wait dialog and shows the error
        // text.
        hideWaitDialog();
        AppContext.showToast(error.getErrorMessage());
    }

}
