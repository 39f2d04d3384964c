/*
 * Shows the product's SKU choices in a RecyclerSkuView and reports each pick. initView hides the
 * list and returns when the data is null-like. Otherwise it wires the item listener, then sets the
 * description text and hands goods.data to the view. A tap passes a ChangeSKUEvent with the chosen
 * sku and its index to dispatchEventIn, then logs the same tap to ClubMonitor and ShenCeHelper.
 */
package com.lenovo.club.app.page.goods.module

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lenovo.club.app.R
import com.lenovo.club.app.page.goods.ModuleEvent
import com.lenovo.club.app.page.goods.module.view.RecyclerSkuView
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.GoodsSku
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper

class GoodsSKUModule(viewGroup: ViewGroup) : AbsDecorModule<GoodsSku>(viewGroup) {
    private var mRsvContent: RecyclerSkuView? = null


    override fun createView(viewGroup: ViewGroup): View {
        return LayoutInflater.from(viewGroup.context).inflate(R.layout.module_goods_sku,viewGroup,true)
    }

    override fun initView(goods: GoodsSku) {
        super.initView(goods)
        // The early return leaves mRsvContent unset, so empty goods get no listener, text or data.
        if (goods.isNull()) {
            moduleView.findViewById<RecyclerSkuView>(R.id.rsv_content).visibility = View.GONE
            return
        } else {
            moduleView.findViewById<RecyclerSkuView>(R.id.rsv_content).visibility = View.VISIBLE
        }
        mRsvContent = moduleView.findViewById<RecyclerSkuView>(R.id.rsv_content)
        mRsvContent?.run {
            // The listener closes over this goods, so the logged codes and floors come from the
            // data given when the listener was set.
            setOnItemClickListener { holder, sku, i ->
                dispatchEventIn(ModuleEvent.ChangeSKUEvent(sku!!, i))
                // The label joins goodsCode, index, type pair and floor pair; e.g. code G1, index
                // 2, types A and B, floors 3 and 4 give "G1_2_showType(A_B)_position(3_4)".
                ClubMonitor.getMonitorInstance().eventAction("collectGoodsDetailSKU", EventType.COLLECTION, "${goods.goodsCode}_${i}_showType(${goods.parentType}_${goods.type})_position(${goods.parentFloor}_${goods.floor})", goods.monitorCode, true)

                //神策自定义事件—元器件点击事件
                val map: HashMap<String, String> = hashMapOf(
                        "page_type" to PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,
                        "goods_id" to goods.goodsCode,
                        "page_name" to PropertyID.VALUE_PAGE_NAME.商品详情页.name,
                        "monitor_code" to goods.monitorCode,
                        "assembly_name" to PropertyID.VALUE_GOODS_DETAIL_TYPE.N款可选.name,
                        "assembly_type" to "${goods.parentType}_${goods.type}",
                        "assembly_position" to "${goods.parentFloor}_${goods.floor}",
                        "element_title" to (sku.gcode ?: ""),
                        "click_position" to "$i"
                )
                ShenCeHelper.track("app_ItemAssemblyClick", map)
            }
        }
        // A null desc becomes an empty string so the view always receives text.
        mRsvContent?.setText(goods.desc ?: "")
        mRsvContent?.update(goods.data)
    }
}
