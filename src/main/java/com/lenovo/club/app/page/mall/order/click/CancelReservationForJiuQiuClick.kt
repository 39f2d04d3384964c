/*
 * Handles an order-button click that cancels a pending service reservation attached to one product
 * of a mall order. It picks the product given at construction, or else the order's first product,
 * finds that product's first service order with status 1, and asks for confirmation in a dialog.
 * The revoke request is built from the service and order codes only after the user confirms. Its
 * callback hides the loading indicator, shows a toast and, on success, broadcasts a refresh.
 */
package com.lenovo.club.app.page.mall.order.click

import android.content.Context
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.network.base.InnerResponseWrapper
import com.lenovo.club.app.page.goods.dialog.SingleEditTextDialog
import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.mall.OrderRevokeDirectServiceApi
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.mall.beans.order.MallOrder
import com.lenovo.club.mall.beans.order.OrderBtn
import com.lenovo.club.mall.beans.order.OrderProduct

// 取消订单商品上待服务的预约
class CancelReservationForJiuQiuClick(context: Context, item: MallOrder, btn: OrderBtn, private val targetProduct: OrderProduct? = null)
    : OrderBtnClick(context, item) {

    override fun onClick() {
        val order = mOrder
        if (order == null) {
            Logger.debug(TAG, "order is null.")
            return
        }

        // A null targetProduct falls back to the first product. An order without products, or a
        // product without service orders, stops here with only a debug log.
        val product = targetProduct ?: order.products.getOrNull(0)
        if (product == null || product.serviceOrderList.isNullOrEmpty()) {
            Logger.debug(TAG, "target product is null.")
            return
        }

        // Only a service order with serviceStatus 1 is selected, the first one if several match.
        // If none matches, the click ends with only a debug log.
        val targetServiceOrder = product.serviceOrderList?.firstOrNull { it.serviceStatus == 1 }
        if (targetServiceOrder == null) {
            Logger.debug(TAG, "target service order is null.")
            return
        }

        SingleEditTextDialog.Builder(mContext)
            .setTitle("确定取消预约服务吗？")
            .setCloseBtnEntity(false)
            .setConfirmBtnEntity(true, mContext.getString(R.string.settlement_address_cancel)) { dlg, _, _, _ ->
                dlg.dismiss()
                // The codes are read when the user confirms, from the order and service entry
                // captured at click time.
                val serviceCode = targetServiceOrder.serviceCode.valueOrEmpty()
                val orderCode = order.orderCode.valueOrEmpty()

                val serviceRequest = OrderRevokeDirectServiceApi().buildRequestParams(serviceCode, orderCode)
                serviceRequest.executRequest(object : ActionCallbackListner<InnerResponseWrapper<Any>> {
                    override fun onSuccess(data: InnerResponseWrapper<Any>?, requestTag: Int) {
                        hideLoading()
                        // Success requires the response's success flag to be true. A null response
                        // or a false flag shows the server message, or a default text when that
                        // message is null.
                        if (data?.success == true) {
                            AppContext.showToast("取消预约成功")
                            sendRefreshBroadcast()
                        } else {
                            val msg = data?.resultMsg ?: "取消预约失败"
                            AppContext.showToast(msg)
                        }
                    }

                    override fun onFailure(error: ClubError?) {
                        hideLoading()
                        // Request failures fall back to the default text when the error message is
                        // null or blank.
                        val msg = error?.errorMessage?.takeIf { it.isNotBlank() } ?: "取消预约失败"
                        AppContext.showToast(msg)
                    }
                })

                showLoading()
            }
            .setCancelBtnEntity(true, "不取消") { dlg, _, _, _ ->
                dlg.dismiss()
            }
            .build()
            .show()
    }
}
