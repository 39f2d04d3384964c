/*
 * Shows a centered agreement dialog with no title bar, whose title and HTML message are supplied
 * by the caller and whose close and confirm buttons report to an OnConfirmListener. onCreate
 * inflates the layout, sizes the window and looks up the views, so setData works only once the
 * dialog has been created, normally after show(). The window size comes from the screen size. It
 * is computed again whenever a hidden child view receives a configuration change.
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
import androidx.core.text.HtmlCompat;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.TDevice;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CashierAgreementDialog extends Dialog implements View.OnClickListener {
    private TextView mTitle, mMsg;
    private OnConfirmListener listener;

    public CashierAgreementDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android refuses window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cashier_agreement_msg);

        setDialogParams();

        mTitle = findViewById(R.id.dialog_title);
        mMsg = findViewById(R.id.dialog_msg);

        findViewById(R.id.dialog_close).setOnClickListener(this);
        findViewById(R.id.dialog_confirm).setOnClickListener(this);
        FrameLayout root = findViewById(R.id.dialog_container);
        // This empty view exists only to receive onConfigurationChanged while it is attached, so a
        // rotation or screen resize re-runs setDialogParams with the new screen size.
        View view = new View(getContext()){
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setDialogParams();
            }
        };
        root.addView(view);
    }

    /**
     * Width is the screen width minus the space_90 margin. Height is two thirds of the screen
     * height, capped at space_442. Example: on a 1080 x 1920 px screen with space_90 = 90 px, the
     * width is 990. Two thirds of 1920 is 1280, so the height is space_442 whenever that resolves
     * to fewer pixels.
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
            int space_442 = getContext().getResources().getDimensionPixelOffset(R.dimen.space_442);
            float screenHeight = TDevice.getScreenHeight(getContext());
            lp.height = Math.min((int) (screenHeight * 2.0f / 3), space_442);
            window.setAttributes(lp);
        }
    }

    /**
     * 设置弹窗数据
     */
    public void setData(String title, String msg, OnConfirmListener listener) {
        // Throws a NullPointerException if called before onCreate, because mTitle and mMsg are
        // assigned there.
        this.listener = listener;
        mTitle.setText(title);
        // The message is parsed as HTML in legacy mode, so formatting tags are rendered rather
        // than shown as text.
        mMsg.setText(HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_close: {
                // Close always dismisses, even with no listener, and only then reports OnDismiss.
                dismiss();
                if(listener!=null){
                    listener.OnDismiss();
                }
                break;
            }
            case R.id.dialog_confirm: {
                // Without a listener the confirm button does nothing and the dialog stays open.
                if (listener != null) {
                    dismiss();
                    listener.OnConfirm();
                }
                break;
            }
            default:
                break;
        }
        // Runs for every click, after any dismiss above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * This dialog calls these only from its two buttons, each time after dismiss(): OnConfirm for
     * confirm, OnDismiss for close.
     */
    public interface OnConfirmListener {
        void OnConfirm();

        void OnDismiss();
    }
}
