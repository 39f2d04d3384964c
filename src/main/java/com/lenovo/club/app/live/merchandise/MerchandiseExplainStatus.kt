/*
 * Integer codes saying whether a live-stream merchandise item is currently being explained.
 */
package com.lenovo.club.app.live.merchandise

object MerchandiseExplainStatus{
    /**
     * 不在商品解说中
     */
    const val NOT_IN_EXPLAIN = 0
    /**
     * 正在解说该商品
     */
    const val CURRENT_EXPLAINING = 1
}
