/*
 * Shows an enterprise certification prompt with a close icon and a button that opens a stored web
 * address. Every constructor calls init, which inflates and wires the views, so setData can come
 * before or after show. onCreate adds a layout listener that resizes the window on every layout
 * pass, and a tap on the button reads the address as it is at that moment.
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
import com.lenovo.club.app.page.share.ShareInviteActivityHome;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 企业认证弹框
 */
public class ShareInviteEnterpriseDialog extends Dialog implements View.OnClickListener {

    private String TAG = this.getClass().getSimpleName();
    private Context mContext;
    private TextView mTvGoAuthentication;
    private ImageView mImgClose;
    private String url;



    public ShareInviteEnterpriseDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected ShareInviteEnterpriseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public ShareInviteEnterpriseDialog(Context context){
        this(context, R.style.AwakenDialog);
    }

    /**
     * requestWindowFeature has to run before setContentView, because Android throws once content
     * has been added.
     */
    private void init(Context context){
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_invite_enterprise_layout, null);
        mTvGoAuthentication = view.findViewById(R.id.tv_go_authentication);
        mImgClose = view.findViewById(R.id.dialog_share_code_close_img);
        mImgClose.setOnClickListener(this);
        mTvGoAuthentication.setOnClickListener(this);
        super.setContentView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The size is set again on every decor layout, including after a rotation, rather than
        // only once.
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                initSize();
            }
        });

    }
    /**
     * The width is the screen width minus a space_32 gap on each side. The height is the smaller
     * of the screen height minus two space_48 gaps and space_183. Example: a 1080 px screen with a
     * 48 px space_32 gives a width of 984.
     */
    private void initSize(){
        if (getWindow() == null)return;
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = (int) (TDevice.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelOffset(R.dimen.space_32) * 2);
        layoutParams.height = Math.min((int) (TDevice.getScreenHeight(getContext()) - getContext().getResources().getDimensionPixelOffset(R.dimen.space_48) * 2),
                getContext().getResources().getDimensionPixelOffset(R.dimen.space_183));
        getWindow().setAttributes(layoutParams);
    }



    @Override
    public void onBackPressed() {
        // super cancels the dialog only when it is cancelable; the extra dismiss closes it in the
        // other case too.
        super.onBackPressed();
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_share_code_close_img:
                dismiss();
                break;
            case R.id.tv_go_authentication:
                // Without a url there is no tracking and no navigation, but the dialog still
                // dismisses. With one, the static enterprise flag is set before the web page
                // opens.
                if (url != null){
                    ClubMonitor.getMonitorInstance().eventAction("goEnterpriseWeb", EventType.COLLECTION,url,true);
                    ShareInviteActivityHome.setEnterprise(true);
                    UIHelper.openMallWeb(getContext(), url);
                }
                dismiss();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Only stores the address; it is read when the button is tapped.
     */
    public void setData(String url) {
        this.url = url;
    }
}
