/*
 * Shows a goods item's activity rows on the detail page: initView hides the whole block when the
 * data is empty, and otherwise fills a container with one row per ActivityInfo. There are two
 * presentations. When any entry has style 1, every row is built as a candidate row with an
 * optional icon, red button text and an inline arrow, and the separate arrow view is hidden.
 * Otherwise every row is plain text and the arrow shows. When any entry has isLayer 1, the block
 * becomes clickable, sends a rule-dialog event through the base flow and records two tracking
 * events.
 */
package com.lenovo.club.app.page.goods.module

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.lenovo.club.app.R
import com.lenovo.club.app.page.goods.ModuleEvent
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.ActivityInfo
import com.lenovo.club.app.service.goods.model.GoodsActivity
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.SpanHelper
import play.club.clubtag.utils.GlideResizeTransform
import play.club.clubtag.utils.ImageLoaderUtils
import java.util.ArrayList

/**
 *  活动模块
 */
class GoodsActivityModule(viewGroup: ViewGroup) :
    AbsDecorModule<GoodsActivity>(viewGroup) {

    private var mLlActivityContainer: LinearLayout? = null
    private var mIvArrow: ImageView? = null

    override fun createView(viewGroup: ViewGroup): View {
        // With attachToRoot set to true, inflate returns viewGroup itself, so moduleView is the
        // parent container and the findViewById lookups below search all of it.
        return LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.module_goods_activity, viewGroup, true)
    }

    override fun initView(goods: GoodsActivity) {
        super.initView(goods)
        // This early return comes before the container is cleared, so rows from an earlier call
        // stay in place but out of sight.
        if (goods.isNull()) {
            moduleView.findViewById<RelativeLayout>(R.id.rl_activity_view).visibility = View.GONE
            return
        }

        moduleView.findViewById<RelativeLayout>(R.id.rl_activity_view).visibility = View.VISIBLE

        // The listener is set again on every call. The else branch clears it, so a refresh from
        // clickable data to non-clickable data leaves no handler behind.
        if (isClickLayer(goods.activityInfo)) {
            moduleView.findViewById<RelativeLayout>(R.id.rl_activity_view).setOnClickListener {
                // The two checks are complementary, so each click dispatches exactly one dialog
                // event. The choice matches the row style chosen below: for example, any style 1
                // entry gives the candidate dialog.
                if (isCandidate(goods.activityInfo)) {
                    dispatchEventIn(ModuleEvent.ShowCandidatePreSellRuleDialogEvent)
                }

                if (!isCandidate(goods.activityInfo)) {
                    dispatchEventIn(ModuleEvent.ShowPreSellRuleDialogEvent)
                }


                // For goodsCode A1, parentType 2, type 3, parentFloor 0 and floor 4, the label
                // reads A1_规则_showType(2_3)_position(0_4).
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectGoodsDetailActivity",
                    EventType.COLLECTION,
                    //活动埋点逻辑
                    "${goods.goodsCode}_规则_showType(${goods.parentType}_${goods.type})_position(${goods.parentFloor}_${goods.floor})",
                    goods.monitorCode, true
                )


                //sensors
                val map = hashMapOf<String, String>()
                map["page_type"] = PropertyID.VALUE_PAGE_TYPE.APP原生页面.name
                map["goods_id"] = "${goods.goodsCode}"
                map["page_name"] = PropertyID.VALUE_PAGE_NAME.商品详情页.name
                map["monitor_code"] = "${goods.monitorCode}"
                map["assembly_name"] = PropertyID.VALUE_GOODS_DETAIL_TYPE.活动规则.name
                map["element_title"] = "规则"
                map["click_position"] = ""
                ShenCeHelper.track("app_ItemAssemblyClick", map)
            }

        } else {
            moduleView.findViewById<RelativeLayout>(R.id.rl_activity_view).setOnClickListener(null)
            moduleView.findViewById<RelativeLayout>(R.id.rl_activity_view).isClickable = false
        }


        mLlActivityContainer = moduleView.findViewById(R.id.ll_activity_container)
        mIvArrow = moduleView.findViewById(R.id.iv_arrow)

        // Clearing the container first keeps repeated initView or refreshData calls from stacking
        // duplicate rows.
        mLlActivityContainer?.removeAllViews()
        // Because isCandidate looks at any entry, a single style 1 entry switches every row to the
        // candidate layout, including entries with another style.
        if (isCandidate(goods.activityInfo)) {
            mIvArrow?.visibility = View.GONE
            goods.activityInfo.forEach {
                builderCandidateView(mLlActivityContainer!!, it)
            }
        }

        if (!isCandidate(goods.activityInfo)) {
            mIvArrow?.visibility = View.VISIBLE
            goods.activityInfo.forEach {
                builderTextView(mLlActivityContainer!!, it)
            }
        }

    }

    /**
     * Returns true when at least one entry has isLayer 1; an empty list gives false.
     */
    private fun isClickLayer(activityInfo: ArrayList<ActivityInfo>): Boolean {
        return activityInfo.any {
            it.isLayer == 1
        }
    }

    /**
     * Returns true when at least one entry has style 1; an empty list gives false, which selects
     * the plain-text rows.
     */
    private fun isCandidate(activityInfo: ArrayList<ActivityInfo>): Boolean {
        return activityInfo.any {
            it.style == 1
        }
    }

    /**
     * The text size is set in raw pixels from a dimension resource, and only the first desc entry
     * is shown: for example, title A with desc [B, C] renders as "A B".
     */
    private fun builderTextView(linearLayout: LinearLayout, info: ActivityInfo) {
        val textView = TextView(moduleView.context)
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            moduleView.context.resources.getDimensionPixelOffset(R.dimen.space_11).toFloat()
        )
        textView.setTextColor(moduleView.context.resources.getColor(R.color.c252525))
        textView.text = "${info.title} ${info.desc.get(0)}"

        val margin = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        margin.topMargin = moduleView.context.resources.getDimensionPixelOffset(R.dimen.space_8)

        linearLayout.addView(textView, margin)
    }

    /**
     * Builds a horizontal row in the container. It holds an optional square icon, space_14 on each
     * side with a space_4 right gap, followed by one TextView that appends the title, the first
     * desc entry, a red buttonDesc and an inline arrow image.
     */
    private fun builderCandidateView(linearLayout: LinearLayout, info: ActivityInfo) {

        val childLinearLayout = LinearLayout(moduleView.context)
        childLinearLayout.orientation = LinearLayout.HORIZONTAL
        //把子布局加入容器
        val margin = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        margin.topMargin = moduleView.context.resources.getDimensionPixelOffset(R.dimen.space_8)
        linearLayout.addView(childLinearLayout, margin)

        // 标题图片
        if (!info.titlePic.isNullOrEmpty()) {
            val imageView = ImageView(moduleView.context)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER

            val heightMargin = moduleView.context.resources.getDimensionPixelOffset(R.dimen.space_4)
            val imageHeight =
                moduleView.context.resources.getDimensionPixelOffset(R.dimen.space_14)
            val lp = LinearLayout.LayoutParams(imageHeight, imageHeight)
            lp.rightMargin = heightMargin
            childLinearLayout.addView(imageView, lp)
            ImageLoaderUtils.displayLocalImage(
                info.titlePic,
                imageView,
                GlideResizeTransform(),
                R.drawable.color_img_default
            )
        }


        val textView = TextView(moduleView.context)
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            moduleView.context.resources.getDimensionPixelOffset(R.dimen.space_11).toFloat()
        )
        textView.setTextColor(moduleView.context.resources.getColor(R.color.c252525))
        // A null or empty title is skipped together with its trailing space, so the text begins
        // with the desc.
        if (!info.title.isNullOrEmpty()) {
            textView.append(info.title)
            textView.append(" ")
        }

        textView.append(info.desc.get(0))
        textView.append(SpanHelper.getSpannableStringColor(moduleView.context.resources.getColor(R.color.ff2f2f), info.buttonDesc))
        textView.append(" ")
        textView.append(
            SpanHelper.getSpannableImage(moduleView.context,
                R.drawable.iv_red_arrow
            )
        )
        val margin2 = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        childLinearLayout.addView(textView, margin2)
    }

}
