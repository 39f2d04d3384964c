/*
 * Runs an AI voice call over a TRTC room. It creates the shared TRTCCloud, fetches room
 * credentials through AgentRepository, enters the room, and passes the SDK callbacks on to each
 * registered TrtcAiCallStateListener. Custom command messages carry JSON envelopes, and the type
 * field picks error, transcript, robot state, business or session-ready handling; transcript
 * pieces are merged into a bounded list inside the shared AiCallState. A coroutine countdown
 * reports timeOutForNoSpeak after a minute with no AI text, and a main-thread handler reports
 * elapsed seconds while in small-window mode. init must run before addListener, startConversation
 * and the mute or interrupt calls, since they do nothing while the cloud is null; destroy releases
 * everything and resets the state.
 */
package com.lenovo.club.app.ai.call.trtc

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.google.gson.Gson
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.call.AiCallState
import com.lenovo.club.app.ai.call.AiCallStateListener
import com.lenovo.club.app.ai.call.adapter.AiTextWrapper
import com.lenovo.club.app.ai.call.trtc.manage.TrtcAiCallManagerCenter
import com.lenovo.club.app.ai.call.trtc.manage.TrtcAiCallOperateInterface
import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.service.agent.model.ACallBusinessMsg
import com.lenovo.club.app.service.agent.model.AgentRoomInfo
import com.lenovo.club.app.service.agent.model.AiBaseMsg
import com.lenovo.club.app.service.agent.model.AiErrorMsg
import com.lenovo.club.app.service.agent.model.AiStateMsg
import com.lenovo.club.app.service.agent.model.AiTextMsg
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.launchWithoutLifecycle
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.safeenv.BackgroundScreenListener
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener

import java.nio.charset.StandardCharsets

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * trtc对讲 Helper
 */
class TrtcOperateActImpl : TrtcAiCallOperateInterface, BackgroundScreenListener.Observer {

    /**
     * Null until initCloud runs and again after destroy; most public methods check it first and
     * return early, so it gates the whole call lifecycle.
     */
    private var mCloud: TRTCCloud? = null
    private var mTrtcHelper: CloudTrtcHelper? = null
    /**
     * Set from onEnterRoom (true only for a positive result); exitRoom stops the mic and leaves
     * only when it is true.
     */
    private var mHasEnterRoom = false
    private var mListener: TRTCCloudListener? = null

    /**
     * True while the call is shown as a small window; it enables background muting, makes
     * activity-driven mute requests be ignored, and controls the per-second tick.
     */
    private var mIsSmallState = false
    override fun init() {
        BackgroundScreenListener.getInstance().registerListener(this)
        initCloud()
    }

    /**
     * Acts only in small-window mode. Going to the background sends muteAudio(true, false, false),
     * which mutes remote audio and keeps the mic as the user left it, and then interrupts the AI.
     * Returning to the foreground unmutes remote audio. isScreenOn is only logged.
     */
    override fun notifyDataSetChanged(isForeground: Boolean, isScreenOn: Boolean) {
        Logger.debug(
            TAG,
            "notifyDataSetChanged isForeground=$isForeground isScreenOn=$isScreenOn"
        )
        if (mIsSmallState) {
            muteAudio(!isForeground, false, false)
            if (!isForeground) {
                interruptConversation()
            }
        }
    }

    /**
     * Once stopNotExit sets this, no countdown is scheduled and a pending one ends without
     * notifying; a successful onEnterRoom clears it again.
     */
    private var mStopNotExit = false
    private var mExitJob: Job? = null
    /**
     * Cancels any running countdown before scheduling a new one on aiCallScope, so at most one
     * timeout is pending. It is called on startConversation and on every AI text message.
     */
    private fun initOrResetCountDownExitTime() {
        if (mExitJob?.isActive == true && !mExitJob!!.isCancelled) {
            mExitJob?.cancel()
        }
        mExitJob = null
        if (mStopNotExit) {
            return
        }
        mExitJob = TrtcAiCallManagerCenter.aiCallScope.launch {
            delay(MAX_STAY_TIME_WHEN_NO_C)
            // The flag is read again after the delay so that a stopNotExit call made while waiting
            // still suppresses the timeout.
            if (mStopNotExit) {
                return@launch
            }
            Logger.debug(TAG, "too long, exit Ai_call_page")
            for (listener in mStateListenerSet) {
                listener.timeOutForNoSpeak()
            }
        }
    }

    /**
     * Order matters: the background observer and the tick are removed first, and the room is left
     * while the cloud still exists. Only then are the SDK listener detached, the listener set
     * cleared, the shared instance destroyed and the fields reset. If the cloud was never created,
     * it returns after exitRoom and leaves listeners and state untouched.
     */
    override fun destroy() {
        Logger.info(TAG, "destroyTRTCCloud")
        BackgroundScreenListener.getInstance().unregisterListener(this)
        mHandler.removeCallbacks(mSmallWindowTimeTickRunnable)
        exitRoom()
        if (mCloud == null) {
            return
        }
        if (mListener != null) {
            mCloud?.removeListener(mListener)
        }
        mListener = null
        mStateListenerSet.clear()
        // mCloud is nulled below, so a later init builds a fresh shared instance instead of
        // reusing the destroyed one.
        TRTCCloud.destroySharedInstance()
        mHasEnterRoom = false
        mIsSmallState = false
        mAiCallState = AiCallState()
        mCloud = null
        mTrtcHelper = null
    }

    private fun exitRoom() {
        if (mHasEnterRoom) {
            mCloud?.stopLocalAudio()
            mCloud?.exitRoom()
            mHasEnterRoom = false
        }
    }

    /**
     * Idempotent. It enables volume evaluation every 100 ms with voice-activity detection, and
     * these reports arrive in onUserVoiceVolume.
     */
    private fun initCloud() {
        if (mCloud != null) {
            return
        }
        mCloud = TRTCCloud.sharedInstance(AppContext.context())
        mCloud?.setDefaultStreamRecvMode(/* autoRecvAudio= */true, /* autoRecvVideo= */true)
        val audioVolumeEvaluateParams = TRTCCloudDef.TRTCAudioVolumeEvaluateParams()
        audioVolumeEvaluateParams.interval = 100
        audioVolumeEvaluateParams.enableVadDetection = true
        audioVolumeEvaluateParams.enablePitchCalculation = true
        audioVolumeEvaluateParams.enableSpectrumCalculation = true
        mCloud?.enableAudioVolumeEvaluation(true, audioVolumeEvaluateParams)

        mListener = object : TRTCCloudListener() {
            override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle) {
                Logger.debug(TAG, "onError errCode=$errCode errMsg=$errMsg extraInfo=$extraInfo")
                for (listener in mStateListenerSet) {
                    listener.onError(errCode, errMsg, extraInfo)
                }
            }

            // A positive result counts as success. initTime is stamped either way, and the
            // small-window timer counts from it. On failure, listeners get onExitRoom with a
            // re-enter message before onEnterRoom(false, result).
            override fun onEnterRoom(result: Long) {
                Logger.debug(TAG, "onEnterRoom result=$result")
                mHasEnterRoom = result > 0
                mAiCallState.initTime = System.currentTimeMillis()
                if (mHasEnterRoom) {
                    mStopNotExit = false
                    mCloud?.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH)
                } else {
                    for (listener in mStateListenerSet) {
                        listener.onExitRoom(
                            AppContext.context().getString(R.string.string_please_re_enter)
                        )
                    }
                }
                for (listener in mStateListenerSet) {
                    listener.onEnterRoom(mHasEnterRoom, result)
                }
            }

            override fun onExitRoom(reason: Int) {
                Logger.debug(TAG, "onExitRoom reason =$reason")
                // Reason 0 is an exit this class asked for, so only other reasons, such as being
                // removed or the room closing, are reported.
                if (reason != EXIT_REASON_USER_EXIT) {
                    for (listener in mStateListenerSet) {
                        listener.onExitRoom(AppContext.getInstance().getString(R.string.string_plaease_enter_again))
                    }
                }
            }

            override fun onMicDidReady() {
                for (listener in mStateListenerSet) {
                    listener.onMicDidReady()
                }
            }

            override fun onRecvCustomCmdMsg(
                userId: String?,
                cmdID: Int,
                seq: Int,
                message: ByteArray?
            ) {
                // Messages without a body are dropped; the rest are read as UTF-8 JSON envelopes.
                message ?: return
                val messageStr = String(message, StandardCharsets.UTF_8)
                Logger.debug(
                    TAG,
                    "onRecvCustomCmdMsg userId=" + userId + " cmdID=" + cmdID + " seq=" + seq + " message=" + messageStr
                )
                val gson = Gson()
                var baseMsg: AiBaseMsg? = null
                // Malformed JSON is only printed, baseMsg stays null, and the message is ignored.
                try {
                    baseMsg = gson.fromJson(messageStr, AiBaseMsg::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (baseMsg == null) {
                    return
                }
                val payload = baseMsg.payload
                when (baseMsg.type) {
                    // 错误消息
                    10030 -> {
                        payload ?: return
                        gson.fromJson(payload, AiErrorMsg::class.java)
                    }
                    // 文本消息
                    10000 -> {
                        payload ?: return
                        val aiTextMsg = gson.fromJson(payload, AiTextMsg::class.java)
                        //每当接收到Ai回复数据，重新开始无对话退出倒计时
                        initOrResetCountDownExitTime()
                        // The list is updated before listeners are called, so onTextUpdated always
                        // sees the merged result.
                        processAiTextMsg(aiTextMsg, baseMsg.sender)
                        for (listener in mStateListenerSet) {
                            listener.onTextUpdated(mAiCallState.aiTextList, baseMsg.sender)
                        }
                    }
                    // 机器人状态消息
                    10001 -> {
                        payload ?: return
                        val aiStateMsg = gson.fromJson(payload, AiStateMsg::class.java)
                        for (listener in mStateListenerSet) {
                            listener.onReceiveRobotState(aiStateMsg.state)
                        }
                    }
                    // 业务消息
                    10002 -> {
                        payload ?: return
                        val msg = gson.fromJson(payload, ACallBusinessMsg::class.java)
                        var aiTextWrapper: AiTextWrapper? = null
                        // Business messages carrying a non-empty mall_list are tied to the newest
                        // transcript entry. Otherwise listeners receive null.
                        if (!msg.mall_list.isNullOrEmpty() && mAiCallState.aiTextList.isNotEmpty()) {
                            aiTextWrapper = mAiCallState.aiTextList[mAiCallState.aiTextList.size - 1]
                        }
                        for (listener in mStateListenerSet) {
                            listener.onLenovoBusinessMsgCome(msg, aiTextWrapper)
                        }
                    }
                    // 会话就绪
                    10003 -> {
                        for (listener in mStateListenerSet) {
                            listener.onSessionReady()
                        }
                    }
                }

            }

            override fun onUserVoiceVolume(
                userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo>?,
                totalVolume: Int
            ) {
                userVolumes ?: return
                // Each user's volume and VAD flag is sent to every listener, one call per user per
                // listener.
                for (info in userVolumes) {
                    for (listener in mStateListenerSet) {
                        listener.onUserVoiceVolume(info.userId, info.volume, info.vad)
                    }
                }
            }

        }

        // The helper needs a non-null cloud, which is why it is built only after the cloud and
        // listener are set up.
        mCloud?.addListener(mListener)
        mTrtcHelper = CloudTrtcHelper(mCloud!!)
        mTrtcHelper?.enableAIDenoise()
    }

    /**
     * The same instance is returned by getAiCallState, but destroy replaces it, so a reference
     * held from before destroy no longer receives updates.
     */
    var mAiCallState = AiCallState()
    val mStateListenerSet: MutableSet<TrtcAiCallStateListener> = mutableSetOf()
    /**
     * Ignored before init or after destroy. Listeners that are not TrtcAiCallStateListener are
     * dropped silently, and because it is a set, adding the same one twice keeps a single entry.
     */
    override fun addListener(l: AiCallStateListener) {
        if (mCloud == null) {
            return
        }
        val listener = l as? TrtcAiCallStateListener ?: return
        mStateListenerSet.add(listener)
    }

    override fun removeListener(l: AiCallStateListener) {
        val listener = l as? TrtcAiCallStateListener
        listener?.let {
            mStateListenerSet.remove(listener)
        }
    }

    /**
     * Needs agentRoomInfo, which startAiCallForNet fills in. Returning true only means the request
     * was issued; the real outcome arrives in onEnterRoom.
     */
    fun enterRoom(): Boolean {
        val roomInfo = mAiCallState.agentRoomInfo ?: return false
        if (mCloud == null) {
            return false
        }
        val sdkAppId = roomInfo.sdkAppId
        val roomId = roomInfo.roomId
        val userId = roomInfo.userId
        val userSig = roomInfo.userSig
        val trtcParams = TRTCCloudDef.TRTCParams()
        trtcParams.roomId = roomId
        trtcParams.sdkAppId = sdkAppId
        trtcParams.userSig = userSig
        trtcParams.userId = userId
        mCloud?.enterRoom(trtcParams, 2)
        return true
    }

    /**
     * A user request changes only the mic and remembers the choice in muteByUser. A system request
     * reapplies that remembered mic state and toggles remote audio. Example: the user mutes, then
     * the small window goes to the background; the mic stays muted and remote audio is muted, and
     * back in the foreground only remote audio comes back.
     */
    override fun muteAudio(mute: Boolean, fromUser: Boolean, fromActivity: Boolean): Boolean {
        Logger.debug(TAG, "muteAudio, mute=$mute, fromUser=$fromUser")
        if (mCloud == null) {
            return false
        }
        if (!fromUser && fromActivity && mIsSmallState) {
            Logger.debug(TAG, "during activity to small window, ignore muteAudio request")
            return false
        }
        if (fromUser) {
            mAiCallState.muteByUser = mute
            mCloud?.muteLocalAudio(mute)
        } else {
            mCloud?.muteLocalAudio(mAiCallState.muteByUser)
            mCloud?.muteAllRemoteAudio(mute)
        }
        return true
    }

    override fun sendInterruptCode(agentID: String, userId: String, sdkAppId: String, roomID: String) {
        mTrtcHelper?.sendInterruptCode(agentID, userId, sdkAppId, roomID)
    }

    override fun clearAiAudioCache() {
        mTrtcHelper?.clearAiAudioCache()
    }

    /**
     * 开始通话，通过网络接口获取房间信息后进入房间
     */
    override fun startConversation(sessionId: String?): Boolean {
        if (mCloud == null) {
            return false
        }
        initOrResetCountDownExitTime()
        startAiCallForNet(sessionId)
        return true
    }

    /**
     * If the start request never produced a response, or stop has already been sent, it destroys
     * right away and returns false. Otherwise it calls the stop endpoint in the background and
     * then destroys. The flag is cleared before the request, so a later call skips the network
     * step.
     */
    override fun stopConversation(): Boolean {
        if (mCloud == null) {
            return false
        }

        //stop接口已调用过时，直接销毁
        if (!mNeedCallStopNetInterfaceStop) {
            destroy()
            return false
        }

        launchWithoutLifecycle(onRequest = {
            if (mNeedCallStopNetInterfaceStop) {
                mNeedCallStopNetInterfaceStop = false
                AgentRepository.getInstance().stopConversation()
            }
        }) {
            destroy()
        }
        return true
    }

    /**
     * Once the list holds 500 entries, the oldest is dropped before this message is handled, even
     * if the message is later merged into an existing entry.
     */
    private fun processAiTextMsg(aiTextMsg: AiTextMsg, sender: String) {
        if (mAiCallState.aiTextList.size >= MAX_TEXT_ITEM_COUNT) {
            mAiCallState.aiTextList.removeAt(0)// 移除最旧的数据
        }
        //匹配Markdown语法中使用的符号
        if (aiTextMsg.text.isNotEmpty()) {
            // Removes "**", single markup symbols not followed by a word character, and anything
            // in angle brackets. Example: "**Price**: 3.5!" becomes "Price: 3.5", because the dot
            // before 5 is followed by a digit and stays.
            aiTextMsg.text = aiTextMsg.text.replace(mCombineRegex, "")
        }
        val roomInfo = mAiCallState.agentRoomInfo
        var aiTextWrapper: AiTextWrapper? = null
        val aiTextList = mAiCallState.aiTextList
        // Searches from the newest entry back for the latest one with the same round id and
        // sender.
        val iterator = aiTextList.listIterator(aiTextList.size)
        //从后部找当前匹配的wrapper，进行merge或者修改操作
        while (iterator.hasPrevious()) {
            val temp = iterator.previous()
            if (temp.roundId == aiTextMsg.roundid && sender == temp.sender) {
                aiTextWrapper = temp
                break
            }
        }
        //合并消息内容
        if (aiTextWrapper == null || aiTextWrapper.nEnd) {
            val temp = AiTextWrapper(aiTextMsg, sender, roomInfo?.userId.valueOrEmpty())
            mAiCallState.aiTextList.add(temp)
            //检查此段聊天内容，是否需要请求位置信息
            checkNeedRequestLocation(temp)
        } else {
            // User speech, or any captionsMode other than "1", sends full text, so each message
            // replaces the stored one. In mode "1", AI pieces are appended while end is false. The
            // end message leaves the text as it is: "Hel" then "lo" gives "Hello", and the end
            // message only marks it finished.
            if (aiTextWrapper.sender == roomInfo?.userId || roomInfo?.captionsMode != "1") {
                aiTextWrapper.aiTextMsg = aiTextMsg
            } else {
                if (!aiTextMsg.end) {
                    aiTextMsg.text = aiTextWrapper.aiTextMsg.text + aiTextMsg.text
                    aiTextWrapper.aiTextMsg = aiTextMsg
                }
            }
            aiTextWrapper.nEnd = aiTextMsg.end
            checkNeedRequestLocation(aiTextWrapper)
        }
    }

    //检查此段聊天内容，是否需要请求位置信息
    private fun checkNeedRequestLocation(wrapper: AiTextWrapper) {
        // Only finished, non-user lines are checked. The first prompt found in the text decides
        // the index.
        if (!wrapper.nEnd) {
            return
        }
        //用户自己说的话，不需要检查
        if (wrapper.sender == mAiCallState.agentRoomInfo?.userId) {
            return
        }
        var index = -1
        for (i in tryGetLocationRespText.indices) {
            if (wrapper.aiTextMsg.text.contains(tryGetLocationRespText[i])) {
                index = i
                break
            }
        }
        //index为-1时，表明不包含tryGetLocationRespText中的提示语，无需做操作
        if (index == -1) {
            return
        }
        for (listener in mStateListenerSet) {
            //  利用index区分提示语，index为2时传true
            listener.onRequestLocation(index == 2)
        }
    }

    /**
     * 通过网络获取通话数据
     */
    fun startAiCallForNet(sessionId: String?) {
        // The Ref carries the response from the background request block to the completion block.
        val result = Ref.ObjectRef<BaseResponse<AgentRoomInfo>?>()
        launchWithoutLifecycle(onRequest = {
            result.element =
                AgentRepository.getInstance().startConversation(sessionId, mAiCallState.goodsCode)
        }) {
            var startSuccess = false
            if (result.element != null) {
                // Any non-null response means the server opened a session, so stop must be sent
                // later even if roomId is not positive.
                mNeedCallStopNetInterfaceStop = true
                val roomId = result.element!!.res.roomId
                mAiCallState.agentRoomInfo = result.element!!.res

                //返回roomid大于0的话，就可以正常进入房间
                if (roomId > 0) {
                    startSuccess = true
                    enterRoom()
                }
            } else if (mRepeatStartActon) {
                mRepeatStartActon = false
                startAiCallForNet(sessionId)
                return@launchWithoutLifecycle
            }
            startSuccess = startSuccess || (result.element?.res?.roomId ?: 0) > 0
            for (listener in mStateListenerSet) {
                listener.startConversationResult(startSuccess)
            }
        }
    }

    var mRepeatStartActon = true


    /**
     * Does nothing until the start request has filled in room info. The numeric ids are sent as
     * strings.
     */
    override fun interruptConversation() {
        if (mCloud == null) {
            return
        }
        val agentRoomInfo = mAiCallState.agentRoomInfo ?: return
        mTrtcHelper?.sendInterruptCode(
            agentRoomInfo.agentId,
            agentRoomInfo.userId,
            agentRoomInfo.sdkAppId.toString(),
            agentRoomInfo.roomId.toString()
        )
    }

    /**
     * Written in the background request blocks and read by stopConversation, so changes must be
     * visible across threads.
     */
    @Volatile
    var mNeedCallStopNetInterfaceStop: Boolean = false

    /**
     * Returns early when the mode is unchanged, so the tick runnable is never posted twice and
     * never runs twice per second.
     */
    override fun setMode(isSmallWindowMode: Boolean) {
        Logger.debug(
            TAG,
            "setMode, isSmallWindowMode=$isSmallWindowMode, currentMode=$mIsSmallState"
        )
        if (mIsSmallState == isSmallWindowMode) {
            return
        }
        mIsSmallState = isSmallWindowMode
        if (mIsSmallState) {
            mHandler.post(mSmallWindowTimeTickRunnable)
        } else {
            mHandler.removeCallbacks(mSmallWindowTimeTickRunnable)
        }
    }

    override fun getAiCallState(): AiCallState {
        return mAiCallState
    }

    private val mSmallWindowTimeTickRunnable = object : Runnable {
        override fun run() {
            // Elapsed seconds since onEnterRoom, or 0 before it. Example: an initTime 65,500 ms
            // ago gives 65.
            val localTime =
                if (mAiCallState.initTime == 0L) 0 else ((System.currentTimeMillis() - mAiCallState.initTime) / 1000).toInt()
            for (listener in mStateListenerSet) {
                listener.onTimeTick4SmallWindow(localTime)
            }
            // Posts itself again every second until setMode(false) or destroy removes it.
            mHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Uses the main looper, so ticks reach listeners on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Cancels a pending countdown and blocks new ones until a successful onEnterRoom clears the
     * flag.
     */
    override fun stopNotExit() {
        mStopNotExit = true
        mExitJob?.let {
            if (it.isActive && !it.isCancelled) {
                it.cancel()
            }
        }
    }

    companion object {
        const val TAG = "TrtcOperateActImpl"
        const val EXIT_REASON_USER_EXIT = 0
        const val EXIT_REASON_BEEN_KICK_OUT = 1
        const val EXIT_REASON_ROOM_DESTROY = 2
        const val ERR_MIC_START_FAIL = -1302
        const val ERR_DISCONNECTED = -8
        const val ERR_MIC_NOT_AUTHORIZED = -1317
        const val ERR_MIC_STOP_FAIL = -1320
        const val ERR_MIC_OCCUPY = -1319
        /**
         * 60,000 ms without AI text before listeners are told to leave.
         */
        const val MAX_STAY_TIME_WHEN_NO_C = 60 * 1000L
        const val MAX_TEXT_ITEM_COUNT = 500
        /**
         * Order matters: checkNeedRequestLocation passes true to listeners only for a match at
         * index 2.
         */
        val tryGetLocationRespText = listOf(
            "为了给您提供更精准的服务，麻烦前往手机或浏览器设置中开启定位权限，感谢配合！",
            "为了给您提供更精准的服务，麻烦前往手机设置中重新开启该权限，感谢配合！",
            "您好，请您允许获取您的位置信息，以便进行更精确的回答"
        )

        //去除所有Markdown语法使用到的符号
        private val mCombineRegex: Regex = Regex("\\*\\*|[*_#\\[\\]()~`>+|{}.!](?!\\w)|<[^>]+>")

    }
}
