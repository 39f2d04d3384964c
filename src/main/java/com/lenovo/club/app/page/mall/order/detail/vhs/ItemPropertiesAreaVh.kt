/*
 * Fills the order-detail properties block from the order inside an OrderDetailItem: order code,
 * creation time, payment rows, delivery method and remark. bind stores the order in a field, so
 * the copy listener, which init registers once, always acts on the order bound last.
 * setPaymentType sorts the order's pay entries by status, then shows either the deposit/tail rows
 * or the single payment row. Each helper sets the visibility of its own rows. Delivery, remark and
 * payment-time rows are hidden when their text is null or empty.
 */
package com.lenovo.club.app.page.mall.order.detail.vhs

import android.view.View
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.LayoutOrderDetailPropertiesAreaBinding
import com.lenovo.club.app.page.mall.order.detail.adapter.OrderDetailItem
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.mall.beans.order.MallOrder
import com.lenovo.club.mall.beans.order.Pay

class ItemPropertiesAreaVh(binding: LayoutOrderDetailPropertiesAreaBinding) :
    BaseViewHolderKtWrapper<LayoutOrderDetailPropertiesAreaBinding>(binding) {

    /**
     * Null until the first bind and replaced on every bind, so a recycled holder copies the
     * current order's code rather than an earlier one.
     */
    private var order: MallOrder? = null

    init {
        // Registered once per holder rather than per bind. A click before any order is bound does
        // nothing. Otherwise it logs a collection event with the order code, then copies the code
        // with a success message.
        binding.tvExtraAction.setOnClickListener { v ->
            if (order == null) return@setOnClickListener
            val orderCode = order!!.orderCode
            val eventName = "orderDetailCopy"
            ClubMonitor.getMonitorInstance().eventAction(
                eventName,
                EventType.COLLECTION,
                orderCode,
                true
            )
            TDevice.copyTextToBoard(
                orderCode,
                binding.root.context.getString(R.string.device_copy_success)
            )
        }
    }


    override fun bind(data: Any, position: Int) {

        val orderDetailItem = data as? OrderDetailItem ?: return
        val itemData = orderDetailItem.wrapper.model
        val detail = orderDetailItem.wrapper.detail
        val order = detail.t
        // Stored even when detail.t is null, so clicks on a holder bound to an empty detail do
        // nothing.
        this.order = order
        //订单编号
        binding.kvOrderCode.setValue(order?.orderCode.valueOrEmpty())
        //订单创建时间
        binding.kvCreateOrderTime.setValue(order?.createTime.valueOrEmpty())

        setPaymentType(order)

        //配送方式
        if (order?.deliverGoodsTypeDesc.isNullOrEmpty()) {
            binding.llOrderDelivery.visibility = View.GONE
        } else {
            binding.llOrderDelivery.visibility = View.VISIBLE
            binding.kvOrderDelivery.setValue(order!!.deliverGoodsTypeDesc)
        }
        if (order?.addonstr.isNullOrEmpty()) {
            binding.llOrderRemark.visibility = View.GONE
        } else {
            binding.llOrderRemark.visibility = View.VISIBLE
            // Passes Int.MAX_VALUE as the remark's line limit, so a long remark is not cut to a
            // fixed number of lines.
            binding.kvOrderRemark.setMaxLineForValue(Int.MAX_VALUE)
            binding.kvOrderRemark.setValue(order!!.addonstr)
        }

    }


    private fun setPaymentType(order: MallOrder?) {

        // Status "2" fills depositPay, while "1" and "3" fill tailPay and commonPay with the same
        // entry; other statuses are ignored. Later matches overwrite earlier ones. For example,
        // statuses [2, 1, 3] give the first entry as deposit and the third as tail/common.
        var commonPay: Pay? = null
        var depositPay: Pay? = null
        var tailPay: Pay? = null

        val pays = order?.pay
        if (order != null && pays != null) {
            pays.forEach {
                when (it.payStatus) {
                    "2" -> depositPay = it
                    "1", "3" -> {
                        tailPay = it
                        commonPay = tailPay
                    }
                }
            }
        }
        // Presale layout applies only when orderAddType is "2" and presellway is 2. Neither
        // setDepositInfo nor setTailInfo hides the other row. So when payStatus is "0", the tail
        // row must be hidden here, or a recycled view could still show it.
        if (order != null && "2" == order.orderAddType && order.presell?.presellway == 2) {
            binding.llOrder.visibility = View.GONE
            if ("0" == order.payStatus) {
                setDepositInfo(order, depositPay)
                binding.llOrderTail.visibility = View.GONE
            } else {
                setDepositInfo(order, depositPay)
                setTailInfo(order, tailPay)
            }
        } else {
            // Also reached when the order is null; setCommonInfo then shows an empty payment
            // label.
            setCommonInfo(order, commonPay)
        }


    }

    /**
     * Shows only the common block and hides both presale blocks. The label falls back from the
     * pay's gatheringDesc to the order's paymentType, and then to an empty string. The time row is
     * shown only when the pay exists and has a non-empty paidTime.
     */
    private fun setCommonInfo(order: MallOrder?, pay: Pay?) {
        binding.llOrder.visibility = View.VISIBLE
        binding.llOrderDeposit.visibility = View.GONE
        binding.llOrderTail.visibility = View.GONE

        binding.kvOrderPayment.setValue(pay?.gatheringDesc ?: order?.paymentType.valueOrEmpty())
        if (pay != null && !pay.paidTime.isNullOrEmpty()) {
            binding.kvOrderPaymentTime.visibility = View.VISIBLE
            binding.kvOrderPaymentTime.setValue(pay.paidTime)
        } else {
            binding.kvOrderPaymentTime.visibility = View.GONE
        }
    }

    /**
     * Shows only the tail row and leaves the others to the caller. The label falls back to
     * order.paymentType without valueOrEmpty. The time row follows the same paidTime rule as the
     * common block.
     */
    private fun setTailInfo(order: MallOrder, pay: Pay?) {
        binding.llOrderTail.visibility = View.VISIBLE
        binding.kvOrderTailPayment.setValue(pay?.gatheringDesc ?: order.paymentType)
        if (pay != null && !pay.paidTime.isNullOrEmpty()) {
            binding.kvOrderTailPaymentTime.visibility = View.VISIBLE
            binding.kvOrderTailPaymentTime.setValue(pay.paidTime)
        } else {
            binding.kvOrderTailPaymentTime.visibility = View.GONE
        }
    }

    /**
     * Mirror of setTailInfo for the deposit rows. It is called in both presale branches, so the
     * deposit block shows whenever the presale layout is chosen.
     */
    private fun setDepositInfo(order: MallOrder, pay: Pay?) {
        binding.llOrderDeposit.visibility = View.VISIBLE
        binding.kvOrderDepositPayment.setValue(pay?.gatheringDesc ?: order.paymentType)
        if (pay != null && !pay.paidTime.isNullOrEmpty()) {
            binding.kvOrderDepositPaymentTime.visibility = View.VISIBLE
            binding.kvOrderDepositPaymentTime.setValue(pay.paidTime)
        } else {
            binding.kvOrderDepositPaymentTime.visibility = View.GONE
        }
    }


}
