/*
 * Displays live-room comment messages in a RecyclerView backed by a bounded list that the caller
 * passes in and the adapter changes directly. setData appends one message and sends the matching
 * insert notification, plus a removal when the list is full. restoreData replaces the whole
 * content and redraws every row. Each row is bound by CommentViewHolder, which picks a rotating
 * label icon and hands the complaint callback to the row view.
 */
package com.lenovo.club.app.live.comment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemLiveCommentBinding
import com.lenovo.club.app.util.FixedSizeList
import com.lenovo.club.app.util.clearAndAddAll
import com.lenovo.club.live.bean.LiveMessage

/**
 * 直播评论列表
 */
class CommentAdapter(private val mCommentList: FixedSizeList<LiveMessage>,
                     private val mComplaintBlock: (LiveMessage) -> Unit) : RecyclerView.Adapter<CommentAdapter.CommentViewHolder>() {

    companion object {
        /**
         * Only MESSAGE_TYPE_0 is checked by this adapter; together with HONOR_1 it decides whether
         * a row gets a label icon.
         */
        const val MESSAGE_TYPE_0 = "0"
        const val MESSAGE_TYPE_2 = "2"

        private const val HONOR_1 = "点赞狂魔"
    }

    /**
     * 点赞勋章展示，图标轮询显示
     */
    private val mLabelIconResIds = intArrayOf(R.drawable.ic_comment_label_1,
            R.drawable.ic_comment_label_2,
            R.drawable.ic_comment_label_3,
            R.drawable.ic_comment_label_4)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val binding = ItemLiveCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        // position comes from RecyclerView and stays below getItemCount, which reads the same
        // list.
        val data = mCommentList[position]
        holder.bind(data, position)
    }

    override fun getItemCount(): Int = mCommentList.size

    /**
     * When the list is full its size stays the same after adding, so the oldest row is reported as
     * removed and the newest row as inserted at the last slot.
     */
    fun setData(newValue: LiveMessage) {
        // 集合满容量了就需要删除0索引位置的数据。
        if (mCommentList.isReachMax()) {
            // 添加数据
            mCommentList.add(newValue)
            // 删除第一条数据
            notifyItemRemoved(0)
            // 刷新最新一条
            notifyItemInserted(getNewestCommentPosition())
        } else {
            // 添加数据
            mCommentList.add(newValue)
            // 刷新最新一条
            notifyItemInserted(getNewestCommentPosition())
        }
    }

    /**
     * 恢复评论数据
     */
    fun restoreData(data: List<LiveMessage>?) {
        // A null list leaves the current comments and the display untouched.
        data?.let {
            mCommentList.clearAndAddAll(it)
            // Every row is redrawn because the individual changes made by clearAndAddAll are not
            // tracked.
            notifyDataSetChanged()
        }
    }

    /**
     * Index of the last row, where setData reports the newest message; on an empty list this is
     * -1.
     */
    fun getNewestCommentPosition(): Int {
        return mCommentList.size - 1
    }

    /**
     * 评论列表ViewHolder
     */
    inner class CommentViewHolder(private val mBinding: ItemLiveCommentBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(msg: LiveMessage, index: Int) {
            // Only type "0" messages whose honor equals HONOR_1 get a label, and the icon cycles
            // by row position: position 5 gives 5 % 4 = 1, the second drawable. Every other
            // message passes -1 instead of a resource id.
            val labelIconResId = if (msg.messageType == MESSAGE_TYPE_0 && msg.honor == HONOR_1) mLabelIconResIds[index % 4] else -1
            mBinding.root.setComment(msg, labelIconResId, mComplaintBlock)
        }
    }

}
