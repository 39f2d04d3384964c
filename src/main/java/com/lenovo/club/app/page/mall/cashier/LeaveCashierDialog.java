/*
 * Shows a centered confirmation dialog when the user tries to leave the cashier, with a message
 * built from the given time text and two buttons. The continue button only closes the dialog. The
 * leave button closes it, asks MallOrderPageDispatcher for a status, and then, depending on the
 * result and handleFlag, finishes the activity, opens the my-order page or opens a mall web page.
 * The window width is computed from the screen width in onCreate and computed again whenever the
 * configuration changes.
 */
package com.lenovo.club.app.page.mall.cashier;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.util.MallOrderPageDispatcher;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class LeaveCashierDialog extends Dialog {

    private TextView mGoOnTv;
    private TextView mLeaveTv;
    private TextView mContentTv;
    /**
     * This is the only argument passed to the cashier_leave_dialog_content format string.
     */
    private String mTime;
    private Activity mActivity;
    private String url;
    /**
     * Compared with "native_order" in the leave flow; any other value, including null, takes the
     * my-order path.
     */
    public String handleFlag;

    public LeaveCashierDialog(Activity context, String time, String url, String handleFlag) {
        super(context);
        mTime = time;
        mActivity = context;
        this.url = url;
        this.handleFlag = handleFlag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_leave_cashier);
        setDialogParams();
        mGoOnTv = findViewById(R.id.tv_goon);
        mLeaveTv = findViewById(R.id.tv_leave);
        mContentTv = findViewById(R.id.dialog_content);
        mContentTv.setText(String.format(mActivity.getString(R.string.cashier_leave_dialog_content)
                , mTime));
        mGoOnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mLeaveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The callback decides the destination. If isFirst is true and the flag is
                // "native_order", it only finishes the activity. If isFirst is true otherwise, it
                // opens the my-order page and then finishes. If isFirst is false, it opens the URL
                // handed back by the dispatcher and then finishes.
                new MallOrderPageDispatcher().statusListener(new MallOrderPageDispatcher.Callback() {
                    @Override
                    public void onStatus(boolean isFirst, String url) {
                            if(isFirst){
                                if ("native_order".equals(handleFlag)) {
                                    if (mActivity != null) {
                                        mActivity.finish();
                                    }
                                    // Returning here skips both the my-order page and the second
                                    // finish call below.
                                    return;
                                }
                                UIHelper.showSimpleBack(getContext(), SimpleBackPage.MY_ORDER);
                            } else {
                                UIHelper.openMallWeb(getContext(), url);
                            }
                            if (mActivity != null) {
                                mActivity.finish();
                            }
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        FrameLayout frameLayout = findViewById(R.id.dialog_container);
        // An empty child view acts as a hook: its onConfigurationChanged reapplies the window
        // size, for example after rotation, because a Dialog gets no such callback of its own.
        frameLayout.addView(new View(getContext()) {
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setDialogParams();
            }
        });
    }

    private void setDialogParams() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(getContext().getResources()
                    .getDrawable(android.R.color.transparent));
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is the screen width minus the space_90 dimension; for example, a 1080 px
            // screen with space_90 at 270 px gives an 810 px dialog. Height keeps its existing
            // value.
            lp.width = (int) (TDevice.getScreenWidth(getContext()) - getContext().getResources()
                    .getDimensionPixelOffset(R.dimen.space_90));
            window.setAttributes(lp);
        }
    }
}
