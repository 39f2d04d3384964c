/*
 * Centered two-button confirmation dialog whose layout is inflated in the constructor and handed
 * to CommonDialog through setContent. Callers set the message and the button labels through the
 * setters, and register an OnListener. A tap on either button first dismisses the dialog and then
 * calls the matching listener method, if a listener is set. Every click is also passed to the
 * analytics click tracker.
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

public class DeleteCompareDialog extends CommonDialog implements View.OnClickListener {

    private View contentView;

    /**
     * Optional; when it is null, button taps only dismiss the dialog.
     */
    private OnListener listener;
    private Context context;
    private Bundle bundle;

    private TextView mContent;
    private TextView mCancel;
    private TextView mConfirm;

    public DeleteCompareDialog(Context context) {
        this(context, R.style.AwakenDialog, null);
    }

    public DeleteCompareDialog(Context context, Bundle bundle) {
        this(context, R.style.AwakenDialog, bundle);
    }

    /**
     * Views are looked up and click handlers wired here, so the setters work before show().
     */
    private DeleteCompareDialog(Context context, int theme, Bundle bundle) {
        super(context, theme);
        this.context = context;
        this.bundle = bundle;
        contentView = getLayoutInflater().inflate(R.layout.dialog_delete_compare, null);
        mContent = (TextView) contentView.findViewById(R.id.tv_content);
        mCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        mConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        setContent(contentView, 0);
        setListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
        // Both the back key and a touch outside the dialog close it, without calling the listener.
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Fixed width taken from a dimension resource; the height stays as the window attributes
        // give it.
        layoutParams.width = getContext().getResources().getDimensionPixelOffset(R.dimen.space_280);
        getWindow().setAttributes(layoutParams);
    }

    /**
     * 设置控件显示或不显示
     *
     * @param id
     * @param visible
     */
    public void setVisibility(int id, int visible) {
        // The id must belong to a view inside this dialog's layout; otherwise findViewById returns
        // null and the call throws.
        contentView.findViewById(id).setVisibility(visible);
    }

    private void setListener() {
        mCancel.setOnClickListener(this);
        mConfirm.setOnClickListener(this);
    }

    /**
     * 设置显示内容
     *
     * @param id
     */
    @Override
    public void setMessage(int id) {
        mContent.setText(id);
    }

    /**
     * setMessage
     * @param msg
     */
    @Override
    public void setMessage(String msg) {
        mContent.setText(msg);
    }

    public void setLeftButton(int id) {
        mCancel.setText(id);
    }

    /**
     * 设置左按钮显示
     *
     * @param msg
     */
    public void setLeftButton(String msg) {
        mCancel.setText(msg);
    }

    public void setRightButton(int id) {
        mConfirm.setText(id);
    }

    /**
     * 设置右按钮显示
     *
     * @param msg
     */
    public void setRightButton(String msg) {
        mConfirm.setText(msg);
    }

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The dialog is already dismissed when the callback runs, so a listener may open another
        // dialog straight away.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                if (listener != null) {
                    listener.onLeftClick(view);
                }
                break;
            case R.id.tv_confirm:
                dismiss();
                if (listener != null) {
                    listener.onRightClick(view);
                }
                break;
        }
        // Runs for every click this handler receives, after the dialog has been dismissed.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Left maps to the cancel view and right to the confirm view; each receives the tapped view.
     */
    public interface OnListener {

        void onLeftClick(View v);

        void onRightClick(View v);
    }

}
