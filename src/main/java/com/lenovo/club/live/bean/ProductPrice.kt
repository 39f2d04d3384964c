/*
 * Product price and display fields; all but the Int id may be null.
 */
package com.lenovo.club.live.bean

data class ProductPrice(
        val id: Int ,
        val basePrice: String?,
        val price: String?,
        val description: String?,
        val detailUrl: String?,
        val subject: String?,
        val thumbnail: String?
)
