/*
 * Bundles an order's detail and its model into one Serializable value object with generated
 * equality.
 */
package com.lenovo.club.app.page.mall.order.detail.adapter

import com.lenovo.club.app.page.mall.order.detail.model.OrderModel
import com.lenovo.club.mall.beans.order.OrderDetail
import java.io.Serializable

data class OrderDetailWrapper(
    val detail: OrderDetail,
    val model: OrderModel
) : Serializable
