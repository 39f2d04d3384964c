/*
 * Binds to the download service and reports an app update download to the user. When the service
 * connects, the binder is cast, the callback below is registered on it, and only then is the
 * download started. Only a forced update builds a non-cancelable progress dialog. Later progress,
 * cancel, success and fail events change that dialog only if it exists and is showing, so a
 * non-forced download is only logged. Cancel, success and fail each unbind this connection, ending
 * its use for that download.
 */
package com.lenovo.club.app.update;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.ICallbackResult;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.TDevice;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class DownloadServiceConnection implements ServiceConnection {

    private final static String TAG = "DownloadServiceConnection";

    /**
     * Used both to inflate the dialog and to unbind, so it must be the context that bound this
     * connection.
     */
    private Context context;
    private boolean forceUpdate;
    /**
     * This field and the three views below are set only in onDownloadStart when forceUpdate is
     * true. Otherwise they stay null, which the dialog null checks in every later callback guard
     * against.
     */
    private AlertDialog dialog;
    private TextView titleView;
    private ProgressBar progressBar;
    private Button btn_button;

    public DownloadServiceConnection(Context context, boolean forceUpdate){
        this.context = context;
        this.forceUpdate =  forceUpdate;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Assumes the bound service returns a DownloadService.DownloadBinder; any other binder
        // type throws ClassCastException here.
        DownloadService.DownloadBinder downloadBinder = (DownloadService.DownloadBinder) service;
        downloadBinder.addCallback(callback);
        downloadBinder.start();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) { }


    /**
     * Shares the outer dialog and view fields across calls, so onDownloadStart must run before the
     * other events can show anything.
     */
    private ICallbackResult callback = new ICallbackResult() {

        @Override
        public void onDownloadStart() {
            Logger.debug(TAG, "onDownloadStart----forceUpdate---->"+forceUpdate);
            if(forceUpdate) {
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_update_progressbar, null);
                titleView = view.findViewById(R.id.tv_title);
                progressBar = view.findViewById(R.id.ps_download);
                btn_button = view.findViewById(R.id.btn_button);
                // Made non-cancelable so a forced update cannot be dismissed with the back button
                // or an outside touch.
                dialog = DialogHelp.getDialog(context, view).create();
                dialog.setCancelable(false);
                progressBar.setProgress(0);
                dialog.show();
            }
        }

        @Override
        public void onDownloadProgress(int progress) {
            Logger.debug(TAG, "onDownloadProgress---progress--->"+progress);
            if(dialog != null && dialog.isShowing()) {
                // The percent sign is appended before formatting, so progress 42 fills the
                // string's placeholder with "42%".
                titleView.setText(context.getResources().getString(R.string.tv_download_progress, progress + "%"));
                progressBar.setProgress(progress);
            }
        }

        @Override
        public void onDownloadCancel() {
            Logger.debug(TAG, "onDownloadCancel");
            if(dialog != null && dialog.isShowing()) {
                titleView.setText(context.getResources().getString(R.string.tv_app_update_cancel));
                btn_button.setText(context.getResources().getString(R.string.tv_app_update_again));
                btn_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry restarts the update check only when the context is MainActivity;
                        // from any other context it just dismisses the dialog.
                        if(context instanceof MainActivity)
                            ((MainActivity) context).checkUpdate();
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                btn_button.setVisibility(View.VISIBLE);
            }
            // Context.unbindService throws IllegalArgumentException for a connection that is not
            // bound, so the exception is caught and only printed.
            try {
                context.unbindService(DownloadServiceConnection.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloadSuccess(final String apkPath) {
            Logger.debug(TAG, "onDownloadSuccess");
            if(dialog != null && dialog.isShowing()) {
                titleView.setText(context.getResources().getString(R.string.tv_app_update_success));
                // Forced to 100 whatever the last reported progress was.
                progressBar.setProgress(100);
                btn_button.setText(context.getResources().getString(R.string.tv_app_update_install));
                // The install button leaves the dialog open, so the user can tap install again.
                btn_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TDevice.checkInstallApk(context, apkPath);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                btn_button.setVisibility(View.VISIBLE);
            }
            try {
                context.unbindService(DownloadServiceConnection.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloadFail() {
            Logger.debug(TAG, "onDownloadFail");
            // Same handling as cancel, differing only in the title text shown.
            if(dialog != null && dialog.isShowing()) {
                titleView.setText(context.getResources().getString(R.string.tv_app_update_fail));
                btn_button.setText(context.getResources().getString(R.string.tv_app_update_again));
                btn_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(context instanceof MainActivity)
                            ((MainActivity) context).checkUpdate();
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                btn_button.setVisibility(View.VISIBLE);
            }
            try {
                context.unbindService(DownloadServiceConnection.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

}
