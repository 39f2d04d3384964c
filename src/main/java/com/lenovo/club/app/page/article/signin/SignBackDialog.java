/*
 * Shows a centered, fixed-width two-button prompt with a settable message. The dialog is built in
 * the constructor, so setData and setVisibility work before show. Clicks on both buttons go
 * through onClick to an optional OnListener: the cancel button closes the dialog first, while the
 * other button leaves closing to the listener.
 */
package com.lenovo.club.app.page.article.signin;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.dialog.CommonDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SignBackDialog extends CommonDialog implements android.view.View.OnClickListener {
    private View contentView;
    private TextView mTvCancel;
    private TextView mTvGoPush;
    private TextView mMsgTv;
    private OnListener listener;
    private Context context;

    public SignBackDialog(Context context) {
        this(context, R.style.AwakenDialog);
    }

    /**
     * Views are looked up here rather than in onCreate, so callers can fill text or hide views
     * right after construction. The theme comes from the public constructor.
     */
    private SignBackDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        contentView = getLayoutInflater().inflate(R.layout.dialog_sign_back, null);

        mTvCancel = contentView.findViewById(R.id.tv_cancel);//取消按钮
        mTvGoPush = contentView.findViewById(R.id.tv_go_push);//去通知按钮
        mMsgTv = contentView.findViewById(R.id.dialog_msg);
        setContent(contentView, 0);

        setListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        setCancelable(true);
        // The back key can close the dialog but a tap outside it cannot. The width is forced to
        // the space_290 dimension after the current window attributes are read.
        setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = getContext().getResources().getDimensionPixelOffset(R.dimen.space_290);
        getWindow().setAttributes(layoutParams);
    }

    /**
     * The id must name a view inside dialog_sign_back, because findViewById returns null for any
     * other id.
     */
    public void setVisibility(int id, int visibility) {
        contentView.findViewById(id).setVisibility(visibility);
    }

    public void setData(String message) {
        mMsgTv.setText(message);
    }

    private void setListener() {
        mTvCancel.setOnClickListener(this);
        mTvGoPush.setOnClickListener(this);
    }

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Cancel dismisses before notifying the listener. The push button only notifies, so the
        // dialog stays open unless the listener dismisses it. Every click, matched or not, is
        // still reported to Sensors tracking.
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
            if (listener != null) {
                listener.onLeftClick(v);
            }
        } else if(id == R.id.tv_go_push) {
            if (listener != null) {
                listener.onRightClick(v);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnListener {
        void onLeftClick(View v);
        void onRightClick(View v);
    }
}
