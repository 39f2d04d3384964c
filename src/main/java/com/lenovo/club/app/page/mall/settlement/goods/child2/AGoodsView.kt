/*
 * Base for settlement goods views: it holds the store (OMO) stock state and fills the
 * personalization areas of a goods row. handleOmoInfo is the only place that sets isShowDoorInfo
 * and the stock info, so it must run before either is read. processCustomAreaHide decides which of
 * the A, C and L areas are shown. processLCustomDisplay then fills the L area from one
 * Personalization entry and the goods quantity.
 */
package com.lenovo.club.app.page.mall.settlement.goods.child2

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.lenovo.club.app.R
import com.lenovo.club.mall.beans.cart.NewGoodsSettlement
import com.lenovo.club.mall.beans.cart.OmoStockInfo
import com.lenovo.club.mall.beans.cart.Personalization

import play.club.clubtag.utils.ImageLoaderUtils

abstract class AGoodsView : IGoodsView {

    /**
     * True only when the goods list a default warehouse of type "6"; written solely by
     * handleOmoInfo.
     */
    @JvmField
    protected var isShowDoorInfo = false

    // 门店信息
    val omoInfo: OmoStockInfo?
        get() = _omoStockInfo

    private var _omoStockInfo: OmoStockInfo? = null

    fun handleOmoInfo(newGoods: NewGoodsSettlement?) {
        // Null goods reset both pieces of store state, so stale data from a previously bound item
        // is not kept.
        if (newGoods == null) {
            _omoStockInfo = null
            isShowDoorInfo = false
            return
        }
        // Null warehouse entries are dropped, and only the first entry with type "6" and isdefault
        // 1 counts.
        val info = newGoods.canUseWareHouses
            ?.filterNotNull()
            ?.firstOrNull { item ->
                item.type == "6" && item.isdefault == 1
            }
        isShowDoorInfo = info != null
        // Set apart from the flag above: stock info from attributes is kept even when no matching
        // warehouse exists, so omoInfo can be non-null while isShowDoorInfo is false.
        _omoStockInfo = newGoods.attributes?.omoStockInfo
    }

    /**
     * 处理L定制信息
     */
    open fun processLCustomDisplay(
        rootView: View,
        per: Personalization,
        newGoods: NewGoodsSettlement
    ) {
        val container = rootView.findViewById<RelativeLayout>(R.id.rl_personalization_L)
        val tvImgName = rootView.findViewById<TextView>(R.id.tv_img_name_L)
        val tvNum = rootView.findViewById<TextView>(R.id.tvNum_L)
        val ivDescImg = rootView.findViewById<ImageView>(R.id.iv_desc_img_L)
        val tvDesc = rootView.findViewById<TextView>(R.id.tv_desc_L)

        container.visibility = View.VISIBLE
        tvImgName.text = per.ptsideMsg
        // Unit price times quantity, e.g. price 99 and num 2 show "￥99x2".
        tvNum.text = "￥${per.price}x${newGoods.num}"
        tvDesc.text = per.customizeMsg

        // 获取图片URL
        val imageUrl = if (per.customize == 1) {
            per.pturl
        } else {
            per.customCutUrl
        }

        // 处理图片URL
        val processedUrl = if (!imageUrl.isNullOrEmpty() && imageUrl.startsWith("//")) {
            "https:" + imageUrl
        } else {
            imageUrl
        }

        // 加载图片
        ImageLoaderUtils.displayLocalImage(
            processedUrl,
            ivDescImg,
            R.drawable.color_img_default
        )
    }

    /**
     * 处理个性化区域显示隐藏
     */
    fun processCustomAreaHide(
        aCustomView: View?,
        cCustomView: View?,
        lCustomView: View?,
        personalizationList: List<Personalization>?
    ) {
        // Duplicate entries of one side just set the same flag again; ptside values other than A,
        // C and L are ignored.
        var hasA = false
        var hasC = false
        var hasL = false

        // 检查个性化列表中是否存在A/C/L类型
        personalizationList?.forEach {
            when {
                it.ptside == "A" -> hasA = true
                it.ptside == "C" -> hasC = true
                it.ptside == "L" -> hasL = true
            }
        }

        // 根据条件显示/隐藏视图
        aCustomView?.visibility = if (hasA) View.VISIBLE else View.GONE
        cCustomView?.visibility = if (hasC) View.VISIBLE else View.GONE
        lCustomView?.visibility = if (hasL) View.VISIBLE else View.GONE
    }
}
