/*
 * Connects the AI voice-call screen to the shared call manager. UI events handled in handleUiEvent
 * start, restart, mute or stop the call through TrtcAiCallManagerCenter and the current
 * TrtcAiCallOperateInterface. The manager's callbacks come back through mOnChangeListener and are
 * turned into State values sent out with dispatchUiStateOut. aiCallState is copied from the
 * current instance when a TRTC conversation is triggered, and the read-only properties are built
 * on it, so they read as null, false or empty until then. Setting mInitTime restarts a one-second
 * ticker, and notifyEnd reports the call duration, room and session through a local broadcast.
 */
package com.lenovo.club.app.ai.call

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.call.adapter.AiTextWrapper
import com.lenovo.club.app.ai.call.adapter.TextDoorExtra
import com.lenovo.club.app.ai.call.pop.CallCommonPopAdapter
import com.lenovo.club.app.ai.call.trtc.manage.TrtcAiCallManagerCenter
import com.lenovo.club.app.ai.call.trtc.manage.TrtcAiCallOperateInterface
import com.lenovo.club.app.service.agent.model.ACallBusinessMsg
import com.lenovo.club.app.service.agent.model.AiCallFinishInfo
import com.lenovo.club.app.service.agent.model.AiVoiceType
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.viewmodel.BaseViewModel
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Uses Event as the input type and State as the output type; most State values come from manager
 * callbacks rather than from events.
 */
class AiCallViewModel : BaseViewModel<AiCallViewModel.Event, AiCallViewModel.State>() {
    /**
     * Stays null until triggerStartConversation has taken aiCallState from a manager instance.
     */
    val roomId get() = aiCallState?.agentRoomInfo?.roomId

    /**
     * 音效选择弹窗显隐
     */
    val voiceTypeRvVisible get() = aiCallState?.voiceTypeRvVisible ?: false

    /**
     * 是否静音
     */
    val muteByUser get() = aiCallState?.muteByUser ?: false

    /**
     * 显示通话过程中的文字内容列表
     */
    val aiTextList get() = aiCallState?.aiTextList.orEmpty()

    /**
     * AI通话服务器分配的agent信息
     */
    val agentRoomInfo get() = aiCallState?.agentRoomInfo

    /**
     * Read only when triggerStartConversation gets synState true (restart or inner start), where
     * it is copied into aiCallState.wordListRvVisible; with synState false the list visibility is
     * reset to false instead.
     */
    var mTextListDisplaySyn = false

    /**
     * Same rule as mTextListDisplaySyn, but copied into aiCallState.muteByUser.
     */
    var muteAudioSyn = false

    /**
     * Zero means the room has not been entered yet (see onEnterRoomSuccess); every assignment,
     * even of the same value, restarts the ticker through initTime().
     */
    var mInitTime: Long = 0L
        set(value) {
            field = value
            initTime()
        }

    //参数来源
    var mBootFrom = -1

    var mHasAllBootOnce = false

    //0:TRTC通话，1:启动小精灵
    var mSubType: Int = 0

    /**
     * Set to true in onExit when the manager asks to leave; nothing in this class clears it.
     */
    var waitExit = false

    //回到前台时是否需要提示并退出
    private var mWaitExitWhenResume = false

    /**
     * Holds the ticker coroutine so it can be cancelled before a new one starts.
     */
    var mTimeTickJob: Job? = null

    //首次回到前台时不做处理
    private var mIsFirstIn = true

    /**
     * Replaced on each TRTC trigger that finds a current instance, then changed in place
     * (muteByUser, wordListRvVisible, initTime, voiceTypeRvVisible).
     */
    var aiCallState: AiCallState? = null

    var hashCode: Int? = null
    /**
     * True between ActivityStop and ActivityResume; passed to stopAiCall when the no-speech
     * timeout fires.
     */
    private var mIsCallPageInBg =  false

    /**
     * Null until a TRTC conversation is triggered, so the mute and interrupt calls made through ?.
     * do nothing before that.
     */
    private var mAiCallInstance: TrtcAiCallOperateInterface? = null

    /**
     * Cancels any running ticker first so only one loop emits. The loop re-reads mInitTime each
     * second and ends only when cancelled or when viewModelScope is cleared.
     */
    private fun initTime() {
        mTimeTickJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        mTimeTickJob = viewModelScope.launch {
            while (true) {
                // Sends the start time rather than the elapsed time, so the receiver works out the
                // clock from it.
                dispatchUiStateOut(State.TimeTick(mInitTime))
                delay(1000)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters the listener so the manager stops calling back into a cleared view model.
        TrtcAiCallManagerCenter.removeOnChangeListener(mOnChangeListener)
        mAiCallInstance = null
    }

    /**
     * Runs exitWithTip inside a viewModelScope coroutine, which lets listener callbacks and event
     * handling request an exit.
     */
    private fun tipAndExit(tips: String) {
        viewModelScope.launch {
            exitWithTip(tips)
        }
    }

    private val mOnChangeListener = object : TrtcAiCallManagerCenter.OnChangeListenerAdapter() {
        override fun onMicDidReady() {
        }

        // On the first entry it uses a non-zero start time saved in aiCallState, or else the
        // current time, and the assignment starts the ticker. For example, a saved initTime of 0
        // gives System.currentTimeMillis(). On later entries the existing mInitTime is only
        // written back, and the ticker is not restarted.
        override fun onEnterRoomSuccess() {
            if (mInitTime == 0L) {
                mInitTime = aiCallState?.initTime?.takeIf { it != 0L } ?: System.currentTimeMillis()
                aiCallState?.initTime = mInitTime
            } else {
                aiCallState?.initTime = mInitTime
            }
        }

        // Speech from the user also closes any open goods or store pop-up.
        override fun onTextUpdated(msgList: List<AiTextWrapper>, isUserSpeak: Boolean) {
            dispatchUiStateOut(State.TextRefresh(msgList))
            if (isUserSpeak) {
                dispatchUiStateOut(State.DismissBusinessPop)
            }
        }

        override fun onReceiveRobotState(isSpeak: Boolean, stateDisplayText: String) {
            dispatchUiStateOut(State.RobotUiStateChanged(isSpeak, stateDisplayText))
        }

        override fun onVolumeChanged(volume: Int, isLocal: Boolean) {
            if (isLocal) {
                dispatchUiStateOut(State.LocalVolumeChanged(volume))
            } else {
                dispatchUiStateOut(State.RemoteVolumeChanged(volume))
            }
        }

        override fun onVoiceTypeListUpdated(voiceTypeList: List<AiVoiceType>) {
            dispatchUiStateOut(State.AiVoiceTypeListUpdated(voiceTypeList))
        }

        override fun onTimeOutForNoSpeak() {
            TrtcAiCallManagerCenter.stopAiCall(
                mIsCallPageInBg,
                AppContext.context().getString(R.string.string_long_time_no_say)
            )
        }

        // With exitWhenResume true the exit waits for the next ActivityResume through
        // mWaitExitWhenResume; with false the tip is shown and the page exits right away.
        override fun onExit(exitWhenResume: Boolean, tipMsg: String) {
            super.onExit(exitWhenResume, tipMsg)

            waitExit = true
            mWaitExitWhenResume = exitWhenResume
            if (!exitWhenResume) {
                tipAndExit(tipMsg)
            }
        }

        override fun onStopForVole(exit: Boolean) {
            super.onStopForVole(exit)
            dispatchUiStateOut(State.RealBootVole)
        }

        override fun onRequestLocation(enterRoom: Boolean, systemRequest: Boolean) {
            super.onRequestLocation(enterRoom, systemRequest)
            dispatchUiStateOut(
                State.OnRequestLocation(enterRoom, systemRequest)
            )

        }

        // Does nothing for a null message. Each product becomes a type-0 item filled only from its
        // first item_list entry, and a product with an empty item_list still adds a blank item.
        // Each store becomes a type-1 item. The pop-up is sent even when both lists are null.
        override fun onBusinessMsg(aiBusinessMsg: ACallBusinessMsg?, textWrapper: AiTextWrapper?) {
            if (aiBusinessMsg != null) {

                val goodsList = aiBusinessMsg.product_list?.map {
                    val commonItemData =
                        CallCommonPopAdapter.CallCommonItemData(0)
                    if (it.item_list.isNotEmpty()) {
                        val item = it.item_list[0]
                        commonItemData.apply {
                            goodsOriginalPrice = item.basePrice
                            goodsRealPrice =  item.deliveryPrice
                            goodsName = item.name
                            goodsConfig = item.brief
                            goodsJumpUrl =  item.url
                        }
                    }
                    commonItemData
                }

                val mallList = aiBusinessMsg.mall_list?.map {
                    CallCommonPopAdapter.CallCommonItemData(1)
                        .apply {
                            mallStoreName = it.name
                            mallAddressName = it.address
                            // The distance value is shown as received, after the label prefix.
                            mallStoreDistance = "距离 ${it.distance}"
                            mallType = it.store_type_label
                        }
                }
                // Attaches a store summary to the given text entry only when there is at least one
                // store and a text wrapper; 3 stores give the subContent "推荐3家门店".
                if (mallList?.isNotEmpty() == true) {
                    textWrapper?.let {
                        val door = TextDoorExtra().apply {
                            mOriData = mallList.toMutableList()
                            mainName = "门店列表"
                            subContent = "推荐${mallList.size}家门店"
                            mIcon = R.drawable.ic_ai_call_door_icon
                        }
                        it.mExtraData = door
                    }
                }
                dispatchUiStateOut(
                    State.ShowBusinessPop(
                        goodsList,
                        mallList
                    )
                )
            }

        }
    }

    override fun handleUiEvent(event: Event) {
        if (event is Event.StartConversation) {
            // Page entry does not reuse the earlier mute or list state and is marked as the first
            // boot.
            triggerStartConversation(false, true)
        } else if (event is Event.RestartTrtcAiCall) {
            // Resets mSubType to 0 so triggerStartConversation takes the TRTC branch. startByState
            // runs before it, and it then reads TrtcAiCallManagerCenter.currentInstance.
            mSubType = 0
            TrtcAiCallManagerCenter.startByState()
            triggerStartConversation(true, false)
            dispatchUiStateOut(State.RemoveVoleDisplay)
        } else if (event is Event.StartTrtcAiCall) {
            mSubType = 0
            TrtcAiCallManagerCenter.startFromInner(
                event.jsFunName,
                event.pageHashcode,
                event.goodsCode,
                event.sessionId
            )
            triggerStartConversation(true, false)
            dispatchUiStateOut(State.RemoveVoleDisplay)
        } else if (event is Event.StopConversation) {
            TrtcAiCallManagerCenter.stopAiCall()
        } else if (event is Event.MuteVoice) {
            // The mute state is sent to the UI even when no call instance is attached yet.
            mAiCallInstance?.muteAudio(event.mute, true, true)
            dispatchUiStateOut(State.LocalAudioStateChanged(event.mute))
        } else if (event is Event.ActivityStop) {
            // Going to the background interrupts the AI and mutes without marking it as the user's
            // choice; a later resume unmutes the same way.
            mIsCallPageInBg = true
            mAiCallInstance?.interruptConversation()
            mAiCallInstance?.muteAudio(true, fromUser = false, fromActivity = true)
        } else if (event is Event.ActivityResume) {

            mIsCallPageInBg = false
            // The first resume after creation comes from the page opening, so it is skipped.
            if (mIsFirstIn) {
                mIsFirstIn = false
            } else {
                // A deferred exit from onExit is consumed here, once, instead of unmuting.
                if (mWaitExitWhenResume) {
                    mWaitExitWhenResume = false
                    tipAndExit(AppContext.context().getString(R.string.string_long_time_no_say))
                } else {
                    mAiCallInstance?.muteAudio(false, fromUser = false, fromActivity = true)
                }
            }
        } else if (event is Event.OpenSmallWindow) {
            // Minimizing only asks the UI to exit with openSmallWindow set.
            dispatchUiStateOut(State.Exit(true))
        } else if (event is Event.ChangeAiVoiceType) {
            changeAiVoiceType(event.voiceType)
        } else if (event is Event.ChangeAiVoiceTypeFromVole) {
            changeAiVoiceTypeFromVole(event.voiceType)
        } else if (event is Event.DisPlayMainPreview) {
            dispatchUiStateOut(State.DisplayVoleMainPreview)
        } else if (event is Event.UpdateLocationInfo) {
            updateLocationInfo(
                event.longitude,
                event.latitude,
                event.getPermission,
                event.triggerWhenEnter
            )
        }
    }

    /**
     * synState：是否沿用之前的静音、文字列表显示状态
     */
    private fun triggerStartConversation(synState: Boolean, isFirstBoot: Boolean) {
        // mSubType 0 takes the TRTC path and 1 launches the assistant; any other value does
        // nothing. With no current instance, the previous aiCallState is used to rebuild the UI.
        if (mSubType == 0) {
            TrtcAiCallManagerCenter.addOnChangeListener(mOnChangeListener)
            val instance = TrtcAiCallManagerCenter.currentInstance

            //如果利用原来的状态，设置muteAudioSyn、mTextListDisplaySyn
            var curMute = false
            var displayMode = false
            // Without synState, mute and text-list visibility both start as false.
            if (synState) {
                curMute = muteAudioSyn
                displayMode = mTextListDisplaySyn
            }

            instance?.let {
                aiCallState = it.getAiCallState()
                aiCallState!!.muteByUser = curMute
                aiCallState!!.wordListRvVisible = displayMode
                mAiCallInstance = it
            }

            //状态恢复
            dispatchUiStateOut(
                State.RestoreUiState(
                    aiTextList = aiTextList,
                    wordRvVisible = aiCallState?.wordListRvVisible ?: false,
                    aiVoiceTypeList = aiCallState?.aiVoiceTypeList ?: emptyList(),
                    muteByUser = muteByUser
                )
            )
        } else if (mSubType == 1) {
            dispatchUiStateOut(State.VoleLaunch(true, isFirstBoot))
        }
    }

    /**
     * Picking the type flagged isDefault sends no request. Otherwise the panel is hidden at once,
     * and AiVoiceTypeUpdated follows only if the request succeeds.
     */
    private fun changeAiVoiceType(type: AiVoiceType) {
        if (!type.isDefault) {
            updateAiVoiceType(type.voiceType)
            aiCallState?.voiceTypeRvVisible = false
            dispatchUiStateOut(State.AiVoiceRvVisibilityChanged)
        } else {
            Logger.debug(TAG, "repeat check, no need to change")

        }
    }

    /**
     * Voice changes from the assistant skip the server request and update the UI directly.
     */
    private fun changeAiVoiceTypeFromVole(type: String) {
        dispatchUiStateOut(State.AiVoiceTypeUpdated(type))
        aiCallState?.voiceTypeRvVisible = false
        dispatchUiStateOut(State.AiVoiceRvVisibilityChanged)
    }

    /**
     * Sends nothing when jsFunName is null or empty. The duration is 0 if initTime was never set.
     * Minutes are not capped at 59: 3,725,000 ms gives 62 minutes and 5 seconds, so "62:05分", and
     * 125,000 ms gives "02:05分". A missing roomId becomes 0 and a missing sessionId becomes empty.
     */
    fun notifyEnd() {
        val jsFunName: String?
        if (aiCallState?.jsFunName.isNullOrEmpty()) {
            return
        } else {
            jsFunName = aiCallState?.jsFunName
        }

        val initTime = aiCallState?.initTime ?: 0L
        val time = if (initTime != 0L) System.currentTimeMillis() - initTime else 0L
        val minutes = TimeUnit.MILLISECONDS.toMinutes(time)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(time) % 60
        val formatTime = String.format(Locale.getDefault(), "%02d:%02d分", minutes, seconds)
        val json = Gson().toJson(AiCallFinishInfo(formatTime, agentRoomInfo?.roomId ?: 0 , agentRoomInfo?.sessionId.valueOrEmpty()))
        val broadCastManager = LocalBroadcastManager.getInstance(AppContext.context())
        val intent = Intent().apply {
            // The broadcast goes out through LocalBroadcastManager, so only receivers in this
            // process registered for this action get it; pageHashcode may be null.
            action = "com.lenovo.club.action.AI_CALL_FINISH"
            putExtra("jsFunName", jsFunName)
            putExtra("value", json)
            putExtra("pageHashcode", aiCallState?.pageHashCode)
        }
        broadCastManager.sendBroadcast(intent)


    }

    /**
     * The UI updates only when the request's Boolean result is true; failures change nothing on
     * screen.
     */
    private fun updateAiVoiceType(voiceType: String) {
        launch(
            onRequest = { requestVoiceTypeUpdate(voiceType) },
            onComplete = {
                if (it) {
                    dispatchUiStateOut(State.AiVoiceTypeUpdated(voiceType))
                }
            })
    }

    /**
     * result is kept outside the request lambda so onComplete can log it; it stays false if the
     * request throws.
     */
    private fun updateLocationInfo(
        longitude: String,
        latitude: String,
        getPermission: Boolean,
        triggerWhenEnter: Boolean
    ) {
        var result = false
        launch(onRequest = {
            result = requestLocationUpdate(
                latitude,
                longitude,
                getPermission,
                triggerWhenEnter
            )
            result
        }, onError = { _, e ->
            Logger.error(TAG, "updateLocationInfo error:${e.errorMessage}")

        }, onComplete = {
            Logger.debug(TAG, "updateLocationInfo result:${result}")
        })
    }

    /**
     * Inputs sent by the call page to handleUiEvent, one branch each.
     */
    sealed class Event {
        //正常流程启动,进入页面时触发
        data object StartConversation : Event()

        //内部触发重启AI语音通话
        data class RestartTrtcAiCall(val autoStart: Boolean) : Event()

        //携带页面参数启动AI语音通话
        data class StartTrtcAiCall(
            val autoStart: Boolean,
            val jsFunName: String?,
            val pageHashcode: Int?,
            val goodsCode: String?,
            val sessionId: String?
        ) : Event()

        //停止通话
        data object StopConversation : Event()

        //静音与否
        data class MuteVoice(val mute: Boolean) : Event()

        //APP到后台
        data object ActivityStop : Event()

        //APP到前台
        data object ActivityResume : Event()

        //按钮最小化
        data object OpenSmallWindow : Event()

        //切换音色
        data class ChangeAiVoiceType(val voiceType: AiVoiceType) : Event()

        //切换今今音色
        data class ChangeAiVoiceTypeFromVole(val voiceType: String) : Event()

        //显示小精灵主副对话框
        data object DisPlayMainPreview : Event()

        //请求更新位置信息
        data class UpdateLocationInfo(
            val longitude: String,
            val latitude: String,
            val getPermission: Boolean,
            val triggerWhenEnter: Boolean
        ) :
            Event()

    }

    /**
     * Outputs sent through dispatchUiStateOut for the call page to render.
     */
    sealed class State {
        //界面刷新，处理文字显示
        data class TextRefresh(val aiTextList: List<AiTextWrapper>) : State()

        //界面刷新，处理机器人状态变化引起的UI变化
        data class RobotUiStateChanged(val aiSpeaking: Boolean, val stateDisplayText: String) : State()

        //刷新本地音量变化
        data class LocalVolumeChanged(val volume: Int) : State()

        //刷新远端音量
        data class RemoteVolumeChanged(val volume: Int) : State()

        //更新可选音色列表
        data class AiVoiceTypeListUpdated(val aiVoiceTypeList: List<AiVoiceType>) : State()

        //更新当前音色
        data class AiVoiceTypeUpdated(val targetVoiceType: String) : State()

        //退出通话页
        data class Exit(val openSmallWindow: Boolean = false) : State()

        //设置弹窗显隐
        data object AiVoiceRvVisibilityChanged : State()

        //本地静音状态变化
        data class LocalAudioStateChanged(val currentMuteByUser: Boolean) : State()

        //刷新时间
        data class TimeTick(val initTime: Long) : State()


        //恢复整个ui界面
        data class RestoreUiState(val aiTextList: List<AiTextWrapper>, val wordRvVisible: Boolean, val aiVoiceTypeList: List<AiVoiceType>, val muteByUser: Boolean) :
            State()

        //显示购物、门店弹窗界面
        data class ShowBusinessPop(
            val goodsList: List<CallCommonPopAdapter.CallCommonItemData>?,
            val mallList: List<CallCommonPopAdapter.CallCommonItemData>?
        ) : State()

        //去除购物、门店弹窗界面
        data object DismissBusinessPop : State()

        //启动小精灵
        data class VoleLaunch(val directBoot: Boolean, val isFirstBoot: Boolean) : State()

        //真正拉起BootVole
        data object RealBootVole : State()

        //移除小精灵显示
        data object RemoveVoleDisplay : State()

        //显示小精灵界面
        data object DisplayVoleMainPreview : State()

        //请求定位权限
        data class OnRequestLocation(val enterRoom: Boolean, val systemRequest: Boolean) : State()

    }

}
