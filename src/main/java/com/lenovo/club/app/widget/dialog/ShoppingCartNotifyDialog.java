/*
 * Shows a centred two-button shopping cart notice with a title and a description line. Views are
 * inflated in the constructor, so the title, description and button texts can be set before
 * show(). A tap on tv_cancel or tv_confirm calls onLeftClick or onRightClick on the listener, if
 * one is set, and dismisses the dialog first only while mAutoDismiss is true. Back press and
 * outside taps cancel it, and its width is fixed to the space_280 dimension.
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

public class ShoppingCartNotifyDialog extends CommonDialog implements View.OnClickListener {
    private Context context;
    private TextView mTitle;
    private TextView mTvDesc;
    private TextView mCancel;
    private TextView mConfirm;
    private Bundle bundle;
    private View contentView;
    private ShoppingCartNotifyDialog.OnListener listener;
    /**
     * Defaults to true, so a button tap closes the dialog unless setAutoDismiss(false) is called.
     */
    private boolean mAutoDismiss = true;

    public ShoppingCartNotifyDialog(Context context) {
        this(context, R.style.AwakenDialog, null);
    }

    public ShoppingCartNotifyDialog(Context context, Bundle bundle) {
        this(context, R.style.AwakenDialog, bundle);
    }

    private ShoppingCartNotifyDialog(Context context, int themeResId, Bundle bundle) {
        super(context, themeResId);
        this.context = context;
        this.bundle = bundle;
        this.contentView = this.getLayoutInflater().inflate(R.layout.dialog_shopping_cart_notify, null);
        this.mTitle = this.contentView.findViewById(R.id.tv_notify_title);
        this.mTvDesc = this.contentView.findViewById(R.id.tv_notify_desc);
        this.mCancel = (TextView) this.contentView.findViewById(R.id.tv_cancel);
        this.mConfirm = (TextView) this.contentView.findViewById(R.id.tv_confirm);
        this.setContent(this.contentView, 0);
        this.setListener();
    }

    /**
     * Allows cancelling by back press and by touching outside, and sets the width to space_280 in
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
     * resId must name a view in dialog_shopping_cart_notify; findViewById returns null for any
     * other id.
     */
    public void setVisibility(int resId, int visibility) {
        this.contentView.findViewById(resId).setVisibility(visibility);
    }

    private void setListener() {
        this.mCancel.setOnClickListener(this);
        this.mConfirm.setOnClickListener(this);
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

    public void setOnListener(ShoppingCartNotifyDialog.OnListener onListener) {
        this.listener = onListener;
    }

    /**
     * A String argument resolves to this overload, which fills tv_notify_title instead of setting
     * the window title.
     */
    public void setTitle(String titleStr) {
        this.mTitle.setText(titleStr);
    }

    public void setNotifyDesc(String descStr) {
        this.mTvDesc.setText(descStr);
    }

    /**
     * With false, both buttons leave the dialog open, and the listener must call dismiss itself.
     */
    public void setAutoDismiss(boolean autoDismiss){
        mAutoDismiss = autoDismiss;
    }
    /**
     * Dismissal, if enabled, happens before the listener call; clicks on other ids are only
     * auto-tracked.
     */
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_confirm:
                if(mAutoDismiss){
                    dismiss();
                }
                if (null != listener) {
                    listener.onRightClick(v);
                }
                break;
            case R.id.tv_cancel:
                if(mAutoDismiss){
                    dismiss();
                }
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
