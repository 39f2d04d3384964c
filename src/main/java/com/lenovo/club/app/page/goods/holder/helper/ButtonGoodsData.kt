/*
 * Carries the values a goods action button needs, such as its kind, goods codes,
 * personal-assistant delivery fields and OMO identifiers, as plain mutable properties with no
 * logic; being Serializable, an instance can travel through Java serialization.
 */
package com.lenovo.club.app.page.goods.holder.helper

import java.io.Serializable

class ButtonGoodsData : Serializable {


    /**
     * 0表示立即购买
     * 1表示立即预约
     * 2表示加入购物车
     *3表示即时送
     * 4表示时速达
     */
    var buttonType = 0  //按钮类型

    var itemtype = 0
    var gcodes: String = ""
    var sn: String = ""
    var servicecode: String = ""
    var opgcode: String = ""

    //个性定制ProductId
    var personalization: String = ""

    /**
     * 付尾款新增biz
     */
    var biz: String = ""
    var salesCouponId: String = ""
    var mainCode = ""
    var wapUrl = ""

    //个人助理特有参数
    var consigneeId: String = ""
    var defaultPayment: String = ""
    var kCode: String = ""
    var lbsAddr: String = ""
    var lbsCode: String = ""
    var lbsRegion: String = ""

    var icount = 0

    /**
     * Unlike the other fields, code and the omo values default to null, so an unset value stays
     * distinct from 0 or an empty string.
     */
    var code: Int? = null

    //是否时速达商品
    var isHourlyReach = false

    //联创乐豆数量
    var ledouNumber = 0

    var omoVid: String? = null

    var omoType: Int? = null

    var omoItemId: String? = null

    var deliveryType = 0


}
