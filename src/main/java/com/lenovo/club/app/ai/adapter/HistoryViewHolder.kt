/*
 * Binds one account row that shows its mobile number, reports the tapped item to an optional
 * callback and logs the row's height at bind time.
 */
package com.lenovo.club.app.ai.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.databinding.ItemAiHistoryAccountBinding
import com.lenovo.club.app.service.agent.model.AiMobileData
import com.lenovo.club.app.service.utils.Logger

class HistoryViewHolder(private val itemB: ItemAiHistoryAccountBinding) : RecyclerView.ViewHolder(itemB.root) {
    private val TAG = "HistoryViewHolder"
    fun bindData(
        data: AiMobileData,
        callback: ((AiMobileData) -> Unit)?,
    ) {
        Logger.debug(TAG, "bindData: itemView.height = ${itemView.height}")
        itemB.tvAiAccount.text = data.mobile
        itemView.setOnClickListener {
            // With a null callback the tap is ignored.
            callback?.invoke(data)
        }
    }

}
