/*
 * Checks for an app update on the main update channel and shows an update dialog when the server's
 * version code is higher than the installed one. checkUpdate sends the request through
 * UpdateChannelActionImpl and stores the result in mUpdate, which onFinishCheck and showUpdateInfo
 * then read. Any failure hands the whole check to UpdateManagerForStaff with the same activity and
 * isShow flag. isShow picks between a user-started check with progress and result toasts, and a
 * silent check that sends a local APP_UPDATE broadcast instead.
 */
package com.lenovo.club.app.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.AppManager;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseApplication;
import com.lenovo.club.app.core.update.UpdateChannelConstract;
import com.lenovo.club.app.core.update.impl.UpdateChannelActionImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.ToastHelper;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.update.UpdateApp;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class UpdateManager
{
    private static final String TAG = "UpdateManager";

    private Activity _activity;

    private ProgressDialog _waitDialog;

    private ToastHelper _waitToast;

    /**
     * True for a user-started check, which shows toasts for progress and for the up-to-date case;
     * false keeps them quiet.
     */
    private boolean isShow;

    private UpdateApp mUpdate;

    public UpdateManager(Activity activity, boolean show) {
        _activity = activity;
        isShow = show;
    }

    /**
     * Compares the installed version code with the server's. For example, installed 120 against
     * server 121 gives true, and equal codes give false.
     */
    public boolean haveNew() {
        if (mUpdate == null) {
            return false;
        } else {
            int i = TDevice.getVersionCode(BaseApplication.context().getPackageName());
            return i < mUpdate.getVersionCode();
        }
    }

    public void checkUpdate() {
        if (isShow) {
            showCheckToast();
        }
        new UpdateChannelActionImpl(new UpdateChannelConstract.AddView() {
            @Override
            public void onResult(UpdateApp update) {
                hideCheckToast();
                // mUpdate must be set before onFinishCheck, because haveNew and showUpdateInfo
                // read the field rather than take a parameter.
                UpdateManager.this.mUpdate = update;
                onFinishCheck();
            }

            @Override
            public void showFailMsg(ClubError error) {
                hideCheckToast();
                Logger.debug(TAG, "启用备选更新");
                // The fallback manager shows its own toasts, including the network-failure one, so
                // no error toast is shown here.
                new UpdateManagerForStaff(_activity, isShow).checkUpdate();
            }
        }).updateApp(TDevice.getUdid(), TDevice.getChannelName());
    }

    private void onFinishCheck() {
        if (haveNew()) {
            // The broadcast goes out only on silent checks; the dialog below appears in both
            // modes.
            if (!isShow) {
                Intent intent = new Intent("com.lenovo.club.action.APP_UPDATE");
                intent.setPackage("com.lenovo.club.app");
                LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
            }
            showUpdateInfo();
            AppContext.set("HAS_NEW_UPDATE", true);
        } else {
            if (isShow) {
                showLastestToast();
            }
            AppContext.set("HAS_NEW_UPDATE", false);
        }
    }

    private void showUpdateInfo() {
        // Skips the dialog when there is no result or the activity is missing or finishing.
        if (mUpdate == null || _activity == null || _activity.isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(_activity).inflate(R.layout.dialog_update, null);
        TextView mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView mTvMsg = (TextView) view.findViewById(R.id.tv_msg);
        Button mLeftBtn = (Button) view.findViewById(R.id.btn_left);
        Button mRightBtn = (Button) view.findViewById(R.id.btn_right);
        mTvMsg.setText(Html.fromHtml(mUpdate.getUpdateLog()));
        AlertDialog dialog = DialogHelp.getDialog(_activity, view).create();
        // The dialog is forced when the minimum version code exceeds 1000162: 1000163 forces,
        // 1000162 does not. The server flag checked below can also force it.
        boolean force = 1000162 < mUpdate.getMinVersionCode() ? true : false;
        mRightBtn.setOnClickListener(v -> {
            Intent intent = new Intent("com.lenovo.club.action.APP_DOWNLOAD");
            // Clears the pending flag once the download starts, then broadcasts APP_DOWNLOAD and
            // starts the download service with the force value.
            AppContext.set("HAS_NEW_UPDATE", false);
            intent.setPackage("com.lenovo.club.app");
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
            UIHelper.openDownLoadService(_activity, mUpdate.getDownloadUrl(), mUpdate.getVersionName(), force);
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //判断强制更新
        if (force || mUpdate.isFlag()) {
            //强制更新
            dialog.setCancelable(false);
            // In the forced case, the left button turns red and exits the app through AppManager
            // after dismissing the dialog.
            mLeftBtn.setTextColor(_activity.getResources().getColor(R.color.tv_red_select_image));
            mLeftBtn.setText(R.string.tv_dialog_exit_app);
            mLeftBtn.setOnClickListener(v -> {
                dialog.dismiss();
                AppManager.getAppManager().AppExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            //非强制更新
            dialog.setCancelable(false);
            // Both branches make the dialog non-cancelable, so the back key and outside taps do
            // not close it. Here the left button only dismisses it.
            mLeftBtn.setText(R.string.tv_dialog_no_update_app);
            mLeftBtn.setOnClickListener(v -> {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        dialog.show();
    }

    /**
     * All toast methods share _waitToast. Each one cancels the previous toast first so messages do
     * not stack, and it tolerates a null return from getMessageToast.
     */
    private void showCheckToast() {
        if (_waitToast != null) {
            _waitToast.cancel();
        }
        _waitToast = ToastHelper.getMessageToast(_activity.getWindow().getDecorView()
                , "正在获取新版本信息...", Toast.LENGTH_SHORT, Gravity.CENTER);
        if (_waitToast != null) {
            _waitToast.show();
        }
    }

    private void hideCheckToast() {
        if (_waitToast != null) {
            _waitToast.cancel();
        }
    }

    private void showLastestToast() {
        if (_waitToast != null) {
            _waitToast.cancel();
        }
        _waitToast = ToastHelper.getMessageToast(_activity.getWindow().getDecorView()
                , "已经是新版本了", Toast.LENGTH_SHORT, Gravity.CENTER);
        if (_waitToast != null) {
            _waitToast.show();
        }
    }
}
