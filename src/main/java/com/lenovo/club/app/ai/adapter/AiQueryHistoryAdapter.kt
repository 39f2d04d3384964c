/*
 * Shows a list of AiMobileData entries in rows bound by HistoryViewHolder. setData stores the
 * click callback, replaces the whole list and redraws every row. Each bind hands the row its item
 * together with the latest callback.
 */
package com.lenovo.club.app.ai.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.databinding.ItemAiHistoryAccountBinding
import com.lenovo.club.app.service.agent.model.AiMobileData

class AiQueryHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG: String = "AiQueryHistoryAdapter"
    private val mAiHistoryList = mutableListOf<AiMobileData>()
    private var mCallback: ((AiMobileData?) -> Unit)? = null

    /**
     * The callback is replaced on every call, so rows bound after this use only the most recent
     * one; an empty list leaves no rows.
     */
    fun setData(data: List<AiMobileData>, callback: (AiMobileData?) -> Unit) {
        this.mCallback = callback
        this.mAiHistoryList.clear()
        this.mAiHistoryList.addAll(data)
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HistoryViewHolder(ItemAiHistoryAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return mAiHistoryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HistoryViewHolder) {
            holder.bindData(mAiHistoryList[position], mCallback)
        }
    }

}
