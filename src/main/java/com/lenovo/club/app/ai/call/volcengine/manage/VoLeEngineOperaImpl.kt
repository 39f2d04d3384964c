/*
 * Runs one AI call session for an instanceKey on the ByteRTC engine, from the backend room request
 * through join to teardown. startConversation asks the backend for room info using the boot
 * sessionId. joinRoom then creates the engine and the room. stopConversation either tears down
 * locally or first calls the backend stop and then leaves and destroys. Progress is recorded as
 * numeric codes in mAiCallState. The codes and the call's end are pushed to one main listener and
 * a set of sub listeners. While the room is joined, foreground and background changes pause or
 * resume capture and publishing.
 */
package com.lenovo.club.app.ai.call.volcengine.manage

import android.app.Activity

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.ai.call.AiCallActivity
import com.lenovo.club.app.ai.call.volcengine.VolcEngineEventHandler
import com.lenovo.club.app.ai.call.volcengine.VoleRoomEventHandler
import com.lenovo.club.app.ai.call.volcengine.manage.listener.VoleMainStateListener
import com.lenovo.club.app.ai.call.volcengine.manage.listener.VoleSubStateListener
import com.lenovo.club.app.ai.call.volcengine.manage.main.VoleMainOperateInterface
import com.lenovo.club.app.ai.call.volcengine.manage.sub.VoleSubOperateInterface
import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.service.agent.model.VoleRoomInfoResult
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.util.launchWithoutLifecycle
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.safeenv.BackgroundScreenListener
import com.lenovo.tracking.point.utils.Logger
import com.ss.bytertc.engine.RTCEngine
import com.ss.bytertc.engine.RTCRoom
import com.ss.bytertc.engine.RTCRoomConfig
import com.ss.bytertc.engine.UserInfo
import com.ss.bytertc.engine.VideoCanvas
import com.ss.bytertc.engine.data.AudioPropertiesConfig
import com.ss.bytertc.engine.data.CameraId
import com.ss.bytertc.engine.data.EngineConfig
import com.ss.bytertc.engine.type.AudioScenarioType
import com.ss.bytertc.engine.type.ChannelProfile
import com.ss.bytertc.engine.type.SubtitleConfig
import com.ss.bytertc.engine.type.SubtitleMode

/**
 * instanceKey is passed back to VoleManager and to observer callbacks, so receivers can tell which
 * call an event belongs to.
 */
class VoLeEngineOperaImpl(val instanceKey: String) : VoleMainOperateInterface,
    VoleSubOperateInterface, BackgroundScreenListener.Observer {

    /**
     * Created in realJoinRoom and nulled in leaveRoom; realJoinRoom refuses to create a second
     * room while this is set.
     */
    private var mRtcRoom: RTCRoom? = null
    /**
     * A non-null value marks the engine as created: initEngine returns early when it is set, and
     * destroy nulls it after destroying the SDK engine.
     */
    private var mEngine: RTCEngine? = null
    private var mMainVoleObserver: VoleMainStateListener? = null
    /**
     * A set, so registering the same sub listener twice keeps a single entry; destroy empties it
     * after notifying every listener.
     */
    private val mSubViewLayerObserverList = mutableSetOf<VoleSubStateListener>()
    internal var mAiCallState = VoleCallState(this)
    /**
     * Tracked here because switchCamera only toggles: starting at FRONT, the switchCamera call
     * inside initEngine moves the engine to BACK.
     */
    private var mCurrentCameraId = CameraId.CAMERA_ID_FRONT

    /**
     * Exposes the live backing set as read-only, so it reflects later adds and removes.
     */
    val subViewLayerObserverList: Set<VoleSubStateListener>
        get() = mSubViewLayerObserverList

    val mainVoleObserver: VoleMainStateListener?
        get() = mMainVoleObserver

    /**
     * Stops the call only when no main listener and no sub listener remain; a single remaining sub
     * listener keeps the call alive.
     */
    override fun checkIfNeedExitWhenRemoveListener() {
        Logger.debug("VoLeEngineOperaImpl", "checkIfNeedExitWhenRemoveListener")
        if (null == mMainVoleObserver && mSubViewLayerObserverList.isEmpty()) {
            VoleManager.stopAiCall(instanceKey, true)
        }
    }

    override val state: VoleCallState
        get() = mAiCallState

    /**
     * Replaces any earlier main listener without telling it; always reports true.
     */
    override fun registerMainObserverListener(listener: VoleMainStateListener): Boolean {
        this.mMainVoleObserver = listener
        return true
    }

    override fun unregisterMainObserverListener(listener: VoleMainStateListener): Boolean {
        // Clears only when the caller is the registered listener or none is set, so a stale
        // listener cannot unregister a newer one.
        if (this.mMainVoleObserver == listener || null == this.mMainVoleObserver) {
            this.mMainVoleObserver = null
            return true
        }
        return false
    }

    /**
     * appId and businessId are read from mAgentRoomInfo, which startAiCallForNet stores before it
     * reaches joinRoom; a second call returns at once because mEngine is already set.
     */
    override fun initEngine() {
        if (null != mEngine) {
            return
        }
        val engineConfig = EngineConfig()
        engineConfig.context = AppContext.context()
        engineConfig.appID = mAiCallState.mAgentRoomInfo?.appId

        val bizId = mAiCallState.mAgentRoomInfo?.businessId
        com.lenovo.club.app.service.utils.Logger.debug(
            "VoLeEngineOperaImpl",
            "initEngine appId=${engineConfig.appID}, businessId=${bizId}"
        )
        mEngine = RTCEngine.createRTCEngine(engineConfig, VolcEngineEventHandler(this))
        mEngine?.setBusinessId(bizId.valueOrEmpty())
        mEngine?.setAudioScenario(AudioScenarioType.AICLIENT)
        // Turns on audio property reports with voice activity detection and a smoothing factor of
        // 0.3.
        val audioPropertiesConfig = AudioPropertiesConfig(100).apply {
            enableVad = true
            smooth = 0.3f
        }
        mEngine!!.enableAudioPropertiesReport(audioPropertiesConfig)

        // Capture starts before state 2 is set and listeners are told; each sub listener also
        // learns whether a main listener exists.
        switchCamera()
        startCapture()
        mAiCallState.setState(2)
        mMainVoleObserver?.engineInitComplete(instanceKey)
        mSubViewLayerObserverList.forEach {
            it.engineInitComplete(instanceKey, mMainVoleObserver != null)
        }
    }

    /**
     * With a main listener, only the main gets true and subs get false. Without one, the call is
     * stopped through VoleManager with code 1001, and subs still get false.
     */
    fun processNoSpeakTimeout() {
        Logger.debug("VoLeEngineOperaImpl", "processNoSpeakTimeout, exit Ai_Video_call_page")
        if (mMainVoleObserver != null) {
            mMainVoleObserver?.expireTimeForNoSpeak(true)
            mSubViewLayerObserverList.forEach {
                it.expireTimeForNoSpeak(false)
            }
        } else {
            VoleManager.stopAiCall(instanceKey, true, 1001, "")
            mSubViewLayerObserverList.forEach {
                it.expireTimeForNoSpeak(false)
            }
        }
    }

    /**
     * Background callback, registered in realJoinRoom and unregistered in destroy. It acts only
     * when videoCallState is 3 or 4; at 2 (engine ready, not joined) or 5 (stopping) it returns.
     * isScreenOn is only logged.
     */
    override fun notifyDataSetChanged(isForeground: Boolean, isScreenOn: Boolean) {
        val videoCallState = mAiCallState.videoCallState
        com.lenovo.club.app.service.utils.Logger.debug(
            "VoLeEngineOperaImpl",
            "notifyDataSetChanged isForeground=$isForeground isScreenOn=$isScreenOn  videoCallState=$videoCallState"
        )

        if (videoCallState < 3 || videoCallState > 4) {
            return
        }
        // Going foreground republishes video unconditionally, while going background unpublishes
        // it only if it was published, so mHasPublishVideo stays accurate.
        if (isForeground) {
            startCapture()
            publishLocalVideo(true)
            mEngine?.muteAudioCapture(false)
            mRtcRoom?.resumeAllSubscribedStreamAudio()
        } else {
            stopCapture()
            if (mAiCallState.mHasPublishVideo) {
                publishLocalVideo(false)
            }
            mEngine?.muteAudioCapture(true)
            mRtcRoom?.pauseAllSubscribedStreamAudio()

        }

    }

    /**
     * Does nothing without a main listener; otherwise the first sub listener whose subType is 1 is
     * told first, then the main preview is shown.
     */
    override fun switchToMainPreview() {
        if (null == mMainVoleObserver) {
            return
        }
        val subStateListener = mSubViewLayerObserverList.find { it.getSubType() == 1 }
        subStateListener?.switchToMainPreviewFromSubWindow()
        mMainVoleObserver?.displayOrHideMainPreviewIfExit(true)
    }

    /**
     * Prefers showing an existing main listener's preview. Next it asks an AiCallActivity context
     * to open the call itself. Otherwise it restarts the page through VoleManager with the stored
     * boot info.
     */
    override fun smallWindowOpenMainDisplay(instanceKey: String, context: Activity) {
        if (null != mMainVoleObserver) {
            mMainVoleObserver?.displayOrHideMainPreviewIfExit(true)
        } else {
            if (context is AiCallActivity) {
                context.openVoleVideoCallAccordingState()
            } else
                VoleManager.startVoleAiCall(
                    false,
                    instanceKey,
                    1,
                    context,
                    state.mBootInfo?.sessionId,
                    state.mBootInfo?.jsFunName,
                    state.mBootInfo?.pageHashcode,
                    state.mBootInfo?.goodsCode
                )
        }
    }

    override fun smallWindowStateChange(isShow: Boolean, who: Any?) {
        // Forwarded only when who is non-null.
        who?.let { mMainVoleObserver?.onSmallWindowStateChange(isShow, it) }
    }

    override fun closeSubWindow(needOpenMainWindow: Boolean) {
    }

    override fun muteAudio(mute: Boolean): Boolean {
        TODO("Not yet implemented")
    }

    override fun publishLocalVideo(enable: Boolean) {
        mRtcRoom?.publishStreamVideo(enable)
        // The flag is written even when no room exists yet, since the publish call is skipped
        // silently on a null room.
        mAiCallState.mHasPublishVideo = enable
    }

    override fun enablePublishAudio(enable: Boolean, byUser: Boolean) {
        mRtcRoom?.publishStreamAudio(enable)
        mAiCallState.mHasPublishAudio = enable
        // True only when audio is turned off by the user; any re-enable clears it. The main
        // listener receives 1 for on and 0 for off.
        mAiCallState.mAudioMuteByUser = !enable && byUser
        mMainVoleObserver?.localMicStateChanged(if (enable) 1 else 0)
    }

    override fun addSubStateListener(listener: VoleSubStateListener): Boolean {
        // Always reports true, even when the listener was already present.
        mSubViewLayerObserverList.add(listener)
        return true
    }

    override fun removeSubStateListener(listener: VoleSubStateListener): Boolean {
        return mSubViewLayerObserverList.remove(listener)
    }

    override fun startLocalVideoCanvas(canvas: VideoCanvas) {
        mEngine?.setLocalVideoCanvas(canvas);
    }

    /**
     * A null mBootInfo or an empty sessionId ends at state -3 without any request; otherwise state
     * 1 stays until the network result arrives.
     */
    override fun startConversation() {
        mAiCallState.setState(1)
        if (mAiCallState.mBootInfo != null && mAiCallState.mBootInfo!!.sessionId.isNotEmpty()) {
            startAiCallForNet(mAiCallState.mBootInfo!!.sessionId)
        } else {
            mAiCallState.setState(-3)
        }
    }

    override fun stopCallWhenInSubWindow() {
        TODO("Not yet implemented")
    }

    override fun stopConversation(exitWhenStop: Boolean, reasonCode: Int, msg: String?) {
        // Tears down locally only when there is neither an engine nor a started backend chat; any
        // other case goes through the backend stop path.
        if (null == mEngine && !mNeedCallStopNetInterfaceStop) {
            destroy(exitWhenStop, reasonCode, msg ?: "")
        } else {
            stopVoleConversationForNet(exitWhenStop, reasonCode, msg)
        }
    }

    override fun startScreenTextGet() {
        // Starts recognition-mode subtitles with language "zh"; does nothing before a room exists.
        mRtcRoom?.startSubtitle(SubtitleConfig(SubtitleMode.SUBTITLE_MODE_RECOGINTE, "zh"))
    }

    override fun switchCamera(): CameraId {
        val stats =
            if (mCurrentCameraId == CameraId.CAMERA_ID_FRONT) CameraId.CAMERA_ID_BACK else CameraId.CAMERA_ID_FRONT;
        Logger.debug("VoLeEngineOperaImpl", "switchCamera, before=$mCurrentCameraId, after=$stats")
        // The local field flips even when mEngine is null, so the next call toggles from the new
        // value.
        mEngine?.switchCamera(stats);
        mCurrentCameraId = stats
        return stats
    }


    /**
     * A null msg reaches observers as an empty string.
     */
    private fun notifyViewLayerObserversFinish(exit: Boolean, reasonCode: Int, msg: String?) {
        mMainVoleObserver?.onConversationFinish(reasonCode, msg ?: "", exit)
        mSubViewLayerObserverList.forEach {
            it.onConversationFinish(reasonCode, msg ?: "", exit)
        }
    }

    /**
     * Observers are notified before the sub set is cleared and the main listener is dropped, so
     * every registered listener hears the finish.
     */
    private fun destroy(exit: Boolean, reasonCode: Int, msg: String?) {

        //没有初始化引擎 直接发Observer
        if (null == mEngine) {
            destroyWithoutEngine(exit, reasonCode, msg)
            return
        }
        // Capture is stopped before the SDK engine is destroyed; mEngine is nulled afterwards, so
        // a later destroy takes the engine-less path.
        mEngine!!.stopVideoCapture()
        mEngine!!.stopAudioCapture()
        RTCEngine.destroyRTCEngine()
        mAiCallState.setState(6)
        mAiCallState.clear()
        notifyViewLayerObserversFinish(exit, reasonCode, msg)
        mSubViewLayerObserverList.clear()
        mMainVoleObserver = null
        this.mEngine = null
        BackgroundScreenListener.getInstance().unregisterListener(this)
    }


    private fun destroyWithoutEngine(exit: Boolean, reasonCode: Int, msg: String?) {
        // State 6 means teardown already ran, so a repeated call returns without notifying
        // observers again.
        if (mAiCallState.videoCallState == 6) {
            return
        }
        mAiCallState.setState(6)
        mAiCallState.clear()
        notifyViewLayerObserversFinish(exit, reasonCode, msg)
        mSubViewLayerObserverList.clear()
        mMainVoleObserver = null
        this.mEngine = null
        BackgroundScreenListener.getInstance().unregisterListener(this)

    }

    private fun startCapture() {
        mEngine?.startVideoCapture()
        mEngine?.startAudioCapture()
    }

    private fun stopCapture() {
        mEngine?.stopVideoCapture()
        mEngine?.stopAudioCapture()
    }


    /**
     * Set once the backend has started a chat, meaning a backend stop is owed; it is cleared
     * inside the onRequest block of the stop request and marked volatile so writes there are
     * visible to other threads.
     */
    @Volatile
    internal var mNeedCallStopNetInterfaceStop = false
    /**
     * When set, a failed start request retries once and clears the flag instead of reporting
     * failure.
     */
    internal var mRepeatStartActon = false

    /**
     * Only a response with rc 0 is kept. Room info with a roomId goes to state 3 and joins, and an
     * empty roomId gives -4. A rejected response retries once if mRepeatStartActon is set, and
     * otherwise gives -2. An unsuccessful request changes nothing.
     */
    internal fun startAiCallForNet(sessionId: String) {
        var tmpRoomInfoResult: BaseResponse<VoleRoomInfoResult>? = null
        launchWithoutLifecycle(onRequest = {
            tmpRoomInfoResult = AgentRepository.getInstance().startVideoChat(sessionId).takeIf { it.res.rc == 0 }
        }, onComplete = { suc ->
            if (!suc) return@launchWithoutLifecycle
            val roomInfo = tmpRoomInfoResult?.res?.data
            if (tmpRoomInfoResult != null) {
                mNeedCallStopNetInterfaceStop = true
                mAiCallState.mAgentRoomInfo = roomInfo
                if (!roomInfo?.roomId.isNullOrEmpty()) {
                    mAiCallState.setState(3)
                    joinRoom()
                } else {
                    mAiCallState.setState(-4)
                    return@launchWithoutLifecycle
                }
            } else if (mRepeatStartActon) {
                mRepeatStartActon = false
                startAiCallForNet(sessionId)
                return@launchWithoutLifecycle
            }
            //正常的请求无结果要最终处理一次 排除重复操作结果
            if (!mRepeatStartActon && tmpRoomInfoResult?.res?.data?.roomId.isNullOrEmpty()) {
                mAiCallState.setState(-2)
            }
        })
    }

    /**
     * Returns false when nothing is active or only local teardown is needed, and true when a
     * backend stop is launched; in that case teardown waits for onComplete.
     */
    private fun stopVoleConversationForNet(
        exitWhenStopFinish: Boolean,
        reasonCode: Int,
        msg: String?
    ): Boolean {
        //当前没有任何通话状态
        if (mEngine == null && !mNeedCallStopNetInterfaceStop) {
            return false
        }
        mAiCallState.setState(5)

        //没有实际的业务session 不需要额外流程 直接退出就行
        if (!mNeedCallStopNetInterfaceStop) {
            leaveRoom()
            destroy(exitWhenStopFinish, reasonCode, msg ?: "")
            return false
        }

        // onRequest rechecks and clears the flag, so a stop that runs after another has cleared it
        // skips the backend call but still leaves and destroys on completion.
        launchWithoutLifecycle(
            onRequest = {
                if (!mNeedCallStopNetInterfaceStop) {
                    return@launchWithoutLifecycle
                }
                mNeedCallStopNetInterfaceStop = false
                AgentRepository.getInstance().stopVideoChat()
            },
            onComplete = { suc ->
                if (!suc) return@launchWithoutLifecycle
                leaveRoom()
                destroy(exitWhenStopFinish, reasonCode, msg ?: "")
            })
        return true
    }


    /**
     * initEngine sets state 2 while notifying listeners, so state 3 is set again here before
     * joining.
     */
    internal fun joinRoom() {
        initEngine()
        mAiCallState.setState(3)
        realJoinRoom()
    }

    /**
     * Returns false without side effects unless the engine exists, no room is held and room info
     * is present. Once a room is created, the main listener is told and the background listener is
     * registered whatever the join code; the result is true only for code 0.
     */
    private fun realJoinRoom(): Boolean {
        Logger.debug("VoLeEngineOperaImpl", "realJoinRoom")
        var result = false
        if (mEngine != null && mRtcRoom == null && mAiCallState.mAgentRoomInfo != null) {
            val mRoomInfo = mAiCallState.mAgentRoomInfo!!
            val engine = mEngine!!
            val room = engine.createRTCRoom(mRoomInfo.roomId)
            this.mRtcRoom = room
            val mRoomEventHandler = VoleRoomEventHandler(this)
            room.setRTCRoomEventHandler(mRoomEventHandler)
            val userInfo = UserInfo(mRoomInfo.userId, "")
            val roomConfig = RTCRoomConfig(
                ChannelProfile.CHANNEL_PROFILE_CHAT_ROOM,
                null,
                false,
                true,
                true,
                true
            )
            val code = room.joinRoom(mRoomInfo.token, userInfo, true, roomConfig)

            result = code == 0
            mMainVoleObserver?.onRoomCreate()
            BackgroundScreenListener.getInstance().registerListener(this)
        }
        return result
    }

    /**
     * The room is left before it is destroyed, then the field is nulled so realJoinRoom may create
     * a new room.
     */
    private fun leaveRoom() {
        mRtcRoom?.run {
            leaveRoom()
            destroy()
        }
        mRtcRoom = null;
    }

    override fun checkMainObserverExist(): Boolean {
        return mMainVoleObserver != null
    }

    companion object {
        const val TAG = "VoLeEngineOperaImpl"
    }
}
