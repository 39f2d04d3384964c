/*
 * Dialog for editing a place of residence, built the same way as the nickname dialog. It opens
 * with the current value, removes an emoji typed just before the cursor, and hands the result to a
 * listener. ButterKnife binds the views in onCreate before initView uses them. OK checks the text
 * and calls onOk, and Cancel calls onCancel; with no listener either button only dismisses. With a
 * listener set, the dialog stays open until the listener closes it.
 */
package com.lenovo.club.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class EditResidenceDialog extends Dialog implements View.OnClickListener{
    private Context mContext;
    @BindView(R.id.et_residence)
    EditText etResidence;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    private String initValue;
    /**
     * 点击确定或取消
     */
    private EditResidenceDialog.OnUpdateResidenceDialogClickListener mListener;
    /**
     * Holds the last text submitted through OK.
     */
    private String residence;

    public EditResidenceDialog(Context context, int defStyle, String value) {
        super(context, defStyle);
        mContext = context;
        initValue = value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_residence_layout);
        // The bound fields are null until this call, so it has to run before initView.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initView() {
        etResidence.setText(initValue);
        // Places the caret after the initial text; this is skipped when the value is null and the
        // field is empty.
        if (initValue != null)
            etResidence.setSelection(initValue.length());
        etResidence.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks just the character before the caret. Because the deletion re-enters this
                // watcher, consecutive matching characters before the caret are stripped one after
                // another.
                int selectionStart = etResidence.getSelectionStart();
                int pos = selectionStart - 1;
                if (pos >= 0) {
                    char c = s.charAt(pos);
                    if (StringUtils.isEmojiCharacter(c)) {
                        etResidence.getText().delete(pos, pos + 1);
                    }
                }
            }
        });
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
        // Recorded for every click, after the button's own action.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    private void onCancel() {
        if (mListener == null) {
            dismiss();
        } else {
            mListener.onCancel();
        }
    }

    /**
     * An empty entry, or one equal to initValue, only shows a toast and leaves the dialog open.
     * When initValue is null, every non-empty entry is accepted.
     */
    private void onOkClick() {
        if (mListener == null) {
            dismiss();
        } else {
            residence = etResidence.getText().toString();
            if (TextUtils.isEmpty(residence)) {
                AppContext.showToast(getWindow().getDecorView(), "所在地不能为空");
                return ;
            }
            if (residence.equals(initValue)) {
                AppContext.showToast(getWindow().getDecorView(), "所在地未修改，可点击取消按钮返回");
                return ;
            }
            mListener.onOk(residence);
        }
    }

    /**
     * Returns this, allowing it to be chained onto construction.
     */
    public EditResidenceDialog setOnUpdateClickListener(EditResidenceDialog.OnUpdateResidenceDialogClickListener listener){
        mListener = listener;
        return this;
    }

    /**
     * onOk receives the entered residence text.
     */
    public interface OnUpdateResidenceDialogClickListener{
        void onCancel();
        void onOk(String nickname);
    }

}
