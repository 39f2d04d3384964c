/*
 * Callback contract for a download: it reports the start, the progress, success with a path,
 * failure, or cancellation.
 */
package com.lenovo.club.app.common;

public interface ICallbackResult {
    void onDownloadProgress(int progress);
    void onDownloadStart();
    void onDownloadSuccess(String path);
    void onDownloadFail();
    void onDownloadCancel();
}
