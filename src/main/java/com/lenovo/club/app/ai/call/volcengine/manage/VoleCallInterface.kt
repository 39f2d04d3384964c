/*
 * Declares what a call engine offers to callers: setting up the engine, starting and stopping the
 * AI conversation, and controlling local audio and video publishing. Callers read progress through
 * the shared VoleCallState held in state.
 */
package com.lenovo.club.app.ai.call.volcengine.manage

import com.ss.bytertc.engine.VideoCanvas
import com.ss.bytertc.engine.data.CameraId

/**
 * 接口定义：VoiceCall对外暴露接口
 */
interface VoleCallInterface {

    val state: VoleCallState
    /**
     * 初始化音视频engine
     */
    fun initEngine()

    fun startLocalVideoCanvas(videoCanvas: VideoCanvas)

    /**
     * 是否发布本地视频流
     */
    fun publishLocalVideo(enable: Boolean)
    /**
     * 开启AI对话
     */
    fun startConversation()

    /**
     * 结束AI对话，结束并退出，或只结束AI对话
     */
    fun stopConversation(exitWhenStop: Boolean, reasonCode: Int, msg: String?)

    fun switchCamera(): CameraId?

    /**
     * 是否发布本地音频流
     */
    fun enablePublishAudio(enable: Boolean, byUser: Boolean = true)

    /**
     * 屏蔽麦克风音频采集和发布
     */
    fun muteAudio(mute: Boolean): Boolean

    /**
     * 移除监听时检查是否需要退出
     * */
    fun checkIfNeedExitWhenRemoveListener()
}
