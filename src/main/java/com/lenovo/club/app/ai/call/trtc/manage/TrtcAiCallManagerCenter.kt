/*
 * Coordinates a single AI voice call across the app from one singleton: it lazily creates one
 * TrtcAiCallOperateInterface, fills its state with start parameters and registers one internal
 * state listener on it. That listener turns the call's raw callbacks into higher-level events,
 * such as robot state text, who is speaking and voice list updates, and passes them to every
 * registered OnChangeListenerAdapter. Starting goes through a record-audio permission check and
 * then opens either the full page or a small window attached to MainActivity. Stopping drops the
 * instance, notifies the listeners and sends a local broadcast that the instance has changed.
 * Start parameters are kept in mBootParams so that startByState can replay them later.
 */
package com.lenovo.club.app.ai.call.trtc.manage

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MotionEvent
import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.AppManager
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.call.AiCallActivity
import com.lenovo.club.app.ai.call.AiCallSmallWindowView
import com.lenovo.club.app.ai.call.AiCallState
import com.lenovo.club.app.ai.call.adapter.AiTextWrapper
import com.lenovo.club.app.ai.call.trtc.TrtcAiCallStateListener
import com.lenovo.club.app.ai.call.trtc.TrtcOperateActImpl
import com.lenovo.club.app.page.MainActivity
import com.lenovo.club.app.service.agent.model.ACallBusinessMsg
import com.lenovo.club.app.service.agent.model.AiVoiceType
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.PermissionUtils
import com.lenovo.club.app.util.clearAndAddAll
import com.lenovo.club.app.util.launchWithoutLifecycle
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import org.json.JSONException

/**
 * AI Call 页面交互管理器
 */
object TrtcAiCallManagerCenter {

    /**
     * Values are compared with ==, so only this value opens AiCallActivity, and every other value
     * takes the small-window branch in startAiCall.
     */
    const val OPEN_TYPE_FULL_ACTIVITY = 0 // 申请权限之后启动AiCallActivity，呈现全屏AI Call页面
    const val OPEN_TYPE_SMALL_WINDOW = 1 // 申请权限之后呈现小窗

    /**
     * 打开小窗的三种加载方式
     */
    const val OPEN_SMALL_WINDOW_MODE_DEFAULT = 0
    /**
     * startAiCall passes these modes unchanged to AiCallSmallWindowView.init, and only when the
     * type is OPEN_TYPE_SMALL_WINDOW.
     */
    const val OPEN_SMALL_WINDOW_MODE_NEED_DELAY = 1
    const val OPEN_SMALL_WINDOW_MODE_NEED_ANIM = 2

    private const val TAG = "AiCallManagerCenter"

    /**
     * Last code given to onGoodsCodeChange, kept so the previous code can be reported with type 0
     * before the new one is reported with type 1.
     */
    private var mCurrentGoodsCode: String? = null

    /**
     * AI Call 使用的协程作用域
     */
    val aiCallScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + CoroutineExceptionHandler { _, e ->
            Logger.error(e.message)
        } + CoroutineName("aiCallScope"))

    /**
     * The one live call: initAiCall sets it and stopAiCall clears it. Each start path checks it
     * for null to decide whether a new conversation must be started.
     */
    var currentInstance: TrtcAiCallOperateInterface? = null
    /**
     * onTextUpdated clears this flag and flushes the AI audio cache the next time the user's own
     * speech arrives.
     */
    internal var mHasPauseAiAudio: Boolean = false
    /**
     * Created lazily from MainActivity in startAiCall and reset when the full page or startByState
     * takes over. It is set to null on stopAiCall, so the next small-window start builds a new
     * view.
     */
    internal var mSmallWindow: AiCallSmallWindowView? = null
    /**
     * Latest start parameters, written first by startAiCall and startFromInner and read back by
     * startByState.
     */
    private var mBootParams: AiCallState? = null

    /**
     * Added to the instance on every start path, and the only route from the call's callbacks to
     * mOnChangeListeners.
     */
    private val mStateListener: TrtcAiCallStateListener = object : TrtcAiCallStateListener {
        override fun startConversationResult(suc: Boolean) {
            // A successful result with no live instance is handled like a failure and ends the
            // call with the re-enter tip.
            val operateIns = currentInstance
            if (operateIns != null && suc) {
                getAiVoiceList()
                // enterRoom=true marks this location request as coming from a successful
                // conversation start rather than from the onRequestLocation callback.
                mOnChangeListeners.forEach { it.onRequestLocation(true, false) }
            } else {
                val content = AppContext.context().getString(R.string.string_please_re_enter)
                TrtcAiCallManagerCenter.stopAiCall(tipMsg = content)
            }
        }

        override fun onEnterRoom(suc: Boolean, elapsed: Long) {
            if (suc) {
                mOnChangeListeners.forEach { it.onEnterRoomSuccess() }
            }
        }

        override fun onSessionReady() {

        }

        override fun onMicDidReady() {
            mOnChangeListeners.forEach { it.onMicDidReady() }
        }

        @Throws(JSONException::class)
        override fun onTextUpdated(msgList: List<AiTextWrapper>, sender: String) {
            // A sender equal to the room user id counts as the user. With no instance or no room
            // info, the comparison is false and the text is treated as the AI's.
            val isUserSpeak = sender == currentInstance?.getAiCallState()?.agentRoomInfo?.userId
            mOnChangeListeners.forEach { it.onTextUpdated(msgList, isUserSpeak) }
            // When the user speaks after AI audio was paused, the buffered AI audio is discarded.
            // The flag is reset, so this happens only once per pause.
            if (isUserSpeak && mHasPauseAiAudio) {
                mHasPauseAiAudio = false
                currentInstance?.clearAiAudioCache()
            }
        }

        override fun onUserVoiceVolume(userId: String, volume: Int, vad: Int) {
            mOnChangeListeners.forEach {
                // isLocal is true only when the volume belongs to the room user id, which lets
                // listeners tell the user's level from the AI's.
                it.onVolumeChanged(
                    volume,
                    userId == currentInstance?.getAiCallState()?.agentRoomInfo?.userId
                )
            }
        }

        override fun onReceiveRobotState(robotState: Int) {
            // Any state outside 1 to 4 leaves isSpeak false and the text empty, and listeners
            // still receive that. For example, 3 gives isSpeak=true, while 1 and 4 give the same
            // text.
            var isSpeak = false
            var stateText = ""
            // 1、4: 正在听，2: 思考中，3: 说话中
            when (robotState) {
                1 -> {
                    stateText = "正在听..."
                }

                2 -> {
                    stateText = "思考中..."
                }

                3 -> {
                    stateText = "说话中..."
                    isSpeak = true
                }

                4 -> {
                    stateText = "正在听..."
                }
            }

            mOnChangeListeners.forEach { it.onReceiveRobotState(isSpeak, stateText) }
        }

        override fun onExitRoom(reasonTips: String) {
            // Leaving the room tears down the whole call and passes the reason on as the exit tip.
            stopAiCall(tipMsg = reasonTips)
        }

        override fun onTimeTick4SmallWindow(timeGap: Int) {
            mOnChangeListeners.forEach { it.onTimeTick4SmallWindow(timeGap) }
        }

        override fun timeOutForNoSpeak() {
            mOnChangeListeners.forEach { it.onTimeOutForNoSpeak() }
        }

        override fun onRequestLocation(systemRequest: Boolean) {
            // enterRoom=false separates this request from the one sent after a successful start.
            mOnChangeListeners.forEach { it.onRequestLocation(false, systemRequest) }
        }

        override fun onError(errorCode: Int, errorMsg: String?, extras: Bundle?) {
            // Only this error code shows a toast; every other code is ignored here.
            if (errorCode == -1302) {
                AppContext.showToast(
                    AppContext.getInstance().getString(R.string.string_ai_mic_start_fail)
                )
            }
        }

        override fun onLenovoBusinessMsgCome(aiBusinessMsg: ACallBusinessMsg?, textWrapper: AiTextWrapper?) {
            mOnChangeListeners.forEach { it.onBusinessMsg(aiBusinessMsg, textWrapper) }
        }

    }

    fun initAiCall(autoInit: Boolean = true): TrtcAiCallOperateInterface? {
        // The instance is created at most once until stopAiCall clears it. Later calls return the
        // existing instance and send no broadcast.
        if (currentInstance == null) {
            val impl = TrtcOperateActImpl()
            currentInstance = impl
            // With autoInit false, the caller has to call init itself.
            if (autoInit) {
                impl.init()
            }
            // Local broadcast with instanceExisted=true; stopAiCall sends the matching broadcast
            // with false.
            LocalBroadcastManager.getInstance(AppContext.context())
                .sendBroadcast(Intent("com.lenovo.club.action.INTENT_ACTION_AI_CALL_INSTANCE_CHANGE").setPackage(
                    "com.lenovo.club.app"
                ).putExtra("instanceExisted", true))
        }
        return currentInstance
    }

    /**
     * Starts the AI call once the record audio permission is granted.
     *
     * @param type               opentype,
     *                           the value is in [TrtcAiCallManagerCenter.OPEN_TYPE_FULL_ACTIVITY] [TrtcAiCallManagerCenter.OPEN_TYPE_SMALL_WINDOW]
     * @param sybType            sub type passed to [AiCallActivity] when the full page is opened
     * @param context            activity used to request the permission and to open the ai call page
     * @param sessionId          session id used to start the conversation
     * @param jsFunName          js function name
     * @param pageHashcode       hash code of the calling page
     * @param goodsCode          product code of the current page
     * @param openSmallWindowMode When the type in [startAiCall] was set to [ OPEN_TYPE_SMALL_WINDOW] , the open mode parameters of the small window are used
     */
    fun startAiCall(
        type: Int,
        sybType: Int = 0,
        context: Activity,
        sessionId: String? = null,
        jsFunName: String? = null,
        pageHashcode: Int? = null,
        goodsCode: String? = null,
        openSmallWindowMode: Int = OPEN_SMALL_WINDOW_MODE_DEFAULT,
    ) {
        // Saved before the permission check, so the request survives a denied permission and can
        // still be replayed by startByState.
        mBootParams = AiCallState().also {
            it.jsFunName = jsFunName
            it.pageHashCode = pageHashcode
            it.goodsCode = goodsCode
            it.sessionId = sessionId
        }


        Logger.debug(
            TAG,
            "startAiCall, type=$type, sessionId=$sessionId, jsFunName=$jsFunName, pageHashcode=$pageHashcode, goodsCode=$goodsCode, openSmallWindowMode=$openSmallWindowMode"
        )
        // Wrapped in a block so the same steps can run either at once or from the permission
        // callback.
        val innerStartBlock = {
            var instanceJustCreated = false
            if (currentInstance == null) {
                // The instance is created and initialised (its TRTC cloud) before startConversation.
                currentInstance = initAiCall()
                // Only a freshly created instance starts a conversation below. An existing call
                // keeps running, and only its state and mode are updated.
                instanceJustCreated = currentInstance != null
            }
            currentInstance?.let { instance ->
                instance.getAiCallState().also {
                    it.jsFunName = jsFunName
                    it.pageHashCode = pageHashcode
                    it.goodsCode = goodsCode
                }
                instance.addListener(mStateListener)
                instance.setMode(type == OPEN_TYPE_SMALL_WINDOW)
            }


            if (type == OPEN_TYPE_FULL_ACTIVITY) {
                AiCallActivity.start(context, sybType)
                // The full page takes over from any small window, which is reset but kept.
                mSmallWindow?.reset()
            } else {
                if (mSmallWindow == null) {
                    // If AppManager holds no MainActivity, no window is created and the call runs
                    // without one.
                    val mainAct = AppManager.getActivity(MainActivity::class.java)
                    mainAct?.let { mSmallWindow = AiCallSmallWindowView(it) }
                }
                // init is skipped while the window is already shown, so repeated small-window
                // starts do not initialise it again.
                mSmallWindow?.takeIf { !it.isShown }?.init(openSmallWindowMode)
            }
            if (instanceJustCreated && currentInstance != null) {
                currentInstance?.startConversation(sessionId)
            }
        }
        if (ActivityCompat.checkSelfPermission(
                context,
                android.Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // If the callback reports any code other than CODE_RECORD_AUDIO, nothing starts and
            // only mBootParams keeps the request.
            PermissionUtils.requestPermission(context, PermissionUtils.CODE_RECORD_AUDIO) {
                if (it == PermissionUtils.CODE_RECORD_AUDIO) {
                    innerStartBlock.invoke()
                }
            }
        } else {
            innerStartBlock.invoke()
        }
    }

    /**
     * Starts the AI call with the given params, without requesting any permission.
     */
    fun startFromInner(
        jsFunName: String?,
        pageHashcode: Int?,
        goodsCode: String?,
        sessionId: String?
    ) {
        mBootParams = AiCallState().also {
            it.jsFunName = jsFunName
            it.pageHashCode = pageHashcode
            it.goodsCode = goodsCode
            it.sessionId = sessionId
        }

        Logger.debug(
            TAG,
            "startFromInner, sessionId=$sessionId, jsFunName=$jsFunName, pageHashcode=$pageHashcode, goodsCode=$goodsCode"
        )
        // There is no permission check on this path. startByState sets non-small-window mode and
        // resets the small window, but it opens no page itself.
        startByState()

    }

    /**
     * Starts the AI call with the params kept in [mBootParams].
     */
    fun startByState() {
        val jsFunName = mBootParams?.jsFunName
        val pageHashcode = mBootParams?.pageHashCode
        val goodsCode = mBootParams?.goodsCode
        val sessionId = mBootParams?.sessionId
        var instanceJustCreated = false
        var instance = currentInstance
        // instanceJustCreated is set before initAiCall returns, so the instance != null test below
        // still guards against a null result.
        if (currentInstance == null) {
            instanceJustCreated = true
            instance = initAiCall()
        }
        instance?.let { ins ->
            ins.getAiCallState().also {
                it.jsFunName = jsFunName
                it.pageHashCode = pageHashcode
                it.goodsCode = goodsCode
                // Unlike startAiCall, this path also writes sessionId into the instance state.
                it.sessionId = sessionId
            }
            ins.addListener(mStateListener)
            ins.setMode(false)
        }
        mSmallWindow?.reset()


        if (instanceJustCreated && instance != null) {
            instance.startConversation(sessionId)
        }
    }

    /**
     * 退出AI
     */
    fun stopAiCall(exitWhenResume: Boolean = false, tipMsg: String = "", stopForVole :Boolean = false) {
        Logger.debug(TAG, "stopAiCall, exitWhenResume=$exitWhenResume, tipMsg=$tipMsg")
        val instance = currentInstance
        // currentInstance is cleared right after stopping, so the listeners notified below already
        // see no call, and the next start creates a fresh instance.
        instance?.stopConversation()
        currentInstance = null
        // When stopForVole is true, listeners get onStopForVole instead of onExit, and stopNotExit
        // is also called on the stopped instance.
        if (!stopForVole) {
            mOnChangeListeners.forEach { it.onExit(exitWhenResume, tipMsg) }
        } else {
            mOnChangeListeners.forEach { it.onStopForVole() }
            instance?.stopNotExit()
        }
        mSmallWindow = null
        // The false broadcast is sent even when no instance existed.
        LocalBroadcastManager.getInstance(AppContext.context())
            .sendBroadcast(Intent("com.lenovo.club.action.INTENT_ACTION_AI_CALL_INSTANCE_CHANGE").setPackage(
                "com.lenovo.club.app"
            ).putExtra("instanceExisted", false))

    }

    /**
     * 当UI页面的选择的商品发生变更时候，主动通知ai-sdk
     */
    fun onGoodsCodeChange(code: String?) {
        // Ignored while no call is live, so mCurrentGoodsCode only follows changes made during a
        // call.
        if (currentInstance == null) {
            return
        }
        Logger.debug(TAG, "onGoodsCodeChange, oldCode=$mCurrentGoodsCode, newCode=$code")
        // Example: switching from A to B calls tryUpdateCurrentPage(A, 0) and then (B, 1).
        // Starting with no code gives only (B, 1).
        if (!mCurrentGoodsCode.isNullOrEmpty()) {
            tryUpdateCurrentPage(mCurrentGoodsCode, 0)
        }
        mCurrentGoodsCode = code
        currentInstance?.getAiCallState()?.goodsCode = code
        tryUpdateCurrentPage(mCurrentGoodsCode, 1)
    }

    private fun tryUpdateCurrentPage(goodsCode: String?, type: Int) {}

    /**
     * Allows one automatic retry of getAiVoiceList; once this is false it stays false unless it is
     * set again.
     */
    internal var mNeedRepeatRequestAiVoice = true
    /**
     * Fetches the voice list in aiCallScope and applies the result on the main thread to the
     * current instance's state, if any.
     */
    internal fun getAiVoiceList() {
        launchWithoutLifecycle(scope = aiCallScope, onRequest = {
            val aiVoiceTypeList = AgentRepository.getInstance().getAiVoiceList()
            withContext(Dispatchers.Main) {
                currentInstance?.getAiCallState()?.also { state ->
                    state.aiVoiceTypeList.clearAndAddAll(aiVoiceTypeList)
                    // Voice choice is shown only with two or more voices; for example, a list of
                    // one sets voiceTypeDisplay to false.
                    state.voiceTypeDisplay = aiVoiceTypeList.size >= 2
                }
                mOnChangeListeners.forEach { it.onVoiceTypeListUpdated(aiVoiceTypeList) }
            }
        }, onComplete = {
            if (!it && mNeedRepeatRequestAiVoice) {
                mNeedRepeatRequestAiVoice = false
                Logger.debug(TAG, "getAiVoiceList failed, retrying...")
                getAiVoiceList()
            }
        })
    }

    /**
     * Every callback defaults to doing nothing, so a listener overrides only what it needs.
     */
    abstract class OnChangeListenerAdapter {
        open fun onVoiceTypeListUpdated(voiceTypeList: List<AiVoiceType>) {}
        open fun onEnterRoomSuccess() {}
        open fun onMicDidReady() {}
        open fun onTextUpdated(msgList: List<AiTextWrapper>, isUserSpeak: Boolean) {}
        open fun onReceiveRobotState(isSpeak: Boolean, stateDisplayText: String) {}
        open fun onVolumeChanged(volume: Int, isLocal: Boolean) {}
        open fun onStopForVole(exit: Boolean = false){}
        open fun onExit(exitWhenResume: Boolean = false, tipMsg: String = "") {}
        open fun onTimeTick4SmallWindow(timeGap: Int) {}
        open fun onTimeOutForNoSpeak() {}
        open fun onRequestLocation(enterRoom: Boolean, systemRequest: Boolean) {}
        open fun onBusinessMsg(aiBusinessMsg: ACallBusinessMsg?, textWrapper: AiTextWrapper?) {}
    }

    /**
     * A set, so adding the same listener twice registers it once, and insertion order decides the
     * order of notification.
     */
    internal val mOnChangeListeners = mutableSetOf<OnChangeListenerAdapter>()
    fun addOnChangeListener(l: OnChangeListenerAdapter) {
        mOnChangeListeners.add(l)
    }

    fun removeOnChangeListener(l: OnChangeListenerAdapter) {
        mOnChangeListeners.remove(l)
    }

    /**
     * Check whether the event was intercepted by AI Small window.
     */
    fun checkEventInterceptedBySmallWindow(
        event: MotionEvent,
        followDismissBlock: () -> Unit
    ): Boolean {
        // Returns false when there is no live call or no small window, so the touch is not treated
        // as intercepted.
        return currentInstance != null && mSmallWindow?.checkEventIntercepted(
            event,
            followDismissBlock
        ) == true
    }
}
