/*
 * Runs CheckDevice.checkStatus on an AsyncTask background thread and hands the outcome to the
 * callback on the main thread in onPostExecute. An exception thrown by the check is kept in a
 * field and sent to onError instead of onSuccess. The callback is invoked without a null check.
 */
package com.lenovo.club.app.util;

import android.os.AsyncTask;

import com.lenovo.club.app.service.config.CheckDevice;

public class CheckDeviceHelper {
    public interface CheckCallback {
        void onSuccess(Integer result);

        void onError(Exception e);
    }

    public static void checkStatus(CheckCallback callback) {
        new AsyncTask<Void, Void, Integer>() {
            Exception exception;

            @Override
            protected Integer doInBackground(Void... params) {
                try {
                    return CheckDevice.checkStatus();
                } catch (Exception e) {
                    exception = e;
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Integer result) {
                if (exception != null) {
                    callback.onError(exception);
                } else {
                    callback.onSuccess(result);
                }
            }
        }.execute();
    }
}
