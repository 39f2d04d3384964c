/*
 * Builds a centred dialog with a message and two buttons on top of CommonDialog. The constructor
 * inflates the layout, keeps the cancel, confirm and message views, and registers the dialog as
 * their click handler. Callers set the labels and message, register an OnListener and then call
 * show. onCreate fixes the window width and lets a tap outside cancel the dialog. Either button
 * first dismisses the dialog and then forwards the click to the listener, if one is set.
 */
package com.lenovo.club.app.page.extendfunc;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.dialog.CommonDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SiotAppDialog extends CommonDialog implements View.OnClickListener {

    private Context context;
    private View contentView;
    private TextView mCancel;
    private TextView mConfirm;
    private TextView mTvContent;
    private Bundle bundle;
    private String content;


    public SiotAppDialog(Context context) {
        this(context, R.style.AwakenDialog, null);
    }

    public SiotAppDialog(Context context, Bundle bundle) {
        this(context, R.style.AwakenDialog, bundle);
    }

    /**
     * The views are inflated and wired here, before show, so the setters below can be called on a
     * dialog that has not been displayed yet.
     */
    private SiotAppDialog(Context context, int theme, Bundle bundle) {
        super(context, theme);
        this.context = context;
        this.bundle = bundle;
        //加载自定义view
        contentView = getLayoutInflater().inflate(R.layout.siot_app, null);
        mCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        mConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        mTvContent = (TextView) contentView.findViewById(R.id.tv_content);
        //设置自定义view
        setContent(contentView, 0);
        setListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置Dialog的显示位置，这里居中显示，也可以设置其他位置，例如Gravity.LEFT、Gravity.RIGHT
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        //设置对话框的宽度
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // The width is a fixed dimension resource converted to pixels; the height is left as the
        // window already has it.
        attributes.width = getContext().getResources().getDimensionPixelOffset(R.dimen.space_280);
        getWindow().setAttributes(attributes);
    }

    public void setShareInfo(String content) {
        this.content = content;
    }

    /**
     * The id is looked up inside this dialog's own layout, so it must belong to siot_app or
     * findViewById returns null and this call throws.
     */
    public void setVisibility(int id, int visibility) {
        contentView.findViewById(id).setVisibility(visibility);
    }

    private void setListener() {
        mCancel.setOnClickListener(this);
        mConfirm.setOnClickListener(this);
    }

    public void setLeftButton(int id) {
        mCancel.setText(id);
    }

    public void setLeftButton(String name) {
        mCancel.setText(name);
    }

    public void setRightButton(int id) {
        mConfirm.setText(id);
    }

    public void setRightButton(String name) {
        mConfirm.setText(name);
    }

    public interface OnListener {

        void onLeftClick(View view);

        void onRightClick(View view);
    }

    private SiotAppDialog.OnListener listener;

    public void setOnListener(SiotAppDialog.OnListener listener) {
        this.listener = listener;
    }

    /**
     * The dialog is dismissed before the callback runs, so a listener that shows another dialog or
     * leaves the page starts from a closed dialog. Clicks on views other than the two buttons only
     * reach the analytics call after the switch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                this.dismiss();
                if (listener != null) {
                    listener.onLeftClick(v);
                }

                break;

            case R.id.tv_confirm:
                this.dismiss();

                if (listener != null) {
                    listener.onRightClick(v);
                }

                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The message can change while the dialog is showing; callers that reuse one instance set it
     * just before each show.
     */
    public void setTextContent(String text){
        mTvContent.setText(text);

    }

}
