/*
 * Shows the ad block of a goods detail page: initView hides the block for empty data and otherwise
 * adds a full-width image for the first entry in goods.ads. Tapping the image opens the ad link.
 * It also records a ClubMonitor event and a tracking event that carry the module type, the
 * position, and the image and target URLs.
 */
package com.lenovo.club.app.page.goods.module

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.lenovo.club.app.R
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.Ad
import com.lenovo.club.app.service.goods.model.GoodsAd
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.UIHelper
import play.club.clubtag.utils.GlideResizeTransform
import play.club.clubtag.utils.ImageLoaderUtils

/**
 *  广告模块
 */
class GoodsAdModule(viewGroup: ViewGroup) : AbsDecorModule<GoodsAd>(viewGroup) {

    private var mLlAdContent: LinearLayout? = null

    override fun createView(viewGroup: ViewGroup): View {
        // With attachToRoot set to true, inflate returns viewGroup, so lookups on moduleView
        // search the whole parent.
        return LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.module_goods_ad, viewGroup, true)
    }

    override fun initView(goods: GoodsAd) {
        super.initView(goods)
        if (goods.isNull()) {
            moduleView.findViewById<LinearLayout>(R.id.ll_ad_content).visibility = View.GONE
            return
        }

        moduleView.findViewById<LinearLayout>(R.id.ll_ad_content).visibility = View.VISIBLE

        mLlAdContent = moduleView.findViewById(R.id.ll_ad_content)

       // Only ads[0] is rendered; any further entries are ignored.
       builderImageView(mLlAdContent!!, goods.ads[0],goods)


    }



    private fun builderImageView(imView: LinearLayout, ad: Ad, goods: GoodsAd) {
        val imageView = ImageView(moduleView.context)
        val margin = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        imView.addView(imageView, margin)
        imageView.setOnClickListener {
            UIHelper.openGoodsDetailByUrl(moduleView.context,ad.link)

            ClubMonitor.getMonitorInstance().eventAction(
                "collectGoodsDetailAd",
                EventType.COLLECTION,
                "${goods.goodsCode}_广告_${ad.link}_showType(${goods.parentType}_${goods.type})_position(${goods.parentFloor}_${goods.floor})",
                goods.monitorCode,true
            )


            //sensors
            val map = hashMapOf<String, String>()
            map["page_type"] = PropertyID.VALUE_PAGE_TYPE.APP原生页面.name
            map["goods_id"] = "${goods.goodsCode}"
            map["page_name"] = PropertyID.VALUE_PAGE_NAME.商品详情页.name
            map["monitor_code"] = "${goods.monitorCode}"
            map["assembly_name"] = PropertyID.VALUE_GOODS_DETAIL_TYPE.广告.name
            // The type and position values use the same parent_child format as the ClubMonitor
            // label, for example 2_3 and 0_4.
            map["assembly_type"] = "${goods.parentType}_${goods.type}"
            map["assembly_position"] = "${goods.parentFloor}_${goods.floor}"
            // Null URLs are recorded as empty strings rather than the text "null".
            map["picture_url"] = "${ad.imgUrl?: ""}"
            map["target_url"] = "${ad.link?: ""}"
            ShenCeHelper.track("app_ItemAssemblyClick", map)
        }

        ad.imgUrl?.let {
            ImageLoaderUtils.displayLocalImage(
                if (!it.startsWith("http")) "https://$it" else  it,
               imageView,
                GlideResizeTransform(),
                R.drawable.color_img_default
            )
        }

    }

}
