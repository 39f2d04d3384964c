/*
 * Runs a form where the user enters an enterprise name, an email address and a tax number, shows
 * any record already on file and submits changes. Three presenters are created and attached in
 * initData and detached in onDestroyView. Their callbacks (showEnterpriseInfo,
 * showEnterpriseStatus, showSendEmail, showError, hideWaitDailog) update the screen. The loaded
 * EnterpriseInfo is kept in mResult and compared with the typed fields on every edit, which
 * decides whether the send-email button is hidden, grey or active. After a submit that changes the
 * email address, a 120-second CountDownTimer paces resending, and the time it has left is kept in
 * currentDownTime.
 */
package com.lenovo.club.app.page.user;

import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.user.AquireEnterpriseInfoContract;
import com.lenovo.club.app.core.user.SendEmailContract;
import com.lenovo.club.app.core.user.UpdateEnterpriseInfoContract;
import com.lenovo.club.app.core.user.impl.AquireEnterpriseInfoPresenterImpl;
import com.lenovo.club.app.core.user.impl.SendEmailPresenterImpl;
import com.lenovo.club.app.core.user.impl.UpdateEnterpriseInfoPresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.KeyboardHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.ThemeUtil;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.user.EnterpriseInfo;
import com.lenovo.club.user.EnterpriseStatus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ApplyEnterpriseMemberFragment extends BaseFragment implements UpdateEnterpriseInfoContract.View,
        AquireEnterpriseInfoContract.View, SendEmailContract.View {
    /**
     * Argument key read in onCreate. Its value "1" switches the title bar text in initView.
     */
    public static final String KEY_MEMBER = "KEY_MEMBER";

    @BindView(R.id.tv_wranning)
    TextView mTvWranning;
    @BindView(R.id.et_enterprise_name)
    EditText mEtEnterpriseName;
    @BindView(R.id.et_enterprise_account)
    EditText mEtEnterpriseAccount;
    @BindView(R.id.et_enterprise_tax_number)
    EditText mEtEnterpriseTaxNumber;
    @BindView(R.id.btn_apply)
    Button mBtnApply;
    @BindView(R.id.btn_send_email)
    Button mBtnSendEmail;

    private Unbinder unbinder;
    /**
     * Value of the KEY_MEMBER argument, or "" when the argument is absent.
     */
    private String mMemberType;

    private UpdateEnterpriseInfoContract.Presenter mPresenter;
    private AquireEnterpriseInfoContract.Presenter mAquireInfoPresenter;
    private SendEmailContract.Presenter mSendEmailPresenter;
    /**
     * Only one timer runs at a time: timeDownBtnSendEmail cancels the previous one before starting
     * another, and onDestroyView cancels it.
     */
    private CountDownTimer mCountDown;
    /**
     * Tick interval of the resend countdown, in milliseconds.
     */
    private int mixTime = 1000;
    /**
     * Total countdown of 120000 ms, so the button counts down from about 120 seconds.
     */
    private int countDownTime = 1000 * 120;
    /**
     * Shared by showWaitDialog and hideWaitDialog. It is built lazily and set back to null on
     * dismiss, so the next show builds a fresh dialog.
     */
    private ProgressDialog _waitDialog;
    /**
     * Set true in initView and never reset in this class. Both dialog methods do nothing while it
     * is false.
     */
    private boolean _isVisible;
    @BindView(R.id.error_layout)
    EmptyLayout mErrorLayout;

    /**
     * Last EnterpriseInfo from the server. It is null until the first load returns, which
     * registerBtnState checks before comparing.
     */
    private EnterpriseInfo mResult;
    /**
     * Milliseconds left in the resend countdown. While it is above zero, the active send-email
     * click only shows a delay toast.
     */
    private long currentDownTime;

    /**
     * Snapshots of the field text taken by registerBtnState and validate. handleApply submits
     * these values.
     */
    private String mEnterpriseName = "";
    private String mEnterpriseAccount = "";
    private String mEnterpriseTaxNumber = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, so the fragment has to be created with an argument
        // Bundle or this line throws NullPointerException.
        mMemberType = getArguments().getString(KEY_MEMBER, "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_apply_enterprise_user, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initData because it binds the view fields that initData
        // attaches watchers to.
        initView(view);
        initData();
        IntentFilter mainFilter = new IntentFilter();
        mainFilter.addAction("com.lenovo.club.action.USER_CHANGE");
    }

    @Override
    public void onDestroyView() {
        KeyboardHelper.hideKeyboard(getContext());
        // The presenters are created in initData, so these calls expect onViewCreated to have
        // completed.
        mPresenter.detachView();
        mAquireInfoPresenter.detachView();
        mSendEmailPresenter.detachView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Cancelling stops onTick and onFinish from touching mBtnSendEmail after unbind has set it
        // to null.
        if (mCountDown != null) {
            mCountDown.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Fills the @BindView fields through ApplyEnterpriseMemberFragment_ViewBinding. The
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // This cast expects the host activity to be a SimpleBackActivity.
        if ("1".equals(mMemberType)) {
            ((SimpleBackActivity) getActivity()).getTitleBar().setTitleText(R.string.actionbar_title_member_enterprise);
        }
        _isVisible = true;
        // Only the apply button is routed to onClick here. The send-email button gets its listener
        // from enableBtnSendEmail or unEnableBtnSendEmail.
        mBtnApply.setOnClickListener(this);
        // Tapping the error layout retries the enterprise-info load.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aquireEnterpriseInfo();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Watchers are attached before loading so every edit re-evaluates the buttons.
        // showEnterpriseInfo detaches them while it fills the fields.
        mEtEnterpriseName.addTextChangedListener(textWatcher);
        mEtEnterpriseAccount.addTextChangedListener(textWatcher);
        mEtEnterpriseTaxNumber.addTextChangedListener(textWatcher);
        mAquireInfoPresenter = new AquireEnterpriseInfoPresenterImpl();
        mAquireInfoPresenter.attachView(this);
        mPresenter = new UpdateEnterpriseInfoPresenterImpl();
        mPresenter.attachView(this);
        mSendEmailPresenter = new SendEmailPresenterImpl();
        mSendEmailPresenter.attachView(this);
        // The load starts at once and puts the error layout into its loading state until
        // hideWaitDailog hides it.
        aquireEnterpriseInfo();
    }

    public void setVisibility(int resID, int show) {
        // Does nothing once the fragment has no view. The id must exist in the layout, or
        // findViewById returns null here.
        View _v = getView();
        if (_v != null) {
            _v.findViewById(resID).setVisibility(show);
        }
    }

    @Override
    public void onClick(View v) {
        // Only btn_apply has an action. Any other id is only passed to tracking.
        switch (v.getId()) {
            case R.id.btn_apply:
                handleApply();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Restyles both buttons from the current text. For example, if name, account and tax exactly
     * equal mResult's fields and isActivated is "0", send-email becomes active. If the account is
     * then edited, it turns grey, and if mResult is null or isActivated is not "0", it is hidden.
     */
    private void registerBtnState() {
        mEnterpriseName = mEtEnterpriseName.getText().toString();
        mEnterpriseAccount = mEtEnterpriseAccount.getText().toString();
        mEnterpriseTaxNumber = mEtEnterpriseTaxNumber.getText().toString();
        // Re-enables apply on every edit, which undoes unEnableBtnApply. The styling below only
        // signals whether validate would pass, and clicks still go through validate.
        mBtnApply.setEnabled(true);
        if (TextUtils.isEmpty(mEnterpriseName) || TextUtils.isEmpty(mEnterpriseAccount) ||
                !StringUtils.isEmail(mEnterpriseAccount) ||
                TextUtils.isEmpty(mEnterpriseTaxNumber)) {
            mBtnApply.setBackgroundResource(R.drawable.shap_bg_gred_user_auth);
            mBtnApply.setTextColor(ThemeUtil.getValueOfColorAttr(this, R.attr.titleLightGrayColor));
        } else {
            mBtnApply.setBackgroundResource(R.drawable.shap_bg_theme_color_user_auth);
            mBtnApply.setTextColor(getContext().getResources()
                    .getColor(R.color.white));
        }

        // Send-email state depends on whether all three non-empty fields match the loaded record
        // exactly.
        if (mResult != null && !TextUtils.isEmpty(mEnterpriseName) && !TextUtils.isEmpty(mEnterpriseAccount)
                && !TextUtils.isEmpty(mEnterpriseTaxNumber)
                && mEnterpriseName.equals(mResult.getEnterpriseName())
                && mEnterpriseAccount.equals(mResult.getEnterpriseEmail())
                && mEnterpriseTaxNumber.equals(mResult.getEnterpriseTax())) {
            // When the fields match but isActivated is not "0", the send button is left as it was.
            if ("0".equals(mResult.getIsActivated())) {
                enableBtnSendEmail();
            }
        } else {
            // 企业信息尚未加载时 mResult 为空
            if (mResult != null && "0".equals(mResult.getIsActivated())) {
                unEnableBtnSendEmail();
            } else {
                goneBtnSendEmail();
            }
        }
    }

    /**
     * Only afterTextChanged acts, so the button state is recomputed once per completed edit.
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

    private void aquireEnterpriseInfo() {
        // The request is made before the loading state is set. hideWaitDailog later sets
        // HIDE_LAYOUT.
        mAquireInfoPresenter.getEnterpriseInfo();
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    /**
     * validate refreshes the three snapshot fields and reports the first problem. Only after it
     * passes is the keyboard hidden and the wait dialog shown, and the result arrives in
     * showEnterpriseStatus.
     */
    private void handleApply() {
        if (!validate()) {
            return;
        }
        KeyboardHelper.hideKeyboard(getContext());
        showWaitDialog(R.string.tv_submit_enterprise_apply);
        mPresenter.updateEnterpriseInfo(mEnterpriseName,
                mEnterpriseAccount, mEnterpriseTaxNumber);
    }

    /**
     * Checks run in order: name empty, account empty, account not an email, tax empty. The first
     * failure toasts and focuses that field. For example, name "X" with account "abc" gives the
     * email-format toast, focuses the account field and returns false.
     */
    private boolean validate() {
        mEnterpriseName = mEtEnterpriseName.getText().toString();
        mEnterpriseAccount = mEtEnterpriseAccount.getText().toString();
        mEnterpriseTaxNumber = mEtEnterpriseTaxNumber.getText().toString();
        if (TextUtils.isEmpty(mEnterpriseName)) {
            AppContext.showToastShort(R.string.tv_input_enterprise_name);
            mEtEnterpriseName.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(mEnterpriseAccount)) {
            AppContext.showToastShort(R.string.tv_input_enterprise_email);
            mEtEnterpriseAccount.requestFocus();
            return false;
        }
        if (!StringUtils.isEmail(mEnterpriseAccount)) {
            AppContext.showToastShort(R.string.tv_input_enterprise_email_error);
            mEtEnterpriseAccount.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(mEnterpriseTaxNumber)) {
            AppContext.showToastShort(R.string.tv_input_enterprise_tax);
            mEtEnterpriseTaxNumber.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public ProgressDialog showWaitDialog(int resid) {
        // Resolves the string resource, then delegates to the String overload.
        return showWaitDialog(getResources().getString(resid));
    }

    @Override
    public ProgressDialog showWaitDialog(String message) {
        // Returns null and shows nothing while _isVisible is false.
        if (_isVisible) {
            if (_waitDialog == null) {
                _waitDialog = DialogHelp.getWaitDialog(getContext(), message);
            }
            if (_waitDialog != null) {
                // The message is set each time, so a reused dialog shows the new text.
                _waitDialog.setMessage(message);
                _waitDialog.show();
            }

            return _waitDialog;
        }
        return null;
    }

    @Override
    public void hideWaitDialog() {
        if (_isVisible) {
            if (_waitDialog != null) {
                try {
                    _waitDialog.dismiss();
                    // The reference is cleared only after a successful dismiss. If dismiss throws,
                    // the exception is printed and the old dialog is kept.
                    _waitDialog = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void showEnterpriseStatus(EnterpriseStatus result) {
        // Success codes "1", "2" and "3" are handled alike. Any other code shows only the failure
        // warning text.
        if ("1".equals(result.getSuccessCode()) ||
                "2".equals(result.getSuccessCode()) ||
                "3".equals(result.getSuccessCode())) {
            mEtEnterpriseName.clearFocus();
            mEtEnterpriseAccount.clearFocus();
            mEtEnterpriseTaxNumber.clearFocus();
            mTvWranning.setVisibility(View.VISIBLE);
            AppContext.showToast(result.getSuccessMsg());
            if (mResult != null && mEnterpriseAccount != null
                    && mEnterpriseAccount.equals(mResult.getEnterpriseEmail())) {
                mBtnApply.setText(R.string.tv_input_enterprise_apply);
                unEnableBtnApply();
                mAquireInfoPresenter.getEnterpriseInfo();
            } else {
                mTvWranning.setText(R.string.tv_sending_email_success);
                mBtnApply.setText(R.string.tv_input_enterprise_apply);
                unEnableBtnApply();
                timeDownBtnSendEmail();
            }
        } else {
            mTvWranning.setVisibility(View.VISIBLE);
            mTvWranning.setText(R.string.tv_sending_email_fail);
        }
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {
        // Besides closing the dialog, this ends the loading state that aquireEnterpriseInfo set on
        // the error layout.
        hideWaitDialog();
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void showError(ClubError error, int requestCode) {
        // Only shows a toast; requestCode is not used.
        AppContext.showToast(error.getErrorMessage());
    }

    @Override
    public void showEnterpriseInfo(EnterpriseInfo result) {
        // The result is stored before the early return, so registerBtnState can compare against it
        // even when isActivated is empty.
        mResult = result;
        if (StringUtils.isEmpty(result.getIsActivated())) {
            return;
        }
        // Removing the watchers keeps each setText below from calling registerBtnState, which
        // would call setEnabled(true) and undo unEnableBtnApply.
        mEtEnterpriseName.removeTextChangedListener(textWatcher);
        mEtEnterpriseAccount.removeTextChangedListener(textWatcher);
        mEtEnterpriseTaxNumber.removeTextChangedListener(textWatcher);
        // isActivated "0": apply goes grey, send-email becomes active and the fields are filled.
        // Otherwise approvalStatus picks the layout, and any other approvalStatus value changes
        // nothing but the watchers.
        if ("0".equals(result.getIsActivated())) {
            mTvWranning.setVisibility(View.VISIBLE);
            mTvWranning.setText(R.string.tv_unactivate_account);
            mBtnApply.setText(R.string.tv_input_enterprise_apply);
            //第一次申请无需重新申请，申请操作变为灰色无效操作，email发送按钮可用
            unEnableBtnApply();
            enableBtnSendEmail();
            mEtEnterpriseName.setText(result.getEnterpriseName());
            mEtEnterpriseAccount.setText(result.getEnterpriseEmail());
            mEtEnterpriseTaxNumber.setText(result.getEnterpriseTax());
        } else {
            // Statuses "1" and "3": fields are filled, the warning is hidden, apply shows
            // tv_revise and goes grey, and send-email is hidden.
            if ("1".equals(result.getApprovalStatus()) || "3".equals(result.getApprovalStatus())) {
                mEtEnterpriseName.setText(result.getEnterpriseName());
                mEtEnterpriseAccount.setText(result.getEnterpriseEmail());
                mEtEnterpriseTaxNumber.setText(result.getEnterpriseTax());
                mTvWranning.setVisibility(View.GONE);
                mBtnApply.setText(R.string.tv_revise);
                unEnableBtnApply();
                goneBtnSendEmail();
            } else if ("2".equals(result.getApprovalStatus())) {
                mEtEnterpriseName.setText(result.getEnterpriseName());
                mEtEnterpriseAccount.setText(result.getEnterpriseEmail());
                mEtEnterpriseTaxNumber.setText(result.getEnterpriseTax());
                mTvWranning.setVisibility(View.VISIBLE);
                mTvWranning.setText(R.string.tv_apple_enterprise_account_refused);
                mBtnApply.setText(R.string.tv_input_enterprise_apply);
                unEnableBtnApply();
                goneBtnSendEmail();
            } else if ("0".equals(result.getApprovalStatus())) {
                mEtEnterpriseName.setText(result.getEnterpriseName());
                mEtEnterpriseName.setEnabled(false);
                mEtEnterpriseAccount.setText(result.getEnterpriseEmail());
                mEtEnterpriseAccount.setEnabled(false);
                mEtEnterpriseTaxNumber.setText(result.getEnterpriseTax());
                mEtEnterpriseTaxNumber.setEnabled(false);
                mTvWranning.setVisibility(View.VISIBLE);
                mTvWranning.setText(R.string.tv_apple_enterprise_account);
                goneBtnApply();
                goneBtnSendEmail();
            }
        }
        // Watchers are reattached after filling so later user edits are tracked again.
        mEtEnterpriseName.addTextChangedListener(textWatcher);
        mEtEnterpriseAccount.addTextChangedListener(textWatcher);
        mEtEnterpriseTaxNumber.addTextChangedListener(textWatcher);
    }

    @Override
    public void showSendEmail(Boolean result) {
        // Unboxes the Boolean, so a null result throws NullPointerException. A false result
        // changes nothing.
        if (result) {
            AppContext.showToast(R.string.tv_rechieve_email);
            mBtnSendEmail.setBackgroundResource(R.drawable.bg_send_email_enable);
            mBtnSendEmail.setTextColor(getResources().getColor(R.color.tv_red_select_image));
        }
    }

    /**
     *  不可用申请的提交按钮
     */
    private void unEnableBtnApply() {
        // Disables apply and greys it out. The next edit re-enables it through registerBtnState.
        mBtnApply.setEnabled(false);
        mBtnApply.setBackgroundResource(R.drawable.shap_bg_gred_user_auth);
        mBtnApply.setTextColor(ThemeUtil.getValueOfColorAttr(this, R.attr.titleLightGrayColor));
    }

    /**
     *  隐藏申请提交
     */
    private void goneBtnApply() {
        mBtnApply.setVisibility(View.GONE);
    }

    /**
     *  不可用email 发送
     */
    private void unEnableBtnSendEmail() {
        // Shown but grey. Its click only toasts and never sends.
        mBtnSendEmail.setVisibility(View.VISIBLE);
        mBtnSendEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppContext.showToast(R.string.tv_revise_submit_essential);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mBtnSendEmail.setBackgroundResource(R.drawable.shap_bg_gred_user_auth);
        mBtnSendEmail.setTextColor(ThemeUtil.getValueOfColorAttr(this, R.attr.titleLightGrayColor));
    }

    /**
     *  使能email发送
     */
    private void enableBtnSendEmail() {
        // Shown and active. This listener replaces any grey one set by unEnableBtnSendEmail.
        mBtnSendEmail.setVisibility(View.VISIBLE);
        mBtnSendEmail.setBackgroundResource(R.drawable.bg_send_email_enable);
        mBtnSendEmail.setTextColor(getResources().getColor(R.color.tv_red_select_image));
        mBtnSendEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentDownTime stays above zero while the countdown runs, so repeated taps
                // cannot send again.
                if (currentDownTime > 0) {
                    AppContext.showToast(R.string.tv_send_deplay);
                } else {
                    showWaitDialog(R.string.tv_sending_email);
                    mSendEmailPresenter.sendEmail();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 隐藏email发送
     */
    private void goneBtnSendEmail() {
        mBtnSendEmail.setVisibility(View.GONE);
    }

    /**
     * email发送重新计时
     */
    private void timeDownBtnSendEmail() {
        // Cancels any running timer first so that two timers never write the button text.
        if (mCountDown != null) {
            mCountDown.cancel();
        }
        // The click listener is not changed here. Whatever was set before stays, and the active
        // one refuses to send while currentDownTime is above zero.
        mBtnSendEmail.setVisibility(View.VISIBLE);
        mBtnSendEmail.setBackgroundResource(R.drawable.shap_bg_gred_user_auth);
        mBtnSendEmail.setTextColor(ThemeUtil.getValueOfColorAttr(this, R.attr.titleLightGrayColor));
        mCountDown = new CountDownTimer(countDownTime, mixTime) {

            @Override
            public void onTick(long millisUntilFinished) {
                currentDownTime = millisUntilFinished;
                // Shows whole seconds left. For example, 119500 ms becomes 119.
                String time = getResources().getString(R.string.tv_rechieve_email_fail, (int)millisUntilFinished / 1000);
                mBtnSendEmail.setText(time);
            }

            @Override
            public void onFinish() {
                // Reset to 0 so the next tap on the active listener sends again.
                currentDownTime = 0;
                // Restores the active style and retry text that the countdown greyed out.
                mBtnSendEmail.setBackgroundResource(R.drawable.bg_send_email_enable);
                mBtnSendEmail.setTextColor(getResources().getColor(R.color.tv_red_select_image));
                mBtnSendEmail.setText(R.string.tv_rechieve_email_try_again);
                mBtnSendEmail.setEnabled(true);
            }
        };
        mCountDown.start();
    }

}
