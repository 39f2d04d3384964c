/*
 * Rebuilds the recharge-card list on every bind by adding one full-width RechargeInfoView for each
 * non-null entry of the order's fuLuCardInfos.
 */
package com.lenovo.club.app.page.mall.order.detail.vhs

import android.widget.LinearLayout

import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.LayoutOrderDetailRechargeAreaBinding
import com.lenovo.club.app.page.mall.order.detail.adapter.OrderDetailItem
import com.lenovo.club.app.page.mall.order.detail.widgets.RechargeInfoView

class ItemRechargeAreaVh(binding: LayoutOrderDetailRechargeAreaBinding) :
    BaseViewHolderKtWrapper<LayoutOrderDetailRechargeAreaBinding>(binding) {

    override fun bind(data: Any, position: Int) {
        val orderDetailItem = data as? OrderDetailItem ?: return
        val order = orderDetailItem.wrapper.detail.t

        // Clearing first keeps a recycled holder from stacking its earlier cards under the new
        // ones.
        binding.chargeInfoContainer.removeAllViews()

        val rechargeCardInfos = order?.fuLuCardInfos ?: emptyList()
        // Index labels show only when there are at least two cards. The index passed is the
        // entry's position in the raw list, so a skipped null still uses up a number: [a, null, b]
        // gives b index 2.
        val showIndex = rechargeCardInfos.size > 1
        rechargeCardInfos.forEachIndexed { index, rechargeInfo ->
            rechargeInfo?.let {
                val rechargeInfoView = RechargeInfoView(vhContext)
                rechargeInfoView.setData(rechargeInfo, showIndex, index)
                binding.chargeInfoContainer.addView(
                    rechargeInfoView,
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                )
            }
        }
    }
}
