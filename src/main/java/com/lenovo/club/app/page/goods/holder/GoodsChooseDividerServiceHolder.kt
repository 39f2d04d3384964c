/*
 * Draws the installment row of the large layer: a title, a subtitle and a horizontal list of
 * installment options taken from GoodsChooseDivider.list. bindView stores the item in globalData,
 * creates the inner adapter once and gives it wrapped options. The inner option holders read
 * globalData when clicked, so they act on whichever item was bound last. A click on the row, or on
 * an enabled option, sends ShowSelectInstallmentDialogEvent and logs a ClubMonitor event; a row
 * click also sends a ShenCe event. A null or non-matching item hides the row and empties the list.
 */
package com.lenovo.club.app.page.goods.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemGoodsDividePeriodInnerBinding
import com.lenovo.club.app.databinding.ItemGoodsDivideServiceBinding
import com.lenovo.club.app.page.goods.GoodsEvent
import com.lenovo.club.app.page.goods.adapter.decoration.SimpleItemDecoration
import com.lenovo.club.app.page.goods.dialog.GoodsDetailDialogManager
import com.lenovo.club.app.page.goods.holder.base.GoodsBigLayerBaseVH
import com.lenovo.club.app.page.goods.module.ModuleHashMap
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.AbsGoods
import com.lenovo.club.app.service.goods.model.DetailSampleItem
import com.lenovo.club.app.service.goods.model.GoodsChooseDivider
import com.lenovo.club.app.shence.ShenCeHelper

class GoodsChooseDividerServiceHolder(val binding: ItemGoodsDivideServiceBinding) :
    GoodsBigLayerBaseVH(binding.root, ModuleHashMap.VALUE_19004) {

    /**
     * Set on every bind, including to null. Option click listeners read it when clicked rather
     * than capturing the item.
     */
    private var globalData: GoodsChooseDivider? = null
    /**
     * Kept across binds and replaced only when the RecyclerView has no adapter or has a different
     * one.
     */
    private var outSideAdapter: GoodsDividerItemAdapterI? = null

    /**
     * Wraps one non-null DetailSampleItem for the inner adapter.
     */
    inner class ChooseDividerData(val item: DetailSampleItem)

    override fun bindView(t: AbsGoods) {
        val chooseDividerData = t as? GoodsChooseDivider
        globalData = chooseDividerData
        if (chooseDividerData != null) {
            binding.root.visibility = View.VISIBLE
            binding.ivItemTitle.text = chooseDividerData.label ?: ""
            binding.ivItemSubTitle.text = chooseDividerData.desc ?: ""
            // The layout manager and the adapter are replaced together, so a new adapter always
            // gets a horizontal list. A reused holder keeps its adapter and only gets new data.
            if (binding.rvDivideTypeList.adapter == null || outSideAdapter == null || binding.rvDivideTypeList.adapter != outSideAdapter) {
                binding.rvDivideTypeList.layoutManager =
                    LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
                outSideAdapter = GoodsDividerItemAdapterI()
                binding.rvDivideTypeList.adapter = outSideAdapter
            }
            // Null entries are dropped and a null list becomes empty. For example, list = [a,
            // null, b] shows two options.
            outSideAdapter!!.setDataList(chooseDividerData.list?.filterNotNull()?.map {
                ChooseDividerData(it)
            } ?: emptyList())
            // Checked so that repeated binds of a recycled holder add the decoration only once
            // instead of stacking it.
            if (binding.rvDivideTypeList.itemDecorationCount <= 0) {
                binding.rvDivideTypeList.addItemDecoration(
                    SimpleItemDecoration(
                        0f,
                        0f,
                        7f
                    )
                )
            }
            // The listener is replaced on each non-null bind. The monitor title reads
            // goodsCode_showType(VALUE_19004)_position(cardPosition_cardInnerPosition); goodsCode
            // G1 at card 3, inner 0 gives G1_showType(...)_position(3_0), and null fields print as
            // "null".
            binding.root.setOnClickListener {
                val title = "${
                    globalData?.goodsCode
                }_showType(${ModuleHashMap.VALUE_19004})_position(${
                    globalData?.cardPosition
                }_${globalData?.cardInnerPosition})"
                ClubMonitor.getMonitorInstance().eventAction(
                    "bigLayerChooseDividerItem", EventType.COLLECTION,
                    title, viewModel?.monitorCode,
                    true
                )
                // The event carries the chooseDividerData captured at this bind, while the title
                // and tracking fields read globalData.
                sendFlowEvent(GoodsEvent.ShowSelectInstallmentDialogEvent(chooseDividerData))
                // ShenCe tracking runs only when the context is a FragmentActivity, a manager is
                // returned and it supplies a map. Otherwise the event and the monitor call still
                // happen.
                GoodsDetailDialogManager.getInstance(itemView.context as? FragmentActivity)
                    ?.let { manager ->
                        manager.getShenCeTrackMapForBigLayerDialog(goodsId = globalData?.goodsCode ?: "")
                            ?.let { shenceMap ->
                                shenceMap["layer_name"] = "大弹层"
                                // The map gets four assembly fields and is then sent as
                                // app_ItemAssemblyClick.
                                shenceMap["assembly_name"] = "分期"
                                shenceMap["assembly_type"] = "${ModuleHashMap.VALUE_19004}"
                                shenceMap["assembly_position"] =
                                    "${globalData?.cardPosition}_${globalData?.cardInnerPosition}"
                                ShenCeHelper.track("app_ItemAssemblyClick", shenceMap)
                            }
                    }
            }
        }
        /**
         * Hides the whole row and empties any existing adapter, so a recycled holder shows no
         * stale options.
         */
        if (chooseDividerData == null) {
            binding.root.visibility = View.GONE
            outSideAdapter?.setDataList(emptyList())
        }
        checkConvert(t, chooseDividerData)
    }

    /**
     * Keeps its own copy of the options.
     */
    inner class GoodsDividerItemAdapterI :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val dataList = mutableListOf<ChooseDividerData>()

        /**
         * Clears and refills the list, then redraws every row; there is no diffing.
         */
        fun setDataList(list: List<ChooseDividerData>) {
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return DivideInnerSampleItemHolderI(
                ItemGoodsDividePeriodInnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is DivideInnerSampleItemHolderI) {
                // onCreateViewHolder creates only this holder type, so the check always passes.
                holder.bindView(dataList[position], position)
            }
        }

    }

    /**
     * Draws one option in one of three styles, chosen by isDisable first and then isChoose. A
     * disabled option that is also chosen still shows grey text, but its sub text and tag come
     * from the chosen fields.
     */
    inner class DivideInnerSampleItemHolderI(val binding: ItemGoodsDividePeriodInnerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(item: ChooseDividerData, position: Int) {
            val context = binding.root.context
            binding.tvMain.text = item.item.descr
            // Chosen options show chooseInfo and the others show info.
            binding.tvSub.text = if (item.item.isChoose) item.item.chooseInfo else item.item.info
            val chooseTagInfo = item.item.chooseTagInfo
            binding.tvTagTipText.text = if (item.item.isChoose) chooseTagInfo else ""
            // The elvis binds tighter than ">", so a null chooseTagInfo counts as length 0. The
            // tag is shown only when the option is chosen and the text is non-empty.
            binding.tvTagTipText.visibility =
                if (item.item.isChoose && chooseTagInfo?.length ?: 0 > 0) View.VISIBLE else View.GONE
            // Disabled items get grey text and any listener from an earlier bind is cleared.
            if (item.item.isDisable) {
                binding.llTextLayout.setOnClickListener(null)
                binding.tvMain.setTextColor(context.resources.getColor(R.color.cc6c6c6))
                binding.tvSub.setTextColor(context.resources.getColor(R.color.cc6c6c6))
                binding.llTextLayout.setBackgroundResource(R.drawable.ic_goods_divide_period_bg)
                binding.tvTagTipText.setBackgroundResource(R.drawable.bg_goods_gradient_config_tip)
                binding.tvTagTipText.setTextColor(context.resources.getColor(R.color.ff2f2f))
            } else {
                // Each enabled bind installs a new listener. It does nothing once globalData is
                // null. It sends the whole GoodsChooseDivider, not this option.
                binding.llTextLayout.setOnClickListener {
                    globalData?.let {
                        sendFlowEvent(GoodsEvent.ShowSelectInstallmentDialogEvent(it))
                        val title = "${
                            globalData?.goodsCode
                        }_showType(${ModuleHashMap.VALUE_19004})_position(${
                            globalData?.cardPosition
                        }_${globalData?.cardInnerPosition})"
                        ClubMonitor.getMonitorInstance().eventAction(
                            "bigLayerChooseDividerItem", EventType.COLLECTION,
                            title, viewModel?.monitorCode,
                            true
                        )
                    }
                }
                // Only a chosen option gets the highlighted background.
                binding.llTextLayout.setBackgroundResource(
                    if (item.item.isChoose) R.drawable.ic_goods_divide_period_bg_invoke else R.drawable.ic_goods_divide_period_bg
                )
                // Chosen options use red text and a white tag on the highlighted tag background;
                // unchosen ones use dark text with a red tag.
                if (item.item.isChoose) {
                    binding.tvMain.setTextColor(context.resources.getColor(R.color.ff2f2f))
                    binding.tvSub.setTextColor(context.resources.getColor(R.color.ff2f2f))
                    binding.tvTagTipText.setBackgroundResource(R.drawable.bg_goods_gradient_config_tip_invoke)
                    binding.tvTagTipText.setTextColor(context.resources.getColor(R.color.white))
                } else {
                    binding.tvMain.setTextColor(context.resources.getColor(R.color.c252525))
                    binding.tvSub.setTextColor(context.resources.getColor(R.color.c606060))
                    binding.tvTagTipText.setBackgroundResource(R.drawable.bg_goods_gradient_config_tip)
                    binding.tvTagTipText.setTextColor(context.resources.getColor(R.color.ff2f2f))
                }
            }
        }
    }

}
