/*
 * A dialog that collects an ITCode and an emailed verification code. The code button checks the
 * ITCode, starts a countdown on itself and asks UserRegistrationActionImpl to send the code. The
 * OK button checks both fields and hands them to the registered listener, or just dismisses when
 * none is set. In LOGIN_OPT mode a cancel icon logs the user out and closes the dialog. The views
 * are bound by ButterKnife in onCreate, so they are null until then.
 */
package com.lenovo.club.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.R2;
import com.lenovo.club.app.common.BaseApplication;
import com.lenovo.club.app.core.user.impl.UserRegistrationActionImpl;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.CountDownButtonHelper;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.UIHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ItCodeBindDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private int optType;
    /**
     * Shows the cancel icon; any other value hides it.
     */
    public static final int LOGIN_OPT = 2;
    @BindView(R2.id.btn_ok)
   Button mBtnOk;
    @BindView(R2.id.et_itcode)
    EditText mEtItcode;
    @BindView(R2.id.tv_redirect_mailbox)
    TextView mTvRedirect2Mailbox;
    @BindView(R2.id.et_verify_code)
   EditText mEtVerifyCode;
    @BindView(R2.id.tv_verifycode)
    TextView mTvVerifyCode;
    @BindView(R2.id.iv_bind_cancel)
    ImageView mIvBindCancel;

    private OnItcodeBindDialogClickListener mListener;

    /**
     * Returns the dialog so it can be chained after the constructor.
     */
    public ItCodeBindDialog setOnBindClickListener(OnItcodeBindDialogClickListener clickListener) {
        this.mListener = clickListener;
        return this;
    }


    public ItCodeBindDialog(Context context, int themeResId,int optType) {
        super(context, themeResId);
        this.mContext = context;
        this.optType = optType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_itcode_layout);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }



    /**
     * The cancel icon gets a listener only in login mode; otherwise it is hidden and never
     * clickable.
     */
    private void initView() {
        mTvVerifyCode.setOnClickListener(this);
        mTvRedirect2Mailbox.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
        if(optType == LOGIN_OPT){
            mIvBindCancel.setVisibility(View.VISIBLE);
            mIvBindCancel.setOnClickListener(this);
        }else {
            mIvBindCancel.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_redirect_mailbox:
                // Opens a fixed mailbox page in the system browser so the user can read the code.
                UIHelper.openSysBrowser(mContext,"https://mail.corp.example");
                break;
            case R.id.btn_ok:
                onOkClick();
                break;
            case R.id.iv_bind_cancel:
                cancelItcodeBind();
                break;
            case R.id.tv_verifycode:
                sendVerifycode();
                break;
        }
        // Every click is reported for analytics after it is handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Does nothing when no user is logged in, and the dialog stays open.
     */
    private void cancelItcodeBind() {
        if(LoginUtils.isLogined(mContext)) {
            AppContext.getInstance().logout();
            dismiss();
        }
    }


    /**
     * 发送邮箱验证码
     */
    private void sendVerifycode() {
        // Kept in a field that onOkClick later overwrites with the current text.
        mItcodeStr = mEtItcode.getText().toString();
        if (TextUtils.isEmpty(mItcodeStr)) {
            AppContext.showToast(getWindow().getDecorView(),"ITCode不能为空");
            return;
        }
        // Gray while counting down; the finish listener restores red. The countdown starts before
        // the request, whatever its result.
        mTvVerifyCode.setBackgroundColor(mContext.getResources().getColor(R.color.main_gray));
        CountDownButtonHelper helper = new CountDownButtonHelper(mTvVerifyCode, mContext.getString(R.string.lenovo_bind_itcode_dialog_verify_btn), 60, 1);
        helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {
                mTvVerifyCode.setBackgroundColor(mContext.getResources().getColor(R.color.red));
            }
        });
        helper.start();
        UserRegistrationActionImpl userRegistrationAction = new UserRegistrationActionImpl(BaseApplication.context());
        // A toast appears only when the result is TRUE; a false or null result is silent, while a
        // failure shows its error message.
        userRegistrationAction.sendVercode(new ActionCallbackListner<Boolean>() {

            @Override
            public void onSuccess(Boolean success, int id) {
                if(null != success && success.booleanValue()){
                    AppContext.showToast(getWindow().getDecorView(),"请查收邮箱验证码");
                }
            }

            @Override
            public void onFailure(ClubError error) {
                if(null != error){
                    AppContext.showToast(getWindow().getDecorView(),error.getErrorMessage());
                }
            }
        },mItcodeStr);
    }

    private String mItcodeStr;
    private String mVercodeStr;

    /**
     * With a listener set the dialog is not dismissed here; it stays open after onOk. An empty
     * ITCode is reported before an empty code, and only one toast shows per click.
     */
    private void onOkClick() {
        if (mListener == null) {
            dismiss();
        } else {
            mItcodeStr = mEtItcode.getText().toString();
            mVercodeStr = mEtVerifyCode.getText().toString();
            if(TextUtils.isEmpty(mItcodeStr)){
                AppContext.showToast(getWindow().getDecorView(),"ITCode不能为空");
                return;
            }
            if(TextUtils.isEmpty(mVercodeStr)){
                AppContext.showToast(getWindow().getDecorView(),"验证码不能为空");
                return;
            }
            mListener.onOk(mItcodeStr,mVercodeStr);
        }
    }

    /**
     * Receives both values only when neither is empty.
     */
    public interface OnItcodeBindDialogClickListener {
        void onOk(String itcode,String verifyCode);

    }
}
