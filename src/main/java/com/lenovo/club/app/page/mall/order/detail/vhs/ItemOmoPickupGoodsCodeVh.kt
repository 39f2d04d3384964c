/*
 * Binds the pickup area of an order detail list from the order's pickupQRService: a title, two
 * text lines and an icon loaded through StringUtils.getImgUrl with a default drawable. Tapping the
 * icon opens a PickUpGoodsDialog filled with the same service, unless the service type equals
 * NOT_DISPLAY_QR_DIALOG_TYPE.
 */
package com.lenovo.club.app.page.mall.order.detail.vhs

import androidx.fragment.app.FragmentActivity

import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.LayoutPickUpGoodsAreaBinding
import com.lenovo.club.app.page.mall.order.detail.adapter.OrderDetailItem
import com.lenovo.club.app.page.mall.order.dialog.PickUpGoodsDialog
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.valueOrEmpty

import play.club.clubtag.utils.ImageLoaderUtils

class ItemOmoPickupGoodsCodeVh(binding: LayoutPickUpGoodsAreaBinding) :
    BaseViewHolderKtWrapper<LayoutPickUpGoodsAreaBinding>(binding) {

    /**
     * There is one dialog per holder, created on the first tap and reused for later taps and for
     * later bound orders.
     */
    private val pickUpGoodsCodeDialog: PickUpGoodsDialog by lazy { PickUpGoodsDialog() }

    override fun bind(data: Any, position: Int) {
        val itemData = data as? OrderDetailItem ?: return
        val order = itemData.wrapper.detail.t ?: return
        // bind needs a non-null pickupQRService; the !! throws otherwise.
        val pickupQRService = order.pickupQRService!!
        binding.txtPickUpTitle.text = pickupQRService.title.valueOrEmpty()
        binding.tvCodeText.text = pickupQRService.clickText.valueOrEmpty()
        binding.tvCodeText2.text = pickupQRService.content.valueOrEmpty()
        ImageLoaderUtils.displayLocalImage(
            StringUtils.getImgUrl(pickupQRService.icon),
            binding.ivImgCode, R.drawable.color_img_default
        )
        binding.ivImgCode.setOnClickListener {
            if (pickupQRService.type == NOT_DISPLAY_QR_DIALOG_TYPE) {
                return@setOnClickListener
            }
            pickUpGoodsCodeDialog.setData(pickupQRService)
            (vhContext as? FragmentActivity)?.let { activity ->
                if (!pickUpGoodsCodeDialog.isAdded) {
                    pickUpGoodsCodeDialog.show(
                        activity.supportFragmentManager,
                        "PickUpGoodsDialog"
                    )
                }
            }
        }
    }

    companion object {
        const val NOT_DISPLAY_QR_DIALOG_TYPE = 6
    }
}
