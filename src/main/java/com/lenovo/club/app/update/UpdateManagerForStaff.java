/*
 * Runs the fallback update check, which fetches version data as XML through LenovoClubApi and
 * shows an update dialog when the Android entry has a higher version code than the installed app.
 * checkUpdate sends the request with mCheckUpdateHandle. On success the body is parsed into an
 * Update on a one-off background thread, and the result is posted to the main thread for
 * onFinishCheck. onFinishCheck broadcasts, shows the dialog and records HAS_NEW_UPDATE in
 * AppContext. isShow decides whether the progress, failure and up-to-date toasts appear.
 */
package com.lenovo.club.app.update;

import android.app.Activity;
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
import com.lenovo.club.app.api.MyResponseHandler;
import com.lenovo.club.app.api.SDKHttpMyResponse;
import com.lenovo.club.app.api.remote.LenovoClubApi;
import com.lenovo.club.app.common.BaseApplication;
import com.lenovo.club.app.update.model.Update;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.ToastHelper;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.util.XmlUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.ByteArrayInputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import play.club.gallery.utils.HandlerUtils;

/**
 * 版本更新
 */
public class UpdateManagerForStaff
{

    private ToastHelper _waitToast;

    private Activity mActivity;

    private boolean isShow = false;

    public UpdateManagerForStaff(Activity mActivity, boolean isShow) {
        this.mActivity = mActivity;
        this.isShow = isShow;
    }

    /**
     * A null parse result counts as no update. Otherwise the installed code is compared with the
     * Android entry: installed 120 against 121 gives true, and 121 against 121 gives false.
     */
    private boolean haveNew(Update update) {
        if (update == null) {
            return false;
        }

        int i = TDevice.getVersionCode(BaseApplication.context().getPackageName());
        return i < update.getUpdate().getAndroid().getVersionCode();
    }

    public void checkUpdate() {
        if (isShow) {
            showCheckToast();
        }
        LenovoClubApi.checkUpdate(mCheckUpdateHandle);

    }

    /**
     * The handler is created with the instance, so every checkUpdate call on this object shares
     * it. It reads isShow and mActivity only when the response arrives.
     */
    private MyResponseHandler mCheckUpdateHandle = new MyResponseHandler() {
        @Override
        public void onFailure(SDKHttpMyResponse response, Throwable throwable) {
            // A network failure ends the check here because there is no further fallback. The user
            // is told only when isShow is true.
            hideCheckToast();
            if (isShow) {
                showFaileToast();
            }
        }

        @Override
        public void onSuccess(SDKHttpMyResponse response) {
            hideCheckToast();
            // A new single-thread executor keeps XML parsing off the thread that delivered the
            // response.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                ByteArrayInputStream ins = new ByteArrayInputStream(response.getBody().getBytes());
                Update update = XmlUtils.toBean(Update.class, ins);
                // onFinishCheck touches toasts, views and dialogs, so it is posted to the main
                // handler instead of running on the executor thread.
                HandlerUtils.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        UpdateManagerForStaff.this.onFinishCheck(update);
                    }
                });
            });
            // shutdown still lets the submitted parse task finish and then ends the thread, so no
            // idle executor is left after each response.
            executor.shutdown();

        }
    };

    private void onFinishCheck(Update update) {
        // Same decision as the main manager: broadcast only on a silent check, show the dialog in
        // both modes, and record the outcome in the flag.
        if (haveNew(update)) {
            if (!isShow) {
                Intent intent = new Intent("com.lenovo.club.action.APP_UPDATE");
                intent.setPackage("com.lenovo.club.app");
                LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
            }
            showUpdateInfo(update);
            AppContext.set("HAS_NEW_UPDATE", true);
        } else {
            if (isShow) {
                showLastestToast();
            }
            AppContext.set("HAS_NEW_UPDATE", false);
        }
    }

    private void showUpdateInfo(Update update) {
        // Skips the dialog when parsing gave nothing or the activity is missing or finishing.
        if (update == null || mActivity == null || mActivity.isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_update, null);
        TextView mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView mTvMsg = (TextView) view.findViewById(R.id.tv_msg);
        Button mLeftBtn = (Button) view.findViewById(R.id.btn_left);
        Button mRightBtn = (Button) view.findViewById(R.id.btn_right);
        mTvMsg.setText(Html.fromHtml(update.getUpdate().getAndroid().getUpdateLog()));
        AlertDialog dialog = DialogHelp.getDialog(mActivity, view).create();
        // Forced when the minimum version code is higher than 1000162, so 1000162 itself does not
        // force here. Only this comparison decides forcing in this class.
        boolean force = 1000162 < update.getUpdate().getAndroid().getMinVersionCode() ? true : false;

        // Clears the pending flag, broadcasts APP_DOWNLOAD and starts the download service with
        // this dialog's force value.
        mRightBtn.setOnClickListener(v -> {
            Intent intent = new Intent("com.lenovo.club.action.APP_DOWNLOAD");
            AppContext.set("HAS_NEW_UPDATE", false);
            intent.setPackage("com.lenovo.club.app");
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
            UIHelper.openDownLoadService(mActivity, update.getUpdate().getAndroid().getDownloadUrl()
                    , update.getUpdate().getAndroid().getVersionName(), force);
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //判断强制更新
        if (force) {
            //强制更新
            dialog.setCancelable(false);
            // The dialog cannot be cancelled, so the user must pick a button. In the forced case
            // the red left button dismisses the dialog and exits the app through AppManager.
            mLeftBtn.setTextColor(mActivity.getResources().getColor(R.color.tv_red_select_image));
            mLeftBtn.setText(R.string.tv_dialog_exit_app);
            mLeftBtn.setOnClickListener(v -> {
                dialog.dismiss();
                AppManager.getAppManager().AppExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            //非强制更新
            dialog.setCancelable(false);
            // When the update is not forced, the left button only dismisses the dialog.
            // HAS_NEW_UPDATE stays true until the download button is tapped.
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
        _waitToast = ToastHelper.getMessageToast(mActivity.getWindow().getDecorView()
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
        _waitToast = ToastHelper.getMessageToast(mActivity.getWindow().getDecorView()
                , "已经是新版本了", Toast.LENGTH_SHORT, Gravity.CENTER);
        if (_waitToast != null) {
            _waitToast.show();
        }
    }

    /**
     * This toast is reached only from onFailure, and only when isShow is true.
     */
    private void showFaileToast() {
        if (_waitToast != null) {
            _waitToast.cancel();
        }
        _waitToast = ToastHelper.getMessageToast(mActivity.getWindow().getDecorView()
                , "网络异常，无法获取新版本信息", Toast.LENGTH_SHORT, Gravity.CENTER);
        if (_waitToast != null) {
            _waitToast.show();
        }
    }
}
