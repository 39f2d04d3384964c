/*
 * Connects a shared call manager to the screen. Incoming Events start the conversation, stop it or
 * change the AI voice, and each manager callback on mVoleMainObserver is turned into a State sent
 * out with dispatchUiStateOut. The manager instance is looked up once under VOLE_KEY when the view
 * model is built. The observer is registered when the conversation starts and removed in
 * onCleared. Stopping happens in two steps: StopVoleConversation stores whether a follow-up call
 * is wanted, and only a later finish callback with code 1000 reports VoleRealStop with that stored
 * flag.
 */
package com.lenovo.club.app.ai.call.volcengine.fragment.vm

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.call.adapter.AiTextWrapper2
import com.lenovo.club.app.ai.call.volcengine.bean.VoleAiStatusMessage
import com.lenovo.club.app.ai.call.volcengine.manage.VoleManager
import com.lenovo.club.app.ai.call.volcengine.manage.listener.VoleMainStateListener
import com.lenovo.club.app.ai.call.volcengine.manage.main.VoleMainOperateInterface
import com.lenovo.club.app.service.agent.model.AiVoiceType
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel

class VoleViewMode : BaseViewModel<VoleViewMode.Event, VoleViewMode.State>() {

    /**
     * Set to false inside changeAiVoiceType together with AiVoiceRvStateChanged; nothing in this
     * class sets it to true.
     */
    var mCurrentVoiceChoseDisplay = false
    /**
     * Written on each StopVoleConversation and read only when onConversationFinish arrives with
     * code 1000, so it carries the request across the stop.
     */
    private var mWaitBootForTrtc = false
    var mCallInterface: VoleMainOperateInterface? = null
    var mCurrentDisplayModel :Int = DISPLAY_MODEL_FULL_SCREEN

    companion object{
        const val DISPLAY_MODEL_FLOAT_WINDOW = 0
        const val DISPLAY_MODEL_FULL_SCREEN = 1
        const val VOLE_KEY = "vole"
    }

    init {
        // The safe cast leaves this null if the registered instance does not implement the
        // interface; every use below goes through ?. so the calls then do nothing.
        mCallInterface = VoleManager.getInstance(VOLE_KEY) as? VoleMainOperateInterface
        mCurrentDisplayModel = DISPLAY_MODEL_FULL_SCREEN
    }

    override fun handleUiEvent(event: Event) {
        when (event) {
            Event.StartVoleConversation -> {
                initVoleConversation()
                getAiVoiceList()
            }
            is Event.StopVoleConversation -> {
                mWaitBootForTrtc = event.startTrtc
                // Passes code 1000, the same code onConversationFinish maps to VoleRealStop. A
                // false result means the stop was not accepted, so a toast asking the user to
                // re-enter is sent instead.
                val result = VoleManager.stopAiCall(VOLE_KEY,false, 1000)
                if(!result){
                    dispatchUiStateOut(State.ToastState(true,"请重新进入"))
                }
            }
            is Event.ChangeAiVoiceType -> {
                changeAiVoiceType(event.type)
            }
        }
    }
    private fun initVoleConversation() {
        // The observer is registered before startConversation so that callbacks raised while
        // starting are delivered. The current screen text is then pushed at once, so the screen
        // does not wait for the next change.
        mCallInterface?.registerMainObserverListener(mVoleMainObserver)
        mCallInterface?.startConversation()
        mCallInterface?.state?.let {
            dispatchUiStateOut(
                State.DisplayOrRefreshScreenText(
                    it.screenTextList
                )
            )
        }
    }

    private fun getAiVoiceList() {
        launch(onRequest = {
            val voiceList = AgentRepository.getInstance().getAiVoiceList()
            dispatchUiStateOut(State.DisplayVoiceList(voiceList))
        }, onComplete = {
        })
    }

    private fun changeAiVoiceType(type : AiVoiceType) {
        // Default voice types send no request and also leave the chooser flag and list state
        // untouched.
        if (type.isDefault) {
            return
        }
        var success = false;
        var result = "";
        // success and result are written by onRequest and read by onComplete. A success state
        // needs both a completed request (it) and rc == 0; otherwise the toast shows rm without
        // exiting.
        launch(onRequest = {
            val voiceResult = AgentRepository.getInstance().updateVideoChatVoiceType(type.voiceType)
            if (voiceResult.rc == 0) {
                success = true
            }
            result = voiceResult.rm
        }, onComplete = {
            if (it && success) {
                dispatchUiStateOut(State.CheckVoiceTypeSuc(type.voiceType))
            } else {
                dispatchUiStateOut(State.ToastState(false, result))
            }
        })
        // These lines run as soon as launch returns, not after the request, so the chooser closes
        // whatever the outcome.
        mCurrentVoiceChoseDisplay = false
        dispatchUiStateOut(State.AiVoiceRvStateChanged)
    }

    sealed class State {
        data class SpeakStateDisplay(val state:String) : State()
        data class ToastState(val exit: Boolean, val msg: String) : State()
        data class SmallWindowStateChange( val show: Boolean) : State()
        data class CheckVoiceTypeSuc(val voiceType: String) : State()
        data object AiVoiceRvStateChanged : State()
        data object ExpireTimeState : State()
        data class LocalUserVolumeChanged(val volume : Int, val isVad:Boolean) : State()
        data object CheckAudioConfig : State()//检测音频是否正常
        data class DisplayVoiceList(val list : List<AiVoiceType>) : State()
        data class BootTrtcCall(val sessionId: String) : State()
        data class VoleRealStop(val exit: Boolean, val bootTrtc: Boolean) : State()
        data object StartPreview : State()
        data class DisplayOrRefreshScreenText(val list : List<AiTextWrapper2>) : State()
    }

    sealed class Event {
        data object StartVoleConversation : Event()
        data class StopVoleConversation(val exit: Boolean,val startTrtc: Boolean) : Event()
        data class ChangeAiVoiceType(val type : AiVoiceType) : Event()
    }

    val mVoleMainObserver: VoleMainStateListener = object : VoleMainStateListener {
        override fun localUserVoiceVolume(volume: Int, isVad: Boolean) {
            dispatchUiStateOut(State.LocalUserVolumeChanged(volume,isVad))
        }

        override fun expireTimeForNoSpeak(needHandleState: Boolean) {
            if(needHandleState){
                dispatchUiStateOut(State.ExpireTimeState)
            }

        }

        override fun onScreenTextChanged(screenTextList: List<AiTextWrapper2>) {
            dispatchUiStateOut(State.DisplayOrRefreshScreenText(screenTextList))
        }

        // Only code 1000 is handled differently. The codes 0, 1001, 1003 and 1004, and any other
        // code, all send the same toast carrying the exit flag.
        override fun onConversationFinish(code: Int, msg: String, exit: Boolean) {
            when (code) {
                0 -> {
                    dispatchUiStateOut(State.ToastState( exit, msg))
                }
                1000 -> {
                    dispatchUiStateOut(
                        State.VoleRealStop(
                            exit,
                            mWaitBootForTrtc
                        )
                    )
                }
                1001,
                1003,
                1004 -> {
                    dispatchUiStateOut(State.ToastState(exit, msg))
                }
                else -> {
                    dispatchUiStateOut(State.ToastState( exit, msg))
                }
            }
        }

        override fun localMicStateChanged(state: Int) {
            // State 0 shows the muted text from resources; -1 and every other value clear the
            // text.
            val msg  = if (state == -1) {
                ""
            } else {
                if (state == 0) {
                    AppContext.context()
                        .resources.getString(R.string.string_you_has_mute)
                } else {
                    ""
                }
            }
            dispatchUiStateOut(State.SpeakStateDisplay(msg))
        }

        override fun aiStateChanged(state: VoleAiStatusMessage) {
            // Status text is shown only while local audio is published and the stage is known. For
            // example, stage 2 gives the thinking text, while 0 or any unknown stage clears it.
            mCallInterface?.state?.run {
                val needShow = this.mHasPublishAudio
                val stage = state.stage?.code
                if (needShow && stage != null) {
                    val msg = when (stage) {
                        0 -> ""
                        1 -> "正在听..."
                        2 -> "思考中..."
                        3 -> "说话中..."
                        else -> ""
                    }
                    dispatchUiStateOut(State.SpeakStateDisplay(msg))
                }
            }
        }

        override fun onEnterRoomSuc() {
            // Falls back to an empty list when the manager or its state is missing, so the screen
            // text is still refreshed.
            dispatchUiStateOut(State.DisplayOrRefreshScreenText(mCallInterface?.state?.screenTextList?: emptyList()))
        }

        override fun engineInitComplete(instanceKey: String) {
            dispatchUiStateOut(State.StartPreview)
        }

        override fun onRoomCreate() {
            dispatchUiStateOut(State.CheckAudioConfig)
        }

        override fun displayOrHideMainPreviewIfExit(show: Boolean) {
            dispatchUiStateOut(State.SmallWindowStateChange(show))
        }
        override fun onEnterRoomFail(code: Int, msg: String?) {//加入房间失败
            // Stops the call with exit set and code 1003 instead of sending a state directly.
            VoleManager.stopAiCall(VOLE_KEY,true,1003,"加入房间失败，请重新进入房间")
        }

        override fun onError(code:Int,msg: String) {
            // -2 and -3/-4 stop the call with exit set and with different codes. Any other error
            // only sends a non-exiting toast and does not stop the call here.
            when(code){
                -2 -> {
                    VoleManager.stopAiCall(VOLE_KEY,true,1004,"失败，请重新进入")
                }
                -4,
                -3 -> {
                    VoleManager.stopAiCall(VOLE_KEY,true,1005,"参数错误，请重新进入")
                }
                else -> {//其他不明
                    dispatchUiStateOut(State.ToastState(false, msg))
                }
            }
        }

        override fun onSmallWindowStateChange(show: Boolean, who: Any) {
        }

    }

    override fun onCleared() {
        super.onCleared()
        // Unregistering comes first, so the manager's exit check runs with this observer already
        // removed.
        mCallInterface?.unregisterMainObserverListener(mVoleMainObserver)
        mCallInterface?.checkIfNeedExitWhenRemoveListener()
    }
}
