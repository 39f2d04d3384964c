/*
 * Shows a short snackbar on the view given at construction when the system download manager
 * broadcasts that a download finished; every broadcast received is first passed to the analytics
 * helper.
 */
package com.lenovo.club.app.page.article.postdetail.helper;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.lenovo.club.app.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class  DownLoadCompleteReceiver extends BroadcastReceiver {
        /**
         * Snackbar anchor; Snackbar.make searches upward from it for a parent and throws if none
         * is found.
         */
        private  View view;
        public DownLoadCompleteReceiver(View view) {
            this.view = view;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                // Any other broadcast this receiver gets is ignored.
                Snackbar.make(view, R.string.webview_download_complete, Snackbar.LENGTH_SHORT).show();
            }
        }
}
