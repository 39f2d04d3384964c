/*
 * Fills the goods-detail recommendation block from a GoodsRecommend. When the model reports null,
 * the block's container is hidden. Otherwise a title is picked and one of two layouts is shown. If
 * there are advertises but no recommended goods, only the first advertise's image is shown, and a
 * tap opens its link. Every other case shows the title and banner, and hands the banner the item
 * list plus a callback that reports to both ClubMonitor and ShenCeHelper. The view fields are
 * looked up again on each initView call.
 */
package com.lenovo.club.app.page.goods.module

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.lenovo.club.app.R
import com.lenovo.club.app.page.goods.module.view.RecommendGoodsBannerView
import com.lenovo.club.app.service.goods.model.Advertise
import com.lenovo.club.app.service.goods.model.GoodsRecommend
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.util.HashMap

import play.club.clubtag.utils.GlideResizeTransform
import play.club.clubtag.utils.ImageLoaderUtils

class GoodsRecommendModule(viewGroup: ViewGroup) : AbsDecorModule<GoodsRecommend>(viewGroup) {

    private var mTvTitle: TextView? = null
    private var mRgvpRecommend: RecommendGoodsBannerView? = null
    private var ivGoodsAd: ImageView? = null

    override fun createView(viewGroup: ViewGroup): View {
        // attachToRoot is true, so the layout is added to viewGroup and inflate returns viewGroup
        // itself, not the layout's own root.
        return LayoutInflater.from(viewGroup.context).inflate(
                R.layout.module_goods_recommend, viewGroup, true
        )
    }

    override fun initView(goods: GoodsRecommend) {
        super.initView(goods)
        // Hiding the parent of ll_recommend, not ll_recommend alone, collapses the whole section.
        // The VISIBLE assignment below restores it after an earlier null bind hid it.
        if (goods.isNull()) {
            (moduleView.findViewById<LinearLayout>(R.id.ll_recommend).parent as ViewGroup).visibility = View.GONE
            return
        }
        (moduleView.findViewById<LinearLayout>(R.id.ll_recommend).parent as ViewGroup).visibility = View.VISIBLE
        mTvTitle = moduleView.findViewById<TextView>(R.id.tv_title)
        // Only marketable exactly 1 picks the online title; any other value, including 0, picks
        // the plain one.
        if (goods.marketable == 1) {
            mTvTitle!!.text = moduleView.context.resources.getString(R.string.tv_goods_detail_recommend_online)
        } else {
            mTvTitle!!.text = moduleView.context.resources.getString(R.string.tv_goods_detail_recommend)
        }

        // The ad layout needs both conditions. If any recommended goods are present, the banner is
        // used even when advertises exist.
        if (goods.advertises.size > 0 && goods.data.size == 0) {
            ivGoodsAd = moduleView.findViewById(R.id.ivGoodsAd)
            mRgvpRecommend = moduleView.findViewById(R.id.rgvp_recommend)
            mTvTitle!!.visibility = View.GONE
            mRgvpRecommend!!.visibility = View.GONE
            ivGoodsAd!!.visibility = View.VISIBLE
            //设置广告链接
            val advertise: Advertise = goods.advertises[0]

            // The lambda captures this advertise, so a tap opens the link of the first advertise
            // as it was at this bind.
            ivGoodsAd!!.setOnClickListener {
                UIHelper.openGoodsDetailByUrl(moduleView.context,advertise.link)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            //设置广告图
            var imgUrl: String? = advertise.imgUrl
            if (imgUrl != null) {
                if (!imgUrl.startsWith("http")) {
                    imgUrl = "https://$imgUrl"
                }
                ImageLoaderUtils.displayLocalImage(imgUrl, ivGoodsAd, GlideResizeTransform(), R.drawable.color_img_default)
            }

        } else if (goods.data.size >= 0) {

            ivGoodsAd = moduleView.findViewById(R.id.ivGoodsAd)
            mRgvpRecommend = moduleView.findViewById(R.id.rgvp_recommend)
            mTvTitle!!.visibility = View.VISIBLE
            mRgvpRecommend!!.visibility = View.VISIBLE
            ivGoodsAd!!.visibility = View.GONE

            // The callback receives an item's floor, position, title and link. For floor 2 and
            // position 0, the monitor string reads
            // goodsCode_flag_2_0_title_link_showType(parentType_type)_position(parentFloor_floor).
            mRgvpRecommend!!.update(goods.data) { floor, position, title, link ->
                ClubMonitor.getMonitorInstance().eventAction("collectGoodsDetailRecommend",EventType.COLLECTION,"${goods.goodsCode}_${goods.flag}_${floor}_${position}_${title}_${link}_showType(${goods.parentType}_${goods.type})_position(${goods.parentFloor}_${goods.floor})",goods.monitorCode,true)

                val properties = HashMap<String, String>()
                properties["page_type"] = PropertyID.VALUE_PAGE_TYPE.APP原生页面.name
                properties["goods_id"] = goods.goodsCode
                properties["page_name"] = PropertyID.VALUE_PAGE_NAME.商品详情页.name

                properties["monitor_code"] = goods.monitorCode
                properties["assembly_name"] = PropertyID.VALUE_GOODS_DETAIL_TYPE.推荐.name
                properties["assembly_type"] = "${goods.parentType}_${goods.type}"
                properties["assembly_position"] = "${goods.parentFloor}_${goods.floor}"
                properties["element_title"] = title

                // 下标
                val indicator = "${floor}_${position}"
                properties["click_position"] = indicator
                //跳转链接
                properties["target_url"] = link

                ShenCeHelper.track("app_ItemAssemblyClick", properties)
            }
        }

    }
}
