/*
 * Handles clicks in the goods detail description area, passed in as (detailType, adIndex, url).
 * Type 2 is treated as a video: the click is reported to ClubMonitor and ShenCeHelper, then a
 * preview activity opens for that single URL. Any other type is only reported, as a detail ad.
 */
package com.lenovo.club.app.page.goods.module

import androidx.fragment.app.FragmentActivity
import com.lenovo.club.app.page.goods.preview.GoodsDetailPreviewActivity
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.GoodsDetailDesc
import com.lenovo.club.app.service.goods.model.VideoAndImage
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper

/**
 * Implements the (Int, Int, String) -> Unit function type, so an instance can be passed wherever
 * such a lambda is expected.
 */
internal class GoodsDetailDescClickHandler(
    private val goods: GoodsDetailDesc,
    private val module: GoodsDetailDescModule
) : (Int, Int, String) -> Unit {
    override fun invoke(detailType: Int, adIndex: Int, url: String) {
        if (detailType == 2) {
            ClubMonitor.getMonitorInstance().eventAction(
                "collectGoodsDetailVideo",
                EventType.COLLECTION,
                "${goods.goodsCode}_${detailType}_${url }_${adIndex}",
                goods.monitorCode,
                true
            )
            // Analytics properties for a video click. Here assembly_position is fixed text rather
            // than the detail type.
            val ms = HashMap<String, String>()
            ms["page_type"] = PropertyID.VALUE_PAGE_TYPE.APP原生页面.name
            ms["goods_id"] = goods.goodsCode
            ms["page_name"] = PropertyID.VALUE_PAGE_NAME.商品详情页.name
            ms["monitor_code"] = goods.monitorCode
            ms["assembly_name"] = PropertyID.VALUE_GOODS_DETAIL_TYPE.详情.name
            ms["assembly_position"] = "视频"
            ms["click_position"] = adIndex.toString()
            ms["target_url"] = url
            ShenCeHelper.track("app_ItemAssemblyClick", ms)
            // The module's context must be a FragmentActivity, or this cast throws. The preview
            // receives one VideoAndImage wrapping url and starts at index 0.
            GoodsDetailPreviewActivity.show(
                module.moduleView.context as FragmentActivity,
                GoodsDetailPreviewActivity.PreviewType.FROM_GOODS_AD,
                listOf(
                    VideoAndImage(0, "", url)
                ),
                0,
                null,
                null,
                null,
                goods.goodsCode,
                goods.monitorCode
            )
        } else {
            // This path opens nothing. For goodsCode G1, detailType 1, url u and adIndex 3, the
            // monitor key is G1_详情广告_1_u_3.
            ClubMonitor.getMonitorInstance().eventAction(
                "collectGoodsDetailAds",
                EventType.COLLECTION,
                "${goods.goodsCode}_详情广告_${detailType }_${url }_${adIndex}",
                goods.monitorCode,
                true
            )
            val ms = HashMap<String, String>()
            ms["page_type"] = PropertyID.VALUE_PAGE_TYPE.APP原生页面.name
            ms["goods_id"] = goods.goodsCode
            ms["page_name"] = PropertyID.VALUE_PAGE_NAME.商品详情页.name
            ms["monitor_code"] = goods.monitorCode
            ms["assembly_name"] = PropertyID.VALUE_GOODS_DETAIL_TYPE.详情广告.name
            // The raw detail type goes into assembly_position.
            ms["assembly_position"] = detailType.toString()
            ms["click_position"] = adIndex.toString()
            ms["target_url"] = url
            ShenCeHelper.track("app_ItemAssemblyClick", ms)
        }
    }
}
