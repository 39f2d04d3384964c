package com.ixtavik.yaguplayer.live;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.ixtavik.yaguplayer.live.widget.entity.LivePlayerStatistics;

/**
 * 文件名: ILivePlayer.java
 * 描述: 播放接口
 */
public interface ILivePlayer {

    /**
     * 设置消息监听器
     *
     * @param listener
     */
    void setInfoListener(OnInfoListener listener);

    /**
     * 设置错误监听器
     *
     * @param listener
     */
    void setErrorListener(OnErrorListener listener);

    /**
     * 设置播放结束监听器
     *
     * @param listener
     */
    void setCompleteListener(OnCompleteListener listener);

    /**
     * 设置播放准备监听器
     *
     * @param listener
     */
    void setPrepareListener(OnPreparedListener listener);


    /**
     * 设置视频size变化监听器
     *
     * @param listener
     */

    void setVideoSizeChangedListener(OnVideoSizeChangedListener  listener);

    /**
     * 设置截图监听器
     *
     * @param listener
     */
    void setSnapShotListener(OnSnapShotListener listener);




    /**
     * 消息回调接口
     */
    interface OnInfoListener {

        /**
         * 消息回调接口，供上层获取消息
         *
         * @param iLivePlayer 播放器实例
         * @param code        消息码
         * @param result      上下文
         * @param extra       附加信息
         * @return true拦截消息
         */
        boolean onInfo(ILivePlayer iLivePlayer, int code, int result, Bundle extra);
    }

    /**
     * 错误回调接口
     */
    interface OnErrorListener {

        /**
         * 错误回调接口，供上层获取消息
         *
         * @param iLivePlayer
         * @param code
         * @param result
         * @param extra
         * @return true拦截消息
         */
        boolean onError(ILivePlayer iLivePlayer, int code, int result, Bundle extra);
    }

    /**
     * 直播结束回调
     */
    interface OnCompleteListener {

        /**
         * 播放结束时的回调
         *
         * @param iLivePlayer
         */
        void onCompletion(ILivePlayer iLivePlayer);
    }

    /**
     * 直播状态回调
     */
    interface OnPreparedListener {

        /**
         * 直播状态回调。 <br>
         * 补充说明: 开始准备播放时回调
         *
         * @param iLivePlayer
         */
        void onPrepared(ILivePlayer iLivePlayer);
    }


    /**
     * 视频尺寸变化回调
     */
    interface OnVideoSizeChangedListener {

        /**
         * 视频的宽、高改变时的回调，供上层获取消息
         *
         * @param iLivePlayer
         * @param width       视频宽
         * @param height      视频高
         * @param sarNum
         * @param sarDen
         */
        void onVideoSizeChanged(ILivePlayer iLivePlayer, int width, int height, int sarNum, int sarDen);
    }



    /**
     * 截图回调接口，供上层获取截图图片引用
     */
    interface OnSnapShotListener {
        /**
         * Gets only the captured bitmap and no ILivePlayer argument, unlike the other callbacks,
         * so a listener shared by several players cannot tell which player produced the image.
         */
        void onSnapShot(Bitmap bitmap);
    }

    /**
     * 播放器消息监听器
     */
    interface LiveListener {

        /**
         * 监听错误
         *
         * @param p         播放器
         * @param code      错误码
         * @param msg       附加信息
         * @param exParam   扩展信息参数
         */
        void onError(ILivePlayer p, int code, String msg, Bundle exParam);

        /**
         * 监听警告
         *
         * @param p         播放器
         * @param code      警告码
         * @param msg       附加信息
         * @param exParam   扩展信息参数
         */
        void onWaring(ILivePlayer p, int code, String msg, Bundle exParam);

        /**
         * 监听连接
         *
         * @param p         播放器
         * @param param     扩展信息参数
         */
        void onConnected(ILivePlayer p, Bundle param);

        /**
         * 渲染视频第一帧时回调
         *
         * @param p     播放器
         */
        void onVideoPlaying(ILivePlayer p, boolean isFirst, Bundle exParam);

        /**
         * 渲染音频第一帧时回调
         *
         * @param p     播放器
         */
        void onAudioPlaying(ILivePlayer p, boolean isFirst, Bundle exParam);

        /**
         * 播放器Loading时
         *
         * @param p     播放器
         */
        void onVideoLoading(ILivePlayer p, Bundle exParam);

        /**
         * 音频播放卡时回调
         *
         * @param p
         * @param exParam
         */
        void onAudioLoading(ILivePlayer p, Bundle exParam);


        /**
         * 播放视频尺寸更新时回调
         *
         * @param p
         * @param width
         * @param height
         */
        void onVideoSizeChange(ILivePlayer p, int width, int height);


        /**
         * 播放Statistics更新回调
         *
         * @param p
         * @param statistics
         */
        void onStatisticsUpdate(ILivePlayer p, LivePlayerStatistics statistics);

        /**
         * 监听snapshot回调
         *
         * @param bitmap
         */
        void onSnapShotComplete(ILivePlayer p, Bitmap bitmap);

        /**
         * 监听播放音量
         *
         * @param volume
         */

        void onPlayoutVolumeUpdate(ILivePlayer p, int volume);

        /**
         * 直播结束回调
         *
         * @param iLivePlayer
         */
        void onLiveComplete(ILivePlayer iLivePlayer, boolean success, Bundle extra);
    }

}
