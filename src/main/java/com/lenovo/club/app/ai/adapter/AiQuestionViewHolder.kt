/*
 * Binds one saved question row. The title comes from sessionSummary, the checkbox appears only in
 * edit mode and mirrors data.select, and a tap on the row passes sessionId to the caller's
 * callback. selectAll is only logged here.
 */
package com.lenovo.club.app.ai.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.databinding.ItemAiQuestionTitleBinding
import com.lenovo.club.app.service.agent.model.AiHistory
import com.lenovo.club.app.service.utils.Logger
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class AiQuestionViewHolder(private val itemB: ItemAiQuestionTitleBinding) :
    RecyclerView.ViewHolder(itemB.root) {
    private val TAG: String = "AiQuestionViewHolder"

    /**
     * The row's checkbox state comes from data.select, which setAllSelect sets for every row.
     */
    fun bindData(edit: Boolean, selectAll: Boolean, data: AiHistory, callback: ((String?) -> Unit)?) {
        Logger.debug(TAG, "bindData: selectAll = ${selectAll}, data.select = ${data.select}")
        Logger.debug(TAG, "bindData: itemView.height = ${itemView.height}")
        if (edit) {
            itemB.cbAiQuestionCheckbox.visibility = View.VISIBLE
        } else {
            itemB.cbAiQuestionCheckbox.visibility = View.GONE
        }
        // A checkbox toggle is kept in data.select, so it outlasts the row being bound again.
        itemB.cbAiQuestionCheckbox.setOnCheckedChangeListener(null)
        // Setting the state while no listener is attached matters on a reused row: otherwise the
        // listener from its previous binding would fire and write into that earlier item's select
        // flag.
        itemB.cbAiQuestionCheckbox.isChecked = data.select
        itemB.cbAiQuestionCheckbox.setOnCheckedChangeListener { button, isChecked ->
            data.select = isChecked
            SensorsDataAutoTrackHelper.trackViewOnClick(button)
        }
        itemB.tvAiQuestionTitle.text = data.sessionSummary

        // With no callback nothing is invoked, but the click is still tracked; a null sessionId is
        // passed on as null.
        itemView.setOnClickListener { view ->
            callback?.invoke(data.sessionId)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
