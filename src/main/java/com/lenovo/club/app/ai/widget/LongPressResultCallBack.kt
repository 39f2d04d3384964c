/*
 * Handles the results of the hold-to-talk audio input for an AIInputView. Starting a recording
 * pauses the shared speech recognizer. Cancelling or finishing hides the audio view and turns the
 * recognizer back on if the audio switch allows it. Only a finished, non-empty result is sent as a
 * message.
 */
package com.lenovo.club.app.ai.widget

import android.view.View
import com.k2fsa.sherpa.onnx.SpeechRecognitionHelper
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.widget.bottom.BottomAudioInputView

class LongPressResultCallBack(
    private val view: AIInputView,
    private val bottomAudioInputView: BottomAudioInputView
) : BottomAudioInputView.OnResultCallBack {
    override fun onStartSpeech() {
        Logger.debug(view.TAG, "onStartSpeech")
        // Stops the shared recognizer so it does not run during the long-press recording.
        SpeechRecognitionHelper.getInstance().stop()
    }

    override fun onCancelSpeech() {
        bottomAudioInputView.visibility = View.INVISIBLE
        Logger.debug(view.TAG, "onCancelSpeech")

        //正常开启
        if (AppContext.get("KEY_AUDIO_AI_SWITCH", true)) {
            SpeechRecognitionHelper.getInstance().startRecognition()
        }
        view.mOnActionCallBack?.onRefreshBottom()
    }

    override fun onResult(result: String) {
        Logger.debug(view.TAG, "onResult")
        bottomAudioInputView.visibility = View.INVISIBLE

        //正常开启
        if (AppContext.get("KEY_AUDIO_AI_SWITCH", true)) {
            SpeechRecognitionHelper.getInstance().startRecognition()
        }
        Logger.debug(view.TAG, "result---> $result")
        // The recognizer is restarted before this check, so an empty result still re-arms it but
        // sends nothing. A result of only spaces is not empty and is still sent.
        if (result == null || result.isEmpty()) {
            return
        }
        view.onSendMessage(result, true)
    }
}
