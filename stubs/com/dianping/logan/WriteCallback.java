/* Stand-in for the write-finished callback of com.dianping.logan.Logan.writeWaitFinish (log storage library, not served). */
package com.dianping.logan;

public interface WriteCallback {
    void onWriteFinished();
}
