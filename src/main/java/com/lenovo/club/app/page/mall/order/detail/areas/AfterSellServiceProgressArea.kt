/*
 * Shows an after-sale service reminder card on the order detail page, filled from the reminder
 * attached to the order inside the order detail. init inflates the view binding into this view, so
 * updateData needs init to have run first or the lateinit binding throws. updateData either hides
 * the whole area, when the order detail, its order or the reminder is null, or fills the title,
 * content, action text and icon and sets up a tap that opens the reminder's url as a mall web
 * page.
 */
package com.lenovo.club.app.page.mall.order.detail.areas

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.LayoutOrderAfterSellServiceProgressAreaBinding
import com.lenovo.club.app.page.mall.order.OrderClickHandler
import com.lenovo.club.app.page.mall.order.detail.model.OrderModel
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.mall.beans.order.OrderDetail
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import play.club.clubtag.utils.ImageLoaderUtils

class AfterSellServiceProgressArea(context: Context) : OrderArea(context) {

    private lateinit var binding: LayoutOrderAfterSellServiceProgressAreaBinding

    override fun updateData(orderDetail: OrderDetail?, orderModel: OrderModel?) {
        if (orderDetail != null && orderDetail.t != null && orderDetail.t.afterSaleServiceRemind != null) {
            visibility = VISIBLE
            val afterSaleServiceRemind = orderDetail.t.afterSaleServiceRemind
            val url = afterSaleServiceRemind.url
            // A null or empty url makes canClick false: the action text and arrow are hidden and a
            // tap only reports the click, while the card itself stays visible.
            val canClick = !url.isNullOrEmpty()
            binding.tvMainTitle.text = afterSaleServiceRemind.title ?: ""
            binding.tvSubContent.text = afterSaleServiceRemind.content ?: ""
            binding.tvRightContent.text = afterSaleServiceRemind.clickText ?: ""
            binding.tvRightContent.visibility = if (canClick) View.VISIBLE else View.GONE
            binding.ivRightIcon.visibility = if (canClick) View.VISIBLE else View.GONE
            val iconUrl = afterSaleServiceRemind.icon ?: ""
            // A null icon is passed as an empty string, with icon_progress_hopper given as the
            // default drawable.
            ImageLoaderUtils.displayLocalImage(
                iconUrl,
                binding.ivMainIcon,
                R.drawable.icon_progress_hopper
            )
            // The listener is replaced on every update, so a tap always uses the latest reminder.
            // The click is reported to analytics whether or not a page was opened.
            binding.root.setOnClickListener {
                if (canClick){
                    UIHelper.openMallWeb(context, afterSaleServiceRemind.url ?: "")
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }else{
            visibility = GONE
        }

    }

    override fun init(context: Context) {
        mOrderClickHandler = OrderClickHandler(context)
        binding = LayoutOrderAfterSellServiceProgressAreaBinding.inflate(
            LayoutInflater.from(getContext()),
            this,
            true
        )
        initView()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_order_after_sell_service_progress_area
    }

    override fun initView() {

    }
}
