/*
 * Stand-in for tv.danmaku.ijk.media.muduplayer.AbstractMediaPlayer (vendor ijkplayer build, not
 * served): the shared part of IjkMediaPlayer and AndroidMediaPlayer here. No media is decoded
 * or rendered: the player keeps the state the calls set (data source, preparing, playing,
 * paused, stopped, position, volume, speed) and keeps the listeners, none of which it calls,
 * since nothing is ever prepared, played or completed.
 */
package tv.danmaku.ijk.media.muduplayer;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.muduplayer.misc.IMediaDataSource;
import tv.danmaku.ijk.media.muduplayer.misc.ITrackInfo;

/**
 * Each call here only sets the fields above. Only a released player (STATE_END) makes the guarded
 * calls throw, so prepareAsync, start, pause and stop are accepted in any order, and isPlaying
 * reads the state back.
 */
public abstract class AbstractMediaPlayer implements IMediaPlayer {
    static final int STATE_IDLE = 0;
    static final int STATE_INITIALIZED = 1;
    static final int STATE_PREPARING = 2;
    static final int STATE_PLAYING = 3;
    static final int STATE_PAUSED = 4;
    static final int STATE_STOPPED = 5;
    static final int STATE_END = 6;

    int state = STATE_IDLE;
    Object dataSource;
    long position;
    float leftVolume = 1f;
    float rightVolume = 1f;
    boolean looping;
    Surface surface;
    SurfaceHolder display;

    OnPreparedListener onPreparedListener;
    OnCompletionListener onCompletionListener;
    OnBufferingUpdateListener onBufferingUpdateListener;
    OnSeekCompleteListener onSeekCompleteListener;
    OnVideoSizeChangedListener onVideoSizeChangedListener;
    OnErrorListener onErrorListener;
    OnInfoListener onInfoListener;

    private void checkNotReleased() {
        if (state == STATE_END) {
            throw new IllegalStateException("player released");
        }
    }

    private void setSource(Object source) {
        checkNotReleased();
        dataSource = source;
        state = STATE_INITIALIZED;
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        display = sh;
        surface = sh == null ? null : sh.getSurface();
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    @Override
    public void setDataSource(String path) throws IOException {
        setSource(path);
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        setSource(uri);
    }

    @Override
    public void setDataSource(FileDescriptor fd) throws IOException {
        setSource(fd);
    }

    @Override
    public void setDataSource(IMediaDataSource mediaDataSource) {
        setSource(mediaDataSource);
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        checkNotReleased();
        state = STATE_PREPARING;
    }

    @Override
    public void start() throws IllegalStateException {
        checkNotReleased();
        state = STATE_PLAYING;
    }

    @Override
    public void stop() throws IllegalStateException {
        checkNotReleased();
        state = STATE_STOPPED;
    }

    @Override
    public void pause() throws IllegalStateException {
        checkNotReleased();
        state = STATE_PAUSED;
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        checkNotReleased();
        // Negative times clamp to 0. The position then stays put, because nothing advances it
        // during playing, unlike a real player.
        position = Math.max(0, msec);
    }

    @Override
    public void reset() {
        state = STATE_IDLE;
        dataSource = null;
        position = 0;
    }

    @Override
    public void release() {
        reset();
        state = STATE_END;
        surface = null;
        display = null;
        onPreparedListener = null;
        onCompletionListener = null;
        onBufferingUpdateListener = null;
        onSeekCompleteListener = null;
        onVideoSizeChangedListener = null;
        onErrorListener = null;
        onInfoListener = null;
    }

    @Override
    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    @Override
    public long getCurrentPosition() {
        return position;
    }

    /** Nothing is decoded, so the length is unknown: 0. */
    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getPlayableDuration() {
        return 0;
    }

    /**
     * Width, height and the aspect-ratio parts return 0 here, where a real player reports the
     * decoded video's values once prepared.
     */
    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public int getVideoSarNum() {
        return 0;
    }

    @Override
    public int getVideoSarDen() {
        return 0;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /**
     * The stream type, screen-on, logging and PTS-interval settings are ignored by this stub.
     */
    @Override
    public void setAudioStreamType(int streamType) {
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    @Override
    public void setLogEnabled(boolean enable) {
    }

    @Override
    public void setPTSInterval(int ptsInterval) {
    }

    @Override
    public ITrackInfo[] getTrackInfo() {
        return new ITrackInfo[0];
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }
}
