/*
 * Static helpers that act only when the given player is an IjkMediaPlayer, found by one instanceof
 * check, and otherwise do nothing.
 */
package com.ixtavik.yaguplayer.video.widget.media;

import tv.danmaku.ijk.media.muduplayer.IMediaPlayer;
import tv.danmaku.ijk.media.muduplayer.IjkMediaPlayer;

/**
 * Track selection, which only the IJK player offers; other players (or none) select nothing and
 * report no selected track (-1).
 */
public class MediaPlayerCompat {

    /**
     * A null player fails the instanceof test, so null is handled the same way as a player of
     * another type.
     */
    private static IjkMediaPlayer getIjkMediaPlayer(IMediaPlayer mp) {
        return mp instanceof IjkMediaPlayer ? (IjkMediaPlayer) mp : null;
    }

    public static void selectTrack(IMediaPlayer mp, int stream) {
        IjkMediaPlayer ijkMediaPlayer = getIjkMediaPlayer(mp);
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.selectTrack(stream);
        }
    }

    public static void deselectTrack(IMediaPlayer mp, int stream) {
        IjkMediaPlayer ijkMediaPlayer = getIjkMediaPlayer(mp);
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.deselectTrack(stream);
        }
    }

    public static int getSelectedTrack(IMediaPlayer mp, int trackType) {
        IjkMediaPlayer ijkMediaPlayer = getIjkMediaPlayer(mp);
        if (ijkMediaPlayer == null) {
            return -1;
        }
        // The track type is passed on as given; the IJK player decides the index it returns.
        return ijkMediaPlayer.getSelectedTrack(trackType);
    }
}
