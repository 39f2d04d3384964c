/*
 * Turns capture-screen events into background requests and reports each result as an
 * AiCaptureState. Upload events by path or by Uri go to two uploadImage overloads. Each overload
 * checks the file against a 5 MB limit, sends it as a multipart "file" part and dispatches the
 * returned URL together with the user's text. The bubble event fetches the picture bubble
 * descriptions. Errors passed to onError are dispatched as NormalError.
 */
package com.lenovo.club.app.ai.fragment.vm

import android.net.Uri

import com.lenovo.club.app.service.agent.model.AiPhotoBubblyDescResponse
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.BitmapHelper
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class AiCaptureModel : BaseViewModel<AiCaptureEvent, AiCaptureState>() {
    
    /**
     * Kotlin picks the uploadImage overload by the type of the path: String for
     * AiCaptureUploadImageEvent and Uri for AiPhotoUploadImageEvent.
     */
    override fun handleUiEvent(event: AiCaptureEvent) {
        when(event){
            is AiCaptureEvent.AiCaptureUploadImageEvent -> uploadImage(event.imagePath,event.text)
            is AiCaptureEvent.AiPhotoBubblyDescEvent -> getPhotoBubblyDesc()
            is AiCaptureEvent.AiPhotoUploadImageEvent -> uploadImage(event.imagePath,event.text)

        }
    }

    /**
     * The Uri is first shrunk by BitmapHelper into a local file, so the 5 MB check applies to that
     * smaller file and not to the source image.
     */
    private fun uploadImage(imagePath: Uri,text:String) {
        Logger.debug(TAG, "path: $imagePath")

        launch(onRequest = {
            val smallBitmapPath: String = BitmapHelper.getSmallBitmapPath(
                imagePath,
                5,
                1080,
                1920
            )
            val file = File(smallBitmapPath)
            // 检查文件大小
            if (file.length() > 5 * 1024 * 1024) {
                // The limit is 5 * 1024 * 1024 = 5,242,880 bytes, so a file of exactly that size
                // still uploads. Returning here ends only the request lambda, so no upload state
                // is sent.
                dispatchUiStateOut(AiCaptureState.OtherError("上传的图片不能超过5M"))
                return@launch
            }
            val type = smallBitmapPath.substring(smallBitmapPath.lastIndexOf(".") + 1)
            Logger.debug(TAG, "file size: ${file.length()} bytes, path: $smallBitmapPath, type: $type")
            val requestBody = file.asRequestBody("image/$type".toMediaTypeOrNull())
            val multipartBody = MultipartBody.Part.createFormData(
                "file", file.name, requestBody
            )
            val imageUrl = AgentRepository.getInstance().uploadImage(multipartBody)
            dispatchUiStateOut(AiCaptureState.UploadImageState(imageUrl!!,text))
        }, onError = { _, err ->
            dispatchUiStateOut(AiCaptureState.NormalError(err))
        })
    }
    /**
     * Uploads the file at the given path unchanged. The media type comes from the text after the
     * last dot, so photo.png is sent as image/png.
     */
    private fun uploadImage(imagePath: String,text:String) {
        Logger.debug(TAG, "path: $imagePath")

        launch(onRequest = {
            val file = File(imagePath)
            // 检查文件大小
            if (file.length() > 5 * 1024 * 1024) {
                dispatchUiStateOut(AiCaptureState.OtherError("上传的图片不能超过5M"))
                return@launch
            }
            val type = imagePath.substring(imagePath.lastIndexOf(".") + 1)
            Logger.debug(TAG, "file size: ${file.length()} bytes, path: $imagePath, type: $type")
            val requestBody = file.asRequestBody("image/$type".toMediaTypeOrNull())
            val multipartBody = MultipartBody.Part.createFormData(
                "file", file.name, requestBody
            )
            val imageUrl = AgentRepository.getInstance().uploadImage(multipartBody)
            dispatchUiStateOut(AiCaptureState.UploadImageState(imageUrl!!,text))
        }, onError = { _, err ->
            dispatchUiStateOut(AiCaptureState.NormalError(err))
        })
    }
    /**
     * A null response or null data still dispatches a state, and that state carries an empty list.
     */
    private fun getPhotoBubblyDesc() {
        launch(onRequest = {
            val photoBubblyDesc = AgentRepository.getInstance().getInputPicBubbles()
            dispatchUiStateOut(AiCaptureState.PhotoBubblyDescState(AiPhotoBubblyDescResponse(photoBubblyDesc?.data?: emptyList())))
        }, onError = { _, err ->
            dispatchUiStateOut(AiCaptureState.NormalError(err))
        })
    }
}
