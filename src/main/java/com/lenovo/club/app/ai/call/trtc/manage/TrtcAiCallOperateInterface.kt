/*
 * Contract for controlling an AI voice call: starting and stopping the conversation, interrupting
 * playback or sending an interrupt for a given agent, user, app and room, switching between small
 * and large window mode, muting, clearing cached AI audio, and exposing the current AiCallState to
 * registered AiCallStateListener objects. In muteAudio, fromUser has a default but fromActivity
 * after it does not, so a caller that skips fromUser must pass fromActivity by name.
 */
package com.lenovo.club.app.ai.call.trtc.manage

import com.lenovo.club.app.ai.call.AiCallState
import com.lenovo.club.app.ai.call.AiCallStateListener

import org.json.JSONException

interface TrtcAiCallOperateInterface {
    fun init()

    fun destroy()

    /**
     *  开启AI通话
     */
    fun startConversation(sessionId: String?): Boolean


    /**
     * 停止AI通话
     */
    fun stopConversation(): Boolean

    /**
     *  关闭但不退出
     */
    fun stopNotExit()

    /**
     *  打断AI语音播放
     */
    fun interruptConversation()

    /**
     * 发送打断指令
     */
    fun sendInterruptCode(agentID: String, userId: String, sdkAppId: String, roomID: String)

    /**
     * 设置模型小窗还是大窗
     *  isSmallWindowMode true 小窗口 模式
     *                    false 大窗口模式
     */
    fun setMode(isSmallWindowMode: Boolean)

    /**
     * 最新的AI 状态
     */
    fun getAiCallState(): AiCallState
    fun addListener(listener: AiCallStateListener)
    fun removeListener(listener: AiCallStateListener)

    /**
     *  主动静音
     */
    fun muteAudio(mute: Boolean, fromUser: Boolean = false, fromActivity: Boolean): Boolean

    /**
     *  清除AI语音缓存
     */
    @Throws(JSONException::class)
    fun clearAiAudioCache()
}
