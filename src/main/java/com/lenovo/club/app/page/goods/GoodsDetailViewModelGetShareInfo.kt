/*
 * Loads share info for a goods code and stores it on the view model, replacing any earlier value
 * even with null.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.service.goods.model.ShareBean
import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository

internal class GoodsDetailViewModelGetShareInfo(private val url: String?, private val isC2C: Boolean?, private val gcode: String, private val shareType: Int, private val viewModel: GoodsDetailViewModel) {
    suspend operator fun invoke() {
        // No request is made without a URL or a known C2C flag; past this check, true is sent as
        // "1" and false as "0".
        if (url.isNullOrEmpty() || isC2C == null) return
        val shareInfo: ShareBean? = GoodsDetailRepository.instance.getShareInfo(gcode, url, if (isC2C == true) "1" else "0", shareType, viewModel.monitorCode
                ?: "")
        viewModel.shareInfo = shareInfo
    }
}
