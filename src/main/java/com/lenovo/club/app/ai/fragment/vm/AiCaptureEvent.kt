/*
 * Events the capture screen sends to its view model: upload an image by file path or by Uri, or
 * fetch the photo bubble text.
 */
package com.lenovo.club.app.ai.fragment.vm

import android.net.Uri

sealed class AiCaptureEvent {
    data class AiCaptureUploadImageEvent(val imagePath: String,val text:String) : AiCaptureEvent()
    object AiPhotoBubblyDescEvent : AiCaptureEvent()
    data class AiPhotoUploadImageEvent(val imagePath: Uri,val text:String) : AiCaptureEvent()
}
