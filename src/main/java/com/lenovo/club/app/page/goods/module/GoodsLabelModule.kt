/*
 * Shows the goods' service labels as icon-and-text entries in a MultiLinesContainer limited to two
 * lines, or hides the whole label block when isNull() is true. Each bind clears the container and
 * builds one TextView per label. The icon depends on whether that label is supported. A tap on the
 * block asks for the purchase-instruction dialog and records the tap through doMonitor. Every bind
 * with data also dispatches RefreshPurchaseInstructionEvent after the views are filled.
 */
package com.lenovo.club.app.page.goods.module

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.lenovo.club.app.R
import com.lenovo.club.app.page.goods.ModuleEvent
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.GoodsLabel
import com.lenovo.club.app.service.goods.model.Label
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.widget.MultiLinesContainer
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class GoodsLabelModule(viewGroup: ViewGroup) : AbsDecorModule<GoodsLabel>(viewGroup) {
    /**
     * The cached view references are looked up again on every initView call, not only once.
     */
    private var mRlLabelView: RelativeLayout? = null
    private var mLlGoodsServerContainer: MultiLinesContainer? = null

    override fun createView(viewGroup: ViewGroup): View {
        return LayoutInflater.from(viewGroup.context).inflate(R.layout.module_goods_label, viewGroup, true)
    }

    override fun initView(goods: GoodsLabel) {
        super.initView(goods)
        if (goods.isNull()) {
            mRlLabelView = moduleView.findViewById(R.id.rl_label_view)
            mRlLabelView?.visibility = View.GONE
        } else {
            mRlLabelView = moduleView.findViewById(R.id.rl_label_view)
            mRlLabelView?.visibility = View.VISIBLE
            mLlGoodsServerContainer = moduleView.findViewById(R.id.ll_goods_server_container)
            // Clearing first means rebinding replaces the old labels instead of adding to them.
            mLlGoodsServerContainer?.removeAllViews()
            //设置最多只支持2行
            mLlGoodsServerContainer?.maxLine = 2
            for (lnfo in goods.labels) {
                // The `!!` requires the container id to exist in module_goods_label.
                builderTextView(mLlGoodsServerContainer!!, lnfo)
            }
            mRlLabelView?.apply {
                setOnClickListener {
                    // The dialog is requested first, and the analytics follow in the same tap.
                    showPurchaseInstructionDialog(goods.goodsCode)
                    doMonitor(goods)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
            // This is sent on every non-null bind, even when the label list is empty.
            dispatchEventIn(ModuleEvent.RefreshPurchaseInstructionEvent)
        }
    }

    /**
     * Records the same ClubMonitor and ShenCeHelper pair as the other goods modules, using the
     * service-label assembly name. This map has no target_url entry.
     */
    private fun doMonitor(goods: GoodsLabel) {
        ClubMonitor.getMonitorInstance().eventAction(
            "collectGoodsDetailLabel",
            EventType.COLLECTION,
            goods.goodsCode + "_showType(" + "${goods.parentType}_${goods.type}" + ")_position(" + "${goods.parentFloor}_${goods.floor}" + ")",
            goods.monitorCode, true
        )
        val map = hashMapOf<String, String>()
        map["page_type"] = PropertyID.VALUE_PAGE_TYPE.APP原生页面.name
        map["goods_id"] = goods.goodsCode
        map["page_name"] = PropertyID.VALUE_PAGE_NAME.商品详情页.name
        map["monitor_code"] = goods.monitorCode
        map["assembly_name"] = PropertyID.VALUE_GOODS_DETAIL_TYPE.服务标签.name
        map["assembly_type"] = "${goods.parentType}_${goods.type}"
        map["assembly_position"] = "${goods.parentFloor}_${goods.floor}"
        ShenCeHelper.track("app_ItemAssemblyClick", map)
    }

    /**
     * Builds one label entry: small grey text, a 9-unit icon on its left, and wrap-content size
     * inside the container.
     */
    private fun builderTextView(linearLayout: MultiLinesContainer, info: Label) {
        val textView = TextView(moduleView.context)
        // getDimensionPixelOffset already gives pixels, so the size is set in PX units; using SP
        // would scale the value a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, moduleView.context.resources.getDimensionPixelOffset(R.dimen.space_10).toFloat())
        textView.setTextColor(moduleView.context.resources.getColor(R.color.c606060))
        textView.text = info.name
        textView.compoundDrawablePadding = moduleView.context.resources.getDimensionPixelOffset(R.dimen.space_4)
        val drawable =
            if (info.isSupport)
                moduleView.context.resources.getDrawable(R.drawable.iv_goods_lable_service)
            else
                moduleView.context.resources.getDrawable(R.drawable.iv_goods_lable_no_service)
        // setCompoundDrawables draws nothing without bounds. That is why the icon is given an
        // explicit square size here instead of its intrinsic size.
        drawable.setBounds(
            0, 0, moduleView.context.resources.getDimensionPixelOffset(R.dimen.space_9), moduleView.context.resources.getDimensionPixelOffset(R.dimen.space_9)
        )
        textView.setCompoundDrawables(drawable, null, null, null)

        // MarginLayoutParams start with zero margins, so any spacing between entries comes from
        // the container or the icon padding.
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        linearLayout.addView(textView, params)
    }

    private fun showPurchaseInstructionDialog(gCode: String) {
        dispatchEventIn(ModuleEvent.ShowPurchaseInstructionDialogEvent(gCode))
    }
}
