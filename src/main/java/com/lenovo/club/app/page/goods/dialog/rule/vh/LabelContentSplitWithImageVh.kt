/*
 * Binds a GoodsRuleContent into a row with an optional image, an optional label and the content
 * text, hiding the image or label when its field is null or empty.
 */
package com.lenovo.club.app.page.goods.dialog.rule.vh

import android.util.TypedValue
import android.view.View
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.ItemRuleLabelContentSplitWithImageBinding
import com.lenovo.club.app.service.goods.model.GoodsRuleContent
import com.lenovo.club.app.util.valueOrEmpty
import play.club.clubtag.utils.ImageLoaderUtils

class LabelContentSplitWithImageVh(binding: ItemRuleLabelContentSplitWithImageBinding) :
    BaseViewHolderKtWrapper<ItemRuleLabelContentSplitWithImageBinding>(binding) {

    override fun bind(data: Any, position: Int) {
        (data as? GoodsRuleContent)?.let {
            // For a null or empty image URL the view is hidden and nothing is loaded; otherwise
            // the loader is given the URL with a default drawable.
            if (!it.labelImage.isNullOrEmpty()) {
                binding.ivContentImage.visibility = View.VISIBLE
                ImageLoaderUtils.displaySafeImage(
                    it.labelImage, binding.ivContentImage, R.drawable.color_img_default
                )
            } else {
                binding.ivContentImage.visibility = View.GONE
            }

            // With a label, the content text is set to 12dp beside it; without one, the label is
            // gone and the content is 14dp. Both branches set the size, so a recycled row never
            // keeps the size from the row it showed before.
            if (!it.label.isNullOrEmpty()) {
                binding.tvContentLabel.text = it.label.valueOrEmpty()
                binding.tvContentLabel.visibility = View.VISIBLE
                binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            } else {
                binding.tvContentLabel.visibility = View.GONE
                binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            }

            binding.tvContent.text = it.content.valueOrEmpty()
        }
    }
}
