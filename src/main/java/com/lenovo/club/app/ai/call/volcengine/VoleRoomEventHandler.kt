/*
 * Turns ByteRTC room callbacks into call state for a VoLeEngineOperaImpl. Room state 0 means entry
 * succeeded; any other value is reported as a failure, and the call is stopped through VoleManager
 * when no main observer is set. A user leaving for reasons 0 to 3 stops the call unless that user
 * is the agent. Binary messages are either subtitle frames that add screen text to the impl's
 * state, or "conv" frames that replace the stored AI status and go to the main observer.
 */
package com.lenovo.club.app.ai.call.volcengine

import com.google.gson.Gson
import com.lenovo.club.app.ai.call.volcengine.bean.VoleAiStatusMessage
import com.lenovo.club.app.ai.call.volcengine.bean.VoleBinaryMessage
import com.lenovo.club.app.ai.call.volcengine.bean.VoleScreenText
import com.lenovo.club.app.ai.call.volcengine.manage.VoLeEngineOperaImpl
import com.lenovo.club.app.ai.call.volcengine.manage.VoleManager
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.valueOrEmpty
import com.ss.bytertc.engine.UserInfo
import com.ss.bytertc.engine.data.StreamInfo
import com.ss.bytertc.engine.handler.IRTCRoomEventHandler
import com.ss.bytertc.engine.type.RoomEvent
import com.ss.bytertc.engine.type.RoomEventInfo
import com.ss.bytertc.engine.type.SubtitleErrorCode
import com.ss.bytertc.engine.type.SubtitleState

import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets

class VoleRoomEventHandler(val impl: VoLeEngineOperaImpl) : IRTCRoomEventHandler() {
    override fun onRoomEvent(roomId: String?, uid: String?, state: RoomEvent?, info: RoomEventInfo?) {
        super.onRoomEvent(roomId, uid, state, info)
        impl.state
    }

    /**
     * 房间内连接状态改变回调
     *
     * @param roomID     房间ID
     * @param uid        用户ID
     * @param state      房间内连接状态，0 表示进房成功
     * @param extraInfo  额外信息
     */
    override fun onRoomStateChanged(roomID: String?, uid: String?, state: Int, extraInfo: String?) {
        super.onRoomStateChanged(roomID, uid, state, extraInfo)
        Logger.debug(TAG, "onRoomStateChanged state=$state, extraInfo=$extraInfo")
        val listener = impl.mainVoleObserver
        if (state == 0) {
            // The state is set to 4 before the observer is called, so it already holds 4 when
            // onEnterRoomSuc runs.
            impl.state.setState(4)
            impl.publishLocalVideo(true)
            listener?.onEnterRoomSuc()
        } else {
            listener?.onEnterRoomFail(state, extraInfo)
            // Each sub-view observer also receives the failure code and extraInfo via
            // valueOrEmpty.
            for (subVoleListener in impl.subViewLayerObserverList) {
                subVoleListener.onError(state, extraInfo.valueOrEmpty())
            }
            // Only when no main observer is set is the call stopped here, with code 1003 and a
            // message asking the user to re-enter the room.
            if (listener == null) {
                VoleManager.stopAiCall(impl.instanceKey, true, 1003, "加入房间失败，请重新进入房间")
            }
        }
    }

    override fun onUserPublishStreamVideo(uid: String?, state: StreamInfo?, isPublish: Boolean) {
        super.onUserPublishStreamVideo(uid, state, isPublish)

    }


    override fun onUserLeave(uid: String?, reason: Int) {
        super.onUserLeave(uid, reason)
        // 离开的用户不是智能体时结束通话
        if (reason == 0 || reason == 1 || reason == 2 || reason == 3) {
            // If mAgentRoomInfo is null the agent id is null, so any non-null uid leaving for
            // these reasons stops the call; other reason values are ignored.
            val agentRoomId = impl.state.mAgentRoomInfo?.userId
            if (agentRoomId != uid) {
                VoleManager.stopAiCall(impl.instanceKey, true, 1006, "")
            }
        }

    }

    override fun onUserJoined(userInfo: UserInfo?) {
        super.onUserJoined(userInfo)
    }

    override fun onSubtitleStateChanged(
        state: SubtitleState?,
        errorCode: SubtitleErrorCode?,
        errorMsg: String?
    ) {
        super.onSubtitleStateChanged(state, errorCode, errorMsg)
    }

    /**
     * 房间收到 RTS 二进制消息回调
     */
    override fun onRoomBinaryMessageReceived(uid: String?, message: ByteBuffer?) {
        super.onRoomBinaryMessageReceived(uid, message)
        // Filled by unpack only when the message is a complete subtitle frame.
        val subtitles = StringBuilder()
        if (message == null || !unpack(message, subtitles)) {
            // unpack has already moved the buffer forward, so it is rewound before the four-byte
            // type is read again; a null message leaves type null and reaches the return.
            message?.position(0)
            val type = message?.let {
                val typeBytes = ByteArray(4)
                it.get(typeBytes)
                String(typeBytes, StandardCharsets.UTF_8)
            }
            if (type == "conv") {
                try {
                    // The length is a four-byte int in the buffer's byte order, and that many
                    // following bytes are decoded as UTF-8 JSON.
                    val length = message!!.int
                    val dataBytes = ByteArray(length)
                    message.get(dataBytes)
                    val data = String(dataBytes, StandardCharsets.UTF_8)
                    val voleAiStatusMessage = Gson().fromJson(data, VoleAiStatusMessage::class.java)
                    impl.state.mAiRobotStatus = voleAiStatusMessage
                    val mainVoleObserver = impl.mainVoleObserver
                    mainVoleObserver?.aiStateChanged(voleAiStatusMessage)
                } catch (e: Exception) {
                    // A parse failure clears the stored AI status instead of keeping the previous
                    // one.
                    impl.state.mAiRobotStatus = null
                    Logger.error(TAG, "onRoomBinaryMessageReceived parse AiStatus error", e)
                }
            }
            return
        }
        val msg = subtitles.toString()
        try {
            // The subtitle text is JSON; only the "subtitle" type is used, with its data field
            // parsed again as an array of screen texts.
            val message = Gson().fromJson(msg, VoleBinaryMessage::class.java)
            if (message.type == "subtitle") {
                val voleScreenTextList =
                    Gson().fromJson(message.data, Array<VoleScreenText>::class.java)
                for (voleScreenText in voleScreenTextList) {
                    impl.state.addScreenText(voleScreenText, voleScreenText.userId.valueOrEmpty())
                }
            }
        } catch (e: Exception) {
            // Malformed JSON is logged with the raw text and otherwise dropped.
            Logger.error(TAG, "onRoomBinaryMessageReceived parse error msg=$msg", e)
        }
    }

    private fun unpack(message: ByteBuffer, subtitles: StringBuilder): Boolean {
        // Eight bytes is the minimum: a four-byte type followed by a four-byte length.
        if (message.remaining() < 8) {
            return false
        }
        // The type is built byte by byte with the first byte most significant.
        val type =
            (message.get().toInt() shl 24) or
                    (message.get().toInt() shl 16) or
                    (message.get().toInt() shl 8) or
                    message.get().toInt()
        // 字幕消息头 "subv"
        if (type != 0x73756276) {
            return false
        }
        val length = message.int
        // The payload must fill the rest exactly: with 20 bytes in all and a declared length of 12
        // the frame is accepted, while a declared length of 10 or 14 is rejected.
        if (message.remaining() != length) {
            return false
        }
        val subtitleBytes = ByteArray(length)
        message.get(subtitleBytes)
        val subtitle = String(subtitleBytes, StandardCharsets.UTF_8)
        subtitles.append(subtitle)
        return true
    }

    companion object {
        const val TAG = "VoleRoomEventHandler"
    }
}
