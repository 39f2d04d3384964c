/*
 * Shows a list of AiVoiceType entries, each with its name, a check mark when its isDefault is set,
 * and a divider, and passes taps to the listener given at construction. checkDataByType moves the
 * isDefault flag onto the entries that match a voice type and returns the selected one. setMode
 * switches every row between light and night colours. Both trigger a full rebind, because bind
 * works out each row's look from these shared values.
 */
package com.lenovo.club.app.ai.call.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.ItemAiVoiceTypeBinding
import com.lenovo.club.app.service.agent.model.AiVoiceType
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class AiVoiceTypeListAdapter(mItemClickListener: ((item: AiVoiceType) -> Unit)?) :
    BaseRecyclerViewAdapterKtWrapper<AiVoiceType>() {

    private var mItemClickListener: ((item: AiVoiceType) -> Unit)? = mItemClickListener

    /**
     * Sets isDefault on every entry whose voiceType matches and clears it on all others. If
     * several entries share the type, the last one is returned; if none match, null is returned.
     */
    fun checkDataByType(aiVoiceType: String): AiVoiceType? {
        var select: AiVoiceType? = null
        for (item in data) {
            item.isDefault = item.voiceType == aiVoiceType
            if (item.isDefault) {
                select = item
            }
        }
        notifyDataSetChanged()
        return select
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderKtWrapper<*> {
        val ifBinding = ItemAiVoiceTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AiVoiceTypeHolder(ifBinding)
    }

    /**
     * Every holder reads this in bind, so a change needs the full refresh done in setMode. Setting
     * the same mode again skips the redraw.
     */
    private var mMode = MODE_LIGHT
    fun setMode(mode: Int) {
        if (mMode != mode) {
            mMode = mode
            notifyDataSetChanged()
        }
    }

    companion object {
        const val MODE_LIGHT = 0 //明亮模式
        const val MODE_NIGHT = 1 //夜间模式
    }

    inner class AiVoiceTypeHolder : BaseViewHolderKtWrapper<ItemAiVoiceTypeBinding> {
        constructor(binding: ItemAiVoiceTypeBinding) : super(binding)

        override fun bind(data: Any, position: Int) {
            val context = binding.root.context
            val aiVoiceType = data as? AiVoiceType ?: return
            binding.root.setOnClickListener {
                mItemClickListener?.invoke(aiVoiceType)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            binding.tvAiVoiceName.text = aiVoiceType.voiceName
            binding.ivTypeCheck.visibility = if (aiVoiceType.isDefault) View.VISIBLE else View.GONE
            // The divider shows under every row except the last: with 3 items, positions 0 and 1
            // get it and position 2 does not.
            if (this@AiVoiceTypeListAdapter.data.size - 1 > position) {
                binding.vLine.visibility = View.VISIBLE
            } else {
                binding.vLine.visibility = View.GONE
            }
            if (mMode == MODE_LIGHT) {
                binding.tvAiVoiceName.setTextColor(context.resources.getColor(R.color.black_333333))
                binding.vLine.setBackgroundColor(context.resources.getColor(com.lenovo.club.app.R.color.color_174D144A))
                binding.ivTypeCheck.setImageResource(com.lenovo.club.app.R.drawable.ic_ai_call_voice_check)
            } else {
                binding.tvAiVoiceName.setTextColor(context.resources.getColor(com.lenovo.club.app.R.color.white))
                binding.vLine.setBackgroundColor(context.resources.getColor(com.lenovo.club.app.R.color.white9))
                binding.ivTypeCheck.setImageResource(com.lenovo.club.app.R.drawable.ic_ai_voice_type_check)
            }
        }

    }
}
