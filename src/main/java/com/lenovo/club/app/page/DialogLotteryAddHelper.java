/*
 * Asks the server to add shake chances for the user and reacts to the reply. dialogLottery records
 * whether a dialog is wanted, then starts an asynchronous request. On success, the new count is
 * copied into MyLotteryFragment.times and a local broadcast tells listeners to refresh. If a
 * dialog is wanted and the activity is still alive, a dialog then offers to open the lottery page.
 * On failure, only a toast with the server's message is shown.
 */
package com.lenovo.club.app.page;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseApplication;
import com.lenovo.club.app.core.shake.impl.ShakeActionImpl;
import com.lenovo.club.app.page.user.MyLotteryFragment;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.MyDialog;
import com.lenovo.club.shake.UserShake;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class DialogLotteryAddHelper {
   private Activity mActivity;
    /**
     * Each dialogLottery call sets this and the success callback reads it later, so a later call
     * changes what a pending reply does.
     */
    private boolean isShowDialog = true;
    private String TAG = getClass().getSimpleName();
    public DialogLotteryAddHelper(Activity activity){
        this.mActivity = activity;
    }

    public void dialogLottery(){
        // The no-argument form shows the dialog after a successful reply.
        dialogLottery(true);
    }

    public void dialogLottery(boolean isShowDialog){
        this.isShowDialog = isShowDialog;
        incrUserShakeTimes();
    }

    private void incrUserShakeTimes() {
        // The request is built with the application context rather than the activity, and 1 and an
        // empty string are passed as its arguments.
        new ShakeActionImpl(BaseApplication.context()).userShakeTimes(new ActionCallbackListner<UserShake>() {
            @Override
            public void onSuccess(UserShake userShake, int curPage) {
                requestUserLotteryAddSuccess(userShake);
            }

            @Override
            public void onFailure(ClubError error) {
                requestUserLotteryAddFailed(error);
            }
        }, 1, "");
    }

    private void requestUserLotteryAddFailed(ClubError error) {
        AppContext.showToast(error.getErrorMessage());
    }

    private void requestUserLotteryAddSuccess(UserShake userShake) {
        // This static field is shared with the lottery page. It is written before the broadcast so
        // that receivers read the new count.
        MyLotteryFragment.times = userShake.getTimes();
        Logger.debug(TAG, "MyLotteryFragment.times--> "+MyLotteryFragment.times);
        Intent intent = new Intent("com.lenovo.club.action.REFRESH_LOTTERY_TIMES");
        // The intent is limited to the app's own package and sent through LocalBroadcastManager,
        // so only receivers in this process get it.
        intent.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
        // The count and the broadcast are updated even when no dialog is wanted.
        if (!isShowDialog) return;

        // The reply arrives asynchronously, so the activity may be gone or finishing by then.
        if (mActivity != null && !mActivity.isFinishing()){
            View inflate = LayoutInflater.from(mActivity).inflate(R.layout.dialog_add_lottery_layout, null);
            final MyDialog dialog = DialogHelp.getMyDialog(mActivity, inflate, R.style.my_dialog);
            dialog.setCancelable(true);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
            inflate.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Confirm dismisses the dialog first, then opens the LOTTERY simple-back page.
                    UIHelper.showSimpleBack(mActivity, SimpleBackPage.LOTTERY);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            inflate.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only dismisses the dialog.
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }
}
