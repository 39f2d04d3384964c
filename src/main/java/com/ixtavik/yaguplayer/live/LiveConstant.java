package com.ixtavik.yaguplayer.live;

/**
 * 文件名: LiveConstant.java
 * 描述: 直播错误码
 */
public class LiveConstant {

    /**
     * 直播出错
     */
    public static final int LIVE_DISCONNECTED = -10000;
    /**
     * ILivePlayer 尚未创建
     */
    public static final int LIVE_PLAYER_NOT_CREATED = -201;
    /**
     * 适配器尚未创建
     */
    public static final int LIVE_ADAPTER_NOT_CREATED = -202;

    /**
     * 渲染视图尚未创建
     */
    public static final int LIVE_RENDER_NOT_CREATED = -203;

    /**
     * ILivePlayer 适配器操作结果错误
     */
    public static final int ADAPTER_RESULT_ERROR = -204;

    /**
     * ILivePlayer 适配器操作结果成功
     */
    public static final int ADAPTER_RESULT_OK = 1221;

    /**
     * 超低延时不支持该功能
     */
    public static final int REALTIME_NOT_SUPPORTED = -2005;

    /**
     * 该功能不支持
     */
    public static final int ENGINE_NOT_SUPPORTED = -2006;
}
