/*
 * Plain holder of metric values with only public mutable fields and no methods: string and object
 * slots, an error code and a retry count, and start/end timestamp pairs that callers fill in and
 * read directly.
 */
package app.reflect;

public final class MetricsRecord {

    public String label = "";
    public int errorCode = -1;
    public Object hostObject;
    public String statusLine;
    public int retryCount = 1;

    public String pageId;
    public Object pageInfo;
    public Object netInfo;
    public String xcId;

    /**
     * Timestamps start at -1 rather than 0, so a phase that was never stamped stays
     * distinguishable from a recorded time.
     */
    public long loadStart = -1L;
    public long loadEnd = -1L;

    public long firstPaint = -1L;

    public long startTime = -1L;
    public long endTime = -1L;

    public Object logger;
    public Object extraInfo;

    public long requestStart = -1L;
    public long requestEnd = -1L;

    public Object viewHolder;
    public Object extraData;

    public long responseStart = -1L;
    public long responseEnd = -1L;

    public long renderStart = -1L;
    public long renderEnd = -1L;

    public long resumeTime = -1L;
    public long pauseTime = -1L;
    public long stopTime = -1L;

    public long domReady = -1L;

    public Object contextRef;
}
