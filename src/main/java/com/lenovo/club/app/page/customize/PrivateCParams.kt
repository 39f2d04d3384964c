/*
 * Gathers the customization page inputs (page, side, goods, order and CTO data) into one
 * Serializable object. Every field is a nullable var defaulting to null, so each entry point sets
 * only what it has.
 */
package com.lenovo.club.app.page.customize

import com.lenovo.club.app.page.mallweb.bean.CustomizeParams
import com.lenovo.club.mall.beans.cart.NewGoods
import com.lenovo.club.mall.beans.order.CtoInfo
import java.io.Serializable

/**
 * ClassName: PrivateCParams
 * Describe： 定制页面仨入参
 */
data class PrivateCParams(
    /**当前页面*/
    var pageName: String ?= null,
    /**商详、购物车、订单详情*/
    var ptSide: String ?= null,
    var newGoods: NewGoods ?= null,
    var itemId: String? = null,
    var orderCode: String ?= null,
    var ctoInfo: CtoInfo ?= null,
    var customizeParams: CustomizeParams ?= null
) : Serializable {
    /**
     * Prints only chosen nested fields, materialCode, perList and id of newGoods and five ctoInfo
     * fields, and safe calls print null rather than throw when either object is absent.
     */
    override fun toString(): String {
        // With only pageName "a" set, output starts "PrivateCParams(pageName=a, ptSide=null,
        // newGoods=(materialCode=null,". The ctoInfo orderItemId is shown under the label itemId.
        return "PrivateCParams(" +
                "pageName=${pageName}, " +
                "ptSide=${ptSide}, " +
                "newGoods=(" +
                "materialCode=${newGoods?.materialCode}, " +
                "perList=${newGoods?.perList}, " +
                "id=${newGoods?.id}" +
                "), " +
                "itemId=${itemId}, " +
                "orderCode=${orderCode}, " +
                "ctoInfo=(" +
                "itemId=${ctoInfo?.orderItemId}, " +
                "productCode=${ctoInfo?.productCode}, " +
                "ptmode=${ctoInfo?.ptmode}, " +
                "pturl=${ctoInfo?.pturl}, " +
                "ptword=${ctoInfo?.ptword}" +
                "), " +
                "customizeParams=${customizeParams}" +
                ")"
    }
}
