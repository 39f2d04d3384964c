/*
 * Extends the observer contract with preview, room, small-window, volume and engine-init events.
 */
package com.lenovo.club.app.ai.call.volcengine.manage.listener

import com.lenovo.club.app.ai.call.adapter.AiTextWrapper2
import com.lenovo.club.app.ai.call.volcengine.manage.VoleObserverListener

interface VoleMainStateListener: VoleObserverListener {
    fun displayOrHideMainPreviewIfExit(show:Boolean){
    }
    fun onRoomCreate(){
    }

    //小窗口变化
    fun onSmallWindowStateChange(show: Boolean, who: Any){
    }
    /**
     * The only member without a default body, so every implementer must handle screen text
     * updates.
     */
    fun onScreenTextChanged(screenTextList:List<AiTextWrapper2>)

    fun localUserVoiceVolume(volume:Int,isVad:Boolean){

    }
    fun engineInitComplete(instanceKey:String){

    }
}
