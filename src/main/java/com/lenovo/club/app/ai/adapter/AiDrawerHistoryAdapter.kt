/*
 * Lists consultation history as a RecyclerView that mixes time rows and question rows, picking
 * each row's layout from its AiHistory type. setData replaces both the rows and the click
 * callback. setEdit and setAllSelect change adapter-wide flags and rebind every row. The selection
 * itself lives in each AiHistory's select field, which getAllSelectedIds and getAllSelected read
 * back.
 */
package com.lenovo.club.app.ai.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lenovo.club.app.databinding.ItemAiQuestionTimeBinding
import com.lenovo.club.app.databinding.ItemAiQuestionTitleBinding
import com.lenovo.club.app.service.agent.model.AiHistory
import com.lenovo.club.app.service.utils.Logger

/**
 * 文件名称：AiDrawerHistoryAdapter
 * 用于“咨询记录”页面的内容列表展示
 */
class AiDrawerHistoryAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = "AiDrawerHistoryAdapter"
    private val mAiQuestionList = mutableListOf<AiHistory>()
    /**
     * Set only by setData; until then it is null, and question rows are bound with a null click
     * handler.
     */
    private var mCallback: ((aiQuestion: String) -> Unit)? = null
    private var mEdit = false
    private var mSelectAll = false

    fun setData(data: List<AiHistory>, callback: (aiQuestion: String) -> Unit) {
        mCallback = callback
        mAiQuestionList.clear()
        mAiQuestionList.addAll(data)
        notifyDataSetChanged()
    }

    fun setAllSelect(allSelect: Boolean) {
        // This log runs before the assignment, so it shows the previous flag; the log after it
        // shows the new value.
        Logger.debug(TAG, "bindData: selectAll = $mSelectAll")
        // Every row's selection is set to the flag, and every row is rebound to show it.
        mSelectAll = allSelect
        mAiQuestionList.forEach { it.select = allSelect }
        Logger.debug(TAG, "bindData: selectAll = $mSelectAll")
        notifyDataSetChanged()
    }

    fun getAllSelectedIds(): String {
        // Keeps list order and returns an empty string when nothing is selected; for example,
        // selected ids a and c give "a,c".
        return mAiQuestionList.filter { it.select }.joinToString(",") { it.id }
    }

    fun getAllSelected(): Boolean {
        // Time rows are ignored here. If there are no content rows, all() on the empty list yields
        // true.
        return mAiQuestionList.filter { it.type == AiHistory.TYPE_CONTENT }.all { it.select }
    }

    fun setEdit(edit: Boolean) {
        mEdit = edit
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than TYPE_TIME, not only TYPE_CONTENT, gets a question row.
        return if (viewType == AiHistory.TYPE_TIME) {
            val timeBinding = ItemAiQuestionTimeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            TimeViewHolder(timeBinding)
        } else {
            val titleBinding = ItemAiQuestionTitleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            AiQuestionViewHolder(titleBinding)
        }
    }

    override fun getItemCount() = mAiQuestionList.size

    override fun getItemViewType(position: Int) = mAiQuestionList[position].type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TimeViewHolder) {
            holder.bindData(mEdit, mAiQuestionList[position])
        } else if (holder is AiQuestionViewHolder) {
            // The String callback is wrapped in a lambda that takes a nullable id and passes null
            // on as an empty string; when no callback was set, null is passed instead.
            holder.bindData(
                mEdit, mSelectAll, mAiQuestionList[position], mCallback?.let { cb -> { id: String? -> cb(id.orEmpty()) } }
            )
        }
    }
}
