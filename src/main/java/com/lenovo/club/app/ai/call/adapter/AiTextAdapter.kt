/*
 * Shows a chat transcript in a RecyclerView with two row layouts: entries from the current user
 * use the self layout, and all others use the AI layout. getItemViewType picks the type from
 * AiTextWrapper.isSelfText, onCreateViewHolder inflates the matching binding, and each holder's
 * bind fills in the text. AI rows whose extra data is a TextDoorExtra also show a tappable
 * function card that passes that extra to the listener.
 */
package com.lenovo.club.app.ai.call.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.ItemAiAgentTextAiBinding
import com.lenovo.club.app.databinding.ItemAiAgentTextSelfBinding
import com.lenovo.club.app.util.valueOrEmpty

class AiTextAdapter : BaseRecyclerViewAdapterKtWrapper<AiTextWrapper>() {

    companion object {
        const val TYPE_SELF = 1
        const val TYPE_AI = 2
    }

    /**
     * Null until setTextFunctionListener is called; until then, taps on function cards do nothing.
     */
    private var mAcition: ((ExtraBase) -> Unit)? = null

    fun setTextFunctionListener(ac: (ExtraBase) -> Unit) {
        mAcition = ac
    }

    override fun getItemViewType(position: Int): Int {
        return if (data[position].isSelfText) {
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
            // An item that is not an AiTextWrapper leaves the recycled row as it was.
            val aiTextWrapper = data as? AiTextWrapper ?: return
            binding.tvAiTextSelf.text = aiTextWrapper.aiTextMsg.text
        }
    }

    /**
     * Declared inner so it can read the adapter's listener field; SelfTextViewHolder needs no
     * adapter state.
     */
    inner class AiTextViewHolder(binding: ItemAiAgentTextAiBinding) :
        BaseViewHolderKtWrapper<ItemAiAgentTextAiBinding>(binding) {
        override fun bind(data: Any, position: Int) {
            val aiTextWrapper = data as? AiTextWrapper ?: return
            binding.tvAiTextAi.text = aiTextWrapper.aiTextMsg.text
            // Hidden first because holders are recycled; otherwise a row that once showed a card
            // would keep showing it for a plain AI message.
            binding.clMultiFunctionLayout.visibility = View.GONE
            val extraData = aiTextWrapper.mExtraData

            if (extraData is TextDoorExtra) {
                binding.clMultiFunctionLayout.visibility = View.VISIBLE
                binding.tvFunctionName.text = extraData.mainName.valueOrEmpty()
                binding.tvFunctionSubName.text = extraData.subContent.valueOrEmpty()
                binding.ivIcon.setImageResource(extraData.mIcon)
                // The listener is read at click time, so one set after binding still receives the
                // tap.
                binding.clMultiFunctionLayout.setOnClickListener {
                    mAcition?.invoke(extraData)
                }
            }
        }
    }
}
