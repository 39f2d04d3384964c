/*
 * Shows input tags as removable chips in a list. Each row shows the tag name and reports a tap on
 * it to the listener. The close icon removes the tag from `data`, redraws the whole list and then
 * reports the deletion along with the list that is left.
 */
package com.lenovo.club.app.ai.adapter

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.lenovo.club.app.ai.widget.AiInputTagViewGroup
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.ItemAiBottomInputTagBinding

class AdapterInputTag(
    val mTagActionListener: AiInputTagViewGroup.ActonListener
): BaseRecyclerViewAdapterKtWrapper<AiInputTagViewGroup.TagData>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKtWrapper<*> {
        val binding = ItemAiBottomInputTagBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TagHolder(binding)
    }

    inner class TagHolder(binding: ItemAiBottomInputTagBinding) : BaseViewHolderKtWrapper<ItemAiBottomInputTagBinding>(binding) {

        override fun bind(data1: Any, position: Int) {
            // Items that are not TagData hide their row instead of failing to bind.
            if (data1 is AiInputTagViewGroup.TagData) {
                binding.root.visibility = VISIBLE

                binding.tvTagText.text = data1.name
                binding.tvTagText.setOnClickListener {
                    mTagActionListener.onTagClick(data1)
                }

                binding.ivClose.setOnClickListener {
                    // remove returns false when the tag is already gone, so a repeated tap neither
                    // redraws the list nor reports a second delete.
                    if (data.remove(data1)) {
                        notifyDataSetChanged()
                        // The listener is called only after removal and refresh, so the list it
                        // receives no longer holds the deleted tag.
                        mTagActionListener.onTagDelete(2, data1, data)
                    }
                }

            } else {
                binding.root.visibility = GONE
            }
        }
    }
}
