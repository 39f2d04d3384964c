/*
 * Shows a centered, cancelable, fixed-width dialog with a title, content and two buttons,
 * configured through the nested Builder. build passes the builder to a private constructor. That
 * constructor first runs the context-and-theme constructor, which installs the bound layout and
 * click listeners. It then overwrites the title, content and button texts only where the builder
 * holds non-empty strings and copies the listener. A tap on either button dismisses the dialog and
 * then calls the matching OnListener method, if a listener was set.
 */
package com.lenovo.club.app.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.databinding.DialogReceiveWarrantyBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ReceiveWarrantyDialog extends CommonDialog implements View.OnClickListener {

    private OnListener listener;
    /**
     * Field initializers run after super(...) returns and before the constructor body, so the
     * binding is inflated with the dialog's own inflater before setContent uses it.
     */
    private DialogReceiveWarrantyBinding mViewBinding = DialogReceiveWarrantyBinding.inflate(getLayoutInflater());

    private ReceiveWarrantyDialog(Builder builder) {
        // Delegates first, so the layout and click listeners exist before builder text overrides
        // the layout defaults.
        this(builder.context, R.style.AwakenDialog);
        setTextIfNonNull(builder.mLeftText, mViewBinding.tvCancel);
        setTextIfNonNull(builder.mRightText, mViewBinding.tvGo);
        setTextIfNonNull(builder.mTitle, mViewBinding.tvTitle);
        setTextIfNonNull(builder.mContent, mViewBinding.tvContent);
        listener = builder.listener;
    }

    private void setTextIfNonNull(String text, TextView textView) {
        if (textView == null) {
            return;
        }
        // Null or empty text keeps the layout's own text, so an unset builder field leaves the
        // default label; a null TextView is skipped.
        if (TextUtils.isEmpty(text)) {
            return;
        } else {
            textView.setText(text);
        }
    }

    private ReceiveWarrantyDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContent(mViewBinding.getRoot(), 0);
        mViewBinding.tvCancel.setOnClickListener(this);
        mViewBinding.tvGo.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width comes from the space_280 dimension as whole pixels, not from the screen width.
        params.width = getContext().getResources().getDimensionPixelOffset(R.dimen.space_280);
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both buttons dismiss before the callback; without a listener they only close the
            // dialog.
            case R.id.tv_cancel:
                dismiss();
                if (listener != null) {
                    listener.onLeftClick(v);
                }
                break;
            case R.id.tv_go:
                dismiss();
                if (listener != null) {
                    listener.onRightClick(v);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    public interface OnListener {
        void onLeftClick(View view);

        void onRightClick(View view);
    }

    /**
     * Collects optional texts, a listener and a context; unset texts keep the layout defaults.
     */
    public static class Builder {
        private Context context;
        private String mLeftText;
        private String mRightText;
        private String mTitle;
        private OnListener listener;
        private String mContent;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        /**
         * Replaces the context given to the constructor; build uses whichever context was set
         * last.
         */
        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder setLeftText(String text) {
            mLeftText = text;
            return this;
        }

        public Builder setContent(String content) {
            mContent = content;
            return this;
        }

        public Builder setRightText(String text) {
            mRightText = text;
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call creates a new dialog from the builder's current values, so one builder can
         * produce several dialogs.
         */
        public ReceiveWarrantyDialog build() {
            return new ReceiveWarrantyDialog(this);
        }
    }

}
