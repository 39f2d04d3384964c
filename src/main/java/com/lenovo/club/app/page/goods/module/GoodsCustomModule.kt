/*
 * Renders a goods-detail section with up to two customization entries and reports taps on them.
 * createView inflates the binding and keeps it for initView. initView hides the section for an
 * empty model, sets the title, and passes the first one or two list entries to builderItemView.
 * builderItemView fills one fixed slot (item1 or item2) and chooses an extended or a plain style
 * from the entry's customizeInfo. It also edits the content margins in place and installs a click
 * listener that dispatches an OpenCustomEvent and sends two analytics events.
 */
package com.lenovo.club.app.page.goods.module

import android.graphics.Typeface
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.LayoutGoodsCustomItemBinding
import com.lenovo.club.app.databinding.ModuleGoodsCustomBinding
import com.lenovo.club.app.page.customize.util.CustomizeKeZiFontUtil
import com.lenovo.club.app.page.customize.util.CustomizeKeZiResourceHelper
import com.lenovo.club.app.page.goods.ModuleEvent
import com.lenovo.club.app.page.mallweb.bean.CustomizeInfo
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.Custom
import com.lenovo.club.app.service.goods.model.GoodsCustom
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.isFastClick
import play.club.clubtag.utils.GlideResizeTransform
import play.club.clubtag.utils.ImageLoaderUtils

class GoodsCustomModule(viewGroup: ViewGroup) : AbsDecorModule<GoodsCustom>(viewGroup) {

    /**
     * Set by createView. initView and builderItemView reach it only through safe calls, so before
     * createView has run they change no views.
     */
    private var mBinding: ModuleGoodsCustomBinding? = null

    override fun createView(viewGroup: ViewGroup): View {
        // Passing true attaches the inflated layout to viewGroup at once.
        this.mBinding = ModuleGoodsCustomBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, true)
        return mBinding!!.root
    }

    override fun initView(goods: GoodsCustom) {
        super.initView(goods)
        // An empty model collapses the whole section and skips every binding step below.
        if (goods.isNull()) {
            mBinding?.llCustomView?.visibility = View.GONE
            return
        }
        
        // 确保bind对象不为null
        mBinding?.apply {
            llCustomView.visibility = View.VISIBLE
            // 设置标题，添加空值检查
            tvPrivateCustomTitle.text = goods.label ?: ""
            // 构建子项视图, 只有两个列表属性值时才展示，不然兼容样式
            when (goods.list.size) {
                0 -> {

                }

                1 -> {
                    builderItemView(goods.list[0], goods, true, 1)
                }

                else -> {
                    builderItemView(goods.list[0], goods, false, 1)
                    builderItemView(goods.list[1], goods, false, 2)
                }
            }
        }

    }


    /**
     * position 1 writes into item1 and any other value writes into item2. visible is true only for
     * a lone entry and decides whether the right margin is set.
     */
    private fun builderItemView(
        customItem: Custom?,
        data: GoodsCustom,
        visible: Boolean,
        position: Int
    ) {
        val binding: LayoutGoodsCustomItemBinding? = if (position == 1) mBinding?.item1 else mBinding?.item2
        binding?.let { b ->
            if (customItem == null) {
                b.root.visibility = View.INVISIBLE
                return
            }
            b.root.visibility = View.VISIBLE
            b.tvTitle.text = customItem.name ?: ""
            b.tvTitle.typeface = Typeface.DEFAULT_BOLD

            b.tvDesc.text = customItem.promotion ?: ""
            CustomizeKeZiResourceHelper.getInstance().getEmojiTypeface()?.let {
                b.tvDesc.typeface = it
            }

            // 检查customItem.customizeInfo的空值状态
            val canSetExtMsg: Boolean = run {
                if (customItem.customizeInfo == null) {
                    return@run false
                }
                if (!(customItem.customizeInfo as CustomizeInfo).ptside.isNullOrEmpty()) {
                    return@run true
                }
                return@run false
            }
            // 是否展示扩展文案展示
            if (canSetExtMsg) {
                b.llView.setSelected(true)

                // The layout params object is edited in place. The C and Z branch below overrides
                // the zero left margin set here.
                val lp = b.llContent.layoutParams as LinearLayout.LayoutParams
                lp.leftMargin = 0
                if (visible) {
                    lp.rightMargin = moduleView.context.resources.getDimensionPixelOffset(R.dimen.space_5)
                }

                // 根据customizeInfo值展示不同的UI
                when ((customItem.customizeInfo as CustomizeInfo).ptside) {
                    "A", "L" -> {
                        b.ivImage.visibility = View.VISIBLE
                        // Replaces the promotion text set above with the picture name.
                        b.tvDesc.text = (customItem.customizeInfo as CustomizeInfo).picName
                        // customize为1时取效果图，否则取合成图
                        val imageUrl = if ((customItem.customizeInfo as CustomizeInfo).customize == 1) {
                            (customItem.customizeInfo as CustomizeInfo).ptEffectPicUrl
                        } else {
                            (customItem.customizeInfo as CustomizeInfo).customCompositeUrl
                        }
                        
                        if (imageUrl != null) {
                            ImageLoaderUtils.displayLocalImage(
                                if(imageUrl?.startsWith("http") == false) "https://$imageUrl" else imageUrl,
                                b.ivImage,
                                GlideResizeTransform(),
                                R.color.transparent
                            )
                        }
                    }

                    "C", "Z" -> {
                        b.ivImage.visibility = View.GONE

                        val lp = b.llContent.layoutParams as LinearLayout.LayoutParams
                        // Text-only style: the image is hidden and the content is shifted right by
                        // space_20 instead of the zero margin set above.
                        lp.leftMargin = moduleView.context.resources.getDimensionPixelOffset(R.dimen.space_20)

                        val fontName: String? = (customItem.customizeInfo as CustomizeInfo).fontName
                        val fontNameStr = if (fontName.isNullOrEmpty()) "" else fontName!!
                        // The title keeps the entry name when fontName is null or empty. Otherwise
                        // it shows the font name drawn in the typeface built from fontId.
                        if (fontNameStr.isNotEmpty()) {
                            b.tvTitle.text = CustomizeKeZiFontUtil.buildMixedTypefaceText(
                                fontNameStr,
                                CustomizeKeZiFontUtil.createTypefaceById((customItem.customizeInfo as CustomizeInfo).fontId)
                            )
                        }
                        // ptword is parsed as HTML and shown in the same fontId typeface,
                        // replacing the promotion text.
                        b.tvDesc.text = CustomizeKeZiFontUtil.buildMixedTypefaceText(
                            Html.fromHtml((customItem.customizeInfo as CustomizeInfo).ptword),
                            CustomizeKeZiFontUtil.createTypefaceById((customItem.customizeInfo as CustomizeInfo).fontId)
                        )
                    }
                }
            } else {
                // Plain style: unselected and without an image. It gets space_20 on the left, and
                // also on the right for a lone entry.
                b.llView.setSelected(false)
                b.ivImage.visibility = View.GONE
                val lp = b.llContent.layoutParams as LinearLayout.LayoutParams
                lp.leftMargin = moduleView.context.resources.getDimensionPixelOffset(R.dimen.space_20)
                if (visible) {
                    lp.rightMargin = moduleView.context.resources.getDimensionPixelOffset(R.dimen.space_20)
                }
            }

            b.llView.setOnClickListener { view ->
                if (isFastClick(500)) return@setOnClickListener
                // Only types 1 to 4 open anything. Other types are logged and ignored, so no event
                // or analytics is sent for them.
                if (customItem.type !in arrayOf(1, 2, 3, 4)) {
                    Logger.debug(TAG, "open Custom_TYPE not support, type =" + customItem.type)
                    return@setOnClickListener
                }

                dispatchEventIn(ModuleEvent.OpenCustomEvent(customItem.type))

                // Maps the type to the label used in both analytics payloads. The else arm is
                // unreachable after the check above.
                val placeNames: String = when (customItem.type) {
                    1 -> "私定A"
                    2 -> "私定C"
                    3 -> "私定L"
                    4 -> "私定Z"
                    else -> "Unknown"
                }

                // 点击埋点
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectGoodsDetailCustom", EventType.COLLECTION,
                    "${data.goodsCode}_${placeNames}_showType(${data.parentType}_${data.type})_position(${data.parentFloor}_${data.floor})",
                    data.monitorCode,
                    true
                )

                // Uses the same identifiers as the monitor event above, split into separate
                // properties. For goodsCode G1, entry type 2, parentType 3, data.type 5,
                // parentFloor 1 and floor 4, the monitor event carries
                // G1_私定C_showType(3_5)_position(1_4).
                val ms = HashMap<String, String>()
                ms["page_type"] = PropertyID.VALUE_PAGE_TYPE.APP原生页面.name
                ms["goods_id"] = data.goodsCode
                ms["page_name"] = PropertyID.VALUE_PAGE_NAME.商品详情页.name
                ms["monitor_code"] = data.monitorCode
                ms["assembly_name"] = PropertyID.VALUE_GOODS_DETAIL_TYPE.私人定制.name
                ms["assembly_type"] = "${data.parentType}_${data.type}"
                ms["assembly_position"] = "${data.parentFloor}_${data.floor}"
                ms["element_title"] = placeNames
                ShenCeHelper.track("app_ItemAssemblyClick", ms)
            }
        }
    }

}
