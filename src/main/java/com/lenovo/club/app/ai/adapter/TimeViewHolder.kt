/*
 * RecyclerView row that shows a history time label. bindData shows the checkbox only in edit mode
 * and writes the timeScope text of the AiHistory.
 */
package com.lenovo.club.app.ai.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.databinding.ItemAiQuestionTimeBinding
import com.lenovo.club.app.service.agent.model.AiHistory
import com.lenovo.club.app.service.utils.Logger

class TimeViewHolder(private val itemB: ItemAiQuestionTimeBinding) : RecyclerView.ViewHolder(itemB.root) {

    private val TAG = "TimeViewHolder"

    fun bindData(edit: Boolean, data: AiHistory) {
        Logger.debug(TAG, "bindData: itemView.height = " + itemView.height)
        if (edit){
            itemB.cbAiQuestionView.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the checkbox takes no space outside edit mode.
            itemB.cbAiQuestionView.visibility = View.GONE
        }
        itemB.tvAiQuestionTime.text = data.timeScope
    }

}
