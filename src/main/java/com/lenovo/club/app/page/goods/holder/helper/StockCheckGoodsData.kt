/*
 * Mutable holder of stock-check request fields; buyNumVersion starts at -1 and tags the buyNum
 * that a request was built from.
 */
package com.lenovo.club.app.page.goods.holder.helper

class StockCheckGoodsData {
    var buyNum = 0
    var gcode: String = ""
    var faId: String = ""
    var salesType = 0
    var isIndependentStock = false
    var shopId: String = ""
    var productGroupCode: String = ""
    var terminal: Int = 3

    /**
     * 存放buyNum的版本号，如果小于当前最新的版本号，就抛弃请求结果
     */
    var buyNumVersion: Long = -1L



}
