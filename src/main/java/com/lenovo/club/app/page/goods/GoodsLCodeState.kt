/*
 * Sealed set of UI states for the code-check screen: a check result, a captcha result, or an error
 * tagged by which request failed.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.goods.model.CaptchaResult
import com.lenovo.club.app.service.goods.model.LCodeResult

sealed class GoodsLCodeState {
    data class GoodsLCodeData(val lCodeResult: LCodeResult) : GoodsLCodeState()
    data class GoodsCaptchaData(val captchaResult: CaptchaResult) : GoodsLCodeState()
    /**
     * checkEvent is true when the check request failed and false when the captcha request failed.
     */
    data class GoodsNormalError(val checkEvent: Boolean, val clubError: ClubError) : GoodsLCodeState()
}
