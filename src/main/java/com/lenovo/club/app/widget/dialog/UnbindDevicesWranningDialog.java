/*
 * Shows a centered notice with a warning text and one acknowledge button. The constructor inflates
 * dialog_unbind_device_wanning, keeps tv_warnning and tv_know, hands the layout to CommonDialog
 * via setContent and wires the button, so setWarnningText may be called before show. onCreate sets
 * gravity and back-press and outside-touch cancelling but no window width. There is no listener,
 * so tv_know only dismisses.
 */
package com.lenovo.club.app.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class UnbindDevicesWranningDialog extends CommonDialog implements View.OnClickListener {

    private Context context;

    private View contentView;
    private TextView mTvWarnning, mTvKnow;
    private Bundle bundle;

    public UnbindDevicesWranningDialog(Context context) {
        this(context, R.style.AwakenDialog, null);
    }

    public UnbindDevicesWranningDialog(Context context, Bundle bundle) {
        this(context, R.style.AwakenDialog, bundle);
    }

    private UnbindDevicesWranningDialog(Context context, int theme, Bundle bundle) {
        super(context, theme);
        this.context = context;
        this.bundle = bundle;

        contentView = getLayoutInflater().inflate(R.layout.dialog_unbind_device_wanning, null);
        mTvWarnning = contentView.findViewById(R.id.tv_warnning);
        mTvKnow = contentView.findViewById(R.id.tv_know);
        setContent(contentView, 0);

        setListener();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setWarnningText(String text){
        mTvWarnning.setText(text);
    }

    /**
     * The id must belong to the inflated layout; otherwise findViewById returns null and the call
     * throws.
     */
    public void setVisibility(int resId, int value ){
        contentView.findViewById(resId).setVisibility(value);
    }

    private void setListener() {
        mTvKnow.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only tv_know closes the dialog. Callers get no callback, though the click is still sent
        // to analytics.
        switch (v.getId()) {
            case R.id.tv_know:
                dismiss();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
