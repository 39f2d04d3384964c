/*
 * Callback contract for call events layered on AiCallStateListener. Every method has an empty
 * default body, so an implementer overrides only the events it needs.
 */
package com.lenovo.club.app.ai.call.volcengine.manage

import com.lenovo.club.app.ai.call.AiCallStateListener
import com.lenovo.club.app.ai.call.volcengine.bean.VoleAiStatusMessage

interface VoleObserverListener : AiCallStateListener {
    //enerRoom是否成功
    fun onEnterRoomSuc(){
    }
    //enterRoom 异常
    fun onEnterRoomFail(code: Int,msg:String?){
    }
    //超时，引导用户开口
    fun expireTimeForNoSpeak(needHandleState: Boolean){
    }

    //ai状态变化
    open fun aiStateChanged(state: VoleAiStatusMessage){
    }

    //收到停止消息 交给外面继续处理
    fun onConversationFinish(code: Int,msg:String,exit:Boolean){
    }

    open fun onError(code: Int,msg:String){}
    /**
     * Receives an integer mic state, which appears to match the VoleSpeakState codes.
     */
    open fun localMicStateChanged(state: Int){}

}
