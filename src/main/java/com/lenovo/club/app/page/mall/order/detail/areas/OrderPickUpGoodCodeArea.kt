/*
 * Shows an order's pick-up code area and, when its image is tapped, opens a dialog with the
 * pick-up code details. updateData keeps the order in mall and fills the title, texts and image
 * from its pickupQRService. It hides the area when the order detail, its order or that service is
 * null. One lazily created PickUpGoodsDialog is reused across taps and updates, and it gets the
 * current service data before each show. binding is created in init, which must run before
 * updateData.
 */
package com.lenovo.club.app.page.mall.order.detail.areas

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.LayoutPickUpGoodsAreaBinding
import com.lenovo.club.app.page.mall.order.OrderClickHandler
import com.lenovo.club.app.page.mall.order.detail.model.OrderModel
import com.lenovo.club.app.page.mall.order.dialog.PickUpGoodsDialog
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.mall.beans.order.MallOrder
import com.lenovo.club.mall.beans.order.OrderDetail
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import play.club.clubtag.utils.ImageLoaderUtils

class OrderPickUpGoodCodeArea(context: Context) : OrderArea(context) {

    private lateinit var binding: LayoutPickUpGoodsAreaBinding

    /**
     * The dialog is created on first use only, and the same instance then serves every later tap.
     */
    private val mPickUpGoodsCodeDialog by lazy {
        return@lazy PickUpGoodsDialog()
    }

    private var mall: MallOrder? = null

    override fun updateData(orderDetail: OrderDetail?, orderModel: OrderModel?) {
        if (orderDetail != null && orderDetail.t != null && orderDetail.t.pickupQRService != null) {
            visibility = VISIBLE
            mall = orderDetail.t
            //此处处理 是否展示提货码区域
            val pickupQRService = mall!!.pickupQRService
            binding.txtPickUpTitle.text = pickupQRService.title ?: ""
            binding.tvCodeText.text = pickupQRService.clickText ?: ""
            binding.tvCodeText2.text = pickupQRService.content ?: ""
            // Unlike the texts, the icon passes through StringUtils.getImgUrl before loading, with
            // color_img_default given as the default drawable.
            val url = StringUtils.getImgUrl(pickupQRService.icon)
            ImageLoaderUtils.displayLocalImage(
                url,
                binding.ivImgCode,
                R.drawable.color_img_default
            )
            binding.ivImgCode.setOnClickListener {
                // Type NOT_DISPLAY_QR_DIALOG_TYPE (6) blocks the dialog, so the tap is only
                // tracked. Every other type, including unknown ones, opens it. The early return
                // skips the tracking call at the end, which is why that branch tracks on its own.
                when (pickupQRService.type) {
                    //展示提货码拦截
                    NOT_DISPLAY_QR_DIALOG_TYPE -> {
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        return@setOnClickListener
                    }

                    else -> {
                        mPickUpGoodsCodeDialog.setData(pickupQRService)
                        val context = binding.root.context
                        // The isAdded check stops a second quick tap from showing the same
                        // fragment instance again. The dialog can only be shown when the view's
                        // context is a FragmentActivity; otherwise the tap is only tracked.
                        if (!mPickUpGoodsCodeDialog.isAdded) {
                            if (context is FragmentActivity) {
                                mPickUpGoodsCodeDialog.show(
                                    context.supportFragmentManager,
                                    "PickUpGoodsDialog"
                                )
                            }
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        } else {
            visibility = GONE
        }
    }


    companion object {
        /**
         * 该code 不显示信息弹窗
         */
        const val NOT_DISPLAY_QR_DIALOG_TYPE = 6
    }

    override fun init(context: Context) {
        mOrderClickHandler = OrderClickHandler(context)
        binding = LayoutPickUpGoodsAreaBinding.inflate(
            LayoutInflater.from(getContext()),
            this,
            true
        )
        initView()
    }

    override fun getLayoutId(): Int {
        return -1
    }

    override fun initView() {

    }
}
