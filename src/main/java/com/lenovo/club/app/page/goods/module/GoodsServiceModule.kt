/*
 * Renders a product's service offers as up to two side-by-side cards and reports taps on them.
 * initView hides the whole section for null-like data or a package product. Otherwise it sets the
 * section title, clears the container and builds cards from the first two list entries through
 * builderItemView. Each card shows the category name and the first sub-service's brief, name and
 * price. A tap sends a ConfigEvent to dispatchEventIn, then logs to ClubMonitor, ShenCeHelper and
 * the Sensors Data click tracker.
 */
package com.lenovo.club.app.page.goods.module

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.lenovo.club.app.R
import com.lenovo.club.app.page.goods.ModuleEvent
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.GoodsService
import com.lenovo.club.app.service.goods.model.Service
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class GoodsServiceModule(viewGroup: ViewGroup) : AbsDecorModule<GoodsService>(viewGroup) {
    private var mLlContainer: LinearLayout? = null
    private var mTvSelectServiceTitle: TextView? = null

    override fun createView(viewGroup: ViewGroup): View {
        return LayoutInflater.from(viewGroup.context).inflate(R.layout.module_goods_service, viewGroup, true)
    }

    override fun initView(goods: GoodsService) {
        super.initView(goods)
        if (goods.isNull() || goods.packageGoods) {
            moduleView.findViewById<LinearLayout>(R.id.ll_select_server_view).visibility = View.GONE
            return
        } else {
            moduleView.findViewById<LinearLayout>(R.id.ll_select_server_view).visibility = View.VISIBLE
        }
        //根据 notNull && !packageGoods显示 隐藏LinearLayout
        mTvSelectServiceTitle = moduleView.findViewById(R.id.tv_select_service_title)
        mTvSelectServiceTitle?.text = goods.label
        mLlContainer = moduleView.findViewById(R.id.ll_service_container)
        // builderItemView appends cards, so clearing first keeps a repeated initView from stacking
        // old cards beside new ones.
        mLlContainer!!.removeAllViews()
        Logger.debug(TAG, "----goods.list.size---> ${goods.list.size}")

        // With one entry, the right slot is still built with null; it becomes an invisible card
        // that holds half the row, so the single card keeps half width. With zero entries the
        // container stays empty but the section stays visible. With three or more, only the first
        // two are shown.
        when (goods.list.size) {
            2 -> {
                Logger.debug(TAG, "----addView--2--")
                builderItemView(mLlContainer!!, goods.list[0], false, goods)
                builderItemView(mLlContainer!!, goods.list[1], true, goods)
            }
            1 -> {
                Logger.debug(TAG, "----addView--1--")
                builderItemView(mLlContainer!!, goods.list[0], false, goods)
                builderItemView(mLlContainer!!, null, true, goods)
            }
            0 -> {
            }
            else -> {
                builderItemView(mLlContainer!!, goods.list[0], false, goods)
                builderItemView(mLlContainer!!, goods.list[1], true, goods)
            }
        }
    }

    /**
     * right marks the second card in the row, and only that card gets a left margin; a null
     * service yields an invisible placeholder.
     */
    private fun builderItemView(llContainer: LinearLayout, service: Service?, right: Boolean, goods: GoodsService) {
        // The card is inflated without attaching so it can be added at the end with its own
        // weighted layout params.
        val itemView = LayoutInflater.from(moduleView.context).inflate(R.layout.layout_goods_service_item, llContainer, false)
        service?.let { mService ->
            val llView: LinearLayout = itemView.findViewById(R.id.ll_view)
            val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
            val tvDesc: TextView = itemView.findViewById(R.id.tv_desc)
            val tvTime: TextView = itemView.findViewById(R.id.tv_time)
            val tvPrice: TextView = itemView.findViewById(R.id.tv_price)
            tvTitle.text = mService.cateName
            tvTitle.typeface = Typeface.DEFAULT_BOLD
            val itemList = mService.goodsList
            // Only the first sub-service fills brief, name and price; an empty goodsList leaves
            // those three views with their layout text.
            val item = itemList.let { if (itemList.size > 0) itemList.get(0) else null }
            item?.let { mSubService ->
                tvDesc.text = mSubService.serviceGoodsBrief
                tvTime.text = mSubService.serviceGoodsName
                tvPrice.text = mSubService.price
            }

            // The click reports the category's first sub-service code as element_title, or an
            // empty string when there is none or the code is null.
            llView.setOnClickListener { view ->
                dispatchEventIn(ModuleEvent.ConfigEvent(ModuleHashMap.VALUE_13003))
                //全部服务埋点
                ClubMonitor.getMonitorInstance().eventAction("collectGoodsDetailService", EventType.COLLECTION, "${goods.goodsCode}_showType(${goods.parentType}_${goods.type})_position(${goods.parentFloor}_${goods.floor})", goods.monitorCode, true)
                //神策自定义事件—元器件点击事件
                val map: HashMap<String, String> = hashMapOf(
                        "page_type" to PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,
                        "goods_id" to goods.goodsCode,
                        "page_name" to PropertyID.VALUE_PAGE_NAME.商品详情页.name,
                        "monitor_code" to goods.monitorCode,
                        "assembly_name" to PropertyID.VALUE_GOODS_DETAIL_TYPE.服务.name,
                        "element_title" to mService.goodsList.let { if (it.size > 0) it[0]?.code ?: "" else "" }
                )
                ShenCeHelper.track("app_ItemAssemblyClick", map)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

        } ?: let {
            // INVISIBLE, unlike GONE, keeps the slot's space in the row.
            itemView.visibility = View.INVISIBLE
        }
        // Zero width with weight 1 makes the two cards split the row evenly after the right card's
        // margin.
        val layoutParams = LinearLayout.LayoutParams(0, moduleView.context.resources.getDimensionPixelOffset(R.dimen.space_60))
        if (right) {
            layoutParams.leftMargin = moduleView.context.resources.getDimensionPixelOffset(R.dimen.space_5)
        }
        layoutParams.weight = 1f
        Logger.debug(TAG, "----addView--")
        llContainer.addView(itemView, layoutParams)
    }
}
