/*
 * Shows one SKU configuration category as a title, optional notes, a right-side text and a tag
 * group built from the SKU's config items. Clicks are passed on through two callbacks: the right
 * text calls the switch listener with the SKU, and a tag calls the tag listener with the SKU, the
 * tag and its position. CombinationConfigTag adapts each SkuConfigItem to the tag group's
 * ITagData.
 */
package com.lenovo.club.app.page.goods.holder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemGoodsConfigCorePartCustomSimpleBinding
import com.lenovo.club.app.page.goods.widget.GoodsConfigTagViewGroup.ITagData
import com.lenovo.club.app.service.goods.model.SKU
import com.lenovo.club.app.service.goods.model.SkuConfigItem
import com.lenovo.club.app.util.valueOrEmpty

//搭配整机配置item
class GoodsConfigCombinationListHolder(val binding: ItemGoodsConfigCorePartCustomSimpleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Both stay null until set, and a click before that is ignored.
     */
    private var switchListener: ((SKU) -> Unit)? = null
    private var tagClickListener: ((SKU, CombinationConfigTag, position: Int) -> Unit)? = null

    /**
     * Each property reads oriItem on access, so changes to the item show the next time the group
     * reads it. A null name becomes "".
     */
    class CombinationConfigTag(val oriItem: SkuConfigItem) : ITagData {
        override val mainTagString: String get() {
            return oriItem.name ?: ""
        }

        override val isChooseState: Boolean get() {
            return oriItem.isChoose
        }

        override val topRightContent: String get() {
            return oriItem.recommValue.valueOrEmpty()
        }

        override val isDisableState: Boolean get() {
            return oriItem.isDisable
        }
    }

    fun setSwitchListener(block: (SKU) -> Unit) {
        switchListener = block
    }

    fun setTagClickListener(block: ((SKU, CombinationConfigTag, position: Int) -> Unit)) {
        tagClickListener = block
    }

    fun bindView(t: SKU) {
        binding.ivItemTitle.text = t.categoryName
        binding.ivItemSubTitle.visibility = if (t.notes.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.ivItemSubTitle.text = t.notes
        // The cast holds because bindView fills the group only with CombinationConfigTag.
        binding.gvTagGroup.setTagOnClickListener { _, iTagData, position ->
            tagClickListener?.invoke(t, iTagData as CombinationConfigTag, position)
        }
        binding.ivItemRightText.text = t.bigPic ?: ""
        binding.ivItemRightText.setOnClickListener {
            switchListener?.invoke(t)
        }
        binding.tvQa.visibility = View.GONE
        binding.ivItemRightText.visibility = View.VISIBLE
        // initDataState runs on every non-null item at each bind, before wrapping; null items are
        // skipped.
        val tagList = t.list?.filterNotNull()?.map {
            it.initDataState()
            return@map CombinationConfigTag(it)
        } ?: emptyList()
        // Disabled tags still report clicks, and the group does not change the chosen state by
        // itself.
        binding.gvTagGroup.setDisableTagEnableClick(true)
        binding.gvTagGroup.setSupportInnerChangeChooseState(false)
        binding.gvTagGroup.setTagDisplayMaxLine(2)
        binding.gvTagGroup.setIsSupportTopRightDisableTagState(false)
        binding.gvTagGroup.setTagsData(tagList)
        (binding.gvTagGroup.layoutParams as? ViewGroup.MarginLayoutParams)?.also { margin ->
            margin.marginEnd =
                binding.root.context.resources.getDimensionPixelSize(R.dimen.space_76)
            // Reassigning layoutParams applies the space_76 end margin. Params that are not margin
            // params are left as they are.
            binding.gvTagGroup.layoutParams = margin
        }
    }

}
