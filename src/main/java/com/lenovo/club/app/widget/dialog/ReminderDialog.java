/*
 * A two-button reminder dialog built through its nested Builder. The builder collects texts, an
 * activity id and a listener, and build() hands itself to a private constructor. That constructor
 * first inflates the view binding and wires both buttons, then overrides any supplied texts. Null
 * or empty texts keep the layout's defaults. Either button dismisses the dialog before calling the
 * matching listener method. onCreate centers the window and gives it a fixed width from a
 * dimension resource.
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
import com.lenovo.club.app.databinding.DialogReminderNoticeBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ReminderDialog extends CommonDialog implements View.OnClickListener {
    /**
     * 活动id
     */
    private String actId;
    private DialogReminderNoticeBinding mViewBinding;
    private OnListener listener;

    /**
     * 构造方法
     */
    private ReminderDialog(Builder builder) {
        // Chains to the theme constructor first so that mViewBinding exists before the texts below
        // are applied. The listener can be assigned last because clicks can only arrive once
        // construction has finished.
        this(builder.context, R.style.AwakenDialog, builder.mActId);
        setTextIfNonNull(builder.mLeftText, mViewBinding.tvCancel);
        setTextIfNonNull(builder.mRightText, mViewBinding.tvGoPush);
        setTextIfNonNull(builder.mTitle, mViewBinding.tvTitle);
        setTextIfNonNull(builder.mContent, mViewBinding.tvContent);
        this.listener = builder.listener;
    }

    /**
     * Skips null and empty strings alike through TextUtils.isEmpty, so an empty string never
     * clears a default label. A null view is ignored.
     */
    private void setTextIfNonNull(String text, TextView view) {
        if (view == null) {
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }

    /**
     * 调用当前dialog构造函数
     */
    private ReminderDialog(Context context, int theme, String actId) {
        // The binding is inflated and installed through setContent inside the constructor, so the
        // bound views are ready for the Builder's texts as soon as this returns.
        super(context, theme);
        this.actId = actId;
        //创建View
        mViewBinding = DialogReminderNoticeBinding.inflate(getLayoutInflater());

        //设置根布局
        setContent(mViewBinding.getRoot(), 0);

        //设置监听器
        mViewBinding.tvCancel.setOnClickListener(this);
        mViewBinding.tvGoPush.setOnClickListener(this);
    }

    /**
     * 设置窗口属性
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置window
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        //设置是否可以关闭
        setCancelable(true);
        //设置是否可以在触摸外部关闭
        setCanceledOnTouchOutside(true);

        // The width is the space_280 dimension in pixels; getDimensionPixelOffset truncates any
        // fraction. It is applied in onCreate, once the window exists, and the height keeps
        // whatever the theme sets.
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = getContext().getResources().getDimensionPixelOffset(R.dimen.space_280);
        window.setAttributes(wlp);
    }

    @Override
    public void onClick(View v) {
        // Each button dismisses before the callback runs, so the dialog is already closing when
        // the listener acts. With a null listener, the buttons just dismiss.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                if (listener != null)
                    listener.onLeftClick(v);
                break;
            case R.id.tv_go_push:
                dismiss();
                if (listener != null)
                    listener.onRightClick(v);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnListener {
        void onLeftClick(View view);
        void onRightClick(View view);
    }

    /**
     * Each setter stores one value and returns the builder for chaining. build() may be called
     * more than once, and each call creates a new dialog from the current values.
     */
    public static class Builder {
        private Context context;
        private String mActId;
        private String mTitle;
        private String mLeftText;
        private String mRightText;
        private OnListener listener;
        private String mContent;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Replaces the context given to the constructor; build() uses whichever context was set
         * last.
         */
        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setContent(String content) {
            this.mContent = content;
            return this;
        }

        public Builder setActId(String actId) {
            this.mActId = actId;
            return this;
        }

        public Builder setLeftText(String leftText) {
            this.mLeftText = leftText;
            return this;
        }

        public Builder setRightText(String rightText) {
            this.mRightText = rightText;
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        public ReminderDialog build() {
            return new ReminderDialog(this);
        }
    }
}
