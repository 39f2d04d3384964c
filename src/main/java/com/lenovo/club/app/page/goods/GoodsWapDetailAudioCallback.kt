/*
 * Links the bottom voice-input view to the product detail web page. When the user starts speaking,
 * background recognition stops, the page receives appCallBackFunc('aiVoiceStop', 1), and any AI
 * voice broadcast is stopped. On cancel or on a result, the input view is hidden. Background
 * recognition then restarts if KEY_AUDIO_AI_SWITCH allows it, and that switch defaults to true. A
 * result is escaped and passed to the page function named by bean.jsFuncName.
 */
package com.lenovo.club.app.page.goods

import android.view.View
import com.k2fsa.sherpa.onnx.SpeechRecognitionHelper
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.page.mallweb.bean.AppAudioBean
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.widget.bottom.BottomAudioInputView
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

/**
 * 商品详情页-录音数据
 *
 * @param bean 录音业务数据
 */
class GoodsWapDetailAudioCallback(private val fragment: GoodsWapDetailFragment, private val bean: AppAudioBean) :
    BottomAudioInputView.OnResultCallBack {

    override fun onStartSpeech() {
        Logger.debug(fragment.TAG, "onStartSpeech")
        // Stops the helper's running recognition before the input view starts recording.
        SpeechRecognitionHelper.getInstance().stop()
        fragment.binding.idCommonWebview.loadUrl("javascript:appCallBackFunc('aiVoiceStop', 1)")
        // The same script is also sent through JSHookAop.loadUrl, so it is issued to the web view
        // twice.
        JSHookAop.loadUrl(fragment. binding.idCommonWebview, "javascript:appCallBackFunc('aiVoiceStop', 1)")
        fragment.tryStopAiVoiceBroadcasting()
    }

    override fun onCancelSpeech() {
        fragment.binding.audioInputBottom.visibility = View.INVISIBLE
        Logger.debug(fragment.TAG, "onCancelSpeech")
        if (AppContext.get("KEY_AUDIO_AI_SWITCH", true)) {
            SpeechRecognitionHelper.getInstance().startRecognition()
        }
    }

    override fun onResult(result: String) {
        Logger.debug(fragment.TAG, "onResult")
        fragment.binding.audioInputBottom.visibility = View.INVISIBLE
        if (AppContext.get("KEY_AUDIO_AI_SWITCH", true)) {
            SpeechRecognitionHelper.getInstance().startRecognition()
        }

        Logger.debug(fragment.TAG, "jsFuncName---> ${bean.jsFuncName}")
        Logger.debug(fragment.TAG, "result---> $result")
        // 转义反斜杠和单引号，避免破坏 JS 字符串
        val jsResult = result?.replace("\\", "\\\\")?.replace("'", "\\'")
        fragment.binding.idCommonWebview.loadUrl("javascript:${bean.jsFuncName}('$jsResult')")
        JSHookAop.loadUrl(fragment.binding.idCommonWebview, "javascript:${bean.jsFuncName}('$jsResult')")
    }
}
