/*
 * Registers a new account from a user name, a password, its confirmation and an image captcha,
 * then signs the new user in and runs a code-binding step. The work is a chain of AsyncTasks, and
 * each one is started from the previous one's onPostExecute: register, log in, turn the login
 * ticket into an ST credential, exchange that for a session id, then check whether a code is
 * bound. Values pass between steps through fields and are stored in AppContext under
 * KEY_INTERNAL_* keys. A failed registration is routed through task cancellation into onCancelled,
 * which shows a message and requests a new captcha.
 */
package com.lenovo.club.app.page.user;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.api.remote.LenovoClubApi;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.user.impl.UserRegistrationActionImpl;
import com.lenovo.club.app.page.user.model.LoginResultInfo;
import com.lenovo.club.app.page.user.model.TokenResultInfo;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.ItCodeBindDialog;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.model.BasicInfo;
import com.lenovo.club.commons.model.CheckToken;
import com.lenovo.club.user.ItcodeBinder;
import com.lenovo.lsf.lenovoid.LenovoIDApi;

import java.util.UUID;

public class UserRegisterFragment extends BaseFragment {

    @InjectView(R.id.et_username)
    EditText mEtUserName;
    @InjectView(R.id.et_password)
    EditText mEtPassword;
    @InjectView(R.id.et_re_password)
    EditText mEtRePassword;
    @InjectView(R.id.et_verifycode)
    EditText mEtVerifyCode;
    @InjectView(R.id.iv_localVerifyCode)
    ImageView mIvLocalVerifyCode;

    /**
     * Holds the captcha text the user typed. It is read only while the captcha field is visible,
     * so otherwise it keeps its earlier value or stays null.
     */
    String mImgVerifycode;
    /**
     * Random key that ties the fetched captcha image to the registration request; both calls send
     * the same value.
     */
    String mLocalVerifycode;
    String mUserName;
    String mPassword;
    /**
     * Error code built from the register call's non-zero result. It is read in onCancelled.
     */
    String mRegisterError;
    private String mRePassword;
    /**
     * Set to true once login succeeds.
     */
    boolean isUserLogin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated without attaching it (false) because the fragment framework adds
        // the returned root to the container itself.
        ViewGroup root = (ViewGroup) inflater.inflate(
                R.layout.fragment_user_register, container, false);
        initView(root);
        return root;
    }

    @Override
    public void initView(View view) {
        ButterKnife.inject(this, view);
        // A captcha is requested as soon as the views are bound, so an image is ready before the
        // first registration attempt.
        refreshVerifyImage();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views. The async callbacks below check mIvLocalVerifyCode for null
        // before they touch it.
        ButterKnife.reset(this);
    }

    @OnClick({R.id.iv_localVerifyCode, R.id.btn_register})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register:
                register();
                break;
            case R.id.iv_localVerifyCode:
                refreshVerifyImage();
                break;
        }
    }

    /**
     * 注册
     */
    private void register() {
        // The wait dialog is shown only after validation passes. It is hidden either in
        // registerAccount's callbacks or in handleLoginSuccess.
        if (checkInputAndNetwork()) {
            showWaitDialog(R.string.progress_register);
            registerAccount();
        }
    }

    /**
     * 刷新验证码
     */
    final void refreshVerifyImage() {
        // A UUID string is 36 characters; removing the four hyphens leaves 32 hex characters, and
        // the first 20 of those become the key.
        mLocalVerifycode = UUID.randomUUID().toString()
                .replaceAll("-", "").substring(0, 20);
        // The new key must be set before the fetch, because the background task reads the field
        // when it runs.
        captGetImage();
    }

    /**
     * 获取图片验证码
     */
    private void captGetImage() {
        new AsyncTask<Void, Void, Drawable>() {
            @Override
            protected Drawable doInBackground(Void... params) {
                return LenovoClubApi.captGetImage(getActivity(), mLocalVerifycode);
            }

            @Override
            protected void onPostExecute(Drawable result) {
                // The fragment's view may have been destroyed while the image was loading; reset
                // then leaves this field null.
                if (mIvLocalVerifyCode == null) {
                    return;
                }
                if (result != null) {
                    mIvLocalVerifyCode.setImageDrawable(result);
                } else {
                    AppContext.showToast(R.string.lenovo_internal_userauth_network_error);
                }
            }
        }.execute();
    }

    /**
     * 检查输入
     */
    private boolean checkInputAndNetwork() {
        // Fields are filled before validation because registerAccount later reads mUserName and
        // mPassword from them.
        mUserName = mEtUserName.getText().toString();
        mPassword = mEtPassword.getText().toString();
        mRePassword = mEtRePassword.getText().toString();
        // Checks run in order and stop at the first failure. Each failing branch shows a toast,
        // focuses the bad field and then drops to the final return false.
        if (TextUtils.isEmpty(mUserName)) {
            AppContext.showToastShort("请输入用户名");
            mEtUserName.requestFocus();
        } else if (!StringUtils.isValidUserName(mUserName)) {
            AppContext.showToastShort("用户名格式不正确");
            mEtUserName.requestFocus();
        } else if (TextUtils.isEmpty(mPassword)) {
            AppContext.showToastShort("请输入密码");
            mEtPassword.requestFocus();
        } else if (TextUtils.isEmpty(mRePassword)) {
            AppContext.showToastShort("请输入确认密码");
            mEtRePassword.requestFocus();
        } else if (!mRePassword.equals(mPassword)) {
            AppContext.showToastShort("两次输入的密码不一致");
            mEtRePassword.requestFocus();
        } else if (mEtVerifyCode.isShown()) {
            mImgVerifycode = mEtVerifyCode.getText().toString();
            if (TextUtils.isEmpty(mImgVerifycode)) {
                AppContext.showToastShort("请输入图片验证码");
                mEtVerifyCode.requestFocus();
                return false;
            } else if (mImgVerifycode.length() <= 4) {
                AppContext.showToastShort("图片验证码错误");
                mEtVerifyCode.requestFocus();
                return false;
            }
            return true;
        } else {
            return true;
        }
        return false;
    }

    final void handleLoginTicket(final LoginResultInfo info) {
        // A ticket with an empty TGT ends the chain here without any message, and the wait dialog
        // stays open.
        String tgtData = info.getTickInfo().getTgtData();
        if (!TextUtils.isEmpty(tgtData)) {
            getStCredentialByServer(tgtData);
        }
    }

    /**
     * 获取ST凭证
     *
     * @param tgtData
     */
    private void getStCredentialByServer(final String tgtData) {
        new AsyncTask<Void, Void, TokenResultInfo>() {
            @Override
            protected TokenResultInfo doInBackground(Void... params) {
                return LenovoClubApi.getStCredentialByServer(getActivity(),
                        tgtData);
            }

            @Override
            protected void onPostExecute(TokenResultInfo result) {
                // errFlag marks a failed request. A null result, an error, or an empty ST all stop
                // the chain at this point.
                if (result != null && !result.errFlag) {
                    String stData = result.getTickInfo().getStData();
                    if (!TextUtils.isEmpty(stData)) {
                        // The ST is stored before the session request, and the same value is
                        // passed to getSessionId as its token.
                        AppContext.set("KEY_INTERNAL_LENOVO_SSO_TOKEN", stData);
                        AppContext.set("KEY_INTERNAL_LENOVO_ID", result
                                .getTickInfo().getUserId());
                        getSessionId(stData);
                    }
                }

            }
        }.execute();
    }


    /**
     * 注册账号
     */
    private void registerAccount() {
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... params) {
                // A result of 0 means success. Any other code becomes the error key built below.
                int result = LenovoClubApi.register(getActivity(), mUserName, mPassword, mLocalVerifycode, mImgVerifycode);
                if (result == 0) {
                    return true;
                }
                // The code is appended to "USS-0". For example, 100 gives "USS-0100" and -500
                // gives "USS-0-500", which is why the branches below match both forms.
                mRegisterError = "USS-0" + result;
                // Cancelling the task makes AsyncTask call onCancelled instead of onPostExecute,
                // and that is how failures reach the error branch.
                this.cancel(false);
                return false;
            }

            @Override
            protected void onCancelled() {
                hideWaitDialog();
                // An error code that matches no branch shows nothing, but the captcha is still
                // refreshed.
                if (!TextUtils.isEmpty(mRegisterError)) {
                    if (mRegisterError
                            .equalsIgnoreCase("USS-0100")) {
                        AppContext.showToast(R.string.lenovo_internal_user_name_format_error);
                        mEtUserName.requestFocus();
                    } else if (mRegisterError
                            .equalsIgnoreCase("USS-0104")) {
                        AppContext.showToast(R.string.lenovo_internal_register_user_exist_error);
                        mEtUserName.requestFocus();
                    } else if (mRegisterError
                            .equalsIgnoreCase("USS-0140")) {
                        AppContext.showToast(R.string.lenovo_internal_register_verify_code_error);
                        mEtVerifyCode.requestFocus();
                    } else if (mRegisterError
                            .equalsIgnoreCase("USS-0-500")) {
                        AppContext.showToast(R.string.lenovo_internal_register_user_exist_error);
                    } else if (mRegisterError
                            .equalsIgnoreCase("USS-0-203")) {
                        AppContext
                                .showToast(R.string.lenovo_internal_userauth_network_error);
                    }
                }
                // A new key and image are fetched after each failure, because the captcha just
                // submitted has been used.
                refreshVerifyImage();
            }

            @Override
            protected void onPostExecute(Boolean result) {
                hideWaitDialog();
                // Only a successful result reaches here, since failures go through cancellation.
                // The dialog is hidden before login starts.
                if (result != null && result) {
                    login();
                }
            }
        }.execute();
    }


    /**
     * 登录
     */
    final void login() {
        new AsyncTask<Void, Void, LoginResultInfo>() {
            @Override
            protected LoginResultInfo doInBackground(Void... params) {
                // Logs in with the same credentials that were just registered.
                return LenovoClubApi.login(getActivity(), mUserName, mPassword);
            }

            @Override
            protected void onPostExecute(LoginResultInfo result) {
                if (result != null && !result.errFlag) {
                    AppContext.set("KEY_IS_INTERNAL_LOGIN", true);
                    String username = result.getTickInfo().getUsername();
                    // The primary name is used as a fallback when the ticket carries no username.
                    if (username == null) {
                        username = result.getTickInfo().getPrimaryName();
                    }
                    AppContext
                            .set("KEY_INTERNAL_USERNAME", username);
                    isUserLogin = true;
                    // isUserLogin is set before the ticket is handled, so it stays true even if a
                    // later step fails.
                    handleLoginTicket(result);
                }
            }
        }.execute();
    }

    final void getSessionId(final String ssoToken) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                // Runs entirely on the background thread. Any exception leaves ret null, and
                // onPostExecute then stores nothing and ends the chain.
                CheckToken checkToken = new CheckToken();
                String ret = null;
                String lenovoId = LenovoIDApi
                        .getDeviceId(getActivity());
                String pushClientId = PushManager.getInstance().getClientid(
                        getActivity());
                // The push client id is stored only when present, but it is passed to BasicInfo in
                // either case.
                if (!StringUtils.isEmpty(pushClientId)) {
                    AppContext.set("KEY_INTERNAL_PUSH_CLIENT_ID",
                            pushClientId);
                }
                // The device id, push id and device and app properties go into the request headers
                // for the session call.
                BasicInfo basicInfo = new BasicInfo.Builder(lenovoId,
                        pushClientId)
                        .addProperties("phoneModel", Build.MODEL)
                        .addProperties("phoneManufacturer",
                                Build.MANUFACTURER)
                        .addProperties("systemVersion",
                                Build.VERSION.RELEASE)
                        .addProperties("appVersion",
                                TDevice.getVersionName())
                        .addProperties("lenovoClubChannel",
                                TDevice.getChannelName()).build();
                // Header params come from a shared singleton, so setting the token and clearing
                // the auth session here also changes them for any later request that uses the same
                // instance.
                SDKHeaderParams sdkParams = SDKRequestConfig.getInstance()
                        .getSdkHederParams();
                sdkParams.setBasicInfo(basicInfo);
                sdkParams.setToken(ssoToken);
                sdkParams.setAuthSession(null);
                try {
                    ret = checkToken.getSessionId(sdkParams);
                } catch (MatrixException e) {
                    e.printStackTrace();
                    Logger.error("Error",
                            "ErrorCode= " + e.getFactor().getErrorCode()
                                    + " ;Error_cn"
                                    + e.getFactor().getErrorMsgCn());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return ret;

            }

            @Override
            protected void onPostExecute(String result) {
                Logger.debug("SEETION_ID", "获取到的SeetionId:"
                        + (TextUtils.isEmpty(result) ? result : "***"));
                // An empty session id stops the chain, so the binding check never runs.
                if (!TextUtils.isEmpty(result)) {
                    AppContext.set("KEY_INTERNAL_SESSION_ID", result);
                    handleLoginSuccess();
                }
            }
        }.execute();
    }

    final void handleLoginSuccess() {
        // Closes the wait dialog that register opened. This is the normal end of the whole login
        // chain.
        hideWaitDialog();
        isBindItcode();
    }

    final void redirectToRegisterPage() {
        UIHelper.showSimpleBack(getActivity(),
                SimpleBackPage.MY_INFORMATION_EDIT);
    }

    /**
     * 判断用户是否绑定了ITCODE
     */
    private void isBindItcode() {
        // A bound user goes straight to the information-edit page; an unbound user gets the bind
        // dialog. A null result or a failure does nothing.
        new UserRegistrationActionImpl(AppContext.getInstance()).isBindItcode(
                new ActionCallbackListner<ItcodeBinder>() {
                    @Override
                    public void onSuccess(ItcodeBinder data, int flag) {
                        if (data != null) {
                            if (data.isBind()) {
                                redirectToRegisterPage();
                            } else {
                                showItcodeBindDlg();
                            }
                        }
                    }

                    @Override
                    public void onFailure(ClubError error) {
                    }
                });
    }

    /**
     * 显示ITCODE绑定对话框
     */
    final void showItcodeBindDlg() {
        final ItCodeBindDialog dialog = new ItCodeBindDialog(getActivity(),
                R.style.AwakenDialog, 0);
        // The dialog cannot be cancelled by touching outside it or pressing back, so the user can
        // leave it only through its OK callback.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnBindClickListener(new ItCodeBindDialog.OnItcodeBindDialogClickListener() {
            @Override
            public void onOk(String itcode, String verifyCode) {
                // The code is verified before the dialog is dismissed. A wrong code or an error
                // opens a new dialog through showItcodeBindDlg.
                authVerifyCode(itcode, verifyCode);
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 验证ITCODE验证码
     */
    final void authVerifyCode(final String itcode, String verifyCode) {
        new UserRegistrationActionImpl(AppContext.getInstance())
                .authVercode(new ActionCallbackListner<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data, int flag) {
                        // Binding happens only after verification returns true. A false or null
                        // result asks for the code again.
                        if (data != null && data) {
                            bindItcode(itcode);
                        } else {
                            showItcodeBindDlg();
                        }
                    }

                    @Override
                    public void onFailure(ClubError error) {
                        // A null error is ignored without showing the dialog again.
                        if (error != null) {
                            AppContext.showToast(error.getErrorMessage());
                            showItcodeBindDlg();
                        }
                    }
                }, itcode, verifyCode);
    }

    /**
     * 绑定Itcode
     *
     * @param itcode
     */
    final void bindItcode(final String itcode) {
        new UserRegistrationActionImpl(AppContext.getInstance())
                .bindItcode(new ActionCallbackListner<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data, int flag) {
                        // A failed bind that comes back as false or null, rather than through
                        // onFailure, leaves the user with no dialog and no redirect.
                        if (data != null && data) {
                            redirectToRegisterPage();
                        }
                    }

                    @Override
                    public void onFailure(ClubError error) {
                        if (error != null) {
                            AppContext.showToast(error.getErrorMessage());
                            showItcodeBindDlg();
                        }
                    }
                }, itcode);

    }

}
