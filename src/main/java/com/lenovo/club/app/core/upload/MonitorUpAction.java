/*
 * Declares a single call that submits a log string for upload.
 */
package com.lenovo.club.app.core.upload;

public interface MonitorUpAction {

    void logsAdd(String logs);

}
