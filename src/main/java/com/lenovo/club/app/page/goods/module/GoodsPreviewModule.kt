/*
 * Builds the product image and video banner on the goods detail page from a GoodsPreview. initView
 * first rebuilds the customized entry list, then hands either that list or the server list to
 * GoodsBannerView, along with two click callbacks. The item callback logs the click to ClubMonitor
 * and ShenCeHelper and opens GoodsDetailPreviewActivity at the tapped index. The tab callback logs
 * the same way but opens nothing. Banner scroll and offset events go out through dispatchEventIn,
 * and the host can move the banner later with layoutBannerIndexChange.
 */
package com.lenovo.club.app.page.goods.module

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.lenovo.club.app.R
import com.lenovo.club.app.page.goods.ModuleEvent
import com.lenovo.club.app.page.goods.module.view.GoodsBannerView
import com.lenovo.club.app.page.goods.module.view.ScrollGroupViewLayout
import com.lenovo.club.app.page.goods.preview.GoodsDetailPreviewActivity
import com.lenovo.club.app.page.mallweb.bean.CustomizeInfo
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.GoodsPreview
import com.lenovo.club.app.service.goods.model.VideoAndImage
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper

/**
 * Decor module whose view is inflated straight into the given parent (attachToRoot is true), so
 * createView returns the parent rather than the banner itself.
 */
class GoodsPreviewModule(viewGroup: ViewGroup) : AbsDecorModule<GoodsPreview>(viewGroup) {

    private var gbv: GoodsBannerView? = null
    /**
     * URLs of the entries whose type is 0, the type that the click labels treat as video;
     * refreshed on each initView.
     */
    private var mVideoUrls: List<String?> = listOf()

    override fun createView(viewGroup: ViewGroup): View {
        return LayoutInflater.from(viewGroup.context).inflate(
            R.layout.module_goods_preview,
            viewGroup,
            true
        )
    }

    override fun initView(goods: GoodsPreview) {
        super.initView(goods)
        // Must run before dataList is chosen below, because it is what fills customizeDataList.
        convertCustomize(goods)
        // Tells listeners which view is the banner, with an offset of 0.
        dispatchEventIn(
            ModuleEvent.InitOffsetEvent(
                moduleView.findViewById(R.id.gbv_goods_preview),
                0
            )
        )
        gbv = moduleView.findViewById(R.id.gbv_goods_preview)
        gbv?.setScrollEffective(object : ScrollGroupViewLayout.OnScrollEffectiveCallback {
            override fun onEffective() {
                dispatchEventIn(ModuleEvent.ScrollEffectiveEvent)
            }
        })
        // A non-empty customized list replaces the server list entirely; for example, a
        // CustomizeInfo with customize 1 yields a one-item banner showing only its ptEffectPicUrl.
        val dataList = if (goods.customizeDataList.isEmpty()) {
            goods.dataList
        } else {
            goods.customizeDataList
        }
        mVideoUrls = dataList.filter { it.type == 0 }.map { it.url }.toList()
        // pos indexes into pics, the list the banner passes back, so pics[pos] is the tapped
        // entry; its type picks the label used in both the monitor string and element_title.
        gbv?.update(goods.desc, dataList, { pos, pics ->
            ClubMonitor.getMonitorInstance().eventAction(
                "collectGoodsDetailPreview",
                EventType.COLLECTION,
                "${goods.goodsCode}_${if (pics[pos].type == 0) "视频" else "图片"}_${pos}_showType(${goods.parentType}_${goods.type})_position(${goods.parentFloor}_${goods.floor})",
                goods.monitorCode, true
            )

            val map = HashMap<String, String>()
            map["page_type"] =
                PropertyID.VALUE_PAGE_TYPE.APP原生页面.name
            map["goods_id"] = goods.goodsCode
            map["page_name"] =
                PropertyID.VALUE_PAGE_NAME.商品详情页.name
            map["monitor_code"] = goods.monitorCode
            map["assembly_name"] =
                PropertyID.VALUE_GOODS_DETAIL_TYPE.橱窗位.name
            map["assembly_type"] =
                "${goods.parentType}_${goods.type}" //"楼层类型ID_楼层ID",
            map["assembly_position"] =
                "${goods.parentFloor}_${goods.floor}" //楼层位置
            map["element_title"] =
                if (pics[pos].type == 0) "视频" else "图片"
            map["click_position"] =
                pos.toString()
            map["picture_url"] =
                pics[pos].url
            ShenCeHelper.track("app_ItemAssemblyClick", map)

            // The module's context must be a FragmentActivity, or this cast throws; the preview
            // opens at the tapped position over the same pics list.
            GoodsDetailPreviewActivity.show(
                moduleView.context as FragmentActivity,
                GoodsDetailPreviewActivity.PreviewType.FROM_GOODS_BANNER,
                pics, pos, null, null, null, goods.goodsCode, goods.monitorCode
            )
        }, { tabTitle ->
            ClubMonitor.getMonitorInstance().eventAction(
                "collectGoodsDetailPreviewTab",
                EventType.COLLECTION,
                "${goods.goodsCode}_${tabTitle}_showType(${goods.parentType}_${goods.type})_position(${goods.parentFloor}_${goods.floor})",
                goods.monitorCode, true
            )
            val map = HashMap<String, String>()
            map["page_type"] =
                PropertyID.VALUE_PAGE_TYPE.APP原生页面.name
            map["goods_id"] = goods.goodsCode
            map["page_name"] =
                PropertyID.VALUE_PAGE_NAME.商品详情页.name
            map["monitor_code"] = goods.monitorCode
            map["assembly_name"] =
                PropertyID.VALUE_GOODS_DETAIL_TYPE.橱窗位.name
            map["assembly_type"] =
                "${goods.parentType}_${goods.type}" //"楼层类型ID_楼层ID",
            map["assembly_position"] =
                "${goods.parentFloor}_${goods.floor}" //楼层位置
            map["element_title"] =
                tabTitle
            map["tab_flags"] =
                tabTitle
            ShenCeHelper.track("app_ItemAssemblyClick", map)
        })
    }

    // Rebuilds the customized preview list from the L info, falling back to the A info
    private fun convertCustomize(goods: GoodsPreview) {
        // Cleared first so that repeated initView calls on the same goods do not pile up entries.
        goods.customizeDataList.clear()
        // customizeLInfo wins whenever it is non-null, even if customizeAInfo is also set.
        val info: Any? = if (goods.customizeLInfo != null) {
            goods.customizeLInfo
        } else if (goods.customizeAInfo != null) {
            goods.customizeAInfo
        } else null
        info?.let {
            // If the chosen info is not a CustomizeInfo, the cast yields null, nothing is added,
            // and the banner falls back to goods.dataList.
            it as? CustomizeInfo
        }?.let {
            // customize equal to 1 picks ptEffectPicUrl; any other value, including 0, picks
            // customCompositeUrl; either way one entry of type 1 is added.
            if (it.customize == 1) {
                goods.customizeDataList.add(
                    VideoAndImage(
                        type = 1,
                        "",
                        it.ptEffectPicUrl
                    )
                )
            } else {
                goods.customizeDataList.add(
                    VideoAndImage(
                        type = 1,
                        "",
                        it.customCompositeUrl
                    )
                )
            }
        }
    }

    /**
     * Does nothing until initView has found the banner view.
     */
    fun layoutBannerIndexChange(index: Int) {
        gbv?.layoutBannerIndexChange(index)
    }
}
