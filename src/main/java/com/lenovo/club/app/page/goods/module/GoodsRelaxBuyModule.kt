/*
 * Binds a GoodsRelaxBuy to a view-bound row. A null model hides the row. Otherwise the row shows
 * an image, an optional bottom arc and a text line, and a tap dispatches an event carrying the
 * goods code.
 */
package com.lenovo.club.app.page.goods.module

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ModuleGoodsRelaxBuyBinding
import com.lenovo.club.app.page.goods.ModuleEvent
import com.lenovo.club.app.service.goods.model.GoodsRelaxBuy
import com.lenovo.club.app.util.StringUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import play.club.clubtag.utils.ImageLoaderUtils

class GoodsRelaxBuyModule(viewGroup: ViewGroup) : AbsDecorModule<GoodsRelaxBuy>(viewGroup) {

    private lateinit var mRelaxBinding: ModuleGoodsRelaxBuyBinding

    override fun createView(viewGroup: ViewGroup): View {
        // With attachToRoot true, the binding's root is added to viewGroup. Because mRelaxBinding
        // is lateinit, createView must run before initView, or reading it throws.
        mRelaxBinding = ModuleGoodsRelaxBuyBinding.inflate(LayoutInflater.from(viewGroup.context),
            viewGroup, true)
        return mRelaxBinding.root
    }

    override fun initView(goods: GoodsRelaxBuy) {
        super.initView(goods)

        if (goods.isNull()) {
            mRelaxBinding.root.visibility = View.GONE
            return
        }
        mRelaxBinding.root.visibility = View.VISIBLE

        // 显示底部弧度
        mRelaxBinding.vBottomArc.visibility = if (goods.needBottomArc) View.VISIBLE else View.GONE

        val imgUrl = StringUtils.getImgUrl(goods.serviceImgUrl)
        ImageLoaderUtils.displayLocalImage(imgUrl, mRelaxBinding.ivImg, R.drawable.color_img_default)

        val title = goods.title
        val subTitle = goods.subTitle
        // In the later branches, isNullOrEmpty smart-casts title and subTitle to non-null, which
        // is what lets indexOf and length be called on them.
        if (title.isNullOrEmpty()) {
            //去购指引文案为空时不显示
            mRelaxBinding.tvContent.text = ""
        } else if (subTitle.isNullOrEmpty()) {
            //副标题为空时直接显示标题
            mRelaxBinding.tvContent.text = title
        } else {
            // indexOf finds only the first match. For the title Buy guide 3 steps and the subTitle
            // 3 steps it returns 10, so characters 10 up to 17 (end exclusive) are resized; -1
            // falls through to the plain title.
            val indexOf = title.indexOf(subTitle)
            if (indexOf >= 0) {
                val spannableString = SpannableString(title)
                val dimensionPixelOffset =
                    mRelaxBinding.root.resources.getDimensionPixelOffset(R.dimen.space_10)
                //标题中包含副标题时设置副标题字号
                spannableString.setSpan(
                    AbsoluteSizeSpan(dimensionPixelOffset, false),
                    indexOf,
                    indexOf + subTitle.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mRelaxBinding.tvContent.text = spannableString
            } else {
                mRelaxBinding.tvContent.text = title
            }
        }

        // setOnClickListener replaces any listener from an earlier bind, so the event always
        // carries the goods code of the latest bind.
        mRelaxBinding.root.setOnClickListener {
            dispatchEventIn(ModuleEvent.ShowPurchaseInstructionDialogEvent(goods.goodsCode))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }
}
