/*
 * Stand-in for tv.danmaku.ijk.media.muduplayer.IjkMediaPlayer, the native (FFmpeg) player of a
 * vendor ijkplayer build (not served; no native code here). It renders nothing: see
 * AbstractMediaPlayer. Options and speed are kept; the native invoke listener is never called.
 */
package tv.danmaku.ijk.media.muduplayer;

import android.content.Context;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class IjkMediaPlayer extends AbstractMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int IJK_LOG_ERROR = 6;
    /** FourCC "RV32". */
    public static final int SDL_FCC_RV32 = 0x32335652;

    private static int logLevel;
    private final Map<String, Object> options = new LinkedHashMap<>();
    private float speed = 1f;
    private OnNativeInvokeListener onNativeInvokeListener;

    public interface OnNativeInvokeListener {
        boolean onNativeInvoke(int what, Bundle args);
    }

    public IjkMediaPlayer(Context context) {
    }

    public static void native_setLogLevel(int level) {
        logLevel = level;
    }

    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    public void setOption(int category, String name, String value) {
        options.put(category + ":" + name, value);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    /** No media is open, so there are no tracks: selecting one changes nothing. */
    public void selectTrack(int track) {
    }

    public void deselectTrack(int track) {
    }

    /** The selected track of a type: none (-1). */
    public int getSelectedTrack(int trackType) {
        return -1;
    }

    public void setOnNativeInvokeListener(OnNativeInvokeListener listener) {
        onNativeInvokeListener = listener;
    }
}
