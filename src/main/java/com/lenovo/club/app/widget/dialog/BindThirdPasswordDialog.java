/*
 * Asks the user for their account password, checks it through a password-login presenter, and on
 * success hands the checked password back to the caller. The constructor inflates and places the
 * views in the CommonDialog and attaches the presenter. dismiss detaches the presenter and drops
 * it, so the presenter lives only until the first dismiss. Confirm sends the typed password with
 * the stored login account. The presenter answers through showLoginResult or showError, which show
 * failures in the inline tip and a toast. A result with ret "0" and a non-empty tgt dismisses the
 * dialog and calls onRightClick. An empty child view in the content container reapplies the fixed
 * width on configuration changes.
 */
package com.lenovo.club.app.widget.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.core.user.PasswordLoginContract;
import com.lenovo.club.app.core.user.impl.PasswordLoginPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.user.LoginResult;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class BindThirdPasswordDialog extends CommonDialog implements View.OnClickListener ,PasswordLoginContract.View{


    public interface OnListener {
        public void onLeftClick(View view);

        public void onRightClick(View view , String password);
    }

    private OnListener listener;
    private Context context;
    private Bundle bundle;

    /**
     * The root of the inflated layout; findViewById and setVisibility search only inside it.
     */
    private View contentView;
    private TextView tv_title;

    private TextView et_password;

    private TextView tv_forget_password;
    private TextView tv_cancel;
    private TextView tv_yes;
    private TextView tv_error_tips;

    private PasswordLoginContract.Presenter mPasswwordLoginPresenter;
    /**
     * Set on each confirm before the request starts; tapping confirm again before a result arrives
     * overwrites it.
     */
    private String mVerifyingPassword;



    public BindThirdPasswordDialog(Context context) {
        this(context, R.style.AwakenDialog, null);
    }

    public BindThirdPasswordDialog(Context context, Bundle bundle) {
        this(context, R.style.AwakenDialog, bundle);
    }

    /**
     * Views are looked up before setContent hands the layout to the CommonDialog. The presenter is
     * attached last, so it can call back into fully set-up views.
     */
    private BindThirdPasswordDialog(Context context, int theme, Bundle bundle) {
        super(context, theme);
        this.context = context;
        this.bundle = bundle;
        contentView = getLayoutInflater().inflate(R.layout.dialog_bind_password, null);

        tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        et_password = (TextView)contentView.findViewById(R.id.et_password);
        tv_error_tips = (TextView)contentView.findViewById(R.id.tv_error_tips);

        tv_forget_password = (TextView)contentView.findViewById(R.id.tv_forget_password);
        tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_yes = (TextView) contentView.findViewById(R.id.tv_yes);

        setContent(contentView, 0);
        setListener();
        FrameLayout dialog_view_container = (FrameLayout) contentView.findViewById(R.id.dialog_view_container);
        // An attached view receives configuration changes, and this one reapplies the window width
        // after, for example, a rotation.
        View temp_view = new View(getContext()) {
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setDialogParams();
            }
        };
        dialog_view_container.addView(temp_view);

        mPasswwordLoginPresenter = new PasswordLoginPresenterImpl();
        mPasswwordLoginPresenter.attachView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setDialogParams();
    }

    @Override
    public void dismiss() {
        // The null check lets dismiss run more than once, since forget password, cancel and a
        // successful check all call it.
        super.dismiss();
        if(mPasswwordLoginPresenter != null){
            mPasswwordLoginPresenter.detachView();
            mPasswwordLoginPresenter = null;
        }
    }

    private void setDialogParams() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is fixed to space_286 whatever the screen width; the height is left to the
        // theme.
        params.width = getContext().getResources().getDimensionPixelOffset(R.dimen.space_286);
        getWindow().setAttributes(params);
    }

    /**
     * viewId must exist in the inflated layout, or the lookup returns null and the call fails.
     */
    public void setVisibility(int viewId, int visibility) {
        contentView.findViewById(viewId).setVisibility(visibility);
    }

    private void setListener() {
        tv_forget_password.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_yes.setOnClickListener(this);
    }

    @Override
    public void setTitle(int title) {
        tv_title.setText(title);
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }


    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    @Override
    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    @Override
    public void onClick(View v) {
        // Forget password opens the reset page and dismisses without telling the listener. An
        // empty password shows the tip and a toast, tracks the click and returns early, so it is
        // not tracked twice. The account is read from AppContext with an empty default. Cancel
        // dismisses before calling onLeftClick.
        switch (v.getId()) {
            case R.id.tv_forget_password:
                UIHelper.showSimpleBack(context, SimpleBackPage.USER_FORGET_PASSWORD_STEP_ONE);
                dismiss();
                break;
            case R.id.tv_yes:
                String password = et_password.getText().toString();
                if(StringUtils.isEmpty(password)) {
                    tv_error_tips.setText("密码不能为空");
                    AppContext.showToast("密码不能为空");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                String account = AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", "");
                mVerifyingPassword = password;
                mPasswwordLoginPresenter.passwordLogin(password , "1" , account);
                break;
            case R.id.tv_cancel:
                dismiss();
                if(listener != null) {
                    listener.onLeftClick(v);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showLoginResult(LoginResult loginResult) {
        // A null result is treated as a network failure, and the dialog stays open for another
        // try.
        if (loginResult == null) {
            Logger.info(TAG,"verify psw--->Error");
            tv_error_tips.setText("网络异常，稍后重试！");
            AppContext.showToast("网络异常，稍后重试！");
            return;
        }

        if ("0".equals(loginResult.getRet())) {
            Logger.info(TAG,"verify psw--->Success");
            // ret "0" without a tgt still counts as a failure and keeps the dialog open.
            if (TextUtils.isEmpty(loginResult.getTgt())) {
                tv_error_tips.setText(R.string.lenovo_internal_userauth_data_error);
                AppContext.showToast(R.string.lenovo_internal_userauth_data_error);
            } else {
                // The password is the value that was sent for verification, not the current
                // field text.
                String password = mVerifyingPassword;
                dismiss();
                if(listener != null) {
                    listener.onRightClick(tv_yes, password);
                }
            }
        } else {
            Logger.info(TAG,"login--->Error");
            tv_error_tips.setText(loginResult.getMsg());
            AppContext.showToast(loginResult.getMsg());
        }
    }

    @Override
    public void showError(ClubError clubError, int errorMsg) {
        tv_error_tips.setText(clubError.getErrorMessage());
        AppContext.showToastShort(clubError.getErrorMessage());
    }


    /**
     * No waiting indicator is shown while the presenter is working.
     */
    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }
}
