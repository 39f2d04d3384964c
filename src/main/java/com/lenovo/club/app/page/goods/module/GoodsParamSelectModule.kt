/*
 * Renders the goods detail "select" row: a title, a summary of spec, quantity, unit and optional
 * option text, and one appended row per service with its name and price. initView hides the row
 * when the GoodsParamSelect is empty. Otherwise it binds the views, clears earlier service rows,
 * fills in the text and sets up the click listeners. Tapping the row dispatches
 * ConfigEvent(ModuleHashMap.VALUE_11001) and sends monitor and ShenCe click events, and tapping
 * any service row dispatches ConfigEvent(ModuleHashMap.VALUE_13003).
 */
package com.lenovo.club.app.page.goods.module

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemGoodsServiceSelectBinding
import com.lenovo.club.app.page.goods.ModuleEvent
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.GoodsParamSelect
import com.lenovo.club.app.service.goods.model.ServiceDesc
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper

/**
 * 商品规格选择模块
 */
class GoodsParamSelectModule(viewGroup: ViewGroup) :
    AbsDecorModule<GoodsParamSelect>(viewGroup) {
    private var mRlSelectSku: RelativeLayout? = null
    /**
     * Looked up only when the data is non-empty, so these stay null after an initView with empty
     * data.
     */
    private var mTvSelectTitle: TextView? = null
    private var mTvSelectContent: TextView? = null
    private var mLlSelectServerContainer: LinearLayout? = null
    override fun createView(viewGroup: ViewGroup): View {
        return LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.module_goods_param_select, viewGroup, true)
    }

    override fun initView(goods: GoodsParamSelect) {
        super.initView(goods)
        if (goods.isNull()) {
            mRlSelectSku = moduleView.findViewById(R.id.rl_select_sku)
            mRlSelectSku?.visibility = View.GONE
            return
        } else {
            mRlSelectSku = moduleView.findViewById(R.id.rl_select_sku)
            mRlSelectSku?.visibility = View.VISIBLE
            mTvSelectTitle = moduleView.findViewById(R.id.tv_select_title)
            mTvSelectContent = moduleView.findViewById(R.id.tv_select_content)
            mLlSelectServerContainer = moduleView.findViewById(R.id.ll_select_server_container)
            // Removes service rows left by an earlier initView, because builderTextView appends
            // rows rather than replacing them.
            mLlSelectServerContainer!!.removeAllViews()
            mTvSelectTitle?.text = goods.label
            // The option is appended only when there are no selections, no services and no
            // customize infos. Example: specInfo 16G, num 1, unit 件, option 黑色 gives 16G，1件，黑色. A
            // null specInfo still leaves the leading full-width comma, as in ，1件.
            if (goods.selectList.isEmpty() && goods.services.isEmpty() && goods.customizeAInfo == null && goods.customizeCInfo == null && goods.customizeLInfo == null) {
                mTvSelectContent?.text = "${goods.specInfo ?: ""}，${goods.num}${goods.unit ?: ""}${
                    if (goods.option.isNullOrEmpty()) "" else "，${goods.option}"
                }"
            } else {
                mTvSelectContent?.text = "${goods.specInfo ?: ""}，${goods.num}${goods.unit ?: ""}"
            }
            // The listener captures this goods instance, and setOnClickListener replaces any
            // earlier one, so clicks always report the latest data.
            mRlSelectSku?.setOnClickListener {
                dispatchEventIn(ModuleEvent.ConfigEvent(ModuleHashMap.VALUE_11001))
                //点击事件   选择
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectGoodsDetailSelect",
                    EventType.COLLECTION,
                    "${goods.goodsCode}_showType(${goods.parentType}_${goods.type})_position(${goods.parentFloor}_${goods.floor})",
                    goods.monitorCode,
                    true
                )

                val param = hashMapOf<String, String>()
                param.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name)
                param.put("goods_id", goods.goodsCode)
                param.put("page_name", PropertyID.VALUE_PAGE_NAME.商品详情页.name)
                param.put("monitor_code", goods.monitorCode)
                // assembly_name is the enum constant's name, and this report has no element_title,
                // unlike the parameter module's reports.
                param.put(
                    "assembly_name",
                    "${PropertyID.VALUE_GOODS_DETAIL_TYPE.选择.name}"
                )
                param.put("assembly_type", "${goods.parentType}_${goods.type}")
                param.put("assembly_position", "${goods.parentFloor}_${goods.floor}")
                ShenCeHelper.track("app_ItemAssemblyClick", param)
            }
        }
        // Reached only on the non-empty path, since the empty path returns, so the container has
        // already been looked up and cleared above.
        goods.services.forEach {
            builderTextView(
                mLlSelectServerContainer!!,
                it!!
            )
        }
    }

    /**
     * Inflates one service row attached to the container, so each call appends a child in services
     * order. Every row dispatches the same VALUE_13003 event, and the tapped service is not passed
     * along.
     */
    private fun builderTextView(linearLayout: LinearLayout, serviceDesc: ServiceDesc) {
        val binding = ItemGoodsServiceSelectBinding.inflate(
            LayoutInflater.from(linearLayout.context),
            linearLayout,
            true
        )
        binding.tvServiceContent.text = serviceDesc.serviceGoodsName
        binding.tvServicePrice.text = serviceDesc.price
        binding.llServiceView.let {
            it.setOnClickListener {
                dispatchEventIn(ModuleEvent.ConfigEvent(ModuleHashMap.VALUE_13003))
            }
        }
    }

}
