package com.lenovo.club.app.ai.fragment

import android.net.Uri
import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import java.io.File

/**
 * Result of a photo taken on the AI capture page: a saved photo is shown for preview, a failure
 * is told in a toast; either way the shutter can be pressed again.
 */
class CapturePhotoCallback(
    private val photoFile: File,
    private val fragment: AICaptureFragment
) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        fragment.visiblePreviewPhoto(Uri.fromFile(photoFile))
        fragment.binding.rlCapture.isEnabled = true
    }

    override fun onError(exception: ImageCaptureException) {
        Log.e("CameraActivity", "Photo capture failed: ${exception.message}", exception)
        fragment.toast("拍照失败: ${exception.message}")
        fragment.binding.rlCapture.isEnabled = true
    }
}
