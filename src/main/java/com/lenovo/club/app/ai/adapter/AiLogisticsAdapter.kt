/*
 * Renders a vertical logistics timeline from a list of AiLogisticsTrack records inside a
 * header-and-footer RecyclerView wrapper. setNewData replaces the backing list and triggers a full
 * refresh. The wrapper-facing overrides report its size, use each track's statusCode as the view
 * type, and hand binding to LogisticsViewHolder. Binding first resets every row to a grey, fully
 * connected default. It then highlights the first row, ends the line at the last row, and picks
 * the dot icon from the status code.
 */
package com.lenovo.club.app.ai.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.common.HeaderAndFooterWrapper
import com.lenovo.club.app.databinding.ItemAiLogisticsBinding
import com.lenovo.club.app.service.agent.model.AiLogisticsTrack
import com.lenovo.club.app.util.dp2px

class AiLogisticsAdapter : HeaderAndFooterWrapper() {

    /**
     * Backing list in timeline order: index 0 is drawn as the newest, highlighted node and the
     * last index as the end of the line.
     */
    private val mData: MutableList<AiLogisticsTrack> = mutableListOf()

    override fun onCreateRealViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemAiLogisticsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LogisticsViewHolder(itemBinding)
    }

    override fun getRealItemCount(): Int {
        return mData.size
    }

    /**
     * The status code doubles as the view type, and bindHolder switches on it to pick the dot
     * drawable; onCreateRealViewHolder ignores it, so every code inflates the same layout.
     */
    override fun getItemRealViewType(position: Int): Int {
        return mData[position].statusCode
    }

    override fun onBindRealViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is LogisticsViewHolder) {
            holder.bindHolder(position)
        }
    }

    inner class LogisticsViewHolder(private val mBinding: ItemAiLogisticsBinding) : RecyclerView.ViewHolder(mBinding.root) {

        // Dot size from the layout, used by the first status-less row
        private val mDotWidth: Int = mBinding.imgDot.layoutParams.width
        private val mDotHeight: Int = mBinding.imgDot.layoutParams.height

        fun bindHolder(position: Int) {
            // Each text view is shown or hidden on every bind, in both directions, because a
            // reused holder may still carry the visibility and text of an earlier row; a null or
            // empty field hides its view.
            var visible: Boolean = !mData[position].lgtime.isNullOrEmpty()

            if (!visible) {
                mBinding.tvAcceptTime.visibility = View.GONE
            }

            if (visible) {
                mBinding.tvAcceptTime.visibility = View.VISIBLE
                mBinding.tvAcceptTime.text = mData[position].lgtime
            }

            visible = !mData[position].lgdesc.isNullOrEmpty()

            if (!visible) {
                mBinding.tvAcceptStation.visibility = View.GONE
            }

            if (visible) {
                mBinding.tvAcceptStation.visibility = View.VISIBLE
                mBinding.tvAcceptStation.text = mData[position].lgdesc
            }

            visible = !mData[position].statusMsg.isNullOrEmpty()

            if (!visible) {
                mBinding.tvTitle.visibility = View.GONE
            }

            if (visible) {
                mBinding.tvTitle.visibility = View.VISIBLE
                mBinding.tvTitle.text = mData[position].statusMsg
            }

            // A status code that matches none of the constants takes no branch here, so no dot
            // image is set during this bind.
            when (getItemRealViewType(position)) {
                TYPE_IN_TRANSIT -> mBinding.imgDot.setImageResource(R.drawable.physical_node_in_transit_selector)
                TYPE_RECEIVED -> mBinding.imgDot.setImageResource(R.drawable.physical_node_received_selector)
                TYPE_SIGNED -> mBinding.imgDot.setImageResource(R.drawable.physical_node_signed_selector)
                TYPE_DELIVERY -> mBinding.imgDot.setImageResource(R.drawable.physical_node_delivery_selector)
                TYPE_PROCESSING -> mBinding.imgDot.setImageResource(R.drawable.physical_node_processing_selector)
                TYPE_SHIPPED -> mBinding.imgDot.setImageResource(R.drawable.physical_node_received_selector)
                TYPE_NULL -> {
                    mBinding.imgDot.setImageResource(R.drawable.physical_node_null_selector)
                    // Status-less nodes after the first one use a smaller dot
                    if (position != 0) {
                        val params: ViewGroup.LayoutParams = mBinding.imgDot.layoutParams
                        params.width = 7.dp2px()
                        params.height = 7.dp2px()
                    } else {
                        // The inflated size has to be restored because a reused holder may have
                        // been shrunk to 7 dp when it last showed a later TYPE_NULL row.
                        mBinding.imgDot.layoutParams.width = mDotWidth
                        mBinding.imgDot.layoutParams.height = mDotHeight
                    }
                }
                TYPE_ORDER -> mBinding.imgDot.setImageResource(R.drawable.physical_node_order_selector)
            }

            // These are the defaults for a middle row: dot disabled so its selector shows the
            // non-enabled state, grey text, both connector lines and the background visible. The
            // position checks below override them, so they must run after this block.
            mBinding.imgDot.isEnabled = false
            mBinding.tvTitle.setTextColor(mBinding.root.resources.getColor(R.color.c979797))
            mBinding.tvAcceptTime.setTextColor(mBinding.root.resources.getColor(R.color.c979797))
            mBinding.tvAcceptStation.setTextColor(mBinding.root.resources.getColor(R.color.c979797))
            mBinding.tvTopLine.visibility = View.VISIBLE
            mBinding.tvBottomLine.visibility = View.VISIBLE
            mBinding.bgView.visibility = View.VISIBLE

            // The first node is the latest one and is highlighted
            if (position == 0) {
                mBinding.imgDot.isEnabled = true
                mBinding.tvTopLine.visibility = View.INVISIBLE
                mBinding.tvBottomLine.visibility = View.VISIBLE
                mBinding.tvTitle.setTextColor(mBinding.root.resources.getColor(R.color.c252525))
                mBinding.tvAcceptTime.setTextColor(mBinding.root.resources.getColor(R.color.c252525))
                mBinding.tvAcceptStation.setTextColor(mBinding.root.resources.getColor(R.color.c252525))
            }

            // The last row hides its bottom connector and drops the background. A single track is
            // both first and last, so both lines end up invisible. Example: with three tracks, row
            // 0 hides only its top line, row 1 shows both lines and row 2 hides only its bottom
            // line.
            if (position + 1 == mData.size) {
                if (mData.size == 1) {
                    mBinding.tvTopLine.visibility = View.INVISIBLE
                }

                mBinding.tvBottomLine.visibility = View.INVISIBLE
                mBinding.bgView.visibility = View.GONE
            }
        }
    }

    /**
     * Replaces all tracks with data. A null argument only clears the list.
     */
    fun setNewData(data: List<AiLogisticsTrack>?) {
        if (!mData.isNullOrEmpty()) {
            mData.clear()
        }

        // An empty list, like null, ends with no rows, and both paths call notifyDataSetChanged so
        // the whole timeline redraws.
        if (data == null) {
            notifyDataSetChanged()
            return
        }

        mData.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Status codes compared with AiLogisticsTrack.statusCode in bindHolder; TYPE_SHIPPED and
     * TYPE_RECEIVED use the same dot drawable.
     */
    companion object {
        private const val TYPE_IN_TRANSIT = 0
        private const val TYPE_RECEIVED = 1
        private const val TYPE_SIGNED = 3
        private const val TYPE_DELIVERY = 5
        private const val TYPE_PROCESSING = 105
        private const val TYPE_SHIPPED = 110
        private const val TYPE_NULL = 100
        private const val TYPE_ORDER = 101
    }
}
