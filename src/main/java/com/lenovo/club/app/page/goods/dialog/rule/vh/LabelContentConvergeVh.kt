/*
 * Binds one GoodsRuleContent into a label and description pair of text views, showing null fields
 * through valueOrEmpty.
 */
package com.lenovo.club.app.page.goods.dialog.rule.vh

import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.ItemRuleLabelContentConvergeBinding
import com.lenovo.club.app.service.goods.model.GoodsRuleContent
import com.lenovo.club.app.util.valueOrEmpty

class LabelContentConvergeVh(binding: ItemRuleLabelContentConvergeBinding) :
    BaseViewHolderKtWrapper<ItemRuleLabelContentConvergeBinding>(binding) {

    override fun bind(data: Any, position: Int) {
        (data as? GoodsRuleContent)?.let {
            binding.tvLabel.text = it.label.valueOrEmpty()
            binding.tvDesc.text = it.content.valueOrEmpty()
        }
    }
}
