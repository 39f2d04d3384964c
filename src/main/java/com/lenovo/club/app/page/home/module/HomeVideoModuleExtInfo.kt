/*
 * Holds a home video module's playback settings: play type, mute and whether controls show;
 * playType defaults to PLAY_TYPE_AUTO.
 */
package com.lenovo.club.app.page.home.module

data class HomeVideoModuleExtInfo(
    //auto:自动播放 loop:循环播放
    val playType: Int = 0,
    val videoMute: Boolean = false,
    val videoControlShow: Boolean = false,
) {
    companion object {
        const val PLAY_TYPE_AUTO = 0
        const val PLAY_TYPE_LOOP = 1
    }
}
