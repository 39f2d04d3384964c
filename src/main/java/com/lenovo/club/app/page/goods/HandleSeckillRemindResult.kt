/*
 * Handles the server's reply to a seckill remind request on the goods detail page. On success it
 * switches the seckill layout to targetType, using the price module found under
 * ModuleHashMap.VALUE_11002. Type 2 then shows the enable-notify dialog, and any other type shows
 * a "cancel succeeded" toast. On failure it shows the server's resultMsg, or a "subscribe failed,
 * retry later" message if that is absent.
 */
package com.lenovo.club.app.page.goods

import com.google.gson.JsonObject
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.page.goods.dialog.GoodsDetailDialogManager
import com.lenovo.club.app.page.goods.module.ModuleHashMap
import com.lenovo.club.app.service.goods.model.GoodsPrice
import com.lenovo.club.app.util.getBoolean
import com.lenovo.club.app.util.getString

fun handleSeckillRemindResult(
    data: JsonObject,
    fragment: GoodsDetailFragment,
    targetType: Int
) {
    if (data.getBoolean("success")) {
        val absGoods = fragment.mHandleDataControl.findAbsGoods(ModuleHashMap.VALUE_11002)
        // If the module is missing or is not a GoodsPrice, this is null, but the layout change
        // still runs and the dialog gets a null remind.
        val goodsPrice = absGoods as? GoodsPrice
        fragment.mHandleDataControl.layoutSecKillTypeChange(type = targetType, goodsPrice = goodsPrice)
        if (targetType == 2) {
            GoodsDetailDialogManager.getInstance(fragment.activity)
                ?.showEnableNotifyDialog(checkOrShow = false,
                    remind = goodsPrice?.activity?.layerInfo?.remind,
                    code = fragment.detailViewModel.goodsCode
                )
        } else {
            AppContext.showToastOnResumedActivity("取消成功", 17)
        }
    } else {
        AppContext.showToastOnResumedActivity(
            data.getString("resultMsg", "订阅失败，请稍后重试"),
            17
        )
    }
}
