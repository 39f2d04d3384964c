/*
 * Binds the after-sale service progress area of an order detail list. It reads the remind block
 * from the wrapped order detail and fills the title, content and click text. The right-side text
 * and icon are shown only when a jump url exists. Tapping the row opens that url in the mall web
 * page.
 */
package com.lenovo.club.app.page.mall.order.detail.vhs

import android.view.View
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.LayoutOrderAfterSellServiceProgressAreaBinding
import com.lenovo.club.app.page.mall.order.detail.adapter.OrderDetailItem
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.valueOrEmpty
import play.club.clubtag.utils.ImageLoaderUtils

/**
 *desc   : 售后服务进度条区域
 */
class ItemAfterSellServiceProgressVh(binding: LayoutOrderAfterSellServiceProgressAreaBinding) :
    BaseViewHolderKtWrapper<LayoutOrderAfterSellServiceProgressAreaBinding>(binding) {
    override fun bind(data: Any, position: Int) {
        // An item that is not an OrderDetailItem, or whose detail.t is null, returns early and
        // leaves the views as the previous binding left them.
        val wrapper = data as? OrderDetailItem ?: return
        val detail = wrapper.`wrapper`.detail.t ?: return
        val afterSaleServiceRemind = detail.afterSaleServiceRemind

        // A null or empty url counts as no jump; the click listener below is still installed, so a
        // tap then does nothing.
        val isNeedJump = !afterSaleServiceRemind.url.isNullOrEmpty()

        binding.tvMainTitle.text = afterSaleServiceRemind.title.valueOrEmpty()
        binding.tvSubContent.text = afterSaleServiceRemind.content.valueOrEmpty()
        binding.tvRightContent.text = afterSaleServiceRemind.clickText.valueOrEmpty()

        binding.tvRightContent.visibility = if (isNeedJump) View.VISIBLE else View.GONE
        binding.ivRightIcon.visibility = if (isNeedJump) View.VISIBLE else View.GONE

        ImageLoaderUtils.displayLocalImage(
            afterSaleServiceRemind.icon.valueOrEmpty(),
            binding.ivMainIcon,
            R.drawable.icon_progress_hopper
        )

        binding.root.setOnClickListener {
            if (isNeedJump) {
                UIHelper.openMallWeb(binding.root.context, afterSaleServiceRemind.url.valueOrEmpty())
            }
        }
    }
}
