/*
 * Receives a log upload's success flag or an error message text.
 */
package com.lenovo.club.app.core.upload.view;

public interface MonitorLogUpView {

    void showUpLoadLogsStatus(boolean status);

    void showUpLogsError(String error);
}
