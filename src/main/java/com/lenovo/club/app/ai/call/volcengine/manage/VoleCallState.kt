/*
 * Keeps per-call state for a VoLeEngineOperaImpl: boot info, room info, audio and video publish
 * flags, the latest AI status and the subtitle list. Call-state codes are stored through setState,
 * where negative codes are errors reported to the engine's main observer or, if there is none, to
 * every sub-view listener. Subtitle messages come in through addScreenText, which either merges
 * them by round and sender or keeps only finished ones, and then passes the whole list to the main
 * observer. clear drops the room info and subtitles between calls.
 */
package com.lenovo.club.app.ai.call.volcengine.manage

import com.lenovo.club.app.ai.call.adapter.AiTextWrapper2
import com.lenovo.club.app.ai.call.volcengine.bean.VoleAiStatusMessage
import com.lenovo.club.app.ai.call.volcengine.bean.VoleScreenText
import com.lenovo.club.app.ai.call.volcengine.manage.listener.VoleMainStateListener
import com.lenovo.club.app.ai.call.volcengine.manage.listener.VoleSubStateListener
import com.lenovo.club.app.service.agent.model.VoleRoomInfo
import com.lenovo.club.app.service.utils.Logger

class VoleCallState(private val impl: VoLeEngineOperaImpl) {
    companion object {
        private const val TAG = "VoleCallState"
        /**
         * This code and the other negative codes are treated as errors by setState.
         */
        const val STATE_NO_SESSION_ID = -3

        /** 无房间号 */
        const val STATE_NO_ROOM_ID = -4

        /** 异常状态 */
        const val STATE_ERROR = -2

        /** 空闲状态 */
        const val STATE_IDLE = 0

        /** 开始对话 */
        const val STATE_START_CONVERSATION = 1

        /** 引擎已创建 */
        const val STATE_ENGINE_INIT = 2

        /** 正在加入房间 */
        const val STATE_JOINING_ROOM = 3

        /** 通话中 */
        const val STATE_CALLING = 4

        /** 正在停止通话 */
        const val STATE_STOPPING_CALL = 5

        /** 已销毁 */
        const val STATE_DESTROYED = 6

    }

    var mBootInfo: BootState? = null

    /*存储当前房间信息*/
    var mAgentRoomInfo: VoleRoomInfo? = null

    //麦克风静音
    var mAudioMuteByUser = false

    //是否已经发布音频给对方
    var mHasPublishAudio = false

    //是否已经发布视频给对方
    var mHasPublishVideo = false

    var mAiRobotStatus: VoleAiStatusMessage? = null

    private val mScreenTextList = mutableListOf<AiTextWrapper2>()

    /**
     * Nothing in this class reassigns it, so addScreenText always takes the per-round merge
     * branch.
     */
    private var mScreenTextMode = 1//0表示只添加已结束的字幕，非0表示按轮次累加本次会话的对话

    var initTime = 0L

    /**
     * Returns the backing mutable list itself, so holders see later updates and can change it.
     */
    val screenTextList get() = mScreenTextList

    /**
     * Only setState writes it, so every negative code passes through the error reporting there.
     */
    var videoCallState = STATE_IDLE
        private set

    /**
     * The room's userId is stored on new entries, or an empty string when there is no room info.
     */
    fun addScreenText(aiTextMsg: VoleScreenText, sender: String) {
        val userId = mAgentRoomInfo?.userId ?: ""
        if (mScreenTextMode != 0) {
            var chatRoundRecord: AiTextWrapper2? = null
            val totalList = mScreenTextList
            // Walks backwards from the end so that the most recent entry with the same roundId and
            // sender is found first.
            val totalListIterator: ListIterator<AiTextWrapper2> =
                totalList.listIterator(totalList.size)
            while (totalListIterator.hasPrevious()) {
                val aiText = totalListIterator.previous()
                if (aiTextMsg.roundId == aiText.getRoundId() && aiText.sender == sender) {//同一个sender的聊天本轮id一致
                    chatRoundRecord = aiText
                    break
                }
            }
            // Example: the stored "Hello" is definite and "How" arrives for the same round, so
            // "Hello" is appended to finalText and "How" becomes the current message. Had "Hello"
            // not been definite, "How" would simply replace it.
            if (chatRoundRecord != null) {
                if (!chatRoundRecord.aiTextMsg.definite) {//true表示累加
                    chatRoundRecord.aiTextMsg = aiTextMsg
                } else {//上一句完整，则累加本次文本，然后更新本次
                    chatRoundRecord.finalText.append(chatRoundRecord.aiTextMsg.text)
                    chatRoundRecord.aiTextMsg = aiTextMsg
                }
            } else {//第一句
                val aiTextToShow = AiTextWrapper2(aiTextMsg, sender, userId)
                mScreenTextList.add(aiTextToShow)
            }
        } else {
            // Wrapped first because the finished check reads nEnd from the wrapper; messages with
            // nEnd false are dropped.
            val aiTextToShow = AiTextWrapper2(aiTextMsg, sender, userId)
            if (aiTextToShow.nEnd) {
                mScreenTextList.add(aiTextToShow)
            }
        }

        // The full live list is sent on each change, not only the new message; with no main
        // observer, nothing is notified.
        impl.mainVoleObserver?.let { mainStateListener ->
            mainStateListener.onScreenTextChanged(mScreenTextList)
        }
    }

    fun setState(state: Int) {
        // Stored before any callback, so listeners that read videoCallState already see the new
        // code.
        videoCallState = state
        if (state < 0) {
            Logger.error(TAG, "VoleCallState error state=$state")
            //优先回调主页面监听，没有则回调子页面监听
            impl.mainVoleObserver?.let { mainStateListener ->
                mainStateListener.onError(state, "")
            } ?: run {
                // Every sub-view listener gets the error only when no main observer is set.
                impl.subViewLayerObserverList.forEach { subStateListener ->
                    subStateListener.onError(state, "")
                }
            }
        } else {
            Logger.debug(TAG, "VoleCallState normalState state=$state")
        }
    }

    /**
     * Only room info and subtitles are reset; boot info, publish flags, AI status and
     * videoCallState keep their values.
     */
    fun clear() {
        mAgentRoomInfo = null
        mScreenTextList.clear()
    }
}
