/*
 * Collects a verification code in a dialog and uses it to bind a third-party account, identified
 * by the union id and name passed in the bundle. Tapping the send button starts a countdown helper
 * on it and asks the SMS presenter to send a code to the stored login account. Tapping confirm
 * hands the typed code to the bind presenter. Both presenters are created and attached in onCreate
 * and detached in dismiss, and they report back through the View callbacks below. A successful
 * bind dismisses the dialog and passes the returned token to the OnListener; failures appear both
 * in the error line and as a toast.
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
import com.lenovo.club.app.core.user.SendSmsContract;
import com.lenovo.club.app.core.user.impl.SendSmsPresenterImpl;
import com.lenovo.club.app.core.wx.WxBindContract;
import com.lenovo.club.app.core.wx.impl.WxBindPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.CountDownButtonHelper;
import com.lenovo.club.app.util.SafeKey;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.wx.bean.BindWxResult;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class BindThirdVerCodeDialog extends CommonDialog implements View.OnClickListener, SendSmsContract.View, WxBindContract.View {
    /**
     * Bundle keys read by the constructor; a caller must fill them and use the two-argument
     * constructor, or unionid and name stay null.
     */
    public static final String KEY_NAME = "key_name";
    public static final String KEY_UNION_ID = "key_union_id";
    private Context context;
    private TextView tv_cancel;
    private TextView tv_yes;
    private TextView tv_error_tips;
    private TextView et_verCode;
    private TextView tv_title;
    private TextView tv_send_ver_code;

    /**
     * Optional: every call site checks for null, so a dialog without a listener still works but
     * reports no outcome.
     */
    private OnListener listener;

    private View contentView;
    private Bundle bundle;
    /**
     * A new helper is created on each send tap, so only the latest one is cancelled in dismiss.
     */
    private CountDownButtonHelper mCountDownHelper;


    private SendSmsContract.Presenter mSmsPresenter;
    private WxBindContract.Presenter mWxBindPresenter;

    private String unionid;
    private String name;


    /**
     * The layout is inflated and wired here, so setTitle, setVisibility and findViewById work
     * before the dialog is shown. The code field uses the et_password id and the send button uses
     * tv_forget_password, and onClick must match those ids.
     */
    private BindThirdVerCodeDialog(Context context, int themeResId, Bundle bundle) {
        super(context, themeResId);
        this.context = context;
        this.bundle = bundle;
        contentView = getLayoutInflater().inflate(R.layout.dialog_bind_wechat, null);
        tv_title = contentView.findViewById(R.id.tv_title);
        et_verCode = contentView.findViewById(R.id.et_password);
        tv_error_tips = contentView.findViewById(R.id.tv_error_tips);
        tv_send_ver_code = contentView.findViewById(R.id.tv_forget_password);
        tv_cancel = contentView.findViewById(R.id.tv_cancel);
        tv_yes = contentView.findViewById(R.id.tv_yes);

        setContent(contentView, 0);

        setListener();

        if(bundle!=null){
            unionid = bundle.getString(KEY_UNION_ID);
            name = bundle.getString(KEY_NAME);
        }


        // These defaults are set in the constructor, so a later setTitle call replaces the title.
        tv_title.setText(R.string.tv_input_vercode_title);
        et_verCode.setHint(R.string.tv_input_vercode_title);
        tv_send_ver_code.setText(R.string.tv_input_send_vercode);

        // Re-apply the dialog width whenever the configuration changes
        FrameLayout container = contentView.findViewById(R.id.dialog_view_container);
        // The added child has no content of its own; it exists only so its onConfigurationChanged
        // callback can recompute the width while it is attached.
        container.addView(new View(getContext()) {
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setDialogParams();
            }
        });

    }

    public BindThirdVerCodeDialog(Context context) {
        this(context, R.style.AwakenDialog, null);
    }

    public BindThirdVerCodeDialog(Context context, Bundle bundle){
        this(context, R.style.AwakenDialog,bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The width is applied here and again on configuration change, because setDialogParams
        // reads a dimension resource that can differ per configuration.
        getWindow().setGravity(Gravity.CENTER);
        setDialogParams();

        // Presenters are attached with this dialog as their view, so results arrive in
        // showSendVercode, showResult and showError.
        mSmsPresenter = new SendSmsPresenterImpl();
        mSmsPresenter.attachView(this);

        mWxBindPresenter = new WxBindPresenterImpl();
        mWxBindPresenter.attachView(this);

    }

    @Override
    public void dismiss() {
        // The null checks cover a dismiss before onCreate or before any send tap, when these
        // fields are still null.
        super.dismiss();
        if (mCountDownHelper != null)
            mCountDownHelper.cancle();

        if( mSmsPresenter!=null){
            mSmsPresenter.detachView();
        }
        if (mWxBindPresenter != null) {
            mWxBindPresenter.detachView();
        }
    }

    private void setDialogParams() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width comes from a dimension resource converted to pixels; the height is left as the
        // window already had it.
        params.width = getContext().getResources().getDimensionPixelOffset(R.dimen.space_286);
        getWindow().setAttributes(params);
    }

    /**
     * The id is looked up in the inflated content, so callers can show or hide any view from this
     * layout.
     */
    public void setVisibility(int id, int state) {
        contentView.findViewById(id).setVisibility(state);
    }

    private void setListener() {
        tv_send_ver_code.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_yes.setOnClickListener(this);

    }

    @Override
    public void setTitle(int titleId) {
        tv_title.setText(titleId);
    }


    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    /**
     * Overridden so that lookups search only the inflated content view.
     */
    @Override
    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                if (listener != null) {
                    listener.onLeftClick(view);
                }
                break;
            case R.id.tv_yes:
                // An empty code stops here with a message in both the error line and a toast, and
                // no request is sent.
                String ver = et_verCode.getText().toString();
                if(StringUtils.isEmpty(ver)){
                    tv_error_tips.setText("验证码不能为空");
                    AppContext.showToast("验证码不能为空");
                    break;
                }
                // The account is read from AppContext with an empty-string default, so a missing
                // value still sends a request with "".
                mWxBindPresenter.bindAccount(unionid,ver,name, AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT",""));
                break;
            case R.id.tv_forget_password:
                sendVerCode();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    public void sendVerCode() {
        String itcode = getContext().getString(R.string.lenovo_bind_itcode_dialog_verify_btn);
        // The helper is started before the SMS request goes out, whatever the request's outcome
        // turns out to be.
        mCountDownHelper = new CountDownButtonHelper(tv_send_ver_code, itcode, 60, 1);
        mCountDownHelper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {
            }
        });
        mCountDownHelper.start();

        String authLenovoId = AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", "");
        // The same account value is passed twice: once as it is, and once through SafeKey.base64
        // with the context.
        mSmsPresenter.sendSms(authLenovoId, (byte) 0, SafeKey.base64(context, authLenovoId));
    }

    @Override
    public void showSendVercode(Boolean isSuccess) {
        if (isSuccess) {
            AppContext.showToast(R.string.tv_receive_vercode);
        } else {
            AppContext.showToast(R.string.tv_receive_vercode_error);
        }
    }

    /**
     * This dialog shows no loading indicator for either presenter.
     */
    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showResult(BindWxResult result) {
        if("0".equals(result.getRet())){
            String tgt = result.getTgt();
            if(!TextUtils.isEmpty(tgt)){
                dismiss();
                if(listener!=null){
                    listener.onRightClick(tv_yes,tgt);
                }
            }else{
                tv_error_tips.setText(R.string.lenovo_internal_userauth_data_error);
                AppContext.showToast(R.string.lenovo_internal_userauth_data_error);
            }
        }else{
            tv_error_tips.setText(result.getMsg());
            AppContext.showToast(result.getMsg());
        }
    }

    @Override
    public void showError(ClubError error, int code) {
        tv_error_tips.setText(error.getErrorMessage());
        AppContext.showToast(error.getErrorMessage());

    }


    /**
     * onLeftClick is fired by cancel after dismiss; onRightClick receives the token after a
     * successful bind.
     */
    public interface OnListener {
        void onLeftClick(View button);

        void onRightClick(View button, String token);
    }
}
