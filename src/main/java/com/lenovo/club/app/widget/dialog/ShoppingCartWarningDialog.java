/*
 * Shows a centered warning with one message line and one confirm button. The constructor inflates
 * dialog_shopping_cart_warning, keeps the content and confirm TextViews, passes the layout to
 * CommonDialog through setContent and wires the confirm click, so setMessage and setRightButton
 * work even before show. onCreate runs when the dialog is first shown and then sets gravity,
 * back-press and outside-touch cancelling, and the width. A confirm click dismisses the dialog and
 * then calls the optional OnListener.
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

/**
 * 购物车警告弹窗
 */
public class ShoppingCartWarningDialog extends CommonDialog implements View.OnClickListener {

    private Context context;

    private View contentView;
    private TextView mContent, mConfirm;
    private Bundle bundle;

    public ShoppingCartWarningDialog(Context context) {
        this(context, R.style.AwakenDialog, null);
    }

    public ShoppingCartWarningDialog(Context context, Bundle bundle) {
        this(context, R.style.AwakenDialog, bundle);
    }

    private ShoppingCartWarningDialog(Context context, int theme, Bundle bundle) {
        super(context, theme);
        this.context = context;
        this.bundle = bundle;

        contentView = getLayoutInflater().inflate(R.layout.dialog_shopping_cart_warning, null);
        mContent = contentView.findViewById(R.id.tv_content);
        mConfirm = contentView.findViewById(R.id.tv_confirm);
        setContent(contentView, 0);

        setListener();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width comes from the space_280 dimension, converted to whole pixels by
        // getDimensionPixelOffset. The height is not touched here.
        lp.width = getContext().getResources().getDimensionPixelOffset(R.dimen.space_280);
        getWindow().setAttributes(lp);
    }

    /**
     * resId must name a view inside this dialog's layout. For any other id, findViewById returns
     * null and setVisibility throws a NullPointerException.
     */
    public void setVisibility(int resId, int value ){
        contentView.findViewById(resId).setVisibility(value);
    }

    private void setListener() {
        mConfirm.setOnClickListener(this);
    }

    @Override
    public void setMessage(int resId) {
        mContent.setText(resId);
    }

    @Override
    public void setMessage(String message) {
        mContent.setText(message);
    }

    public void setRightButton(int resId) {
        mConfirm.setText(resId);
    }

    public void setRightButton(String button) {
        mConfirm.setText(button);
    }

    private OnListener listener;

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismissal happens before the listener runs, and also when no listener is set, so confirm
        // always closes the dialog. Every click is then reported to the analytics helper.
        if (v.getId() == R.id.tv_confirm) {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnListener{

        void onClick(View view);
    }
}
