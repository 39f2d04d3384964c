/*
 * Closed set of outcomes, each carrying its payload: a bubble-description response, an upload
 * response paired with text, or an error.
 */
package com.lenovo.club.app.ai.fragment.vm

import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.agent.model.AiPhotoBubblyDescResponse
import com.lenovo.club.app.service.agent.model.AiUploadImageResponse

/**
 * AI拍照状态
 */
sealed class AiCaptureState {

    data class PhotoBubblyDescState(val data: AiPhotoBubblyDescResponse) : AiCaptureState()

    /**
     * Errors come in two forms: OtherError holds only a plain string, while NormalError keeps the
     * full ClubError.
     */
    data class OtherError(val clubError: String) : AiCaptureState()
    data class NormalError(val clubError: ClubError) : AiCaptureState()

    /** 上传图片返回 */
    data class UploadImageState(val imgUrlResponse: AiUploadImageResponse, val text: String) :
        AiCaptureState()
}
