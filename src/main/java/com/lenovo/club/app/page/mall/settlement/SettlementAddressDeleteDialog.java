/*
 * A bottom-anchored, full-width confirmation dialog with delete and cancel actions. Cancel
 * dismisses the dialog. Delete only notifies the listener and leaves dismissal to it. The width is
 * reapplied on configuration changes through an invisible child view, and every click is reported
 * to the analytics tracker.
 */
package com.lenovo.club.app.page.mall.settlement;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.dialog.CommonDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SettlementAddressDeleteDialog extends CommonDialog implements View.OnClickListener {

    private OnDeleteClickListener listener;

    private Context context;

    private View contentView;

    /**
     * Builds the content in the constructor, so the layout is already set before onCreate applies
     * gravity and width.
     */
    private SettlementAddressDeleteDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    public SettlementAddressDeleteDialog(Context context) {
        this(context, R.style.dialog_phone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        setDialogParams();
    }

    private void setDialogParams() {
        // Matches the window width to the default display's width; runs again on configuration
        // change so the dialog still spans the screen after rotation.
        Display d = getWindow()
                .getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow()
                .getAttributes();
        p.width = d.getWidth();
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(true);
    }

    private void initView(){

        contentView = getLayoutInflater().inflate(R.layout.settlement_address_delete_dialog_layout,null);
        contentView.findViewById(R.id.settlement_delete_tv).setOnClickListener(this);
        contentView.findViewById(R.id.settlement_cancel_tv).setOnClickListener(this);
        setContent(contentView, 0);

        FrameLayout vContent = (FrameLayout) contentView
                .findViewById(R.id.dialog_view_container);
        // This zero-size view exists only to receive onConfigurationChanged and re-run
        // setDialogParams.
        vContent.addView(new View(getContext()) {
            @Override
            protected void onConfigurationChanged(
                    Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setDialogParams();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.settlement_cancel_tv:
                dismiss();
                break;
            case R.id.settlement_delete_tv:
                // Delete does not dismiss the dialog; the listener must close it if needed. With
                // no listener set, the tap does nothing.
                if (listener != null) {
                    listener.onDeleteClick();
                }
                break;
            default:
                break;
        }
        // Runs after the switch, so every click is tracked, including ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.listener = listener;
    }

    public interface OnDeleteClickListener {
        void onDeleteClick();
    }
}
