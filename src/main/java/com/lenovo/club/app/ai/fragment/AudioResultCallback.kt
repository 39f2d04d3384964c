package com.lenovo.club.app.ai.fragment

import android.view.View
import com.lenovo.club.app.widget.bottom.BottomAudioInputView

/**
 * Voice input on the AI capture page: the panel hides when speaking ends, and the recognised text
 * is added to the message input.
 */
class AudioResultCallback(
    private val fragment: AICaptureFragment,
    private val audioInputBottom: BottomAudioInputView
) : BottomAudioInputView.OnResultCallBack {

    override fun onStartSpeech() {
    }

    override fun onCancelSpeech() {
        audioInputBottom.visibility = View.INVISIBLE
    }

    override fun onResult(result: String) {
        audioInputBottom.visibility = View.INVISIBLE
        if (result.isEmpty()) return
        val input = fragment.binding.etAudio
        input.append(result)
        input.setSelection(input.text.length)
    }
}
