/*
 * Dialog for editing a nickname. It starts with the current value, strips an emoji typed just
 * before the cursor, and reports the result through a listener. Views are bound in onCreate before
 * initView wires them, so the bound fields are null until the dialog is created. OK checks the
 * text and calls onOk, and Cancel calls onCancel. With no listener set, either button just
 * dismisses; with a listener, the dialog never closes itself, so the listener has to dismiss it.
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

public class EditNicknameDialog extends Dialog implements View.OnClickListener{
    private Context mContext;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    private String initValue;
    /**
     * 点击确定或取消
     */
    private OnUpdateNicknameDialogClickListener mListener;
    /**
     * Holds the last text submitted through OK.
     */
    private String nickname;

    public EditNicknameDialog(Context context, int defStyle, String value) {
        super(context, defStyle);
        mContext = context;
        initValue = value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_nickname_layout);
        // Binding must come before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initView() {
        etNickname.setText(initValue);
        // Moves the caret to the end of the initial text; a null value leaves the field empty and
        // skips this.
        if (initValue != null)
            etNickname.setSelection(initValue.length());
        etNickname.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the single character just before the caret is checked. Deleting it fires
                // this watcher again, so a run of such characters before the caret is removed one
                // at a time.
                int selectionStart = etNickname.getSelectionStart();
                int pos = selectionStart - 1;
                if (pos >= 0) {
                    char c = s.charAt(pos);
                    if (StringUtils.isEmojiCharacter(c)) {
                        etNickname.getText().delete(pos, pos + 1);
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
        // Tracking runs for every click, after the button action.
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
     * Empty text, or text equal to the initial value, shows a toast and keeps the dialog open. A
     * null initial value never equals the text, so any non-empty entry passes.
     */
    private void onOkClick() {
        if (mListener == null) {
            dismiss();
        } else {
            nickname = etNickname.getText().toString();
            if (TextUtils.isEmpty(nickname)) {
                AppContext.showToast(getWindow().getDecorView(), "昵称不能为空");
                return ;
            }
            if (nickname.equals(initValue)) {
                AppContext.showToast(getWindow().getDecorView(), "昵称未修改，可点击取消按钮返回");
                return ;
            }
            mListener.onOk(nickname);
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public EditNicknameDialog setOnUpdateClickListener(OnUpdateNicknameDialogClickListener listener){
        mListener = listener;
        return this;
    }

    public interface OnUpdateNicknameDialogClickListener{
        void onCancel();
        void onOk(String nickname);
    }

}
