/*
 * A phone-number field that shows a masked number while unfocused and the full number while being
 * edited. When focus leaves and the trimmed text passes RexUtils.isMobile, the raw number is kept
 * in mNonProguardPhone and the field shows the LoginUtils.proguardMobile form of it. Otherwise a
 * toast explains the problem and the text is left as typed. When focus returns to masked text, the
 * stored raw number is put back. Edits reach the MyTextChanged callback only when the text is
 * non-empty and contains no '*', so the masked text set on blur is never reported as a new number.
 */
package com.lenovo.club.app.page.mall.settlement;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.util.RexUtils;
import com.lenovo.club.app.util.LoginUtils;

public class ProguardMobileEditView extends AppCompatEditText {

    //* 非脱敏号码
    private String mNonProguardPhone;

    private MyTextChanged mMyTextChanged;

    private SettlementNewPageFragment mFragment;

    public ProguardMobileEditView(Context context) {
        super(context);
        initView(context);
    }

    public ProguardMobileEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProguardMobileEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The '*' test filters out the masked text set at blur, which would otherwise fire
                // this listener too.
                if ((s.length() > 0)  && !s.toString().contains("*") && mMyTextChanged != null) {
                    mMyTextChanged.afterTextChanged(s.toString().trim());
                }
            }
        });
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String foucsPhone = getText().toString().trim();
                if (hasFocus) {
                    if (foucsPhone.contains("*")) {
                        // Needs mNonProguardPhone to have been supplied first, either through
                        // setNonProguardPhone or by an earlier valid blur.
                        setText(mNonProguardPhone);
                    }
                    // Puts the cursor after the last character, whether or not the text was just
                    // replaced.
                    setSelection(getText().length());
                } else {
                    if (RexUtils.isMobile(foucsPhone)) {
                        mNonProguardPhone = foucsPhone;
                        setText(LoginUtils.getInstance().proguardMobile(foucsPhone));
                    } else {
                        showErrorTips(foucsPhone);
                    }
                }
            }
        });
    }

    public void setMyTextChanged(MyTextChanged b) {
        mMyTextChanged = b;
    }

    public interface MyTextChanged {
        void afterTextChanged(String new_text);
    }

    /**
     * Callers that set masked text themselves must pass the raw number here, or focusing cannot
     * restore it.
     */
    public void setNonProguardPhone(String phone) {
        mNonProguardPhone = phone;
    }

    /**
     * Empty text gets the "missing number" message; any other invalid text gets the "wrong number"
     * message.
     */
    public void showErrorTips(String phone) {
        if (TextUtils.isEmpty(phone)) {
            AppContext.showToast(getContext().getString(R.string.settlement_missing_finalpay_phoneno));
        } else {
            AppContext.showToast(getContext().getString(R.string.settlement_error_finalpay_phoneno));
        }
    }
}
