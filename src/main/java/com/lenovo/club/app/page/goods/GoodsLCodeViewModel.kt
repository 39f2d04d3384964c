/*
 * Turns UI events into background requests through launch. A check event passes its codeid, code
 * and kcode to checkLCodeRequest, and a captcha event calls captchaRequest. A failure in either
 * request is dispatched out as a GoodsNormalError state.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.service.goods.model.CaptchaResult
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel

class GoodsLCodeViewModel : BaseViewModel<GoodsLCodeEvent, GoodsLCodeState>() {
    var captchaResult: CaptchaResult? = null
    override fun handleUiEvent(event: GoodsLCodeEvent) {
        Logger.debug(TAG, "event = $event")
        when (event) {
             is GoodsLCodeEvent.CheckEvent -> {
                 checkLCode(event.codeid, event.code, event.kcode)
             }

            is GoodsLCodeEvent.CaptchaEvent -> {
                // The captcha type is always this fixed literal, because CaptchaEvent carries no
                // value of its own.
                captcha("kcode")
            }
        }
    }

    private fun checkLCode(codeid: String, code: String, kcode: String) {
        // On failure the error flag is true here and false in captcha below, so one observer can
        // tell which request failed.
        launch(
            onRequest = {
                checkLCodeRequest(codeid, code, kcode, this)
            },
            onError = {
                _, e ->
                dispatchUiStateOut(GoodsLCodeState.GoodsNormalError(true, e))
            }
        )
    }

    private fun captcha(type: String) {
        launch(
            onRequest = {
                captchaRequest(type, this)
            },
            onError = {
                _, e->
                dispatchUiStateOut(GoodsLCodeState.GoodsNormalError(false, e))
            }
        )
    }
}
