/*
 * Stand-in for com.dianping.logan.Logan (log storage and upload library, not served). Logs are
 * written, unencrypted, one line each ("type<TAB>log"), to a file per day under the configured
 * path, on one "Log-Sync-Thread"; the listener is told when a file passes the upload size. Sending
 * is not available here: s() reports status -1 and no data.
 */
package com.dianping.logan;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Logan {
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor(r -> new Thread(r, "Log-Sync-Thread"));
    private static volatile LoganConfig config;

    private Logan() {
    }

    public static void init(LoganConfig loganConfig) {
        config = loganConfig;
    }

    public static void w(String log, int type) {
        writeWaitFinish(log, type, null);
    }

    public static void writeWaitFinish(final String log, final int type, final WriteCallback callback) {
        final LoganConfig c = config;
        WRITER.execute(() -> {
            if (c != null && c.path != null) {
                File dir = new File(c.path);
                File file = new File(dir, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
                if (dir.isDirectory() || dir.mkdirs()) {
                    try (OutputStream out = new FileOutputStream(file, true)) {
                        out.write((type + "\t" + log + "\n").getBytes(StandardCharsets.UTF_8));
                    } catch (IOException ignored) {
                        // A log that cannot be stored is dropped, as the library does.
                    }
                    if (c.writeLimitListener != null && c.uploadLimitSize > 0 && file.length() >= c.uploadLimitSize) {
                        c.writeLimitListener.onReachLimit();
                    }
                }
            }
            if (callback != null) {
                callback.onWriteFinished();
            }
        });
    }

    public static void s(String url, String date, String appKey, String userId, String deviceId,
                         String productId, String category, final SendLogCallback callback) {
        WRITER.execute(() -> {
            if (callback != null) {
                callback.onLogSendCompleted(-1, null);
            }
        });
    }
}
