package com.ixtavik.yaguplayer.live;

import android.view.View;

import com.ixtavik.yaguplayer.live.widget.media.IMuduLiveController;

/**
 * Live playback driven from the UI. The int results are the codes of LiveConstant:
 * ADAPTER_RESULT_OK (1221) on success, LIVE_PLAYER_NOT_CREATED (-201) or LIVE_RENDER_NOT_CREATED
 * (-203) when the player or its render view is missing.
 */
public interface IMuduLivePlayManager {

    void setTag(Object tag);

    Object getTag();

    void bindRenderView();

    int setRenderRotation(MuduLiveConstant.RenderRotation renderRotation);

    int setAspectRatio(int aspectRatio);

    int stopPlay();

    boolean isPlaying();

    int pause();

    int pauseVideo();

    int pauseAudio();

    int resume();

    int resumeVideo();

    int resumeAudio();

    /**
     * In milliseconds.
     */
    int getCurrentPosition();

    int getDuration();

    int getPlayableDuration();

    void seekTo(int position);

    void setRate(float rate);

    float getRate();

    /**
     * The picture reaches MuduLiveListener.onSnapShotComplete.
     */
    int snapShot();

    int setVolume(int volume);

    void destroy();

    View getRenderView();

    void bindMediaController(IMuduLiveController ctl);

    void setLiveListener(MuduLiveListener listener);
}
