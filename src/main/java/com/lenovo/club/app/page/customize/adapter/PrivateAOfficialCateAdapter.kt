/*
 * Shows a strip of category tabs in which the tab at focusPosition gets a white background and
 * fake-bold text, while the others get the club background. A click only reports the tab's adapter
 * position to mBlock and does not move the focus itself, so the caller must assign focusPosition
 * to change the highlight. Assigning it rebinds just the previous and new tabs.
 */
package com.lenovo.club.app.page.customize.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.ItemPrivateAOfficialCateBinding
import com.lenovo.club.app.service.customize.model.PersonalizationPicList

class PrivateAOfficialCateAdapter(private val mBlock: (Int) -> Unit) :
    BaseRecyclerViewAdapterKtWrapper<PersonalizationPicList.CateItem>() {

    /**
     * Starts at 0, so the first tab is highlighted until this is assigned. The old index is
     * notified before the field changes and the new one after; rebinding happens later, so both
     * rows read the new value. For example, 0 → 2 rebinds rows 0 and 2.
     */
    var focusPosition = 0
        set(value) {
            notifyItemChanged(field)
            field = value
            notifyItemChanged(value)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKtWrapper<*> {
        return ViewHolder(
            ItemPrivateAOfficialCateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ViewHolder(binding: ItemPrivateAOfficialCateBinding) :
        BaseViewHolderKtWrapper<ItemPrivateAOfficialCateBinding>(binding) {

        init {
            binding.tvCate.setOnClickListener {
                // Passes the holder's position at the moment of the click, not the position it had
                // when bound.
                mBlock(adapterPosition)
            }
        }

        override fun bind(data: Any, position: Int) {
            val item = data as? PersonalizationPicList.CateItem ?: return
            binding.tvCate.apply {
                text = item.cateName
                // Focus is decided by the bind position alone, so it tracks positions and not
                // particular categories.
                val isFocus = position == focusPosition
                background = ResourcesCompat.getDrawable(
                    resources,
                    if (isFocus) R.color.white else R.color.club_background,
                    null
                )
                // Fake bold is set explicitly in both states, so a recycled tab never keeps bold
                // from an earlier focused bind.
                paint.isFakeBoldText = isFocus
            }
        }
    }
}
