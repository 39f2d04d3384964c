/*
 * Binds a GoodsRuleContent's label and content into the split layout's two text views, showing
 * null fields through valueOrEmpty.
 */
package com.lenovo.club.app.page.goods.dialog.rule.vh

import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.ItemRuleLabelContentSplitBinding
import com.lenovo.club.app.service.goods.model.GoodsRuleContent
import com.lenovo.club.app.util.valueOrEmpty

class LabelContentSplitVh(binding: ItemRuleLabelContentSplitBinding) :
    BaseViewHolderKtWrapper<ItemRuleLabelContentSplitBinding>(binding) {

    override fun bind(data: Any, position: Int) {
        (data as? GoodsRuleContent)?.let {
            binding.tvContentLabel.text = it.label.valueOrEmpty()
            binding.tvContent.text = it.content.valueOrEmpty()
        }
    }
}
