/*
 * Handles press-to-talk events from the bottom audio input view. Background speech recognition is
 * paused while the user speaks. On cancel or on a result, the input panel is hidden and
 * recognition restarts if the stored switch allows it. Only a non-empty result reaches the
 * fragment as recognized text.
 */
package com.lenovo.club.app.ai.fragment

import android.view.View
import com.k2fsa.sherpa.onnx.SpeechRecognitionHelper
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.widget.bottom.BottomAudioInputView

class AiWapLongPressStartCallback(private val fragment: AiWapFragment) : BottomAudioInputView.OnResultCallBack {

    override fun onStartSpeech() {
        Logger.debug(fragment.TAG, "onStartSpeech")
        // Recognition stops here and restarts in both onCancelSpeech and onResult, so each press
        // ends with the recognizer restarted.
        SpeechRecognitionHelper.getInstance().stop()
    }

    override fun onCancelSpeech() {
        fragment.binding.audioInputBottom.visibility = View.INVISIBLE
        Logger.debug(fragment.TAG, "onCancelSpeech")
        // The switch counts as on when no value has been stored.
        if (AppContext.get("KEY_AUDIO_AI_SWITCH", true)) {
            SpeechRecognitionHelper.getInstance().startRecognition()
        }
        fragment.refreshWebBottomDistance()
    }

    // 语音回调
    override fun onResult(result: String) {
        Logger.debug(fragment.TAG, "onResult")
        fragment.binding.audioInputBottom.visibility = View.INVISIBLE
        if (AppContext.get("KEY_AUDIO_AI_SWITCH", true)) {
            SpeechRecognitionHelper.getInstance().startRecognition()
        }
        Logger.debug(fragment.TAG, "result---> $result")
        // An empty result stops here, after the panel is hidden and recognition is restarted.
        if (StringUtils.isEmpty(result)) {
            return
        }
        fragment.recognitionText(result!!, 1) // 语音
    }
}
