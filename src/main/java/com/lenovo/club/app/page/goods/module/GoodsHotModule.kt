/*
 * Shows a goods-detail banner with a description, an image and a link, or hides it when the model
 * is empty. initView looks up its views from moduleView on every call and fills the text. It then
 * sets a click listener that opens goods.link and reports the tap twice. Last, it loads imgUrl
 * asynchronously into iv_flag through a Glide CustomTarget.
 */
package com.lenovo.club.app.page.goods.module

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lenovo.club.app.R
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.GoodsHot
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.UIHelper
import play.club.clubtag.utils.ImageLoaderUtils

class GoodsHotModule(viewGroup: ViewGroup) : AbsDecorModule<GoodsHot>(viewGroup) {
    /**
     * Assigned again on every initView call and used only there, to set the description.
     */
    private var mTvDisplayHot: TextView? = null
    override fun createView(viewGroup: ViewGroup): View {
        return LayoutInflater.from(viewGroup.context).inflate(R.layout.module_goods_hot, viewGroup, true)
    }

    override fun initView(goods: GoodsHot) {
        super.initView(goods)
        // Hides the container and returns before any listener or image load is set up.
        if (goods.isNull()) {
            moduleView.findViewById<RelativeLayout>(R.id.rl_goods_hot).setVisibility(View.GONE)
            return
        }
        moduleView.findViewById<RelativeLayout>(R.id.rl_goods_hot).setVisibility(View.VISIBLE)
        mTvDisplayHot = moduleView.findViewById<View>(R.id.tv_display_hot) as TextView?
        if (mTvDisplayHot != null) {
            mTvDisplayHot!!.setText(goods.desc)
        }
        // Each initView call replaces the previous listener, so a tap always uses the model from
        // the latest call.
        moduleView.findViewById<View>(R.id.rl_goods_hot)
            .setOnClickListener(View.OnClickListener { v: View? ->
                UIHelper.openGoodsDetailByUrl(moduleView.context, goods.link)

                // 点击埋点
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectGoodsDetailHot",
                    EventType.COLLECTION,
                    goods.goodsCode + "_热搜榜_" + goods.link + "_showType(" + "${goods.parentType}_${goods.type}" + ")_position(" + "${goods.parentFloor}_${goods.floor}" + ")",
                    goods.monitorCode,
                    true
                )

                // Take goodsCode G1, link null, parentType 3, type 5, parentFloor 1 and floor 4.
                // The monitor event above then gets G1_热搜榜_null_showType(3_5)_position(1_4),
                // because string concatenation prints null, while this map sends an empty
                // target_url.
                val ms = HashMap<String, String?>()
                ms["page_type"] = PropertyID.VALUE_PAGE_TYPE.APP原生页面.name
                ms["goods_id"] = goods.goodsCode
                ms["page_name"] = PropertyID.VALUE_PAGE_NAME.商品详情页.name
                ms["monitor_code"] = goods.monitorCode
                ms["assembly_name"] = PropertyID.VALUE_GOODS_DETAIL_TYPE.热搜榜.name
                ms["assembly_type"] = goods.parentType.toString() + "_" + goods.type
                ms["assembly_position"] = goods.parentFloor.toString() + "_" + goods.floor
                ms["target_url"] = goods.link ?: ""

                ShenCeHelper.track("app_ItemAssemblyClick", ms)
            })
        // Without an image URL nothing is loaded, so iv_flag keeps whatever drawable it already
        // had.
        if (goods.imgUrl != null) {
            ImageLoaderUtils.displayLocalImage(
                moduleView.context,
                goods.imgUrl!!,
                ColorDrawable(Color.TRANSPARENT),
                object : CustomTarget<Drawable>() {
                    // Runs once the load finishes. iv_flag is looked up here rather than held in a
                    // field.
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        moduleView.findViewById<ImageView>(R.id.iv_flag).setImageDrawable(resource)
                    }

                    // Left empty, so the loaded drawable stays in iv_flag after Glide clears the
                    // request.
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                })
        }
    }
}
