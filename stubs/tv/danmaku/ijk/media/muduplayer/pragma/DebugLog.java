/* Stand-in for tv.danmaku.ijk.media.muduplayer.pragma.DebugLog (vendor ijkplayer build, not served): debug logging. */
package tv.danmaku.ijk.media.muduplayer.pragma;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
