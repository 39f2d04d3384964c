/*
 * Lets the user set a new password for an account passed in through the arguments, using a
 * captcha. A confirm click checks the input and the network, shows a wait dialog and runs an
 * AsyncTask that calls LenovoClubApi.modifyPassword off the main thread. Back on the main thread,
 * the dialog is hidden and the returned code either opens the login page or shows an error toast.
 * The checking step fills mCaptcha and mNewPassword, which the background task then reads, so it
 * must run first.
 */
package com.lenovo.club.app.page.user;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.api.remote.LenovoClubApi;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;

public class UserFindPasswordConfirmFragment extends BaseFragment {

    @InjectView(R.id.tv_findpwd_account)
    TextView mTvAccount;
    @InjectView(R.id.et_findpwd_capt)
    EditText mEtFindPwdCapt;
    @InjectView(R.id.et_findpwd_new_password)
    EditText mEtFindPwdNewPassword;

    String mAccount;

    String mCaptcha;
    String mNewPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            // Without arguments, mAccount stays null and the account label is left blank.
            mAccount = b.getString("findpwdAccount");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.fragment_user_find_password_confirm, container, false);
        initView(v);
        return v;
    }

    @Override
    public void initView(View view) {
        // Injection happens here rather than in onCreateView, so initView must run before any
        // bound field is used.
        ButterKnife.inject(this, view);
        mTvAccount.setText(mAccount);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick(R.id.btn_findpwd_confirm)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_findpwd_confirm:
                modifyPassword();
                break;
            default:
                break;
        }
    }

    private void modifyPassword() {
        // The wait dialog appears only when every check passes; a failed check has already shown
        // its own toast.
        if (checkInputAndNetwork()) {
            showWaitDialog(R.string.user_find_password_authenticating);
            modifyPwdAndLogin();
        }
    }

    private void modifyPwdAndLogin() {
        AsyncTask<Void, Void, Integer> asyncTask = new AsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... params) {
                Integer enumResponseCode = LenovoClubApi.modifyPassword(getActivity(),
                        mAccount, mCaptcha, mNewPassword);
                return enumResponseCode;
            }

            @Override
            protected void onPostExecute(Integer enumResponseCode) {
                // The dialog is hidden before the code is examined, so it is gone whatever the
                // outcome.
                hideWaitDialog();
                // Response codes of the password reset request
                switch (enumResponseCode) {
                    // Code 0 is the only one that leads on to login. Each other listed code shows
                    // its own message, and any unlisted code falls back to a generic failure
                    // message.
                    case 0:
                        goToLoginPage();
                        break;
                    case 103:
                        AppContext.showToast(R.string.user_find_password_no_account_error);
                        break;
                    case 111:
                        AppContext.showToast(R.string.user_find_password_invalid_account_error);
                        break;
                    case 101:
                        AppContext.showToast(R.string.user_find_password_wrong_captcha_error);
                        break;
                    case 151:
                        AppContext.showToast(R.string.user_find_password_repeated_request_failed_error);
                        break;
                    case 135:
                        AppContext.showToast(R.string.user_find_password_invalid_param_request);
                        break;
                    default:
                        AppContext.showToast(R.string.user_find_password_get_back_password_failed_error);
                        break;
                }
            }
        };
        asyncTask.execute();
    }

    final void goToLoginPage() {
        Bundle b = new Bundle();
        // The login type key carries its own name as its value; the login page is opened as an
        // internal SimpleBack page with this bundle.
        b.putString("BUNDLE_KEY_MAINPAGE_LOGIN_TYPE", "BUNDLE_KEY_MAINPAGE_LOGIN_TYPE");
        UIHelper.showSimpleBack(getActivity(), SimpleBackPage.INTERNAL_LOGIN, b);
    }

    private boolean checkInputAndNetwork() {
        // Checks run in a fixed order and stop at the first failure: empty captcha, empty
        // password, captcha format, then network. An input failure shows a short toast and moves
        // focus to that field; a missing network only shows a toast.
        boolean canContinue = false;
        // The captcha is trimmed, but the password is kept exactly as typed, so leading or
        // trailing spaces count as part of it.
        mCaptcha = mEtFindPwdCapt.getText().toString().trim();
        mNewPassword = mEtFindPwdNewPassword.getText().toString();
        if (TextUtils.isEmpty(mCaptcha)) {
            AppContext.showToastShort("请输入验证码");
            mEtFindPwdCapt.requestFocus();
        } else if (TextUtils.isEmpty(mNewPassword)) {
            AppContext.showToastShort("请输入密码");
            mEtFindPwdNewPassword.requestFocus();
        } else if (!StringUtils.isValidVerifyCode(mCaptcha)) {
            AppContext.showToastShort("验证码格式不正确");
            mEtFindPwdCapt.requestFocus();
        } else if (!TDevice.hasNetwork()) {
            AppContext.showToastShort(R.string.tip_no_internet);
        } else {
            canContinue = true;
        }
        return canContinue;
    }
}
