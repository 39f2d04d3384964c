/*
 * Shows a Base64-encoded image captcha, takes the code the user types, and asks a presenter to
 * send a forgot-password SMS code for an account. setData must run before the dialog is used. It
 * stores the random key, the account and the callback, draws the first image, and creates and
 * attaches both presenters, which the dismiss listener later detaches and clears. Every new image
 * request first replaces the random key and is tagged 10001, while the SMS request is tagged
 * 10002, so showError can tell the two failures apart. When the SMS result code is "000000" the
 * callback runs and the dialog closes.
 */
package com.lenovo.club.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.core.user.SendForgetImgCodeContract;
import com.lenovo.club.app.core.user.SendForgetSmsCodeContract;
import com.lenovo.club.app.core.user.impl.SendForgetImgCodePresenterImpl;
import com.lenovo.club.app.core.user.impl.SendForgetSmsCodePresenterImpl;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.RandomValueStringGenerator;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.commons.util.Base64;
import com.lenovo.club.user.ImgCodeResult;
import com.lenovo.club.user.SMSNewResult;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.security.SecureRandom;

public class ForgetImgCodeDialog extends Dialog implements View.OnClickListener,
        SendForgetSmsCodeContract.View, SendForgetImgCodeContract.View {
    private TextView mTvErrorInfo;
    private Context mContext;
    private ImageView mIvImgCode;
    private ImageView mIvClose;
    private TextView mTvImgChange;
    private EditText mDialogEditImgCode;
    private Button mBtnSure;
    private ImageView mIvClear;
    private String TAG = getClass().getSimpleName();
    private SendForgetImgCodeContract.Presenter mSendForgetImgCodePresenter;
    private SendForgetSmsCodeContract.Presenter mSendSmsForgetPresenter;
    /**
     * Sent with both the image request and the SMS request; each refresh replaces it before
     * calling the presenter, so it stays paired with the latest image request.
     */
    private String mRandomKey;
    private String mImgInfo;
    private String mAccount;
    private CallBack mCallBack;

    /**
     * Views are built here through init rather than in onCreate, so they exist before setData is
     * called and before the dialog is first shown.
     */
    public ForgetImgCodeDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    protected ForgetImgCodeDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public ForgetImgCodeDialog(Context context) {
        // The one-argument constructor always applies the AwakenDialog style.
        this(context, R.style.AwakenDialog);
    }

    private void init(Context context) {
        this.mContext = context;
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_forget_image_code, null);
        mIvClose = (ImageView) view.findViewById(R.id.iv_close);
        mDialogEditImgCode = (EditText) view.findViewById(R.id.dialog_edit_img_code);
        mIvClear = (ImageView) view.findViewById(R.id.iv_clear);
        mTvErrorInfo = (TextView) view.findViewById(R.id.tv_error_info);
        mIvImgCode = (ImageView) view.findViewById(R.id.iv_img_code);
        mTvImgChange = (TextView) view.findViewById(R.id.tv_img_change);
        mBtnSure = (Button) view.findViewById(R.id.btn_sure);

        mDialogEditImgCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Uses trimmed text, so input made only of spaces counts as empty: the button gets the
            // pale background and the clear icon is hidden.
            @Override
            public void afterTextChanged(Editable s) {
                String imgCode = mDialogEditImgCode.getText().toString().trim();
                if (TextUtils.isEmpty(imgCode)) {
                    mBtnSure.setBackgroundResource(R.drawable.bg_gradient_red_corners_26_white);
                } else {
                    mBtnSure.setBackgroundResource(R.drawable.bg_gradient_red_corners_26);
                }
                if (!StringUtils.isEmpty(imgCode) && mIvClear.getVisibility() == View.GONE) {//显示清除按钮
                    mIvClear.setVisibility(View.VISIBLE);
                } else if (StringUtils.isEmpty(imgCode) && mIvClear.getVisibility() != View.GONE) {//隐藏清除按钮
                    mIvClear.setVisibility(View.GONE);
                }
                // Any edit hides a shown error; INVISIBLE rather than GONE keeps the line's space,
                // so the layout does not jump.
                if (mTvErrorInfo.getVisibility() == View.VISIBLE) {
                    mTvErrorInfo.setVisibility(View.INVISIBLE);
                }
            }
        });
        mIvClose.setOnClickListener(this);
        mIvClear.setOnClickListener(this);
        mTvImgChange.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
        super.setContentView(view);

        // Detaches and nulls both presenters; onClick and the result callbacks call them without
        // null checks, so setData must run again before a dismissed dialog is reused.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (null != mSendForgetImgCodePresenter) {
                    mSendForgetImgCodePresenter.detachView();
                    mSendForgetImgCodePresenter = null;
                }
                if (null != mSendSmsForgetPresenter) {
                    mSendSmsForgetPresenter.detachView();
                    mSendSmsForgetPresenter = null;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int dialogWidth = mContext.getResources().getDimensionPixelOffset(R.dimen.space_290);
        if (null != getWindow()) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // Caps the width at the screen width: if the dimension resolves to 870 px on a 720 px
            // wide screen, the window gets 720 px.
            layoutParams.width = (int) Math.min(dialogWidth, TDevice.getScreenWidth(getContext()));
            getWindow().setAttributes(layoutParams);
        }
    }

    public void setData(String randomKey, String account, String imgInfo, CallBack callBack) {
        setData(randomKey, account, imgInfo, callBack, true);
    }

    /**
     * With isShowImg false, imgInfo is stored but not decoded, and a placeholder error image is
     * shown instead.
     */
    public void setData(String randomKey, String account, String imgInfo, CallBack callBack, boolean isShowImg) {
        this.mRandomKey = randomKey;
        this.mAccount = account;
        this.mImgInfo = imgInfo;
        this.mCallBack = callBack;
        if (isShowImg) {
            byte[] decode = Base64.decodeBase64(imgInfo);
            // BitmapFactory returns null for bytes it cannot decode, which leaves the image view
            // empty.
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            mIvImgCode.setImageBitmap(bitmap);
        } else {
            mIvImgCode.setImageResource(R.drawable.iv_img_code_error);
        }
        mSendForgetImgCodePresenter = new SendForgetImgCodePresenterImpl();
        mSendForgetImgCodePresenter.attachView(this);
        mSendSmsForgetPresenter = new SendForgetSmsCodePresenterImpl();
        mSendSmsForgetPresenter.attachView(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                mDialogEditImgCode.setText("");
                break;
            // Requests a fresh image under a new key; the typed text is kept.
            case R.id.tv_img_change:
                mRandomKey = createRandomKey();
                mSendForgetImgCodePresenter.forgotImgCode(mRandomKey, 10001);
                break;
            case R.id.btn_sure:
                sumit();
                // The monitor event is logged after every tap on the button, even when sumit stops
                // on empty input.
                ClubMonitor.getMonitorInstance().eventAction("clickForgetPdImgYes", EventType.Click, true);
                break;
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private String createRandomKey() {
        SecureRandom rand = new SecureRandom();
        // nextInt(12) yields 0 to 11, so the key is 8 to 19 characters long, e.g. 0 gives 8 and 11
        // gives 19.
        int count = rand.nextInt(12) + 8;
        RandomValueStringGenerator generator = new RandomValueStringGenerator(count);
        return generator.generate();
    }

    private void sumit() {
        String imgCode = mDialogEditImgCode.getText().toString();
        // Empty input shows the inline error and sends nothing; otherwise the request goes out
        // with the current key and account under id 10002.
        if (StringUtils.isEmpty(imgCode)) {
            mTvErrorInfo.setText("验证码不能为空");
            mTvErrorInfo.setVisibility(View.VISIBLE);
            return;
        } else {
            mSendSmsForgetPresenter.forgotSmsCode(imgCode, mRandomKey, mAccount, 10002);
        }
    }

    /**
     * No progress indicator is shown; these two methods only satisfy both view contracts.
     */
    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void showError(ClubError error, int requestId) {
        // A failed image fetch (10001) shows the error image; a failed SMS request (10002) shows
        // the server message and fetches a new image under a new key. Any other id is ignored.
        if (requestId == 10001) {
            mIvImgCode.setImageResource(R.drawable.iv_img_code_error);
        } else if (requestId == 10002) {
            mTvErrorInfo.setText(error.getErrorMessage());
            mTvErrorInfo.setVisibility(View.VISIBLE);
            mRandomKey = createRandomKey();
            mSendForgetImgCodePresenter.forgotImgCode(mRandomKey, 10001);
        }
    }

    @Override
    public void showSendVercode(ImgCodeResult imgCodeResult) {
        if (imgCodeResult != null) {
            String code = imgCodeResult.getData();
            // Empty data leaves the previous image on screen.
            if (!StringUtils.isEmpty(code)) {
                byte[] decode = Base64.decodeBase64(code);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                mIvImgCode.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void showSendVercode(SMSNewResult smsNewResult) {
        hideWaitDailog();
        // A null result shows a generic failure text and refreshes the captcha, the same path a
        // non-success code takes below.
        if (null == smsNewResult) {
            mTvErrorInfo.setText(R.string.user_find_password_get_captcha_fail);
            mTvErrorInfo.setVisibility(View.VISIBLE);
            mRandomKey = createRandomKey();
            mSendForgetImgCodePresenter.forgotImgCode(mRandomKey, 10001);
            return;
        }
        if ("000000".equals(smsNewResult.getCode())) {
            if (null != mCallBack) {
                mCallBack.onCallback();
            }
            // Dismissing here also runs the dismiss listener, which detaches both presenters.
            dismiss();
        } else {
            mTvErrorInfo.setText(smsNewResult.getMsg());
            mTvErrorInfo.setVisibility(View.VISIBLE);
            mRandomKey = createRandomKey();
            mSendForgetImgCodePresenter.forgotImgCode(mRandomKey, 10001);
        }
    }

    /**
     * Implemented by the caller; runs only after a successful SMS send, just before the dialog
     * closes.
     */
    public interface CallBack {
        void onCallback();
    }
}
