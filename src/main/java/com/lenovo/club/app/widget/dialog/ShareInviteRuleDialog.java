/*
 * Shows a dialog with the rule text for the invite activity and a close icon. Every constructor
 * inflates and wires the views through init, so setData works before or after show. onCreate adds
 * a layout listener that resizes the window to the screen width minus margins, with the height
 * capped at space_400.
 */
package com.lenovo.club.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.TDevice;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ShareInviteRuleDialog extends Dialog implements View.OnClickListener {

    private String TAG = this.getClass().getSimpleName();
    private Context mContext;
    private TextView mTvRulesContent;
    private ImageView mImgClose;



    public ShareInviteRuleDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected ShareInviteRuleDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public ShareInviteRuleDialog(Context context){
        this(context, R.style.AwakenDialog);
    }

    /**
     * requestWindowFeature has to come before setContentView; the rule TextView is kept so setData
     * can fill it later.
     */
    private void init(Context context){
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_invite_rule_layout, null);
        mTvRulesContent = view.findViewById(R.id.tv_rules_content);
        mImgClose = view.findViewById(R.id.dialog_share_code_close_img);
        mImgClose.setOnClickListener(this);
        super.setContentView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The size is set again on every decor layout, so it follows rotations.
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                initSize();
            }
        });

    }
    /**
     * The width is the screen width minus two space_32 gaps; the height is the smaller of the
     * screen height minus two space_48 gaps and space_400, so long rules are capped.
     */
    private void initSize(){
        if (getWindow() == null)return;
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = (int) (TDevice.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelOffset(R.dimen.space_32) * 2);
        layoutParams.height = Math.min((int) (TDevice.getScreenHeight(getContext()) - getContext().getResources().getDimensionPixelOffset(R.dimen.space_48) * 2),
                getContext().getResources().getDimensionPixelOffset(R.dimen.space_400));
        getWindow().setAttributes(layoutParams);
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Only the close icon dismisses; every click is still passed to tracking.
        if (v.getId() == R.id.dialog_share_code_close_img){
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A null desc keeps the text already shown, while an empty string clears it.
     */
    public void setData(String desc) {
        if (desc != null){
            mTvRulesContent.setText(desc);
        }
    }
}
