/*
 * Shows a fixed-width message dialog with a main text, an optional secondary text and two buttons,
 * each reporting taps to its own listener. The content is inflated and bound in the constructor,
 * so every setter works before show(). Text, colour, size and drawable setters ignore empty input
 * (empty string, 0 or null) and leave the layout's default. The typeface, max-lines and visibility
 * setters apply any value they are given. Builder wraps one dialog instance, forwards each call to
 * it, and either returns it from create() or shows it.
 */
package com.lenovo.club.app.page.mall.order.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 订单通用 弹窗Dialog
 */

public class OrderCommonDialog extends Dialog {
    private TextView mMainMsgTv;
    private TextView mMinorMsgTv;
    private TextView mLeftTv;
    private TextView mRightTv;
    /**
     * A null listener means a tap is only tracked by analytics; neither button dismisses the
     * dialog on its own.
     */
    private OnLeftClickListener onLeftListener;
    private OnRightClickListener onRightClickListener;

    /**
     * The AwakenDialog style is the default when no theme is given.
     */
    public OrderCommonDialog(Context context) {
        this(context, R.style.AwakenDialog);
    }

    public OrderCommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = getLayoutInflater();
        View contentView = inflater.inflate(R.layout.dialog_order_common_layout, null);
        setContentView(contentView);
        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // Only the width is set, from the space_280 dimension; the height comes from the
            // layout.
            layoutParams.width = getContext().getResources().getDimensionPixelOffset(R.dimen.space_280);
            getWindow().setAttributes(layoutParams);
        }
        mMainMsgTv = (TextView) contentView.findViewById(R.id.order_common_dialog_msg);
        mMinorMsgTv = (TextView) contentView.findViewById(R.id.order_common_dialog_minor_msg);
        mLeftTv = (TextView) contentView.findViewById(R.id.order_common_dialog_left_tv);
        mRightTv = (TextView) contentView.findViewById(R.id.order_common_dialog_right_tv);
        // Taps do not dismiss the dialog, so each listener must close it if needed.
        mLeftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLeftListener != null) {
                    onLeftListener.onLeftClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightClickListener != null) {
                    onRightClickListener.onRightClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * The text is parsed as HTML, so markup such as <b> is rendered; an empty string keeps the
     * previous text.
     */
    public void setMsgText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mMainMsgTv.setText(Html.fromHtml(text));
        }
    }

    public void setMsgTextColor(int color) {
        // 0 means "not set", so a fully transparent colour 0x00000000 cannot be applied through
        // this method or the other colour setters.
        if (color != 0) {
            mMainMsgTv.setTextColor(color);
        }
    }

    public void setMsgTextSize(int size) {
        if (size != 0) {
            // The size is in dp rather than sp, so it does not follow the user's font-scale
            // setting; 0 is ignored.
            mMainMsgTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        }
    }

    public void setMsgTextTypeFace(int typeface) {
        // Takes a Typeface style constant such as Typeface.BOLD, not a font resource.
        mMainMsgTv.setTypeface(Typeface.defaultFromStyle(typeface));
    }

    /**
     * Any value is applied, including 0 or negative values.
     */
    public void setMsgMaxLines(int maxLines) {
        mMainMsgTv.setMaxLines(maxLines);
    }

    /**
     * The secondary line becomes visible only when non-empty text is given; passing empty text
     * later does not hide it again.
     */
    public void setMinorMsgText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mMinorMsgTv.setVisibility(View.VISIBLE);
            mMinorMsgTv.setText(Html.fromHtml(text));
        }
    }

    public void setMinorMsgTextColor(int color) {
        if (color != 0) {
            mMinorMsgTv.setTextColor(color);
        }
    }

    public void setMinorMsgTextSize(int size) {
        if (size != 0) {
            mMinorMsgTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        }
    }

    public void setMinorMsgTypeFace(int typeface) {
        mMinorMsgTv.setTypeface(Typeface.defaultFromStyle(typeface));
    }

    public void setLeftText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mLeftTv.setText(text);
        }
    }

    public void setLeftTextColor(int color) {
        if (color != 0) {
            mLeftTv.setTextColor(color);
        }
    }

    public void setLeftTextSize(int size) {
        if (size != 0) {
            mLeftTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        }
    }

    /**
     * A null drawable keeps the layout's existing background.
     */
    public void setLeftBackGroundDrawable(Drawable drawable) {
        if (drawable != null) {
            mLeftTv.setBackground(drawable);
        }
    }

    public void setRightText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mRightTv.setText(text);
        }
    }


    public void setRightTextColor(int color) {
        if (color != 0) {
            mRightTv.setTextColor(color);
        }
    }

    public void setRightTextSize(int size) {
        if (size != 0) {
            mRightTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        }
    }

    public void setRightBackGroundDrawable(Drawable drawable) {
        if (drawable != null) {
            mRightTv.setBackground(drawable);
        }
    }

    public void setOnLeftClickListener(OnLeftClickListener listener) {
        this.onLeftListener = listener;
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        this.onRightClickListener = listener;
    }

    public interface OnLeftClickListener {
        void onLeftClick();
    }

    public interface OnRightClickListener {
        void onRightClick();
    }

    /**
     * Expects View.VISIBLE, INVISIBLE or GONE.
     */
    public void setLeftTvVisibility(int visibility) {
        mLeftTv.setVisibility(visibility);
    }

    public void setRightTvVisibility(int visibility) {
        mRightTv.setVisibility(visibility);
    }

    /**
     * Creates the dialog as soon as the Builder is built, so every chained call changes that one
     * instance, and create() or show() called more than once return the same object.
     */
    public static class Builder {

        OrderCommonDialog dialog;

        public Builder(Context context) {
            dialog = new OrderCommonDialog(context);
        }

        public Builder addMsgText(String text) {
            dialog.setMsgText(text);
            return this;
        }

        public Builder setMsgTextColor(int color) {
            dialog.setMsgTextColor(color);
            return this;
        }

        public Builder setMsgTextSize(int size) {
            dialog.setMsgTextSize(size);
            return this;
        }

        /**
         * Despite the parameter name, it takes a Typeface style constant and passes it to
         * setMsgTextTypeFace.
         */
        public Builder setMsgTypeface(int color) {
            dialog.setMsgTextTypeFace(color);
            return this;
        }

        public Builder addMinorMsgText(String text) {
            dialog.setMinorMsgText(text);
            return this;
        }

        public Builder setMinorMsgTextColor(int color) {
            dialog.setMinorMsgTextColor(color);
            return this;
        }

        public Builder setMinorMsgTextSize(int size) {
            dialog.setMinorMsgTextSize(size);
            return this;
        }

        /**
         * Same as setMsgTypeface: takes a Typeface style constant for the secondary line.
         */
        public Builder setMinorMsgTextTypeface(int color) {
            dialog.setMinorMsgTypeFace(color);
            return this;
        }

        public Builder addRightText(String text) {
            dialog.setRightText(text);
            return this;
        }

        public Builder addLeftText(String text) {
            dialog.setLeftText(text);
            return this;
        }

        public Builder setLeftTextColor(int color) {
            dialog.setLeftTextColor(color);
            return this;
        }

        public Builder setRightTextColor(int color) {
            dialog.setRightTextColor(color);
            return this;
        }

        public Builder setLeftTextSize(int size) {
            dialog.setLeftTextSize(size);
            return this;
        }

        public Builder setRightTextSize(int size) {
            dialog.setRightTextSize(size);
            return this;
        }

        public Builder setRightBackgroundDrawable(Drawable drawable) {
            dialog.setRightBackGroundDrawable(drawable);
            return this;
        }

        public Builder setLeftBackgroundDrawable(Drawable drawable) {
            dialog.setLeftBackGroundDrawable(drawable);
            return this;
        }

        public Builder setLeftClickListener(OnLeftClickListener listener) {
            dialog.setOnLeftClickListener(listener);
            return this;
        }

        public Builder setRightClickListener(OnRightClickListener listener) {
            dialog.setOnRightClickListener(listener);
            return this;
        }

        /**
         * 设置左边按钮可见性
         */
        public Builder setLeftTvVisibility(int visibility) {
            dialog.setLeftTvVisibility(visibility);
            return this;
        }

        /**
         * 设置右边按钮可见性
         */
        public Builder setRightTvVisibility(int visibility) {
            dialog.setRightTvVisibility(visibility);
            return this;
        }

        /**
         * Returns the configured dialog without showing it.
         */
        public OrderCommonDialog create() {
            return dialog;
        }

        /**
         * Shows the dialog and returns it, so the caller can dismiss it later.
         */
        public OrderCommonDialog show() {
            dialog.show();
            return dialog;
        }
    }

}
