/*
 * A centred dialog with an email field and cancel and send buttons. Cancel dismisses the dialog.
 * Send checks the address with StringUtils.isEmail and shows a toast while keeping the dialog open
 * if the check fails, otherwise it dismisses the dialog. The window width is fixed to a dimension
 * resource in onCreate, and callers can relabel either button or toggle any view in the layout by
 * id.
 */
package com.lenovo.club.app.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SendEmailDialog extends CommonDialog implements View.OnClickListener {

    private Context context;
    private TextView mCancel, mSend;
    private EditText mEtEmail;
    private Bundle bundle;
    private View contentView;
    private String content;

    public SendEmailDialog(Context context) {
        this(context, R.style.AwakenDialog, null);
    }

    public SendEmailDialog(Context context, Bundle bundle) {
        this(context, R.style.AwakenDialog, bundle);
    }

    /**
     * Both public constructors end here with the AwakenDialog theme. The layout is inflated and
     * its listeners are set up front, so the button setters work before show().
     */
    private SendEmailDialog(Context context, int theme, Bundle bundle) {
        super(context, theme);
        this.context = context;
        this.bundle = bundle;
        contentView = getLayoutInflater().inflate(R.layout.dialog_send_email, null);

        mEtEmail = (EditText) contentView.findViewById(R.id.et_email);
        mCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        mSend = (TextView) contentView.findViewById(R.id.tv_send);

        this.setContent(contentView, 0);
        setListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.CENTER);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width comes from a dimension resource and not from the screen size, so the dialog stays
        // the same size on any device.
        lp.width = getContext().getResources().getDimensionPixelOffset(R.dimen.space_280);
        getWindow().setAttributes(lp);
    }

    public void setShareInfo(String text) {
        this.content = text;
    }

    public void setVisibility(int id, int visibility) {
        contentView.findViewById(id).setVisibility(visibility);
    }

    private void setListener() {
        mCancel.setOnClickListener(this);
        mSend.setOnClickListener(this);
    }

    /**
     * Overloads take a string resource id or literal text.
     */
    public void setLeftButton(int id) {
        mCancel.setText(id);
    }

    public void setLeftButton(String text) {
        mCancel.setText(text);
    }

    public void setRightButton(int id) {
        mSend.setText(id);
    }

    public void setRightButton(String text) {
        mSend.setText(text);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_send:
                String email = mEtEmail.getText().toString();
                if (!StringUtils.isEmail(email)) {
                    // A failed check returns early and leaves the dialog open so the user can
                    // correct the address. The click is tracked on this path as well, because the
                    // return skips the tracking call at the end.
                    AppContext.showToast(getWindow().getDecorView(),R.string.tv_send_email_error);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnListener {
        void onLeftClick(View v);

        void onRightClick(View v);
    }

}
