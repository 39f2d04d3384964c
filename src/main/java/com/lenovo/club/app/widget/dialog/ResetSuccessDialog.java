/*
 * A confirmation dialog with one button and a settable title, which reports its closing through an
 * optional callback. Both theme-based constructors and the cancelable one call init, which removes
 * the window title and installs the inflated layout. onCreate then caps the window width and
 * registers a dismiss listener that runs the callback. The confirm button and the back key both
 * close the dialog, so the callback fires on either once the dialog has been created.
 */
package com.lenovo.club.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.TDevice;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 *
 *  重置成功提示
 *
 */

public class ResetSuccessDialog extends Dialog implements View.OnClickListener {

    /**
     * TAG
     */
    private String TAG = getClass().getSimpleName();

    /**
     * 上下文
     */
    private Context mContext;
    private TextView mTvSuccessTitle;
    private Button mBtnSure;
    /**
     * 回调
     */
    public interface CallBack {
        void onCallback();
    }

    private CallBack mCallBack;


    public ResetSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    /**
     * Uses the framework's cancelable constructor, which takes no theme argument, rather than
     * AwakenDialog.
     */
    protected ResetSuccessDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public ResetSuccessDialog(Context context) {
        this(context, R.style.AwakenDialog);
    }

    private void init(Context context) {
        this.mContext = context;
        // requestWindowFeature must be called before content is set, which is why it comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_reset_success, null);
        mBtnSure = (Button) view.findViewById(R.id.btn_sure);
        mTvSuccessTitle = (TextView) view.findViewById(R.id.tv_success_title);

        mBtnSure.setOnClickListener(this);
        super.setContentView(view);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The width is space_290 in pixels, limited to the screen width. For example, 870 px on a
        // 720 px wide screen gives 720.
        int width = mContext.getResources().getDimensionPixelOffset(R.dimen.space_290);
        if (getWindow() != null) {
            WindowManager.LayoutParams wlp = getWindow().getAttributes();
            wlp.width = (int) Math.min(width, TDevice.getScreenWidth(getContext()));
            getWindow().setAttributes(wlp);
        }
        // Registered in onCreate, so it replaces any dismiss listener a caller set earlier.
        // mCallBack is read at dismiss time, so setCallBack works before or after show.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mCallBack != null) {
                    mCallBack.onCallback();
                }
            }
        });
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed cancels, and so dismisses, only when the dialog is cancelable. The
        // extra dismiss also closes a non-cancelable dialog.
        super.onBackPressed();
        dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setSuccessTitle(String title) {
        // Works before show because init creates the view in the constructor. If tv_success_title
        // is missing, the call does nothing.
        if (mTvSuccessTitle != null) mTvSuccessTitle.setText(title);
    }
}
