/*
 * Binds the crowdfunding status row of an order detail and shows the status text. When the first
 * product has a non-empty url, tapping the row logs a crowdFundStatus collection event and opens
 * that url in the mall web page. Otherwise the click listener is cleared.
 */
package com.lenovo.club.app.page.mall.order.detail.vhs

import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.LayoutOrderDetailCrowdFundingAreaBinding
import com.lenovo.club.app.page.mall.order.detail.adapter.OrderDetailItem
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.util.UIHelper

/**
 *desc   : 订单详情:众筹产品item vh
 */
class ItemCrowdFundingAreaVh(binding: LayoutOrderDetailCrowdFundingAreaBinding) :
    BaseViewHolderKtWrapper<LayoutOrderDetailCrowdFundingAreaBinding>(binding) {
    override fun bind(data: Any, position: Int) {
        val wrapper = data as? OrderDetailItem ?: return
        val detail = wrapper.`wrapper`.detail.t ?: return

        binding.tvCrowdFundingStatus.text = detail.crowdFundStatusDesc

        detail.products?.firstOrNull()?.let { product ->
            if (!product.url.isNullOrEmpty()) {
                binding.root.setOnClickListener {
                    product.url?.let { url ->
                        if (url.isNotEmpty()) {
                            ClubMonitor.getMonitorInstance().eventAction(
                                "crowdFundStatus",
                                EventType.COLLECTION,
                                url,
                                true
                            )
                            UIHelper.openMallWeb(vhContext, url)
                        }
                    }
                }
                // Returning here skips the reset below; without it, the listener just set would be
                // cleared at once.
                return
            }
        }
        // The reset is needed because a recycled holder would otherwise keep the click target of a
        // previous order.
        binding.root.setOnClickListener(null)
    }

}
