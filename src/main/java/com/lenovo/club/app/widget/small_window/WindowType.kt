package com.lenovo.club.app.widget.small_window

/**
 * Values returned by getWindowType; the manager reads TYPE_ALL_OTHERS only from exclude lists.
 */
object WindowType {

    /**
     * A type that represents all other window types except the given type.
     */
    public const val TYPE_ALL_OTHERS = -1

    /**
     * 通话
     */
    const val TYPE_AI_CALL = 1

    /**
     * 视频通话
     */
    const val TYPE_VIDEO_CALL = 2

    /**
     * 直播
     */
    const val TYPE_LIVE_STREAM = 3

}
