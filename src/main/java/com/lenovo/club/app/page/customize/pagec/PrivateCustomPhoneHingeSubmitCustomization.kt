/*
 * Sends the user's customization for an order to CustomizeRepository. On success it broadcasts an
 * order-detail refresh and finishes the host activity; on failure it shows the server's message.
 * The repository call runs on the caller's dispatcher, and only the result handling switches to
 * Main.
 */
package com.lenovo.club.app.page.customize.pagec

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.page.SimpleBackActivity
import com.lenovo.club.app.service.customize.repository.CustomizeRepository
import com.lenovo.club.app.util.valueOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PrivateCustomPhoneHingeFragment.submitCustomization(
    currentPtModeOfficialSignature: Boolean,
    editTextValue: String
) {
    // In official-signature mode the values come from the selected signature item, and the font
    // fields are null, so no font is sent. Any value is also null when nothing is selected.
    val (ptUrl, ptPicCode, ptEffectUrl, fontId, fontName, ttfUrl) = if (currentPtModeOfficialSignature) {
        SubmitModel(
            ptUrl = mSelectedSignatureItem?.ptUrl,
            ptPicCode = mSelectedSignatureItem?.ptPicCode,
            ptEffectUrl = mSelectedSignatureItem?.ptEffectUrl,
            fontId = null,
            fontName = null,
            ttfUrl = null
        )
    } else {
        // Only ptUrl falls back, to the machine info's ptUrl, when the current item has none. The
        // other fields stay null.
        SubmitModel(
            ptUrl = mCurrentItem?.ptUrl ?: mMachineInfo?.ptUrl,
            ptPicCode = mCurrentItem?.ptPicCode,
            ptEffectUrl = mCurrentItem?.ptEffectUrl,
            fontId = mSelectedFontFamilyItem?.fontId,
            fontName = mSelectedFontFamilyItem?.fontName,
            ttfUrl = mSelectedFontFamilyItem?.ttfUrl
        )
    }
    // The typed text is sent in both modes. ptMode is "2" in signature mode and "1" otherwise, and
    // operateType is always "2".
    val response = CustomizeRepository.getInstance().updatePersonalCustom(
        orderCode = orderCode.valueOrEmpty(),
        orderItemId = itemId.valueOrEmpty(),
        operateType = "2",
        PTWord = editTextValue,
        ptMode = if (currentPtModeOfficialSignature) "2" else "1",
        PTPicCode = ptPicCode,
        PTUrl = ptUrl,
        ptEffectUrl = ptEffectUrl,
        fontId = fontId,
        fontName = fontName,
        ttfUrl = ttfUrl
    )

    // The broadcast, finish and toast run on the main thread whatever thread the request finished
    // on.
    withContext(Dispatchers.Main) {
        if (response.success) {
            val refreshIntent = Intent("intent_action_refresh_order_detail")
            LocalBroadcastManager.getInstance(AppContext.context())
                .sendBroadcast(refreshIntent)
            (activity as? SimpleBackActivity)?.finish()
        } else {
            showToast(response.resultMsg)
        }
    }
}

/**
 * Destructuring follows the order of these properties, so reordering them would silently swap the
 * values sent.
 */
private data class SubmitModel(
    val ptUrl: String?,
    val ptPicCode: String?,
    val ptEffectUrl: String?,
    val fontId: String?,
    val fontName: String?,
    val ttfUrl: String?
)
