/*
 * Callback contract for TRTC-backed AI calls, extending AiCallStateListener. Implementers receive
 * room entry and exit, transcript text, robot state, timing, readiness, volume and error events,
 * plus business messages, location requests and conversation start results.
 */
package com.lenovo.club.app.ai.call.trtc

import android.os.Bundle
import com.lenovo.club.app.ai.call.AiCallStateListener
import com.lenovo.club.app.ai.call.adapter.AiTextWrapper
import com.lenovo.club.app.service.agent.model.ACallBusinessMsg
import org.json.JSONException

interface TrtcAiCallStateListener: AiCallStateListener {
    fun onEnterRoom(suc: Boolean, elapsed: Long)
    @Throws(JSONException::class)
    fun onTextUpdated(msgList: List<AiTextWrapper>, sender: String)
    fun onReceiveRobotState(robotState: Int)
    fun onExitRoom(reasonTips: String)
    fun onTimeTick4SmallWindow(timeGap: Int)
    fun onMicDidReady()
    fun onSessionReady()
    fun onUserVoiceVolume(userId: String, volume: Int, vad: Int)
    fun onError(errorCode: Int, errMsg: String?, extraInfo: Bundle?)
    fun onLenovoBusinessMsgCome(aiBusinessMsg: ACallBusinessMsg?, textWrapper: AiTextWrapper?)
    fun onRequestLocation(systemRequest: Boolean)
    fun timeOutForNoSpeak()
    fun startConversationResult(suc: Boolean)
}
