/*
 * Same crop handling as the first quick-holder callback: stores the new path, drops iconUrl and
 * the upload flags, then asks the quick helper to process it.
 */
package com.lenovo.club.app.ai.widget

import com.lenovo.club.app.ai.dialog.helper.QuickData

class QuickHolderCropCallBack2(private val item: QuickData, private val view: AIInputView) :
    AIInputView.ActionInterruptCallBack {
    override fun onCropFinish(newPath: String) {
        item.cropImagePath = newPath
        item.iconUrl = null
        item.isUploading = false
        item.uploadResult = false
        item.hasBeganUpload = false
        view.mQuickHelper?.processCrop(item)
    }
}
