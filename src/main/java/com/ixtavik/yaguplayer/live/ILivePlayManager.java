/*
 * Interface for driving on-demand and live playback from the UI layer: start, pause, resume, stop,
 * destroy and snapshot calls return int results. It reuses the listener types nested in
 * ILivePlayer, exposes state queries, accepts a local path or a Uri with headers, and ties a media
 * controller and a render view to playback. Rotation is chosen with the nested RenderRotation
 * enum.
 */
package com.ixtavik.yaguplayer.live;

import android.net.Uri;
import android.view.View;

import com.ixtavik.yaguplayer.video.widget.media.IMediaController;

import java.util.Map;

/**
 * 点播、直播播放接口，直接在UI层控制播放
 */
public interface ILivePlayManager {

    /**
     * 启动播放
     *
     * @return
     */
    int start();

    /**
     * 暂停播放
     *
     * @return
     */
    int pause();

    /**
     * 恢复播放
     *
     * @return
     */
    int resume();

    /**
     * 停止播放
     *
     * @return
     */
    int stopPlay();

    /**
     * 销毁播放器
     */
    void destroy();


    /**
     * 截图
     *
     * @return
     */

    int snapShot();

    /**
     * 设置监听器
     *
     * @param listener
     */
    void setInfoListener(ILivePlayer.OnInfoListener listener);


    /**
     * Receives error callbacks through ILivePlayer.OnErrorListener.
     */
    void setErrorListener(ILivePlayer.OnErrorListener listener);

    void setCompleteListener(ILivePlayer.OnCompleteListener listener);

    void setPrepareListener(ILivePlayer.OnPreparedListener listener);

    void setVideoSizeChangedListener(ILivePlayer.OnVideoSizeChangedListener  listener);

    void setSnapShotListener(ILivePlayer.OnSnapShotListener listener);


    boolean isPlaying();
    boolean isPaused();
    boolean isError();
    boolean isInPlaybackState();


    /**
     * 设置播放本地文件
     * */
    int startPlay(String localUrl);
    /**
     * Plays a Uri; the header map is passed along with the source.
     */
    int startPlay(Uri uri, Map<String, String> headers);
    int setRenderRotation(RenderRotation renderRotation);
    /**
     * Takes an int aspect-ratio mode.
     */
    int setAspectRatio(int aspectRatio);
    /**
     * 绑定MediaController
     * */
    void bindMediaController(IMediaController mediaController);
    /**
     * 绑定renderView,用于播放画面显示，并负责一些视频尺寸的调整等
     * */
    void bindRenderView();
    /**
     * Returns the View that bindRenderView uses for drawing.
     */
    View getRenderView();


    /**
     * Each constant carries its angle in degrees; RENDER_ROTATION means 0.
     */
    enum RenderRotation{
        RENDER_ROTATION(0),
        RENDER_ROTATION_180(180),
        RENDER_ROTATION_270(270),
        RENDER_ROTATION_90(90);

        private int rotation;
        RenderRotation(int rotation){
            this.rotation = rotation;
        }

        public int getRotation(){
            return this.rotation;
        }
    }


}
