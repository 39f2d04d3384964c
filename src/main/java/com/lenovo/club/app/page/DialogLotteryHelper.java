/*
 * Decides, after a sign-in, a new post or a reply, whether to offer the lottery dialog.
 * isShowDialog records the trigger type and fetches the shake state, but only when one of the two
 * lottery switches is on. The success callback checks that state against the stored type and may
 * show a dialog whose confirm button opens the lottery page. A failed request shows the server's
 * message as a toast. With both switches off, nothing happens.
 */
package com.lenovo.club.app.page;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.core.lotteryswitch.impl.SwitchActionImpl;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.Switch;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.MyDialog;
import com.lenovo.club.shake.ShakeState;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class DialogLotteryHelper {
    private Activity activity;
    /**
     * The success callback reads this trigger type. Calling isShowDialog again before the reply
     * arrives changes which rule is applied.
     */
    private int currentType = LOTTERY_TYPE_SIGN;
    public static final int  LOTTERY_TYPE_SIGN = 0;
    public static final int  LOTTERY_TYPE_ARTICLE = 1;
    public static final int  LOTTERY_TYPE_REPLY = 2;

    public DialogLotteryHelper(Activity activity){
        this.activity = activity;
    }

    public void isShowDialog(int type){
        currentType = type;
        // Either switch alone enables the check.
        if (Switch.lotterySwitch || Switch.nativelotterySwitch) {
            new SwitchActionImpl(activity).shakeState(new ActionCallbackListner<ShakeState>() {
                @Override
                public void onSuccess(ShakeState info, int resultCode) {
                    requestShowDialogSuccess(info);
                }

                @Override
                public void onFailure(ClubError error) {
                    requestShowDialogFailed(error);
                }
            }, "ShakeState");

        }


    }

    private void requestShowDialogFailed(ClubError error) {
        AppContext.showToast(error.getErrorMessage());
    }

    /**
     * Sign-in shows the dialog unless shaking is limited. Posts and replies also need their own
     * flag on: for example, limit false with articleShake true shows it for a post, while limit
     * true hides it for every type. Unlisted types show nothing.
     */
    private void requestShowDialogSuccess(ShakeState info) {
        switch (currentType){
            case LOTTERY_TYPE_SIGN:
                if (info.isLimitShake()) return;
                showDialog();
                break;
            case LOTTERY_TYPE_ARTICLE:
                if (!info.isLimitShake() && info.isArticleShake()){
                    showDialog();
                }
                break;
            case LOTTERY_TYPE_REPLY:
                if (!info.isLimitShake() && info.isReplyShake()){
                    showDialog();
                }
                break;
        }
    }

    private void showDialog() {
        // The callback is asynchronous, so nothing is shown once the activity is gone or
        // finishing.
        if (activity != null && !activity.isFinishing()) {
            View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_add_lottery_layout, null);
            final MyDialog dialog = DialogHelp.getMyDialog(activity, inflate, R.style.my_dialog);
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
                    UIHelper.showSimpleBack(activity, SimpleBackPage.LOTTERY);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            inflate.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }

    }
}
