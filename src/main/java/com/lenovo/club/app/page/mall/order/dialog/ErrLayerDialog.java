/*
 * Shows an error dialog with an HTML-capable title and message, up to two buttons, and a fixed
 * window width taken from a dimension resource. The constructor only inflates the layout and looks
 * up the four views, so neither button has a click handler until one of the listener setters runs.
 * The styling setters skip empty text, zero colors, zero sizes and null drawables, which keeps the
 * layout defaults. The nested Builder creates the dialog at once and, from a list of button
 * descriptions, decides which buttons show, how each is colored, and whether a tap opens a link or
 * closes the dialog.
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
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.mall.beans.settlement.ErrLayerButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class ErrLayerDialog extends Dialog {

    private TextView mMainTitleTv;
    private TextView mMainMsgTv;
    private TextView mButtonLeftTv;
    private TextView mButtonRightTv;

    public ErrLayerDialog(Context context) {
        this(context, R.style.AwakenDialog);
    }

    public ErrLayerDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        // Inflated with no parent, so the root's layout width is not applied; the window width is
        // set just below instead.
        View view = getLayoutInflater().inflate(R.layout.dialog_err_layer_layout, null);
        setContentView(view);
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            int windowsWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.space_286); /*设置宽度*/
            params.width = windowsWidth;
            getWindow().setAttributes(params);
        }
        mMainTitleTv = view.findViewById(R.id.dialog_title);
        mMainMsgTv = view.findViewById(R.id.dialog_msg);
        mButtonLeftTv = view.findViewById(R.id.dialog_left);
        mButtonRightTv = view.findViewById(R.id.dialog_right);
    }


    /**
     * The title is parsed as HTML, and null or empty input keeps the existing text.
     */
    public void setTitleText(String titleText) {
        if (!TextUtils.isEmpty(titleText)) {
            mMainTitleTv.setText(Html.fromHtml(titleText));
        }
    }

    public void setTitleTextColor(int color) {
        if (color != 0) {
            mMainTitleTv.setTextColor(color);
        }
    }

    public void setTitleTextSize(int dp) {
        if (dp != 0) {
            mMainTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
        }
    }

    /**
     * Same HTML parsing as the title, so markup in the message renders as styled text; null or
     * empty input keeps the layout text.
     */
    public void setMsgText(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            mMainMsgTv.setText(Html.fromHtml(msg));
        }
    }

    public void setMsgTextColor(int color) {
        if (color != 0) {
            mMainMsgTv.setTextColor(color);
        }
    }

    /**
     * Sizes are in dp, so 14 gives 14dp on every screen, and 0 is skipped.
     */
    public void setMsgTextSize(int dp) {
        if (dp != 0) {
            mMainMsgTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
        }
    }

    public void setMsgTextTypeFace(int typeFace) {
        mMainMsgTv.setTypeface(Typeface.defaultFromStyle(typeFace));
    }

    /**
     * Caps the message height in lines. The value is passed straight through, with no skip value
     * unlike the size and color setters.
     */
    public void setMsgMaxLines(int maxLines) {
        mMainMsgTv.setMaxLines(maxLines);
    }


    public void setMainTitleTypeFace(int typeFace) {
        mMainTitleTv.setTypeface(Typeface.defaultFromStyle(typeFace));
    }

    public void setButtonLeftText(String buttonLeftText) {
        if (!TextUtils.isEmpty(buttonLeftText)) {
            mButtonLeftTv.setText(buttonLeftText);
        }
    }


    public void setButtonLeftTextColor(int color) {
        if (color != 0) {
            mButtonLeftTv.setTextColor(color);
        }
    }

    public void setButtonLeftTextSize(int dp) {
        if (dp != 0) {
            mButtonLeftTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
        }
    }

    public void setButtonLeftBackGroundDrawable(Drawable drawable) {
        if (drawable != null) {
            mButtonLeftTv.setBackground(drawable);
        }
    }

    /**
     * Replaces any earlier listener on the left button. The wrapper hands the button itself to the
     * callback and records the click for analytics even when the callback is null.
     */
    public void setLeftButtonClickListener(final OnClickListener onClickListener) {
        mButtonLeftTv.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(mButtonLeftTv);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Right-button counterpart of the method above, with the same replace-and-track behavior.
     */
    public void setRightButtonClickListener(final OnClickListener onClickListener) {
        mButtonRightTv.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(mButtonRightTv);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setButtonRightText(String buttonRightText) {
        if (!TextUtils.isEmpty(buttonRightText)) {
            mButtonRightTv.setText(buttonRightText);
        }
    }

    public void setButtonRightTextColor(int color) {
        if (color != 0) {
            mButtonRightTv.setTextColor(color);
        }
    }

    public void setButtonRightTextSize(int dp) {
        if (dp != 0) {
            mButtonRightTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
        }
    }

    public void setButtonRightBackGroundDrawable(Drawable drawable) {
        if (drawable != null) {
            mButtonRightTv.setBackground(drawable);
        }
    }


    public interface OnClickListener {
        void onClick(View view);
    }

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE, and hiding with GONE also frees the
     * message's space in the layout.
     */
    public void setMsgTvVisibility(int visibility) {

        mMainMsgTv.setVisibility(visibility);
    }

    public void setButtonLeftTvVisibility(int visibility) {
        mButtonLeftTv.setVisibility(visibility);
    }

    public void setButtonRightTvVisibility(int visibility) {
        mButtonRightTv.setVisibility(visibility);
    }

    public static class Builder {

        /**
         * Created in the constructor and shared by every chained call, so create returns the
         * instance as restyled so far.
         */
        ErrLayerDialog dialog;
        /**
         * Kept for resolving drawables and colors, and as the context passed to link jumps in the
         * button handlers.
         */
        Context context;

        public Builder(Context context) {
            this.context = context;
            dialog = new ErrLayerDialog(context);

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

        public Builder addMsgText(String msg) {
            dialog.setMsgText(msg);
            return this;
        }

        public Builder setMsgTextColor(int color) {
            dialog.setMsgTextColor(color);
            return this;
        }

        public Builder setMsgTextSize(int dp) {
            dialog.setMsgTextSize(dp);
            return this;
        }

        public Builder setMsgTypeface(int typeFace) {
            dialog.setMsgTextTypeFace(typeFace);
            return this;
        }

        public Builder setMsgTvVisibility(int visibility) {
            dialog.setMsgTvVisibility(visibility);
            return this;
        }

        public Builder setMainTitleTextTypeface(int typeFace) {
            dialog.setMainTitleTypeFace(typeFace);
            return this;
        }

        /**
         * List positions map to buttons. A null or empty list hides both buttons. One entry fills
         * only the left button and hides the right. Two or more entries fill the left button from
         * index 0 and the right from index 1, and anything past index 1 is ignored, so a list of
         * three still shows two buttons. Every entry that is used must be non-null, because its
         * type is read.
         */
        public Builder setErrLayerButtons(List<ErrLayerButton> errLayerButtons) {
            //默认为两个，去掉一个的隐藏一个
            if (errLayerButtons == null || errLayerButtons.isEmpty()) {
                dialog.setButtonLeftTvVisibility(View.GONE);
                dialog.setButtonRightTvVisibility(View.GONE);
            } else if (errLayerButtons.size() == 1) {
                dialog.setButtonLeftTvVisibility(View.VISIBLE);
                setLeftButtonStyle(errLayerButtons.get(0));
                dialog.setButtonRightTvVisibility(View.GONE);
            } else if (errLayerButtons.size() >= 2) {
                dialog.setButtonLeftTvVisibility(View.VISIBLE);
                setLeftButtonStyle(errLayerButtons.get(0));
                dialog.setButtonRightTvVisibility(View.VISIBLE);
                setRightButtonStyle(errLayerButtons.get(1));
            }

            return this;
        }

        /**
         * Type 1 gives a filled red button with white text, and a tap calls ButtonHelper.doJump
         * with the entry's url and an empty last argument; this handler does not dismiss the
         * dialog. Any other type gives an outlined grey button whose tap only dismisses. Because
         * the listener goes through the dialog setter, calling this again replaces the earlier
         * handler.
         */
        private void setLeftButtonStyle(ErrLayerButton buttonContent) {
            if (buttonContent.getType() == 1) {//确定
                dialog.setButtonLeftBackGroundDrawable(context.getResources().getDrawable(R.drawable.bg_red_corners_18));
                dialog.setButtonLeftTextColor(context.getResources().getColor(R.color.white));
                dialog.setLeftButtonClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The url is read at tap time from the entry captured by this handler.
                        ButtonHelper.doJump(context, view, buttonContent.getUrl(), "");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            } else { //取消
                dialog.setButtonLeftBackGroundDrawable(context.getResources().getDrawable(R.drawable.bg_corner_18_bord_606060));
                dialog.setButtonLeftTextColor(context.getResources().getColor(R.color.c606060));
                dialog.setLeftButtonClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
            // The label is set after styling, and an empty desc keeps the layout's own button
            // text.
            dialog.setButtonLeftText(buttonContent.getDesc());
        }

        /**
         * Mirrors the left-button logic, so both positions follow the same type rule: 1 links out,
         * anything else closes.
         */
        private void setRightButtonStyle(ErrLayerButton buttonContent) {
            if (buttonContent.getType() == 1) {//确定
                dialog.setButtonRightBackGroundDrawable(context.getResources().getDrawable(R.drawable.bg_red_corners_18));
                dialog.setButtonRightTextColor(context.getResources().getColor(R.color.white));
                dialog.setRightButtonClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ButtonHelper.doJump(context, view, buttonContent.getUrl(), "");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            } else { //取消
                dialog.setButtonRightBackGroundDrawable(context.getResources().getDrawable(R.drawable.bg_corner_18_bord_606060));
                dialog.setButtonRightTextColor(context.getResources().getColor(R.color.c606060));
                dialog.setRightButtonClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
            dialog.setButtonRightText(buttonContent.getDesc());
        }


        /**
         * Returns the dialog without showing it, so the caller chooses when to call show.
         */
        public ErrLayerDialog create() {
            return dialog;
        }

        /**
         * Shows the dialog and returns it, so the caller can keep the handle and dismiss it later.
         */
        public ErrLayerDialog show() {
            dialog.show();
            return dialog;
        }

    }

}
