/*
 * Shows a text tip with cancel and OK buttons on a plain Dialog. The constructors only store the
 * message, because the views exist only after onCreate sets dialog_tips_text_layout and
 * ButterKnife fills the BindView fields. initView then copies the stored text into the tip view
 * and attaches the click handler. A button press goes to the OnDialogClickListener when one is
 * set; otherwise the dialog just dismisses itself.
 */
package com.lenovo.club.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class TipsTextDialog extends Dialog implements View.OnClickListener {

    private String initValue = "";

    @BindView(R.id.tv_dialog_tips)
    TextView tvDialogTips;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_ok)
    Button btnOk;

    public TipsTextDialog(Context context, int themeResId, int resId) {
        super(context, themeResId);
        // The string is resolved at construction time, so resId must be a string resource of this
        // context, or getString throws Resources.NotFoundException.
        initValue = context.getResources().getString(resId);
    }

    public TipsTextDialog(Context context, int themeResId, String str) {
        super(context, themeResId);
        initValue = str;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips_text_layout);
        // Binding has to follow setContentView, since the binding looks the views up in the
        // window's decor view and requires each of them to be present.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvDialogTips.setText(initValue);
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                onCancel();
                break;
            case R.id.btn_ok:
                onOkClick();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * When a listener is set, the dialog does not dismiss itself, so the listener decides whether
     * to close it. onOkClick below follows the same rule.
     */
    private void onCancel() {
        if (mListener != null) {
            mListener.onCancel();
        } else {
            dismiss();
        }
    }

    private void onOkClick() {
        if (mListener != null) {
            mListener.onOk();
        } else {
            dismiss();
        }
    }

    /**
     * Returns this so it can be chained after the constructor. Passing null restores
     * self-dismissal on both buttons.
     */
    public TipsTextDialog setOnButtonClickListener(OnDialogClickListener listener) {
        this.mListener = listener;
        return this;
    }

    private OnDialogClickListener mListener;

    public interface OnDialogClickListener {
        void onCancel();

        void onOk();
    }
}
