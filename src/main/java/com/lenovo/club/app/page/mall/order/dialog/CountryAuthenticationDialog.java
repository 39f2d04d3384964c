/*
 * Builds a single-button dialog with an HTML-capable title and a fixed window width taken from a
 * dimension resource. The constructor inflates the layout and wires the button to forward clicks
 * to whatever listener is stored when the tap happens, then records the click for analytics. The
 * setters restyle the title and the button but skip empty text, zero colors, zero sizes and null
 * drawables, so the layout's own defaults stay. The nested Builder creates the dialog at once and
 * passes each call straight through, so create and show both return that same instance.
 */
package com.lenovo.club.app.page.mall.order.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CountryAuthenticationDialog extends Dialog {

    private TextView mMainTitleTv;
    private TextView mButtonTv;

    public CountryAuthenticationDialog(Context context) {
        this(context, R.style.AwakenDialog);
    }

    public CountryAuthenticationDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        // Inflated with no parent, so the root view's own layout width does not size the window;
        // the width is set on the window attributes instead.
        View view = getLayoutInflater().inflate(R.layout.dialog_country_authentication_layout, null);
        setContentView(view);
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            int windowsWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.space_286); /*设置宽度*/
            params.width = windowsWidth;
            getWindow().setAttributes(params);
        }
        mMainTitleTv = view.findViewById(R.id.dialog_title);
        mButtonTv = view.findViewById(R.id.dialog_yes);
        mButtonTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read on every click rather than captured here, so a listener set
                // later, even after show, takes effect. With a null listener the click is only
                // tracked, and this handler never dismisses the dialog.
                if (CountryAuthenticationDialog.this.onClickListener != null) {
                    onClickListener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }




    /**
     * The text is parsed as HTML, so tags such as bold render as styling; null or empty input
     * leaves the current title text.
     */
    public void setTitleText(String titleText) {
        if (!TextUtils.isEmpty(titleText)) {
            mMainTitleTv.setText(Html.fromHtml(titleText));
        }
    }

    /**
     * Zero means "not given", so a color whose int value is 0 cannot be applied through this
     * method.
     */
    public void setTitleTextColor(int color) {
        if (color != 0) {
            mMainTitleTv.setTextColor(color);
        }
    }

    /**
     * Sizes are in dp: for example, 16 gives 16dp on any screen density. A value of 0 is skipped.
     */
    public void setTitleTextSize(int dp) {
        if (dp != 0) {
            mMainTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
        }
    }


    /**
     * Expects a Typeface style constant such as Typeface.BOLD, and unlike the other setters it has
     * no value that is skipped.
     */
    public void setMainTitleTypeFace(int typeFace) {
        mMainTitleTv.setTypeface(Typeface.defaultFromStyle(typeFace));
    }


    public void setButtonText(String buttonText) {
        if (!TextUtils.isEmpty(buttonText)) {
            mButtonTv.setText(buttonText);
        }
    }

    public void setButtonTextColor(int color) {
        if (color != 0) {
            mButtonTv.setTextColor(color);
        }
    }

    public void setButtonTextSize(int dp) {
        if (dp != 0) {
            mButtonTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
        }
    }

    public void setButtonBackGroundDrawable(Drawable drawable) {
        if (drawable != null) {
            mButtonTv.setBackground(drawable);
        }
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setButtonTvVisibility(int visibility) {
        mButtonTv.setVisibility(visibility);
    }


    public interface OnClickListener {
        void onClick(View v);
    }

    /**
     * The dialog is built in the Builder's constructor, so every chained call restyles the real
     * instance right away, and repeated create calls return the same object.
     */
    public static class Builder {

        CountryAuthenticationDialog dialog;

        public Builder(Context context) {
            dialog = new CountryAuthenticationDialog(context);

        }

        public Builder addTitleText(String titleText) {
            dialog.setTitleText(titleText);
            return this;
        }

        public Builder setTitleTextColor(int color) {
            dialog.setTitleTextColor(color);
            return this;
        }

        public Builder setTitleTextSize(int dp) {
            dialog.setTitleTextSize(dp);
            return this;
        }

        public Builder setMainTitleTextTypeface(int typeFace) {
            dialog.setMainTitleTypeFace(typeFace);
            return this;
        }

        public Builder addButtonText(String buttonText) {
            dialog.setButtonText(buttonText);
            return this;
        }

        public Builder setButtonTextColor(int color) {
            dialog.setButtonTextColor(color);
            return this;
        }

        public Builder setButtonTextSize(int dp) {
            dialog.setButtonTextSize(dp);
            return this;
        }

        public Builder setButtonBackgroundDrawable(Drawable drawable) {
            dialog.setButtonBackGroundDrawable(drawable);
            return this;
        }

        public Builder setButtonClickListener(OnClickListener onClickListener) {
            dialog.setOnClickListener(onClickListener);
            return this;
        }

        public Builder setButtonTvVisibility(int visibility) {
            dialog.setButtonTvVisibility(visibility);
            return this;
        }

        public CountryAuthenticationDialog create() {
            return dialog;
        }

        /**
         * Shows the dialog and returns the same instance, so the caller can keep it and dismiss it
         * later.
         */
        public CountryAuthenticationDialog show() {
            dialog.show();
            return dialog;
        }

    }

}
