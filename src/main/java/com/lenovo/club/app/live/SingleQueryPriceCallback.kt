/*
 * Turns a price-query callback into the result of a suspended coroutine. On success, each product
 * that has a code gets the price and any non-empty details from the map entry keyed by its
 * productCode, and the coroutine resumes with true. On failure it resumes with false.
 */
package com.lenovo.club.app.live

import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.live.bean.LiveProduct
import com.lenovo.club.live.bean.ProductPrice
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SingleQueryPriceCallback internal constructor(
    private val filterList: List<LiveProduct>,
    private val continuation: CancellableContinuation<Boolean>
) : ActionCallbackListner<Map<String, ProductPrice>> {

    override fun onSuccess(data: Map<String, ProductPrice>?, requestTag: Int) {
        // 把查询到的价格信息写回有商品编码的商品
        data?.let { map ->

            filterList.asSequence()
                .filter(ProductCodeFilter)
                .forEach {
                    // A product whose code is missing from the map is left unchanged.
                    val productPrice = map.get(it.productCode)
                    productPrice?.let { fItem ->
                        it.price = fItem.price
                        // Only non-empty values overwrite, so a blank field keeps the product's
                        // existing image, name, description or link, while the price is always
                        // copied.
                        if (!fItem.thumbnail.isNullOrEmpty()) {
                            it.productImgurl = fItem.thumbnail
                        }
                        if (!fItem.subject.isNullOrEmpty()) {
                            it.productName = fItem.subject
                        }
                        if (!fItem.description.isNullOrEmpty()) {
                            it.productDescription = fItem.description
                        }
                        if (!fItem.detailUrl.isNullOrEmpty()) {
                            it.productWapLinkurl = fItem.detailUrl
                        }
                    }
                }
        }
        // Success with null data still resumes with true; the isActive check avoids a second
        // resume, which would throw.
        if (continuation.isActive) {
            continuation.resume(true)
        }
    }

    /**
     * The error details are dropped, so the caller only sees false.
     */
    override fun onFailure(error: ClubError?) {
        if (continuation.isActive) {
            continuation.resume(false)
        }
    }
}
