/*
 * Runs an internal login as a chain of steps, each started only when the previous one succeeds.
 * validate copies the entered credentials into fields, and a background login returns ticket data.
 * That data is exchanged for a service ticket, which is stored in AppContext with the user id. The
 * ticket then buys a session id, using a header that carries device details. With a session, the
 * account's itcode binding is checked: a bound account opens MainActivity, while an unbound one
 * gets a bind dialog that verifies a code and binds before redirecting. The wait dialog shown at
 * the start is hidden wherever the first three steps stop.
 */
package com.lenovo.club.app.page.user;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.SimpleBackActivity;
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

/**
 * 登录界面
 */
public class UserLoginFragment extends BaseFragment {


    /**
     * Filled by ButterKnife in initView and cleared in onDestroyView, so these views can be used
     * only while the fragment's view exists.
     */
    @InjectView(value = R.id.et_username)
    EditText mEtUserName;

    @InjectView(value = R.id.et_password)
    EditText mEtPassword;
    @InjectView(value = R.id.tv_register)
    TextView mTvRegister;

    /**
     * Snapshots of the entered credentials. Both start empty, and validate fills them just before
     * login reads them on the background thread.
     */
    String mUserName = "";
    String mPassword = "";

    /**
     * Cleared when the arguments carry the main-page login marker. onBackPressed returns its
     * negation, so it returns true in that case.
     */
    private boolean mCanClickBack = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // The argument's value must equal its own key string. A missing bundle or any other value
        // leaves this flag true.
        if (arguments != null && "BUNDLE_KEY_MAINPAGE_LOGIN_TYPE".equals(arguments.getString("BUNDLE_KEY_MAINPAGE_LOGIN_TYPE"))) {
            mCanClickBack = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it. The host activity must be a
        // SimpleBackActivity, because the next line casts it to hide the title bar's left area.
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.fragment_user_login, container, false);
        ((SimpleBackActivity) getActivity()).getTitleBar().getLl_titleLeftRootView().setVisibility(View.GONE);
        initView(viewGroup);
        return viewGroup;
    }


    @Override
    public void initView(View root) {
        ButterKnife.inject(this, root);
        // The prompt is built from HTML so that its second half gets its own color.
        mTvRegister.setText(Html.fromHtml("没有账号？<font color='#e4716c'>立即快速注册</font>"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public boolean onBackPressed() {
        return !mCanClickBack;
    }

    @OnClick(value = {R.id.btn_login,R.id.tv_register,R.id.tv_findPwd})
    @Override
    public void onClick(View view) {
        // One handler serves all three clickable views. The login button starts the validated
        // login chain, and the other two open the register or find-password page through UIHelper.
        switch (view.getId()) {
            case R.id.btn_login:
                handleLogin();
                break;
            case R.id.tv_register:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.INTERNAL_REGISTER);
                break;
            case R.id.tv_findPwd:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.USER_FIND_PASSWORD);
                break;
            default:
                break;
        }
    }

    private void handleLogin() {
        if (validate()) {
            showWaitDialog(R.string.progress_login);
            login();
        }
    }

    private void login() {
        new AsyncTask<Void, Void, LoginResultInfo>() {
            @Override
            protected LoginResultInfo doInBackground(Void... params) {
                return LenovoClubApi.login(getActivity(), mUserName, mPassword);
            }

            @Override
            protected void onPostExecute(LoginResultInfo result) {
                // A null result is handled as a network failure, while errFlag marks a rejection
                // whose code handleLoginError turns into a message. On success, the internal-login
                // flag is set before the ticket exchange begins, so it stays set even if a later
                // step fails.
                if (result == null || result.errFlag) {
                    hideWaitDialog();
                    handleLoginError(result);
                } else {
                    AppContext.set("KEY_IS_INTERNAL_LOGIN",true);
                    handleLoginTicket(result);
                }
            }
        }.execute();
    }

    final void handleLoginError(LoginResultInfo result) {
        if (result == null) {
            AppContext.showToast(R.string.lenovo_internal_userauth_network_error);
            return;
        }
        // Each known code picks a message and moves focus to the field it concerns; for example,
        // USS-0101 focuses the password field. Any other code falls back to the network error
        // message and leaves focus alone.
        if (result.getResultData().equalsIgnoreCase("USS-0100")) {
            AppContext.showToast(R.string.lenovo_internal_user_name_format_error);
            mEtUserName.requestFocus();
        } else if (result.getResultData().equalsIgnoreCase("USS-0103")) {
            AppContext.showToast(R.string.lenovo_internal_login_user_not_exist_error);
            mEtUserName.requestFocus();
        } else if (result.getResultData().equalsIgnoreCase("USS-0101")) {
            AppContext.showToast(R.string.lenovo_internal_login_password_wrong_error);
            mEtPassword.requestFocus();
        } else {
            AppContext.showToast(R.string.lenovo_internal_userauth_network_error);
        }
    }

    /**
     * Copies both fields into mUserName and mPassword even when the check fails. The username is
     * checked first, so only one prompt shows at a time. It returns true only when both are
     * non-empty, and whitespace-only input passes because TextUtils.isEmpty checks length alone.
     */
    private boolean validate() {
        mUserName = mEtUserName.getText().toString();
        mPassword = mEtPassword.getText().toString();
        boolean result = false;
        if (TextUtils.isEmpty(mUserName)) {
            AppContext.showToastShort("请输入用户名（手机/邮箱）");
            mEtUserName.requestFocus();
        } else if (TextUtils.isEmpty(mPassword)) {
            AppContext.showToastShort("请输入密码");
            mEtPassword.requestFocus();
        } else {
            result = true;
        }
        return result;
    }

    final void handleLoginTicket(LoginResultInfo result) {
        String tgtData = result.getTickInfo().getTgtData();
        // If the login gave no ticket data, the chain stops here with no message; only the wait
        // dialog is dismissed.
        if (!TextUtils.isEmpty(tgtData)) {
            getStCredentialByServer(tgtData);
        } else {
            hideWaitDialog();
        }
    }

    private void getStCredentialByServer(final String tgtData) {
        new AsyncTask<Void, Void, TokenResultInfo>() {
            @Override
            protected TokenResultInfo doInBackground(Void... params) {
                return LenovoClubApi.getStCredentialByServer(getActivity(), tgtData);
            }

            @Override
            protected void onPostExecute(TokenResultInfo result) {
                // Only a non-error result with a non-empty service ticket moves forward. The
                // ticket and user id are stored in AppContext before the session request, which
                // uses the ticket as its token. Every other outcome just hides the dialog.
                if (result != null && !result.errFlag) {
                    String stData = result.getTickInfo().getStData();
                    if (!TextUtils.isEmpty(stData)) {
                        AppContext.set("KEY_INTERNAL_LENOVO_SSO_TOKEN", stData);
                        AppContext.set("KEY_INTERNAL_LENOVO_ID", result.getTickInfo().getUserId());
                        getSessionId(stData);
                    } else {
                        hideWaitDialog();
                    }
                } else {
                    hideWaitDialog();
                }
            }
        }.execute();
    }

    final void getSessionId(final String ssoToken) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                // This stays null if either catch below runs, and onPostExecute treats null as
                // failure.
                String sessionId = null;
                String deviceId = LenovoIDApi.getDeviceId(getActivity());
                String clientid = PushManager.getInstance().getClientid(getActivity());
                // The push client id is stored only when it is non-empty, but it goes into the
                // device info either way.
                if (!StringUtils.isEmpty(clientid)) {
                    AppContext.set("KEY_INTERNAL_PUSH_CLIENT_ID", clientid);
                }
                BasicInfo basicInfo = new BasicInfo.Builder(deviceId, clientid)
                        .addProperties("phoneModel", Build.MODEL)
                        .addProperties("phoneManufacturer", Build.MANUFACTURER)
                        .addProperties("systemVersion", Build.VERSION.RELEASE)
                        .addProperties("appVersion", TDevice.getVersionName())
                        .addProperties("lenovoClubChannel", TDevice.getChannelName()).build();

                // The header object from the SDK config is changed in place: the new token is set
                // and any earlier auth session is cleared before the request.
                SDKHeaderParams sdkHeaderParams = SDKRequestConfig.getInstance().getSdkHederParams();
                sdkHeaderParams.setBasicInfo(basicInfo);
                sdkHeaderParams.setToken(ssoToken);
                sdkHeaderParams.setAuthSession(null);
                CheckToken checkToken = new CheckToken();
                try {
                    sessionId = checkToken.getSessionId(sdkHeaderParams);
                } catch (MatrixException e) {
                    e.printStackTrace();
                    // Both failure paths only log the error; the user sees no message for them.
                    Logger.error("Error", "ErrorCode= " + e.getFactor().getErrorCode() + " ;"
                            + "Error_cn" + e.getFactor().getErrorMsgCn());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return sessionId;
            }

            @Override
            protected void onPostExecute(String sessionId) {
                // Logs only whether a session id arrived, never its value.
                Logger.debug("SEETION_ID", "获取到的SeetionId:" + !TextUtils.isEmpty(sessionId));
                // The dialog is hidden in both cases. Without a session id the chain ends with no
                // message; with one, the id is stored and the itcode check starts first.
                if (!TextUtils.isEmpty(sessionId)) {
                    AppContext.set("KEY_INTERNAL_SESSION_ID", sessionId);
                    handleLoginSuccess();
                }
                hideWaitDialog();
            }
        }.execute();
    }

    final void handleLoginSuccess() {
        isBindItcode();
    }

    /**
     * Asks whether the account is bound to an itcode. A bound account is sent to the main page and
     * an unbound one gets the bind dialog; a null binder does nothing.
     */
    private void isBindItcode(){
        UserRegistrationActionImpl impl=new UserRegistrationActionImpl(AppContext.getInstance());
        impl.isBindItcode(new ActionCallbackListner<ItcodeBinder>() {
            @Override
            public void onSuccess(ItcodeBinder itcodeBinder, int biz) {
                if(itcodeBinder!=null){
                    if(itcodeBinder.isBind()){
                        redirectToMainPage();
                    }else{
                        showItcodeBindDlg();
                    }
                }
            }

            @Override
            public void onFailure(ClubError clubError) {
                // Failures only show a toast, and only when an error object arrives; the user
                // stays on the login page.
                if(clubError!=null){
                    AppContext.showToast(clubError.getErrorMessage());
                }
            }
        });
    }

    final void showItcodeBindDlg(){
        // The dialog can't be closed by touching outside it or by pressing back, so onOk is the
        // only way out. Each failed verify or bind step calls this method again, which opens a new
        // dialog.
        final ItCodeBindDialog dialog=new ItCodeBindDialog(getActivity(),R.style.AwakenDialog,2);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnBindClickListener(new ItCodeBindDialog.OnItcodeBindDialogClickListener() {
            @Override
            public void onOk(String itcode, String verifyCode) {
               authVerifyCode(itcode,verifyCode);
                // The dialog is dismissed as soon as verification starts, not when it finishes.
                dialog.dismiss();
            }
        }).show();
    }

    final void authVerifyCode(final String itcode,String verifyCode){
        UserRegistrationActionImpl impl=new UserRegistrationActionImpl(AppContext.getInstance());
        impl.authVercode(new ActionCallbackListner<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean, int biz) {
                // A null or false verification reopens the bind dialog. A failure reopens it only
                // when the error is non-null, after showing its message.
                if(aBoolean!=null && aBoolean){
                    bindItcode(itcode);
                }else{
                    showItcodeBindDlg();
                }
            }

            @Override
            public void onFailure(ClubError clubError) {
                if(clubError!=null){
                    AppContext.showToast(clubError.getErrorMessage());
                    showItcodeBindDlg();
                }


            }
        },itcode,verifyCode);
    }

    final void bindItcode(String itcode){
        UserRegistrationActionImpl impl=new UserRegistrationActionImpl(AppContext.getInstance());
        impl.bindItcode(new ActionCallbackListner<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean, int biz) {
               // Only true redirects; a null or false bind result leaves the user on this page
               // with no message.
               if(aBoolean!=null && aBoolean){
                   redirectToMainPage();
               }
            }

            @Override
            public void onFailure(ClubError clubError) {
                if(clubError!=null){
                    AppContext.showToast(clubError.getErrorMessage());
                    showItcodeBindDlg();
                }
            }
        },itcode);
    }

    final void redirectToMainPage(){
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // Starts MainActivity with a fixed marker extra. This method does not finish the current
        // activity.
        intent.putExtra("BUNDLE_KEY_INTERNAL_REDIRECT2MAINPAGE", "BUNDLE_VALUE_INTERNAL_REDIRECT2MAINPAGE");
        getActivity().startActivity(intent);
    }
}
