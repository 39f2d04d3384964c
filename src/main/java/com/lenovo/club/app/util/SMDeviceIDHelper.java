/*
 * Fetches the device identifier from the SmAntiFraud SDK on an AsyncTask worker thread and hands
 * it to the callback on the main thread, calling onError instead when the SDK call throws.
 */
package com.lenovo.club.app.util;

import android.os.AsyncTask;

import com.ishumei.smantifraud.SmAntiFraud;

public class SMDeviceIDHelper {

    public interface SMDeviceIDCallback {
        void onSuccess(String deviceId);
        void onError(Exception e);
    }
    public static void getSMDeviceIDAsync(final SMDeviceIDCallback callback) {
        new AsyncTask<Void, Void, String>() {
            // Set only when the SDK call throws. onPostExecute checks it to choose onError, so a
            // null id without an exception still reaches onSuccess.
            private Exception exception;

            @Override
            protected String doInBackground(Void... voids) {
                try {
                    return SmAntiFraud.getDeviceId();
                } catch (Exception e) {
                    exception = e;
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String deviceId) {
                if (exception != null) {
                    callback.onError(exception);
                } else {
                    callback.onSuccess(deviceId);
                }
            }
        }.execute();
    }
}
