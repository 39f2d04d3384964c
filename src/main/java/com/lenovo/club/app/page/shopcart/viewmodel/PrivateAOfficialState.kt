/*
 * Lists the states the personalization picture picker can show: loading, loaded price or picture
 * data, failure, and a picture selected, unselected or submitted. Each loaded state carries its
 * data, and a when over them can be exhaustive.
 */
package com.lenovo.club.app.page.shopcart.viewmodel

import com.lenovo.club.mall.beans.cart.PersonalizationPicList
import com.lenovo.club.mall.beans.cart.PersonalizationPostionList

sealed class PrivateAOfficialState {
    /**
     * 加载中
     */
    object Loading : PrivateAOfficialState()

    /**
     * 价格加载成功
     */
    data class LoadPriceSuccess(val data: PersonalizationPostionList) : PrivateAOfficialState()

    /**
     * 图片加载成功
     */
    data class LoadPicSuccess(
        val data: PersonalizationPicList, val needRestore: Boolean
    ) : PrivateAOfficialState()

    /**
     * 加载失败
     */
    object LoadFailure : PrivateAOfficialState()


    /**
     * 图片选中
     */
    data class ImageSelected(
        val ptPicCode: Long, val originalPrice: Double?, val activityPrice: Double?
    ) : PrivateAOfficialState()

    /**
     * 图片取消选中
     */
    object ImageUnselected : PrivateAOfficialState()

    /**
     * Generic over the result type, so one state carries any submit result together with its int
     * entry value.
     */
    class ImageSubmitted<T>(val entry: Int, val result: T) : PrivateAOfficialState()
}
