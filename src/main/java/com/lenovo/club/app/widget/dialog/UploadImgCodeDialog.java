/*
 * Shows a modal dialog in which the user types the characters of an image verification code and
 * hands the typed code, with the key the image belongs to, to a caller-supplied callback. The
 * caller passes in a key and a Base64 image through setData, which also creates and attaches the
 * presenter. Tapping the change link makes a new random key and asks the presenter for a fresh
 * image, which comes back through showSendVerCode or, on failure, through showError. Dismissing
 * the dialog detaches and drops the presenter, so setData must run again before the dialog is
 * reused.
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
import com.lenovo.club.app.core.article.UploadImgCodeContract;
import com.lenovo.club.app.core.article.impl.UploadImgCodePresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.RandomValueStringGenerator;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.article.UploadImgCodeResult;
import com.lenovo.club.commons.util.Base64;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.security.SecureRandom;

public class UploadImgCodeDialog extends Dialog implements View.OnClickListener, UploadImgCodeContract.View {

    private CallBack mCallBack;
    private ImageView mIvClose;
    private EditText mDialogEditImgCode;
    private ImageView mIvClear;
    private TextView mTvErrorInfo;
    private ImageView mIvImgCode;
    private TextView mTvImgChange;
    private Button mBtnSure;
    private String TAG = this.getClass().getSimpleName();
    /**
     * Key of the image now on screen; it is replaced whenever a new image is requested, so the
     * callback always gets the key matching the latest request.
     */
    private String mRandomKey;
    private String mImgInfo;
    /**
     * Created only in setData and cleared on dismiss, so the refresh paths in onClick and
     * showError rely on setData having run first.
     */
    private UploadImgCodeContract.Presenter mUploadImgCodePresenter;
    private Context mContext;

    public UploadImgCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected UploadImgCodeDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public UploadImgCodeDialog(Context context) {
        this(context, R.style.AwakenDialog);
    }

    private void init(Context context) {
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View shareView = LayoutInflater.from(context).inflate(R.layout.dialog_forget_image_code, null);
        mIvClose = shareView.findViewById(R.id.iv_close);
        mDialogEditImgCode = shareView.findViewById(R.id.dialog_edit_img_code);
        mIvClear = shareView.findViewById(R.id.iv_clear);
        mTvErrorInfo = shareView.findViewById(R.id.tv_error_info);
        mIvImgCode = shareView.findViewById(R.id.iv_img_code);
        mTvImgChange = shareView.findViewById(R.id.tv_img_change);
        mBtnSure = shareView.findViewById(R.id.btn_sure);
        // Each edit restyles the confirm button, shows the clear icon only while there is
        // non-blank text, and hides any earlier error message.
        mDialogEditImgCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed here, so input made only of spaces counts as empty for styling, although
                // the confirm click checks the untrimmed text.
                String change = mDialogEditImgCode.getText().toString().trim();
                if (TextUtils.isEmpty(change)) {
                    mBtnSure.setBackgroundResource(R.drawable.bg_gradient_red_corners_26_white);
                } else {
                    mBtnSure.setBackgroundResource(R.drawable.bg_gradient_red_corners_26);
                }
                if (!StringUtils.isEmpty(change) && mIvClear.getVisibility() == View.GONE) {
                    mIvClear.setVisibility(View.VISIBLE);
                } else if (StringUtils.isEmpty(change) && mIvClear.getVisibility() != View.GONE) {
                    mIvClear.setVisibility(View.GONE);
                }
                if (mTvErrorInfo.getVisibility() == View.VISIBLE) {
                    mTvErrorInfo.setVisibility(View.INVISIBLE);
                }
            }
        });
        mIvClose.setOnClickListener(this);
        mIvClear.setOnClickListener(this);
        mTvImgChange.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
        super.setContentView(shareView);
        // Detaching on dismiss stops later presenter results from reaching a closed dialog.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mUploadImgCodePresenter != null) {
                    mUploadImgCodePresenter.detachView();
                    mUploadImgCodePresenter = null;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int width = mContext.getResources().getDimensionPixelOffset(R.dimen.space_290);
        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // The dialog is capped at the screen width; for example, a dimension of 870 px on a
            // 720 px wide screen gives a width of 720.
            layoutParams.width = (int) Math.min(width, TDevice.getScreenWidth(getContext()));
            getWindow().setAttributes(layoutParams);
        }
    }

    public void setData(String randomKey, String data, CallBack callBack) {
        setData(randomKey, data, callBack, true);
    }

    /**
     * When isSuc is false, data is still stored but not decoded, and a fixed error image is shown
     * instead.
     */
    public void setData(String randomKey, String data, CallBack callBack, boolean isSuc) {
        mRandomKey = randomKey;
        mImgInfo = data;
        mCallBack = callBack;
        if (isSuc) {
            byte[] byte64 = Base64.decodeBase64(data);
            final Bitmap bm = BitmapFactory.decodeByteArray(byte64, 0, byte64.length);
            mIvImgCode.setImageBitmap(bm);
        } else {
            mIvImgCode.setImageResource(R.drawable.iv_img_code_error);
        }
        // A new presenter is built on every call, so calling setData again replaces the one
        // attached earlier.
        mUploadImgCodePresenter = new UploadImgCodePresenterImpl();
        mUploadImgCodePresenter.attachView(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.iv_clear:
                mDialogEditImgCode.setText("");
                break;
            case R.id.tv_img_change:
                // The key is stored before the request so that a later confirm sends the key of
                // the image being fetched.
                String key = createRandomKey();
                this.mRandomKey = key;
                mUploadImgCodePresenter.verifyImgCode(key);
                break;
            case R.id.btn_sure:
                // The raw text, spaces included, is what goes to the callback.
                String code = mDialogEditImgCode.getText().toString();
                if (StringUtils.isEmpty(code)) {
                    mTvErrorInfo.setText("验证码不能为空");
                    mTvErrorInfo.setVisibility(View.VISIBLE);
                    // Tracked here because the early return skips the shared tracking call at the
                    // end of the method.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (mCallBack != null) {
                    mCallBack.onCallback(code, mRandomKey);
                }
                // The dialog closes after a confirm even when no callback was set.
                this.dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private String createRandomKey() {
        SecureRandom random = new SecureRandom();
        // nextInt(12) yields 0 to 11, so the key length is 8 to 19; a draw of 3 gives an
        // 11-character key.
        int ran = random.nextInt(12) + 8;
        RandomValueStringGenerator generator = new RandomValueStringGenerator(ran);
        return generator.generate();
    }

    @Override
    public void showError(ClubError error, int flag) {
        // With 10001 only the image is swapped for the error drawable. With 10002 the message is
        // shown and a new key and image are requested at once. Any other flag is ignored.
        if (flag == 10001) {
            mIvImgCode.setImageResource(R.drawable.iv_img_code_error);
        } else if (flag == 10002) {
            mTvErrorInfo.setText(error.getErrorMessage());
            mTvErrorInfo.setVisibility(View.VISIBLE);
            String key = createRandomKey();
            this.mRandomKey = key;
            mUploadImgCodePresenter.verifyImgCode(key);
        }

    }

    @Override
    public void showSendVerCode(UploadImgCodeResult uploadImgCodeResult) {
        // A null result or an empty image string leaves the current image unchanged.
        if (uploadImgCodeResult != null&&!StringUtils.isEmpty(uploadImgCodeResult.getImgCode())) {
            byte[] byte64 = Base64.decodeBase64(uploadImgCodeResult.getImgCode());
            final Bitmap bm = BitmapFactory.decodeByteArray(byte64, 0, byte64.length);
            mIvImgCode.setImageBitmap(bm);
        }
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    /**
     * Receives the entered code together with the key of the image it was typed against.
     */
    public interface CallBack {
        void onCallback(String code, String key);
    }
}
