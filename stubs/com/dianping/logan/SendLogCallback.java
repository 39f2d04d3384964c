/* Stand-in for com.dianping.logan.SendLogCallback (log storage library, not served): the result of sending a day's log. */
package com.dianping.logan;

public interface SendLogCallback {
    void onLogSendCompleted(int statusCode, byte[] data);
}
