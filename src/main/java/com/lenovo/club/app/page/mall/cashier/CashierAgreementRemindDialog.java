/*
 * Shows a fixed-height reminder dialog about payment agreements, whose message contains links.
 * Tapping a link, the close button or the confirm button dismisses the dialog and calls back
 * through OnConfirmListener. The message is built by CashierLinkedTextHelper, which turns tagged
 * anchors in the HTML into bold clickable spans whose targets are looked up in a JSON object.
 * Views exist only after onCreate, and the window size is applied again on configuration changes
 * through an empty child view.
 */
package com.lenovo.club.app.page.mall.cashier;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.commons.util.JsonWrapper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 支付协议提示框
 */
public class CashierAgreementRemindDialog extends Dialog implements View.OnClickListener {

    private TextView mMsg;
    /**
     * Kept so setData can build a CashierLinkedTextHelper.
     */
    private Context context;
    private OnConfirmListener listener;

    public CashierAgreementRemindDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cashier_agreement_remind);

        setDialogParams();

        mMsg = findViewById(R.id.dialog_msg);

        findViewById(R.id.dialog_close).setOnClickListener(this);
        findViewById(R.id.dialog_confirm).setOnClickListener(this);
        FrameLayout root = findViewById(R.id.dialog_container);
        // Attached only to receive onConfigurationChanged, so the window size is recomputed after
        // a rotation or resize.
        View view = new View(getContext()) {
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setDialogParams();
            }
        };
        root.addView(view);
    }

    /**
     * Width is the screen width minus space_90. For example, 1080 px minus 90 px gives 990. Height
     * is a fixed space_230 whatever the screen height.
     */
    private void setDialogParams() {
        Window window = getWindow();
        if (window != null) {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.bg_white_corners_12);
            window.setBackgroundDrawable(drawable);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            float screenWidth = TDevice.getScreenWidth(getContext());
            int space_90 = getContext().getResources().getDimensionPixelOffset(R.dimen.space_90);
            lp.width = (int) (screenWidth - space_90);
            int space_230 = getContext().getResources().getDimensionPixelOffset(R.dimen.space_230);
            lp.height = space_230;
            window.setAttributes(lp);
        }
    }

    /**
     * Call after onCreate, since mMsg is assigned there. payAgreementListJson maps each link's tag
     * attribute to the value passed on click. If it is null, every link stays plain, unclickable
     * text.
     */
    public void setData(String msg, JsonWrapper payAgreementListJson, OnConfirmListener listener) {
        this.listener = listener;

        CashierLinkedTextHelper helper = new CashierLinkedTextHelper(context);
        // linkedName is the JSON value for the tapped link's tag, and the dialog is dismissed
        // before showDialog receives it. Without a listener, a tap only reaches analytics.
        helper.setLinkText(mMsg, msg, payAgreementListJson, linkedName -> {
            if (listener != null) {
                dismiss();
                listener.showDialog(linkedName);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_close: {
                // Close always dismisses, and OnDismiss follows only when a listener is set.
                dismiss();
                if (null != listener) {
                    listener.OnDismiss();
                }
                break;
            }
            case R.id.dialog_confirm: {
                // With no listener the confirm button leaves the dialog open.
                if (listener != null) {
                    dismiss();
                    listener.OnConfirm();
                }
                break;
            }
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * This dialog calls these only from its buttons and links, each time after dismiss().
     * showDialog receives the value mapped to the tapped link's tag.
     */
    public interface OnConfirmListener {
        void OnConfirm();

        void OnDismiss();

        void showDialog(String name);
    }
}
