/*
 * Renders the fee summary card of an order detail screen: product price, an optional presale
 * block, a list of extra fee and discount rows, the amount to pay and a cancel button. bind
 * unwraps an OrderDetailItem and fills each area in turn, delegating the presale block to
 * setPresellInfo and showDepositValue and the extra rows to initOtherFees. Each pass rebuilds or
 * resets every view it touches, because the holder can be rebound to another order. Price text
 * comes from OrderUtil, switching to the virtual-coin variant whenever the order carries
 * virtualCoin above zero.
 */
package com.lenovo.club.app.page.mall.order.detail.vhs

import android.text.SpannableStringBuilder
import android.util.SparseArray
import android.view.View
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.LayoutOrderDetailFeeItemsBinding
import com.lenovo.club.app.page.mall.order.OrderClickHandler
import com.lenovo.club.app.page.mall.order.detail.OrderUtil
import com.lenovo.club.app.page.mall.order.detail.adapter.OrderDetailItem
import com.lenovo.club.app.page.mall.order.detail.model.OrderModel
import com.lenovo.club.app.page.mall.order.detail.widgets.FeeItemView
import com.lenovo.club.app.page.mall.order.detail.widgets.PreSellFeeItem
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.mall.beans.order.MallOrder
import com.lenovo.club.mall.beans.order.OrderBtn

class ItemFeeDetailAreaVh(binding: LayoutOrderDetailFeeItemsBinding) :
        BaseViewHolderKtWrapper<LayoutOrderDetailFeeItemsBinding>(binding) {

    /**
     * Hold the order and model from the most recent successful bind.
     */
    private var order: MallOrder? = null
    private var orderModel: OrderModel? = null

    override fun bind(data: Any, position: Int) {
        // Anything other than an OrderDetailItem, or an item without order detail, ends bind
        // before any view is changed.
        val orderItem = data as? OrderDetailItem ?: return
        order = orderItem.wrapper.detail.t ?: return
        order?.let {
            orderModel = orderItem.wrapper.model
            // When hideTail is true, the product price shows a fixed resource string instead of an
            // amount, so costItem is ignored.
            val price = if (orderModel?.desc?.hideTail == true) {
                SpannableStringBuilder(vhContext.getString(R.string.order_detail_fee_tail_not_show))
            } else {
                // A positive virtualCoin selects the coin-aware formatter, and a missing costItem
                // amount falls back to "0.00".
                if (it.virtualCoin > 0) {
                    OrderUtil.betterPriceVirtualCoin(
                            it.costItem?.amount ?: "0.00",
                            it.virtualCoinTypeDesc,
                            it.virtualCoin,
                            binding.root.resources.getDimensionPixelOffset(R.dimen.space_12)
                    )
                } else {
                    OrderUtil.betterPrice(
                            it.costItem?.amount ?: "0.00",
                            binding.root.resources.getDimensionPixelOffset(R.dimen.space_12)
                    )
                }

            }

            binding.fivProductFeeItem.setFeeItem(R.string.order_detail_order_fee_products_price, price)
            binding.fivProductFeeItem.setFeeTvBold()

            // Only orderAddType "2" shows the presale block; setPresellInfo can still hide it
            // again when highLight is 0.
            if ("2" == it.orderAddType) {
                binding.psfPresellItem.visibility = View.VISIBLE
                setPresellInfo(orderModel, it, binding.psfPresellItem)
            } else {
                binding.psfPresellItem.visibility = View.GONE
            }

            initOtherFees(it)

            // The title and the amount to pay come from the model's desc rather than from
            // MallOrder, using the same virtual-coin switch as the product price.
            binding.tvShouldPayTitle.text = valueOrEmpty(orderModel?.desc?.feeSummary)
            val spIt = if (it.virtualCoin > 0) {
                OrderUtil.betterPriceVirtualCoin(
                        valueOrEmpty(orderModel?.desc?.shouldPayAmount),
                        it.virtualCoinTypeDesc,
                        it.virtualCoin,
                        vhContext.resources.getDimensionPixelOffset(R.dimen.space_12)
                )
            } else {
                OrderUtil.betterPrice(
                        valueOrEmpty(orderModel?.desc?.shouldPayAmount),
                        binding.root.resources.getDimensionPixelOffset(R.dimen.space_12)
                )
            }
            binding.tvShouldPay.setText(spIt)

            // The cancel area needs both a cancellable status and isCanCancelService set to true
            // on the order.
            if (canCancelOrder(orderModel, it)) {
                binding.llOrderCancel.visibility = View.VISIBLE
                // A click records a monitor event with the order code, then hands a synthetic
                // OrderBtn to OrderClickHandler.
                binding.tvCancelOrder.setOnClickListener { view ->
                    ClubMonitor.getMonitorInstance().eventAction("orderDetailCancel", EventType.COLLECTION, it.orderCode, true)
                    val orderViewType = OrderBtn()
                    // 16 is the cancel-order action type
                    orderViewType.type = 16
                    OrderClickHandler(vhContext).onEvent(orderViewType, it, binding.tvCancelOrder)
                }
            } else {
                binding.llOrderCancel.visibility = View.GONE
                // Clearing the listener keeps a recycled holder from acting on an earlier order.
                binding.tvCancelOrder.setOnClickListener(null)
            }

        }
    }

    // Cancelling is offered only for order statuses 11 and 21
    private fun canCancelOrder(model: OrderModel?, mallOrder: MallOrder): Boolean {
        // A null model fails both comparisons, so no cancel button is shown.
        return (model?.status == 11
                || model?.status == 21)
                && mallOrder.isCanCancelService == true
    }

    /**
     * Rows are added in a fixed order that is also their display order: freight, then each
     * discount in turn.
     */
    private fun initOtherFees(mallOrder: MallOrder) {
        // Without this, every rebind would append another copy of all rows.
        binding.llOtherFeeItems.removeAllViews()

        var freightFeeView = FeeItemView(vhContext)

        // The freight row is always shown: a null or empty amount becomes "0.00" before it is
        // placed into the plus-amount template.
        var freightTotal: String = mallOrder.freight?.amount.run {
            if (isNullOrEmpty()) "0.00" else this
        }
        freightTotal = vhContext.getString(R.string.order_detail_fee_amount_plus)
                .format(freightTotal)
        freightFeeView.setFeeItem(R.string.order_detail_order_fee_freight, freightTotal)
        binding.llOtherFeeItems.addView(freightFeeView)

        // Each discount row appears only when OrderUtil.notZeroStr accepts its amount, and its
        // value goes into the minus-amount template.
        if (OrderUtil.notZeroStr(mallOrder.voucherTotalAmount)) {
            val fv = FeeItemView(vhContext)
            fv.setFeeItem(vhContext.getString(R.string.order_detail_order_fee_coupon_cash), vhContext.getString(R.string.order_detail_fee_amount_minus).format(mallOrder.voucherTotalAmount))
            binding.llOtherFeeItems.addView(fv)
        }

        if (OrderUtil.notZeroStr(mallOrder.serviceOldForNewCashCouponDiscount)) {
            val fv = FeeItemView(vhContext)
            fv.setFeeItem(vhContext.getString(R.string.settlement_new_cash_coupon), vhContext.getString(R.string.order_detail_fee_amount_minus).format(mallOrder.serviceOldForNewCashCouponDiscount))
            binding.llOtherFeeItems.addView(fv)
        }

        // Nested coupons are skipped entirely when the parent object is null.
        mallOrder.preferredPayment?.ruleCashCoupon?.let {
            if (OrderUtil.notZeroStr(it.amount)) {
                val fv = FeeItemView(vhContext)
                fv.setFeeItem(vhContext.getString(R.string.settlement_rule_cash_coupon), vhContext.getString(R.string.order_detail_fee_amount_minus).format(it.amount))
                binding.llOtherFeeItems.addView(fv)
            }
        }

        if (OrderUtil.notZeroStr(mallOrder.lenovoCashCoupon)) {
            val fv = FeeItemView(vhContext)
            fv.setFeeItem(vhContext.getString(R.string.settlement_xbb_cash_coupon), vhContext.getString(R.string.order_detail_fee_amount_minus).format(mallOrder.lenovoCashCoupon))
            binding.llOtherFeeItems.addView(fv)
        }

        mallOrder.giftCashCoupon?.let {
            if (OrderUtil.notZeroStr(it.amount)) {
                val fv = FeeItemView(vhContext)
                fv.setFeeItem(vhContext.getString(R.string.order_detail_order_fee_consume_cash), vhContext.getString(R.string.order_detail_fee_amount_minus).format(it.amount))
                binding.llOtherFeeItems.addView(fv)
            }
        }

        // Unlike the rows above, this row is added whenever giveawayTotal exists, with no zero
        // check on its amount.
        mallOrder.giveawayTotal?.let {
            val fv = FeeItemView(vhContext)
            fv.setFeeItem(R.string.order_detail_order_fee_reduce, vhContext.getString(R.string.order_detail_fee_amount_minus).format(it.amount))
            binding.llOtherFeeItems.addView(fv)
        }
    }

    private fun setPresellInfo(model: OrderModel?, order: MallOrder, presellFeeView: PreSellFeeItem) {
        // preSellStage maps stage 1 to the deposit and stage 2 to the balance, and each entry's
        // first two strings are passed to the view.
        var presellInfo: SparseArray<Array<String>>? = model?.desc?.preSellStage
        var highLight = model?.desc?.highLight ?: 0
        // highLight picks the emphasised stage: 2 marks the first payment, 3 marks the last, and 0
        // hides the block.
        if (highLight != 0) {
            presellFeeView.visibility = View.VISIBLE
            presellInfo?.get(1)?.let { presellFeeView.setFirstPay(it[0], it[1], highLight == 2,) }
            presellInfo?.get(2)?.let { presellFeeView.setLastPay(it[0], it[1], highLight == 3, model?.desc?.hideTail == true) }
            showDepositValue(model, order, presellFeeView)
        } else {
            presellFeeView.visibility = View.GONE
        }
    }

    /**
     * The reduction line is shown only when the presale deduction is strictly greater than the
     * deposit. For example, deduction "150" against deposit "100" shows "150", while "100" against
     * "100" hides it.
     */
    private fun showDepositValue(model: OrderModel?, order: MallOrder?, presellFeeView: PreSellFeeItem?) {
        // With no presellDeduction, neither setFirstReduction nor hideReductionDesc is called.
        order?.presellDeduction?.let {
            var amout: String? = it.amount
            var depositAmountStr: String? = order?.presell?.depositAmount
            if (!amout.isNullOrEmpty() && !depositAmountStr.isNullOrEmpty()) {
                try {
                    if (amout!!.toDouble() > depositAmountStr!!.toDouble()) {
                        presellFeeView?.setFirstReduction(amout, model?.desc?.highLight == 2)
                    } else {
                        presellFeeView?.hideReductionDesc()
                    }
                } catch (e: Exception) {
                    presellFeeView?.hideReductionDesc()
                    Logger.error(TAG, e.localizedMessage)
                }
            } else {
                presellFeeView?.hideReductionDesc()
            }
        }
    }
}
