/*
 * Lists price options and marks the row at selectedPricePosition with a larger fake-bold price and
 * a visible indicator. A click only reports the adapter position to mBlock, so the caller must
 * assign selectedPricePosition for the highlight to move. Assigning it rebinds the old and new
 * rows.
 */
package com.lenovo.club.app.page.customize.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.ItemPrivateAOfficialPriceBinding
import com.lenovo.club.app.service.customize.model.PersonalizationPositionList

class PrivateAOfficialPriceAdapter(private val mBlock: (Int) -> Unit) :
    BaseRecyclerViewAdapterKtWrapper<PersonalizationPositionList.PriceItem>() {

    /**
     * Defaults to 0, so the first price is highlighted at the start. The old index is saved before
     * the field changes, then both rows are notified; for example, 1 → 3 rebinds rows 1 and 3.
     */
    var selectedPricePosition = 0
        set(value) {
            val oldPosition = field
            field = value
            notifyItemChanged(oldPosition)
            notifyItemChanged(value)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemPrivateAOfficialPriceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ViewHolder(binding: ItemPrivateAOfficialPriceBinding) :
        BaseViewHolderKtWrapper<ItemPrivateAOfficialPriceBinding>(binding) {

        init {
            binding.root.setOnClickListener {
                // Reports the holder's position at click time rather than the item, so the caller
                // resolves the price itself.
                mBlock(adapterPosition)
            }
        }

        override fun bind(data: Any, position: Int) {
            val item = data as? PersonalizationPositionList.PriceItem ?: return
            binding.apply {
                val isSelected = position == selectedPricePosition
                tvPrice.text = item.showPrice
                tvPrice.paint.isFakeBoldText = isSelected
                // The text size is set in sp in both branches, so a recycled row always returns to
                // 12 when it is no longer selected.
                tvPrice.textSize = if (isSelected) 15f else 12f
                ivIndicator.isVisible = isSelected
            }
        }
    }
}
