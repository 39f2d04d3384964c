package com.lenovo.club.app.page.goods

import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository

/**
 * Checks an L code with its captcha and hands the result to the L-code page.
 */
suspend fun checkLCodeRequest(codeid: String, code: String, kcode: String, vm: GoodsLCodeViewModel) {
    val result = GoodsDetailRepository.getInstance().checkLCode(codeid, code, kcode)
    vm.dispatchUiStateOut(GoodsLCodeState.GoodsLCodeData(result))
}

/**
 * Fetches a new captcha; it is kept on the view model, whose codeid goes with the next check.
 */
suspend fun captchaRequest(type: String, vm: GoodsLCodeViewModel) {
    val result = GoodsDetailRepository.getInstance().captcha(type)
    vm.captchaResult = result
    vm.dispatchUiStateOut(GoodsLCodeState.GoodsCaptchaData(result))
}
