package com.ixtavik.yaguplayer.live;

/**
 * 播放监听器类
 */
public interface ILiveListener{}
