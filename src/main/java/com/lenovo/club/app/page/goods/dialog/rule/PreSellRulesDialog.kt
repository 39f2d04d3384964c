/*
 * Shows the pre-sale rules as a list inside a close-able dialog. A caller first passes a
 * GoodsRule, a goods code and a layout type through setData. initView then wires the list to the
 * inner adapter, and initData fills the title, the bottom text and the rows from the stored rule.
 * The stored type decides which row layout the adapter inflates. Closing by the button or by
 * touching outside sends a ShenCe tracking event and a ClubMonitor event, both tagged with the
 * goods code.
 */
package com.lenovo.club.app.page.goods.dialog.rule

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseSimpleCloseDialog
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.DialogPresellRulesBinding
import com.lenovo.club.app.databinding.ItemRuleLabelContentConvergeBinding
import com.lenovo.club.app.databinding.ItemRuleLabelContentSplitBinding
import com.lenovo.club.app.page.goods.GoodsDetailViewModel
import com.lenovo.club.app.page.goods.dialog.GoodsDetailDialogManager
import com.lenovo.club.app.page.goods.dialog.rule.vh.LabelContentConvergeVh
import com.lenovo.club.app.page.goods.dialog.rule.vh.LabelContentSplitVh
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.GoodsRule
import com.lenovo.club.app.service.goods.model.GoodsRuleContent
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.valueOrEmpty

class PreSellRulesDialog : BaseSimpleCloseDialog<DialogPresellRulesBinding>() {

    private val mAdapter = PreSellRulesAdapter()

    /**
     * Shared with the host activity; only its monitorCode is read here, for the close event.
     */
    private val mViewModel: GoodsDetailViewModel by activityViewModels()

    private var mData: GoodsRule? = null

    /**
     * Stays null until setData runs; null selects the converge row layout.
     */
    private var mType: Int? = null

    private var mGoodsCode: String? = null

    override fun getContentViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPresellRulesBinding {
        // Passes true so the content is attached to the container the base class supplies.
        return DialogPresellRulesBinding.inflate(inflater, container, true)
    }

    override fun getDialogHeightPercent(): Float {
        return 0.8f
    }

    override fun getTitleViewAttr(): TitleViewAttr {
        return TitleViewAttr(
            titleStr = resources.getString(R.string.presell_rule_title)
        )
    }

    override fun initView() {
        super.initView()

        mContentBinding.rvItemList.layoutManager = LinearLayoutManager(context)
        mContentBinding.rvItemList.adapter = mAdapter
    }

    override fun initData() {
        super.initData()

        // If setData was never called, mData is null, so both texts fall back through valueOrEmpty
        // and the list below gets no rows.
        binding.tvDialogTitle.text = mData?.title.valueOrEmpty()
        mContentBinding.tvBottom.text = mData?.floorTitle.valueOrEmpty()

        val items = mData?.content ?: emptyList()
        mAdapter.refresh(items)
    }

    /**
     * Must run before initData, which reads these fields to fill the dialog.
     */
    fun setData(data: GoodsRule, code: String?, type: Int) {
        mData = data
        mGoodsCode = code
        mType = type
    }

    override fun onCloseClick() {
        super.onCloseClick()
        // Delegates to the outside-touch handler, so a button close reports the same events as an
        // outside tap.
        onTouchOutSide()
    }

    override fun onTouchOutSide() {
        super.onTouchOutSide()

        // Either the manager or its map may be null, which skips the ShenCe event but still sends
        // the monitor event below.
        GoodsDetailDialogManager.getInstance(activity)
            ?.getShenCeTrackMapForOtherDialog(goodsId = mGoodsCode.valueOrEmpty())
            ?.apply {
                put("layer_name", "活动规则弹层")
                put("element_title", "关闭")

                ShenCeHelper.track("app_ItemAssemblyClick", this)
            }

        // The label joins the goods code and the close text, so code "123" gives "123_关闭".
        ClubMonitor.getMonitorInstance().eventAction(
            "collectGoodsPresellRule",
            EventType.COLLECTION,
            "${mGoodsCode.valueOrEmpty()}_关闭",
            mViewModel.monitorCode,
            true
        )
    }

    inner class PreSellRulesAdapter : BaseRecyclerViewAdapterKtWrapper<GoodsRuleContent>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKtWrapper<*> {
            // viewType is ignored, so every row in one dialog uses the holder class chosen by
            // mType.
            return if (mType == VH_TYPE_PRE_SELL_CANDIDATE) {
                val binding = ItemRuleLabelContentSplitBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LabelContentSplitVh(binding)
            } else {
                val binding = ItemRuleLabelContentConvergeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LabelContentConvergeVh(binding)
            }
        }
    }

    companion object {

        const val VH_TYPE_PRE_SELL = 0

        /**
         * Only this value is tested by the adapter; VH_TYPE_PRE_SELL and any other type select the
         * converge layout.
         */
        const val VH_TYPE_PRE_SELL_CANDIDATE = 1
    }
}
