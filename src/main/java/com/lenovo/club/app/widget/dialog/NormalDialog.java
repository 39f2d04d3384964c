/*
 * Shows a centered dialog with a title, a message and two buttons, all taken from one layout
 * inflated in the private constructor. Callers fill the texts through the setters after
 * construction and may register an OnListener. A tap on either button dismisses the dialog first,
 * then calls the matching listener method if one is set. Width is recomputed in onCreate and on
 * every configuration change.
 */
package com.lenovo.club.app.widget.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.TDevice;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 通用的自定义Dialog
 * 长度=屏幕宽度 - 两边间距
 *
 */
public class NormalDialog extends CommonDialog implements View.OnClickListener {
    private Context context;
    private Bundle bundle;

    private TextView tv_title;
    private TextView tv_msg;
    private Button btn_left;
    private Button btn_right;
    private View contentView;


    /**
     * Views are found and listeners attached here, before onCreate, so the text setters work right
     * after construction.
     */
    private NormalDialog(Context context, int themeRes, Bundle bundle) {
        super(context, themeRes);

        this.context = context;
        this.bundle = bundle;

        contentView = getLayoutInflater().inflate(R.layout.dialog_normal, null);

        tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        tv_msg = (TextView) contentView.findViewById(R.id.tv_msg);

        btn_left = (Button) contentView.findViewById(R.id.btn_left);
        btn_right = (Button) contentView.findViewById(R.id.btn_right);

        setContent(contentView, 0);

        setListener();

        ((FrameLayout) contentView.findViewById(R.id.dialog_view_container)).addView(new View(getContext()){
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setDialogParams();
            }
        });
    }

    public NormalDialog(Context context) {
        this(context, R.style.AwakenDialog, null);
    }

    public NormalDialog(Context context, Bundle bundle) {
        this(context, R.style.AwakenDialog, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setDialogParams();
    }

    private void setDialogParams() {
        float width = TDevice.getScreenWidth(getContext());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is the screen width minus the space_90 dimension in pixels. For example, 1080
        // minus 90 gives 990, and centered gravity leaves 45 on each side.
        params.width = (int) (width - getContext().getResources().getDimensionPixelOffset(R.dimen.space_90));
        getWindow().setAttributes(params);
    }

    /**
     * An id not in the inflated layout gives null from findViewById, and the call throws
     * NullPointerException.
     */
    public void setVisibility(int id, int visibility) {
        contentView.findViewById(id).setVisibility(visibility);
    }

    private void setListener() {
        btn_left.setOnClickListener(this);
        btn_right.setOnClickListener(this);
    }

    @Override
    public void setTitle(int titleId) {
        tv_title.setText(titleId);
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    @Override
    public void setMessage(int msgId) {
        tv_msg.setText(msgId);
    }

    @Override
    public void setMessage(String msg) {
        tv_msg.setText(msg);
    }

    // 设置提示框content文本的字体大小
    public void setMessageSize(float size) {
        tv_msg.setTextSize(size);
    }

    public void setLeftButton(int strId) {
        btn_left.setText(strId);
    }

    public void setLeftButton(String leftButtonStr) {
        btn_left.setText(leftButtonStr);
    }

    public void setRightButton(int strId) {
        btn_right.setText(strId);
    }

    public void setRightButton(String rightButtonStr) {
        btn_right.setText(rightButtonStr);
    }

    private OnListener listener;

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    /**
     * Overridden to search only the inflated content view, so callers reach this layout's views;
     * ids outside it return null.
     */
    @Override
    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    @Override
    public void onClick(View view) {
        // Dismiss runs before the callback; with no listener set, a button tap only closes the
        // dialog.
        switch (view.getId()) {
            case R.id.btn_left:
                dismiss();
                if (listener != null) {
                    listener.onLeftClick(view);
                }
                break;
            case R.id.btn_right:
                dismiss();
                if (listener != null) {
                    listener.onRightClick(view);
                }
                break;
            default:
                break;
        }
        // Tracking runs for every click, including ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 点击事件监听
     */
    public interface OnListener {
        void onLeftClick(View view);

        void onRightClick(View view);
    }
}
