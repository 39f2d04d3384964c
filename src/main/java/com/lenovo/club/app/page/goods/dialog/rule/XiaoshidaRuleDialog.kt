/*
 * Shows a rule dialog whose title and list rows come from a GoodsRule passed in through setData.
 * setData only stores the rule, goods code and monitor code. getTitleViewAttr reads the rule's
 * title and initData feeds its content list to the inner adapter, so setData has to run before
 * those hooks are invoked. Closing by button or by touching outside both end in onTouchOutSide,
 * which sends one analytics event and one monitor event keyed by the goods code.
 */
package com.lenovo.club.app.page.goods.dialog.rule

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseSimpleCloseDialog
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.DialogDiscountPriceRuleBinding
import com.lenovo.club.app.databinding.ItemRuleLabelContentSplitWithImageBinding
import com.lenovo.club.app.page.goods.dialog.GoodsDetailDialogManager
import com.lenovo.club.app.page.goods.dialog.rule.vh.LabelContentSplitWithImageVh
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.GoodsRule
import com.lenovo.club.app.service.goods.model.GoodsRuleContent
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.valueOrEmpty

class XiaoshidaRuleDialog : BaseSimpleCloseDialog<DialogDiscountPriceRuleBinding>() {

    /**
     * Stays null until setData runs, and a null rule gives an empty title and an empty list.
     */
    private var mRule: GoodsRule? = null
    private val mAdapter = XiaoshidaRuleAdapter()

    private var mGoodsCode: String? = null
    private var mMonitorCode: String? = null

    override fun getContentViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogDiscountPriceRuleBinding {
        // Inflates with the attach flag set to true, so the returned binding's root is already
        // added to the container.
        return DialogDiscountPriceRuleBinding.inflate(inflater, container, true)
    }

    override fun getTitleViewAttr(): TitleViewAttr {
        return TitleViewAttr(
            titleStr = mRule?.title.valueOrEmpty(),
            titleStartMargin = resources.getDimensionPixelOffset(R.dimen.space_20)
        )
    }

    override fun getContentTopMargin(): Int {
        return resources.getDimensionPixelOffset(R.dimen.space_15)
    }

    override fun onCloseClick() {
        // Routes the close button through the outside-touch path so both ways of closing report
        // the same tracking events.
        onTouchOutSide()
    }

    override fun onTouchOutSide() {
        super.onTouchOutSide()

        // When no manager exists for the activity, or it returns no map, the analytics event is
        // skipped, but the monitor event below is still sent.
        GoodsDetailDialogManager.getInstance(activity)?.getShenCeTrackMapForOtherDialog(
            goodsId = mGoodsCode.valueOrEmpty()
        )?.let { trackMap ->
            trackMap["layer_name"] = "小时达配送说明弹层"
            trackMap["element_title"] = "关闭"

            ShenCeHelper.track("app_ItemAssemblyClick", trackMap)
        }

        ClubMonitor.getMonitorInstance().eventAction(
            "xiaoshidaDescribeDialog",
            EventType.COLLECTION,
            "${mGoodsCode.valueOrEmpty()}_关闭",
            mMonitorCode.valueOrEmpty(),
            true
        )
    }

    override fun initView() {
        super.initView()
        val p = binding.clTitleArea.layoutParams
        // The title margin is only adjusted when the title's params are ConstraintLayout params,
        // and other parent types keep their margin.
        if (p is ConstraintLayout.LayoutParams) {
            p.topMargin = resources.getDimensionPixelOffset(R.dimen.space_15)
        }
        // The content binding's root is the list itself, which gets a vertical linear layout and
        // the dialog's single adapter.
        mContentBinding.root.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    override fun initData() {
        super.initData()
        mAdapter.refresh(mRule?.content ?: emptyList())
    }

    /**
     * The fraction 0.8 is handed to the base class to size the dialog's height.
     */
    override fun getDialogHeightPercent(): Float = 0.8f

    fun setData(rule: GoodsRule, goodsCode: String, monitorCode: String) {
        this.mRule = rule
        this.mGoodsCode = goodsCode
        this.mMonitorCode = monitorCode
        Logger.debug(TAG, "setData, rule: $rule, goodsCode: $goodsCode, monitorCode: $monitorCode")
    }

    /**
     * Has a single row type: every item, whatever its viewType, is bound by the split-with-image
     * holder.
     */
    inner class XiaoshidaRuleAdapter :
        BaseRecyclerViewAdapterKtWrapper<GoodsRuleContent>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): BaseViewHolderKtWrapper<*> {
            val binding = ItemRuleLabelContentSplitWithImageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return LabelContentSplitWithImageVh(binding)
        }
    }
}
