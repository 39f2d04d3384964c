/*
 * Shows AiTextWrapper2 entries as self or AI rows, using the same two layouts as AiTextAdapter but
 * with no function card and no click listener. Each row shows finalText followed directly by the
 * message text.
 */
package com.lenovo.club.app.ai.call.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.ItemAiAgentTextAiBinding
import com.lenovo.club.app.databinding.ItemAiAgentTextSelfBinding

class AiTextAdapter2 : BaseRecyclerViewAdapterKtWrapper<AiTextWrapper2>() {

    companion object {
        const val TYPE_SELF = 1
        const val TYPE_AI = 2
    }

    override fun getItemViewType(position: Int): Int {
        // AiTextWrapper2 decides the row side through its isSelfText() method.
        return if (data[position].isSelfText()) {
            TYPE_SELF
        } else {
            TYPE_AI
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKtWrapper<*> {
        return if (viewType == TYPE_SELF) {
            val binding = ItemAiAgentTextSelfBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SelfTextViewHolder(binding)
        } else {
            val binding = ItemAiAgentTextAiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AiTextViewHolder(binding)
        }

    }

    class SelfTextViewHolder(binding: ItemAiAgentTextSelfBinding) :
        BaseViewHolderKtWrapper<ItemAiAgentTextSelfBinding>(binding) {
        override fun bind(data: Any, position: Int) {
            val aiTextWrapper = data as? AiTextWrapper2 ?: return

            // Appended with no separator; for example, a finalText of "Hel" and a message text of
            // "lo" display "Hello".
            val text = aiTextWrapper.finalText.toString() + aiTextWrapper.aiTextMsg.text

            binding.tvAiTextSelf.text = text
        }
    }

    /**
     * Not inner, unlike in AiTextAdapter, because it reads no adapter state.
     */
    class AiTextViewHolder(binding: ItemAiAgentTextAiBinding) :
        BaseViewHolderKtWrapper<ItemAiAgentTextAiBinding>(binding) {
        override fun bind(data: Any, position: Int) {
            val aiTextWrapper = data as? AiTextWrapper2 ?: return

            // Builds the text the same way as the self row.
            val text = aiTextWrapper.finalText.toString() + aiTextWrapper.aiTextMsg.text

            binding.tvAiTextAi.text = text


        }
    }

}
