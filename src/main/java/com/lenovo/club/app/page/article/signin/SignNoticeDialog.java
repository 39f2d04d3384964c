/*
 * Shows a centered two-button notice with no variable text; its layout is inflated and wired in
 * the constructor. onClick forwards both buttons to an optional OnListener. The cancel button also
 * dismisses, while the other button leaves the dialog open for the listener to handle.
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

public class SignNoticeDialog extends CommonDialog implements android.view.View.OnClickListener {
    private View contentView;
    private TextView mTvCancel;
    private TextView mTvGoPush;
    private OnListener listener;
    private Context context;

    public SignNoticeDialog(Context context) {
        this(context, R.style.AwakenDialog);
    }

    private SignNoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        contentView = getLayoutInflater().inflate(R.layout.dialog_sign_notice, null);

        mTvCancel = contentView.findViewById(R.id.tv_cancel);//取消按钮
        mTvGoPush = contentView.findViewById(R.id.tv_go_push);//去通知按钮
        setContent(contentView, 0);

        setListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        setCancelable(true);
        // The back key can cancel the dialog but an outside tap cannot. The window width is set
        // from the space_280 dimension.
        setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = getContext().getResources().getDimensionPixelOffset(R.dimen.space_280);
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Only ids inside dialog_sign_notice work, because any other id gives a null view from
     * findViewById.
     */
    public void setVisibility(int id, int visibility) {
        contentView.findViewById(id).setVisibility(visibility);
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
        // Dismiss runs before onLeftClick, so the listener is notified while the dialog is already
        // closing. Every click, matched or not, is reported to Sensors tracking.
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
