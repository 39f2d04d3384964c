/*
 * Goods entry with Buy records; its factory turns an empty list into a default instance flagged
 * isObjNull.
 */
package com.lenovo.club.app.service.goods.model

data class GoodsBuy(val value: Int = 18001, val valueId: Int = 0,var buys: List<Buy> = ArrayList(),var tempBuy:Buy? = null,var count:Int = 0,var exchangeAddress: ExchangeAddress? =null):AbsGoods(value,valueId){

    companion object{
        fun convertData(buys:List<Buy>):GoodsBuy{
            // Non-empty input sets only buys; value stays 18001 and other fields keep their
            // defaults.
            return if(buys.isEmpty()) GoodsBuy().apply { this.isObjNull = true } else GoodsBuy(
                buys = buys)
        }
    }

}
