/*
 * Holds a goods detail result in which every constructor field has a default, so an empty instance
 * can be built without arguments.
 */
package com.lenovo.club.app.service.goods.model

import com.lenovo.club.mall.beans.AiAssistantEntry
import java.io.Serializable

data class GoodsDetailResult(
    var c2c: Boolean = false,
    var support: Boolean = false,
    var redirect: Redirect? = null,
    var wapUrl: String? = null,
    var code: String = "",
    var monitorCode: String? = null,
    var shareType: Int = 0,
    var c2cParams: C2CParams? = null,
    var additional: GoodsDetailResultAdditional? = null,
    var dataList: ArrayList<AbsGoods> = ArrayList(),
    var tempGoodPackResult: GoodsPackItem? = null,
    var aiAssistant:AiAssistantEntry? =null
) : Serializable {

    /**
     * This field is declared in the body, unlike tempGoodPackResult, so it is left out of equals,
     * hashCode, toString, copy and the componentN functions.
     */
    var goodPackResult: GoodsPackItem? = null

}
