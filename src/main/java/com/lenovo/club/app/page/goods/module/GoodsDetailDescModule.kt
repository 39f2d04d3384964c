/*
 * Fills a goods-detail RecyclerView with description items and handles taps on them. createView
 * hands back the container it receives, so initView treats moduleView as a RecyclerView whose
 * adapter must already be a GoodsDetailAdapter. initView joins the top, middle and bottom lists in
 * that order, keeps the video addresses, and gives the adapter a click callback. A tap with type 2
 * is logged to both trackers and opens a preview; any other type is only logged as a detail ad.
 */
package com.lenovo.club.app.page.goods.module

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.lenovo.club.app.page.goods.ModuleEvent
import com.lenovo.club.app.page.goods.adapter.GoodsDetailAdapter
import com.lenovo.club.app.page.goods.preview.GoodsDetailPreviewActivity
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.GoodsDetailDesc
import com.lenovo.club.app.service.goods.model.VideoAndImage
import com.lenovo.club.app.service.goods.model.VideoAndImageDesc
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.valueOrEmpty

/**
 * 商品详情描述
 * */
class GoodsDetailDescModule(viewGroup: ViewGroup) : AbsDecorModule<GoodsDetailDesc>(viewGroup) {

    /** ===创建View=== */
    override fun createView(viewGroup: ViewGroup): View {
        // The group comes back unchanged, and initView later casts it to RecyclerView, so the
        // group passed in must be one.
        return viewGroup
    }

    //商品详情描述控件
    private var mRvGoodsDesc: RecyclerView? = null

    //视频资源详情地址
    private var mVideoUrls: List<String> = emptyList()

    override fun initView(goods: GoodsDetailDesc) {
        super.initView(goods)
        // When goods.isNull() is true, no view, URL list or adapter data is set up after the base
        // call.
        if (goods.isNull()) return
        dispatchEventIn(ModuleEvent.InitOffsetEvent(moduleView, 3))
        mRvGoodsDesc = moduleView as RecyclerView
        // List order is dataTop, then data, then dataBottom; for example, 2 top items put the
        // first middle item at index 2.
        val data: MutableList<VideoAndImageDesc> = arrayListOf()
        data.addAll(goods.dataTop)
        data.addAll(goods.data)
        data.addAll(goods.dataBottom)
        // Only type 0 items are kept; valueOrEmpty still gives an entry when media or v is null.
        mVideoUrls = data.filter { it.type == 0 }.map { it.media?.v.valueOrEmpty() }.toList()
        //构建适配器
        val adapter: GoodsDetailAdapter = mRvGoodsDesc!!.adapter as GoodsDetailAdapter
        // type and position are nullable, and a null one is written into the strings below as
        // "null".
        adapter.setData(data) { type: Int?, position: Int?, url: String ->
            if (type == 2) {
                // The key joins the fields with underscores; for example, goodsCode G1, type 2,
                // url u and position 4 give "G1_2_u_4".
                ClubMonitor.getMonitorInstance().eventAction("collectGoodsDetailVideo", EventType.COLLECTION, goods.goodsCode + "_" + type + "_" + url + "_" + position, goods.monitorCode, true)
                ShenCeHelper.track("app_ItemAssemblyClick", hashMapOf(
                        "page_type" to PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,
                        "goods_id" to goods.goodsCode,
                        "page_name" to PropertyID.VALUE_PAGE_NAME.商品详情页.name,
                        "monitor_code" to goods.monitorCode,
                        "assembly_name" to PropertyID.VALUE_GOODS_DETAIL_TYPE.详情.name,
                        "assembly_position" to "视频",
                        "click_position" to position.toString(),
                        "target_url" to url))
                // The context cast needs the view to sit in a FragmentActivity, and only the
                // tapped url is passed to the preview.
                GoodsDetailPreviewActivity.show(
                        moduleView.context as FragmentActivity,
                        GoodsDetailPreviewActivity.PreviewType.FROM_GOODS_AD,
                        listOf(VideoAndImage(0, url = url)),
                        gCode = goods.goodsCode,
                        monitorCode = goods.monitorCode)
            } else {
                // This branch records the type itself; for example, type 1 gives "G1_详情广告_1_u_4".
                ClubMonitor.getMonitorInstance().eventAction("collectGoodsDetailAds", EventType.COLLECTION, goods.goodsCode + "_详情广告_" + type + "_" + url + "_" + position, goods.monitorCode, true)
                ShenCeHelper.track("app_ItemAssemblyClick", hashMapOf(
                        "page_type" to PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,
                        "goods_id" to goods.goodsCode,
                        "page_name" to PropertyID.VALUE_PAGE_NAME.商品详情页.name,
                        "monitor_code" to goods.monitorCode,
                        "assembly_name" to PropertyID.VALUE_GOODS_DETAIL_TYPE.详情广告.name,
                        "assembly_position" to type.toString(),
                        "click_position" to position.toString(),
                        "target_url" to url))
            }
        }
    }

}
