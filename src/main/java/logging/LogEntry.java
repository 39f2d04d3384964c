/*
 * Mutable log entry whose header and body builders are filled by callers and joined by toString;
 * the other fields are public slots with no logic of their own.
 */
package logging;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class LogEntry {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.CHINESE);
    public long timestamp;
    public long threadId;
    public long time;
    public long threadTime;
    public String timeStart;
    public String timeEnd;
    public String tag;
    public String message;
    public List<String> lines;
    public final StringBuilder header;

    public LogEntry() {
        header = new StringBuilder();
        body = new StringBuilder();
        new ArrayList<>();
    }

    public final StringBuilder body;

    @Override
    public final String toString() {
        // trimIndent drops the blank first and last lines and the shared 13-space indent, leaving
        // header, a newline, and body when neither contains a newline.
        return StringsKt.trimIndent(
                "\n             " + header + "\n             " + body + "\n             ");
    }
}
