/*
 * Runs the second step of password recovery: it shows the account passed in the arguments, takes a
 * verification code and a new password, and submits them. Tapping the get-code view checks the
 * network, makes a random key and asks a presenter for an image captcha under tag 10001; the reply
 * opens ForgetImgCodeDialog, whose callback clears both inputs and restarts the 60-second
 * countdown. Confirm validates the input and sends the update under tag 10003. showResult reads
 * the server's XML error code and either opens a success dialog that finishes the activity or
 * shows an error. Presenters are attached in onViewCreated and detached in onDestroyView.
 */
package com.lenovo.club.app.page.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.user.SendForgetImgCodeContract;
import com.lenovo.club.app.core.user.UpdatePasswordContract;
import com.lenovo.club.app.core.user.impl.SendForgetImgCodePresenterImpl;
import com.lenovo.club.app.core.user.impl.UpdatePasswordPresenterImpl;
import com.lenovo.club.app.page.user.model.ResultError;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.CountDownButtonHelper;
import com.lenovo.club.app.util.DeviceInfoUtil;
import com.lenovo.club.app.util.RandomValueStringGenerator;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UniqueKeyUtils;
import com.lenovo.club.app.util.XmlUtils;
import com.lenovo.club.app.widget.dialog.ForgetImgCodeDialog;
import com.lenovo.club.app.widget.dialog.ResetSuccessDialog;
import com.lenovo.club.user.ImgCodeResult;
import com.lenovo.club.user.SMSResult;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Acts as the view for two presenters: the image-code presenter reports through showSendVercode
 * and the update presenter through showResult. Failures from both arrive in showError, keyed by
 * the tag passed with each request.
 */
public class UserFindPasswordStepTwoFragment extends BaseFragment implements UpdatePasswordContract.View, SendForgetImgCodeContract.View, ForgetImgCodeDialog.CallBack {

    /** 销毁找回密码第一步 */
    public final static int FIND_PASSWORD_FINISH = 201;

    /**
     * Read from the "findpwdAccount" argument and stays null when there are no arguments; it is
     * shown in mTvAccount, chooses the analytics get_type, and is sent with both the dialog and
     * the update request.
     */
    private String mAccount;
    /**
     * Refreshed from the inputs by registerBtnState and checkInputAndNetwork; the captcha is
     * trimmed but the password is kept exactly as typed.
     */
    private String mCaptcha;
    private String mNewPasswword;

    private boolean mShowRedRoleText = false;

    @BindView(R.id.et_findpwd_cpatcha)
    EditText mEtFindPwdCapt;//验证码

    @BindView(R.id.et_findpwd_new_password)
    EditText mEtFindPwdNewPassword;//新密码

    @BindView(R.id.tv_password_error)
    TextView mTvPasswordErrorInfo;

    @BindView(R.id.tv_code_error)
    TextView mTvCodeErrorInfo;

    @BindView(R.id.iv_clear)
    ImageView mIvClear; //验证码输入的清除按钮

    @BindView(R.id.tv_account)
    TextView mTvAccount;//帐号

    @BindView(R.id.btn_findpwd_confirm)
    Button mBtnFindPwdConfirm;//确认按钮

    @BindView(R.id.tv_get_verifycode)
    TextView mTvGetVerifyCode;

    @BindView(R.id.tv_password_rule)
    TextView mTvPasswordErrorRule;

    /**
     * Replaced on every image-code request; showError reuses the last value, which is null if no
     * request has been made yet.
     */
    private String mRandomKey;

    private SendForgetImgCodeContract.Presenter mSendForgetImgCodePresenter;

    /**
     * 修改密码
     */
    private UpdatePasswordContract.Presenter mUpdatePasrdPresenter;

    private Unbinder unbinder;

    /**
     * 发送验证按钮(获取验证码)
     */
    private CountDownButtonHelper mCountDownHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            mAccount = b.getString("findpwdAccount");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.fragment_user_find_password_step_two, container, false);
        // initView must bind the views first, because initData may start a countdown on
        // mTvGetVerifyCode and setListener adds watchers to the bound EditTexts.
        initView(content);
        initData();
        setListener();
        return content;
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        mTvAccount.setText(mAccount);
    }

    @Override
    public void initData() {
        Bundle b = getArguments();
        // The countdown starts unless the "directToTwo" argument is true; with no arguments at
        // all, b is null and the countdown starts.
        boolean directToTwo = !(b != null && b.getBoolean("directToTwo"));
        if (directToTwo) {
            timelySendVerifyCode();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Presenters are created only after onCreateView has returned, so clicks handled later
        // find them already attached.
        mSendForgetImgCodePresenter = new SendForgetImgCodePresenterImpl();
        mSendForgetImgCodePresenter.attachView(this);
        mUpdatePasrdPresenter = new UpdatePasswordPresenterImpl();
        mUpdatePasrdPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        //销毁倒计时
        if (mCountDownHelper != null) {
            // The countdown is cancelled before unbinding so it stops writing to mTvGetVerifyCode
            // once the view is gone.
            mCountDownHelper.cancle();
        }
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mSendForgetImgCodePresenter != null) {
            // Detaching and nulling the presenters keeps late responses from reaching this
            // destroyed view.
            mSendForgetImgCodePresenter.detachView();
            mSendForgetImgCodePresenter = null;
        }
        if (mUpdatePasrdPresenter != null) {
            mUpdatePasrdPresenter.detachView();
            mUpdatePasrdPresenter = null;
        }
    }

    //设置监听
    private void setListener() {
        // Both fields share one watcher, so an edit to either field re-evaluates the button, clear
        // icon and rule colour together.
        mEtFindPwdCapt.addTextChangedListener(textWatcher);
        mEtFindPwdNewPassword.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.btn_findpwd_confirm, R.id.iv_clear, R.id.tv_get_verifycode})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_findpwd_confirm:
                // The monitor event is logged even when validation stops modifyPassword early.
                modifyPassword();
                //重置密码
                ClubMonitor.getMonitorInstance().eventAction("clickResetPdYes", EventType.Click, true);
                break;
            case R.id.iv_clear:
                mEtFindPwdCapt.setText("");
                break;
            case R.id.tv_get_verifycode:  //获取验证码
                // 检验网络状况
                checkNetwork();
                //神策埋点
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("service_type", PropertyID.VALUE_SERVICE_TYPE.忘记密码.name());
                // get_type is the email value when the account matches StringUtils.isEmail, and
                // the phone value for anything else, including null.
                if (StringUtils.isEmail(mAccount)) {
                    properties.put("get_type", PropertyID.VALUE_GET_TYPE.邮箱.name());
                } else {
                    properties.put("get_type", PropertyID.VALUE_GET_TYPE.手机号.name());
                }
                ShenCeHelper.track("GetCode", properties);

                break;
        }

        // Runs after every handled click, whatever case was taken.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //注册按钮
    private void registerBtnState() {
        // Only the background changes to signal empty fields; the confirm button stays clickable,
        // and checkInputAndNetwork reports empty fields instead.
        mCaptcha = mEtFindPwdCapt.getText().toString().trim();
        mNewPasswword = mEtFindPwdNewPassword.getText().toString();
        //无内容时按钮灰色，有内容亮色
        if (TextUtils.isEmpty(mCaptcha) || TextUtils.isEmpty(mNewPasswword)) {
            mBtnFindPwdConfirm.setBackgroundResource(R.drawable.bg_gradient_red_corners_26_white);
        } else {
            mBtnFindPwdConfirm.setBackgroundResource(R.drawable.bg_gradient_red_corners_26);
        }
        // The clear icon shows only while the trimmed captcha is non-empty, so a captcha of only
        // spaces keeps it hidden.
        if (!StringUtils.isEmpty(mCaptcha) && mIvClear.getVisibility() == View.GONE) {
            mIvClear.setVisibility(View.VISIBLE);
        } else if (StringUtils.isEmpty(mCaptcha) && mIvClear.getVisibility() != View.GONE) {
            mIvClear.setVisibility(View.GONE);
        }
        //隐藏错误提示
        if (mTvPasswordErrorInfo.getVisibility() == View.VISIBLE) {
            // INVISIBLE rather than GONE keeps the space of the error line, so the layout does not
            // jump while typing.
            mTvPasswordErrorInfo.setVisibility(View.INVISIBLE);
        }
        if (mTvCodeErrorInfo.getVisibility() == View.VISIBLE) {
            mTvCodeErrorInfo.setVisibility(View.INVISIBLE);
        }
        //显示密码规则
        if (!TextUtils.isEmpty(mNewPasswword) && !StringUtils.isValidPassword(mNewPasswword)) { //错误，标红
            mTvPasswordErrorRule.setTextColor(getResources().getColor(R.color.color_FF7474));
        } else { //输入符合要求，或者为空
            mTvPasswordErrorRule.setTextColor(getResources().getColor(R.color.color_606060));
        }
    }

    //检查网络
    private void checkNetwork() {
        // Without a network, no wait dialog is shown and no request is made.
        if (!TDevice.hasNetwork()) {
            AppContext.showToastShort(R.string.tip_no_internet);
            return;
        }
        showWaitDialog(R.string.user_find_password_progress_sending_capt);
        sendVerifyCode();
    }

    private String createRandomKey() {
        Random r = new SecureRandom();//更安全的加密类
        // nextInt(12) returns 0 to 11, so the key has 8 to 19 characters; a draw of 5 gives a
        // 13-character key.
        int randomLength = (r.nextInt(12) + 8);
        RandomValueStringGenerator g = new RandomValueStringGenerator(randomLength);
        String randomKey = g.generate();
        return randomKey;
    }

    /**
     * 获取验证码60秒
     */
    private void timelySendVerifyCode() {
        //如果存在正在运行的计时，先取消他
        if (mCountDownHelper != null) {
            mCountDownHelper.cancle();
        }
        //开始新的倒计时
        mCountDownHelper = new CountDownButtonHelper(mTvGetVerifyCode, getString(R.string.lenovo_bind_itcode_dialog_verify_btn), 60, 1);
        // Nothing runs when the countdown finishes.
        mCountDownHelper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {

            }
        });
        mCountDownHelper.start();
    }


    /**
     * [1-1.向服务器做一次checkimgcode验证] 向服务器请求验证码，先向服务器发送10001
     */
    private void sendVerifyCode() {
        // A new key is stored before the request so the dialog and showError use the same key the
        // server received.
        mRandomKey = createRandomKey();
        mSendForgetImgCodePresenter.forgotImgCode(mRandomKey, 10001);
    }

    /**
     * [1-1.1处理 发送10001]
     *
     * @param result
     */
    @Override
    public void showSendVercode(ImgCodeResult result) {
        hideWaitDialog();
        // A null result or empty image data only hides the wait dialog, and no dialog opens.
        if (result != null && !StringUtils.isEmpty(result.getData())) {
            /**
             * 获取图片验证码成功，显示在对话框中
             */
            ForgetImgCodeDialog dialog = new ForgetImgCodeDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setData(mRandomKey, mAccount, result.getData(), this);
            dialog.show();
        }
    }

    /**
     * [1-1.2处理 请求10001、10003失败]
     *
     * @param clubError 错误信息
     * @param tag       标记
     */
    @Override
    public void showError(ClubError clubError, int tag) {
        hideWaitDialog();
        if (tag == 10001) {   //获取密码验证码
            // When the 10001 request fails, the dialog still opens with empty image data and the
            // extra false flag.
            ForgetImgCodeDialog dialog = new ForgetImgCodeDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setData(mRandomKey, mAccount, "", this, false);
            dialog.show();
        } else if (tag == 10003) {
            // When the 10003 update fails, the dialog opens only while mTvGetVerifyCode is
            // enabled.
            if (mTvGetVerifyCode.isEnabled()) {
                ForgetImgCodeDialog dialog = new ForgetImgCodeDialog(getActivity());
                dialog.setCanceledOnTouchOutside(false);
                dialog.setData(mRandomKey, mAccount, "", this, false);
                dialog.show();
            }
        }
    }

    /**
     * [2-1.修改密码]向服务器发送10003
     */
    private void modifyPassword() {
        // Validation also reads the inputs into mCaptcha and mNewPasswword, which
        // modifyPwdAndLogin then sends.
        if (!checkInputAndNetwork()) {
            return;
        }
        //隐藏软键盘
        TDevice.hideSoftKeyboard(getActivity().getCurrentFocus());
        showWaitDialog(R.string.user_find_password_authenticating);
        modifyPwdAndLogin();
    }

    /**
     * [2-1.处理 修改密码]
     */
    private void modifyPwdAndLogin() {
        String language = DeviceInfoUtil.getLanguage(getActivity());
        String source = DeviceInfoUtil.getSource(getActivity());
        String imei = DeviceInfoUtil.getDeviceidType(getActivity());
        String osVersion = DeviceInfoUtil.getOsVersion(getActivity());
        String uniqueKey = UniqueKeyUtils.getUniqueKey();
        // Sends fixed "2" and "+86" values with device details; the tag 10003 routes a failure to
        // showError.
        mUpdatePasrdPresenter.updatePassword(mNewPasswword, mCaptcha, imei, osVersion,
                source, language, "2", "+86", uniqueKey, mAccount, 10003);
    }

    /**
     * 图片验证码对话框的回调[1-2]
     * <p/>
     * 清空输入并重新开始倒计时
     */
    @Override
    public void onCallback() {
        // Clearing the fields fires the text watcher, which resets the button background, clear
        // icon and error lines.
        mEtFindPwdNewPassword.setText("");
        mEtFindPwdCapt.setText("");
        timelySendVerifyCode();
    }

    /**
     * [2-2.处理 修改密码返回]
     *
     * @param result
     */
    @Override
    public void showResult(SMSResult result) {
        hideWaitDialog();
        // A null result shows the generic failure text under the password field.
        if (result == null) {
            mTvPasswordErrorInfo.setText(R.string.user_find_password_get_back_password_failed_error);
            mTvPasswordErrorInfo.setVisibility(View.VISIBLE);
        } else if ("0".equals(result.getRet())) {//错误信息
            if (!StringUtils.isEmpty(result.getData())) {
                ResultError resultError = XmlUtils.toBean(ResultError.class, result.getData().getBytes());
                // Only codes starting with "USS", in any case, are handled; other codes, or a
                // failed parse, only hide the wait dialog.
                if (resultError != null && resultError.getErrorCode() != null && resultError.getErrorCode().substring(0, 3).equalsIgnoreCase("USS")) {
                    // The number is taken from index 4 onward, skipping one separator character:
                    // "USS-0101" gives "0101", which is 101, the wrong-captcha case.
                    int errorCode = Integer.valueOf(resultError.getErrorCode().substring(4));
                    switch (errorCode) {
                        case 0:
                            goToLoginPage();
                            break;
                        case 135:
                            AppContext.showToast(R.string.user_find_password_invalid_param_request);
                            break;
                        case 101:
                            mTvCodeErrorInfo.setText(R.string.user_find_password_wrong_captcha_error);
                            mTvCodeErrorInfo.setVisibility(View.VISIBLE);
                            break;
                        case 151:
                            AppContext.showToast(R.string.user_find_password_repeated_request_failed_error);
                            break;
                        case 103:
                            AppContext.showToast(R.string.user_find_password_no_account_error);
                            break;
                        case 111:
                            AppContext.showToast(R.string.user_find_password_invalid_account_error);
                            break;
                        case 140:
                            mTvCodeErrorInfo.setText(R.string.user_find_password_wrong_captcha_error2);
                            mTvCodeErrorInfo.setVisibility(View.VISIBLE);
                            break;
                        default:
                            AppContext.showToast(R.string.user_find_password_get_back_password_failed_error);
                            break;
                    }
                }
            } else {
                goToLoginPage();
            }
        } else {
            // Any ret other than "0" shows the server's own message under the password field.
            mTvPasswordErrorInfo.setText(result.getMsg());
            mTvPasswordErrorInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 修改密码成功，跳转至登录页
     */
    private void goToLoginPage() {
        ResetSuccessDialog dialog = new ResetSuccessDialog(getActivity());
        dialog.setCallBack(new ResetSuccessDialog.CallBack() {
            @Override
            public void onCallback() {
                // Setting FIND_PASSWORD_FINISH before finishing tells the caller that the reset
                // succeeded.
                getActivity().setResult(FIND_PASSWORD_FINISH);
                getActivity().finish();
            }
        });
        dialog.show();
    }

    /**
     * 输入内容验证[3]
     */
    private boolean checkInputAndNetwork() {
        // Checks run in order: captcha empty, password empty, captcha format, password format,
        // then network. The first failure shows its message, focuses the field where it applies,
        // and returns false.
        mCaptcha = mEtFindPwdCapt.getText().toString().trim();
        mNewPasswword = mEtFindPwdNewPassword.getText().toString();
        if (TextUtils.isEmpty(mCaptcha)) {
            mTvCodeErrorInfo.setText("请输入验证码");
            mTvCodeErrorInfo.setVisibility(View.VISIBLE);
            mEtFindPwdCapt.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(mNewPasswword)) {
            mTvPasswordErrorInfo.setText("请输入新密码");
            mTvPasswordErrorInfo.setVisibility(View.VISIBLE);
            mEtFindPwdNewPassword.requestFocus();
            return false;
        }
        if (!StringUtils.isValidVerifyCode(mCaptcha)) {
            mTvCodeErrorInfo.setText("验证码格式不正确");
            mTvCodeErrorInfo.setVisibility(View.VISIBLE);
            mEtFindPwdCapt.requestFocus();
            return false;
        }
        if (!StringUtils.isValidPassword(mNewPasswword)) {
            mTvPasswordErrorInfo.setText(R.string.password_not_correct_format);
            mTvPasswordErrorInfo.setVisibility(View.VISIBLE);
            mEtFindPwdNewPassword.requestFocus();
            return false;
        }
        if (!TDevice.hasNetwork()) {
            AppContext.showToastShort(R.string.tip_no_internet);
            return false;
        }
        return true;
    }

    //输入变化监听
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only afterTextChanged acts; the other two callbacks are empty.
            registerBtnState();
        }
    };

    /**
     * Both contract callbacks are empty; the wait dialog is shown and hidden directly through
     * showWaitDialog and hideWaitDialog.
     */
    @Override
    public void hideWaitDailog() {
    }

    @Override
    public void showWaitDailog() {
    }
}
