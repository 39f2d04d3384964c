/*
 * Turns member-verification dialog events into repository calls and reports results as
 * AiAuthVipState values. An SMS request goes to sendSmsCode. A submit splits its map into an image
 * file part and text fields for diamondVipAuth, and both paths run inside launch.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.agent.model.AiPlusAuthResponse
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class AiPageAuthPlusVipViewModel: BaseViewModel<AiAuthVipEvent, AiAuthVipState>() {

    override fun handleUiEvent(event: AiAuthVipEvent) {
        when(event){
            is AiAuthVipEvent.InitData ->{

            }
            is AiAuthVipEvent.RequestSmsVerifyCode ->{
                requestSmsVerifyCode(event.mobile,event.anonymousId,event.websiteCode,event.websiteName,event.ticket)
            }
            is AiAuthVipEvent.AuthVipDataSubmitEvent ->{
                submitAuthData(event.map)
            }
        }
    }

    /**
     * 获取短信验证码
     */
    private fun requestSmsVerifyCode(mobile:String,anonymousId:String? = null,websiteCode:String? = null,websiteName:String? = null,ticket:String? = null){
        val map = mapOf("mobile" to mobile)
        // Success is decided solely by code 0, and the server message is forwarded either way for
        // the UI to show.
        launch(onRequest = {
            val repo = AgentRepository.getInstance().sendSmsCode(map)
            dispatchUiStateOut(AiAuthVipState.VerifyCodeState(repo.code == 0,repo.message))
        })
    }

    /**
     * 提交会员认证数据
     */
    private fun submitAuthData(map:Map<String, String>){
        // 先判断图片是否正常，本地路径先变成文件
        val item = map["imageUploadFile"]
        // With no image path the method logs and returns before any request, so no VipAuthState is
        // dispatched at all.
        if(item.isNullOrEmpty()){
            Logger.error(TAG,"图片地址不能为空")
            return
        }
        val file = File(item)
        // The subtype is the text after the last dot, so /sdcard/card.png gives png and media type
        // image/png.
        val file_type = item.substring(item.lastIndexOf(".")+1)
        val builder = file.asRequestBody("image/$file_type".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("file",file.name,builder)
        // 剩下的参数即可
        val maps = linkedMapOf<String,String>().also {
            val temp = linkedMapOf<String,String>().apply {
                map.forEach {(key,value) ->
                    if(key != "imageUploadFile"){
                        put(key,value)
                    }
                }
            }
            it.putAll(temp)
        }
        // These are written by the onRequest or onError lambdas and read later in onComplete to
        // build a single result.
        var errorStr = ""
        var resp : AiPlusAuthResponse? = null
        // Success needs the flag passed to onComplete plus a non-null response with code 0. The
        // message prefers resp.msg, then the error text, and otherwise stays empty.
        launch(onRequest = {
            val data = AgentRepository.getInstance().diamondVipAuth(maps,part)
            resp = data
        },
            onError = {err:Throwable,error: ClubError ->
                Logger.error(TAG,"提交会员认证数据失败: ${error.errorMessage}")
                errorStr = error.errorMessage
            },
            onComplete = {
                dispatchUiStateOut(AiAuthVipState.VipAuthState(it && (resp != null && resp?.code == 0),resp?.msg?:errorStr))
            })
    }
}
