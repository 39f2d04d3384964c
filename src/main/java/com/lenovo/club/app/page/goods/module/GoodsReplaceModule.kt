/*
 * Fills a goods-detail block from a GoodsReplace: an old-device image, a new-device image, a
 * title, a price line and a link label. A null model hides the container around rl_replace_device
 * and returns before any view is filled. Otherwise the container is shown, a click listener is
 * installed, and the images and texts are set. A tap opens goods.link, then reports to
 * ClubMonitor, ShenCeHelper and SensorsDataAutoTrackHelper, in that order. createContentSpan
 * builds the price line from three segments that all get the same color.
 */
package com.lenovo.club.app.page.goods.module

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.lenovo.club.app.R
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.GoodsReplace
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.SpanHelper
import com.lenovo.club.app.util.UIHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.util.HashMap

import play.club.clubtag.utils.GlideResizeTransform
import play.club.clubtag.utils.ImageLoaderUtils

class GoodsReplaceModule(viewGroup: ViewGroup) : AbsDecorModule<GoodsReplace>(viewGroup) {

    private var mIvOldDevice: ImageView? = null
    private var mIvNewDevice: ImageView? = null
    private var mTvReplaceTitle: TextView? = null
    private var mTvReplacePrice: TextView? = null
    private var mTvReplaceGo: TextView? = null

    override fun createView(viewGroup: ViewGroup): View {
        // attachToRoot true adds the layout to viewGroup and makes inflate return viewGroup rather
        // than the layout's root.
        return LayoutInflater.from(viewGroup.context).inflate(
            R.layout.module_goods_replace, viewGroup, true
        )
    }

    override fun initView(goods: GoodsReplace) {
        super.initView(goods)
        // Hiding the parent rather than rl_replace_device alone collapses the whole section. The
        // VISIBLE assignment below undoes a hide left by an earlier null bind.
        if (goods.isNull()) {
            (moduleView.findViewById<RelativeLayout>(R.id.rl_replace_device).parent as ViewGroup).visibility = View.GONE
            return
        }
        val replaceDevice = moduleView.findViewById<RelativeLayout>(R.id.rl_replace_device)
        (replaceDevice.parent as ViewGroup).visibility = View.VISIBLE
        replaceDevice.setOnClickListener { view ->
            UIHelper.openGoodsDetailByUrl(moduleView.context,goods.link)

            // The monitor string embeds goods.link directly. The ShenCe map below passes it
            // through orEmpty, so a null link becomes an empty target_url there.
            ClubMonitor.getMonitorInstance().eventAction("collectGoodsDetailReplace",EventType.COLLECTION,"${goods.goodsCode}_以旧换新_${goods.link}_showType(${goods.parentType}_${goods.type})_position(${goods.parentFloor}_${goods.floor})",goods.monitorCode,true)

            val properties = HashMap<String, String>()
            properties["page_type"] = PropertyID.VALUE_PAGE_TYPE.APP原生页面.name
            properties["goods_id"] = goods.goodsCode
            properties["page_name"] = PropertyID.VALUE_PAGE_NAME.商品详情页.name

            properties["monitor_code"] = goods.monitorCode
            properties["assembly_name"] = PropertyID.VALUE_GOODS_DETAIL_TYPE.以旧换新.name
            properties["assembly_type"] = "${goods.parentType}_${goods.type}"
            properties["assembly_position"] = "${goods.parentFloor}_${goods.floor}"

            //跳转链接
            properties["target_url"] = goods.link.orEmpty()

            ShenCeHelper.track("app_ItemAssemblyClick", properties)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // These views are looked up on every bind, after the listener is set. The listener reads
        // goods, not these fields.
        mIvOldDevice = moduleView.findViewById(R.id.iv_old_device)
        mIvNewDevice = moduleView.findViewById(R.id.iv_new_device)
        mTvReplaceTitle = moduleView.findViewById(R.id.tv_replace_title)
        mTvReplacePrice = moduleView.findViewById(R.id.tv_replace_price)
        mTvReplaceGo = moduleView.findViewById(R.id.tv_replace_go)

        var oldPic = goods.oldPic
        if (oldPic != null) {
            if (!oldPic.startsWith("http")) {
                oldPic = "https://$oldPic"
            }
            ImageLoaderUtils.displayLocalImage(
                    oldPic,
                    mIvOldDevice,
                    GlideResizeTransform(),
                    R.drawable.color_img_default
            )
        }

        var newPic = goods.newPic
        if (newPic != null) {
            if (!newPic.startsWith("http")) {
                newPic = "https://$newPic"
            }
            ImageLoaderUtils.displayLocalImage(
                    newPic,
                    mIvNewDevice,
                    GlideResizeTransform(),
                    R.drawable.color_img_default
            )
        }
        mTvReplaceTitle?.text = goods.desc
        // The price is padded with a space on each side so it stands apart from the texts around
        // it. For example, descStart Save, price 200 and descEnd off give Save 200 off.
        mTvReplacePrice?.text = createContentSpan(
                goods.descStart,
                " " + goods.price + " ",
                goods.descEnd
        )
        mTvReplaceGo?.text = goods.linkName
    }

    /**
     * Null segments become empty strings, so a missing start or end simply drops out. SpanHelper
     * colors each segment with ff2f2f, and the segments are appended in start, price, end order.
     */
    private fun createContentSpan(
            descStart: String?,
            price: String?,
            descEnd: String?
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        var spannableString =
                SpanHelper.getSpannableStringColor(
                        moduleView.context.resources.getColor(R.color.ff2f2f),
                        descStart  ?: ""
                )
        builder.append(spannableString)
        spannableString =
                SpanHelper.getSpannableStringColor(
                        moduleView.context.resources.getColor(R.color.ff2f2f),
                        price  ?: ""
                )
        builder.append(spannableString)
        spannableString =
                SpanHelper.getSpannableStringColor(
                        moduleView.context.resources.getColor(R.color.ff2f2f),
                        descEnd  ?: ""
                )
        builder.append(spannableString)
        return builder
    }
}
