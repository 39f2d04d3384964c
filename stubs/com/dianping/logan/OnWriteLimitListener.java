/* Stand-in for the listener that com.dianping.logan.LoganConfig.Builder.setWriteLogListener takes (log storage library, not served): told when the log file reaches its upload size. */
package com.dianping.logan;

public interface OnWriteLimitListener {
    void onReachLimit();
}
