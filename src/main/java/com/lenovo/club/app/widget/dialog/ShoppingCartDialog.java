/*
 * Shows a centred two-button confirmation dialog for the shopping cart. Its views are inflated in
 * the constructor, so the message and button texts can be set before show(). A tap on tv_cancel or
 * tv_confirm dismisses the dialog and then calls onLeftClick or onRightClick on the listener, if
 * one is set. Back press and outside taps also cancel it, and its width is fixed to the space_280
 * dimension.
 */
package com.lenovo.club.app.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ShoppingCartDialog extends CommonDialog implements View.OnClickListener {
    private Context context;
    private TextView mContent;
    private TextView mCancel;
    private TextView mConfirm;
    private Bundle bundle;
    private View contentView;
    private ShoppingCartDialog.OnListener listener;

    public ShoppingCartDialog(Context context) {
        this(context, R.style.AwakenDialog, null);
    }

    public ShoppingCartDialog(Context context, Bundle bundle) {
        this(context, R.style.AwakenDialog, bundle);
    }

    private ShoppingCartDialog(Context context, int themeResId, Bundle bundle) {
        super(context, themeResId);
        this.context = context;
        this.bundle = bundle;
        this.contentView = this.getLayoutInflater().inflate(R.layout.dialog_shopping_cart, null);
        this.mContent = (TextView) this.contentView.findViewById(R.id.tv_content);
        this.mCancel = (TextView) this.contentView.findViewById(R.id.tv_cancel);
        this.mConfirm = (TextView) this.contentView.findViewById(R.id.tv_confirm);
        this.setContent(this.contentView, 0);
        this.setListener();
    }

    /**
     * Allows cancelling by back press and by touching outside, and fixes the width to space_280 in
     * pixels.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.CENTER);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams dialogWindowAttributes = this.getWindow().getAttributes();
        dialogWindowAttributes.width = this.getContext().getResources().getDimensionPixelOffset(R.dimen.space_280);
        this.getWindow().setAttributes(dialogWindowAttributes);
    }

    /**
     * resId must name a view inside dialog_shopping_cart; findViewById returns null for any other
     * id.
     */
    public void setVisibility(int resId, int visibility) {
        this.contentView.findViewById(resId).setVisibility(visibility);
    }

    private void setListener() {
        this.mCancel.setOnClickListener(this);
        this.mConfirm.setOnClickListener(this);
    }

    /**
     * Overrides CommonDialog's message setter so the text goes into tv_content of this layout.
     */
    @Override
    public void setMessage(int resId) {
        this.mContent.setText(resId);
    }

    @Override
    public void setMessage(String Message) {
        this.mContent.setText(Message);
    }

    public void setLeftButton(int resId) {
        this.mCancel.setText(resId);
    }

    public void setLeftButton(String leftButton) {
        this.mCancel.setText(leftButton);
    }

    public void setRightButton(int resId) {
        this.mConfirm.setText(resId);
    }

    public void setRightButton(String rightButton) {
        this.mConfirm.setText(rightButton);
    }

    /**
     * The listener may be null; clicks then only dismiss the dialog.
     */
    public void setOnListener(ShoppingCartDialog.OnListener onListener) {
        this.listener = onListener;
    }

    /**
     * The dialog is already dismissed when the listener runs, and other ids are ignored apart from
     * analytics tracking.
     */
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_confirm:
                dismiss();
                if (null != listener) {
                    listener.onRightClick(v);
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                if (null != listener) {
                    listener.onLeftClick(v);
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * onLeftClick receives cancel-button taps and onRightClick receives confirm-button taps.
     */
    public interface OnListener {
        void onLeftClick(View view);

        void onRightClick(View view);
    }
}
