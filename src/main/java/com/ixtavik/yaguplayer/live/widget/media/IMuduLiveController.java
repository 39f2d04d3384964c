package com.ixtavik.yaguplayer.live.widget.media;

/**
 * Playback controls bound to an IMuduLivePlayManager: enabled once the stream is prepared, shown
 * on resume and hidden on completion or error.
 */
public interface IMuduLiveController {
    void hide();

    void setEnabled(boolean enabled);

    void show();

    void show(int timeout);
}
