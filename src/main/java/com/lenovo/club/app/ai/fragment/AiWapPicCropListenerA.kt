/*
 * Adapts a crop dialog result to the input view's interrupt callback. Only the cropped file path
 * is passed on, and originalPath is ignored.
 */
package com.lenovo.club.app.ai.fragment

import com.lenovo.club.app.ai.dialog.AiImageCropDialog
import com.lenovo.club.app.ai.widget.AIInputView

class AiWapPicCropListenerA(private val ca: AIInputView.ActionInterruptCallBack) : AiImageCropDialog.OnCropResultListener {
    override fun onCropped(originalPath: String?, croppedFilePath: String) {
        ca.onCropFinish(croppedFilePath)
    }
}
