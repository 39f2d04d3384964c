/*
 * Shows the goods detail parameter block in one of three states from a GoodsParam: hidden, a lone
 * comparison entry, or a RecyclerParamView list of core parameters. initView picks the state from
 * visible, isNull() and isPk, and toggles child views of moduleView by id. Clicks reach the page
 * through dispatchEventIn, either from the comparison entry's listener or from the list via
 * mParamCallback. Each click path also sends a ClubMonitor collection event and a ShenCe
 * app_ItemAssemblyClick event built from the same goods fields.
 */
package com.lenovo.club.app.page.goods.module

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lenovo.club.app.R
import com.lenovo.club.app.page.goods.ModuleEvent
import com.lenovo.club.app.page.goods.module.view.RecyclerParamView
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.GoodsParam
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper

class GoodsParamModule(viewGroup: ViewGroup) : AbsDecorModule<GoodsParam>(viewGroup) {

    /**
     * Looked up only in the branch that has parameters, so it stays null while the block is hidden
     * or shows only the comparison entry.
     */
    private var mTvGoodsParameter: RecyclerParamView? = null

    /**
     * Maps RecyclerParamView callbacks to page events: onParam raises ClickGoodsParamEvent and
     * onPkClick raises ClickGoodsPkEvent. The standalone comparison entry also calls onPkClick
     * directly, so both comparison paths raise the same event.
     */
    private val mParamCallback: RecyclerParamView.OnParamCallback =
        object : RecyclerParamView.OnParamCallback {
            override fun onParam() {
                dispatchEventIn(ModuleEvent.ClickGoodsParamEvent)
            }

            override fun onPkClick() {
                dispatchEventIn(ModuleEvent.ClickGoodsPkEvent)
            }
        }

    override fun createView(viewGroup: ViewGroup): View {
        // attachToRoot is true, so the layout is added to viewGroup at once and inflate returns
        // viewGroup itself, not the inflated layout root.
        return LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.module_goods_param, viewGroup, true)
    }

    override fun initView(goods: GoodsParam) {
        super.initView(goods)
        // An invisible block hides the whole parameter frame and skips all listener setup.
        if (!goods.visible){
            moduleView.findViewById<View>(R.id.fl_parameter_view).visibility = View.GONE
            return
        }
        // No parameters but comparison allowed: show only the comparison entry and hide the
        // parameter list.
        if (goods.isNull() && goods.isPk) {
            moduleView.findViewById<View>(R.id.ll_goods_parameter).visibility = View.VISIBLE
            moduleView.findViewById<View>(R.id.ll_goods_parameter)
                .setOnClickListener {
                    // Raises the page event first, then reports the click; with goodsCode G1,
                    // parentType 2, type 3, parentFloor 4 and floor 5 the monitor label is
                    // G1_商品对比_showType(2_3)_position(4_5).
                    mParamCallback.onPkClick()
                    //点击商品对比
                    ClubMonitor.getMonitorInstance().eventAction(
                        "collectGoodsDetailPK",
                        EventType.COLLECTION,
                        "${goods.goodsCode}_商品对比_showType(${goods.parentType}_${goods.type})_position(${goods.parentFloor}_${goods.floor})",
                        goods.monitorCode,
                        true
                    )

                    // assembly_name is shared by both elements of this block, so element_title is
                    // what separates comparison clicks from core-parameter clicks.
                    val param = hashMapOf<String, String>()
                    param.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name)
                    param.put("goods_id", goods.goodsCode)
                    param.put("page_name", PropertyID.VALUE_PAGE_NAME.商品详情页.name)
                    param.put("monitor_code", goods.monitorCode)
                    param.put("assembly_name", "核心参数&商品对比")
                    param.put("assembly_type", "${goods.parentType}_${goods.type}")
                    param.put("assembly_position", "${goods.parentFloor}_${goods.floor}")
                    param.put("element_title", "商品对比")
                    ShenCeHelper.track(
                        "app_ItemAssemblyClick",
                        param
                    )
                }

            moduleView.findViewById<View>(R.id.rpv_goods_parameter).visibility = View.GONE
        } else if (!goods.isNull()) {
            moduleView.findViewById<View>(R.id.ll_goods_parameter).visibility = View.GONE
            moduleView.findViewById<View>(R.id.rpv_goods_parameter).visibility = View.VISIBLE
            mTvGoodsParameter =
                moduleView.findViewById<RecyclerParamView>(R.id.rpv_goods_parameter)
            mTvGoodsParameter?.setGoodsParamListener(mParamCallback)
            // The two lambdas only report analytics, the first for the core-parameter element and
            // the second for comparison, with the same fields as the standalone entry. Page events
            // come through mParamCallback, which is set just before.
            mTvGoodsParameter?.update(
                goods.params, goods.isPk,
                {
                    //核心参数埋点
                    ClubMonitor.getMonitorInstance().eventAction(
                        "collectGoodsDetailParam",
                        EventType.COLLECTION,
                        "${goods.goodsCode}_核心参数_showType(${goods.parentType}_${goods.type})_position(${goods.parentFloor}_${goods.floor})",
                        goods.monitorCode,
                        true
                    )


                    val param = hashMapOf<String, String>()
                    param.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name)
                    param.put("goods_id", goods.goodsCode)
                    param.put("page_name", PropertyID.VALUE_PAGE_NAME.商品详情页.name)
                    param.put("monitor_code", goods.monitorCode)
                    param.put("assembly_name", "核心参数&商品对比")
                    param.put("assembly_type", "${goods.parentType}_${goods.type}")
                    param.put("assembly_position", "${goods.parentFloor}_${goods.floor}")
                    param.put("element_title", "核心参数")
                    ShenCeHelper.track(
                        "app_ItemAssemblyClick",
                        param
                    )
                },
                {
                    //商品对比埋点
                    ClubMonitor.getMonitorInstance().eventAction(
                        "collectGoodsDetailPK",
                        EventType.COLLECTION,
                        "${goods.goodsCode}_商品对比_showType(${goods.parentType}_${goods.type})_position(${goods.parentFloor}_${goods.floor})",
                        goods.monitorCode,
                        true
                    )

                    val param = hashMapOf<String, String>()
                    param.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name)
                    param.put("goods_id", goods.goodsCode)
                    param.put("page_name", PropertyID.VALUE_PAGE_NAME.商品详情页.name)
                    param.put("monitor_code", goods.monitorCode)
                    param.put("assembly_name", "核心参数&商品对比")
                    param.put("assembly_type", "${goods.parentType}_${goods.type}")
                    param.put("assembly_position", "${goods.parentFloor}_${goods.floor}")
                    param.put("element_title", "商品对比")
                    ShenCeHelper.track(
                        "app_ItemAssemblyClick",
                        param
                    )
                }
            )
        } else {
            // No parameters and no comparison, so the frame is hidden.
            moduleView.findViewById<View>(R.id.fl_parameter_view).visibility = View.GONE
        }
    }
}
