/*
 * Renders one label row of the discount dialog from a LayerItem: a title, an optional description,
 * subtitle and link button, and a nested gift list. mType is fixed for each holder and decides
 * which of the item's gift lists is shown. The single LabelGiftAdapter built with that type is
 * attached once in init and refilled on each bind. Taps on the link button go to the shared
 * listener's clickLabelHref.
 */
package com.lenovo.club.app.page.goods.dialog.discount.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.ItemDiscountLabelBinding
import com.lenovo.club.app.page.goods.dialog.discount.DiscountItemAdapter
import com.lenovo.club.app.service.goods.model.LayerItem
import com.lenovo.club.app.util.isNotNullOrEmpty
import android.view.View

/**
 * Label viewHolder
 */
class ItemLabelViewHolder(
    private val mType: Int,
    private val mOnDiscountItemClickListener: DiscountItemAdapter.OnDiscountItemClickListener,
    binding: ItemDiscountLabelBinding
) : BaseViewHolderKtWrapper<ItemDiscountLabelBinding>(binding) {

    /**
     * One adapter per holder, reused across binds instead of being rebuilt.
     */
    private val giftAdapter = LabelGiftAdapter(mType, mOnDiscountItemClickListener)

    init {
        binding.rvLabelGoodsList.run {
            layoutManager = LinearLayoutManager(binding.root.context)
            adapter = giftAdapter
        }
    }

    override fun bind(data: Any, position: Int) {
        val item = data as? LayerItem ?: return
        val binding = binding
        binding.tvLabelTitle.text = item.title
        // Each optional text is shown only when isNotNullOrEmpty yields a value; otherwise the ?:
        // branch hides the view, so a recycled row keeps no old text.
        item.content.isNotNullOrEmpty()?.let {
            binding.tvLabelDesc.text = it
            binding.tvLabelDesc.visibility = View.VISIBLE
        } ?: run { binding.tvLabelDesc.visibility = View.GONE }

        item.desc.isNotNullOrEmpty()?.let {
            binding.tvLabelSubtitle.text = it
            binding.tvLabelSubtitle.visibility = View.VISIBLE
        } ?: run { binding.tvLabelSubtitle.visibility = View.GONE }

        // link button
        item.linkName.isNotNullOrEmpty()?.let {
            binding.tvBindRightnow.text = it
            binding.tvBindRightnow.visibility = View.VISIBLE
            binding.tvBindRightnow.setOnClickListener {
                mOnDiscountItemClickListener.clickLabelHref(item)
            }
        } ?: run {
            binding.tvBindRightnow.visibility = View.GONE
            // Also clears the listener, so a reused row's hidden button no longer holds the
            // previous item.
            binding.tvBindRightnow.setOnClickListener(null)
        }

        // Type 3 shows gifts and type 4 giftsSelectable; any other type returns here, leaving the
        // gift list's visibility as the previous bind set it.
        val giftsSelectable = when (mType) {
            3 -> item.list?.gifts
            4 -> item.list?.giftsSelectable
            else -> return
        }

        // A null or empty list hides the gift list.
        if (!giftsSelectable.isNullOrEmpty()) {
            binding.rvLabelGoodsList.visibility = View.VISIBLE
            giftAdapter.refresh(giftsSelectable)
        } else {
            binding.rvLabelGoodsList.visibility = View.GONE
        }
    }

    companion object {
        const val TYPE_CLICK_GIFT_URL = 0
        const val TYPE_CLICK_GIFT_SELECT = 1
    }
}
