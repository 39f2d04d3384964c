/*
 * Shows one instalment text row on the goods detail page, or hides it when the model's isNull() is
 * true. createView puts the layout into the parent, and initView fills and wires the row on each
 * bind. A tap first dispatches a ShowSalesPromotionDialogEvent for the goods code. It then records
 * the tap twice: once as a ClubMonitor collection event, and once as a ShenCeHelper
 * "app_ItemAssemblyClick" event whose properties carry the type pair and floor pair.
 */
package com.lenovo.club.app.page.goods.module

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lenovo.club.app.R
import com.lenovo.club.app.page.goods.ModuleEvent
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.GoodsInstalment
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class GoodsInstalmentModule(viewGroup: ViewGroup) : AbsDecorModule<GoodsInstalment>(viewGroup) {

    override fun createView(viewGroup: ViewGroup): View {
        // With attachToRoot true, inflate adds the layout to viewGroup and returns viewGroup
        // itself rather than the layout's root view.
        return LayoutInflater.from(viewGroup.context).inflate(R.layout.module_goods_instalments, viewGroup, true)
    }

    override fun initView(goods: GoodsInstalment) {
        super.initView(goods)
        // Only the TextView's visibility changes, so a later bind with data can show the same view
        // again.
        if (goods.isNull()) {
            moduleView.findViewById<TextView>(R.id.tv_goods_instalments).visibility = View.GONE
        } else {
            moduleView.findViewById<TextView>(R.id.tv_goods_instalments).visibility = View.VISIBLE
            val tvGoodsInstalments = moduleView.findViewById<TextView>(R.id.tv_goods_instalments)
            tvGoodsInstalments?.apply {
                text = goods.name
                setOnClickListener {
                    // The dialog event goes out before either analytics call.
                    dispatchEventIn(ModuleEvent.ShowSalesPromotionDialogEvent(goods.goodsCode))
                    // The label is goodsCode, a fixed tag, then showType(parentType_type) and
                    // position(parentFloor_floor); for example, types 1 and 2 on floors 3 and 4
                    // give showType(1_2)_position(3_4).
                    ClubMonitor.getMonitorInstance().eventAction(
                        "collectGoodsDetailInstalment",
                        EventType.COLLECTION,
                        goods.goodsCode + "_促销语_showType(" + "${goods.parentType}_${goods.type}" + ")_position(" + "${goods.parentFloor}_${goods.floor}" + ")",
                        goods.monitorCode, true
                    )
                    val map = hashMapOf<String, String>()
                    map["page_type"] = PropertyID.VALUE_PAGE_TYPE.APP原生页面.name
                    map["goods_id"] = goods.goodsCode
                    map["page_name"] = PropertyID.VALUE_PAGE_NAME.商品详情页.name
                    map["monitor_code"] = goods.monitorCode
                    map["assembly_name"] = PropertyID.VALUE_GOODS_DETAIL_TYPE.促销语.name
                    map["assembly_type"] = "${goods.parentType}_${goods.type}"
                    map["assembly_position"] = "${goods.parentFloor}_${goods.floor}"
                    // The map holds only non-null Strings, so a missing link is sent as an empty
                    // string.
                    map["target_url"] = goods.link ?: ""
                    ShenCeHelper.track("app_ItemAssemblyClick", map)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }
    }
}
