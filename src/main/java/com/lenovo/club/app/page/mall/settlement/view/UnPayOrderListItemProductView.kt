/*
 * Fills one unpaid order's product block from an UnPayOrderData. The binding is inflated into this
 * frame once, and init wires the horizontal picture list to its adapter. setData then writes every
 * field on each call, so the same view can be reused for another order.
 */
package com.lenovo.club.app.page.mall.settlement.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.lenovo.club.app.databinding.UnpayOrderItemProductLayoutBinding
import com.lenovo.club.app.service.mall.model.UnPayOrderData

/**
 * The product part of an unpaid order's row: title, the products' pictures, the amount to pay
 * and the order's payment notice when it has one.
 */
class UnPayOrderListItemProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = UnpayOrderItemProductLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = UnPayOrderProductAdapter(context)

    init {
        binding.orderItemProductRv.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.orderItemProductRv.adapter = adapter
    }

    fun setData(orderItem: UnPayOrderData) {
        binding.orderItemTitle.text = orderItem.orderTitle
        // Label and amount are joined around a yen sign: label "Pay " and amount 99 give "Pay
        // ¥99".
        binding.orderItemActualPaymentTv.text = "${orderItem.amountPriceDes}¥${orderItem.amountMoney}"
        val tip = orderItem.promptPayDes
        binding.llGuoBuTipPanel.visibility = if (tip.isEmpty()) View.GONE else View.VISIBLE
        binding.tvGuoBuTipContent.text = tip
        // A null product list becomes an empty one, so the adapter always receives a list.
        adapter.setData(orderItem.productInfo ?: emptyList())
    }
}
