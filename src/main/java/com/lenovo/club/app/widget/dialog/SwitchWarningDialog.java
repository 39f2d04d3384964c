/*
 * Shows a centered warning with two buttons, tv_close and tv_cancel, laid out by
 * dialog_switch_warning. The constructor inflates that layout, hands it to CommonDialog via
 * setContent and registers this dialog as the click handler of both buttons. onCreate runs on
 * first show and sets gravity, back-press and outside-touch cancelling, and a width taken from the
 * space_280 dimension. Either button dismisses the dialog and then reports to the optional
 * OnListener.
 */
package com.lenovo.club.app.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 统一警告弹窗
 */

public class SwitchWarningDialog extends CommonDialog implements View.OnClickListener {

    private Context context;

    private View contentView;
    private TextView mClose, mCancel;
    private Bundle bundle;

    public SwitchWarningDialog(Context context) {
        this(context, R.style.AwakenDialog, null);
    }

    public SwitchWarningDialog(Context context, Bundle bundle) {
        this(context, R.style.AwakenDialog, bundle);
    }

    private SwitchWarningDialog(Context context, int theme, Bundle bundle) {
        super(context, theme);
        this.context = context;
        this.bundle = bundle;

        contentView = getLayoutInflater().inflate(R.layout.dialog_switch_warning, null);
        mClose = contentView.findViewById(R.id.tv_close);
        mCancel = contentView.findViewById(R.id.tv_cancel);
        setContent(contentView, 0);

        setListener();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = getContext().getResources().getDimensionPixelOffset(R.dimen.space_280);
        getWindow().setAttributes(lp);
    }

    /**
     * The id is looked up in the inflated layout, so this works before show. An id that is not in
     * dialog_switch_warning makes findViewById return null, and the call throws.
     */
    public void setVisibility(int resId, int value ){
        contentView.findViewById(resId).setVisibility(value);
    }

    private void setListener() {
        mClose.setOnClickListener(this);
        mCancel.setOnClickListener(this);
    }

    private SwitchWarningDialog.OnListener listener;

    public void setOnListener(SwitchWarningDialog.OnListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only the two button ids act. Any other view reaching this handler falls to default and
        // is not dismissed, but it is still reported to analytics below.
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                if (listener != null) {
                    listener.onLeftClick(v);
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                if (listener != null) {
                    listener.onRightClick(v);
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * onLeftClick fires for tv_close and onRightClick for tv_cancel. Each receives the clicked
     * view, after the dialog has already been dismissed.
     */
    public interface OnListener{
        void onLeftClick(View view);
        void onRightClick(View view);
    }
}
