package com.ixtavik.yaguplayer.video.widget.media;

import android.view.View;
import android.widget.MediaController;

/**
 * Playback controls that MuduVideoView drives: it hands them the player and the anchor view, and
 * shows, hides and enables them as the playback state changes.
 */
public interface IMediaController {
    void hide();

    boolean isShowing();

    void setAnchorView(View view);

    void setEnabled(boolean enabled);

    void setMediaPlayer(MediaController.MediaPlayerControl player);

    void show(int timeout);

    void show();
}
