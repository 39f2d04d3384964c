/*
 * Shows a message with left and right buttons in a window whose size is fixed when the dialog is
 * constructed. Builder creates one dialog up front and forwards each call to the matching setter,
 * returning itself for chaining. Every setter skips "empty" input (blank text, color 0, size 0,
 * null drawable), so the layout's defaults stay in place. Neither click handler dismisses the
 * dialog; the left or right listener must do that if needed.
 */
package com.lenovo.club.app.page.shopcart.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.TDevice;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ShopCartCommonMsgDialog extends Dialog {

    private TextView mMsgTv, mLeftTv, mRightTv;
    private OnLeftClickListener onLeftListener;
    private OnRightClickListener onRightClickListener;


    /**
     * Uses R.style.AwakenDialog as the default theme.
     */
    public ShopCartCommonMsgDialog(@androidx.annotation.NonNull Context context) {
        this(context, R.style.AwakenDialog);

    }

    public ShopCartCommonMsgDialog(@androidx.annotation.NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(@androidx.annotation.NonNull Context context) {
        // Inflated without a parent, so the window size set below, not the layout root, decides
        // the dialog's size.
        View mView = getLayoutInflater().inflate(R.layout.dialog_shopcart_common_layout, null);
        mMsgTv = mView.findViewById(R.id.shopcart_common_dialog_msg);
        mLeftTv = mView.findViewById(R.id.shopcart_common_dialog_left_tv);
        mRightTv = mView.findViewById(R.id.shopcart_common_dialog_right_tv);
        mLeftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onLeftListener != null) {
                    onLeftListener.onLeftClick();
                }
                // Click tracking runs after the listener, and it runs even when no listener is
                // set.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (onRightClickListener != null) {
                    onRightClickListener.onRightClick();

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });
        setContentView(mView);
        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // Width is the smaller of the screen width and the space_260 dimension; for example, a
            // 720px screen with a 780px dimension gives 720px. Height is always space_169.
            float width = Math.min(TDevice.getScreenWidth(getContext()), getContext().getResources().getDimensionPixelOffset(R.dimen.space_260));
            layoutParams.width = ((int) width);
            layoutParams.height = getContext().getResources().getDimensionPixelOffset(R.dimen.space_169);
            getWindow().setAttributes(layoutParams);
        }
    }


    /**
     * Null or empty text is ignored, so these setters cannot clear a label.
     */
    public void setMsgText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mMsgTv.setText(text);
        }
    }

    public void setMsgTextColor(int color) {
        // Color 0 is ignored, so fully transparent black (ARGB 0) cannot be applied through this
        // method.
        if (color != 0) {
            mMsgTv.setTextColor(color);
        }
    }

    public void setMsgTextSize(int size) {
        if (size != 0) {
            // The size is read in dip, so it does not follow the user's font scale; for example,
            // 14 becomes 14dp.
            mMsgTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        }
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

    /**
     * A null listener is allowed; the click then only records tracking.
     */
    public void setOnLeftClickListener(OnLeftClickListener onLeftListener) {
        this.onLeftListener = onLeftListener;
    }

    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

    /**
     * The dialog is created in the constructor, so a Builder produces exactly one dialog, and
     * create and show return that same instance.
     */
    public static class Builder {
        ShopCartCommonMsgDialog dialog;

        public Builder(Context context) {
            dialog = new ShopCartCommonMsgDialog(context);
        }

        public Builder addMsgText(String msg) {
            dialog.setMsgText(msg);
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

        public Builder setLeftClickListener(OnLeftClickListener onLeftClickListener) {
            dialog.setOnLeftClickListener(onLeftClickListener);
            return this;
        }

        public Builder setRightClickListener(OnRightClickListener onRightClickListener) {
            dialog.setOnRightClickListener(onRightClickListener);
            return this;
        }

        /**
         * Returns the dialog without showing it.
         */
        public ShopCartCommonMsgDialog create() {
            return dialog;
        }

        /**
         * Shows the dialog and returns it, so the caller can dismiss it later.
         */
        public ShopCartCommonMsgDialog show() {
            dialog.show();
            return dialog;
        }
    }

    /**
     * Called from the left button's click handler before tracking.
     */
    public interface OnLeftClickListener {
        void onLeftClick();
    }

    public interface OnRightClickListener {
        void onRightClick();
    }
}
