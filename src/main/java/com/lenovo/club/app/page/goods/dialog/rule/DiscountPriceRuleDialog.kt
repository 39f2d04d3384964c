/*
 * Shows a tall bottom dialog that lists the entries of a GoodsRule in a RecyclerView, followed by
 * an optional footer with an underlined link. The host has to call setData before the base class
 * builds the title and runs initData, because both read mRule and mGoodsCode. initData turns the
 * rule into pairs of view type and payload. The Adapter picks a holder from each pair's first
 * value, and BottomTipVH fills in the footer. Closing the dialog and tapping the footer link both
 * send a ShenCe tracking map and a ClubMonitor event keyed by the goods code.
 */
package com.lenovo.club.app.page.goods.dialog.rule

import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseSimpleCloseDialog
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.DialogDiscountPriceRuleBinding
import com.lenovo.club.app.databinding.ItemDiscountPriceRuleBottomTipBinding
import com.lenovo.club.app.databinding.ItemRuleLabelContentSplitBinding
import com.lenovo.club.app.page.goods.GoodsDetailViewModel
import com.lenovo.club.app.page.goods.dialog.GoodsDetailDialogManager
import com.lenovo.club.app.page.goods.dialog.rule.vh.LabelContentSplitVh
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.GoodsRule
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.valueOrEmpty
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DiscountPriceRuleDialog :
    BaseSimpleCloseDialog<DialogDiscountPriceRuleBinding>() {

    /**
     * Each list item's first value is one of these view types; the adapter sends any value other
     * than ADAPTER_TYPE_LABEL to BottomTipVH.
     */
    companion object {
        const val ADAPTER_TYPE_LABEL = 1
        const val ADAPTER_TYPE_BOTTOM_TIP = 2

    }

    private val mAdapter = Adapter()
    /**
     * Shared with the host activity; only monitorCode is read here, for the ClubMonitor events.
     */
    private val mViewModel: GoodsDetailViewModel by activityViewModels()
    private var mRule: GoodsRule? = null
    private var mGoodsCode: String? = null

    override fun getContentViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogDiscountPriceRuleBinding =
        DialogDiscountPriceRuleBinding.inflate(inflater, container, true)


    override fun getTitleViewAttr(): TitleViewAttr =
        TitleViewAttr(
            mRule?.title.valueOrEmpty(),
            titleStartMargin = this.resources.getDimensionPixelOffset(R.dimen.space_20)
        )


    /**
     * The close button goes through onTouchOutSide, so both ways of dismissing run the same base
     * behaviour and send the same tracking.
     */
    override fun onCloseClick() {
        onTouchOutSide()
    }

    override fun onTouchOutSide() {
        super.onTouchOutSide()
        // If getInstance or the map lookup returns null, the ShenCe event is skipped, but the
        // ClubMonitor event below is still sent.
        GoodsDetailDialogManager.getInstance(activity)
            ?.getShenCeTrackMapForOtherDialog(goodsId = mGoodsCode.valueOrEmpty())?.apply {
                put("layer_name", "优惠规则弹层")
                put("element_title", "关闭")
                ShenCeHelper.track("app_ItemAssemblyClick", this)
            }
        ClubMonitor.getMonitorInstance().eventAction(
            "collectGoodsDiscountRule",
            EventType.COLLECTION, "${mGoodsCode.valueOrEmpty()}_关闭", mViewModel.monitorCode, true
        )
    }

    override fun initView() {
        super.initView()
        // The content binding's root view is the RecyclerView itself.
        mContentBinding.root.layoutManager = LinearLayoutManager(mContentBinding.root.context)
        mContentBinding.root.adapter = mAdapter
    }

    override fun initData() {
        super.initData()
        // Payloads are typed Any, so each view holder has to cast its own data.
        val data = mutableListOf<Pair<Int, Any>>()
        mRule?.let { rule ->
            rule.content?.forEach {
                // Example: a rule with three content entries and a filled floorTitle and linkName
                // gives four items, three LABEL items and then one BOTTOM_TIP item that carries
                // the whole rule.
                data.add(ADAPTER_TYPE_LABEL to it)
            }
        }
        // The footer appears only when both floorTitle and linkName are non-empty; link itself is
        // not checked.
        mRule?.takeIf {
            it.floorTitle.isNullOrEmpty().not() && it.linkName.isNullOrEmpty().not()
        }?.let {
            data.add(ADAPTER_TYPE_BOTTOM_TIP to it)
        }

        mAdapter.refresh(data)
    }


    /**
     * Only stores the values and does not refresh the list, so a call made after initData leaves
     * the list as it was.
     */
    fun setData(data: GoodsRule, gCode: String?) {
        mRule = data
        mGoodsCode = gCode
    }

    override fun getDialogHeightPercent(): Float = 0.9f

    inner class Adapter : BaseRecyclerViewAdapterKtWrapper<Pair<Int, Any>>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolderKtWrapper<*> {
            return if (viewType == ADAPTER_TYPE_LABEL) {
                LabelContentSplitVh(
                    ItemRuleLabelContentSplitBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            } else {
                BottomTipVH(
                    ItemDiscountPriceRuleBottomTipBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }

        /**
         * data is the list last passed to refresh in initData.
         */
        override fun getItemViewType(position: Int): Int = data[position].first

        override fun onBindViewHolder(holder: BaseViewHolderKtWrapper<*>, position: Int) {
            holder.bind(data[position].second, position)
        }

    }


    inner class BottomTipVH(binding: ItemDiscountPriceRuleBottomTipBinding) :
        BaseViewHolderKtWrapper<ItemDiscountPriceRuleBottomTipBinding>(binding) {
        override fun bind(data: Any, position: Int) {
            // A payload that is not a GoodsRule returns early and leaves the views as they were.
            val rule = data as? GoodsRule ?: return
            binding.tvBottomTip.text = rule.floorTitle
            val tvLink = binding.tvBottomTipLink
            // linkName is non-empty here because of the filter in initData; the underline covers
            // the whole text.
            val span = SpannableString(rule.linkName)
            span.setSpan(UnderlineSpan(), 0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvLink.text = span
            // The tracking calls run before openMallWeb, so the events are recorded before the
            // page opens.
            tvLink.setOnClickListener { view: View ->
                GoodsDetailDialogManager.getInstance(activity)
                    ?.getShenCeTrackMapForOtherDialog(goodsId = mGoodsCode.valueOrEmpty())?.apply {
                        put("layer_name", "优惠规则弹层")
                        put("element_title", "联系客服")
                        put("target_url", rule.link.valueOrEmpty())
                        ShenCeHelper.track("app_ItemAssemblyClick", this)
                    }
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectGoodsDiscountRule",
                    EventType.COLLECTION, "${mGoodsCode.valueOrEmpty()}_联系客服_${rule.link}", mViewModel.monitorCode, true
                )
                UIHelper.openMallWeb(context, rule.link)
                // Reports the click to Sensors auto-tracking by hand, because this is a lambda
                // listener.
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

    }
}
