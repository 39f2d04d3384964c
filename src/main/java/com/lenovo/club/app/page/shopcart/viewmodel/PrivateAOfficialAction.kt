/*
 * Lists the actions the personalization picture picker can send: load prices, load pictures, pick
 * one picture, confirm. A sealed class lets a when over them be exhaustive.
 */
package com.lenovo.club.app.page.shopcart.viewmodel

import com.lenovo.club.mall.beans.cart.PersonalizationPicItem

sealed class PrivateAOfficialAction {
    /**
     * 获取价格列表
     */
    object GetPriceList : PrivateAOfficialAction()

    /**
     * 获取图片列表
     */
    data class GetPicList(val needRestore: Boolean) : PrivateAOfficialAction()

    /**
     * 选中图片
     */
    data class PickImage(val selectedPicItem: PersonalizationPicItem, val fromClick: Boolean) :
        PrivateAOfficialAction()

    /**
     * 确认
     */
    object BtnConfirm : PrivateAOfficialAction()
}
