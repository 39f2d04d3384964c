/*
 * Renders the custom-option block of the goods big layer from a GoodsCustom item. Each option in
 * its list becomes a multi-choose tag, and the view is hidden when the item is not a GoodsCustom.
 * Tapping a tag or the Q&A text sends a flow event to the page, logs a ClubMonitor collection
 * event, and sends a ShenCe click track built from the dialog manager's base map.
 */
package com.lenovo.club.app.page.goods.holder

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemGoodsConfigCorePartCustomSimpleBinding
import com.lenovo.club.app.page.goods.GoodsEvent
import com.lenovo.club.app.page.goods.dialog.GoodsDetailDialogManager
import com.lenovo.club.app.page.goods.holder.base.GoodsBigLayerBaseVH
import com.lenovo.club.app.page.goods.module.ModuleHashMap
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.AbsGoods
import com.lenovo.club.app.service.goods.model.GoodsCustom
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.isFastClick

class GoodsConfigSamplePersonalCustomHolder(val binding: ItemGoodsConfigCorePartCustomSimpleBinding) : GoodsBigLayerBaseVH(binding.root, ModuleHashMap.VALUE_13002) {

    /**
     * Every bind sets all tag-group options and both listeners, so nothing from an earlier bind
     * carries over.
     */
    override fun bindView(t: AbsGoods) {
        val data = t as? GoodsCustom
        val context = binding.root.context
        binding.ivItemTitle.setText(data?.label ?: "")
        binding.ivItemSubTitle.visibility = View.GONE
        binding.gvTagGroup.setSupportInnerChangeChooseState(false)
        binding.gvTagGroup.setSupportMultiChoose(true)
        binding.gvTagGroup.setTagWidth(itemView.context.resources.getDimensionPixelSize(R.dimen.space_150))
        binding.tvQa.visibility = View.VISIBLE
        // The tag list is null when data or its list is null; each entry is wrapped so the click
        // handler can read back its custom.
        binding.gvTagGroup.setTagsData(data?.list?.map {
            PersonalTag(it)
        })
        if (data != null) {
            binding.root.visibility = View.VISIBLE
            binding.gvTagGroup.setTagOnClickListener { tagLayout, tagData, position ->
                if (!isFastClick(500)) {
                    val model = tagData as PersonalTag
                    sendFlowEvent(GoodsEvent.BigLayerOpenCustomEvent(model.custom.type))
                    // Maps the option type to the label used in both the monitor code and
                    // element_title; for example, type 3 gives "私定L" and any value outside 1–4
                    // gives an empty string.
                    var type = when (model.custom.type) {
                        1 -> {
                            "私定A"
                        }
                        2 -> {
                            "私定C"
                        }
                        3 -> {
                            "私定L"
                        }
                        4 -> {
                            "私定Z"
                        }
                        else -> {
                            ""
                        }
                    }
                    // Joins goods code, label, both ModuleHashMap show-type values and the card
                    // position pair, such as "…_私定A_showType(…)_position(2_0)" for card 2, inner
                    // 0.
                    val monitorCode = "${data.goodsCode}_${type}_showType(${ModuleHashMap.VALUE_120}_${ModuleHashMap.VALUE_13002})_position(${data.cardPosition}_${data.cardInnerPosition})"
                    ClubMonitor.getMonitorInstance().eventAction("bigLayerPersonalCustomClick", EventType.COLLECTION, monitorCode, viewModel?.monitorCode, true)
                    // Tracking runs only when the context is a FragmentActivity whose manager is
                    // returned and the base map is non-null.
                    GoodsDetailDialogManager.getInstance(itemView.context as? FragmentActivity)?.apply {
                        val shenceDataMap = getShenCeTrackMapForBigLayerDialog(goodsId = data.goodsCode)
                        shenceDataMap?.put("layer_name", "大弹层")
                        shenceDataMap?.put("assembly_name", "私定")
                        shenceDataMap?.put("assembly_type", ModuleHashMap.VALUE_13002.toString())
                        shenceDataMap?.put("assembly_position", "${data.cardPosition}_${data.cardInnerPosition}")
                        shenceDataMap?.put("element_title", type)
                        shenceDataMap?.let { ShenCeHelper.track("app_ItemAssemblyClick", it) }
                    }
                }
            }
            binding.tvQa.setOnClickListener {
                sendFlowEvent(GoodsEvent.ShowRulesDialogEvent(1))
                // Unlike the tag click, showType here holds only VALUE_13002 and the label is
                // fixed.
                var monitorCode = "${data.goodsCode}_私定说明_showType(${ModuleHashMap.VALUE_13002})_position(${data.cardPosition}_${data.cardInnerPosition})"
                ClubMonitor.getMonitorInstance().eventAction("bigLayerPersonalCustomDesc", EventType.COLLECTION, monitorCode, viewModel?.monitorCode, true)
                GoodsDetailDialogManager.getInstance(itemView.context as? FragmentActivity)?.apply {
                    val shenceDataMap = getShenCeTrackMapForBigLayerDialog(goodsId = data.goodsCode)
                    shenceDataMap?.put("layer_name", "大弹层")
                    shenceDataMap?.put("assembly_name", "私定")
                    shenceDataMap?.put("assembly_type", ModuleHashMap.VALUE_13002.toString())
                    shenceDataMap?.put("assembly_position", "${data.cardPosition}_${data.cardInnerPosition}")
                    // No element_title is put, so this click is told apart from tag clicks only by
                    // the fields the base map holds.
                    shenceDataMap?.let { ShenCeHelper.track("app_ItemAssemblyClick", it) }
                }
            }
        } else {
            // Clears the listeners left from an earlier bind, so the hidden view keeps no handler
            // tied to old data.
            binding.root.visibility = View.GONE
            binding.gvTagGroup.setTagOnClickListener(null)
            binding.tvQa.setOnClickListener(null)
        }
        // Runs in both branches, so the bottom padding stays the same whether or not the view is
        // shown.
        binding.gvTagGroup.setPadding(0, 0, 0, context.resources.getDimensionPixelSize(R.dimen.space_10))
    }


}
