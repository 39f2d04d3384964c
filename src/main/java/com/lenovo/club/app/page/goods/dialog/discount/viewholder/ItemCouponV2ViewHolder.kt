/*
 * Binds one coupon section of the discount dialog: an optional tip link above a nested list of
 * coupon templates. The holder owns one CouponDetailAdapter whose button clicks go to the dialog's
 * listener, and each bind refreshes that adapter with the new list.
 */
package com.lenovo.club.app.page.goods.dialog.discount.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.VhDiscountCouponV2Binding
import com.lenovo.club.app.page.goods.dialog.discount.CouponDetailAdapter
import com.lenovo.club.app.page.goods.dialog.discount.DiscountItemAdapter
import com.lenovo.club.app.service.goods.model.DiscountCouponTemplate
import com.lenovo.club.app.service.goods.model.LayerCouponInfo
import com.lenovo.club.app.util.UIHelper

class ItemCouponV2ViewHolder(
    private val mOnDiscountItemClickListener: DiscountItemAdapter.OnDiscountItemClickListener,
    binding: VhDiscountCouponV2Binding
) : BaseViewHolderKtWrapper<VhDiscountCouponV2Binding>(binding) {
    /**
     * Either field may be null; bind treats that as no tip or an empty coupon list.
     */
    data class CouponV2Entity(
        val couponInfo: LayerCouponInfo?,
        val couponList: List<DiscountCouponTemplate>?
    ) {

    }

    /**
     * Created once per holder, so rebinding only refreshes data instead of replacing the nested
     * adapter.
     */
    private val mCouponDetailAdapter = CouponDetailAdapter({   entity -> mOnDiscountItemClickListener.clickCouponBtn(entity) })

    init {
        binding.rvCouponDetail.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mCouponDetailAdapter
        }
    }

    override fun bind(data: Any, position: Int) {
        // Data of any other type is ignored, leaving whatever was bound before on screen.
        val item = (data as? CouponV2Entity) ?: return
        // 如果没有提示，则直接隐藏
        val tip = item.couponInfo?.linkName?.takeIf { it.isNotEmpty() }
        // Hiding both views here keeps a recycled holder from showing a stale tip.
        if (tip == null) {
            binding.tvTips.isVisible = false
            binding.ivTipsArrow.isVisible = false
        } else {
            binding.tvTips.isVisible = true
            binding.ivTipsArrow.isVisible = true
            binding.tvTips.text = tip
            binding.tvTips.setOnClickListener {
                UIHelper.openMallWeb(vhContext, item.couponInfo?.linkUrl)
            }
        }
        // A null couponList clears the nested list rather than keeping the previous entries.
        mCouponDetailAdapter.refresh( item.couponList ?: listOf())
    }
}
