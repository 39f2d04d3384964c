package com.ixtavik.yaguplayer.live;

import com.ixtavik.yaguplayer.live.widget.entity.LivePlayerStatistics;

/**
 * 超低延时接口，音视频暂停、继续，缓存设置，播放音量调节
 */
public interface IRealTimeFun {
    /**
     * 暂停视频
     *
     * @return
     */
    int pauseVideo();

    /**
     * 恢复视频
     *
     * @return
     */
    int resumeVideo();

    /**
     * 暂停音频
     *
     * @return
     */
    int pauseAudio();

    /**
     * 恢复音频
     *
     * @return
     */
    int resumeAudio();

    /**
     * 设置超低延时缓存大小，单位：秒
     *
     * @param minCacheTime 最小缓存时间
     * @param maxCacheTime 最大缓存时间
     * @return
     */
    int setCacheParams(float minCacheTime, float maxCacheTime);

    /**
     * 调节播放音量
     *
     * @param volume 调节的音感度
     * @return
     */
    int setPlayoutVolume(int volume);

    /**
     * 超低延时流回调接口
     *
     * @param listener
     */
    void setRealTimeStatisticListener(RealTimeStatisticListener listener);

    /**
     * 超低延时流回调接口
     */
    interface RealTimeStatisticListener {

        /**
         * 实时流回调
         *
         * @param realTimeStatistics    实时流对象
         */
        void onRealTimeStatistic(LivePlayerStatistics realTimeStatistics);
    }
}
