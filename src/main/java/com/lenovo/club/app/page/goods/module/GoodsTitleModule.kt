/*
 * Puts the product title into an ExpandableTextViewGroup and logs a component event whenever that
 * view invokes the callback passed with the title. The callback's string argument goes into both
 * the ClubMonitor label and the ShenCeHelper map as element_title. It sits beside the goods code,
 * monitor code, type pair and floor pair.
 */
package com.lenovo.club.app.page.goods.module

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lenovo.club.app.R
import com.lenovo.club.app.page.goods.module.view.ExpandableTextViewGroup
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.GoodsTitle
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper

class GoodsTitleModule(viewGroup: ViewGroup) : AbsDecorModule<GoodsTitle>(viewGroup) {
    private var mEptvGoodsTitle: ExpandableTextViewGroup? = null

    override fun createView(viewGroup: ViewGroup): View {
        return LayoutInflater.from(viewGroup.context).inflate(R.layout.module_goods_title, viewGroup, true)
    }

    override fun initView(goods: GoodsTitle) {
        super.initView(goods)
        mEptvGoodsTitle = moduleView.findViewById<ExpandableTextViewGroup>(R.id.eptv_goods_title)
        mEptvGoodsTitle?.run {
            setText(goods.title) {
                // Label example: code G1, callback string x, types A and B, floors 3 and 4 give
                // "G1_x_showType(A_B)_position(3_4)".
                ClubMonitor.getMonitorInstance().eventAction("collectGoodsDetailTitle", EventType.COLLECTION, "${goods.goodsCode}_${it}_showType(${goods.parentType}_${goods.type})_position(${goods.parentFloor}_${goods.floor})", goods.monitorCode, true)
                //神策自定义事件—元器件点击事件
                val map: HashMap<String, String> = hashMapOf(
                        "page_type" to PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,
                        "goods_id" to goods.goodsCode,
                        "page_name" to PropertyID.VALUE_PAGE_NAME.商品详情页.name,
                        "monitor_code" to goods.monitorCode,
                        "assembly_name" to PropertyID.VALUE_GOODS_DETAIL_TYPE.商品标题.name,
                        "assembly_type" to "${goods.parentType}_${goods.type}",
                        "assembly_position" to "${goods.parentFloor}_${goods.floor}",
                        "element_title" to it
                )
                // The SKU and service modules use the same event name, app_ItemAssemblyClick;
                // assembly_name is what marks this one as the title.
                ShenCeHelper.track("app_ItemAssemblyClick", map)
            }
        }
    }
}
